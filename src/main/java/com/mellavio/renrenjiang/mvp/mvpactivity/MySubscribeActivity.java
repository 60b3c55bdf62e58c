/*
 * A subscription list screen with two pages, courses and columns, shown in a ViewPager with a
 * matching TabLayout. onCreate inflates the layout, binds the views with ButterKnife and then
 * builds the pager and tabs in order. Each page is a MySubscribeListFragmentFactory instance
 * created with index 0 or 1. The back button closes the activity.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpfragment.MySubscribeListFragmentFactory;
import com.mellavio.renrenjiang.ui.adapter.MySubscribeListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeActivity extends FragmentActivity {


    /**
     * title  返回按钮
     */
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    /**
     * 课程和专栏的tab
     */
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    /**
     * 课程和专栏列表
     */
    @BindView(R.id.vp_my_trailer_list)
    ViewPager vpMyTrailerList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe_list);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initData() {

    }

    private void initViews() {
        // The adapter is set before the tabs are linked. That way setupWithViewPager finds an
        // adapter and fills the tabs from its page titles straight away.
        setupViewPagerAdapter();
        setupTabs();
    }

    private void setupTabs() {
        tabTitle.addTab(tabTitle.newTab().setText("课程"));
        tabTitle.addTab(tabTitle.newTab().setText("专栏"));
        // setupWithViewPager removes the two tabs added above and rebuilds them from
        // MySubscribeListPagerAdapter's page titles. It also keeps the tab selection and the pager
        // page in step.
        tabTitle.setupWithViewPager(vpMyTrailerList);
    }

    private void setupViewPagerAdapter() {
        MySubscribeListFragmentFactory fragment1 = MySubscribeListFragmentFactory.newInstance(0);
        MySubscribeListFragmentFactory fragment2 = MySubscribeListFragmentFactory.newInstance(1);
        List<MySubscribeListFragmentFactory> fragmentList = new ArrayList<>();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        MySubscribeListPagerAdapter adapter = new MySubscribeListPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMyTrailerList.setAdapter(adapter);

    }


    @OnClick(R.id.iv_title_back_button)
    public void onClick() {
        finish();
    }
}
