/*
 * Binds one HoldingItem to a position list row. setPosition stores the item, sets dirty bit 0x1
 * and schedules a rebind, while invalidateAll, run once from the constructor, sets 0x2. When
 * either bit is set, executeBindings reads the item once, formats the title, symbol, quantity,
 * price and today's gain/loss, chooses red or edit_bg colors by sign, and writes five text views.
 * It first snapshots and clears the bits under the lock. mDirtyFlags is the only state these
 * methods share.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.positions.HoldingItem;
import com.quanorix.util.FormatUtils;

public class PositionItemBindingImpl extends PositionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout ids to slots 7 to 11 of the 12-slot array built in the constructor. The
     * remaining slots are filled by mapBindings without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView13, 7);
        sViewsWithIds.put(R.id.textView35, 8);
        sViewsWithIds.put(R.id.guideline9, 9);
        sViewsWithIds.put(R.id.guideline10, 10);
        sViewsWithIds.put(R.id.guideline30, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PositionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PositionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor by position, not by slot: bindings[1] comes first,
        // and bindings[9] is the third guideline passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.interestText.setTag(null);
        // bindings[0] is not among the base constructor's arguments, so this class keeps the root
        // layout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setPosition(HoldingItem position) {
        // Bit 0x1 lies inside the 0x3 mask, so the next pass re-reads the whole item.
        // notifyPropertyChanged(7) announces the change under that id.
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one item even if setPosition runs in the
        // meantime.
        HoldingItem position = this.position;
        double valueAmount = 0;
        int positionQuantityTextColor = 0;
        int todayGLTextColor = 0;
        java.lang.String positionSubtitle = null;
        java.lang.String detailsQuantityPlain = null;
        java.lang.String formatPriceDetailPrice = null;
        java.lang.String removePositionTodayGLPlusMinus = null;
        java.lang.String positionTextTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String positionName = null;
            double todayGainLoss = 0;
            double quantity = 0;
            double detailPrice = 0;
                // With a null item, every value stays null or 0, and those defaults still pass
                // through the formatters and color choices below.
                if (position != null) {
                    positionName = position.getDescription();
                    valueAmount = position.getTodayGLValueAmount();
                    todayGainLoss = position.getTodayGLValue();
                    quantity = position.getQuantity();
                    positionSubtitle = position.getSymbol();
                    detailPrice = position.getPrice();
                }

                // The description is lower-cased before formatTitleCase, so the title's casing
                // comes only from that formatter.
                java.lang.String positionTextLower = (positionName) != (null) ? positionName.toLowerCase() : null;
                java.lang.String signedTodayGainLoss = FormatUtils.formatSignedCurrencyTwo(todayGainLoss);
                boolean quantityNonNegative = FormatUtils.isNonNegativeValue(quantity);
                detailsQuantityPlain = FormatUtils.formatQuantityPlain(quantity);
                formatPriceDetailPrice = FormatUtils.formatPrice(detailPrice);
                boolean priceNonNegative = FormatUtils.isNonNegativeValue(detailPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(quantityNonNegative) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(priceNonNegative) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

                positionTextTitle = FormatUtils.formatTitleCase(positionTextLower);

                // Example: a quantity of -5 fails isNonNegativeValue and turns quantityText red,
                // while 0 or more keeps edit_bg.
                positionQuantityTextColor = quantityNonNegative? getColorFromResource(quantityText, R.color.edit_bg) : getColorFromResource(quantityText, R.color.red);

                // The color follows the price, not the today gain/loss amount shown in
                // valueText.
                todayGLTextColor = priceNonNegative? getColorFromResource(interestText, R.color.edit_bg) : getColorFromResource(interestText, R.color.red);

            // the amount is shown without any sign
            if (signedTodayGainLoss != null) {
                // Both replace calls remove every occurrence, not only a leading sign. If the
                // formatter returned "-12.50", this step leaves it unchanged and the next one
                // yields "12.50".
                removePositionTodayGLPlusMinus = signedTodayGainLoss.replace("+", "");
            }
            if (removePositionTodayGLPlusMinus != null) {
                removePositionTodayGLPlusMinus = removePositionTodayGLPlusMinus.replace("-", "");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, positionSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, detailsQuantityPlain);
            this.quantityText.setTextColor(positionQuantityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, positionTextTitle);
            // valueText takes the sign color of today's gain/loss and, below, its unsigned amount.
            FormatUtils.setSignColor(this.valueText, valueAmount);
            // interestText shows the formatted price and takes the price-based color chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interestText, formatPriceDetailPrice);
            this.interestText.setTextColor(todayGLTextColor);
            // The text is set after setSignColor, so the color follows valueAmount while the text
            // shows the unsigned todayGainLoss. The two values come from different getters on the
            // item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, removePositionTodayGLPlusMinus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
