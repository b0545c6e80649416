/*
 * Fills a RecyclerView list of gain and loss lots, one row per GainLossRow, and opens
 * GainLossDetailActivity when a row is tapped. updateItems replaces the rows and the display mode
 * together, and onBindViewHolder then formats each row in one of two column layouts. Mode 0 shows
 * open date, quantity, unit cost, cost, per-unit gain and total gain. Any other mode shows open
 * and close dates, cost, quantity, proceeds and gain. In each layout a chain of later checks, some
 * driven by the shared flag AppMessages.openUnitCostMissing, overrides the red or green styling
 * for missing, N/A or zero values, so their order decides what finally shows.
 */
package com.quanorix.gainandlosses;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.GainAndLossLongTermRowBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.AppMessages;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

public class GainAndLossAdapter extends RecyclerView.Adapter<GainLossGroupHolder> {
    /**
     * Rows in display order, read by position when binding and replaced in place by updateItems.
     */
    private ArrayList<GainLossRow> items = new ArrayList<>();
    /**
     * 0 selects the first column layout and any other value the second; it is also sent on to the
     * detail screen when a row is tapped.
     */
    public int displayMode = 0;
    /**
     * Scratch text holding the quantity's digits after the dot, overwritten on every bind; only
     * its comparison with "0" is used.
     */
    String decimalPart = "";

