/*
 * Sets up the main tabbed screen: five fragments in a pager that cannot be swiped, tied to a
 * TabLayout whose icons are tinted by a selector, with a badge on the fourth tab. onCreate builds
 * the fragment list and the title list in matching order, hands both to the adapter, links the
 * tabs and then sets the icons. Every sheet callback is forwarded to the watchlist fragment at
 * index 1 of the fragment manager's list. setDarkTheme stores the theme choice, and it switches
 * night mode and recreates the activity only while themeApplied is 0.
 */
package com.quanorix.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorix.MyApp;
import com.quanorix.binding.MainActivityBinding;
import com.quanorix.container.AccountPagerAdapter;
import com.quanorix.markets.MarketsFragment;
import com.quanorix.mobile.R;
import com.quanorix.more.MoreFragment;
import com.quanorix.notifications.NotificationsFragment;
import com.quanorix.orderentry.view.SelectAccountActivity;
import com.quanorix.portfolio.summary.PortfolioSummaryFragment;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.PrefsHelper;
import com.quanorix.util.SessionLogoutListener;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;
import com.quanorix.watchlist.sheets.DisplayOptionSheet;
import com.quanorix.watchlist.sheets.WatchlistManageSheet;
import com.quanorix.watchlist.sheets.WatchlistSettingSheet;
import com.quanorix.watchlist.view.WatchlistFragmentUI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


@SuppressWarnings("deprecation")
public class MainActivityTab extends BaseActivity implements NotificationsFragment.CountListener, WatchlistManageSheet.ItemListener, WatchlistManageSheet.NameListener, WatchlistSettingSheet.ActionListener, DisplayOptionSheet.OptionSelectListener, SessionLogoutListener {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Read once when the class is loaded, so it keeps the same value for the life of the process,
     * even after the year changes.
     */
    public static int currentYear = Calendar.getInstance().get(Calendar.YEAR);


    MainActivityBinding binding;
    AccountPagerAdapter pagerAdapter;
    /**
     * Indexed by tab position, so entry i is the icon for tab i. tintTabIcons needs at least as
     * many entries as there are tabs, or tabIcons[i] throws.
     */
    private int[] tabIcons = {
            R.drawable.homenew,
            R.drawable.watchlist,
            R.drawable.marketsnew,
            R.drawable.notification,
            R.drawable.ic_dot_indicator
    };
    private boolean hideZeroBadge = false;
    /**
     * The order here fixes each page's position: 0 summary, 1 watchlist, 2 markets, 3
     * notifications, 4 more. The titles and tabIcons match it by index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Static, so it survives recreate(). setDarkTheme sets it to 1, and this class never sets it
     * back.
     */
    public static int themeApplied = 0;

