/*
 * Shows the recommend tab as one RecyclerView inside a pull-to-refresh layout, filled in stages by
 * the presenter. A load starts with banners and channels. showBanners then asks for coming-soon
 * items, showComingSoon hides the loading overlay and asks for the first hot page, and showHotPage
 * fills or extends the hot list. The field page counts the hot pages requested, and the adapter's
 * view types are switched on or off as each stage learns whether its data is empty. Every hot
 * response ends by stopping the spinner that matches it.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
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
import com.mellavio.renrenjiang.mvp.adapter.RecommendFragmentAdapter;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.iview.clickListenner;
import com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecommendFragment extends BaseMvpFragment<MainNewRecommendPresenter> implements IMainRecommendView,clickListenner {

    private RecommendFragmentAdapter adapter;
    @BindView(R.id.rv_main_list_view)
    RecyclerView rvMainListView;
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;
    /**
     * Zero means no hot page has been requested yet; loadNextPage raises it before each request,
     * so the first request after a refresh asks for page 1.
     */
    private int page = 0;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    /**
     * Called at the end of the coming-soon stage and on each load-more gesture.
     */
    private void loadNextPage() {
        ++page;
        presenter.loadHot(page);
    }

    private void refreshData() {
        // Resetting to 0 means the chain ending in showComingSoon requests page 1 again; channels
        // load alongside and are not part of that chain.
        page=0;
        presenter.loadBanner();
        presenter.loadChannels();

    }


    @Override
    public void showHotPage(boolean isFreshing, List<MainHotBean.HotBean> hotList) {
        if (hotList != null) {
            // Fewer than 10 items is read as the last page: with 7 items load-more is switched
            // off, and with 10 or more it stays on.
            if (hotList.size()<10){
                srlMainRefresh.setEnableLoadmore(false);
            }else{
                srlMainRefresh.setEnableLoadmore(true);
            }
            // A refresh replaces the list and resets the hot section's view types, while a
            // load-more appends and reports the inserted range to the adapter.
            if (isFreshing) {
                adapter.setHotList(hotList);
                adapter.updateViewType(false, 4);
                adapter.resetViewType(false, 5, hotList.size());
            } else {
                MobclickAgent.onEvent(getContext(),"recommend_choice_more", MellavioApplication.extraParams);
                adapter.addHotList(hotList);
                adapter.inserted(5, adapter.getItemCount(), hotList.size());
            }
        } else if (!isFreshing) {
            --page;
        }
        // Reached on every path, including a null list, so the spinner always stops.
        finishLoading(isFreshing);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        srlMainRefresh.setHeaderView(headerView);
        srlMainRefresh.setBottomView(bottomView);
        srlMainRefresh.setFloatRefresh(false);
        srlMainRefresh.setOverScrollRefreshShow(false);
        srlMainRefresh.setEnableLoadmore(false);
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                
                MobclickAgent.onEvent(getContext(),"new_find_hotclass_more", MellavioApplication.extraParams);
                loadNextPage();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
                // Load-more stays off while refreshing and is turned back on only by a hot page of
                // 10 or more items.
                srlMainRefresh.setEnableLoadmore(false);
            }

        });
        // The adapter gets this fragment as its click listener, so onMoreClick handles its more
        // buttons.
        adapter = new RecommendFragmentAdapter(getActivity());
        adapter.setClickListener(this);
        rvMainListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        rvMainListView.setAdapter(adapter);
        // Starts the first load as soon as the views are set up; the loading overlay stays visible
        // until showComingSoon hides it.
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1001 switches the host to tab 3; the cast assumes the host activity
        // is a MainActivity.
        if (requestCode == 1001) {
            ((MainActivity) getActivity()).selectTab(3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Fills the three annotated view fields from the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showLiveList(boolean isFreshing, LiveListBean liveListBean) {

    }

    @Override
    public void showPrivateHome(HomePrivateBean homePrivateBean) {

    }


    @Override
    public void showActivities(List<ActivitiesBean> activitiesBeans) {

    }

    @Override
    public void showHotList(boolean isFreshing, List<MainHotBean.HotBean> hotList) {

    }

    @Override
    public void showForeshowList(boolean isFreshing, List<MainForeshowBean.ForeshowBean> foreshowList) {

    }

    @Override
    public void showHomeBoutique(HomepageBoutiqueBean homepageBoutiqueBean) {

    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> hotList) {

    }

    @Override
    public void showHotGrid(List<MainHotBean.HotBean> hotList) {

    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> hotList) {

    }

    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> boutiqueList) {

    }

    @Override
    public void onMoreClick(int position) {
        // Only position 1 reacts, moving the host to tab 1 and logging the click; other positions
        // do nothing.
        if (position == 1) {
            ((MainActivity) getActivity()).selectTab(1);
            MobclickAgent.onEvent(getContext(),"my_classes_all_click", MellavioApplication.extraParams);
        }
    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean imageBean) {

    }

    @Override
    public void showChannels(List<MainRecommndChannelBean> result) {
        // A null or empty channel list leaves the adapter's current channels in place.
        if (result != null && result.size() > 0) {
            adapter.setChannelList(result);
        }
    }

    @Override
    public void showBanners(MainRecommendBannerBean mainBannerBean) {
        // Banners count as missing when the bean, its list or every entry is absent; the flag
        // hides view type 0, and the banner data is replaced only when present.
        boolean isNull = mainBannerBean == null || mainBannerBean.getBanners() == null || mainBannerBean.getBanners().size() <= 0;
        if (!isNull){
            adapter.setBannerBean(mainBannerBean);
        }
        adapter.updateViewType(isNull, 0);
        // The coming-soon request is chained here, so it runs whether or not banners arrived.
        presenter.loadComingSoon();
    }

    @Override
    public void showShortVideos(List<ShortVideoBean> shortVideoBeanList) {

    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> shortVideoBeanList) {

    }


    @Override
    protected MainNewRecommendPresenter createPresenter() {
        return new MainNewRecommendPresenter(this, getActivity());
    }

    @Override
    public void showComingSoon(ComingSoonResult result) {
        // Uses the same emptiness test as for banners; one flag drives view types 1 to 3 together.
        boolean isNull = result == null || result.getActivities() == null || result.getActivities().size() <= 0;
        if (!isNull) {
            adapter.setComingSoonResult(result);
        }
        adapter.updateViewType(isNull, 1);
        adapter.updateViewType(isNull, 2);
        adapter.updateViewType(isNull, 3);
        // The overlay is hidden only here, after banners and coming-soon have both answered.
        loadingView.setVisibility(View.GONE);
        // Requests the first hot page of this load.
        loadNextPage();
    }

    public void finishLoading(boolean isFreshing) {
        // isFreshing selects which indicator to close: the pull-down header or the load-more
        // footer.
        if (isFreshing) {
            srlMainRefresh.finishRefreshing();
        } else {
            srlMainRefresh.finishLoadmore();
        }

    }
}
