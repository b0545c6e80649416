/*
 * Holds typed references to the add-entry layout's cancel button, add button and name field; the
 * constructor passes the binding setup on to ViewDataBinding and keeps only those three views.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddEntryLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final TextView edName;

    protected AddEntryLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, Button btnCancel, Button btnAdd, TextView edName, View view1, View view2) {
        super(dataBindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnAdd = btnAdd;
        this.edName = edName;
    }

}
