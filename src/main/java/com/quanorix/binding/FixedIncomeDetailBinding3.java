/*
 * Shows a fixed income record and a quote-detail record on a fixed income detail screen, filling
 * its text, image and visibility views. Each setter stores its object, sets a dirty bit under the
 * instance lock and asks for a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, and recomputes only the value groups whose bits are set before writing them to the views.
 * The fixed income record supplies the text of the bond rows. The quote details supply prices,
 * sizes, ranges, colors and trend arrows, and their security type also decides whether the bond
 * rows and the change summary are visible. invalidateAll makes both groups refresh, together with
 * a delayed-timestamp label.
 */
package com.quanorix.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.FormatUtils;
import com.quanorix.watchlist.model.FixedIncomeData;

/**
 * Concrete binding for the layout: the superclass declares the view fields and the two data fields
 * read here, while this class owns the dirty bits and the code that turns the data into view
 * state.
 */
public class FixedIncomeDetailBinding3 extends FixedIncomeDetailBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids with no binding expression to their slots in the bindings array; the remaining
     * slots, 0 to 57, are filled by mapBindings itself.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    // Bit 1: fixed income data changed, bit 2: pricing changed, bit 4: full rebind.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // The slot numbers run from 58 through 91 with no gaps, so these 34 entries plus slots 0
        // to 57 fill exactly the 92-entry array requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 58);
        sViewsWithIds.put(R.id.imageView6, 59);
        sViewsWithIds.put(R.id.swiperefresh, 60);
        sViewsWithIds.put(R.id.guideline_1, 61);
        sViewsWithIds.put(R.id.view12, 62);
        sViewsWithIds.put(R.id.tv_traded, 63);
        sViewsWithIds.put(R.id.tv_change_dollar, 64);
        sViewsWithIds.put(R.id.tv_change_percent, 65);
        sViewsWithIds.put(R.id.tv_bid, 66);
        sViewsWithIds.put(R.id.tv_ask, 67);
        sViewsWithIds.put(R.id.tv_open1, 68);
        sViewsWithIds.put(R.id.textView86, 69);
        sViewsWithIds.put(R.id.tv_net_asset, 70);
        sViewsWithIds.put(R.id.tv_dividend, 71);
        sViewsWithIds.put(R.id.tv_open, 72);
        sViewsWithIds.put(R.id.tv_range, 73);
        sViewsWithIds.put(R.id.tv_div_yield, 74);
        sViewsWithIds.put(R.id.textView88, 75);
        sViewsWithIds.put(R.id.tv_yield, 76);
        sViewsWithIds.put(R.id.tv_shares, 77);
        sViewsWithIds.put(R.id.tv_vol, 78);
        sViewsWithIds.put(R.id.tv_average_vol, 79);
        sViewsWithIds.put(R.id.tv_market_cap, 80);
        sViewsWithIds.put(R.id.textView102, 81);
        sViewsWithIds.put(R.id.textView105, 82);
        sViewsWithIds.put(R.id.tv_beta, 83);
        sViewsWithIds.put(R.id.tv_open_interest, 84);
        sViewsWithIds.put(R.id.tv_date, 85);
        sViewsWithIds.put(R.id.tv_p_e_ratio, 86);
        sViewsWithIds.put(R.id.tv_quote_delay, 87);
        sViewsWithIds.put(R.id.tvDisclaimer, 88);
        sViewsWithIds.put(R.id.btShowmore, 89);
        sViewsWithIds.put(R.id.progress_bar, 90);
        sViewsWithIds.put(R.id.no_data_tv, 91);
    }

    public FixedIncomeDetailBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree into a 92-slot array, indexes 0 to 91, which
        // the private constructor then casts into typed fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 92, sIncludes, sViewsWithIds));
    }

    private FixedIncomeDetailBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast relies on its slot holding the view type the layout put there, and a mismatch
        // throws ClassCastException during construction. The third argument, 0, means no
        // observable fields are registered, which matches onFieldChange.
        super(bindingComponent, view, 0, (Button) bindings[89], (Guideline) bindings[61], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[59], (RelativeLayout) bindings[58], (TextView) bindings[91], (ProgressBar) bindings[90], (SwipeRefreshLayout) bindings[60], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[81], (TextView) bindings[27], (TextView) bindings[82], (TextView) bindings[28], (TextView) bindings[57], (TextView) bindings[69], (TextView) bindings[75], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[67], (TextView) bindings[23], (TextView) bindings[79], (TextView) bindings[25], (TextView) bindings[83], (TextView) bindings[29], (TextView) bindings[66], (TextView) bindings[12], (TextView) bindings[64], (TextView) bindings[9], (TextView) bindings[65], (TextView) bindings[11], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[85], (TextView) bindings[49], (TextView) bindings[43], (TextView) bindings[44], (TextView) bindings[88], (TextView) bindings[74], (TextView) bindings[18], (TextView) bindings[71], (TextView) bindings[15], (TextView) bindings[50], (TextView) bindings[51], (TextView) bindings[52], (TextView) bindings[53], (TextView) bindings[47], (TextView) bindings[48], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[54], (TextView) bindings[55], (TextView) bindings[80], (TextView) bindings[26], (TextView) bindings[45], (TextView) bindings[46], (TextView) bindings[39], (TextView) bindings[40], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[70], (TextView) bindings[14], (TextView) bindings[72], (TextView) bindings[68], (TextView) bindings[24], (TextView) bindings[84], (TextView) bindings[30], (TextView) bindings[16], (TextView) bindings[86], (TextView) bindings[56], (TextView) bindings[87], (TextView) bindings[73], (TextView) bindings[17], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[77], (TextView) bindings[21], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[63], (TextView) bindings[7], (TextView) bindings[78], (TextView) bindings[22], (TextView) bindings[76], (TextView) bindings[20], (View) bindings[62]);
        // All bits start set, but invalidateAll at the end replaces this with bit 4 alone, and bit
        // 4 still matches both the 5 and the 6 masks in executeBindings.
        this.mDirtyFlags = -1;
        // Once each bound view has been located, its tag is reset to null; the root layout below
        // gets the same treatment.
        this.ivTrend1.setTag(null);
        this.ivTrend2.setTag(null);
        this.ivTrend3.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPriceChangeValue.setTag(null);
        this.tvYearRangeValue.setTag(null);
        this.tvYieldValue.setTag(null);
        this.tvBetaValue.setTag(null);
        this.tvStaticLabel.setTag(null);
        this.tvSymbolValue.setTag(null);
        this.tvSymbolTitle.setTag(null);
        this.tvDescriptionValue.setTag(null);
        this.tvOpenValue.setTag(null);
        this.tvChangeSummaryValue.setTag(null);
        this.tvBidValue.setTag(null);
        this.tvVolumeValue.setTag(null);
        this.tvChangeTextValue.setTag(null);
        this.tvAskValue.setTag(null);
        this.tvNetChangeValue.setTag(null);
        this.tvChangePercentValue.setTag(null);
        this.tvCouponRateLabel.setTag(null);
        this.tvCouponRate.setTag(null);
        this.tvDatedDate.setTag(null);
        this.tvDayCountLabel.setTag(null);
        this.tvDayCount.setTag(null);
        this.tvBidAskSizeValue.setTag(null);
        this.tvBidSizeValue.setTag(null);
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
        this.tvMarketCapValue.setTag(null);
        this.tvMarketPriceLabel.setTag(null);
        this.tvMarketPrice.setTag(null);
        this.tvMaturityDateLabel.setTag(null);
        this.tvMaturityDate.setTag(null);
        this.tvMoodysLabel.setTag(null);
        this.tvMoodys.setTag(null);
        this.tvNetAssetAmount.setTag(null);
        this.tvLastPriceValue.setTag(null);
        this.tvDividendValue.setTag(null);
        this.tvLastPriceTitle.setTag(null);
        this.tvYieldAmount.setTag(null);
        this.tvDayRangeValue.setTag(null);
        this.tvSecurityClassLabel.setTag(null);
        this.tvSecurityClass.setTag(null);
        this.tvAverageVolumeValue.setTag(null);
        this.tvSandPLabel.setTag(null);
        this.tvSandP.setTag(null);
        this.tvPriceChangeDetail.setTag(null);
        this.tvSharesValue.setTag(null);
        this.tvAskSizeValue.setTag(null);
        // Attaches this binding to the root view, so the binding can be found again from that
        // view.
        setRootTag(view);
        // Schedules the first full pass, so every bound view gets filled even if no setter is ever
        // called; while both data fields are still null, the null branches in executeBindings
        // supply the values.
        invalidateAll();
    }

    /**
     * Works in two independent groups: fixed income text when bit 1 or 4 is set, and quote-driven
     * views when bit 2 or 4 is set. Any extra bits ORed into the local copy only record which way
     * a choice went during this pass and are never stored back into mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under the same lock the setters use, so a setter that
        // runs after this point sets its bit again and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both data fields are read after the snapshot and without the lock, so a pass can see an
        // object newer than the bits it took; the setter that stored that object has already asked
        // for the follow-up pass that rebinds it.
        FixedIncomeData data = this.mFixedIncomePojo;
        QuoteDetails details = this.mQuoteDetails;
        // Mask 5 is bit 1 plus bit 4, so the fixed income text is recomputed after setFixedIncome
        // or invalidateAll but not after setDetailsData alone.
        long dataDirty = dirtyFlags & 5;
        String marketPrice;
        boolean marketPriceEmpty;
        String firstCouponText;
        String firstCallPriceText;
        String couponRateText;
        String fullCallDateText;
        String firstCallDateText;
        String datedDateText;
        String frequencyText;
        String moody;
        String securityClassText;
        String sandP;
        String dayCountText;
        String maturityDateText;
        if (dataDirty != 0) {
            String firstCallPrice;
            String dayCountMethod;
            String couponRate;
            String securityClass;
            String fullCallDate;
            String maturityDate;
            String firstCallDate;
            String datedDate;
            String frequency;
            String firstCoupon;
            // A null record leaves every raw value null, and the formatters below still run on
            // those nulls; their results are what the bond rows show.
            if (data != null) {
                marketPrice = data.getMarketPrice();
                sandP = data.getSandP();
                firstCallPrice = data.getFirstCallPrice();
                dayCountMethod = data.getDayCountMethod();
                couponRate = data.getCouponRate();
                securityClass = data.getSecurityClass();
                fullCallDate = data.getFullCallDate();
                maturityDate = data.getMaturityDate();
                firstCallDate = data.getFirstCallDate();
                datedDate = data.getDatedDate();
                frequency = data.getFrequency();
                moody = data.getMoody();
                firstCoupon = data.getFirstCoupon();
            } else {
                firstCoupon = null;
                marketPrice = null;
                sandP = null;
                firstCallPrice = null;
                dayCountMethod = null;
                couponRate = null;
                securityClass = null;
                fullCallDate = null;
                maturityDate = null;
                firstCallDate = null;
                datedDate = null;
                frequency = null;
                moody = null;
            }
            // Emptiness is decided on the raw market price before any formatting, and it later
            // picks between the raw text and the formatted text for tvMarketPrice.
            marketPriceEmpty = FormatUtils.isNullOrEmpty(marketPrice);
            firstCallPriceText = FormatUtils.formatDollars(firstCallPrice);
            // Each raw string goes through its own formatter, and the five date values all share
            // formatCompactDate, so every date row on the screen uses one format.
            dayCountText = FormatUtils.extractSlashFields(dayCountMethod);
            couponRateText = FormatUtils.formatThreeDecimals(couponRate);
            securityClassText = FormatUtils.describeBondType(securityClass);
            fullCallDateText = FormatUtils.formatCompactDate(fullCallDate);
            maturityDateText = FormatUtils.formatCompactDate(maturityDate);
            firstCallDateText = FormatUtils.formatCompactDate(firstCallDate);
            datedDateText = FormatUtils.formatCompactDate(datedDate);
            frequencyText = FormatUtils.describeFrequency(frequency);
            firstCouponText = FormatUtils.formatCompactDate(firstCoupon);
            if (dataDirty != 0) {
                // Bit 0x800 marks a non-empty price and is the bit tested below before calling
                // formatCurrency; 0x1000 marks the empty case.
                if (marketPriceEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            // When only the quote changed, these placeholders never reach the screen, because the
            // fixed income text is written only under this same mask.
            securityClassText = null;
            dayCountText = null;
            sandP = null;
            marketPrice = null;
            maturityDateText = null;
            marketPriceEmpty = false;
            firstCallPriceText = null;
            firstCallDateText = null;
            datedDateText = null;
            frequencyText = null;
            couponRateText = null;
            firstCouponText = null;
            fullCallDateText = null;
            moody = null;
        }
        // Mask 6 is bit 2 plus bit 4, so the quote-driven views refresh after setDetailsData or
        // invalidateAll but not after setFixedIncome alone.
        long pricingDirty = dirtyFlags & 6;
        String dividendText;
        String marketCapText;
        String changeText;
        int priceChangeColor;
        String bidAskSizeText;
        String changePercentText;
        String askSizeText;
        String netAssetValueText;
        String symbol;
        String priceChangeText;
        String volumeText;
        int changeColor;
        String yieldValueText;
        String betaText;
        String averageVolumeText;
        String sharesText;
        String dayRangeText;
        int summaryVisibility;
        int yieldColor;
        String changeSummaryText;
        String netChangeText;
        String yearRangeText;
        String descriptionText;
        String openText;
        String bidSizeText;
        String askText;
        String yieldText;
        String bidText;
        Drawable trendDrawable2;
        Drawable trendDrawable3;
        Drawable trendDrawable1;
        int fixedIncomeVisibility;
        String lastPriceText;
        if (pricingDirty != 0) {
            // dayHigh gets its 0.0 here, while the other numbers get theirs in the null branch;
            // either way, a missing quote yields zeros that are formatted like real prices.
            double dayHigh = 0.0;
            double yearHigh;
            String netAssetValue;
            double lastPrice;
            double dividend;
            double marketCap;
            double open;
            double bidSize;
            double priceChange;
            double volume;
            double changeValue;
            double changePercent;
            double ask;
            String securityType;
            String yield;
            double bid;
            String beta;
            double askSize;
            String description;
            double averageVolume;
            double netChange;
            double dayLow;
            double sharesOutstanding;
            double yearLow;
            if (details != null) {
                dayHigh = details.getHigh();
                symbol = details.getSymbol();
                yearHigh = details.getYearHigh();
                netAssetValue = details.getNetAssetValue();
                lastPrice = details.getLast();
                dividend = details.getDividend();
                marketCap = details.getMarketCap();
                open = details.getOpen();
                bidSize = details.getBidSize();
                // priceChange, changeValue and netChange all come from getChange(), so the three
                // sign tests below work on the same value and the colors, arrows and change texts
                // follow one source.
                priceChange = details.getChange();
                volume = details.getTradeVolume();
                changeValue = details.getChange();
                changePercent = details.getChangePercent();
                ask = details.getAsk();
                securityType = details.getSecurityType();
                yield = details.getYield();
                bid = details.getBid();
                beta = details.getBeta();
                askSize = details.getAskSize();
                description = details.getLongName();
                averageVolume = details.getDailyAverage();
                netChange = details.getChange();
                dayLow = details.getLow();
                sharesOutstanding = details.getShareVolume();
                yearLow = details.getYearLow();
            } else {
                yearHigh = 0.0;
                lastPrice = 0.0;
                marketCap = 0.0;
                open = 0.0;
                bidSize = 0.0;
                priceChange = 0.0;
                volume = 0.0;
                changePercent = 0.0;
                ask = 0.0;
                yield = null;
                bid = 0.0;
                beta = null;
                askSize = 0.0;
                averageVolume = 0.0;
                netChange = 0.0;
                dayLow = 0.0;
                sharesOutstanding = 0.0;
                yearLow = 0.0;
                symbol = null;
                netAssetValue = null;
                dividend = 0.0;
                changeValue = 0.0;
                securityType = null;
                description = null;
            }
            String dayHighText = FormatUtils.formatPrice(dayHigh);
            String yearHighText = FormatUtils.formatPrice(yearHigh);
            netAssetValueText = FormatUtils.formatCurrency(netAssetValue);
            lastPriceText = FormatUtils.formatPrice(lastPrice);
            dividendText = FormatUtils.formatFixedTwo(dividend);
            marketCapText = FormatUtils.abbreviateNumber(marketCap);
            openText = FormatUtils.formatPrice(open);
            bidSizeText = FormatUtils.formatFixedTwo(bidSize);
            boolean priceChangePositive = FormatUtils.isNonNegativeValue(priceChange);
            priceChangeText = FormatUtils.formatPrice(priceChange);
            volumeText = FormatUtils.formatWholeDollars(volume);
            boolean changePositive = FormatUtils.isNonNegativeValue(changeValue);
            changeText = FormatUtils.formatFixedTwo(changeValue);
            String percentDecimal = FormatUtils.formatDecimal(changePercent);
            String percentAccounting = FormatUtils.formatAccountingCurrency(changePercent);
            askText = FormatUtils.formatPrice(ask);
            // The security type comes from the quote, not from the fixed income record, and it
            // decides the visibility of the bond rows and of the change summary.
            boolean fixedIncome = FormatUtils.isFixedIncome(securityType);
            // isNonNegative takes the yield as a string, unlike the isNonNegativeValue checks on
            // doubles; its result only picks the yield color.
            boolean yieldPositive = FormatUtils.isNonNegative(yield);
            // yieldValueText is the raw yield string and goes to tvYieldAmount, while yieldText is
            // the two-decimal form and goes to tvYieldValue.
            yieldValueText = String.valueOf(yield);
            yieldText = FormatUtils.formatStringTwoDecimals(yield);
            bidText = FormatUtils.formatPrice(bid);
            betaText = String.valueOf(beta);
            askSizeText = FormatUtils.formatFixedTwo(askSize);
            averageVolumeText = FormatUtils.formatWholeDollars(averageVolume);
            boolean netChangePositive = FormatUtils.isNonNegativeValue(netChange);
            netChangeText = FormatUtils.formatPrice(netChange);
            String dayLowText = FormatUtils.formatPrice(dayLow);
            sharesText = FormatUtils.formatWholeDollars(sharesOutstanding);
            String yearLowText = FormatUtils.formatPrice(yearLow);
            // None of the bits added in this block overlaps bits 1, 2 or 4, or bit 0x800, so the
            // later mask tests still see only what the setters and invalidateAll asked for.
            if (pricingDirty != 0) {
                dirtyFlags |= priceChangePositive ? 262144L : 131072L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= changePositive ? 16L : 8L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= fixedIncome ? 0x100L : 0x80L;
                dirtyFlags |= fixedIncome ? 65536L : 32768L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= yieldPositive ? 64L : 32L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= netChangePositive ? 0x400L | 0x4000L : 0x200L | 0x2000L;
                dirtyFlags |= netChangePositive ? 1048576L : 524288L;
            }
            // The long name is lowercased before capitalizeWords runs, so the result depends only
            // on its letters and not on how the source cased them; a null name stays null.
            String descriptionLower = description != null ? description.toLowerCase() : null;
            // For example, if the formatted sizes are "100" and "200", bidSizePrefix is "100/" and
            // bidAskSizeText becomes "100/200".
            String bidSizePrefix = bidSizeText + "/";
            // Each color is resolved from resources through its own view; edit_bg is used when the
            // sign test passes and red when it fails, and the same pair serves the change and
            // yield colors below.
            priceChangeColor = priceChangePositive
                    ? ViewDataBinding.getColorFromResource(this.tvPriceChangeValue, R.color.edit_bg)
                    : ViewDataBinding.getColorFromResource(this.tvPriceChangeValue, R.color.red);
            changeColor = ViewDataBinding.getColorFromResource(this.tvChangeTextValue,
                    changePositive ? R.color.edit_bg : R.color.red);
            // Fixed income shows the bond rows and hides the change summary; any other security
            // type does the reverse.
            fixedIncomeVisibility = View.GONE;
            summaryVisibility = fixedIncome ? View.GONE : View.VISIBLE;
            if (fixedIncome) {
                fixedIncomeVisibility = View.VISIBLE;
            }
            yieldColor = ViewDataBinding.getColorFromResource(this.tvYieldAmount,
                    yieldPositive ? R.color.edit_bg : R.color.red);
            // All three trend images depend on the single net change test, so they always show the
            // same arrow, but each drawable is loaded through its own view.
            if (netChangePositive) {
                trendDrawable1 = ViewDataBinding.getDrawableFromResource(this.ivTrend1, R.drawable.trend_up);
            } else {
                trendDrawable1 = ViewDataBinding.getDrawableFromResource(this.ivTrend1, R.drawable.trend_down);
            }
            if (netChangePositive) {
                trendDrawable2 = ViewDataBinding.getDrawableFromResource(this.ivTrend2, R.drawable.trend_up);
            } else {
                trendDrawable2 = ViewDataBinding.getDrawableFromResource(this.ivTrend2, R.drawable.trend_down);
            }
            if (netChangePositive) {
                trendDrawable3 = ViewDataBinding.getDrawableFromResource(this.ivTrend3, R.drawable.trend_up);
            } else {
                trendDrawable3 = ViewDataBinding.getDrawableFromResource(this.ivTrend3, R.drawable.trend_down);
            }
            // For example, a day low formatted as "98.10" and a day high as "99.40" give "98.10 -
            // 99.40"; the year range is built the same way from its own low and high.
            dayRangeText = String.format("%s - %s", dayLowText, dayHighText);
            yearRangeText = String.format("%s - %s", yearLowText, yearHighText);
            descriptionText = FormatUtils.capitalizeWords(descriptionLower);
            // replace removes every minus sign, not just a leading one, so the summary shows
            // magnitudes and leaves the direction to the colors and arrows.
            String percentDigits = percentDecimal != null ? percentDecimal.replace("-", "") : null;
            // Removes dollar signs from the accounting-formatted percent; for example, accounting
            // text "$1.25" becomes the change percent text "1.25%".
            String percentAmount = percentAccounting != null ? percentAccounting.replace("$", "") : null;
            String netChangeDigits = netChangeText != null ? netChangeText.replace("-", "") : null;
            bidAskSizeText = bidSizePrefix + askSizeText;
            changePercentText = percentAmount + "%";
            // The %% in the pattern prints a literal percent sign; for example, a net change text
            // of "-0.75" and a percent text of "-1.20" give "0.75(1.20%)".
            changeSummaryText = String.format("%s(%s%%)", netChangeDigits, percentDigits);
        } else {
            // These values are not written to any view, because the view updates below run under
            // the same mask 6 test whose failure led here.
            summaryVisibility = View.VISIBLE;
            priceChangeColor = 0;
            fixedIncomeVisibility = View.VISIBLE;
            changeColor = 0;
            yieldColor = 0;
            openText = null;
            yieldText = null;
            trendDrawable2 = null;
            descriptionText = null;
            trendDrawable1 = null;
            symbol = null;
            betaText = null;
            priceChangeText = null;
            trendDrawable3 = null;
            yieldValueText = null;
            dividendText = null;
            marketCapText = null;
            bidSizeText = null;
            netChangeText = null;
            askText = null;
            changeText = null;
            volumeText = null;
            bidText = null;
            changeSummaryText = null;
            dayRangeText = null;
            averageVolumeText = null;
            lastPriceText = null;
            netAssetValueText = null;
            askSizeText = null;
            bidAskSizeText = null;
            changePercentText = null;
            sharesText = null;
            yearRangeText = null;
        }
        // The formatted market price is only computed when the raw value is not empty.
        String formattedMarketPrice = (dirtyFlags & 0x800L) != 0 ? FormatUtils.formatCurrency(marketPrice) : null;
        // Same mask 5 as before; the bits added during this pass lie outside it, so this equals
        // dataDirty.
        long dataDirtyAfter = dirtyFlags & 5;
        String marketPriceText;
        if (dataDirtyAfter != 0) {
            // An empty raw price is passed through unchanged instead of being turned into a
            // formatted currency string.
            marketPriceText = marketPriceEmpty ? marketPrice : formattedMarketPrice;
        } else {
            marketPriceText = null;
        }
        // Every quote-driven view is written here together, including the visibility of the bond
        // rows whose text comes from the mask 5 block; any visibility set on those rows elsewhere
        // is overwritten on the next quote pass.
        if ((dirtyFlags & 6) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivTrend1, trendDrawable1);
            ImageViewBindingAdapter.setImageDrawable(this.ivTrend2, trendDrawable2);
            ImageViewBindingAdapter.setImageDrawable(this.ivTrend3, trendDrawable3);
            TextViewBindingAdapter.setText(this.tvPriceChangeValue, priceChangeText);
            this.tvPriceChangeValue.setTextColor(priceChangeColor);
            TextViewBindingAdapter.setText(this.tvYearRangeValue, yearRangeText);
            TextViewBindingAdapter.setText(this.tvYieldValue, yieldText);
            TextViewBindingAdapter.setText(this.tvBetaValue, betaText);
            TextViewBindingAdapter.setText(this.tvSymbolValue, symbol);
            TextViewBindingAdapter.setText(this.tvSymbolTitle, symbol);
            TextViewBindingAdapter.setText(this.tvDescriptionValue, descriptionText);
            TextViewBindingAdapter.setText(this.tvOpenValue, openText);
            this.tvChangeSummaryValue.setVisibility(summaryVisibility);
            TextViewBindingAdapter.setText(this.tvChangeSummaryValue, changeSummaryText);
            TextViewBindingAdapter.setText(this.tvBidValue, bidText);
            TextViewBindingAdapter.setText(this.tvVolumeValue, volumeText);
            this.tvChangeTextValue.setTextColor(changeColor);
            TextViewBindingAdapter.setText(this.tvChangeTextValue, changeText);
            TextViewBindingAdapter.setText(this.tvAskValue, askText);
            TextViewBindingAdapter.setText(this.tvNetChangeValue, netChangeText);
            TextViewBindingAdapter.setText(this.tvChangePercentValue, changePercentText);
            // Each bond label shares one visibility value with its value view, so a label and its
            // value appear and disappear as a pair.
            this.tvCouponRateLabel.setVisibility(fixedIncomeVisibility);
            this.tvCouponRate.setVisibility(fixedIncomeVisibility);
            this.tvDayCountLabel.setVisibility(fixedIncomeVisibility);
            this.tvDayCount.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvBidAskSizeValue, bidAskSizeText);
            TextViewBindingAdapter.setText(this.tvBidSizeValue, bidSizeText);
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
            TextViewBindingAdapter.setText(this.tvMarketCapValue, marketCapText);
            this.tvMarketPriceLabel.setVisibility(fixedIncomeVisibility);
            this.tvMarketPrice.setVisibility(fixedIncomeVisibility);
            this.tvMaturityDateLabel.setVisibility(fixedIncomeVisibility);
            this.tvMaturityDate.setVisibility(fixedIncomeVisibility);
            this.tvMoodysLabel.setVisibility(fixedIncomeVisibility);
            this.tvMoodys.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvNetAssetAmount, netAssetValueText);
            TextViewBindingAdapter.setText(this.tvLastPriceValue, lastPriceText);
            TextViewBindingAdapter.setText(this.tvDividendValue, dividendText);
            // tvLastPriceTitle and tvLastPriceValue get the same text, as do tvSymbolTitle and
            // tvSymbolValue, and tvPriceChangeValue and tvPriceChangeDetail.
            TextViewBindingAdapter.setText(this.tvLastPriceTitle, lastPriceText);
            this.tvYieldAmount.setTextColor(yieldColor);
            TextViewBindingAdapter.setText(this.tvYieldAmount, yieldValueText);
            TextViewBindingAdapter.setText(this.tvDayRangeValue, dayRangeText);
            this.tvSecurityClassLabel.setVisibility(fixedIncomeVisibility);
            this.tvSecurityClass.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvAverageVolumeValue, averageVolumeText);
            this.tvSandPLabel.setVisibility(fixedIncomeVisibility);
            this.tvSandP.setVisibility(fixedIncomeVisibility);
            TextViewBindingAdapter.setText(this.tvPriceChangeDetail, priceChangeText);
            TextViewBindingAdapter.setText(this.tvSharesValue, sharesText);
            TextViewBindingAdapter.setText(this.tvAskSizeValue, askSizeText);
        }
        // Only invalidateAll sets bit 4, so the delayed timestamp refreshes on a full rebind and
        // not on each setDetailsData.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setText(this.tvStaticLabel, FormatUtils.getDelayedTimestamp());
        }
        // The bond views get their text here and their visibility in the quote block; because the
        // two blocks set different properties, their order does not change the result.
        if (dataDirtyAfter != 0) {
            TextViewBindingAdapter.setText(this.tvCouponRate, couponRateText);
            TextViewBindingAdapter.setText(this.tvDatedDate, datedDateText);
            TextViewBindingAdapter.setText(this.tvDayCount, dayCountText);
            TextViewBindingAdapter.setText(this.tvFirstCallDate, firstCallDateText);
            TextViewBindingAdapter.setText(this.tvFirstCallPrice, firstCallPriceText);
            TextViewBindingAdapter.setText(this.tvFirstCoupon, firstCouponText);
            TextViewBindingAdapter.setText(this.tvFrequency, frequencyText);
            TextViewBindingAdapter.setText(this.tvFullCallDate, fullCallDateText);
            TextViewBindingAdapter.setText(this.tvMarketPrice, marketPriceText);
            TextViewBindingAdapter.setText(this.tvMaturityDate, maturityDateText);
            // The two rating values are shown exactly as received from the record, with no
            // formatter applied.
            TextViewBindingAdapter.setText(this.tvMoodys, moody);
            TextViewBindingAdapter.setText(this.tvSecurityClass, securityClassText);
            TextViewBindingAdapter.setText(this.tvSandP, sandP);
        }
    }

    /**
     * Stores the quote, sets bit 2 and asks for a rebind; repeated calls before the pass runs OR
     * the same bit and lead to a single recomputation that uses the last stored object.
     */
    @Override
    public void setDetailsData(QuoteDetails pricing) {
        this.mQuoteDetails = pricing;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells registered property listeners about the change before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 1: unless bit 2 or 4 is also pending, only the fixed income text is
     * recomputed on the next pass.
     */
    @Override
    public void setFixedIncome(FixedIncomeData fixedIncomeData) {
        this.mFixedIncomePojo = fixedIncomeData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns true after any setter or invalidateAll call until executeBindings takes its snapshot
     * and clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so pending bits 1 and 2 are dropped; bit 4
            // alone still makes both masks match, so nothing they requested is skipped.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Returning false means no field change triggers a rebind; a change made inside a data object
     * shows up only after its setter is called again or invalidateAll runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
