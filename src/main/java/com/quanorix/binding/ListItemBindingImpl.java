/*
 * Shows one account summary as a list row. executeBindings copies the account number, today's
 * change and total account value from detailsModel into three text views and colours them by sign,
 * and a row click is forwarded to actionHandler together with that model. Each setter stores its
 * object, sets its dirty bit and requests a rebind. executeBindings copies and clears the bits
 * under the same monitor the setters lock, so a setter that runs during a pass leaves its bit for
 * the next pass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

/**
 * Binds one AccountSummary row and routes the row click through PositionClickListener back to
 * onItemClick. Bit 0x1 marks a new detailsModel, 0x2 a new actionHandler, and 0x4 a full
 * invalidation.
 */
public class ListItemBindingImpl extends PortfolioSummaryBinding implements com.quanorix.ui.clicks.PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found through these ids. Slots 0 to 3 hold the container and the three
        // bound text views, which are not listed here, so nine slots are allocated in all.
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.imageView13, 6);
        sViewsWithIds.put(R.id.guideline9, 7);
        sViewsWithIds.put(R.id.view6, 8);
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public ListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // The four bound views have their tags cleared once mapBindings has read them. Views in
        // slots 4 to 8 are only passed on to the superclass.
        this.titleTextView.setTag(null);
        this.itemContainer.setTag(null);
        this.priceTextView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        // A single listener is created for the life of the binding, with this binding as its
        // callback, so row clicks arrive in onItemClick. It is attached in executeBindings, not
        // here.
        mCallback1 = new com.quanorix.ui.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet that is enough: executeBindings tests 0x5 for the texts and
                // 0x4 for the listener, so both run.
                mDirtyFlags = 0x4L;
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
    public void setDetailsModel(@Nullable com.quanorix.model.AccountSummary DetailsModel) {
        // The field is written before the dirty bit is raised, so the next pass reads the new
        // model. A null model is accepted and is bound as if both amounts were 0.0 and the account
        // number were null.
        this.detailsModel = DetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable com.quanorix.model.PortfolioForwarder ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 alone triggers no view update because executeBindings never tests it. The
        // handler matters only when onItemClick reads it.
        notifyPropertyChanged(21);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanorix.model.AccountSummary detailsModel = this.detailsModel;
        int Color_val = 0;
        double todayChange = 0.0;
        java.lang.String totalAmontPriceVal = null;
        java.lang.String value = null;
        java.lang.String change = null;
        double totalAmount = 0.0;
        boolean isNonNegetiveValue = false;
        java.lang.String todayChagneStatus = null;

        // Runs on a new model (0x1) or a full invalidation (0x4). A new actionHandler alone (0x2)
        // skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the three values keep their defaults of 0.0, 0.0 and null, and
                // the formatters still receive the zeros.
                if (detailsModel != null) {
                    // read detailsModel.totalAccountValue
                    totalAmount = detailsModel.getTotalAccountValue();
                    // read detailsModel.todaysChange
                    todayChange = detailsModel.getTodaysChange();
                    // read detailsModel.accountNumber
                    value = detailsModel.getAccountNumber();
                }


                // read FormatUtils.formatSignedCurrencyTwo(detailsModel.totalAccountValue)
                totalAmontPriceVal = com.quanorix.util.FormatUtils.formatSignedCurrencyTwo(totalAmount);
                // read FormatUtils.isNonNegativeValue(detailsModel.totalAccountValue)
                isNonNegetiveValue = com.quanorix.util.FormatUtils.isNonNegativeValue(totalAmount);
                // read FormatUtils.formatSignedCurrencyTwo(detailsModel.todaysChange)
                change = com.quanorix.util.FormatUtils.formatSignedCurrencyTwo(todayChange);
            if((dirtyFlags & 0x5L) != 0) {
                if(isNonNegetiveValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // total account value without its leading plus sign
                if (totalAmontPriceVal != null) {
                    // replace removes every plus character, not only the first one.
                    totalAmontPriceVal = totalAmontPriceVal.replace("+", "");
                }
                // read String.format("%s", FormatUtils.formatSignedCurrencyTwo(detailsModel.todaysChange))
                todayChagneStatus = java.lang.String.format("%s", change);
            // The total's sign picks the status colour: edit_bg when isNonNegativeValue accepts
            // the total, otherwise red. The colour is resolved through statusTextView, the view it
            // is applied to.
            Color_val = isNonNegetiveValue ? getColorFromResource(statusTextView, R.color.edit_bg) : getColorFromResource(statusTextView, R.color.red);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, todayChagneStatus);
                // The change text's colour is left to FormatUtils.setSignColor, which receives the
                // raw change value rather than the formatted string.
                com.quanorix.util.FormatUtils.setSignColor(this.priceTextView, todayChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, totalAmontPriceVal);
            this.statusTextView.setTextColor(Color_val);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, so later setter calls keep the listener that
            // is already set.
            this.itemContainer.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // actionHandler
        com.quanorix.model.PortfolioForwarder actionHandler = this.actionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;
        // detailsModel
        com.quanorix.model.AccountSummary detailsModel = this.detailsModel;
        // detailsModel != null
        boolean detailsModelJavaLangObjectNull = false;



        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        detailsModelJavaLangObjectNull = (detailsModel) != (null);
        // The forward happens only when both a handler and a model are present; otherwise the
        // click does nothing.
        if (actionHandlerJavaLangObjectNull) {
            if (detailsModelJavaLangObjectNull) {


                // The account number and name are read from the model at click time, not taken
                // from the texts shown at the last bind.
                actionHandler.forwardAccountSummary(detailsModel.getAccountNumber(), detailsModel.getName(), detailsModel);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
