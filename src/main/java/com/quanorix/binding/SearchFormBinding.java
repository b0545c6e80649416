/*
 * Abstract holder for a search-style form. It exposes a button, two edit texts, an icon, two
 * labels, a RecyclerView, a spinner, a SwipeRefreshLayout and a title as public fields. It
 * declares no bound variable, so callers fill the views directly.
 */
package com.quanorix.binding;

import android.view.View;

public abstract class SearchFormBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.EditText editText;
    public final android.widget.EditText editText2;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView labelText;
    public final android.widget.TextView labelText2;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Spinner spinner;
    /**
     * The refresh container, kept so callers can drive the refresh indicator themselves.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    public final android.widget.TextView titleText;
    
    /**
     * The item layout and guideline8 are taken only so the arguments line up, and are not stored.
     * The other ten views each land in the field of the same name.
     */
    protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.EditText editText
        , android.widget.EditText editText2
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout itemLayout
        , androidx.constraintlayout.widget.Guideline guideline8
        , android.widget.TextView labelText
        , android.widget.TextView labelText2
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Spinner spinner
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.editText = editText;
        this.editText2 = editText2;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.labelText2 = labelText2;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.swipe = swipe;
        this.titleText = titleText;
    }
}
