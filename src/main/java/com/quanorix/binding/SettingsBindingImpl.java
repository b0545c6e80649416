/*
 * Wires the settings screen's two section titles, six buttons and SwitchCompat into
 * SettingsButtonsBinding, with no data bound to them. Every child view is found by id. The
 * constructor keeps the root layout itself and requests one rebind, and executeBindings only
 * clears the dirty bits.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class SettingsBindingImpl extends SettingsButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids map to slots 1 to 8 of a nine-slot array. Slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money_movement, 1);
        sViewsWithIds.put(R.id.check_deposit_btn, 2);
        sViewsWithIds.put(R.id.ach_deposit_btn, 3);
        sViewsWithIds.put(R.id.ach_withdraw_btn, 4);
        sViewsWithIds.put(R.id.tv_setting, 5);
        sViewsWithIds.put(R.id.biometric_login_btn, 6);
        sViewsWithIds.put(R.id.dark_switch_btn, 7);
        sViewsWithIds.put(R.id.logout_btn, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is fixed by the base constructor's parameters: bindings[3] and bindings[4] are
        // the first two buttons, the SwitchCompat in slot 7 comes fifth, and the two TextViews
        // come last. Swapping two Buttons would still compile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag outright, since there are no other bits to keep.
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int eventId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which is what makes hasPendingBindings report false after a
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
