/*
 * Bottom sheet that lists the time-in-force choices Day, On the Open and On the Close with one row
 * checked and reports the tapped index to the host activity. onAttach keeps the activity;
 * onCreateDialog builds rows from the "watchlist_name" argument, feeds them to a
 * WatchlistNameAdapter and casts the kept activity to OnTimeInForceListener; watchlistItem
 * dismisses the sheet before passing on the index. The host has to be a SelectAccountActivity that
 * also implements OnTimeInForceListener, or attaching or building the dialog throws.
 */
package com.quanorix.bottomsheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quanorix.binding.RecyclerListBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderentry.view.SelectAccountActivity;
import com.quanorix.watchlist.adapter.WatchlistNameAdapter;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;

import java.util.ArrayList;

public class TimeInForceSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements WatchlistNameAdapter.WatchlistItemListener {

    public interface OnTimeInForceListener {

        void onTimeInForceSelected(int index);

    }

    /**
     * Set in onCreateDialog; watchlistItem relies on it, so a tap can be reported only once the
     * dialog has been built.
     */
    OnTimeInForceListener listener;
    RecyclerListBinding binding;
    /**
     * Passed to the adapter with setItems; populateTimeInForce appends to it.
     */
    ArrayList<WatchlistNameItemResponse> items=new ArrayList<>();
    WatchlistNameAdapter watchlistAdapter;
    private Context hostActivity;
    /**
     * Array order gives the reported index: 0 Day, 1 On the Open, 2 On the Close.
     */
    String[] appointmentTypes={"Day","On the Open","On the Close"};
    /**
     * Resolves the platform dimension status_bar_height by name; when getIdentifier returns 0 the
     * result stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Adds one row per choice and checks only the one at selectedItem; a value outside 0 to 2,
     * such as -1 or 3, leaves all rows unchecked.
     */
    void populateTimeInForce(int selectedItem)
    {
        for (int i = 0; i < appointmentTypes.length; i++) {
            WatchlistNameItemResponse watchlistItem = new WatchlistNameItemResponse();
            watchlistItem.setListName(appointmentTypes[i]);
            if(i==selectedItem)
                watchlistItem.setChecked(true);
            else
                watchlistItem.setChecked(false);
            items.add(watchlistItem);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With theme id 0 the dialog picks its bottom-sheet theme up from the activity's theme.
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity(), 0);

        // emptyText in this layout becomes the sheet title and iconImage the close button, with
        // retryButton hidden below.
        binding= DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.bottom_sheet_mywatchlist1
                ,null,false);

        dialog.setContentView(binding.getRoot());
        final View container =  dialog.findViewById(R.id.bottomSheetContainer);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_name);
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) container.getParent()).getLayoutParams();
        // The behavior is taken from the container's parent, which must be a CoordinatorLayout
        // child with a BottomSheetBehavior, or the cast or callback registration fails.
        final BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) layoutParams.getBehavior();
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_mywatchlist1, null);
        contentView.measure(0, 0);

        // Read once here for the expanded-state callback.
        final int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        final int statusBarHeight = getStatusBarHeight();

        // getArguments() must be present; a missing "watchlist_name" key gives 0, so Day is
        // preselected.
        int selectedItem=getArguments().getInt("watchlist_name");
        binding.retryButton.setVisibility(View.GONE);
        binding.emptyText.setText("Choose Time in Force");
        populateTimeInForce(selectedItem);
        watchlistAdapter=new WatchlistNameAdapter();
        watchlistAdapter.setItems(items);
        watchlistAdapter.setListener(this);

        // Throws ClassCastException if the kept activity does not implement OnTimeInForceListener.
        listener = (OnTimeInForceListener) hostActivity;
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemList.setAdapter(watchlistAdapter);

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    // Hidden
                    case BottomSheetBehavior.STATE_HIDDEN: {
                        // Dismissing removes the fragment, so a sheet swiped out of view is not
                        // left attached and hidden.
                        dismiss();
                        break;
                    }
                    // Expand (full height - status bar)
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        // e.g. with a 2400 px screen and a 96 px status bar the container becomes
                        // 2304 px tall and stays clear of the status bar.
                        container.getLayoutParams().height = screenHeight - statusBarHeight;
                        container.requestLayout();
                        break;
                    }
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        // Puts the container back at the peek height so a collapsed sheet loses
                        // the expanded size.
                        container.getLayoutParams().height = behavior.getPeekHeight();
                        container.requestLayout();

                        break;
                    }
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Attach checks only the class; the listener interface is checked later when the
            // dialog is created.
            hostActivity=(SelectAccountActivity)activity;
        }catch(ClassCastException cce){
            throw new IllegalStateException("Activity " + activity + " must implement ITaskListManager");
        }
    }

    @Override
    public void watchlistItem(int index) {
        // The sheet is dismissed before the host hears of the choice, so the host reacts while the
        // sheet is closing.
        dismiss();
        listener.onTimeInForceSelected(index);
    }
}
