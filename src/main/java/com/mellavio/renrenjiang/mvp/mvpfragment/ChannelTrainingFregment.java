/*
 * Lists a channel's columns in a vertical list with sticky section headers, loads them page by
 * page through ChildDetailPresenter, and opens a column's detail screen when an item is tapped.
 * initViews sends the page-1 request, builds the adapter and StickySectionDecoration, and sets up
 * the tap handler and the load-more listener. showColumns receives each page, extends the item and
 * section type lists, and either sets or appends the columns depending on the page number. A tap
 * fetches that single column through ContentModelimpl, parses it with Gson and starts
 * UserColumnDetailActivity. The refreshing and loadingMore flags connect the pull listener to
 * finishRefreshOrLoadMore.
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
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.ChildDetailPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.StickySectionDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelTrainingFregment extends BaseMvpFragment<ChildDetailPresenter> implements ChildChannelDetailView {

    /**
     * This tag is added to itemTypes and sectionTypes once for every column received; the adapter
     * and the decoration read those lists.
     */
    private static final int COLUMN_TYPE = 4;
    @BindView(R.id.rc_recyclerview)
    RecyclerView rcRecyclerview;
    @BindView(R.id.rf_channel)
    TwinklingRefreshLayout rfChannel;
    private ChanneContentAdapter contentAdapter;
    private StickySectionDecoration decoration;
    /**
     * Holds one entry per column shown and is passed to the adapter. sectionTypes holds the same
     * entries for the decoration.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    private List<Integer> sectionTypes = new ArrayList<>();
    private ContentModelimpl contentModel = new ContentModelimpl();
    private int channelId;
    private List<ColumnsBean> columns = new ArrayList<>();
    private boolean loadingMore = false;
    /**
     * Starts as true, so the first response also ends the refresh state even though pull-down
     * refresh is turned off below.
     */
    private boolean refreshing = true;
    private int page = 1;

    private void finishRefreshOrLoadMore() {
        if (refreshing) {
            rfChannel.finishRefreshing();
            refreshing = false;
        }
        if (loadingMore) {
            loadingMore = false;
            rfChannel.finishLoadmore();
        }
    }

    /**
     * Must be called before initViews, because the first request reads channelId. If it is never
     * set the value is 0, sent as "0".
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The view is attached before the first request so that the presenter's answer reaches
        // showColumns.
        presenter.setView(this);
        page = 1;
        // This request goes out before the adapter is built here. showColumns creates its own
        // adapter if it finds none.
        presenter.loadColumns("" + page, "" + channelId, "");
        contentAdapter = new ChanneContentAdapter(getContext());
        LinearLayoutManager layoutManager = new RecycleLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcRecyclerview.setLayoutManager(layoutManager);
        contentAdapter.setItemTypes(itemTypes);
        itemTypes.clear();
        rcRecyclerview.setAdapter(contentAdapter);
        decoration = new StickySectionDecoration(getContext());
        rcRecyclerview.addItemDecoration(decoration);
        // In the tap handler, position indexes the adapter's current columns, and that column's id
        // picks which column to fetch.
        contentAdapter.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                //统计友盟事件点击行为
                MobclickAgent.onEvent(getContext(), "category_column");
                // The column is loaded again by its id, and the detail screen opens only after the
                // response has been parsed.
                contentModel.loadColumn(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // The result is dropped if the fragment has no context (it is no
                            // longer attached) or the response body is null.
                            if(getContext() == null || response.body() == null){
                                return;
                }
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The body must contain a "column" entry. If that key is missing, get
                            // throws JSONException, which is caught below and only logged.
                            ColumnBean.ColumnsBean columnBean = gson.fromJson(((JSONObject) jsonObject.get("column")).toString(), ColumnBean.ColumnsBean.class);
                            Intent intent = new Intent(getContext(), UserColumnDetailActivity.class);
                            // The bean is attached under the key "columnBean". putExtra accepts
                            // it, so ColumnsBean must be Serializable or Parcelable.
                            intent.putExtra("columnBean", columnBean);
                            getContext().startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored: no screen opens and nothing is shown to the
                    // user.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                }, contentAdapter.getColumns().get(position).getId() + "");
            }
        });

        RRJHeaderView headerView=new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        rfChannel.setHeaderView(headerView);
        rfChannel.setBottomView(bottomView);
        rfChannel.setFloatRefresh(false);
        // Pull-down refresh is turned off, so only load-more pulls reach the listener below.
        rfChannel.setEnableRefresh(false);
        rfChannel.setOverScrollRefreshShow(false);
        rfChannel.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshing = true;
                // 重新加载
                page = 1;
                presenter.loadColumns("", "" + channelId, "");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                // 加载下一页
                page++;
                // Example: after the first page, one pull-up requests page 2, and showColumns
                // appends it because page is now greater than 1.
                presenter.loadColumns("" + page, "" + channelId, "");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife fills the bound fields from it
        // before the view is returned.
        View view = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the list and drops the reference. A later showColumns call
        // would then build a new adapter.
        rcRecyclerview.setAdapter(null);
        contentAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected ChildDetailPresenter createPresenter() {
        return new ChildDetailPresenter(getContext());
    }

    @Override
    public void showColumns(ChannelColumnsResult columnsResult) {
        // Adds one COLUMN_TYPE entry per received column to both lists, and entries build up
        // across responses. For example, page 1 with 10 columns followed by page 2 with 10 leaves
        // 20 entries in each list.
        for (int i = 0; columnsResult.getColumns() != null && i < columnsResult.getColumns().size(); i++) {
            itemTypes.add(COLUMN_TYPE);
            sectionTypes.add(COLUMN_TYPE);
        }
        // A null or empty result becomes an empty list, so the adapter calls below never receive
        // null.
        if(columnsResult.getColumns() !=null && columnsResult.getColumns().size()>0){
            columns = columnsResult.getColumns();
        } else {
            columns = new ArrayList<>();
        }
        // When there is no adapter, for example after onDestroy, a new one is built with the type
        // lists, the columns and offset 0, and attached to the list.
        if (contentAdapter == null) {
            contentAdapter = new ChanneContentAdapter(getContext());
            contentAdapter.setItemTypes(itemTypes);
            decoration.setTypelist(sectionTypes);
            contentAdapter.setColumnOffset(0);
            contentAdapter.setColumns(columns);
            rcRecyclerview.setAdapter(contentAdapter);
            Log.d("ChannelTrainingFregment", "");
        } else {
            // A page above 1 means a load-more answer, so its columns go after those already
            // shown; page 1 replaces them.
            if (page > 1) {
                contentAdapter.appendColumns(columns);
            } else {
                contentAdapter.setColumns(columns);
            }
            contentAdapter.setItemTypes(itemTypes);
            decoration.setTypelist(sectionTypes);
            contentAdapter.setColumnOffset(0);
            // Redraws the whole list, because the columns and both type lists have just been
            // updated.
            contentAdapter.notifyDataSetChanged();
            Log.d("ChannelTrainingFregment", "");
        }
        // Ends whichever pull animation is running, including the refreshing state set at startup.
        finishRefreshOrLoadMore();
    }

    @Override
    public void showActivities(ChannelActivitysResult channelActivitysResult) {

    }

    @Override
    public void showLiveSeen(LiveSeenResult liveSeenResult) {

    }

    @Override
    public void showTeachers(ChannelTeachersResult channelTeachersResult) {

    }


}
