/*
 * Binds one ActivityItem to a row of text views. setContractActivity stores the item, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * those bits, reads the item's fee, details, price, type, net change and amount, and formats them
 * through FormatUtils. It colours net change and amount by sign and writes six text views. When
 * the item is null the three numbers stay 0.0 and are still formatted and coloured, while fee,
 * details and type stay null.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.activity.ActivityItem;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

public class RowActivityBinding extends ContractActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 26; slot 0 is the root and slots 1 to 6 are the six text views the row fills,
     * which this map does not list.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_layout, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
        sViewsWithIds.put(R.id.view11, 9);
        sViewsWithIds.put(R.id.guideline13, 10);
        sViewsWithIds.put(R.id.guideline14, 11);
        sViewsWithIds.put(R.id.guideline15, 12);
        sViewsWithIds.put(R.id.textView54, 13);
        sViewsWithIds.put(R.id.constraintLayout, 14);
        sViewsWithIds.put(R.id.view12, 15);
        sViewsWithIds.put(R.id.view15, 16);
        sViewsWithIds.put(R.id.titles_ly, 17);
        sViewsWithIds.put(R.id.textView151, 18);
        sViewsWithIds.put(R.id.header_tv, 19);
        sViewsWithIds.put(R.id.value_tv, 20);
        sViewsWithIds.put(R.id.textView149, 21);
        sViewsWithIds.put(R.id.textView150, 22);
        sViewsWithIds.put(R.id.textView152, 23);
        sViewsWithIds.put(R.id.guideline16, 24);
        sViewsWithIds.put(R.id.guideline17, 25);
        sViewsWithIds.put(R.id.guideline18, 26);
    }
    private final ConstraintLayout rootLayout;

    public RowActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the root, six bound text views and twenty mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RowActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the array slot for the superclass parameter at that position; a wrong
        // index compiles but hands over the wrong view, or fails the cast at runtime.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[6]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (Guideline) bindings[12]
            , (Guideline) bindings[24]
            , (Guideline) bindings[25]
            , (Guideline) bindings[26]
            , (TextView) bindings[19]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[20]
            , (View) bindings[9]
            , (TextView) bindings[15]
            , (View) bindings[16]
            );
        // Tags are cleared on the six text views that executeBindings writes and on the root.
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock, so a bit set while this pass runs is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityItem contractActivity = this.contractActivity;
        String contractActivityFee = null;
        String contractActivityType = null;
        String contractActivityDetails = null;
        String contractActivityPriceStr = null;
        String contractActivityAmountStr = null;
        String contractActivityNetChangeStr = null;
        int contractActivityNetChangeColor = 0;
        int contractActivityAmountColor = 0;

        // Both bits share one mask, so a new item and a full rebind recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {
            double contractActivityPrice = 0.0;
            double contractActivityNetChange = 0.0;
            double contractActivityAmount = 0.0;

            if (contractActivity != null) {
                // Fee is formatted only for a non-null item; the price below is formatted even
                // when it is still 0.0.
                contractActivityFee = FormatUtils.formatPrice(contractActivity.getFee());
                contractActivityDetails = contractActivity.getDetails();
                contractActivityPrice = contractActivity.getPrice();
                contractActivityType = contractActivity.getType();
                contractActivityNetChange = contractActivity.getNetChange();
                contractActivityAmount = contractActivity.getAmount();
            }

            if (contractActivityDetails != null) {
                // Lower-casing first means details in any case reach capitalizeWords the same way,
                // e.g. "MARKET BUY" and "market buy" both arrive as "market buy".
                contractActivityDetails = contractActivityDetails.toLowerCase();
            }

            contractActivityPriceStr = FormatUtils.formatPrice(contractActivityPrice);
            boolean contractActivityIsNetChangePositive = FormatUtils.isNonNegativeValue(contractActivityNetChange);
            contractActivityNetChangeStr = FormatUtils.formatSignedDollarsAlt(contractActivityNetChange);
            contractActivityAmountStr = FormatUtils.formatQuantityPlain(contractActivityAmount);
            boolean contractActivityIsAmountPositive = FormatUtils.isNonNegativeValue(contractActivityAmount);

            if((dirtyFlags & 0x3L) != 0) {
                if(contractActivityIsNetChangePositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contractActivityIsAmountPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            contractActivityDetails = FormatUtils.capitalizeWords(contractActivityDetails);

            // Net change and amount are coloured independently: edit_bg when isNonNegativeValue is
            // true, red otherwise, each resolved through the target view's context.
            if (contractActivityIsNetChangePositive) {
                    contractActivityNetChangeColor = ViewDataBinding.getColorFromResource(this.nameView, R.color.edit_bg);
            } else {
                    contractActivityNetChangeColor = ViewDataBinding.getColorFromResource(this.nameView, R.color.red);
            }
            if (contractActivityIsAmountPositive) {
                contractActivityAmountColor = ViewDataBinding.getColorFromResource(this.valueView, R.color.edit_bg);
            } else {
                contractActivityAmountColor = ViewDataBinding.getColorFromResource(this.valueView, R.color.red);
            }

            if(contractActivityNetChangeStr != null) {
                // Every '+' is removed, so a result such as "+12.50" shows as "12.50" while a
                // minus sign stays; the colour chosen above still marks the sign.
                contractActivityNetChangeStr = contractActivityNetChangeStr.replace("+", "");
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Views are filled by value, not by name: nameView shows net change, subtitleView
                // fee, titleView price, valueView amount, priceView details and changeView type.
                TextViewBindingAdapter.setText(this.nameView, contractActivityNetChangeStr);
                this.nameView.setTextColor(contractActivityNetChangeColor);
                TextViewBindingAdapter.setText(this.subtitleView, contractActivityFee);
                TextViewBindingAdapter.setText(this.titleView, contractActivityPriceStr);
                TextViewBindingAdapter.setText(this.valueView, contractActivityAmountStr);
                this.valueView.setTextColor(contractActivityAmountColor);
                TextViewBindingAdapter.setText(this.priceView, contractActivityDetails);
                TextViewBindingAdapter.setText(this.changeView, contractActivityType);
        }
    }

    @Override
    public void setContractActivity(ActivityItem contractActivity) {
        // The item is stored before the bit is set, so the requested pass reads it.
        this.contractActivity = contractActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with this property's id.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to
        // handle.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since bit 0x2 alone already triggers a full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 0x1: contractActivity changed, 0x2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
