/*
 * Hosts a four-page ViewPager of purchased content under a TabLayout, applies optional skin colors
 * and images, logs an analytics event for each page shown and opens the purchase search screen
 * from the search icon. onAttach stores the context, onCreateView inflates and binds the views,
 * and initViews builds the pages, adapter and page listener, so initViews must run after both. The
 * fragments list is shared by the adapter and the page listener, which casts entries 0, 1 and 3 to
 * specific tab types, so the page order built in initViews must match those casts.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.mvpactivity.AreadyBoughtActivity;
import com.mellavio.renrenjiang.mvp.presenter.SchedulePresenter;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends BaseMvpFragment<SchedulePresenter> {
    /**
     * Pages in tab order; the adapter overwrites entries with the instances the ViewPager actually
     * attaches.
     */
    private List<Fragment> fragments;
    private List<String> pageTitles;
    /**
     * Set in onAttach and used for inflation, the presenter and indicator sizing, so it is null
     * before attach.
     */
    private Context context;
    /**
     * Kept current by instantiateItem so refreshPtTab reaches the attached private-coaching page.
     */
    private SchedulePtTabFragment ptTabFragment;

    @BindView(R.id.schedulu_tablayout)
    TabLayout scheduluTablayout;
    @BindView(R.id.schedulu_viewpager)
    ViewPager scheduluViewpager;
    @BindView(R.id.iv_schedulu_search)
    ImageView ivScheduluSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_backgroud)
    ImageView ivBackgroud;

    /**
     * The index follows the page order built in initViews, from 0 to 3.
     */
    public void selectPage(int i) {
        scheduluViewpager.setCurrentItem(i);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Without a skin the layout's own color and images stay; with one, an empty title color
        // falls back to a fixed gray.
        if (AppContext.getSkinBean() != null) {
            String naviTitleTextColor = AppContext.getSkinBean().getNaviTitleTextColor();
            if (TextUtils.isEmpty(naviTitleTextColor))
                naviTitleTextColor = "#535252";
            tvTitle.setTextColor(Color.parseColor(naviTitleTextColor));
            // The current drawable is the placeholder, so the default icon stays visible while the
            // skin image loads, and dontAnimate skips the fade-in.
            Glide.with(getActivity()).load(AppContext.getSkinBean().getPurchaseSearchImage()).dontAnimate().placeholder(ivScheduluSearch.getDrawable()).into(ivScheduluSearch);
            Glide.with(getActivity()).load(AppContext.getSkinBean().getNaviBackgroundImage()).dontAnimate().placeholder(ivBackgroud.getDrawable()).into(ivBackgroud);
        }

        fragments = new ArrayList<>();
        ScheduleTabActivityFragment tabActivityFragment = new ScheduleTabActivityFragment();
        // Types 1, 2 and 3 select what each tab fragment shows; the private-coaching page takes no
        // type.
        tabActivityFragment.setType(1);
        ScheduleTabFragment columnFragment = new ScheduleTabFragment();
        columnFragment.setType(2);
        ptTabFragment = new SchedulePtTabFragment();
        ScheduleTabFragment serviceFragment = new ScheduleTabFragment();
        serviceFragment.setType(3);
        fragments.add(tabActivityFragment);
        fragments.add(columnFragment);
        fragments.add(ptTabFragment);
        fragments.add(serviceFragment);
        pageTitles = new ArrayList<>();
        pageTitles.add("课程");
        pageTitles.add("专栏");
        pageTitles.add("私教");
        pageTitles.add("服务");
        // A limit of 2 keeps up to two pages on each side alive: from page 1 all four stay, while
        // from page 0 page 3 can be destroyed and rebuilt.
        scheduluViewpager.setOffscreenPageLimit(2);

        scheduluTablayout.addTab(scheduluTablayout.newTab());
        scheduluTablayout.addTab(scheduluTablayout.newTab());
        scheduluTablayout.addTab(scheduluTablayout.newTab());
        scheduluTablayout.addTab(scheduluTablayout.newTab());
        // The first color is for unselected tabs, the second for the selected tab.
        scheduluTablayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.watch_dark_grey), ContextCompat.getColor(getActivity(), R.color.watch_pink));
        scheduluTablayout.getTabAt(0).select();
        // Once linked, the tab bar takes its labels from getPageTitle and follows the pager's
        // current page.
        scheduluTablayout.setupWithViewPager(scheduluViewpager);

        //首次初始化的时候也要统计课程列表页面计数
        MobclickAgent.onEvent(getContext(), "purchased_activity", MellavioApplication.extraParams);


        // The child fragment manager nests the pages in this fragment's lifecycle rather than the
        // activity's.
        scheduluViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                // Returns 0 while the list is unset so the pager shows no pages instead of
                // failing.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }

            // After state restore, FragmentPagerAdapter hands back fragments restored by the
            // manager instead of calling getItem, so the list is overwritten with the live
            // instance; otherwise the page listener and refreshPtTab would act on the unattached
            // copies created in initViews.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                if (position == 2)
                    ptTabFragment = (SchedulePtTabFragment) fragment;
                return fragment;
            }
        });

        scheduluViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // Pages 0, 1 and 3 log their event and reload their data; page 2 only logs. Page 0
                // resets pageIndex to 0 before loading so the schedule restarts from its first
                // page.
                if (position == 0) {
                    MobclickAgent.onEvent(getContext(), "purchased_activity", MellavioApplication.extraParams);
                    ScheduleTabActivityFragment activityTab = (ScheduleTabActivityFragment) fragments.get(0);
                    activityTab.pageIndex = 0;
                    activityTab.loadSchedule();
                } else if (position == 1) {
                    MobclickAgent.onEvent(getContext(), "purchased_column", MellavioApplication.extraParams);
                    ((ScheduleTabFragment) fragments.get(1)).reload();
                } else if (position == 3) {
                    MobclickAgent.onEvent(getContext(), "purchased_service", MellavioApplication.extraParams);
                    ((ScheduleTabFragment) fragments.get(3)).reload();
                } else {
                    MobclickAgent.onEvent(getContext(), "purchased_smallclass", MellavioApplication.extraParams);//点击小班课栏目统计
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Runs after the tabs exist, so every tab view gets the 20 dp side margins.
        setIndicatorPadding(context, scheduluTablayout, 20, 20);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Starts the purchase search activity; overridePendingTransition comes right after
     * startActivity so the fade animations apply to that transition.
     */
    @OnClick(R.id.iv_schedulu_search)
    public void onClick() {
        Intent i = new Intent();
        i.setClass(getActivity(), AreadyBoughtActivity.class);
        startActivity(i);

        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = null;
        // Inflates with the context saved in onAttach; attachToRoot is false because the fragment
        // manager adds the returned view to the container itself.
        v = LayoutInflater.from(context).inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected SchedulePresenter createPresenter() {
        // The presenter gets the attach context, which is only non-null once onAttach has run.
        return new SchedulePresenter(context);
    }

    /**
     * Forwards to the private-coaching page that instantiateItem last attached.
     */
    public void refreshPtTab(){
        ptTabFragment.onDataUpdated();
    }

    /**
     * Reaches the TabLayout's private slidingTabIndicator field by reflection to get the
     * LinearLayout that holds the tab views, then gives each tab equal weight and side margins in
     * pixels. The leftDp and rightDp values are converted with the screen density.
     */
    public static void setIndicatorPadding(Context context, TabLayout mTabs, int leftDp, int rightDp) {

        Class<?> tabLayout = mTabs.getClass();

        Field tabStrip = null;

        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (null != tabStrip) {
            tabStrip.setAccessible(true);
        }

        LinearLayout layout = null;

        try {
            layout = (LinearLayout) tabStrip.get(mTabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The cast truncates: 20 dp at density 2.75 gives 55 px, and at density 1.5 gives 30 px.
        int dpLeft = (int) (leftDp * getDisplayMetrics(context).density);

        int dpRight = (int) (rightDp * getDisplayMetrics(context).density);


        for (int i = 0; i < layout.getChildCount(); i++) {

            View child = layout.getChildAt(i);

            child.setPadding(0, 0, 0, 0);

            // Width 0 with weight 1 splits the row evenly among the tabs, and the margins inset
            // each tab view inside its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

            params.leftMargin = dpLeft;

            params.rightMargin = dpRight;

            child.setLayoutParams(params);

            child.invalidate();
        }
    }

    /**
     * Reads the metrics of the window's default display; the context passed in must be a
     * MainActivity for the cast to succeed.
     */
    public static DisplayMetrics getDisplayMetrics(Context m) {
        DisplayMetrics dm = new DisplayMetrics();
        ((MainActivity) m).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
