/*
 * Checks the account screen that TestSupport opens for one account: its title and seven tab
 * titles, the Balances figures, the Overview profile and the Activity tab's filter panel. Expected
 * balances are not written into the tests; server fetches them as JSON from the StandInServer, and
 * they are formatted with FormatUtils, so the checks follow the data file.
 */
package com.quanorix.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanorix.BalancesFragment;
import com.quanorix.MyApp;
import com.quanorix.TestSupport;
import com.quanorix.activity.ActivityFilterFragment;
import com.quanorix.activity.ActivityListFragment;
import com.quanorix.binding.ContactDetailsBinding;
import com.quanorix.binding.OrderEntryBinding;
import com.quanorix.binding.OverviewItemBinding;
import com.quanorix.binding.PositionsBinding;
import com.quanorix.binding.SearchFormBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.mobile.R;
import com.quanorix.overview.OverviewFragment;
import com.quanorix.standin.StandInServer;
import com.quanorix.util.FormatUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The account screen of "demo"'s account Q1234501: its tabs and title, the Balances and Overview
 * tabs, and a filter panel handing its choice to its tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountScreenTest {

    AccountContainerActivity screen;

    @Before
    public void openAccount() {
        screen = TestSupport.openAccount("demo", "Q1234501", "ALEX MORGAN INDIVIDUAL");
    }

    /** What the stand-in answers the app for a brokerage path. */
    static JsonObject server(String path) throws Exception {
        // The path is appended under /wsengine/ on the loopback port StandInServer.PORT, and the
        // MyApp user id goes in the idp-auth-token header.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT + "/wsengine/" + path).openConnection();
        c.setRequestProperty("idp-auth-token", MyApp.getInstance().getUserId());
        // The whole body is read as UTF-8 and must be one JSON object, or getAsJsonObject throws;
        // a status of 400 or above makes getInputStream throw an IOException, which fails the
        // test.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void showsTheAccountWithItsSevenTabs() {
        // The toolbar title puts the account number and the title-cased name on two lines.
        assertEquals("Q1234501\nAlex Morgan Individual",
                ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(List.of("Balances", "Positions", "Activity", "Order Status", "Gains&Losses",
                "Estimated Income", "Overview"), titles);
    }

    @Test
    public void balancesShowTheAccountAndItsAllocation() throws Exception {
        PositionsBinding balances = DataBindingUtil.getBinding(TestSupport.fragment(screen, BalancesFragment.class).getView());
        // Reading starts once refreshing has stopped and valueDay is no longer empty.
        TestSupport.until(() -> !balances.swipeRefresh.isRefreshing() && !balances.valueDay.getText().toString().isEmpty());
        JsonObject account = server("account/summary/Q1234501/All/All").getAsJsonArray("accountInfos").get(0).getAsJsonObject();
        // Each figure is the server's number passed through FormatUtils.formatWithoutPlus, so the
        // test formats it as the screen does; buying power is shown in emptyText.
        assertEquals(FormatUtils.formatWithoutPlus(account.get("totalAccountValue").getAsDouble()), balances.valueTotal.getText().toString());
        assertEquals(FormatUtils.formatWithoutPlus(account.get("cashAvailable").getAsDouble()), balances.valueCash.getText().toString());
        assertEquals(FormatUtils.formatWithoutPlus(account.get("buyingPower").getAsDouble()), balances.emptyText.getText().toString());

        // positionList must hold one row per element of the assets data array, and each row's
        // sectionDetail ends in a percent sign.
        int classes = server("assets/v1?accountNumber=Q1234501").getAsJsonArray("data").size();
        List<View> rows = TestSupport.rows(balances.positionList);
        assertEquals(classes, rows.size());
        OverviewItemBinding first = DataBindingUtil.getBinding(rows.get(0));
        assertTrue(first.sectionDetail.getText().toString().endsWith("%"));
        assertEquals("100.00%", balances.valueYear.getText().toString());

        balances.toggle.performClick(); // liabilities: this account has none
        assertEquals(0, TestSupport.rows(balances.positionList).size());
        assertEquals("$0.00", balances.valueDay.getText().toString());
    }

    @Test
    public void overviewShowsTheAccountProfile() {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(6);
        // Page 6 is Overview, the last of the seven tabs; its fields are compared once
        // refreshLayout stops refreshing.
        ContactDetailsBinding overview = DataBindingUtil.getBinding(TestSupport.fragment(screen, OverviewFragment.class).getView());
        TestSupport.until(() -> !overview.refreshLayout.isRefreshing());
        assertEquals("Alex Morgan", overview.nameText.getText().toString());
        assertEquals("A M", overview.phoneText.getText().toString());
        assertEquals("alex.morgan@example.com", overview.emailText.getText().toString());
        assertEquals("Boston", overview.cityText.getText().toString());
    }

    @Test
    public void filterPanelHandsItsChoiceToItsTabAndClosesOnPageChange() {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Page 2 is Activity; the filter is opened only after the list has rows, so the filtered
        // result can be told apart from the first load.
        pager.setCurrentItem(2);
        SearchFormBinding activity = DataBindingUtil.getBinding(TestSupport.fragment(screen, ActivityListFragment.class).getView());
        TestSupport.until(() -> !activity.swipe.isRefreshing() && TestSupport.rows(activity.recyclerView).size() > 0);

        OrderEntryBinding form = TestSupport.openFilter(screen, activity.iconImage);
        ActivityFilterFragment panel = TestSupport.fragment(screen, ActivityFilterFragment.class);
        assertTrue(panel.isVisible());
        form.symbolInput.setText("IBM"); // a symbol this account never traded
        // Typing a symbol and clicking clearButton applies the panel: it hides, the reload leaves
        // no rows, and labelText2 is shown as the empty message.
        form.clearButton.performClick();
        TestSupport.settle();
        TestSupport.until(() -> !activity.swipe.isRefreshing());
        assertTrue(panel.isHidden());
        assertEquals(0, TestSupport.rows(activity.recyclerView).size());
        assertEquals(View.VISIBLE, activity.labelText2.getVisibility());

        // The tab's iconImage shows the same panel again, and moving to page 3 without smooth
        // scrolling hides it at once.
        activity.iconImage.performClick();
        TestSupport.settle();
        assertFalse(panel.isHidden());
        pager.setCurrentItem(3, false);
        TestSupport.settle();
        assertTrue(panel.isHidden());
    }
}
