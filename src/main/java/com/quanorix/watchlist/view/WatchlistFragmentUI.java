/*
 * Shows the user's watchlists in a tab of MainActivityTab. It fetches the list names, picks one as
 * the selected list, then fetches that list's quotes and renders them through
 * WatchlistItemAdapter. Each user action starts the refresh spinner and calls WatchlistViewModel
 * or SymbolSearchViewModel. The LiveData observers in observeViewModels stop the spinner and,
 * after a successful create, rename or delete, fetch the names again, so every change flows back
 * through the same names-then-symbols path. selectedListName, selectedListId, watchlistNames and
 * watchlistItems are the shared state, and an empty selectedListName means no list is chosen yet.
 */
package com.quanorix.watchlist.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.MyApp;
import com.quanorix.binding.ListFragmentBinding;
import com.quanorix.home.MainActivityTab;
import com.quanorix.login.api.TokenManager;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.AppMessages;
import com.quanorix.util.FormatUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.watchlist.WatchlistDetailActivity;
import com.quanorix.watchlist.adapter.WatchlistItemAdapter;
import com.quanorix.watchlist.viewmodel.SymbolSearchViewModel;
import com.quanorix.watchlist.viewmodel.WatchlistViewModel;
import com.quanorix.watchlist.dialogs.DeleteSymbolDialog;
import com.quanorix.watchlist.model.AddSymbolResponse;
import com.quanorix.watchlist.model.DeletionResponse;
import com.quanorix.watchlist.model.WatchListDataResponse;
import com.quanorix.watchlist.model.WatchListNameResponse;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;
import com.quanorix.watchlist.model.WatchlistResponse;
import com.quanorix.watchlist.sheets.DisplayOptionSheet;
import com.quanorix.watchlist.sheets.WatchlistManageSheet;
import com.quanorix.watchlist.sheets.WatchlistSettingSheet;

import java.util.ArrayList;

/**
 * The fragment is the adapter's row-click and delete listener and also the dialog's removal
 * listener, so a delete travels adapter, then deleteSymbol, then DeleteSymbolDialog, then
 * symbolRemove.
 */
public class WatchlistFragmentUI extends Fragment implements WatchlistItemAdapter.WatchlistItemClickListener
, WatchlistItemAdapter.DeleteSymbolListener, DeleteSymbolDialog.OnSymbolRemoveListener {

ListFragmentBinding binding;
WatchlistViewModel watchlistViewModel;
SymbolSearchViewModel symbolViewModel;
WatchlistItemAdapter adapter;
MainActivityTab mainActivity;
/**
 * Set after the first load triggered by becoming visible, so later visibility changes do not
 * refetch.
 */
private boolean dataLoaded;
/**
 * True from the moment symbolRemove sends a reduced symbol list until its response arrives; the
 * add-symbol observer drops the local row only while this is set.
 */
private boolean removePending;
ArrayList<WatchlistNameItemResponse> watchlistNames;
ArrayList<QuoteDetails> watchlistItems;
ArrayList<String>symbolNames;
/**
 * Empty means no list is chosen; selectDefaultWatchlist then picks the first name, and the arrow
 * click handlers ignore taps.
 */
String selectedListName = "";
/**
 * selectedMenuPosition is the display option handed to the adapter on every item update;
 * deletePosition is the adapter row of the symbol waiting to be removed.
 */
int selectedListId, selectedMenuPosition = 0, deletePosition;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The search screen returns RESULT_OK after a symbol is added,
     * and that result reloads the names and, through them, the selected list.
     */
    ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode()==Activity.RESULT_OK) {
                        System.out.println("=============WatchlistFragment======");
                        refreshApis();

                    }
                }
            });



    @Override
public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        mainActivity = (MainActivityTab) activity;
        } catch (ClassCastException e) {
        throw new IllegalStateException("Activity " + activity
        + " must implement ITaskListManager");
        }
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lists and the adapter are created here, before any observer can deliver data into
        // them. The swipe handler reads watchlistViewModel only when a refresh fires, and by then
        // onActivityCreated has assigned it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_watchlist, container, false);
        watchlistNames = new ArrayList<>();
        watchlistItems = new ArrayList<>();
        symbolNames = new ArrayList<>();
        adapter = new WatchlistItemAdapter();
        adapter.setListener(this);
        adapter.setDeleteListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
