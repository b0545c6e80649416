/*
 * Shows an order-entry form for one instrument, filled from a single '<'-separated argument string
 * that onCreateView splits into fields and renders as labels, prices and colored change values.
 * onAttach must run first, because it stores the host as SelectAccountActivity and the click
 * handlers later open bottom sheets through that activity's fragment manager. setupListeners wires
 * up the sheets, a collapsible action panel, radio-button styling and a jump to
 * SearchSymbolFragment. The handlers read fields such as ticker and orderType when tapped, not
 * when registered, so values parsed after setupListeners are still the ones they use.
 */
package com.quanorix.orderentry.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanorix.binding.RadioFormBinding;
import com.quanorix.mobile.R;
import com.quanorix.bottomsheets.AccountTypeSheet;
import com.quanorix.bottomsheets.OrderTypeSheet;
import com.quanorix.bottomsheets.TimeInForceSheet;
import com.quanorix.util.FormatUtils;

public class OrderEntryFragment extends Fragment {

    RadioFormBinding binding;
    /**
     * Holds the formatted dollar change shown in fifthValueText, with any '+' removed.
     */
    private String changeText = "";
    /**
     * Bid and ask keep the raw text of fields 8 and 9 and are shown after a '$' with no number
     * formatting.
     */
    private String bidPrice = "";
    private String askPrice = "";
    SelectAccountActivity activity;


    /**
     * The whole argument string; each parsed field below is split out of it again.
     */
    public String data = "";
    public String companyName = "";
    public String description = "";
    public double changePercent = 0.0;
    public double lastPrice = 0.0;
    public double quantity = 0.0;
    public String ticker = "";
    public String changeValue = "";
    /**
     * Each bottom sheet receives its own choice under "watchlist_name", so it opens with that
     * choice checked. setOrderType, setTimeInForce and setAccountType each overwrite their own.
     */
    int orderType = 0;
    int timeInForce = 0;
    int accountType = 0;

