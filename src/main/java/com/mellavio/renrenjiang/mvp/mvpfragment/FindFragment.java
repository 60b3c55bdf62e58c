/*
 * Builds a two-column staggered feed whose sections are filled step by step. loadData asks the
 * presenter for banners. Several section callbacks then store their data in the adapter, pass an
 * isEmpty flag for their slot numbers, and request the next section from the presenter.
 * showHotGrid instead checks a per-user server switch in loadFreeCourses before filling the
 * free-course slots. The same slot numbers appear in the adapter calls, in the more-click ids
 * handled by onMoreClick and in the view types the item decoration spaces. Pull-to-refresh
 * restarts everything through loadData.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainForeshowBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;
import com.mellavio.renrenjiang.mvp.adapter.FindFragmentAdapter;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.iview.clickListenner;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity;
import com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindFragment extends BaseMvpFragment<MainNewRecommendPresenter> implements IMainRecommendView, clickListenner {


    @BindView(R.id.rv_main_list_view)
    RecyclerView rvMainListView;

    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;

    /**
     * Created in initViews; the decoration and every show callback read it, so those callbacks
     * must not arrive before initViews has run.
     */
    private FindFragmentAdapter adapter;

    /**
     * True runs finishRefreshing() on the refresh layout and false runs finishLoadmore(). loadFreeCourses is the only caller
     * shown, and it passes true.
     */
    public void setRefreshing(boolean refreshing) {

        if (refreshing) {
            srlMainRefresh.finishRefreshing();
        } else {
            srlMainRefresh.finishLoadmore();
        }
    }

    @Override
    protected MainNewRecommendPresenter createPresenter() {
        return new MainNewRecommendPresenter(this, getActivity());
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
        // Load-more is turned off here; the listener's onRefresh reruns the whole section sequence
        // through loadData.
        srlMainRefresh.setEnableLoadmore(false);

        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadData();
            }
        });

        adapter = new FindFragmentAdapter(getActivity());
        adapter.setClickListener(this);
        rvMainListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Adding the decoration only when the list has none keeps the offsets from doubling if
        // this setup runs again on the same RecyclerView.
        if (rvMainListView.getItemDecorationCount() == 0) {
            MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), 12);
            rvMainListView.addItemDecoration(decoration);
        }
        rvMainListView.setAdapter(adapter);
        // The first load starts only after the adapter is attached, so the callbacks find it
        // ready.
        loadData();

    }

    @Override
    public void showHotGrid(List<MainHotBean.HotBean> gridList) {
        // A null or empty list is passed on as isEmpty = true, and the server switch is still
        // checked.
        loadFreeCourses(gridList, gridList == null || gridList.size() <= 0);
    }

    @Override
    public void showLiveList(boolean needRefresh, LiveListBean liveListBean) {

    }

    @Override
    public void showHotList(boolean needRefresh, List<MainHotBean.HotBean> hotBean) {

    }

    @Override
    public void showForeshowList(boolean needRefresh, List<MainForeshowBean.ForeshowBean> foreshowBean) {

    }

    @Override
    public void showHotPage(boolean needRefresh, List<MainHotBean.HotBean> hotBean) {

    }

    @Override
    public void showHotRanking(List<MainHotBean.HotBean> hotBean) {
        boolean isEmpty = false;
        if (hotBean != null && hotBean.size() > 0) {
            isEmpty = false;
            adapter.setNewClassList(hotBean);
        } else {
            isEmpty = true;
        }
        // Slots 8 to 11 form the hot-ranking section: 9 is sized to the list, while 8, 10 and 11
        // get the flag one slot at a time. 8 and 10 are also the ids onMoreClick maps to ListType
        // 2.
        adapter.updateItemVisibility(isEmpty, 8);
        // The ternary keeps size() off a null list; an empty result gives a range length of 0.
        adapter.updateItemRange(isEmpty, 9, isEmpty ? 0 : hotBean.size());
        adapter.updateItemVisibility(isEmpty, 10);
        adapter.updateItemVisibility(isEmpty, 11);
        presenter.loadHotRanking();
    }

    @Override
    public void showShortVideos(List<ShortVideoBean> shortVideoBean) {

    }

    @Override
    public void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> boutiqueBean) {

    }

    @Override
    public void appendShortVideos(List<ShortVideoBean> shortVideoBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 switches the host to tab 3. The cast requires the host to be
        // MainActivity and throws ClassCastException otherwise.
        if (requestCode == 1001) {

            ((MainActivity) getActivity()).selectTab(3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binds the annotated fields to this inflated view; initViews and the callbacks rely on
        // them being set.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Adds spacing only around items of view types 5 and 13. These are the slots that
     * showHotSection and loadFreeCourses size to their lists; other items get no offset from this
     * decoration.
     */
    public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

        private Context context;
        private int spacing;

        public MyDividerItemDecoration(Context context, int spacing) {
            this.context = context;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The cast assumes the StaggeredGridLayoutManager set in initViews and throws with any
            // other layout manager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

            int spanIndex = layoutParams.getSpanIndex();

            // Adapter position is used, so the view type matches the adapter's current data for
            // this view.
            int position = parent.getChildAdapterPosition(view);
            // A view without an adapter position is left without offset rather than having its
            // view type looked up.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            //单位换算
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics());
            if (adapter.getItemViewType(position) == 5 || adapter.getItemViewType(position) == 13) {
                // Worked example: spacing 12 dp at density 2.0 gives px = 24. A left-column item
                // (even span) gets left 24 and right 12, and a right-column item gets left 12 and
                // right 24. Both get top 24. Neighbours meet with 12 + 12 = 24, matching the outer
                // edges.
                if (spanIndex % 2 == 0) {
                    outRect.right = px / 2;
                    outRect.left = px;
                } else {
                    outRect.left = px / 2;
                    outRect.right = px;
                }
                outRect.top = px;
            }
        }
    }

    /**
     * Fills slots 12 to 14 with gridList only when the per-user setting "free_classes_show" comes
     * back as the string "1". Any other value or a missing key leaves those slots untouched.
     */
    private void loadFreeCourses(final List<MainHotBean.HotBean> gridList, final boolean isEmpty) {
        MainRecommendModel mainModel = new MainRecommendModel();
        mainModel.getUserInfoByKey(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A body that is not valid JSON throws inside the try and is only printed,
                    // leaving the slots as they were.
                    JSONObject jsonObject = new JSONObject(response.body());

                    if (jsonObject.has("free_classes_show") && jsonObject.getString("free_classes_show").equals("1")) {

                        adapter.setOldClassList(gridList);
                        adapter.updateItemVisibility(isEmpty, 12);
                        // The ternary keeps size() off a null gridList. Slot 13 is sized to the
                        // list the way slot 5 is in showHotSection.
                        adapter.updateItemRange(isEmpty, 13, isEmpty ? 0 : gridList.size());
                        adapter.updateItemVisibility(isEmpty, 14);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure only a toast is shown, and slots 12 to 14 keep their previous state.
                ToastUtil.showToast("获取免费课程开关服务异常");
            }
        }, "free_classes_show", AppContext.getUserId(MellavioApplication.getContext()));

        // Called after getUserInfoByKey returns and outside the callback, so finishing the refresh
        // does not depend on whether onResponse or onFailure runs.
        setRefreshing(true);
    }


    @Override
    public void onMoreClick(int moreId) {
        // Ids 4 and 6 open the list with ListType 0, ids 8 and 10 with ListType 2, and ids 12 and
        // 14 with ListType 1. Each first logs its own analytics event; other ids do nothing.
        switch (moreId) {
            case 4:
            case 6:
                MobclickAgent.onEvent(getContext(), "find_live_recommend_all", MellavioApplication.extraParams);
                Intent intent = new Intent(getContext(), RecommendMoreActivity.class);
                intent.putExtra("ListType", 0);
                startActivity(intent);
                break;
            case 8:
            case 10:
                MobclickAgent.onEvent(getContext(), "find_hotclass_activity_all", MellavioApplication.extraParams);
                Intent intent1 = new Intent(getContext(), RecommendMoreActivity.class);
                intent1.putExtra("ListType", 2);
                startActivity(intent1);
                break;
            case 12:
            case 14:
                //点击更多
                MobclickAgent.onEvent(getContext(), "find_history_activity_all", MellavioApplication.extraParams);
                Intent intent2 = new Intent(getContext(), RecommendMoreActivity.class);
                intent2.putExtra("ListType", 1);
                startActivity(intent2);
                break;
            default:
                break;
        }

    }

    @Override
    public void showBanners(MainRecommendBannerBean result) {
        boolean isEmpty = false;
        // A bean whose banner list is null or empty counts as empty, just as a null bean does.
        if (result != null && result.getBanners() != null && result.getBanners().size() > 0) {
            isEmpty = false;
            adapter.setBannerBean(result);
        } else {
            isEmpty = true;
        }
        adapter.updateItemVisibility(isEmpty, 0);
        // The next section is requested whether or not banners were found, so one empty section
        // does not stop the sequence.
        presenter.loadSlideLive();
    }


    @Override
    public void showHomeBoutique(HomepageBoutiqueBean homepageBoutiqueBean) {

    }

    @Override
    public void showActivityImage(MainActivityBean.ImageBean imageBean) {

    }

    @Override
    public void showComingSoon(ComingSoonResult result) {

    }

    @Override
    public void showPrivateHome(HomePrivateBean result) {

    }

    @Override
    public void showActivities(List<ActivitiesBean> resultLiveList) {
        boolean isEmpty = false;
        // More than two items are required: a list of 1 or 2 activities counts as empty, and slot
        // 1 gets isEmpty = true.
        if (resultLiveList != null && resultLiveList.size() > 2) {
            isEmpty = false;
            LiveSeenResult liveSeenResult = new LiveSeenResult();
            liveSeenResult.setList(resultLiveList);
            adapter.setLiveSeenResult(liveSeenResult);
        } else {
            isEmpty = true;
        }
        Log.e("是否刷新", "resultLiveList: " + isEmpty);
        adapter.updateItemVisibility(isEmpty, 1);
        presenter.loadChannels();
    }

    @Override
    public void showChannels(List<MainRecommndChannelBean> result) {
        boolean isEmpty = false;
        if (result != null && result.size() > 0) {
            isEmpty = false;
            adapter.setChannelList(result);
        } else {
            isEmpty = true;
        }
        // The loading overlay is hidden in this callback whether or not channels arrived.
        loadingView.setVisibility(View.GONE);
        // The channel section uses two slots, 2 and 3, both set by the same flag.
        adapter.updateItemVisibility(isEmpty, 2);
        adapter.updateItemVisibility(isEmpty, 3);
        presenter.loadHotTabs();
    }

    @Override
    public void showHotSection(List<MainHotBean.HotBean> resultHotList) {
        boolean isEmpty = false;
        if (resultHotList != null && resultHotList.size() > 0) {
            isEmpty = false;
            adapter.setLiveList(resultHotList);
        } else {
            isEmpty = true;
        }
        adapter.updateItemVisibility(isEmpty, 4);
        // Slot 5 is sized to the hot list, while 4, 6 and 7 are single slots. 4 and 6 are the
        // onMoreClick ids for ListType 0.
        adapter.updateItemRange(isEmpty, 5, isEmpty ? 0 : resultHotList.size());
        adapter.updateItemVisibility(isEmpty, 6);
        adapter.updateItemVisibility(isEmpty, 7);
        presenter.loadHotList();
    }

    /**
     * Entry point used by initViews and by pull-to-refresh; it only starts the banner request.
     */
    public void loadData() {
        presenter.loadRecommendBanners();
    }

    /**
     * Read by showChannels and bound with the other fields in onCreateView.
     */
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

}
