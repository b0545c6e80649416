/*
 * Serves the ViewPager's pages and tab titles from two parallel lists that addTabs fills. The same
 * position indexes both lists, but getCount counts only fragments. With fewer titles than
 * fragments, getPageTitle throws for the later positions. addTabs appends, so calling it twice
 * doubles every tab.
 */
package com.quanorix.container;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();


    public AccountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addTabs(List<Fragment> frags, List<String> tabTitles) {
        fragments.addAll(frags);
        titles.addAll(tabTitles);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so the adapter never makes new fragments.
        return fragments.get(position);
    }

}
