/*
 * Hosts the home screen's three swipeable pages (follow, find and recommend, in that order) in a
 * view pager and keeps the tab titles styled to match the selected page. onCreateView binds views
 * and calls initView, which applies optional skin colors and images, builds the pages and starts a
 * chain of server calls. First the find-tab switch chooses the opening page; when that call gets a
 * response, the interest-select flag may schedule the interest screen five seconds later, and then
 * either a marketing dialog or a bind-phone prompt is shown. selectTab restyles the titles and
 * logs an analytics event; page changes, header clicks and the follow page's listener all reach
 * it. The new-message badge is refreshed on resume and when the fragment is shown again.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MarketingContentBean;
import com.mellavio.renrenjiang.model.bean.NewMsgResult;
import com.mellavio.renrenjiang.model.bean.SubscriptionScheduleChannelResult;
import com.mellavio.renrenjiang.mvp.dialog.DialogShareCard;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.HomepageLivingModel;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.CurriculumScheduleSelectActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.FeaturedCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SearchPlatformShowActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.FindFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.RecommendFragment;
import com.mellavio.renrenjiang.mvp.presenter.HomeFellowPresenter;
import com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter;
import com.mellavio.renrenjiang.ui.activity.HomeInterestSelectActivity;
import com.mellavio.renrenjiang.ui.widget.NoScrollViewPager;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.VideoConstant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * HOME页面
 */
