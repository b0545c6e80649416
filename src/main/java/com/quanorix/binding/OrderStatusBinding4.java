/*
 * Fills an order-status screen from two model objects: a Quote supplies symbol, name, change,
 * gain, volume, low and price range, and an OrderDetails supplies side, quantities, prices, dates,
 * account and exchange. The constructors locate every view in the inflated layout, hand the views
 * to the superclass, and then mark all bindings stale. setOrderTotals and setOrderStatus each
 * store their object and set one bit in the shared mDirtyFlags field before asking for a rebind.
 * executeBindings later takes and clears those bits under the same lock, then refreshes only the
 * views of each object whose bit, or the invalidate-all bit, is set. Numbers become text through
 * FormatUtils, and a negative value switches its view's text color to red.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderDetails;
import com.quanorix.orderstatus.Quote;
import com.quanorix.util.FormatUtils;

/**
 * The view fields used here, such as dollarText and percentText, and the mOrderTotals and
 * mOrderStatus models all come from the superclass.
 */
public class OrderStatusBinding4 extends com.quanorix.binding.ActivityOrderStatusDetailsBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to the fixed slots 25 to 50 of the bindings array; the lower slots hold
     * the root and the views that carry expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view14, 25);
        sViewsWithIds.put(R.id.textView113, 26);
        sViewsWithIds.put(R.id.textView111, 27);
        sViewsWithIds.put(R.id.textView106, 28);
        sViewsWithIds.put(R.id.linearLayout4, 29);
        sViewsWithIds.put(R.id.imageView6, 30);
        sViewsWithIds.put(R.id.textView91, 31);
        sViewsWithIds.put(R.id.textView37, 32);
        sViewsWithIds.put(R.id.textView82, 33);
        sViewsWithIds.put(R.id.textView84, 34);
        sViewsWithIds.put(R.id.textView87, 35);
        sViewsWithIds.put(R.id.textView86, 36);
        sViewsWithIds.put(R.id.textView85, 37);
        sViewsWithIds.put(R.id.textView89, 38);
        sViewsWithIds.put(R.id.textView83, 39);
        sViewsWithIds.put(R.id.textViewTransactionFee, 40);
        sViewsWithIds.put(R.id.textView88, 41);
        sViewsWithIds.put(R.id.textView61, 42);
        sViewsWithIds.put(R.id.textView105, 43);
        sViewsWithIds.put(R.id.textView107, 44);
        sViewsWithIds.put(R.id.textView108, 45);
        sViewsWithIds.put(R.id.textView109, 46);
        sViewsWithIds.put(R.id.textView112, 47);
        sViewsWithIds.put(R.id.textView115, 48);
        sViewsWithIds.put(R.id.textView110, 49);
        sViewsWithIds.put(R.id.imageView11, 50);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    /**
     * Public entry point: mapBindings walks root and fills an array of 51 slots, one per numbered
     * view, which the private constructor then unpacks.
     */
    public OrderStatusBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type that the superclass constructor expects at that
     * argument position, so any layout change must keep the slot numbers and the argument order in
     * step.
     */
    private OrderStatusBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed local fields, which fits onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[25]
            );
        // Slot 0 holds the layout's root ScrollView, which is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // mapBindings used these tags to find the bound views; clearing them leaves each view's
        // tag free once binding is set up.
        this.mboundView0.setTag(null);
        this.dollarText.setTag(null);
        this.gainText.setTag(null);
        this.symbolText.setTag(null);
        this.nameText.setTag(null);
        this.lastUpdateText.setTag(null);
        this.orderQtyText.setTag(null);
        this.percentText.setTag(null);
        this.accountText.setTag(null);
        this.lowText.setTag(null);
        this.openQtyText.setTag(null);
        this.tifText.setTag(null);
        this.volumeText.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.descriptionText.setTag(null);
        this.exchangeText.setTag(null);
        this.displayNameText.setTag(null);
        this.sideText.setTag(null);
        this.limitPriceText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        this.filledQtyText.setTag(null);
        this.orderDateText.setTag(null);
        this.fillPriceText.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Must come last: it marks everything stale and schedules the first executeBindings, which
        // needs all the views assigned. It also replaces the field initializer's all-ones value
        // with 0x4.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit of mDirtyFlags is set, that is, after a setter or
        // invalidateAll and before executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x4 alone is enough because both masks in
                // executeBindings, 0x5 and 0x6, include it, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOrderTotals(com.quanorix.orderstatus.Quote OrderTotals) {
        this.mOrderTotals = OrderTotals;
        synchronized(this) {
            // The field is written outside the lock, but the flag is updated inside it, the same
            // lock executeBindings holds while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about property id 9 before requesting the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setOrderStatus(com.quanorix.orderstatus.OrderDetails OrderStatus) {
        this.mOrderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass sets
        // fresh bits and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Quote orderTotals = mOrderTotals;
        OrderDetails orderStatus = mOrderStatus;
        // Nonzero when the quote changed or everything was invalidated.
        long orderTotalsDirty = dirtyFlags & 0x5L;
        int orderStatusCount;
        String orderTotalsName;
        String rangeDisplay;
        int percentTextColor;
        int volumeTextColor;
        String orderTotalsSymbol;
        int changeTextColor;
        String changeCurrency;
        int lowTextColor;
        String lowCurrency;
        String gainDisplay;
        String volumeCurrency;
        if (orderTotalsDirty != 0) {
            double rangeEnd;
            double change;
            double volume;
            double gain;
            double rangeStart;
            double low;
            double gainPercent;
            // A null quote is treated as zeros and null text, so the views show formatted zero
            // values and an empty symbol and name.
            if (orderTotals != null) {
                rangeEnd = orderTotals.rangeEnd;
                orderTotalsName = orderTotals.longName;
                change = orderTotals.change;
                gain = orderTotals.gain;
                volume = orderTotals.volume;
                rangeStart = orderTotals.rangeStart;
                low = orderTotals.low;
                gainPercent = orderTotals.gainPercent;
                orderTotalsSymbol = orderTotals.symbol;
            } else {
                orderTotalsSymbol = null;
                low = 0.0;
                gainPercent = 0.0;
                rangeStart = 0.0;
                orderTotalsName = null;
                volume = 0.0;
                rangeEnd = 0.0;
                change = 0.0;
                gain = 0.0;
            }
            String rangeEndCurrency = FormatUtils.formatAccountingCurrency(rangeEnd);
            changeCurrency = FormatUtils.formatAccountingCurrency(change);
            boolean changeNonNegative = FormatUtils.isNonNegativeValue(change);
            String gainDecimal = FormatUtils.formatDecimal(gain);
            boolean gainNonNegative = FormatUtils.isNonNegativeValue(gain);
            boolean volumeNonNegative = FormatUtils.isNonNegativeValue(volume);
            volumeCurrency = FormatUtils.formatAccountingCurrency(volume);
            String rangeStartCurrency = FormatUtils.formatAccountingCurrency(rangeStart);
            lowCurrency = FormatUtils.formatAccountingCurrency(low);
            boolean lowNonNegative = FormatUtils.isNonNegativeValue(low);
            String gainPercentDecimal = FormatUtils.formatDecimal(gainPercent);
            // Records in the local copy of the flags which sign each value had; these bit pairs
            // are distinct from the three bits kept in mDirtyFlags.
            if (orderTotalsDirty != 0) {
                dirtyFlags |= changeNonNegative ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= gainNonNegative ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= volumeNonNegative ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= lowNonNegative ? 0x10L : 0x8L;
            }
            // negative values are shown in red
            changeTextColor = changeNonNegative ? getColorFromResource(changeText, R.color.black) : getColorFromResource(changeText, R.color.red);
            // The percent view uses green for a non-negative gain, where change, volume and low
            // use black.
            if (gainNonNegative) {
                percentTextColor = getColorFromResource(percentText, R.color.green);
            } else {
                percentTextColor = getColorFromResource(percentText, R.color.red);
            }
            volumeTextColor = volumeNonNegative ? getColorFromResource(volumeText, R.color.black) : getColorFromResource(volumeText, R.color.red);
            // Joins the two formatted ends; if they format as "10.00" and "12.50", the text is
            // "10.00 - 12.50".
            rangeDisplay = String.format("%s - %s", rangeStartCurrency, rangeEndCurrency);
            lowTextColor = getColorFromResource(lowText, lowNonNegative ? R.color.black : R.color.red);
            // The count starts at 0 here; the order block below overwrites it only for a non-null
            // order, so a null order shows the formatted 0.
            orderStatusCount = 0;
            // The doubled percent sign yields a literal %, so the gain text "1.25" and the percent
            // text "0.80" become "1.25(0.80%)".
            gainDisplay = String.format("%s(%s%%)", gainDecimal, gainPercentDecimal);
        } else {
            orderStatusCount = 0;
            lowTextColor = 0;
            percentTextColor = 0;
            changeTextColor = 0;
            volumeTextColor = 0;
            orderTotalsSymbol = null;
            changeCurrency = null;
            gainDisplay = null;
            rangeDisplay = null;
            lowCurrency = null;
            orderTotalsName = null;
            volumeCurrency = null;
        }
        // Nonzero when the order changed or everything was invalidated; bit 0x4 makes both blocks
        // run in the same pass.
        long orderStatusDirty = dirtyFlags & 0x6L;
        String orderQtyDisplay;
        String fillPriceDisplay;
        int gainTextColor;
        String side;
        String lastUpdateDisplay;
        String tif;
        String time;
        String filledQty;
        String orderDate;
        String account;
        String openQtyDisplay;
        int openQtyTextColor;
        String orderGainDisplay;
        String dollarAmountDisplay;
        String exchange;
        String displayName;
        String limitPrice;
        String priceDisplay;
        String countDisplay;
        if (orderStatusDirty != 0) {
            double openQty;
            double fillPrice;
            String price;
            String lastUpdate;
            String dollarAmount;
            String orderQty;
            double orderGain;
            // Gain, open quantity and fill price are read as doubles, and most other order fields
            // are read as strings.
            if (orderStatus != null) {
                orderGain = orderStatus.gain;
                side = orderStatus.getSide();
                displayName = orderStatus.displayName;
                tif = orderStatus.getTif();
                orderQty = orderStatus.getOrderQty();
                openQty = orderStatus.openQty;
                fillPrice = orderStatus.getFillPrice();
                orderStatusCount = orderStatus.getCount();
                price = orderStatus.getPrice();
                time = orderStatus.getTime();
                filledQty = orderStatus.getFilledQty();
                orderDate = orderStatus.getOrderDate();
                lastUpdate = orderStatus.getLastUpdate();
                dollarAmount = orderStatus.getDollarAmount();
                exchange = orderStatus.getExchange();
                account = orderStatus.getAccountNumber();
                limitPrice = orderStatus.getLimitPrice();
            } else {
                orderQty = null;
                openQty = 0.0;
                orderGain = 0.0;
                limitPrice = null;
                side = null;
                displayName = null;
                fillPrice = 0.0;
                tif = null;
                price = null;
                time = null;
                filledQty = null;
                orderDate = null;
                lastUpdate = null;
                dollarAmount = null;
                exchange = null;
                account = null;
            }
            boolean orderGainNonNegative = FormatUtils.isNonNegativeValue(orderGain);
            String signedGain = FormatUtils.formatSignedDollarsAlt(orderGain);
            // orderQty, price and lastUpdate go through formatCurrencyOrEmpty, while time, dates,
            // account, exchange, side, tif and limit price are shown as returned.
            orderQtyDisplay = FormatUtils.formatCurrencyOrEmpty(orderQty);
            boolean openQtyNonNegative = FormatUtils.isNonNegativeValue(openQty);
            String signedOpenQty = FormatUtils.formatSignedDollarsAlt(openQty);
            // Fill price and dollar amount use formatWithoutPlus, while gain and open quantity
            // take the format-then-strip route below.
            fillPriceDisplay = FormatUtils.formatWithoutPlus(fillPrice);
            countDisplay = FormatUtils.formatDecimal(orderStatusCount);
            priceDisplay = FormatUtils.formatCurrencyOrEmpty(price);
            lastUpdateDisplay = FormatUtils.formatCurrencyOrEmpty(lastUpdate);
            // dollarAmount arrives as text and must parse as a number; otherwise
            // Double.parseDouble throws NumberFormatException and the whole pass stops before any
            // view is written.
            double dollarAmountValue = Double.parseDouble(dollarAmount);
            if (orderStatusDirty != 0) {
                dirtyFlags |= orderGainNonNegative ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= openQtyNonNegative ? 0x4000L : 0x2000L;
            }
            // Gain and open quantity both switch between black and red; the plus sign is then
            // removed from their text below.
            if (orderGainNonNegative) {
                gainTextColor = getColorFromResource(gainText, R.color.black);
            } else {
                gainTextColor = getColorFromResource(gainText, R.color.red);
            }
            if (openQtyNonNegative) {
                openQtyTextColor = getColorFromResource(openQtyText, R.color.black);
            } else {
                openQtyTextColor = getColorFromResource(openQtyText, R.color.red);
            }
            dollarAmountDisplay = FormatUtils.formatWithoutPlus(dollarAmountValue);
            // the sign is shown by the text color only
            if (signedGain != null) {
                // Removes every "+" that formatSignedDollarsAlt may add, so "+12.50" becomes
                // "12.50", while a minus sign stays.
                orderGainDisplay = signedGain.replace("+", "");
            } else {
                orderGainDisplay = null;
            }
            if (signedOpenQty != null) {
                openQtyDisplay = signedOpenQty.replace("+", "");
            } else {
                openQtyDisplay = null;
            }
        } else {
            openQtyTextColor = 0;
            gainTextColor = 0;
            countDisplay = null;
            dollarAmountDisplay = null;
            orderGainDisplay = null;
            limitPrice = null;
            exchange = null;
            lastUpdateDisplay = null;
            side = null;
            openQtyDisplay = null;
            displayName = null;
            orderQtyDisplay = null;
            account = null;
            tif = null;
            time = null;
            filledQty = null;
            orderDate = null;
            fillPriceDisplay = null;
            priceDisplay = null;
        }
        // Writes all order-derived views only when bit 0x2 or 0x4 was set; text goes through
        // TextViewBindingAdapter.setText, and colors are set directly on the views.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dollarText, dollarAmountDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gainText, orderGainDisplay);
            this.gainText.setTextColor(gainTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdateText, lastUpdateDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderQtyText, orderQtyDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, account);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openQtyText, openQtyDisplay);
            this.openQtyText.setTextColor(openQtyTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tifText, tif);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeText, exchange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, displayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sideText, side);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitPriceText, limitPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filledQtyText, filledQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateText, orderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fillPriceText, fillPriceDisplay);
        }
        // Writes the quote-derived views under bit 0x1 or 0x4; descriptionText receives the price
        // range string built above.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText, orderTotalsSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, orderTotalsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, gainDisplay);
            this.percentText.setTextColor(percentTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowText, lowCurrency);
            this.lowText.setTextColor(lowTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, volumeCurrency);
            this.volumeText.setTextColor(volumeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, changeCurrency);
            this.changeText.setTextColor(changeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, rangeDisplay);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderTotals
        flag 1 (0x2L): orderStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
