/*
 * Binds one order detail row by copying the note, the order date-time text and the order date from
 * an OrderStatus model into three text views. Construction runs mapBindings to collect the views
 * into a nine-slot array and hands them to the base class. It then clears the binding tags and
 * schedules a first bind through invalidateAll. Later, executeBindings takes a snapshot of
 * mDirtyFlags under the lock and clears it. It writes the texts when either the model bit or the
 * invalidate-all bit is set, reading the model from mOrderDetailsModel, a field of the base class.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;

public class DetailTextBinding extends OrderDetailsRowBinding 
{
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout ids to slots 4 to 8 of the bindings array. Slots 0 to 3 are filled from the
     * binding tags on the root and on the three bound text views.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.textview2, 4);
        VIEW_ID_MAP.put(R.id.view12, 5);
        VIEW_ID_MAP.put(R.id.textView90, 6);
        VIEW_ID_MAP.put(R.id.textView103, 7);
        VIEW_ID_MAP.put(R.id.textview_test, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailTextBinding(DataBindingComponent bindingComponent, View root) {
        // Nine is the slot count: the root, the three tagged views and the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }
    private DetailTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]);
        // Slot 0 is the layout root. Setting its tag and the text views' tags to null removes the
        // markers that mapBindings used to find them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstTextview.setTag(null);
        this.secondContentTextview.setTag(null);
        this.secondTextview.setTag(null);
        // Stores this binding on the root view, so a lookup starting from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask in executeBindings,
                // so the next pass writes all three texts.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under the same lock. A change made while this pass
            // runs therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDetailsModelOrderDateNumber = null;
        java.lang.String orderDetailsModelNote = null;
        OrderStatus orderDetailsModel = mOrderDetailsModel;
        java.lang.String orderDetailsModelOrderDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null, and the text views are set to
                // null.
                if (orderDetailsModel != null) {
                    // read orderDetailsModel.orderDateTime
                    orderDetailsModelOrderDateNumber = orderDetailsModel.getOrderDateTime();
                    // read orderDetailsModel.note
                    orderDetailsModelNote = orderDetailsModel.getNote();
                    // read orderDetailsModel.orderDate
                    orderDetailsModelOrderDate = orderDetailsModel.getOrderDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextview, orderDetailsModelNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondContentTextview, orderDetailsModelOrderDateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextview, orderDetailsModelOrderDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Returning false means no observed field change requests a rebind. This binding
            // registers no observable fields, since its local field count is 0.
            return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
