/*
 * Supplies four fixed pager tabs, each backed by a fragment from the caller, with titles that
 * carry a count in parentheses starting at zero. The tab count comes from the title list, so the
 * fragment list must hold at least four entries. updateTitle rewrites one title and calls
 * notifyDataSetChanged so the tab strip redraws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mellavio.renrenjiang.mvp.mvpfragment.MyOfferFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOfferAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<String>(){{
            add("全部(0)");
            add("未开始(0)");
            add("进行中(0)");
            add("已失效(0)");
        }};

    private List<MyOfferFragment> fragments = new ArrayList<>();

    public MyOfferAdapter(FragmentManager fm, List<MyOfferFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    /**
     * Positions outside 0 to 3 change no title but still trigger a refresh; e.g. updateTitle(2, 5)
     * makes the third tab read 进行中(5).
     */
    public void updateTitle(int position, int count) {
        if (position == 0) {
            titles.set(0, "全部(" + count + ")");
        }
        else if (position == 1) {
            titles.set(1, "未开始(" + count + ")");
        }
        else if (position == 2) {
            titles.set(2, "进行中(" + count + ")");
        }
        else if (position == 3) {
            titles.set(3, "已失效(" + count + ")");
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // toUpperCase leaves the Chinese labels and the digits unchanged.
        return titles.get(position).toUpperCase();
    }
}
