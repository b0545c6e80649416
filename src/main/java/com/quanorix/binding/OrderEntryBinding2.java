/*
 * Binds an order entry form to an AccountSummary. It shows the account's change for the day,
 * formatted and without a plus sign, in four text views, and the day's change percent in another.
 * It colours two views by the sign of the percent. The constructor runs mapBindings over 61 slots
 * and passes 60 views to RadioFormBinding in the order that constructor declares. It then clears
 * the binding tags of the six bound views and the root, and schedules a first pass.
 * executeBindings reads mFormModel, a field of the base class, and computes the strings before
 * writing any view.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.util.FormatUtils;

public class OrderEntryBinding2 extends RadioFormBinding 
{
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Ids fill slots 7 to 60. Slots 0 to 6 hold the root and the six views that carry binding
     * tags.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.linearLayout4, 7);
        VIEW_ID_MAP.put(R.id.imageViewBackArrow, 8);
        VIEW_ID_MAP.put(R.id.textView91, 9);
        VIEW_ID_MAP.put(R.id.const_lay1, 10);
        VIEW_ID_MAP.put(R.id.imageView, 11);
        VIEW_ID_MAP.put(R.id.name_tv, 12);
        VIEW_ID_MAP.put(R.id.value_tv, 13);
        VIEW_ID_MAP.put(R.id.today_chg, 14);
        VIEW_ID_MAP.put(R.id.guideline9, 15);
        VIEW_ID_MAP.put(R.id.view1, 16);
        VIEW_ID_MAP.put(R.id.const_lay2, 17);
        VIEW_ID_MAP.put(R.id.imageViewSymbolSearch, 18);
        VIEW_ID_MAP.put(R.id.symbol_tv, 19);
        VIEW_ID_MAP.put(R.id.company_tv, 20);
        VIEW_ID_MAP.put(R.id.today_chg_tv, 21);
        VIEW_ID_MAP.put(R.id.ask_tv, 22);
        VIEW_ID_MAP.put(R.id.bid_tv, 23);
        VIEW_ID_MAP.put(R.id.guideline2, 24);
        VIEW_ID_MAP.put(R.id.view7, 25);
        VIEW_ID_MAP.put(R.id.const_lay3, 26);
        VIEW_ID_MAP.put(R.id.sharesOwnImageView, 27);
        VIEW_ID_MAP.put(R.id.shares_own_tv, 28);
        VIEW_ID_MAP.put(R.id.guideline3, 29);
        VIEW_ID_MAP.put(R.id.sharesOwnSubView, 30);
        VIEW_ID_MAP.put(R.id.cash_tv, 31);
        VIEW_ID_MAP.put(R.id.cash_tv_value, 32);
        VIEW_ID_MAP.put(R.id.margin_tv, 33);
        VIEW_ID_MAP.put(R.id.margin_tv_value, 34);
        VIEW_ID_MAP.put(R.id.view3, 35);
        VIEW_ID_MAP.put(R.id.const_lay4, 36);
        VIEW_ID_MAP.put(R.id.buySellToggleBtn, 37);
        VIEW_ID_MAP.put(R.id.rb_Buy, 38);
        VIEW_ID_MAP.put(R.id.rb_Sell, 39);
        VIEW_ID_MAP.put(R.id.view4, 40);
        VIEW_ID_MAP.put(R.id.const_lay5, 41);
        VIEW_ID_MAP.put(R.id.quantity_tv, 42);
        VIEW_ID_MAP.put(R.id.quant_ed, 43);
        VIEW_ID_MAP.put(R.id.guideline5, 44);
        VIEW_ID_MAP.put(R.id.view6, 45);
        VIEW_ID_MAP.put(R.id.const_lay6, 46);
        VIEW_ID_MAP.put(R.id.imageView5, 47);
        VIEW_ID_MAP.put(R.id.order_tv, 48);
        VIEW_ID_MAP.put(R.id.guideline7, 49);
        VIEW_ID_MAP.put(R.id.view8, 50);
        VIEW_ID_MAP.put(R.id.const_lay7, 51);
        VIEW_ID_MAP.put(R.id.imageView7, 52);
        VIEW_ID_MAP.put(R.id.time_force_tv, 53);
        VIEW_ID_MAP.put(R.id.guideline8, 54);
        VIEW_ID_MAP.put(R.id.view10, 55);
        VIEW_ID_MAP.put(R.id.const_lay8, 56);
        VIEW_ID_MAP.put(R.id.imageView8, 57);
        VIEW_ID_MAP.put(R.id.accnt_tv, 58);
        VIEW_ID_MAP.put(R.id.guideline11, 59);
        VIEW_ID_MAP.put(R.id.view11, 60);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderEntryBinding2(DataBindingComponent bindingComponent, View root) {
        // 61 slots: one root, six tagged views and the 54 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, INCLUDES, VIEW_ID_MAP));
    }
    private OrderEntryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter type at that position. A wrong
        // slot or type fails with ClassCastException when the binding is created. The slot numbers
        // come from the tag and id tables; for example, slot 43 is quant_ed and slot 37 is
        // buySellToggleBtn.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[4]
            , (AppCompatEditText) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (AppCompatRadioButton) bindings[38]
            , (AppCompatRadioButton) bindings[39]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[50]);
        // Clearing these tags removes the markers that mapBindings used to find the six bound
        // views.
        this.secondValueText.setTag(null);
        this.thirdValueText.setTag(null);
        this.actionUnitLabel.setTag(null);
        this.hintText.setTag(null);
        this.delimiterLabel1.setTag(null);
        this.actionInputLabel.setTag(null);
        // Slot 0 is the root layout, and its tag is cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which the 0x3 mask in executeBindings accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is left from invalidateAll or the initial
        // all-ones value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a change that arrives during
            // the pass marks the flags again instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the model is null. Both numbers stay 0.0 and are still
        // formatted, so the views get the formatter's text for zero rather than null.
        double formModelTodaysChange = 0.0;
        java.lang.String formModelTodaysChangeString = null;
        // Read once into a local, so every view in this pass is computed from the same model
        // reference even if the field is replaced meanwhile.
        AccountSummary formModel = mFormModel;
        double formModelTodaysChangePercent = 0.0;
        java.lang.String formModelTodaysChangePercentString = null;
        java.lang.String stringFormatJavaLangStringFormModelTodaysChangePercentString = null;

        // Both numbers go through FormatUtils.formatSignedAmount with false as the second
        // argument. The change string then loses any plus sign. The percent string is kept as
        // formatted and passed through String.format with %s, which returns the same text, or the
        // word null if the string is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Only a present model is read. With no model, the 0.0 defaults above flow into
                // the formatting below.
                if (formModel != null) {
                    // read formModel.todaysChange
                    formModelTodaysChange = formModel.getTodaysChange();
                    // read formModel.todaysChangePercent
                    formModelTodaysChangePercent = formModel.getTodaysChangePercent();
                }


                // read formModel.todaysChange
                formModelTodaysChangeString = FormatUtils.formatSignedAmount(formModelTodaysChange, false);
                // read formModel.todaysChangePercent
                formModelTodaysChangePercentString = FormatUtils.formatSignedAmount(formModelTodaysChangePercent, false);
                // the change text is shown without its plus sign
                if (formModelTodaysChangeString != null) {
                    // If formatSignedAmount gives "+1.25", the text becomes "1.25". A minus sign is left
                    // in place.
                    formModelTodaysChangeString = formModelTodaysChangeString.replace("+", "");
                }
                // read String.format("%s", formModel.todaysChangePercent)
                stringFormatJavaLangStringFormModelTodaysChangePercentString = java.lang.String.format("%s", formModelTodaysChangePercentString);


        }
        // Uses the same mask as the computation block, so views are written only in a pass that
        // has just computed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same change string goes to four views. Giving one of them a different text means
            // computing a separate value for it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValueText, formModelTodaysChangeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValueText, formModelTodaysChangeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionUnitLabel, formModelTodaysChangeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, formModelTodaysChangeString);
            // The colour of delimiterLabel1 follows the percent value. Its text is not set in this
            // method.
            FormatUtils.setSignColor(this.delimiterLabel1, formModelTodaysChangePercent);
            // The percent text is coloured from the same value as delimiterLabel1. With change 2.0
            // and percent -1.5, for example, both colour calls receive -1.5, while the four text
            // views receive the formatted 2.0 without a plus sign.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionInputLabel, stringFormatJavaLangStringFormModelTodaysChangePercentString);
            FormatUtils.setSignColor(this.actionInputLabel, formModelTodaysChangePercent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, since the count is 0, so a field change never
            // triggers a rebind here.
            return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
