/*
 * Abstract holder for an order-progress screen. It exposes the image views, progress bar, status
 * and title texts, progress labels, tab layout and pager, and holds an OrderStatus that subclasses
 * bind through setItem.
 */
package com.quanorix.binding;

import android.view.View;

/**
 * Base for the order-progress layout. Only nine of the fourteen views passed in are kept as
 * fields; the layouts, quantity texts and view13 are dropped.
 */
public abstract class TabbedProgressBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass's setItem and read in its binding pass.
     */
    protected com.quanorix.orderstatus.OrderStatus mItem;
    public final android.widget.ImageView imageView6;
    public final android.widget.ImageView imageView11;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView orderTitleText;
    public final android.widget.TextView tvEndProgress;
    public final android.widget.TextView tvStartProgress;
    public final androidx.viewpager.widget.ViewPager viewPager;
    
    /**
     * The parameter order is not the field order. imageView11 comes before imageView6, and
     * OrderProgressBindingImpl passes slot 6 then slot 5 to match. Reordering either list would
     * swap which image view each field holds.
     */
    protected TabbedProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constProgressLayout
        , android.widget.ImageView imageView11
        , android.widget.ImageView imageView6
        , android.widget.RelativeLayout linearLayout4
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView statusText
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView orderTitleText
        , android.widget.TextView tvEndProgress
        , android.widget.TextView tvFilledQty
        , android.widget.TextView tvOrderQty
        , android.widget.TextView tvStartProgress
        , android.view.View view13
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView6 = imageView6;
        this.imageView11 = imageView11;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.tabLayout = tabLayout;
        this.orderTitleText = orderTitleText;
        this.tvEndProgress = tvEndProgress;
        this.tvStartProgress = tvStartProgress;
        this.viewPager = viewPager;
    }
    /**
     * Implementations store the item, mark it dirty and request a rebind.
     */
    public abstract void setItem(com.quanorix.orderstatus.OrderStatus Item);
}
