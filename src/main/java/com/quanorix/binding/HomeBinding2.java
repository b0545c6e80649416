/*
 * Fills twelve text views on a home screen from three HomeItem values read from inherited fields.
 * Each item supplies a label, a detail colored black or red by its enabled flag, and a signed
 * amount and a rate, each formatted and colored by sign through FormatUtils. invalidateAll sets
 * the shared bit 0x8 and requestRebind schedules a pass. executeBindings then takes and clears the
 * dirty bits under the lock, and recomputes and writes only the item groups whose mask overlaps
 * those bits. No observable fields are tracked, so changes reach the screen only through the dirty
 * bits.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

public class HomeBinding2 extends HomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 30 are found by id; slots 0 to 12 have no entry here, so mapBindings finds those
     * views through their binding tags instead of their ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.textView9, 14);
        sViewsWithIds.put(R.id.textView19, 15);
        sViewsWithIds.put(R.id.imageView13, 16);
        sViewsWithIds.put(R.id.today_chg, 17);
        sViewsWithIds.put(R.id.textView18, 18);
        sViewsWithIds.put(R.id.textView62, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.textView20, 21);
        sViewsWithIds.put(R.id.textView74, 22);
        sViewsWithIds.put(R.id.view20, 23);
        sViewsWithIds.put(R.id.view21, 24);
        sViewsWithIds.put(R.id.guideline4, 25);
        sViewsWithIds.put(R.id.guideline5, 26);
        sViewsWithIds.put(R.id.guideline2, 27);
        sViewsWithIds.put(R.id.guideline3, 28);
        sViewsWithIds.put(R.id.textView76, 29);
        sViewsWithIds.put(R.id.textView77, 30);
    }

    /**
     * Bit 0x1 selects the secondary group, 0x2 the tertiary, 0x4 the primary, and 0x8 all three;
     * starting at -1 makes the binding pending from construction.
     */
    private long mDirtyFlags = -1L;
    public HomeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the indices are out of sequence; a
        // type change in the layout at any slot makes its cast fail.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (androidx.constraintlayout.widget.Guideline) bindings[28]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[20]
        );
        // The tags that let mapping find the root and the bound text views are cleared here;
        // setRootTag then attaches this binding to the root view.
        this.refreshLayout.setTag(null);
        this.balanceText.setTag(null);
        this.changeText.setTag(null);
        this.priceText.setTag(null);
        this.volumeText.setTag(null);
        this.highText.setTag(null);
        this.lowText.setTag(null);
        this.openText.setTag(null);
        this.closeText.setTag(null);
        this.prevCloseText.setTag(null);
        this.marketCapText.setTag(null);
        this.dayRangeText.setTag(null);
        this.yearRangeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside all three group masks (0x9, 0xa, 0xc), so the next pass rebuilds
            // every group.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the bits and zeroing them in one locked step means a bit set by another thread
        // while this pass runs stays in mDirtyFlags and triggers a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Items are read once into locals, so each group uses one consistent item even if the
        // field is replaced during the pass.
        com.quanorix.home.HomeItem secondaryItem = this.secondaryItem;
        com.quanorix.home.HomeItem tertiaryItem = this.tertiaryItem;
        com.quanorix.home.HomeItem primaryItem = this.primaryItem;

        // Worked case: with only 0x2 set, 0x2 & 0x9 and 0x2 & 0xc are 0 while 0x2 & 0xa is 2, so
        // only the tertiary group is recomputed and written; after invalidateAll, 0x8 passes all
        // three masks.
        long secondaryFlags = dirtyFlags & 0x9L;
        String primaryDetail = null;
        String secondaryRateValue;
        int secondaryDetailColor;
        double secondaryAmount;
        String secondaryDetail;
        String secondaryLabel;
        String secondaryAmountValue;
        double secondaryRate;
        if (secondaryFlags != 0) {
            boolean secondaryEnabled;
            if (secondaryItem != null) {
                secondaryLabel = secondaryItem.label;
                secondaryDetail = secondaryItem.detail;
                secondaryRate = secondaryItem.rate;
                secondaryEnabled = secondaryItem.enabled;
                secondaryAmount = secondaryItem.amount;
            } else {
                // A null item still produces output: label and detail null, amount and rate 0.0,
                // and enabled false, which colors the detail red.
                secondaryEnabled = false;
                secondaryDetail = null;
                secondaryLabel = null;
                secondaryAmount = 0.0;
                secondaryRate = 0.0;
            }
            if (secondaryFlags != 0) {
                dirtyFlags |= secondaryEnabled ? 0x200L : 0x100L;
            }
            secondaryRateValue = FormatUtils.formatPercentValue(secondaryRate);
            // The color resource is resolved through highText, the view it is later applied to:
            // black for an enabled item, red otherwise.
            secondaryDetailColor = secondaryEnabled ? ViewDataBinding.getColorFromResource(highText, R.color.black) : ViewDataBinding.getColorFromResource(highText, R.color.red);
            secondaryAmountValue = FormatUtils.formatSignedAmount(secondaryAmount, false);
        } else {
            secondaryDetailColor = 0;
            secondaryLabel = null;
            secondaryDetail = null;
            secondaryRateValue = null;
            secondaryAmountValue = null;
            secondaryRate = 0.0;
            secondaryAmount = 0.0;
        }

        long tertiaryFlags = dirtyFlags & 0xaL;
        String tertiaryLabel;
        double tertiaryAmount;
        String tertiaryAmountValue;
        double tertiaryRate;
        int tertiaryDetailColor;
        String tertiaryRateValue;
        String tertiaryDetail;
        if (tertiaryFlags != 0) {
            boolean tertiaryEnabled;
            if (tertiaryItem != null) {
                tertiaryLabel = tertiaryItem.label;
                tertiaryEnabled = tertiaryItem.enabled;
                tertiaryRate = tertiaryItem.rate;
                tertiaryDetail = tertiaryItem.detail;
                tertiaryAmount = tertiaryItem.amount;
            } else {
                tertiaryLabel = null;
                tertiaryDetail = null;
                tertiaryAmount = 0.0;
                tertiaryRate = 0.0;
                tertiaryEnabled = false;
            }
            if (tertiaryFlags != 0) {
                dirtyFlags |= tertiaryEnabled ? 0x20L : 0x10L;
            }
            // Picks the resource id first and resolves it once through lowText; the result matches
            // the secondary group's two-call form.
            tertiaryDetailColor = ViewDataBinding.getColorFromResource(lowText, tertiaryEnabled ? R.color.black : R.color.red);
            tertiaryRateValue = FormatUtils.formatPercentValue(tertiaryRate);
            tertiaryAmountValue = FormatUtils.formatSignedAmount(tertiaryAmount, false);
        } else {
            tertiaryLabel = null;
            tertiaryAmountValue = null;
            tertiaryRateValue = null;
            tertiaryDetail = null;
            tertiaryRate = 0.0;
            tertiaryDetailColor = 0;
            tertiaryAmount = 0.0;
        }

        long primaryFlags = dirtyFlags & 0xcL;
        String primaryRateValue;
        int primaryDetailColor;
        String primaryLabel;
        String primaryAmountValue;
        double primaryAmount;
        double primaryRate;
        if (primaryFlags != 0) {
            boolean primaryEnabled;
            if (primaryItem != null) {
                // Unlike the other groups, the null-item branch below does not assign
                // primaryDetail; it relies on the null set at its declaration.
                primaryDetail = primaryItem.detail;
                primaryLabel = primaryItem.label;
                primaryRate = primaryItem.rate;
                primaryEnabled = primaryItem.enabled;
                primaryAmount = primaryItem.amount;
            } else {
                primaryLabel = null;
                primaryEnabled = false;
                primaryAmount = 0.0;
                primaryRate = 0.0;
            }
            if (primaryFlags != 0) {
                dirtyFlags |= primaryEnabled ? 0x80L : 0x40L;
            }
            primaryRateValue = FormatUtils.formatPercentValue(primaryRate);
            primaryDetailColor = ViewDataBinding.getColorFromResource(this.volumeText, primaryEnabled ? R.color.black : R.color.red);
            primaryAmountValue = FormatUtils.formatSignedAmount(primaryAmount, false);
        } else {
            primaryDetailColor = 0;
            primaryLabel = null;
            primaryDetail = null;
            primaryRateValue = null;
            primaryAmount = 0.0;
            primaryRate = 0.0;
            primaryAmountValue = null;
        }

        // Writes the primary group: label to balanceText, detail with its color to volumeText,
        // amount to openText and rate to closeText, each numeric view colored by the sign of its
        // raw value.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, primaryLabel);
            TextViewBindingAdapter.setText(this.volumeText, primaryDetail);
            this.volumeText.setTextColor(primaryDetailColor);
            FormatUtils.setSignColor(this.openText, primaryAmount);
            TextViewBindingAdapter.setText(this.openText, primaryAmountValue);
            FormatUtils.setSignColor(this.closeText, primaryRate);
            TextViewBindingAdapter.setText(this.closeText, primaryRateValue);
        }
        // Secondary group: label to changeText, detail to highText, amount to prevCloseText and
        // rate to marketCapText; here the text is set before the sign color, the reverse of the
        // primary block.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.changeText, secondaryLabel);
            TextViewBindingAdapter.setText(this.highText, secondaryDetail);
            this.highText.setTextColor(secondaryDetailColor);
            TextViewBindingAdapter.setText(this.prevCloseText, secondaryAmountValue);
            FormatUtils.setSignColor(this.prevCloseText, secondaryAmount);
            TextViewBindingAdapter.setText(this.marketCapText, secondaryRateValue);
            FormatUtils.setSignColor(this.marketCapText, secondaryRate);
        }
        // Tertiary group: label to priceText, detail to lowText, rate to dayRangeText and amount
        // to yearRangeText, with the rate written first here.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.priceText, tertiaryLabel);
            TextViewBindingAdapter.setText(this.lowText, tertiaryDetail);
            this.lowText.setTextColor(tertiaryDetailColor);
            TextViewBindingAdapter.setText(this.dayRangeText, tertiaryRateValue);
            FormatUtils.setSignColor(this.dayRangeText, tertiaryRate);
            TextViewBindingAdapter.setText(this.yearRangeText, tertiaryAmountValue);
            FormatUtils.setSignColor(this.yearRangeText, tertiaryAmount);
        }
    }
}
