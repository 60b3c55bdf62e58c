/*
 * Shows a paged, pull-to-refresh list of a channel's live activities, and opens a player or a
 * subscription page when an item is tapped. initViews sets up the list and the refresh listeners,
 * then starts a refresh that requests the first page. Both pull-down and load-more call
 * NewClassPresenter.loadLiveSeen, and both use the shared page counter. onLiveSeenLoaded reads
 * that same counter to decide whether to replace or append, and which refresh animation to end.
 * The other presenter callbacks do nothing. LiveListAdapter draws each ActivitiesBean into a
 * LiveListViewHolder.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelShortVideoResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.presenter.NewClassPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

public class ChannelLiveActivity extends BaseActivity implements NewClassPresenter.OnNewClassListener {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rv_live_list)
    RecyclerView rvLiveList;
    @BindView(R.id.trl_layout)
    TwinklingRefreshLayout trlLayout;
    /**
     * This is the 1-based page of the latest request. The refresh listener writes it and
     * onLiveSeenLoaded reads it, so it must not change between a request and its reply.
     */
    private int page = 1;
    /**
     * Read from the launching intent. It is 0 when the "channel_id" extra is absent, and that 0 is
     * still sent with every request.
     */
    private int channelId;
    private LiveSeenResult liveSeenResult;

    private LiveListAdapter adapter;

    @Override
    protected void initViews() {
        // The presenter is held only by this local variable, which the refresh listener below
        // captures.
        final NewClassPresenter presenter = new NewClassPresenter();
        setContentView(R.layout.activity_channel_live);
        tvTitle.setText("");
        channelId = getIntent().getIntExtra("channel_id", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChannelLiveActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLiveList.setLayoutManager(linearLayoutManager);
        adapter = new LiveListAdapter(ChannelLiveActivity.this);
        rvLiveList.setAdapter(adapter);
        trlLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, after the first page has
                // loaded, load-more asks for page 2 and the reply is appended.
                page++;
                presenter.loadLiveSeen(channelId, "", page, ChannelLiveActivity.this);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // This re-enables load-more, which onLiveSeenLoaded turns off when a page comes
                // back empty, so a fresh pull can page again.
                trlLayout.setEnableLoadmore(true);
                page = 1;
                presenter.loadLiveSeen(channelId, "", page, ChannelLiveActivity.this);
            }
        });
        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        trlLayout.setHeaderView(headerView);
        trlLayout.setBottomView(bottomView);
        trlLayout.setFloatRefresh(false);
        trlLayout.setOverScrollRefreshShow(false);
        // Triggers onRefresh above, so the first page-1 request is sent from here.
        trlLayout.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int postion) {

                // Free lives open the player directly, paid ones open the subscription page
                if (adapter.getItem(postion).getPrice() == 0) {
                    MobclickAgent.onEvent(ChannelLiveActivity.this, "new_classify_nowliving_list_click", MellavioApplication.extraParams);
                    Intent intent = new Intent(ChannelLiveActivity.this, NewVideoWatchActivity.class);
                    // The player and the subscription page get the id under different extra keys:
                    // "activtyId" here and "activity_id" below.
                    intent.putExtra("activtyId", adapter.getItem(postion).getId());
                    intent.putExtra("teacherid", adapter.getItem(postion).getUser_id());
                    startActivity(intent);
                } else {
                    MobclickAgent.onEvent(ChannelLiveActivity.this, "classdes_from_new_live", MellavioApplication.extraParams);
                    Intent intent = new Intent(ChannelLiveActivity.this, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", adapter.getItem(postion).getId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onChannelColumnsLoaded(ChannelColumnsResult result) {

    }

    @Override
    public void onChannelTeachersLoaded(ChannelTeachersResult result) {

    }

    @Override
    public void onChannelActivitysLoaded(ChannelActivitysResult result) {

    }

    @Override
    public void onLiveSeenLoaded(LiveSeenResult result) {
        liveSeenResult = result;

        // Page 1 replaces the adapter's list and any later page is appended. For example, the
        // reply for page 3 is added after the rows of pages 1 and 2.
        if (page == 1) {
            adapter.setList(result.getList());
        } else {
            adapter.addAll(result.getList());
        }
        // A null or empty page turns off load-more until the next pull-down refresh, which turns
        // it back on.
        if (result.getList() == null || result.getList().isEmpty()) {
            trlLayout.setEnableLoadmore(false);
        }
        // Ends whichever animation started the request: the header for page 1, the footer for
        // later pages.
        if (page == 1) {
            trlLayout.finishRefreshing();
        } else {
            trlLayout.finishLoadmore();
        }
    }

    @Override
    public void onChannelShortVideosLoaded(ChannelShortVideoResult result) {

    }

    @Override
    public void onEditorLoaded(EditorBean result) {

    }

    @Override
    public void onMainBannerLoaded(MainRecommendBannerBean result) {

    }

    @Override
    public void onChannelActivitysBatchLoaded(ChannelActivitysResult result) {

    }

    @OnClick(R.id.iv_title_back_button)
    public void onViewClicked() {
        ChannelLiveActivity.this.finish();
    }


    /**
     * Adapter for the live list. It inflates item_liveing_info rows and fills them from
     * ActivitiesBean items held by BaseRecyclerAdapter.
     */
    class LiveListAdapter extends BaseRecyclerAdapter<ActivitiesBean> {

        public LiveListAdapter(Context mContext) {
            super(mContext);

        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, ActivitiesBean item, int pos) {
            LiveListViewHolder viewHolder = (LiveListViewHolder) holder;
            viewHolder.sdvAvatar.setImageURI(item.getCreator().getAvatar());
            // The display name is preferred. TextUtils.isEmpty treats null and "" alike, so either
            // case falls back to the nickname.
            if (!TextUtils.isEmpty(item.getCreator().getDisplayname())) {
                viewHolder.tvTeacherName.setText(item.getCreator().getDisplayname());
            } else {
                viewHolder.tvTeacherName.setText(item.getCreator().getNickname());
            }
            StringBuffer counterInfo = new StringBuffer();
            // The reservation count goes between two empty strings, so the text is just the
            // number, such as "12".
            counterInfo.append("").append(item.getReservation_count()).append("");
            viewHolder.tvInfo.setText(counterInfo.toString());
            // Holders are reused, so both branches must set visibility. A video_status of 0 shows
            // the live badge and any other value hides it.
            if (item.getVideo_status() == 0) {
                viewHolder.tvLiveing.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvLiveing.setVisibility(View.GONE);
            }
            viewHolder.sdvPoster.setImageURI(item.getBackground());
            viewHolder.tvActivityDescription.setText(item.getTitle());
            // A price of 0 shows the empty label; any other price shows its number. The click
            // listener uses the same zero test to choose between the player and the subscription
            // page.
            if (item.getPrice() == 0) {
                viewHolder.tvPrice.setText("");
            } else {
                viewHolder.tvPrice.setText("" + item.getPrice());
            }
        }

        @NonNull
        @Override
        public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated with attachToRoot false because RecyclerView attaches the row
            // itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_liveing_info, parent, false);
            return new LiveListViewHolder(view);
        }

        class LiveListViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.tv_liveing)
            TextView tvLiveing;
            @BindView(R.id.tv_teacher_name)
            TextView tvTeacherName;
            @BindView(R.id.ll_title)
            LinearLayout llTitle;
            @BindView(R.id.tv_info)
            TextView tvInfo;
            @BindView(R.id.sdv_poster)
            SimpleDraweeView sdvPoster;
            @BindView(R.id.tv_activity_description)
            TextView tvActivityDescription;
            @BindView(R.id.tv_price)
            TextView tvPrice;

            public LiveListViewHolder(View view) {
                super(view);

            }
        }
    }
}
