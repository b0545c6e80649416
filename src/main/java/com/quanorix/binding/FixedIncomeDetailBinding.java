/*
 * Abstract data-binding base shared by two quote layouts, each with its own constructor. The first
 * constructor serves the quote tab layout and the second serves activity_watch_detail. Both
 * receive every view by position from the generated subclass and keep only the views that show
 * bound values. The final fields hold the quote tab's views, and the later non-final fields hold
 * views that only activity_watch_detail has. Code binding through a subclass must check which set
 * is filled, because a final field that the second layout lacks is null there. Likewise, every
 * non-final field is null under the first constructor.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.watchlist.model.FixedIncomeData;

/**
 * Base binding for the quote detail layout: the quote fields, and the bond fields shown only for
 * fixed income. Subclasses bind a QuoteDetails through setDetailsData and a FixedIncomeData through
 * setFixedIncome. Views without a bound value (labels, the divider, the show-more button) are taken
 * but not kept.
 */
public abstract class FixedIncomeDetailBinding extends ViewDataBinding {
    /**
     * ivTrend, ivTrendChange and ivTrendPercent are null under the watch-detail constructor, which
     * keeps its three trend images in ivTrend1 to ivTrend3 instead.
     */
    public final ImageView ivTrend;
    public final ImageView ivTrendChange;
    public final ImageView ivTrendPercent;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This field belongs to the quote tab only, while tvNetChangeValue further down is filled by
     * both constructors.
     */
    public final TextView tvNetChange;
    /**
     * Null under the watch-detail constructor, whose 52-week range view is tvYearRangeValue.
     */
    public final TextView tvYearRange;
    /**
     * tvPeRatioValue and tvPeRatioRaw are both quote-tab fields, and the watch-detail constructor
     * sets both to null.
     */
    public final TextView tvPeRatioValue;
    /**
     * tvBetaValue, tvOpenValue, tvVolumeValue, tvYieldValue and tvChangePercentValue are filled by
     * both constructors, so binding code can rely on them with either layout.
     */
    public final TextView tvBetaValue;
    /**
     * tvQuoteDate, tvSymbol and tvLongName are quote-tab only; the watch-detail symbol is in
     * tvSymbolValue and its title in tvSymbolTitle.
     */
    public final TextView tvQuoteDate;
    public final TextView tvSymbol;
    public final TextView tvLongName;
    public final TextView tvOpenValue;
    /**
     * tvChangeSummary, tvPreviousClose and tvChangeValue are null under the watch-detail
     * constructor, and that layout's change summary is in tvChangeSummaryValue.
     */
    public final TextView tvChangeSummary;
    /**
     * Null for watch detail, which keeps its net asset value in tvNetAssetAmount.
     */
    public final TextView tvNetAssetValue;
    public final TextView tvVolumeValue;
    public final TextView tvYieldValue;
    public final TextView tvPreviousClose;
    public final TextView tvChangeValue;
    public final TextView tvChangePercentValue;
    /**
     * Both constructors fill the coupon, dated date, day count, first call, first coupon,
     * frequency and full call fields, with their labels. Fixed income binding can therefore use
     * these fields with either layout.
     */
    public final TextView tvCouponRateLabel;
    public final TextView tvCouponRate;
    public final TextView tvDatedDate;
    public final TextView tvDayCountLabel;
    public final TextView tvDayCount;
    /**
     * Quote-tab only; watch detail shows bid and ask sizes in tvBidAskSizeValue, tvBidSizeValue
     * and tvAskSizeValue.
     */
    public final TextView tvBidAsk;
    public final TextView tvBidValue;
    public final TextView tvFirstCallDateLabel;
    public final TextView tvFirstCallDate;
    public final TextView tvFirstCallPriceLabel;
    public final TextView tvFirstCallPrice;
    public final TextView tvFirstCouponLabel;
    public final TextView tvFirstCoupon;
    public final TextView tvFrequencyLabel;
    public final TextView tvFrequency;
    public final TextView tvFullCallDateLabel;
    public final TextView tvFullCallDate;
    /**
     * Null under the watch-detail constructor.
     */
    public final TextView tvDivYieldValue;
    public final TextView tvMarketPriceLabel;
    public final TextView tvMarketPrice;
    /**
     * Maturity and rating views come in two sets, one per constructor: tvMaturityLabel,
     * tvMaturity, tvMoodyLabel and tvMoody for the quote tab, and tvMaturityDateLabel,
     * tvMaturityDate, tvMoodysLabel and tvMoodys for watch detail. Each set is null under the
     * other constructor.
     */
    public final TextView tvMaturityLabel;
    public final TextView tvMaturity;
    public final TextView tvMoodyLabel;
    public final TextView tvMoody;
    /**
     * tvTradeDate and tvLastPrice are quote-tab only; the watch-detail last price is in
     * tvLastPriceValue, with its title in tvLastPriceTitle.
     */
    public final TextView tvTradeDate;
    public final TextView tvLastPrice;
    public final TextView tvMarketCapValue;
    /**
     * tvTradedValue, tvPeRatioRaw and tvDayRange are null for watch detail, and that layout's day
     * range is in tvDayRangeValue.
     */
    public final TextView tvTradedValue;
    public final TextView tvPeRatioRaw;
    public final TextView tvDayRange;
    /**
     * The security class and the tvSandP views, with their labels, are filled by both
     * constructors.
     */
    public final TextView tvSecurityClassLabel;
    public final TextView tvSecurityClass;
    public final TextView tvAverageVolumeValue;
    public final TextView tvSandPLabel;
    public final TextView tvSandP;
    public final TextView tvNetChangeValue;
    public final TextView tvSharesValue;
    public final TextView tvAskValue;
    /**
     * Neither constructor sets these; they stay null until a subclass assigns them.
     */
    protected QuoteDetails mQuoteDetails;
    protected FixedIncomeData mFixedIncomePojo;

