/*
 * Shows a row of tabs over a ViewPager, one SpecialAreaFragment per tag, and selects the tab whose
 * id matches the "tab_id" intent extra. onCreate binds the views and creates the empty fragment
 * list before it builds the presenter and calls loadTabs, so the list already exists when tab data
 * arrives through showTabs. showTabs fills the tags and fragments lists, which the pager adapter
 * and the selection loops read index by index. onNewIntent reuses those lists to move the
 * selection.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;
import com.mellavio.renrenjiang.mvp.iview.SpecialAreaView;
import com.mellavio.renrenjiang.mvp.mvpfragment.SpecialAreaFragment;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectiveCourseAreaActivity extends FragmentActivity implements SpecialAreaView{
    private List<SpecialAreaFragment> fragments;
    private SpecialAreaPresenter presenter;
    /**
     * Id of the tag to select. It defaults to 0, which matches the built-in recommend tag.
     */
    private int tabId;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.child_channel_tablayout)
    TabLayout childChannelTablayout;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    /**
     * Tags in page order: index i is page i, fragment i and tab i.
     */
    private List<TabsBean.TagsBean> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selective_course_area);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected void initData() {
        presenter = new SpecialAreaPresenter(this);
        Intent intent = getIntent();
        tabId = intent.getIntExtra("tab_id", 0);
        presenter.loadTabs();
    }

    protected void initViews() {
        fragments = new ArrayList<>();
    }

    @Override
    public void showSpecialArea(SpecialAreaEntity sae) {

    }

    @Override
    public void showTabs(TabsBean tabs) {
        tags.clear();
        fragments.clear();
        // A local tag named 推荐 with id 0 always goes first. A server list of 3 tags therefore
        // yields 4 pages, with the recommend page at index 0.
        TabsBean.TagsBean recommendTag = new TabsBean.TagsBean();
        recommendTag.setTag_name("推荐");
        recommendTag.setId(0);
        tags.add(recommendTag);
        // For a null or empty server list none of this runs. tags then holds only the recommend
        // tag, and no tabs, pages or adapter are created.
        if (tabs != null && tabs.getTags() != null && tabs.getTags().size() > 0 ) {
            tags.addAll(tabs.getTags());
            for(int i=0; i<tags.size(); i++) {
                childChannelTablayout.addTab(childChannelTablayout.newTab());
                TabsBean.TagsBean tag = tags.get(i);
                fragments.add(SpecialAreaFragment.newInstance(tag));
            }
            childChannelTablayout.getTabAt(0).select();
            childChannelTablayout.setupWithViewPager(vpList);
            childChannelTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            vpList.setOffscreenPageLimit(0);
            vpList.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

                @Override
                public int getCount() {
                    // Returns 0 instead of failing when fragments is null.
                    return fragments == null ? 0 : fragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Tab titles come from the tag at the same index as the fragment.
                    return tags.get(position).getTag_name();
                }
            });
            // The loop has no break, so if several tags share tabId the last one ends up selected.
            // With no match, the first tab stays selected.
            for(int i=0;i<tags.size();i++){
                if (tabId == tags.get(i).getId()) {
                    childChannelTablayout.getTabAt(i).select();
                }
            }
        }
    }

    @OnClick(R.id.iv_title_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void onRequestSuccess() {

    }

    @Override
    public void confirmLikeSuccess() {

    }

    @Override
    public void cancelLikeSuccess() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, which selects the recommend tab if tabs exist.
        tabId = intent.getIntExtra("tab_id", 0);
        for(int i=0;i<tags.size();i++){
            // The tab-count check keeps getTabAt within the tabs that exist. For example, when the
            // server sent no tags, tags holds the recommend tag but the TabLayout has no tabs.
            if (tabId == tags.get(i).getId() && i < childChannelTablayout.getTabCount()) {
                childChannelTablayout.getTabAt(i).select();
            }
        }
    }
}
