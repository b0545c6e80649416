/*
 * Builds a filter panel that lets the user narrow an activity list by symbol, by activity type and
 * by a date preset, and hands the choice back to its host. onAttach binds the host as two callback
 * interfaces, onCreate reads the user name and symbol suggestions from the arguments, and
 * onCreateView inflates the layout, requests the activity types and wires the list, search box,
 * suggestions, spinner and buttons. The type list arrives through onSuccessWithKey with every
 * option selected, and the adapter is refilled whenever the user searches, selects all or clears
 * all. submitFilter gathers the selected labels and passes them with the symbol text and spinner
 * position to the host, then asks the host to hide the panel.
 */
package com.quanorix.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.quanorix.binding.OrderEntryBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.DatePickerFragment;
import com.quanorix.util.FragmentCallbacks;
import com.quanorix.util.JsonCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import com.quanorix.util.BaseContext;

/**
 * Acts as its own date listener, network callback and adapter listener, so the picker, the types
 * request and the list all report back into this one object; the fields below are the state they
 * share.
 */
public class ActivityFilterFragment extends Fragment implements DatePickerDialog.OnDateSetListener, JsonCallback, ActivityFilterAdapter.FilterListener {
    /**
     * Set in onCreateView; every helper that touches views needs it to be non-null.
     */
    private OrderEntryBinding binding;

    /**
     * The host, cast in onAttach; it receives the symbol, the selected labels and the date preset
     * index.
     */
    private FragmentCallbacks.StringListIntCallback filterListener;
    /**
     * The same host, cast to a second interface; it is asked to hide this fragment after a submit
     * or a close.
     */
    private FragmentCallbacks activityNavigator;

    ActivityFilterAdapter activityTypeAdapter;

    /**
     * Request dates use year-month-day and displayed dates use month-day-year; both formats use
     * the default locale.
     */
    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM-dd-yyyy");

    /**
     * Spinner position, 0 to 5 for the six presets; it stays 0 until the spinner reports a
     * selection, and it is the value passed to the host.
     */
    int datePresetIndex = 0;

    /**
     * Set by the spinner listener and the date picker in the request format; the display fields
     * hold the month-day-year text.
     */
    private String startDate;
    private String endDate;
    private String startDisplayDate;
    private String endDisplayDate;

    /**
     * Reused across submits: collectSelectedTypes clears and refills this one list, and the same
     * object is handed to the host each time.
     */
    private ArrayList<String> selectedActivityTypes;
    /**
     * Full set of type options from the server; the filtered lists given to the adapter hold these
     * same option objects, not copies.
     */
    ArrayList<ActivityFilterOption> activityTypes;
    ArrayList<String> symbolList = new ArrayList<>();
    ArrayAdapter<String> symbolSuggestionAdapter;

    /**
     * Read from the arguments and sent as the auth header value; it is null when the arguments
     * lack the key.
     */
    String userName = "";

    /**
     * Tells onDateSet which of the two date fields the last opened picker serves.
     */
    private boolean pickingStartDate;


    /**
     * Hides the keyboard and passes the symbol, the selected activity types and the
     * date preset index to the host.
     */
    private void submitFilter() {
        // The keyboard is hidden first, so it is down whether the call stops at the alert or goes
        // on to the hand-off.
        FormatUtils.hideKeyboard(getActivity());

        // Selection is read from the full activityTypes list, so types hidden by the search text
        // still count.
        collectSelectedTypes();

        // With nothing selected, the host is not called and the panel stays open.
        if(selectedActivityTypes.size() == 0) {
            FormatUtils.showAlertDialog(getActivity(), "Message", "Please select atleast one transaction to continue.");
            return;
        }

        // The symbol text is passed as typed and may be empty.
        filterListener.onResult(binding.symbolInput.getText().toString(), selectedActivityTypes, datePresetIndex);
        // Hiding comes after the hand-off, so the host has the result before it is asked to hide
        // the panel.
        activityNavigator.onFragmentHidden(this);
    }

    /**
     * Opens the picker with empty strings for its first two arguments and records which field it
     * serves; onDateSet runs only when the user confirms, and by then this flag is set.
     */
    private void showDatePicker(boolean isFirst) {
        DatePickerFragment newFragment = new DatePickerFragment("", "", isFirst);
        newFragment.setDateSetListener(this);
        newFragment.show(getChildFragmentManager(), "datePicker");
        pickingStartDate = isFirst;
    }

    /**
     * Fetch the list of activity types.
     */
    void fetchActivityTypes() {
        // The user name goes out as the auth header, and the key GET_FILTERS routes the reply to
        // onSuccessWithKey; the request is a GET with no body.
        Map<String, String> headers = new HashMap<>();
        headers.put("idp-auth-token", userName);

        ApiClient2.getInstance().postRequest(BaseContext.serverUrl() + "wsengine/activity/types", Request.Method.GET, null, headers, this, "GET_FILTERS");
    }


