package com.quanorix.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import com.quanorix.TestSupport;
import com.quanorix.binding.DashboardBinding;
import com.quanorix.binding.FilterBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The account screen's Estimated Income tab against the stand-in server. Account Q1234501 holds
 * 150 AAPL (dividend 1.00 a year, paid in four months), 40 MSFT (3.32), 30 NVDA (0.04) and 5,000
 * HRMXX (0.045, paid monthly): 509.00 a year.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IncomeTest {

    /**
     * Computed once, when the class loads, from the default calendar.
     */
    static final String THIS_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    static final String NEXT_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);

    AccountContainerActivity screen;
    DashboardBinding tab;

    @Before
    public void openIncomeTab() {
        StandInServer.stop(); // every test starts from the data file
        screen = TestSupport.openAccount("demo", "Q1234501", "ALEX MORGAN INDIVIDUAL");
        tab = TestSupport.tab(screen, 5, IncomeFragment.class);
        TestSupport.loaded(tab.refreshLayout);
    }

    @Test
    public void showsEachMonthOfBothYearsWithTotals() {
        // The total covers both years: 2 × 509.00. Each year is 150 × 1.00 + 40 × 3.32 + 30 × 0.04
        // + 5,000 × 0.045 = 150 + 132.80 + 1.20 + 225 = 509.00.
        assertEquals("Total 1018.00", tab.textThree.getText().toString());
        assertEquals(THIS_YEAR + " - ", tab.textOne.getText().toString());
        assertEquals("509.00", tab.textFive.getText().toString());
        // Each year's list has one row per month.
        assertEquals(12, TestSupport.rows(tab.listView).size());
        assertEquals(NEXT_YEAR + " - ", tab.textTwo.getText().toString());
        assertEquals("509.00", tab.textSix.getText().toString());
        assertEquals(12, TestSupport.rows(tab.secondList).size());

        // A pull reloads the tab, and the total must come back unchanged.
        TestSupport.pull(tab.refreshLayout);
        TestSupport.loaded(tab.refreshLayout);
        assertEquals("Total 1018.00", tab.textThree.getText().toString());
    }

    @Test
    public void yearFilterShowsOneYear() {
        FilterBinding filter = TestSupport.openFilter(screen, tab.icon);
        // the year list offers this year and next year, and each row of its dropdown draws
        assertEquals(2, filter.typeSpinner.getAdapter().getCount());
        for (int i = 0; i < filter.typeSpinner.getAdapter().getCount(); i++) {
            View row = filter.typeSpinner.getAdapter().getDropDownView(i, null, filter.typeSpinner);
            assertTrue(((TextView) row).getText().length() > 0);
        }

        // In this panel, notifyCheckBox is next year's box, and clearButton submits the selection
        // and reloads the tab.
        filter.notifyCheckBox.setChecked(false); // next year off
        filter.clearButton.performClick();
        TestSupport.loaded(tab.refreshLayout);
        assertEquals("Total 509.00", tab.textThree.getText().toString());
        assertEquals(THIS_YEAR + " - ", tab.textOne.getText().toString());
        assertEquals(12, TestSupport.rows(tab.listView).size());
        // With one year left, the second list is hidden and the total halves to 509.00.
        assertEquals(View.GONE, tab.secondList.getVisibility());
    }

    @Test
    public void yearFilterWithNoYearCheckedAsksForOne() {
        FilterBinding filter = TestSupport.openFilter(screen, tab.icon);
        filter.cancelButton.performClick(); // none
        filter.clearButton.performClick();
        TestSupport.settle();
        // With no year checked, the panel shows a toast, stays open, and the tab keeps the total
        // for both years.
        assertEquals("Please select at least one year.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, filter.getRoot().getVisibility());
        assertEquals("Total 1018.00", tab.textThree.getText().toString());
    }
}
