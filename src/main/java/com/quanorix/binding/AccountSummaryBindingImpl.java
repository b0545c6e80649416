/*
 * Builds the account summary binding from an inflated layout. A static table maps 36 view ids to
 * slots 1–36, and mapBindings fills a 37-slot array whose slot 0 is the root ScrollView. The
 * private constructor then hands those slots to AccountSummaryBinding. The layout binds no
 * expressions, so executeBindings only clears the dirty state that invalidateAll sets, and
 * hasPendingBindings reports whether that pass is still owed.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class AccountSummaryBindingImpl extends AccountSummaryBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read once by mapBindings; each number is an index into the bindings array,
     * so R.id.title_tv lands at index 4 and reaches the titleTv parameter as a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.textView24, 2);
        sViewsWithIds.put(R.id.assets_ly, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.liability_ly, 5);
        sViewsWithIds.put(R.id.textView22, 6);
        sViewsWithIds.put(R.id.textView23, 7);
        sViewsWithIds.put(R.id.textView21, 8);
        sViewsWithIds.put(R.id.view6, 9);
        sViewsWithIds.put(R.id.textViewfdic, 10);
        sViewsWithIds.put(R.id.tv_fdic_val, 11);
        sViewsWithIds.put(R.id.view7, 12);
        sViewsWithIds.put(R.id.textView27, 13);
        sViewsWithIds.put(R.id.textView29, 14);
        sViewsWithIds.put(R.id.view8, 15);
        sViewsWithIds.put(R.id.textView25, 16);
        sViewsWithIds.put(R.id.textView26_val, 17);
        sViewsWithIds.put(R.id.view23, 18);
        sViewsWithIds.put(R.id.textView_cash_trade, 19);
        sViewsWithIds.put(R.id.textView26, 20);
        sViewsWithIds.put(R.id.view24, 21);
        sViewsWithIds.put(R.id.textView28, 22);
        sViewsWithIds.put(R.id.textView30, 23);
        sViewsWithIds.put(R.id.view9, 24);
        sViewsWithIds.put(R.id.textView_withdraw, 25);
        sViewsWithIds.put(R.id.textView_withdraw_val, 26);
        sViewsWithIds.put(R.id.view10, 27);
        sViewsWithIds.put(R.id.tv_cash, 28);
        sViewsWithIds.put(R.id.tv_cash_val, 29);
        sViewsWithIds.put(R.id.view12, 30);
        sViewsWithIds.put(R.id.tv_margin, 31);
        sViewsWithIds.put(R.id.tv_margin_val, 32);
        sViewsWithIds.put(R.id.textView131, 33);
        sViewsWithIds.put(R.id.webview, 34);
        sViewsWithIds.put(R.id.textView132, 35);
        sViewsWithIds.put(R.id.webview1, 36);
    }
    private final ScrollView scrollRoot;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    public AccountSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 is one more than the highest slot in sViewsWithIds, which leaves index 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private AccountSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound; each cast must match the view
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (Guideline) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[33]
            , (TextView) bindings[35]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[11]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (View) bindings[27]
            , (View) bindings[30]
            , (View) bindings[18]
            , (View) bindings[21]
            , (View) bindings[9]
            , (View) bindings[12]
            , (View) bindings[15]
            , (View) bindings[24]
            , (WebView) bindings[34]
            , (WebView) bindings[36]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        // Clearing the root's tag drops the layout tag that mapBindings read, and setRootTag then
        // attaches this binding to root so it can be found from the view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with executeBindings clearing the same field.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings resets the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; with no expressions there are no views to update.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
