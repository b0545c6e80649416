/*
 * Declares the views and the two nullable records that a concrete data-binding subclass for a
 * fixed-income detail screen writes to and reads from. The subclass receives the inflated views as
 * one long parameter list and hands all of them to this constructor. The constructor first
 * forwards the binding component, the root and the local field count to ViewDataBinding. It then
 * copies a subset of the views into public final fields, taking each field from the parameter of
 * the same name. The two protected records stay with the subclass, which reads or assigns them
 * when it binds values into the views.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.watchlist.model.FixedIncomeData;

/**
 * Base of FixedIncomeDetailBindingImpl2 (activity_new_glpage_details2): the views it writes and
 * the two records it reads. Nothing sets the records, so the bound views show their empty forms.
 */
public abstract class FixedIncomeDetailBindingBase extends ViewDataBinding {
  /**
   * The three trend icons are the first fields but arrive as the sixth to eighth constructor
   * arguments, in a different order, so each field is matched by name and never by position.
   */
  @NonNull
  public final ImageView priceTrendIcon;

  @NonNull
  public final ImageView changeTrendIcon;

  @NonNull
  public final ImageView percentTrendIcon;

  /**
   * Each text view field is assigned exactly once in the constructor, and being final it points at
   * the same view for the whole life of the binding, so callers can hold on to it.
   */
  @NonNull
  public final TextView yearRangeView;

  @NonNull
  public final TextView pandEView;

  @NonNull
  public final TextView earningsView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView prevCloseView;

  @NonNull
  public final TextView askView;

  @NonNull
  public final TextView dailyAverageView;

  @NonNull
  public final TextView betaView;

  @NonNull
  public final TextView bidView;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final TextView changePercentView;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView couponRateView;

  @NonNull
  public final TextView datedDateView;

  @NonNull
  public final TextView marketCapLabel;

  @NonNull
  public final TextView dayCountView;

  @NonNull
  public final TextView dividendRatioView;

  @NonNull
  public final TextView dividendView;

  @NonNull
  public final TextView yieldLabel;

  @NonNull
  public final TextView firstCallDateView;

  @NonNull
  public final TextView openIntLabel;

  @NonNull
  public final TextView firstCallPriceView;

  @NonNull
  public final TextView highLabel;

  @NonNull
  public final TextView firstCouponView;

  @NonNull
  public final TextView openLabel;

  @NonNull
  public final TextView frequencyView;

  @NonNull
  public final TextView askLabel;

  @NonNull
  public final TextView fullCallDateView;

  @NonNull
  public final TextView marketCapView;

  @NonNull
  public final TextView betaLabel;

  /**
   * The field order here groups views differently from the constructor parameters, so finding
   * where a field comes from means searching the parameter list for its name.
   */
  @NonNull
  public final TextView marketPriceView;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final TextView maturityDateView;

  @NonNull
  public final TextView dayRangeLabel;

  @NonNull
  public final TextView moodyView;

  @NonNull
  public final TextView netAssetValueView;

  @NonNull
  public final TextView openView;

  @NonNull
  public final TextView openIntView;

  @NonNull
  public final TextView openDisplayView;

  @NonNull
  public final TextView rangeView;

  @NonNull
  public final TextView lastLabel;

  @NonNull
  public final TextView securityClassView;

  @NonNull
  public final TextView shareVolumeView;

  @NonNull
  public final TextView sharesLabel;

  @NonNull
  public final TextView sandPView;

  @NonNull
  public final TextView lastView;

  @NonNull
  public final TextView tradeVolumeView;

  @NonNull
  public final TextView dividendYieldView;

  /**
   * Nullable, so any code that reads it must handle the case where no record has been supplied; it
   * is protected so a subclass can read or assign it during binding.
   */
  @Nullable
  protected FixedIncomeData mFixedIncomeData;

  /**
   * Same rule as the record above: it may be null at any read, and only this class and its
   * subclasses can reach it.
   */
  @Nullable
  protected QuoteDetails mQuoteDetails;

