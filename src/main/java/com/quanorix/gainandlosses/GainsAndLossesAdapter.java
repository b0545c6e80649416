/*
 * Binds gain/loss entries to one shared row layout in either of two modes chosen by viewMode. Mode
 * 0 shows rowB with price, quantity, market value, per-unit change and total gain/loss; any other
 * mode shows rowA with cost, proceeds, quantity and gain/loss. Each bind reads only the first
 * record of an entry and hides the other mode's views. setItems swaps the list and the mode
 * together and then rebinds every row. Taps go to the listener with layout type 0 or 1, so
 * setRowClickListener needs to run before rows are tapped.
 */
package com.quanorix.gainandlosses;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.GainsLossesBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

class GainsAndLossesAdapter extends RecyclerView.Adapter<GainLossItemHolder> {

    /**
     * The adapter's own list; setItems clears it and copies entries in, so later edits to the
     * caller's list are not shown until setItems runs again.
     */
    private ArrayList<GainLossEntry> rows = new ArrayList<>();
    private OnRowClickListener rowClickListener;

    /**
     * 0 selects the rowB layout in onBindViewHolder; every other value selects rowA. It is read on
     * each bind, so a change only shows once rows are rebound.
     */
    public int viewMode = 0;
    /**
     * Scratch value rewritten on every rowA bind; it holds the digits after the decimal point of
     * the first record's quantity.
     */
    String decimalDigits = "";

    GainsAndLossesAdapter(ArrayList<GainLossEntry> gainLossEntries, int amountType) {
        setHasStableIds(true);
    }

    /**
     * Hides the views that only the rowA branch fills, so a holder recycled from mode 1 shows
     * nothing stale in mode 0.
     */
    private void hideExpandedViews(GainsLossesBinding binding) {
        binding.labelD.setVisibility(View.GONE);
        binding.labelB.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.labelF.setVisibility(View.GONE);
        binding.labelA.setVisibility(View.GONE);
        binding.valueText.setVisibility(View.GONE);
    }

    /**
     * Hides the views that only the rowB branch fills; the counterpart of hideExpandedViews.
     */
    private void hideCollapsedViews(GainsLossesBinding binding) {
        binding.labelE.setVisibility(View.GONE);
        binding.amountText.setVisibility(View.GONE);
        binding.percentText.setVisibility(View.GONE);
        binding.labelG.setVisibility(View.GONE);

        binding.subtitle.setVisibility(View.GONE);
        binding.changeText.setVisibility(View.GONE);
        binding.labelC.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are turned on, but ids equal positions, so an entry that moves to a new
        // position gets a new id.
        return position;
    }

    void setRowClickListener(OnRowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }


    @Override
    public void onBindViewHolder(final GainLossItemHolder holder, final int position) {
        final GainsLossesBinding binding = holder.getBinding();
        final GainLossEntry entry = rows.get(position);

        final ArrayList<GainLossRow> records = entry.getRecords();

        if (viewMode == 0) {

            if (entry.getRecords().get(0).getSymbol().equalsIgnoreCase(".META012023P30"))
                Log.d("TAG", "onBindViewHolder: ");

            binding.rowA.setVisibility(View.GONE);
            binding.rowB.setVisibility(View.VISIBLE);

            if (entry.getRecords().size() > 2)
                for (int j = 0; j < entry.getRecords().size(); j++) {
                    if (entry.getRecords().get(j).getCostBasis().equalsIgnoreCase("0.0"))
                        binding.labelE.setText(entry.getRecords().get(0).getSymbol() + " **");
                    else
                        binding.labelE.setText(entry.getRecords().get(0).getSymbol());
                }
            else
                binding.labelE.setText(entry.getRecords().get(0).getSymbol());


            // The " **" marker appears only when the entry has more than two records and the first
            // record is of type "S" with a missing cost basis. Otherwise the bare symbol is shown.
            if (entry.getRecords().size() > 2) {
                if (entry.getRecords().get(0).getRowType().equalsIgnoreCase("S") && entry.getRecords().get(0).isMissingCostBasis())
                    binding.labelE.setText(entry.getRecords().get(0).getSymbol() + " **");
                else
                    binding.labelE.setText(entry.getRecords().get(0).getSymbol());
            } else
                binding.labelE.setText(entry.getRecords().get(0).getSymbol());


            binding.amountText.setText(FormatUtils.formatPrice(entry.getRecords().get(0).getPrice()));
            binding.labelC.setText(entry.getRecords().get(0).getDescription());

            // Quantity loses its sign and "$". Equities use no decimals. Other types use three
            // decimals and then drop a trailing .000 or .00, so 5.000 shows as 5 and 2.500 stays
            // 2.500.
            if (FormatUtils.isEquity(entry.getRecords().get(0).getSecurityTypeLabel()))
                binding.labelG.setText(FormatUtils.formatSignedDollarsZeroDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "") + "");

            else
                binding.labelG.setText(FormatUtils.formatSignedDollarsThreeDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "").replaceAll("\\.000$", "").replaceAll("\\.00$", "") + "");

