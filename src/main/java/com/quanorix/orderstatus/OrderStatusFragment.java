/*
 * Shows the account's orders and reloads them when the status spinner, the symbol search box, the
 * filter panel or a pull-to-refresh changes what to show. Every load goes through fetchOrders or
 * applyFilter to the presenter, which answers with showLoading, then showSymbols and showOrders,
 * or showError. Symbols must arrive before orders, because refreshOrderList rebuilds the
 * suggestions from them. The orders field is the list the adapter holds, so results are copied
 * into it in place. hasLoadedOrders and lifecycleState make the first load happen once, whether
 * the visibility hint comes before or after the view.
 */
package com.quanorix.orderstatus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.WatchlistSearchBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.detail.view.OrderDetailContainerActivity;
import com.quanorix.util.AppMessages;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class OrderStatusFragment extends Fragment implements OrderStatusView, OrderV2Adapter.OrderV2SelectionListener {

    private WatchlistSearchBinding binding;
    private OrderStatusPresenter presenter;
    private ArrayList<OrderStatus> orders;
    private ProgressDialog progressDialog;
    private String userName,account, loginName;
    /**
     * hasLoadedOrders turns true once the first load has started; until then spinner selections
     * don't fetch. spinnerSettled marks that the spinner's first selection report has been
     * skipped.
     */
    private boolean isUserVisible, hasLoadedOrders, spinnerSettled;
    private FragmentCallbacks host;

    /**
     * Reads statusFilter and symbolFilter at call time, so every trigger reloads with the filters
     * last stored. presenter is created in onCreateView, so this must not run earlier.
     */
    void fetchOrders(){
        presenter.fetchOrderStatus(userName, loginName, account, statusFilter, symbolFilter);
    }
    private String[] symbols;
    ArrayAdapter<String> symbolAdapter;

    /**
     * onTextChanged clears this on every edit, and it runs before afterTextChanged for the same
     * edit.
     */
    boolean ignoreTextChange = false;

    void setupSymbolSearch() {
        // symbols comes from showSymbols, with "ALL" first and one entry per order, so duplicates
        // are removed: {"ALL","ABC","ABC","XYZ"} becomes ALL, ABC, XYZ, in first-seen order.
        List<String> symbolList = new ArrayList<>(Arrays.asList(symbols));
        List<String> finalSymbolList = new ArrayList<>();
        // Streams need API 24; on older devices finalSymbolList stays empty and the box offers no
        // suggestions.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finalSymbolList = symbolList.stream().distinct().collect(Collectors.toList());
        }
        symbolAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_textview_autosearch, finalSymbolList);

        // Suggestions appear after one typed character.
        binding.searchInput.setThreshold(1);
        binding.searchInput.setAdapter(symbolAdapter);
        binding.searchInput.setTextColor(getResources().getColor(R.color.edit_bg));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ignoreTextChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the box drops the symbol filter back to "All" and reloads.
                if (s.toString().equals("")) {
                    if(!ignoreTextChange) {
                        ignoreTextChange = true;
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.searchInput.getApplicationWindowToken(), 0);

                        symbolFilter = "All";
                        System.out.print("====After Text Change=====");
                        Log.i(logTag, "AFTER TEXT");
                        fetchOrders();
                    }
                }
            }
        });

        binding.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                // Takes the text exactly as picked, without the upper-casing and trimming that the
                // editor action applies.
                symbolFilter = binding.searchInput.getText().toString();
                System.out.print("====ITEM Click=====");
                Log.i(logTag, "ITEM CLICK");
                fetchOrders();

            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The Enter key, Done or Next each commit the typed symbol.
                if((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT){

                    // Upper-cased and trimmed, so " abc " filters by "ABC"; empty input means
                    // "All".
                    symbolFilter = binding.searchInput.getText().toString().toUpperCase().trim();

                    if(symbolFilter.equalsIgnoreCase("")){
                        symbolFilter = "All";
                    }

                    fetchOrders();
                }

                // Returning false leaves the action unconsumed, so the keyboard still handles it
                // as it would by default.
                return false;
            }
        });
    }

    /**
     * Both start as "All", and fetchOrders sends them until a control changes them.
     */
    private String statusFilter = "All", symbolFilter = "All";
    private boolean suppressLoading = false;
    @Override
    public void showLoading() {
        if (!suppressLoading) {
            // Each call creates a new dialog, and showSymbols, showOrders or showError dismiss the
            // current one.
            progressDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");

            // The controls disabled here are re-enabled by showOrders, refreshOrderList or
            // showError.
            binding.swipeRefresh.setRefreshing(true);

            binding.sortSpinner.setEnabled(false);
            binding.searchInput.setEnabled(false);
            binding.resultList.setEnabled(false);
        }

        // The flag is reset whether or not it was set, so any skip lasts for one call.
        suppressLoading = false;
    }

    String logTag = "ISSUE:";

    void setupStatusSpinner(){
        // Position 0 shows "All Status" but sends "All"; the other labels match their values.
        final String[] values = new String[]{"All", "Open", "Cancelled", "Executed", "Rejected", "Pending Replace", "Pending New", "Pending Cancel"};
        final String[] labels = new String[]{"All Status", "Open", "Cancelled", "Executed", "Rejected", "Pending Replace", "Pending New", "Pending Cancel"};

        ArrayAdapter<String> aa = new ArrayAdapter<String>(getContext(), R.layout.item_textview_spinner, labels);

        binding.sortSpinner.setAdapter(aa);
        // Reset on every setup so that the next initial selection report is skipped again.
        spinnerSettled = false;
        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                statusFilter = values[position];

                // Choosing "Executed" makes refreshOrderList keep only orders whose
                // getFillOrEmpty() is "N".
                AppMessages.executedFilterActive = statusFilter.equalsIgnoreCase("Executed");

                // The spinner reports its initial selection once laid out. That first report is
                // skipped, so it never starts a load of its own.
                if(hasLoadedOrders && spinnerSettled) {
                    System.out.print("====Spinner=====");
                    Log.i(logTag, "SPINNER");
                    fetchOrders();
                }
                spinnerSettled = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    private OrderStatus clonedOrder;

    @Override
    public void onOrderSelected(OrderStatus order) {

        // Set the selected order
        try {
            // The clone, not the list's own object, goes into the intent extras. If clone throws,
            // clonedOrder keeps its previous value.
            clonedOrder = (OrderStatus) order.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // An order executed in several fills (fill "Y") opens the list of its fills.
        if (FormatUtils.isExecutedOrFilled(order.getStatus()) && order.getFillOrEmpty().equals("Y") && order.getPastOrderStatus() != null) {
            // Opened with startActivity, so no result comes back from this screen.
            Intent fillsIntent = new Intent(getContext(), MultiExecutedOrderActivity.class);
            fillsIntent.putExtra("order_status", clonedOrder);
            fillsIntent.putExtra("user_name", userName);
            fillsIntent.putExtra("account", account);
            fillsIntent.putExtra("symbol", order.getSymbol());
            startActivity(fillsIntent);
            return;
        }

        // The loaded orders of the same symbol go along for the detail screen's list of them.
        ArrayList<OrderStatus> symbolOrders = new ArrayList<>();
        // Matching uses getSymbol on the loaded list: for loaded orders ABC, XYZ, ABC and a
        // selected ABC order, two orders go along, the selected one included.
        for (OrderStatus loadedOrder : orders) {
            if (loadedOrder.getSymbol().equals(order.getSymbol())) {
                symbolOrders.add(loadedOrder);
            }
        }

        Intent intent = new Intent(getContext(), OrderDetailContainerActivity.class);
        intent.putExtra("order_status_detail", clonedOrder);
        intent.putExtra("user_name", userName);
        intent.putExtra("account", account);
        intent.putExtra("login_name", loginName);
        intent.putExtra("status", order.getStatus());
        intent.putExtra("symbol", order.getSymbol());
        intent.putExtra("order_status", symbolOrders);
        // Launched through detailLauncher so that an OK result can hand back an updated order
        // list.
        detailLauncher.launch(intent);
    }

    public void applyFilter(String status, String symbol) {
        // Fetches with the arguments directly, then stores them so later swipe, spinner and search
        // reloads keep this filter.
        presenter.fetchOrderStatus(userName, loginName, account, status, symbol);

        statusFilter = status;
        symbolFilter = symbol;
    }

    @Override
    public void showOrders(ArrayList<OrderStatus> orders) {
        // refreshOrderList stops the refresh indicator and re-enables the spinner; the search box
        // and list are enabled here.
        refreshOrderList(orders);

        binding.searchInput.setEnabled(true);
        binding.resultList.setEnabled(true);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSymbols(String[] symbols) {
        // Stored for the setupSymbolSearch that runs inside the following showOrders.
        this.symbols = symbols;
        progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        binding.swipeRefresh.setRefreshing(false);
        binding.sortSpinner.setEnabled(true);
        binding.searchInput.setEnabled(true);
        binding.resultList.setEnabled(true);

        // orders still holds the last successful results, so a failed reload keeps them on screen
        // and shows the empty text only if there were none.
        binding.emptyText.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement FragmentCallbacks, or this cast throws
        // ClassCastException.
        host = (FragmentCallbacks) context;
    }

    /**
     * 1 until the first visibility hint, 2 if the hint came with a view, 3 if it came before
     * onCreateView. onCreateView reads 3 to know that it must start the first load itself.
     */
    private int lifecycleState = 1;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isUserVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);

        // Before onCreateView there is no presenter or arguments, so the load waits. Example: a
        // true hint with no view sets state 3 and isUserVisible, and onCreateView then loads and
        // sets hasLoadedOrders.
        if (getView() != null) {
            lifecycleState = 2;
            if (isVisibleToUser && !hasLoadedOrders) {
                Log.i(logTag, "UserVisible");
                fetchOrders();
                hasLoadedOrders = true;
            }
        } else lifecycleState = 3;
    }

    /**
     * Registered as a field initializer, at construction, so registration happens before the
     * fragment is created, as the activity result API requires.
     */
    ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                System.out.println("========OrderStatusFragment==========");

                Bundle bundle = data.getExtras();
                // The detail screen returns its list under "orderlist", which replaces the shown
                // orders through the same filtering as a fresh load.
                ArrayList<OrderStatus> copyOfOrders = (ArrayList<OrderStatus>)bundle.getSerializable("orderlist");
                refreshOrderList(copyOfOrders);
            }
        }
    });

    public void refreshOrderList(ArrayList<OrderStatus> orders) {

        // A null list changes nothing, and any controls that showLoading disabled stay disabled.
        if(orders != null) {
            binding.swipeRefresh.setRefreshing(false);
            binding.sortSpinner.setEnabled(true);

            // Cleared and refilled in place because the adapter holds this same list object.
            this.orders.clear();

            ArrayList<OrderStatus> tempOrders = new ArrayList<>();
            if(AppMessages.executedFilterActive){
                for(int i = 0; i < orders.size(); i++){

                    // With the Executed filter only fill "N" orders stay, so fills N, Y, N give
                    // two rows.
                    if(orders.get(i).getFillOrEmpty().equals("N"))
                    tempOrders.add(orders.get(i));
                }

                this.orders.addAll(tempOrders);

                if(tempOrders.size() > 0) {
                    if (tempOrders.size() > 0) {
                        // Suggestions are rebuilt only when there is at least one row, so an empty
                        // result keeps the previous suggestions.
                        setupSymbolSearch();

                    }
                }

                binding.resultList.getAdapter().notifyDataSetChanged();
                binding.emptyText.setVisibility(tempOrders.size() > 0 ? View.GONE : View.VISIBLE);
            }else {

                this.orders.addAll(orders);

                if (orders.size() > 0) {
                    if (orders.size() > 0) {
                        setupSymbolSearch();

                    }
                }
                binding.resultList.getAdapter().notifyDataSetChanged();
                binding.emptyText.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_status_v3, container, false);

        setupStatusSpinner();

        // The filter panel is shown by the host when the filter row is tapped.
        final OrderStatusFilterFragment statusFilterFragment = new OrderStatusFilterFragment();
        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onFragmentShown(statusFilterFragment);
            }
        });

        // Created before the adapter, which keeps this exact list; refreshOrderList refills it in
        // place.
        orders = new ArrayList<>();
        OrderV2Adapter adapter = new OrderV2Adapter(orders);

        // Set order item selection listener
        adapter.setOnOrderSelectedListener(this);

        // Create presenter & load orders
        presenter = new OrderStatusPresenter(this);

        // The arguments must carry user_name, account and login_name. They are read before the
        // possible first fetch below, which sends them.
        userName = getArguments().getString("user_name");
        account = getArguments().getString("account");
        loginName = getArguments().getString("login_name");

        // Handles a visibility hint that arrived before the view; setting hasLoadedOrders stops
        // setUserVisibleHint from loading again.
        if (lifecycleState == 3 && isUserVisible) {
            fetchOrders();
            hasLoadedOrders = true;
        }


        binding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultList.setAdapter(adapter);
        binding.resultList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // While a refresh runs, the listener takes every touch, so rows can't be tapped.
                return binding.swipeRefresh.isRefreshing();
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                System.out.print("====SWIPE=====");
                Log.i(logTag, "SWIPE");
                // Reloads with the current status and symbol filters.
                fetchOrders();
            }
        });

        return binding.getRoot();
    }
}
