/*
 * Fills the order detail views from three inputs. setNotification, setOrderStatus and setQuote
 * each store their value, set one dirty bit and request a rebind. executeBindings takes a snapshot
 * of the bits and recomputes only the blocks whose mask matches. It formats numbers, dates and
 * status text through FormatUtils and writes the results with TextViewBindingAdapter. Bit 0x8, set
 * by invalidateAll, is in all three masks, so a full rebind refreshes every view, while a single
 * setter refreshes only its own views.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.notifications.INotification;
import com.quanorix.orderstatus.OrderAction;
import com.quanorix.orderstatus.OrderDetails;
import com.quanorix.orderstatus.Quote;
import com.quanorix.util.FormatUtils;

public class OrderDetailBindingImpl extends OrderDetailBinding  {

    /**
     * No included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots 20–42. Slots 1–19 hold the bound
     * text views, which mapBindings finds by their binding tags rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.row_notification, 20);
        sViewsWithIds.put(R.id.textView137, 21);
        sViewsWithIds.put(R.id.imageView10, 22);
        sViewsWithIds.put(R.id.view25, 23);
        sViewsWithIds.put(R.id.textView106, 24);
        sViewsWithIds.put(R.id.linearLayout4, 25);
        sViewsWithIds.put(R.id.imageView6, 26);
        sViewsWithIds.put(R.id.textView91, 27);
        sViewsWithIds.put(R.id.account_tv, 28);
        sViewsWithIds.put(R.id.textView82, 29);
        sViewsWithIds.put(R.id.textView84, 30);
        sViewsWithIds.put(R.id.textView87, 31);
        sViewsWithIds.put(R.id.textView86, 32);
        sViewsWithIds.put(R.id.textView85, 33);
        sViewsWithIds.put(R.id.textView89, 34);
        sViewsWithIds.put(R.id.textView83, 35);
        sViewsWithIds.put(R.id.textViewTransactionFee, 36);
        sViewsWithIds.put(R.id.textView88, 37);
        sViewsWithIds.put(R.id.textView105, 38);
        sViewsWithIds.put(R.id.textView107, 39);
        sViewsWithIds.put(R.id.textView108, 40);
        sViewsWithIds.put(R.id.textView112, 41);
        sViewsWithIds.put(R.id.textView115, 42);
    }
    /**
     * Root view at slot 0; held so its tag can be cleared.
     */
    private final ScrollView scrollRoot;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 43 slots: the root at 0, bound views at 1–19 and id-mapped views at 20–42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of OrderDetailBinding's constructor, and a slot
        // whose view has another type throws ClassCastException here. localFieldCount 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[28]
            , (TextView) bindings[6]
            , (ImageView) bindings[22]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[25]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[38]
            , (TextView) bindings[24]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[29]
            , (TextView) bindings[35]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[37]
            , (TextView) bindings[34]
            , (TextView) bindings[27]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[36]
            , (View) bindings[23]
            );
        // These calls clear the binding tags that mapBindings read, covering every view in slots
        // 0–19.
        this.titleText.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.symbolText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.priceLabel.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.accountText.setTag(null);
        this.totalText.setTag(null);
        this.feeText.setTag(null);
        this.typeText.setTag(null);
        this.timeText.setTag(null);
        this.notesText.setTag(null);
        this.referenceText.setTag(null);
        this.amountText.setTag(null);
        this.commissionText.setTag(null);
        this.netText.setTag(null);
        this.settlementText.setTag(null);
        this.errorText.setTag(null);
        // setRootTag attaches this binding to root, and invalidateAll then schedules the first
        // full pass with bit 0x8.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in. 0x8 is the bit that every block's mask
     * contains, so the next pass recomputes and writes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so a pass triggered by the bit reads the new
     * value. notifyPropertyChanged(2) informs observers of this binding, and requestRebind
     * schedules executeBindings.
     */
    @Override
    public void setNotification(INotification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same sequence as setNotification, with bit 0x2 and property id 29; the order block runs
     * because 0x2 is in mask 0xa.
     */
    @Override
    public void setOrderStatus(OrderDetails OrderStatus) {
        this.mOrderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setOrderAction(OrderAction OrderAction) {
    }
    /**
     * Stores the quote, then marks only the quote block dirty and schedules a rebind.
     */
    @Override
    public void setQuote(Quote Quote) {
        this.mQuote = Quote;
        synchronized(this) {
            // 0x4 selects the quote block, which is tested with mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * With localFieldCount 0 no observable is registered, so there is nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pass that requestRebind schedules. Example: after only setOrderStatus, the snapshot
     * is 0x2. 0x2 & 0x9 is 0, so the notification views keep their text. 0x2 & 0xa is 2, so the
     * order views are recomputed. 0x2 & 0xc is 0, so changeText is untouched.
     */
    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes the field inside one lock, so a setter called during this
        // pass sets a bit that survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once, so all views in this pass come from the same objects even if a
        // setter swaps a field meanwhile.
        INotification notification = mNotification;
        OrderDetails orderStatus = mOrderStatus;
        int orderStatusStatusColor = 0;
        java.lang.String notificationCreationTime = null;
        java.lang.String notificationAccountNumber = null;
        java.lang.String notificationStatus = null;
        java.lang.String NotificationTitle = null;
        java.lang.String orderStatusOrderDate = null;
        java.lang.String orderStatusTime = null;
        java.lang.String orderStatusSide = null;
        java.lang.String orderStatusAccountNumber = null;
        java.lang.String orderStatusLimitPrice = null;
        java.lang.String formatAccountingCurrencyQuantity = null;
        java.lang.String toUsDateLastUpdate = null;
        java.lang.String toUsDateOrderQty = null;
        java.lang.String toUsDatePrice = null;
        java.lang.String formatDollarsSymbol = null;
        java.lang.String formatSignedDollarsAltOpenQty = null;
        java.lang.String formatWithoutPlusFillPrice = null;
        java.lang.String formatQuantityCount = null;
        java.lang.String orderStatusFormattedStatus = null;
        java.lang.String orderStatusFormattedTif = null;

        // Notification block; with a null notification the three copied strings stay null and
        // their views are cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String notificationSourceId = null;

                if (notification != null) {
                    notificationCreationTime = notification.getCreationTime();
                    notificationAccountNumber = notification.getAccountNumber();
                    notificationSourceId = notification.getSourceId();
                    notificationStatus = notification.getStatus();
                }

            // String.format prints a null argument as "null", so with no notification or no source
            // id the title reads "Order - null"; a source id of "A12" gives "Order - A12".
            String titleFormat = "Order - %s";
            NotificationTitle = String.format(titleFormat, notificationSourceId);
        }

        // Order block. If orderStatus is null, the primitives stay 0.0 or 0 and the strings stay
        // null. Those defaults still pass through the FormatUtils calls, so the views show
        // whatever the formatters return for zero and null rather than staying blank.
        if ((dirtyFlags & 0xaL) != 0) {
            double orderStatusQuantity = 0.0;
            double orderStatusOpenQty = 0.0;
            double orderStatusFillPrice = 0.0;
            int orderStatusCount = 0;
            java.lang.String orderStatusLastUpdate = null;
            java.lang.String orderStatusOrderQty = null;
            java.lang.String orderStatusSymbol = null;
            java.lang.String orderStatusStatus = null;
            java.lang.String orderStatusPrice = null;
            java.lang.String orderStatusTif = null;

                // quantity and openQty are read as public fields, the rest through getters.
                if (orderStatus != null) {
                    orderStatusOrderDate = orderStatus.getOrderDate();
                    orderStatusTime = orderStatus.getTime();
                    orderStatusQuantity = orderStatus.quantity;
                    orderStatusSide = orderStatus.getSide();
                    orderStatusLastUpdate = orderStatus.getLastUpdate();
                    orderStatusAccountNumber = orderStatus.getAccountNumber();
                    orderStatusOrderQty = orderStatus.getOrderQty();
                    orderStatusSymbol = orderStatus.getSymbol();
                    orderStatusOpenQty = orderStatus.openQty;
                    orderStatusFillPrice = orderStatus.getFillPrice();
                    orderStatusStatus = orderStatus.getStatus();
                    orderStatusCount = orderStatus.getCount();
                    orderStatusPrice = orderStatus.getPrice();
                    orderStatusLimitPrice = orderStatus.getLimitPrice();
                    orderStatusTif = orderStatus.getTif();
                }

            formatAccountingCurrencyQuantity = FormatUtils.formatAccountingCurrency(orderStatusQuantity);
            toUsDateLastUpdate = FormatUtils.formatIsoDate(orderStatusLastUpdate);
            toUsDateOrderQty = FormatUtils.formatIsoDate(orderStatusOrderQty);
            formatDollarsSymbol = FormatUtils.formatDollars(orderStatusSymbol);
            boolean utilFormatUtilsIsValidOrderStatusOpenQty = FormatUtils.isNonNegativeValue(orderStatusOpenQty);
            java.lang.String signedDollarsOpenQty = FormatUtils.formatSignedDollarsAlt(orderStatusOpenQty);
            formatWithoutPlusFillPrice = FormatUtils.formatWithoutPlus(orderStatusFillPrice);
            formatQuantityCount = FormatUtils.formatQuantity(orderStatusCount);
            toUsDatePrice = FormatUtils.formatIsoDate(orderStatusPrice);

            if ((dirtyFlags & 0xaL) != 0) {
                if(utilFormatUtilsIsValidOrderStatusOpenQty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Lower-casing only a non-null value means a missing status or tif stays null instead
            // of throwing; "FILLED" reaches formatTitleCase as "filled".
            java.lang.String orderStatusStatusLowerCase = orderStatusStatus != null ? orderStatusStatus.toLowerCase() : null;
            java.lang.String orderStatusTifLowerCase = orderStatusTif != null ? orderStatusTif.toLowerCase() : null;
            // getColorFromResource resolves the id through dateText's context. It picks
            // R.color.edit_bg when isNonNegativeValue accepts openQty and R.color.red otherwise.
            // The colour is applied together with the text at the end of the pass.
            orderStatusStatusColor = getColorFromResource(this.dateText, utilFormatUtilsIsValidOrderStatusOpenQty ? R.color.edit_bg : R.color.red);
            orderStatusFormattedStatus = FormatUtils.formatTitleCase(orderStatusStatusLowerCase);
            orderStatusFormattedTif = FormatUtils.formatTitleCase(orderStatusTifLowerCase);
            // replace removes every '+' from the formatted open quantity, so a result such as
            // "+1.00" is shown as "1.00"; a null result leaves the view cleared.
            if (signedDollarsOpenQty != null) {
                formatSignedDollarsAltOpenQty = signedDollarsOpenQty.replace("+", "");
            }
        }
        // The quote's change and percent change, e.g. "$1.25 (0.85%)"; with no quote yet the view
        // stays empty.
        java.lang.String quoteChange = null;
        if ((dirtyFlags & 0xcL) != 0 && mQuote != null) {
            quoteChange = String.format("%s (%s%%)", FormatUtils.formatSignedDollarsAlt(mQuote.change).replace("+", ""), FormatUtils.formatFixedTwo(mQuote.changePercent));
        }
        // Views are written only after all values are computed. Each write uses the same mask as
        // its compute block, so a null local from a block that did not run never overwrites
        // existing text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, notificationAccountNumber);
            TextViewBindingAdapter.setText(this.feeText, NotificationTitle);
            TextViewBindingAdapter.setText(this.typeText, notificationStatus);
            TextViewBindingAdapter.setText(this.timeText, notificationCreationTime);
        }
        // TextViewBindingAdapter.setText skips a view whose text is already equal, so a full
        // rebind with unchanged values does not reset the views.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.symbolText, formatDollarsSymbol);
            TextViewBindingAdapter.setText(this.priceText, formatAccountingCurrencyQuantity);
            TextViewBindingAdapter.setText(this.quantityText, toUsDateLastUpdate);
            TextViewBindingAdapter.setText(this.priceLabel, toUsDateOrderQty);
            TextViewBindingAdapter.setText(this.statusText, orderStatusFormattedStatus);
            TextViewBindingAdapter.setText(this.dateText, formatSignedDollarsAltOpenQty);
            // Set in the same pass as its text, so the colour follows the current openQty check.
            this.dateText.setTextColor(orderStatusStatusColor);
            TextViewBindingAdapter.setText(this.accountText, orderStatusAccountNumber);
            TextViewBindingAdapter.setText(this.totalText, toUsDatePrice);
            TextViewBindingAdapter.setText(this.notesText, orderStatusSide);
            TextViewBindingAdapter.setText(this.referenceText, orderStatusLimitPrice);
            TextViewBindingAdapter.setText(this.amountText, formatQuantityCount);
            TextViewBindingAdapter.setText(this.commissionText, orderStatusFormattedTif);
            TextViewBindingAdapter.setText(this.netText, orderStatusOrderDate);
            TextViewBindingAdapter.setText(this.settlementText, orderStatusTime);
            TextViewBindingAdapter.setText(this.errorText, formatWithoutPlusFillPrice);
        }
        // Runs for a new quote or a full rebind; quoteChange is null when mQuote is null, which
        // clears changeText.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.changeText, quoteChange);
        }
    }
    // dirty flag: 0x1 notification, 0x2 order status, 0x4 quote, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