    /**
     * Collect the selected transaction types from the list of activity types
     */
    void collectSelectedTypes() {
        // Clearing first keeps labels from an earlier submit from piling up; the order follows
        // activityTypes.
        selectedActivityTypes.clear();
        for(int i=0; i<activityTypes.size(); i++) {
            ActivityFilterOption item = activityTypes.get(i);
            if(item.isSelected()) {
                selectedActivityTypes.add(item.getLabel());
            }
        }
    }

    /**
     * Wires the symbol box for suggestions and wires Enter, Done and Next on both text boxes to
     * submit; with no symbols it returns before any of that, so those key actions are not wired
     * here either.
     */
    void setupSymbolSuggestions() {
        if(symbolList == null || symbolList.size() == 0) {
            return;
        }

        List<String> mDistinctSymbolList = new ArrayList<>();
        // Duplicates are dropped with streams, which exist only from API level N; below that the
        // adapter gets the empty list and the box shows no suggestions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDistinctSymbolList = symbolList.stream().distinct().collect(Collectors.toList());
        }

        symbolSuggestionAdapter = new ArrayAdapter<>(
                getActivity(),
                R.layout.item_textview_autosearch,
                mDistinctSymbolList
        );
        // Suggestions appear after a single typed character.
        binding.symbolInput.setThreshold(1);
        binding.symbolInput.setAdapter(symbolSuggestionAdapter);
        binding.symbolInput.setTextColor(getResources().getColor(R.color.edit_bg));

