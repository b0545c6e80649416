/*
 * Colors the account-summary figures on a positions screen: each value view gets the edit_bg color
 * when its number tests non-negative and red otherwise. Two models feed it: setViewModel supplies
 * an AccountBalanceItem whose cash and margin balance color two views, and setPositionsModel
 * supplies an AccountSummary whose seven figures color eight views. Each setter sets its own dirty
 * bit and schedules a rebind. executeBindings snapshots and clears the bits, recomputes only the
 * colors whose inputs changed, and applies them. No text is written here, only text colors.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.positions.AccountBalanceItem;
import com.quanorix.util.FormatUtils;

public class PositionSummaryBinding extends PositionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 are the views with binding expressions, filled by mapBindings from the
        // layout tags. The ids listed here take slots 11 to 35, so the array size of 36 passed
        // below must cover the highest index.
        sViewsWithIds.put(R.id.textView83, 11);
        sViewsWithIds.put(R.id.guideline_1, 12);
        sViewsWithIds.put(R.id.header_1, 13);
        sViewsWithIds.put(R.id.textview_1, 14);
        sViewsWithIds.put(R.id.textview_2, 15);
        sViewsWithIds.put(R.id.tvDisclaimer1, 16);
        sViewsWithIds.put(R.id.header_2, 17);
        sViewsWithIds.put(R.id.textview_3, 18);
        sViewsWithIds.put(R.id.textview_4, 19);
        sViewsWithIds.put(R.id.tvDisclaimer2, 20);
        sViewsWithIds.put(R.id.header_3, 21);
        sViewsWithIds.put(R.id.textview_5, 22);
        sViewsWithIds.put(R.id.textview_6, 23);
        sViewsWithIds.put(R.id.textview_7, 24);
        sViewsWithIds.put(R.id.textview_8, 25);
        sViewsWithIds.put(R.id.textview_9, 26);
        sViewsWithIds.put(R.id.header_4, 27);
        sViewsWithIds.put(R.id.swOnOff, 28);
        sViewsWithIds.put(R.id.chart1, 29);
        sViewsWithIds.put(R.id.asset_recyclerview, 30);
        sViewsWithIds.put(R.id.lin_total, 31);
        sViewsWithIds.put(R.id.tv_total_asset, 32);
        sViewsWithIds.put(R.id.tv_total_asset1, 33);
        sViewsWithIds.put(R.id.tv_total_percen, 34);
        sViewsWithIds.put(R.id.tvDisclaimer3, 35);
    }

    public PositionSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private PositionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, so each cast must suit the field it
        // lands in; for example, slot 29 is cast to PieChart and slot 28 to ToggleButton.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[30]
            , (TextView) bindings[8]
            , (PieChart) bindings[29]
            , (Guideline) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ToggleButton) bindings[28]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[35]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
        );
        // Clears the binding tags of the ten expression-bound views and the root. Those ten views
        // are exactly the ones executeBindings recolors.
        this.emptyText.setTag(null);
        this.dayText.setTag(null);
        this.gainText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.valueTotal.setTag(null);
        this.valueCash.setTag(null);
        this.valueEquity.setTag(null);
        this.valueBonds.setTag(null);
        this.valueShort.setTag(null);
        this.valueLong.setTag(null);
        this.valueMargin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and passes both masks in executeBindings (0x5 and
                // 0x6). Every color is therefore computed on the first pass, even before any model
                // is set, using 0 for each missing number.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, whether from a setter or from invalidateAll, has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside a model object after it is set
        // recolor nothing; calling the setter again does.
        return false;
    }

    @Override
    public void setViewModel(AccountBalanceItem ViewModel) {
        // Sets bit 0x1 and reports property id 8. setPositionsModel uses bit 0x2 and id 16.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPositionsModel(AccountSummary Account) {
        this.mPositionsModel = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setter running during this
            // pass sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read into a local once, so every figure used in one block comes from the
        // same object reference.
        AccountBalanceItem viewModel = this.mViewModel;
        AccountSummary account = this.mPositionsModel;
        // 0x1: viewModel changed, 0x2: account changed, 0x4: full rebind
        java.lang.String accountMoneyMarketFdic = null;
        // Declared outside the account block with 0, so a null account tests cash as 0, just like
        // the figures zeroed in the else branch below.
        double accountCashAvailable = 0;
        // Initialized here because it is assigned in the account block and read later. Both
        // emptyText and valueBonds take their color from buying power.
        int accountBuyingPowerEmptyTextColor = 0;
        int viewModelCashColor;
        int viewModelMarginBalanceColor;

        // Runs for a viewModel change (0x1) or a full rebind (0x4). A lone setPositionsModel gives 0x2 &
        // 0x5 = 0 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            double viewModelCash;
            double viewModelMarginBalance;
            if (viewModel != null) {
                // read viewModel.getCashAvailable()
                viewModelCash = viewModel.getCashAvailable();
                // read viewModel.getMarginBalance()
                viewModelMarginBalance = viewModel.getMarginBalance();
            }
            else {
                viewModelCash = 0;
                viewModelMarginBalance = 0;
            }
            // When isNonNegativeValue returns false for the cash figure, valueShort turns red;
            // when it returns true, valueShort takes edit_bg. The margin balance drives
            // valueMargin the same way.
            boolean viewModelCashIsNonNegative = FormatUtils.isNonNegativeValue(viewModelCash);
            boolean viewModelMarginBalanceIsNonNegative = FormatUtils.isNonNegativeValue(viewModelMarginBalance);
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelCashIsNonNegative) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if(((dirtyFlags & 0x5L) != 0)) {
                if(viewModelMarginBalanceIsNonNegative) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Each color is resolved against its target view, so getColorFromResource looks it up
            // through that view's context.
            viewModelCashColor = ((viewModelCashIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueShort, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueShort, R.color.red)));
            viewModelMarginBalanceColor = ((viewModelMarginBalanceIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueMargin, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueMargin, R.color.red)));
        }
        else {
            // These zeros are never applied, because the 0x5 check at the end skips setTextColor
            // whenever this branch runs.
            viewModelCashColor = 0;
            viewModelMarginBalanceColor = 0;
        }

        int accountCashAvailableColor;
        int accountMarginFreeCashColor;
        int accountTotalMarketValueColor;
        int accountBuyingPowerBondsColor;
        int accountCollateralAvailableColor;
        int accountMoneyMarketFdicColor;
        int accountMoneyMarketFundsColor;
        // Runs for an account change (0x2) or a full refresh (0x4). A lone setViewModel gives 0x1
        // & 0x6 = 0 and leaves the eight account colors as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            double accountMarginFreeCash;
            double accountTotalMarketValue;
            double accountBuyingPower;
            double accountCollateralAvailable;
            double accountMoneyMarketFunds;
            // With a null account, accountMoneyMarketFdic stays null and still goes to
            // FormatUtils.hasNegativeValue.
            if(account != null) {
                // read account.cashAvailable
                accountCashAvailable = account.getCashAvailable();
                // read account.marginFreeCash
                accountMarginFreeCash = account.marginFreeCash;
                // read account.totalAccountValue
                accountTotalMarketValue = account.getTotalAccountValue();
                // read account.buyingPower
                accountBuyingPower = account.getBuyingPower();
                // read account.fundsAvailable
                accountCollateralAvailable = account.fundsAvailable;
                // read account.moneyMarketFunds
                accountMoneyMarketFunds = account.getMoneyMarketFunds();
                // read account.moneyMarketFdic
                accountMoneyMarketFdic = account.getMoneyMarketFdic();
            }
            else {
                // A null account tests every figure as 0, so each color then depends on what
                // isNonNegativeValue returns for 0.
                accountMarginFreeCash = 0;
                accountTotalMarketValue = 0;
                accountBuyingPower = 0;
                accountCollateralAvailable = 0;
                accountMoneyMarketFunds = 0;
            }
            // All seven tests run together, so a change to any one account figure recomputes every
            // account color.
            boolean accountCashAvailableIsNonNegative = FormatUtils.isNonNegativeValue(accountCashAvailable);
            boolean accountMarginFreeCashIsNonNegative = FormatUtils.isNonNegativeValue(accountMarginFreeCash);
            boolean accountTotalMarketValueIsNonNegative = FormatUtils.isNonNegativeValue(accountTotalMarketValue);
            boolean accountBuyingPowerIsNonNegative = FormatUtils.isNonNegativeValue(accountBuyingPower);
            boolean accountCollateralAvailableIsNonNegative = FormatUtils.isNonNegativeValue(accountCollateralAvailable);
            boolean accountMoneyMarketFundsIsNonNegative = FormatUtils.isNonNegativeValue(accountMoneyMarketFunds);
            // The FDIC value is a String and is tested with hasNegativeValue, so its color sense is
            // inverted: red when this is true.
            boolean accountMoneyMarketFdicIsNegative = FormatUtils.hasNegativeValue(accountMoneyMarketFdic);
            if((dirtyFlags & 0x6L) != 0) {
                if(accountCashAvailableIsNonNegative) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(accountMarginFreeCashIsNonNegative) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(accountTotalMarketValueIsNonNegative) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(accountBuyingPowerIsNonNegative) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(accountCollateralAvailableIsNonNegative) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(accountMoneyMarketFundsIsNonNegative) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(accountMoneyMarketFdicIsNegative) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Figures map to views as follows: cash available colors valueCash, margin-free cash
            // colors dayText, total account value colors valueTotal, and buying power colors both
            // emptyText and valueBonds. Funds available colors gainText, money-market funds colors
            // valueEquity, and the FDIC value colors valueLong.
            accountCashAvailableColor = ((accountCashAvailableIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueCash, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueCash, R.color.red)));
            accountMarginFreeCashColor = ((accountMarginFreeCashIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(dayText, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(dayText, R.color.red)));
            accountTotalMarketValueColor = ((accountTotalMarketValueIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueTotal, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueTotal, R.color.red)));
            accountBuyingPowerEmptyTextColor = ((accountBuyingPowerIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(emptyText, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(emptyText, R.color.red)));
            accountBuyingPowerBondsColor = ((accountBuyingPowerIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueBonds, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueBonds, R.color.red)));
            accountCollateralAvailableColor = ((accountCollateralAvailableIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(gainText, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(gainText, R.color.red)));
            accountMoneyMarketFundsColor = ((accountMoneyMarketFundsIsNonNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueEquity, R.color.edit_bg)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueEquity, R.color.red)));
            accountMoneyMarketFdicColor = ((accountMoneyMarketFdicIsNegative) ? (androidx.databinding.ViewDataBinding.getColorFromResource(valueLong, R.color.red)) : (androidx.databinding.ViewDataBinding.getColorFromResource(valueLong, R.color.edit_bg)));
        }
        else {
            // The zeros are here only because Java requires these locals to be assigned; the 0x6
            // check below keeps them from being applied.
            accountMoneyMarketFundsColor = 0;
            accountBuyingPowerBondsColor = 0;
            accountCashAvailableColor = 0;
            accountMoneyMarketFdicColor = 0;
            accountMarginFreeCashColor = 0;
            accountTotalMarketValueColor = 0;
            accountCollateralAvailableColor = 0;
        }
        // The eight account colors are applied as one guarded group, so they always come from the
        // same snapshot of the account.
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyText.setTextColor(accountBuyingPowerEmptyTextColor);
            this.dayText.setTextColor(accountMarginFreeCashColor);
            this.gainText.setTextColor(accountCollateralAvailableColor);
            this.valueTotal.setTextColor(accountTotalMarketValueColor);
            this.valueCash.setTextColor(accountCashAvailableColor);
            this.valueEquity.setTextColor(accountMoneyMarketFundsColor);
            this.valueBonds.setTextColor(accountBuyingPowerBondsColor);
            this.valueLong.setTextColor(accountMoneyMarketFdicColor);
        }
        // Example: setViewModel followed by setPositionsModel before the rebind gives bits 0x3, so
        // both blocks compute and both groups are applied in one pass, account colors first.
        if ((dirtyFlags & 0x5L) != 0) {
            this.valueShort.setTextColor(viewModelCashColor);
            this.valueMargin.setTextColor(viewModelMarginBalanceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
