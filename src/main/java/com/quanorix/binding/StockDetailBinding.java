/*
 * Fills a detail header from a GainLossRow. Each pass takes a snapshot of the dirty flags and
 * clears them, reads the row only when a bit in mask 3 is set, and derives values through
 * FormatUtils before writing the views in a single block. The string gain/loss value acts as a
 * switch. When FormatUtils.isNaOrZero accepts it, headerAmount and headerTicker show N/A and their
 * dollar and accounting formatting is skipped through local flag bits 64 and 256. invalidateAll
 * sets bit 2, inside mask 3, so the constructor's call forces a first full pass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.gainandlosses.GainLossRow;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

/**
 * Binds a GainLossRow into headerAmount, headerTitle, labelNonTxble and headerTicker, setting both text and colors.
 */
public class StockDetailBinding extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 4 are found by binding tags. These six ids fill 5 to
        // 10, so mapBindings is given 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView13, 5);
        sViewsWithIds.put(R.id.view12, 6);
        sViewsWithIds.put(R.id.view18, 7);
        sViewsWithIds.put(R.id.guideline22, 8);
        sViewsWithIds.put(R.id.guideline23, 9);
        sViewsWithIds.put(R.id.guideline24, 10);
    }

    private long mDirtyFlags = -1L;

    public StockDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StockDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[6], (View) bindings[7]);
        container.setTag(null);
        headerAmount.setTag(null);
        headerTitle.setTag(null);
        labelNonTxble.setTag(null);
        headerTicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Every input below defaults to null or 0, so a null row still runs the FormatUtils calls
        // with those defaults.
        GainLossRow viewModel = this.mViewModel;
        boolean isValuePositive = false;
        boolean isAmountPositive = false;

        String valueTextColor = null;
        String formattedProfitLoss = null;
        String formattedMarketValue = null;
        String valueRetVal = null;
        String gainOrLossRetVal = null;

        double profitLossPercentage = 0;
        double amount = 0;
        int valueTxtColor = 0;
        int balanceColor = 0;

        if ((dirtyFlags & 3L) != 0) {

            if (viewModel != null) {
                // read viewModel.getGainLossValue()
                valueTextColor = viewModel.getGainLossValue();
                // read viewModel.getQuantity()
                amount = viewModel.getQuantity();
                // read viewModel.getDescription()
                gainOrLossRetVal = viewModel.getDescription();
                // read viewModel.getUnrealizedGainLoss()
                profitLossPercentage = viewModel.getUnrealizedGainLoss();
            }

            // True when FormatUtils.isNaOrZero accepts the gain/loss string; this chooses between
            // the N/A texts and the formatted ones further down.
            isValuePositive = FormatUtils.isNaOrZero(valueTextColor);
            boolean valueDebitOrCredit = FormatUtils.hasMinusSign(valueTextColor);
            // Quantity is formatted to three decimals for labelNonTxble, and its own sign picks
            // that label's color: edit_bg when non-negative, red otherwise.
            valueRetVal = FormatUtils.formatQuantityThreeDec(amount);
            boolean valueColor = FormatUtils.isNonNegativeValue(amount);

            if ((dirtyFlags & 3L) != 0) {
                if (isValuePositive) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 3L) != 0) {
                if (valueColor) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Computed in the N/A case too, so headerAmount's color is set by hasMinusSign
            // whatever text it ends up showing.
            isAmountPositive = !valueDebitOrCredit;
            valueTxtColor = valueColor ? ViewDataBinding.getColorFromResource(labelNonTxble, R.color.edit_bg) : ViewDataBinding.getColorFromResource(this.labelNonTxble, R.color.red);

            if ((dirtyFlags & 3L) != 0) {
                if (isAmountPositive) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // isAmountPositive is the negation of FormatUtils.hasMinusSign. The title uses edit_bg when
            // it is true and red otherwise.
            balanceColor = isAmountPositive ? ViewDataBinding.getColorFromResource(headerAmount, R.color.edit_bg) : ViewDataBinding.getColorFromResource(headerAmount, R.color.red);
        }

        // Bit 64 is set only when isNaOrZero rejected the string, so formatDollars runs just for
        // values that will be shown; every '+' in its result is removed.
        if ((dirtyFlags & 64L) != 0) {
            // read FormatUtils.formatDollars(valueTextColor)
            formattedProfitLoss = FormatUtils.formatDollars(valueTextColor);
            if (formattedProfitLoss != null) {
                formattedProfitLoss = formattedProfitLoss.replace("+", "");
            }
        }

        // Bit 256 follows the same rule. The unrealized gain/loss number goes through
        // formatAccountingCurrency, then stripSign, then removeParentheses, and the result becomes
        // headerTicker's text.
        if ((dirtyFlags & 256L) != 0) {
            formattedMarketValue = FormatUtils.removeParentheses(FormatUtils.stripSign(FormatUtils.formatAccountingCurrency(profitLossPercentage)));
        }

        String strBalance = null;
        String strValue = null;
        if ((dirtyFlags & 3L) != 0) {
            // The N/A comes from two sources: headerAmount gets the literal "N/A", while
            // headerTicker gets the R.string.na resource. Changing that resource therefore alters
            // only the ticker text.
            strValue = isValuePositive ? "N/A" : formattedProfitLoss;
            strBalance = isValuePositive ? headerTicker.getResources().getString(R.string.na) : formattedMarketValue;
        }

        if ((dirtyFlags & 3L) != 0) {
            // Every text and color is rewritten in this one block on each masked pass; headerTitle
            // takes getDescription() directly with no formatting.
            TextViewBindingAdapter.setText(headerAmount, strValue);
            headerAmount.setTextColor(balanceColor);
            TextViewBindingAdapter.setText(headerTitle, gainOrLossRetVal);
            TextViewBindingAdapter.setText(labelNonTxble, valueRetVal);
            labelNonTxble.setTextColor(valueTxtColor);
            TextViewBindingAdapter.setText(headerTicker, strBalance);
            // Runs after the label text is set, taking the same percentage and string passed to
            // FormatUtils.isNaOrZero and FormatUtils.hasMinusSign.
            FormatUtils.setSignColorWithFallback(headerTicker, profitLossPercentage, valueTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so an invalidation always recomputes every text and color.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }
}
