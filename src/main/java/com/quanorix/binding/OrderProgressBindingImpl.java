/*
 * Binds an OrderStatus to the header of an order-progress screen. A status line comes from
 * FormatUtils.describeOrderStatus, and a title joins the symbol, the order type and the normalized
 * trade side. setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * those flags under the instance lock and, when either bit is present, recomputes and writes both
 * texts. The progress bar, quantity texts, tabs and pager are not bound here.
 */
package com.quanorix.binding;

import android.view.View;

import com.quanorix.mobile.R;

public class OrderProgressBindingImpl extends TabbedProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve views are found by id in slots 3 to 14. Slots 1 and 2 are the tagged title and
        // status texts, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_progress_layout, 3);
        sViewsWithIds.put(R.id.linearLayout4, 4);
        sViewsWithIds.put(R.id.imageView6, 5);
        sViewsWithIds.put(R.id.imageView11, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.tv_filled_qty, 8);
        sViewsWithIds.put(R.id.tv_order_qty, 9);
        sViewsWithIds.put(R.id.tv_start_progress, 10);
        sViewsWithIds.put(R.id.tv_end_progress, 11);
        sViewsWithIds.put(R.id.view13, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. imageView11 (slot 6) is passed before
        // imageView6 (slot 5), and the slots must stay matched to sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The status text is slot 2 and the title text slot 1. Their tags are cleared after
        // capture.
        this.statusText.setTag(null);
        this.orderTitleText.setTag(null);
        setRootTag(root);

        // Ensures the first pass writes both texts even with no item set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so an item set mid-pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0.0 when the item is null, and is passed to describeOrderStatus in that case too.
        double itemExecutedQuantity = 0.0;
        com.quanorix.orderstatus.OrderStatus item = mItem;
        java.lang.String comQuanorixUtilFormatUtilsnormalizeTradeSideItemDisplayAction = null;
        java.lang.String itemDisplayAction = null;
        java.lang.String itemSymbol = null;
        java.lang.String comQuanorixUtilFormatUtilsdescribeOrderStatusItemStatusItemExecutedQuantity = null;
        java.lang.String itemSymbolItemOrderType = null;
        java.lang.String itemStatus = null;
        java.lang.String itemOrderType = null;

        // Runs for a new item (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item every string stays null, yet the formatters below are still
                // called.
                if (item != null) {
                    // read item.displayAction
                    itemDisplayAction = item.getDisplayAction();
                    // read item.symbol
                    itemSymbol = item.getSymbol();
                    // read item.executedQuantity
                    itemExecutedQuantity = item.getExecutedQuantity();
                    // read item.orderType
                    itemOrderType = item.getOrderType();
                    // read item.status
                    itemStatus = item.getStatus();
                }

                // read com.quanorix.util.FormatUtils.normalizeTradeSide(item.displayAction)
                comQuanorixUtilFormatUtilsnormalizeTradeSideItemDisplayAction = com.quanorix.util.FormatUtils.normalizeTradeSide(itemDisplayAction);
                // read com.quanorix.util.FormatUtils.describeOrderStatus(item.status, item.executedQuantity)
                comQuanorixUtilFormatUtilsdescribeOrderStatusItemStatusItemExecutedQuantity = com.quanorix.util.FormatUtils.describeOrderStatus(itemStatus, itemExecutedQuantity);

                // read (item.symbol) + (": ")
                itemSymbolItemOrderType = (itemSymbol) + (": ");
        }
        // Example: symbol "ABC", order type "LIMIT" and a normalized side S produce the title
        // "ABC: LIMIT S". For a null item, Java concatenation writes the text "null" for the
        // symbol and the order type.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, comQuanorixUtilFormatUtilsdescribeOrderStatusItemStatusItemExecutedQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitleText, (itemSymbolItemOrderType + itemOrderType + " " + comQuanorixUtilFormatUtilsnormalizeTradeSideItemDisplayAction));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setItem(com.quanorix.orderstatus.OrderStatus Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 25, then requests a rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
