/*
 * Two-way binding between a sign-on layout and an OtpViewModel: userNameEditText shows
 * item.password and passwordEditText shows item.otpPin, and edits flow back through two inverse
 * listeners that call setValue on the same LiveData. LiveData slots 0 (password) and 1 (otpPin)
 * are registered during executeBindings. When either emits, onFieldChange sets its dirty bit and
 * the next pass rewrites only the matching field. setItem marks the 0x4 bit so both LiveData are
 * re-read and re-registered against the new model, while the 0x8 bit from invalidateAll also
 * attaches the text watchers.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanorix.login.viewmodel.OtpViewModel;
import com.quanorix.mobile.R;

/**
 * Data binding for the sign-on layout; keeps both text fields in two-way sync with the view model.
 */
public class LoginBinding3 extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    // region View fields
    private final ConstraintLayout rootLayout;

    /**
     * Slot 1 of the binding array; bound to item.password in executeBindings and read back by
     * userNameWatcher.
     */
    private final TextInputEditText userNameEditText;

    /**
     * Slot 2; bound to item.otpPin and read back by passwordWatcher.
     */
    private final TextInputEditText passwordEditText;
    // endregion

    // region inverse binding listener

    private InverseBindingListener userNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange () {
            // Inverse of: `item.password`
            String userNameTextValue = TextViewBindingAdapter.getTextString(userNameEditText);

            // When mItem or its password LiveData is null, the typed text is dropped and the model
            // is left unchanged.
            boolean itemNotNull = mItem != null;
            boolean itemPasswordNotNull = false;
            if (itemNotNull) {
                itemPasswordNotNull = (mItem.password != null);
            }

            // Update `item.password`
            if (itemPasswordNotNull) {
                // This setValue makes the LiveData emit, which sets bit 0x1 and schedules a pass
                // that writes the same text back. TextViewBindingAdapter.setText skips the write
                // when the contents are unchanged, so the round trip does not loop.
                mItem.password.setValue(userNameTextValue);
            }
        }
    };

    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange () {
            // Inverse of: `item.otpPin`
            String passwordTxtValue = TextViewBindingAdapter.getTextString(passwordEditText);

            boolean itemNotNull = mItem != null;
            boolean itemOtpPinNotNull = false;
            if (itemNotNull) {
                itemOtpPinNotNull = (mItem.otpPin != null);
            }

            // Update `item.otpPin`
            if (itemOtpPinNotNull) {
                // Same round trip as the other watcher, through bit 0x2 and passwordEditText.
                mItem.otpPin.setValue(passwordTxtValue);
            }
        }
    };
    // endregion

    // Bits: 0x1 item.password changed, 0x2 item.otpPin changed, 0x4 item replaced, 0x8 first binding
    private long dirtyFlags = -1L;

    // region class specific methods
    static {
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.textView91, 5);
        sViewsWithIds.put(R.id.password_et, 6);
        sViewsWithIds.put(R.id.sign_on_bt, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.user_name_et, 10);

    }

    public LoginBinding3 (DataBindingComponent componentRef, View viewRef) {
        // Eleven slots: 0 is the root, 1 and 2 are the two edit texts read directly in the
        // constructor, and 3 to 10 are the IDs above.
        this(componentRef, viewRef, ViewDataBinding.mapBindings(componentRef, viewRef, 11, sIncludes, sViewsWithIds));
    }
    private LoginBinding3 (DataBindingComponent componentRef, View viewRef, Object[] bindingsRef) {
            // The 2 is the number of observed LiveData slots, matching indexes 0 and 1 used in
            // updateLiveDataRegistration and onFieldChange.
            super(componentRef, viewRef, 2
                , (Guideline) bindingsRef[9]
                , (ImageView) bindingsRef[8]
                , (ImageView) bindingsRef[4]
                , (LinearLayout) bindingsRef[3]
                , (TextInputLayout) bindingsRef[6]
                , (Button) bindingsRef[7]
                , (TextView) bindingsRef[5]
                , (TextInputLayout) bindingsRef[10]
                    );

        // region Bind

        this.rootLayout = (ConstraintLayout) bindingsRef[0];
        this.rootLayout.setTag(null);

        this.userNameEditText = (TextInputEditText) bindingsRef[1];
        this.userNameEditText.setTag(null);

        this.passwordEditText = (TextInputEditText) bindingsRef[2];
        this.passwordEditText.setTag(null);
        // endregion

        setRootTag(viewRef);
        invalidateAll();
    }
    // endregion

    // region ViewDataBinding abstract methods
    @Override
    protected boolean onFieldChange ( int localFieldId, Object observableObject, int fieldId) {
        // localFieldId is the registration slot, so case 0 is item.password and case 1 is
        // item.otpPin, whatever the helper names say. Any other slot returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0:return onChangeUserNameLiveData((androidx.lifecycle.MutableLiveData)observableObject, fieldId);
            case 1:return onChangePasswordLiveData((androidx.lifecycle.MutableLiveData)observableObject, fieldId);
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long inflatingDirtyFlagsRef;
        synchronized (this) {
            inflatingDirtyFlagsRef = this.dirtyFlags; // Copy it before we assign 0 to it
            this.dirtyFlags = 0;
        }
        String itemPasswordGet = null;
        String itemOtpPinGet = null;

        OtpViewModel inflatingItemRef = this.mItem;

        // ====================
        // region itemOtpPin binding

            long inflatingDirtyFlags0Ref = inflatingDirtyFlagsRef & 0xfL;
            if (inflatingDirtyFlags0Ref != 0) {
                // region `item.password`
                if ((inflatingDirtyFlagsRef & 0xdL) != 0) {
                    LiveData observableFieldAccess1 = null;
                    if (inflatingItemRef != null) {
                        observableFieldAccess1 = inflatingItemRef.password;
                    }

                    // Registration runs even when the LiveData is null, so replacing the item with
                    // null stops the old item's password from triggering rebinds.
                    updateLiveDataRegistration(0, observableFieldAccess1);

                    if (observableFieldAccess1 != null) {
                        itemPasswordGet = (String) observableFieldAccess1.getValue();
                    }
                }
                // endregion

                // region `item.otpPin`
                if ((inflatingDirtyFlagsRef & 0xeL) != 0) {
                    LiveData observableFieldAccess1 = null;
                    if (inflatingItemRef != null) {
                        observableFieldAccess1 = inflatingItemRef.otpPin;
                    }

                    updateLiveDataRegistration(1, observableFieldAccess1);

                    if (observableFieldAccess1 != null) {
                        itemOtpPinGet = (String) observableFieldAccess1.getValue();
                    }
                }
                // endregion
            }
        // endregion

        // ====================
        // region userNameEditText binding

            long inflatingDirtyFlags0RefUserNameEditText = inflatingDirtyFlagsRef & 0xdL;
            if (inflatingDirtyFlags0RefUserNameEditText != 0) {
                // Bind itemPasswordGet to `userNameEditText.text`
                TextViewBindingAdapter.setText(this.userNameEditText, itemPasswordGet);
            }
        // endregion

        // ====================
        // region text watcher binding
            // The inverse listeners are attached only on the first full binding
            if ((inflatingDirtyFlagsRef & 0x8L) != 0) {
                TextViewBindingAdapter.setTextWatcher(
                    this.userNameEditText,       // view
                    null, // beforeTextChanged
                    null, // onTextChanged
                    null, // afterTextChanged
                    this.userNameWatcher);

                TextViewBindingAdapter.setTextWatcher(
                    this.passwordEditText,       // view
                    null, // beforeTextChanged
                    null, // onTextChanged
                    null, // afterTextChanged
                    this.passwordWatcher);
            }
        // endregion

        // ====================
        // region passwordEditText binding

            long inflatingDirtyFlags0RefPasswordEditText = inflatingDirtyFlagsRef & 0xeL;
            if (inflatingDirtyFlags0RefPasswordEditText != 0) {
                // Bind itemOtpPinGet to `passwordEditText.text`
                TextViewBindingAdapter.setText(this.passwordEditText, itemOtpPinGet);
            }
        // endregion
    }
    // endregion

    // region ViewDataBinding dirty flag-invalidation methods

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the first-binding bit, but 0x8 is inside both 0xd and 0xe, so a full pass
            // reads both LiveData and re-attaches the watchers.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // endregion

    // region Getters/setters/observers/etc.
    
    @Override
    public void setItem(OtpViewModel modelRef) {
        this.mItem = modelRef;

        synchronized(this) {
            // ORs so that a pending LiveData bit set before the replacement is kept; 0x4 alone
            // passes both 0xd and 0xe.
            dirtyFlags |= 4;
        }

        notifyPropertyChanged(19);

        super.requestRebind();
    }

    // region liveData property change update methods
    private boolean onChangeUserNameLiveData(androidx.lifecycle.MutableLiveData<String> liveDataRef, int localFieldId) {
            switch (localFieldId) {
            case 0 : {
                synchronized(this) {
                    // Only field id 0 marks password dirty; other ids return false and leave the
                    // flags alone.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePasswordLiveData(androidx.lifecycle.MutableLiveData<String> liveDataRef, int localFieldId) {
            switch (localFieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    // endregion

    // endregion
}
