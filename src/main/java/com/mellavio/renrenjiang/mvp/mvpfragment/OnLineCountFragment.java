/*
 * Shows a paged list of viewers for one live session and lets the host toggle each viewer's
 * comment ban. A pull-to-refresh layout drives the loading. Refresh resets to page 1 and load-more
 * advances the page, and both ask the presenter for watchers. The presenter answers through
 * onWatcherListLoaded, which fills the adapter and ends the refresh or load-more gesture. The host
 * should call setLiveId, setLiveStarted and setShowUserOperations before the view is created,
 * because the first refresh starts inside initView and row binding reads these flags.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.mvp.adapter.BaseRRJRecyclerAdapter;
import com.mellavio.renrenjiang.mvp.presenter.NewVideoPresenter;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class OnLineCountFragment extends BaseFragment implements NewVideoPresenter.OnLineListListener {

    NewVideoPresenter presenter;
    @BindView(R.id.rv_online_count)
    RecyclerView rvOnlineCount;
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;
    private OnLineAdapter onLineAdapter;
    private View rootView;
    /**
     * 1-based page number shared by both refresh callbacks and onWatcherListLoaded. The result
     * handler uses it to decide whether to replace or append, so it must still hold the page that
     * was requested when the answer arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int liveId;
    private boolean liveStarted;
    private boolean showUserOperations;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_on_line_count, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void setShowUserOperations(boolean showUserOperations) {
        this.showUserOperations = showUserOperations;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * Runs after ButterKnife.bind, since it uses the bound list and refresh layout. It builds the
     * presenter, adapter and refresh header/footer, then triggers the first refresh.
     */
    private void initView() {
        presenter = new NewVideoPresenter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOnlineCount.setLayoutManager(linearLayoutManager);
        onLineAdapter = new OnLineAdapter(getContext());
        rvOnlineCount.setAdapter(onLineAdapter);
        RRJHeaderView rrjHeaderView = new RRJHeaderView(getContext());
        RRJBottomView rrjBottomView = new RRJBottomView(getContext());
        srlMainRefresh.setHeaderView(rrjHeaderView);
        srlMainRefresh.setBottomView(rrjBottomView);
        srlMainRefresh.setFloatRefresh(false);
        srlMainRefresh.setOverScrollRefreshShow(false);
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request, so page 2 asks for rows 11 to 20
                // with a pageSize of 10.
                pageIndex++;
                presenter.loadWatchers(liveId, pageIndex, pageSize, OnLineCountFragment.this);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to page 1 makes the result replace the list. Load-more is re-enabled
                // because an earlier short page or empty page turned it off.
                pageIndex = 1;
                presenter.loadWatchers(liveId, pageIndex, pageSize, OnLineCountFragment.this);
                srlMainRefresh.setEnableLoadmore(true);
            }
        });
        // Starting a refresh programmatically fires onRefresh, which loads the first page without
        // user input.
        srlMainRefresh.startRefresh();

        rvOnlineCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //解决recyclerview与tkrefresh的冲突
                if (!linearLayoutManager.canScrollVertically()) {
                    // Lets the refresh layout intercept the gesture when the list cannot scroll.
                    // Otherwise the list keeps the gesture. Returning false leaves the event to
                    // normal dispatch.
                    rvOnlineCount.requestDisallowInterceptTouchEvent(false);
                } else {
                    rvOnlineCount.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

    }

    /**
     * Placeholder rows are added as beans with only item_type set. A page with fewer than 10
     * entries counts as the last one, so a "no more" footer is appended and load-more is disabled.
     * Example: page 1 with 7 entries gives 7 user rows plus one type-3 row.
     */
    @Override
    public void onWatcherListLoaded(WatcherListBean watcherListBean) {
        // 条目类型: 2 空视图, 3 底部无更多
        if (pageIndex == 1) {
            // Page 1 always clears first, so a refresh never stacks on old rows.
            onLineAdapter.clear();
            if (watcherListBean != null && watcherListBean.getList() != null && watcherListBean.getList().size() > 0) {
                onLineAdapter.setList(watcherListBean.getList());
                if (watcherListBean.getList().size() < 10) {
                    WatcherListBean.ListBean listBean = new WatcherListBean.ListBean();
                    listBean.setItem_type(3);
                    onLineAdapter.add(listBean);
                    srlMainRefresh.setEnableLoadmore(false);
                }
            } else {
                WatcherListBean.ListBean listBean = new WatcherListBean.ListBean();
                listBean.setItem_type(2);
                onLineAdapter.add(listBean);
                // With nothing on page 1, only the empty-view row is shown and load-more stays off
                // until the next refresh.
                srlMainRefresh.setEnableLoadmore(false);
            }
            srlMainRefresh.finishRefreshing();
        } else {
            //非第一次加载
            if (watcherListBean != null && watcherListBean.getList() != null && watcherListBean.getList().size() > 0) {
                onLineAdapter.addAll(watcherListBean.getList());
                if (watcherListBean.getList().size() < 10) {
                    WatcherListBean.ListBean listBean = new WatcherListBean.ListBean();
                    listBean.setItem_type(3);
                    onLineAdapter.add(listBean);
                    srlMainRefresh.setEnableLoadmore(false);
                }
            } else {
                // An empty later page ends paging with a footer rather than the empty view.
                WatcherListBean.ListBean listBean = new WatcherListBean.ListBean();
                listBean.setItem_type(3);
                onLineAdapter.add(listBean);
                srlMainRefresh.setEnableLoadmore(false);
            }
            // Each branch ends its own gesture: finishRefreshing for page 1 and finishLoadmore
            // otherwise. Calling the wrong one would leave the header or footer spinning.
            srlMainRefresh.finishLoadmore();
        }

    }

    public void setLiveStarted(boolean liveStarted) {
        this.liveStarted = liveStarted;
    }

    /**
     * Rows are typed by their bean's item_type. Type 0 gets the custom user row holder, and the
     * other types fall back to the base adapter's holders.
     */
    class OnLineAdapter extends BaseRRJRecyclerAdapter<WatcherListBean.ListBean> {

        public OnLineAdapter(Context context) {
            super(context);
        }


        @Override
        public void onInitView(BaseRecyclerViewHolder baseHolder, WatcherListBean.ListBean t, int pos) {

            // 0: 用户条目, 2: 空视图
            if (getItemViewType(pos) == 0) {
                OnLineViewHolder viewHolder = (OnLineViewHolder) baseHolder;
                // The live container appears only when the host enabled user operations. The
                // status icon marks a silenced viewer.
                viewHolder.llLive.setVisibility(showUserOperations ? View.VISIBLE : View.GONE);
                viewHolder.ivStatus.setVisibility(t.isSilence() ? View.VISIBLE : View.GONE);
                if (t.isSilence()) {
                    viewHolder.tvBubble.setText("解除禁言");
                    viewHolder.tvBubble.setTextColor(Color.parseColor("#FA5D5C"));
                } else {
                    viewHolder.tvBubble.setText("禁言");
                    viewHolder.tvBubble.setTextColor(Color.parseColor("#656565"));

                }
                // The displayed number is the uid, while the ban request below sends user_id.
                viewHolder.sdvAvatar.setImageURI(t.getAvatar());
                viewHolder.tvUserName.setText(t.getNickname());
                viewHolder.tvUserNubmer.setText(String.valueOf(t.getUid()));
                // Tapping the menu reveals the bubble, and tapping the bubble toggles the ban.
                viewHolder.ivMenu.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        viewHolder.tvBubble.setVisibility(View.VISIBLE);
                    }
                });
                viewHolder.tvBubble.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The current silence state is sent before it is flipped. The local flag
                        // is then toggled and the row rebound, so the label and colour switch
                        // between the ban and unban texts.
                        presenter.setCommentForbidden(t.isSilence(), liveId + "", String.valueOf(t.getUser_id()));
                        viewHolder.tvBubble.setVisibility(View.GONE);
                        t.setSilence(!t.isSilence());
                        // pos is the position captured when this row was bound.
                        notifyItemChanged(pos);
                    }
                });
            } else if (getItemViewType(pos) == 2) {
                // The empty row's text depends on liveStarted, so that flag must be set before the
                // list is bound.
                EmptyViewHolder emptyHolder = (EmptyViewHolder) baseHolder;
                if (liveStarted)
                    emptyHolder.tvInfo.setText("暂无在线学员!");
                else
                    emptyHolder.tvInfo.setText("还未开始直播,暂无在线学员!");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Delegates the view type entirely to the bean, so any new item_type needs handling in
            // onCreateViewHolder and onInitView.
            return getItem(position).getItem_type();
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only type 0 inflates the user row. The type-2 empty row is cast to EmptyViewHolder
            // above, so the base adapter must create that holder for this type.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_user, parent, false);
                return new OnLineViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    class OnLineViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_nubmer)
        TextView tvUserNubmer;
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_bubble)
        TextView tvBubble;
        @BindView(R.id.ll_live)
        RelativeLayout llLive;

        public OnLineViewHolder(View itemView) {
            super(itemView);
        }
    }

}
