/*
 * Checks the Home tab's portfolio summary for a user with two accounts: the per-account rows, the
 * totals in the header, the intents its taps start, and the loading dialog and refresh state after
 * loads. openHome waits until the list has items and no progress dialog is showing; money turns a
 * shown amount into a double so totals can be summed, and loadingShown scans the dialogs
 * Robolectric has recorded as shown.
 */
package com.quanorix.portfolio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quanorix.BalancesFragment;
import com.quanorix.MyApp;
import com.quanorix.TestSupport;
import com.quanorix.binding.CollapsingDetailBinding;
import com.quanorix.binding.PortfolioSummaryBinding;
import com.quanorix.binding.PositionsBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.portfolio.summary.PortfolioSummaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The Home tab of user "demo" (accounts Q1234501 and Q1234502): one row per account, the total
 * in the header and the total row, opening an account or all of them, and a failing load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PortfolioSummaryTest {

    MainActivityTab main;
    CollapsingDetailBinding home;

    @Before
    public void openHome() {
        main = TestSupport.openMainScreen("demo");
        home = DataBindingUtil.getBinding(TestSupport.fragment(main, PortfolioSummaryFragment.class).getView());
        TestSupport.until(() -> home.listView.getAdapter().getItemCount() > 0 && !loadingShown());
    }

    /** "$1,234.50" or "-$1,234.50" as a number. */
    static double money(TextView view) {
        // "-$1,234.50" loses its dollar sign and comma to become -1234.50, and a leading plus is
        // dropped too, so a signed change parses like an unsigned one.
        return Double.parseDouble(view.getText().toString().replace("$", "").replace(",", "").replace("+", ""));
    }

    static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A recorded dialog counts only while it is a ProgressDialog and isShowing is still
            // true.
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsEachAccountAndOpensItsScreen() {
        List<PortfolioSummaryBinding> rows = TestSupport.bindings(home.listView);
        assertEquals(2, rows.size());
        assertEquals("Q1234501", rows.get(0).titleTextView.getText().toString());
        assertEquals("Alex Morgan Individual", rows.get(0).subtitleTextView.getText().toString());
        assertEquals("Q1234502", rows.get(1).titleTextView.getText().toString());
        assertEquals("Market Value Change", home.toolbarBinding.titleTextView.getText().toString());

        rows.get(1).itemContainer.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountContainerActivity.class.getName(), next.getComponent().getClassName());
        // A single account's intent carries its number in account and has no account_numbers
        // array.
        assertEquals("Q1234502", next.getStringExtra("account"));
        assertFalse(next.hasExtra("account_numbers"));
    }

    @Test
    public void totalRowSumsTheAccounts() {
        double value = 0;
        double change = 0;
        android.graphics.drawable.Drawable.ConstantState down = main.getDrawable(R.drawable.trend_down).getConstantState();
        for (PortfolioSummaryBinding row : TestSupport.<PortfolioSummaryBinding>bindings(home.listView)) {
            value += money(row.statusTextView);
            // The shown change is unsigned, so the sign comes from the trend icon: visible with
            // trend_down's constant state means a fall, so rows of +120.00 and a falling 45.00 add
            // to 75.00.
            boolean falling = row.iconImageView.getVisibility() == View.VISIBLE
                    && row.iconImageView.getDrawable().getConstantState() == down;
            change += (falling ? -1 : 1) * money(row.priceTextView);
        }
        // The 0.005 tolerance, half a cent, absorbs rounding in the double sums.
        assertEquals(value, money(home.titleView), 0.005);
        assertEquals(change, money(home.toolbarBinding.priceTextView), 0.005);
    }

    @Test
    public void totalOpensAllAccounts() {
        home.contentContainer.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // For the total, account holds the header title and account_numbers lists both accounts in
        // row order.
        assertEquals("Market Value Change", next.getStringExtra("account"));
        assertArrayEquals(new String[] {"Q1234501", "Q1234502"}, next.getStringArrayExtra("account_numbers"));

        TestSupport.setUpDevice(AccountContainerActivity.class);
        // The screen built from that intent titles itself All Accounts (2) with only two tabs, and
        // its Balances total must equal the Home header total.
        AccountContainerActivity all = Robolectric.buildActivity(AccountContainerActivity.class, next).setup().get();
        assertEquals("All Accounts (2)", ((TextView) all.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) all.findViewById(R.id.tabLayout)).getTabCount());
        PositionsBinding tab = DataBindingUtil.getBinding(TestSupport.fragment(all, BalancesFragment.class).getView());
        TestSupport.until(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals(money(home.titleView), money(tab.valueTotal), 0.005);
    }

    @Test
    public void failingLoadShowsTheErrorAndClosesTheLoadingDialog() {
        // With the user id changed to one the server does not know, the pull's load fails; the
        // toast text is matched exactly, both closing dots included.
        MyApp.getInstance().setUserId("ended-session"); // the server no longer knows the session
        TestSupport.pull(home.swipeRefresh);
        TestSupport.until(() -> ShadowToast.showedToast("Your session has timed out. Please log back in with your credentials.."));
        assertFalse(loadingShown());
        assertFalse(home.swipeRefresh.isRefreshing());
    }

    @Test
    public void overlappingLoadsLeaveNoLoadingDialog() {
        // Two pulls before any work settles start overlapping loads; once they finish, no progress
        // dialog may remain and both rows must still be there.
        TestSupport.pull(home.swipeRefresh);
        TestSupport.pull(home.swipeRefresh);
        TestSupport.settle();
        TestSupport.until(() -> !loadingShown());
        assertEquals(2, TestSupport.rows(home.listView).size());
    }
}
