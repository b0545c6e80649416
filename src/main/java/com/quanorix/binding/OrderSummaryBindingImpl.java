/*
 * Fills the order summary screen from a Quote and an OrderStatus through the data binding
 * dirty-flag cycle. Each setter stores its value, sets its input's dirty bit and calls
 * requestRebind. The library later runs executeBindings, which takes and clears the flags under a
 * lock, formats only the inputs whose bit or the full-rebind bit 0x4 is set, and writes text and
 * colors to the views. Construction locates the views through mapBindings, clears their binding
 * tags and calls invalidateAll, so the first pass formats both inputs.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.orderstatus.Quote;
import com.quanorix.util.FormatUtils;

public class OrderSummaryBindingImpl extends OrderSummaryBinding {
  /**
   * There are no included layouts, so mapBindings is given null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout view ids to slots 26 through 50 of the bindings array. Slots below 26 hold the
   * bound views, and bindings[0] is the root ScrollView.
   */
  private static final SparseIntArray sViewsWithIds;

  // 0x1: orderItem changed, 0x2: summary changed, 0x4: full rebind
  private long mDirtyFlags = -1L;

  /**
   * Root ScrollView from slot 0; it is kept only so that its tag can be cleared.
   */
  private final ScrollView mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view14, 26);
    sViewsWithIds.put(R.id.textView113, 27);
    sViewsWithIds.put(R.id.textView111, 28);
    sViewsWithIds.put(R.id.textView106, 29);
    sViewsWithIds.put(R.id.linearLayout4, 30);
    sViewsWithIds.put(R.id.imageView6, 31);
    sViewsWithIds.put(R.id.textView37, 32);
    sViewsWithIds.put(R.id.textView82, 33);
    sViewsWithIds.put(R.id.textView84, 34);
    sViewsWithIds.put(R.id.textView87, 35);
    sViewsWithIds.put(R.id.textView86, 36);
    sViewsWithIds.put(R.id.textView85, 37);
    sViewsWithIds.put(R.id.textView89, 38);
    sViewsWithIds.put(R.id.textView83, 39);
    sViewsWithIds.put(R.id.textViewTransactionFee, 40);
    sViewsWithIds.put(R.id.textView88, 41);
    sViewsWithIds.put(R.id.textView61, 42);
    sViewsWithIds.put(R.id.textView105, 43);
    sViewsWithIds.put(R.id.textView107, 44);
    sViewsWithIds.put(R.id.textView108, 45);
    sViewsWithIds.put(R.id.textView109, 46);
    sViewsWithIds.put(R.id.textView112, 47);
    sViewsWithIds.put(R.id.textView115, 48);
    sViewsWithIds.put(R.id.textView110, 49);
    sViewsWithIds.put(R.id.imageView11, 50);
  }

  /**
   * Public entry point: mapBindings walks the root's view tree into a 51-slot array (one past the
   * highest slot, 50), which the private constructor then unpacks.
   */
  public OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
  }

  private OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot that matches the next parameter of OrderSummaryBinding. For
    // example, slot 14 becomes quantityText, and slot 48, registered for R.id.textView115, becomes
    // textView115 and so timestampText. The local field count is 0 because no observable fields
    // are tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[50]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[40]
        , (android.view.View) bindings[26]
        );
    // The root is not a parameter of the base constructor, so it is cast and stored here.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clearing the tags on the root and on every view that receives bound values removes the
    // binding markers that mapBindings used to locate them.
    this.mboundView0.setTag(null);
    this.quantityText.setTag(null);
    this.priceText.setTag(null);
    this.symbolText.setTag(null);
    this.nameText.setTag(null);
    this.dateText.setTag(null);
    this.accountText.setTag(null);
    this.valueText.setTag(null);
    this.sideText.setTag(null);
    this.costText.setTag(null);
    this.changeText.setTag(null);
    this.statusText.setTag(null);
    this.gainText.setTag(null);
    this.orderTypeText.setTag(null);
    this.priceValueText.setTag(null);
    this.totalText.setTag(null);
    this.timeText.setTag(null);
    this.routeText.setTag(null);
    this.expiryText.setTag(null);
    this.descriptionText.setTag(null);
    this.notesText.setTag(null);
    this.routeLabelText.setTag(null);
    this.commissionText.setTag(null);
    this.exchangeText.setTag(null);
    this.modifiedText.setTag(null);
    this.quantityDisplayText.setTag(null);
    // Tags the root with this binding so the library can find the binding again from the view.
    setRootTag(root);
    // Replaces the initial -1L in mDirtyFlags with the full-rebind bit 0x4 and schedules the first
    // executeBindings.
    invalidateAll();
  }

  /**
   * Runs on each rebind pass requested by the setters or invalidateAll. Mask 0x5 means the quote
   * or a full rebind, and 0x6 means the summary or a full rebind, so setting only the summary
   * leaves the quote-driven views untouched.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and reset in one locked step. A setter that runs during the rest of this
    // method then sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Both inputs are read once into locals, and the work below uses these snapshots even if a
    // setter replaces the fields meanwhile.
    Quote orderItem = this.orderItem;
    OrderStatus summary = this.summary;
    String rangeDisplay;
    int priceValueColor;
    String gainDisplay;
    int costColor;
    int changeColor;
    String costDisplay;
    String symbol;
    String priceValueDisplay;
    String changeDisplay;
    String name;
    int gainColor;

    // Quote-dependent work. With no quote, the numbers default to 0.0 and the symbol and name to
    // null, so the fields are formatted from zeros and the symbol and name are cleared rather than
    // left stale.
    if ((dirtyFlags & 0x5L) != 0) {
      double high;
      double price;
      double gain;
      double change;
      double low;
      double cost;
      double changePercent;

      if (orderItem != null) {
        high = orderItem.high;
        name = orderItem.longName;
        price = orderItem.last;
        change = orderItem.change;
        gain = orderItem.gain;
        low = orderItem.low;
        cost = orderItem.cost;
        changePercent = orderItem.changePercent;
        symbol = orderItem.symbol;
      } else {
        symbol = null;
        cost = 0.0;
        changePercent = 0.0;
        low = 0.0;
        name = null;
        gain = 0.0;
        high = 0.0;
        price = 0.0;
        change = 0.0;
      }

      // Each amount is formatted once here; the non-negative checks drive the colors chosen below.
      String highDisplay = FormatUtils.formatAccountingCurrency(high);
      priceValueDisplay = FormatUtils.formatAccountingCurrency(price);
      boolean priceNonNegative = FormatUtils.isNonNegativeValue(price);
      String changeAmountDisplay = FormatUtils.formatDecimal(change);
      boolean changeNonNegative = FormatUtils.isNonNegativeValue(change);
      boolean gainNonNegative = FormatUtils.isNonNegativeValue(gain);
      gainDisplay = FormatUtils.formatAccountingCurrency(gain);
      String lowDisplay = FormatUtils.formatAccountingCurrency(low);
      costDisplay = FormatUtils.formatAccountingCurrency(cost);
      boolean costNonNegative = FormatUtils.isNonNegativeValue(cost);
      String changePercentDisplay = FormatUtils.formatDecimal(changePercent);
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= priceNonNegative ? 0x1000L : 0x800L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= changeNonNegative ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= gainNonNegative ? 0x4000L : 0x2000L;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= costNonNegative ? 0x10L : 0x8L;
      }
      // Price, gain and cost turn red when FormatUtils.isNonNegativeValue rejects them and black
      // otherwise, while the change field uses green instead of black. Each color is resolved
      // against the view it will be applied to.
      priceValueColor = priceNonNegative ? ViewDataBinding.getColorFromResource(this.priceValueText, R.color.black) : ViewDataBinding.getColorFromResource(this.priceValueText, R.color.red);
      changeColor = changeNonNegative ? ViewDataBinding.getColorFromResource(this.valueText, R.color.green) : ViewDataBinding.getColorFromResource(this.valueText, R.color.red);
      gainColor = gainNonNegative ? ViewDataBinding.getColorFromResource(this.gainText, R.color.black) : ViewDataBinding.getColorFromResource(this.gainText, R.color.red);
      // Low and high are joined with a spaced dash, so formatted values L and H give "L - H" in
      // totalText.
      rangeDisplay = String.format("%s - %s", lowDisplay, highDisplay);
      costColor = costNonNegative ? ViewDataBinding.getColorFromResource(this.costText, R.color.black) : ViewDataBinding.getColorFromResource(this.costText, R.color.red);
      // %% prints a literal percent sign. If formatDecimal renders the change as 1.25 and the
      // percent as 0.84, the text is "1.25(0.84%)".
      changeDisplay = String.format("%s(%s%%)", changeAmountDisplay, changePercentDisplay);
    } else {
      // These zero and null defaults only satisfy Java's definite assignment; nothing writes them,
      // because the view updates below check the same 0x5 mask.
      costColor = 0;
      gainColor = 0;
      changeColor = 0;
      priceValueColor = 0;
      symbol = null;
      priceValueDisplay = null;
      changeDisplay = null;
      rangeDisplay = null;
      costDisplay = null;
      name = null;
      gainDisplay = null;
    }

    String interestDisplay;
    String principalDisplay;
    String createTimeDisplay;
    int netAmountColor;
    int grossAmountColor;
    String message;
    String quantityDisplay;
    String priceDisplay;
    String settlementDateDisplay;
    String accountDisplayName;
    String tradeDateDisplay;
    String orderSide;
    String orderQty;
    String dueDate;
    String note;
    String netAmountDisplay;
    int interestColor;
    String fee;
    String grossAmountDisplay;
    String refNo;

    // Summary-dependent work. Fees and the order quantity are formatted straight from the
    // OrderStatus getters. With no summary, the strings stay null and the amounts are 0.0.
    if ((dirtyFlags & 0x6L) != 0) {
      String tradeDate;
      double netAmount;
      String createTime;
      double grossAmount;
      double principal;
      double quantity;
      String price;
      String settlementDate;
      double interest;

      if (summary != null) {
        tradeDate = summary.getExecutionDateTimeFormatted();
        netAmount = summary.getAmount();
        fee = FormatUtils.formatWithoutPlus(summary.getFees());
        createTime = summary.getOrderDateTime();
        orderSide = summary.getDisplayAction();
        grossAmount = summary.getGrossAmount();
        principal = summary.getPrincipal();
        quantity = summary.getQuantity();
        message = summary.getDescription();
        accountDisplayName = summary.getAccount();
        price = summary.getPrice();
        settlementDate = summary.getSettlementDate();
        interest = summary.getInterest();
        orderQty = FormatUtils.formatQuantityFlexible(summary.getQuantity());
        note = summary.getNote();
        dueDate = summary.getGoodThroughDate();
        refNo = summary.getTrackingNumber();
      } else {
        refNo = null;
        tradeDate = null;
        fee = null;
        createTime = null;
        netAmount = 0.0;
        orderSide = null;
        message = null;
        grossAmount = 0.0;
        principal = 0.0;
        quantity = 0.0;
        accountDisplayName = null;
        price = null;
        settlementDate = null;
        interest = 0.0;
        orderQty = null;
        note = null;
        dueDate = null;
      }

      // Dates go through formatIsoDate and the four money amounts through formatSignedDollarsAlt;
      // the order date-time is shown unformatted.
      tradeDateDisplay = FormatUtils.formatIsoDate(tradeDate);
      boolean netAmountNonNegative = FormatUtils.isNonNegativeValue(netAmount);
      String signedNetAmount = FormatUtils.formatSignedDollarsAlt(netAmount);
      createTimeDisplay = createTime;
      boolean grossAmountNonNegative = FormatUtils.isNonNegativeValue(grossAmount);
      String signedGrossAmount = FormatUtils.formatSignedDollarsAlt(grossAmount);
      String signedPrincipal = FormatUtils.formatSignedDollarsAlt(principal);
      // quantityDisplay and orderQty format the same getQuantity value and are bound to different
      // views below.
      quantityDisplay = FormatUtils.formatQuantityFlexible(quantity);
      priceDisplay = FormatUtils.formatDollars(price);
      settlementDateDisplay = FormatUtils.formatIsoDate(settlementDate);
      boolean interestNonNegative = FormatUtils.isNonNegativeValue(interest);
      String signedInterest = FormatUtils.formatSignedDollarsAlt(interest);
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= netAmountNonNegative ? 0x100L : 0x80L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= grossAmountNonNegative ? 0x10000L : 0x8000L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= interestNonNegative ? 0x40L : 0x20L;
      }
      // Net amount, gross amount and interest are red when not non-negative and black otherwise.
      // Each color is resolved against the view that shows it: priceText, changeText and
      // quantityText.
      netAmountColor = netAmountNonNegative ? ViewDataBinding.getColorFromResource(this.priceText, R.color.black) : ViewDataBinding.getColorFromResource(this.priceText, R.color.red);
      grossAmountColor = grossAmountNonNegative ? ViewDataBinding.getColorFromResource(this.changeText, R.color.black) : ViewDataBinding.getColorFromResource(this.changeText, R.color.red);
      interestColor = interestNonNegative ? ViewDataBinding.getColorFromResource(this.quantityText, R.color.black) : ViewDataBinding.getColorFromResource(this.quantityText, R.color.red);
      // amounts are shown without a leading plus sign
      netAmountDisplay = signedNetAmount != null ? signedNetAmount.replace("+", "") : null;
      grossAmountDisplay = signedGrossAmount != null ? signedGrossAmount.replace("+", "") : null;
      principalDisplay = signedPrincipal != null ? signedPrincipal.replace("+", "") : null;
      interestDisplay = signedInterest != null ? signedInterest.replace("+", "") : null;
    } else {
      // Zero colors and null strings only satisfy definite assignment; nothing reads them when the
      // summary bits are clear.
      interestColor = 0;
      netAmountColor = 0;
      grossAmountColor = 0;
      refNo = null;
      netAmountDisplay = null;
      dueDate = null;
      note = null;
      grossAmountDisplay = null;
      interestDisplay = null;
      orderQty = null;
      tradeDateDisplay = null;
      settlementDateDisplay = null;
      fee = null;
      createTimeDisplay = null;
      quantityDisplay = null;
      message = null;
      accountDisplayName = null;
      priceDisplay = null;
      principalDisplay = null;
      orderSide = null;
    }

    // Going by the code rather than the view names, this block writes interest to quantityText and
    // net amount to priceText. It also writes order date-time to accountText, good-through date to
    // sideText, display action to statusText and execution date to orderTypeText. Fees go to
    // descriptionText, tracking number to notesText, description to commissionText, account to
    // exchangeText, price to modifiedText and principal to quantityDisplayText.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.quantityText, interestDisplay);
      this.quantityText.setTextColor(interestColor);
      TextViewBindingAdapter.setText(this.priceText, netAmountDisplay);
      this.priceText.setTextColor(netAmountColor);
      TextViewBindingAdapter.setText(this.dateText, settlementDateDisplay);
      TextViewBindingAdapter.setText(this.accountText, createTimeDisplay);
      TextViewBindingAdapter.setText(this.sideText, dueDate);
      TextViewBindingAdapter.setText(this.changeText, grossAmountDisplay);
      this.changeText.setTextColor(grossAmountColor);
      TextViewBindingAdapter.setText(this.statusText, orderSide);
      TextViewBindingAdapter.setText(this.orderTypeText, tradeDateDisplay);
      // timeText and expiryText both receive the same formatted quantity.
      TextViewBindingAdapter.setText(this.timeText, orderQty);
      TextViewBindingAdapter.setText(this.routeText, note);
      TextViewBindingAdapter.setText(this.expiryText, orderQty);
      TextViewBindingAdapter.setText(this.descriptionText, fee);
      TextViewBindingAdapter.setText(this.notesText, refNo);
      TextViewBindingAdapter.setText(this.routeLabelText, quantityDisplay);
      TextViewBindingAdapter.setText(this.commissionText, message);
      TextViewBindingAdapter.setText(this.exchangeText, accountDisplayName);
      TextViewBindingAdapter.setText(this.modifiedText, priceDisplay);
      TextViewBindingAdapter.setText(this.quantityDisplayText, principalDisplay);
    }
    // Quote values: the change text with its percent goes to valueText, the low-high range to
    // totalText and the last price to priceValueText.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.symbolText, symbol);
      TextViewBindingAdapter.setText(this.nameText, name);
      TextViewBindingAdapter.setText(this.valueText, changeDisplay);
      this.valueText.setTextColor(changeColor);
      TextViewBindingAdapter.setText(this.costText, costDisplay);
      this.costText.setTextColor(costColor);
      TextViewBindingAdapter.setText(this.gainText, gainDisplay);
      this.gainText.setTextColor(gainColor);
      TextViewBindingAdapter.setText(this.priceValueText, priceValueDisplay);
      this.priceValueText.setTextColor(priceValueColor);
      TextViewBindingAdapter.setText(this.totalText, rangeDisplay);
    }
  }

  /**
   * Stores the summary outside the lock, sets bit 0x2 and notifies listeners of property id 29
   * before requesting a rebind. Only the 0x6-masked summary views are recomputed unless a full
   * rebind is also pending.
   */
  @Override
  public void setSummary(OrderStatus summary) {
    this.summary = summary;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  /**
   * Follows the same pattern for the quote, using bit 0x1 and property id 9; only the 0x5-masked
   * views are redrawn.
   */
  @Override
  public void setOrderItem(Quote orderItem) {
    this.orderItem = orderItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  /**
   * No observable fields are registered (the local field count is 0), so there is no field change
   * to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns true while any dirty bit is set, that is, from a setter or invalidateAll until
   * executeBindings clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Assigns 0x4 rather than OR-ing it in, which discards the individual input bits. Nothing is
   * lost, because 0x4 falls inside both masks 0x5 and 0x6, so every view is recomputed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
