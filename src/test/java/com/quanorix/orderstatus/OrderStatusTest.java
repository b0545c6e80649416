/*
 * Drives the Order Status tab of an account screen through its list, status spinner, symbol search
 * and filter panel, and through the order screens a row opens, checking what each shows for the
 * orders the StandInServer holds. Before each test the server is stopped and openTab reopens the
 * account, so screen and tab point at a fresh screen and at the binding of its fourth tab. The
 * helpers read rows back from the bindings of the tab's resultList: symbols lists them in order,
 * row finds one by symbol, and open taps it and returns the activity that tap started, which the
 * later taps and assertions act on.
 */
package com.quanorix.orderstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.TestSupport;
import com.quanorix.binding.AbstractOrderStatusBinding;
import com.quanorix.binding.FixedIncomeDetailBinding;
import com.quanorix.binding.OrderSummaryBinding2;
import com.quanorix.binding.SpinnerFormBinding;
import com.quanorix.binding.WatchlistSearchBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.detail.view.OrderDetailContainerActivity;
import com.quanorix.orderstatus.detail.view.QuoteTabFragment;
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
 * The account screen's Order Status tab and the order screens it opens, against the stand-in
 * server. Account Q1234501 has, newest first: today AAPL (pending cancel), AAPL (open) and MSFT
 * (executed); yesterday TSLA (cancelled) and NVDA (filled in three executions); two days ago KO
 * (rejected) and AMZN (open, partly executed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderStatusTest {

    /**
     * The account screen that openTab opened last; open fetches started order screens from it, so
     * it must be the screen whose tab was tapped.
     */
    AccountContainerActivity screen;
    /**
     * Binding of the Order Status fragment's view, replaced on every openTab call; its resultList,
     * swipeRefresh, sortSpinner, searchInput and emptyText are what the tests drive and read.
     */
    WatchlistSearchBinding tab;

    @Before
    public void openOrderStatusTab() {
        StandInServer.stop(); // every test starts from the data file
        openTab("Q1234501", "ALEX MORGAN INDIVIDUAL");
    }

    /** Opens the account and taps its Order Status tab. */
    void openTab(String account, String name) {
        screen = TestSupport.openAccount("demo", account, name);
        // Index 3 is the Order Status tab, the fourth title on the account screen; rows are read
        // only after TestSupport.loaded returns for its swipe refresh layout.
        tab = TestSupport.tab(screen, 3, OrderStatusFragment.class);
        TestSupport.loaded(tab.swipeRefresh);
    }

    /** The symbol of each order row, top to bottom. */
    List<String> symbols() {
        List<String> out = new ArrayList<>();
        // Each row binding's dateText holds the symbol the row shows, so the list follows the
        // adapter's order, newest first.
        for (Object row : TestSupport.bindings(tab.resultList)) {
            out.add(((OrderSummaryBinding2) row).dateText.getText().toString());
        }
        return out;
    }

    OrderSummaryBinding2 row(String symbol) {
        for (Object row : TestSupport.bindings(tab.resultList)) {
            if (((OrderSummaryBinding2) row).dateText.getText().toString().equals(symbol)) {
                return (OrderSummaryBinding2) row;
            }
        }
        throw new AssertionError("no row " + symbol);
    }

    /** Taps an order and opens the screen its tap starts. */
    <A extends android.app.Activity> A open(String symbol, Class<A> screenClass) {
        // The tap goes to the row's topPanel, and the started activity is looked up on the account
        // screen rather than on the tab.
        row(symbol).topPanel.performClick();
        return TestSupport.started(screen, screenClass);
    }

    @Test
    public void listsTheOrdersGroupedByDate() {
        assertEquals(List.of("AAPL", "AAPL", "MSFT", "TSLA", "NVDA", "KO", "AMZN"), symbols());
        List<OrderSummaryBinding2> rows = TestSupport.bindings(tab.resultList);
        // a date header above the first order of each date only
        boolean[] headers = {true, false, false, true, false, true, false};
        // With three orders today, two yesterday and two from two days ago, the first order of
        // each date sits at index 0, 3 and 5, so only those rows show their middlePanel as the
        // date header.
        for (int i = 0; i < headers.length; i++) {
            assertEquals("row " + i, headers[i] ? View.VISIBLE : View.GONE, rows.get(i).middlePanel.getVisibility());
        }
        assertEquals(View.GONE, tab.emptyText.getVisibility());

        TestSupport.pull(tab.swipeRefresh);
        TestSupport.loaded(tab.swipeRefresh);
        assertEquals(7, symbols().size());
    }

    @Test
    public void executedFilterKeepsSingleExecutions() {
        tab.sortSpinner.setSelection(3); // Executed
        TestSupport.loaded(tab.swipeRefresh);
        // NVDA, filled in three executions, is left out
        assertEquals(List.of("MSFT"), symbols());
    }

    @Test
    public void statusWithNoOrdersShowsTheEmptyText() {
        // Reopening replaces screen and tab with the second account's, whose one order is
        // executed, so picking Open at spinner index 1 leaves the list empty and shows emptyText.
        openTab("Q1234502", "ALEX MORGAN TRADITIONAL IRA"); // one executed order
        assertEquals(List.of("HRGFX"), symbols());
        tab.sortSpinner.setSelection(1); // Open
        TestSupport.loaded(tab.swipeRefresh);
        assertEquals(0, symbols().size());
        assertEquals(View.VISIBLE, tab.emptyText.getVisibility());
    }

    @Test
    public void symbolSearchNarrowsToOneSymbol() {
        tab.searchInput.setText("aapl");
        // The lowercase text is submitted with the Done action, and both orders of that symbol
        // come back in upper case.
        tab.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.loaded(tab.swipeRefresh);
        assertEquals(List.of("AAPL", "AAPL"), symbols());

        // Clearing the field, with no editor action, is enough for all seven orders to return.
        tab.searchInput.setText("");
        TestSupport.loaded(tab.swipeRefresh);
        assertEquals(7, symbols().size());
    }

    @Test
    public void filterPanelSetsStatusAndSymbol() {
        // The panel opens from the tab's linearLayout; its spinner sets the status, its editText
        // the symbol, and actionButton applies both.
        SpinnerFormBinding filter = TestSupport.openFilter(screen, tab.linearLayout);
        filter.spinner.setSelection(1); // Open
        TestSupport.settle();
        filter.editText.setText("amzn");
        filter.actionButton.performClick();
        TestSupport.loaded(tab.swipeRefresh);
        // Open plus the lowercase symbol leave only the partly executed order from two days ago.
        assertEquals(List.of("AMZN"), symbols());
    }

    @Test
    public void orderDetailShowsItsHistoryAndQuote() {
        // The executed order opens the detail container, whose history list puts the execution
        // card at index 0 and the entry card at index 1.
        OrderDetailContainerActivity detail = open("MSFT", OrderDetailContainerActivity.class);
        RecyclerView history = detail.findViewById(R.id.recyclerview);
        List<ViewDataBinding> cards = TestSupport.bindings(history);
        assertEquals(2, cards.size()); // the execution above the entry
        AbstractOrderStatusBinding entered = (AbstractOrderStatusBinding) cards.get(1);
        // The entry card starts collapsed; a tap on its root shows contentLayout.
        assertEquals(View.GONE, entered.contentLayout.getVisibility());
        entered.getRoot().performClick();
        assertEquals(View.VISIBLE, entered.contentLayout.getVisibility());
        // an order not filled shows no execution price, nor its label
        assertTrue(TestSupport.texts(entered.getRoot()).indexOf("Execution Price") < 0);

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1); // Quote
        // Page 1 of the viewPager is the Quote tab; once settled, its fragment's binding shows the
        // quote's symbol and long name.
        TestSupport.settle();
        FixedIncomeDetailBinding quote = DataBindingUtil.getBinding(TestSupport.fragment(detail, QuoteTabFragment.class).getView());
        assertEquals("MSFT", quote.tvSymbol.getText().toString());
        assertEquals("Microsoft Corporation", quote.tvLongName.getText().toString());
    }

    @Test
    public void ordersOfOneSymbolOpenTheirDetailsWithQuote() {
        OrderDetailContainerActivity detail = open("AAPL", OrderDetailContainerActivity.class);
        View icon = detail.findViewById(R.id.imageView11);
        assertTrue(icon.isShown()); // a header icon that a user can see and tap
        icon.performClick();
        // The header icon starts OrderStatusInnerListActivity from the detail screen, so
        // TestSupport.started is asked of detail, not of screen.
        OrderStatusInnerListActivity list = TestSupport.started(detail, OrderStatusInnerListActivity.class);
        RecyclerView orders = list.findViewById(R.id.recyclerView);
        List<ViewDataBinding> rows = TestSupport.bindings(orders);
        assertEquals(2, rows.size()); // both AAPL orders

        rows.get(0).getRoot().performClick();
        // The first inner row opens OrderStatusDetailsActivityV2, whose textView115 starts with
        // the as-of text and whose views include the quote's company name.
        OrderStatusDetailsActivityV2 details = TestSupport.started(list, OrderStatusDetailsActivityV2.class);
        assertTrue(((android.widget.TextView) details.findViewById(R.id.textView115)).getText().toString().startsWith("As of "));
        List<String> texts = TestSupport.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Apple Inc."));

        // After onRefresh is called with null and the work settles, the name must still be shown,
        // so a reload does not clear the quote.
        details.onRefresh(null);
        TestSupport.settle();
        assertTrue(TestSupport.texts(details.getWindow().getDecorView()).contains("Apple Inc."));
    }

    @Test
    public void orderFilledInSeveralExecutionsListsThem() {
        // The order filled in three executions opens MultiExecutedOrderActivity instead of the
        // detail container.
        MultiExecutedOrderActivity fills = open("NVDA", MultiExecutedOrderActivity.class);
        RecyclerView list = fills.findViewById(R.id.recyclerView);
        List<ViewDataBinding> rows = TestSupport.bindings(list);
        assertEquals(4, rows.size()); // three executions and the total
        List<String> footer = TestSupport.texts(rows.get(3).getRoot());
        assertTrue(footer.toString(), footer.contains("$12,997.30"));

        rows.get(0).getRoot().performClick();
        // Only the class of the started intent is checked; the activity itself is not built.
        Intent next = shadowOf(fills).getNextStartedActivity();
        assertEquals(OrderStatusDetailsActivityV2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void orderDetailsScreenShowsTheQuoteAndRefreshes() {
        // no screen of the app opens this one: it is started with its extras
        OrderDetails order = new OrderDetails();
        // Only symbol and orderStatus are set on the OrderDetails extra, and user_name is copied
        // from the account screen's intent.
        order.symbol = "MSFT";
        order.orderStatus = "Executed";
        Intent intent = new Intent(screen, OrderStatusDetailsActivity.class)
                .putExtra("order_status", order)
                .putExtra("user_name", screen.getIntent().getStringExtra("user_name"));
        // setup takes the activity through create, start and resume before its views are read.
        OrderStatusDetailsActivity details = Robolectric.buildActivity(OrderStatusDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        assertTrue(((android.widget.TextView) details.findViewById(R.id.textView115)).getText().toString().startsWith("As of "));
        assertTrue(TestSupport.texts(details.getWindow().getDecorView()).contains("Microsoft Corporation"));
        details.onRefresh(null);
        TestSupport.settle();
        assertTrue(TestSupport.texts(details.getWindow().getDecorView()).contains("Microsoft Corporation"));
    }

    @Test
    public void statusWithASpaceIsSentWhole() {
        tab.sortSpinner.setSelection(5); // Pending Replace: AAPL is only pending cancel
        TestSupport.loaded(tab.swipeRefresh);
        // Had only the word Pending reached the server, it would have matched the pending cancel
        // order, so an empty list shows that the whole status was sent.
        assertEquals(0, symbols().size());
        assertEquals(View.VISIBLE, tab.emptyText.getVisibility());
    }
}
