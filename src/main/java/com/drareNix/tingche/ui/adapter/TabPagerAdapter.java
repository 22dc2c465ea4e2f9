/*
 * Holds a pager's pages as two parallel lists, fragments and titles. setFragments and its three
 * aliases replace both lists together, then call notifyDataSetChanged so the pager asks getCount,
 * getItem and getPageTitle again. The page count comes only from fragments, so titles may be
 * shorter.
 */
package com.drareNix.tingche.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed screen: one fragment per tab, titled by the matching entry of titles.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** Replaces the pages and their titles, then redraws. */
    public void setFragments(List<? extends Fragment> pages, List<String> pageTitles) {
        // Both lists are cleared first, so a null argument leaves that list empty rather than
        // keeping the old entries.
        fragments.clear();
        titles.clear();
        if (pages != null) fragments.addAll(pages);
        if (pageTitles != null) titles.addAll(pageTitles);
        notifyDataSetChanged();
    }

    public void setPages(List<? extends Fragment> pages, List<String> pageTitles) {
        setFragments(pages, pageTitles);
    }

    public void setData(List<? extends Fragment> pages, List<String> pageTitles) {
        setFragments(pages, pageTitles);
    }

    public void setFragmentsAndTitles(List<? extends Fragment> pages, List<String> pageTitles) {
        setFragments(pages, pageTitles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of titles get null, e.g. three pages with two titles leave page 2
        // untitled.
        return position < titles.size() ? titles.get(position) : null;
    }
}