        binding.symbolInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion only hides the keyboard; it does not submit.
                InputMethodManager ipm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                ipm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        });

        binding.symbolInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key or an IME Done or Next action counts as a submit.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)) {
                    // Hide the keyboard when the Done or Next button is pressed
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    // Trigger the filter function
                    submitFilter();
                }
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs after the submit.
                return false;
            }
        });

        binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same rule for the type search box; Enter there submits the whole filter, not
                // just the search.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)) {
                    // Hide the keyboard when the Done or Next button is pressed
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    // Trigger the filter function
                    submitFilter();
                }
                return false;
            }
        });
    }

    /**
     * Three buttons change the type selection, one submits, and the icon closes the panel without
     * submitting.
     */
    void setupClickListeners() {
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every type selected and shows the full list.
                setAllTypesSelected(true, activityTypes);
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every selection; a submit right after this stops at the alert.
                setAllTypesSelected(false, activityTypes);
            }
        });

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing nameInput also fires the search watcher with an empty string, which
                // matches every label, before all types are selected again.
                binding.symbolInput.setText("");
                binding.nameInput.setText("");

                setAllTypesSelected(true, activityTypes);
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSuccessWithKey enables this button once the types have arrived.
                submitFilter();
            }
        });

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormatUtils.hideKeyboard(getActivity());
                // Closes without calling filterListener.
                activityNavigator.onFragmentHidden(ActivityFilterFragment.this);
            }
        });
    }

    /**
     * Listen to the change in text of search input
     */
    void setupSearchWatcher() {
        // Each edit narrows the visible types to those whose label contains the new text.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                filterActivityTypes(editable.toString());
            }
        });
    }

    /**
     * Implement the recycler view list
     */
    void setupRecyclerView() {
        // Creates the list that onSuccessWithKey later fills; each new view gets a new empty list,
        // which is why onCreateView fetches the types again.
        activityTypes = new ArrayList<>();

        activityTypeAdapter = new ActivityFilterAdapter(activityTypes);

        RecyclerView.LayoutManager LayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        LayoutManager.setItemPrefetchEnabled(true);

        // At most two spare row views of type 0 are kept for reuse.
        binding.symbolList.getRecycledViewPool().setMaxRecycledViews(0, 2);
        binding.symbolList.setLayoutManager(LayoutManager);
        binding.symbolList.setAdapter(activityTypeAdapter);

        activityTypeAdapter.setListener(this);
    }

    /**
     * Replies in this class come through onSuccessWithKey, so this does nothing.
     */
    @Override
    public void onSuccess(JSONObject obj) { }

    @Override
    public void onSuccessWithKey(JSONObject obj, String key) {
        // this is called on completing activity types API
        if (key.equals("GET_FILTERS")) {
            try {
                // Only a success status, in any letter case, is acted on; any other status leaves
                // the list as it was.
                if (obj.getString("status").equalsIgnoreCase("success")) {
                    // The fragment may be detached by the time the reply arrives; in that case the
                    // reply is dropped.
                    if (getContext() == null) {
                        return;
                    }

                    // Submitting is enabled only now that there are types to select.
                    binding.clearButton.setEnabled(true);

                    List<ActivityFilterOption> filterList = new ArrayList<>();

                    // Each array entry is a plain label string and starts selected, so a submit
                    // without changes sends every type.
                    JSONArray array = obj.getJSONArray("activityTypes");
                    for(int i=0; i< array.length(); i++) {
                        ActivityFilterOption temp = new ActivityFilterOption();
                        temp.setLabel(array.getString(i));
                        temp.setSelected(true);
                        filterList.add(temp);
                    }

                    // activityTypes is refilled in place, keeping the same list object that was
                    // passed to the adapter's constructor.
                    if(activityTypes.size() > 0) {
                        activityTypes.clear();
                    }

                    activityTypes.addAll(filterList);
                    // The adapter gets a separate list that holds the same option objects.
                    activityTypeAdapter.replaceFilters(filterList);
                }
            } catch (JSONException e) {
                // A malformed reply is only logged; the list keeps its earlier contents.
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed types request is ignored and leaves the list unchanged.
     */
    @Override
    public void onFailure(String err) {
    }


    /**
     * Sets the flag on each option in dataSet and then shows dataSet in full; callers pass
     * activityTypes, so all types change and any narrowing from the search text is dropped from
     * the list view.
     */
    void setAllTypesSelected(boolean flag, List<ActivityFilterOption> dataSet) {
        for(int i=0; i<dataSet.size(); i++) {
            ActivityFilterOption temp = dataSet.get(i);
            temp.setSelected(flag);
        }
        activityTypeAdapter.replaceFilters(dataSet);
    }

    /**
     * Replaces the suggestion source and rewires the symbol box; a non-empty list touches binding,
     * so this is for use after onCreateView.
     */
    public void setSymbolList(ArrayList<String> list) {
        symbolList = list;
        setupSymbolSuggestions();
    }


    // Filter the activity type list based on search input
    public void filterActivityTypes(String searchString) {
        // Case-insensitive substring match: the search bu keeps a label BUY, and an empty search
        // string keeps every label.
        ArrayList<ActivityFilterOption> filteredList = new ArrayList<ActivityFilterOption>();
        for(ActivityFilterOption activityType: activityTypes) {
            if (activityType.getLabel().toLowerCase().contains(searchString.toLowerCase())) {
                filteredList.add(activityType);
            }
        }

        activityTypeAdapter.replaceFilters(filteredList);
    }

    /**
     * The host context must implement both callback interfaces, or these casts throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        filterListener = (FragmentCallbacks.StringListIntCallback) context;
        activityNavigator = (FragmentCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // user_name and symbol_list may be absent and then come back null;
            // setupSymbolSuggestions treats a null symbol list as no symbols.
            userName = arguments.getString("user_name");

            symbolList = arguments.getStringArrayList("symbol_list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("======onCreateView=====");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_filter, container, false);

        // Created for each view so collectSelectedTypes always has a list to fill.
        selectedActivityTypes = new ArrayList<>();

        // The reply handler needs activityTypes and its adapter, which setupRecyclerView creates
        // just below.
        fetchActivityTypes();

        setupRecyclerView();
        setupSearchWatcher();
        setupSymbolSuggestions();

        // ------- dropdown ----------
        String[] items = new String[]{"Last 2 Days", "Last 30 Days", "MTD", "YTD", "Last Tax Year", "Custom"};
        // Spinner positions index this array, from 0 for Last 2 Days to 5 for Custom; the switch
        // below relies on this order.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, items);
        binding.typeSpinner.setAdapter(spinnerAdapter);
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is stored before any date work, so a submit reports the latest
                // preset.
                datePresetIndex = position;

                // One calendar set to the current time serves both the custom block and the
                // switch.
                Calendar calendar = Calendar.getInstance();

                // if custom date range selected, display and enable date-pickers
                if(position == 5) {
                    datePresetIndex = position;

                    Date current = new Date(calendar.getTimeInMillis());

                    // Custom shows the two date fields, one for the start date and one for the end
                    // date.
                    binding.quantityInput.setVisibility(View.VISIBLE);
                    binding.priceInput.setVisibility(View.VISIBLE);

                    // set default start date
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    // The default custom range starts on the first day of the current month.
                    current = new Date(calendar.getTimeInMillis());
                    startDate = apiDateFormat.format(current);
                    startDisplayDate = displayDateFormat.format(current);

                    // set default end date
                    calendar = Calendar.getInstance();
                    // It ends on the month's last day, getActualMaximum giving 28 to 31 depending
                    // on the month.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                    Date last = new Date(calendar.getTimeInMillis());
                    endDate = apiDateFormat.format(last);
                    endDisplayDate = displayDateFormat.format(last);

                    // Not focusable, so a tap opens the picker instead of the keyboard.
                    binding.quantityInput.setFocusable(false);
                    binding.priceInput.setFocusable(false);

                    // setup dates on the two UI components
                    binding.quantityInput.setText("MM/DD/YYYY");
                    // Both fields show a placeholder, not the default range, until a date is
                    // picked.
                    binding.priceInput.setText("MM/DD/YYYY");

                    // attach date picker logic
                    binding.quantityInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDatePicker(true);
                        }
                    });

                    binding.priceInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDatePicker(false);
                        }
                    });

                } else {
                    // Any other preset hides the date fields; its dates come from the switch
                    // below.
                    binding.priceInput.setVisibility(View.GONE);
                    binding.quantityInput.setVisibility(View.GONE);
                }

                // based on the label in the spinner, set the correct dates
                switch (position) {
                    // Position 5 falls to default, which keeps the dates set in the custom block.
                    default:
                        break;

                    case 0: // Last 2 Day
                    {
                        Date current = new Date(calendar.getTimeInMillis());
                        calendar.setTime(current);
                        // The end is now and the start is two days earlier; for example, day of
                        // year 40 gives a start on day 38.
                        endDate = apiDateFormat.format(calendar.getTime());

                        calendar.add(Calendar.DAY_OF_YEAR, -2);
                        startDate = apiDateFormat.format(calendar.getTime());
                    }
                    break;

                    case 1: // Last 30 Days
                        {
                            Date current = new Date(Calendar.getInstance().getTimeInMillis());
                            calendar.setTime(current);
                            endDate = apiDateFormat.format(current);

                            // Going 30 days back crosses month and year bounds through Calendar
                            // arithmetic.
                            calendar.add(Calendar.DAY_OF_YEAR, -30);
                            startDate = apiDateFormat.format(calendar.getTime());
                        }
                        break;

                    case 2: // MTD
                        {
                            Date current = new Date(calendar.getTimeInMillis());
                            endDate = apiDateFormat.format(current);

                            calendar.setTime(current);
                            // Month to date: the start is day 1 of the current month and the end
                            // is now.
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            startDate = apiDateFormat.format(calendar.getTime());

                        }
                        break;

                    case 3: // YTD
                    {
                        Date current = new Date(calendar.getTimeInMillis());
                        endDate = apiDateFormat.format(current);

                        calendar.setTime(current);
                        // Year to date: the start is day 1 of the current year.
                        calendar.set(Calendar.DAY_OF_YEAR, 1);
                        startDate = apiDateFormat.format(calendar.getTime());

                    }
                    break;

                    case 4: // Last Tax Year
                        {
                            Date current = new Date(calendar.getTimeInMillis());
                            calendar.setTime(current);
                            // Previous calendar year: step back one year, take its first day as
                            // the start, then its last day, 365 or 366 from getActualMaximum, as
                            // the end; in year N the range runs over all of year N−1.
                            calendar.add(Calendar.YEAR, -1);
                            calendar.set(Calendar.DAY_OF_YEAR, 1);
                            startDate = apiDateFormat.format(calendar.getTime());

                            calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
                            endDate = apiDateFormat.format(calendar.getTime());
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        setupClickListeners();

        return binding.getRoot();
    }


    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is zero-based, so 1 is added; for month 2 and day 5 the display text
        // is 03-05 followed by the year.
        if(pickingStartDate) {
            startDate = year + "-" + (month+1) + "-" + (day);
            startDisplayDate = (month+1) + "-" + (day) + "-" + year;

            String monthString = (month+1) + "";
            String dayString = "" + day;

            // Values under 10 get a leading zero in the display text, which keeps a fixed
            // month-day-year shape.
            if((month+1) < 10) {
                monthString = "0" + (month+1);
            }

            if(day < 10) {
                startDate = year + "-" + (month+1) + "-0" + (day);
                dayString = "0" + day;
            }

            startDisplayDate = monthString + "-" + dayString + "-" + year;

            Timber.d(startDate);

            // The chosen start date is shown in the first date field.
            binding.quantityInput.setText(startDisplayDate);
        } else {
            // The same steps build the end date, which is shown in the second date field.
            endDate = year + "-" + (month+1) + "-" + (day);
            endDisplayDate = (month+1) + "-" + (day) + "-" + year;

            String monthString = (month+1) + "";
            String dayString = "" + day;

            if((month+1) < 10) {
                monthString = "0" + (month+1);
            }

            if(day < 10) {
                endDate = year + "-" + (month+1) + "-0" + (day);
                dayString = "0" + day;
            }

            endDisplayDate = monthString + "-" + dayString + "-" + year;

            Timber.d(endDate);

            binding.priceInput.setText(endDisplayDate);
        }
    }

}
