/*
 * Fills an order-status card from one OrderStatus. executeBindings reads the order's time in
 * force, status, commission, tracking number, security type, amount, order type, miscellaneous
 * fee, fees and good-through date. It turns them through FormatUtils into strings, visibilities
 * and sign colours and writes them into eleven views. setOrderStatus sets bit 0x1 and
 * invalidateAll sets 0x2, and either one rebinds the whole card. Further bits are set only inside
 * executeBindings to record which side of each condition applied, and the shown action text
 * depends on one of them.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class OrderStatusBindingImpl extends CurrentStatusCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 38 are found through these ids. Slots 0 to 11 hold the swipe-refresh root
        // and the eleven bound text views, so 39 slots are allocated.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.const_lay, 12);
        sViewsWithIds.put(R.id.tv_setting, 13);
        sViewsWithIds.put(R.id.const_lay1, 14);
        sViewsWithIds.put(R.id.guideline_1, 15);
        sViewsWithIds.put(R.id.textView37, 16);
        sViewsWithIds.put(R.id.textView61, 17);
        sViewsWithIds.put(R.id.textView82, 18);
        sViewsWithIds.put(R.id.textView87, 19);
        sViewsWithIds.put(R.id.tv_quantity_val, 20);
        sViewsWithIds.put(R.id.textView88, 21);
        sViewsWithIds.put(R.id.textView86, 22);
        sViewsWithIds.put(R.id.textViewMisc, 23);
        sViewsWithIds.put(R.id.textViewTxnFee, 24);
        sViewsWithIds.put(R.id.textViewCommission, 25);
        sViewsWithIds.put(R.id.view12, 26);
        sViewsWithIds.put(R.id.textView98, 27);
        sViewsWithIds.put(R.id.textView99, 28);
        sViewsWithIds.put(R.id.tv_quant_type_val, 29);
        sViewsWithIds.put(R.id.textView100, 30);
        sViewsWithIds.put(R.id.textView90, 31);
        sViewsWithIds.put(R.id.view13, 32);
        sViewsWithIds.put(R.id.modify_btn, 33);
        sViewsWithIds.put(R.id.button2, 34);
        sViewsWithIds.put(R.id.textview_test, 35);
        sViewsWithIds.put(R.id.tv_audit_trail, 36);
        sViewsWithIds.put(R.id.recyclerview, 37);
        sViewsWithIds.put(R.id.tvDisclaimer1, 38);
    }

    public OrderStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private OrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order CurrentStatusCardBinding's constructor declares its
        // views, not in slot order. The zero means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.Button) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[32]
            );
        // Clears the tags of the root and of the eleven bound text views after lookup. setRootTag
        // then records this binding on root.
        this.swipeRefresh.setTag(null);
        this.textView24.setTag(null);
        this.textView17.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView20.setTag(null);
        this.textView22.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView19.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. executeBindings tests 0x3, so it rebinds
                // everything exactly as a new order does.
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
    public void setOrderStatus(@Nullable com.quanorix.orderstatus.OrderStatus OrderStatus) {
        // Stored in orderStatusItem, which executeBindings copies into a local once per pass. A
        // null order is accepted.
        this.orderStatusItem = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setOrderStatus call made
            // during this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double fees = 0.0;
        com.quanorix.orderstatus.OrderStatus orderStatus = orderStatusItem;
        java.lang.String tradeAction = null;
        java.lang.String miscFeeVal = null;
        double netAmount = 0.0;
        java.lang.String tiF = null;
        boolean isGoodTilDate = false;
        java.lang.String action = null;
        boolean isExecuteOrFilled = false;
        java.lang.String quantType = null;
        double comm = 0.0;
        int colorCommission = 0;
        int colorBackGround = 0;
        java.lang.String symbol = null;
        java.lang.String feeAmoutTotal = null;
        java.lang.String dateVal = null;
        java.lang.String comTotalVal = null;
        boolean isNonNegetiveValueFee = false;
        int isGoneMutualFunds = 0;
        int bgColorAmount = 0;
        java.lang.String txtCommissionDetailVal = null;
        java.lang.String orderType = null;
        boolean isCommissionValNonNegetive = false;
        boolean isNonNegetiveValue = false;
        java.lang.String goodTillDateVal = null;
        boolean isMutualFunds = false;
        java.lang.String stautsVal = null;
        int goodTilIsVisibile = 0;
        double miscFee = 0.0;
        java.lang.String sideVal = null;
        java.lang.String ammountVal = null;
        // Every derived value below is computed only on a new order or a full invalidation.
        // Without either, the views keep what they showed before.
        if ((dirtyFlags & 0x3L) != 0) {



                // The local names do not follow the getters: fees holds the amount, netAmount
                // holds the fees and sideVal holds the tracking number. A null order leaves every
                // string null and every number 0.0, and those defaults are still passed to
                // FormatUtils.
                if (orderStatus != null) {
                    // read orderStatus.tif
                    tiF = orderStatus.getTif();
                    // read orderStatus.status
                    stautsVal = orderStatus.getStatus();
                    // read orderStatus.commission
                    comm = orderStatus.getCommission();
                    // read orderStatus.trackingNumber
                    sideVal = orderStatus.getTrackingNumber();
                    // read orderStatus.securityType
                    quantType = orderStatus.getSecurityType();
                    // read orderStatus.amount
                    fees = orderStatus.getAmount();
                    // read orderStatus.orderType
                    orderType = orderStatus.getOrderType();
                    // read orderStatus.miscFeeValue
                    miscFee = orderStatus.getMiscFeeValue();
                    // read orderStatus.fees
                    netAmount = orderStatus.getFees();
                    // read orderStatus.goodThroughDate
                    goodTillDateVal = orderStatus.getGoodThroughDate();
                }


                // read FormatUtils.isGoodTilDate(orderStatus.tif)
                isGoodTilDate = com.quanorix.util.FormatUtils.isGoodTilDate(tiF);
                // read FormatUtils.describeTimeInForce(orderStatus.tif)
                symbol = com.quanorix.util.FormatUtils.describeTimeInForce(tiF);
                // read FormatUtils.isExecutedOrFilled(orderStatus.status)
                isExecuteOrFilled = com.quanorix.util.FormatUtils.isExecutedOrFilled(stautsVal);
            // Bit 0x200 or 0x100 records the isGoodTilDate outcome. The later visibility choice
            // reads the boolean directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(isGoodTilDate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read FormatUtils.formatSignedDollarsAlt(orderStatus.commission)
                comTotalVal = com.quanorix.util.FormatUtils.formatSignedDollarsAlt(comm);
                // read FormatUtils.isNonNegativeValue(orderStatus.commission)
                isCommissionValNonNegetive = com.quanorix.util.FormatUtils.isNonNegativeValue(comm);
                // read FormatUtils.isMutualFund(orderStatus.securityType)
                isMutualFunds = com.quanorix.util.FormatUtils.isMutualFund(quantType);
                // read FormatUtils.isNonNegativeValue(orderStatus.amount)
                isNonNegetiveValue = com.quanorix.util.FormatUtils.isNonNegativeValue(fees);
                // read FormatUtils.formatSignedDollarsAlt(orderStatus.amount)
                ammountVal = com.quanorix.util.FormatUtils.formatSignedDollarsAlt(fees);
                // read FormatUtils.formatWithoutPlus(orderStatus.miscFeeValue)
                miscFeeVal = com.quanorix.util.FormatUtils.formatWithoutPlus(miscFee);
                // read FormatUtils.formatSignedDollarsAlt(orderStatus.fees)
                feeAmoutTotal = com.quanorix.util.FormatUtils.formatSignedDollarsAlt(netAmount);
                // read FormatUtils.isNonNegativeValue(orderStatus.fees)
                isNonNegetiveValueFee = com.quanorix.util.FormatUtils.isNonNegativeValue(netAmount);

                // read FormatUtils.formatIsoDate(orderStatus.goodThroughDate)
                dateVal = com.quanorix.util.FormatUtils.formatIsoDate(goodTillDateVal);
            // One of 0x2000 (executed or filled) or 0x1000 (not) is set on every full pass, so the
            // block that reads displayAction always runs then. Only 0x2000 lets that block
            // describe the action.
            if((dirtyFlags & 0x3L) != 0) {
                if(isExecuteOrFilled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isCommissionValNonNegetive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isMutualFunds) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNonNegetiveValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isNonNegetiveValueFee) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // View.VISIBLE is 0 and View.GONE is 8, so the good-til label and date show only
                // when isGoodTilDate holds.
                if(isGoodTilDate) {
                    goodTilIsVisibile = 0;
                }
                else {
                    goodTilIsVisibile = 8;
                }
            // Non-negative values use edit_bg and negative values use red. The commission colour
            // follows the commission's sign and is applied to the commission text.
            colorCommission = isCommissionValNonNegetive ? getColorFromResource(textView19, R.color.edit_bg) : getColorFromResource(textView19, R.color.red);
            // Mutual funds hide the time-in-force text and textView2. Other security types show
            // them.
            if(isMutualFunds) {
                isGoneMutualFunds = 8;
            }
            else {
                isGoneMutualFunds = 0;
            }
            // The amount colour is edit_bg when isNonNegativeValue accepts the amount and red
            // otherwise. It is resolved through textView17, the view that shows the amount.
            bgColorAmount = isNonNegetiveValue ? getColorFromResource(textView17, R.color.edit_bg) : getColorFromResource(textView17, R.color.red);
            // The fees colour is chosen the same way and goes to textView10, which shows the fees
            // total.
            colorBackGround = isNonNegetiveValueFee ? getColorFromResource(textView10, R.color.edit_bg) : getColorFromResource(textView10, R.color.red);
            // replace strips every plus character. A null formatted value skips the strip, and the
            // view later receives null.
            if(comTotalVal != null) {
                // commission without its leading plus sign
                txtCommissionDetailVal = comTotalVal.replace("+", "");
            }
            if(ammountVal != null) {
                // amount without its leading plus sign
                ammountVal = ammountVal.replace("+", "");
            }
            if(feeAmoutTotal != null) {
                // fees without their leading plus sign
                feeAmoutTotal = feeAmoutTotal.replace("+", "");
            }
        }
        // Runs whenever either execution bit was set above. displayAction is read even when it
        // will be shown unchanged.
        if ((dirtyFlags & 0x3000L) != 0) {


                if (orderStatus != null) {
                    // read orderStatus.displayAction
                    action = orderStatus.getDisplayAction();
                }
            // Only an executed or filled order has its action passed through describeTradeAction.
            // For any other status, tradeAction stays null.
            if((dirtyFlags & 0x2000L) != 0) {

                    // read FormatUtils.describeTradeAction(orderStatus.displayAction)
                    tradeAction = com.quanorix.util.FormatUtils.describeTradeAction(action);
            }
        }

        // Chooses the text for textView20. For an executed or filled order it is the described
        // action. Otherwise action keeps the raw getDisplayAction value read above.
        if((dirtyFlags & 0x3L) != 0) {
            if(isExecuteOrFilled) {
                    action = tradeAction;
            }
        }
        else {
                // Reached only when no new order or invalidation is pending, in which case the
                // view writes below are skipped as well.
                action = null;
        }
        // Every value is derived before any view is touched, and all writes sit behind the same
        // 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView24, symbol);
            // textView24 shows the time-in-force description and, like textView2, is hidden for
            // mutual funds.
            this.textView24.setVisibility(isGoneMutualFunds);
            this.textView17.setTextColor(bgColorAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, ammountVal);
            this.textView2.setVisibility(isGoneMutualFunds);
            // textView3 shows the tracking number held in sideVal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, sideVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, action);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, orderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, txtCommissionDetailVal);
            this.textView12.setTextColor(colorCommission);
            // textView13 and textView14 share the good-til visibility, so the label and the
            // date appear or disappear together.
            this.textView13.setVisibility(goodTilIsVisibile);
            this.textView14.setVisibility(goodTilIsVisibile);
            // The formatted good-through date is set whether or not the view is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, dateVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, miscFeeVal);
            // The miscellaneous fee text is coloured by that fee's own sign, computed inline here.
            // colorCommission, though resolved through textView19, is applied to textView12.
            this.textView19.setTextColor(com.quanorix.util.FormatUtils.isNonNegativeValue(miscFee) ? getColorFromResource(textView19, R.color.edit_bg) : getColorFromResource(textView19, R.color.red));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, feeAmoutTotal);
            this.textView10.setTextColor(colorBackGround);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
