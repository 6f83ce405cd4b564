/*
 * Serves a fixed list of fragments as pages, and the titles list as page labels by the same index.
 */
package com.evvilio.liaomei_x.main.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page a fragment; page titles pair with the fragments by index.
 */
public class TabFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone. If titles has fewer entries, getPageTitle
        // throws IndexOutOfBoundsException for the missing indexes.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must be in the same order as fragments.
        return titles.get(position);
    }
}
