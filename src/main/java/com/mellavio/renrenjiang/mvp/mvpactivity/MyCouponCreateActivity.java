/*
 * Hosts two MyCouponCreateFragment pages, created with indexes 0 and 1, in a view pager that is
 * linked to a tab layout. onCreate sets the layout, binds the views, adds the two tabs and links
 * them to the pager, then sets the pager adapter. The back button closes the activity.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.adapter.MyCouponCreateAdapter;
import com.mellavio.renrenjiang.mvp.mvpfragment.MyCouponCreateFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponCreateActivity extends FragmentActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_my_trailer_list)
    ViewPager vpMyTrailerList;

    private void setupTabs() {
        tabTitle.addTab(tabTitle.newTab().setText("课程"));
        tabTitle.addTab(tabTitle.newTab().setText("专栏"));
        //与Viewpager配合使用
        tabTitle.setupWithViewPager(vpMyTrailerList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_create);
        // Binding must follow setContentView, because the views are looked up in the layout set on
        // the line above.
        ButterKnife.bind(this);
        // The tab layout is linked to the pager here, before initData sets the pager's adapter.
        setupTabs();
        initData();
    }

    private void initData() {
        MyCouponCreateFragment couponCreateFragment0 = MyCouponCreateFragment.newInstance(0);
        MyCouponCreateFragment couponCreateFragment1 = MyCouponCreateFragment.newInstance(1);
        List<MyCouponCreateFragment> list = new ArrayList<>();
        list.add(couponCreateFragment0);
        list.add(couponCreateFragment1);
        // The list order decides the page order: the fragment with index 0 is the first page and
        // the one with index 1 the second, matching the tab order.
        MyCouponCreateAdapter adapter = new MyCouponCreateAdapter(getSupportFragmentManager(), list);
        vpMyTrailerList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_title_back_button)
    public void onClick(View view) {
        // Only the back button is routed here, so the id check always matches and finish runs.
        int id = view.getId();
        if (id == R.id.iv_title_back_button) {
            finish();
        }
    }
}
