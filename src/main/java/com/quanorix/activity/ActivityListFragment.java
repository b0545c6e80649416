/*
 * Shows a user's activity list for a chosen date range. The screen has a spinner of preset
 * periods, a custom start/end picker with an apply button, pull-to-refresh, and an account filter
 * opened through the host. Every load goes through loadActivities, which passes the current dates,
 * filter label, account codes and period index to a presenter built with this fragment.
 * showLoading locks the controls, and showActivities or showError unlocks them and fills the list.
 * The first load waits until the page becomes visible, and hasLoaded then lets preset changes
 * reload at once. Tapping a row opens ActivityDetailsActivity with that item.
 */
package com.quanorix.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.SearchFormBinding;
import com.quanorix.mobile.R;
import com.quanorix.notifications.Refreshable;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.DatePickerFragment;
import com.quanorix.util.Environment;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ActivityListFragment extends Fragment implements ActivityView, DatePickerDialog.OnDateSetListener, ActivityAdapter.ActivityClickListener, Refreshable {

    /**
     * The fragment's copy of the rows last shown. showActivities and showError refill it before
     * handing it to the adapter.
     */
    private ArrayList<ActivityItem> activities;
    /**
     * Ids from the latest loaded result are kept here. The same list instance is handed to the
     * host when the filter icon is tapped.
     */
    private ArrayList<String> activityIds;
    private ActivityAdapter adapter;
    private ActivityPresenter presenter;
    /**
     * The preset range in force when Custom was picked. A pull-to-refresh restores it while both
     * custom fields still show placeholders.
     */
    private String savedEndDate,savedStartDate;
    /**
     * True only while the Custom preset, index 5, is selected.
     */
    private boolean isCustomRange;
    private SearchFormBinding binding;

    private FragmentCallbacks host;

    private ProgressDialog progressDialog;
    private String userName;
    /**
     * startDate and endDate are yyyy-MM-dd strings sent with each load. onCreateView sets the
     * first pair before any preset runs.
     */
    private String startDate;
    private String endDate;
    private String account;
    private String loginName;
    private String startDateDisplay;
    private String endDateDisplay;
    /**
     * Filter name from applyFilters, sent as the filter category on each load.
     */
    private String filterLabel = "";
    /**
     * Account codes sent with each load. applyFilters refills this same instance.
     */
    ArrayList<String> selectedAccounts;
    /**
     * Index into periodOptions, sent with each load as the period type.
     */
    private int periodType = 1;
    /**
     * Tells onDateSet whether the picked date belongs to the start field or the end field.
     */
    private boolean pickingStartDate;
    String [] periodOptions = {"Last 2 Days", "Last 30 Days", "MTD", "YTD", "Last Tax Year", "Custom"};
    /**
     * Dates sent to the presenter use the ISO form; the US form only builds display strings.
     */
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat usDateFormat = new SimpleDateFormat("MM-dd-yyyy");

    /**
     * Set by the first visible load. Until then, onPeriodSelected changes the dates without
     * loading.
     */
    private boolean hasLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement FragmentCallbacks, or this cast throws
        // ClassCastException.
        host = (FragmentCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false);
        binding.labelText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);

        // Arguments must be present. user_name is also handed to the filter fragment below.
        userName = getArguments().getString("user_name");

        activityIds = new ArrayList<>();
        selectedAccounts = new ArrayList<>();

        // Tints the filter icon green only when that environment constant's name matches this
        // string.
        if ("momentumprod".equals(Environment.fisDemo.name())) {
            ColorStateList colorList = ColorStateList.valueOf(getResources().getColor(R.color.green));
            androidx.core.widget.ImageViewCompat.setImageTintList(binding.iconImage, colorList);
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.item_textview_spinner, periodOptions);
        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setSelection(0);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                onPeriodSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // One filter fragment is built here and reused on every tap. Each tap passes the live
        // activityIds list, which later loads refill in place.
        final ActivityFilterFragment filterFragment = new ActivityFilterFragment();
        final Bundle args = new Bundle();
        args.putString("user_name", userName);
        filterFragment.setArguments(args);

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.onFragmentResult(filterFragment, activityIds, "");
            }
        });

        activities = new ArrayList<>();
        adapter = new ActivityAdapter(activities);

        adapter.setListener(this);

        // The presenter is created with this fragment, which implements ActivityView.
        presenter = new ActivityDataController(this);

        final ActivityStub activityFetcher = new ActivityStub();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        // Keeps at most two spare rows of view type 0, the only type ActivityAdapter reports.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 2);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        account = getArguments().getString("account");
        loginName = getArguments().getString("login_name");

        // Initial range: end on the first of the month, start yesterday
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = new Date(calendar.getTimeInMillis());

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setTime(date);

        endDate = dateFormat.format(calendar.getTime());

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        startDate = dateFormat.format(calendar.getTime());

        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Returning true while refreshing makes the list take the whole gesture and drop
                // it in the empty onTouchEvent. Rows therefore can't be tapped or scrolled during
                // a load.
                return binding.swipe.isRefreshing();
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }
        });

        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When Custom is chosen but no dates are picked, the saved preset range is
                // reloaded instead of the month defaults that onPeriodSelected filled in.
                if (isCustomRange && binding.editText.getText().toString().equals("MM/DD/YYYY") && binding.editText2.getText().toString().equals("MM/DD/YYYY")) {
                    startDate = savedStartDate;
                    endDate = savedEndDate;
                }

               loadActivities();
                // showActivities calls dismiss on progressDialog before its null check, so a
                // dialog must exist before results arrive.
                if (progressDialog == null) {
                    progressDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
                }
            }
        });

       setupApplyButton();

        return binding.getRoot();
    }

    private void showDatePicker(boolean pickingStart) {
        String firstDate = binding.editText.getText().toString();
        String secondDate = binding.editText2.getText().toString();
        // Placeholder text is sent to the picker as an empty string.
        if(firstDate.equals("MM/DD/YYYY")){
            firstDate = "";
        }
        if(secondDate.equals("MM/DD/YYYY")){
            secondDate = "";
        }
        DatePickerFragment newFragment = new DatePickerFragment(firstDate, secondDate, pickingStart);
        newFragment.setDateSetListener(this);
        Calendar calendar = Calendar.getInstance();
        // Setting the day to its own value leaves the calendar at today.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        newFragment.setCalendar(calendar);
        newFragment.show(getChildFragmentManager(), "datePicker");
        pickingStartDate = pickingStart;
    }

    void loadActivities() {
       // The timestamp is always 0 here. The other values are whatever the range, filter and
       // period fields hold at call time.
       presenter.loadActivities(startDate, endDate, 0, filterLabel, userName, loginName, account, selectedAccounts, periodType);
    }

    void setupApplyButton() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormatUtils.hideKeyboard(getActivity());
                // Both custom fields must hold a picked date; either placeholder blocks the load
                // with an alert.
                if(binding.editText.getText().toString().equals("MM/DD/YYYY") || binding.editText2.getText().toString().equals("MM/DD/YYYY")){
                    FormatUtils.showAlertDialog(getActivity(), "Message", "Please select Start and End Date.");
                }else{
                    loadActivities();
                }
            }
        });
    }

    /**
     * Locks the spinner, filter icon and list while a load runs. showActivities and showError
     * re-enable all three.
     */
    @Override
    public void showLoading() {
        if (progressDialog == null) {
            // Created once and reused by every later load.
            progressDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
        }

        binding.swipe.setRefreshing(true);
        binding.spinner.setEnabled(false);
        binding.iconImage.setEnabled(false);
        binding.recyclerView.setEnabled(false);
    }

    @Override
    public void onItemClick(ActivityItem item) {
        Intent intent = new Intent(getContext(), ActivityDetailsActivity.class);
        // ActivityItem is Serializable, so the whole item travels under the extra key "activity".
        intent.putExtra("activity", item);
        startActivity(intent);
    }

    @Override
    public void showFilterOptions(String[] options) {
    }

    /**
     * The selection is replaced in place, so selectedAccounts stays the same list instance that
     * loadActivities passes on. The type is the panel's date preset, an index into periodOptions:
     * a new one goes through the spinner, whose listener sets its dates and reloads.
     */
    public void applyFilters(String name, ArrayList<String> codes, int type) {
        selectedAccounts.clear();
        selectedAccounts.addAll(codes);
        filterLabel = name;
        // A new preset goes through the spinner listener. For indexes 0 to 4 it reloads only once
        // hasLoaded is set, and for 5 it waits for the apply button. An unchanged preset reloads
        // here directly, because re-selecting the same position does not call the listener.
        if (binding.spinner.getSelectedItemPosition() != type) {
            binding.spinner.setSelection(type);
        } else {
            loadActivities();
        }
    }

    @Override
    public void showActivities(ArrayList<ActivityItem> items) {
        activities.clear();
        activities.addAll(items);
        // Ids are rebuilt in row order inside the same list instance that the filter icon passes
        // to the host.
        activityIds.clear();

        if (items.size() > 0) {
            for (int i = 0; i<items.size(); i++) {
                activityIds.add(items.get(i).getActivityId());
            }
        }

        // Reverses the locks set by showLoading.
        binding.swipe.setRefreshing(false);
        binding.spinner.setEnabled(true);
        binding.iconImage.setEnabled(true);
        binding.recyclerView.setEnabled(true);

        // The adapter copies from activities, so the two lists stay separate.
        adapter.updateItems(activities);
        progressDialog.dismiss();
       // The empty-list label shows only when no rows came back.
       binding.labelText2.setVisibility(activities.size() > 0 ? View.GONE : View.VISIBLE);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // An error clears the rows and shows the message in the empty-list label.
        activities.clear();
        adapter.updateItems(activities);
        binding.labelText2.setVisibility(View.VISIBLE);
        binding.labelText2.setText(message);
        binding.swipe.setRefreshing(false);
        binding.spinner.setEnabled(true);
        binding.iconImage.setEnabled(true);
        binding.recyclerView.setEnabled(true);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void onPeriodSelected(int type) {
        // Each preset sets startDate and endDate as ISO strings counted from today.
        periodType = type;
        Calendar calendar = Calendar.getInstance();
        Date date;

        switch (periodType) {
            // Last 2 Days: on the 10th this gives the 8th through the 10th.
            case 0: {
                isCustomRange = false;

                calendar.setTime(new Date(calendar.getTimeInMillis()));
                endDate = isoDateFormat.format(calendar.getTime());

                calendar.add(Calendar.DAY_OF_YEAR, -2);
                startDate = isoDateFormat.format(calendar.getTime());

                break;
            }
            // Last 30 Days: from 30 days before today through today.
            case 1: {
                isCustomRange = false;

                date = new Date(calendar.getTimeInMillis());

                calendar.setTime(date);
                endDate = isoDateFormat.format(date);

                calendar.add(Calendar.DAY_OF_YEAR, -30);
                startDate = isoDateFormat.format(calendar.getTime());
                break;
            }
            // MTD: from the first of this month through today.
            case 2: {
                isCustomRange = false;
                date = new Date(calendar.getTimeInMillis());
                endDate = isoDateFormat.format(date);

                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                startDate = isoDateFormat.format(calendar.getTime());
                break;
            }
            // YTD: from day 1 of this year through today.
            case 3: {
                isCustomRange = false;
                date = new Date(calendar.getTimeInMillis());
                endDate = isoDateFormat.format(date);

                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_YEAR, 1);

                startDate = isoDateFormat.format(calendar.getTime());
                break;
            }
            // Last Tax Year: from day 1 through the last day of the previous calendar year.
            // getActualMaximum gives 366 in a leap year, so the end is always that year's last
            // day.
            case 4: {
                isCustomRange = false;

                calendar.setTime(new Date(calendar.getTimeInMillis()));

                calendar.add(Calendar.YEAR, -1);
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                startDate = isoDateFormat.format(calendar.getTime());

                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
                endDate = isoDateFormat.format(calendar.getTime());
                break;
            }
            // Custom: shows the date fields and the apply button, then returns before the shared
            // hide-and-reload step below, so nothing loads until the apply button is pressed.
            case 5: {
                isCustomRange = true;
                date = new Date(calendar.getTimeInMillis());
                setFilterVisibility(View.VISIBLE);

                // The outgoing preset range is saved for the swipe-refresh fallback.
                savedStartDate = startDate;
                savedEndDate = endDate;

                calendar.set(Calendar.DAY_OF_MONTH, 1);
                date = new Date(calendar.getTimeInMillis());
                // The start defaults to the first and the end to the last day of this month, but the
                // fields show placeholders until a date is picked.
                startDate = isoDateFormat.format(date);
                startDateDisplay = usDateFormat.format(date);

                calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                date = new Date(calendar.getTimeInMillis());
                endDate = isoDateFormat.format(date);
                endDateDisplay = usDateFormat.format(date);

                // Non-focusable fields take a click instead of opening the keyboard, and the
                // listeners below turn that click into a date picker.
                binding.editText.setFocusable(false);
                binding.editText2.setFocusable(false);
                binding.editText2.setFocusable(false);
                binding.editText.setText("MM/DD/YYYY");
                binding.editText2.setText("MM/DD/YYYY");

                binding.editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDatePicker(true);
                    }
                });
                binding.editText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDatePicker(false);
                    }
                });
                return;
            }
        }

        // Reached by every index except 5, and hides the custom fields.
        setFilterVisibility(View.GONE);

        // Before the first visible load, a preset change only updates the dates.
        if (hasLoaded) {
            loadActivities();
        }
    }

    void setFilterVisibility(int visibility) {
        binding.editText.setVisibility(visibility);
        binding.editText2.setVisibility(visibility);
        binding.actionButton.setVisibility(visibility);
    }

    /**
     * DatePicker months are 0-based, hence month+1. The ISO string zero-pads the month and day.
     * Example: month index 2, day 5 gives "year-03-05" and the display "03-05-year".
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        if (pickingStartDate) {
            String startString = year + "-" + (month+1) + "-" + day;
            SimpleDateFormat formatter;
            startDateDisplay = (1+month) + "-" + day + "-" + year;
            Date selectedStartDate = null;
            String startMonth = ""+(month+1);
            String startDay = ""+day;
            if(month+1 < 10){
                startMonth = "0"+(month+1);
            }
            if(day < 10){
                startDay = "0"+day;
                startString = year + "-" + (month+1) + "-" + "0"+day;
            }
            // These padded parts replace the unpadded strings built above.
            startDateDisplay = startMonth + "-" + startDay + "-" + year;
            startString = year + "-" + startMonth + "-" + startDay;
            Timber.d(startDate);
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                selectedStartDate = formatter.parse(startString);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            // The start date is accepted only when an end date is set and it is not after it
            if (!endDate.equals("") && FormatUtils.isOnOrBefore(startString ,endDate)) {
                // The future check decides whether the new date is kept and shown.
                if(selectedStartDate.getTime() > System.currentTimeMillis()){
                    // A start of today parses to midnight, which is before the current time. Today
                    // therefore passes, and only later days are refused.
                    FormatUtils.showAlertDialog(getActivity(), "Message", "Start Date should be less than or equal to Current Date.");
                }else{
                    startDate = startString;
                    binding.editText.setText(startDateDisplay);
                }

            } else {
                // A start that is out of order and also in the future gets the future message. In
                // both cases startDate and the field keep their old values.
                if(selectedStartDate.getTime() > System.currentTimeMillis()){
                    FormatUtils.showAlertDialog(getActivity(), "Message", "Start Date should be less than or equal to Current Date.");
                }else{
                    FormatUtils.showAlertDialog(getActivity(), "Message", "Start Date should be less than or equal to End Date.");
                }
            }

        } else {
            // The end date has no checks: it is taken and shown as picked, even if it falls before
            // the start or after today.
            endDate = year + "-" + (month+1) + "-" + day;
            endDateDisplay = (1+month) + "-" + day + "-" + year;
            String endMonth = ""+(month+1);
            String endDay = ""+day;
            if(month+1 < 10){
                endMonth = "0"+(month+1);
            }
            if(day < 10){
                endDay = "0"+day;
                endDate = year + "-" + (month+1) + "-" + "0"+day;
            }
            endDateDisplay = endMonth + "-" + endDay + "-" + year;
            endDate = year + "-" + endMonth + "-" + endDay;
            Timber.d(endDate);
            binding.editText2.setText(endDateDisplay);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under this tag on the shared client when the fragment is
        // destroyed.
        ApiClient2.getInstance().cancelRequests("Get_Activity_Data");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first time the page becomes visible triggers a load. After that, hasLoaded lets
        // preset changes reload.
        if (isVisibleToUser && !hasLoaded) {
            loadActivities();
            hasLoaded = true;
        }
    }

    @Override
    public void refresh() {
    }

}
