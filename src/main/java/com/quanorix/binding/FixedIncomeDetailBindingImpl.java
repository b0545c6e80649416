/*
 * Binds two data objects to the views of a fixed-income quote detail screen: bond fields from a
 * FixedIncomeData and market quote fields from a QuoteDetails. Each setter stores its object, sets
 * its own bit in a shared dirty mask (0x1 for bond data, 0x2 for quote details) and asks for a
 * rebind, while invalidateAll sets 0x4 to force every view to be rewritten. executeBindings takes
 * and clears that mask under the lock, formats only the groups whose bits are set through
 * FormatUtils, and then writes texts, colours, drawables and visibilities to the views. The
 * quote's security type decides whether the bond rows are shown, but the bond texts themselves
 * only change when the bond data or everything was invalidated.
 */
package com.quanorix.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.FormatUtils;
import com.quanorix.watchlist.model.FixedIncomeData;

/**
 * Concrete binding for this layout; the base class holds the view fields and the two data fields,
 * and this class fills them from mapBindings and keeps them in step with the data through the
 * dirty mask.
 */
public class FixedIncomeDetailBindingImpl extends FixedIncomeDetailBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their slots in the bindings
     * array; slots 57 to 85 are found this way, the rest through the binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 57 to 85 with no gaps, ending just below the array size of 86 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_1, 57);
        sViewsWithIds.put(R.id.view12, 58);
        sViewsWithIds.put(R.id.tv_traded, 59);
        sViewsWithIds.put(R.id.tv_change_dollar, 60);
        sViewsWithIds.put(R.id.tv_change_percent, 61);
        sViewsWithIds.put(R.id.tv_bid, 62);
        sViewsWithIds.put(R.id.tv_ask, 63);
        sViewsWithIds.put(R.id.tv_open1, 64);
        sViewsWithIds.put(R.id.textView86, 65);
        sViewsWithIds.put(R.id.tv_net_asset, 66);
        sViewsWithIds.put(R.id.tv_dividend, 67);
        sViewsWithIds.put(R.id.tv_open, 68);
        sViewsWithIds.put(R.id.tv_range, 69);
        sViewsWithIds.put(R.id.tv_div_yield, 70);
        sViewsWithIds.put(R.id.textView88, 71);
        sViewsWithIds.put(R.id.tv_yield, 72);
        sViewsWithIds.put(R.id.tv_shares, 73);
        sViewsWithIds.put(R.id.tv_vol, 74);
        sViewsWithIds.put(R.id.tv_average_vol, 75);
        sViewsWithIds.put(R.id.tv_market_cap, 76);
        sViewsWithIds.put(R.id.textView102, 77);
        sViewsWithIds.put(R.id.textView105, 78);
        sViewsWithIds.put(R.id.tv_beta, 79);
        sViewsWithIds.put(R.id.tv_open_interest, 80);
        sViewsWithIds.put(R.id.tv_date, 81);
        sViewsWithIds.put(R.id.tv_p_e_ratio, 82);
        sViewsWithIds.put(R.id.tv_quote_delay, 83);
        sViewsWithIds.put(R.id.tvDisclaimer, 84);
        sViewsWithIds.put(R.id.btShowmore, 85);
    }

    /**
     * Bit set of pending work; starts with every bit set, but the constructor's invalidateAll
     * replaces it with 0x4 before any bind runs. Guarded by synchronized(this) on each read and
     * write.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated view tree and returns an 86-slot array of
     * views, which the private constructor then hands to the base class.
     */
    public FixedIncomeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type in the order the base constructor expects; slot 0 is
     * the SwipeRefreshLayout root. The 0 passed to super is the count of observable local fields,
     * matching onFieldChange, which never reacts to anything.
     */
    private FixedIncomeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[85]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[58]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views carry
        // no stray tag once binding is set up.
        this.ivTrend.setTag(null);
        this.ivTrendChange.setTag(null);
        this.ivTrendPercent.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvNetChange.setTag(null);
        this.tvYearRange.setTag(null);
        this.tvPeRatioValue.setTag(null);
        this.tvBetaValue.setTag(null);
        this.tvQuoteDate.setTag(null);
        this.tvSymbol.setTag(null);
        this.tvLongName.setTag(null);
        this.tvOpenValue.setTag(null);
        this.tvChangeSummary.setTag(null);
        this.tvNetAssetValue.setTag(null);
        this.tvVolumeValue.setTag(null);
        this.tvYieldValue.setTag(null);
        this.tvPreviousClose.setTag(null);
        this.tvChangeValue.setTag(null);
        this.tvChangePercentValue.setTag(null);
        this.tvCouponRateLabel.setTag(null);
        this.tvCouponRate.setTag(null);
        this.tvDatedDate.setTag(null);
        this.tvDayCountLabel.setTag(null);
        this.tvDayCount.setTag(null);
        this.tvBidAsk.setTag(null);
        this.tvBidValue.setTag(null);
        this.tvFirstCallDateLabel.setTag(null);
        this.tvFirstCallDate.setTag(null);
        this.tvFirstCallPriceLabel.setTag(null);
        this.tvFirstCallPrice.setTag(null);
        this.tvFirstCouponLabel.setTag(null);
        this.tvFirstCoupon.setTag(null);
        this.tvFrequencyLabel.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvFullCallDateLabel.setTag(null);
        this.tvFullCallDate.setTag(null);
        this.tvDivYieldValue.setTag(null);
        this.tvMarketPriceLabel.setTag(null);
        this.tvMarketPrice.setTag(null);
        this.tvMaturityLabel.setTag(null);
        this.tvMaturity.setTag(null);
        this.tvMoodyLabel.setTag(null);
        this.tvMoody.setTag(null);
        this.tvTradeDate.setTag(null);
        this.tvLastPrice.setTag(null);
        this.tvMarketCapValue.setTag(null);
        this.tvTradedValue.setTag(null);
        this.tvPeRatioRaw.setTag(null);
        this.tvDayRange.setTag(null);
        this.tvSecurityClassLabel.setTag(null);
        this.tvSecurityClass.setTag(null);
        this.tvAverageVolumeValue.setTag(null);
        this.tvSandPLabel.setTag(null);
        this.tvSandP.setTag(null);
        this.tvNetChangeValue.setTag(null);
        this.tvSharesValue.setTag(null);
        this.tvAskValue.setTag(null);
        // The root gets this binding as its tag, and invalidateAll then schedules the first full
        // bind, which fills every view from the initial (possibly null) data.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x4 instead of OR-ing, which drops pending 0x1 or 0x2 bits; that
     * loses nothing because 0x4 falls under both the 0x5 bond mask and the 0x6 quote mask, so
     * every group is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, which includes the window between
     * a setter call and the next executeBindings.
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
     * Stores the quote details, marks 0x2 so only the quote-driven views are recomputed, notifies
     * listeners with this property's id and schedules a rebind. Passing null is accepted and binds
     * zero and null defaults.
     */
    @Override
    public void setDetailsData(@Nullable QuoteDetails DetailsData) {
        this.mQuoteDetails = DetailsData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores the bond data and marks 0x1 so only the bond texts are recomputed; for example a call
     * with only this bit set gives 0x1 & 0x6 = 0, leaving quote views untouched.
     */
    @Override
    public void setFixedIncome(@Nullable FixedIncomeData FixedIncome) {
        this.mFixedIncomePojo = FixedIncome;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Always returns false because this binding observes no fields; changes arrive only through
     * the two setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty mask, computes the values each dirty group needs, then writes
     * them to the views in three guarded blocks (quote 0x6, timestamp 0x4, bond 0x5). Extra bits
     * set during the pass only record which branch was chosen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing inside one lock means a setter that runs during this bind sets its
        // bit on the fresh mask and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The data fields are read once into locals so one pass works on a single consistent pair
        // even if a setter replaces a field meanwhile.
        FixedIncomeData fixedIncomePojo = mFixedIncomePojo;
        QuoteDetails quoteDetails = mQuoteDetails;
        // These defaults only matter when a group is skipped, and in that case the same mask also
        // skips writing that group's views, so a default never overwrites a shown value.
        java.lang.String fixedIncomePojoMarketPrice = null;
        java.lang.String fixedIncomePojoSandP = null;
        java.lang.String fixedIncomePojoFirstCallPrice = null;
        java.lang.String fixedIncomePojoDayCountMethod = null;
        java.lang.String fixedIncomePojoCouponRate = null;
        java.lang.String fixedIncomePojoSecurityClass = null;
        java.lang.String fixedIncomePojoFullCallDate = null;
        java.lang.String fixedIncomePojoMaturityDate = null;
        java.lang.String fixedIncomePojoFirstCallDate = null;
        java.lang.String fixedIncomePojoDatedDate = null;
        java.lang.String fixedIncomePojoFrequency = null;
        java.lang.String fixedIncomePojoMoody = null;
        java.lang.String fixedIncomePojoFirstCoupon = null;
        boolean fixedIncomePojoMarketPriceEmpty = false;
        java.lang.String firstCallPriceText = null;
        java.lang.String dayCountMethodText = null;
        java.lang.String couponRateText = null;
        java.lang.String securityClassText = null;
        java.lang.String fullCallDateText = null;
        java.lang.String maturityDateText = null;
        java.lang.String firstCallDateText = null;
        java.lang.String datedDateText = null;
        java.lang.String frequencyText = null;
        java.lang.String firstCouponText = null;

        // Numeric quote values default to 0.0, so a null QuoteDetails still yields formatted
        // numbers instead of skipping the formatter calls.
        double quoteDetailsDayHigh = 0.0;
        java.lang.String quoteDetailsSymbol = null;
        double quoteDetailsYearHigh = 0.0;
        java.lang.String quoteDetailsTradeDate = null;
        double quoteDetailsLastPrice = 0.0;
        double quoteDetailsMarketCap = 0.0;
        double quoteDetailsDividendYield = 0.0;
        double quoteDetailsOpenPrice = 0.0;
        double quoteDetailsBid = 0.0;
        double quoteDetailsNetChange = 0.0;
        double quoteDetailsVolume = 0.0;
        java.lang.String quoteDetailsYield = null;
        double quoteDetailsChangePercent = 0.0;
        double quoteDetailsPreviousClose = 0.0;
        java.lang.String quoteDetailsSecurityType = null;
        double quoteDetailsPeRatio = 0.0;
        java.lang.String quoteDetailsNetAssetValue = null;
        java.lang.String quoteDetailsBeta = null;
        double quoteDetailsAsk = 0.0;
        java.lang.String quoteDetailsLongName = null;
        double quoteDetailsAverageVolume = 0.0;
        double quoteDetailsChange = 0.0;
        double quoteDetailsDayLow = 0.0;
        double quoteDetailsShares = 0.0;
        double quoteDetailsYearLow = 0.0;

        java.lang.String tradeDateText = null;
        java.lang.String lastPriceText = null;
        java.lang.String marketCapText = null;
        java.lang.String dividendYieldText = null;
        java.lang.String openPriceText = null;
        java.lang.String bidText = null;
        java.lang.String netChangeText = null;
        java.lang.String volumeText = null;
        java.lang.String yieldText = null;
        java.lang.String previousCloseText = null;
        java.lang.String peRatioRawText = null;
        java.lang.String peRatioText = null;
        java.lang.String netAssetValueText = null;
        java.lang.String betaText = null;
        java.lang.String askText = null;
        java.lang.String averageVolumeText = null;
        java.lang.String changeText = null;
        java.lang.String sharesText = null;
        java.lang.String dayRangeText = null;
        java.lang.String yearRangeText = null;
        java.lang.String longNameText = null;
        java.lang.String bidAskText = null;
        java.lang.String changePercentValueText = null;
        java.lang.String changeSummaryText = null;
        // Colour and visibility start at 0, but they are only applied under the 0x6 mask, where
        // all of them are always computed first.
        int netChangeColor = 0;
        int yieldColor = 0;
        int fixedIncomeVisibility = 0;
        int mutualFundVisibility = 0;
        Drawable ivTrendDrawable = null;
        Drawable ivTrendChangeDrawable = null;
        Drawable ivTrendPercentDrawable = null;

        // 0x1 comes from setFixedIncome and 0x4 from invalidateAll. Masking with 0x5 recomputes
        // the bond texts when either the bond data changed or everything was invalidated.
        long dirtyFlagsCommons = dirtyFlags & 0x5L;
        if (dirtyFlagsCommons != 0) {
            // With no bond data every raw string stays null, and each formatter below is called
            // with null; market price then counts as empty through isNullOrEmpty.
            if (fixedIncomePojo != null) {
                fixedIncomePojoMarketPrice = fixedIncomePojo.getMarketPrice();
                fixedIncomePojoSandP = fixedIncomePojo.getSandP();
                fixedIncomePojoFirstCallPrice = fixedIncomePojo.getFirstCallPrice();
                fixedIncomePojoDayCountMethod = fixedIncomePojo.getDayCountMethod();
                fixedIncomePojoCouponRate = fixedIncomePojo.getCouponRate();
                fixedIncomePojoSecurityClass = fixedIncomePojo.getSecurityClass();
                fixedIncomePojoFullCallDate = fixedIncomePojo.getFullCallDate();
                fixedIncomePojoMaturityDate = fixedIncomePojo.getMaturityDate();
                fixedIncomePojoFirstCallDate = fixedIncomePojo.getFirstCallDate();
                fixedIncomePojoDatedDate = fixedIncomePojo.getDatedDate();
                fixedIncomePojoFrequency = fixedIncomePojo.getFrequency();
                fixedIncomePojoMoody = fixedIncomePojo.getMoody();
                fixedIncomePojoFirstCoupon = fixedIncomePojo.getFirstCoupon();
            }
            // The empty check runs before formatting so that the currency formatter is only called
            // for a present price; see the 0x80 and 0x100 bits set just below.
            fixedIncomePojoMarketPriceEmpty = FormatUtils.isNullOrEmpty(fixedIncomePojoMarketPrice);
            firstCallPriceText = FormatUtils.formatDollars(fixedIncomePojoFirstCallPrice);
            dayCountMethodText = FormatUtils.extractSlashFields(fixedIncomePojoDayCountMethod);
            couponRateText = FormatUtils.formatThreeDecimals(fixedIncomePojoCouponRate);
            securityClassText = FormatUtils.describeBondType(fixedIncomePojoSecurityClass);
            fullCallDateText = FormatUtils.formatCompactDate(fixedIncomePojoFullCallDate);
            maturityDateText = FormatUtils.formatCompactDate(fixedIncomePojoMaturityDate);
            firstCallDateText = FormatUtils.formatCompactDate(fixedIncomePojoFirstCallDate);
            datedDateText = FormatUtils.formatCompactDate(fixedIncomePojoDatedDate);
            frequencyText = FormatUtils.describeFrequency(fixedIncomePojoFrequency);
            firstCouponText = FormatUtils.formatCompactDate(fixedIncomePojoFirstCoupon);
            // Repeats the enclosing condition, so it always holds here; 0x80 marks a non-empty
            // price and 0x100 an empty one.
            if(dirtyFlagsCommons != 0) {
                if(fixedIncomePojoMarketPriceEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        // Only 0x80 is read later, to decide whether formatCurrency runs for the
                        // market price.
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x2 comes from setDetailsData and 0x4 from invalidateAll. The quote views are written
        // at the end under the same 0x6 mask, so every value computed here reaches its view.
        long dirtyFlagsCommons2 = dirtyFlags & 0x6L;
        if (dirtyFlagsCommons2 != 0) {
            // With no quote details, the numbers stay 0.0 and the strings stay null, so the views
            // show formatted zeros. peRatioRawText becomes "0.0" and betaText "null" through
            // String.valueOf.
            if (quoteDetails != null) {
                // Pulls every quote value at once; getChange feeds both quoteDetailsNetChange and
                // quoteDetailsChange, so the net-change and change texts and their sign checks
                // come from the same number.
                quoteDetailsDayHigh = quoteDetails.getHigh();
                quoteDetailsSymbol = quoteDetails.getSymbol();
                quoteDetailsYearHigh = quoteDetails.getYearHigh();
                quoteDetailsTradeDate = quoteDetails.getTradeDate();
                quoteDetailsLastPrice = quoteDetails.getLast();
                quoteDetailsMarketCap = quoteDetails.getMarketCap();
                quoteDetailsDividendYield = quoteDetails.getDividendYield();
                quoteDetailsOpenPrice = quoteDetails.getOpen();
                quoteDetailsBid = quoteDetails.getBid();
                quoteDetailsNetChange = quoteDetails.getChange();
                quoteDetailsVolume = quoteDetails.getTradeVolume();
                quoteDetailsYield = quoteDetails.getYield();
                quoteDetailsChangePercent = quoteDetails.getChangePercent();
                quoteDetailsPreviousClose = quoteDetails.getPrevClose();
                quoteDetailsSecurityType = quoteDetails.getSecurityType();
                quoteDetailsPeRatio = quoteDetails.getPandE();
                quoteDetailsNetAssetValue = quoteDetails.getNetAssetValue();
                quoteDetailsBeta = quoteDetails.getBeta();
                quoteDetailsAsk = quoteDetails.getAsk();
                quoteDetailsLongName = quoteDetails.getLongName();
                quoteDetailsAverageVolume = quoteDetails.getDailyAverage();
                quoteDetailsChange = quoteDetails.getChange();
                quoteDetailsDayLow = quoteDetails.getLow();
                quoteDetailsShares = quoteDetails.getShareVolume();
                quoteDetailsYearLow = quoteDetails.getYearLow();
            }
            // Day and year high and low are formatted separately here and joined into "low - high"
            // range strings further down.
            java.lang.String dayHighText = FormatUtils.formatPrice(quoteDetailsDayHigh);
            java.lang.String yearHighText = FormatUtils.formatPrice(quoteDetailsYearHigh);
            tradeDateText = FormatUtils.formatIsoDate(quoteDetailsTradeDate);
            lastPriceText = FormatUtils.formatPrice(quoteDetailsLastPrice);
            marketCapText = FormatUtils.formatQuantityGrouped(quoteDetailsMarketCap);
            dividendYieldText = FormatUtils.formatPercentValue(quoteDetailsDividendYield);
            openPriceText = FormatUtils.formatPrice(quoteDetailsOpenPrice);
            // Bid and ask use two-decimal formatting instead of formatPrice; bidText is also
            // combined with askText into the bid/ask pair.
            bidText = FormatUtils.formatFixedTwo(quoteDetailsBid);
            boolean netChangeNonNegative = FormatUtils.isNonNegativeValue(quoteDetailsNetChange);
            netChangeText = FormatUtils.formatPrice(quoteDetailsNetChange);
            volumeText = FormatUtils.formatQuantityGrouped(quoteDetailsVolume);
            // Yield is a String here, so its sign test uses isNonNegative on the string, while the
            // change tests use isNonNegativeValue on doubles.
            boolean yieldNonNegative = FormatUtils.isNonNegative(quoteDetailsYield);
            yieldText = FormatUtils.formatPercent(quoteDetailsYield);
            // The change percent is formatted twice: as two decimals for the summary and through
            // formatPrice for the standalone percent view, whose "$" is later stripped.
            java.lang.String changePercentText = FormatUtils.formatFixedTwo(quoteDetailsChangePercent);
            java.lang.String changePercentDollarText = FormatUtils.formatPrice(quoteDetailsChangePercent);
            previousCloseText = FormatUtils.formatPrice(quoteDetailsPreviousClose);
            // This result controls the visibility of every bond label and value view, so a quote
            // whose security type is not fixed income hides the bond section regardless of the
            // bond data.
            boolean isFixedIncome = FormatUtils.isFixedIncome(quoteDetailsSecurityType);
            // The P/E ratio appears twice: unformatted through String.valueOf, for example 15.5
            // becomes "15.5", and rounded to two decimals for the other view.
            peRatioRawText = String.valueOf(quoteDetailsPeRatio);
            peRatioText = FormatUtils.formatFixedTwo(quoteDetailsPeRatio);
            netAssetValueText = FormatUtils.formatDollars(quoteDetailsNetAssetValue);
            betaText = String.valueOf(quoteDetailsBeta);
            askText = FormatUtils.formatFixedTwo(quoteDetailsAsk);
            averageVolumeText = FormatUtils.formatQuantityGrouped(quoteDetailsAverageVolume);
            boolean changeNonNegative = FormatUtils.isNonNegativeValue(quoteDetailsChange);
            changeText = FormatUtils.formatPrice(quoteDetailsChange);
            java.lang.String dayLowText = FormatUtils.formatPrice(quoteDetailsDayLow);
            sharesText = FormatUtils.formatQuantityGrouped(quoteDetailsShares);
            java.lang.String yearLowText = FormatUtils.formatPrice(quoteDetailsYearLow);
            // Inside this block the 0x6 test always holds; 0x10000 marks a non-negative net change
            // and 0x8000 a negative one.
            if(dirtyFlagsCommons2 != 0) {
                if(netChangeNonNegative) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Same always-true guard; 0x10 records a non-negative yield and 0x8 a negative one.
            if((dirtyFlags & 0x6L) != 0) {
                if(yieldNonNegative) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 0x4000 records a fixed-income security type and 0x2000 any other type.
            if((dirtyFlags & 0x6L) != 0) {
                if(isFixedIncome) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // The change sign sets three bits at once, one per trend icon: 0x40, 0x1000 and
            // 0x40000 for up, 0x20, 0x800 and 0x20000 for down.
            if((dirtyFlags & 0x6L) != 0) {
                if(changeNonNegative) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // A null security type counts as not a mutual fund, so the quote date stays visible.
            boolean isMutualFund = false;
            if(quoteDetailsSecurityType != null) {
                // The match ignores case, so "mutual_fund" and "MUTUAL_FUND" both hide the quote
                // date.
                isMutualFund = quoteDetailsSecurityType.equalsIgnoreCase("MUTUAL_FUND");
            }
            // 0x400 records a mutual fund and 0x200 anything else.
            if((dirtyFlags & 0x6L) != 0) {
                if(isMutualFund) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The long name is lowercased before capitalizeWords so that all-caps input starts
            // from one case; a null name stays null.
            java.lang.String longNameLower = quoteDetailsLongName != null ? quoteDetailsLongName.toLowerCase() : null;
            // Built before the null-safe steps below, by plain string concatenation with "/".
            java.lang.String bidWithSlash = bidText + "/";
            // A negative net change turns the text red; zero or positive uses edit_bg. The view is
            // passed only to resolve the colour resource.
            netChangeColor = netChangeNonNegative ? getColorFromResource(this.tvNetChange, R.color.edit_bg) : getColorFromResource(this.tvNetChange, R.color.red);
            // Yield is coloured the same way, using its own sign test on the yield string.
            yieldColor = yieldNonNegative ? getColorFromResource(this.tvYieldValue, R.color.edit_bg) : getColorFromResource(this.tvYieldValue, R.color.red);
            // GONE rather than INVISIBLE, so hidden bond rows take no layout space.
            fixedIncomeVisibility = isFixedIncome ? android.view.View.VISIBLE : android.view.View.GONE;
            // All three trend icons follow the sign of getChange(), as does the net-change colour
            // above.
            ivTrendChangeDrawable = changeNonNegative ? getDrawableFromResource(this.ivTrendChange, R.drawable.trend_up) : getDrawableFromResource(this.ivTrendChange, R.drawable.trend_down);
            ivTrendPercentDrawable = changeNonNegative ? getDrawableFromResource(this.ivTrendPercent, R.drawable.trend_up) : getDrawableFromResource(this.ivTrendPercent, R.drawable.trend_down);
            ivTrendDrawable = changeNonNegative ? getDrawableFromResource(this.ivTrend, R.drawable.trend_up) : getDrawableFromResource(this.ivTrend, R.drawable.trend_down);
            // Range texts come out as "low - high"; for example a day low of "10.00" and high of
            // "12.00" gives "10.00 - 12.00".
            dayRangeText = String.format("%s - %s", dayLowText, dayHighText);
            yearRangeText = String.format("%s - %s", yearLowText, yearHighText);
            // Mutual funds hide the quote date view, and every other type shows it.
            mutualFundVisibility = isMutualFund ? android.view.View.GONE : android.view.View.VISIBLE;
            longNameText = FormatUtils.capitalizeWords(longNameLower);
            // Minus signs are removed because the direction is already shown by the trend icons
            // and the red or default colour.
            java.lang.String changePercentUnsigned = changePercentText != null ? changePercentText.replace("-", "") : null;
            // The formatPrice output of the percent has its "$" removed, so an input formatted as
            // "$1.25" becomes "1.25" and then "1.25%" below.
            java.lang.String changePercentAmount = changePercentDollarText != null ? changePercentDollarText.replace("$", "") : null;
            java.lang.String changeUnsigned = changeText != null ? changeText.replace("-", "") : null;
            bidAskText = bidWithSlash + askText;
            changePercentValueText = changePercentAmount + "%";
            // The "%%" yields a literal percent sign; a change text of "-1.25" and percent text of
            // "-0.80" give "1.25(0.80%)".
            changeSummaryText = String.format("%s(%s%%)", changeUnsigned, changePercentUnsigned);
        }
        // formatCurrency runs only when the 0x80 bit was set above, that is, only for a non-empty
        // market price; otherwise the value stays null.
        java.lang.String marketPriceFormatted = (dirtyFlags & 0x80L) != 0 ? FormatUtils.formatCurrency(fixedIncomePojoMarketPrice) : null;
        // Same 0x5 mask as the bond block above, held in a local because it also guards the final
        // bond view writes.
        long dirtyFlagsFixedIncome = dirtyFlags & 0x5L;
        java.lang.String marketPriceText = null;
        if (dirtyFlagsFixedIncome != 0) {
            // an empty market price is shown as it is
            marketPriceText = fixedIncomePojoMarketPriceEmpty ? fixedIncomePojoMarketPrice : marketPriceFormatted;
        }

        // Writes every quote-driven view; runs after setDetailsData or invalidateAll, never after
        // setFixedIncome alone.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivTrend, ivTrendDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivTrendChange, ivTrendChangeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivTrendPercent, ivTrendPercentDrawable);
            // The net-change text is written to this view and to tvNetChangeValue below, but only
            // this one gets the sign colour.
            TextViewBindingAdapter.setText(this.tvNetChange, netChangeText);
            this.tvNetChange.setTextColor(netChangeColor);
            TextViewBindingAdapter.setText(this.tvYearRange, yearRangeText);
            TextViewBindingAdapter.setText(this.tvPeRatioValue, peRatioText);
            TextViewBindingAdapter.setText(this.tvBetaValue, betaText);
            // Only the visibility of the quote date follows the quote; its text is set separately
            // and only on a full invalidation.
            this.tvQuoteDate.setVisibility(mutualFundVisibility);
            TextViewBindingAdapter.setText(this.tvSymbol, quoteDetailsSymbol);
            TextViewBindingAdapter.setText(this.tvLongName, longNameText);
            TextViewBindingAdapter.setText(this.tvOpenValue, openPriceText);
            TextViewBindingAdapter.setText(this.tvChangeSummary, changeSummaryText);
            TextViewBindingAdapter.setText(this.tvNetAssetValue, netAssetValueText);
            TextViewBindingAdapter.setText(this.tvVolumeValue, volumeText);
            TextViewBindingAdapter.setText(this.tvYieldValue, yieldText);
            this.tvYieldValue.setTextColor(yieldColor);
            TextViewBindingAdapter.setText(this.tvPreviousClose, previousCloseText);
            TextViewBindingAdapter.setText(this.tvChangeValue, changeText);
            TextViewBindingAdapter.setText(this.tvChangePercentValue, changePercentValueText);
            // Visibility of the bond rows follows the quote's security type while their texts
            // follow the bond data, so these two parts of each row are refreshed by different
            // setters.
            this.tvCouponRateLabel.setVisibility(fixedIncomeVisibility);
            this.tvCouponRate.setVisibility(fixedIncomeVisibility);
            this.tvDayCountLabel.setVisibility(fixedIncomeVisibility);
            this.tvDayCount.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvBidAsk, bidAskText);
            TextViewBindingAdapter.setText(this.tvBidValue, bidText);
            this.tvFirstCallDateLabel.setVisibility(fixedIncomeVisibility);
            this.tvFirstCallDate.setVisibility(fixedIncomeVisibility);
            this.tvFirstCallPriceLabel.setVisibility(fixedIncomeVisibility);
            this.tvFirstCallPrice.setVisibility(fixedIncomeVisibility);
            this.tvFirstCouponLabel.setVisibility(fixedIncomeVisibility);
            this.tvFirstCoupon.setVisibility(fixedIncomeVisibility);
            this.tvFrequencyLabel.setVisibility(fixedIncomeVisibility);
            this.tvFrequency.setVisibility(fixedIncomeVisibility);
            this.tvFullCallDateLabel.setVisibility(fixedIncomeVisibility);
            this.tvFullCallDate.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvDivYieldValue, dividendYieldText);
            this.tvMarketPriceLabel.setVisibility(fixedIncomeVisibility);
            this.tvMarketPrice.setVisibility(fixedIncomeVisibility);
            this.tvMaturityLabel.setVisibility(fixedIncomeVisibility);
            this.tvMaturity.setVisibility(fixedIncomeVisibility);
            this.tvMoodyLabel.setVisibility(fixedIncomeVisibility);
            this.tvMoody.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvTradeDate, tradeDateText);
            // The same last-price text goes to both tvLastPrice and tvTradedValue.
            TextViewBindingAdapter.setText(this.tvLastPrice, lastPriceText);
            TextViewBindingAdapter.setText(this.tvMarketCapValue, marketCapText);
            TextViewBindingAdapter.setText(this.tvTradedValue, lastPriceText);
            TextViewBindingAdapter.setText(this.tvPeRatioRaw, peRatioRawText);
            TextViewBindingAdapter.setText(this.tvDayRange, dayRangeText);
            this.tvSecurityClassLabel.setVisibility(fixedIncomeVisibility);
            this.tvSecurityClass.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvAverageVolumeValue, averageVolumeText);
            this.tvSandPLabel.setVisibility(fixedIncomeVisibility);
            this.tvSandP.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvNetChangeValue, netChangeText);
            TextViewBindingAdapter.setText(this.tvSharesValue, sharesText);
            TextViewBindingAdapter.setText(this.tvAskValue, askText);
        }
        // The delayed timestamp is fetched only on invalidateAll, so later setDetailsData calls
        // keep the time shown from the last full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.tvQuoteDate, FormatUtils.getDelayedTimestamp());
        }
        // Bond texts are written when setFixedIncome or invalidateAll marked the data; with null
        // bond data each view receives whatever its formatter returns for null.
        if (dirtyFlagsFixedIncome != 0) {
            TextViewBindingAdapter.setText(this.tvCouponRate, couponRateText);
            TextViewBindingAdapter.setText(this.tvDatedDate, datedDateText);
            TextViewBindingAdapter.setText(this.tvDayCount, dayCountMethodText);
            TextViewBindingAdapter.setText(this.tvFirstCallDate, firstCallDateText);
            TextViewBindingAdapter.setText(this.tvFirstCallPrice, firstCallPriceText);
            TextViewBindingAdapter.setText(this.tvFirstCoupon, firstCouponText);
            TextViewBindingAdapter.setText(this.tvFrequency, frequencyText);
            TextViewBindingAdapter.setText(this.tvFullCallDate, fullCallDateText);
            // Either the formatted currency or, for an empty price, the raw empty or null value.
            TextViewBindingAdapter.setText(this.tvMarketPrice, marketPriceText);
            TextViewBindingAdapter.setText(this.tvMaturity, maturityDateText);
            // The Moody and S&P ratings go to their views without any formatting.
            TextViewBindingAdapter.setText(this.tvMoody, fixedIncomePojoMoody);
            TextViewBindingAdapter.setText(this.tvSecurityClass, securityClassText);
            TextViewBindingAdapter.setText(this.tvSandP, fixedIncomePojoSandP);
        }
    }
}