            // Market value is shown without a "+" first; only a negative value is redrawn with its
            // sign and turned red.
            binding.percentText.setText(FormatUtils.formatSignedCurrencyTwo(entry.getRecords().get(0).getMarketValue()).replace("+", ""));

            if (FormatUtils.isNegativeValue(entry.getRecords().get(0).getMarketValue())) {
                binding.percentText.setText(FormatUtils.formatSignedCurrencyTwo(entry.getRecords().get(0).getMarketValue()));
                binding.percentText.setTextColor(binding.percentText.getContext().getResources().getColor(R.color.red));
            } else
                binding.percentText.setTextColor(binding.percentText.getContext().getResources().getColor(R.color.edit_bg));


            if (entry.getRecords().get(0).getSymbol().equalsIgnoreCase(".AMC1012023P1"))
                Log.d("TAG", "onBindViewHolder: ");

            // A negative quantity was stripped of its sign above, so the minus is put back by hand
            // and the text turns red.
            if (FormatUtils.isNegativeValue(entry.getRecords().get(0).getQuantity())) {
                if (FormatUtils.isEquity(entry.getRecords().get(0).getSecurityTypeLabel()))
                    binding.labelG.setText("-" + FormatUtils.formatSignedDollarsZeroDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "") + "");
                else
                    binding.labelG.setText("-" + FormatUtils.formatSignedDollarsThreeDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "").replaceAll("\\.000$", "").replaceAll("\\.00$", "") + "");

                binding.labelG.setTextColor(binding.labelG.getContext().getResources().getColor(R.color.red));
            } else
                binding.labelG.setTextColor(binding.labelG.getContext().getResources().getColor(R.color.edit_bg));

            // The gain/loss value is a string, and "N/A" must be excluded before
            // Double.parseDouble, which would throw on it. The same guard repeats before each
            // later parse.
            if (!entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A"))
                if (FormatUtils.isNegativeValue(Double.parseDouble(entry.getRecords().get(0).getGainLossValue()))) {
                    // Subtitle is the per-unit difference, price minus open unit cost, with its
                    // sign removed. Its color follows the sign of the total gain, not of this
                    // difference. For example, price 12.50 and open unit cost 10.00 give $2.50.
                    binding.subtitle.setText(FormatUtils.formatSignedCurrencyTwo(entry.getRecords().get(0).getPrice() - entry.getRecords().get(0).getOpenUnitCost()).replace("+", "").replace("-", ""));
                    binding.subtitle.setTextColor(binding.subtitle.getContext().getResources().getColor(R.color.red));

                    // On a loss, the minus is removed from both amount and percent; red text and
                    // the trend_down arrows carry the direction instead.
                    binding.changeText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("-", "") + " (" + FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent().replace("-", "")) + "%)");
                    binding.changeText.setTextColor(binding.changeText.getContext().getResources().getColor(R.color.red));
                    binding.arrowUp.setVisibility(View.VISIBLE);
                    binding.arrowUp.setImageDrawable(binding.arrowUp.getContext().getResources().getDrawable(R.drawable.trend_down));


                    binding.icon.setVisibility(View.VISIBLE);
                    binding.icon.setImageDrawable(binding.icon.getContext().getResources().getDrawable(R.drawable.trend_down));
                } else {
                    binding.subtitle.setText(FormatUtils.formatSignedCurrencyTwo(entry.getRecords().get(0).getPrice() - entry.getRecords().get(0).getOpenUnitCost()).replace("+", "").replace("-", ""));
                    binding.subtitle.setTextColor(binding.subtitle.getContext().getResources().getColor(R.color.green));

                    // On a non-negative gain, only the "+" is stripped; the text turns green and
                    // both arrows show trend_up.
                    binding.changeText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("+", "") + " (" + FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent()) + "%)");
                    binding.changeText.setTextColor(binding.changeText.getContext().getResources().getColor(R.color.green));
                    binding.arrowUp.setVisibility(View.VISIBLE);
                    binding.arrowUp.setImageDrawable(binding.arrowUp.getContext().getResources().getDrawable(R.drawable.trend_up));


                    binding.icon.setVisibility(View.VISIBLE);
                    binding.icon.setImageDrawable(binding.icon.getContext().getResources().getDrawable(R.drawable.trend_up));
                }


            // N/A replaces both gain texts with "N/A" in the neutral edit_bg color and hides both
            // arrows, undoing anything the branches above could have set.
            if (entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A")) {
                binding.subtitle.setText("N/A");
                binding.subtitle.setTextColor(binding.subtitle.getContext().getResources().getColor(R.color.edit_bg));
                binding.changeText.setText("N/A");
                binding.changeText.setTextColor(binding.changeText.getContext().getResources().getColor(R.color.edit_bg));

                binding.arrowUp.setVisibility(View.GONE);
                binding.icon.setVisibility(View.GONE);

            }

            // An exact zero gain turns changeText neutral and hides arrowUp. If the percent is
            // null or empty, only the amount is shown; otherwise the percent goes on a second
            // line.
            if (!entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A"))
                if (Double.parseDouble(entry.getRecords().get(0).getGainLossValue()) == 0) {
                    if (FormatUtils.isNullOrEmpty(entry.getRecords().get(0).getGainLossPercent())) {
                        binding.changeText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("+", ""));
                    } else
                        binding.changeText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("+", "") + "\n  (" + FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent()) + "%)");

                    binding.changeText.setTextColor(binding.changeText.getContext().getResources().getColor(R.color.edit_bg));

                    binding.arrowUp.setVisibility(View.GONE);
                }

            // When the per-unit difference, with its sign removed, formats as $0.00, the subtitle
            // turns neutral and the icon is hidden. This overrides the red or green chosen above.
            if (!entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A"))
                if (FormatUtils.formatSignedCurrencyTwo(entry.getRecords().get(0).getPrice() - entry.getRecords().get(0).getOpenUnitCost()).replace("+", "").replace("-", "").equalsIgnoreCase("$0.00")) {
                    binding.subtitle.setText(FormatUtils.formatSignedCurrencyTwo(entry.getRecords().get(0).getPrice() - entry.getRecords().get(0).getOpenUnitCost()).replace("+", "").replace("-", ""));
                    binding.subtitle.setTextColor(binding.subtitle.getContext().getResources().getColor(R.color.edit_bg));

                    binding.icon.setVisibility(View.GONE);
                }

            // A gain that formats as $0.00 with a percent that formats as 0.00 is shown as neutral
            // with no arrow, even when the raw value is not exactly zero.
            if (!entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A"))
                if (FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).equalsIgnoreCase("$0.00") && FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent().replace("-", "")).equalsIgnoreCase("0.00")) {
                    binding.changeText.setTextColor(binding.changeText.getContext().getResources().getColor(R.color.edit_bg));
                    binding.changeText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("-", "") + " (" + FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent().replace("-", "")) + "%)");
                    binding.arrowUp.setVisibility(View.GONE);
                }


            // Hiding runs after filling, so the rowA views set by an earlier bind of this holder
            // are always removed in mode 0.
            hideExpandedViews(holder.getBinding());

            // The listener is replaced on every bind so that a recycled holder reports the entry
            // it now shows, not the one it held before.
            binding.rowB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rowClickListener.onRowClick(entry, true, 0);
                }
            });
        } else {
            // Mode other than 0: rowA is shown, and the same " **" rule as in mode 0 decides the
            // symbol label.
            binding.rowA.setVisibility(View.VISIBLE);
            binding.rowB.setVisibility(View.GONE);

            if (entry.getRecords().size() > 2) {
                if (entry.getRecords().get(0).getRowType().equalsIgnoreCase("S") && entry.getRecords().get(0).isMissingCostBasis())
                    binding.labelD.setText(entry.getRecords().get(0).getSymbol() + " **");
                else
                    binding.labelD.setText(entry.getRecords().get(0).getSymbol());
            } else
                binding.labelD.setText(entry.getRecords().get(0).getSymbol());

            binding.labelB.setText(entry.getRecords().get(0).getDescription());

            // Cost amount is a string that may be "N/A". Only other values are parsed and shown as
            // currency without "+".
            if (!entry.getRecords().get(0).getCostAmount().equalsIgnoreCase("N/A"))
                binding.title.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getCostAmount())).replace("+", ""));
            else
                binding.title.setText("N/A");

            if (FormatUtils.isEquity(entry.getRecords().get(0).getSecurityTypeLabel())) {
                // The digits after the point are taken from the quantity's string form, so a
                // quantity whose string form is 10.0 gives "0" and 10.5 gives "5". A "0" picks the
                // whole-number format and anything else the three-decimal one. The equity and
                // non-equity branches do the same work.
                decimalDigits = String.valueOf(entry.getRecords().get(0).getQuantity());
                // Extract the digits after the decimal point
                decimalDigits = decimalDigits.substring(decimalDigits.indexOf(".")).substring(1);

                if (!decimalDigits.equalsIgnoreCase("0"))
                    binding.labelF.setText(FormatUtils.formatSignedDollarsThreeDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "") + "");
                else
                    binding.labelF.setText(FormatUtils.formatSignedDollarsZeroDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "") + "");
            } else {
                decimalDigits = String.valueOf(entry.getRecords().get(0).getQuantity());
                // Extract the digits after the decimal point
                decimalDigits = decimalDigits.substring(decimalDigits.indexOf(".")).substring(1);

                if (!decimalDigits.equalsIgnoreCase("0"))
                    binding.labelF.setText(FormatUtils.formatSignedDollarsThreeDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "") + "");
                else
                    binding.labelF.setText(FormatUtils.formatSignedDollarsZeroDec(entry.getRecords().get(0).getQuantity()).replace("+", "").replace("-", "").replace("$", "") + "");
            }

            // Mode 1 gain/loss always drops the sign from the amount. On a loss, the percent is
            // formatted first and its minus removed afterwards; red text and trend_down on
            // arrowDown mark the loss.
            if (!entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A"))
                if (FormatUtils.isNegativeValue(Double.parseDouble(entry.getRecords().get(0).getGainLossValue()))) {
                    binding.valueText.setTextColor(binding.valueText.getContext().getResources().getColor(R.color.red));
                    binding.valueText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("+", "").replace("-", "") + " (" + FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent()).replace("-", "") + "%)");
                    binding.arrowDown.setVisibility(View.VISIBLE);
                    binding.arrowDown.setImageDrawable(binding.arrowDown.getContext().getResources().getDrawable(R.drawable.trend_down));

                } else {
                    // A non-negative gain gets green text and trend_up on arrowDown.
                    binding.valueText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("+", "").replace("-", "") + " (" + FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent()) + "%)");
                    binding.valueText.setTextColor(binding.valueText.getContext().getResources().getColor(R.color.green));
                    binding.arrowDown.setVisibility(View.VISIBLE);
                    binding.arrowDown.setImageDrawable(binding.arrowDown.getContext().getResources().getDrawable(R.drawable.trend_up));
                }

            // Proceeds are always shown without a sign.
            binding.labelA.setText("" + FormatUtils.formatSignedCurrencyTwo(entry.getRecords().get(0).getProceeds()).replace("+", "").replace("-", ""));

            // N/A runs after the branches above and resets valueText to a neutral "N/A" with
            // arrowDown hidden.
            if (entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A")) {
                binding.valueText.setText("N/A");
                binding.valueText.setTextColor(binding.valueText.getContext().getResources().getColor(R.color.edit_bg));
                binding.arrowDown.setVisibility(View.GONE);
            }

            // An exact zero gain keeps its percent on the same line, unlike mode 0, and is neutral
            // with no arrow.
            if (!entry.getRecords().get(0).getGainLossValue().equalsIgnoreCase("N/A"))
                if (Double.parseDouble(entry.getRecords().get(0).getGainLossValue()) == 0) {
                    binding.valueText.setText(FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(entry.getRecords().get(0).getGainLossValue())).replace("+", "") + " (" + FormatUtils.formatStringTwoDecimals(entry.getRecords().get(0).getGainLossPercent()) + "%)");
                    binding.valueText.setTextColor(binding.valueText.getContext().getResources().getColor(R.color.edit_bg));
                    binding.arrowDown.setVisibility(View.GONE);
                }

            // Clears the mode-0 views that a recycled holder could still be showing.
            hideCollapsedViews(holder.getBinding());

            // Mode 1 taps report layout type 1; mode 0 taps report 0. Both pass true for the
            // expanded flag.
            binding.rowA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rowClickListener.onRowClick(entry, true, 1);
                }
            });
        }

        // The entry is also handed to the data binding after all the manual setup above.
        binding.bindGainsLosses(entry);
    }

    /**
     * The mode is stored before notifyDataSetChanged, so every row is rebound in the new mode
     * together with the new data.
     */
    public void setItems(ArrayList<GainLossEntry> gainLossEntries, int viewType) {
        rows.clear();
        viewMode = viewType;
        rows.addAll(gainLossEntries);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each entry's gainType field; onCreateViewHolder ignores it and
        // inflates the same layout for every type.
        return rows.get(position).gainType;
    }

    @Override
    public GainLossItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches the
        // holder's view itself.
        final GainsLossesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.new_row_gain_and_losses,
                viewGroup,
                false);

        return new GainLossItemHolder(binding.getRoot());
    }

    /**
     * Callback for row taps. rowLayoutType is 0 for rowB (mode 0) and 1 for rowA (any other mode).
     */
    public interface OnRowClickListener {
        void onRowClick(GainLossEntry gainLossEntry, boolean isExpanded, int rowLayoutType);
    }


}
