/*
 * A two-page "my private teacher" screen that pairs a ViewPager with a TabLayout. The pages are
 * PrivateTeaFragment and PrivateTeaOneFragment, titled from a parallel list of strings. initViews
 * inflates the layout, registers with EventBus and builds the adapter. It then links the tabs to
 * the pager and widens the tab slots through reflection. A tab listener restyles each tab's custom
 * text view on selection. Clicks on the back and create buttons go through onViewClicked. An
 * EventBus message with pos 102 jumps back to the first page. Registration in initViews is undone
 * in onDestroy.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.mvpfragment.PrivateTeaFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.PrivateTeaOneFragment;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPrivateTeacherActivity extends BaseMvpCustomStatusBarActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.vp_private_teacher)
    ViewPager vpPrivateTeacher;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.schedulu_tablayout)
    TabLayout scheduluTablayout;

    private Context context;

    /**
     * fragments and tabTitles are index-aligned: position 0 is the small-class page and position 1
     * the one-to-one page. Adding a page means adding to both lists in the same order.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

        setContentView(R.layout.activity_my_private_tea);

        // Registration is only valid because onMessageEvent carries @Subscribe. onDestroy
        // unregisters, so events stop reaching the activity once it is gone.
        EventBus.getDefault().register(this);
        tvTitleName.setText("我的私教");
        tvTitleName.setTextColor(Color.parseColor("#535252"));
        tvTitleFinish.setVisibility(View.GONE);
        fragments = new ArrayList<Fragment>();
        PrivateTeaFragment fragment = new PrivateTeaFragment();
        PrivateTeaOneFragment fragment1 = new PrivateTeaOneFragment();
        fragments.add(fragment);
        fragments.add(fragment1);
        tabTitles = new ArrayList<String>();
        tabTitles.add("小班课");
        tabTitles.add("一对一");
        // Keeps up to two pages on each side of the current one attached, so with only two pages
        // both fragments stay created while the user swipes between them.
        vpPrivateTeacher.setOffscreenPageLimit(2);
        // These two blank tabs only exist until setupWithViewPager runs below. That call removes
        // the existing tabs and rebuilds them from the adapter's getPageTitle values.
        scheduluTablayout.addTab(scheduluTablayout.newTab());
        scheduluTablayout.addTab(scheduluTablayout.newTab());

        // The first colour is the normal tab text and the second the selected tab text. These
        // apply to the default tab views, not to the custom views set in the listener below.
        scheduluTablayout.setTabTextColors(ContextCompat.getColor(this, R.color.watch_dark_grey), ContextCompat.getColor(this, R.color.watch_pink));
        scheduluTablayout.getTabAt(0).select();

        //3.1 设置适配器
        vpPrivateTeacher.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Returns 0 while the list is null, so the pager shows no pages instead of
                // throwing.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });


        // Each tab gets the tab_item custom view lazily, the first time it is selected or
        // unselected. The text is copied from tab.getText() every time, so the custom view always
        // shows the title that setupWithViewPager assigned. Selected tabs turn bold and red, and
        // unselected ones return to normal weight and grey.
        scheduluTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTextColor(Color.parseColor("#fa5d5c"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setTextColor(Color.parseColor("#535252"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(tab.getText());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //vp切换
        vpPrivateTeacher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Links both directions: swiping changes the selected tab and tapping a tab changes the
        // page. Tab labels are taken from tabTitles through getPageTitle.
        scheduluTablayout.setupWithViewPager(vpPrivateTeacher);
        //设置间距
        setTabIndicatorMargins(this, scheduluTablayout, 50, 50);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns every @BindView field and wires onViewClicked
        // through MyPrivateTeacherActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves both bound buttons, chosen by view id. The back button closes the
     * activity. The create button records an analytics event through MobclickAgent before opening
     * CreateSmartCouserAtivity.
     */
    @OnClick({R.id.iv_title_back_button, R.id.tv_create})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_create:
                MobclickAgent.onEvent(this, "myprivateteach_create", "我的私教_创建私教");
                intent = new Intent(this, CreateSmartCouserAtivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reaches into TabLayout's private slidingTabIndicator field by reflection to get the
     * LinearLayout that holds the tab views. Each child loses its padding and gets equal weight
     * with the given side margins. The field lookup depends on that private name existing in the
     * TabLayout version in use.
     */
    public void setTabIndicatorMargins(Context context, TabLayout tabLayout, int leftMarginDp, int rightMarginDp) {

        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout tabStripLayout = null;
        try {
            tabStripLayout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels by multiplying by the screen density and truncating. For example,
        // 50 dp at density 3.0 gives 150 px, and at density 1.5 gives 75 px.
        int leftMarginPixels = (int) (leftMarginDp * getDisplayMetrics(context).density);
        int rightMarginPixels = (int) (rightMarginDp * getDisplayMetrics(context).density);
        float density = getDisplayMetrics(context).density;
        for (int i = 0; i < tabStripLayout.getChildCount(); i++) {
            View child = tabStripLayout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A zero width with weight 1 gives every tab an equal share of the strip's width after
            // the margins are taken out. For example, two tabs each get half of the width left
            // after 4 × margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftMarginPixels;
            params.rightMargin = rightMarginPixels;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Reads the default display's metrics into a new object on each call, so the three calls above
     * each query the window manager.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics result = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(result);
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread, so the ViewPager can be changed directly here. Only pos
        // 102 is handled; it selects the first page, and any other value is ignored.
        switch (event.pos) {
            case 102:
                vpPrivateTeacher.setCurrentItem(0);
                break;

        }
    }

}