@Override
public void onRefresh() {
        System.out.print("====SWIPE=====");
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        watchlistViewModel.fetchWatchlistName();

        }
        });
        return binding.getRoot();
        }

@Override
public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        watchlistViewModel = new ViewModelProvider(this)
        .get(WatchlistViewModel.class);
        symbolViewModel = new ViewModelProvider(this)
        .get(SymbolSearchViewModel.class);
        observeViewModels(watchlistViewModel);
        setClickListeners();
        }

@Override
public void onResume() {
        super.onResume();
        if (!AppMessages.sessionDialogShown) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        watchlistViewModel.fetchWatchlistName();
        }
        }

    /**
     * buttonPosition opens the manage sheet with all names. The three arrows act only once a list
     * is selected, and they pass the list name, the names, the display option or the current
     * items.
     */
    void setClickListeners() {
        binding.buttonPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchlistManageSheet sheet = new WatchlistManageSheet();
                Bundle bundle = new Bundle();
                bundle.putSerializable("watchlist_name", watchlistNames);
                sheet.setArguments(bundle);
                sheet.show(mainActivity.getSupportFragmentManager(), "MyWatchList");
            }
        });
        binding.arrowStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedListName.equals("")) {
                    WatchlistSettingSheet sheet = new WatchlistSettingSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("watchlist_name", selectedListName);
                    bundle.putSerializable("watch_name_list", watchlistNames);
                    sheet.setArguments(bundle);
                    sheet.show(mainActivity.getSupportFragmentManager(), "MyWatchListSetting");
                }
            }
        });
        binding.arrowPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedListName.equals("")) {
                    DisplayOptionSheet sheet = new DisplayOptionSheet();
                    Bundle bundle = new Bundle();
                    bundle.putInt("watchlist_name", selectedMenuPosition);
                    sheet.setArguments(bundle);
                    sheet.show(mainActivity.getSupportFragmentManager(), "MyWatchListMenu");
                }
            }
        });
        binding.arrowAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedListName.equals("")) {
                    // The current items are sent along so the search screen can reject symbols
                    // already in this list.
                    Intent intent = new Intent(mainActivity, WatchlistSearchActivity.class);
                    intent.putExtra("Symbol_name", selectedListName);
                    intent.putExtra("Symbol_id", selectedListId);
                    intent.putExtra("Symbol_list", watchlistItems);
                    searchLauncher.launch(intent);
                }
            }
        });
    }




/**
 * Starts the spinner and disables textViewStatus; one of the observers ends this loading state
 * when the names arrive.
 */
public void refreshApis(){
    binding.swipeRefresh.setRefreshing(true);
    binding.textViewStatus.setEnabled(false);
    watchlistViewModel.fetchWatchlistName();
}



@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 345 matches the search_res value that the search screen puts in its result.
        switch (requestCode) {
        case 345:
        if (resultCode == Activity.RESULT_OK) {
        refreshApis();
        }
        }
        }

/**
 * Every observer first clears the refresh spinner and re-enables textViewStatus. This way each outcome,
 * errors included, ends the loading state started before the request.
 */
