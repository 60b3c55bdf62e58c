/*
 * Shows a row of channel tabs above a ViewPager of per-channel fragments, with a header title that
 * follows the selected tab. initData picks one of two paths for the channel data. When the
 * launching Intent carries a data Uri, the recommend presenter loads the channels and the
 * showChannels callback builds the pages, starting at the channel named by the Uri's id parameter.
 * Otherwise a Bundle extra supplies both the channel list and the start position. Both paths fill
 * fragments and channelTitles in the same order, so index i in each list and tab i refer to the
 * same channel.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ChannelDatasBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.model.bean.HomepageBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainForeshowBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ChannelFregment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ChannelTrainingFregment;
import com.mellavio.renrenjiang.mvp.presenter.ChildChannelPresenter;
import com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter;
import com.mellavio.renrenjiang.ui.activity.SearchActivity;
import com.mellavio.renrenjiang.utils.FrescoUtils;
import com.mellavio.renrenjiang.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity's own presenter is a ChildChannelPresenter, but the channel list comes from a
 * separate MainNewRecommendPresenter held in recommendPresenter.
 */
public class ChildChannelActivity extends BaseMvpActivity<ChildChannelPresenter> implements IMainRecommendView {
    @BindView(R.id.child_channel_back)
    ImageView childChannelBack;
    @BindView(R.id.child_channel_title)
    TextView childChannelTitle;
    @BindView(R.id.child_channel_search)
    ImageView childChannelSearch;
    @BindView(R.id.child_channel_tablayout)
    TabLayout childChannelTablayout;
    @BindView(R.id.child_channel_viewpager)
    ViewPager childChannelViewpager;
    /**
     * Tab titles, kept parallel to fragments. The pager adapter reads both lists by the same
     * position.
     */
    private List<String> channelTitles;
    private List<BaseMvpFragment> fragments;
    /**
     * Raw list from showChannels, which setupChannels converts into channelData.
     */
    List<MainRecommndChannelBean> channelBeans;
    ChannelDatasBean channelData;
    MainNewRecommendPresenter recommendPresenter;
    /**
     * Saved in initData so that the later showChannels callback can read the Uri again.
     */
    Intent intent;
    /**
     * This is an index into the channel list, not a channel id. For example, channels with ids 12,
     * 30 and 45 and a requested id of 45 give dPosition 2.
     */
    int dPosition;

    @OnClick({R.id.child_channel_back, R.id.child_channel_search})
    public void onClick(View view) {
        // Both icons share this handler, so the view id selects the action.
        switch (view.getId()) {
            case R.id.child_channel_back:
                finish();
                break;
            case R.id.child_channel_search:
                // This local intent shadows the field, so the saved launch Intent stays untouched.
                Intent intent = new Intent();
                intent.setClass(ChildChannelActivity.this, SearchActivity.class);
                intent.putExtra("search_type", "global");
                startActivity(intent);
                // The transition override follows startActivity so that it applies to the search
                // screen being opened.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
                break;
        }
    }

    @Override
    protected ChildChannelPresenter createPresenter() {
        return new ChildChannelPresenter(this);
    }

