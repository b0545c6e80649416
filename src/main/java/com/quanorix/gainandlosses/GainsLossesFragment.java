/*
 * Shows a user's unrealized or realized gains and losses for one account as a list, with a total
 * value and a return summary. A status spinner picks Unrealized or Realized. For Realized, a
 * period spinner picks a preset range, or a custom range that is typed through date pickers and
 * sent with the Apply button. Each load goes through GainLossPresenter, which calls back clear,
 * addEntries or showError. Those callbacks lock and unlock the spinners and filter button, and
 * close the progress dialog. The range in use is kept both as yyyy-MM-dd request dates and as
 * MM-dd-yyyy field text, and the two are converted back and forth.
 */
package com.quanorix.gainandlosses;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.OrderListBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.KeyValuePair;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.DatePickerFragment;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * Acts as the list view for the presenter, as the row-click listener for the adapter and as the
 * date-set listener for the date picker dialogs it opens.
 */
public class GainsLossesFragment extends Fragment implements GainLossListView, GainsAndLossesAdapter.OnRowClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Created in onCreateView with this fragment as its view, so every load result comes back
     * through the GainLossListView methods below.
     */
    private GainLossPresenter presenter;

    /**
     * Replaced by a new adapter on each addEntries call, so it is null until the first result
     * arrives; refreshAdapter checks for that.
     */
    private GainsAndLossesAdapter adapter;

    /**
     * Recreated by clear and applyFilter on each load; addEntries and showError dismiss it if it
     * is still showing.
     */
    private ProgressDialog progressDialog;

    private OrderListBinding binding;

    /**
     * Backing list for the adapter. refreshAdapter empties it before a load and addEntries swaps
     * in a new list holding the latest data.
     */
    private ArrayList<GainLossEntry> items;


    private String userName;
    private String account;
    /**
     * key holds the start label and value holds the end label of the chosen period; the period
     * spinner binds it to the layout after each choice.
     */
    private KeyValuePair dateRange;

    private String yesterday;
    private String firstOfMonth;

    /**
     * Range in yyyy-MM-dd that is passed to the detail screen. Only a preset period choice or the
     * Apply button sets it.
     */
    private String  startDate, endDate;
    /**
     * True only while the period spinner is on Custom; loadGainsLosses reads it to choose between
     * the custom fields and the preset dates.
     */
    private boolean customRange = false;
    private boolean rangeChanged;
    /**
     * Request dates in yyyy-MM-dd. They are null while Unrealized is shown. onDateSet moves
     * apiEndDate to a picked end date.
     */
    private String apiStartDate;
    private String apiEndDate;
    /**
     * Set on the first visible call of setUserVisibleHint. The status spinner skips its Unrealized
     * load until then, so the first load happens only once.
     */
    private boolean hasBeenVisible;
    private String filterText = "";
    /**
     * 0 means Unrealized and 1 means Realized. The adapter and both summary methods read it to
     * choose which record fields to use.
     */
    private int viewType = 0;
    /**
     * Either "un_realized" or "realized". It is sent with selectedNames when the filter button
     * asks the host for the filter screen.
     */
    private String selectedState = "un_realized";
    private FragmentCallbacks host;
    private ArrayList<String> selectedNames;
    /**
     * Holds the last sum computed by showTotalGainLoss.
     */
    private double total;

    /**
     * Empties the shown list before a new load. The adapter is told only if one exists yet.
     */
    private void refreshAdapter() {

        items.clear();
        if (adapter != null)
            adapter.setItems(items, viewType);
    }

    /**
     * Fills the period spinner and attaches its listener. Choosing a preset loads that range at
     * once; choosing Custom only shows the date fields and waits for Apply.
     */
    private void setupPeriodSpinner() {
        String[] dateCriteria = new String[]{"Current Month", "Past Month", "Year to Date", "Last Tax Year", "Custom"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_textview_spinner, dateCriteria);

        binding.spinner3.setAdapter(adapter);

        binding.spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {

                String startDateString;
                String endDateString;
                String displayStart;
                String displayEnd;

                // df gives the request format and sdf gives the MM/dd/yyyy label format. The
                // Custom case uses df for both.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

                // Takes the first day of the current month before c is reused; only the Custom
                // case reads the result, as firstOfMonth.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DATE, 1);
                Date monthStart = new Date(c.getTimeInMillis());
                SimpleDateFormat dformat = new SimpleDateFormat ("yyyy-MM-dd");

                c.setTime(monthStart);
                String monthStartString = dformat.format(c.getTime());

                // from here on c starts at yesterday's date and each case moves it from there
                c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -1);
                String yesterdayString = dformat.format(c.getTime());

                // Clears the list for every choice, Custom included, so old rows never show under
                // a new range.
                refreshAdapter();

                switch (pos) {
                    case 0: {
                        customRange = false;
                        /**
                         * Current Month
                         */
                        setDateFieldsVisibility(View.GONE);
                        binding.keyValueText.setVisibility(View.VISIBLE);


                        // Moves c to the last day of yesterday's month for the end, then to day 1
                        // of that month for the start.
                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date toMonthEnd = new Date(c.getTimeInMillis());
                        endDateString = df.format(toMonthEnd);
                        displayEnd = sdf.format(toMonthEnd);

                        c.set(Calendar.DATE, 1);
                        monthStart = new Date(c.getTimeInMillis());
                        displayStart = sdf.format(monthStart);
                        startDateString = df.format(monthStart);
                        break;
                    }
                    case 1: {
                        customRange = false;
                        /**
                         * Past Month
                         */
                        setDateFieldsVisibility(View.GONE);
                        binding.keyValueText.setVisibility(View.VISIBLE);


                        // Goes back one month from yesterday, then takes day 1 and the last day of
                        // that month. Calendar.add rolls over years, so a January yesterday gives
                        // December of the year before.
                        c.add(Calendar.MONTH, -1);
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        Date iniDate = new Date(c.getTimeInMillis());
                        startDateString = df.format(iniDate);
                        displayStart = sdf.format(iniDate);

                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date monthEnd = new Date(c.getTimeInMillis());
                        endDateString = df.format(monthEnd);
                        displayEnd = sdf.format(monthEnd);
                        break;
                    }
                    case 2: {
                        customRange = false;
                        /**
                         * Year to Date
                         */
                        setDateFieldsVisibility(View.GONE);
                        binding.keyValueText.setVisibility(View.VISIBLE);


                        Date today = new Date(System.currentTimeMillis());
                        // The request's end is yesterday's date held in c. The start is January 1
                        // of that same year.
                        endDateString = df.format(c.getTime());
                        displayEnd = sdf.format(today);

                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(Calendar.MONTH, 0);
                        Date thisYearBegin = new Date(c.getTimeInMillis());
                        startDateString = df.format(thisYearBegin);
                        displayStart = sdf.format(thisYearBegin);
                        break;
                    }
                    case 3: {
                        customRange = false;
                        /**
                         * Last Tax Year
                         */
                        setDateFieldsVisibility(View.GONE);
                        binding.keyValueText.setVisibility(View.VISIBLE);


                        // Takes the calendar year before yesterday's year, from January 1 to
                        // December 31. getActualMaximum runs after the month is set to 11, so the
                        // last day is 31.
                        c.add(Calendar.YEAR, -1);
                        c.set(Calendar.MONTH, 0);
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        Date taxYearBegin = new Date(c.getTimeInMillis());
                        startDateString = df.format(taxYearBegin);
                        displayStart = sdf.format(taxYearBegin);

                        c.set(Calendar.MONTH, 11);
                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date taxYearEnd = new Date(c.getTimeInMillis());
                        endDateString = df.format(taxYearEnd);
                        displayEnd = sdf.format(taxYearEnd);
                        break;
                    }
                    case 4: {
                        /**
                         * Custom Range
                         */
                        customRange = true;
                        // For Custom, the preset range runs from yesterday to the end of the
                        // current month, in yyyy-MM-dd for both the request and the label.
                        // customStart and customEnd are reassigned in MM-dd-yyyy after the
                        // switch.
                        Date iniDate = new Date(c.getTimeInMillis());
                        // Hides the range label and the totals until Apply loads a custom range.
                        binding.keyValueText.setVisibility(View.GONE);
                        binding.txtviewTotalRealizedValue.setVisibility(View.INVISIBLE);
                        binding.LLDesclaimers.setVisibility(View.INVISIBLE);
                        setDateFieldsVisibility(View.VISIBLE);

                        yesterday = yesterdayString;
                        firstOfMonth = monthStartString;

                        c.set(Calendar.DAY_OF_MONTH, 1);
                        startDateString = df.format(iniDate);
                        displayStart = df.format(iniDate);
                        customStart = df.format(iniDate);

                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date monthEnd = new Date(cal.getTimeInMillis());
                        endDateString = df.format(monthEnd);
                        displayEnd = df.format(monthEnd);
                        customEnd = df.format(monthEnd);

                        // The fields can't be typed in; clicks open the picker instead, and the
                        // placeholder text marks an empty field for showDatePicker and Apply.
                        binding.editText2.setFocusable(false);
                        binding.editText3.setFocusable(false);

                        binding.editText3.setFocusable(false);
                        binding.editText2.setText("MM/DD/YYYY");
                        binding.editText3.setText("MM/DD/YYYY");

                        binding.editText2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Choose "From Date"
                                showDatePicker(true);
                            }
                        });
                        binding.editText3.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                // Choose "To date"
                                showDatePicker(false);
                            }

                        });
                        break;
                    }
                    default: {
                        // The spinner has five entries, so only positions 0 to 4 can arrive here.
                        throw new IllegalStateException("Unexpected value: " + pos);
                    }

                }


                // This runs for every case, Custom included. apiStartDate and apiEndDate hold the
                // preset range in yyyy-MM-dd; customStart and customEnd hold it in MM-dd-yyyy, the
                // form onDateSet writes, until a date is picked.
                apiStartDate = startDateString;
                // substring(5) of "yyyy-MM-dd" gives "MM-dd", and the year is appended after it,
                // giving "MM-dd-yyyy". This is the split order that loadGainsLosses and Apply
                // expect.
                customStart = startDateString.substring(5) + "-" + startDateString.substring(0, 4);
                apiEndDate = endDateString;
                customEnd = endDateString.substring(5) + "-" + endDateString.substring(0, 4);

                /**
                 * Reset Filter
                 */
                if (pos != 4) {
                    // Only preset choices reset the filter and load at once. Custom keeps the
                    // filter text and waits for the Apply button.
                    filterText = "";
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.txtviewTotalRealizedValue.setVisibility(View.INVISIBLE);
                    binding.LLDesclaimers.setVisibility(View.INVISIBLE);
                    presenter.loadGainLosses(userName, account, startDateString, endDateString, filterText, false, false);

                    // A preset choice also becomes the range passed to the detail screen.
                    startDate = startDateString;
                    endDate = endDateString;


                }

                rangeChanged = false;


                // Empty strings are used when a label is null, so the bound layout always gets
                // text.
                dateRange.key = displayStart != null ? displayStart : "";
                dateRange.value = displayEnd != null ? displayEnd : "";

                binding.setOrderStatusItem(dateRange);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }

    /**
     * Fills the status spinner. Unrealized loads with no dates. Realized shows the period row and
     * rebuilds the period spinner, and that spinner's listener does the loading.
     */
    private void setupStatusSpinner() {
        String[] statusCriteria = new String[]{"Unrealized", "Realized"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_textview_spinner, statusCriteria);

        binding.spinner2.setAdapter(adapter);


        binding.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {

                if (pos ==0) {

                    // Before the first visible call, selecting Unrealized does nothing, since
                    // setUserVisibleHint makes that first load itself.
                    if (hasBeenVisible) {

                        filterText = "";
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.txtviewTotalRealizedValue.setVisibility(View.INVISIBLE);
                        binding.LLDesclaimers.setVisibility(View.INVISIBLE);
                        // Unrealized loads pass null dates and true as the sixth argument; every
                        // Realized load in this class passes false there.
                        presenter.loadGainLosses(userName, account, null, null, filterText, true, false);


                        viewType = 0;
                        binding.securityRealizedLayout.setVisibility(View.GONE);
                        binding.securityUnrealizedLayout.setVisibility(View.VISIBLE);
                        binding.txtviewTotalRealized.setText("Total Unrealized");
                        binding.dateRangeLy.setVisibility(View.GONE);
                        // The dates are cleared so that loadGainsLosses, run on refresh or filter,
                        // keeps sending null for Unrealized.
                        apiStartDate = null;
                        apiEndDate = null;
                        binding.mktPriceTxtview.setText(getResources().getString(R.string.cost_basis));

                        selectedState = "un_realized";
                    } else {
                        return;
                    }
                } else {
                    viewType = 1;
                    binding.securityUnrealizedLayout.setVisibility(View.INVISIBLE);
                    binding.securityRealizedLayout.setVisibility(View.VISIBLE);
                    binding.txtviewTotalRealized.setText("Total Realized");
                    binding.dateRangeLy.setVisibility(View.VISIBLE);
                    // A fresh period adapter and listener are made on every switch to Realized.
                    setupPeriodSpinner();

                    /**
                     * Auto select standard range to apply filter
                     */
                    binding.spinner3.setSelection(0, false);
                    // The column header shows a different cost string in each mode.
                    binding.mktPriceTxtview.setText(getResources().getString(R.string.cost_basis1));
                    selectedState = "realized";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });

    }

    /**
     * Adds up the first record of each entry: market value when Unrealized, proceeds when
     * Realized. Shows the sum with any plus sign removed, or "$0.00" for an empty list. Returns
     * without touching views once the fragment is detached.
     */
    private void showTotalGainLoss(ArrayList<GainLossEntry> data) {

        double gainLoss_total = 0;

        if (viewType == 0) {
            for (int i = 0; i < data.size(); i++) {
                double m_val = data.get(i).getRecords().get(0).getMarketValue();
                gainLoss_total = gainLoss_total + m_val;
            }

            total = gainLoss_total;

                final Context context = getContext();
                if (context == null) {
                    return;
                }
                if(data.size() > 0) {
                    binding.txtviewTotalRealizedValue.setText(FormatUtils.formatSignedCurrencyTwo(gainLoss_total).replace("+",""));

                    // A negative total is found by a minus sign in its decimal string. A total of
                    // -0.0 also contains one.
                    if(String.valueOf(gainLoss_total).contains("-")){
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.red));
                    } else {
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.green));
                    }

                    // The theme check runs after the sign check, so the color left on the view
                    // follows the theme.
                    if (!FormatUtils.isDarkTheme(getActivity())) {
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.black));
                    } else {
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                } else {
                    binding.txtviewTotalRealizedValue.setText("$0.00");
                }


        } else {
            for (int i = 0; i < data.size(); i++) {
                double m_val = data.get(i).getRecords().get(0).getProceeds();
                gainLoss_total = gainLoss_total + m_val;
            }
            total = gainLoss_total;

                final Context context = getContext();
                if (context == null) {
                    return;
                }
                if(data.size() > 0) {
                    binding.txtviewTotalRealizedValue.setText(FormatUtils.formatSignedCurrencyTwo(gainLoss_total).replace("+",""));

                    if(String.valueOf(gainLoss_total).contains("-")){
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.red));
                    } else {
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.green));
                    }

                    if (!FormatUtils.isDarkTheme(getActivity())) {
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.black));
                    } else {
                        binding.txtviewTotalRealizedValue.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                } else {
                    binding.txtviewTotalRealizedValue.setText("$0.00");
                }


        }
    }

    /**
     * Shows the summed gain or loss and its percent of the summed cost, both without signs. The
     * sign is shown instead by color and by an up or down trend icon.
     */
    private void showReturnSummary(ArrayList<GainLossEntry> data){

        double value = 0;
        double gainLoss_total = 0;

        for (int i = 0; i < data.size(); i++) {
            // Each entry's first record gives the gain or loss string. "N/A" counts as 0, and any
            // other text must parse as a double.
            double m_val = !data.get(i).getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A") ? Double.parseDouble(data.get(i).getRecords().get(0).getGainLossValue()): 0.00;
            gainLoss_total = gainLoss_total + m_val;
        }

        double costBasis_total = 0;

        if (viewType == 0) {
            for (int i = 0; i < data.size(); i++) {
                // with more than one entry, each entry's first record is left out of the sum
                if (data.size() > 1) {
                    for (int j = 1; j < data.get(i).getRecords().size(); j++) {
                        try {
                            double c_val = Double.parseDouble(data.get(i).getRecords().get(j).getCostBasis());
                            costBasis_total = costBasis_total + c_val;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A single entry sums its lots too, leaving out the first record, which sums
                    // them already. Unparseable cost values are logged and skipped.
                    for (int j = 1; j < data.get(0).getRecords().size(); j++) {
                        try {
                            double c_val = Double.parseDouble(data.get(0).getRecords().get(j).getCostBasis());
                            costBasis_total = costBasis_total + c_val;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } else {

           // Realized cost depends on the entry count. With one or two entries, the first record
           // of each is summed. With three or more, records from index 1 onward are summed, each
           // inside its own try. For example, with two entries whose first records cost 100 and
           // 50, the cost is 150.
           for (int i = 0; i < data.size(); i++) {
               if (data.size() > 1) {
                   if(data.size() > 2){
                       for (int j = 1; j < data.get(i).getRecords().size(); j++) {
                           try {
                               double c_val = Double.parseDouble(data.get(i).getRecords().get(j).getCostAmount());
                               costBasis_total = costBasis_total + c_val;
                           } catch(Exception e) {
                               e.printStackTrace();
                           }
                       }
                   } else {
                       double c_val = Double.parseDouble(data.get(i).getRecords().get(0).getCostAmount());
                       costBasis_total = costBasis_total + c_val;
                   }

               } else {
                   double c_val = Double.parseDouble(data.get(i).getRecords().get(0).getCostAmount());
                   costBasis_total = costBasis_total + c_val;
               }

           }
        }

        // This is double division; a zero cost gives a return figure of 0.
        // Example: a gain of 50 over a cost of 200 gives 0.25, passed on as 25.
        value = costBasis_total != 0 ? gainLoss_total/costBasis_total : 0;




        // The views are only touched while attached; the context check guards the resource lookups
        // below.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if(data.size() > 0) {
            // Both minus signs are removed from the text, so a loss of 50 on a cost of 200 shows
            // the amount and a percent of 25 and relies on red and the down icon for the sign.
            binding.txtviewTotalRealizedChgPercent.setText(FormatUtils.formatSignedCurrencyTwo(gainLoss_total).replace("+","").replace("-","") + " " +
                    "(" + FormatUtils.formatPercentValue(value * 100).replace("-", "") + ")");

            if(String.valueOf(gainLoss_total).contains("-")){
                binding.txtviewTotalRealizedChgPercent.setTextColor(getContext().getResources().getColor(R.color.red));
                binding.imageView15.setVisibility(View.VISIBLE);
                binding.imageView15.setImageDrawable(binding.imageView15.getContext().getResources().getDrawable(R.drawable.trend_down));
            } else {
                binding.txtviewTotalRealizedChgPercent.setTextColor(getContext().getResources().getColor(R.color.green));
                binding.imageView15.setVisibility(View.VISIBLE);
                binding.imageView15.setImageDrawable(binding.imageView15.getContext().getResources().getDrawable(R.drawable.trend_up));
            }

            // A zero total hides the trend icon and uses the edit_bg color instead of red or
            // green.
            if(gainLoss_total == 0.00){
                binding.imageView15.setVisibility(View.GONE);
                binding.txtviewTotalRealizedChgPercent.setTextColor(binding.txtviewTotalRealizedChgPercent.getContext()
                        .getResources().getColor(R.color.edit_bg));
            }

        } else {
            binding.txtviewTotalRealizedChgPercent.setText("$0.00");
            binding.imageView15.setVisibility(View.GONE);
        }


    }


    /**
     * Opens the date picker for the From field when startDateFlag is true and for the To field
     * otherwise. Both current field values go along, with blanks for placeholders. isFromDate
     * records which field onDateSet should fill.
     */
    private void showDatePicker(boolean startDateFlag) {
        String from = binding.editText2.getText().toString();
        String to = binding.editText3.getText().toString();
        String from_date = "", to_date = "";

        if (!from.equals("MM/DD/YYYY")) {
            from_date = from;
        }
        if (!to.equals("MM/DD/YYYY")) {
            to_date = to;
        }
        DatePickerFragment datePickerFragment = new DatePickerFragment(from_date, to_date, startDateFlag);
        datePickerFragment.setDateSetListener(this);
        Calendar todayCal = Calendar.getInstance();
        // This sets the day to its own value, so the calendar stays at the current moment.
        todayCal.set(Calendar.DAY_OF_MONTH, todayCal.get(Calendar.DAY_OF_MONTH));
        datePickerFragment.setCalendar(todayCal);
        datePickerFragment.show(getChildFragmentManager(), "datePicker");
        isFromDate = startDateFlag;

    }

    /**
     * Reloads with the current status, range and filterText, after locking both spinners and
     * clearing the list. Swipe refresh and applyFilter call it.
     */
    void loadGainsLosses() {
        binding.spinner2.setEnabled(false);
        binding.spinner3.setEnabled(false);

        binding.recyclerView.setVisibility(View.GONE);
        binding.txtviewTotalRealizedValue.setVisibility(View.INVISIBLE);
        binding.LLDesclaimers.setVisibility(View.INVISIBLE);
        refreshAdapter();
        if(binding.spinner2.getSelectedItemPosition() == 0){
            presenter.loadGainLosses(userName, account, apiStartDate, apiEndDate, filterText, true, false);
        } else {
            // A custom range is rebuilt from the MM-dd-yyyy field strings. Parts [2], [0] and [1]
            // are joined as yyyy-MM-dd. The preset ranges are already stored in that form in
            // apiStartDate and apiEndDate.
            if (customRange) {
                String startMonth = customStart.split("-")[0];
                String startDay = customStart.split("-")[1];
                String startYear = customStart.split("-")[2];

                String startRangeDate = startYear + "-" + startMonth + "-" + startDay;

                String endMonth = customEnd.split("-")[0];
                String endDay = customEnd.split("-")[1];
                String endYear = customEnd.split("-")[2];

                String endRangeDate = endYear + "-" + endMonth + "-" + endDay;

                presenter.loadGainLosses(userName, account, startRangeDate, endRangeDate,  filterText, false, false);
            } else {
                presenter.loadGainLosses(userName, account, apiStartDate, apiEndDate, filterText, false, false);
            }

        }
    }

    @Override
    public void clear() {
        // Called by the presenter before a request. It shows the refresh spinner and a progress
        // dialog, and locks the controls until addEntries or showError unlocks them.
        binding.swipeRefresh.setRefreshing(true);
        binding.spinner2.setEnabled(false);
        binding.spinner3.setEnabled(false);
        binding.filterIv.setEnabled(false);
        progressDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
    }

    @Override
    public void addEntry(GainLossEntry openOrder) {


    }

    /**
     * Opens the detail screen for a tapped row, passing the entry, the mode, the account and the
     * last applied range. startDate and endDate stay null until a Realized range has been applied.
     */
    @Override
    public void onRowClick(GainLossEntry entry, boolean isParentRow, int viewType) {
        Intent detailIntent = new Intent(getContext(), NewGLPageDetailsActivity.class);
        detailIntent.putExtra("isparent_row", isParentRow);
        detailIntent.putExtra("Gains&Losses", entry);
        detailIntent.putExtra("view_type", viewType);
        detailIntent.putExtra("user_name", userName);
        detailIntent.putExtra("account", account);
        detailIntent.putExtra("startDate", startDate);
        detailIntent.putExtra("endDate", endDate);
        startActivity(detailIntent);
    }


    @Override
    public void addEntries(ArrayList<GainLossEntry> data) {

        // An empty result shows the no-data text and hides the list, the total and the
        // disclaimers.
        binding.noDataTv.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE );
        binding.txtviewTotalRealizedValue.setVisibility(data.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.LLDesclaimers.setVisibility(data.size() > 0 ? View.VISIBLE : View.INVISIBLE);

        if (data.size() > 0) {
            // selectedNames holds the symbols of the latest load. The list goes to the filter
            // screen through the host.
            selectedNames.clear();
            for (int i = 0; i < data.size(); i++) {
                selectedNames.add(data.get(i).getSymbol());
            }
        }

        // The adapter is built around the old list and then given the new one through setItems.
        adapter = new GainsAndLossesAdapter(items, viewType);
        adapter.setRowClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        items = new ArrayList<>();
        items.addAll(data);

        adapter.setItems(items, viewType);
        binding.swipeRefresh.setRefreshing(false);
        binding.spinner2.setEnabled(true);
        binding.spinner3.setEnabled(true);
        binding.filterIv.setEnabled(true);
        // Both summaries work on the raw data, not the copied list.
        showTotalGainLoss(data);
        showReturnSummary(data);

        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void showError(String message) {
        // The message shows only when no rows are loaded. Existing rows stay visible, and the
        // controls are unlocked again.
        binding.noDataTv.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        binding.noDataTv.setText(message);
        binding.swipeRefresh.setRefreshing(false);

        binding.spinner2.setEnabled(true);
        binding.spinner3.setEnabled(true);
        binding.filterIv.setEnabled(true);
        
        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentCallbacks, otherwise the cast throws. The
        // filter button uses the host to open the filter screen.
        host = (FragmentCallbacks) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gains_losses, container, false);
        dateRange = new KeyValuePair();

        items = new ArrayList<>();
        selectedNames = new ArrayList<>();

        presenter = new GainLossPresenter(this);
        // The arguments must carry "user_name" and "account"; every request and the detail screen
        // use them.
        userName = getArguments().getString("user_name");
        account = getArguments().getString("account");
        getArguments().getString("login_name");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Setting up the status spinner here attaches its listener; the hasBeenVisible check keeps
        // its first Unrealized callback from loading.
        setupStatusSpinner();


        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadGainsLosses();
            }
        });

        // The filter fragment and its bundle are built once, with the state at creation time. The
        // current selectedState is sent separately on each click.
        GainLossFilterFragment filterFragment = new GainLossFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_name", userName);
        bundle.putString("state", selectedState);


        filterFragment.setArguments(bundle);
        binding.filterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.onFragmentResult(filterFragment, selectedNames, selectedState);
            }
        });

        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormatUtils.hideKeyboard(getActivity());

                // Loads only when both fields hold picked dates. Otherwise an alert asks for both
                // dates.
                if (!binding.editText2.getText().toString().equals("MM/DD/YYYY") &&
                        !binding.editText3.getText().toString().equals("MM/DD/YYYY")) {

                    binding.recyclerView.setVisibility(View.GONE);
                    binding.txtviewTotalRealizedValue.setVisibility(View.INVISIBLE);
                    binding.LLDesclaimers.setVisibility(View.INVISIBLE);

                    String startMonth = customStart.split("-")[0];
                    String startDay = customStart.split("-")[1];
                    String startYear = customStart.split("-")[2];

                    String startRangeDate = startYear + "-" + startMonth + "-" + startDay;

                    String endMonth = customEnd.split("-")[0];
                    String endDay = customEnd.split("-")[1];
                    String endYear = customEnd.split("-")[2];

                    String endRangeDate = endYear + "-" + endMonth + "-" + endDay;
                    presenter.loadGainLosses(userName, account, startRangeDate, endRangeDate, filterText, false, false);
                    // The applied custom range becomes the range passed to the detail screen.
                    startDate = startRangeDate;
                    endDate = endRangeDate;
                } else {
                    FormatUtils.showAlertDialog(getActivity(), "Message", "Please select Start and End Date.");
                }
            }
        });

        return binding.getRoot();
    }

    private String customStart;
    private String customEnd;


    /**
     * Picked dates as yyyy-M-dd strings, with the day zero-padded; they are kept and logged.
     */
    private String selectedStart;
    private String selectedEnd;
    private boolean isFromDate;
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String selectedDate;
        if(isFromDate) {
            selectedDate = year+ "-" +(++monthOfYear)+ "-" +dayOfMonth;
            String pickedStart = monthOfYear+ "-" +dayOfMonth+ "-" +year;
            String day = "" + dayOfMonth;
            String month = "" + monthOfYear;
            if (monthOfYear < 10) {
                month = "0" + monthOfYear;
            }
            // The day is padded in both strings, but the month is padded only in the MM-dd-yyyy
            // field text.
            if(dayOfMonth < 10){
                day = "0" + dayOfMonth;
                selectedDate = year+ "-" +monthOfYear+ "-0" +dayOfMonth;
            }

            pickedStart = month + "-" + day + "-" + year;
            Timber.d(selectedStart);

            Date date = null;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = formatter.parse(selectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // apiEndDate is the end date set by the period spinner, which for Custom is the last
            // day of the current month, or the end date picked since. A rejected start gets the
            // current-date message if it is also in the future, otherwise the end-date message.
            if(apiEndDate.equals("") || !FormatUtils.isOnOrBefore(selectedDate, apiEndDate)) {
                // date is parsed from selectedDate. The message shown depends on whether the
                // chosen start lies after the current time.
                if(date.getTime() > System.currentTimeMillis()) {
                    FormatUtils.showAlertDialog(getActivity(), "Message", "Start Date should be less than or equal to Current Date.");
                } else {
                    FormatUtils.showAlertDialog(getActivity(), "Message", "Start Date should be less than or equal to End Date.");
                }
                return;
            }

            // The start is stored before the future-date check, while the field text and
            // customStart change only after that check passes.
            selectedStart = selectedDate;
            if(date.getTime() > System.currentTimeMillis()) {
                FormatUtils.showAlertDialog(getActivity(), "Message", "Start Date should be less than or equal to Current Date.");
                return;
            }
            customStart = pickedStart;
            binding.editText2.setText(customStart);

        } else {
            // End date picks get no range check here; the picker's minimum is the start date.
            selectedDate = year+ "-" +(++monthOfYear)+"-" +dayOfMonth;
            customEnd = monthOfYear + "-" + dayOfMonth + "-" + year ;
            String day = "" + dayOfMonth;
            String month = "" + monthOfYear;

            if (monthOfYear < 10) {
                month = "0" + monthOfYear;
            }
            if(dayOfMonth < 10){
                day = "0" + dayOfMonth;
                selectedDate = year+ "-" +monthOfYear+ "-0" +dayOfMonth;
            }

            customEnd = month + "-" + day + "-" + year;
            selectedEnd = selectedDate;
            // The picked end also becomes apiEndDate, so a later start pick is checked against it.
            apiEndDate = selectedDate;

            Timber.d(selectedEnd);

            binding.editText3.setText(customEnd);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests for both modes are cancelled by tag when the fragment is destroyed.
        ApiClient2.getInstance().cancelRequests("Get_Gain_Losses_realised");
        ApiClient2.getInstance().cancelRequests("Get_Gain_Losses_unrealised");
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The first time the page becomes visible, it loads Unrealized data with no dates and
        // hides the period row. Later visible calls do not reload.
        if (isVisibleToUser && !hasBeenVisible) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.txtviewTotalRealizedValue.setVisibility(View.INVISIBLE);
            binding.LLDesclaimers.setVisibility(View.INVISIBLE);
            presenter.loadGainLosses(userName, account, null, null, filterText, true, false);
            binding.dateRangeLy.setVisibility(View.GONE);
            apiStartDate = null;
            apiEndDate = null;
            hasBeenVisible = true;
        }
    }

    /**
     * Shows or hides the two custom date fields and the Apply button together.
     */
    void setDateFieldsVisibility(int visibility) {
        binding.editText2.setVisibility(visibility);
        binding.editText3.setVisibility(visibility);
        binding.btnApply.setVisibility(visibility);
    }

    /**
     * Stores the new filter text and reloads with the current status and range, then shows the
     * loading state and locks both spinners.
     */
    public void applyFilter(String filter) {
        filterText = filter;
        loadGainsLosses();
        progressDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
        binding.swipeRefresh.setRefreshing(true);
        binding.spinner2.setEnabled(false);
        binding.spinner3.setEnabled(false);
    }
}
