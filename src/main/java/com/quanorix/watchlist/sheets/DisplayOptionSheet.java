/*
 * Shows a bottom sheet with three fixed display choices and reports the one the user taps to the
 * host activity. onAttach stores the host first, and onCreateDialog later casts that host to
 * OptionSelectListener, so the activity must be a MainActivityTab that also implements that
 * interface. onCreateDialog builds one row per label, checks the row whose index arrives in the
 * arguments, and hands the rows to a WatchlistNameAdapter. A tapped row comes back through
 * watchlistItem, which closes the sheet and forwards the index. A behavior callback resizes the
 * sheet container when it expands or collapses and closes the sheet when it is hidden.
 */
package com.quanorix.watchlist.sheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quanorix.binding.RecyclerListBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.watchlist.adapter.WatchlistNameAdapter;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;

import java.util.ArrayList;

public class DisplayOptionSheet extends BottomSheetDialogFragment implements WatchlistNameAdapter.WatchlistItemListener
{
   /**
    * Set in onAttach and read in onCreateDialog, so attach must happen before the dialog is built.
    */
   private Context hostContext;
   WatchlistNameAdapter adapter;
   /**
    * Filled by populateOptions and appended to, not cleared, on each call.
    */
   ArrayList<WatchlistNameItemResponse> items = new ArrayList<>();
   /**
    * The index of a label here is the position reported through onOptionSelected, so 0 is "Last
    * Price" and 2 is "Change in Percentage".
    */
   String optionLabels[] = {"Last Price", "Change in Price", "Change in Percentage"};
   OptionSelectListener listener;
   RecyclerListBinding binding;

   // listener for option selection
   public interface OptionSelectListener
   {
      void onOptionSelected(int position);
   }

   /**
    * Looks up the platform dimension by name; if the lookup returns 0 the height stays 0, and the
    * expanded sheet then takes the whole screen height.
    */
   public int getStatusBarHeight()
   {
      int result = 0;
      int resourceId = getResources()
            .getIdentifier("status_bar_height", "dimen", "android");

      if (resourceId > 0)
         result = getResources().getDimensionPixelSize(resourceId);

      return result;
   }

   /**
    * Builds one row per label and checks only the row whose index equals position; for example,
    * position 1 checks "Change in Price". A value outside 0 to 2 leaves every row unchecked.
    */
   void populateOptions(int position)
   {
      WatchlistNameItemResponse model;

      for (int x = 0; x < optionLabels.length; x++)
      {
         model = new WatchlistNameItemResponse();
         model.setListName(optionLabels[x]);

         if (x == position)
            model.setChecked(true);
         else
            model.setChecked(false);

         items.add(model);

      }
   }


   @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
   {
      final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), 0);
      binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.bottom_sheet_mywatchlist1, null, false);

      dialog.setContentView(binding.getRoot());

      final View view1 = dialog.findViewById(R.id.bottomSheetContainer);
      RecyclerView rv = dialog.findViewById(R.id.rv_name);

      // The BottomSheetBehavior sits on the layout params of the container's parent, so those
      // params must be CoordinatorLayout params for this cast to succeed.
      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view1.getParent()).getLayoutParams();

      View MyView = View.inflate(getContext(), R.layout.bottom_sheet_mywatchlist1, null);
      final BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();

      MyView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

      // Used for the expanded height; for example, a 2000 px screen with a 63 px status bar gives
      // an expanded container of 1937 px.
      final int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
      final int statusBarHeight = getStatusBarHeight();

      // Needs non-null arguments; Bundle.getInt returns 0 for a missing key, which checks the
      // first row.
      int selected = getArguments().getInt("watchlist_name");

      binding.retryButton.setVisibility(View.GONE);
      // The empty-state text view acts as the sheet title, and the retry button is hidden because
      // this sheet has no reload action.
      binding.emptyText.setText("Display");

      populateOptions(selected);

      adapter = new WatchlistNameAdapter();
      adapter.setItems(items);
      adapter.setListener(this);

      // Fails with ClassCastException if the host does not implement OptionSelectListener.
      listener = (OptionSelectListener) hostContext;

      binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
      binding.itemList.setAdapter(adapter);

      binding.iconImage.setOnClickListener(new View.OnClickListener()
      {
         @Override public void onClick(View v)
         {
            dismiss();
         }
      });

      behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
      {
         @Override public void onStateChanged(@NonNull View bottomSheet, int newState)
         {
            switch (newState)
            {
               case BottomSheetBehavior.STATE_EXPANDED:
                  // Expanded fills the screen below the status bar.
                  view1.getLayoutParams().height = screenHeight - statusBarHeight;
                  view1.requestLayout();
                  break;
               case BottomSheetBehavior.STATE_COLLAPSED:
                  // Collapsed returns the container to the behavior's current peek height.
                  view1.getLayoutParams().height = behavior.getPeekHeight();
                  view1.requestLayout();
                  break;
               case BottomSheetBehavior.STATE_DRAGGING:
                  break;
               case BottomSheetBehavior.STATE_SETTLING:
                  break;
               case BottomSheetBehavior.STATE_HIDDEN:
                  // Swiping the sheet fully away also ends the fragment.
                  dismiss();
                  break;

            }
         }

         @Override public void onSlide(@NonNull View bottomSheet, float slideOffset)
         {

         }
      });
      return dialog;
   }

   /**
    * Rejects any host that is not a MainActivityTab by throwing IllegalStateException during
    * attach.
    */
   @Override public void onAttach(Activity activity)
   {
      super.onAttach(activity);
      try
      {
         hostContext = (MainActivityTab) activity;
      } catch (ClassCastException e)
      {
         throw new IllegalStateException("Activity " + activity + " must implement ITaskListManager");
      }
   }


   /**
    * Closes the sheet before passing the tapped row index to the host listener.
    */
   @Override public void watchlistItem(int position)
   {
      dismiss();
      listener.onOptionSelected(position);
   }
}