    /**
     * The list and mode come from updateItems; this constructor stores neither argument, so rows
     * start empty and displayMode stays 0 until that call.
     */
    GainAndLossAdapter(ArrayList<GainLossRow> items, int displayMode) {
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GainLossGroupHolder holder, int position) {
        GainAndLossLongTermRowBinding binding = holder.getBinding();
        final GainLossRow item = items.get(position);
     if (displayMode == 0) {
            binding.textOpenDate.setText(FormatUtils.normalizeSlashDate(item.getDate()));

            // Quantities with a fractional part get three decimals, whole ones none.
            if(FormatUtils.isEquity(item.getSecurityTypeLabel())){
                // A quantity whose text is "12.5" leaves "5" here, so three decimals; "10.0"
                // leaves "0", so none. Text with no dot makes indexOf return -1 and substring
                // throw.
                decimalPart = String.valueOf(item.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf("."));
                decimalPart = decimalPart.substring(1);
                if(!decimalPart.equalsIgnoreCase("0")){
                    // Plus, minus and dollar signs are stripped because the column shows a bare
                    // count.
                    binding.textQuantityOrCloseDate.setText("" + FormatUtils.formatSignedDollarsThreeDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }else{
                    binding.textQuantityOrCloseDate.setText("" + FormatUtils.formatSignedDollarsZeroDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }
            }else{
                // The non-equity branch applies the same rule as the equity one.
                decimalPart = String.valueOf(item.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf("."));
                decimalPart = decimalPart.substring(1);
                if(!decimalPart.equalsIgnoreCase("0")){
                    binding.textQuantityOrCloseDate.setText("" + FormatUtils.formatSignedDollarsThreeDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }else{
                    binding.textQuantityOrCloseDate.setText("" + FormatUtils.formatSignedDollarsZeroDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }

            }

            // Unit cost is always shown with two fixed decimals and a leading "$".
            binding.textUnitCostOrCost.setText("$" + FormatUtils.formatFixedTwo(item.getOpenUnitCost()));

            // A null, empty or "N/A" cost in any case shows "N/A"; any other text must parse as a
            // double.
            if (FormatUtils.isNullOrEmpty(item.getCostAmount()) || item.getCostAmount().equalsIgnoreCase("N/A")) {
                binding.textCostOrProceeds.setText("N/A");
            } else {
                binding.textCostOrProceeds.setText("" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getCostAmount())).replace("+", ""));
            }

            // Colour and arrow carry the sign, chosen by the total gain; the texts below strip
            // sign characters so only magnitudes show.
            if (!item.getGainLossValue().equalsIgnoreCase("N/A")) {
                if (FormatUtils.isNegativeValue(Double.parseDouble(item.getGainLossValue()))) {

                    // Per-unit gain is computed here as price minus opening unit cost instead of
                    // being read from the row.
                    binding.textUnitGainOrQuantity.setText(FormatUtils.formatSignedCurrencyTwo(item.getPrice()-   item.getOpenUnitCost()).replace("+", "").replace("-", ""));
                    binding.textUnitGainOrQuantity.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.red));
                    binding.textGainLoss.setTextColor(binding.textGainLoss.getContext().getResources().getColor(R.color.red));
                    // The total reads "$", the magnitude, then the percent magnitude in brackets
                    // with "%"; the formatter's own "$" is removed and put back at the front.
                    binding.textGainLoss.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getGainLossValue())).replace("-", "").replace("$", "") +
                            " (" + FormatUtils.formatStringTwoDecimals(item.getGainLossPercent()).replace("-", "") + "%)");
                    binding.imageUnitGainTrend.setVisibility(View.VISIBLE);
                    binding.imageUnitGainTrend.setImageDrawable(binding.imageUnitGainTrend.getContext().getResources().getDrawable(R.drawable.trend_down));
                    binding.imageGainLossTrend.setVisibility(View.VISIBLE);
                    binding.imageGainLossTrend.setImageDrawable(binding.imageGainLossTrend.getContext().getResources().
                            getDrawable(R.drawable.trend_down));


                } else {
                    // Values that isNegativeValue does not flag take green and the up arrow, with
                    // both "+" and "-" stripped.
                    binding.textUnitGainOrQuantity.setText(FormatUtils.formatSignedCurrencyTwo(item.getPrice()-   item.getOpenUnitCost()).replace("+", "").replace("-", ""));
                    binding.textUnitGainOrQuantity.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.green));
                    binding.textGainLoss.setTextColor(binding.textGainLoss.getContext().getResources().getColor(R.color.green));
                    binding.textGainLoss.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getGainLossValue())).replace("-", "").replace("+", "").replace("$", "") + " (" +
                            FormatUtils.formatStringTwoDecimals(item.getGainLossPercent()).replace("-", "").replace("+", "") + "%)");
                    binding.imageUnitGainTrend.setVisibility(View.VISIBLE);
                    binding.imageUnitGainTrend.setImageDrawable(binding.imageUnitGainTrend.getContext().getResources().getDrawable(R.drawable.trend_up));
                    binding.imageGainLossTrend.setVisibility(View.VISIBLE);
                    binding.imageGainLossTrend.setImageDrawable(binding.imageGainLossTrend.getContext().getResources().
                            getDrawable(R.drawable.trend_up));

                }

            }
             // The steps below run after the red or green styling and override it, so their order
             // decides what finally shows. Here a zero opening unit cost, while
             // AppMessages.openUnitCostMissing is set, greys the unit gain, cost and gain fields as
             // "N/A" and hides both arrows.
             if(item.getOpenUnitCost() == 0.0 && AppMessages.openUnitCostMissing) {
                 binding.textUnitGainOrQuantity.setText("N/A");
                 binding.textUnitGainOrQuantity.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.edit_bg));
                 binding.textCostOrProceeds.setText("N/A");
                 binding.textCostOrProceeds.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.edit_bg));
                 binding.textGainLoss.setText("N/A");
                 binding.textGainLoss.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.edit_bg));
                 binding.imageUnitGainTrend.setVisibility(View.GONE);
                 binding.imageGainLossTrend.setVisibility(View.GONE);

             }



            // An "N/A" gain greys the unit-gain and gain fields and hides both arrows; the cost
            // column keeps whatever was set above.
            if(item.getGainLossValue().equalsIgnoreCase("N/A")) {
                binding.textUnitGainOrQuantity.setText("N/A");
                binding.textUnitGainOrQuantity.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.edit_bg));
                binding.textGainLoss.setText("N/A");
                binding.textGainLoss.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.edit_bg));
                binding.imageUnitGainTrend.setVisibility(View.GONE);
                binding.imageGainLossTrend.setVisibility(View.GONE);
            }
            // For a negative total, a per-unit difference that formats to "$0.00" once signs are
            // stripped is greyed and loses its arrow.
            if(!item.getGainLossValue().equalsIgnoreCase("N/A")) {
                if (FormatUtils.isNegativeValue(Double.parseDouble(item.getGainLossValue()))) {
                    if (FormatUtils.formatSignedCurrencyTwo(item.getPrice() - item.getOpenUnitCost()).replace("+", "").replace("-", "").equalsIgnoreCase("$0.00")) {
                        binding.textUnitGainOrQuantity.setText(FormatUtils.formatSignedCurrencyTwo(item.getPrice() - item.getOpenUnitCost()).replace("+", "").replace("-", ""));
                        binding.textUnitGainOrQuantity.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.edit_bg));
                        binding.imageUnitGainTrend.setVisibility(View.GONE);
                    }
                }
            }
            if(!item.getGainLossValue().equalsIgnoreCase("N/A")) {
                if (FormatUtils.isNegativeValue(Double.parseDouble(item.getGainLossValue()))) {
                    // Only when the gain and its percent both format to "0.00" is a negative total
                    // greyed with its arrow hidden; the text is rebuilt the same way as above.
                    if (FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getGainLossValue())).replace("-", "").replace("$", "").equalsIgnoreCase("0.00") &&   FormatUtils.formatStringTwoDecimals(item.getGainLossPercent()).replace("-", "").equalsIgnoreCase("0.00")) {
                        binding.textGainLoss.setTextColor(binding.textGainLoss.getContext().getResources().getColor(R.color.edit_bg));
                        binding.textGainLoss.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getGainLossValue())).replace("-", "").replace("$", "") +
                                " (" + FormatUtils.formatStringTwoDecimals(item.getGainLossPercent()).replace("-", "") + "%)");
                        binding.imageGainLossTrend.setVisibility(View.GONE);
                    }
                }
            }

            // Greys a "$0.00" per-unit gain for any sign of the total, so positive rows get the
            // same treatment as the negative ones above.
            if (FormatUtils.formatSignedCurrencyTwo(item.getPrice() - item.getOpenUnitCost()).replace("+", "").replace("-", "").equalsIgnoreCase("$0.00")) {
                if (!item.getGainLossValue().equalsIgnoreCase("N/A")) {
                    binding.textUnitGainOrQuantity.setText(FormatUtils.formatSignedCurrencyTwo(item.getPrice() - item.getOpenUnitCost()).replace("+", "").replace("-", ""));
                    binding.textUnitGainOrQuantity.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.edit_bg));
                    binding.imageUnitGainTrend.setVisibility(View.GONE);
                }

            }


        }else{
            // The second layout reuses the same view ids for close date, cost, quantity and
            // proceeds.
            binding.textOpenDate.setText(FormatUtils.normalizeSlashDate(item.getDate()));
            // Only this branch sets the open-date font explicitly.
            Typeface typeface = ResourcesCompat.getFont(holder.itemView.getContext(), R.font.opensans_regular);
            binding.textOpenDate.setTypeface(typeface);
            binding.textQuantityOrCloseDate.setText(FormatUtils.normalizeSlashDate(item.getCloseDate()));
            if (FormatUtils.isNullOrEmpty(item.getCostAmount()) || item.getCostAmount().equalsIgnoreCase("N/A")) {
                binding.textUnitCostOrCost.setText("N/A");
            } else {
                // The formatter's "$" is removed and one "$" is put in front, with any "+"
                // dropped.
                binding.textUnitCostOrCost.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getCostAmount())).replace("+", "").replace("$", ""));
            }

            if(FormatUtils.isEquity(item.getSecurityTypeLabel())){
                // Same quantity rule as in the first layout, now written into the unit-gain view.
                decimalPart = String.valueOf(item.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf("."));
                decimalPart = decimalPart.substring(1);
                if(!decimalPart.equalsIgnoreCase("0")){
                    binding.textUnitGainOrQuantity.setText("" + FormatUtils.formatSignedDollarsThreeDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }else{
                    binding.textUnitGainOrQuantity.setText("" + FormatUtils.formatSignedDollarsZeroDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }
            }else{
                decimalPart = String.valueOf(item.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf("."));
                decimalPart = decimalPart.substring(1);
                if(!decimalPart.equalsIgnoreCase("0")){
                    binding.textUnitGainOrQuantity.setText("" + FormatUtils.formatSignedDollarsThreeDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }else{
                    binding.textUnitGainOrQuantity.setText("" + FormatUtils.formatSignedDollarsZeroDec(item.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }
            }

            // Proceeds drop a "+" but keep a minus sign.
            binding.textCostOrProceeds.setText("" + FormatUtils.formatSignedCurrencyTwo(item.getProceeds()).replace("+", ""));
            if (!item.getGainLossValue().equalsIgnoreCase("N/A")) {
                if (FormatUtils.isNegativeValue(Double.parseDouble(item.getGainLossValue()))) {
                    binding.textGainLoss.setTextColor(binding.textGainLoss.getContext().getResources().getColor(R.color.red));
                    // Here "-" is stripped from the percent text before formatting, whereas the
                    // first layout strips it after.
                    binding.textGainLoss.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getGainLossValue())).replace("-", "").replace("$", "") +
                            " (" + FormatUtils.formatStringTwoDecimals(item.getGainLossPercent().replace("-", "")) + "%)");
                    binding.imageGainLossTrend.setVisibility(View.VISIBLE);
                    binding.imageGainLossTrend.setImageDrawable(binding.imageGainLossTrend.getContext().getResources().getDrawable(R.drawable.trend_down));
                } else {
                    binding.textGainLoss.setTextColor(binding.textGainLoss.getContext().getResources().getColor(R.color.green));
                    binding.textGainLoss.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getGainLossValue())).replace("-", "").replace("+", "").replace("$", "") + " (" + FormatUtils.formatStringTwoDecimals(item.getGainLossPercent().replace("-", "").replace("+", "")) + "%)");
                    binding.imageGainLossTrend.setVisibility(View.VISIBLE);
                    binding.imageGainLossTrend.setImageDrawable(binding.imageGainLossTrend.getContext().getResources().getDrawable(R.drawable.trend_up));
                }
            }

            // A missing opening cost blanks cost and gain in black rather than grey and hides the
            // gain arrow; the quantity column is left alone.
            if(item.getOpenUnitCost() == 0.0 && AppMessages.openUnitCostMissing){
                binding.textUnitCostOrCost.setText("N/A");
                binding.textUnitCostOrCost.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.black));
                binding.textGainLoss.setText("N/A");
                binding.textGainLoss.setTextColor(binding.textUnitGainOrQuantity.getContext().getResources().getColor(R.color.black));
                binding.imageGainLossTrend.setVisibility(View.GONE);

            }

            // Runs after the check above, so for an "N/A" gain its grey replaces the black set
            // there.
            if(item.getGainLossValue().equalsIgnoreCase("N/A")){
                binding.textGainLoss.setText("N/A");
                binding.textGainLoss.setTextColor(binding.textGainLoss.getContext().getResources().getColor(R.color.edit_bg));
                binding.imageGainLossTrend.setVisibility(View.GONE);
            }
            if(!item.getGainLossValue().equalsIgnoreCase("N/A")) {
                // An exact zero, which includes "-0", is greyed and loses its arrow; the value is
                // parsed again after stripping "-", "$" and "+", and the percent keeps its own
                // sign.
                if (Double.parseDouble(item.getGainLossValue()) == 0.0) {
                    binding.textGainLoss.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(item.getGainLossValue().replace("-", "").replace("$", "").replace("+", ""))).replace("+", "").replace("$", "") + " (" + FormatUtils.formatStringTwoDecimals(item.getGainLossPercent()) + "%)");
                    binding.textGainLoss.setTextColor(binding.textGainLoss.getContext().getResources().getColor(R.color.edit_bg));
                    binding.imageGainLossTrend.setVisibility(View.GONE);
                }
            }

        }
        // Runs after all manual formatting, handing the row to the layout's binding variable.
        binding.setItem(item);
        // A tap opens the lot's own detail; the display mode tells it which row set to show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // displayMode is read when tapped, not when bound, so an updateItems call in
                // between changes the mode that is sent.
                Intent intent = new Intent(view.getContext(), GainLossDetailActivity.class);
                intent.putExtra("Gains&Losses", item);
                intent.putExtra("is_ur_realized", displayMode);
                view.getContext().startActivity(intent);
            }
        });
    }
    /**
     * Clears before adding and sets the mode before notifying, so the full rebind that
     * notifyDataSetChanged starts sees the new rows and mode together. A null list throws at
     * addAll after the old rows are already gone.
     */
    public void updateItems(ArrayList<GainLossRow> _items, int mode) {
        items.clear();
        this.displayMode = mode;
        items.addAll(_items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GainLossGroupHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the holder is
        // built from the inflated root view.
        GainAndLossLongTermRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.new_row_gain_and_losses_long_term,
                viewGroup,
                false
        );

        return new GainLossGroupHolder(binding.getRoot());
    }
}
