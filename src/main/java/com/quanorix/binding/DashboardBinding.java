/*
 * Abstract base for a dashboard layout binding. It receives the inflated views from a subclass
 * constructor and keeps fifteen of them as public final fields: two RecyclerViews, a
 * SwipeRefreshLayout, six numbered text views and several layouts. It holds no variables and
 * declares no setters, so all it does is give callers direct access to the views.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DashboardBinding extends ViewDataBinding {
    public final ConstraintLayout bodyLayout;
    public final ImageView icon;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final RecyclerView listView;
    public final ConstraintLayout rootPanel;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView secondList;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textSix;
    public final TextView textThree;
    public final TextView textTwo;
    public final TextView titleView;

    protected DashboardBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, ConstraintLayout header, ConstraintLayout leftButton, ConstraintLayout rightButton,
                               Guideline horStart, Guideline horEnd,
                               Guideline vertTop, Guideline vertBottom,
                               Guideline vert1, Guideline vert2, Guideline horTop, Guideline horBottom, Guideline horMiddle,
                               TextView toolbarTitle, TextView subtitleView, ConstraintLayout listLayout,
                               ConstraintLayout contentContainer,
                               TextView titleView, RecyclerView listView, RecyclerView secondList,
                               SwipeRefreshLayout refreshLayout, TextView titleTxt0, TextView textSub0, TextView topTitleTxt, TextView textOne, TextView textTwo, TextView topTextSub, TextView bottomTitleTxt, TextView textThree, TextView textFour,
                               TextView textFive, TextView textSix, View dragHandle, View vert0, View vert3) {
        // Fields are filled by argument position rather than matching names: bodyLayout receives
        // listLayout, footerLayout receives rightButton and rootPanel receives contentContainer.
        // Subclasses must pass the views in exactly this parameter order, or views land in the
        // wrong fields.
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.headerLayout = header;
        this.bodyLayout = listLayout;
        this.footerLayout = rightButton;
        this.rootPanel = contentContainer;
        this.titleView = titleView;
        this.listView = listView;
        this.secondList = secondList;
        this.refreshLayout = refreshLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
}
