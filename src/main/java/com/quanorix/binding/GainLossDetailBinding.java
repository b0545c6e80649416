/*
 * Binds one GainLossRow to a detail screen of text views, turning its numbers, dates and labels
 * into display strings and text colors. The constructors locate the views once and pass them to
 * GainLossBinding. After that, setGainLoss or invalidateAll only record dirty bits and request a
 * rebind, and executeBindings later reads the current row and writes every bound view in one pass.
 * The shared state is the mDirtyFlags bit set, guarded by synchronized(this): bit 0x1 marks a new
 * row, bit 0x2 a full refresh, and executeBindings adds branch bits that choose between the
 * formatted cost text and the N/A fallback.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quanorix.gainandlosses.GainLossRow;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

/**
 * The row is the only bound variable: no observable fields are registered and no included layouts
 * are used, so the only ways to refresh the views are setGainLoss and invalidateAll.
 */
public class GainLossDetailBinding extends GainLossBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their fixed slots 22 to 52 in the bindings
     * array; slots 0 to 21 are filled by mapBindings from views tagged in the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 22);
        sViewsWithIds.put(R.id.imageView6, 23);
        sViewsWithIds.put(R.id.textView91, 24);
        sViewsWithIds.put(R.id.nested_scrollv, 25);
        sViewsWithIds.put(R.id.imageView1, 26);
        sViewsWithIds.put(R.id.textView83, 27);
        sViewsWithIds.put(R.id.textView84, 28);
        sViewsWithIds.put(R.id.textView85, 29);
        sViewsWithIds.put(R.id.imageView131, 30);
        sViewsWithIds.put(R.id.imageView13, 31);
        sViewsWithIds.put(R.id.view12, 32);
        sViewsWithIds.put(R.id.textView37, 33);
        sViewsWithIds.put(R.id.textView61, 34);
        sViewsWithIds.put(R.id.tv_close_date, 35);
        sViewsWithIds.put(R.id.tv_quantity, 36);
        sViewsWithIds.put(R.id.textView82, 37);
        sViewsWithIds.put(R.id.textView87, 38);
        sViewsWithIds.put(R.id.textView86, 39);
        sViewsWithIds.put(R.id.textView_proceed, 40);
        sViewsWithIds.put(R.id.textView89, 41);
        sViewsWithIds.put(R.id.textView88, 42);
        sViewsWithIds.put(R.id.textView90, 43);
        sViewsWithIds.put(R.id.textViewMiscFees, 44);
        sViewsWithIds.put(R.id.textViewInterest, 45);
        sViewsWithIds.put(R.id.imageView2, 46);
        sViewsWithIds.put(R.id.textView102, 47);
        sViewsWithIds.put(R.id.textview_div, 48);
        sViewsWithIds.put(R.id.textview_estimate, 49);
        sViewsWithIds.put(R.id.textview_wash, 50);
        sViewsWithIds.put(R.id.textview_security, 51);
        sViewsWithIds.put(R.id.tvDisclaimer1, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns 53 slots, one more than the highest
     * index used (52), so every cast in the private constructor has a slot to read.
     */
    public GainLossDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order passed to the superclass must match the parameter order of GainLossBinding
     * exactly; a wrong index here surfaces as a ClassCastException or as data written to the wrong
     * view. The 0 is the local observable field count, which is why onFieldChange never has
     * anything to handle.
     */
    private GainLossDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ScrollView) bindings[25]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[47]
                , (TextView) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[37]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[39]
                , (TextView) bindings[38]
                , (TextView) bindings[42]
                , (TextView) bindings[41]
                , (TextView) bindings[43]
                , (TextView) bindings[24]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[45]
                , (TextView) bindings[16]
                , (TextView) bindings[44]
                , (TextView) bindings[15]
                , (TextView) bindings[40]
                , (TextView) bindings[48]
                , (TextView) bindings[49]
                , (TextView) bindings[51]
                , (TextView) bindings[50]
                , (TextView) bindings[35]
                , (TextView) bindings[9]
                , (TextView) bindings[52]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[36]
                , (TextView) bindings[10]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (android.view.View) bindings[32]
        );
        // Slot 0 is the layout root; it is kept here because the superclass takes no parameter for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find the expression views frees the tag slot
        // for other use; only the views fed by executeBindings are cleared, and the views from
        // sViewsWithIds never had such tags.
        this.mboundView0.setTag(null);
        this.totalValue.setTag(null);
        this.dateLabel.setTag(null);
        this.gainValue.setTag(null);
        this.lossValue.setTag(null);
        this.quantityValue.setTag(null);
        this.costLabel.setTag(null);
        this.costValue.setTag(null);
        this.marketLabel.setTag(null);
        this.marketValue.setTag(null);
        this.dayLabel.setTag(null);
        this.dayValue.setTag(null);
        this.totalLabel.setTag(null);
        this.realizedLabel.setTag(null);
        this.realizedValue.setTag(null);
        this.taxLabel.setTag(null);
        this.taxValue.setTag(null);
        this.netLabel.setTag(null);
        this.netValue.setTag(null);
        this.ratioValue.setTag(null);
        this.footerLabel.setTag(null);
        this.footerValue.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up again from
        // that view.
        setRootTag(root);
        // Schedules the first bind so the views get their initial text even if setGainLoss is
        // never called.
        invalidateAll();
    }

    /**
     * Assigning 0x2 instead of OR-ing it also drops any pending branch bits, and because 0x2 is
     * inside the 0x3 mask, the next executeBindings recomputes every value from whatever row is
     * currently set, including null.
     */
    @Override
    public void invalidateAll() {
        // The lock makes this write and the read-and-clear in executeBindings atomic with respect
        // to each other.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the initial -1 before the first bind
     * runs.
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
     * Only records the row and marks bit 0x1; the views change later, when executeBindings runs,
     * and it reads mGainLoss at that moment, so two quick calls bind only the second row.
     */
    @Override
    public void setGainLoss(@Nullable GainLossRow gainLoss) {
        this.mGainLoss = gainLoss;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // requestRebind queues executeBindings; calling it again before it runs does not lose the
        // new bit, because bits are only cleared when they are read.
        super.requestRebind();
    }

    /**
     * Always false because this binding registers no observable fields, so there is nothing to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock before doing any work, so a setGainLoss that
     * arrives during binding sets fresh bits and triggers another pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null row leaves every getter value at its default (0.0, false or null), and those
        // defaults still go through the formatters, so the views show formatted zeros and empty
        // fields instead of keeping old data.
        GainLossRow gainLoss = mGainLoss;
        double gainLossUnrealizedGainLoss = 0.0;
        boolean gainLossCostAmountIsNaOrZero = false;
        java.lang.String gainLossCostAmount = null;
        java.lang.String gainLossGainLossText = null;
        java.lang.String gainLossTermLabel = null;
        java.lang.String gainLossCusip = null;
        java.lang.String gainLossGainLossPercent = null;
        java.lang.String gainLossSymbol = null;
        java.lang.String washSaleText = null;
        java.lang.String transactionDateText = null;
        java.lang.String securityTypeText = null;
        java.lang.String openUnitCostText = null;
        java.lang.String closeDateText = null;
        java.lang.String descriptionText = null;
        java.lang.String dividendInterestText = null;
        java.lang.String currentYieldText = null;
        java.lang.String priceText = null;
        java.lang.String marketDiscountText = null;
        java.lang.String quantityText = null;
        java.lang.String proceedsText = null;
        java.lang.String estimatedAnnualCostText = null;
        java.lang.String marketValueText = null;
        // Text colors resolved from resources are held here because they can only be looked up
        // inside the 0x3 block, while the views are written in a later block.
        int totalLabelAndroidColorEditBgAndroidColorRed = 0;
        int ratioValueAndroidColorEditBgAndroidColorRed = 0;
        int netValueAndroidColorEditBgAndroidColorRed = 0;
        int dateLabelAndroidColorEditBgAndroidColorRed = 0;

        // Everything below is recomputed only when a new row was set (0x1) or a full refresh was
        // asked for (0x2); a pass with neither bit writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean gainLossIsWashSale = false;
                java.lang.String gainLossTransactionDate = null;
                double gainLossDividendInterest = 0.0;
                java.lang.String gainLossSecurityTypeLabel = null;
                double gainLossCurrentYield = 0.0;
                double gainLossPrice = 0.0;
                double gainLossMarketDiscount = 0.0;
                double gainLossOpenUnitCost = 0.0;
                double gainLossQuantity = 0.0;
                java.lang.String gainLossCloseDate = null;
                double gainLossProceeds = 0.0;
                double gainLossEstimatedAnnualCost = 0.0;
                double gainLossMarketValue = 0.0;
                java.lang.String gainLossDescription = null;

                // All getters are read up front so the formatting below works on locals and
                // handles a missing row and a present row in the same way.
                if (gainLoss != null) {
                    gainLossIsWashSale = gainLoss.isWashSale();
                    gainLossTransactionDate = gainLoss.getTransactionDate();
                    gainLossGainLossText = gainLoss.getGainLossText();
                    gainLossDividendInterest = gainLoss.getDividendInterest();
                    gainLossSecurityTypeLabel = gainLoss.getSecurityTypeLabel();
                    gainLossTermLabel = gainLoss.getTerm();
                    gainLossCostAmount = gainLoss.getCostAmount();
                    gainLossCurrentYield = gainLoss.getCurrentYield();
                    gainLossPrice = gainLoss.getPrice();
                    gainLossCusip = gainLoss.getCusip();
                    gainLossUnrealizedGainLoss = gainLoss.getUnrealizedGainLoss();
                    gainLossMarketDiscount = gainLoss.getMarketDiscount();
                    gainLossGainLossPercent = gainLoss.getGainLossPercent();
                    gainLossOpenUnitCost = gainLoss.getOpenUnitCost();
                    gainLossQuantity = gainLoss.getQuantity();
                    gainLossCloseDate = gainLoss.getCloseDate();
                    gainLossProceeds = gainLoss.getProceeds();
                    gainLossSymbol = gainLoss.getSymbol();
                    gainLossEstimatedAnnualCost = gainLoss.getEstimatedAnnualCost();
                    gainLossMarketValue = gainLoss.getMarketValue();
                    gainLossDescription = gainLoss.getDescription();
                }

                washSaleText = FormatUtils.toYesNo(gainLossIsWashSale);
                transactionDateText = FormatUtils.formatIsoDateLong(gainLossTransactionDate);
                java.lang.String gainLossDividendInterestText = FormatUtils.formatSignedDollarsAlt(gainLossDividendInterest);
                securityTypeText = FormatUtils.describeAssetClass(gainLossSecurityTypeLabel);
                // This one test picks both the cost text and the unrealized gain/loss text: true
                // sends both views to N/A, false selects the formatted amounts computed under bits
                // 0x400 and 0x4.
                gainLossCostAmountIsNaOrZero = FormatUtils.isNaOrZero(gainLossCostAmount);
                java.lang.String gainLossCurrentYieldText = FormatUtils.formatSignedDollarsAlt(gainLossCurrentYield);
                java.lang.String gainLossPriceText = FormatUtils.formatAccountingCurrency(gainLossPrice);
                // The four non-negative tests on price, quantity, proceeds and market value only
                // choose colors; a value of exactly 0.0 counts as non-negative if
                // isNonNegativeValue treats zero that way.
                boolean gainLossPriceIsNonNegative = FormatUtils.isNonNegativeValue(gainLossPrice);
                java.lang.String gainLossMarketDiscountText = FormatUtils.formatSignedDollarsAlt(gainLossMarketDiscount);
                openUnitCostText = FormatUtils.formatAccountingCurrency(gainLossOpenUnitCost);
                boolean gainLossQuantityIsNonNegative = FormatUtils.isNonNegativeValue(gainLossQuantity);
                java.lang.String gainLossQuantityText = FormatUtils.formatQuantityThreeDec(gainLossQuantity);
                closeDateText = FormatUtils.convertShortDateToLong(gainLossCloseDate);
                java.lang.String gainLossProceedsText = FormatUtils.formatSignedDollarsAlt(gainLossProceeds);
                boolean gainLossProceedsIsNonNegative = FormatUtils.isNonNegativeValue(gainLossProceeds);
                java.lang.String gainLossEstimatedAnnualCostText = FormatUtils.formatSignedDollarsAlt(gainLossEstimatedAnnualCost);
                boolean gainLossMarketValueIsNonNegative = FormatUtils.isNonNegativeValue(gainLossMarketValue);
                java.lang.String gainLossMarketValueText = FormatUtils.formatSignedDollarsAlt(gainLossMarketValue);
            // 0x4/0x400 select the formatted amounts below, 0x8/0x800 the N/A fallback
            if((dirtyFlags & 0x3L) != 0) {
                if(gainLossCostAmountIsNaOrZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // The sign bits set in this and the next three blocks match the color choices made
                // directly from the same booleans further down.
                if(gainLossPriceIsNonNegative) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(gainLossQuantityIsNonNegative) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(gainLossProceedsIsNonNegative) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(gainLossMarketValueIsNonNegative) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Lowercasing first means capitalizeWords rebuilds the casing from scratch, so for
                // example "ACME CORP CL A" becomes fully lowercase before each word is
                // re-capitalized; a null description stays null.
                java.lang.String gainLossDescriptionLowerCase = gainLossDescription != null ? gainLossDescription.toLowerCase() : null;
                java.lang.String gainLossDividendInterestText2 = null;
                if(gainLossDividendInterestText != null) {
                    // Removes every "+" in the text, so an input like "+$12.50" becomes "$12.50";
                    // the "$" is removed by a second replace further down.
                    gainLossDividendInterestText2 = gainLossDividendInterestText.replace("+", ("").substring(0));
                }
                java.lang.String gainLossCurrentYieldText2 = null;
                if(gainLossCurrentYieldText != null) {
                    gainLossCurrentYieldText2 = gainLossCurrentYieldText.replace("+", ("").substring(0));
                }
                // The price keeps its "$" but loses "+" here and its parentheses later through
                // removeParentheses, so a negative value in accounting form, such as "($4.10)",
                // comes out without brackets; red text then marks it as negative.
                java.lang.String gainLossPriceText2 = gainLossPriceText != null ? gainLossPriceText.replace("+", ("").substring(0)) : null;
                // Each of these four colors is chosen from the sign of its own value: edit_bg when
                // the value is zero or above, red when it is below zero.
                totalLabelAndroidColorEditBgAndroidColorRed = ((gainLossPriceIsNonNegative) ? (ViewDataBinding.getColorFromResource(totalLabel, R.color.edit_bg)) : (ViewDataBinding.getColorFromResource(totalLabel, R.color.red)));
                ratioValueAndroidColorEditBgAndroidColorRed = ((gainLossQuantityIsNonNegative) ? (ViewDataBinding.getColorFromResource(ratioValue, R.color.edit_bg)) : (ViewDataBinding.getColorFromResource(ratioValue, R.color.red)));
                netValueAndroidColorEditBgAndroidColorRed = ((gainLossProceedsIsNonNegative) ? (ViewDataBinding.getColorFromResource(netValue, R.color.edit_bg)) : (ViewDataBinding.getColorFromResource(netValue, R.color.red)));
                dateLabelAndroidColorEditBgAndroidColorRed = ((gainLossMarketValueIsNonNegative) ? (ViewDataBinding.getColorFromResource(this.dateLabel, R.color.edit_bg)) : (ViewDataBinding.getColorFromResource(this.dateLabel, R.color.red)));
                descriptionText = FormatUtils.capitalizeWords(gainLossDescriptionLowerCase);
                java.lang.String gainLossMarketDiscountText2 = null;
                if(gainLossMarketDiscountText != null) {
                    // Here "+" becomes "$", not empty, yet the later pass strips every "$", so
                    // "+$3.00" goes to "$$3.00" and then to "3.00", the same result the other
                    // fields reach.
                    gainLossMarketDiscountText2 = gainLossMarketDiscountText.replace("+", ("$").substring(0));
                }
                if(gainLossQuantityText != null) {
                    // Quantity and proceeds keep any "$" the formatter produced; only market
                    // value, dividend/interest, current yield, market discount and estimated
                    // annual cost go through the extra "$" removal.
                    quantityText = gainLossQuantityText.replace("+", ("").substring(0));
                }
                if(gainLossProceedsText != null) {
                    proceedsText = gainLossProceedsText.replace("+", ("").substring(0));
                }
                java.lang.String gainLossEstimatedAnnualCostText2 = null;
                if(gainLossEstimatedAnnualCostText != null) {
                    gainLossEstimatedAnnualCostText2 = gainLossEstimatedAnnualCostText.replace("+", ("").substring(0));
                }
                if(gainLossMarketValueText != null) {
                    marketValueText = gainLossMarketValueText.replace("+", ("").substring(0));
                }
                // Second pass of the two-step cleanup: after "+" is gone, removing "$" leaves the
                // bare number, for example "$12.50" becomes "12.50".
                dividendInterestText = gainLossDividendInterestText2 != null ? gainLossDividendInterestText2.replace("$", ("").substring(0)) : null;
                if(gainLossCurrentYieldText2 != null) {
                    currentYieldText = gainLossCurrentYieldText2.replace("$", ("").substring(0));
                }
                priceText = FormatUtils.removeParentheses(gainLossPriceText2);
                if(gainLossMarketDiscountText2 != null) {
                    marketDiscountText = gainLossMarketDiscountText2.replace("$", ("").substring(0));
                }
                if(gainLossEstimatedAnnualCostText2 != null) {
                    estimatedAnnualCostText = gainLossEstimatedAnnualCostText2.replace("$", ("").substring(0));
                }
        }
        // Runs only under bit 0x400, which is set only when the cost amount is not N/A or zero, so
        // formatDollars never sees the fallback case. Both parentheses are removed one at a time,
        // so a result like "(1,200.00)" becomes "1,200.00".
        java.lang.String costValueGainLossCostAmountFormattedTextStringReplaceString = null;
        if ((dirtyFlags & 0x400L) != 0) {
                java.lang.String gainLossCostAmountFormattedText = FormatUtils.stripSign(FormatUtils.formatDollars(gainLossCostAmount));
                java.lang.String costValueGainLossCostAmountFormattedTextString = null;
                if(gainLossCostAmountFormattedText != null) {
                    costValueGainLossCostAmountFormattedTextString = gainLossCostAmountFormattedText.replace("(", ("").substring(0));
                }
                if(costValueGainLossCostAmountFormattedTextString != null) {
                    costValueGainLossCostAmountFormattedTextStringReplaceString = costValueGainLossCostAmountFormattedTextString.replace(")", ("").substring(0));
                }
        }
        // The same sign-stripping and unbracketing applies to the unrealized gain/loss, under bit
        // 0x4, which is set alongside 0x400; when the cost is N/A this text stays null and is
        // never shown.
        java.lang.String gainLossUnrealizedGainLossText = null;
        if ((dirtyFlags & 0x4L) != 0) {
                java.lang.String gainLossUnrealizedGainLossFormattedText = FormatUtils.stripSign(FormatUtils.formatAccountingCurrency(gainLossUnrealizedGainLoss));
                java.lang.String gainLossUnrealizedGainLossFormattedTextString = null;
                if(gainLossUnrealizedGainLossFormattedText != null) {
                    gainLossUnrealizedGainLossFormattedTextString = gainLossUnrealizedGainLossFormattedText.replace("(", ("").substring(0));
                }
                if(gainLossUnrealizedGainLossFormattedTextString != null) {
                    gainLossUnrealizedGainLossText = gainLossUnrealizedGainLossFormattedTextString.replace(")", ("").substring(0));
                }
        }
        java.lang.String totalValueText = null;
        java.lang.String dayLabelText = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // The two N/A fallbacks differ: dayLabel takes the localized R.string.na resource,
                // while totalValue uses the literal "N/A" whatever the locale.
                dayLabelText = gainLossCostAmountIsNaOrZero ? this.dayLabel.getResources().getString(R.string.na) : gainLossUnrealizedGainLossText;
                totalValueText = gainLossCostAmountIsNaOrZero ? "N/A" : costValueGainLossCostAmountFormattedTextStringReplaceString;
        }
        // Every bound view is rewritten on each pass; text is written before the matching
        // setTextColor call, but each color depends only on the value's sign, not on its text.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalValue, totalValueText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, marketValueText);
                this.dateLabel.setTextColor(dateLabelAndroidColorEditBgAndroidColorRed);
                // gainValue and realizedValue get their color from the raw gain/loss text or
                // percent and their text from setAmountText, which also receives the cost amount;
                // the final true or false is the only argument that differs between the two calls.
                FormatUtils.setChangeColor(this.gainValue, gainLossGainLossText);
                FormatUtils.setAmountText(this.gainValue, gainLossCostAmount, gainLossGainLossText, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lossValue, marketDiscountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityValue, gainLossCusip);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costLabel, transactionDateText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costValue, gainLossTermLabel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketLabel, descriptionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketValue, gainLossSymbol);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayLabel, dayLabelText);
                // The color of dayLabel comes from the unrealized gain/loss number, with the cost
                // amount passed as well, so the N/A case can be colored differently from a real
                // zero or a real negative value.
                FormatUtils.setSignColorWithFallback(this.dayLabel, gainLossUnrealizedGainLoss, gainLossCostAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayValue, openUnitCostText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, priceText);
                this.totalLabel.setTextColor(totalLabelAndroidColorEditBgAndroidColorRed);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realizedLabel, currentYieldText);
                FormatUtils.setChangeColor(this.realizedValue, gainLossGainLossPercent);
                FormatUtils.setAmountText(this.realizedValue, gainLossCostAmount, gainLossGainLossPercent, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, closeDateText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxValue, dividendInterestText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netLabel, estimatedAnnualCostText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netValue, proceedsText);
                this.netValue.setTextColor(netValueAndroidColorEditBgAndroidColorRed);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratioValue, quantityText);
                this.ratioValue.setTextColor(ratioValueAndroidColorEditBgAndroidColorRed);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, securityTypeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerValue, washSaleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