    void setupListeners(){
        // Each tap builds a new sheet, so it gets the orderType current at tap time; each of the
        // three sheets is shown on the host activity's fragment manager under its own tag.
        binding.orderTypeButton.setOnClickListener(view -> {
            OrderTypeSheet buyStockSheetDialog = new OrderTypeSheet();
            Bundle order = new Bundle();
            order.putInt("watchlist_name", orderType);
            buyStockSheetDialog.setArguments(order);
            buyStockSheetDialog.show(activity.getSupportFragmentManager(), "OrderType");
        });

        binding.timeInForceButton.setOnClickListener(view -> {
            TimeInForceSheet buyStockSheetDialog = new TimeInForceSheet();
            Bundle order = new Bundle();
            order.putInt("watchlist_name", timeInForce);
            buyStockSheetDialog.setArguments(order);
            buyStockSheetDialog.show(activity.getSupportFragmentManager(), "TimeInForce");
        });
        binding.accountTypeButton.setOnClickListener(view -> {
            AccountTypeSheet buyStockSheetDialog = new AccountTypeSheet();
            Bundle order = new Bundle();
            order.putInt("watchlist_name", accountType);
            buyStockSheetDialog.setArguments(order);
            buyStockSheetDialog.show(activity.getSupportFragmentManager(), "AccountType");
        });

        // Passes on only ticker, the company name as cut in onCreateView and changeValue, joined
        // with '<', and swaps this fragment out of base_container; no back-stack entry is added.
        binding.actionTrailingIcon.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString(getResources().getString(R.string.DATA), ticker + "<" + companyName + "<" + changeValue);
            SearchSymbolFragment fragment = new SearchSymbolFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.base_container, fragment);
            fragmentTransaction.commit();
        });

        // Because expanded is flipped after the branch, taps alternate between hiding the panel
        // with the down arrow and showing it with the up arrow.
        binding.actionCaptionImage.setOnClickListener(view -> {
            if (expanded) {
                binding.layoutActions.setVisibility(View.GONE);
                collapseView(binding.layoutActions);
                binding.actionCaptionImage.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

            } else {
                binding.layoutActions.setVisibility(View.VISIBLE);
                expandView(binding.layoutActions);
                binding.actionCaptionImage.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
            expanded = !expanded;
        });

        // Fires only when the checked button changes; the checked one gets blue text on white and
        // the other black text on grey.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(binding.radioButton1.isChecked()) {
                binding.radioButton1.setTextColor(Color.BLUE);
                binding.radioButton1.setBackgroundColor(Color.WHITE);
                binding.radioButton2.setTextColor(Color.BLACK);
                binding.radioButton2.setBackgroundColor(Color.parseColor("#CCD1D1"));
            }

            if(binding.radioButton2.isChecked()) {
                binding.radioButton2.setTextColor(Color.BLUE);
                binding.radioButton2.setBackgroundColor(Color.WHITE);
                binding.radioButton1.setTextColor(Color.BLACK);
                binding.radioButton1.setBackgroundColor(Color.parseColor("#CCD1D1"));
            }
        });

        // The listener does not run for the state the layout starts in, so this applies the same
        // styling once when radioButton1 starts checked.
        if(binding.radioButton1.isChecked()){
            binding.radioButton1.setTextColor(Color.BLUE);
            binding.radioButton1.setBackgroundColor(Color.WHITE);
            binding.radioButton2.setTextColor(Color.BLACK);
            binding.radioButton2.setBackgroundColor(Color.parseColor("#CCD1D1"));
        }
    }


    /**
     * False means the action panel is collapsed; onCreateView resets it to false together with the
     * down-arrow icon.
     */
    boolean expanded;
    /**
     * Slides the view down by its own height over 500 ms, and setFillAfter keeps it at that offset
     * once the animation ends; a view not yet laid out has height 0 and does not move.
     */
    public void collapseView(View v) {
        TranslateAnimation slide_up = new TranslateAnimation(0, 0, 0, v.getHeight());
        slide_up.setDuration(500);
        slide_up.setFillAfter(true);
        v.startAnimation(slide_up);
    }

    /**
     * Mirror of collapseView: starts one view-height lower and slides back to its laid-out
     * position in 500 ms.
     */
    public void expandView(View v) {
        TranslateAnimation slide_down = new TranslateAnimation(0, 0, v.getHeight(), 0);
        slide_down.setDuration(500);
        slide_down.setFillAfter(true);
        v.startAnimation(slide_down);
    }

    void setOrderType(int type){
        orderType = type;
        System.out.println("=====ORDER TYPE++++" + type);
    }

    void setTimeInForce(int type){
        timeInForce = type;
        System.out.println("=====ORDER TYPE++++" + type);
    }

    void setAccountType(int type){
        accountType = type;
        System.out.println("=====ORDER TYPE++++" + type);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.activity = (SelectAccountActivity) activity;

        } catch (ClassCastException e) {
            throw new IllegalStateException("Activity " + activity + " must implement ITaskListManager");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupListeners must come after this inflate, since it registers on the binding's views.
        binding = DataBindingUtil.inflate(inflater,R.layout.order_entry,container,false);

        setupListeners();

        // Arguments arrive as one '<'-separated string
        data = getArguments().getString(getString(R.string.DATA));

        // The string needs at least ten fields: 0 ticker, 1 company name, 2 change value, 3
        // description, 4 to 6 numbers, 8 bid, 9 ask; field 7 is not read. Fewer fields throw
        // ArrayIndexOutOfBoundsException, and non-numeric text in field 2 or fields 4 to 6 throws
        // NumberFormatException.
        ticker = data.split("<")[0];
        // Names longer than 10 characters are cut to their first 10, so "Consolidated Widgets"
        // becomes "Consolidat"; shorter names are kept whole.
        companyName=data.split("<")[1].length()>10?data.split("<")[1].substring(0,10):data.split("<")[1];
        changeValue = data.split("<")[2];
        description = data.split("<")[3];
        changePercent = Double.parseDouble(data.split("<")[4]);
        lastPrice = Double.parseDouble(data.split("<")[5]);
        quantity = Double.parseDouble(data.split("<")[6]);

        bidPrice = data.split("<")[8];
        askPrice = data.split("<")[9];

        binding.actionInputValue.setText("Bid: $"+bidPrice);
        binding.actionInputUnit.setText("Ask: $"+askPrice);

        binding.fourthLabelText.setText(companyName+" - "+ticker);
        binding.actionValueText.setText(description);

        // The price line is colored by the sign of quantity (field 6), the change line by
        // changeValue.
        FormatUtils.setSignColor(binding.fourthValueText,quantity);
        changeText =  FormatUtils.formatSignedDollarsAlt(Double.parseDouble(changeValue)).replace("+","");
        // lastPrice is concatenated as a double, so 12.5 shows as "$12.5" with no padding to two
        // decimals.
        binding.fourthValueText.setText("$"+lastPrice+" ("+ FormatUtils.formatPercent(String.valueOf(changePercent))+")");
        binding.fifthValueText.setText(changeText);
        FormatUtils.setValueColor(binding.fifthValueText,changeValue);



        // Only the input's text color depends on the theme; the hint stays light grey in both
        // cases.
        if (FormatUtils.isDarkTheme(getActivity())) {
            binding.actionInputField.setHintTextColor(Color.LTGRAY);
            binding.actionInputField.setTextColor(Color.WHITE);
        } else {
            binding.actionInputField.setHintTextColor(Color.LTGRAY);
            binding.actionInputField.setTextColor(Color.BLACK);
        }
        // Closes the whole host activity, not just this fragment.
        binding.leadingImage.setOnClickListener(view -> requireActivity().finish());
        binding.actionCaptionImage.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        expanded = false;
        return binding.getRoot();
    }
}