  /**
   * The parameter list is longer than the set of fields and ordered differently, so a subclass
   * must pass each view in exactly this position; swapping two arguments of the same type still
   * compiles and silently puts the wrong view behind a field.
   */
  protected FixedIncomeDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btShowmore, Guideline guideline1, ImageView changeTrendIcon,
      ImageView percentTrendIcon, ImageView priceTrendIcon, ImageView imageView6,
      RelativeLayout linearLayout4, ProgressBar progressBar, SwipeRefreshLayout swiperefresh,
      TextView textView1, TextView changePercentView, TextView textView102, TextView yieldLabel,
      TextView textView105, TextView firstCallDateView, TextView dividendYieldView,
      TextView textView86, TextView textView88, TextView textView91, TextView textView95,
      TextView textView97, TextView prevCloseView, TextView textview2, TextView tvAsk,
      TextView marketCapLabel, TextView tvAverageVol, TextView dividendRatioView, TextView tvBeta,
      TextView openIntLabel, TextView tvBid, TextView dateView, TextView tvChangeDollar,
      TextView pandEView, TextView tvChangePercent, TextView earningsView, TextView marketCapView,
      TextView betaLabel, TextView tvDate, TextView lastLabel, TextView moodyView,
      TextView netAssetValueView, TextView tvDisclaimer, TextView tvDivYield, TextView changeView,
      TextView tvDividend, TextView dailyAverageView, TextView securityClassView,
      TextView shareVolumeView, TextView sharesLabel, TextView sandPView, TextView openDisplayView,
      TextView rangeView, TextView maturityDateView, TextView dayRangeLabel, TextView lastView,
      TextView tradeVolumeView, TextView tvMarketCap, TextView dividendView, TextView openView,
      TextView openIntView, TextView marketPriceView, TextView rangeLabel, TextView askLabel,
      TextView fullCallDateView, TextView tvNetAsset, TextView askView, TextView tvOpen,
      TextView tvOpen1, TextView dayCountView, TextView tvOpenInterest, TextView firstCallPriceView,
      TextView betaView, TextView tvQuoteDelay, TextView tvRange, TextView bidView,
      TextView highLabel, TextView firstCouponView, TextView tvShares, TextView couponRateView,
      TextView openLabel, TextView frequencyView, TextView tvTraded, TextView yearRangeView,
      TextView tvVol, TextView datedDateView, TextView tvYield, TextView volumeLabel, View view12) {
    // ViewDataBinding takes the binding component, the root and the count of observable local
    // fields before any view field is set, and the count tells it how many such fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // These stores run after super returns, and nothing here reads the fields, so their order has
    // no effect.
    this.priceTrendIcon = priceTrendIcon;
    this.changeTrendIcon = changeTrendIcon;
    this.percentTrendIcon = percentTrendIcon;
    this.yearRangeView = yearRangeView;
    this.pandEView = pandEView;
    this.earningsView = earningsView;
    this.dateView = dateView;
    this.prevCloseView = prevCloseView;
    this.askView = askView;
    this.dailyAverageView = dailyAverageView;
    this.betaView = betaView;
    this.bidView = bidView;
    this.changeView = changeView;
    this.changePercentView = changePercentView;
    this.volumeLabel = volumeLabel;
    this.couponRateView = couponRateView;
    this.datedDateView = datedDateView;
    this.marketCapLabel = marketCapLabel;
    this.dayCountView = dayCountView;
    this.dividendRatioView = dividendRatioView;
    this.dividendView = dividendView;
    this.yieldLabel = yieldLabel;
    this.firstCallDateView = firstCallDateView;
    this.openIntLabel = openIntLabel;
    this.firstCallPriceView = firstCallPriceView;
    this.highLabel = highLabel;
    this.firstCouponView = firstCouponView;
    this.openLabel = openLabel;
    this.frequencyView = frequencyView;
    this.askLabel = askLabel;
    this.fullCallDateView = fullCallDateView;
    this.marketCapView = marketCapView;
    this.betaLabel = betaLabel;
    this.marketPriceView = marketPriceView;
    this.rangeLabel = rangeLabel;
    this.maturityDateView = maturityDateView;
    this.dayRangeLabel = dayRangeLabel;
    this.moodyView = moodyView;
    this.netAssetValueView = netAssetValueView;
    this.openView = openView;
    this.openIntView = openIntView;
    this.openDisplayView = openDisplayView;
    this.rangeView = rangeView;
    this.lastLabel = lastLabel;
    this.securityClassView = securityClassView;
    this.shareVolumeView = shareVolumeView;
    this.sharesLabel = sharesLabel;
    this.sandPView = sandPView;
    this.lastView = lastView;
    this.tradeVolumeView = tradeVolumeView;
    // No null check precedes these stores, so each @NonNull above holds only if the caller passes
    // a real view.
    this.dividendYieldView = dividendYieldView;
  }
}
