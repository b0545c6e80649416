/*
 * Binds one GainLossRow to a list item's texts and colors. The constructor maps the view tree into
 * a 13-slot array, hands the slots to the base class, and calls invalidateAll, which sets dirty
 * bit 0x2 and schedules a rebind. executeBindings snapshots and clears the bits under the lock and
 * reads the row once. It derives texts and colors, and uses the branch bits it sets to skip
 * formatting that N/A replaces. mDirtyFlags is the only state shared between the scheduling
 * methods and executeBindings, and each access to it in these methods is synchronized on this.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossRow;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

public class GainLossItemBindingImpl extends GainLossBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 6 to 12. The other slots are
     * filled by mapBindings without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView13, 6);
        sViewsWithIds.put(R.id.view12, 7);
        sViewsWithIds.put(R.id.view18, 8);
        sViewsWithIds.put(R.id.guideline22, 9);
        sViewsWithIds.put(R.id.guideline23, 10);
        sViewsWithIds.put(R.id.guideline24, 11);
        sViewsWithIds.put(R.id.guideline28, 12);
    }

    public GainLossItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GainLossItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor by position only, so moving a slot silently wires a
        // different view of the same type into a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the tags on the six bound views once mapBindings has located them, which leaves
        // each view's tag free.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.root.setTag(null);
        this.subtitleText.setTag(null);
        this.changeText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough, because bit 0x2 lies inside the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int eventId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change that arrives during
            // this pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GainLossRow gainLoss = this.gainLoss;
        boolean changeCostNa = false;
        java.lang.String gainLossChangeCost = null;
        java.lang.String gainLossClose = null;
        java.lang.String gainLossDescription = null;
        java.lang.String gainLossTodayGLText = null;
        java.lang.String formatDollarsChangeCost = null;
        java.lang.String removeParenthesesstripAccountingCurrencyDetailPercent = null;
        java.lang.String detailTitleText = null;
        java.lang.String detailValueText = null;
        int detailTitleTextColor = 0;
        int pricesTextColor = 0;
        double detailTodayGLPercent = 0;

        // 0x3 covers bits 0 and 1. invalidateAll sets bit 1, so this block runs on every full
        // rebind. A null gainLoss leaves the strings null and the quantity and percent at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            double detailsQuantity = 0;
            if (gainLoss != null) {
                gainLossChangeCost = gainLoss.getGainLossValue();
                detailsQuantity = gainLoss.getQuantity();
                gainLossClose = gainLoss.getCloseDate();
                gainLossDescription = gainLoss.getDescription();
                detailTodayGLPercent = gainLoss.getUnrealizedGainLoss();
            }

            // The branch result is stored in the local dirtyFlags: 0x40 and 0x100 when the change
            // cost is available, 0x80 and 0x200 when it is not. Of these, only 0x40 and 0x100 are
            // read later, to gate formatting.
            changeCostNa = FormatUtils.isNaOrZero(gainLossChangeCost);
            boolean changeCostNegative = FormatUtils.hasMinusSign(gainLossChangeCost);
            java.lang.String formatQuantityDetailsQuantity = FormatUtils.formatQuantityThreeDec(detailsQuantity);
            boolean quantityNonNegative = FormatUtils.isNonNegativeValue(detailsQuantity);
            if(changeCostNa) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            if(quantityNonNegative) {
                    dirtyFlags |= 0x8L;
            } else {
                    dirtyFlags |= 0x4L;
            }
            // Example: a quantity of -3 fails isNonNegativeValue and turns subtitleText red, while
            // 0 or more uses edit_bg.
            pricesTextColor = quantityNonNegative? getColorFromResource(subtitleText, R.color.edit_bg) : getColorFromResource(subtitleText, R.color.red);
            if(!changeCostNegative) {
                    dirtyFlags |= 0x20L;
            } else {
                    dirtyFlags |= 0x10L;
            }
            if (formatQuantityDetailsQuantity != null) {
                // Only "+" is removed, so a negative quantity keeps its minus sign in the text.
                gainLossTodayGLText = formatQuantityDetailsQuantity.replace("+", "");
            }
            detailTitleTextColor = !changeCostNegative? getColorFromResource(titleText, R.color.edit_bg) : getColorFromResource(titleText, R.color.red);
        }

        // 0x40L: the change cost is available, so it is formatted for display
        if ((dirtyFlags & 0x40L) != 0) {
            formatDollarsChangeCost = FormatUtils.formatDollars(gainLossChangeCost);
            if (formatDollarsChangeCost != null) {
                formatDollarsChangeCost = formatDollarsChangeCost.replace("+", "");
            }
        }
        // 0x100L: the change cost is available, so today's percent is formatted for display
        if ((dirtyFlags & 0x100L) != 0) {
            removeParenthesesstripAccountingCurrencyDetailPercent = FormatUtils.removeParentheses(FormatUtils.stripSign(FormatUtils.formatAccountingCurrency(detailTodayGLPercent)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: when isNaOrZero is true, 0x40 was never set, so formatDollarsChangeCost
            // stays null and the title is the literal N/A, while valueText gets the na string
            // resource. This line relies on the 0x40 and 0x100 blocks having run first.
            detailTitleText = changeCostNa ? "N/A" : formatDollarsChangeCost;
            detailValueText = changeCostNa ? this.valueText.getResources().getString(R.string.na) : removeParenthesesstripAccountingCurrencyDetailPercent;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitleText);
            this.titleText.setTextColor(detailTitleTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, gainLossDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, gainLossTodayGLText);
            this.subtitleText.setTextColor(pricesTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, gainLossClose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, detailValueText);
            // Runs after valueText has received its new text. It is given both the percent and the
            // raw change cost string.
            FormatUtils.setSignColorWithFallback(this.valueText, detailTodayGLPercent, gainLossChangeCost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