private void observeViewModels(WatchlistViewModel watchlistViewModel) {
        // When names arrive, an existing selection is kept; otherwise the first name becomes the
        // selection, it is marked, and its symbols are loaded. An empty result clears the state
        // and empties the adapter. headerText and buttonAccount switch on whether any name exists.
        watchlistViewModel.getWatchlistNames().observe(getActivity(),
        new Observer<ResponseWrapper<WatchListNameResponse>>() {
@Override
public void onChanged(ResponseWrapper<WatchListNameResponse> responseWrapper) {
        binding.swipeRefresh.setRefreshing(false);
        binding.textViewStatus.setEnabled(true);
        if (responseWrapper.getErrorResponse() == null) {
        binding.headerText.setVisibility(responseWrapper.getT().getData().size() > 0 ? View.GONE : View.VISIBLE);
        binding.buttonAccount.setVisibility(responseWrapper.getT().getData().size() > 0 ? View.VISIBLE : View.GONE);
        if (responseWrapper.getT().getData().size() > 0) {
        watchlistNames = responseWrapper.getT().getData();
        selectDefaultWatchlist();
        markSelectedWatchlist();
        loadSelectedList();
        } else {
        resetWatchlistState();
        updateAdapter();
        }
        } else {
        // Two error texts count as a lost session. The task is finished, the stored user name and
        // account number are blanked, and the token timer is stopped. A failure while stopping the
        // timer is only logged, so the redirect to login still happens. Any other non-empty error
        // text is shown as a toast.
        if (responseWrapper.getErrorResponse().getErrorMessage() != null &&
        (responseWrapper.getErrorResponse().getErrorMessage().equalsIgnoreCase("Authentication Error.") ||
        responseWrapper.getErrorResponse().getErrorMessage().contains("Header map contained null value"))) {

        requireActivity().finishAffinity();
        MyApp.getInstance().setUserName("");
        MyApp.getInstance().setAccountNumber("");
        try {
        TokenManager.cancelTimerJob();
        } catch (Exception e) {
        e.printStackTrace();
        }
        startActivity(new Intent(getActivity(), LoginIDPActivity.class));
        } else if (responseWrapper.getErrorResponse().getErrorMessage() != null &&
        !responseWrapper.getErrorResponse().getErrorMessage().isEmpty()) {
        FormatUtils.showToast(mainActivity,
        responseWrapper.getErrorResponse().getErrorMessage());
        }
        }
        }
        });

        // Replaces watchlistItems with the returned quotes and shows either the list or
        // headerText, depending on whether any quotes came back.
        watchlistViewModel.getWatchlistData().observe(getActivity(),
        new Observer<ResponseWrapper<WatchListDataResponse>>() {
@Override
public void onChanged(ResponseWrapper<WatchListDataResponse> responseWrapper) {
        binding.swipeRefresh.setRefreshing(false);
        binding.textViewStatus.setEnabled(true);
        if (responseWrapper.getErrorResponse() == null) {
        binding.headerText.setVisibility(responseWrapper.getT()
        .getData().size() == 0 ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(responseWrapper.getT()
        .getData().size() > 0 ? View.VISIBLE : View.GONE);
        watchlistItems = responseWrapper.getT().getData();
        updateAdapter();
        } else {
        if (responseWrapper.getErrorResponse().getErrorMessage() != null &&
        !responseWrapper.getErrorResponse().getErrorMessage().isEmpty()) {
        FormatUtils.showToast(mainActivity, responseWrapper.getErrorResponse().getErrorMessage());
        }
        }
        }
        });

        // Create and rename results are handled the same way, by handleWatchlistResult.
        watchlistViewModel.getWatchlist().observe(getActivity(),
        new Observer<ResponseWrapper<WatchlistResponse>>() {
@Override
public void onChanged(ResponseWrapper<WatchlistResponse> responseWrapper) {
        handleWatchlistResult(responseWrapper);
        }
        });

        watchlistViewModel.getRenameResult().observe(getActivity(),
        new Observer<ResponseWrapper<WatchlistResponse>>() {
@Override
public void onChanged(ResponseWrapper<WatchlistResponse> responseWrapper) {
        handleWatchlistResult(responseWrapper);
        }
        });

        watchlistViewModel.getDeletionResult().observe(getActivity(),
        new Observer<ResponseWrapper<DeletionResponse>>() {
@Override
public void onChanged(ResponseWrapper<DeletionResponse> responseWrapper) {
        binding.swipeRefresh.setRefreshing(false);
        binding.textViewStatus.setEnabled(true);
        if (responseWrapper.getErrorResponse() == null) {
        // The selection is cleared so that, when the names arrive, selectDefaultWatchlist picks
        // the first remaining list instead of the deleted one.
        if (responseWrapper.getT().getStatus().equals("success")) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        watchlistViewModel.fetchWatchlistName();
        selectedListId = 0;
        selectedListName = "";
        }
        } else {
        if (responseWrapper.getErrorResponse().getErrorMessage() != null &&
        !responseWrapper.getErrorResponse().getErrorMessage().isEmpty()) {
        FormatUtils.showToast(mainActivity, responseWrapper.getErrorResponse().getErrorMessage());
        }
        }
        }
        });

        symbolViewModel.getAddSymbol().observe(getActivity(),
        new Observer<ResponseWrapper<AddSymbolResponse>>() {
@Override
public void onChanged(ResponseWrapper<AddSymbolResponse> responseWrapper) {
        binding.swipeRefresh.setRefreshing(false);
        binding.textViewStatus.setEnabled(true);
        if (responseWrapper.getErrorResponse() == null) {
        // Only a response that follows symbolRemove with status ok removes the row at
        // deletePosition locally, without a full reload; for example, deleting row 2 of 5 leaves
        // the other 4 items in their order.
        if (removePending && responseWrapper.getT().getStatus().equals("ok")) {
        removePending = false;
        watchlistItems.remove(deletePosition);
        adapter.setItems(watchlistItems, selectedMenuPosition);
        }
        } else {
        if (responseWrapper.getErrorResponse().getErrorMessage() != null &&
        !responseWrapper.getErrorResponse().getErrorMessage().isEmpty()) {
        FormatUtils.showToast(getActivity(), responseWrapper.getErrorResponse().getErrorMessage());
        }
        }
        }
        });

        }

