/*
 * Each test signs in, opens account Q1234501 on its third pager page (ActivityListFragment) and
 * waits for the first load. Rows are then read through their bindings, each giving the label in
 * priceView. The tests drive the period spinner (position 1 is Last 30 Days, 5 is Custom), the
 * date dialogs, the Apply button, the filter panel, pull-to-refresh and row taps. Every action is
 * followed by settle or loaded, so server answers arrive before anything is asserted.
 */
package com.quanorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quanorix.TestSupport;
import com.quanorix.binding.CheckableItemLayoutBinding;
import com.quanorix.binding.ContractActivityBinding;
import com.quanorix.binding.OrderEntryBinding;
import com.quanorix.binding.SearchFormBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The account screen's Activity tab against the stand-in server. In the last 30 days account
 * Q1234501 has, newest first: a fee (today), a deposit (1 day ago), a TSLA sale (6), money market
 * interest (16), an AAPL sale (20) and an AAPL dividend (30).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityTest {

    AccountContainerActivity screen;
    SearchFormBinding tab;

    @Before
    public void openActivityTab() {
        // This has to precede openAccount, because setUpDevice inside it starts the server again.
        StandInServer.stop(); // every test starts from the data file
        screen = TestSupport.openAccount("demo", "Q1234501", "ALEX MORGAN INDIVIDUAL");
        tab = TestSupport.tab(screen, 2, ActivityListFragment.class);
        // Idles ten times at 50 ms so the spinner's first selection takes effect, then waits up to
        // 10 s for the refresh indicator to stop.
        TestSupport.loaded(tab.swipe);
    }

    /** The transaction of each row, top to bottom. */
    List<String> transactions() {
        List<String> out = new ArrayList<>();
        // bindings lays the list out 720 by 8000 px, tall enough that all six rows of a 30-day
        // list get views.
        for (ContractActivityBinding row : TestSupport.<ContractActivityBinding>bindings(tab.recyclerView)) {
            out.add(row.priceView.getText().toString());
        }
        return out;
    }

    @Test
    public void listsThePeriodThenACustomRange() {
        // Last 2 Days, the first period
        assertEquals(List.of("Fee", "Deposit"), transactions());
        // each date heads its own section
        for (ContractActivityBinding row : TestSupport.<ContractActivityBinding>bindings(tab.recyclerView)) {
            // Fee and Deposit fall on different days, so each row shows its own date header.
            assertEquals(View.VISIBLE, row.topLayout.getVisibility());
        }

        tab.spinner.setSelection(1); // Last 30 Days
        TestSupport.loaded(tab.swipe);
        // The dividend from 30 days ago is included, so the period reaches back a full 30 days
        // inclusively.
        assertEquals(List.of("Fee", "Deposit", "Sell", "Interest", "Sell", "Dividend"), transactions());

        tab.spinner.setSelection(5); // Custom
        TestSupport.settle();
        assertEquals(View.VISIBLE, tab.actionButton.getVisibility());
        TestSupport.pick(tab.editText, LocalDate.now().minusDays(25));
        TestSupport.pick(tab.editText2, LocalDate.now().minusDays(10));
        tab.actionButton.performClick();
        TestSupport.loaded(tab.swipe);
        // A range from 25 to 10 days ago holds the interest (16) and the AAPL sale (20), newest
        // first; the TSLA sale (6) and the dividend (30) fall outside it.
        assertEquals(List.of("Interest", "Sell"), transactions());
    }

    @Test
    public void applyWithAMissingDateAsksForBoth() {
        tab.spinner.setSelection(5); // Custom
        TestSupport.settle();
        TestSupport.pick(tab.editText, LocalDate.now().minusDays(25));
        tab.actionButton.performClick();
        TestSupport.settle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Only the start date was set, so Apply is refused with this alert.
        assertEquals("Please select Start and End Date.", shadowOf(alert).getMessage().toString());
        // the list of the period before stays
        assertEquals(List.of("Fee", "Deposit"), transactions());
    }

    @Test
    public void turningTheScreenWithTheDatePickerOpenKeepsThePicker() {
        tab.spinner.setSelection(5); // Custom
        TestSupport.settle();
        tab.editText.performClick();
        TestSupport.settle();
        // Recreating the activity mimics turning the device; afterwards the latest dialog must
        // still be a date picker and still be showing.
        screen.recreate();
        TestSupport.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pullReloadsThePeriod() {
        tab.spinner.setSelection(1);
        TestSupport.loaded(tab.swipe);
        TestSupport.pull(tab.swipe);
        TestSupport.loaded(tab.swipe);
        // Six rows, the same as before the pull, so the reload replaces the list rather than
        // adding to it.
        assertEquals(6, transactions().size());
    }

    @Test
    public void filterPanelNarrowsBySymbolAndDatePreset() {
        OrderEntryBinding filter = TestSupport.openFilter(screen, tab.iconImage);
        // Waits for the panel's Apply button to be enabled before filling in the panel.
        TestSupport.until(() -> filter.clearButton.isEnabled());
        filter.symbolInput.setText("AAPL");
        filter.typeSpinner.setSelection(1); // Last 30 Days
        TestSupport.settle();
        filter.clearButton.performClick(); // Apply
        TestSupport.loaded(tab.swipe);
        // Applying the panel's preset also moves the tab's own period spinner to Last 30 Days.
        assertEquals(1, tab.spinner.getSelectedItemPosition());
        // AAPL within 30 days: the sale (20 days ago) and the dividend (30).
        assertEquals(List.of("Sell", "Dividend"), transactions());
    }

    @Test
    public void filterByOneTypeShowsOnlyThatType() {
        OrderEntryBinding filter = TestSupport.openFilter(screen, tab.iconImage);
        TestSupport.until(() -> filter.clearButton.isEnabled());
        // Unchecks every type first, so that checking Sell below leaves it as the only type.
        filter.searchButton.performClick(); // None
        for (View row : TestSupport.rows(filter.symbolList)) {
            CheckableItemLayoutBinding type = DataBindingUtil.getBinding(row);
            if (type.tvLabel.getText().toString().equals("Sell")) {
                type.checkBox.setChecked(true);
            }
        }
        filter.typeSpinner.setSelection(1); // Last 30 Days
        TestSupport.settle();
        filter.clearButton.performClick(); // Apply
        TestSupport.loaded(tab.swipe);
        // The two sales: TSLA (6 days ago) and AAPL (20).
        assertEquals(List.of("Sell", "Sell"), transactions());
    }

    @Test
    public void tappingARowOpensItsDetail() {
        tab.spinner.setSelection(1);
        TestSupport.loaded(tab.swipe);
        // In the 30-day order Fee, Deposit, Sell, index 2 is the TSLA sale.
        TestSupport.<ContractActivityBinding>bindings(tab.recyclerView).get(2).bottomLayout.performClick(); // the TSLA sale
        ActivityDetailsActivity detail = TestSupport.started(screen, ActivityDetailsActivity.class);
        List<String> texts = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("TSLA"));
        assertTrue(texts.toString(), texts.contains("Sell"));
        assertTrue(texts.toString(), texts.contains("Tesla, Inc."));
    }

    @Test
    public void refusedStartDateIsNotQueried() {
        tab.spinner.setSelection(5); // Custom
        TestSupport.settle();
        // The end date is 5 days ahead, and the start date is first set to 25 days ago.
        TestSupport.pick(tab.editText2, LocalDate.now().plusDays(5));
        TestSupport.pick(tab.editText, LocalDate.now().minusDays(25));
        TestSupport.pick(tab.editText, LocalDate.now().plusDays(1)); // after today: refused
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Start Date should be less than or equal to Current Date.", shadowOf(alert).getMessage().toString());
        tab.actionButton.performClick();
        TestSupport.loaded(tab.swipe);
        // The refused pick keeps the earlier start, so the range runs from 25 days ago to the
        // future end and drops only the dividend from 30 days ago.
        assertEquals(List.of("Fee", "Deposit", "Sell", "Interest", "Sell"), transactions());
    }
}
