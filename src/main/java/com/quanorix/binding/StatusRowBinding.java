/*
 * Binds one order status row to an OrderStatus model: order type, price, quantity, order
 * date-time, and a limit price with its own colour. setOrderDetailsModel stores the model, sets
 * the model dirty bit, notifies property 12 and requests a rebind. executeBindings then takes a
 * snapshot of the flags and clears them, reads the model's fields, formats them through
 * FormatUtils and writes six text views. Construction maps 13 slots and passes 12 views to
 * OrderDetailsItemBinding. It clears the tags of the root and the five bound views, and schedules
 * a first pass through invalidateAll.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.util.FormatUtils;

public class StatusRowBinding extends OrderDetailsItemBinding 
{
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Ids fill slots 6 to 12. Slot 0 is the root and slots 1 to 5 are the tagged views, which
     * gives the 13 slots requested below.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.data_layout, 6);
        VIEW_ID_MAP.put(R.id.imageView8, 7);
        VIEW_ID_MAP.put(R.id.view11, 8);
        VIEW_ID_MAP.put(R.id.guideline13, 9);
        VIEW_ID_MAP.put(R.id.guideline14, 10);
        VIEW_ID_MAP.put(R.id.guideline15, 11);
        VIEW_ID_MAP.put(R.id.textView54, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatusRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
    }
    private StatusRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]);
        this.fourthTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.titleTextview.setTag(null);
        this.tvOrderId.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the row is written once even before a model is set. With no
        // model, every read keeps its default: null strings and a quantity of 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and setOrderDetailsModel uses 0x1. executeBindings
                // accepts either one through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderDetailsModel(OrderStatus orderDetailsModel) {
        // The field is written before the dirty bit is set, so any pass that sees the bit also
        // sees the new model.
        this.mOrderDetailsModel = orderDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the property id passed to notifyPropertyChanged, so listeners registered for that
        // id on this binding are told that the model changed.
        notifyPropertyChanged(12);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls made before the next frame lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double orderDetailsModelQuantity = 0.0;
        java.lang.String orderDetailsModelDescription = null;
        java.lang.String orderDetailsModelOrderType = null;
        // Read once, so the whole pass uses one model reference even if the setter runs meanwhile.
        OrderStatus orderDetailsModel = mOrderDetailsModel;
        java.lang.String orderDetailsModelQuantityString = null;
        boolean orderDetailsModelStatus = false;
        java.lang.String priceTextAndroidStringHyphonLavaLangStringPrice = null;
        java.lang.String orderDetailsModelPrice = null;
        java.lang.String orderDetailsModelDate = null;
        java.lang.String orderDetailsModelPriceCurrency = null;
        java.lang.String orderDetailsModelLimitPrice = null;
        int descriptionTextAndroidColorBlackPriceTextAndroidColorRed = 0;
        boolean orderDetailsModelPriceNotNull = false;

        // The quantity goes through formatQuantityFlexible. The limit price is tested with
        // isNonNegative, which picks the colour, and formatted with formatDollars. The price
        // counts as present when isNullOrEmpty returns false. The date-time string passes through
        // nullToEmpty.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model none of the getters run, so the formatters receive 0.0 and
                // nulls.
                if (orderDetailsModel != null) {
                    // read orderDetailsModel.quantity
                    orderDetailsModelQuantity = orderDetailsModel.getQuantity();
                    // read orderDetailsModel.limitPrice
                    orderDetailsModelLimitPrice = orderDetailsModel.getLimitPrice();
                    // read orderDetailsModel.orderType
                    orderDetailsModelOrderType = orderDetailsModel.getOrderType();
                    // read orderDetailsModel.price
                    orderDetailsModelPrice = orderDetailsModel.getPrice();
                    // read orderDetailsModel.date
                    orderDetailsModelDate = orderDetailsModel.getOrderDateTime();
                }


                // read FormatUtils.formatQuantity(orderDetailsModel.quantity)
                orderDetailsModelQuantityString = FormatUtils.formatQuantityFlexible(orderDetailsModelQuantity);
                // read FormatUtils.isNonNegative(orderDetailsModel.limitPrice)
                orderDetailsModelPriceNotNull = FormatUtils.isNonNegative(orderDetailsModelLimitPrice);
                // read FormatUtils.formatPrice(orderDetailsModel.limitPrice)
                orderDetailsModelPriceCurrency = FormatUtils.formatDollars(orderDetailsModelLimitPrice);
                // read FormatUtils.hasValue(orderDetailsModel.price)
                orderDetailsModelStatus = !FormatUtils.isNullOrEmpty(orderDetailsModelPrice);
                // read FormatUtils.formatDate(orderDetailsModel.date)
                orderDetailsModelDate = FormatUtils.nullToEmpty(orderDetailsModelDate);
            // Records in the local flag copy which colour branch was taken: 0x20 for a
            // non-negative limit price, 0x10 otherwise. The 0x3 bits stay set, so the write-out
            // below still runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDetailsModelPriceNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The same for the price: 0x8 when a price is present, 0x4 when the hyphen string
            // resource is used instead of the formatDollars text.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDetailsModelStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read FormatUtils.isNonNegative(orderDetailsModel.limitPrice) ? @color/black : @color/red
                descriptionTextAndroidColorBlackPriceTextAndroidColorRed = androidx.databinding.ViewDataBinding.getColorFromResource(this.fourthTextview, orderDetailsModelPriceNotNull ? R.color.black : R.color.red);
                // read FormatUtils.formatPrice(orderDetailsModel.limitPrice) without its plus sign
                orderDetailsModelDescription = orderDetailsModelPriceCurrency != null ? orderDetailsModelPriceCurrency.replace("+", "") : null;

            // read FormatUtils.hasValue(orderDetailsModel.price) ? FormatUtils.formatPriceText(orderDetailsModel.price) : @string/hyphen
            priceTextAndroidStringHyphonLavaLangStringPrice = ((orderDetailsModelStatus) ? (FormatUtils.formatDollars(orderDetailsModelPrice)) : (secondTextView.getResources().getString(R.string.hyphen)));
        }
        // For example, a limit price that passes isNonNegative gives black text showing its
        // formatDollars output without a plus sign. An empty price string makes secondTextView
        // show the hyphen resource.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextview, orderDetailsModelDescription);
            // setTextColor takes the colour int resolved through getColorFromResource, not a
            // resource id.
            this.fourthTextview.setTextColor(descriptionTextAndroidColorBlackPriceTextAndroidColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, priceTextAndroidStringHyphonLavaLangStringPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, orderDetailsModelQuantityString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, orderDetailsModelDate);
            // tvOrderId shows the order type string, not an id.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderDetailsModelOrderType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The local field count is 0, so no observable field can trigger a rebind; changes
            // arrive only through the setter.
            return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