    /**
     * Arguments are positional; most share the TextView type, so a swapped order compiles but
     * binds the wrong view.
     */
    protected FixedIncomeDetailBinding(Object bindingComponent, View root, int localFieldCount
            , Button view85
            , Guideline view57
            , ImageView ivTrend
            , ImageView ivTrendChange
            , ImageView ivTrendPercent
            , SwipeRefreshLayout swipeRefresh
            , TextView tvNetChange
            , TextView tvYearRange
            , TextView view77
            , TextView tvPeRatioValue
            , TextView view78
            , TextView tvBetaValue
            , TextView tvQuoteDate
            , TextView view65
            , TextView view71
            , TextView tvSymbol
            , TextView tvLongName
            , TextView tvOpenValue
            , TextView tvChangeSummary
            , TextView view63
            , TextView tvNetAssetValue
            , TextView view75
            , TextView tvVolumeValue
            , TextView view79
            , TextView tvYieldValue
            , TextView view62
            , TextView tvPreviousClose
            , TextView view60
            , TextView tvChangeValue
            , TextView view61
            , TextView tvChangePercentValue
            , TextView tvCouponRateLabel
            , TextView tvCouponRate
            , TextView view81
            , TextView tvDatedDate
            , TextView tvDayCountLabel
            , TextView tvDayCount
            , TextView view84
            , TextView view70
            , TextView tvBidAsk
            , TextView view67
            , TextView tvBidValue
            , TextView tvFirstCallDateLabel
            , TextView tvFirstCallDate
            , TextView tvFirstCallPriceLabel
            , TextView tvFirstCallPrice
            , TextView tvFirstCouponLabel
            , TextView tvFirstCoupon
            , TextView tvFrequencyLabel
            , TextView tvFrequency
            , TextView tvFullCallDateLabel
            , TextView tvFullCallDate
            , TextView view76
            , TextView tvDivYieldValue
            , TextView tvMarketPriceLabel
            , TextView tvMarketPrice
            , TextView tvMaturityLabel
            , TextView tvMaturity
            , TextView tvMoodyLabel
            , TextView tvMoody
            , TextView view66
            , TextView tvTradeDate
            , TextView view68
            , TextView view64
            , TextView tvLastPrice
            , TextView view80
            , TextView tvMarketCapValue
            , TextView tvTradedValue
            , TextView view82
            , TextView tvPeRatioRaw
            , TextView view83
            , TextView view69
            , TextView tvDayRange
            , TextView tvSecurityClassLabel
            , TextView tvSecurityClass
            , TextView view73
            , TextView tvAverageVolumeValue
            , TextView tvSandPLabel
            , TextView tvSandP
            , TextView view59
            , TextView tvNetChangeValue
            , TextView view74
            , TextView tvSharesValue
            , TextView view72
            , TextView tvAskValue
            , View view58) {
        // localFieldCount goes unchanged to ViewDataBinding, which tracks that many observable
        // fields.
        super(bindingComponent, root, localFieldCount);
        // Each field takes the parameter with its own name. The view* parameters (the button, the
        // guideline, the labels and the trailing View) are dropped.
        this.ivTrend = ivTrend;
        this.ivTrendChange = ivTrendChange;
        this.ivTrendPercent = ivTrendPercent;
        this.swipeRefresh = swipeRefresh;
        this.tvNetChange = tvNetChange;
        this.tvYearRange = tvYearRange;
        this.tvPeRatioValue = tvPeRatioValue;
        this.tvBetaValue = tvBetaValue;
        this.tvQuoteDate = tvQuoteDate;
        this.tvSymbol = tvSymbol;
        this.tvLongName = tvLongName;
        this.tvOpenValue = tvOpenValue;
        this.tvChangeSummary = tvChangeSummary;
        this.tvNetAssetValue = tvNetAssetValue;
        this.tvVolumeValue = tvVolumeValue;
        this.tvYieldValue = tvYieldValue;
        this.tvPreviousClose = tvPreviousClose;
        this.tvChangeValue = tvChangeValue;
        this.tvChangePercentValue = tvChangePercentValue;
        // The bond views are kept along with their labels, so binding code can set the label and
        // the value together.
        this.tvCouponRateLabel = tvCouponRateLabel;
        this.tvCouponRate = tvCouponRate;
        this.tvDatedDate = tvDatedDate;
        this.tvDayCountLabel = tvDayCountLabel;
        this.tvDayCount = tvDayCount;
        this.tvBidAsk = tvBidAsk;
        this.tvBidValue = tvBidValue;
        this.tvFirstCallDateLabel = tvFirstCallDateLabel;
        this.tvFirstCallDate = tvFirstCallDate;
        this.tvFirstCallPriceLabel = tvFirstCallPriceLabel;
        this.tvFirstCallPrice = tvFirstCallPrice;
        this.tvFirstCouponLabel = tvFirstCouponLabel;
        this.tvFirstCoupon = tvFirstCoupon;
        this.tvFrequencyLabel = tvFrequencyLabel;
        this.tvFrequency = tvFrequency;
        this.tvFullCallDateLabel = tvFullCallDateLabel;
        this.tvFullCallDate = tvFullCallDate;
        this.tvDivYieldValue = tvDivYieldValue;
        this.tvMarketPriceLabel = tvMarketPriceLabel;
        this.tvMarketPrice = tvMarketPrice;
        this.tvMaturityLabel = tvMaturityLabel;
        this.tvMaturity = tvMaturity;
        this.tvMoodyLabel = tvMoodyLabel;
        this.tvMoody = tvMoody;
        this.tvTradeDate = tvTradeDate;
        this.tvLastPrice = tvLastPrice;
        this.tvMarketCapValue = tvMarketCapValue;
        this.tvTradedValue = tvTradedValue;
        this.tvPeRatioRaw = tvPeRatioRaw;
        this.tvDayRange = tvDayRange;
        this.tvSecurityClassLabel = tvSecurityClassLabel;
        this.tvSecurityClass = tvSecurityClass;
        this.tvAverageVolumeValue = tvAverageVolumeValue;
        this.tvSandPLabel = tvSandPLabel;
        this.tvSandP = tvSandP;
        this.tvNetChangeValue = tvNetChangeValue;
        this.tvSharesValue = tvSharesValue;
        this.tvAskValue = tvAskValue;
    }

