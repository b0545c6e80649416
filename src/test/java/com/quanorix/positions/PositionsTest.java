/*
 * Drives an account's Positions tab: the security type spinner, pull refresh, the filter panel's
 * symbol and held-at choice, a refused account, and the detail screens a row opens. Before each
 * test the StandInServer is stopped, and each test then opens its own account with openPositions,
 * which sets screen and tab. symbols and row read rows back through each row's
 * PositionItemBinding, filter applies the panel and waits for the reload, and openDetail taps a
 * row and returns the PositionDetailActivity it started.
 */
package com.quanorix.positions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.quanorix.TestSupport;
import com.quanorix.binding.OrderFormBinding;
import com.quanorix.binding.PositionDetailBinding;
import com.quanorix.binding.PositionDetailBinding2;
import com.quanorix.binding.PositionItemBinding;
import com.quanorix.binding.SummaryBinding2;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.mobile.R;
import com.quanorix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The account screen's Positions tab against the stand-in server: user "demo" holds AAPL, MSFT,
 * TSLA, NVDA (held away) and HRMXX in Q1234501, and AMZN, HRGFX and the annuity VA1001 (held away,
 * contract SLV-2210457) in Q1234502.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PositionsTest {

    AccountContainerActivity screen;
    /**
     * Binding of the Positions fragment's view, set by openPositions; it stays null until a test
     * calls that, so each test opens an account first.
     */
    SummaryBinding2 tab;

    @Before
    public void startServer() {
        StandInServer.stop(); // every test starts from the data file
    }

    /** Opens the account and taps its Positions tab, as a user does from the portfolio summary. */
    void openPositions(String account, String name) {
        screen = TestSupport.openAccount("demo", account, name);
        // Index 1 is the Positions tab, the second title on the account screen.
        tab = TestSupport.tab(screen, 1, PositionsFragment.class);
        TestSupport.loaded(tab.refreshLayout);
    }

    /** The symbols of the rows shown now. */
    List<String> symbols() {
        List<String> out = new ArrayList<>();
        for (View row : TestSupport.rows(tab.detailsRecyclerView)) {
            // The symbol is read from each row's priceText, in the order the rows are shown.
            out.add(((PositionItemBinding) DataBindingUtil.getBinding(row)).priceText.getText().toString());
        }
        return out;
    }

    View row(String symbol) {
        for (View row : TestSupport.rows(tab.detailsRecyclerView)) {
            if (((PositionItemBinding) DataBindingUtil.getBinding(row)).priceText.getText().toString().equals(symbol)) {
                return row;
            }
        }
        // Failing with the symbol in the message points the report at the row that was looked for.
        throw new AssertionError("no row " + symbol);
    }

    /** Opens the filter panel, types the symbol, picks the held-at choice and applies. */
    void filter(String symbol, int choice) {
        OrderFormBinding panel = TestSupport.openFilter(screen, tab.filterIcon);
        panel.symbolInput.setText(symbol);
        ((RadioButton) panel.sideGroup.getChildAt(choice)).setChecked(true);
        // submitButton applies the symbol and the held-at choice together in one reload.
        panel.submitButton.performClick();
        TestSupport.loaded(tab.refreshLayout);
    }

    /** Taps a row and opens the detail screen it starts. */
    PositionDetailActivity openDetail(String symbol) {
        row(symbol).performClick();
        // The detail screen is started from the account screen, not from the tab.
        return TestSupport.started(screen, PositionDetailActivity.class);
    }

    @Test
    public void listsHoldingsBySecurityTypeAndRefreshesOnPull() {
        openPositions("Q1234501", "ALEX MORGAN INDIVIDUAL");
        assertEquals(List.of("AAPL", "MSFT", "TSLA", "NVDA", "HRMXX"), symbols());
        // The spinner starts on Security Type, with all five holdings of the account listed.
        assertEquals("Security Type", tab.statusSpinner.getSelectedItem());

        tab.statusSpinner.setSelection(6); // Money Funds
        TestSupport.loaded(tab.refreshLayout);
        // loaded alone is not taken to mean the list has changed, so the test also waits for the
        // expected row count.
        TestSupport.until(() -> symbols().size() == 1);
        assertEquals(List.of("HRMXX"), symbols());

        TestSupport.pull(tab.refreshLayout);
        // A pull keeps the Money Funds selection, and the same single row comes back.
        TestSupport.loaded(tab.refreshLayout);
        assertEquals(List.of("HRMXX"), symbols());
        // today's change of 30 NVDA from 128.75 to 131.40 shows unsigned beside its trend arrow
        tab.statusSpinner.setSelection(2); // Equities
        TestSupport.loaded(tab.refreshLayout);
        TestSupport.until(() -> symbols().size() == 4);
        assertEquals(List.of("AAPL", "MSFT", "TSLA", "NVDA"), symbols());
        PositionItemBinding nvda = DataBindingUtil.getBinding(row("NVDA"));
        // 30 shares moving from 128.75 to 131.40 change by 2.65 each, and 30 × 2.65 gives the
        // $79.50 in valueText, with iconView showing the direction.
        assertEquals("$79.50", nvda.valueText.getText().toString());
        assertEquals(View.VISIBLE, nvda.iconView.getVisibility());
    }

    @Test
    public void filterPanelNarrowsBySymbolAndWhereHeld() {
        openPositions("Q1234501", "ALEX MORGAN INDIVIDUAL");
        // An empty symbol leaves only the held-at choice to narrow the list.
        filter("", 2); // Held Away
        assertEquals(List.of("NVDA"), symbols());
        filter("msft", 1); // Held At Firm
        assertEquals(List.of("MSFT"), symbols());
    }

    @Test
    public void filterWithoutMatchShowsTheEmptyText() {
        openPositions("Q1234501", "ALEX MORGAN INDIVIDUAL");
        filter("NVDA", 1); // NVDA is held away, so nothing is held at the firm
        assertEquals(List.of(), symbols());
        assertEquals(View.VISIBLE, tab.valueText.getVisibility());
        assertEquals("No positions found.", tab.valueText.getText().toString());
        // the panel reopens after an empty result
        assertTrue(tab.filterIcon.isEnabled());
    }

    @Test
    public void failedHoldingsLoadShowsTheServerMessage() {
        // Q5678901 belongs to another user: the server refuses it
        openPositions("Q5678901", "JORDAN LEE & TAYLOR LEE JTWROS");
        assertEquals(List.of(), symbols());
        assertEquals(View.VISIBLE, tab.valueText.getVisibility());
        // The refusal's message reaches valueText, and the spinner and filter icon stay enabled so
        // the user can still change them.
        assertTrue(tab.valueText.getText().toString().startsWith("You are not entitled."));
        assertTrue(tab.statusSpinner.isEnabled());
        assertTrue(tab.filterIcon.isEnabled());
    }

    @Test
    public void tappingAHoldingOpensItsDetail() {
        openPositions("Q1234501", "ALEX MORGAN INDIVIDUAL");
        PositionDetailActivity detail = openDetail("AAPL");
        PositionDetailBinding b = TestSupport.binding(detail, android.R.id.content);
        assertEquals("AAPL", b.symbolText.getText().toString());
        assertEquals("Apple Inc.", b.assetText.getText().toString());
        assertEquals("EQUITY", b.feeText.getText().toString());
        assertEquals("Q1234501", b.accountText.getText().toString());
        // 150 shares at $229.87 make the $34,480.50 market value; less the $23,630.00 in
        // gainValueText, that leaves the $10,850.50 gain in gainLossText.
        assertEquals("150", b.qtyText.getText().toString());
        assertEquals("$229.87", b.ratingText.getText().toString());
        assertEquals("$34,480.50", b.marketValueText.getText().toString());
        assertEquals("$23,630.00", b.gainValueText.getText().toString());
        assertEquals("$10,850.50", b.gainLossText.getText().toString());
        assertEquals("Held At Firm", b.locationText.getText().toString());
        // held at the firm: no contract to show
        assertEquals(View.GONE, b.defaultBadge.getVisibility());
        b.backButton.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void annuityHoldingOpensItsContractDetail() {
        openPositions("Q1234502", "ALEX MORGAN TRADITIONAL IRA");
        PositionDetailActivity detail = openDetail("VA1001");
        PositionDetailBinding b = TestSupport.binding(detail, android.R.id.content);
        assertEquals("Held Away", b.locationText.getText().toString());
        // A held-away holding shows defaultBadge, whose click adds ContractDetailFragment under
        // that tag.
        assertEquals(View.VISIBLE, b.defaultBadge.getVisibility());

        b.defaultBadge.performClick();
        TestSupport.settle();
        ContractDetailFragment contract = (ContractDetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("ContractDetailFragment");
        PositionDetailBinding2 c = DataBindingUtil.getBinding(contract.getView());
        // Contract fields are read once scrollView becomes visible, and the beneficiaries sit on
        // separate lines of accountText.
        TestSupport.until(() -> c.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("SLV-2210457", c.symbolText.getText().toString());
        assertEquals("Summit Life Insurance Co.", c.dateText.getText().toString());
        assertEquals("Alex Morgan", c.lowText.getText().toString());
        assertEquals("Casey Morgan\nRiley Morgan", c.accountText.getText().toString());

        // actionButton closes the contract view, removing the fragment with that tag.
        c.actionButton.performClick();
        TestSupport.settle();
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("ContractDetailFragment") == null);
    }

    @Test
    public void turningTheScreenKeepsTheContractDetail() {
        openPositions("Q1234502", "ALEX MORGAN TRADITIONAL IRA");
        row("VA1001").performClick();
        // The detail is built from the started intent with an ActivityController, so recreate can
        // rebuild it as a screen rotation does.
        ActivityController<PositionDetailActivity> detail = Robolectric.buildActivity(PositionDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        ((PositionDetailBinding) TestSupport.binding(detail.get(), android.R.id.content)).defaultBadge.performClick();
        TestSupport.settle();
        // After recreate, the fragment is looked up again by tag in the new activity, and it must
        // still load the same contract.
        detail.recreate();
        TestSupport.settle();
        PositionDetailBinding2 c = DataBindingUtil.getBinding(detail.get().getSupportFragmentManager()
                .findFragmentByTag("ContractDetailFragment").getView());
        TestSupport.until(() -> c.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("SLV-2210457", c.symbolText.getText().toString());
    }

    @Test
    public void heldAwayHoldingWithoutAContractShowsTheNote() {
        openPositions("Q1234501", "ALEX MORGAN INDIVIDUAL");
        PositionDetailActivity detail = openDetail("NVDA");
        ((PositionDetailBinding) TestSupport.binding(detail, android.R.id.content)).defaultBadge.performClick();
        TestSupport.settle();
        PositionDetailBinding2 c = DataBindingUtil.getBinding(detail.getSupportFragmentManager()
                .findFragmentByTag("ContractDetailFragment").getView());
        // A held-away holding with no contract shows noteText and keeps scrollView hidden.
        TestSupport.until(() -> c.noteText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.scrollView.getVisibility());
    }
}
