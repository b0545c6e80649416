/*
 * Drives the main screen's Watchlist tab through Robolectric by clicking its buttons, sheets,
 * dialogs and rows, then reads back the rows' symbols and the list name shown. Each test starts
 * from openWatchlistTab, which restarts the server data and waits for the first list's four rows.
 * The helpers chain together: sheet opens a dialog fragment by tag, sheetRows reads that sheet's
 * list, and confirmName fills the name dialog nested inside a sheet. listNames opens and closes
 * the manage sheet, so it must run while no other sheet is showing. The search tests build
 * WatchlistSearchActivity by hand from the intent the tab asked for, then hand its result back to
 * main.
 */
package com.quanorix.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.quanorix.TestSupport;
import com.quanorix.binding.ListFragmentBinding;
import com.quanorix.binding.OrderActionBinding;
import com.quanorix.binding.OrderStatusItemBinding;
import com.quanorix.binding.WatchListSettingBinding;
import com.quanorix.binding.WatchlistItemBinding3;
import com.quanorix.binding.WatchlistSearchBinding2;
import com.quanorix.home.MainActivityTab;
import com.quanorix.mobile.R;
import com.quanorix.standin.StandInServer;
import com.quanorix.watchlist.view.WatchlistFragmentUI;
import com.quanorix.watchlist.view.WatchlistSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The main screen's Watchlist tab against the stand-in server: user "demo" has the lists
 * "Tech Leaders" (AAPL, MSFT, NVDA, AMZN) and "Income" (KO, JNJ, HRGFX).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WatchlistTest {

    /**
     * JUnit builds a new test instance for each test method, so these fields are set afresh by
     * openWatchlistTab every time.
     */
    MainActivityTab main;
    ListFragmentBinding tab;
    /**
     * Stays null unless openSearch ran in this test, which is what closeSearch checks.
     */
    ActivityController<WatchlistSearchActivity> searchScreen;

    @Before
    public void openWatchlistTab() {
        StandInServer.stop(); // every test starts from the data file
        main = TestSupport.openMainScreen("demo");
        tab = TestSupport.tab(main, 1, WatchlistFragmentUI.class);
        // Waits for the four symbols of Tech Leaders, so every test begins on a loaded list.
        TestSupport.until(() -> symbols().size() == 4);
        TestSupport.settle(); // the tab loads twice on its first showing (resume and visibility)
    }

    /** The symbols of the rows shown now. */
    List<String> symbols() {
        List<String> out = new ArrayList<>();
        for (View row : TestSupport.rows(tab.recyclerView)) {
            // The symbol is read from each row binding's dateText view. Any row whose binding is
            // not an OrderStatusItemBinding makes the cast fail.
            out.add(((OrderStatusItemBinding) DataBindingUtil.getBinding(row)).dateText.getText().toString());
        }
        return out;
    }

    /** Runs what the main looper has due in the next 100 ms: fragment transactions, dialogs. */
    static void idle() {
        // Only tasks due within those 100 ms run; posts delayed beyond that stay queued.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Clicks trigger, lets the fragment transaction run, then looks the sheet up by tag in main's
     * fragment manager. The result is null if the click showed nothing under that tag.
     */
    DialogFragment sheet(View trigger, String tag) {
        trigger.performClick();
        idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static List<View> sheetRows(DialogFragment sheet) {
        // Reads getDialog, so the sheet must still be showing; the rows come from its RecyclerView
        // with id rv_name.
        return TestSupport.rows(sheet.getDialog().findViewById(R.id.rv_name));
    }

    /** The name dialog a sheet opened under tag, with its text typed in and its first button tapped. */
    static Dialog confirmName(DialogFragment sheet, String tag, String name) {
        idle();
        // The name dialog is a child of the sheet, so it is found in the sheet's child fragment
        // manager, not in main's.
        Dialog dialog = ((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
        ((EditText) dialog.findViewById(R.id.ed_name)).setText(name);
        dialog.findViewById(R.id.btn_add).performClick();
        idle();
        return dialog;
    }

    /** Switches to the second list, Income, from the manage sheet. */
    void showIncomeList() {
        DialogFragment manage = sheet(tab.buttonPosition, "MyWatchList");
        // Row 1 of the manage sheet is the second list, Income.
        sheetRows(manage).get(1).performClick();
        TestSupport.until(() -> symbols().equals(List.of("KO", "JNJ", "HRGFX")));
    }

    String listName() {
        return tab.textViewStatus.getText().toString();
    }

    void createList(String name) {
        DialogFragment manage = sheet(tab.buttonPosition, "MyWatchList");
        // retryButton in the manage sheet opens the name dialog tagged Add.
        manage.getDialog().findViewById(R.id.retryButton).performClick();
        confirmName(manage, "Add", name);
    }

    List<String> listNames() {
        DialogFragment manage = sheet(tab.buttonPosition, "MyWatchList");
        List<String> names = new ArrayList<>();
        for (View row : sheetRows(manage)) {
            names.add(((WatchlistItemBinding3) DataBindingUtil.getBinding(row)).nameText.getText().toString());
        }
        // Dismissing and then idling removes the sheet before the caller opens another one.
        manage.dismiss();
        idle();
        return names;
    }

    @Test
    public void tabShowsTheFirstListAndRefreshesOnPull() {
        assertEquals("Tech Leaders", listName());
        assertEquals(List.of("AAPL", "MSFT", "NVDA", "AMZN"), symbols());
        assertEquals(View.VISIBLE, tab.buttonAccount.getVisibility());
        assertEquals(View.GONE, tab.headerText.getVisibility());

        // A pull must end with the same four symbols in the same order.
        TestSupport.pull(tab.swipeRefresh);
        TestSupport.until(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals(List.of("AAPL", "MSFT", "NVDA", "AMZN"), symbols());
    }

    @Test
    public void manageSheetSwitchesTheList() {
        showIncomeList();
        assertEquals("Income", listName());
    }

    @Test
    public void createsAList() {
        createList("Growth");
        // Waits for the refresh that follows the creation, then checks that the new list is
        // appended last.
        TestSupport.until(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals(List.of("Tech Leaders", "Income", "Growth"), listNames());
    }

    @Test
    public void refusedListNamesShowTheirMessages() {
        DialogFragment manage = sheet(tab.buttonPosition, "MyWatchList");
        manage.getDialog().findViewById(R.id.retryButton).performClick();
        // An empty name is refused with an error on the field. The dialog stays open, so field
        // keeps reading the same EditText for the next two tries.
        EditText field = confirmName(manage, "Add", "").findViewById(R.id.ed_name);
        assertEquals("Please enter watchlist name.", String.valueOf(field.getError()));
        // 21 letters, one over the 20-character limit.
        confirmName(manage, "Add", "ABCDEFGHIJKLMNOPQRSTU");
        assertEquals("The Watch List Name could not exceed 20 characters.", String.valueOf(field.getError()));
        // The space is refused, since only letters and digits are accepted.
        confirmName(manage, "Add", "My List");
        assertEquals("The only accepted character for name are the following:\na-z A-Z 0-9", String.valueOf(field.getError()));
        manage.dismiss();
        idle();
        // None of the three refused names created a list.
        assertEquals(List.of("Tech Leaders", "Income"), listNames());
    }

    @Test
    public void theEleventhListIsRefused() {
        // With the two lists from the data file, names List3 to List10 add eight more, ten in all.
        for (int i = 3; i <= 10; i++) {
            createList("List" + i);
            TestSupport.until(() -> !tab.swipeRefresh.isRefreshing());
        }
        // The eleventh name is refused. The refusal text is read from the latest dialog, and
        // listNames still counts ten.
        createList("List11");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.more_watchlist_msg), message.getText().toString());
        assertEquals(10, listNames().size());
    }

    @Test
    public void settingSheetRenamesTheList() {
        DialogFragment settings = sheet(tab.arrowStatus, "MyWatchListSetting");
        // Row 0 of the setting sheet is the rename entry; confirmName then fills the dialog tagged
        // rename.
        sheetRows(settings).get(0).performClick();
        confirmName(settings, "rename", "Megacaps");
        TestSupport.until(() -> listName().equals("Megacaps"));
        assertEquals(List.of("Megacaps", "Income"), listNames());
        // Renaming keeps the rows: the same four symbols stay in their order.
        assertEquals(List.of("AAPL", "MSFT", "NVDA", "AMZN"), symbols());
    }

    @Test
    public void settingSheetDeletesTheListEvenWithASpaceInItsName() {
        DialogFragment settings = sheet(tab.arrowStatus, "MyWatchListSetting");
        // Row 1 is the delete entry, and its label carries the full list name, space included.
        View delete = sheetRows(settings).get(1);
        assertEquals("Delete Tech Leaders",
                ((WatchListSettingBinding) DataBindingUtil.getBinding(delete)).labelText.getText().toString());
        delete.performClick();
        // The deletion is confirmed by typing the list's name into the delete dialog.
        confirmName(settings, "delete", "Tech Leaders");
        // After the deletion the tab moves to the remaining list, Income, and then shows its three
        // symbols.
        TestSupport.until(() -> listName().equals("Income"));
        assertEquals(List.of("Income"), listNames());
        TestSupport.until(() -> symbols().equals(List.of("KO", "JNJ", "HRGFX")));
    }

    @Test
    public void displaySheetShowsChangeInPercentWithTheTrendOfTheChange() {
        DialogFragment display = sheet(tab.arrowPosition, "MyWatchListMenu");
        // Row 2 of the display sheet switches the rows to change in percent.
        sheetRows(display).get(2).performClick();
        idle();
        // MSFT: last 447.20, previous close 449.85
        OrderStatusItemBinding msft = DataBindingUtil.getBinding(TestSupport.rows(tab.recyclerView).get(1));
        // (449.85 − 447.20) / 449.85 = 2.65 / 449.85 ≈ 0.00589, shown without a sign and rounded
        // to 0.59%. The fall is carried by the red colour of statusText.
        assertEquals("0.59%", msft.cancelButton.getText().toString());
        assertEquals(main.getResources().getColor(R.color.red), msft.statusText.getCurrentTextColor());
    }

    @Test
    public void pricesFromOneThousandUpShowInTheRows() {
        addFromSearch(openSearch(), "VA1001");
        // The added row is found by its symbol, because its position in the list is not fixed.
        OrderStatusItemBinding row = DataBindingUtil.getBinding(TestSupport.rows(tab.recyclerView).get(symbols().indexOf("VA1001")));
        // Prices of a thousand and up get a grouping separator: 112845.60 is shown as $112,845.60.
        assertEquals("$112,845.60", row.cancelButton.getText().toString());
    }

    WatchlistSearchActivity openSearch() {
        tab.arrowAccount.performClick();
        idle();
        // The intent is only peeked here, so addFromSearch can still take it. The activity is then
        // built from it by hand, as Robolectric does not start it.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        searchScreen = Robolectric.buildActivity(WatchlistSearchActivity.class, started.intent).setup();
        return searchScreen.get();
    }

    /** Closes the search screen, so that no answer still on its way reaches it after the test. */
    @After
    public void closeSearch() {
        // Null when the test never opened the search screen.
        if (searchScreen != null) {
            searchScreen.pause().stop().destroy();
        }
    }

    /** Types the symbol, presses Done and taps the first result's add button. */
    WatchlistSearchBinding2 search(WatchlistSearchActivity search, String symbol) {
        WatchlistSearchBinding2 screen = TestSupport.binding(search, android.R.id.content);
        screen.searchInput.setText(symbol);
        // Pressing Done runs the search; the step after it waits until at least one result row
        // exists.
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.until(() -> TestSupport.rows(screen.recyclerView).size() > 0);
        ((OrderActionBinding) DataBindingUtil.getBinding(TestSupport.rows(screen.recyclerView).get(0))).actionButton.performClick();
        TestSupport.settle();
        return screen;
    }

    void addFromSearch(WatchlistSearchActivity search, String symbol) {
        search(search, symbol);
        // The search screen finishes by itself once a new symbol has been added.
        TestSupport.until(search::isFinishing);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Takes the intent peeked in openSearch and delivers the search screen's result code and
        // intent back to main, as its onActivityResult would receive them.
        shadowOf(main).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Ends once the refresh is over and the list holds the first four symbols plus the new
        // one.
        TestSupport.until(() -> !tab.swipeRefresh.isRefreshing() && symbols().size() == 5);
    }

    @Test
    public void searchAddsTheSymbolToTheList() {
        WatchlistSearchActivity search = openSearch();
        WatchlistSearchBinding2 screen = TestSupport.binding(search, android.R.id.content);
        screen.searchInput.setText("ts");
        // Typing two letters fills the field's suggestion adapter, and TSLA comes first for ts.
        TestSupport.until(() -> screen.searchInput.getAdapter().getCount() > 0);
        assertEquals("TSLA", screen.searchInput.getAdapter().getItem(0));

        // The symbol is still added when it is typed in lower case.
        addFromSearch(search, "tsla");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // the list is sent through a set, so its order is the set's
        assertEquals(Set.of("AAPL", "MSFT", "NVDA", "AMZN", "TSLA"), new HashSet<>(symbols()));
    }

    @Test
    public void aSymbolAlreadyInTheListIsNotAddedAgain() {
        WatchlistSearchActivity search = openSearch();
        // AAPL is already in Tech Leaders, so adding it shows the symbol_added toast and the
        // search screen stays open.
        search(search, "aapl");
        assertEquals(main.getString(R.string.symbol_added), ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void tappingARowOpensItsQuote() {
        // Row 0 is AAPL.
        TestSupport.rows(tab.recyclerView).get(0).performClick();
        Activity detail = TestSupport.started(main, WatchlistDetailActivity.class);
        idle();
        List<String> texts = TestSupport.texts(detail.getWindow().getDecorView());
        // texts.toString() is the failure message and lists every text found on the screen.
        assertTrue(texts.toString(), texts.contains("AAPL"));
        assertTrue(texts.toString(), texts.contains("Apple Inc."));
        assertTrue(texts.toString(), texts.contains("$229.87"));
    }

    @Test
    public void longPressRemovesTheSymbolOnlyWhenConfirmed() {
        // Row 1 is MSFT, and a long press opens the remove confirmation.
        TestSupport.rows(tab.recyclerView).get(1).performLongClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel).performClick();
        TestSupport.settle();
        // Cancelling must leave all four rows.
        assertEquals(4, symbols().size());

        TestSupport.rows(tab.recyclerView).get(1).performLongClick();
        idle();
        // btn_add confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
        TestSupport.until(() -> symbols().equals(List.of("AAPL", "NVDA", "AMZN")));
        // The pull reloads from the server, which shows the removal was saved and not only drawn.
        TestSupport.pull(tab.swipeRefresh);
        TestSupport.until(() -> !tab.swipeRefresh.isRefreshing());
        assertEquals(List.of("AAPL", "NVDA", "AMZN"), symbols());
    }

    @Test
    public void settingSheetRenamesTheListToItsNameInCapitals() {
        showIncomeList();
        DialogFragment settings = sheet(tab.arrowStatus, "MyWatchListSetting");
        sheetRows(settings).get(0).performClick();
        // The new name differs from Income only in case.
        confirmName(settings, "rename", "INCOME");
        TestSupport.until(() -> listName().equals("INCOME"));
        assertEquals(List.of("Tech Leaders", "INCOME"), listNames());
    }

    @Test
    public void aListEmptiedByRemovalsSurvivesARecreatedScreen() {
        showIncomeList();
        // Removes the first row three times, waiting each time for the count to reach 2, then 1,
        // then 0.
        for (int left = 2; left >= 0; left--) {
            // left changes inside the loop, so the lambda needs a final copy of it.
            final int n = left;
            TestSupport.rows(tab.recyclerView).get(0).performLongClick();
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
            TestSupport.until(() -> symbols().size() == n);
        }
        main.recreate(); // a turn of the phone or a theme change: the tab's view models are kept
        // The test passes as long as recreating the activity and settling throw nothing while the
        // list is empty.
        TestSupport.settle();
    }
}