/**
 * Shows the list name and requests the symbols for selectedListId; the list stays hidden until the
 * data observer shows it for a non-empty result.
 */
void loadSelectedList() {
        binding.textViewStatus.setText(selectedListName);
        watchlistViewModel.fetchWatchlistSymbols(selectedListId);
        binding.recyclerView.setVisibility(View.GONE);
        }

    /**
     * Hides arrowAccount and arrowStatus so that no actions remain for a list that no longer exists.
     */
    void resetWatchlistState() {
        selectedListName = "";
        binding.textViewStatus.setText(FormatUtils.formatTitleCase(selectedListName.toLowerCase()));
        watchlistNames.clear();
        watchlistItems.clear();
        setButtonsVisibility(View.GONE);
    }

    void updateAdapter() {
        adapter.setItems(watchlistItems, selectedMenuPosition);
    }

/**
 * Checks the entry whose id equals selectedListId, unchecks the rest, and refreshes
 * selectedListName from the server's copy, so a renamed list shows its new name. Example: names
 * with ids 5 and 7 and selectedListId 7 leave 5 unchecked and 7 checked. The first-entry branch
 * applies only while selectedListName is empty, and selectDefaultWatchlist has already filled it
 * for a non-empty list.
 */
void markSelectedWatchlist() {
        for (int i = 0; i < watchlistNames.size(); i++) {
        if (selectedListName.equals("") && i == 0) {
        watchlistNames.get(i).setChecked(true);
        } else {
        if (watchlistNames.get(i).getId() == selectedListId) {
        selectedListName = watchlistNames.get(i).getListName();
        watchlistNames.get(i).setChecked(true);
        } else {
        watchlistNames.get(i).setChecked(false);
        }
        }
        }
        }

    /**
     * Picks the first name only when nothing is selected, and needs a non-empty watchlistNames,
     * which the names observer checks before calling it. It also shows the arrows that
     * resetWatchlistState hid.
     */
    void selectDefaultWatchlist() {
        if (selectedListName.equals("")) {
        selectedListName = watchlistNames.get(0).getListName();
        selectedListId = watchlistNames.get(0).getId();
        setButtonsVisibility(View.VISIBLE);
        }
        }

 /**
  * A status of ok means the change was accepted, so the spinner restarts and the names are fetched
  * again. Any other status shows the first server error in a toast, if there is one.
  */
 void handleWatchlistResult(ResponseWrapper<WatchlistResponse> responseWrapper) {
        binding.swipeRefresh.setRefreshing(false);
        binding.textViewStatus.setEnabled(true);
        if (responseWrapper.getErrorResponse() == null) {
        if (responseWrapper.getT().getStatus().equals("ok")) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        watchlistViewModel.fetchWatchlistName();
        } else {
        if (responseWrapper.getT().getError() != null&&
        !responseWrapper.getT().getError().isEmpty()){
        FormatUtils.showToast(mainActivity,
        responseWrapper.getT().getError().get(0));
        }
        }
        } else {
        if (responseWrapper.getErrorResponse().getErrorMessage() != null &&
        !responseWrapper.getErrorResponse().getErrorMessage().isEmpty()) {

            FormatUtils.showToast(mainActivity,
                    responseWrapper.getErrorResponse().getErrorMessage());

        }
        }


        }

