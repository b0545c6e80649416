/*
 * Fills a trade-detail screen from an ActivityItem. setActivity stores the item, raises bit 0x1
 * and requests a rebind. executeBindings then reads fifteen values from the item, formats them
 * through FormatUtils, and picks an edit_bg or red color by sign for six amounts. It writes text,
 * colors and visibility into fifteen tagged views. Bit 0x2 comes from invalidateAll, and either
 * bit makes a pass recompute every output, since all of them share mask 0x3. The views that only
 * have ids are captured for the ActivityDetailsBinding base and are not written here.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.activity.ActivityItem;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

public class TradeDetailBinding extends ActivityDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids use slots 16 to 34. Slots 1 to 15 hold the tagged views that executeBindings writes,
        // and slot 0 holds the root, for 35 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 16);
        sViewsWithIds.put(R.id.imageView6, 17);
        sViewsWithIds.put(R.id.textView91, 18);
        sViewsWithIds.put(R.id.textView83, 19);
        sViewsWithIds.put(R.id.textView84, 20);
        sViewsWithIds.put(R.id.textView85, 21);
        sViewsWithIds.put(R.id.view12, 22);
        sViewsWithIds.put(R.id.textView37, 23);
        sViewsWithIds.put(R.id.textView61, 24);
        sViewsWithIds.put(R.id.textView82, 25);
        sViewsWithIds.put(R.id.textView87, 26);
        sViewsWithIds.put(R.id.textView86, 27);
        sViewsWithIds.put(R.id.textView89, 28);
        sViewsWithIds.put(R.id.textView88, 29);
        sViewsWithIds.put(R.id.textView90, 30);
        sViewsWithIds.put(R.id.textViewMiscFees, 31);
        sViewsWithIds.put(R.id.textView102, 32);
        sViewsWithIds.put(R.id.tvDisclaimer, 33);
        sViewsWithIds.put(R.id.view13, 34);
    }
    /**
     * All bits start set, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;


    public TradeDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slots 0 to 34; the highest mapped view is the one in slot 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private TradeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, which differs from slot
        // order. A view whose type does not match its cast throws ClassCastException while the
        // binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[34]
            );
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.feeText.setTag(null);
            this.taxText.setTag(null);
            this.totalText.setTag(null);
            this.priceText.setTag(null);
            this.statusText.setTag(null);
            this.locationText.setTag(null);
            this.referenceText.setTag(null);
            this.activityIdText.setTag(null);
            this.detailsText.setTag(null);
            this.noteText.setTag(null);
            this.typeText.setTag(null);
            this.amountText.setTag(null);
            this.assetClassText.setTag(null);
            this.balanceText.setTag(null);
            this.phoneText.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the layout is filled with the null-item defaults even if
        // setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, so a pending 0x1 is dropped. The 0x3 mask still recomputes
                // everything, so no update is lost.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.quanorix.activity.ActivityItem TradeDetail) {
        // A null item is allowed. The next pass shows zero-based formatted numbers and null
        // strings.
        this.tradeDetail = TradeDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound trade detail variable
        notifyPropertyChanged(29);
        // Schedules executeBindings for later; the views do not change inside this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setActivity call during the bind raises
        // the flag again. That change is then handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read into a local once, so the whole pass formats one item even if
        // setActivity replaces it meanwhile.
        ActivityItem tradeDetail = this.tradeDetail;
        // These defaults are only written when a dirty bit in 0x3 is set; otherwise no view is
        // touched.
        int priceTextColor = 0;
        java.lang.String feeString = null;
        java.lang.String taxString = null;
        int feeTextColor = 0;
        int totalTextColor = 0;
        int taxTextColor = 0;
        java.lang.String priceString = null;
        java.lang.String detailsString = null;
        java.lang.String amountString = null;
        java.lang.String location = null;
        int balanceTextColor = 0;
        java.lang.String status = null;
        int amountTextColor = 0;
        java.lang.String totalString = null;
        java.lang.String noteString = null;
        java.lang.String activityId = null;
        java.lang.String reference = null;
        java.lang.String typeString = null;
        int channelVisibility = 0;
        java.lang.String phone = null;
        java.lang.String balanceString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String channel = null;
            double fee = 0.0;
            java.lang.String details = null;
            double balance = 0.0;
            double price = 0.0;
            double total = 0.0;
            java.lang.String type = null;
            double amount = 0.0;
            double tax = 0.0;
            java.lang.String note = null;

            // With a null item, every number stays 0.0 and every string stays null, but the
            // formatting below still runs on those values.
            if (tradeDetail != null) {
                location = tradeDetail.getLocation();
                channel = tradeDetail.getChannel();
                fee = tradeDetail.getFee();
                details = tradeDetail.getDetails();
                balance = tradeDetail.getBalance();
                status = tradeDetail.getStatus();
                phone = tradeDetail.getPhone();
                reference = tradeDetail.getReference();
                price = tradeDetail.getPrice();
                total = tradeDetail.getTotal();
                type = tradeDetail.getType();
                amount = tradeDetail.getAmount();
                tax = tradeDetail.getTax();
                activityId = tradeDetail.getActivityId();
                note = tradeDetail.getNote();
            }

            // One visibility value, derived from the channel, is later applied to both the asset
            // class and the balance views.
            channelVisibility = FormatUtils.fixedIncomeVisibility(channel);
            boolean feeNonNegative = FormatUtils.isNonNegativeValue(fee);
            feeString = FormatUtils.formatPrice(fee);
            java.lang.String balanceSigned = FormatUtils.formatSignedDollarsAlt(balance);
            boolean balanceNonNegative = FormatUtils.isNonNegativeValue(balance);
            boolean priceNonNegative = FormatUtils.isNonNegativeValue(price);
            java.lang.String priceSigned = FormatUtils.formatSignedDollarsAlt(price);
            boolean totalNonNegative = FormatUtils.isNonNegativeValue(total);
            // The total and the tax use formatWithoutPlus directly. The balance, price and amount
            // are formatted first and have their '+' stripped further down.
            totalString = FormatUtils.formatWithoutPlus(total);
            boolean amountNonNegative = FormatUtils.isNonNegativeValue(amount);
            // The amount is formatted with the quantity formatter, not a dollar formatter.
            java.lang.String amountQuantity = FormatUtils.formatQuantityPlain(amount);
            taxString = FormatUtils.formatWithoutPlus(tax);
            boolean taxNonNegative = FormatUtils.isNonNegativeValue(tax);

            // mark which color branch each value takes
            if ((dirtyFlags & 0x3L) != 0) {
                if (feeNonNegative) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (balanceNonNegative) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (priceNonNegative) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (totalNonNegative) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (amountNonNegative) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (taxNonNegative) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Text is lowercased before capitalizeWords so every value starts from the same case.
            // A null value stays null instead of throwing.
            java.lang.String detailsLower = details != null ? details.toLowerCase() : null;
            java.lang.String typeLower = type != null ? type.toLowerCase() : null;
            java.lang.String noteLower = note != null ? note.toLowerCase() : null;

            // Each color is resolved through its own view, edit_bg when the value is non-negative
            // and red otherwise. For example, a tax of -0.75 makes taxNonNegative false, so
            // taxText turns red.
            feeTextColor = feeNonNegative ? getColorFromResource(this.feeText, R.color.edit_bg) : getColorFromResource(this.feeText, R.color.red);
            balanceTextColor = balanceNonNegative ? getColorFromResource(this.balanceText, R.color.edit_bg) : getColorFromResource(this.balanceText, R.color.red);
            priceTextColor = priceNonNegative ? getColorFromResource(this.priceText, R.color.edit_bg) : getColorFromResource(this.priceText, R.color.red);
            totalTextColor = totalNonNegative ? getColorFromResource(this.totalText, R.color.edit_bg) : getColorFromResource(this.totalText, R.color.red);
            amountTextColor = amountNonNegative ? getColorFromResource(this.amountText, R.color.edit_bg) : getColorFromResource(this.amountText, R.color.red);
            taxTextColor = taxNonNegative ? getColorFromResource(this.taxText, R.color.edit_bg) : getColorFromResource(this.taxText, R.color.red);

            detailsString = FormatUtils.capitalizeWords(detailsLower);
            typeString = FormatUtils.capitalizeWords(typeLower);
            noteString = FormatUtils.capitalizeWords(noteLower);
            // Every '+' is removed and minus signs are kept; a null formatted string passes
            // through as null.
            balanceString = balanceSigned != null ? balanceSigned.replace("+", "") : null;
            priceString = priceSigned != null ? priceSigned.replace("+", "") : null;
            amountString = amountQuantity != null ? amountQuantity.replace("+", "") : null;
        }
        // Text and color for a view are both set in the same pass, so a sign change never leaves
        // an old color beside new text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, feeString);
            this.feeText.setTextColor(feeTextColor);
            this.taxText.setTextColor(taxTextColor);
            TextViewBindingAdapter.setText(this.taxText, taxString);
            this.totalText.setTextColor(totalTextColor);
            TextViewBindingAdapter.setText(this.totalText, totalString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            this.priceText.setTextColor(priceTextColor);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.locationText, location);
            TextViewBindingAdapter.setText(this.referenceText, reference);
            TextViewBindingAdapter.setText(this.activityIdText, activityId);
            TextViewBindingAdapter.setText(this.detailsText, detailsString);
            TextViewBindingAdapter.setText(this.noteText, noteString);
            TextViewBindingAdapter.setText(this.typeText, typeString);
            TextViewBindingAdapter.setText(this.amountText, amountString);
            this.amountText.setTextColor(amountTextColor);
            this.assetClassText.setVisibility(channelVisibility);
            this.balanceText.setTextColor(balanceTextColor);
            this.balanceText.setVisibility(channelVisibility);
            TextViewBindingAdapter.setText(this.balanceText, balanceString);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            // Runs after the phone text is set and receives that same phone string.
            FormatUtils.setNegativeColor(this.phoneText, phone);
        }
    }
}
