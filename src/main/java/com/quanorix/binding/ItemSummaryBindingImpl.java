/*
 * Binds a Quote to a summary row. The last price goes to the button as signed dollars, the symbol
 * to the subtitle and the long name to the hint, each through FormatUtils. setActionModel sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings snapshots those flags under the instance lock
 * and, when either bit is present, computes and writes all three texts together.
 */
package com.quanorix.binding;

import android.view.View;

import com.quanorix.mobile.R;

public class ItemSummaryBindingImpl extends OrderActionBinding {

    /**
     * Null because no other binding layouts are included.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The linear layout, the guideline and the divider view are found by id in slots 4 to 6.
        // Slots 1 to 3 hold the tagged views that get text, and slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear1, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.view25, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its parameter order. The button (slot 3) comes
        // first and the divider (slot 6) last. No observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clears the tags used to find the bound views once the fields hold them.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);

        // Forces the first pass to write all three texts even before a model is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-reset under the lock, so a model set during binding triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0.0 when the model is null. The button then shows formatSignedDollarsAlt(0.0).
        double actionModelLast = 0.0;
        com.quanorix.orderstatus.bond.metrics.Quote actionModel = mActionModel;
        java.lang.String comQuanorixUtilFormatUtilsToTitleCaseActionModelLongName = null;
        java.lang.String comQuanorixUtilFormatUtilsToTitleCaseActionModelSymbol = null;
        java.lang.String comQuanorixUtilFormatUtilsformatSignedDollarsAltActionModelLast = null;
        java.lang.String actionModelLongName = null;
        java.lang.String actionModelSymbol = null;
        java.lang.String actionModelLongNameToLowerCase = null;

        // Bit 0x1 (model changed) or 0x2 (full invalidation) is needed. Otherwise the views keep
        // their current text.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the long name and symbol null and the last price at 0.0, and
                // these values are still passed to FormatUtils below.
                if (actionModel != null) {
                    // read actionModel.longName
                    actionModelLongName = actionModel.getLongName();
                    // read actionModel.symbol
                    actionModelSymbol = actionModel.getSymbol();
                    // read actionModel.last
                    actionModelLast = actionModel.getLast();
                }

                // The long name is lowercased before formatTitleCase, so an all-caps name such as
                // "ACME HOLDINGS" reaches it as "acme holdings". toLowerCase uses the default
                // locale.
                if (actionModelLongName != null) {
                    // read actionModel.longName.toLowerCase()
                    actionModelLongNameToLowerCase = actionModelLongName.toLowerCase();
                }

                // read com.quanorix.util.FormatUtils.formatTitleCase(actionModel.symbol)
                comQuanorixUtilFormatUtilsToTitleCaseActionModelSymbol = com.quanorix.util.FormatUtils.formatTitleCase(actionModelSymbol);
                // read com.quanorix.util.FormatUtils.formatSignedDollarsAlt(actionModel.last)
                comQuanorixUtilFormatUtilsformatSignedDollarsAltActionModelLast = com.quanorix.util.FormatUtils.formatSignedDollarsAlt(actionModelLast);
                // read com.quanorix.util.FormatUtils.formatTitleCase(actionModel.longName.toLowerCase())
                comQuanorixUtilFormatUtilsToTitleCaseActionModelLongName = com.quanorix.util.FormatUtils.formatTitleCase(actionModelLongNameToLowerCase);
        }
        // The symbol goes through formatTitleCase without lowercasing, unlike the long name.
        if ((dirtyFlags & 0x3L) != 0) {

            // The button's label is the formatted last price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, comQuanorixUtilFormatUtilsformatSignedDollarsAltActionModelLast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, comQuanorixUtilFormatUtilsToTitleCaseActionModelSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, comQuanorixUtilFormatUtilsToTitleCaseActionModelLongName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setActionModel(com.quanorix.orderstatus.bond.metrics.Quote ActionModel) {
        this.mActionModel = ActionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends property id 2 to listeners, then requests a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
