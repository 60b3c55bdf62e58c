/*
 * Shows one channel as a single vertical list built from four server results fetched in a chain:
 * live-seen activities, then columns, then teachers, then paged activities, where each view
 * callback starts the next request. itemTypes records the row kind at each adapter position, and
 * sectionTypes, always the same length, records the section the sticky header groups that row
 * under. columnStartIndex and activityStartIndex mark where the column and paged-activity runs
 * begin, so a clicked position maps back into its list. Pulling up loads the next activities page,
 * which showActivities appends, and a click on a row opens the matching detail or more screen.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnsBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.mvp.adapter.ChanneContentAdapter;
import com.mellavio.renrenjiang.mvp.adapter.RecycleLinearLayoutManager;
import com.mellavio.renrenjiang.mvp.iview.ChildChannelDetailView;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChannelMoreActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.ChildDetailPresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.StickySectionDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChannelFregment extends BaseMvpFragment<ChildDetailPresenter> implements ChildChannelDetailView {
    /**
     * Row kinds kept in itemTypes; the click handler switches on these values, and the two more
     * rows (7 and 8) are grouped under the live and column sections in sectionTypes.
     */
    private static final int TYPE_LIVE_SEEN  =  1;
    private static final int TYPE_LIVE_ACTIVITY  =  2;
    private static final int TYPE_ACTIVITY  =  3;
    private static final int TYPE_COLUMN  =  4;
    private static final int TYPE_TEACHER  =  5;
    private static final int TYPE_LIVE_MORE  =  7;
    private static final int TYPE_COLUMN_MORE  =  8;

    @BindView(R.id.rc_recyclerview) RecyclerView rcRecyclerview;
    @BindView(R.id.rf_channel) TwinklingRefreshLayout rfChannel;
    private List<Integer> itemTypes  =  new ArrayList<>();
    private List<Integer> sectionTypes  =  new ArrayList<>();
    private ContentModelimpl contentModel  =  new ContentModelimpl();
    private int channelId;
    private Intent launchIntent;
    private ChanneContentAdapter contentAdapter;
    private LiveSeenResult liveSeenResult;
    /**
     * Position in itemTypes of the first paged-activity row, set after the teacher row is added;
     * load-more leaves it unchanged because new pages are appended after it.
     */
    private int activityStartIndex  =  0;
    /**
     * Position of the first column row, taken as itemTypes.size() before the column rows are
     * added.
     */
    private int columnStartIndex  =  0;

    private StickySectionDecoration sectionDecoration;
    private List<ColumnsBean> columns  =  new ArrayList<>();
    private List<ActivitiesBean> activities  =  new ArrayList<>();
    /**
     * isLoadingMore switches showActivities between replacing and appending the activity list;
     * isRefreshing starts true so the first results also end the header indicator.
     */
    private boolean isLoadingMore =false;
    private boolean isRefreshing =true;
    /**
     * Page of activities to request; reset to 1 whenever the chain restarts and increased on each
     * pull-up.
     */
    private int page =1;
    private ChannelActivitysResult channelActivitysResult;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view  =  View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and nulling it means showTeachers and showActivities build a fresh
        // adapter if a result callback runs later.
        if (rcRecyclerview!=null){
            rcRecyclerview.setAdapter(null);
        }
        contentAdapter=null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    protected void initViews() {
        super.initViews();
        presenter.setView(this);
        page =1;
        // Starts the load chain; the remaining sections are requested from the result callbacks,
        // not here.
        presenter.loadLiveSeen("1", channelId + "", "5");
        contentAdapter  =  new ChanneContentAdapter(getContext());
        LinearLayoutManager manager  =  new RecycleLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecyclerview.setLayoutManager(manager);
        contentAdapter.setItemTypes(itemTypes);
        itemTypes.clear();
        rcRecyclerview.setAdapter(contentAdapter);
        sectionDecoration  =  new StickySectionDecoration(getContext());
        rcRecyclerview.addItemDecoration(sectionDecoration);
        contentAdapter.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int pos) {
                // pos is an adapter position, so the row kind decides which list it indexes and
                // which offset is subtracted from it.
                switch (itemTypes.get(pos)) {
                    case TYPE_LIVE_ACTIVITY:
                        MobclickAgent.onEvent(getContext(),"category_activity");
                        launchIntent  =  new Intent(getContext(), TrailerSubscribeWatchActivity.class);
                        // Live rows occupy positions 0 onward because showLiveSeen clears both
                        // lists before adding them, so pos indexes the live list directly.
                        launchIntent.putExtra("activity_id", liveSeenResult.getActivities().get(pos).getId());
                        getContext().startActivity(launchIntent);
                        break;
                    case TYPE_LIVE_MORE:
                        launchIntent=new Intent(getContext(),ChannelMoreActivity.class);
                        launchIntent.putExtra("channel_id",channelId+"");
                        launchIntent.putExtra("type","onlive");
                        startActivity(launchIntent);
                        break;
                    case TYPE_COLUMN_MORE:
                        launchIntent  =  new Intent(getContext(), ChannelMoreColumnActivity.class);
                        launchIntent.putExtra("channel_id", channelId + "");
                        startActivity(launchIntent);
                        break;
                    case TYPE_COLUMN:
                        MobclickAgent.onEvent(getContext(),"category_column");
                        // Fetches the full column by id and opens its detail screen only when the
                        // JSON parses; failures are dropped. Example: five live rows plus a
                        // live-more row put columnStartIndex at 6, so a click at position 8 looks
                        // up columns.get(2).
                        contentModel.loadColumn(new retrofit2.Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // The fragment may be detached by the time the response arrives,
                                // so a null context or empty body ends the handler.
                                if(getContext()==null || response.body()==null)return;
                                Gson gson  =  new Gson();
                                try {
                                    JSONObject json  =  new JSONObject(response.body());
                                    ColumnBean.ColumnsBean columnBean = gson.fromJson(((JSONObject) json.get("column")).toString(), ColumnBean.ColumnsBean.class);
                                    Intent intent  =  new Intent(getContext(), UserColumnDetailActivity.class);
                                    intent.putExtra("columnBean", columnBean);

                                    getContext().startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {

                            }
                        }, columns.get(pos -columnStartIndex).getId()+"");
                        break;
                    case TYPE_ACTIVITY:
                        MobclickAgent.onEvent(getContext(),"category_activity");
                        launchIntent   =  new Intent(getContext(), TrailerSubscribeWatchActivity.class);
                        // With columns at 6 to 8 and one teacher row at 9, activityStartIndex is
                        // 10, so position 11 opens activities.get(1).
                        launchIntent.putExtra("activity_id", activities.get(pos - activityStartIndex).getId());
                        getContext().startActivity(launchIntent);
                        break;
                }

            }

        });

        RRJHeaderView headerView  =  new RRJHeaderView(getContext());
        RRJBottomView bottomView  =  new RRJBottomView(getContext());

        rfChannel.setHeaderView(headerView);
        rfChannel.setBottomView(bottomView);
        rfChannel.setFloatRefresh(false);
        // Pull-down refresh is disabled; onRefresh below would restart the whole chain from page
        // 1.
        rfChannel.setEnableRefresh(false);
        rfChannel.setOverScrollRefreshShow(false);
        rfChannel.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefreshing =true;
                page =1;
                presenter.loadLiveSeen("1", channelId + "", "5");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadingMore =true;
                // Only the activity section pages; the next page is appended in showActivities
                // because isLoadingMore is set before the request.
                page ++;
                 presenter.loadActivities(page + "", channelId + "", "10");

            }
        });

    }

    @Override
    public void showTeachers(ChannelTeachersResult channelTeachersResult) {

        // An empty teacher result adds no row, but the chain still goes on to load activities.
        if (channelTeachersResult != null && channelTeachersResult.getUsers().size() != 0) {
            itemTypes.add(TYPE_TEACHER);

            sectionTypes.add(TYPE_TEACHER);

            if (contentAdapter == null) {
                contentAdapter  =  new ChanneContentAdapter(getContext());
                rcRecyclerview.setAdapter(contentAdapter);
            }
            if (contentAdapter != null) {
                contentAdapter.setUsers(channelTeachersResult.getUsers());
            }
        }

        if (presenter != null) {
            presenter.loadActivities(page + "", channelId + "", "10");
        }

        // Set after the teacher row so that the paged-activity rows, which showActivities appends
        // next, start at this position.
        activityStartIndex  =  itemTypes.size();
    }

    @Override
    protected ChildDetailPresenter createPresenter() {
        return new ChildDetailPresenter(getContext());
    }
    /**
     * Ends the refresh and load-more indicators according to their flags and resets each flag, so
     * each indicator is finished once per request.
     */
    private void finishRefreshAndLoad(){


        if(isRefreshing ){
            rfChannel.finishRefreshing();
            isRefreshing =false;
        }

        if(isLoadingMore){
            isLoadingMore=false;
            rfChannel.finishLoadmore();
        }

    }
    @Override
    public void showActivities(ChannelActivitysResult activitysResult) {
        Log.d("channelFram","newactivitySize"+activityStartIndex);
      this.channelActivitysResult=activitysResult;
        // A first page replaces the list while a later page appends to it; itemTypes gains one row
        // per result entry in either case.
        if(!isLoadingMore){
            activities=activitysResult.getActivities();
        }else{
            activities.addAll(activitysResult.getActivities());

        }

        for (int i  =  0; i < activitysResult.getActivities().size(); i++) {
            itemTypes.add(TYPE_ACTIVITY);
            sectionTypes.add(TYPE_ACTIVITY);
        }
        // Both branches hand the adapter the current lists and offsets; a new adapter is built
        // only when none exists, as after onDestroy.
        if (contentAdapter == null) {
            contentAdapter  =  new ChanneContentAdapter(getContext());
            contentAdapter.setMoreActivities(activities);
            contentAdapter.setItemTypes(itemTypes);
            sectionDecoration.setTypelist(sectionTypes);
            contentAdapter.setMoreActivityOffset(activityStartIndex);
            contentAdapter.setColumnOffset(columnStartIndex);
            rcRecyclerview.setAdapter(contentAdapter);
            Log.d("channelfragment","新生成adapter");
        } else {

            contentAdapter.setMoreActivities(activities);
            contentAdapter.setItemTypes(itemTypes);
            sectionDecoration.setTypelist(sectionTypes);
            contentAdapter.setMoreActivityOffset(activityStartIndex);
            contentAdapter.setColumnOffset(columnStartIndex);
            contentAdapter.notifyDataSetChanged();
            Log.d("channelfragment","老的adapter");
        }

        // An empty first page turns load-more off; an empty later page leaves it on.
        if(activities==null || activities.size()==0){
            if(!isLoadingMore) {
                rfChannel.setEnableLoadmore(false);
            }
        }

        // On the first pass isRefreshing is still true from its initial value, so the header
        // indicator is closed here too.
        finishRefreshAndLoad();

    }

    @Override
    public void showColumns(ChannelColumnsResult channelColumnsResult) {
        columnStartIndex  =  itemTypes.size();
        Log.d("channelFram", "columnIndex" + columnStartIndex);
        for (int i  =  0; channelColumnsResult.getColumns() != null && i < channelColumnsResult.getColumns().size(); i++) {
            itemTypes.add(TYPE_COLUMN);
            sectionTypes.add(TYPE_COLUMN);
        }
        // An empty or null result keeps the previous columns list, though no column rows are added
        // for it.
        if(channelColumnsResult.getColumns()!=null && channelColumnsResult.getColumns().size()>0)
        columns  =  channelColumnsResult.getColumns();
        if (contentAdapter != null) {
            contentAdapter.setColumns(columns);

        }
        // Five matches the last argument passed to loadColumns in showLiveSeen; reaching it adds a
        // more row whose section type stays TYPE_COLUMN so it shares that header.
        if (channelColumnsResult.getColumns() != null && channelColumnsResult.getColumns().size() >=5){
            itemTypes.add(TYPE_COLUMN_MORE);
            sectionTypes.add(TYPE_COLUMN);
        }

        if (presenter != null) {
            presenter.loadTeachers(channelId + "");
        }
    }

    @Override
    public void showLiveSeen(LiveSeenResult liveSeenResult) {
        // Every chain start clears both lists, so the rows are rebuilt from the live section down
        // and both offsets are recomputed.
        itemTypes.clear();
        sectionTypes.clear();
        this.liveSeenResult  =  liveSeenResult;

        for (int i  =  0; i < liveSeenResult.getActivities().size(); i++) {
            itemTypes.add(TYPE_LIVE_ACTIVITY);
            sectionTypes.add(TYPE_LIVE_ACTIVITY);
        }
        // Five matches the last argument passed to loadLiveSeen; reaching it adds a trailing more
        // row.
        if (liveSeenResult.getActivities().size() >=5){
            itemTypes.add(TYPE_LIVE_MORE);
            sectionTypes.add(TYPE_LIVE_ACTIVITY);
        }

        if (contentAdapter != null) {
            contentAdapter.setActivities(liveSeenResult.getActivities());
        }
        // loading goes on in turn: columns, then teachers, then activities
        if (presenter != null) {
            presenter.loadColumns("1", channelId + "", "5");
        }
    }

}
