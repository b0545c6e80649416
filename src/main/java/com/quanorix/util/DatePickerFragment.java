/*
 * Shows a DatePickerDialog whose start date and limits come from two date texts and a range flag
 * given at construction, and passes the chosen date to the listener set by setDateSetListener. The
 * texts and the flag survive recreation through onSaveInstanceState and onCreate. The calendar,
 * which is the current time unless setCalendar replaces it, supplies the fallback start date. In
 * limit mode it also supplies the latest date that can be picked. onCreateDialog chooses between
 * three layouts: limited, start-only and unrestricted.
 */
package com.quanorix.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.quanorix.mobile.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    /**
     * Holds the dialog's fallback start date, and in limit mode its latest selectable date.
     */
    private Calendar calendar=Calendar.getInstance();
    String selectedDate;
    String maxDate;
    int year;
    int month;
    int dayOfMonth;
    int selectedYear;
    int selectedMonth;
    int selectedDay;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private String minDateText;
    private String maxDateText;
    private boolean rangeEnabled;

    /**
     * For the framework, which recreates the dialog; onCreate restores the date texts and the
     * range flag.
     */
    public DatePickerFragment(){
    }

    /**
     * An empty text means no date. rangeEnabled turns the min text from a lower limit into just
     * the opening date.
     */
    public DatePickerFragment(String minDateTextDatePicker, String maxDateTextDatePicker,boolean isRangeEnabled){
        minDateText=minDateTextDatePicker;
        maxDateText=maxDateTextDatePicker;
        rangeEnabled=isRangeEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle is present only on recreation, and its values then replace the empty defaults
        // left by the no-argument constructor.
        if (savedInstanceState != null) {
            minDateText=savedInstanceState.getString("minDateText");
            maxDateText=savedInstanceState.getString("maxDateText");
            rangeEnabled=savedInstanceState.getBoolean("rangeEnabled");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("minDateText", minDateText);
        outState.putString("maxDateText", maxDateText);
        outState.putBoolean("rangeEnabled", rangeEnabled);
    }

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    // Date texts are in MM-dd-yyyy form.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // These fields are the start date used when no text supplies one.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Limit mode: the min text becomes the earliest allowed date and the calendar date the
        // latest.
        if (!minDateText.equals("") && !rangeEnabled){
                selectedDate = "";
                if (!rangeEnabled && maxDateText.equals("")) {
                    selectedDate = minDateText.trim();
                } else if (rangeEnabled) {
                    selectedDate = minDateText.trim();
                } else {
                    selectedDate = maxDateText.trim();
                }
                 selectedDate = minDateText;
                    selectedDate = selectedDate.trim();
                    // split[0] is the month, which the minus one turns zero-based as Calendar
                    // expects, so a month of 01 becomes 0; split[1] is the day and split[2] the
                    // year.
                    String[] split = selectedDate.split("-");
                int minSelectedYear = Integer.parseInt(split[2]);
                int minSelectedMonth = Integer.parseInt(split[0]) - 1;
                int minSelectedDay = Integer.parseInt(split[1]);
                    // cal keeps the current time of day, because set overwrites only the year,
                    // month and day, and that time is part of the min millis.
                    Calendar cal = Calendar.getInstance();
                // With no max text, the dialog opens on the calendar date.
                if (maxDateText.equals("")) {
                    cal.set(minSelectedYear, minSelectedMonth, minSelectedDay);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.TimePickerTheme, dateSetListener, year, month, dayOfMonth);
                    datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    return datePickerDialog;
                }

                cal.set(minSelectedYear, minSelectedMonth, minSelectedDay);
                maxDate=maxDateText.trim();
                String[] temSplit=maxDate.split("-");
                int maxSelectedYear=Integer.parseInt(temSplit[2]);
                int maxSelectedMonth=Integer.parseInt(temSplit[0])-1;
                int maxSelectedDay=Integer.parseInt(temSplit[1]);

                    // With a max text, the dialog opens on that date, while the allowed range
                    // still runs from the min date to the calendar date.
                    DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),R.style.TimePickerTheme,dateSetListener, maxSelectedYear, maxSelectedMonth,maxSelectedDay);
                datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    return datePickerDialog;
        }  if (!minDateText.equals("")){

            selectedDate = minDateText;
            selectedDate = selectedDate.trim();
            String[] split = selectedDate.split("-");
            selectedYear = Integer.parseInt(split[2]);
            selectedMonth = Integer.parseInt(split[0]) - 1;
            selectedDay = Integer.parseInt(split[1]);

            return new DatePickerDialog(getActivity(),R.style.TimePickerTheme,dateSetListener,selectedYear,selectedMonth,selectedDay);

        }else {
            // With no min text, the dialog opens on the calendar date without limits.
            return new DatePickerDialog(getActivity(), R.style.TimePickerTheme, dateSetListener, year, month, dayOfMonth);
        }

    }
}
