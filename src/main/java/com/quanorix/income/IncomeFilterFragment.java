/*
 * Lets the user choose which of two years, the current one and the next, to load income for, and
 * reports that choice to the host activity. Two checkboxes labelled with those years feed two
 * flags, and three buttons set both flags on or off together. The clear button turns the flags
 * into a year string ("All" or a single year), hides the fragment and passes the string to the
 * host's StringCallback, while the icon only hides the fragment. onAttach has to run before any
 * click, since it supplies both host references.
 */
package com.quanorix.income;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quanorix.binding.FilterBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.FragmentCallbacks;

import java.util.Calendar;

public class IncomeFilterFragment extends Fragment {

    private FilterBinding binding;
    private FragmentCallbacks.StringCallback callback;
    private FragmentCallbacks navigator;
    /**
     * Kept in step with the first checkbox by its listener; true means that year is included.
     */
    boolean firstYearChecked = true;
    boolean secondYearChecked = true;
    private String selectedYear;

    void setYearsChecked(boolean checked) {
        binding.enableCheckBox.setChecked(checked);
        binding.notifyCheckBox.setChecked(checked);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement both StringCallback and FragmentCallbacks, or these
        // casts throw ClassCastException while attaching.
        callback = (FragmentCallbacks.StringCallback) context;
        navigator = (FragmentCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_income_filter, container, false);

        Calendar c = Calendar.getInstance();

        // This year, then next year.
        final String[] yearValues = {String.valueOf(c.get(Calendar.YEAR)), String.valueOf((c.get(Calendar.YEAR) + 1))};
        ArrayAdapter aa = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, yearValues);
        binding.typeSpinner.setAdapter(aa);
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions match yearValues indices, so position 0 is the current year
                // and 1 the next.
                selectedYear = yearValues[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The checkbox labels use the same two strings, so any single year that gets reported
        // matches a label the user saw.
        binding.enableCheckBox.setText(yearValues[0]);
        binding.notifyCheckBox.setText(yearValues[1]);

        binding.enableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                firstYearChecked = isChecked;
            }
        });
        binding.notifyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                secondYearChecked = isChecked;
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the two flags to a result: both on gives "All", only the first gives the
                // current year, and only the second gives next year. With both off, the last
                // branch shows a toast and returns, so the fragment stays open and nothing is
                // reported.
                if(firstYearChecked && secondYearChecked) {
                    selectedYear = "All";
                }else if(firstYearChecked && !secondYearChecked) {
                    selectedYear = yearValues[0];
                }else if(!firstYearChecked && secondYearChecked) {
                    selectedYear = yearValues[1];
                }else if(!firstYearChecked || !secondYearChecked) {
                    Toast.makeText(binding.clearButton.getContext(), "Please select at least one year.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hiding comes before onResult, so the host receives the year after the filter has
                // already been dismissed.
                navigator.onFragmentHidden(IncomeFilterFragment.this);

                callback.onResult(selectedYear);
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked fires the change listeners only when a box's state actually changes,
                // so the flags are also set directly to keep them in step.
                setYearsChecked(true);
                firstYearChecked = true;
                secondYearChecked = true;
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYearsChecked(false);
                firstYearChecked = false;
                secondYearChecked = false;
            }
        });
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYearsChecked(true);
                firstYearChecked = true;
                secondYearChecked = true;
            }
        });
        binding.iconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the filter without calling onResult, so no new year is reported.
                navigator.onFragmentHidden(IncomeFilterFragment.this);
            }
        });
        return binding.getRoot();
    }
}
