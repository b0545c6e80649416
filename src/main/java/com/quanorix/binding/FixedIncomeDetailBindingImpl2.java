/*
 * Binds two data objects, a FixedIncomeData and a QuoteDetails, onto a quote detail screen whose
 * views are located once in the constructor from a layout root. Every bound value is rebuilt and
 * written in executeBindings. That method reads a 64-bit dirty mask: bit 0x1 marks the bond data,
 * bit 0x2 marks the quote, and bit 0x4 marks a full rebind. Each block of work runs only when its
 * mask matches, so a quote-only change leaves the bond texts alone. The quote's security type
 * decides whether the bond rows or the trend icons are shown.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.FormatUtils;
import com.quanorix.watchlist.model.FixedIncomeData;

/**
 * Holds no bound data of its own; the FixedIncomeData and QuoteDetails it renders are read from
 * fields of the base class.
 */
public class FixedIncomeDetailBindingImpl2 extends
		FixedIncomeDetailBindingBase {

	/**
	 * Stays null because the layout has no included sub-layouts, so mapBindings has no nested
	 * bindings to create.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps a layout view id to its slot in the bindings array, for views that are found by id
	 * rather than by a binding tag.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots 52 to 88 hold views that get no bound expression. Slots 0 to 51 are filled by
		// mapBindings from the tagged views. A new entry's slot must stay below the array size
		// passed in the public constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(
				R.id.linearLayout4, 52);
		sViewsWithIds.put(
				R.id.imageView6, 53);
		sViewsWithIds.put(
				R.id.textView91, 54);
		sViewsWithIds.put(
				R.id.swiperefresh, 55);
		sViewsWithIds.put(
				R.id.guideline_1, 56);
		sViewsWithIds.put(
				R.id.textView95, 57);
		sViewsWithIds.put(
				R.id.textView1, 58);
		sViewsWithIds.put(
				R.id.textView97, 59);
		sViewsWithIds.put(
				R.id.textview2, 60);
		sViewsWithIds.put(
				R.id.view12, 61);
		sViewsWithIds.put(
				R.id.tv_traded, 62);
		sViewsWithIds.put(
				R.id.tv_change_dollar, 63);
		sViewsWithIds.put(
				R.id.tv_change_percent, 64);
		sViewsWithIds.put(
				R.id.tv_bid, 65);
		sViewsWithIds.put(
				R.id.tv_ask, 66);
		sViewsWithIds.put(
				R.id.tv_open1, 67);
		sViewsWithIds.put(
				R.id.textView86, 68);
		sViewsWithIds.put(
				R.id.tv_net_asset, 69);
		sViewsWithIds.put(
				R.id.tv_dividend, 70);
		sViewsWithIds.put(
				R.id.tv_open, 71);
		sViewsWithIds.put(
				R.id.tv_range, 72);
		sViewsWithIds.put(
				R.id.tv_div_yield, 73);
		sViewsWithIds.put(
				R.id.textView88, 74);
		sViewsWithIds.put(
				R.id.tv_yield, 75);
		sViewsWithIds.put(
				R.id.tv_shares, 76);
		sViewsWithIds.put(
				R.id.tv_vol, 77);
		sViewsWithIds.put(
				R.id.tv_average_vol, 78);
		sViewsWithIds.put(
				R.id.tv_market_cap, 79);
		sViewsWithIds.put(
				R.id.textView102, 80);
		sViewsWithIds.put(
				R.id.textView105, 81);
		sViewsWithIds.put(
				R.id.tv_beta, 82);
		sViewsWithIds.put(
				R.id.tv_open_interest, 83);
		sViewsWithIds.put(
				R.id.tv_date, 84);
		sViewsWithIds.put(
				R.id.tv_quote_delay, 85);
		sViewsWithIds.put(
				R.id.tvDisclaimer, 86);
		sViewsWithIds.put(
				R.id.btShowmore, 87);
		sViewsWithIds.put(
				R.id.progress_bar, 88);
	}
	// views
	private final LinearLayout mboundView0;

	/**
	 * Public entry point: locates every view under root and then hands the filled array to the
	 * private constructor.
	 */
	public FixedIncomeDetailBindingImpl2(
			final androidx.databinding.DataBindingComponent bindingComponent,
			final View root) {
		// 89 is the array length, which is one more than the highest slot (88) used in
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 89,
				sIncludes, sViewsWithIds));
	}

	/**
	 * Receives the located views as an Object array indexed by slot, casts each one to its widget
	 * type, and hands them to the base class.
	 */
	private FixedIncomeDetailBindingImpl2(
			final androidx.databinding.DataBindingComponent bindingComponent,
			final View root, final Object[] bindings) {
		// The casts must follow the base constructor's parameter order, and each index must match
		// that view's slot. Swapping two indices compiles but binds the wrong widget, or throws
		// ClassCastException if the types differ. The 0 is the count of observed fields, which
		// matches onFieldChange handling no ids.
		super(bindingComponent, root, 0
				, (android.widget.Button) bindings[87]
				, (androidx.constraintlayout.widget.Guideline) bindings[56]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ImageView) bindings[53]
				, (android.widget.RelativeLayout) bindings[52]
				, (android.widget.ProgressBar) bindings[88]
				, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[55]
				, (android.widget.TextView) bindings[58]
				, (android.widget.TextView) bindings[14]
				, (android.widget.TextView) bindings[80]
				, (android.widget.TextView) bindings[22]
				, (android.widget.TextView) bindings[81]
				, (android.widget.TextView) bindings[23]
				, (android.widget.TextView) bindings[51]
				, (android.widget.TextView) bindings[68]
				, (android.widget.TextView) bindings[74]
				, (android.widget.TextView) bindings[54]
				, (android.widget.TextView) bindings[57]
				, (android.widget.TextView) bindings[59]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[60]
				, (android.widget.TextView) bindings[66]
				, (android.widget.TextView) bindings[18]
				, (android.widget.TextView) bindings[78]
				, (android.widget.TextView) bindings[20]
				, (android.widget.TextView) bindings[82]
				, (android.widget.TextView) bindings[24]
				, (android.widget.TextView) bindings[65]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[63]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[64]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[32]
				, (android.widget.TextView) bindings[33]
				, (android.widget.TextView) bindings[84]
				, (android.widget.TextView) bindings[44]
				, (android.widget.TextView) bindings[38]
				, (android.widget.TextView) bindings[39]
				, (android.widget.TextView) bindings[86]
				, (android.widget.TextView) bindings[73]
				, (android.widget.TextView) bindings[13]
				, (android.widget.TextView) bindings[70]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[45]
				, (android.widget.TextView) bindings[46]
				, (android.widget.TextView) bindings[47]
				, (android.widget.TextView) bindings[48]
				, (android.widget.TextView) bindings[42]
				, (android.widget.TextView) bindings[43]
				, (android.widget.TextView) bindings[36]
				, (android.widget.TextView) bindings[37]
				, (android.widget.TextView) bindings[49]
				, (android.widget.TextView) bindings[50]
				, (android.widget.TextView) bindings[79]
				, (android.widget.TextView) bindings[21]
				, (android.widget.TextView) bindings[40]
				, (android.widget.TextView) bindings[41]
				, (android.widget.TextView) bindings[34]
				, (android.widget.TextView) bindings[35]
				, (android.widget.TextView) bindings[30]
				, (android.widget.TextView) bindings[31]
				, (android.widget.TextView) bindings[69]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[71]
				, (android.widget.TextView) bindings[67]
				, (android.widget.TextView) bindings[19]
				, (android.widget.TextView) bindings[83]
				, (android.widget.TextView) bindings[25]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[85]
				, (android.widget.TextView) bindings[72]
				, (android.widget.TextView) bindings[12]
				, (android.widget.TextView) bindings[26]
				, (android.widget.TextView) bindings[27]
				, (android.widget.TextView) bindings[76]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[28]
				, (android.widget.TextView) bindings[29]
				, (android.widget.TextView) bindings[62]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[77]
				, (android.widget.TextView) bindings[17]
				, (android.widget.TextView) bindings[75]
				, (android.widget.TextView) bindings[15]
				, (android.view.View) bindings[61]
				);
		// Views located by tag had the tag only so that mapBindings could find them. Nulling it
		// here leaves each view's tag unset for other uses.
		this.priceTrendIcon.setTag(null);
		this.changeTrendIcon.setTag(null);
		this.percentTrendIcon.setTag(null);
		// The root LinearLayout at slot 0 is not passed to the base class, so this class keeps its
		// own reference to it.
		mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.yearRangeView.setTag(null);
		this.pandEView.setTag(null);
		this.earningsView.setTag(null);
		this.dateView.setTag(null);
		this.prevCloseView.setTag(null);
		this.askView.setTag(null);
		this.dailyAverageView.setTag(null);
		this.betaView.setTag(null);
		this.bidView.setTag(null);
		this.changeView.setTag(null);
		this.changePercentView.setTag(null);
		this.volumeLabel.setTag(null);
		this.couponRateView.setTag(null);
		this.datedDateView.setTag(null);
		this.marketCapLabel.setTag(null);
		this.dayCountView.setTag(null);
		this.dividendRatioView.setTag(null);
		this.dividendView.setTag(null);
		this.yieldLabel.setTag(null);
		this.firstCallDateView.setTag(null);
		this.openIntLabel.setTag(null);
		this.firstCallPriceView.setTag(null);
		this.highLabel.setTag(null);
		this.firstCouponView.setTag(null);
		this.openLabel.setTag(null);
		this.frequencyView.setTag(null);
		this.askLabel.setTag(null);
		this.fullCallDateView.setTag(null);
		this.marketCapView.setTag(null);
		this.betaLabel.setTag(null);
		this.marketPriceView.setTag(null);
		this.rangeLabel.setTag(null);
		this.maturityDateView.setTag(null);
		this.dayRangeLabel.setTag(null);
		this.moodyView.setTag(null);
		this.netAssetValueView.setTag(null);
		this.openView.setTag(null);
		this.openIntView.setTag(null);
		this.openDisplayView.setTag(null);
		this.rangeView.setTag(null);
		this.lastLabel.setTag(null);
		this.securityClassView.setTag(null);
		this.shareVolumeView.setTag(null);
		this.sharesLabel.setTag(null);
		this.sandPView.setTag(null);
		this.lastView.setTag(null);
		this.tradeVolumeView.setTag(null);
		this.dividendYieldView.setTag(null);
		// Attaches this binding to the root view, so code that holds only the view can look the
		// binding up again through the data binding library.
		setRootTag(root);
		// Must come last, after every view field is assigned, because it schedules
		// executeBindings, which touches all of them.
		invalidateAll();
	}

	/**
	 * Forces every block in executeBindings to run on the next pass, including the timestamp,
	 * which only a full rebind writes.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. Bit 0x4 alone matches the 0x5, 0x6 and 0x4 masks, so any
			// bits already pending are covered anyway.
			mDirtyFlags = 0x4L;
		}
		// Schedules the pass instead of running it, so several invalidations before the next frame
		// collapse into one executeBindings call.
		requestRebind();
	}

	/**
	 * Reports pending work only from this object's own mask, because sIncludes is null and there
	 * are no child bindings to ask.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false for every id, so no observable field change ever marks this binding dirty.
	 * Updates arrive only through the dirty mask.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	/**
	 * Runs in three stages: take the mask, compute display values for each dirty input, then write
	 * only the view groups whose mask matched.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The copy and reset happen under the same lock used by invalidateAll. A change that
			// arrives while binding is in progress sets fresh bits for the next pass and is not
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String fixedIncomeDataMarketPrice = null;
		java.lang.String fixedIncomeDataFirstCallPrice = null;
		java.lang.String fixedIncomeDataDayCountMethod = null;
		java.lang.String fixedIncomeDataCouponRate = null;
		java.lang.String fixedIncomeDataSecurityClass = null;
		java.lang.String fixedIncomeDataFullCallDate = null;
		java.lang.String fixedIncomeDataMaturityDate = null;
		java.lang.String fixedIncomeDataFirstCallDate = null;
		java.lang.String fixedIncomeDataDatedDate = null;
		java.lang.String fixedIncomeDataFrequency = null;
		java.lang.String fixedIncomeDataFirstCoupon = null;
		java.lang.String moodyViewmoody = null;
		java.lang.String sandPViewsandP = null;
		java.lang.String marketPriceViewmarketPrice = null;
		java.lang.String firstCallPriceViewfirstCallPrice = null;
		java.lang.String dayCountViewdayCountMethod = null;
		java.lang.String couponRateViewcouponRate = null;
		java.lang.String securityClassViewsecurityClass = null;
		java.lang.String fullCallDateViewfullCallDate = null;
		java.lang.String maturityDateViewmaturityDate = null;
		java.lang.String firstCallDateViewfirstCallDate = null;
		java.lang.String datedDateViewdatedDate = null;
		java.lang.String frequencyViewfrequency = null;
		java.lang.String firstCouponViewfirstCoupon = null;
		// Primitives start at 0, so with a null QuoteDetails every number below is formatted from
		// 0. The String fields stay null.
		double quoteDetailsHigh = 0;
		double quoteDetailsYearHigh = 0;
		double quoteDetailsOpen = 0;
		double quoteDetailsMarketCap = 0;
		double quoteDetailsPrevClose = 0;
		double quoteDetailsDividend = 0;
		double quoteDetailsLast = 0;
		double quoteDetailsAverageVolume = 0;
		double quoteDetailsChangePercent = 0;
		double quoteDetailsBid = 0;
		double quoteDetailsPeRatio = 0;
		double quoteDetailsAsk = 0;
		double quoteDetailsEarnings = 0;
		double quoteDetailsDividendYield = 0;
		double quoteDetailsSharesOutstanding = 0;
		double quoteDetailsChange = 0;
		double quoteDetailsLow = 0;
		double quoteDetailsVolume = 0;
		double quoteDetailsYearLow = 0;
		java.lang.String quoteDetailsNetAssetValue = null;
		java.lang.String quoteDetailsOpenInterest = null;
		java.lang.String quoteDetailsBeta = null;
		java.lang.String quoteDetailsSecurityType = null;
		java.lang.String highPrice = null;
		java.lang.String yearHighPrice = null;
		java.lang.String lowPrice = null;
		java.lang.String yearLowPrice = null;
		java.lang.String changePercentAmount = null;
		java.lang.String changePercentWithoutSymbol = null;
		java.lang.String dividendRatioPrefix = null;
		java.lang.String yearRangeViewm52lowPricem52highPrice = null;
		java.lang.String rangeViewCombinedHighLow = null;
		java.lang.String pandEViewpEPrice = null;
		java.lang.String earningsViewearnings = null;
		java.lang.String prevCloseViewPREVCLOSE = null;
		java.lang.String askViewAsk = null;
		java.lang.String dailyAverageViewDAILYAVG = null;
		java.lang.String betaViewBeta = null;
		java.lang.String bidViewBid = null;
		java.lang.String changeViewChange = null;
		java.lang.String percentage = null;
		java.lang.String dividendRatioViewprevCloseDividend = null;
		java.lang.String dividendViewDividend = null;
		java.lang.String marketCapViewMarketCap = null;
		java.lang.String netAssetValueViewnav = null;
		java.lang.String openViewOpen = null;
		java.lang.String openIntViewopenInterest = null;
		java.lang.String shareVolumeViewnumSharesOutstanding = null;
		java.lang.String lastViewLast = null;
		java.lang.String tradeVolumeViewVolume = null;
		java.lang.String dividendYieldViewDividendYield = null;
		android.graphics.drawable.Drawable priceTrendDrawable = null;
		android.graphics.drawable.Drawable changeTrendDrawable = null;
		android.graphics.drawable.Drawable percentTrendDrawable = null;
		int betaViewbetaColor = 0;
		int changeColor = 0;
		int percentChangeColor = 0;
		int trendIconVisibility = 0;
		int fixedIncomeVisibility = 0;
		// All three flags start false, so a pass without bit 0x2 or 0x4 never reaches the code
		// that reads them.
		boolean isValidBeta = false;
		boolean isFixedIncome = false;
		boolean isPositiveChange = false;
		// Fields are read once into locals. Swapping the objects mid-pass cannot mix old and new
		// data within one pass.
		FixedIncomeData fixedIncomeData = mFixedIncomeData;
		QuoteDetails quoteDetails = mQuoteDetails;

		// Runs when the bond object was replaced (0x1) or on a full rebind (0x4). For example, a
		// mask of 0x2 gives 0x2 & 0x5 = 0, so this block is skipped.
		if ((dirtyFlags & 0x5L) != 0) {

				// With a null FixedIncomeData the reads are skipped, but the FormatUtils calls
				// below still run, each receiving null.
				if (fixedIncomeData != null) {
					// read FixedIncomeData.marketPrice
					fixedIncomeDataMarketPrice = fixedIncomeData.getMarketPrice();
					// read FixedIncomeData.sandP
					sandPViewsandP = fixedIncomeData.getSandP();
					// read FixedIncomeData.firstCallPrice
					fixedIncomeDataFirstCallPrice = fixedIncomeData.getFirstCallPrice();
					// read FixedIncomeData.dayCountMethod
					fixedIncomeDataDayCountMethod = fixedIncomeData.getDayCountMethod();
					// read FixedIncomeData.couponRate
					fixedIncomeDataCouponRate = fixedIncomeData.getCouponRate();
					// read FixedIncomeData.securityClass
					fixedIncomeDataSecurityClass = fixedIncomeData.getSecurityClass();
					// read FixedIncomeData.fullCallDate
					fixedIncomeDataFullCallDate = fixedIncomeData.getFullCallDate();
					// read FixedIncomeData.maturityDate
					fixedIncomeDataMaturityDate = fixedIncomeData.getMaturityDate();
					// read FixedIncomeData.firstCallDate
					fixedIncomeDataFirstCallDate = fixedIncomeData.getFirstCallDate();
					// read FixedIncomeData.datedDate
					fixedIncomeDataDatedDate = fixedIncomeData.getDatedDate();
					// read FixedIncomeData.frequency
					fixedIncomeDataFrequency = fixedIncomeData.getFrequency();
					// read FixedIncomeData.moody
					moodyViewmoody = fixedIncomeData.getMoody();
					// read FixedIncomeData.firstCoupon
					fixedIncomeDataFirstCoupon = fixedIncomeData.getFirstCoupon();
				}


				// read FormatUtils.formatCurrency(FixedIncomeData.marketPrice)
				marketPriceViewmarketPrice = FormatUtils.formatCurrency(fixedIncomeDataMarketPrice);
				// read FormatUtils.formatDollars(FixedIncomeData.firstCallPrice)
				firstCallPriceViewfirstCallPrice = FormatUtils.formatDollars(fixedIncomeDataFirstCallPrice);
				// read FormatUtils.extractSlashFields(FixedIncomeData.dayCountMethod)
				dayCountViewdayCountMethod = FormatUtils.extractSlashFields(fixedIncomeDataDayCountMethod);
				// read FormatUtils.formatThreeDecimals(FixedIncomeData.couponRate)
				couponRateViewcouponRate = FormatUtils.formatThreeDecimals(fixedIncomeDataCouponRate);
				// read FormatUtils.describeBondType(FixedIncomeData.securityClass)
				securityClassViewsecurityClass = FormatUtils.describeBondType(fixedIncomeDataSecurityClass);
				// read FormatUtils.formatCompactDate(FixedIncomeData.fullCallDate)
				fullCallDateViewfullCallDate = FormatUtils.formatCompactDate(fixedIncomeDataFullCallDate);
				// read FormatUtils.formatCompactDate(FixedIncomeData.maturityDate)
				maturityDateViewmaturityDate = FormatUtils.formatCompactDate(fixedIncomeDataMaturityDate);
				// read FormatUtils.formatCompactDate(FixedIncomeData.firstCallDate)
				firstCallDateViewfirstCallDate = FormatUtils.formatCompactDate(fixedIncomeDataFirstCallDate);
				// read FormatUtils.formatCompactDate(FixedIncomeData.datedDate)
				datedDateViewdatedDate = FormatUtils.formatCompactDate(fixedIncomeDataDatedDate);
				// read FormatUtils.describeFrequency(FixedIncomeData.frequency)
				frequencyViewfrequency = FormatUtils.describeFrequency(fixedIncomeDataFrequency);
				// read FormatUtils.formatCompactDate(FixedIncomeData.firstCoupon)
				firstCouponViewfirstCoupon = FormatUtils.formatCompactDate(fixedIncomeDataFirstCoupon);
		}
		// Runs when the quote changed (0x2) or on a full rebind (0x4). A mask of 0x1 gives 0x1 &
		// 0x6 = 0, so the quote views keep their previous text.
		if ((dirtyFlags & 0x6L) != 0) {

				// A null QuoteDetails leaves the zero and null defaults, so the views show 0-based
				// values rather than being cleared.
				if (quoteDetails != null) {
					quoteDetailsHigh = quoteDetails.getHigh();
					quoteDetailsYearHigh = quoteDetails.getYearHigh();
					quoteDetailsNetAssetValue = quoteDetails.getNetAssetValue();
					quoteDetailsOpen = quoteDetails.getOpen();
					quoteDetailsOpenInterest = quoteDetails.getOpenInt();
					quoteDetailsMarketCap = quoteDetails.getMarketCap();
					quoteDetailsPrevClose = quoteDetails.getPrevClose();
					quoteDetailsDividend = quoteDetails.getDividend();
					quoteDetailsLast = quoteDetails.getLast();
					quoteDetailsAverageVolume = quoteDetails.getDailyAverage();
					quoteDetailsBeta = quoteDetails.getBeta();
					quoteDetailsChangePercent = quoteDetails.getChangePercent();
					quoteDetailsBid = quoteDetails.getBid();
					quoteDetailsSecurityType = quoteDetails.getSecurityType();
					quoteDetailsPeRatio = quoteDetails.getPandE();
					quoteDetailsAsk = quoteDetails.getAsk();
					quoteDetailsEarnings = quoteDetails.getEarnings();
					quoteDetailsDividendYield = quoteDetails.getDividendYield();
					quoteDetailsSharesOutstanding = quoteDetails.getShareVolume();
					quoteDetailsChange = quoteDetails.getChange();
					quoteDetailsLow = quoteDetails.getLow();
					quoteDetailsVolume = quoteDetails.getTradeVolume();
					quoteDetailsYearLow = quoteDetails.getYearLow();
				}


				highPrice = FormatUtils.formatPrice(quoteDetailsHigh);
				yearHighPrice = FormatUtils.formatPrice(quoteDetailsYearHigh);
				netAssetValueViewnav = FormatUtils.formatCurrency(quoteDetailsNetAssetValue);
				openViewOpen = FormatUtils.formatPrice(quoteDetailsOpen);
				// Open interest, beta and net asset value arrive as Strings, so they go through
				// string-based formatters. The other quote values are doubles.
				openIntViewopenInterest = FormatUtils.formatStringTwoDecimals(quoteDetailsOpenInterest);
				marketCapViewMarketCap = FormatUtils.abbreviateNumber(quoteDetailsMarketCap);
				prevCloseViewPREVCLOSE = FormatUtils.formatPrice(quoteDetailsPrevClose);
				dividendViewDividend = FormatUtils.formatDecimal(quoteDetailsDividend);
				lastViewLast = FormatUtils.formatPrice(quoteDetailsLast);
				// Average volume, shares outstanding and trade volume share the same formatter,
				// formatWholeDollars.
				dailyAverageViewDAILYAVG = FormatUtils.formatWholeDollars(quoteDetailsAverageVolume);
				// The beta String is tested before it is formatted. The result picks the beta text
				// color at 524.
				isValidBeta = FormatUtils.isNonNegative(quoteDetailsBeta);
				betaViewBeta = FormatUtils.formatStringTwoDecimals(quoteDetailsBeta);
				changePercentAmount = FormatUtils.formatPrice(quoteDetailsChangePercent);
				bidViewBid = FormatUtils.formatPrice(quoteDetailsBid);
				// Uses the quote's security type, not the FixedIncomeData, to decide whether the
				// bond rows are shown.
				isFixedIncome = FormatUtils.isFixedIncome(quoteDetailsSecurityType);
				pandEViewpEPrice = FormatUtils.formatDecimal(quoteDetailsPeRatio);
				askViewAsk = FormatUtils.formatPrice(quoteDetailsAsk);
				// The only value not passed through FormatUtils. It uses Java's default double
				// text, so 2.5 shows as "2.5" and 0 shows as "0.0".
				earningsViewearnings = String.valueOf(quoteDetailsEarnings);
				dividendYieldViewDividendYield = FormatUtils.formatDecimal(quoteDetailsDividendYield);
				shareVolumeViewnumSharesOutstanding = FormatUtils.formatWholeDollars(quoteDetailsSharesOutstanding);
				// One flag drives the colors of both change fields and all three trend drawables,
				// so they always agree in direction.
				isPositiveChange = FormatUtils.isPositive(quoteDetailsChange);
				changeViewChange = FormatUtils.formatPrice(quoteDetailsChange);
				lowPrice = FormatUtils.formatPrice(quoteDetailsLow);
				tradeVolumeViewVolume = FormatUtils.formatWholeDollars(quoteDetailsVolume);
				yearLowPrice = FormatUtils.formatPrice(quoteDetailsYearLow);
				if((dirtyFlags & 0x6L) != 0) {
					if(isValidBeta) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}
				if((dirtyFlags & 0x6L) != 0) {
					if(isFixedIncome) {
							dirtyFlags |= 0x400L;
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x200L;
							dirtyFlags |= 0x8000L;
					}
				}
				if((dirtyFlags & 0x6L) != 0) {
					if(isPositiveChange) {
							dirtyFlags |= 0x40L;
							dirtyFlags |= 0x100L;
							dirtyFlags |= 0x1000L;
							dirtyFlags |= 0x4000L;
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x20L;
							dirtyFlags |= 0x80L;
							dirtyFlags |= 0x800L;
							dirtyFlags |= 0x2000L;
							dirtyFlags |= 0x20000L;
					}
				}
				// String concatenation turns a null into the text "null". A null from
				// formatDecimal would therefore show as "null/".
				dividendRatioPrefix = dividendViewDividend + "/";
				// A non-negative beta is drawn in edit_bg. Anything else is drawn in red.
				betaViewbetaColor = isValidBeta ? getColorFromResource(betaView, R.color.edit_bg) : getColorFromResource(betaView, R.color.red);
				// trend icons are hidden and the fixed income rows shown for fixed income securities
				trendIconVisibility = isFixedIncome ? View.GONE : View.VISIBLE;
				fixedIncomeVisibility = isFixedIncome ? View.VISIBLE : View.GONE;
				// Green when isPositive holds for the change, red otherwise. The percent field
				// below uses the same test rather than the percent value itself.
				changeColor = isPositiveChange ? getColorFromResource(changeView, R.color.green) : getColorFromResource(changeView, R.color.red);
				percentChangeColor = isPositiveChange ? getColorFromResource(changePercentView, R.color.green) : getColorFromResource(changePercentView, R.color.red);
				// Each icon gets its own drawable instance from getDrawableFromResource, with
				// trend_up or trend_down chosen by the same flag.
				priceTrendDrawable = isPositiveChange ? getDrawableFromResource(priceTrendIcon, R.drawable.trend_up) : getDrawableFromResource(priceTrendIcon, R.drawable.trend_down);
				changeTrendDrawable = isPositiveChange ? getDrawableFromResource(changeTrendIcon, R.drawable.trend_up) : getDrawableFromResource(changeTrendIcon, R.drawable.trend_down);
				percentTrendDrawable = isPositiveChange ? getDrawableFromResource(percentTrendIcon, R.drawable.trend_up) : getDrawableFromResource(percentTrendIcon, R.drawable.trend_down);
				// The day range puts low before high. For example, a low of "10.00" and a high of
				// "12.50" give "10.00 - 12.50"; String.format writes a null argument as "null".
				rangeViewCombinedHighLow = String.format("%s - %s", lowPrice, highPrice);
				yearRangeViewm52lowPricem52highPrice = String.format("%s - %s", yearLowPrice, yearHighPrice);
				// Reuses the price formatter for the percentage and strips every "$" from its
				// output. If formatPrice gave "$1.25", this yields "1.25".
				changePercentWithoutSymbol = (changePercentAmount != null) ? changePercentAmount.replace("$", "") : null;
				// Combines dividend and yield, so formatted values of "0.50" and "1.20" become
				// "0.50/1.20".
				dividendRatioViewprevCloseDividend = dividendRatioPrefix + dividendYieldViewDividendYield;
				// A null changePercentWithoutSymbol would become "null%" here, because
				// concatenation does not skip nulls.
				percentage = changePercentWithoutSymbol + "%";
		}
		// Writes use the same mask as the compute block above, so every value written here was
		// assigned in that block on this pass.
		if ((dirtyFlags & 0x6L) != 0) {

				// Trend icons are written and then hidden or shown. Their drawables stay current
				// even while they are hidden for fixed income.
				androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.priceTrendIcon, priceTrendDrawable);
				this.priceTrendIcon.setVisibility(trendIconVisibility);
				androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.changeTrendIcon, changeTrendDrawable);
				this.changeTrendIcon.setVisibility(trendIconVisibility);
				androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.percentTrendIcon, percentTrendDrawable);
				this.percentTrendIcon.setVisibility(trendIconVisibility);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearRangeView, yearRangeViewm52lowPricem52highPrice);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pandEView, pandEViewpEPrice);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earningsView, earningsViewearnings);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prevCloseView, prevCloseViewPREVCLOSE);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askView, askViewAsk);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyAverageView, dailyAverageViewDAILYAVG);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.betaView, betaViewBeta);
				this.betaView.setTextColor(betaViewbetaColor);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidView, bidViewBid);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeView, changeViewChange);
				this.changeView.setTextColor(changeColor);
				// The percent field shows the stripped amount with "%" appended, not the raw
				// percentage double.
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changePercentView, percentage);
				this.changePercentView.setTextColor(percentChangeColor);
				// Every view given fixedIncomeVisibility here appears or disappears together,
				// based only on the quote's security type.
				this.volumeLabel.setVisibility(fixedIncomeVisibility);
				// couponRateView and dayCountView get their visibility here from the quote and
				// their text at 605 and 607 from the bond data. Either input can change one
				// without the other.
				this.couponRateView.setVisibility(fixedIncomeVisibility);
				this.marketCapLabel.setVisibility(fixedIncomeVisibility);
				this.dayCountView.setVisibility(fixedIncomeVisibility);
				// The combined dividend/yield text goes to dividendRatioView, and the plain
				// dividend goes to dividendView just below.
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dividendRatioView, dividendRatioViewprevCloseDividend);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dividendView, dividendViewDividend);
				this.yieldLabel.setVisibility(fixedIncomeVisibility);
				this.firstCallDateView.setVisibility(fixedIncomeVisibility);
				this.openIntLabel.setVisibility(fixedIncomeVisibility);
				this.firstCallPriceView.setVisibility(fixedIncomeVisibility);
				this.highLabel.setVisibility(fixedIncomeVisibility);
				this.firstCouponView.setVisibility(fixedIncomeVisibility);
				this.openLabel.setVisibility(fixedIncomeVisibility);
				this.frequencyView.setVisibility(fixedIncomeVisibility);
				this.askLabel.setVisibility(fixedIncomeVisibility);
				this.fullCallDateView.setVisibility(fixedIncomeVisibility);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCapView, marketCapViewMarketCap);
				this.betaLabel.setVisibility(fixedIncomeVisibility);
				this.marketPriceView.setVisibility(fixedIncomeVisibility);
				this.rangeLabel.setVisibility(fixedIncomeVisibility);
				this.maturityDateView.setVisibility(fixedIncomeVisibility);
				this.dayRangeLabel.setVisibility(fixedIncomeVisibility);
				this.moodyView.setVisibility(fixedIncomeVisibility);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netAssetValueView, netAssetValueViewnav);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openView, openViewOpen);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openIntView, openIntViewopenInterest);
				// openDisplayView shows the same formatted open price as openView.
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openDisplayView, openViewOpen);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeView, rangeViewCombinedHighLow);
				this.lastLabel.setVisibility(fixedIncomeVisibility);
				this.securityClassView.setVisibility(fixedIncomeVisibility);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareVolumeView, shareVolumeViewnumSharesOutstanding);
				this.sharesLabel.setVisibility(fixedIncomeVisibility);
				this.sandPView.setVisibility(fixedIncomeVisibility);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastView, lastViewLast);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeVolumeView, tradeVolumeViewVolume);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dividendYieldView, dividendYieldViewDividendYield);
		}
		// The date comes from FormatUtils.getDelayedTimestamp and is written only on a full
		// rebind. Data changes alone do not refresh it.
		if ((dirtyFlags & 0x4L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, FormatUtils.getDelayedTimestamp());
		}
		// Bond texts are written on their own mask, so a quote-only pass leaves them as they were.
		// Their visibility still follows the latest quote.
		if ((dirtyFlags & 0x5L) != 0) {

			// Most targets here also take fixedIncomeVisibility above, so these texts show only
			// when the quote's type makes isFixedIncome true.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponRateView, couponRateViewcouponRate);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datedDateView, datedDateViewdatedDate);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayCountView, dayCountViewdayCountMethod);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCallDateView, firstCallDateViewfirstCallDate);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCallPriceView, firstCallPriceViewfirstCallPrice);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCouponView, firstCouponViewfirstCoupon);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencyView, frequencyViewfrequency);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullCallDateView, fullCallDateViewfullCallDate);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketPriceView, marketPriceViewmarketPrice);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maturityDateView, maturityDateViewmaturityDate);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moodyView, moodyViewmoody);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityClassView, securityClassViewsecurityClass);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sandPView, sandPViewsandP);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): fixedIncomeData
        flag 1 (0x2L): quoteDetails
        flag 2 (0x4L): full rebind
    flag mapping end*/
 }
