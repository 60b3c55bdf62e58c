/*
 * A screen listing joined courses and joined columns on two pages of a ViewPager, driven by the
 * base activity's initViews and initData hooks. initViews inflates the layout and links the
 * TabLayout to the pager. initData creates MyTrailerListFragmentFactory pages with indexes 0 and 1
 * and installs them through MyTrailerListPagerAdapter. Bound views and the back button click are
 * wired by MyTrailerListActivityV3$$ViewBinder.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpfragment.MyTrailerListFragmentFactory;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.adapter.MyTrailerListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含课程列表和专栏列表的页面。
 */
public class MyTrailerListActivityV3 extends BaseMvpCustomStatusBarActivity {

    /**
     * 日志tag
     */
    private final static String TAG = "MyTrailerListActivityV3";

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

    /**
     * 不使用presenter，返回null。
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 初始化视图，包括标题的显示，tab的显示
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_trailer_list);

        /**
         * 加入课程和专栏的tab
         */
        tabTitle.addTab(tabTitle.newTab().setText("课程"));
        tabTitle.addTab(tabTitle.newTab().setText("专栏"));
        // setupWithViewPager removes these manual tabs and builds new ones from the pager
        // adapter's page titles. With its default auto-refresh, it rebuilds them again whenever
        // the pager's adapter is set or replaced.
        tabTitle.setupWithViewPager(vpMyTrailerList);
    }


    /**
     * 初始化加入课程列表和加入专栏列表的碎片，并放到一个viewPager中
     */
    @Override
    protected void initData() {
        MyTrailerListFragmentFactory fragment1 = MyTrailerListFragmentFactory.newInstance(0);
        MyTrailerListFragmentFactory fragment2 = MyTrailerListFragmentFactory.newInstance(1);

        List<MyTrailerListFragmentFactory> fragmentList = new ArrayList<>();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        MyTrailerListPagerAdapter adapter = new MyTrailerListPagerAdapter(getSupportFragmentManager(), fragmentList);
        // Setting the adapter on the linked pager makes the TabLayout repopulate its tabs from
        // MyTrailerListPagerAdapter's titles.
        vpMyTrailerList.setAdapter(adapter);

    }

    /**
     * 当点击按钮的时候执行。执行按钮操作，主要是返回按钮。点击返回按钮，关闭页面。
     */
    @OnClick(R.id.iv_title_back_button)
    public void onClick(View view) {
        // Only the back button is bound to this handler, so the default branch does nothing for
        // any other id.
        switch (view.getId()) {
            case R.id.iv_title_back_button: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }
}
