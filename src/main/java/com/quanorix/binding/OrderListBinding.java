/*
 * Abstract binding for the order list screen; its concrete subclass fills every constructor
 * argument from its mapped view array. The kept fields include two spinners, two edit texts, the
 * apply button, two image views, the realized and unrealized layouts, the total realized texts,
 * the disclaimer views, the recycler view and the no-data text. They also include keyValueText,
 * the only view OrderListBindingImpl writes to, using the bound KeyValuePair.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.KeyValuePair;

/**
 * Base binding for the order list layout. It exposes only some of the constructor's views; most
 * column header texts, the total row container and the dividers are accepted and dropped.
 */
public abstract class OrderListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout LLDesclaimers;
    @NonNull
    public final android.widget.Button btnApply;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dateRangeLy;
    @NonNull
    public final android.widget.EditText editText2;
    @NonNull
    public final android.widget.EditText editText3;
    @NonNull
    public final android.widget.ImageView filterIv;
    @NonNull
    public final android.widget.ImageView imageView15;
    @NonNull
    public final android.widget.TextView mktPriceTxtview;
    @NonNull
    public final android.widget.TextView noDataTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout securityRealizedLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout securityUnrealizedLayout;
    @NonNull
    public final android.widget.Spinner spinner2;
    @NonNull
    public final android.widget.Spinner spinner3;
    /**
     * The root of the layout: the subclass passes array slot 0 here and clears its tag.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Set from the formatted "key - value" string in OrderListBindingImpl.executeBindings whenever
     * either dirty bit is set.
     */
    @NonNull
    public final android.widget.TextView keyValueText;
    @NonNull
    public final android.widget.TextView tvDisclaimer;
    @NonNull
    public final android.widget.TextView txtviewTotalRealized;
    @NonNull
    public final android.widget.TextView txtviewTotalRealizedChgPercent;
    @NonNull
    public final android.widget.LinearLayout txtviewTotalRealizedChgPercentLL;
    @NonNull
    public final android.widget.TextView txtviewTotalRealizedValue;
    /**
     * Read by the subclass's executeBindings and set by its setOrderStatusItem.
     */
    @Bindable
    protected KeyValuePair mOrderStatusItem;

    /**
     * Parameter order must match the cast order in OrderListBindingImpl's constructor exactly,
     * because each argument is a positional cast from the bindings array. Swapping two same-typed
     * parameters, such as the spinners or the edit texts, would still compile but would wire the
     * wrong view.
     */
    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout LLDesclaimers
        , android.widget.Button btnApply
        , androidx.constraintlayout.widget.ConstraintLayout dateRangeLy
        , android.widget.EditText editText2
        , android.widget.EditText editText3
        , android.widget.ImageView filterIv
        , android.widget.ImageView imageView15
        , android.widget.LinearLayout llTotalRealized
        , android.widget.TextView mktPriceTxtview
        , android.widget.TextView mktPriceUTxtview
        , android.widget.TextView mktValueTxtview
        , android.widget.TextView mktValueUTxtview
        , android.widget.TextView noDataTv
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout securityRealizedLayout
        , android.widget.TextView securityTxtview
        , android.widget.TextView securityUTxtview
        , androidx.constraintlayout.widget.ConstraintLayout securityUnrealizedLayout
        , android.widget.Spinner spinner2
        , android.widget.Spinner spinner3
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView keyValueText
        , android.widget.TextView tvDisclaimer
        , android.widget.TextView txtviewTotalRealized
        , android.widget.TextView txtviewTotalRealizedChgPercent
        , android.widget.LinearLayout txtviewTotalRealizedChgPercentLL
        , android.widget.TextView txtviewTotalRealizedValue
        , android.view.View view1
        , android.view.View view24
        , android.view.View view25
        , android.view.View view26
        ) {
        // Dropped here: llTotalRealized, the market price and value header texts except
        // mktPriceTxtview, both security header texts and the four divider views.
        super(_bindingComponent, _root, _localFieldCount);
        this.LLDesclaimers = LLDesclaimers;
        this.btnApply = btnApply;
        this.dateRangeLy = dateRangeLy;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.filterIv = filterIv;
        this.imageView15 = imageView15;
        this.mktPriceTxtview = mktPriceTxtview;
        this.noDataTv = noDataTv;
        this.recyclerView = recyclerView;
        this.securityRealizedLayout = securityRealizedLayout;
        this.securityUnrealizedLayout = securityUnrealizedLayout;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.swipeRefresh = swipeRefresh;
        this.keyValueText = keyValueText;
        this.tvDisclaimer = tvDisclaimer;
        this.txtviewTotalRealized = txtviewTotalRealized;
        this.txtviewTotalRealizedChgPercent = txtviewTotalRealizedChgPercent;
        this.txtviewTotalRealizedChgPercentLL = txtviewTotalRealizedChgPercentLL;
        this.txtviewTotalRealizedValue = txtviewTotalRealizedValue;
    }

    /**
     * The parameter name differs from the implementation's; a null pair is accepted and, in the
     * subclass, renders as "null - null".
     */
    public abstract void setOrderStatusItem(@Nullable KeyValuePair ordereStatus);


}
