/*
 * Abstract base for the bottom sheet layout binding: its constructor takes six views of that
 * layout but passes only the component, root and field count up, so it keeps none of them.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {

    protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomSheetLayout
        , android.widget.Button btnAddList
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView rvName
        , android.widget.TextView textView135
        , View view25
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



}
