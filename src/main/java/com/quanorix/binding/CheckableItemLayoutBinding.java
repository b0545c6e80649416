/*
 * Declares the view references for a row made of a checkbox, its container and a label, plus an
 * ActivityFilterOption that concrete subclasses receive through setActivity.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quanorix.activity.ActivityFilterOption;

public abstract class CheckableItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout layoutRow;

    @NonNull
    public final TextView tvLabel;

    /**
     * Protected so an implementing subclass can record the option passed to setActivity; nothing
     * in this class reads or writes it.
     */
    protected ActivityFilterOption activity;

    /**
     * Parameters are renamed on assignment: cbActivityFilter becomes checkBox, constraintLayoutRow
     * becomes layoutRow and activityLabel becomes tvLabel.
     */
    protected CheckableItemLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatCheckBox cbActivityFilter, ConstraintLayout constraintLayoutRow, TextView activityLabel) {
        super(dataBindingComponent, root, localFieldCount);
        this.checkBox = cbActivityFilter;
        this.layoutRow = constraintLayoutRow;
        this.tvLabel = activityLabel;
    }

    public abstract void setActivity(ActivityFilterOption activityFilterOption);
}
