/*
 * Maps Android layouts to the ViewDataBinding classes that bind them, answering the data binding
 * runtime through the DataBinderMapper methods it overrides. Two static tables drive the lookups:
 * layoutIds turns each R.layout value into a local index from 1 to 96, and LayoutTagIds.tagIds
 * turns a root view's tag string back into its R.layout value for getLayoutId. getDataBinder reads
 * the local index and requires a non-null tag on the view. It then hands off to bindFirstGroup for
 * indexes 1 to 50 or to bindSecondGroup for 51 to 96, where each case checks the tag and builds
 * exactly one binding class. collectDependencies adds the base adapters library's mapper next to
 * this one.
 */
package com.quanorix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.quanorix.binding.AccountContainerBinding;
import com.quanorix.binding.SummaryFragmentBinding;
import com.quanorix.binding.TradeDetailBinding;
import com.quanorix.binding.SearchFilterBinding;
import com.quanorix.binding.FilterListBinding;
import com.quanorix.binding.RealizedGainLossBinding;
import com.quanorix.binding.OrderStatusBinding2;
import com.quanorix.binding.OrderStatusBinding3;
import com.quanorix.binding.OrderStatusBinding4;
import com.quanorix.binding.GainLossDetailBinding;
import com.quanorix.binding.PositionSummaryBinding;
import com.quanorix.binding.ListFilterBinding;
import com.quanorix.binding.RealizedGainRowBinding;
import com.quanorix.binding.OrderNotificationBinding;
import com.quanorix.binding.WatchlistItemBinding2;
import com.quanorix.binding.BaseContainerBinding;
import com.quanorix.binding.OrderSummaryBindingImpl;
import com.quanorix.binding.AddListSheetBinding;
import com.quanorix.binding.ResetPasswordBinding;
import com.quanorix.binding.ContactInfoBinding;
import com.quanorix.binding.RealizedGainBinding;
import com.quanorix.binding.OrderStatusBinding5;
import com.quanorix.binding.LoginBinding;
import com.quanorix.binding.ConfirmDialogBinding;
import com.quanorix.binding.PinEntryBindingImpl;
import com.quanorix.binding.BottomSheetBindingImpl;
import com.quanorix.binding.OrderListBindingImpl;
import com.quanorix.binding.SummaryBindingImpl;
import com.quanorix.binding.OrderEntryBinding2;
import com.quanorix.binding.StatusRowBinding;
import com.quanorix.binding.DetailTextBinding;
import com.quanorix.binding.FingerprintSetupBinding;
import com.quanorix.binding.PositionDetailBinding3;
import com.quanorix.binding.BottomSheetBinding2;
import com.quanorix.binding.HomeBinding2;
import com.quanorix.binding.FilterFormBinding;
import com.quanorix.binding.PortfolioBinding;
import com.quanorix.binding.OrderStatusBinding6;
import com.quanorix.binding.PortfolioActivityBinding;
import com.quanorix.binding.ContractDetailsBinding;
import com.quanorix.binding.FingerprintSkipBinding;
import com.quanorix.binding.PortfolioBinding2;
import com.quanorix.binding.OrderStatusBinding8;
import com.quanorix.binding.OrderHistoryBinding;
import com.quanorix.binding.FixedIncomeDetailBindingImpl;
import com.quanorix.binding.RowActivityBinding;
import com.quanorix.binding.RowOrderStatusV2Binding;
import com.quanorix.binding.ActivityForgotPasswordBinding;
import com.quanorix.binding.ActivitySymbolSearchBinding;
import com.quanorix.binding.OrderStatusBindingImpl;
import com.quanorix.binding.FilterBindingImpl;
import com.quanorix.binding.WatchlistBindingImpl;
import com.quanorix.binding.SymbolItemBindingImpl;
import com.quanorix.binding.ListItemBindingImpl;
import com.quanorix.binding.SignInBinding;
import com.quanorix.binding.MainNavigationBinding;
import com.quanorix.binding.OrderStatusBinding9;
import com.quanorix.binding.SettingsBindingImpl;
import com.quanorix.binding.GainLossItemBindingImpl;
import com.quanorix.binding.WatchlistNameItemBindingImpl;
import com.quanorix.binding.PositionItemBindingImpl;
import com.quanorix.binding.MainActivityBindingImpl;
import com.quanorix.binding.LoginBinding2;
import com.quanorix.binding.OrderStatusBinding10;
import com.quanorix.binding.WatchlistBinding2;
import com.quanorix.binding.OverviewItemBinding2;
import com.quanorix.binding.GainLossBinding3;
import com.quanorix.binding.PositionBinding;
import com.quanorix.binding.FixedIncomeDetailBindingImpl2;
import com.quanorix.binding.FixedIncomeDetailBinding3;
import com.quanorix.binding.AddEntryBinding;
import com.quanorix.binding.WatchlistBinding3;
import com.quanorix.binding.StockDetailBinding;
import com.quanorix.binding.InfoRowBinding;
import com.quanorix.binding.ListItemBinding;
import com.quanorix.binding.GainLossBinding4;
import com.quanorix.binding.WatchlistItemBinding4;
import com.quanorix.binding.AddDialogBinding;
import com.quanorix.binding.SearchListBinding;
import com.quanorix.binding.SelectableItemBinding;
import com.quanorix.binding.PositionBinding2;
import com.quanorix.binding.SummaryBinding4;
import com.quanorix.binding.OrderDetailBindingImpl;
import com.quanorix.binding.WatchlistSearchBindingImpl;
import com.quanorix.binding.AccountSummaryBindingImpl;
import com.quanorix.binding.ListFilterBindingImpl;
import com.quanorix.binding.SingleTextBindingImpl;
import com.quanorix.binding.ColorizedFieldsBindingImpl;
import com.quanorix.binding.ItemSummaryBindingImpl;
import com.quanorix.binding.OrderProgressBindingImpl;
import com.quanorix.binding.LoginBinding3;
import com.quanorix.binding.FilterListBinding2;
import com.quanorix.binding.StatusFilterBinding;
import com.quanorix.binding.SummaryRowBinding;
import com.quanorix.binding.DividerRowBinding;
import com.quanorix.binding.WatchListItemBinding;
import com.quanorix.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, because both lookup tables are static, so every instance gives the same
 * results for the same arguments. Adding a layout means keeping four things in step by hand: a new
 * LAYOUT_ constant, its layoutIds entry, its tagIds entry, and a case in the group method that its
 * index falls into. Leaving out the layoutIds entry or the case makes getDataBinder return null
 * for that layout. Leaving out the tagIds entry makes getLayoutId return 0 for its tag.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local indexes run from 1 to 96 in the alphabetical order of the layout names. 0 is left
     * unused because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as
     * an unknown layout. The numeric value, not the constant's name, decides which group method
     * handles a layout, since dispatch divides the index.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTCONTAINER = 1;

    private static final int LAYOUT_ACTIVITYACCOUNTLIST = 2;

    private static final int LAYOUT_ACTIVITYBIOMETRICENABLE = 3;

    private static final int LAYOUT_ACTIVITYBIOMETRICLOGIN = 4;

    private static final int LAYOUT_ACTIVITYCONTRACTDETAILS = 5;

    private static final int LAYOUT_ACTIVITYFINGERPRINT = 6;

    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 7;

    private static final int LAYOUT_ACTIVITYLOGIN = 8;

    private static final int LAYOUT_ACTIVITYMAINTAB = 9;

    private static final int LAYOUT_ACTIVITYNEWGLPAGEDETAILS = 10;

    private static final int LAYOUT_ACTIVITYNEWGLPAGEDETAILS2 = 11;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 12;

    private static final int LAYOUT_ACTIVITYORDERDETAILCONTAINER = 13;

    private static final int LAYOUT_ACTIVITYORDERSATUSINNERLIST = 14;

    private static final int LAYOUT_ACTIVITYORDERSTATUSDETAILS = 15;

    /**
     * Index 16 differs from activity_order_status_details at 15 only by the _v suffix. Because the
     * tag test uses full string equality, a view tagged for one of the two never satisfies the
     * other's case.
     */
    private static final int LAYOUT_ACTIVITYORDERSTATUSDETAILSV = 16;

    private static final int LAYOUT_ACTIVITYPINVIEW = 17;

    private static final int LAYOUT_ACTIVITYPOSITIONDETAILS = 18;

    private static final int LAYOUT_ACTIVITYSELECTACCOUNT = 19;

    private static final int LAYOUT_ACTIVITYSYMBOLSEARCH = 20;

    private static final int LAYOUT_ACTIVITYUSERCONTAINER = 21;

    private static final int LAYOUT_ACTIVITYUSERLOGIN = 22;

    private static final int LAYOUT_ACTIVITYWATCHDETAIL = 23;

    private static final int LAYOUT_ACTIVITYWATCHLISTDETAIL = 24;

    private static final int LAYOUT_ACTIVITYWATCHLISTSEARCH = 25;

    private static final int LAYOUT_ACTIVTIYOTP = 26;

    private static final int LAYOUT_ACTVITYACTIVITYDETAILS = 27;

    private static final int LAYOUT_ACTVITYGAINLOSSDETAILS = 28;

    private static final int LAYOUT_BOTTOMSHEETMYWATCHLIST = 29;

    private static final int LAYOUT_BOTTOMSHEETMYWATCHLIST1 = 30;

    private static final int LAYOUT_BOTTOMSHEETMYWATCHLISTSETTING = 31;

    private static final int LAYOUT_CARDCANCELLED = 32;

    private static final int LAYOUT_CARDCURRENTSTATUS = 33;

    private static final int LAYOUT_CARDENTERED = 34;

    private static final int LAYOUT_CARDEXECUTED = 35;

    private static final int LAYOUT_DIALOGSYMBOLADD = 36;

    private static final int LAYOUT_DIALOGSYMBOLREMOVE = 37;

    private static final int LAYOUT_FRAGMENTACCOUNTSUMMARY = 38;

    private static final int LAYOUT_FRAGMENTACTIVITY = 39;

    private static final int LAYOUT_FRAGMENTACTIVITYFILTER = 40;

    private static final int LAYOUT_FRAGMENTBALANCES = 41;

    private static final int LAYOUT_FRAGMENTGAINLOSSFILTER = 42;

    private static final int LAYOUT_FRAGMENTGAINSLOSSES = 43;

    private static final int LAYOUT_FRAGMENTHOME = 44;

    private static final int LAYOUT_FRAGMENTINCOME = 45;

    private static final int LAYOUT_FRAGMENTINCOMEFILTER = 46;

    private static final int LAYOUT_FRAGMENTMORE = 47;

    private static final int LAYOUT_FRAGMENTNEWWATCHLIST = 48;

    private static final int LAYOUT_FRAGMENTNEWWATCHLISTOLD = 49;

    /**
     * Index 50 is the last one bindFirstGroup handles: (50 - 1) / 50 is 0 in integer division, so
     * fragment_notifications stays in the first group.
     */
    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 50;

    /**
     * Index 51 opens the second group: (51 - 1) / 50 is 1, so every layout from
     * fragment_order_status onward goes to bindSecondGroup. Inserting or renumbering constants
     * before this point shifts layouts across the boundary, and their cases would then have to
     * move to the other method.
     */
    private static final int LAYOUT_FRAGMENTORDERSTATUS = 51;

    private static final int LAYOUT_FRAGMENTORDERSTATUSFILTER = 52;

    private static final int LAYOUT_FRAGMENTORDERSTATUSV2 = 53;

    private static final int LAYOUT_FRAGMENTORDERSTATUSV3 = 54;

    private static final int LAYOUT_FRAGMENTOVERVIEW = 55;

    private static final int LAYOUT_FRAGMENTPOSITIONS = 56;

    private static final int LAYOUT_FRAGMENTPOSITIONSFILTER = 57;

    private static final int LAYOUT_FRAGMENTQUOTETAB = 58;

    private static final int LAYOUT_FRAGMENTWATCHLIST = 59;

    private static final int LAYOUT_INNERREALISEDGAINLOSS = 60;

    private static final int LAYOUT_INNERROWASSETLIABILITIES = 61;

    private static final int LAYOUT_INNERROWGAINLOSS = 62;

    private static final int LAYOUT_ITEMACTIVITYFILTERLIST = 63;

    private static final int LAYOUT_ITEMTEXTVIEWAUTOSEARCH = 64;

    private static final int LAYOUT_ITEMWATCHLISTAUTOSEARCH = 65;

    private static final int LAYOUT_NEWROWGAINANDLOSSES = 66;

    private static final int LAYOUT_NEWROWGAINANDLOSSESLONGTERM = 67;

    private static final int LAYOUT_NEWROWGAINANDLOSSESSHORTTERM = 68;

    private static final int LAYOUT_ORDERENTRY = 69;

    private static final int LAYOUT_PORTFOLIOSUMMARY = 70;

    private static final int LAYOUT_ROWACTIVITY = 71;

    private static final int LAYOUT_ROWACTIVITYDATE = 72;

    private static final int LAYOUT_ROWBOTTOMSHEETITEM = 73;

    private static final int LAYOUT_ROWGAINLOSSSYMBOL = 74;

    private static final int LAYOUT_ROWGAINLOSSES = 75;

    private static final int LAYOUT_ROWHOME = 76;

    private static final int LAYOUT_ROWINCOME = 77;

    private static final int LAYOUT_ROWINCOMESYMBOL = 78;

    private static final int LAYOUT_ROWMULTIFOOTERORDER = 79;

    private static final int LAYOUT_ROWNOTIFICATION = 80;

    private static final int LAYOUT_ROWORDERSTATUS = 81;

    private static final int LAYOUT_ROWORDERSTATUSINNERLIST = 82;

    private static final int LAYOUT_ROWORDERSTATUSSTATUS = 83;

    private static final int LAYOUT_ROWORDERSTATUSV2 = 84;

    private static final int LAYOUT_ROWPORTFOLIOSUMMARY = 85;

    private static final int LAYOUT_ROWPOSITIONDETAILS = 86;

    private static final int LAYOUT_ROWPOSITIONSYMBOL = 87;

    private static final int LAYOUT_ROWSELECTACCOUNT = 88;

    private static final int LAYOUT_ROWSERCHSYMBOL = 89;

    private static final int LAYOUT_ROWSERCHWATCHLIST = 90;

    private static final int LAYOUT_ROWSHEETSETTING = 91;

    private static final int LAYOUT_ROWUIWATCHLIST = 92;

    private static final int LAYOUT_ROWWATCHLIST = 93;

    private static final int LAYOUT_SAVINGRETRIEVING = 94;

    private static final int LAYOUT_TESTCARDEXECUTED = 95;

    /**
     * The highest index. 96 is also the initial capacity given to both layoutIds and tagIds. Both
     * containers grow when more entries are put, so adding layouts past this count changes only
     * how much space is reserved up front.
     */
    private static final int LAYOUT_TESTPORTFOLIOSUMMARY = 96;

    /**
     * The key is the layout id the runtime passes to getDataBinder, and the value is the local
     * LAYOUT_ index. SparseIntArray stores int keys unboxed in sorted order and finds them by
     * binary search. It returns 0 for a key never put, which getDataBinder relies on to spot
     * layouts this mapper does not know.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(96);

    static {
        // The static block runs once, when LayoutBinderMapper is initialised, before any instance
        // method can read layoutIds. Each put pairs one R.layout value with its index.
        // SparseIntArray.put replaces an existing key, so a repeated R.layout value would keep
        // only the later index, and each layout must appear once.
        layoutIds.put(R.layout.activity_account_container, LAYOUT_ACTIVITYACCOUNTCONTAINER);
        layoutIds.put(R.layout.activity_account_list, LAYOUT_ACTIVITYACCOUNTLIST);
        layoutIds.put(R.layout.activity_biometric_enable, LAYOUT_ACTIVITYBIOMETRICENABLE);
        layoutIds.put(R.layout.activity_biometric_login, LAYOUT_ACTIVITYBIOMETRICLOGIN);
        layoutIds.put(R.layout.activity_contract_details, LAYOUT_ACTIVITYCONTRACTDETAILS);
        layoutIds.put(R.layout.activity_fingerprint, LAYOUT_ACTIVITYFINGERPRINT);
        layoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
        layoutIds.put(R.layout.activity_new_glpage_details, LAYOUT_ACTIVITYNEWGLPAGEDETAILS);
        layoutIds.put(R.layout.activity_new_glpage_details2, LAYOUT_ACTIVITYNEWGLPAGEDETAILS2);
        layoutIds.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
        layoutIds.put(R.layout.activity_order_detail_container, LAYOUT_ACTIVITYORDERDETAILCONTAINER);
        layoutIds.put(R.layout.activity_order_satus_inner_list, LAYOUT_ACTIVITYORDERSATUSINNERLIST);
        layoutIds.put(R.layout.activity_order_status_details, LAYOUT_ACTIVITYORDERSTATUSDETAILS);
        layoutIds.put(R.layout.activity_order_status_details_v, LAYOUT_ACTIVITYORDERSTATUSDETAILSV);
        layoutIds.put(R.layout.activity_pinview, LAYOUT_ACTIVITYPINVIEW);
        layoutIds.put(R.layout.activity_position_details, LAYOUT_ACTIVITYPOSITIONDETAILS);
        layoutIds.put(R.layout.activity_select_account, LAYOUT_ACTIVITYSELECTACCOUNT);
        layoutIds.put(R.layout.activity_symbol_search, LAYOUT_ACTIVITYSYMBOLSEARCH);
        layoutIds.put(R.layout.activity_user_container, LAYOUT_ACTIVITYUSERCONTAINER);
        layoutIds.put(R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
        layoutIds.put(R.layout.activity_watch_detail, LAYOUT_ACTIVITYWATCHDETAIL);
        layoutIds.put(R.layout.activity_watchlist_detail, LAYOUT_ACTIVITYWATCHLISTDETAIL);
        layoutIds.put(R.layout.activity_watchlist_search, LAYOUT_ACTIVITYWATCHLISTSEARCH);
        layoutIds.put(R.layout.activtiy_otp, LAYOUT_ACTIVTIYOTP);
        layoutIds.put(R.layout.actvity_activity_details, LAYOUT_ACTVITYACTIVITYDETAILS);
        layoutIds.put(R.layout.actvity_gain_loss_details, LAYOUT_ACTVITYGAINLOSSDETAILS);
        layoutIds.put(R.layout.bottom_sheet_mywatchlist, LAYOUT_BOTTOMSHEETMYWATCHLIST);
        layoutIds.put(R.layout.bottom_sheet_mywatchlist1, LAYOUT_BOTTOMSHEETMYWATCHLIST1);
        layoutIds.put(R.layout.bottom_sheet_mywatchlist_setting, LAYOUT_BOTTOMSHEETMYWATCHLISTSETTING);
        layoutIds.put(R.layout.card_cancelled, LAYOUT_CARDCANCELLED);
        layoutIds.put(R.layout.card_current_status, LAYOUT_CARDCURRENTSTATUS);
        layoutIds.put(R.layout.card_entered, LAYOUT_CARDENTERED);
        layoutIds.put(R.layout.card_executed, LAYOUT_CARDEXECUTED);
        layoutIds.put(R.layout.dialog_symbol_add, LAYOUT_DIALOGSYMBOLADD);
        layoutIds.put(R.layout.dialog_symbol_remove, LAYOUT_DIALOGSYMBOLREMOVE);
        layoutIds.put(R.layout.fragment_account_summary, LAYOUT_FRAGMENTACCOUNTSUMMARY);
        layoutIds.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
        layoutIds.put(R.layout.fragment_activity_filter, LAYOUT_FRAGMENTACTIVITYFILTER);
        layoutIds.put(R.layout.fragment_balances, LAYOUT_FRAGMENTBALANCES);
        layoutIds.put(R.layout.fragment_gain_loss_filter, LAYOUT_FRAGMENTGAINLOSSFILTER);
        layoutIds.put(R.layout.fragment_gains_losses, LAYOUT_FRAGMENTGAINSLOSSES);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
        layoutIds.put(R.layout.fragment_income_filter, LAYOUT_FRAGMENTINCOMEFILTER);
        layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        layoutIds.put(R.layout.fragment_new_watchlist, LAYOUT_FRAGMENTNEWWATCHLIST);
        layoutIds.put(R.layout.fragment_new_watchlist_old, LAYOUT_FRAGMENTNEWWATCHLISTOLD);
        layoutIds.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        // fragment_order_status is the first entry here whose index, 51, sends it to
        // bindSecondGroup rather than bindFirstGroup.
        layoutIds.put(R.layout.fragment_order_status, LAYOUT_FRAGMENTORDERSTATUS);
        layoutIds.put(R.layout.fragment_order_status_filter, LAYOUT_FRAGMENTORDERSTATUSFILTER);
        layoutIds.put(R.layout.fragment_order_status_v2, LAYOUT_FRAGMENTORDERSTATUSV2);
        layoutIds.put(R.layout.fragment_order_status_v3, LAYOUT_FRAGMENTORDERSTATUSV3);
        layoutIds.put(R.layout.fragment_overview, LAYOUT_FRAGMENTOVERVIEW);
        layoutIds.put(R.layout.fragment_positions, LAYOUT_FRAGMENTPOSITIONS);
        layoutIds.put(R.layout.fragment_positions_filter, LAYOUT_FRAGMENTPOSITIONSFILTER);
        layoutIds.put(R.layout.fragment_quote_tab, LAYOUT_FRAGMENTQUOTETAB);
        layoutIds.put(R.layout.fragment_watchlist, LAYOUT_FRAGMENTWATCHLIST);
        layoutIds.put(R.layout.inner_realised_gain_loss, LAYOUT_INNERREALISEDGAINLOSS);
        layoutIds.put(R.layout.inner_row_asset_liabilities, LAYOUT_INNERROWASSETLIABILITIES);
        layoutIds.put(R.layout.inner_row_gain_loss, LAYOUT_INNERROWGAINLOSS);
        layoutIds.put(R.layout.item_activity_filter_list, LAYOUT_ITEMACTIVITYFILTERLIST);
        layoutIds.put(R.layout.item_textview_autosearch, LAYOUT_ITEMTEXTVIEWAUTOSEARCH);
        layoutIds.put(R.layout.item_watchlist_autosearch, LAYOUT_ITEMWATCHLISTAUTOSEARCH);
        layoutIds.put(R.layout.new_row_gain_and_losses, LAYOUT_NEWROWGAINANDLOSSES);
        layoutIds.put(R.layout.new_row_gain_and_losses_long_term, LAYOUT_NEWROWGAINANDLOSSESLONGTERM);
        layoutIds.put(R.layout.new_row_gain_and_losses_short_term, LAYOUT_NEWROWGAINANDLOSSESSHORTTERM);
        layoutIds.put(R.layout.order_entry, LAYOUT_ORDERENTRY);
        layoutIds.put(R.layout.portfolio_summary, LAYOUT_PORTFOLIOSUMMARY);
        layoutIds.put(R.layout.row_activity, LAYOUT_ROWACTIVITY);
        layoutIds.put(R.layout.row_activity_date, LAYOUT_ROWACTIVITYDATE);
        layoutIds.put(R.layout.row_bottom_sheet_item, LAYOUT_ROWBOTTOMSHEETITEM);
        layoutIds.put(R.layout.row_gain_loss_symbol, LAYOUT_ROWGAINLOSSSYMBOL);
        layoutIds.put(R.layout.row_gain_losses, LAYOUT_ROWGAINLOSSES);
        layoutIds.put(R.layout.row_home, LAYOUT_ROWHOME);
        layoutIds.put(R.layout.row_income, LAYOUT_ROWINCOME);
        layoutIds.put(R.layout.row_income_symbol, LAYOUT_ROWINCOMESYMBOL);
        layoutIds.put(R.layout.row_multi_footer_order, LAYOUT_ROWMULTIFOOTERORDER);
        layoutIds.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
        layoutIds.put(R.layout.row_order_status, LAYOUT_ROWORDERSTATUS);
        layoutIds.put(R.layout.row_order_status_inner_list, LAYOUT_ROWORDERSTATUSINNERLIST);
        layoutIds.put(R.layout.row_order_status_status, LAYOUT_ROWORDERSTATUSSTATUS);
        layoutIds.put(R.layout.row_order_status_v2, LAYOUT_ROWORDERSTATUSV2);
        layoutIds.put(R.layout.row_portfolio_summary, LAYOUT_ROWPORTFOLIOSUMMARY);
        layoutIds.put(R.layout.row_position_details, LAYOUT_ROWPOSITIONDETAILS);
        layoutIds.put(R.layout.row_position_symbol, LAYOUT_ROWPOSITIONSYMBOL);
        layoutIds.put(R.layout.row_select_account, LAYOUT_ROWSELECTACCOUNT);
        layoutIds.put(R.layout.row_serch_symbol, LAYOUT_ROWSERCHSYMBOL);
        layoutIds.put(R.layout.row_serch_watchlist, LAYOUT_ROWSERCHWATCHLIST);
        layoutIds.put(R.layout.row_sheet_setting, LAYOUT_ROWSHEETSETTING);
        layoutIds.put(R.layout.row_ui_watchlist, LAYOUT_ROWUIWATCHLIST);
        layoutIds.put(R.layout.row_watchlist, LAYOUT_ROWWATCHLIST);
        layoutIds.put(R.layout.saving_retrieving, LAYOUT_SAVINGRETRIEVING);
        layoutIds.put(R.layout.test_card_executed, LAYOUT_TESTCARDEXECUTED);
        layoutIds.put(R.layout.test_portfolio_summary, LAYOUT_TESTPORTFOLIOSUMMARY);
    }

    /**
     * Builds the binding for local indexes 1 to 50. Each case compares the view's tag with the one
     * string expected for that layout's root. On a match it returns a new binding built from the
     * given component and view. Otherwise it throws IllegalArgumentException naming the layout and
     * the tag received. getDataBinder rejects a null tag before calling this, so the throw here
     * covers a tag of another layout, for example a root tagged layout/activity_login_0 passed in
     * with the activity_account_container index.
     */
    private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // layoutId here is the local index from layoutIds, not the R.layout value, which is why
        // the case labels are the LAYOUT_ constants. The component argument goes unchanged into
        // whichever constructor matches.
        switch (layoutId) {
        // Index 1. Trace: a root tagged layout/activity_account_container_0 makes getLayoutId
        // return R.layout.activity_account_container. layoutIds maps that to 1, and (1 - 1) / 50
        // is 0, so this case runs.
        case  LAYOUT_ACTIVITYACCOUNTCONTAINER: {
            // The string literal sits on the left of equals, so a null tag would give false and
            // reach the throw rather than a NullPointerException. Because tag is an Object, only a
            // String with exactly these characters matches. A StringBuilder with the same text, or
            // the same name with another suffix than _0, does not.
            if ("layout/activity_account_container_0".equals(tag)) {
                // Each matching case returns a fresh object. Nothing is cached in this class, so
                // two calls for the same view create two separate binding instances.
                return new AccountContainerBinding(component, view);
            }
            // The message joins the layout name with the received tag. String concatenation turns
            // a non-String tag into its toString form, so the message shows whatever object was
            // set as the tag.
            throw new IllegalArgumentException("The tag for activity_account_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTLIST: {
            if ("layout/activity_account_list_0".equals(tag)) {
                return new BaseContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIOMETRICENABLE: {
            if ("layout/activity_biometric_enable_0".equals(tag)) {
                return new ConfirmDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_biometric_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIOMETRICLOGIN: {
            if ("layout/activity_biometric_login_0".equals(tag)) {
                return new FingerprintSetupBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_biometric_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACTDETAILS: {
            if ("layout/activity_contract_details_0".equals(tag)) {
                return new ContractDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_contract_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINT: {
            if ("layout/activity_fingerprint_0".equals(tag)) {
                return new FingerprintSkipBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
            if ("layout/activity_forgot_password_0".equals(tag)) {
                return new ActivityForgotPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
                return new SignInBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Index 9. Trace: tag layout/activity_main_tab_0 gives R.layout.activity_main_tab from
        // getLayoutId. layoutIds maps it to 9, and (9 - 1) / 50 is 0, so this case returns a
        // MainActivityBindingImpl.
        case  LAYOUT_ACTIVITYMAINTAB: {
            if ("layout/activity_main_tab_0".equals(tag)) {
                return new MainActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGLPAGEDETAILS: {
            if ("layout/activity_new_glpage_details_0".equals(tag)) {
                return new GainLossBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_glpage_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGLPAGEDETAILS2: {
            if ("layout/activity_new_glpage_details2_0".equals(tag)) {
                return new FixedIncomeDetailBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_new_glpage_details2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
            if ("layout/activity_notification_detail_0".equals(tag)) {
                return new OrderDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILCONTAINER: {
            if ("layout/activity_order_detail_container_0".equals(tag)) {
                return new OrderProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_detail_container is invalid. Received: " + tag);
        }
        // The tag literal, the tagIds key and the R.layout name must all use the same spelling,
        // activity_order_satus_inner_list. If any one of them changes alone, this index-14 case
        // either throws or is never reached.
        case  LAYOUT_ACTIVITYORDERSATUSINNERLIST: {
            if ("layout/activity_order_satus_inner_list_0".equals(tag)) {
                return new SummaryFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_satus_inner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSTATUSDETAILS: {
            if ("layout/activity_order_status_details_0".equals(tag)) {
                return new OrderStatusBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_status_details is invalid. Received: " + tag);
        }
        // Index 16 builds OrderSummaryBindingImpl, while index 15 just above builds
        // OrderStatusBinding4. The class is picked only by index, and the tag must then agree with
        // that index.
        case  LAYOUT_ACTIVITYORDERSTATUSDETAILSV: {
            if ("layout/activity_order_status_details_v_0".equals(tag)) {
                return new OrderSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_status_details_v is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINVIEW: {
            if ("layout/activity_pinview_0".equals(tag)) {
                return new PinEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pinview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSITIONDETAILS: {
            if ("layout/activity_position_details_0".equals(tag)) {
                return new PositionDetailBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_position_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTACCOUNT: {
            if ("layout/activity_select_account_0".equals(tag)) {
                return new PortfolioBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYMBOLSEARCH: {
            if ("layout/activity_symbol_search_0".equals(tag)) {
                return new ActivitySymbolSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_symbol_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCONTAINER: {
            if ("layout/activity_user_container_0".equals(tag)) {
                return new MainNavigationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLOGIN: {
            if ("layout/activity_user_login_0".equals(tag)) {
                return new LoginBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHDETAIL: {
            if ("layout/activity_watch_detail_0".equals(tag)) {
                return new FixedIncomeDetailBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_watch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHLISTDETAIL: {
            if ("layout/activity_watchlist_detail_0".equals(tag)) {
                return new WatchlistItemBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_watchlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHLISTSEARCH: {
            if ("layout/activity_watchlist_search_0".equals(tag)) {
                return new WatchlistSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_watchlist_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVTIYOTP: {
            if ("layout/activtiy_otp_0".equals(tag)) {
                return new LoginBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activtiy_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVITYACTIVITYDETAILS: {
            if ("layout/actvity_activity_details_0".equals(tag)) {
                return new TradeDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for actvity_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVITYGAINLOSSDETAILS: {
            if ("layout/actvity_gain_loss_details_0".equals(tag)) {
                return new GainLossDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for actvity_gain_loss_details is invalid. Received: " + tag);
        }
        // The three bottom_sheet_mywatchlist layouts at 29, 30 and 31 each build a different
        // class: BottomSheetBindingImpl, AddListSheetBinding and BottomSheetBinding2. A view
        // carrying one of their tags but passed with a sibling's index throws instead of falling
        // back to the other case.
        case  LAYOUT_BOTTOMSHEETMYWATCHLIST: {
            if ("layout/bottom_sheet_mywatchlist_0".equals(tag)) {
                return new BottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_mywatchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMYWATCHLIST1: {
            if ("layout/bottom_sheet_mywatchlist1_0".equals(tag)) {
                return new AddListSheetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_mywatchlist1 is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMYWATCHLISTSETTING: {
            if ("layout/bottom_sheet_mywatchlist_setting_0".equals(tag)) {
                return new BottomSheetBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_mywatchlist_setting is invalid. Received: " + tag);
        }
        // The four card layouts at 32 to 35 build OrderStatusBinding8, OrderStatusBindingImpl,
        // OrderStatusBinding9 and OrderStatusBinding10 in turn. The binding chosen depends only on
        // the index, and the tag serves only as a check.
        case  LAYOUT_CARDCANCELLED: {
            if ("layout/card_cancelled_0".equals(tag)) {
                return new OrderStatusBinding8(component, view);
            }
            throw new IllegalArgumentException("The tag for card_cancelled is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCURRENTSTATUS: {
            if ("layout/card_current_status_0".equals(tag)) {
                return new OrderStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for card_current_status is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDENTERED: {
            if ("layout/card_entered_0".equals(tag)) {
                return new OrderStatusBinding9(component, view);
            }
            throw new IllegalArgumentException("The tag for card_entered is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEXECUTED: {
            if ("layout/card_executed_0".equals(tag)) {
                return new OrderStatusBinding10(component, view);
            }
            throw new IllegalArgumentException("The tag for card_executed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYMBOLADD: {
            if ("layout/dialog_symbol_add_0".equals(tag)) {
                return new AddEntryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_symbol_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYMBOLREMOVE: {
            if ("layout/dialog_symbol_remove_0".equals(tag)) {
                return new AddDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_symbol_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSUMMARY: {
            if ("layout/fragment_account_summary_0".equals(tag)) {
                return new AccountSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_summary is invalid. Received: " + tag);
        }
        // Index 39, fragment_activity, builds FilterListBinding2. Index 53 in the second group
        // builds FilterListBinding, a different class, for fragment_order_status_v2.
        case  LAYOUT_FRAGMENTACTIVITY: {
            if ("layout/fragment_activity_0".equals(tag)) {
                return new FilterListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYFILTER: {
            if ("layout/fragment_activity_filter_0".equals(tag)) {
                return new SearchFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCES: {
            if ("layout/fragment_balances_0".equals(tag)) {
                return new PositionSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_balances is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAINLOSSFILTER: {
            if ("layout/fragment_gain_loss_filter_0".equals(tag)) {
                return new ResetPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gain_loss_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAINSLOSSES: {
            if ("layout/fragment_gains_losses_0".equals(tag)) {
                return new OrderListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gains_losses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
                return new HomeBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOME: {
            if ("layout/fragment_income_0".equals(tag)) {
                return new OrderHistoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEFILTER: {
            if ("layout/fragment_income_filter_0".equals(tag)) {
                return new FilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_income_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
            if ("layout/fragment_more_0".equals(tag)) {
                return new SettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWATCHLIST: {
            if ("layout/fragment_new_watchlist_0".equals(tag)) {
                return new WatchlistBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWATCHLISTOLD: {
            if ("layout/fragment_new_watchlist_old_0".equals(tag)) {
                return new WatchlistBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_watchlist_old is invalid. Received: " + tag);
        }
        // The last case of the first group, index 50. Any index above this is handled only by
        // bindSecondGroup, and passing one here falls through to the return below.
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
            if ("layout/fragment_notifications_0".equals(tag)) {
                return new SearchListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        }
        // Reached only when layoutId matches none of the fifty cases. getDataBinder sends only
        // indexes 1 to 50 here, and anything returned goes straight back to the caller.
        return null;
    }

    /**
     * Same pattern for local indexes 51 to 96: switch on the index, compare the tag with the one
     * expected string, then build the binding or throw IllegalArgumentException. Trace: a row view
     * inflated from R.layout.row_home and tagged layout/row_home_0 has index 76. (76 - 1) / 50 is
     * 1, so getDataBinder calls this method, case LAYOUT_ROWHOME matches, and a new
     * PositionBinding2 is returned.
     */
    private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // Only the constants 51 to 96 appear as labels. An index from the first group passed here
        // matches nothing and reaches the final return null.
        switch (layoutId) {
        // Index 51. fragment_order_status, its _filter, _v2 and _v3 forms sit at 51 to 54 and
        // build OrderStatusBinding5, StatusFilterBinding, FilterListBinding and ListFilterBinding
        // in that order.
        case  LAYOUT_FRAGMENTORDERSTATUS: {
            if ("layout/fragment_order_status_0".equals(tag)) {
                return new OrderStatusBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSTATUSFILTER: {
            if ("layout/fragment_order_status_filter_0".equals(tag)) {
                return new StatusFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_status_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSTATUSV2: {
            if ("layout/fragment_order_status_v2_0".equals(tag)) {
                return new FilterListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_status_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSTATUSV3: {
            if ("layout/fragment_order_status_v3_0".equals(tag)) {
                return new ListFilterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_status_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERVIEW: {
            if ("layout/fragment_overview_0".equals(tag)) {
                return new ContactInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSITIONS: {
            if ("layout/fragment_positions_0".equals(tag)) {
                return new SummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_positions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSITIONSFILTER: {
            if ("layout/fragment_positions_filter_0".equals(tag)) {
                return new FilterFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_positions_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTETAB: {
            if ("layout/fragment_quote_tab_0".equals(tag)) {
                return new FixedIncomeDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_quote_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHLIST: {
            if ("layout/fragment_watchlist_0".equals(tag)) {
                return new WatchlistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_INNERREALISEDGAINLOSS: {
            if ("layout/inner_realised_gain_loss_0".equals(tag)) {
                return new GainLossItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for inner_realised_gain_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_INNERROWASSETLIABILITIES: {
            if ("layout/inner_row_asset_liabilities_0".equals(tag)) {
                return new OverviewItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for inner_row_asset_liabilities is invalid. Received: " + tag);
        }
        case  LAYOUT_INNERROWGAINLOSS: {
            if ("layout/inner_row_gain_loss_0".equals(tag)) {
                return new StockDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for inner_row_gain_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYFILTERLIST: {
            if ("layout/item_activity_filter_list_0".equals(tag)) {
                return new SelectableItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_activity_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTVIEWAUTOSEARCH: {
            if ("layout/item_textview_autosearch_0".equals(tag)) {
                return new SingleTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_textview_autosearch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWATCHLISTAUTOSEARCH: {
            if ("layout/item_watchlist_autosearch_0".equals(tag)) {
                return new SummaryRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_watchlist_autosearch is invalid. Received: " + tag);
        }
        // The three new_row_gain_and_losses layouts at 66, 67 and 68 share a prefix, but each
        // needs its full tag. A long_term tag handed in with the short_term index fails the equals
        // test and throws.
        case  LAYOUT_NEWROWGAINANDLOSSES: {
            if ("layout/new_row_gain_and_losses_0".equals(tag)) {
                return new RealizedGainLossBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for new_row_gain_and_losses is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWROWGAINANDLOSSESLONGTERM: {
            if ("layout/new_row_gain_and_losses_long_term_0".equals(tag)) {
                return new RealizedGainRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for new_row_gain_and_losses_long_term is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWROWGAINANDLOSSESSHORTTERM: {
            if ("layout/new_row_gain_and_losses_short_term_0".equals(tag)) {
                return new RealizedGainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for new_row_gain_and_losses_short_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERENTRY: {
            if ("layout/order_entry_0".equals(tag)) {
                return new OrderEntryBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for order_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_PORTFOLIOSUMMARY: {
            if ("layout/portfolio_summary_0".equals(tag)) {
                return new PortfolioBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for portfolio_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWACTIVITY: {
            if ("layout/row_activity_0".equals(tag)) {
                return new RowActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWACTIVITYDATE: {
            if ("layout/row_activity_date_0".equals(tag)) {
                return new SymbolItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_activity_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBOTTOMSHEETITEM: {
            if ("layout/row_bottom_sheet_item_0".equals(tag)) {
                return new WatchlistNameItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_bottom_sheet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGAINLOSSSYMBOL: {
            if ("layout/row_gain_loss_symbol_0".equals(tag)) {
                return new GainLossBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for row_gain_loss_symbol is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGAINLOSSES: {
            if ("layout/row_gain_losses_0".equals(tag)) {
                return new InfoRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_gain_losses is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOME: {
            if ("layout/row_home_0".equals(tag)) {
                return new PositionBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for row_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINCOME: {
            if ("layout/row_income_0".equals(tag)) {
                return new ColorizedFieldsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINCOMESYMBOL: {
            if ("layout/row_income_symbol_0".equals(tag)) {
                return new DividerRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_income_symbol is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMULTIFOOTERORDER: {
            if ("layout/row_multi_footer_order_0".equals(tag)) {
                return new OrderStatusBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for row_multi_footer_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATION: {
            if ("layout/row_notification_0".equals(tag)) {
                return new OrderNotificationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
        }
        // Index 81 builds ListFilterBindingImpl. That is a different class from ListFilterBinding,
        // which index 54 builds for fragment_order_status_v3, so keep the two apart when editing
        // either case.
        case  LAYOUT_ROWORDERSTATUS: {
            if ("layout/row_order_status_0".equals(tag)) {
                return new ListFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERSTATUSINNERLIST: {
            if ("layout/row_order_status_inner_list_0".equals(tag)) {
                return new StatusRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_status_inner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERSTATUSSTATUS: {
            if ("layout/row_order_status_status_0".equals(tag)) {
                return new OrderStatusBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_status_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERSTATUSV2: {
            if ("layout/row_order_status_v2_0".equals(tag)) {
                return new RowOrderStatusV2Binding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_status_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPORTFOLIOSUMMARY: {
            if ("layout/row_portfolio_summary_0".equals(tag)) {
                return new ListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_portfolio_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOSITIONDETAILS: {
            if ("layout/row_position_details_0".equals(tag)) {
                return new PositionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_position_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOSITIONSYMBOL: {
            if ("layout/row_position_symbol_0".equals(tag)) {
                return new PositionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_position_symbol is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSELECTACCOUNT: {
            if ("layout/row_select_account_0".equals(tag)) {
                return new ListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_select_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSERCHSYMBOL: {
            if ("layout/row_serch_symbol_0".equals(tag)) {
                return new SummaryBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for row_serch_symbol is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSERCHWATCHLIST: {
            if ("layout/row_serch_watchlist_0".equals(tag)) {
                return new ItemSummaryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_serch_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHEETSETTING: {
            if ("layout/row_sheet_setting_0".equals(tag)) {
                return new WatchListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_sheet_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUIWATCHLIST: {
            if ("layout/row_ui_watchlist_0".equals(tag)) {
                return new OrderStatusBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for row_ui_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWATCHLIST: {
            if ("layout/row_watchlist_0".equals(tag)) {
                return new WatchlistItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for row_watchlist is invalid. Received: " + tag);
        }
        // Index 94, saving_retrieving, builds LoginBinding. The other Login-named classes belong
        // to other indexes: LoginBinding2 to activity_user_login at 22 and LoginBinding3 to
        // activtiy_otp at 26.
        case  LAYOUT_SAVINGRETRIEVING: {
            if ("layout/saving_retrieving_0".equals(tag)) {
                return new LoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for saving_retrieving is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTCARDEXECUTED: {
            if ("layout/test_card_executed_0".equals(tag)) {
                return new DetailTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for test_card_executed is invalid. Received: " + tag);
        }
        // Index 96, the last case. A layout added after it at 97 to 100 would still divide to
        // group 1 and would need its case in this switch.
        case  LAYOUT_TESTPORTFOLIOSUMMARY: {
            if ("layout/test_portfolio_summary_0".equals(tag)) {
                return new PortfolioActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for test_portfolio_summary is invalid. Received: " + tag);
        }
        }
        // As in bindFirstGroup, reached only for an index outside this method's range of 51 to 96.
        return null;
    }

    /**
     * Turns a root view's tag string into its R.layout value using LayoutTagIds.tagIds. It returns
     * 0 both for a null tag and for a tag missing from the table, so callers cannot tell the two
     * apart. Example: layout/fragment_home_0 returns R.layout.fragment_home, while
     * layout/fragment_home_1 is not a key and returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // This check comes first, so a null tag returns 0 without touching LayoutTagIds. By Java's
        // class initialisation rules, that also delays filling its table until a real tag arrives.
        if (tag == null) {
            return 0;
        }
        // The first read of LayoutTagIds.tagIds runs that class's static block, which fills all 96
        // entries once. Lookup uses exact string equality of the key, so any difference in case or
        // suffix misses.
        Integer tmpVal = LayoutTagIds.tagIds.get(tag);
        // tmpVal is tested for null before it is unboxed. Converting a null Integer to int would
        // throw NullPointerException, so a missing key turns into 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds the binding for a single root view. It maps the R.layout value to a local index and
     * leaves with null if the layout is not listed. It then requires a tag on the view and picks
     * the group method by integer division of the index. Failures come from two places: a
     * RuntimeException here when the tag is missing, and an IllegalArgumentException in the group
     * method when the tag belongs to another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so a layout absent from the
        // static block yields 0 here rather than an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only indexes above 0 go further. For any other value the method returns null without
        // reading the view's tag, so an untagged root of an unknown layout does not throw.
        if(localizedLayoutId > 0) {
            // The tag is read once from the root view passed in and handed to the group method,
            // which compares it with the string expected for that index.
            final Object tag = view.getTag();
            if(tag == null) {
                // Thrown only for a known layout whose root has no tag. Because the check runs
                // before dispatch, neither group method ever receives a null tag.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50, one binding method per group
            switch((localizedLayoutId - 1) / 50) {
                // Indexes 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 are both 0.
                case 0: {
                    // The local index, not the R.layout value, is passed on, matching the case
                    // labels inside bindFirstGroup.
                    return bindFirstGroup(component, view, localizedLayoutId, tag);
                }
                // Indexes 51 to 96: (51 - 1) / 50 and (96 - 1) / 50 are both 1. No case 2 exists,
                // so an index of 101 or more would skip both cases and reach the final return
                // null.
                case 1: {
                    return bindSecondGroup(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for a layout not in layoutIds, or for an index whose quotient has no case above.
        // A group method's own null result is returned directly from inside the switch instead.
        return null;
    }

    /**
     * Variant for a layout whose root is given as several views. It returns null for a null or
     * empty array and reads the tag of the first view only. It throws the same RuntimeException
     * when a known layout's first view has no tag. Every other path returns null, since no binding
     * object is built anywhere in this method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before views[0] is read, which would otherwise throw NullPointerException for a
        // null array or ArrayIndexOutOfBoundsException for an empty one.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same layoutIds lookup as the single-view method, so an unknown layout goes
        // straight to return null without any tag being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected. Tags on the remaining views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method that does not throw ends here with null.
        return null;
    }

    /**
     * Builds a new list on each call, holding one new DataBinderMapperImpl from
     * androidx.databinding.library.baseAdapters. The list's initial capacity is 1, matching that
     * single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested static holder for the tag table. Because it is a separate class, its static block
     * runs on the first read of tagIds, not when LayoutBinderMapper is initialised. The 96 string
     * entries are built only once getLayoutId receives a non-null tag.
     */
    private static class LayoutTagIds {

        /**
         * The key is the tag string a layout's root view carries, and the value is that layout's
         * R.layout value, the reverse of the direction the group methods check. Every key has the
         * form layout/<layout name>_0 and must equal, character for character, the literal tested
         * in the matching group-method case.
         */
        static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(96);

        static {
            // Each entry must agree with the literal in its matching case. If getLayoutId maps a
            // tag to a layout whose case expects a different string, getDataBinder then throws
            // IllegalArgumentException for views carrying that tag. As with layoutIds, HashMap.put
            // replaces a repeated key, so each tag may appear only once.
            tagIds.put("layout/activity_account_container_0", R.layout.activity_account_container);
            tagIds.put("layout/activity_account_list_0", R.layout.activity_account_list);
            tagIds.put("layout/activity_biometric_enable_0", R.layout.activity_biometric_enable);
            tagIds.put("layout/activity_biometric_login_0", R.layout.activity_biometric_login);
            tagIds.put("layout/activity_contract_details_0", R.layout.activity_contract_details);
            tagIds.put("layout/activity_fingerprint_0", R.layout.activity_fingerprint);
            tagIds.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            tagIds.put("layout/activity_login_0", R.layout.activity_login);
            tagIds.put("layout/activity_main_tab_0", R.layout.activity_main_tab);
            tagIds.put("layout/activity_new_glpage_details_0", R.layout.activity_new_glpage_details);
            tagIds.put("layout/activity_new_glpage_details2_0", R.layout.activity_new_glpage_details2);
            tagIds.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
            tagIds.put("layout/activity_order_detail_container_0", R.layout.activity_order_detail_container);
            tagIds.put("layout/activity_order_satus_inner_list_0", R.layout.activity_order_satus_inner_list);
            tagIds.put("layout/activity_order_status_details_0", R.layout.activity_order_status_details);
            tagIds.put("layout/activity_order_status_details_v_0", R.layout.activity_order_status_details_v);
            tagIds.put("layout/activity_pinview_0", R.layout.activity_pinview);
            tagIds.put("layout/activity_position_details_0", R.layout.activity_position_details);
            tagIds.put("layout/activity_select_account_0", R.layout.activity_select_account);
            tagIds.put("layout/activity_symbol_search_0", R.layout.activity_symbol_search);
            tagIds.put("layout/activity_user_container_0", R.layout.activity_user_container);
            tagIds.put("layout/activity_user_login_0", R.layout.activity_user_login);
            tagIds.put("layout/activity_watch_detail_0", R.layout.activity_watch_detail);
            tagIds.put("layout/activity_watchlist_detail_0", R.layout.activity_watchlist_detail);
            tagIds.put("layout/activity_watchlist_search_0", R.layout.activity_watchlist_search);
            tagIds.put("layout/activtiy_otp_0", R.layout.activtiy_otp);
            tagIds.put("layout/actvity_activity_details_0", R.layout.actvity_activity_details);
            tagIds.put("layout/actvity_gain_loss_details_0", R.layout.actvity_gain_loss_details);
            tagIds.put("layout/bottom_sheet_mywatchlist_0", R.layout.bottom_sheet_mywatchlist);
            tagIds.put("layout/bottom_sheet_mywatchlist1_0", R.layout.bottom_sheet_mywatchlist1);
            tagIds.put("layout/bottom_sheet_mywatchlist_setting_0", R.layout.bottom_sheet_mywatchlist_setting);
            tagIds.put("layout/card_cancelled_0", R.layout.card_cancelled);
            tagIds.put("layout/card_current_status_0", R.layout.card_current_status);
            tagIds.put("layout/card_entered_0", R.layout.card_entered);
            tagIds.put("layout/card_executed_0", R.layout.card_executed);
            tagIds.put("layout/dialog_symbol_add_0", R.layout.dialog_symbol_add);
            tagIds.put("layout/dialog_symbol_remove_0", R.layout.dialog_symbol_remove);
            tagIds.put("layout/fragment_account_summary_0", R.layout.fragment_account_summary);
            tagIds.put("layout/fragment_activity_0", R.layout.fragment_activity);
            tagIds.put("layout/fragment_activity_filter_0", R.layout.fragment_activity_filter);
            tagIds.put("layout/fragment_balances_0", R.layout.fragment_balances);
            tagIds.put("layout/fragment_gain_loss_filter_0", R.layout.fragment_gain_loss_filter);
            tagIds.put("layout/fragment_gains_losses_0", R.layout.fragment_gains_losses);
            tagIds.put("layout/fragment_home_0", R.layout.fragment_home);
            tagIds.put("layout/fragment_income_0", R.layout.fragment_income);
            tagIds.put("layout/fragment_income_filter_0", R.layout.fragment_income_filter);
            tagIds.put("layout/fragment_more_0", R.layout.fragment_more);
            tagIds.put("layout/fragment_new_watchlist_0", R.layout.fragment_new_watchlist);
            tagIds.put("layout/fragment_new_watchlist_old_0", R.layout.fragment_new_watchlist_old);
            tagIds.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            tagIds.put("layout/fragment_order_status_0", R.layout.fragment_order_status);
            tagIds.put("layout/fragment_order_status_filter_0", R.layout.fragment_order_status_filter);
            tagIds.put("layout/fragment_order_status_v2_0", R.layout.fragment_order_status_v2);
            tagIds.put("layout/fragment_order_status_v3_0", R.layout.fragment_order_status_v3);
            tagIds.put("layout/fragment_overview_0", R.layout.fragment_overview);
            tagIds.put("layout/fragment_positions_0", R.layout.fragment_positions);
            tagIds.put("layout/fragment_positions_filter_0", R.layout.fragment_positions_filter);
            tagIds.put("layout/fragment_quote_tab_0", R.layout.fragment_quote_tab);
            tagIds.put("layout/fragment_watchlist_0", R.layout.fragment_watchlist);
            tagIds.put("layout/inner_realised_gain_loss_0", R.layout.inner_realised_gain_loss);
            tagIds.put("layout/inner_row_asset_liabilities_0", R.layout.inner_row_asset_liabilities);
            tagIds.put("layout/inner_row_gain_loss_0", R.layout.inner_row_gain_loss);
            tagIds.put("layout/item_activity_filter_list_0", R.layout.item_activity_filter_list);
            tagIds.put("layout/item_textview_autosearch_0", R.layout.item_textview_autosearch);
            tagIds.put("layout/item_watchlist_autosearch_0", R.layout.item_watchlist_autosearch);
            tagIds.put("layout/new_row_gain_and_losses_0", R.layout.new_row_gain_and_losses);
            tagIds.put("layout/new_row_gain_and_losses_long_term_0", R.layout.new_row_gain_and_losses_long_term);
            tagIds.put("layout/new_row_gain_and_losses_short_term_0", R.layout.new_row_gain_and_losses_short_term);
            tagIds.put("layout/order_entry_0", R.layout.order_entry);
            tagIds.put("layout/portfolio_summary_0", R.layout.portfolio_summary);
            tagIds.put("layout/row_activity_0", R.layout.row_activity);
            tagIds.put("layout/row_activity_date_0", R.layout.row_activity_date);
            tagIds.put("layout/row_bottom_sheet_item_0", R.layout.row_bottom_sheet_item);
            tagIds.put("layout/row_gain_loss_symbol_0", R.layout.row_gain_loss_symbol);
            tagIds.put("layout/row_gain_losses_0", R.layout.row_gain_losses);
            tagIds.put("layout/row_home_0", R.layout.row_home);
            tagIds.put("layout/row_income_0", R.layout.row_income);
            tagIds.put("layout/row_income_symbol_0", R.layout.row_income_symbol);
            tagIds.put("layout/row_multi_footer_order_0", R.layout.row_multi_footer_order);
            tagIds.put("layout/row_notification_0", R.layout.row_notification);
            tagIds.put("layout/row_order_status_0", R.layout.row_order_status);
            tagIds.put("layout/row_order_status_inner_list_0", R.layout.row_order_status_inner_list);
            tagIds.put("layout/row_order_status_status_0", R.layout.row_order_status_status);
            tagIds.put("layout/row_order_status_v2_0", R.layout.row_order_status_v2);
            tagIds.put("layout/row_portfolio_summary_0", R.layout.row_portfolio_summary);
            tagIds.put("layout/row_position_details_0", R.layout.row_position_details);
            tagIds.put("layout/row_position_symbol_0", R.layout.row_position_symbol);
            tagIds.put("layout/row_select_account_0", R.layout.row_select_account);
            tagIds.put("layout/row_serch_symbol_0", R.layout.row_serch_symbol);
            tagIds.put("layout/row_serch_watchlist_0", R.layout.row_serch_watchlist);
            tagIds.put("layout/row_sheet_setting_0", R.layout.row_sheet_setting);
            tagIds.put("layout/row_ui_watchlist_0", R.layout.row_ui_watchlist);
            tagIds.put("layout/row_watchlist_0", R.layout.row_watchlist);
            tagIds.put("layout/saving_retrieving_0", R.layout.saving_retrieving);
            tagIds.put("layout/test_card_executed_0", R.layout.test_card_executed);
            // The last entry, after which the table holds 96 keys, one for each local index in
            // layoutIds, though it stores R.layout values rather than those indexes.
            tagIds.put("layout/test_portfolio_summary_0", R.layout.test_portfolio_summary);
        }
    }
}
