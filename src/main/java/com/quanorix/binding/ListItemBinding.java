/*
 * Binds one AccountSummary into a list row and turns taps on the row into a call to
 * PortfolioForwarder.forwardAccountSummary. setItemModel and setStateModel store their model, set
 * a dirty bit, notify observers and request a rebind. executeBindings then formats the account's
 * total value and today's change with FormatUtils and colors them by sign. Taps go through a
 * PositionClickListener created in the constructor and attached on a pass after invalidateAll; it
 * reads both models at tap time, so a state model set after binding still takes effect.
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

import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioForwarder;
import com.quanorix.ui.clicks.PositionClickListener;
import com.quanorix.util.FormatUtils;

public class ListItemBinding extends ItemDetailBinding implements PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 4 are found by binding tags. These ids fill 5 to 8,
        // giving the 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.guideline9, 7);
        sViewsWithIds.put(R.id.view6, 8);
    }

    @Nullable
    private final View.OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;

    public ListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (Guideline) bindings[7], (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[8]);
        this.itemTitle.setTag(null);
        this.itemCode.setTag(null);
        constraintDetail.setTag(null);
        this.itemPrice.setTag(null);
        this.itemFeild.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which is the pass that attaches
        // this listener to constraintDetail.
        mOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null itemModel leaves both amounts at 0 and accountName null, so an empty row still
        // shows formatted zero amounts and the colors for a zero total.
        AccountSummary itemModel = this.mItemModel;
        double cashBalance = 0;
        double investmentsTotal = 0;
        double netChange = 0;
        String accountName = null;
        String change = null;
        String formattedAsCurrency_1 = null;
        int secondaryColor = 0;
        // Mask 5 covers bit 1 from setItemModel and bit 4 from invalidateAll. Bit 2 from setStateModel is
        // not included, so a new state model changes nothing on screen.
        if ((dirtyFlags & 5L) != 0) {
            if (itemModel != null) {
                cashBalance = itemModel.getTotalAccountValue();
                netChange = itemModel.getTodaysChange();
                accountName = itemModel.getAccountNumber();
            }
            // Any '+' in the formatted total is removed just below. The change text is not
            // stripped, so it keeps whatever sign the formatter adds.
            formattedAsCurrency_1 = FormatUtils.formatSignedDollarsAlt(cashBalance);
            boolean isPositive = FormatUtils.isNonNegativeValue(cashBalance);
            change = FormatUtils.formatSignedDollarsAlt(netChange);

            if ((dirtyFlags & 5L) != 0) {
                if (isPositive) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if (formattedAsCurrency_1 != null) {
                formattedAsCurrency_1 = formattedAsCurrency_1.replace("+", "");
            }
            // Uses edit_bg when FormatUtils.isNonNegativeValue(cashBalance) is true and red otherwise.
            secondaryColor = isPositive ? ViewDataBinding.getColorFromResource(itemFeild, R.color.edit_bg) : ViewDataBinding.getColorFromResource(itemFeild, R.color.red);
            change = String.format("%s", change);
            // investmentsTotal copies netChange, so the sign colors applied below follow today's
            // change rather than the account total.
            investmentsTotal = netChange;
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(itemTitle, accountName);
            // itemCode receives only a sign color, no text. itemCode and itemPrice are colored by
            // today's change, while itemFeild is colored by the sign of the total.
            FormatUtils.setSignColor(itemCode, investmentsTotal);
            TextViewBindingAdapter.setText(itemPrice, change);
            FormatUtils.setSignColor(itemPrice, investmentsTotal);
            TextViewBindingAdapter.setText(itemFeild, formattedAsCurrency_1);
            itemFeild.setTextColor(secondaryColor);
        }
        // Only invalidateAll sets bit 4, so setItemModel and setStateModel never reattach the
        // listener.
        if ((dirtyFlags & 4L) != 0) {
            constraintDetail.setOnClickListener(this.mOnClickListener);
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
            // Replaces all pending bits with 4, which lies inside mask 5, so the next pass
            // rewrites the texts as well as the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both models are read at tap time, not from the last pass. The tap is forwarded only when
        // both are set; with either one missing, it does nothing.
        AccountSummary model = this.mItemModel;
        PortfolioForwarder state = this.mStateModel;
        boolean hasState = state != null;
        boolean hasModel = model != null;

        if (hasState && hasModel) {
            // Hands over the account number and name as separate arguments along with the whole
            // summary object.
            state.forwardAccountSummary(model.getAccountNumber(), model.getName(), model);
        }
    }

    @Override
    public void setStateModel(PortfolioForwarder stateModel) {
        // The model is stored before the bit is set and the rebind requested, so a pass or a tap
        // that follows already sees the new value.
        this.mStateModel = stateModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of property id 21 are told before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setItemModel(AccountSummary itemModel) {
        // Bit 1 lies inside mask 5, so the next pass recomputes every text and color. Observers
        // are then told through property id 16.
        this.mItemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
