package com.quanorix.gainandlosses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quanorix.TestSupport;
import com.quanorix.binding.AutoCompleteFormBinding;
import com.quanorix.binding.GainAndLossLongTermRowBinding;
import com.quanorix.binding.GainLossBinding;
import com.quanorix.binding.GainLossFooterBinding;
import com.quanorix.binding.GainsLossesBinding;
import com.quanorix.binding.OrderListBinding;
import com.quanorix.binding.WatchlistLayoutBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.mobile.R;
import com.quanorix.standin.StandInServer;
import com.quanorix.watchlist.WatchlistDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The account screen's Gains&Losses tab against the stand-in server. Account Q1234501 holds AAPL
 * (100 bought 620 days ago at 142.10, 50 bought 95 days ago at 188.40), MSFT, TSLA, NVDA and
 * HRMXX, and sold 30 AAPL 20 days ago (cost 4,500.00, proceeds 6,783.00) and 10 TSLA 6 days ago
 * (cost 2,700.00, proceeds 2,425.00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GainsLossesTest {

    AccountContainerActivity screen;
    /**
     * Binding of the tab's layout, holding the spinners, date fields, totals and the list that
     * every helper reads.
     */
    OrderListBinding tab;

    @Before
    public void openGainsLossesTab() {
        StandInServer.stop(); // every test starts from the data file
        screen = TestSupport.openAccount("demo", "Q1234501", "ALEX MORGAN INDIVIDUAL");
        // Tab index 4 is expected to host GainsLossesFragment; the returned binding is that
        // fragment's layout.
        tab = TestSupport.tab(screen, 4, GainsLossesFragment.class);
        // Waiting here lets every test begin with loaded rows instead of an empty list.
        TestSupport.loaded(tab.swipeRefresh);
    }

    /** The symbols of the rows shown now: labelE in the unrealized view, labelD in the realized. */
    List<String> symbols() {
        List<String> out = new ArrayList<>();
        for (View row : TestSupport.rows(tab.recyclerView)) {
            GainsLossesBinding b = DataBindingUtil.getBinding(row);
            // Each row layout carries both views: a visible rowB means the unrealized view, so
            // labelE is read, otherwise the realized labelD.
            out.add((b.rowB.getVisibility() == View.VISIBLE ? b.labelE : b.labelD).getText().toString());
        }
        return out;
    }

    String totals() {
        // In the unrealized view this reads, for example, "$67,488.00 / $17,033.00 (33.76%)".
        return tab.txtviewTotalRealizedValue.getText() + " / " + tab.txtviewTotalRealizedChgPercent.getText();
    }

    void showRealized() {
        // Position 1 of spinner2 is the realized view; the selection reloads the tab, so the
        // helper waits for loading to end.
        tab.spinner2.setSelection(1);
        TestSupport.loaded(tab.swipeRefresh);
    }

    /** Realized, in Custom mode before any date is picked. */
    void showRealizedCustom() {
        showRealized();
        tab.spinner3.setSelection(4); // Custom
        // Lets the selection callback run before any date is picked.
        TestSupport.settle();
    }

    /** Realized, Custom from 30 days ago to yesterday: AAPL's and TSLA's sales. */
    void showRealizedLastThirtyDays() {
        showRealizedCustom();
        TestSupport.pick(tab.editText2, LocalDate.now().minusDays(30));
        TestSupport.pick(tab.editText3, LocalDate.now().minusDays(1));
        tab.btnApply.performClick();
        // Waits on the row count rather than the refresh state: both sales, 20 and 6 days ago,
        // fall inside the range from 30 days ago to yesterday.
        TestSupport.until(() -> symbols().size() == 2);
    }

    static String field(LocalDate day) {
        // Builds the text the date fields show, with a zero-padded month and day and then the
        // year; for example, month 3 and day 5 give "03-05-" followed by the year. The realized
        // header uses slashes, hence replace('-', '/') at its caller.
        return String.format("%02d-%02d-%d", day.getMonthValue(), day.getDayOfMonth(), day.getYear());
    }

    /** Taps a symbol's row and opens the detail screen it starts. */
    NewGLPageDetailsActivity openDetail(String symbol) {
        for (View row : TestSupport.rows(tab.recyclerView)) {
            GainsLossesBinding b = DataBindingUtil.getBinding(row);
            // Each branch also needs the matching row to be visible, so a symbol held only in the
            // hidden label is never tapped; every matching row is clicked, not just the first.
            if (b.labelE.getText().toString().equals(symbol) && b.rowB.getVisibility() == View.VISIBLE) {
                b.rowB.performClick();
            } else if (b.labelD.getText().toString().equals(symbol) && b.rowA.getVisibility() == View.VISIBLE) {
                b.rowA.performClick();
            }
        }
        // Takes the detail screen the tap started, then waits for its progress bar to go away,
        // which marks its lots as loaded.
        NewGLPageDetailsActivity detail = TestSupport.started(screen, NewGLPageDetailsActivity.class);
        TestSupport.until(() -> detailBinding(detail).progressBar.getVisibility() == View.GONE);
        return detail;
    }

    static WatchlistLayoutBinding detailBinding(NewGLPageDetailsActivity detail) {
        // The detail screen's layout is read from its content root as a WatchlistLayoutBinding.
        return TestSupport.binding(detail, android.R.id.content);
    }

    @Test
    public void unrealizedShowsEachSymbolWithTotals() {
        // The expected list is alphabetical, so this also fixes the row order the later row-0
        // lookup relies on.
        assertEquals(List.of("AAPL", "HRMXX", "MSFT", "NVDA", "TSLA"), symbols());
        assertEquals("Total Unrealized", tab.txtviewTotalRealized.getText().toString());
        // market value 67,488.00; gain 17,033.00 over a cost of 50,455.00
        assertEquals("$67,488.00 / $17,033.00 (33.76%)", totals());
        // Row 0 is AAPL, given the order asserted above.
        GainsLossesBinding aapl = DataBindingUtil.getBinding(TestSupport.rows(tab.recyclerView).get(0));
        // The quantity is the sum of both lots, 100 + 50.
        assertEquals("150", aapl.labelG.getText().toString());
        // The cost is 100 × 142.10 = 14,210.00 plus 50 × 188.40 = 9,420.00, a total of 23,630.00;
        // 10,850.50 / 23,630.00 ≈ 45.92%.
        assertEquals("$10,850.50 (45.92%)", aapl.changeText.getText().toString());
    }

    @Test
    public void realizedShowsTheLotsSoldInThePeriod() {
        showRealized();
        assertEquals("Total Realized", tab.txtviewTotalRealized.getText().toString());
        // Current Month: the month of yesterday, from its first to its last day
        LocalDate yesterday = LocalDate.now().minusDays(1);
        LocalDate first = yesterday.withDayOfMonth(1);
        LocalDate last = yesterday.withDayOfMonth(yesterday.lengthOfMonth());
        // The header shows the preset range with slashes, the first and the last day of
        // yesterday's month.
        assertEquals(field(first).replace('-', '/') + " - " + field(last).replace('-', '/'),
                tab.keyValueText.getText().toString());
        List<String> sold = new ArrayList<>();
        // Only the start bound needs checking: each sale is at least 6 days old, so it can never
        // fall after yesterday or after the month's last day. If yesterday is the 10th, the sale 6
        // days ago is in the month and the one 20 days ago is not, so only TSLA is expected.
        if (!LocalDate.now().minusDays(20).isBefore(first)) {
            sold.add("AAPL");
        }
        if (!LocalDate.now().minusDays(6).isBefore(first)) {
            sold.add("TSLA");
        }
        assertEquals(sold, symbols());

        // a pull in Custom mode before any date is picked asks for the preset range, yesterday to
        // the month's end, in which nothing was sold
        tab.spinner3.setSelection(4);
        TestSupport.settle();
        TestSupport.pull(tab.swipeRefresh);
        // Without this wait, the empty-list assertion could pass before the reload ends.
        TestSupport.loaded(tab.swipeRefresh);
        assertEquals(List.of(), symbols());
    }

    @Test
    public void realizedTotalsOfACustomRange() {
        showRealizedCustom();
        TestSupport.pick(tab.editText2, LocalDate.now().minusDays(30));
        TestSupport.pick(tab.editText3, LocalDate.now().minusDays(1));
        // The start field shows the picked date in field() format straight after the pick, before
        // Apply is pressed.
        assertEquals(field(LocalDate.now().minusDays(30)), tab.editText2.getText().toString());
        tab.btnApply.performClick();
        TestSupport.loaded(tab.swipeRefresh);
        assertEquals(List.of("AAPL", "TSLA"), symbols());
        // proceeds 9,208.00; gain 2,008.00 over a cost of 7,200.00
        assertEquals("$9,208.00 / $2,008.00 (27.89%)", totals());
    }

    @Test
    public void customRangeEndingBeforeItsStartIsRefused() {
        showRealizedCustom();
        // The end date, 25 days ago, is picked first, so the start date of 10 days ago lies after
        // it and is refused.
        TestSupport.pick(tab.editText3, LocalDate.now().minusDays(25));
        TestSupport.pick(tab.editText2, LocalDate.now().minusDays(10));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Start Date should be less than or equal to End Date.", shadowOf(alert).getMessage().toString());
        // The refused start leaves the field at its "MM/DD/YYYY" placeholder.
        assertEquals("MM/DD/YYYY", tab.editText2.getText().toString());

        // With no start date set, Apply does not load; it shows a second dialog asking for both
        // dates.
        tab.btnApply.performClick();
        TestSupport.settle();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please select Start and End Date.", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void symbolFilterNarrowsToOneSymbolWithItsTotals() {
        // Opens the filter panel from the tab's filter icon; submitting a symbol reloads the tab
        // with only that symbol.
        AutoCompleteFormBinding panel = TestSupport.openFilter(screen, tab.filterIv);
        panel.searchInput.setText("AAPL");
        panel.submitButton.performClick();
        TestSupport.loaded(tab.swipeRefresh);
        assertEquals(List.of("AAPL"), symbols());
        // gain 10,850.50 over the two lots' cost of 23,630.00
        assertEquals("$34,480.50 / $10,850.50 (45.92%)", totals());
    }

    @Test
    public void symbolDetailShowsItsLotsByTermUnderTheQuote() {
        NewGLPageDetailsActivity detail = openDetail("AAPL");
        WatchlistLayoutBinding b = detailBinding(detail);
        // In this layout, tvEmpty holds the last price and tvChange the day's change.
        assertEquals("$229.87", b.tvEmpty.getText().toString());
        assertEquals("$2.35 (1.03%)", b.tvChange.getText().toString());

        // The lots are split by term: rvWatchlist holds the lot bought 95 days ago and
        // rvInvestment the lot bought 620 days ago, each with its own row binding.
        List<View> shortTerm = TestSupport.rows(b.rvWatchlist);
        List<View> longTerm = TestSupport.rows(b.rvInvestment);
        assertEquals(1, shortTerm.size());
        assertEquals(1, longTerm.size());
        GainLossFooterBinding lot50 = DataBindingUtil.getBinding(shortTerm.get(0));
        assertEquals("50", lot50.quantityText.getText().toString());
        assertEquals("$188.40", lot50.costText.getText().toString());
        // 9,420.00 = 50 × 188.40.
        assertEquals("$9,420.00", lot50.priceText.getText().toString());
        GainAndLossLongTermRowBinding lot100 = DataBindingUtil.getBinding(longTerm.get(0));
        assertEquals("100", lot100.textQuantityOrCloseDate.getText().toString());
        // 14,210.00 = 100 × 142.10.
        assertEquals("$14,210.00", lot100.textCostOrProceeds.getText().toString());

        // the quote header opens the symbol's quote screen
        detail.findViewById(R.id.CLupperHeader).performClick();
        // getNextStartedActivity also removes the intent from the queue, so each started screen is
        // read only once.
        Intent quote = shadowOf(detail).getNextStartedActivity();
        assertEquals(WatchlistDetailActivity.class.getName(), quote.getComponent().getClassName());
        assertTrue(quote.hasExtra("watchlist_item"));
    }

    @Test
    public void realizedDetailRefreshesItsLots() {
        // The realized view comes first, so the TSLA row is the sale of 6 days ago.
        showRealizedLastThirtyDays();
        NewGLPageDetailsActivity detail = openDetail("TSLA");
        // The reference is kept so the refresh is detected by identity: the pull must replace the
        // entry object, not only redraw it.
        GainLossEntry before = detail.gainLoss;
        TestSupport.pull(detailBinding(detail).swipeRefresh);
        TestSupport.until(() -> detail.gainLoss != before);
        assertNotSame(before, detail.gainLoss);
        assertEquals("TSLA", detail.gainLoss.getSymbol());
        // The sale of 10 TSLA appears as one short-term row.
        assertEquals(1, TestSupport.rows(detailBinding(detail).rvWatchlist).size());
    }

    @Test
    public void lotRowOpensTheLotDetail() {
        NewGLPageDetailsActivity detail = openDetail("AAPL");
        // Row 0 of the long-term list is the 100-share lot.
        TestSupport.rows(detailBinding(detail).rvInvestment).get(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GainLossDetailActivity.class.getName(), next.getComponent().getClassName());
        // 0 marks an unrealized lot; the default of −1 would show that the extra is missing.
        assertEquals(0, next.getIntExtra("is_ur_realized", -1));
        // Robolectric records started intents without launching them, so the lot screen is built
        // from the captured intent.
        GainLossDetailActivity lot = Robolectric.buildActivity(GainLossDetailActivity.class, next).setup().get();
        GainLossBinding b = TestSupport.binding(lot, android.R.id.content);
        assertEquals("Unrealized G/L", b.percentValue.getText().toString());
        // Label pairs are matched as whole texts, with a newline between the two labels.
        assertTrue(TestSupport.texts(lot.getWindow().getDecorView()).contains("Market Value\nUnrealized G/L"));
        assertTrue(TestSupport.texts(lot.getWindow().getDecorView()).indexOf("Close Date\nProceeds") < 0);
        // Tapping the content area closes the lot screen.
        b.contentLayout.performClick();
        assertTrue(lot.isFinishing());
    }

    @Test
    public void realizedLotShowsItsProceedsAndNoUnrealizedRows() {
        showRealizedLastThirtyDays();
        NewGLPageDetailsActivity detail = openDetail("AAPL");
        TestSupport.rows(detailBinding(detail).rvInvestment).get(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // 1 marks a realized lot.
        assertEquals(1, next.getIntExtra("is_ur_realized", -1));
        GainLossDetailActivity lot = Robolectric.buildActivity(GainLossDetailActivity.class, next).setup().get();
        // Lets layout run so that view heights are measured before dayLabel's height is checked.
        TestSupport.settle();
        GainLossBinding b = TestSupport.binding(lot, android.R.id.content);
        List<String> texts = TestSupport.texts(lot.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Close Date\nProceeds"));
        assertTrue(texts.toString(), texts.indexOf("Market Value\nUnrealized G/L") < 0);
        // the unrealized G/L takes the height of that hidden label
        assertEquals(0, b.dayLabel.getHeight());
    }

    @Test
    public void refusedStartDateIsNotSent() {
        showRealizedCustom();
        TestSupport.pick(tab.editText2, LocalDate.now().minusDays(30));
        TestSupport.pick(tab.editText3, LocalDate.now().minusDays(10));
        TestSupport.pick(tab.editText2, LocalDate.now().minusDays(5)); // after the end: refused
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Start Date should be less than or equal to End Date.", shadowOf(alert).getMessage().toString());
        // The refused pick leaves the earlier start date, 30 days ago, in the field.
        assertEquals(field(LocalDate.now().minusDays(30)), tab.editText2.getText().toString());
        tab.btnApply.performClick();
        // Apply sends the range shown, 30 to 10 days ago; TSLA's sale 6 days ago lies outside it.
        TestSupport.loaded(tab.swipeRefresh);
        // the range shown, 30 to 10 days ago, holds AAPL's sale (20 days ago)
        assertEquals(List.of("AAPL"), symbols());
    }
}
