/*
 * Abstract base for a filter editor binding that keeps the add, clear, cancel and save buttons,
 * the two check boxes, the icon and the type spinner as public fields; the guideline, linear
 * layout and two name text views it receives are not kept.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBinding extends ViewDataBinding {

    public final Button addButton;
    public final Button clearButton;
    public final CheckBox enableCheckBox;
    public final CheckBox notifyCheckBox;
    public final ImageView iconImageView;
    public final Button cancelButton;
    public final Button saveButton;
    public final Spinner typeSpinner;

    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addButton, Button clearButton, CheckBox enableCheckBox, CheckBox notifyCheckBox, Guideline guideline3, ImageView iconimg, LinearLayout linLayout, Button cancelButton, Button saveButton, Spinner typeSpinner, TextView nameTitle, TextView nameValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.clearButton = clearButton;
        this.enableCheckBox = enableCheckBox;
        this.notifyCheckBox = notifyCheckBox;
        // The field is iconImageView but the argument is iconimg; a subclass supplies it by
        // position.
        this.iconImageView = iconimg;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.typeSpinner = typeSpinner;
    }
}
