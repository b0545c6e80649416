/*
 * Follows the order flow from the main screen's order button into SelectAccountActivity. That
 * activity shows one fragment at a time in base_container: the account list, then
 * SearchSymbolFragment, then the order ticket. screen casts the binding of whichever fragment is
 * shown, so each helper works only while its own fragment is in the container. pickAccount and
 * openTicket move one step forward and wait for the next fragment's data. sheet opens a
 * bottom-sheet dialog by tag, and choices reads its rows. The tests cover accounts, recent
 * searches, symbol submit, ticket quote text, per-sheet choices, and recreation keeping a single
 * fragment.
 */
package com.quanorix.orderentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quanorix.TestSupport;
import com.quanorix.binding.ListItemLayoutBinding;
import com.quanorix.binding.RadioFormBinding;
import com.quanorix.binding.SwipeListBinding;
import com.quanorix.binding.SymbolSearchBinding;
import com.quanorix.binding.WatchlistItemBinding3;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.orderentry.view.OrderEntryFragment;
import com.quanorix.orderentry.view.SearchSymbolFragment;
import com.quanorix.orderentry.view.SelectAccountActivity;
import com.quanorix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The order flow opened from the main screen: pick an account, pick a symbol, fill the ticket.
 * User "demo" has two accounts and the recent searches AAPL and TSLA.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderEntryTest {

    /**
     * The activity under test, built in openOrderFlow from the intent the main screen started.
     */
    SelectAccountActivity order;

    @Before
    public void openOrderFlow() {
        StandInServer.stop(); // every test starts from the data file
        MainActivityTab main = TestSupport.openMainScreen("demo");
        // imageView5 is the main screen's control that starts the order flow.
        main.findViewById(R.id.imageView5).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectAccountActivity.class.getName(), next.getComponent().getClassName());
        order = Robolectric.buildActivity(SelectAccountActivity.class, next).setup().get();
        // Runs main-looper tasks due within the next second before polling for the account rows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // "demo" has two accounts, so the list is ready once both rows are present.
        TestSupport.until(() -> TestSupport.rows(screen(SwipeListBinding.class).recyclerView).size() == 2);
    }

    <T> T screen(Class<T> type) {
        // Reads the fragment currently in base_container. If a helper runs at the wrong step, the
        // cast throws ClassCastException.
        Fragment shown = order.getSupportFragmentManager().findFragmentById(R.id.base_container);
        return type.cast(DataBindingUtil.getBinding(shown.getView()));
    }

    List<String> recentSymbols() {
        List<String> out = new ArrayList<>();
        // Each row's first text is the symbol, so the result lists recent searches in displayed
        // order.
        for (View row : TestSupport.rows(screen(SymbolSearchBinding.class).recyclerView)) {
            out.add(((ListItemLayoutBinding) DataBindingUtil.getBinding(row)).tvFirst.getText().toString());
        }
        return out;
    }

    /** Taps the first account and waits for the symbol search with its recent searches. */
    SymbolSearchBinding pickAccount() {
        // Row 0 is the first account, Q1234501, the one the ticket later shows.
        TestSupport.rows(screen(SwipeListBinding.class).recyclerView).get(0).performClick();
        TestSupport.settle();
        assertTrue(order.getSupportFragmentManager().findFragmentById(R.id.base_container) instanceof SearchSymbolFragment);
        // Recent searches load asynchronously after the fragment is shown.
        TestSupport.until(() -> recentSymbols().size() > 0);
        return screen(SymbolSearchBinding.class);
    }

    /** Taps a recent symbol and waits for the ticket. */
    RadioFormBinding openTicket(String symbol) {
        List<String> symbols = recentSymbols();
        // The row index follows the symbol's place in the list. A symbol that is not listed gives
        // -1, and get throws.
        TestSupport.rows(screen(SymbolSearchBinding.class).recyclerView).get(symbols.indexOf(symbol)).performClick();
        // The ticket fragment is looked up by tag because it is added asynchronously; settle then
        // lets its views fill.
        TestSupport.until(() -> order.getSupportFragmentManager().findFragmentByTag("OrderEntryFragment") != null);
        TestSupport.settle();
        return screen(RadioFormBinding.class);
    }

    /**
     * Clicks the button, settles so the dialog is added, and returns the fragment shown under the
     * tag, or null if none was.
     */
    DialogFragment sheet(View button, String tag) {
        button.performClick();
        TestSupport.settle();
        return (DialogFragment) order.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The texts of a sheet's rows, a checked row marked with a leading "*". */
    static List<String> choices(DialogFragment sheet) {
        List<String> out = new ArrayList<>();
        for (View row : TestSupport.rows(sheet.getDialog().findViewById(R.id.rv_name))) {
            WatchlistItemBinding3 b = DataBindingUtil.getBinding(row);
            // A visible icon marks the checked row, so a sheet with Day selected reads "*Day", "On
            // the Open", "On the Close".
            out.add((b.icon.getVisibility() == View.VISIBLE ? "*" : "") + b.nameText.getText());
        }
        return out;
    }

    @Test
    public void listsTheAccounts() {
        List<String> texts = TestSupport.texts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Q1234501"));
        assertTrue(texts.toString(), texts.contains("Q1234502"));
    }

    @Test
    public void pickingAnAccountShowsTheRecentSearchesAndSubmitsASymbol() {
        SymbolSearchBinding search = pickAccount();
        assertEquals(List.of("AAPL", "TSLA"), recentSymbols());

        search.searchEditText.setText("msft");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.until(() -> recentSymbols().equals(List.of("MSFT", "AAPL", "TSLA")));
        assertEquals("", search.searchEditText.getText().toString());
    }

    @Test
    public void anEmptySymbolIsRefused() {
        SymbolSearchBinding search = pickAccount();
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.settle();
        assertEquals("Empty symbol not allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("AAPL", "TSLA"), recentSymbols());
    }

    @Test
    public void pickingASymbolFillsTheTicket() {
        pickAccount();
        RadioFormBinding ticket = openTicket("AAPL");
        List<String> texts = TestSupport.texts(ticket.getRoot());
        assertTrue(texts.toString(), texts.contains("AAPL"));
        assertTrue(texts.toString(), texts.contains("Bid: $229.85"));
        assertTrue(texts.toString(), texts.contains("Ask: $229.89"));
        assertTrue(texts.toString(), texts.contains("$229.87 (1.03%)"));
        assertTrue(texts.toString(), texts.contains("ALEX MORGA - Q1234501"));
    }

    @Test
    public void eachSheetKeepsItsOwnChoice() {
        pickAccount();
        RadioFormBinding ticket = openTicket("AAPL");

        DialogFragment orderType = sheet(ticket.orderTypeButton, "OrderType");
        assertEquals("Choose Order Type", ((TextView) orderType.getDialog().findViewById(R.id.emptyText)).getText().toString());
        // Row 1 is Limit Order, as the final check confirms.
        TestSupport.rows(orderType.getDialog().findViewById(R.id.rv_name)).get(1).performClick();
        TestSupport.settle();

        DialogFragment timeInForce = sheet(ticket.timeInForceButton, "TimeInForce");
        assertEquals("Choose Time in Force", ((TextView) timeInForce.getDialog().findViewById(R.id.emptyText)).getText().toString());
        // Day is still checked here, so picking an order type did not change the time-in-force
        // choice.
        assertEquals(List.of("*Day", "On the Open", "On the Close"), choices(timeInForce));
        TestSupport.rows(timeInForce.getDialog().findViewById(R.id.rv_name)).get(2).performClick();
        TestSupport.settle();

        DialogFragment accountType = sheet(ticket.accountTypeButton, "AccountType");
        assertEquals("Choose Account Type", ((TextView) accountType.getDialog().findViewById(R.id.emptyText)).getText().toString());
        // Auto is still checked although On the Close was just picked, so each sheet holds its own
        // selection.
        assertEquals(List.of("*Auto", "Cash", "Margin"), choices(accountType));
        // Closed without picking, which must leave the account type unchanged.
        accountType.dismiss();
        TestSupport.settle();

        // Reopening the order type sheet still shows Limit Order checked.
        assertEquals(List.of("Market Order", "*Limit Order", "Stop Order", "Stop Limit Order"),
                choices(sheet(ticket.orderTypeButton, "OrderType")));
    }

    @Test
    public void turningTheScreenKeepsOneAccountList() {
        // Built without the main screen's intent, because only the fragment count after recreation
        // matters here.
        ActivityController<SelectAccountActivity> turned = Robolectric.buildActivity(SelectAccountActivity.class).setup();
        turned.recreate();
        // After recreate the restored account list is reused and no second one is added, so the
        // count stays 1.
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
    }
}
