/*
 * Supplies a fixed two-page pager from a caller's list of FavoriteFragments, with page titles from
 * TITLES. FragmentPagerAdapter keeps created pages in the FragmentManager and calls getItem only
 * for pages it has not created yet.
 */
package com.mellavio.renrenjiang.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mellavio.renrenjiang.ui.fragment.FavoriteFragments;

import java.util.ArrayList;

public class FavoritePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"活动" , "视频"};
    private ArrayList<FavoriteFragments> fragments = new ArrayList<>();

    public FavoritePagerAdapter(FragmentManager fm, ArrayList<FavoriteFragments> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position % TITLES.length].toUpperCase();
    }
    @Override
    public int getCount() {
        // The page count comes from TITLES, not from the list, so the list needs at least two
        // entries. A null list yields null pages.
        return TITLES.length;
    }
    @Override
    public Fragment getItem(int position) {
        return (fragments!=null) ? fragments.get(position) : null;
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
