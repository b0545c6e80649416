/*
 * Abstract base for an order-status card binding. Its constructor receives thirty-nine views from
 * a subclass, keeps twenty of them in public final fields, and passes the binding component, root
 * and local field count to ViewDataBinding. The protected orderStatusItem field and the abstract
 * setOrderStatus are left for a subclass to use.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.orderstatus.OrderStatus;

public abstract class CurrentStatusCardBinding extends ViewDataBinding {

    /**
     * Only these twenty views are reachable through the binding; the buttons, layouts, guideline,
     * other text views and the two plain views passed in are not kept.
     */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView8;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView22;
    public final TextView textView24;
    public final TextView textView28;
    public final TextView textView29;
    /**
     * Not assigned in this class; it stays null until a subclass sets it.
     */
    protected OrderStatus orderStatusItem;

    /**
     * Views are matched by position, and most parameters share the TextView type, so an argument
     * out of order in a subclass compiles but binds the wrong view.
     */
    protected CurrentStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button1, ConstraintLayout layout1, ConstraintLayout layout2, Guideline guideline, Button button2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29, TextView textView30, View view1, View view2) {
        // The local field count sizes ViewDataBinding's table of observed fields that a subclass
        // registers by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView8 = textView8;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView22 = textView22;
        this.textView24 = textView24;
        this.textView28 = textView28;
        this.textView29 = textView29;
    }
    public abstract void setOrderStatus(OrderStatus orderStatus);
}
