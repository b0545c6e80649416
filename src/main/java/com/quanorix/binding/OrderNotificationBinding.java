/*
 * Shows one order notification: the title text gets "Order - " plus the item's source id, and two
 * more text views get its details and creation time. setModel stores the item, sets dirty bit 0x1
 * and schedules a rebind. invalidateAll, run at the end of construction, sets bit 0x2 for a full
 * refresh. executeBindings takes and clears the bits under the lock, then recomputes and writes
 * all three texts when either bit is set.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.notifications.NotificationItem;

public class OrderNotificationBinding extends NotificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the three expression-bound text views, which mapBindings fills from
        // the layout's binding tags. Only the unbound views need id entries here, and they take
        // slots 4 to 6.
        sViewsWithIds.put(R.id.textView137, 4);
        sViewsWithIds.put(R.id.imageView10, 5);
        sViewsWithIds.put(R.id.view25, 6);
    }
    private final ConstraintLayout rootLayout;

    public OrderNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags of the three bound text views once they are captured, as done
        // for the root above.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.dismissText.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(NotificationItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 2 to listeners registered on this binding; the view update itself is
        // only scheduled by the next call.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits inside the lock means a setModel call made while the
            // views are being written sets a fresh bit and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationItem model = this.mModel;

        // read model.getSourceId()
        java.lang.String modelGetTitle = null;
        // read model.getDetails()
        java.lang.String modelGetMessage = null;
        // read model.getCreationTime()
        java.lang.String modelGetDismiss = null;
        // read String.format("Order - %s", model.getSourceId())
        java.lang.String modelGetTitleStringFormatOrderS = null;

        // Mask 0x3 covers a model change (0x1) and a full refresh (0x2). With a null model the
        // three strings stay null, and String.format turns the null id into "Order - null". With
        // source id "A17" the title reads "Order - A17".
        if ((dirtyFlags & 0x3L) != 0) {
            if(model != null) {
                // read model.getSourceId()
                modelGetTitle = model.getSourceId();
                // read model.getDetails()
                modelGetMessage = model.getDetails();
                // read model.getCreationTime()
                modelGetDismiss = model.getCreationTime();
            }


                // read String.format("Order - %s", model.getSourceId())
                modelGetTitleStringFormatOrderS = java.lang.String.format("Order - %s", modelGetTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are written under one guard, so they always come from the same model
            // snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelGetTitleStringFormatOrderS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, modelGetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dismissText, modelGetDismiss);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
