/*
 * Supplies a two-tab pager titled "课程" and "专栏". Its pages are fragments taken by index from a
 * caller-supplied list. The page count comes from the titles array rather than from that list, so
 * the list needs at least two entries.
 */
package com.mellavio.renrenjiang.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mellavio.renrenjiang.mvp.mvpfragment.MyTrailerListFragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class MyTrailerListPagerAdapter extends FragmentPagerAdapter {
    private static final String[] titles = {"课程", "专栏"};
    private List<MyTrailerListFragmentFactory> fragments = new ArrayList<>();

    public MyTrailerListPagerAdapter(FragmentManager fm, List<MyTrailerListFragmentFactory> fragments) {
        super(fm);
        // The list is stored by reference and replaces the empty default.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public long getItemId(int position) {
        // Defers to FragmentPagerAdapter, which uses the position as the id when tagging its
        // fragments.
        return super.getItemId(position);
    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields a null page rather than an exception.
        if (fragments != null){
            return fragments.get(position);
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any position within the two titles, and toUpperCase leaves these
        // caseless characters unchanged.
        return titles[position % titles.length].toUpperCase();
    }
}
