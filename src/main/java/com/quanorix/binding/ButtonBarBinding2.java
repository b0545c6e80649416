/*
 * Abstract data binding base for a button bar layout. It keeps two buttons and an edit text as
 * final fields and passes the binding component, root and local field count to ViewDataBinding.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding2 extends ViewDataBinding {
    public final Button firstButton;
    public final AppCompatEditText editText;
    public final Button secondButton;

    /**
     * Arguments arrive as first button, second button, then edit text, which differs from the
     * order the fields are declared in.
     */
    protected ButtonBarBinding2(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, AppCompatEditText editText, View firstView, View secondView) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editText = editText;
    }
}
