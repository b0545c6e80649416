/*
 * Fills a position detail screen from one HoldingItem. setPosition or invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings later reads and clears those flags under a
 * lock, derives strings, colors, icons and visibilities through FormatUtils, and writes them into
 * the views. The constructors find the views once, by mapping the inflated tree into an array of
 * 79 slots. mDirtyFlags is the state shared by the setters and the bind pass: its low two bits
 * decide whether anything is written, and higher bits set during the pass decide which optional
 * strings get formatted.
 */
package com.quanorix.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.positions.GainLossData;
import com.quanorix.positions.HoldingItem;
import com.quanorix.util.FormatUtils;

/**
 * Binds the HoldingItem held in the inherited position field. Every view it writes is an inherited
 * field filled by the superclass constructor, except rootLayout.
 */
public class PositionDetailBinding3 extends PositionDetailBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are mapped into the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots 40 to 78, for the views found by id. The static block
     * fills it once, before any constructor can use it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Taken from slot 0, which is not among the slots handed to the superclass, so it is kept
     * here.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-change bits, read and written under synchronized (this) in every method here. Bit 1
     * means a new position was set and bit 2 means invalidateAll was called. executeBindings
     * treats either one (mask 3) as a reason to rebuild every view. The field starts at -1 with
     * all bits set, until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Each slot number here must match the index the private constructor casts. For example,
        // btShowmore goes to 78, which becomes the first Button passed to the superclass, and
        // guideline28 goes to 43, which is cast to Guideline.
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(com.quanorix.mobile.R.id.linearLayout4, 40);
        sparseArray.put(com.quanorix.mobile.R.id.imageView6, 41);
        sparseArray.put(com.quanorix.mobile.R.id.textView91, 42);
        sparseArray.put(com.quanorix.mobile.R.id.guideline28, 43);
        sparseArray.put(com.quanorix.mobile.R.id.textView37, 44);
        sparseArray.put(com.quanorix.mobile.R.id.textView61, 45);
        sparseArray.put(com.quanorix.mobile.R.id.view12, 46);
        sparseArray.put(com.quanorix.mobile.R.id.textviewAccntNo, 47);
        sparseArray.put(com.quanorix.mobile.R.id.textView82, 48);
        sparseArray.put(com.quanorix.mobile.R.id.textView84, 49);
        sparseArray.put(com.quanorix.mobile.R.id.textView87, 50);
        sparseArray.put(com.quanorix.mobile.R.id.textView86, 51);
        sparseArray.put(com.quanorix.mobile.R.id.textView85, 52);
        sparseArray.put(com.quanorix.mobile.R.id.textView1, 53);
        sparseArray.put(com.quanorix.mobile.R.id.textView3, 54);
        sparseArray.put(com.quanorix.mobile.R.id.textView5, 55);
        sparseArray.put(com.quanorix.mobile.R.id.textView7, 56);
        sparseArray.put(com.quanorix.mobile.R.id.textViewCoupon, 57);
        sparseArray.put(com.quanorix.mobile.R.id.textViewMaturity, 58);
        sparseArray.put(com.quanorix.mobile.R.id.textViewCallDate, 59);
        sparseArray.put(com.quanorix.mobile.R.id.textViewMaturityDate, 60);
        sparseArray.put(com.quanorix.mobile.R.id.textViewTaxable, 61);
        sparseArray.put(com.quanorix.mobile.R.id.textView9, 62);
        sparseArray.put(com.quanorix.mobile.R.id.textView11, 63);
        sparseArray.put(com.quanorix.mobile.R.id.textView13, 64);
        sparseArray.put(com.quanorix.mobile.R.id.textView15, 65);
        sparseArray.put(com.quanorix.mobile.R.id.textView17, 66);
        sparseArray.put(com.quanorix.mobile.R.id.textView83, 67);
        sparseArray.put(com.quanorix.mobile.R.id.textView88, 68);
        sparseArray.put(com.quanorix.mobile.R.id.textView100, 69);
        sparseArray.put(com.quanorix.mobile.R.id.tv_unit_cost, 70);
        sparseArray.put(com.quanorix.mobile.R.id.tv_cost_amt, 71);
        sparseArray.put(com.quanorix.mobile.R.id.tv_total_gl, 72);
        sparseArray.put(com.quanorix.mobile.R.id.tv_total_gl_dollar, 73);
        sparseArray.put(com.quanorix.mobile.R.id.textView89, 74);
        sparseArray.put(com.quanorix.mobile.R.id.textView99, 75);
        sparseArray.put(com.quanorix.mobile.R.id.tvDisclaimer1, 76);
        sparseArray.put(com.quanorix.mobile.R.id.tvDisclaimer, 77);
        sparseArray.put(com.quanorix.mobile.R.id.btShowmore, 78);
    }

    /**
     * Maps the root view's tree into the slot array, then hands that array to the private
     * constructor.
     */
    public PositionDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 79 must stay one more than the highest slot used, which is 78 for btShowmore; a
        // higher slot would not fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slots to the superclass in its parameter order, casting each one. A slot whose
     * view isn't of the cast type fails here with ClassCastException, and a wrong index wires the
     * wrong view.
     */
    private PositionDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[78], (Button) bindings[20], (Guideline) bindings[43], (ImageView) bindings[24], (ImageView) bindings[39], (ImageView) bindings[21], (ImageView) bindings[25], (ImageView) bindings[41], (LinearLayout) bindings[40], (TextView) bindings[53], (TextView) bindings[14], (TextView) bindings[69], (TextView) bindings[28], (TextView) bindings[63], (TextView) bindings[15], (TextView) bindings[64], (TextView) bindings[16], (TextView) bindings[65], (TextView) bindings[17], (TextView) bindings[66], (TextView) bindings[18], (TextView) bindings[10], (TextView) bindings[54], (TextView) bindings[44], (TextView) bindings[11], (TextView) bindings[55], (TextView) bindings[12], (TextView) bindings[45], (TextView) bindings[56], (TextView) bindings[13], (TextView) bindings[48], (TextView) bindings[67], (TextView) bindings[49], (TextView) bindings[52], (TextView) bindings[51], (TextView) bindings[50], (TextView) bindings[68], (TextView) bindings[74], (TextView) bindings[62], (TextView) bindings[42], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[75], (TextView) bindings[3], (TextView) bindings[59], (TextView) bindings[34], (TextView) bindings[57], (TextView) bindings[32], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[58], (TextView) bindings[60], (TextView) bindings[35], (TextView) bindings[33], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[61], (TextView) bindings[36], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[47], (TextView) bindings[71], (TextView) bindings[23], (TextView) bindings[77], (TextView) bindings[76], (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[72], (TextView) bindings[73], (TextView) bindings[70], (TextView) bindings[22], (View) bindings[46], (View) bindings[19]);
        // Clears the layout tags that let mapBindings find these views by tag. The tags are needed
        // only during mapping, which has already run.
        defaultBadge.setTag(null);
        missingLabel.setTag(null);
        trendIconLeft.setTag(null);
        trendIconRight.setTag(null);
        missingDetail.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        costText.setTag(null);
        percentText.setTag(null);
        feeText.setTag(null);
        quantityText.setTag(null);
        priceText.setTag(null);
        locationText.setTag(null);
        restrictionText.setTag(null);
        costBasisText.setTag(null);
        unitCostText.setTag(null);
        dateText.setTag(null);
        symbolText.setTag(null);
        assetText.setTag(null);
        typeText.setTag(null);
        ratingText.setTag(null);
        qtyText.setTag(null);
        marketValueText.setTag(null);
        netText.setTag(null);
        accountText.setTag(null);
        exchangeText.setTag(null);
        dollarText.setTag(null);
        callDateRow.setTag(null);
        callDateText.setTag(null);
        couponText.setTag(null);
        yieldText.setTag(null);
        maturityRow.setTag(null);
        maturityDateText.setTag(null);
        taxableText.setTag(null);
        taxableRow.setTag(null);
        taxText.setTag(null);
        gainValueText.setTag(null);
        gainLossText.setTag(null);
        gainPercentText.setTag(null);
        openCostText.setTag(null);
        bottomDivider.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets bit 2 and
        // requests the first bind, so the views get filled even if setPosition is never called;
        // with no position, they show empty text.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Runs one bind pass. It snapshots the flags, builds every displayed value from the current
     * position when bit 1 or 2 was set, and then writes all views in one block. A pass with
     * neither bit set leaves every view untouched.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and reset happen under one lock. A setPosition that arrives after this point
        // ORs bit 1 into the fresh zero and schedules another pass, so no update is lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The position is read once into a local, so the whole pass uses one item even if the
        // field is replaced mid-pass.
        HoldingItem p = position;
        // changed is nonzero when bit 1 or bit 2 is set. After only setPosition, dirty & 3 is 1;
        // after invalidateAll, it is 2.
        long changed = dirty & 3L;

        // These two get initial values because the changed branch assigns them only conditionally,
        // and both are read after the branch.
        boolean isMutualFund = false;
        boolean gainLossPercentNa = false;
        String gainLossValue;
        String gainLossPercent;
        String costAmt;
        String restrictedQuantity;
        String fplQuantity;
        String freeQuantity;
        boolean gainLossValueNa;
        boolean costAmtNa;
        Drawable trendLeftDrawable;
        Drawable trendRightDrawable;
        String marketValueDisplay;
        String lastCloseDisplay;
        String lastCloseSignedDisplay;
        String couponDisplay;
        String ratingDisplay;
        String securityTypeDisplay;
        String bondAgeDisplay;
        String heldAwayDisplay;
        String locationDisplay;
        String notesDisplay;
        String priceTextDisplay;
        String prerefundDisplay;
        String symbol;
        String descriptionDisplay;
        String accountTypeDisplay;
        String priceDisplay;
        String quantityDisplay;
        String percentageDisplay;
        String accountNumber;
        String callDateDisplay;
        String maturityDateDisplay;
        String yieldDisplay;
        String taxable;
        String openUnitCostDisplay;
        int quantityColor;
        int marketValueColor;
        int percentageColor;
        int priceColor;
        int lastCloseColor;
        int gainLossValueColor;
        int gainLossPercentColor;
        int gainLossVisibility;
        int defaultVisibility;
        int fplVisibility;
        int restrictedVisibility;
        int freeVisibility;
        if (changed != 0L) {
            GainLossData gainLoss;
            String ratingSP;
            String location;
            double quantity;
            String prerefundDate;
            String description;
            String bondAge;
            String callDate;
            String securityType;
            String yieldToMaturity;
            String heldAway;
            int type;
            double marketValue;
            double porfolioPercentage;
            String priceTextValue;
            double price;
            double lastClose;
            String couponRate;
            double todayGLValue;
            String accountType;
            String notes;
            String maturityDate;
            // A null position gives null for every string, 0.0 for every number and 0 for type,
            // and these still go through the same formatters below.
            if (p != null) {
                gainLoss = p.getGainLoss();
                freeQuantity = p.getFreeQuantity();
                ratingSP = p.getRatingSP();
                location = p.getLocation();
                restrictedQuantity = p.getRestrictedQuantity();
                quantity = p.getQuantity();
                prerefundDate = p.getPrerefundDate();
                description = p.getDescription();
                bondAge = p.getBondAge();
                callDate = p.getCallDate();
                symbol = p.getSymbol();
                securityType = p.getSecurityType();
                yieldToMaturity = p.getYieldToMaturity();
                heldAway = p.getHeldAway();
                fplQuantity = p.getFplQuantity();
                type = p.getType();
                accountNumber = p.getAccountNumber();
                marketValue = p.getMarketValue();
                porfolioPercentage = p.getPorfolioPercentage();
                // priceTextValue comes from getYearLow and notes from getYearHigh. Both go through
                // formatPriceOrEmpty and end up in unitCostText and costBasisText.
                priceTextValue = p.getYearLow();
                price = p.getPrice();
                lastClose = p.getLastCloseMarketValue();
                couponRate = p.getCouponRate();
                todayGLValue = p.getTodayGLValue();
                accountType = p.getAccountType();
                taxable = p.getTaxable();
                notes = p.getYearHigh();
                maturityDate = p.getMaturityDate();
            } else {
                gainLoss = null;
                freeQuantity = null;
                ratingSP = null;
                location = null;
                restrictedQuantity = null;
                quantity = 0.0;
                prerefundDate = null;
                description = null;
                bondAge = null;
                callDate = null;
                symbol = null;
                securityType = null;
                yieldToMaturity = null;
                heldAway = null;
                fplQuantity = null;
                type = 0;
                accountNumber = null;
                marketValue = 0.0;
                porfolioPercentage = 0.0;
                priceTextValue = null;
                price = 0.0;
                lastClose = 0.0;
                couponRate = null;
                todayGLValue = 0.0;
                accountType = null;
                taxable = null;
                notes = null;
                maturityDate = null;
            }

            double openUnitCost;
            // Without gain/loss data, openUnitCost is 0.0 and the three gain/loss strings are
            // null, so the isNaOrZero and hasNegativeValue checks below receive null.
            if (gainLoss != null) {
                gainLossValue = gainLoss.getGainLossValue();
                openUnitCost = gainLoss.getOpenUnitCost();
                gainLossPercent = gainLoss.getGainLossPercent();
                costAmt = gainLoss.getCostAmt();
            } else {
                costAmt = null;
                openUnitCost = 0.0;
                gainLossValue = null;
                gainLossPercent = null;
            }

            // FormatUtils judges the whole gainLoss object here, and the result alone sets
            // gainLossVisibility for the gain/loss group.
            boolean gainLossUnavailable = FormatUtils.isMissing(gainLoss);
            ratingDisplay = FormatUtils.nullToEmpty(ratingSP);
            locationDisplay = FormatUtils.describeRestriction(location);
            // The free, restricted and FPL rows are each shown only when isMutualFundNamed accepts
            // the location together with that row's quantity. All three checks share the same
            // location.
            boolean showFree = FormatUtils.isMutualFundNamed(location, freeQuantity);
            boolean showRestricted = FormatUtils.isMutualFundNamed(location, restrictedQuantity);
            boolean quantityNonNegative = FormatUtils.isNonNegativeValue(quantity);
            quantityDisplay = FormatUtils.formatQuantityPlain(quantity);
            prerefundDisplay = FormatUtils.formatIsoDate(prerefundDate);
            bondAgeDisplay = FormatUtils.nullToEmpty(bondAge);
            callDateDisplay = FormatUtils.formatIsoDate(callDate);
            securityTypeDisplay = FormatUtils.nullToEmpty(securityType);
            yieldDisplay = FormatUtils.formatPercent(yieldToMaturity);
            heldAwayDisplay = FormatUtils.describeHoldingLocation(heldAway);
            boolean showFpl = FormatUtils.isMutualFundNamed(location, fplQuantity);
            String assetClass = FormatUtils.describeAssetCategory(type);
            boolean marketValueNonNegative = FormatUtils.isNonNegativeValue(marketValue);
            String marketValueSigned = FormatUtils.formatSignedDollarsAlt(marketValue);
            boolean percentageNonNegative = FormatUtils.isNonNegativeValue(porfolioPercentage);
            percentageDisplay = FormatUtils.formatAbsIfNegative(porfolioPercentage);
            priceTextDisplay = FormatUtils.formatPriceOrEmpty(priceTextValue);
            boolean priceNonNegative = FormatUtils.isNonNegativeValue(price);
            priceDisplay = FormatUtils.formatPrice(price);
            String lastCloseSigned = FormatUtils.formatSignedDollarsAlt(lastClose);
            boolean lastCloseNonNegative = FormatUtils.isNonNegativeValue(lastClose);
            String lastCloseDollars = FormatUtils.formatSignedCurrencyTwo(lastClose);
            String couponCurrency = FormatUtils.formatCurrencyOrEmpty(couponRate);
            boolean todayGainNonNegative = FormatUtils.isNonNegativeValue(todayGLValue);
            notesDisplay = FormatUtils.formatPriceOrEmpty(notes);
            maturityDateDisplay = FormatUtils.formatIsoDate(maturityDate);

            // This test and every later (dirty & 3L) test inside this branch are always true,
            // because changed is that mask and dirty only gains bits here. Each one ORs in one of
            // two bits per condition. After the branch, only bits 4, 0x40, 0x100000, 0x10000,
            // 0x40000000 and 0x100000000 are read.
            if (changed != 0L) {
                dirty |= gainLossUnavailable ? 8388608L : 4194304L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= showFree ? 2199023255552L : 1099511627776L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= showRestricted ? 137438953472L : 68719476736L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= quantityNonNegative ? 2048L : 1024L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= showFpl ? 8192L : 4096L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= marketValueNonNegative ? 536870912L : 268435456L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= percentageNonNegative ? 549755813888L : 274877906944L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= priceNonNegative ? 32L : 16L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= lastCloseNonNegative ? 512L : 256L;
            }
            if ((dirty & 3L) != 0L) {
                if (todayGainNonNegative) {
                    dirty = dirty | 0x8000L | 524288L;
                } else {
                    dirty = dirty | 0x4000L | 262144L;
                }
            }

            // The description is lowercased with the default locale before capitalizeWords runs on
            // it further down, so that call always gets lowercase input. A null description stays
            // null.
            String descriptionLower = description != null ? description.toLowerCase() : null;
            boolean isDefault;
            // Only an exact, case-sensitive DEFAULT counts. A null heldAway is treated as not
            // default, so the badge and divider are shown.
            if (heldAway != null) {
                isDefault = heldAway.equals("DEFAULT");
            } else {
                isDefault = false;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= isDefault ? 33554432L : 16777216L;
            }
            String accountTypeLower = accountType != null ? accountType.toLowerCase() : null;

            // These NA flags decide further down whether the literal N/A replaces the formatted
            // amount. They also decide whether that amount is formatted at all.
            gainLossValueNa = FormatUtils.isNaOrZero(gainLossValue);
            boolean gainLossValueNegative = FormatUtils.hasNegativeValue(gainLossValue);
            openUnitCostDisplay = FormatUtils.formatAccountingCurrency(openUnitCost);
            boolean gainLossPercentNegative = FormatUtils.hasNegativeValue(gainLossPercent);
            boolean percentNa = FormatUtils.isNaOrZero(gainLossPercent);
            costAmtNa = FormatUtils.isNaOrZero(costAmt);

            // Gain/loss views are kept in the layout but hidden when there is no gain/loss data
            gainLossVisibility = gainLossUnavailable ? View.INVISIBLE : View.VISIBLE;
            // It becomes View.VISIBLE below unless heldAway is exactly DEFAULT. The badge and
            // bottomDivider share this value.
            defaultVisibility = View.GONE;
            freeVisibility = showFree ? View.VISIBLE : View.GONE;
            restrictedVisibility = showRestricted ? View.VISIBLE : View.GONE;
            // Each sign color is edit_bg when the value is non-negative and red when negative.
            // Each color is resolved against the same view that later receives it; for example,
            // priceColor is resolved against ratingText and applied to it.
            if (quantityNonNegative) {
                quantityColor = ViewDataBinding.getColorFromResource(qtyText, com.quanorix.mobile.R.color.edit_bg);
            } else {
                quantityColor = ViewDataBinding.getColorFromResource(qtyText, com.quanorix.mobile.R.color.red);
            }
            if (showFpl) {
                fplVisibility = View.VISIBLE;
            } else {
                fplVisibility = View.GONE;
            }
            if (marketValueNonNegative) {
                marketValueColor = ViewDataBinding.getColorFromResource(marketValueText, com.quanorix.mobile.R.color.edit_bg);
            } else {
                marketValueColor = ViewDataBinding.getColorFromResource(marketValueText, com.quanorix.mobile.R.color.red);
            }
            if (percentageNonNegative) {
                percentageColor = ViewDataBinding.getColorFromResource(percentText, com.quanorix.mobile.R.color.edit_bg);
            } else {
                percentageColor = ViewDataBinding.getColorFromResource(percentText, com.quanorix.mobile.R.color.red);
            }
            if (priceNonNegative) {
                priceColor = ViewDataBinding.getColorFromResource(ratingText, com.quanorix.mobile.R.color.edit_bg);
            } else {
                priceColor = ViewDataBinding.getColorFromResource(ratingText, com.quanorix.mobile.R.color.red);
            }
            if (lastCloseNonNegative) {
                lastCloseColor = ViewDataBinding.getColorFromResource(netText, com.quanorix.mobile.R.color.edit_bg);
            } else {
                lastCloseColor = ViewDataBinding.getColorFromResource(netText, com.quanorix.mobile.R.color.red);
            }
            // Both trend icons follow the sign of todayGLValue rather than the gain/loss value:
            // trend_up when it is non-negative, trend_down otherwise. The two icons always match.
            if (todayGainNonNegative) {
                trendRightDrawable = ViewDataBinding.getDrawableFromResource(trendIconRight, com.quanorix.mobile.R.drawable.trend_up);
            } else {
                trendRightDrawable = ViewDataBinding.getDrawableFromResource(trendIconRight, com.quanorix.mobile.R.drawable.trend_down);
            }
            if (todayGainNonNegative) {
                trendLeftDrawable = ViewDataBinding.getDrawableFromResource(trendIconLeft, com.quanorix.mobile.R.drawable.trend_up);
            } else {
                trendLeftDrawable = ViewDataBinding.getDrawableFromResource(trendIconLeft, com.quanorix.mobile.R.drawable.trend_down);
            }
            descriptionDisplay = FormatUtils.capitalizeWords(descriptionLower);
            if (!isDefault) {
                defaultVisibility = View.VISIBLE;
            }
            accountTypeDisplay = FormatUtils.capitalizeWords(accountTypeLower);

            // Bit 4 is set only when gainLossValue is not NA. That bit gates the dollar formatting
            // after the branch, so the string is built only when it will be shown.
            if ((dirty & 3L) != 0L) {
                if (gainLossValueNa) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }
            if ((dirty & 3L) != 0L) {
                dirty |= gainLossValueNegative ? 34359738368L : 17179869184L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= gainLossPercentNegative ? 134217728L : 67108864L;
            }
            // Bit 0x40 plays the same role for the gain/loss percent: it is set only when the
            // percent is not NA.
            if ((dirty & 3L) != 0L) {
                if (percentNa) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
            // Bit 0x100000 gates formatting of the cost amount in the same way.
            if ((dirty & 3L) != 0L) {
                if (costAmtNa) {
                    dirty |= 0x200000L;
                } else {
                    dirty |= 0x100000L;
                }
            }

            // Mutual fund status comes from the category name for type, compared without regard to
            // case. It stays false when that name is null.
            if (assetClass != null) {
                isMutualFund = assetClass.equalsIgnoreCase("Mutual Funds");
            }
            // For a non-mutual-fund position, this sets 0x10000, 0x40000000 and 0x100000000. Those
            // bits gate truncateToInt for the free, restricted and FPL quantities after the
            // branch, so mutual funds skip truncation entirely.
            if ((dirty & 3L) != 0L) {
                if (isMutualFund) {
                    dirty = dirty | 0x20000L | 0x80000000L | 0x200000000L;
                } else {
                    dirty = dirty | 0x10000L | 0x40000000L | 0x100000000L;
                }
            }

            // Only '+' is removed, so negative amounts keep their minus sign. For example,
            // +1,200.00 becomes 1,200.00, while -3.10 is unchanged.
            marketValueDisplay = marketValueSigned != null ? marketValueSigned.replace("+", "") : null;
            lastCloseDisplay = lastCloseSigned != null ? lastCloseSigned.replace("+", "") : null;
            lastCloseSignedDisplay = lastCloseDollars != null ? lastCloseDollars.replace("+", "") : null;
            // Every '$' is removed from the coupon currency string, so the coupon shows a bare
            // number.
            couponDisplay = couponCurrency != null ? couponCurrency.replace("$", "") : null;
            // The gain/loss value and percent are red when hasNegativeValue reports a negative,
            // and green otherwise, which includes NA values.
            gainLossValueColor = gainLossValueNegative
                    ? ViewDataBinding.getColorFromResource(gainLossText, com.quanorix.mobile.R.color.red)
                    : ViewDataBinding.getColorFromResource(gainLossText, com.quanorix.mobile.R.color.green);
            gainLossPercentColor = gainLossPercentNegative
                    ? ViewDataBinding.getColorFromResource(gainPercentText, com.quanorix.mobile.R.color.red)
                    : ViewDataBinding.getColorFromResource(gainPercentText, com.quanorix.mobile.R.color.green);
            // Copied into the outer variable so the N/A choice after the branch can see it; it
            // stays false when nothing changed.
            gainLossPercentNa = percentNa;
        } else {
            // These placeholders exist only so every variable is definitely assigned. With no
            // dirty bit, bindDirty is 0 and none of them reaches a view.
            gainLossVisibility = View.VISIBLE;
            defaultVisibility = View.VISIBLE;
            percentageColor = 0;
            gainLossPercentColor = 0;
            marketValueColor = 0;
            priceColor = 0;
            gainLossValueNa = false;
            costAmtNa = false;
            lastCloseColor = 0;
            quantityColor = 0;
            fplVisibility = View.VISIBLE;
            gainLossValueColor = 0;
            restrictedVisibility = View.VISIBLE;
            freeVisibility = View.VISIBLE;
            locationDisplay = null;
            trendLeftDrawable = null;
            ratingDisplay = null;
            bondAgeDisplay = null;
            securityTypeDisplay = null;
            percentageDisplay = null;
            heldAwayDisplay = null;
            trendRightDrawable = null;
            lastCloseSignedDisplay = null;
            gainLossValue = null;
            gainLossPercent = null;
            yieldDisplay = null;
            callDateDisplay = null;
            accountNumber = null;
            quantityDisplay = null;
            accountTypeDisplay = null;
            descriptionDisplay = null;
            prerefundDisplay = null;
            priceTextDisplay = null;
            notesDisplay = null;
            restrictedQuantity = null;
            fplQuantity = null;
            costAmt = null;
            freeQuantity = null;
            couponDisplay = null;
            lastCloseDisplay = null;
            maturityDateDisplay = null;
            priceDisplay = null;
            marketValueDisplay = null;
            taxable = null;
            openUnitCostDisplay = null;
            symbol = null;
        }

        // The restricted quantity is truncated only when bit 0x40000000 was set, meaning a
        // non-mutual-fund position on a changed pass; otherwise the value is null and unused.
        String restrictedTruncated = (dirty & 0x40000000L) != 0L ? FormatUtils.truncateToInt(restrictedQuantity) : null;

        String gainLossValueText;
        // The raw value is formatted as dollars, passed through stripSign, and then loses both
        // parentheses. For example, a string (12.50) reaching the replace calls becomes 12.50. A
        // null at any step stays null.
        if ((dirty & 4L) != 0L) {
            String stripped = FormatUtils.stripSign(FormatUtils.formatDollars(gainLossValue));
            String withoutOpen;
            if (stripped != null) {
                withoutOpen = stripped.replace("(", "");
            } else {
                withoutOpen = null;
            }
            if (withoutOpen != null) {
                gainLossValueText = withoutOpen.replace(")", "");
            } else {
                gainLossValueText = null;
            }
        } else {
            gainLossValueText = null;
        }

        String gainLossPercentText;
        // The percent also goes through the dollar formatter, so '$' is removed as well. For
        // example, ($4.25) after stripSign becomes 4.25.
        if ((dirty & 0x40L) != 0L) {
            String stripped = FormatUtils.stripSign(FormatUtils.formatDollars(gainLossPercent));
            String withoutOpen;
            if (stripped != null) {
                withoutOpen = stripped.replace("(", "");
            } else {
                withoutOpen = null;
            }
            String withoutClose;
            if (withoutOpen != null) {
                withoutClose = withoutOpen.replace(")", "");
            } else {
                withoutClose = null;
            }
            if (withoutClose != null) {
                gainLossPercentText = withoutClose.replace("$", "");
            } else {
                gainLossPercentText = null;
            }
        } else {
            gainLossPercentText = null;
        }

        String fplTruncated;
        // FPL truncation runs only for non-mutual-fund positions, as flagged by 0x100000000.
        if ((dirty & 0x100000000L) != 0L) {
            fplTruncated = FormatUtils.truncateToInt(fplQuantity);
        } else {
            fplTruncated = null;
        }

        String freeTruncated;
        // Free-quantity truncation is gated the same way, by 0x10000.
        if ((dirty & 0x10000L) != 0L) {
            freeTruncated = FormatUtils.truncateToInt(freeQuantity);
        } else {
            freeTruncated = null;
        }

        String costAmtText;
        // The cost amount goes through the same dollar-and-parentheses stripping as the gain/loss
        // value, but only when it is not NA.
        if ((dirty & 0x100000L) != 0L) {
            String stripped = FormatUtils.stripSign(FormatUtils.formatDollars(costAmt));
            String withoutOpen;
            if (stripped != null) {
                withoutOpen = stripped.replace("(", "");
            } else {
                withoutOpen = null;
            }
            if (withoutOpen != null) {
                costAmtText = withoutOpen.replace(")", "");
            } else {
                costAmtText = null;
            }
        } else {
            costAmtText = null;
        }

        // bindDirty is the same low-bit mask of the snapshot, so it is nonzero exactly when the
        // changed branch ran.
        long bindDirty = dirty & 3L;
        String gainLossPercentResult;
        String costAmtResult;
        String gainLossValueResult;
        String restrictedResult;
        String fplResult;
        String freeResult;
        if (bindDirty != 0L) {
            // N/A wins over the formatted text. When percentNa is true, bit 0x40 was never set, so
            // gainLossPercentText is null and N/A is what gets shown.
            gainLossPercentResult = gainLossPercentNa ? "N/A" : gainLossPercentText;
            costAmtResult = costAmtNa ? "N/A" : costAmtText;
            gainLossValueResult = gainLossValueNa ? "N/A" : gainLossValueText;
            // Mutual fund quantities are shown as given, others are truncated
            restrictedResult = !isMutualFund ? restrictedTruncated : restrictedQuantity;
            fplResult = !isMutualFund ? fplTruncated : fplQuantity;
            freeResult = !isMutualFund ? freeTruncated : freeQuantity;
        } else {
            fplResult = null;
            restrictedResult = null;
            freeResult = null;
            costAmtResult = null;
            gainLossValueResult = null;
            gainLossPercentResult = null;
        }

        // What each view shows comes from its pairing here, not from its name. For example,
        // ratingText shows priceDisplay, quantityText shows ratingDisplay, and the call-date,
        // maturity and taxable rows carry the FPL, restricted and free quantities.
        if (bindDirty != 0L) {
            defaultBadge.setVisibility(defaultVisibility);
            missingLabel.setVisibility(gainLossVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(trendIconLeft, trendLeftDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(trendIconRight, trendRightDrawable);
            missingDetail.setVisibility(gainLossVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(costText, lastCloseSignedDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(percentText, percentageDisplay);
            percentText.setTextColor(percentageColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(feeText, securityTypeDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(quantityText, ratingDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, bondAgeDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(locationText, heldAwayDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(restrictionText, locationDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(costBasisText, notesDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(unitCostText, priceTextDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, prerefundDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(symbolText, symbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(assetText, descriptionDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(typeText, accountTypeDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(ratingText, priceDisplay);
            ratingText.setTextColor(priceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(qtyText, quantityDisplay);
            qtyText.setTextColor(quantityColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(marketValueText, marketValueDisplay);
            marketValueText.setTextColor(marketValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(netText, lastCloseDisplay);
            netText.setTextColor(lastCloseColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(accountText, accountNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(exchangeText, callDateDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dollarText, couponDisplay);
            // Each quantity row and its text share one visibility value, so they appear and
            // disappear together.
            callDateRow.setVisibility(fplVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(callDateText, fplResult);
            callDateText.setVisibility(fplVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(couponText, maturityDateDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(yieldText, yieldDisplay);
            maturityRow.setVisibility(restrictedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(maturityDateText, restrictedResult);
            maturityDateText.setVisibility(restrictedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(taxableText, taxable);
            taxableRow.setVisibility(freeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(taxText, freeResult);
            taxText.setVisibility(freeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gainValueText, costAmtResult);
            // Every gain/loss view shares gainLossVisibility. When it is INVISIBLE, they still
            // receive their text and colors.
            gainValueText.setVisibility(gainLossVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gainLossText, gainLossValueResult);
            gainLossText.setTextColor(gainLossValueColor);
            gainLossText.setVisibility(gainLossVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(gainPercentText, gainLossPercentResult);
            gainPercentText.setTextColor(gainLossPercentColor);
            gainPercentText.setVisibility(gainLossVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(openCostText, openUnitCostDisplay);
            openCostText.setVisibility(gainLossVisibility);
            // The bottom divider uses the badge's visibility, so it hides only when heldAway is
            // DEFAULT.
            bottomDivider.setVisibility(defaultVisibility);
        }
    }

    /**
     * Stores the item, sets bit 1 under the lock, notifies property observers and requests a
     * rebind; the views change only on the next executeBindings. Because the field is written
     * before the flag, a pass that sees bit 1 also sees the new item.
     */
    @Override
    public void setPosition(@Nullable HoldingItem position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Returns false, so no observed field change ever marks this binding dirty; only setPosition
     * and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * True from a setPosition or invalidateAll until the next executeBindings clears the flags
     * under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns 2 instead of ORing it in, which replaces any other pending bits. Bit 2 still falls
     * within mask 3, so the next pass rebuilds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
