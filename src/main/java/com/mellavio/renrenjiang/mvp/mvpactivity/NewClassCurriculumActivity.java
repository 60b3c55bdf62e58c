/*
 * Shows a pager of channel tabs, each backed by a fragment chosen for its channel, with a SlideTab
 * strip kept in step with the pager. initData styles the title bar and starts a version-keyed
 * switch request; both the success and the failure callback then call initChannelTabs.
 * initChannelTabs reads the channel list from the launching intent's "intent_data" bundle and
 * picks a fragment type for each channel using the parsed ShowNewClassifyBean. fragmentList and
 * titleList are filled in the same order, so index j means the same channel in the pager, the tab
 * strip and the channel list. When the intent carries a data URI, presenter.loadChannels is called
 * instead and no tabs are built here.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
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
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShowNewClassifyBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ChannelFregment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ChannelTrainingFregment;
import com.mellavio.renrenjiang.mvp.mvpfragment.NewClassFragment;
import com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.widget.SlideTab;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewClassCurriculumActivity extends BaseActivity implements IMainRecommendView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.slide_tab)
    SlideTab slideTab;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    CardView llSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.child_channel_viewpager)
    ViewPager childChannelViewpager;
    /**
     * Lookup state: position is the page to open first, channelData is the channel list taken from
     * the extras, and showNewClassify holds the parsed switch response.
     */
    private Intent intent;
    private int position;
    private MainNewRecommendPresenter presenter;
    private List<BaseMvpFragment> fragmentList;
    private List<String> titleList;
    private List<MainRecommndChannelBean> recommendChannels;

    private ChannelDatasBean channelData;
    /**
     * Stays null until the switch request returns a parseable non-empty value; while it is null
     * every channel other than 30 gets a ChannelFregment.
     */
    private ShowNewClassifyBean showNewClassify = null;
    @Override
    protected void initData() {
        // The presenter is created before the request starts because initChannelTabs may call
        // presenter.loadChannels from the callback.
        presenter = new MainNewRecommendPresenter(this, this);
        // This white styling matches the else branch of onPageSelected, so the first page looks
        // the same before any page change fires.
        slideTab.setmLineResources(R.drawable.solid_202020_corners_1);
        slideTab.setmTextColor(R.color.black_202020);
        slideTab.setmCheckedStateColor(R.color.black_202020);
        slideTab.setBackgroundColor(getResources().getColor(R.color.white));
        llTitle.setBackgroundColor(getResources().getColor(R.color.white));
        view.setBackground(getResources().getDrawable(R.drawable.gradient_class_tab_while));
        btnBack.setImageResource(R.drawable.ic_back_normal);
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Asynchronous call. initChannelTabs runs only from its callbacks, so the pager stays
        // empty until then. A failed request builds the tabs with the old classify rule.
        loadShowNewClassify();

    }
    /**
     * Moves the pager and the tab strip to the index whose channel id matches. Nothing moves if no
     * id matches; if the id appears more than once, the last match wins. It relies on channelData,
     * which only the extras branch of initChannelTabs assigns.
     */
    public void scrollToChannel(int channel_id){
        for (int j = 0; j < channelData.getChannels().size(); j++) {
            if (channelData.getChannels().get(j).getChannel_id() == channel_id) {
                childChannelViewpager.setCurrentItem(j);
                slideTab.setGrade(j);
            }
        }
    }
    public void initChannelTabs() {
        intent = getIntent();
        // A data URI marks a launch from a link rather than from in-app navigation with a bundle,
        // and channels are then requested through the presenter.
        if (intent.getData() != null) {
            presenter.loadChannels();

        } else {
            Bundle bundleExtra = intent.getBundleExtra("intent_data");
            // The "position" extra is the page to open at the end of this branch; an absent key
            // reads as 0, the first tab.
            position = bundleExtra.getInt("position");
            channelData = (ChannelDatasBean) bundleExtra.getSerializable("channel_msg");

            // Each channel adds exactly one fragment and one title, which keeps the two lists the
            // same length as the channel list. For example, channels [10, 30, 42] with classify
            // ids [42] give ChannelFregment(10), ChannelTrainingFregment(30) and
            // NewClassFragment(42).
            for (int j = 0; j < channelData.getChannels().size(); j++) {
                // Channel id 30 always gets ChannelTrainingFregment, whatever the classify list
                // contains.
                if (channelData.getChannels().get(j).getChannel_id() == 30) {
                    ChannelTrainingFregment fregment = new ChannelTrainingFregment();
                    fregment.setChannelId(channelData.getChannels().get(j).getChannel_id());
                    fragmentList.add(fregment);
                    titleList.add(channelData.getChannels().get(j).getChannel_name());
                }else {
                    // A null bean, a null list or an empty list all fall through to the plain
                    // ChannelFregment branch below.
                    if (showNewClassify != null && showNewClassify.getClassify() != null&&showNewClassify.getClassify().size()>0){
                        boolean isNewClassify = false;
                        // The break stops the scan after the first matching classify id, so a
                        // repeated id still adds only one fragment.
                        for (int i = 0; i < showNewClassify.getClassify().size(); i++) {
                            if (showNewClassify.getClassify().get(i).getId() == channelData.getChannels().get(j).getChannel_id()){
                                isNewClassify = true;
                                //新分类
                                NewClassFragment fregment = new NewClassFragment();
                                fregment.setChannelId(channelData.getChannels().get(j).getChannel_id());
                                fragmentList.add(fregment);
                                titleList.add(channelData.getChannels().get(j).getChannel_name());
                                break;
                            }
                        }
                        // Set only when the scan above found no matching classify id, so the
                        // channel gets the old-style fragment instead.
                        if (!isNewClassify){
                            // 旧分类
                            ChannelFregment fregment = new ChannelFregment();
                            fregment.setChannelId(channelData.getChannels().get(j).getChannel_id());
                            fragmentList.add(fregment);
                            titleList.add(channelData.getChannels().get(j).getChannel_name());
                        }
                    } else {
                        ChannelFregment fregment = new ChannelFregment();
                        fregment.setChannelId(channelData.getChannels().get(j).getChannel_id());
                        fragmentList.add(fregment);
                        titleList.add(channelData.getChannels().get(j).getChannel_name());

                    }
                }

            }

            // Titles go to the strip before the adapter is set; both index into the same order as
            // fragmentList.
            slideTab.setTitleList(titleList);
            slideTab.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                    // A tap on a tab drives the pager, and setGrade updates the strip's highlight
                    // directly rather than waiting for onPageSelected.
                    childChannelViewpager.setCurrentItem(position);
                    slideTab.setGrade(position);
                }
            });
            //设置缓存的页面数量
            childChannelViewpager.setOffscreenPageLimit(0);
            childChannelViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swiping the pager keeps the tab strip's highlight on the same index.
                    slideTab.setGrade(position);

                    if (position == -1) {
                        slideTab.setmLineResources(R.drawable.solid_ffffff_corners_1);
                        slideTab.setmTextColor(R.color.white);
                        slideTab.setmCheckedStateColor(R.color.white);
                        slideTab.setBackgroundColor(getResources().getColor(R.color.slide_color));
                        llTitle.setBackgroundColor(getResources().getColor(R.color.slide_color));
                        view.setBackground(getResources().getDrawable(R.drawable.gradient_class_tab));
                        btnBack.setImageResource(R.drawable.btn_back);
                    } else {
                        // Reapplies the same white title-bar styling that initData set.
                        slideTab.setmLineResources(R.drawable.solid_202020_corners_1);
                        slideTab.setmTextColor(R.color.black_202020);
                        slideTab.setmCheckedStateColor(R.color.black_202020);
                        slideTab.setBackgroundColor(getResources().getColor(R.color.white));
                        llTitle.setBackgroundColor(getResources().getColor(R.color.white));
                        view.setBackground(getResources().getDrawable(R.drawable.gradient_class_tab_while));
                        btnBack.setImageResource(R.drawable.ic_back_normal);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // FragmentPagerAdapter takes the fragments from the prebuilt list instead of creating
            // them in getItem, so each page keeps the instance chosen in the loop above.
            childChannelViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    // The list is built before the adapter is set, so the null check only matters
                    // if the list has been cleared.
                    return fragmentList == null ? 0 : fragmentList.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titleList.get(position);
                }
            });
            // Both the pager and the strip are moved, because setCurrentItem on a freshly set
            // adapter does not always fire onPageSelected.
            childChannelViewpager.setCurrentItem(position);
            slideTab.setGrade(position);
        }
    }

    public void loadShowNewClassify() {
        // The app version is turned into a string by concatenation and sent as the key for the
        // switch lookup.
        new AppSwitchIml().fetchNewClassifySwitch("" + AppContext.getAppVersion(MellavioApplication.getContext()), new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // A null body or an empty show_new_classify string leaves showNewClassify null, so
                // the tabs are built with the old classify rule.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getShow_new_classify())) {
                    try {
                        Gson gson = new Gson();
                        // Malformed JSON throws inside fromJson and is swallowed; showNewClassify
                        // keeps its previous value, which is null at this point.
                        showNewClassify = gson.fromJson(response.body().getShow_new_classify(), ShowNewClassifyBean.class);
                    } catch (Exception e) {
                    }
                }

                // Runs whether or not parsing succeeded, so the tabs are built once for each
                // response.
                initChannelTabs();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                initChannelTabs();
            }
        });
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // id in the inflated view tree.
        setContentView(R.layout.activity_new_class_curriculum);
        ButterKnife.bind(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.btn_back, R.id.ll_search})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_search:
                // A new local Intent is built here; it shadows the field that holds the launching
                // intent, so that field is left unchanged.
                Intent intent = new Intent();
                intent.setClass(NewClassCurriculumActivity.this, SearchPlatformShowActivity.class);
                // "global" is passed as the search_type extra to the search screen.
                intent.putExtra("search_type", "global");
                startActivity(intent);
                // Replaces the default activity transition with a fade for the search screen.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
                break;
        }
    }

    @Override
    public void showComingSoon(ComingSoonResult data) {
    }

    @Override
    public void showPrivateHome(HomePrivateBean bean) {

    }

    @Override
    public void showHomeBoutique(HomepageBoutiqueBean boutiqueBean) {
    }

    @Override
    public void showBanners(MainRecommendBannerBean banners) {

    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean imageBean) {

    }

    @Override
    public void showLiveList(boolean hasMore, LiveListBean beans) {

    }

    @Override
    public void showHotList(boolean hasMore, List<MainHotBean.HotBean> beans) {

    }

    @Override
    public void showForeshowList(boolean hasMore, List<MainForeshowBean.ForeshowBean> beans) {

    }

    @Override
    public void showHotPage(boolean hasMore, List<MainHotBean.HotBean> beans) {

    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> beans) {

    }

    @Override
    public void showActivities(List<ActivitiesBean> activities) {

    }

    @Override
    public void showHotGrid(List<MainHotBean.HotBean> hots) {

    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> hots) {

    }

    @Override
    public void showShortVideos(List<ShortVideoBean> shortVideos) {

    }


    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> beans) {

    }

    @Override
    public void showChannels(List<MainRecommndChannelBean> channels) {

    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> shortVideos) {

    }
}
