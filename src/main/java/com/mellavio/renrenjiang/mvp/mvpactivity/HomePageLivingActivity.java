/*
 * Shows two pages of LivingFregmentFree, typed "free" and "all", in a ViewPager with a tab strip
 * and two text headers. initViews builds the title bar, the parallel fragment and title lists, and
 * a pager adapter that reads them. It also adds listeners: tapping a header moves the pager,
 * swiping blends header size, grey level and underline margin, and selecting a tab restyles a
 * custom tab view. setIndicatorMargins then uses reflection on TabLayout's inner strip to give
 * every tab an equal width and fixed side margins. Views are reached through fields that
 * ButterKnife fills in onCreate.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpfragment.LivingFregmentFree;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomePageLivingActivity extends BaseMvpCustomStatusBarActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_mainfragment_line)
    ImageView ivMainfragmentLine;
    @BindView(R.id.vp_fragmen_page)
    ViewPager vpFragmenPage;
    @BindView(R.id.tb_tabla_view)
    TabLayout tbTablaView;

    /**
     * These are parallel lists: index 0 is the free page and its title, and index 1 is the all
     * page. The adapter reads both lists by the same position, so they must stay the same length.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen works only with its own views.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the ViewBinder; until this runs those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_homepage_living);
        //标题
        tvTitleName.setText("直播中");
        tvTitleName.setTextSize(18);
        tvTitleName.setTextColor(Color.parseColor("#4A4A4A"));
        ivTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //添加两个 tab
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());

        fragments = new ArrayList<>();
        LivingFregmentFree livingFregmentFree = new LivingFregmentFree();
        // setType is the only thing that tells the two instances apart. The order of the add calls
        // below decides which pager position each instance gets.
        livingFregmentFree.setType("free");
        LivingFregmentFree livingFregmentAll = new LivingFregmentFree();
        livingFregmentAll.setType("all");
        fragments.add(livingFregmentFree);
        fragments.add(livingFregmentAll);

        titles = new ArrayList<>();

        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 0 and 1 match the order in which the fragments were added to the list.
                vpFragmenPage.setCurrentItem(0);
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpFragmenPage.setCurrentItem(1);
            }
        });

        titles.add("免费");
        titles.add("全部");


        vpFragmenPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Returns 2 here; the null check only covers the case where the list has not been
                // created yet.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Becomes the tab text once setupWithViewPager reads the adapter's page titles.
                return titles.get(position);
            }
        });

        //ViewPage 滑动监听
        vpFragmenPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                // While moving between pages 0 and 1, positionOffset runs from 0 to just under 1.
                // An offset of exactly 0 leaves the current sizes and colors unchanged. Example at
                // offset 0.5: both texts are 18sp, both grey levels are 81, and the underline sits
                // at 80dp.
                if (positionOffset != 0) {
                    tvFree.setTextSize(20 - positionOffset * 4); // 20sp-->16sp
                    tvAll.setTextSize(16 + positionOffset * 4); //16sp-->20sp
                    // The grey level is cast to int, so 26 + 0.37 * 110 = 66.7 becomes 66. The
                    // endpoints 26 and 136 equal the channel values of the tab colors #1a1a1a and
                    // #888888 used below.
                    int textColorFacade = (int) (26 + positionOffset * 110);  //26-->136
                    int textColorBehind = (int) (136 - positionOffset * 110);  //136-->26
                    //修改 线 位置    免费状态左间距 10dp   全部状态 左间距150dp
                    RelativeLayout.LayoutParams para;
                    para = (RelativeLayout.LayoutParams) ivMainfragmentLine.getLayoutParams();
                    ivMainfragmentLine.setLayoutParams(para);
                    // The dp value is truncated to an int before conversion, so the line moves in
                    // whole-dp steps from 10dp toward 150dp.
                    para.leftMargin = DensityUtil.dpToPx(HomePageLivingActivity.this, (int) (10 + positionOffset * 140));
                    tvFree.setTextColor(Color.argb(255, textColorFacade, textColorFacade, textColorFacade));
                    tvAll.setTextColor(Color.argb(255, textColorBehind, textColorBehind, textColorBehind));
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        tbTablaView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is inflated on first use, so each tab keeps one instance that
                // both callbacks restyle.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
                textView.setTextSize(20);
                textView.setTextColor(Color.parseColor("#1a1a1a"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // tab.getText() holds the title that came from the pager adapter, and it is copied
                // into the custom view's own TextView.
                textView.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
                textView.setTextColor(Color.parseColor("#888888"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(16);
                textView.setText(tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links tab selection and pager position, and fills the tabs from the adapter's page
        // titles.
        tbTablaView.setupWithViewPager(vpFragmenPage);
        // Uses 60dp on each side. This must run after setupWithViewPager, so that the strip
        // already holds the tab views it resizes.
        setIndicatorMargins(HomePageLivingActivity.this, tbTablaView, 60, 60);
    }

    //tablayout 修改 标题名长度
    public static void setIndicatorMargins(Context context, TabLayout tabLayout, int startDivide, int endDivide) {
        // Reads TabLayout's private slidingTabIndicator field by reflection, so this depends on
        // the Material library keeping that field name and its LinearLayout type.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // startDivide and endDivide are dp values, converted to pixels with the screen density and
        // truncated; for example, 60dp at density 2.75 gives 165px.
        int start = (int) (getDisplayMetrics(context).density * startDivide);
        int end = (int) (getDisplayMetrics(context).density * endDivide);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. Padding is
            // cleared first, so only the margins set here space the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = start;
            params.rightMargin = end;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires the context to be a HomePageLivingActivity; any other context throws
        // ClassCastException.
        WindowManager windowManager = ((HomePageLivingActivity) context).getWindowManager();
        // Fills the metrics for the default display; setIndicatorMargins reads only the density.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
