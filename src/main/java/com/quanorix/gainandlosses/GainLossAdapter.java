/*
 * Turns a list of gain/loss rows into RecyclerView items and opens a detail screen when a row is
 * tapped. Every item is inflated from one data-bound row layout. setItems replaces the list and
 * the display mode together and triggers a full rebind. onBindViewHolder then fills the columns
 * according to displayMode, using the static helpers in FormatUtils and the global flag
 * AppMessages.openUnitCostMissing. Inside each mode, text and color are set in several passes:
 * later blocks (missing cost, "N/A" gain, zero change) overwrite what earlier ones wrote, so their
 * order decides what a row finally looks like.
 */
package com.quanorix.gainandlosses;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.GainLossFooterBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.AppMessages;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

/**
 * Binds gain/loss rows into one row layout. displayMode 0 fills date, quantity, unit cost, cost,
 * unit gain and gain/loss columns; any other value reuses the same views for open date, close
 * date, cost, quantity and proceeds.
 */
public class GainLossAdapter extends RecyclerView.Adapter<GainLossFooterHolder> {
    /**
     * Owned by the adapter: setItems copies the caller's elements into it, so later changes to the
     * caller's list are not seen until setItems runs again.
     */
    private ArrayList<GainLossRow> items = new ArrayList<>();
    /**
     * Read at bind time to pick the column layout and read again at tap time by the click
     * listener. A row tapped after setItems has changed the mode therefore sends the new value,
     * not the one it was bound with.
     */
    public int displayMode = 0;
    /**
     * Scratch text shared by every bind; it is overwritten before each use and carries nothing
     * from one row to the next.
     */
    String decimalPart = "";

    GainLossAdapter(ArrayList<GainLossRow> items, int mode) {
        setHasStableIds(true);
    }

