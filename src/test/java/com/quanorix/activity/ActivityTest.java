package com.quanorix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.TestSupport;
import com.quanorix.binding.CheckableItemLayoutBinding;
import com.quanorix.binding.ContractActivityBinding;
import com.quanorix.binding.OrderEntryBinding;
import com.quanorix.binding.SearchFormBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.mobile.R;
import com.quanorix.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
        StandInServer.stop(); // every test starts from the data file
        screen = TestSupport.openAccount("demo", "Q1234501", "ALEX MORGAN INDIVIDUAL");
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityListFragment) {
                tab = DataBindingUtil.getBinding(f.getView());
            }
        }
        loaded();
    }

    /** Lets the screen lay out and take up its selections, then waits for the load to end. */
    void loaded() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        TestSupport.until(() -> !tab.swipe.isRefreshing());
    }

    static List<ContractActivityBinding> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        List<ContractActivityBinding> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return out;
    }

    /** The transaction of each row, top to bottom. */
    List<String> transactions() {
        List<String> out = new ArrayList<>();
        for (ContractActivityBinding row : rows(tab.recyclerView)) {
            out.add(row.priceView.getText().toString());
        }
        return out;
    }

    /** Taps a date field and picks the day in the date dialog it opens. */
    void pick(View field, LocalDate day) {
        field.performClick();
        TestSupport.settle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    OrderEntryBinding openFilter() {
        tab.iconImage.performClick();
        TestSupport.settle();
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(R.id.filter_frame)).getChildAt(0));
    }

    @Test
    public void listsThePeriodThenACustomRange() {
        // Last 2 Days, the first period
        assertEquals(List.of("Fee", "Deposit"), transactions());
        // each date heads its own section
        for (ContractActivityBinding row : rows(tab.recyclerView)) {
            assertEquals(View.VISIBLE, row.topLayout.getVisibility());
        }

        tab.spinner.setSelection(1); // Last 30 Days
        loaded();
        assertEquals(List.of("Fee", "Deposit", "Sell", "Interest", "Sell", "Dividend"), transactions());

        tab.spinner.setSelection(5); // Custom
        TestSupport.settle();
        assertEquals(View.VISIBLE, tab.actionButton.getVisibility());
        pick(tab.editText, LocalDate.now().minusDays(25));
        pick(tab.editText2, LocalDate.now().minusDays(10));
        tab.actionButton.performClick();
        loaded();
        assertEquals(List.of("Interest", "Sell"), transactions());
    }

    @Test
    public void applyWithAMissingDateAsksForBoth() {
        tab.spinner.setSelection(5); // Custom
        TestSupport.settle();
        pick(tab.editText, LocalDate.now().minusDays(25));
        tab.actionButton.performClick();
        TestSupport.settle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please select Start and End Date.", shadowOf(alert).getMessage().toString());
        // the list of the period before stays
        assertEquals(List.of("Fee", "Deposit"), transactions());
    }

    @Test
    public void pullReloadsThePeriod() {
        tab.spinner.setSelection(1);
        loaded();
        TestSupport.pull(tab.swipe);
        loaded();
        assertEquals(6, transactions().size());
    }

    @Test
    public void filterPanelNarrowsBySymbolAndDatePreset() {
        OrderEntryBinding filter = openFilter();
        TestSupport.until(() -> filter.clearButton.isEnabled());
        filter.symbolInput.setText("AAPL");
        filter.typeSpinner.setSelection(1); // Last 30 Days
        TestSupport.settle();
        filter.clearButton.performClick(); // Apply
        loaded();
        assertEquals(1, tab.spinner.getSelectedItemPosition());
        assertEquals(List.of("Sell", "Dividend"), transactions());
    }

    @Test
    public void filterByOneTypeShowsOnlyThatType() {
        OrderEntryBinding filter = openFilter();
        TestSupport.until(() -> filter.clearButton.isEnabled());
        filter.searchButton.performClick(); // None
        for (View row : rowViews(filter.symbolList)) {
            CheckableItemLayoutBinding type = DataBindingUtil.getBinding(row);
            if (type.tvLabel.getText().toString().equals("Sell")) {
                type.checkBox.setChecked(true);
            }
        }
        filter.typeSpinner.setSelection(1); // Last 30 Days
        TestSupport.settle();
        filter.clearButton.performClick(); // Apply
        loaded();
        assertEquals(List.of("Sell", "Sell"), transactions());
    }

    static List<View> rowViews(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    @Test
    public void tappingARowOpensItsDetail() {
        tab.spinner.setSelection(1);
        loaded();
        rows(tab.recyclerView).get(2).bottomLayout.performClick(); // the TSLA sale
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), next.getComponent().getClassName());
        ActivityDetailsActivity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, next).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("TSLA"));
        assertTrue(texts.toString(), texts.contains("Sell"));
        assertTrue(texts.toString(), texts.contains("Tesla, Inc."));
    }
}
