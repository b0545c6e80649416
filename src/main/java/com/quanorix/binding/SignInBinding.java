/*
 * The dirty bits drive which field is refreshed. Bit 0 means loginName changed, bit 1 means
 * password changed, bit 2 means a new model was set, and bit 3 means the first pass.
 * executeBindings registers each LiveData in an observer slot, and a change to it comes back
 * through onFieldChange as the matching bit, which causes another pass. Typed text travels the
 * other way through the inverse listeners, so a value can pass from field to LiveData and back to
 * the same field, where setText stops the loop.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.quanorix.mobile.R;

/**
 * Binds LoginViewModel.loginName and password both ways. LiveData values are written into the two text
 * fields, and typed text goes back through the inverse listeners below.
 */
public class SignInBinding extends AbstractFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids that have no binding expression map to slots 3–13. Slots 0–2 hold the root, editText and
     * passwordField.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.imageView2, 3);
        viewIdMap.put(R.id.user_name_et, 4);
        viewIdMap.put(R.id.sign_on_bt, 5);
        viewIdMap.put(R.id.rest_pass_tv, 6);
        viewIdMap.put(R.id.view2, 7);
        viewIdMap.put(R.id.guideline, 8);
        viewIdMap.put(R.id.password_et, 9);
        viewIdMap.put(R.id.remember_me_cb, 10);
        viewIdMap.put(R.id.fingerprint_iv, 11);
        viewIdMap.put(R.id.textView139, 12);
        viewIdMap.put(R.id.my_error_tv, 13);
    }

    // views
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    private final TextInputEditText passwordField;

    // listeners
    private androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in passwordField once the first pass has attached it. The
        // typed text is dropped when no model or no password LiveData is set.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(passwordField)
            //         is 'model.password.setValue(callbackArg_0)'
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // model.password
            androidx.lifecycle.MutableLiveData<String> modelPassword = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;
            // model
            com.quanorix.login.viewmodel.LoginViewModel model = SignInBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.password;

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, and text
                    // watchers fire there. The new value then returns through onPasswordChanged as
                    // bit 1.
                    modelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        // Follows the same path for editText, but writes to model.loginName, which is observed in
        // local field slot 0.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(editText)
            //         is 'model.email.setValue(callbackArg_0)'
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // model.email
            androidx.lifecycle.MutableLiveData<String> modelEmail = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model
            com.quanorix.login.viewmodel.LoginViewModel model = SignInBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.loginName;

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // The typed email text goes into loginName and comes back to the binding
                    // through onEmailChanged as bit 0.
                    modelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    // bit 0: model.email, bit 1: model.password, bit 2: model, bit 3: initial bind
    private long dirtyFlags = -1L;

    public SignInBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0–13: the root, the two bound fields and the eleven mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }
    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 (loginName) and 1 (password), which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (android.view.View) bindings[7]
                );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.passwordField = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.passwordField.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // Sets bit 3 so the first pass registers both LiveData objects, fills both fields and
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the only bit that attaches the text watchers. It also passes the 0xd
                // and 0xe masks, so a full pass refreshes both fields and both observers.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setModel(@Nullable com.quanorix.login.viewmodel.LoginViewModel Model) {
        // Bit 2 refreshes both fields and moves both observers to the new model's LiveData. With a
        // null model, both registrations are cleared and both fields get null text.
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Ids other than 0
        // and 1 are ignored.
        switch (localFieldId) {
            case 0 :
                return onEmailChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<String> Model, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<String> Model, int fieldId) {
        // Works like the password handler but sets bit 0, so only the email field is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.quanorix.login.viewmodel.LoginViewModel model = SignInBinding.this.model;
        // model.email.getValue()
        java.lang.String modelEmailGetValue = null;
        // model.password.getValue()
        java.lang.String modelPasswordGetValue = null;

        // 0xf covers every bit this binding sets. 0xd (bits 0, 2, 3) governs the email field and
        // 0xe (bits 1, 2, 3) the password field. For example, a typed password gives flags of 0x2:
        // 0xd & 0x2 is 0, so only the password side is read and written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // model.email
                androidx.lifecycle.MutableLiveData<String> modelEmail = null;
                if (model != null) {
                    modelEmail = model.loginName;
                }
                // Called even with a null LiveData so that any previous model's observer in slot 0
                // is dropped. LiveData changes are delivered only once a lifecycle owner has been
                // set on the binding.
                updateLiveDataRegistration(0, modelEmail);
                if (modelEmail != null) {
                    modelEmailGetValue = modelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // model.password
                androidx.lifecycle.MutableLiveData<String> modelPassword = null;
                if (model != null) {
                    modelPassword = model.password;
                }
                // Same replacement for slot 1, so that later password changes reach
                // onPasswordChanged.
                updateLiveDataRegistration(1, modelPassword);
                if (modelPassword != null) {
                    modelPasswordGetValue = modelPassword.getValue();
                }
            }
        }
        // TextViewBindingAdapter.setText returns early when the field already holds the same text.
        // Echoing a value the user just typed therefore does not rewrite the field or fire the
        // listener again.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, modelPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the first pass (bit 3). Passing null for the before, on and after
            // callbacks leaves just the inverse listener, which runs on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, emailListener);
        }
        // The email text is set after the watchers are attached, while the password text is set
        // before them. On the first pass, only this write can fire its inverse listener.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelEmailGetValue);
        }
    }
}
