/*
 * Shows a bottom sheet with rename and delete actions for one watchlist and passes the user's
 * confirmed choice to the host activity. onCreateDialog reads the target name and the full list of
 * watchlists from the arguments. It then builds two rows labelled with that name and collects
 * every existing list name. Tapping a row reaches onSettingSelected, which records an action code
 * and opens a WatchlistNameDialog as a child fragment, seeded with the current name and all names.
 * When that dialog confirms, onNameConfirmed closes the sheet and, for a non-empty value, calls
 * the host's ActionListener with the value and the action code. The host must be a MainActivityTab
 * implementing ActionListener, and onAttach must run before onCreateDialog.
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
import com.quanorix.binding.RecyclerLayoutBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.watchlist.adapter.SettingsSheetAdapter;
import com.quanorix.watchlist.dialogs.WatchlistNameDialog;
import com.quanorix.watchlist.model.WatchListSettingModel;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;

import java.util.ArrayList;

public class WatchlistSettingSheet extends BottomSheetDialogFragment implements SettingsSheetAdapter.SettingSelectListener,
      WatchlistNameDialog.NameInputListener
{
   /**
    * Stored by onAttach and cast to ActionListener in onCreateDialog.
    */
   private Context hostContext;
   RecyclerLayoutBinding binding;
   SettingsSheetAdapter adapter;
   /**
    * Holds one row per entry in actionLabels, built by buildSettingItems.
    */
   ArrayList<WatchListSettingModel> settingItems = new ArrayList<>();
   /**
    * Every watchlist name, in argument order and with duplicates kept, handed to the edit dialog.
    */
   ArrayList<String> listNames = new ArrayList<>();
   ArrayList<WatchlistNameItemResponse> watchlistNames;
   /**
    * Starts empty and is replaced by the "watchlist_name" argument before any rows are built.
    */
   String watchlistName = "";
   /**
    * The trailing space separates each label from the watchlist name in the row text.
    */
   String actionLabels[] = {"Rename ", "Delete "};
   /**
    * Set by onSettingSelected to 2 for rename or 3 for delete, then read by showActionDialog and
    * onNameConfirmed, so a row must be tapped before the dialog confirms.
    */
   int actionType;
   ActionListener listener;

   public interface ActionListener
   {
      /**
       * actionType carries the code recorded when the row was tapped, 2 or 3.
       */
      void onActionChosen(String newName, int actionType);
   }

   /*
        sets the setting item models for actions e.g rename foo, delete bar
     */
   void buildSettingItems()
   {
      WatchListSettingModel model;

      for (int x = 0; x < actionLabels.length; x++)
      {
         model = new WatchListSettingModel();
         // For a watchlist named "Tech" this gives "Rename Tech" and "Delete Tech".
         model.setName(actionLabels[x] + watchlistName);
         settingItems.add(model);
      }

      // Collected here so listNames is ready before any action dialog opens.
      collectListNames();
   }

   /*
      gets all watchlist names
     */
   void collectListNames()
   {
      // Requires watchlistNames to be set from the arguments first; a null list throws
      // NullPointerException here.
      for (int x = 0; x < watchlistNames.size(); x++)
         listNames.add(watchlistNames.get(x).getListName());

   }

   /**
    * Falls back to 0 when the platform dimension cannot be found.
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
    * Row order matches actionLabels, so position alone picks the action.
    */
   @Override public void onSettingSelected(WatchListSettingModel settingModel, int position)
   {
      String tag;

      switch (position)
      {
         case 0://rename
            actionType = 2;
            tag = "rename";
            break;
         case 1://delete
            actionType = 3;
            tag = "delete";
            break;
         default:
            // Any other row index opens no dialog and leaves actionType unchanged.
            return;
      }
      showActionDialog(tag);
   }

   @Override public void onNameConfirmed(String newName)
   {
      // The sheet closes even when the confirmed value is empty; only a non-empty value reaches
      // the host.
      dismiss();
      if (!newName.equals(""))
         listener.onActionChosen(newName, actionType);
   }

   void showActionDialog(String tag)
   {
      WatchlistNameDialog dialog = new WatchlistNameDialog();
      // Gives the dialog the current action code, the watchlist being edited and every existing
      // name.
      dialog.initForEdit(this, actionType, watchlistName, listNames);

      // The tag is "rename" or "delete", matching the action chosen in onSettingSelected.
      dialog.show(getChildFragmentManager(), tag);
   }


   @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
   {
      final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), 0);
      // This sheet inflates the settings layout, whose binding exposes recyclerView and iconView.
      binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bottom_sheet_mywatchlist_setting, null, false);

      dialog.setContentView(binding.getRoot());

      final View view1 = dialog.findViewById(R.id.bottomSheetContainer);
      RecyclerView rv = dialog.findViewById(R.id.rv_name);

      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view1.getParent()).getLayoutParams();

      View MyView = View.inflate(getContext(), R.layout.bottom_sheet_mywatchlist1, null);
      final BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();

      MyView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

      final int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
      final int statusBarHeight = getStatusBarHeight();

      // Needs non-null arguments; the string key gives the target watchlist and the serializable
      // key gives the full list.
      watchlistName = getArguments().getString("watchlist_name");
      watchlistNames = (ArrayList<WatchlistNameItemResponse>) getArguments().getSerializable("watch_name_list");

      // Must follow the argument reads, because the labels use watchlistName and the name
      // collection walks watchlistNames.
      buildSettingItems();

      adapter = new SettingsSheetAdapter();
      adapter.setItems(settingItems);
      adapter.setListener(this);

      // Fails with ClassCastException if the host does not implement ActionListener.
      listener = (ActionListener) hostContext;

      binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      binding.recyclerView.setAdapter(adapter);

      binding.iconView.setOnClickListener(new View.OnClickListener()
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
                  // Expanded fills the screen height less the status bar, for example 2000 - 63 =
                  // 1937 px.
                  view1.getLayoutParams().height = screenHeight - statusBarHeight;
                  view1.requestLayout();
                  break;
               case BottomSheetBehavior.STATE_COLLAPSED:
                  // Collapsing restores the behavior's peek height, which this sheet leaves at its
                  // default.
                  view1.getLayoutParams().height = behavior.getPeekHeight();
                  view1.requestLayout();
                  break;
               case BottomSheetBehavior.STATE_DRAGGING:
                  break;
               case BottomSheetBehavior.STATE_SETTLING:
                  break;
               case BottomSheetBehavior.STATE_HIDDEN:
                  // Hiding the sheet by swipe also dismisses the fragment.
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
    * Throws IllegalStateException at attach time when the activity is not a MainActivityTab.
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
}
