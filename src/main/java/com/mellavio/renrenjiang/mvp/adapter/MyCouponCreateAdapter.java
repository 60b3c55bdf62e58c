/*
 * Backs a two-tab pager, one tab for courses and one for columns. The page count comes from the
 * fixed titles and not from the fragment list, so that list must hold at least two fragments in
 * the same order.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mellavio.renrenjiang.mvp.mvpfragment.MyCouponCreateFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponCreateAdapter extends FragmentPagerAdapter {
    /**
     * The tab order here must match the order of the fragments passed to the constructor.
     */
    private final static String[] titles = {"课程", "专栏"};
    private List<MyCouponCreateFragment> fragments = new ArrayList<>();

    public MyCouponCreateAdapter(FragmentManager fm, List<MyCouponCreateFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list makes getItem return null for every page.
        if (fragments != null) {
            return fragments.get(position);
        } else {
            return null;
        }
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the titles array. toUpperCase leaves these Chinese
        // titles unchanged.
        return titles[position % titles.length].toUpperCase();
    }
}