    @Override
    protected void initData() {
        // The activity is passed both as context and as the IMainRecommendView, so loadChannels
        // answers through showChannels.
        recommendPresenter = new MainNewRecommendPresenter(this,this);
        // Both lists are created before either path runs, since the Bundle path below and the
        // later setupChannels callback both append to them.
        channelTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        intent = getIntent();
        // A data Uri defers page building until loadChannels answers. Until then no tabs or pages
        // exist.
        if (intent.getData() != null) {
            recommendPresenter.loadChannels();
        } else {
            // The Bundle must hold "position" and "channel_msg". A missing position reads as 0.
            Bundle extras = intent.getBundleExtra("intent_data");
            dPosition = extras.getInt("position");
            final ChannelDatasBean channelDatas = (ChannelDatasBean) extras.getSerializable("channel_msg");
            // Builds one fragment, one title and one tab for each channel, in list order.
            for (int i = 0; i < channelDatas.getChannels().size(); i++) {
                // channel 30 is shown with the training page
                if (channelDatas.getChannels().get(i).getChannel_id() == 30) {
                    ChannelTrainingFregment trainingFregment = new ChannelTrainingFregment();
                    trainingFregment.setChannelId(channelDatas.getChannels().get(i).getChannel_id());
                    fragments.add(trainingFregment);
                    channelTitles.add(channelDatas.getChannels().get(i).getChannel_name());
                    childChannelTablayout.addTab(childChannelTablayout.newTab());
                } else {
                    ChannelFregment channelFregment = new ChannelFregment();
                    channelFregment.setChannelId(channelDatas.getChannels().get(i).getChannel_id());
                    fragments.add(channelFregment);
                    channelTitles.add(channelDatas.getChannels().get(i).getChannel_name());
                    childChannelTablayout.addTab(childChannelTablayout.newTab());
                }
            }

            // dPosition indexes the channel list, so it must be below the channel count. An empty
            // list or a larger position makes get throw IndexOutOfBoundsException.
            childChannelTitle.setText(channelDatas.getChannels().get(dPosition).getChannel_name());
            // Unselected tab text is grey and the selected tab is pink.
            childChannelTablayout.setTabTextColors(ContextCompat.getColor(ChildChannelActivity.this, R.color.watch_dark_grey), ContextCompat.getColor(ChildChannelActivity.this, R.color.watch_pink));
            childChannelTablayout.getTabAt(dPosition).select();
            // Links the tabs and the pager so that tab taps and page swipes drive each other.
            childChannelTablayout.setupWithViewPager(childChannelViewpager);
            // The header title follows the selected tab. Tab position equals channel index because
            // tabs were added in list order.
            childChannelTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Reads channelDatas, the final local captured by this listener.
                    childChannelTitle.setText(channelDatas.getChannels().get(tab.getPosition()).getChannel_name());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            childChannelViewpager.setOffscreenPageLimit(0);
            // The adapter reads fragments and channelTitles by position, so both lists must be
            // complete and equal in length. getCount returns 0 while fragments is null.
            childChannelViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return fragments == null ? 0 : fragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return channelTitles.get(position);
                }
            });
            // Opens the pager on the start channel's page.
            childChannelViewpager.setCurrentItem(dPosition);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_child_channel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up views in the layout set by setContentView in initViews. The Bundle path of
        // initData uses those bound fields, so binding must happen after the layout exists and
        // before those fields are read.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the tab layout from the pager before the pager is emptied and its field is
        // dropped.
        childChannelTablayout.setupWithViewPager(null);
        childChannelViewpager.removeAllViews();
        childChannelViewpager = null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.logDebugWithPrefix("ChildChannelActivity清理内存");
        // Passes the system trim level through, so how much cached image memory is released
        // depends on that level.
        FrescoUtils.clearMemoryCachesForLevel(level);
    }

    @Override
    public void showBanners(MainRecommendBannerBean mainRecommendBannerBean) {

    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean mainRecommendImgBean) {

    }

    @Override
    public void showLiveList(boolean b, LiveListBean liveListBean) {

    }

    @Override
    public void showChannels(List<MainRecommndChannelBean> list) {
        // Stores the list, then builds the pages from the Intent saved in initData.
        channelBeans = list;
        setupChannels(intent);
    }


    private void setupChannels(Intent intent) {
        // Only the Uri path is handled here. When the Bundle opened the activity, initData has
        // already built the pages and nothing happens.
        Uri data = intent.getData();
        if (data != null) {
            // id must parse as an int. A missing or non-numeric id makes parseInt throw
            // NumberFormatException.
            String id = data.getQueryParameter("id");
            channelData = new ChannelDatasBean();
            // formatting turns the raw list into a ChannelDatasBean, and its result replaces the
            // empty instance created just before.
            channelData = channelData.formatting(channelBeans);
            for (int i = 0; i < channelData.getChannels().size(); i++) {
                // The last matching channel wins. If no channel matches, dPosition keeps its
                // earlier value, which is 0 on a fresh activity.
                if (channelData.getChannels().get(i).getChannel_id() == Integer.parseInt(id)) dPosition = i;
            }
            // Same construction as the Bundle path in initData, so tab, title and fragment indices
            // line up with channelData.
            for (int i = 0; i < channelData.getChannels().size(); i++) {
                // channel 30 is shown with the training page
                if (channelData.getChannels().get(i).getChannel_id() == 30) {
                    ChannelTrainingFregment trainingFregment = new ChannelTrainingFregment();
                    trainingFregment.setChannelId(channelData.getChannels().get(i).getChannel_id());
                    fragments.add(trainingFregment);
                    channelTitles.add(channelData.getChannels().get(i).getChannel_name());
                    childChannelTablayout.addTab(childChannelTablayout.newTab());
                } else {
                    ChannelFregment channelFregment = new ChannelFregment();
                    channelFregment.setChannelId(channelData.getChannels().get(i).getChannel_id());
                    fragments.add(channelFregment);
                    channelTitles.add(channelData.getChannels().get(i).getChannel_name());
                    childChannelTablayout.addTab(childChannelTablayout.newTab());
                }
            }

            // An empty channel list makes this get throw, since dPosition is then at least 0 with
            // no entries.
            childChannelTitle.setText(channelData.getChannels().get(dPosition).getChannel_name());
            childChannelTablayout.setTabTextColors(ContextCompat.getColor(ChildChannelActivity.this, R.color.watch_dark_grey), ContextCompat.getColor(ChildChannelActivity.this, R.color.watch_pink));
            childChannelTablayout.getTabAt(dPosition).select();
            childChannelTablayout.setupWithViewPager(childChannelViewpager);
            childChannelTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Reads the channelData field at tap time, so reassigning that field would
                    // change which titles are shown.
                    childChannelTitle.setText(channelData.getChannels().get(tab.getPosition()).getChannel_name());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            childChannelViewpager.setOffscreenPageLimit(0);
            childChannelViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return fragments == null ? 0 : fragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return channelTitles.get(position);
                }
            });
            // Opens the pager on the page of the channel whose id was requested.
            childChannelViewpager.setCurrentItem(dPosition);
        }
    }

    @Override
    public void showHotList(boolean b, List<MainHotBean.HotBean> list) {

    }


    @Override
    public void showForeshowList(boolean b, List<MainForeshowBean.ForeshowBean> list) {

    }

    @Override
    public void showHotPage(boolean b, List<MainHotBean.HotBean> list) {

    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> list) {

    }

    @Override
    public void showActivities(List<ActivitiesBean> list) {

    }

    @Override
    public void showHotGrid(List<MainHotBean.HotBean> list) {

    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> list) {

    }

    @Override
    public void showShortVideos(List<ShortVideoBean> list) {

    }

    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> list) {

    }

    @Override
    public void showHomeBoutique(HomepageBoutiqueBean homepageBoutiqueBean) {

    }

    @Override
    public void showComingSoon(ComingSoonResult comingSoonResult) {

    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> list) {

    }

    @Override
    public void showPrivateHome(HomePrivateBean homePrivateBean) {

    }
}
