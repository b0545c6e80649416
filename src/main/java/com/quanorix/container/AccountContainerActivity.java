/*
 * Hosts one account's tabbed screens. onCreate reads the intent extras, sets the toolbar title and
 * builds the fragments and titles. It hands both lists to AccountPagerAdapter, which feeds the
 * ViewPager and TabLayout. Filter fragments from the tabs are placed in filterFrame through the
 * FragmentCallbacks methods, and currentFragment records which one is there. Each onResult variant
 * forwards a filter to a tab fragment picked by a fixed index into fragments. Those indices beyond
 * 1 only exist when the full seven-tab list was built, which happens only when the intent has no
 * "account_numbers" extra.
 */
package com.quanorix.container;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorix.BalancesFragment;
import com.quanorix.MyApp;
import com.quanorix.activity.ActivityFilterFragment;
import com.quanorix.activity.ActivityListFragment;
import com.quanorix.binding.AccountContainerBindingBase;
import com.quanorix.gainandlosses.GainLossFilterFragment;
import com.quanorix.gainandlosses.GainsLossesFragment;
import com.quanorix.income.IncomeFragment;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatusFragment;
import com.quanorix.overview.OverviewFragment;
import com.quanorix.positions.PositionsFilterFragment;
import com.quanorix.positions.PositionsFragment;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountContainerActivity extends BaseActivity implements
        FragmentCallbacks,
        FragmentCallbacks.StringIntStringCallback,
        FragmentCallbacks.StringListIntCallback,
        FragmentCallbacks.StringCallback,
        FragmentCallbacks.TwoStringCallback,
        FragmentCallbacks.ErrorCallback {

    private AccountContainerBindingBase binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Order sets the indices the onResult methods rely on: 0 Balances and 1 Positions. The full
     * list continues with 2 Activity, 3 Order Status, 4 Gains&Losses, 5 Income and 6 Overview.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read from "tab_position", which Bundle.getInt returns as 0 when the key is missing.
     */
    int tabPosition;
    private AccountPagerAdapter pagerAdapter;
    private String userName;
    private String loginName;
    private String accountId;
    /**
     * The fragment last put into filterFrame. It is compared by identity, so only the same
     * instance counts as already shown.
     */
    private Fragment currentFragment;

    @Override
    public void onFragmentShown(Fragment fragment) {

        // When the same instance comes back, it is first re-shown with the slide animation,
        // undoing an earlier onFragmentHidden. This is not an else branch, so the replace below
        // still runs afterwards.
        if (currentFragment != null && currentFragment == fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
            transaction.show(fragment);
            transaction.commit();
        }


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);

        // replace swaps out whatever filterFrame holds. currentFragment is updated afterwards so
        // the next call can recognise this fragment.
        transaction.replace(binding.filterFrame.getId(), fragment);
        transaction.commit();


        currentFragment = fragment;
    }

    @Override
    public void onFragmentResult(Fragment fragment, ArrayList<String> list, String position) {

        // Arguments are only replaced when the list has entries. A null or empty list leaves the
        // fragment's earlier arguments untouched. "state" carries the position string.
        if (list != null && list.size() > 0) {
            Bundle args = new Bundle();
            args.putStringArrayList("symbol_list", list);
            args.putString("user_name", userName);
            args.putString("state", position);
            fragment.setArguments(args);
        }


        if (currentFragment != null && currentFragment == fragment) {
            // For a fragment already on screen, the new list is pushed straight in, because its
            // arguments were read when it was first created. Only GainLossFilterFragment also
            // receives the position.
            if (fragment instanceof ActivityFilterFragment) {
                ((ActivityFilterFragment) fragment).setSymbolList(list);
            }
            else if (fragment instanceof GainLossFilterFragment) {
                ((GainLossFilterFragment) fragment).loadSymbols(list, position);
            }
            else if (fragment instanceof PositionsFilterFragment) {
                ((PositionsFilterFragment) fragment).setSymbols(list);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
            transaction.show(fragment);
            transaction.commit();
        }

        // Runs whether or not the fragment was current, matching onFragmentShown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);

        transaction.replace(binding.filterFrame.getId(), fragment);
        transaction.commit();


        currentFragment = fragment;

    }

    @Override
    public void onResult(String error, int status, String filteredAccounts) {
        // Index 1 is Positions in both tab layouts, so this call works with or without
        // "account_numbers".
        PositionsFragment positionsFrag = (PositionsFragment)fragments.get(1);
        positionsFrag.applyFilter(error, status, filteredAccounts);
    }

    @Override
    public void onResult(String error, String symbol) {
        ((OrderStatusFragment) fragments.get(3)).applyFilter(error, symbol);
    }

    @Override
    public void onResult(String error, ArrayList<String> symbols, int position) {
        ((ActivityListFragment) fragments.get(2)).applyFilters(error, symbols, position);
    }

    @Override
    public void onFragmentHidden(Fragment fragment) {
        // Hides without removing the fragment, so it stays added and onFragmentShown can show it
        // again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    @Override
    public void onResult(String year) {
        ((IncomeFragment)fragments.get(5)).applyYearFilter(year);
    }

    @Override
    public void onError(String filterText) {
        ((GainsLossesFragment)fragments.get(4)).applyFilter(filterText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_container);

        // Extras are dereferenced with no null check. The intent must carry a bundle with
        // "account", because a null accountId fails at equalsIgnoreCase below.
        accountId = getIntent().getExtras().getString("account");

        String accountName = getIntent().getExtras().getString("account_name");
        loginName = getIntent().getExtras().getString("login_name");
        userName = getIntent().getExtras().getString("user_name");
        tabPosition = getIntent().getExtras().getInt("tab_position");
        boolean shouldGoToPositions = getIntent().getExtras().getBoolean("is_positions");


        // The same Bundle object is handed to every tab fragment through setArguments.
        Bundle bundle = new Bundle();

        bundle.putString("login_name", loginName);
        bundle.putString("user_name", userName);
        bundle.putString("account", accountId);

        setSupportActionBar((Toolbar) binding.toolbar.findViewById(R.id.toolbar));

        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView title = mToolbar.findViewById(R.id.toolbar_title);

        String titleText;
        // This id marks the all-accounts view. For any other id, the title is the id followed by
        // the tidied name. For example, "  JOINT   TRUST " becomes "joint trust" before
        // capitalizeWords runs. The text set on the next line is overwritten at the setText after
        // the if.
        if (!accountId.equalsIgnoreCase("market value change")) {
            title.setText(accountName+"\n"+ accountId);

            accountName = accountName.toLowerCase().trim().replaceAll("\\s+", " ");
            accountName = FormatUtils.capitalizeWords(accountName);

            titleText = accountId + "\n" + accountName;
        } else {
            // Here "account_numbers" is required. With three numbers, the title is "All Accounts
            // (3)".
            int size = getIntent().getExtras().getStringArray("account_numbers").length;

            titleText = "All Accounts (" + size + ")";
        }
        title.setText(titleText);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default title is turned off so that only the custom toolbar_title TextView shows
        // text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback, so an open filter fragment is hidden as soon as
                // the pages start moving.
                if (currentFragment != null)
                    onFragmentHidden(currentFragment);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Created empty; the fragments are added to it later through addTabs.
        pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager());

        BalancesFragment balancesFragment = new BalancesFragment();
        balancesFragment.setArguments(bundle);
        fragments.add(balancesFragment);


        List<String> titles = new ArrayList<>();

        boolean containsAccounts = getIntent().getExtras().containsKey("account_numbers");
        titles.add("Balances");


        // This if and the next are opposites on the same key. With "account_numbers" there are two
        // tabs; without it there are seven.
        if(containsAccounts)
        {
            titles.add("Positions");

            PositionsFragment positionsFragment = new PositionsFragment();
            positionsFragment.setArguments(bundle);
            fragments.add(positionsFragment);
        }

        if (!getIntent().getExtras().containsKey("account_numbers")) {
            PositionsFragment positionsFragment = new PositionsFragment();
            positionsFragment.setArguments(bundle);
            fragments.add(positionsFragment);

            ActivityListFragment activityListFragment = new ActivityListFragment();
            activityListFragment.setArguments(bundle);
            fragments.add(activityListFragment);

            OrderStatusFragment orderStatusFragment = new OrderStatusFragment();
            orderStatusFragment.setArguments(bundle);
            fragments.add(orderStatusFragment);

            GainsLossesFragment gainsLossesFragment = new GainsLossesFragment();
            gainsLossesFragment.setArguments(bundle);
            fragments.add(gainsLossesFragment);

            IncomeFragment incomeFragment = new IncomeFragment();
            incomeFragment.setArguments(bundle);
            fragments.add(incomeFragment);

            OverviewFragment overviewFragment = new OverviewFragment();
            overviewFragment.setArguments(bundle);
            fragments.add(overviewFragment);


            // Titles must stay in the same order as fragments, because the adapter pairs them by
            // index.
            titles.addAll(Arrays.asList("Positions", "Activity", "Order Status", "Gains&Losses", "Estimated Income", "Overview"));
        }

        // With the limit equal to the tab count, every page stays created once built, so the
        // fragments reached by index in onResult are not torn down by paging.
        viewPager.setOffscreenPageLimit(titles.size());
        pagerAdapter.addTabs(fragments, titles);

        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter's page titles, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.parseColor("#aaaaaa"), Color.parseColor("#ffffff"));


        // A true "is_positions" extra overrides tabPosition and opens tab 1, which is Positions in
        // both layouts.
        viewPager.setCurrentItem(tabPosition);

        if (shouldGoToPositions)
            viewPager.setCurrentItem(1);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Any tab change hides the soft keyboard left open by the previous tab.
                FormatUtils.hideKeyboard(AccountContainerActivity.this);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this activity instead of navigating to a parent.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyApp) getApplicationContext()).setCurrentActivity(this);
    }
}
