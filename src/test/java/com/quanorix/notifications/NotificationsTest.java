/*
 * Opens the main screen as "demo", selects the Alerts tab and finds the binding of
 * NotificationsFragment's view. Every test works on that list. StandInServer.stop runs before each
 * test, so messages changed by one test do not carry into the next. lines reads each row's
 * timeText, which holds the summary line. The tests cover the row order and the tab badge, search
 * narrowing and its empty message, pull-to-refresh clearing a search, and the two screens a tapped
 * row opens.
 */
package com.quanorix.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.quanorix.TestSupport;
import com.quanorix.binding.NotificationBinding;
import com.quanorix.binding.OrderDetailBinding;
import com.quanorix.binding.SearchLayoutBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's Alerts tab against the stand-in server. User "demo" has five order messages,
 * newest first: MSFT executed, TSLA cancelled, NVDA filled, KO rejected (all Q1234501) and HRGFX
 * executed (Q1234502).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotificationsTest {

    /**
     * Set in openAlerts before each test and shared by its helpers.
     */
    MainActivityTab main;
    SearchLayoutBinding tab;

    @Before
    public void openAlerts() {
        StandInServer.stop(); // every test starts from the data file
        main = TestSupport.openMainScreen("demo");
        TestSupport.setUpDevice(MainActivityTab.class);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // The fragment's root view carries the binding it inflated; the test takes it as
        // SearchLayoutBinding.
        tab = DataBindingUtil.getBinding(TestSupport.fragment(main, NotificationsFragment.class).getView());
        // Rows arrive after a server call, so this waits for at least one before any test reads
        // the list.
        TestSupport.until(() -> tab.rvWatchlist.getAdapter().getItemCount() > 0);
    }

    /**
     * Collects the timeText of each row binding in adapter order, newest message first.
     */
    List<String> lines() {
        List<String> out = new ArrayList<>();
        for (NotificationBinding row : TestSupport.<NotificationBinding>bindings(tab.rvWatchlist)) {
            out.add(row.timeText.getText().toString());
        }
        return out;
    }

    @Test
    public void listsTheMessagesAndCountsThemOnTheTab() {
        // the symbol keeps the space that follows "Symbol:" in the message
        assertEquals(List.of("Bought  MSFT - Account Q1234501", "Sold  TSLA - Account Q1234501",
                "Bought  NVDA - Account Q1234501", "Bought  KO - Account Q1234501",
                "Bought  HRGFX - Account Q1234502"), lines());
        // The count is drawn in a custom view set on the tab, not in the tab's own label.
        View badge = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).getCustomView();
        // "5" matches the five messages listed above.
        assertEquals("5", ((TextView) badge.findViewById(R.id.notifications_tv)).getText().toString());

        // "ts" narrows the list to the TSLA row; the refresh below must undo that.
        tab.etSearch.setText("ts");
        TestSupport.pull(tab.swipeRefresh); // clears the search and reloads
        TestSupport.settle();
        assertEquals("", tab.etSearch.getText().toString());
        // All five rows are back once the search is cleared and the list reloaded.
        assertEquals(5, lines().size());
    }

    @Test
    public void searchBySymbolKeepsItsMessages() {
        // Matching ignores case: lower-case "nv" keeps only the NVDA row.
        tab.etSearch.setText("nv");
        assertEquals(List.of("Bought  NVDA - Account Q1234501"), lines());
        // The info text stays hidden while at least one row matches.
        assertEquals(View.GONE, tab.tvInfo.getVisibility());
    }

    @Test
    public void searchThatMatchesNothingShowsTheInfoText() {
        tab.etSearch.setText("zzz");
        assertEquals(0, lines().size());
        assertEquals(View.VISIBLE, tab.tvInfo.getVisibility());
        assertEquals("No alerts found.", tab.tvInfo.getText().toString());
    }

    @Test
    public void openingAMessageShowsItsAccountOrdersAndItsOrder() {
        // Row 0 is the newest message, MSFT executed on Q1234501.
        TestSupport.rows(tab.rvWatchlist).get(0).performClick();
        // the order detail opens above the account's order status (the last started comes first)
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), order.getComponent().getClassName());
        // The account screen was started first, so it is second in the queue.
        Intent account = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountContainerActivity.class.getName(), account.getComponent().getClassName());
        // Tab position 3 and the message's account decide where the account screen opens.
        assertEquals(3, account.getIntExtra("tab_position", -1));
        assertEquals("Q1234501", account.getStringExtra("account"));

        // Built from the started intent, so the detail screen receives the tapped row's extras.
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, order).setup().get();
        OrderDetailBinding binding = TestSupport.binding(detail, android.R.id.content);
        // hidden in onCreate, shown once the order has loaded
        TestSupport.until(() -> binding.contentLayout.getVisibility() == View.VISIBLE);
        // The change text is filled only after the order's data arrives.
        TestSupport.until(() -> binding.changeText.getText().length() > 0);
        List<String> texts = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("MSFT"));
        assertTrue(texts.toString(), texts.contains("Executed"));
        assertEquals(View.VISIBLE, binding.executedPriceLabel.getVisibility());

        // Cleared so the next wait passes only if the refresh fills the text again.
        binding.changeText.setText("");
        ArrayList<View> refresh = new ArrayList<>();
        // The refresh control is found by its content description, "Refresh", not by its view ID.
        detail.getWindow().getDecorView().findViewsWithText(refresh, "Refresh", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        refresh.get(0).performClick();
        TestSupport.until(() -> binding.changeText.getText().length() > 0);
    }
}
