/*
 * Feeds a ViewPager with two tabs, whose titles come from a fixed array and whose fragments come
 * from a list of factories given by the caller.
 */
package com.mellavio.renrenjiang.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mellavio.renrenjiang.mvp.mvpfragment.MySubscribeListFragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeListPagerAdapter extends FragmentPagerAdapter {
    /**
     * The length of this array fixes the page count, not the size of the factory list.
     */
    private static final String[] titles = {"课程", "专栏"};
    private List<MySubscribeListFragmentFactory> fragmentFactories = new ArrayList<MySubscribeListFragmentFactory>();

    public MySubscribeListPagerAdapter(FragmentManager fm, List<MySubscribeListFragmentFactory> fragmentFactories) {
        super(fm);
        this.fragmentFactories = fragmentFactories;
    }

    @Override
    public int getCount() {
        // Two pages are always reported, so the factory list must hold at least two entries, in
        // title order.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each factory is itself a Fragment and is returned directly as the page.
        return fragmentFactories != null ? fragmentFactories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any position inside the two titles. For example, position 3 maps to
        // index 1.
        return titles[position % titles.length].toUpperCase();
    }

}