    @Override
    public GainLossFooterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type uses the same layout. The holder is built from the root view only, and
        // onBindViewHolder gets the binding back through holder.getBinding().
        GainLossFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_row_gain_and_losses_short_term, parent, false);
        return new GainLossFooterHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(GainLossFooterHolder holder, int position) {
        final GainLossFooterBinding b = holder.getBinding();
        final GainLossRow row = items.get(position);
        if (displayMode == 0) {
            String shortTermCloseDate = FormatUtils.normalizeSlashDate(row.getDate());
            b.dateText.setText(shortTermCloseDate);
            // The digits after the decimal point decide between whole and fractional quantity formatting
            if (FormatUtils.isEquity(row.getSecurityTypeLabel())) {
                // The fractional digits come from the quantity's own text. For a double 10.0 the
                // text is "10.0", the part after "." is "0", and the whole-number formatter is
                // used. For 2.5 the part is "5" and the three-decimal formatter is used. Doubles
                // of 1.0E7 and above print in exponent form, leaving "0E7" and taking the
                // three-decimal path. The text must contain a "." or substring(-1) throws.
                decimalPart = String.valueOf(row.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf(".")).substring(1);
                if (decimalPart.equalsIgnoreCase("0")) {
                    // Signs, "$" and ".000" or ".00" are stripped so the quantity shows as a bare
                    // unsigned number; the sign is added back separately below.
                    b.quantityText.setText("" + FormatUtils.formatSignedDollarsZeroDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replace(".000","").replace(".00",""));
                } else {
                    // Here the strip uses regexes anchored to the end of the text, so only a
                    // trailing ".000" or ".00" is removed.
                    b.quantityText.setText(FormatUtils.formatSignedDollarsThreeDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replaceAll("\\.000$","").replaceAll("\\.00$","")+"");
                }
            } else {
                // Non-equity types get the same text as the equity branch above.
                decimalPart = String.valueOf(row.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf(".")).substring(1);
                if (decimalPart.equalsIgnoreCase("0")) {
                    b.quantityText.setText("" + FormatUtils.formatSignedDollarsZeroDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replace(".000","").replace(".00",""));
                }else{
                    b.quantityText.setText("" + FormatUtils.formatSignedDollarsThreeDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replaceAll("\\.000$","").replaceAll("\\.00$",""));
                }
            }

            // A negative quantity overwrites the unsigned text just set with a "-" prefix and red
            // color. The unsigned form is rebuilt first, so the formatter's own sign cannot appear
            // next to the added one.
            if (FormatUtils.isNegativeValue(row.getQuantity())) {
                if (FormatUtils.isEquity(row.getSecurityTypeLabel())) {
                    decimalPart = String.valueOf(row.getQuantity());
                    decimalPart = decimalPart.substring(decimalPart.indexOf(".")).substring(1);
                    if (decimalPart.equalsIgnoreCase("0")) {
                        b.quantityText.setText( "-" + FormatUtils.formatSignedDollarsZeroDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replace(".000","").replace(".00","") + "");
                    }else{
                        b.quantityText.setText("-" + FormatUtils.formatSignedDollarsThreeDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replace(".000","").replace(".00","") + "");
                    }
                }else{
                    decimalPart = String.valueOf(row.getQuantity());
                    decimalPart = decimalPart.substring(decimalPart.indexOf(".")).substring(1);
                    if (decimalPart.equalsIgnoreCase("0")) {
                        b.quantityText.setText("-" + FormatUtils.formatSignedDollarsZeroDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replace(".000","").replace(".00","") + "");
                    }else{
                        b.quantityText.setText("-" + FormatUtils.formatSignedDollarsThreeDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replace(".000","").replace(".00","") + "");
                    }
                }
                b.quantityText.setTextColor(b.quantityText.getContext().getResources().getColor(R.color.red));
            }
            // Unit cost always shows as "$" plus formatFixedTwo output, with no sign or "N/A"
            // handling.
            b.costText.setText("$" + FormatUtils.formatFixedTwo(row.getOpenUnitCost()));

            // The cost arrives as text. Null, empty or "N/A" in any case shows "N/A"; anything else
            // must parse as a double, or parseDouble throws NumberFormatException.
            if (FormatUtils.isNullOrEmpty(row.getCostAmount()) || row.getCostAmount().equalsIgnoreCase("N/A")) {
                b.priceText.setText("N/A");
            } else {
                // A "+" from the formatter is dropped while a "-" stays, so negative costs keep
                // their sign.
                b.priceText.setText("" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(row.getCostAmount())).replace("+", ""));
            }
            // Negative costs get the same text again, plus red. The null, empty and "N/A" checks
            // are repeated so that, through short-circuiting, parseDouble is only reached for text
            // that passed them.
            if (!FormatUtils.isNullOrEmpty(row.getCostAmount()) && !row.getCostAmount().equalsIgnoreCase("N/A")
                    && FormatUtils.isNegativeValue(Double.parseDouble(row.getCostAmount()))) {
                b.priceText.setText("" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(row.getCostAmount())).replace("+", ""));
                b.priceText.setTextColor(b.priceText.getContext().getResources().getColor(R.color.red));
            }
            // gainLoss must be non-null. "N/A" skips the sign styling; any other value must parse
            // as a number. The value-change column always shows the magnitude of price minus
            // open unit cost, while color and arrows follow the sign of gainLoss.
            if (!row.getGainLossValue().equalsIgnoreCase("N/A")) {
                if (FormatUtils.isNegativeValue(Double.parseDouble(row.getGainLossValue()))) {
                    // Example: price 12.50 and open unit cost 10.00 give 2.50, with both signs
                    // stripped, so on a loss red is the only cue.
                    b.valueChangeText.setText(FormatUtils.formatSignedCurrencyTwo((row.getPrice() - row.getOpenUnitCost())).replace("+", "").replace("-",""));
                    b.valueChangeText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.red));

                    b.gainLossText.setTextColor(b.gainLossText.getContext().getResources().getColor(R.color.red));
                    // The loss is shown as a positive amount: "-" and "$" are stripped from the
                    // formatted value and one "$" is put back. The percent follows in parentheses,
                    // with its "-" removed before formatting.
                    b.gainLossText.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(row.getGainLossValue())).replace("-","").replace("$", "") + " (" +
                            FormatUtils.formatStringTwoDecimals(row.getGainLossPercent().replace("-", "")) +"%)");
                    b.valueTrendIcon.setVisibility(View.VISIBLE);
                    b.valueTrendIcon.setImageDrawable(b.valueTrendIcon.getContext().getResources().getDrawable(R.drawable.trend_down));
                    b.gainLossTrendIcon.setVisibility(View.VISIBLE);
                    b.gainLossTrendIcon.setImageDrawable(b.gainLossTrendIcon.getContext().getResources().getDrawable(R.drawable.trend_down));
                } else {
                    b.valueChangeText.setText(FormatUtils.formatSignedCurrencyTwo((row.getPrice() - row.getOpenUnitCost())).replace("+", "").replace("-",""));
                    b.valueChangeText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.green));

                    b.gainLossText.setTextColor(b.gainLossText.getContext().getResources().getColor(R.color.green));
                    // Any value that isNegativeValue does not report as negative takes this
                    // branch; "+" and "$" are stripped, then "$" is put back in front.
                    b.gainLossText.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(row.getGainLossValue())).replace("$", "").replace("+", "") + " (" +
                            FormatUtils.formatStringTwoDecimals(row.getGainLossPercent()) +"%)");
                    b.valueTrendIcon.setVisibility(View.VISIBLE);
                    b.valueTrendIcon.setImageDrawable(b.valueTrendIcon.getContext().getResources().getDrawable(R.drawable.trend_up));
                    b.gainLossTrendIcon.setVisibility(View.VISIBLE);
                    b.gainLossTrendIcon.setImageDrawable(b.gainLossTrendIcon.getContext().getResources().getDrawable(R.drawable.trend_up));
                }
            }

            // Runs after the sign styling so it can replace it. An open unit cost of exactly 0.0
            // while AppMessages.openUnitCostMissing is set turns value change, cost and gain/loss
            // into black "N/A".
            if (row.getOpenUnitCost() == 0.0 && AppMessages.openUnitCostMissing) {
                b.valueChangeText.setText("N/A");
                b.valueChangeText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.black));
                b.priceText.setText("N/A");
                b.priceText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.black));
                b.gainLossText.setText("N/A");
                b.gainLossText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.black));
            }

            // Checked after the missing-cost block, so an "N/A" gain wins for value change and
            // gain/loss: both take the edit_bg color and both icons are hidden. priceText keeps
            // whatever earlier blocks set.
            if (row.getGainLossValue().equalsIgnoreCase("N/A")) {
                b.valueChangeText.setText("N/A");
                b.valueChangeText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.edit_bg));
                b.gainLossText.setText("N/A");
                b.gainLossText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.edit_bg));
                b.valueTrendIcon.setVisibility(View.GONE);
                b.gainLossTrendIcon.setVisibility(View.GONE);
            }

            // When the formatted difference reads "$0.00" after sign stripping, it is rewritten in
            // edit_bg and only the value trend icon is hidden; the gain/loss icon stays. "N/A"
            // gains are skipped, because otherwise this would replace the "N/A" set just above.
            if(FormatUtils.formatSignedCurrencyTwo((row.getPrice() - row.getOpenUnitCost())).replace("+","").replace("-","").equalsIgnoreCase("$0.00") && !row.getGainLossValue().equalsIgnoreCase("N/A")){
                b.valueChangeText.setText(FormatUtils.formatSignedCurrencyTwo((row.getPrice() - row.getOpenUnitCost())).replace("+","").replace("-",""));
                b.valueChangeText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.edit_bg));
                b.valueTrendIcon.setVisibility(View.GONE);
            }
        } else {
            // In this mode the columns are reused: quantityText holds the close date, costText the
            // cost, valueChangeText the quantity and priceText the proceeds.
            String cstActionCloseDate = FormatUtils.normalizeSlashDate(row.getDate());
            String timeStamp = FormatUtils.normalizeSlashDate(row.getCloseDate());
            b.dateText.setText(cstActionCloseDate);
            // The date column gets opensans_regular set explicitly, in this mode only.
            Typeface typeface = ResourcesCompat.getFont(holder.itemView.getContext(), R.font.opensans_regular);
            b.dateText.setTypeface(typeface);
            b.quantityText.setText(timeStamp);
            // The cost must parse as a number here, because there is no "N/A" check in this mode.
            b.costText.setText("$" + FormatUtils.formatSignedCurrencyTwo(Double.parseDouble(row.getCostAmount())).replace("+", "").replace("$", ""));

            if (FormatUtils.isEquity(row.getSecurityTypeLabel())) {
                decimalPart = String.valueOf(row.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf(".")).substring(1);
                if (!decimalPart.equalsIgnoreCase("0")) {
                    // For precise types, fractional quantities keep formatSignedDollarsThreeDec output
                    // as is. Other types strip ".000" and ".00".
                    b.valueChangeText.setText( FormatUtils.formatSignedDollarsThreeDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "") + "");
                }else{
                    // Whole quantities keep the zero-decimal formatter's output minus signs and
                    // "$", without the ".000" and ".00" stripping used in mode 0.
                    b.valueChangeText.setText("" + FormatUtils.formatSignedDollarsZeroDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }
            } else {
                decimalPart = String.valueOf(row.getQuantity());
                decimalPart = decimalPart.substring(decimalPart.indexOf(".")).substring(1);
                if (!decimalPart.equalsIgnoreCase("0")) {
                    b.valueChangeText.setText(FormatUtils.formatSignedDollarsThreeDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", "").replaceAll("\\.000$","").replaceAll("\\.00$","")+"");
                }else{
                    b.valueChangeText.setText("" + FormatUtils.formatSignedDollarsZeroDec(row.getQuantity()).replace("+", "").replace("-", "").replace("$", ""));
                }
            }

            b.priceText.setText("" + FormatUtils.formatSignedCurrencyTwo(row.getProceeds()).replace("+", ""));

            // Negative proceeds get the same text again, plus red.
            if (FormatUtils.isNegativeValue(row.getProceeds())) {
                b.priceText.setText("" + FormatUtils.formatSignedCurrencyTwo(row.getProceeds()).replace("+", ""));
                b.priceText.setTextColor(b.priceText.getContext().getResources().getColor(R.color.red));
            }
            if (!row.getGainLossValue().equalsIgnoreCase("N/A")) {
                // A loss shows as "$" plus the unsigned amount and percent, in red with a down
                // arrow; this mode has no value-change column to style.
                if (FormatUtils.isNegativeValue(Double.parseDouble(row.getGainLossValue()))) {
                    b.gainLossText.setTextColor(b.gainLossText.getContext().getResources().getColor(R.color.red));
                    // Here the amount comes from formatStringTwoDecimals on the raw text rather than
                    // from formatSignedCurrencyTwo.
                    b.gainLossText.setText("$" + FormatUtils.formatStringTwoDecimals(row.getGainLossValue()).replace("-","") + " (" +FormatUtils.formatStringTwoDecimals(row.getGainLossPercent().replace("-","")) +"%)");
                    b.gainLossTrendIcon.setVisibility(View.VISIBLE);
                    b.gainLossTrendIcon.setImageDrawable(b.gainLossTrendIcon.getContext().getResources().getDrawable(R.drawable.trend_down));
                } else {
                    b.gainLossText.setTextColor(b.gainLossText.getContext().getResources().getColor(R.color.green));
                    // Any "+" in the formatted amount is removed before the "$" is prefixed.
                    b.gainLossText.setText("$" + FormatUtils.formatStringTwoDecimals(row.getGainLossValue()).replace("+", "") + " (" +FormatUtils.formatStringTwoDecimals(row.getGainLossPercent()) +"%)");
                    b.gainLossTrendIcon.setVisibility(View.VISIBLE);
                    b.gainLossTrendIcon.setImageDrawable(b.gainLossTrendIcon.getContext().getResources().getDrawable(R.drawable.trend_up));
                }
            }
            // A missing open unit cost here blanks cost and gain/loss to "N/A" in edit_bg and
            // hides the gain/loss icon. Mode 0 uses black for the same case.
            if (row.getOpenUnitCost() == 0.0 && AppMessages.openUnitCostMissing) {
                b.costText.setText("N/A");
                b.costText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.edit_bg));
                b.gainLossText.setText("N/A");
                b.gainLossText.setTextColor(b.valueChangeText.getContext().getResources().getColor(R.color.edit_bg));
                b.gainLossTrendIcon.setVisibility(View.GONE);
            }

            if (row.getGainLossValue().equalsIgnoreCase("N/A")) {
                b.gainLossText.setText("N/A");
                b.gainLossText.setTextColor(b.gainLossText.getContext().getResources().getColor(R.color.edit_bg));
                b.gainLossTrendIcon.setVisibility(View.GONE);
            }

            // Runs last, so a gain of exactly zero overrides the red or green styling above. "0",
            // "0.00" and "-0" all parse to values equal to 0.0, so all of them show in edit_bg
            // with no icon. When the gain text is zero, this also replaces the missing-cost "N/A".
            if (!row.getGainLossValue().equalsIgnoreCase("N/A")) {
                if(Double.parseDouble(row.getGainLossValue()) == 0.0){
                    b.gainLossText.setText("$" + FormatUtils.formatStringTwoDecimals(row.getGainLossValue()) + " (" +FormatUtils.formatStringTwoDecimals(row.getGainLossPercent()) +"%)");
                    b.gainLossText.setTextColor(b.gainLossText.getContext().getResources().getColor(R.color.edit_bg));
                    b.gainLossTrendIcon.setVisibility(View.GONE);
                }
            }

        }
        b.setRow(row);
        // A tap opens the lot's own detail; the display mode tells it which row set to show.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), GainLossDetailActivity.class);
                // The keys "Gains&Losses" and "is_ur_realized" are what GainLossDetailActivity
                // reads. The row object itself travels in the intent, so it must be a type that
                // putExtra can carry.
                intent.putExtra("Gains&Losses", row);
                intent.putExtra("is_ur_realized", displayMode);
                view.getContext().startActivity(intent);
            }
        });
    }

    public void setItems(ArrayList<GainLossRow> items, int displayMode) {
        // Clears before adding and sets the mode before notifying, so the full rebind from
        // notifyDataSetChanged sees the new rows and the new mode together. A null list throws on
        // addAll after the old rows are already cleared.
        this.items.clear();
        this.displayMode = displayMode;
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