/**
 * Allows at most 10 watchlists: with 9 names the request is sent, and with 10 an alert is shown
 * instead.
 */
public void addWatchlistName(String listName) {
        if (watchlistNames.size() < 10) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        watchlistViewModel.sendWatchlist(listName);
        } else {
        FormatUtils.showAlertDialog(getActivity(), "", getString(R.string.more_watchlist_msg));
        }
        }

/**
 * Stores the display option and re-renders the current items with it; no request is made.
 */
public void menuListUpdate(int menuItemPosition) {
        selectedMenuPosition = menuItemPosition;
        updateAdapter();
        }

    /**
     * arrowPosition is left as it is.
     */
    void setButtonsVisibility(int visibility) {
        binding.arrowAccount.setVisibility(visibility);
        binding.arrowStatus.setVisibility(visibility);
    }

@Override
public void symbolRemove(String symbolName) {
        System.out.println("===========NAME================="+symbolName);
        if (!symbolName.equals("")) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        symbolNames.clear();
        if (watchlistItems != null &&
        watchlistItems.size() > 0) {
        for (int i = 0; i < watchlistItems.size(); i++) {
        symbolNames.add(watchlistItems.get(i).getSymbol());
        }
        }
        symbolNames.remove(symbolName);
        removePending = true;
        symbolViewModel.addSymbols(selectedListId, selectedListName, symbolNames);
        }
        }

@Override
public void deleteSymbol(String symbolName, int position) {
        deletePosition = position;
        showDeleteDialog(symbolName);
        }

/**
 * actionType 2 renames the selected list and 3 deletes it; the results arrive at the rename and
 * deletion observers.
 */
public void renameDeleteWatchlist(String listName, int actionType) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        switch (actionType) {

        case 2:
        watchlistViewModel.renameWatchlist(listName, selectedListId);
        break;

        case 3:
        watchlistViewModel.deleteWatchlist(listName, selectedListId);
        break;
        }
        }

/**
 * Switches the selection to the tapped list and loads its symbols. The check flags in
 * watchlistNames are not changed here; markSelectedWatchlist updates them on the next names
 * response.
 */
public void getClickedItem(final WatchlistNameItemResponse watchlistNamesItemResponse) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        selectedListName = watchlistNamesItemResponse.getListName();
        selectedListId = watchlistNamesItemResponse.getId();
        loadSelectedList();
        }

@Override
public void watchlistItem(QuoteDetails quoteDetails) {
        Intent intent = new Intent(getActivity(), WatchlistDetailActivity.class);
        intent.putExtra("watchlist_item", quoteDetails);
        startActivity(intent);

        }

void showDeleteDialog(String symbol) {
        DeleteSymbolDialog dialog = new DeleteSymbolDialog();
        // Passes this fragment as the removal listener, together with the symbol and the list
        // name; the symbol also becomes the dialog's tag.
        dialog.init(this, symbol,selectedListName);
        dialog.show(getChildFragmentManager(), symbol);
        }

@Override
public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !dataLoaded) {
        binding.swipeRefresh.setRefreshing(true);
        binding.textViewStatus.setEnabled(false);
        watchlistViewModel.fetchWatchlistName();
        dataLoaded = true;
        }
        }

}
