/*
 * Shows one user's content in two tabs, course (type 1) and column (type 2), each a
 * VirtualUserInfoFragment inside a ViewPager. initData reads the channel, classify, user id,
 * nickname and search flag from the intent, builds both fragments, then wires the tabs, the pager
 * adapter and a page listener that records which tab is selected. The advanced title button opens
 * the dialog of whichever fragment is on screen, and the fragments call back through
 * onInvitationChanged to show or hide that button. Tab margins are applied by reaching into the
 * TabLayout's private indicator strip with reflection.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.VirtualUserInfoFragment;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VirtualTrailerDetailsActivity extends BaseMvpActivity implements VirtualUserInfoFragment.ControlAdvancedListener {

    @BindView(R.id.virtual_td_title_back)
    ImageView virtualTdTitleBack;
    @BindView(R.id.virtual_td_title_name)
    TextView virtualTdTitleName;
    @BindView(R.id.virtual_td_title_advanced)
    TextView advanced;
    @BindView(R.id.virtual_td_tablayout)
    TabLayout virtualTdTablayout;
    @BindView(R.id.virtual_td_viewpager)
    ViewPager virtualTdViewPager;

    /**
     * Replaced by the instances the adapter actually attaches, so onClick always reaches the
     * fragment that is on screen.
     */
    private VirtualUserInfoFragment courseFragment;
    private VirtualUserInfoFragment columnFragment;

    /**
     * Each id falls back to -1 when its intent extra is absent.
     */
    private int channelId;
    private int classify;
    private int userId;
    private boolean search;

    /**
     * Indexed the same way as fragments: position 0 is course, position 1 is column.
     */
    private List<String> titles;
    private String nickName;
    private List<VirtualUserInfoFragment> fragments;
    // the first tab (课程) is shown initially
    private boolean courseTabSelected = true;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Must run after the intent extras are read, because setParams captures classify, channelId,
     * userId and search at this point.
     */
    private void initFragments(){
        fragments = new ArrayList<>();

        courseFragment = new VirtualUserInfoFragment();
        courseFragment.setAdvancedListener(this);
        courseFragment.setParams(1, classify, channelId, userId,search);//1:课程
        fragments.add(courseFragment);

        columnFragment = new VirtualUserInfoFragment();
        columnFragment.setAdvancedListener(this);
        columnFragment.setParams(2, classify,  channelId, userId,search);//2:专栏
        fragments.add(columnFragment);

        titles = new ArrayList<>();
        titles.add("课程");
        titles.add("专栏");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        channelId = intent.getIntExtra("channel_id",-1);
        classify = intent.getIntExtra("classify",-1);
        userId = intent.getIntExtra("user_id",-1);
        nickName = intent.getStringExtra("nickName");
        search = intent.getBooleanExtra("search",false);
        // Uses bound views, so the layout and bindings must already be in place before initData
        // runs.
        virtualTdTitleName.setText(nickName);
        initFragments();
        virtualTdTablayout.addTab(virtualTdTablayout.newTab());
        virtualTdTablayout.addTab(virtualTdTablayout.newTab());
        // Unselected tabs use dark grey text, the selected tab uses pink.
        virtualTdTablayout.setTabTextColors(ContextCompat.getColor(this, R.color.watch_dark_grey), ContextCompat.getColor(this,R.color.watch_pink));
        virtualTdTablayout.getTabAt(0).select();
        virtualTdTablayout.setupWithViewPager(virtualTdViewPager);
        virtualTdViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Reports zero pages if the adapter is asked before initFragments has filled the
                // list.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A restored fragment may be returned instead of the one from getItem
                VirtualUserInfoFragment fragment = (VirtualUserInfoFragment) super.instantiateItem(container, position);
                // A restored fragment does not keep its listener, so it is set again here.
                fragment.setAdvancedListener(VirtualTrailerDetailsActivity.this);
                // Swapping in the attached instance keeps the list and the two fields pointing at
                // the same fragment.
                fragments.set(position, fragment);
                if(position == 0){
                    courseFragment = fragment;
                }else if(position == 1){
                    columnFragment = fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        virtualTdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                 // Positions other than 0 and 1 leave the flag unchanged.
                 if(position == 0){//课程
                     courseTabSelected=true;
                 }else if(position ==1){//专栏
                     courseTabSelected = false;
                 }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Asks for 62 dp on each side; at a density of 2.0 that becomes 124 px per side.
        setTabMargins(this,virtualTdTablayout,62,62);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_trailer_details);
    }


    @OnClick({R.id.virtual_td_title_back, R.id.virtual_td_title_advanced})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_td_title_back:
                finish();
                break;
            case R.id.virtual_td_title_advanced:
                // Relies on courseTabSelected, which starts true and is kept current by the page
                // listener.
                if(courseTabSelected){
                    courseFragment.showAdvancedDialog();
                }else {
                    columnFragment.showAdvancedDialog();
                }
                break;
        }
    }

    @Override
    public void onInvitationChanged(boolean invitation) {
        // GONE also removes the button's space from the title layout, unlike INVISIBLE.
        if(invitation){
            advanced.setVisibility(View.VISIBLE);
        }else {
            advanced.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the field on the runtime class of the TabLayout itself, so the field has to be
     * declared on that exact class. Every tab view gets zero padding, width 0 with weight 1 so the
     * tabs share the row equally, and the given dip margins converted to pixels.
     */
    public static void setTabMargins(Context context, final TabLayout tabLayout, int leftDip, int rightDip) {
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

        // The cast truncates: at a density of 1.5, 62 dp gives 93 px, and at 2.75 it gives 170 px,
        // not 170.5.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }

    }

    /**
     * Casts the context to this activity, so any caller has to pass an instance of it.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((VirtualTrailerDetailsActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