    /**
     * Gives each tab its icon and tints it with the bottom_nav_selector color state list, so the
     * icon color follows the tab's selected state. It must run after setupWithViewPager, which
     * rebuilds the tabs from the adapter and would drop icons set earlier.
     */
    private void tintTabIcons() {
        // The themed overload exists from API 23 on
        final android.content.res.ColorStateList list = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                getResources().getColorStateList(R.color.bottom_nav_selector, getTheme()) :
                getResources().getColorStateList(R.color.bottom_nav_selector);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setIcon(tabIcons[i]);

            final Drawable drawable = tab.getIcon();

            if (drawable != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintList(androidx.core.graphics.drawable.DrawableCompat.wrap(drawable), list);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        binding.imageView.setOnClickListener(v -> startActivity(new Intent(this, SelectAccountActivity.class)));
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // With paging off, the pager ignores swipes and key events. Pages change only through tab
        // selection, which calls setCurrentItem.
        binding.viewPager.setPagingEnabled(false);
        pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager());
        PortfolioSummaryFragment summaryFragment = new PortfolioSummaryFragment();
        fragments.add(summaryFragment);

        List<String> tabs = new ArrayList<>();
        tabs.add("Home");


        WatchlistFragmentUI watchListFragment = new WatchlistFragmentUI();
        fragments.add(watchListFragment);

        MarketsFragment marketsFragment = new MarketsFragment();
        fragments.add(marketsFragment);

        NotificationsFragment notificationFragment = new NotificationsFragment();
        fragments.add(notificationFragment);

        MoreFragment moreFragment = new MoreFragment();
        fragments.add(moreFragment);
        tabs.add("Watchlist");
        tabs.add("Markets");
        tabs.add("Alerts");
        tabs.add("More");

        // A limit of 5 with five pages means the pager never destroys a page. Even a jump from
        // page 0 to page 4 is covered, since any limit of 4 or more reaches every page.
        viewPager.setOffscreenPageLimit(tabs.size());

        pagerAdapter.addTabs(fragments, tabs);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tintTabIcons();
        viewPager.setCurrentItem(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Closes the soft keyboard from this listener's onTabUnselected callback.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                FormatUtils.hideKeyboard(MainActivityTab.this);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Shows count on the Alerts tab (index 3) through a custom badge view. Zero removes the custom
     * view. Any other value, such as 7, either sets the existing badge text to "7" or inflates
     * notification_badge, sets "7" and installs it. Negative counts are shown as they are, e.g.
     * "-2".
     */
    @Override
    public void updateCount(int count) {
        String val = String.valueOf(count);
        // A count of zero returns here whatever hideZeroBadge holds, after taking the badge view
        // off the tab.
        if ((hideZeroBadge && val.equals("0")) || (!hideZeroBadge && val.equals("0"))) {
            binding.tabLayout.getTabAt(3).setCustomView(null);
            return;
        }
        if (binding.tabLayout.getTabAt(3).getCustomView() != null) {
            TextView badgeTextView = binding.tabLayout.getTabAt(3).getCustomView().findViewById(R.id.notifications_tv);
            badgeTextView.setText(String.valueOf(count));
        } else {
            View customNotificationView = LayoutInflater.from(this).inflate(R.layout.notification_badge, null);
            TextView badgeTextView = customNotificationView.findViewById(R.id.notifications_tv);
            badgeTextView.setText(String.valueOf(count));
            binding.tabLayout.getTabAt(3).setCustomView(customNotificationView);
        }

    }


    /**
     * super is not called, so back never closes the activity by itself. It only shows the
     * confirmation dialog with this title, this message and a "Log Out" label.
     */
    @Override
    public void onBackPressed() {

        String title = "Please Confirm";
        String message = "Do you really want to exit?";
        FormatUtils.showLogoutDialog(this, title, message, "Log Out");

    }

    /**
     * The View parameter matches the signature of a layout onClick handler and is not read.
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    public void onLogoutClick(View v) {
        finishAffinity();
    }

    @Override
    protected void onResume() {
        // Registering on each resume means the most recently resumed instance, including one
        // rebuilt by recreate(), is the one passed to the application.
        super.onResume();
        ((MyApp) getApplicationContext()).setSessionLogoutListener(this);
    }

    /**
     * The preference is written on every call, but night mode changes only while themeApplied is
     * 0. For example, with themeApplied 0, setDark true stores true, sets the flag to 1, switches
     * to MODE_NIGHT_YES and recreates. A later call with false stores false and returns without
     * changing the mode.
     */
    public void setDarkTheme(boolean setDark) {
        PrefsHelper.putBoolean(MainActivityTab.this, "darktheme", setDark);
        if (themeApplied == 0) {
            themeApplied = 1;
            if (setDark) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            recreate();
        }
    }


    /**
     * Like the three sheet callbacks below, this casts the fragment manager's entry at index 1 to
     * WatchlistFragmentUI. The watchlist fragment must sit at that index, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onOptionSelected(int type) {
        ((WatchlistFragmentUI) getSupportFragmentManager().getFragments().get(1)).menuListUpdate(type);
    }

    @Override
    public void onNameEntered(String name) {
        ((WatchlistFragmentUI) getSupportFragmentManager().getFragments().get(1)).addWatchlistName(name);
    }

    @Override
    public void onItemSelected(WatchlistNameItemResponse item) {
        System.out.println("========MAIN 1=====");
        ((WatchlistFragmentUI) getSupportFragmentManager().getFragments().get(1)).getClickedItem(item);
    }

    @Override
    public void onActionChosen(String name, int page) {
        ((WatchlistFragmentUI) getSupportFragmentManager().getFragments().get(1)).renameDeleteWatchlist(name, page);
    }
}