public class MainHomeFragment extends BaseFragment implements HomeFellowPresenter.MainHomeView {
    /**
     * Bound fields are filled by ButterKnife.bind in onCreateView, so they are null until the view
     * is created.
     */
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_home_follow)
    TextView tvHomeFollow;
    @BindView(R.id.line_status1)
    View lineStatus1;
    @BindView(R.id.tv_home_find)
    TextView tvHomeFind;
    @BindView(R.id.line_status2)
    View lineStatus2;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.home_viewpager)
    NoScrollViewPager homeViewpager;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Kept as a field so it can be added to the pages and released in onDestroy.
     */
    public FindFragment findFragment;
    /**
     * Created in initView, so onResume and onHiddenChanged depend on onCreateView having run
     * first.
     */
    private HomeFellowPresenter fellowPresenter;
    /**
     * List order sets the page indices used everywhere else: 0 follow, 1 find, 2 recommend.
     */
    private List<Fragment> fragments;
    @BindView(R.id.tab_live)
    TextView tabLive;
    @BindView(R.id.new_msg)
    TextView newMsg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(R.id.iv_backgroud)
    ImageView ivBackgroud;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_home_recommend)
    TextView tvHomeRecommend;
    @BindView(R.id.line_status3)
    View lineStatus3;
    /**
     * The message code for the delayed launch of the interest selection screen.
     */
    private static int interestSelectMessage = 1;
    /**
     * The handler posts to the looper of the thread that creates the fragment; its messages are
     * removed in onDestroy, so a pending launch is dropped once the fragment is destroyed.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == interestSelectMessage){
                Intent intent = new Intent(getActivity(), HomeInterestSelectActivity.class);
                getActivity().startActivity(intent);
            }
            return false;
        }
    });

    /*
   选项卡切换
    */
    private void selectTab(int position) {
        // The selected title gets 16sp text and its underline, and the others get 14sp with their
        // underlines hidden. Colors come from the skin's selected and unselected title colors and
        // fall back to fixed defaults when the skin is missing or a value is empty.
        if (position == 0) {
            newMsg.setVisibility(View.GONE);
            tvHomeFollow.setTextSize(16);
            lineStatus1.setVisibility(View.VISIBLE);
            lineStatus2.setVisibility(View.GONE);
            lineStatus3.setVisibility(View.GONE);
            tvHomeFind.setTextSize(14);
            tvHomeRecommend.setTextSize(14);
            if (AppContext.getSkinBean() != null) {
                String findColor =
                        AppContext.getSkinBean().getNaviPagingTitleTextColorUnselected();
                tvHomeFind.setTextColor(!TextUtils.isEmpty(findColor) ? Color.parseColor(findColor) : Color.parseColor("#ADADAD"));
                String followColor =
                        AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
                tvHomeFollow.setTextColor(!TextUtils.isEmpty(followColor) ? Color.parseColor(followColor) : Color.parseColor("#202020"));
                // Recommend is unselected here, so it reuses the unselected color read into
                // findColor.
                tvHomeRecommend.setTextColor(!TextUtils.isEmpty(findColor) ? Color.parseColor(findColor) : Color.parseColor("#ADADAD"));
            } else {
                tvHomeFind.setTextColor(Color.parseColor("#ADADAD"));
                tvHomeFollow.setTextColor(Color.parseColor("#202020"));
                tvHomeRecommend.setTextColor(Color.parseColor("#ADADAD"));
            }
            // Each branch logs its own analytics event, so every call counts as a tab view,
            // including repeated calls for the same page.
            MobclickAgent.onEvent(getContext(), "find_slide_fav", MellavioApplication.extraParams);
        } else if (position == 1) {
            tvHomeFollow.setTextSize(14);
            lineStatus1.setVisibility(View.GONE);
            lineStatus2.setVisibility(View.VISIBLE);
            lineStatus3.setVisibility(View.GONE);
            tvHomeFind.setTextSize(16);
            tvHomeRecommend.setTextSize(14);
            if (AppContext.getSkinBean() != null) {
                String followColor =
                        AppContext.getSkinBean().getNaviPagingTitleTextColorUnselected();
                tvHomeFollow.setTextColor(!TextUtils.isEmpty(followColor) ? Color.parseColor(followColor) : Color.parseColor("#ADADAD"));
                String findColor =
                        AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
                tvHomeFind.setTextColor(!TextUtils.isEmpty(findColor) ? Color.parseColor(findColor) : Color.parseColor("#202020"));
                tvHomeRecommend.setTextColor(!TextUtils.isEmpty(followColor) ? Color.parseColor(followColor) : Color.parseColor("#ADADAD"));
            } else {
                tvHomeFollow.setTextColor(Color.parseColor("#ADADAD"));
                tvHomeFind.setTextColor(Color.parseColor("#202020"));
                tvHomeRecommend.setTextColor(Color.parseColor("#ADADAD"));
            }
            MobclickAgent.onEvent(getContext(), "find_slide_find", MellavioApplication.extraParams);
        } else {
            tvHomeFollow.setTextSize(14);
            lineStatus1.setVisibility(View.GONE);
            lineStatus2.setVisibility(View.GONE);
            lineStatus3.setVisibility(View.VISIBLE);
            tvHomeFind.setTextSize(14);
            tvHomeRecommend.setTextSize(16);
            if (AppContext.getSkinBean() != null) {
                String followColor =
                        AppContext.getSkinBean().getNaviPagingTitleTextColorUnselected();
                tvHomeFollow.setTextColor(!TextUtils.isEmpty(followColor) ? Color.parseColor(followColor) : Color.parseColor("#ADADAD"));
                String findColor =
                        AppContext.getSkinBean().getNaviPagingTitleTextColorUnselected();
                tvHomeFind.setTextColor(!TextUtils.isEmpty(findColor) ? Color.parseColor(findColor) : Color.parseColor("#ADADAD"));
                String reColor =
                        AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
                tvHomeRecommend.setTextColor(!TextUtils.isEmpty(reColor) ? Color.parseColor(reColor) : Color.parseColor("#202020"));
            } else {
                tvHomeFollow.setTextColor(Color.parseColor("#ADADAD"));
                tvHomeFind.setTextColor(Color.parseColor("#ADADAD"));
                tvHomeRecommend.setTextColor(Color.parseColor("#202020"));
            }
            MobclickAgent.onEvent(getContext(), "find_slide_recommend", MellavioApplication.extraParams);
        }
    }

    /*
    初始化
 */
    private void initView() {

        // All skin styling is skipped when there is no skin bean, which leaves the layout's own
        // colors and images in place.
        if (AppContext.getSkinBean() != null) {
            // The background is cast to GradientDrawable, so the badge, live tag and search box
            // layouts must use shape drawables for these casts to hold.
            GradientDrawable drawable = (GradientDrawable) newMsg.getBackground();
            String color = AppContext.getSkinBean().getNaviRedPointBackgroundColor();
            drawable.setColor(Color.parseColor(!TextUtils.isEmpty(color) ? color : "#FA5D5C"));
            newMsg.setBackground(drawable);
            String color1 = AppContext.getSkinBean().getNaviRedPointTextColor();
            newMsg.setTextColor(!TextUtils.isEmpty(color1) ? Color.parseColor(color1) : Color.parseColor("#ffffff"));
            sdvBg.setImageURI(AppContext.getSkinBean().getNaviBackgroundImage());
            String colorSelect =
                    AppContext.getSkinBean().getNaviPagingTitleBackgroundColorSelected();
            // Only the first two underlines get the skin color; lineStatus3 keeps its layout
            // color.
            lineStatus1.setBackgroundColor(!TextUtils.isEmpty(colorSelect) ? Color.parseColor(colorSelect) : Color.parseColor("#FFFA5D5C"));
            lineStatus2.setBackgroundColor(!TextUtils.isEmpty(colorSelect) ? Color.parseColor(colorSelect) : Color.parseColor("#FFFA5D5C"));
            ivLive.setImageResource(R.drawable.iv_featured_curriculum);
            GradientDrawable drawable1 = (GradientDrawable) tabLive.getBackground();
            String liveColor = AppContext.getSkinBean().getNaviLiveTipBackgroundColor();
            drawable1.setColor(Color.parseColor(!TextUtils.isEmpty(liveColor) ? liveColor : "#FC2A84"));
            tabLive.setBackground(drawable1);
            String liveColore = AppContext.getSkinBean().getNaviLiveTipTextColor();
            tabLive.setTextColor(Color.parseColor(!TextUtils.isEmpty(liveColore) ? liveColore : "#FFFFFF"));
            // A search bar image URL takes priority; the outside background color is used only
            // when no image is set.
            if (!TextUtils.isEmpty(AppContext.getSkinBean().getHomeSearchBarBackgroundImage())){
                Glide.with(getActivity())
                        .load(AppContext.getSkinBean().getHomeSearchBarBackgroundImage())
                        .into(ivBackgroud);
            }else {
                String bacColor = AppContext.getSkinBean().getHomeSearchBarOutsideBackgroundColor();
                ivBackgroud.setBackgroundColor(!TextUtils.isEmpty(bacColor) ? Color.parseColor(bacColor) : Color.parseColor("#ffffff"));
            }
            GradientDrawable drawable2 = (GradientDrawable) rlSearch.getBackground();
            String searchColor = AppContext.getSkinBean().getHomeSearchBarInsideBackgroundColor();
            drawable2.setColor(Color.parseColor(!TextUtils.isEmpty(searchColor) ? searchColor : "#F4F4F4"));
            String searchTextColor = AppContext.getSkinBean().getHomeSearchBarTextColor();
            tvHint.setTextColor(Color.parseColor(!TextUtils.isEmpty(searchTextColor) ? searchTextColor : "#FFADADAD"));
            // The remote icon is loaded when present; otherwise the bundled search icon is used.
            if(!TextUtils.isEmpty(AppContext.getSkinBean().getHomeSearchBarIcon())){
                Glide.with(getActivity())
                        .load(AppContext.getSkinBean().getHomeSearchBarIcon())
                        .into(ivIcon);
            }else {
                ivIcon.setImageResource(R.drawable.home_search);
            }
        }
        // The presenter is built without a view, and the fragment passes itself on each
        // loadNewMessages call.
        fellowPresenter = new HomeFellowPresenter(null);
        fragments = new ArrayList<>();
        final HomeFellowFragment fellowFragment = new HomeFellowFragment();
        findFragment = new FindFragment();
        // The follow page can ask to move to the find page; both the pager and the titles are
        // updated.
        fellowFragment.setOnFellowListener(new OnFellowListener() {
            @Override
            public void onFellowSelected() {
                homeViewpager.setCurrentItem(1);
                selectTab(1);
            }
        });
        fragments.add(fellowFragment);
        fragments.add(findFragment);
        RecommendFragment recommendFragment = new RecommendFragment();
        fragments.add(recommendFragment);
        homeViewpager.setNoScroll(false);
        // FragmentPagerAdapter asks getItem only for pages its child manager does not already
        // hold, so the prebuilt instances are used when a page is first created.
        homeViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Swipes and setCurrentItem calls that change the page both reach onPageSelected, which
        // keeps the titles in sync.
        homeViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts the server-call chain only after the pager and its adapter exist, because the
        // responses move the pager.
        loadFindTabType();
    }

    /*
    加载首页发现页开关配置
     */
    private void loadFindTabType() {
        // Reads find_tab_type for the user: "1" opens recommend (page 2), any other value opens
        // find (page 1), and a missing key leaves the pager on follow (page 0). For example, a
        // body of {"find_tab_type":"1"} selects page 2, while an unparsable body falls back to
        // page 1.
        MainRecommendModel recommendModel = new MainRecommendModel();
        recommendModel.getUserInfoByKey(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("find_tab_type")) {
                        if (jsonObject.getString("find_tab_type").equals("1")) {
                            // This event is logged here as well as in selectTab, which
                            // onPageSelected calls when the page changes.
                            MobclickAgent.onEvent(getContext(), "find_slide_recommend", MellavioApplication.extraParams);
                            homeViewpager.setCurrentItem(2);
                        } else {
                            homeViewpager.setCurrentItem(1);
                            MobclickAgent.onEvent(getContext(), "find_slide_find", MellavioApplication.extraParams);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homeViewpager.setCurrentItem(1);
                }
                // The next step runs after any response, parsed or not, but not after a failure.
                loadInterestSelect();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure the pager still moves to find, but the chain stops, so neither the
                // interest check nor the marketing dialog runs.
                ToastUtil.showToast("首页开关服务异常");
                homeViewpager.setCurrentItem(1);
            }
        }, "find_tab_type", AppContext.getUserId(MellavioApplication.getContext()));
    }


    /**
     * Reached through the binder's debouncing listeners for these five ids.
     */
    @OnClick({R.id.iv_live, R.id.tv_home_follow, R.id.tv_home_find, R.id.rl_search,R.id.tv_home_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live:
                openTimetable();
                break;
            case R.id.tv_home_follow:
                // selectTab is called directly because setCurrentItem to the page already shown
                // does not fire onPageSelected, so the titles would otherwise not be restyled.
                homeViewpager.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.tv_home_find:
                homeViewpager.setCurrentItem(1);
                selectTab(1);
                break;
            case R.id.tv_home_recommend:
                homeViewpager.setCurrentItem(2);
                selectTab(2);
                break;
            // Opens the search screen in global mode after logging the search event.
            case R.id.rl_search:
                MobclickAgent.onEvent(getContext(), "find_search", MellavioApplication.extraParams);
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchPlatformShowActivity.class);
                intent.putExtra("search_type", "global");
                startActivity(intent);
                break;
        }
    }

    /*
    打开课表
     */
    private void openTimetable() {
        // Asks for the user's subscribed channels. An "ok" result with a null or empty list opens
        // schedule selection with isNotSubscribed set. Every other response, including a null body
        // or a non-ok result, opens the featured curriculum screen.
        new HomepageLivingModel().loadSubscribedChannels(new Callback<SubscriptionScheduleChannelResult>() {
            @Override
            public void onFailure(Call<SubscriptionScheduleChannelResult> call, Throwable t) {
                ToastUtil.showToast("网络出错, 请求失败");
            }

            @Override
            public void onResponse(Call<SubscriptionScheduleChannelResult> call, Response<SubscriptionScheduleChannelResult> response) {

                if (response.body() != null && response.body().getResult().contains("ok")
                        && (response.body().getList() == null || response.body().getList().size() == 0)) {
                    MobclickAgent.onEvent(getContext(),"timetable_settings_click",MellavioApplication.extraParams);
                    Intent intent = new Intent(getContext(), CurriculumScheduleSelectActivity.class);
                    intent.putExtra("isNotSubscribed", true);
                    MainHomeFragment.this.startActivity(intent);
                } else {
                    MobclickAgent.onEvent(getContext(),"find_timetable_click",MellavioApplication.extraParams);
                    Intent intent = new Intent(getContext(), FeaturedCurriculumActivity.class);
                    MainHomeFragment.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Moves the pager only; the titles follow through onPageSelected when the page actually
     * changes.
     */
    public void setCurrentPage(int position){
        homeViewpager.setCurrentItem(position);
    }

    /**
     * When interest_select is "1", it checks the user's subscriptions and, if there are none,
     * schedules the interest screen. The marketing dialog is requested right after the
     * subscription call starts, without waiting for its answer, and also when the flag lookup
     * fails.
     */
    public void loadInterestSelect() {
        MainRecommendModel recommendModel = new MainRecommendModel();
        recommendModel.getUserInfoByKey(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("interest_select")) {
                       if (jsonObject.getString("interest_select").equals("1")){//需要弹出感兴趣的页面
                           recommendModel.getSubscriptionSchedule(new Callback<SubscriptionScheduleChannelResult>() {
                               @Override
                               public void onFailure(Call<SubscriptionScheduleChannelResult> call, Throwable t) {
                                   ToastUtil.showToast("网络出错, 请求失败");
                               }

                               @Override
                               public void onResponse(Call<SubscriptionScheduleChannelResult> call, Response<SubscriptionScheduleChannelResult> response) {

                                   if (response.body() != null && response.body().getResult().contains("ok")
                                           && (response.body().getList() == null || response.body().getList().size() == 0)) {
                                        // The 5000 ms delay means the interest screen opens five
                                        // seconds later, unless onDestroy removes the message
                                        // first.
                                        handler.sendEmptyMessageDelayed(interestSelectMessage,5000);
                                   }
                               }
                           });
                       }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                showMarketingDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("分类开关服务异常");
                showMarketingDialog();
            }
        }, "interest_select", AppContext.getUserId(MellavioApplication.getContext()));
    }

    /*
    发营销对话框
     */
    public void showMarketingDialog(){
        // Shows the share card dialog when the content's repeat count is above zero; a tap
        // dismisses it and opens the content's target. A null body or a count of zero or less
        // shows the bind-phone prompt instead, and a failed request shows nothing.
        MainRecommendModel recommendModel = new MainRecommendModel();
        recommendModel.getMarketingContent(new Callback<MarketingContentBean>() {
            @Override
            public void onResponse(Call<MarketingContentBean> call, final Response<MarketingContentBean> response) {
                final MarketingContentBean content = response.body();
                // The response can arrive after the fragment has lost its activity, so nothing is
                // shown when the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (content != null && content.getRepeat() > 0){
                    final DialogShareCard shareCard = new DialogShareCard();
                    shareCard.setImageUrl(content.getImage());
                    shareCard.show(getActivity().getSupportFragmentManager());
                    shareCard.setListener(new OnclickListenner() {
                        @Override
                        public void onClickPosition(int position) {
                            shareCard.dismiss();
                            MainNewRecommendPresenter.openTarget(getContext(), content.getTarget_type(), content.getTarget_id(), content.getLink(), content.getTitle());
                        }
                    });
                } else {
                    DialogUtil.requestBindPhoneNumDialogShow(getActivity());
                }
            }

            @Override
            public void onFailure(Call<MarketingContentBean> call, Throwable t) {

            }
        });
    }

    /*
    重置到关注页面
     */
    public void resetToFollowPage(){
         // The pager is null before onCreateView binds views, so an early call does nothing.
         if(homeViewpager != null){
             homeViewpager.setCurrentItem(0);
         }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, because initView reads the bound fields at once.
        View v = inflater.inflate(R.layout.main_fragment_home, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        findFragment = null;
        // Removes pending messages so the delayed interest screen cannot launch after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 隐藏时暂停或释放正在播放的视频，显示时刷新新消息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // When hidden, the shared current player is handled by its state: state 2 triggers a
            // click on its start button, state 1 releases all videos, and other states are left
            // alone.
            JCVideoPlayer videoPlayer = VideoConstant.currentPlayer;
            if (videoPlayer != null) {
                int status = videoPlayer.currentState;
                if (status == 2) {
                    videoPlayer.startButton.performClick();
                } else if (status == 1) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        } else {
            // When shown, the badge is refreshed from homeLastDate (0 if unset), divided by 1000
            // before the call; for example, 1,500,000 becomes 1500.
            SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            long time = preferences.getLong("homeLastDate", 0);
            fellowPresenter.loadNewMessages(this, time / 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same refresh as when the fragment is shown again.
        SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        long time = preferences.getLong("homeLastDate", 0);
        fellowPresenter.loadNewMessages(this, time / 1000);
    }

    @Override
    public void showNewMessages(NewMsgResult newMsgResult) {
        if (newMsgResult.isLiving()) {
            tabLive.setVisibility(View.VISIBLE);
            newMsg.setVisibility(View.GONE);
        } else {
            if (newMsgResult.getNew_msg() > 0) {
                // On the follow page only the badge is hidden; the live tag keeps whatever
                // visibility it had.
                if (homeViewpager.getCurrentItem() == 0) {
                    newMsg.setVisibility(View.GONE);
                } else {
                    if (newMsgResult.getNew_msg() > 99) {
                        tabLive.setVisibility(View.GONE);
                        newMsg.setVisibility(View.VISIBLE);
                        newMsg.setText("...");
                    } else {
                        tabLive.setVisibility(View.GONE);
                        newMsg.setVisibility(View.VISIBLE);
                        newMsg.setText(String.valueOf(newMsgResult.getNew_msg()));
                    }
                }
            } else {
                tabLive.setVisibility(View.GONE);
                newMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented in initView so the follow page can switch the home pager to the find page.
     */
    public interface OnFellowListener {
        void onFellowSelected();
    }
}
