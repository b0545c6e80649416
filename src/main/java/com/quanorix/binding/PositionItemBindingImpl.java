package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.positions.HoldingItem;
import com.quanorix.util.FormatUtils;

/**
 * Binds one holding row from a HoldingItem. All views refresh when bit 0x1 (setPosition) or bit
 * 0x2 (invalidateAll) is dirty.
 */
public class PositionItemBindingImpl extends PositionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
        // 12 slots: slot 0 is the root, 1 to 6 are tagged bound views, and 7 to 11 come from the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PositionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Several slots share the TextView type,
        // so a swap still compiles.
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
        this.todayGLText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positionValue.setTag(null);
        this.positionQuantity.setTag(null);
        this.todayGLValue.setTag(null);
        this.detailSubtitle.setTag(null);
        this.positionText.setTag(null);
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
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // position.
        this.mPosition = position;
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
            // Copy-then-clear under the lock, so a position set during a bind raises new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HoldingItem position = mPosition;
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
                // A null position leaves the strings null and every amount at 0.
                if (position != null) {
                    positionName = position.getPositionName();
                    valueAmount = position.getPositionValue();
                    todayGainLoss = position.getTodayGainLoss();
                    quantity = position.getQuantity();
                    positionSubtitle = position.getSubtitle();
                    detailPrice = position.getPriceChange();
                }

                // A null name skips lower-casing and reaches toTitleCase as null.
                java.lang.String positionTextLower = (positionName) != (null) ? positionName.toLowerCase() : null;
                java.lang.String signedTodayGainLoss = FormatUtils.formatSignedDollars(todayGainLoss);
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

                positionTextTitle = FormatUtils.toTitleCase(positionTextLower);

                // Red when isNonNegativeValue is false for the quantity, edit_bg otherwise.
                positionQuantityTextColor = quantityNonNegative? getColorFromResource(positionQuantity, R.color.edit_bg) : getColorFromResource(positionQuantity, R.color.red);

                // The color follows getPriceChange, not the today gain/loss amount shown in
                // todayGLValue.
                todayGLTextColor = priceNonNegative? getColorFromResource(todayGLText, R.color.edit_bg) : getColorFromResource(todayGLText, R.color.red);

            // the amount is shown without any sign
            if (signedTodayGainLoss != null) {
                removePositionTodayGLPlusMinus = signedTodayGainLoss.replace("+", "");
            }
            // Example: "+12.50" and "-12.50" both end up as "12.50".
            if (removePositionTodayGLPlusMinus != null) {
                removePositionTodayGLPlusMinus = removePositionTodayGLPlusMinus.replace("-", "");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailSubtitle, positionSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionQuantity, detailsQuantityPlain);
            this.positionQuantity.setTextColor(positionQuantityTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionTextTitle);
            // Only the color of positionValue is set here. Its text is not bound in this method.
            FormatUtils.setSignColor(this.positionValue, valueAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayGLText, formatPriceDetailPrice);
            this.todayGLText.setTextColor(todayGLTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayGLValue, removePositionTodayGLPlusMinus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
