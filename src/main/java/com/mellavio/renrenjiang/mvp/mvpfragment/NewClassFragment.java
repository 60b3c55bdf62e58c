/*
 * Builds a channel's class page as one vertical list: typed marker rows (banner header, live,
 * recommend, banking, title) followed by course entries, all kept in one list given to the
 * adapter. A refresh starts a chain of loads in which each callback issues the next request:
 * banner, then live items, then a three-item activity batch, then columns, then teachers, then a
 * sixteen-item page of courses. Columns and teachers are cached in fields between their callbacks,
 * and the current page number decides whether a course page replaces the course section or is
 * appended to it. Pull-up load-more only advances the page and requests the next page of sixteen.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelShortVideoResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.adapter.NewTypeClassAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewClassCurriculumActivity;
import com.mellavio.renrenjiang.mvp.presenter.ChildDetailPresenter;
import com.mellavio.renrenjiang.mvp.presenter.NewClassPresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewClassFragment extends BaseMvpFragment<ChildDetailPresenter> implements NewClassPresenter.OnNewClassListener, NewClassPresenter.OnLikeClassListener {
    /**
     * Stays 0 until the first refresh sets it to 1; load-more increments it before requesting, so
     * after one page the first load-more asks for page 2.
     */
    private int page = 0;
    private View rootView;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private int channelId;
    private NewTypeClassAdapter adapter;
    private NewClassPresenter presenter2;
    /**
     * Set when a refresh or load-more begins and cleared at the end of onChannelActivitysLoaded,
     * which closes both kinds of load.
     */
    public boolean loadingMore;
    private List<ActivitiesBean> activities;
    /**
     * Columns and teachers are cached only from non-empty results, so an empty later result leaves
     * the earlier value in place for the next refresh.
     */
    private ChannelColumnsResult columns;
    private ChannelTeachersResult teachers;
    /**
     * Direction of the most recent scroll event: true after a downward move, false otherwise.
     */
    private boolean scrolledDown;

    /**
     * Scans the adapter's rows for the first one of the given type. Returns 0 when none matches,
     * so a notify then targets the first row. Example: with rows HEADER, LIVE, RECOMMEND, asking
     * for TYPE_RECOMMEND gives 2.
     */
    private int indexOfType(int type) {
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (type == adapter.getList().get(i).getmType())
                return i;
        }
        return 0;
    }

    /**
     * Needs the views already bound, and casts the host activity to NewClassCurriculumActivity, so
     * the fragment only works inside that activity.
     */
    private void init() {
        presenter2 = new NewClassPresenter();
        adapter = new NewTypeClassAdapter((NewClassCurriculumActivity) getActivity());
        adapter.setPresenter(presenter2);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        activities = new ArrayList<>();
        adapter.setList(activities);
        // The channel id is copied into the adapter here, so setChannelId must come before the
        // view is created.
        adapter.setChannelId(channelId);
        adapter.setOnLikeClassListener(this);


        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                boolean down = scrolledDown;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Any dy of zero or less records false, so a zero-distance event counts as upward.
                if (dy > 0)
                    // Scrolling DOWN
                    scrolledDown = true;
                else
                    // Scrolling UP
                    scrolledDown = false;
            }
        });


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int pos) {

                // Only course rows open the watch screen, passing the row's id with request code
                // 101; marker rows ignore taps.
                if (adapter.getItem(pos).getmType() == NewTypeClassAdapter.TYPE_COURSE) {
                    Intent intent = new Intent(getActivity(), TrailerSubscribeWatchActivity.class);

                    intent.putExtra("activity_id", adapter.getItem(pos).getId());
                    startActivityForResult(intent, 101);
                }
            }
        });


        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // The page is advanced before the request, so the request asks for the page after
                // the one last shown.
                page++;

                presenter2.loadChannelActivitys(channelId, page, 16, NewClassFragment.this);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // Load-more may have been switched off by a short or empty page, so a refresh
                // turns it back on before page 1 is reloaded.
                rfInfoColumn.setEnableLoadmore(true);
                page = 1;

                // A refresh starts from the banner rather than the course page; the course page is
                // requested only at the end of the chain.
                presenter2.loadMainBanner(channelId, NewClassFragment.this);
            }
        });
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        rfInfoColumn.setHeaderView(headerView);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);

        // Starting a refresh here means the first load needs no pull from the user.
        rfInfoColumn.startRefresh();

    }

    // Removes the course title and course entries before a fresh first page is added
    private void removeSectionItems() {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list; banner, live, recommend and banking markers are kept.
        Iterator<ActivitiesBean> iterator = activities.iterator();
        while (iterator.hasNext()) {
            ActivitiesBean activity = iterator.next();
            if (activity.getmType() == NewTypeClassAdapter.TYPE_COURSE || activity.getmType() == NewTypeClassAdapter.TYPE_TITLE) {
                iterator.remove();
            }
        }
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_class, container, false);
        // Binding must come before init, which uses both bound views.
        ButterKnife.bind(this, rootView);
        init();

        return rootView;
    }

    @Override
    public void onEditorLoaded(EditorBean editorBean) {

    }

    @Override
    public void onLiveSeenLoaded(LiveSeenResult liveSeenResult) {
        //判断直播内容是否存在，如果存在就判断是否在adapter里面，不存在则添加
        if (liveSeenResult.getList() != null && liveSeenResult.getList().size() >= 3) {
            // Lists shorter than three entries add or update nothing, but the chain still
            // continues below.
            if (adapter.getLiveSeenResult() != null) {
                adapter.setLiveSeenResult(liveSeenResult);
                adapter.notifyItemChanged(indexOfType(NewTypeClassAdapter.TYPE_LIVE));
            } else {
                ActivitiesBean activitiesBean = new ActivitiesBean();
                activitiesBean.setmType(NewTypeClassAdapter.TYPE_LIVE);
                // The new live marker goes to the end of the list, so section order follows the
                // order in which the callbacks run.
                adapter.add(activitiesBean);
                adapter.setLiveSeenResult(liveSeenResult);
            }
        }

        // Asks for only three activities from page 1, a small batch kept apart from the paged
        // course list.
        presenter2.loadChannelActivitys(channelId, 1, 3, NewClassFragment.this);
    }

    @Override
    public void onChannelActivitysBatchLoaded(ChannelActivitysResult channelActivitysResult) {
        // A null or empty batch leaves the recommend row as it was; the next request is sent
        // either way.
        if (channelActivitysResult.getActivities() != null && channelActivitysResult.getActivities().size() > 0) {
            if (adapter.getChannelActivitysResult() == null) {
                adapter.setChannelActivitysResult(channelActivitysResult);
                ActivitiesBean activitiesBean = new ActivitiesBean();
                activitiesBean.setmType(NewTypeClassAdapter.TYPE_RECOMMEND);
                adapter.add(activitiesBean);
            } else {
                adapter.setChannelActivitysResult(channelActivitysResult);
                adapter.notifyItemChanged(indexOfType(NewTypeClassAdapter.TYPE_RECOMMEND));
            }
        }

        presenter2.loadChannelColumns(channelId, 1, NewClassFragment.this);
    }

    @Override
    public void onChannelTeachersLoaded(ChannelTeachersResult channelTeachersResult) {
        // Only a non-empty teacher list replaces the cached one.
        if (channelTeachersResult.getList() != null && channelTeachersResult.getList().size() > 0) {
            this.teachers = channelTeachersResult;
        }

        // On the first pass the adapter has neither result, so both cached values are set; a
        // banking marker is added only if at least one of them is now set. Otherwise the existing
        // banking row is updated in place with the current cache.
        if (adapter.getChannelColumnsResult() == null && adapter.getChannelTeachersResult() == null) {
            adapter.setChannelColumnsResult(columns);
            adapter.setChannelTeachersResult(teachers);

            if (adapter.getChannelColumnsResult() == null && adapter.getChannelTeachersResult() == null) {
                adapter.notifyItemChanged(indexOfType(NewTypeClassAdapter.TYPE_BANKING));
            } else {
                ActivitiesBean activitiesBean = new ActivitiesBean();
                activitiesBean.setmType(NewTypeClassAdapter.TYPE_BANKING);
                adapter.add(activitiesBean);
            }
        } else {
            adapter.setChannelColumnsResult(columns);
            adapter.setChannelTeachersResult(teachers);
            adapter.notifyItemChanged(indexOfType(NewTypeClassAdapter.TYPE_BANKING));
        }
        // The last step of the refresh chain asks for the current page, which is 1 after a
        // refresh, with sixteen items per page.
        presenter2.loadChannelActivitys(channelId, page, 16, NewClassFragment.this);
    }

    @Override
    public void onChannelShortVideosLoaded(ChannelShortVideoResult channelVideosResult) {

    }

    @Override
    public void onChannelActivitysLoaded(ChannelActivitysResult channelActivitysResult) {
        // Page 1 rebuilds the course section; any later page is appended to it.
        if (page == 1) {
            if (channelActivitysResult.getActivities() != null && channelActivitysResult.getActivities().size() > 0) {
                // removeIf exists only from API 24, so older devices use the iterator loop, which
                // removes the same rows.
                if (Build.VERSION.SDK_INT >= 24)
                    activities.removeIf(activitiesBean -> activitiesBean.getmType() == NewTypeClassAdapter.TYPE_COURSE
                            || activitiesBean.getmType() == NewTypeClassAdapter.TYPE_TITLE);
                else
                    removeSectionItems();

                // A title marker followed by the courses is added after the remaining section
                // markers, so the course section always comes last.
                ActivitiesBean activitiesBean = new ActivitiesBean();
                activitiesBean.setmType(NewTypeClassAdapter.TYPE_TITLE);
                activities.add(activitiesBean);
                activities.addAll(channelActivitysResult.getActivities());
                adapter.setList(activities);

                // Fewer than ten items is taken as the last page: seven items switch load-more
                // off, while sixteen leave it on.
                if (channelActivitysResult.getActivities().size() < 10) {
                    rfInfoColumn.setEnableLoadmore(false);
                }
            } else {
                // An empty first page only switches off load-more; the earlier course rows are not
                // removed, because removal happens only in the non-empty branch.
                rfInfoColumn.setEnableLoadmore(false);
            }

            // Page 1 came from a refresh, so the refresh indicator is closed here, while later
            // pages close the load-more indicator below.
            rfInfoColumn.finishRefreshing();
        } else {
            if (channelActivitysResult.getActivities() != null && channelActivitysResult.getActivities().size() > 0) {
                adapter.addAll(channelActivitysResult.getActivities());
                if (channelActivitysResult.getActivities().size() < 10) {
                    rfInfoColumn.setEnableLoadmore(false);
                }
            } else {
                rfInfoColumn.setEnableLoadmore(false);
            }
            rfInfoColumn.finishLoadmore();
        }
        loadingMore = false;
    }


    @Override
    public void onMainBannerLoaded(MainRecommendBannerBean mainRecommendBannerBean) {
        // A null bean, a null banner list or an empty banner list all skip the header row.
        if (mainRecommendBannerBean != null && mainRecommendBannerBean.getBanners() != null
                && mainRecommendBannerBean.getBanners().size() > 0) {
            if (adapter.getMainRecommendBannerBean() == null) {
                adapter.setMainRecommendBannerBean(mainRecommendBannerBean);
                ActivitiesBean activitiesBean = new ActivitiesBean();
                activitiesBean.setmType(NewTypeClassAdapter.TYPE_HEADER);
                adapter.add(activitiesBean);
            } else {
                adapter.setMainRecommendBannerBean(mainRecommendBannerBean);
                adapter.notifyItemChanged(indexOfType(NewTypeClassAdapter.TYPE_HEADER));
            }
        }
        // The chain moves on to the live list whatever the banner result was.
        presenter2.loadLiveSeen(channelId, "normal", 1, this);

    }

    @Override
    protected ChildDetailPresenter createPresenter() {
        return new ChildDetailPresenter(getActivity());
    }

    @Override
    public void cancelLikeSuccess() {

    }

    @Override
    public void confirmLikeSuccess() {

    }

    @Override
    public void onChannelColumnsLoaded(ChannelColumnsResult channelColumnsResult) {
        // Only non-empty columns replace the cache; teachers are requested next in every case.
        if (channelColumnsResult.getColumns() != null && channelColumnsResult.getColumns().size() > 0) {
            this.columns = channelColumnsResult;
        }
        presenter2.loadChannelTeachers(channelId, 1, this);
    }

}
