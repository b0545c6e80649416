/*
 * Collects the views of a fingerprint setting screen into the typed fields of SettingsItemBinding,
 * without binding any data to them. The constructor maps eight ids plus the root into a nine-slot
 * array and passes the views to the base class. It then clears the root's tag and registers the
 * binding on the root. The dirty-flag methods still follow the binding cycle: invalidateAll marks
 * the binding dirty and requests a rebind, and executeBindings only clears the flag. As a result,
 * hasPendingBindings turns false after one pass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class FingerprintSetupBinding extends SettingsItemBinding 
{
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Ids go to slots 1 to 8. Slot 0 is the root layout, found by its binding tag.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.view6, 1);
        VIEW_ID_MAP.put(R.id.linearLayout4, 2);
        VIEW_ID_MAP.put(R.id.skip_btn, 3);
        VIEW_ID_MAP.put(R.id.back_imv, 4);
        VIEW_ID_MAP.put(R.id.textView91, 5);
        VIEW_ID_MAP.put(R.id.fingerprint_switch_btn, 6);
        VIEW_ID_MAP.put(R.id.tv_setting, 7);
        VIEW_ID_MAP.put(R.id.tv_setting1, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FingerprintSetupBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }
    private FingerprintSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // No view here reads a model, so a pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The local field count is 0, so no observable field is watched and this always
            // answers false.
            return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
