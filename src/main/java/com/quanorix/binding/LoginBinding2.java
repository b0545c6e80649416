/*
 * Binds the login screen layout, which has no binding expressions. The constructor maps eleven
 * views into slots and hands ten of them to the form base class, and every binding pass only
 * clears mDirtyFlags. The flags matter only to hasPendingBindings, which reports true from
 * construction until the first pass runs.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quanorix.mobile.R;

public class LoginBinding2 extends FormInputBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final ScrollView scrollView;
    private long mDirtyFlags = -1L;

    static
    {
        VIEW_IDS.put(R.id.sign_on_bt, 1);
        VIEW_IDS.put(R.id.rest_pass_tv, 2);
        VIEW_IDS.put(R.id.view2, 3);
        VIEW_IDS.put(R.id.guideline, 4);
        VIEW_IDS.put(R.id.user_name_et, 5);
        VIEW_IDS.put(R.id.password_et, 6);
        VIEW_IDS.put(R.id.imageView2, 7);
        VIEW_IDS.put(R.id.remember_me_cb, 8);
        VIEW_IDS.put(R.id.textView139, 9);
        VIEW_IDS.put(R.id.my_error_tv, 10);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View root)
    {
        // There are 11 slots: 0 is the root scroll view and 1 to 10 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot order differs from parameter order, and each cast must match the view type in the
        // layout.
        super(bindingComponent, root, 0, (Guideline)bindings[4], (ImageView)bindings[7], (TextView)bindings[10], (TextInputLayout)bindings[6], (CheckBox)bindings[8], (TextView)bindings[2], (Button)bindings[1], (TextView)bindings[9], (TextInputLayout)bindings[5], (View)bindings[3]);
        this.scrollView = ((ScrollView)bindings[0]);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // There is nothing to write, so a pass only resets the pending state. The return
            // inside the synchronized block still releases the lock.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Marks a pending pass. The value is never read except to test it against zero.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observed fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
