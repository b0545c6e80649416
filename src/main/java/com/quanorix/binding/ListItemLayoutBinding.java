/*
 * Holds two text views and the container of a list row along with a protected text value; getText
 * returns whatever a subclass stored through its setText implementation.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    protected String text;

    @NonNull
    public final ConstraintLayout layoutContainer;

    /**
     * Of the five views passed in, only layoutListRow, tvListParentName and tvListChildValue are
     * kept, as layoutContainer, tvFirst and tvSecond.
     */
    protected ListItemLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayout year, ConstraintLayout layoutListRow, TextView tvListParentName, TextView tvListChildValue, View view) {
        super(dataBindingComponent, root, localFieldCount);
        this.layoutContainer = layoutListRow;
        this.tvFirst = tvListParentName;
        this.tvSecond = tvListChildValue;
    }

    public String getText() {
        // Returns null until a subclass assigns text.
        return text;
    }

    public abstract void setText(String text);
}
