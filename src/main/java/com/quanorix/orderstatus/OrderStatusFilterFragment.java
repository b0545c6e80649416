/*
 * Filter panel with a status spinner, a symbol text field, an apply button and a close icon. Apply
 * sends the chosen status and symbol to the host activity's TwoStringCallback and then asks the
 * host to hide the panel; close only hides it. Destroying the panel cancels pending requests under
 * the order-status key.
 */
package com.quanorix.orderstatus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quanorix.binding.SpinnerFormBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

public class OrderStatusFilterFragment extends Fragment {

    private String selectedStatus;
    private FragmentCallbacks host;
    private SpinnerFormBinding binding;
    private FragmentCallbacks.TwoStringCallback filterListener;

    public OrderStatusFilterFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both FragmentCallbacks and its TwoStringCallback, or
        // these casts throw ClassCastException.
        host = (FragmentCallbacks) context;
        filterListener = (FragmentCallbacks.TwoStringCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_status_filter, container, false);

        // values are what gets sent and labels are what is shown. They are identical here and must
        // stay the same length, because a spinner position indexes values.
        final String[] values = new String[]{"All", "Open", "Pending", "Pending Cancel", "Cancelled", "Executed", "Rejected"};
        final String[] labels = new String[]{"All", "Open", "Pending", "Pending Cancel", "Cancelled", "Executed", "Rejected"};

        ArrayAdapter<String> aa = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, labels);

        binding.spinner.setAdapter(aa);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectedStatus stays null until the spinner reports a selection.
                selectedStatus = values[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String symbol = binding.editText.getText().toString();
                // An empty field means "All"; anything else is upper-cased without trimming, so
                // "abc" becomes "ABC".
                if (symbol.equalsIgnoreCase("")) {
                    symbol = "All";
                } else {
                    symbol = symbol.toUpperCase();
                }
                FormatUtils.hideKeyboard(getActivity());
                // The result is sent before the panel is hidden.
                filterListener.onResult(selectedStatus, symbol);
                host.onFragmentHidden(OrderStatusFilterFragment.this);
            }
        });

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sends no result.
                FormatUtils.hideKeyboard(getActivity());
                host.onFragmentHidden(OrderStatusFilterFragment.this);
            }
        });

        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key as OrderStatusFetcher's order request.
        ApiClient2.getInstance().cancelRequests("Get_Order_Status");
    }
}
