/*
 * Concrete binding for the order list layout. mapBindings fills a 31-slot array, the constructor
 * casts the slots into the base constructor's parameter order, and invalidateAll marks the first
 * rebind. setOrderStatusItem stores the KeyValuePair, sets dirty bit 0x1, notifies listeners and
 * requests a rebind. executeBindings then copies and clears the flags under the lock and, if bit
 * 0x1 or 0x2 was set, writes "key - value" into keyValueText.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.KeyValuePair;

public class OrderListBindingImpl extends OrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 have no id entry; they hold the SwipeRefreshLayout root and keyValueText, the
     * two views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.view_1, 2);
        viewIdMap.put(R.id.spinner2, 3);
        viewIdMap.put(R.id.filter_iv, 4);
        viewIdMap.put(R.id.view24, 5);
        viewIdMap.put(R.id.date_range_ly, 6);
        viewIdMap.put(R.id.spinner3, 7);
        viewIdMap.put(R.id.editText2, 8);
        viewIdMap.put(R.id.editText3, 9);
        viewIdMap.put(R.id.btnApply, 10);
        viewIdMap.put(R.id.securityUnrealizedLayout, 11);
        viewIdMap.put(R.id.security_u_txtview, 12);
        viewIdMap.put(R.id.mkt_price_u_txtview, 13);
        viewIdMap.put(R.id.mkt_value_u_txtview, 14);
        viewIdMap.put(R.id.securityRealizedLayout, 15);
        viewIdMap.put(R.id.security_txtview, 16);
        viewIdMap.put(R.id.mkt_price_txtview, 17);
        viewIdMap.put(R.id.mkt_value_txtview, 18);
        viewIdMap.put(R.id.view25, 19);
        viewIdMap.put(R.id.recycler_view, 20);
        viewIdMap.put(R.id.ll_TotalRealized, 21);
        viewIdMap.put(R.id.view26, 22);
        viewIdMap.put(R.id.txtview_TotalRealized, 23);
        viewIdMap.put(R.id.txtview_TotalRealizedValue, 24);
        viewIdMap.put(R.id.txtview_TotalRealizedChgPercentLL, 25);
        viewIdMap.put(R.id.imageView15, 26);
        viewIdMap.put(R.id.txtview_TotalRealizedChgPercent, 27);
        viewIdMap.put(R.id.LLDesclaimers, 28);
        viewIdMap.put(R.id.tvDisclaimer, 29);
        viewIdMap.put(R.id.no_data_tv, 30);
    }

    /**
     * Bit 0x1 is set by the KeyValuePair setter and bit 0x2 by invalidateAll; the -1 start is
     * overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public OrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, viewIdMap));
    }
    private OrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            );
        // Clears the tags on the two views that had no entry in viewIdMap.
        this.swipeRefresh.setTag(null);
        this.keyValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending 0x1 bit is replaced, but
                // executeBindings tests the mask 0x3, so the full rebind still covers it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void setOrderStatusItem(@Nullable KeyValuePair OrderStatusItem) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mOrderStatusItem = OrderStatusItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with id 23 before the rebind request.
        notifyPropertyChanged(23);
        // Several setter calls made before the rebind runs end in one pass that reads the latest
        // pair.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one synchronized step, so a setter call during the
        // view update sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                KeyValuePair ordereStatus = mOrderStatusItem;
                    java.lang.String valueItem = null;
                    java.lang.String ordereStatusItem_key = null;
                    java.lang.String ordereStatusItem_value = null;

                // After construction the flags are 0x2, and a setter call ORs in 0x1; either way 2
                // & 3 or 1 & 3 is nonzero.
                if ((dirtyFlags & 0x3L) != 0) {



                    // With a null pair both parts stay null and String.format prints them as
                    // "null", giving "null - null"; a pair with key "A" and value "B" gives "A -
                    // B".
                    if (ordereStatus != null) {
                        // read ordereStatus.key
                        ordereStatusItem_key = ordereStatus.key;
                        // read ordereStatus.value
                        ordereStatusItem_value = ordereStatus.value;
                    }


                        // read String.format("%s - %s", ordereStatus.key, ordereStatus.value)
                        valueItem = String.format("%s - %s", ordereStatusItem_key, ordereStatusItem_value);
                }
        // The same mask is tested again, so the text view is left alone on passes where neither
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyValueText, valueItem);
        }
    }
}