    // Views of activity_watch_detail (FixedIncomeDetailBinding3) that the quote tab layout does not
    // have; only the second constructor sets them.
    public ImageView ivTrend1;
    /**
     * These fields are not final, so the first constructor can leave them unassigned at their
     * default null.
     */
    public ImageView ivTrend2;
    public ImageView ivTrend3;
    public TextView tvPriceChangeValue;
    public TextView tvYearRangeValue;
    public TextView tvStaticLabel;
    public TextView tvSymbolValue;
    public TextView tvSymbolTitle;
    public TextView tvDescriptionValue;
    public TextView tvChangeSummaryValue;
    public TextView tvChangeTextValue;
    public TextView tvBidAskSizeValue;
    public TextView tvBidSizeValue;
    public TextView tvMaturityDateLabel;
    public TextView tvMaturityDate;
    public TextView tvMoodysLabel;
    public TextView tvMoodys;
    public TextView tvNetAssetAmount;
    public TextView tvLastPriceValue;
    public TextView tvDividendValue;
    public TextView tvLastPriceTitle;
    public TextView tvYieldAmount;
    public TextView tvDayRangeValue;
    public TextView tvPriceChangeDetail;
    public TextView tvAskSizeValue;

    /**
     * For activity_watch_detail. The quote tab views it lacks stay null.
     */
    protected FixedIncomeDetailBinding(Object bindingComponent, View root, int localFieldCount
            , Button btShowmore
            , Guideline guideline1
            , ImageView ivTrend2
            , ImageView ivTrend3
            , ImageView ivTrend1
            , ImageView imageView6
            , RelativeLayout linearLayout4
            , TextView noDataTv
            , ProgressBar progressBar
            , SwipeRefreshLayout swiperefresh
            , TextView tvYieldValue
            , TextView tvChangePercentValue
            , TextView textView102
            , TextView tvFirstCallDateLabel
            , TextView textView105
            , TextView tvFirstCallDate
            , TextView tvAskSizeValue
            , TextView textView86
            , TextView textView88
            , TextView tvPriceChangeValue
            , TextView tvYearRangeValue
            , TextView tvBetaValue
            , TextView tvChangeSummaryValue
            , TextView tvStaticLabel
            , TextView tvAsk
            , TextView tvDayCountLabel
            , TextView tvAverageVol
            , TextView tvBidAskSizeValue
            , TextView tvBeta
            , TextView tvFirstCallPriceLabel
            , TextView tvBid
            , TextView tvOpenValue
            , TextView tvChangeDollar
            , TextView tvSymbolTitle
            , TextView tvChangePercent
            , TextView tvDescriptionValue
            , TextView tvMarketCapValue
            , TextView tvMarketPriceLabel
            , TextView tvDate
            , TextView tvDayRangeValue
            , TextView tvMoodys
            , TextView tvNetAssetAmount
            , TextView tvDisclaimer
            , TextView tvDivYield
            , TextView tvNetChangeValue
            , TextView tvDividend
            , TextView tvVolumeValue
            , TextView tvSecurityClassLabel
            , TextView tvSecurityClass
            , TextView tvAverageVolumeValue
            , TextView tvSandPLabel
            , TextView tvLastPriceTitle
            , TextView tvYieldAmount
            , TextView tvMaturityDate
            , TextView tvMoodysLabel
            , TextView tvSandP
            , TextView tvPriceChangeDetail
            , TextView tvMarketCap
            , TextView tvBidSizeValue
            , TextView tvLastPriceValue
            , TextView tvDividendValue
            , TextView tvMarketPrice
            , TextView tvMaturityDateLabel
            , TextView tvFullCallDateLabel
            , TextView tvFullCallDate
            , TextView tvNetAsset
            , TextView tvBidValue
            , TextView tvOpen
            , TextView tvOpen1
            , TextView tvDayCount
            , TextView tvOpenInterest
            , TextView tvFirstCallPrice
            , TextView tvChangeTextValue
            , TextView tvPERatio
            , TextView tvSharesValue
            , TextView tvQuoteDelay
            , TextView tvRange
            , TextView tvAskValue
            , TextView tvFirstCouponLabel
            , TextView tvFirstCoupon
            , TextView tvShares
            , TextView tvCouponRate
            , TextView tvFrequencyLabel
            , TextView tvFrequency
            , TextView tvTraded
            , TextView tvSymbolValue
            , TextView tvVol
            , TextView tvDatedDate
            , TextView tvYield
            , TextView tvCouponRateLabel
            , View view12) {
        // Parameter order follows this layout and not the field order. For example, the trend
        // images arrive as ivTrend2, ivTrend3, ivTrend1, so a subclass passing views by position
        // must keep this sequence.
        super(bindingComponent, root, localFieldCount);
        // Java requires each constructor to assign every final field exactly once, so the views
        // this layout lacks are written as null explicitly.
        this.ivTrend = null;
        this.ivTrendChange = null;
        this.ivTrendPercent = null;
        this.swipeRefresh = null;
        this.tvNetChange = null;
        this.tvYearRange = null;
        this.tvPeRatioValue = null;
        // Views that both layouts share take the parameter of the same name, wherever it falls in
        // this longer list.
        this.tvBetaValue = tvBetaValue;
        this.tvQuoteDate = null;
        this.tvSymbol = null;
        this.tvLongName = null;
        this.tvOpenValue = tvOpenValue;
        this.tvChangeSummary = null;
        this.tvNetAssetValue = null;
        this.tvVolumeValue = tvVolumeValue;
        this.tvYieldValue = tvYieldValue;
        this.tvPreviousClose = null;
        this.tvChangeValue = null;
        this.tvChangePercentValue = tvChangePercentValue;
        // The full set of bond views is assigned here as in the first constructor, so the fixed
        // income data fills the same fields on both layouts.
        this.tvCouponRateLabel = tvCouponRateLabel;
        this.tvCouponRate = tvCouponRate;
        this.tvDatedDate = tvDatedDate;
        this.tvDayCountLabel = tvDayCountLabel;
        this.tvDayCount = tvDayCount;
        this.tvBidAsk = null;
        this.tvBidValue = tvBidValue;
        this.tvFirstCallDateLabel = tvFirstCallDateLabel;
        this.tvFirstCallDate = tvFirstCallDate;
        this.tvFirstCallPriceLabel = tvFirstCallPriceLabel;
        this.tvFirstCallPrice = tvFirstCallPrice;
        this.tvFirstCouponLabel = tvFirstCouponLabel;
        this.tvFirstCoupon = tvFirstCoupon;
        this.tvFrequencyLabel = tvFrequencyLabel;
        this.tvFrequency = tvFrequency;
        this.tvFullCallDateLabel = tvFullCallDateLabel;
        this.tvFullCallDate = tvFullCallDate;
        this.tvDivYieldValue = null;
        this.tvMarketPriceLabel = tvMarketPriceLabel;
        this.tvMarketPrice = tvMarketPrice;
        this.tvMaturityLabel = null;
        this.tvMaturity = null;
        this.tvMoodyLabel = null;
        this.tvMoody = null;
        this.tvTradeDate = null;
        this.tvLastPrice = null;
        // tvMarketCapValue is kept, while the plain tvMarketCap label passed alongside it is
        // dropped like the other label views.
        this.tvMarketCapValue = tvMarketCapValue;
        this.tvTradedValue = null;
        this.tvPeRatioRaw = null;
        this.tvDayRange = null;
        this.tvSecurityClassLabel = tvSecurityClassLabel;
        this.tvSecurityClass = tvSecurityClass;
        this.tvAverageVolumeValue = tvAverageVolumeValue;
        this.tvSandPLabel = tvSandPLabel;
        this.tvSandP = tvSandP;
        this.tvNetChangeValue = tvNetChangeValue;
        this.tvSharesValue = tvSharesValue;
        this.tvAskValue = tvAskValue;
        // ivTrend1 is the fifth view argument, after ivTrend2 and ivTrend3, and is stored by name
        // and not by position.
        this.ivTrend1 = ivTrend1;
        this.ivTrend2 = ivTrend2;
        this.ivTrend3 = ivTrend3;
        // From here on come the views only this layout has; under the first constructor they stay
        // null.
        this.tvPriceChangeValue = tvPriceChangeValue;
        this.tvYearRangeValue = tvYearRangeValue;
        this.tvStaticLabel = tvStaticLabel;
        this.tvSymbolValue = tvSymbolValue;
        this.tvSymbolTitle = tvSymbolTitle;
        this.tvDescriptionValue = tvDescriptionValue;
        this.tvChangeSummaryValue = tvChangeSummaryValue;
        this.tvChangeTextValue = tvChangeTextValue;
        this.tvBidAskSizeValue = tvBidAskSizeValue;
        this.tvBidSizeValue = tvBidSizeValue;
        this.tvMaturityDateLabel = tvMaturityDateLabel;
        this.tvMaturityDate = tvMaturityDate;
        this.tvMoodysLabel = tvMoodysLabel;
        this.tvMoodys = tvMoodys;
        this.tvNetAssetAmount = tvNetAssetAmount;
        this.tvLastPriceValue = tvLastPriceValue;
        this.tvDividendValue = tvDividendValue;
        this.tvLastPriceTitle = tvLastPriceTitle;
        this.tvYieldAmount = tvYieldAmount;
        this.tvDayRangeValue = tvDayRangeValue;
        this.tvPriceChangeDetail = tvPriceChangeDetail;
        // noDataTv, progressBar and the plain label views such as tvAsk, tvBid and tvOpen get no
        // field in this class.
        this.tvAskSizeValue = tvAskSizeValue;
    }

    /**
     * Both setters are implemented by subclasses, and this class calls neither.
     */
    public abstract void setDetailsData(QuoteDetails detailsData);

    public abstract void setFixedIncome(FixedIncomeData fixedIncome);
}
