/*
 * Abstract data-binding base for a positions screen. A subclass passes all thirty-six views in a
 * fixed positional order, and this class keeps twenty of them as public final fields: the list,
 * empty text, pie chart, toggle, refresh layout and various value and label TextViews. The other
 * sixteen are dropped after construction. Two models, an AccountBalanceItem and an AccountSummary,
 * are set through the abstract setViewModel and setPositionsModel and sit in protected fields.
 * Nothing in this class assigns those model fields.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.quanorix.model.AccountSummary;
import com.quanorix.positions.AccountBalanceItem;

/**
 * Base binding for the positions screen. It carries two variables: an AccountBalanceItem view
 * model and an AccountSummary positions model.
 */
public abstract class PositionsBinding extends ViewDataBinding {

    /**
     * This class never writes either model field, so both hold null unless a subclass's setter
     * sets them.
     */
    protected AccountBalanceItem mViewModel;
    protected AccountSummary mPositionsModel;
    /**
     * The view fields are split before and after the constructor. Where they sit makes no
     * difference in Java, but each is final and must be assigned exactly once in the constructor.
     */
    public final RecyclerView positionList;
    public final TextView emptyText;
    /**
     * The chart type comes from the MPAndroidChart library, so the layout must declare this view
     * as that PieChart class for the positional cast to hold.
     */
    public final PieChart allocationChart;
    public final TextView totalText;
    public final TextView dayText;
    public final TextView gainText;
    public final ToggleButton toggle;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView valueTotal;


    /**
     * Arguments bind by position, so reordering parameters of the same type would attach the wrong
     * views silently. The Guideline, the LinearLayout, labelCommodity and every textView parameter
     * are accepted only to keep that order and are not stored.
     */
    protected PositionsBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               RecyclerView positionList,
                               TextView emptyText,
                               PieChart allocationChart,
                               Guideline line,
                               TextView textView,
                               TextView totalText,
                               TextView textView17,
                               TextView textView18,
                               LinearLayout linearLayout,
                               TextView dayText,
                               TextView gainText,
                               ToggleButton toggle,
                               SwipeRefreshLayout swipeRefresh,
                               TextView valueTotal,
                               TextView valueCash,
                               TextView valueEquity,
                               TextView valueBonds,
                               TextView labelCommodity,
                               TextView textView14,
                               TextView textView28,
                               TextView labelCash,
                               TextView labelEquity,
                               TextView textView30,
                               TextView textView34,
                               TextView textView45,
                               TextView textView55,
                               TextView textView69,
                               TextView valueShort,
                               TextView textView75,
                               TextView textView80,
                               TextView textView81,
                               TextView valueLong,
                               TextView valueMargin,
                               TextView labelMargin,
                               TextView valueDay,
                               TextView valueYear) {
        // The superclass gets only the component, root and field count. All view references are
        // kept here, after that call.
        super(bindingComponent, root, localFieldCount);
        this.positionList = positionList;
        this.emptyText = emptyText;
        this.allocationChart = allocationChart;
        this.totalText = totalText;
        this.dayText = dayText;
        this.gainText = gainText;
        this.toggle = toggle;
        this.swipeRefresh = swipeRefresh;
        this.valueTotal = valueTotal;
        this.valueCash = valueCash;
        this.valueEquity = valueEquity;
        this.valueBonds = valueBonds;
        this.labelCash = labelCash;
        this.labelEquity = labelEquity;
        this.valueShort = valueShort;
        this.valueLong = valueLong;
        this.valueMargin = valueMargin;
        this.labelMargin = labelMargin;
        this.valueDay = valueDay;
        this.valueYear = valueYear;
    }
    /**
     * Several value fields, such as cash, equity and bonds, have a kept label only for cash and
     * equity. labelCommodity is the one commodity view, and it is dropped.
     */
    public final TextView valueCash;
    public final TextView valueEquity;
    public final TextView valueBonds;
    public final TextView labelCash;
    public final TextView labelEquity;
    public final TextView valueShort;
    public final TextView valueLong;
    public final TextView valueMargin;
    public final TextView labelMargin;
    public final TextView valueDay;
    public final TextView valueYear;


    /**
     * No order is set between the two setters, and each can be called on its own.
     */
    public abstract void setViewModel(AccountBalanceItem viewModel);

    public abstract void setPositionsModel(AccountSummary positionsModel);
}
