/*
 * Shows one channel's page as four sections: live activities, hot teachers, new activities and
 * columns, each loaded by the presenter in a fixed chain. initViews sets up the lists and calls
 * loadLiveSeen. Each show callback then starts the next request, in the order live seen, teachers,
 * activities, columns, and showColumns ends any pull-to-refresh or load-more in progress. The
 * refreshing, loadingMore and page fields are shared between the refresh listener and showColumns
 * and decide whether column results replace or extend the list. A scroll listener shows or hides a
 * floating title bar by comparing the scroll offset with the section header positions.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.ColumnsBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.mvp.adapter.ChanneColumnAdapter;
import com.mellavio.renrenjiang.mvp.adapter.ChanneHotTearchAdapter;
import com.mellavio.renrenjiang.mvp.adapter.ChanneNewactivitylAdapter;
import com.mellavio.renrenjiang.mvp.adapter.ChanneOnlivelAdapter;
import com.mellavio.renrenjiang.mvp.iview.ChildChannelDetailView;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChannelMoreActivity;
import com.mellavio.renrenjiang.mvp.presenter.ChildDetailPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

import java.util.ArrayList;
import java.util.List;

public class ChildChannelDetailFragment extends BaseMvpFragment<ChildDetailPresenter> implements ChildChannelDetailView {


    @BindView(R.id.rc_channel_liveactvity)
    RecyclerView rcChannelLiveactvity;
    @BindView(R.id.rl_channel_liveactivity)
    RelativeLayout rlChannelLiveactivity;
    @BindView(R.id.rc_channel_hotteacher)
    RecyclerView rcChannelHotteacher;
    @BindView(R.id.rc_chanel_newactivity)
    RecyclerView rcChanelNewactivity;
    @BindView(R.id.rl_channel_newactivity)
    RelativeLayout rlChannelNewactivity;
    @BindView(R.id.rc_channel_column)
    RecyclerView rcChannelColumn;
    @BindView(R.id.rl_channel_tittle_onlive)
    RelativeLayout rlChannelTittleOnlive;
    @BindView(R.id.rl_channel_tittle_newactivity)
    RelativeLayout rlChannelTittleNewactivity;
    @BindView(R.id.rl_channel_tittle_column)
    RelativeLayout rlChannelTittleColumn;
    @BindView(R.id.rf_channel)
    TwinklingRefreshLayout rfChannel;
    @BindView(R.id.ns_channel)
    NestedScrollView nsChannel;
    @BindView(R.id.tv_channel_tittle)
    TextView tvChannelTittle;
    @BindView(R.id.rl_channel_tittle)
    RelativeLayout rlChannelTittle;
    @BindView(R.id.llchannel_hottearch)
    LinearLayout llchannelHottearch;


    private ChanneOnlivelAdapter liveAdapter;
    private ChanneNewactivitylAdapter newActivityAdapter;
    private ChanneColumnAdapter columnAdapter;
    private ChanneHotTearchAdapter hotTeacherAdapter;
    /**
     * Starts true so the first column result replaces the list and finishes the refresh indicator,
     * just as a pull-to-refresh would.
     */
    private boolean refreshing = true;
    private boolean loadingMore;
    /**
     * Counts column pages for load-more: each load-more increments it and a refresh resets it to
     * 1. The first column request of a chain passes an empty page string instead.
     */
    private int page = 1;
    /**
     * Replaced by the result list on refresh and appended to on load-more, so it holds every
     * column page loaded since the last refresh.
     */
    private List<ColumnsBean> columns=new ArrayList<>();
    /**
     * Mirrors whether rlChannelTittle is visible, so setVisibility is called only when the state
     * actually changes.
     */
    private boolean tittleVisible=false;

    /**
     * Ends whichever of refresh or load-more is in progress and clears its flag. showColumns calls
     * it as the last step of every load chain.
     */
    private void finishRefreshAndLoad(){
        if (refreshing){

            rfChannel.finishRefreshing();
            refreshing=false;

        }

        if (loadingMore){
            loadingMore=false;
            rfChannel.finishLoadmore();
        }
    }

    private void setScrollListener() {
        if (nsChannel != null) {
            // The cast selects the NestedScrollView listener interface for the lambda.
            nsChannel.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // the floating title shows past 80px, except within the hot teacher section
                if (scrollY > 80 && !(scrollY  > llchannelHottearch.getY()&&scrollY<rlChannelTittleNewactivity.getY())) {

                    if (!tittleVisible){

                        rlChannelTittle.setVisibility(View.VISIBLE);
                        tittleVisible=true;
                    }



                } else {

                    if (tittleVisible) {
                        rlChannelTittle.setVisibility(View.GONE);
                        tittleVisible=false;
                    }

                }

                // Picks the section by comparing scrollY with the header tops in page order. A
                // scrollY exactly equal to a boundary matches no branch and leaves the text as it
                // was.
                if (scrollY>rlChannelTittleOnlive.getY()&&scrollY<llchannelHottearch.getY()){

                        tvChannelTittle.setText("");


                }else if (scrollY>llchannelHottearch.getY()&&scrollY<rlChannelTittleNewactivity.getY()){
                    tvChannelTittle.setText("");
                    // Inside the hot teacher span the bar is hidden again here, alongside the same
                    // rule applied above.
                    if (tittleVisible) {
                        rlChannelTittle.setVisibility(View.GONE);
                        tittleVisible=false;
                    }
                } else if (scrollY>rlChannelTittleNewactivity.getY()&&scrollY<rlChannelTittleColumn.getY()){
                    tvChannelTittle.setText("");

                } else if (scrollY>rlChannelTittleColumn.getY()){
                    tvChannelTittle.setText("");
                }
            });
        }
    }

    private int channelId;

    /**
     * The id is sent with every presenter request and with both "more" intents. It is read when
     * initViews starts the first load, so it needs to be set before then.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With nested scrolling off, these vertical lists do not scroll on their own, and the
        // enclosing NestedScrollView scrolls the whole page instead.
        rcChannelLiveactvity.setNestedScrollingEnabled(false);
        rcChannelLiveactvity.setFocusable(false);
        rcChanelNewactivity.setNestedScrollingEnabled(false);
        rcChanelNewactivity.setFocusable(false);
        rcChannelColumn.setNestedScrollingEnabled(false);
        rcChannelColumn.setFocusable(false);
        // The presenter is given this view before the first request so that each result can call
        // back into the show methods.
        presenter.setView(this);
        // Uses the same arguments that onRefresh uses, so the first load and a refresh run the
        // same chain.
        presenter.loadLiveSeen("1", channelId + "","10");
        RRJHeaderView headerView=new RRJHeaderView(getContext());
        RRJBottomView bottomView=new RRJBottomView(getContext());
        rfChannel.setHeaderView(headerView);
        rfChannel.setBottomView(bottomView);
        rfChannel.setFloatRefresh(false);
        rfChannel.setOverScrollRefreshShow(false);
        rfChannel.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The flag is set before the request so that showColumns appends the new page and
                // then finishes load-more.
                loadingMore=true;
                page++;
                // Load-more fetches only the next column page; the other three sections keep their
                // current data.
                presenter.loadColumns(page+"",channelId+"","");
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshing=true;
                // Resetting page means the next load-more asks for page 2, after the chain has
                // reloaded the first columns with an empty page string.
                page=1;
                presenter.loadLiveSeen("1", channelId + "", "10");
            }
        });
        //新直播
        LinearLayoutManager newActivityManager = new LinearLayoutManager(getActivity());
        newActivityManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcChanelNewactivity.setLayoutManager(newActivityManager);
        // onDestroyView nulls the adapters, so a recreated view gets new ones here. A show
        // callback that ran earlier may already have created one.
        if (newActivityAdapter == null) {
            newActivityAdapter = new ChanneNewactivitylAdapter(getActivity());
        }
        rcChanelNewactivity.setAdapter(newActivityAdapter);
        //专栏
        LinearLayoutManager columnManager = new LinearLayoutManager(getActivity());
        columnManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcChannelColumn.setLayoutManager(columnManager);
        if (columnAdapter == null) {
            columnAdapter = new ChanneColumnAdapter(getActivity());
        }
        rcChannelColumn.setAdapter(columnAdapter);
        //正在直播
        LinearLayoutManager liveManager = new LinearLayoutManager(getActivity());
        liveManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcChannelLiveactvity.setLayoutManager(liveManager);
        if (liveAdapter == null) {
            liveAdapter = new ChanneOnlivelAdapter(getActivity());
        }
        rcChannelLiveactvity.setAdapter(liveAdapter);
        //热门教师
        LinearLayoutManager teacherManager = new LinearLayoutManager(getActivity());
        // The hot teacher list is the only horizontal one; the other three stack vertically.
        teacherManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcChannelHotteacher.setLayoutManager(teacherManager);
        if (hotTeacherAdapter == null) {
            hotTeacherAdapter = new ChanneHotTearchAdapter(getActivity());
        }
        rcChannelHotteacher.setAdapter(hotTeacherAdapter);

        rlChannelNewactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both "more" rows open ChannelMoreActivity with the channel id as a string and a
                // type value that tells it which list to show.
                Intent morenew=new Intent(getContext(), ChannelMoreActivity.class);
                    morenew.putExtra("channel_id",channelId+"");
                    morenew.putExtra("type","newactivity");
                    startActivity(morenew);
            }
        });

        rlChannelLiveactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent onlivemore=new Intent(getContext(), ChannelMoreActivity.class);
                onlivemore.putExtra("channel_id",channelId+"");
                onlivemore.putExtra("type","onlive");
                startActivity(onlivemore);
            }
        });

        setScrollListener();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_channel_detail, null);
        // Assigns the @BindView fields through the view binder, so initViews and the listeners can
        // use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("destroyView", "");
        // Detaching the adapters and nulling the fields drops the references to the old views'
        // adapters. The null checks elsewhere then create new adapters for the next view.
        rcChannelLiveactvity.setAdapter(null);
        rcChannelHotteacher.setAdapter(null);
        rcChanelNewactivity.setAdapter(null);
        rcChannelColumn.setAdapter(null);
        liveAdapter = null;
        newActivityAdapter = null;
        columnAdapter = null;
        hotTeacherAdapter = null;
    }

    @Override
    protected ChildDetailPresenter createPresenter() {
        return new ChildDetailPresenter(getActivity());
    }

    @Override
    public void showActivities(ChannelActivitysResult channelTeacherses) {

        // Columns are requested before the new activities are shown, making columns the last link
        // of the chain.
        presenter.loadColumns("", channelId + "","");
        if (newActivityAdapter == null) {
            newActivityAdapter = new ChanneNewactivitylAdapter(getActivity());
        }

            // A null or empty list hides both the section header and its "more" row.
            if (channelTeacherses.getActivities() == null || channelTeacherses.getActivities().size() <= 0) {
                rlChannelTittleNewactivity.setVisibility(View.GONE);
                rlChannelNewactivity.setVisibility(View.GONE);
                Log.d("Channelnewactivity", "数据就是为零");
            }else {
                // The "more" row appears only when there are more than four items: five shows it,
                // four hides it.
                if (channelTeacherses.getActivities().size()>4){
                    rlChannelNewactivity.setVisibility(View.VISIBLE);
                }else {
                    rlChannelNewactivity.setVisibility(View.GONE);
                }
                List<ActivitiesBean> activities = channelTeacherses.getActivities();
                newActivityAdapter.setActivities(activities);
                rlChannelTittleNewactivity.setVisibility(View.VISIBLE);
            }





    }

    @Override
    public void showTeachers(ChannelTeachersResult channelHotTeacherses) {

        // Activities are requested next. The teacher list is updated only when users are present;
        // otherwise the adapter keeps its previous users.
        presenter.loadActivities("1", channelId + "", "10");
        if (hotTeacherAdapter == null) {
            hotTeacherAdapter = new ChanneHotTearchAdapter(getActivity());
        }

            if (channelHotTeacherses.getUsers() != null && channelHotTeacherses.getUsers().size() > 0) {
                List<LoginfoBean.UserBean> users = channelHotTeacherses.getUsers();
                hotTeacherAdapter.setUsers(users);
            }

        Log.d("ChannelDetailFragment", "getHotTeachers");
    }

    @Override
    public void showColumns(ChannelColumnsResult channelColumnses) {

        if (columnAdapter == null) {
            columnAdapter = new ChanneColumnAdapter(getActivity());
        }

            if (channelColumnses.getColumns()== null || channelColumnses.getColumns().size() <= 0) {
                // An empty first or refresh result disables load-more and hides the column header.
                // An empty load-more result leaves load-more enabled and the list unchanged,
                // although page has already been incremented.
                if (!loadingMore){
                    //没有数据禁止加载更多
                    rfChannel.setEnableLoadmore(false);
                    rlChannelTittleColumn.setVisibility(View.GONE);
                }

            }else {
                if (refreshing){
                    // On refresh the field takes the result's own list, so later load-more pages
                    // are appended to that list.
                    columns=channelColumnses.getColumns();
                }else {
                    columns.addAll(channelColumnses.getColumns());
                }
                //设置数据
                columnAdapter.setColumns(columns);
                rlChannelTittleColumn.setVisibility(View.VISIBLE);
            }
        // Runs for empty and non-empty results alike, so the indicator is finished either way.
        finishRefreshAndLoad();
        Log.d("ChannelDetailFragment", "getChannelColumn");
    }

    @Override
    public void showLiveSeen(LiveSeenResult channelLiveSeens) {

        // A live result starts the teacher request, which is the second step of the chain.
        presenter.loadTeachers(channelId + "");
        if (liveAdapter == null) {
            liveAdapter = new ChanneOnlivelAdapter(getActivity());
        }
            if (channelLiveSeens.getActivities() == null || channelLiveSeens.getActivities().size() <= 0) {
                rlChannelTittleOnlive.setVisibility(View.GONE);
                rlChannelLiveactivity.setVisibility(View.GONE);
            }else {
                List<ActivitiesBean> activities = channelLiveSeens.getActivities();
                liveAdapter.setActivities(activities);
                // Uses the same rule as new activities: the "more" row is shown only for more than
                // four live items.
                if (channelLiveSeens.getActivities().size()>4){
                    rlChannelLiveactivity.setVisibility(View.VISIBLE);
                }else {
                    rlChannelLiveactivity.setVisibility(View.GONE);
                }
                rlChannelTittleOnlive.setVisibility(View.VISIBLE);
            }
        Log.d("ChannelDetailFragment", "getChannelLive");
    }


}
