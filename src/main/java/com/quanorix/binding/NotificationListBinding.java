/*
 * Declares the binding for a notification list screen. Its constructor receives seven views but
 * keeps only the SwipeRefreshLayout, so the other views are reachable only through the root view.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NotificationListBinding extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are positional; only the sixth, swiperefresh, is stored.
     */
    protected NotificationListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView5, ConstraintLayout linearlayout3, TextView noAccountsText, TextView noAccountsTv, RecyclerView notificationsList, SwipeRefreshLayout swiperefresh, TextView typeValue) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = swiperefresh;
    }

}
