/*
 * Hosts three tabs of live sessions, each an AllLiveFragment shown by a ViewPager2 and titled
 * through a TabLayoutMediator. initViews sets the layout, binds the views, reads tabId from the
 * launch intent and makes the back icon finish the activity. initData then builds the parallel
 * titles and tabIds lists and calls setupPager, which needs the bound views.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeV2Presenter;

import java.util.ArrayList;
import java.util.List;

public class AllLiveList extends BaseMvpActivity<HomeV2Presenter> {


    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.allLiveTabLayout)
    TabLayout tabLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.allLiveViewpager2)
    ViewPager2 homeViewpager;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.allLiveBackTv)
    ImageView backIv;
    private List<String> titles;
    /**
     * Parallel to titles by index; each value is passed as the status of that tab's fragment.
     */
    private List<Integer> tabIds;
    /**
     * Shared by all pages. It is read from the intent with 1 as the default, and left at 0 if
     * there is no intent.
     */
    private int tabId;
    private List<Fragment> fragments;

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }


    void setupPager() {
        // With no titles, no pages or tabs are made and the pager is left without an adapter.
        if (titles.isEmpty()) {
            return;
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new AllLiveFragment(tabId, tabIds.get(i)));
            tabLayout.addTab(tabLayout.newTab());
        }

        // Fragments are built up front and returned by index, so position i shows the fragment for
        // titles[i] and tabIds[i].
        homeViewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // attach() links tab selection with swipe position and labels each tab from titles through
        // bindTabTitle.
        new TabLayoutMediator(tabLayout, homeViewpager, (tab, position) -> bindTabTitle(tab, position)).attach();

        homeViewpager.setNestedScrollingEnabled(true);
        // Keeps one page on each side of the current one created, so a neighbouring tab is often
        // already loaded.
        homeViewpager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add("正在直播");
        titles.add("即将开播");
        titles.add("刚刚结束");
        tabIds = new ArrayList<>();
        tabIds.add(1);
        tabIds.add(0);
        tabIds.add(2);
        setupPager();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_live_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        this.tabId = intent.getIntExtra("tabId", 1);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected HomeV2Presenter createPresenter() {
        return null;
    }

}
