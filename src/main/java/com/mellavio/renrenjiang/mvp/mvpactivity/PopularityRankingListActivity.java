/*
 * Shows a paged popularity ranking of columns for one channel, a fixed header row followed by one
 * row per column, and opens a column's detail screen when a row is tapped. initViews sets up the
 * list, adapter and presenter; initData reads the channel id, hooks pull-to-refresh and load-more
 * to presenter.loadChannelColumns, and starts a refresh. The presenter reports back through
 * onChannelColumnsLoaded, which replaces the list on page 1 and appends on later pages. pageIndex
 * is the state shared between the refresh listener and that callback. A page shorter than ten
 * items disables further load-more until the next refresh.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelShortVideoResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnsBean;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.mvp.presenter.NewClassPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

public class PopularityRankingListActivity extends BaseActivity implements NewClassPresenter.OnNewClassListener {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_popularit_list)
    RecyclerView rvPopularitList;
    @BindView(R.id.trl_layout)
    TwinklingRefreshLayout trlLayout;
    /**
     * Read from the intent extra "chanel_id"; 0 when the extra is absent.
     */
    private int channelId;
    private PopularityRankingListAdapter adapter;
    /**
     * Pages start at 1; refresh resets it to 1, load-more increments it, and
     * onChannelColumnsLoaded reads it to choose between replace and append.
     */
    private int pageIndex = 1;
    private NewClassPresenter presenter;

    // Shrinks the decimal part of a price string
    public SpannableString buildPriceSpan(String price) {
        SpannableString spannablePrice = new SpannableString(price);
        // For "￥12.5" the span runs from indexOf(".") to the end, so ".5" draws at 80% size; a
        // string without a dot comes back unstyled.
        if (price.contains(".")) {
            spannablePrice.setSpan(new RelativeSizeSpan(0.8f), price.indexOf("."), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannablePrice;
    }
    @Override
    protected void initData() {

        tvTitle.setText("人气榜单");
        channelId = getIntent().getIntExtra("chanel_id", 0);
        trlLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The index is advanced before the request, so the callback sees a value above 1
                // and appends.
                pageIndex++;
                presenter.loadChannelColumns(channelId, pageIndex, PopularityRankingListActivity.this);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A short or empty page may have disabled load-more, so a refresh turns it back
                // on.
                trlLayout.setEnableLoadmore(true);
                pageIndex = 1;
                presenter.loadChannelColumns(channelId, pageIndex, PopularityRankingListActivity.this);
            }
        });
        RRJHeaderView header = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        trlLayout.setHeaderView(header);
        trlLayout.setBottomView(bottomView);
        trlLayout.setFloatRefresh(false);
        trlLayout.setOverScrollRefreshShow(false);
        // startRefresh fires the onRefresh set above, which loads page 1; the listener must be set
        // before this call.
        trlLayout.startRefresh();

    }

    @Override
    protected void initViews() {

        setContentView(R.layout.activity_popularity_ranking_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPopularitList.setLayoutManager(linearLayoutManager);
        adapter = new PopularityRankingListAdapter(this);
        rvPopularitList.setAdapter(adapter);
        presenter = new NewClassPresenter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Position 0 is the header row; only column rows open the detail screen.
                if (adapter.getItemViewType(position) == 0){
                    MobclickAgent.onEvent(PopularityRankingListActivity.this, "new_classify_popular_list_click", "新分类人气榜单列表点击事件");
                    int activityId = channelId;
                    Intent intent = new Intent(PopularityRankingListActivity.this, UserColumnDetailActivity.class);
                    // Only the column id and its creator's user id are filled in; this minimal
                    // bean is the "columnBean" extra.
                    ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                    ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                    creatorBean.setUser_id(adapter.getItem(position).getUser_id());
                    columnBean.setId(adapter.getItem(position).getId());
                    columnBean.setCreator(creatorBean);
                    intent.putExtra("columnBean", columnBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.iv_title_back_button)
    public void onViewClicked(View view) {
        // The switch lets more clickable ids share this handler; today only the back button closes
        // the screen.
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
        }
    }

    /**
     * This screen uses only column results, so the other presenter callbacks are empty.
     */
    @Override
    public void onEditorLoaded(EditorBean editorBean) {

    }

    @Override
    public void onChannelActivitysLoaded(ChannelActivitysResult activitysResult) {

    }

    @Override
    public void onChannelActivitysBatchLoaded(ChannelActivitysResult activitysResult) {

    }

    @Override
    public void onLiveSeenLoaded(LiveSeenResult liveSeenResult) {

    }

    @Override
    public void onMainBannerLoaded(MainRecommendBannerBean mainRecommendBannerBean) {

    }

    @Override
    public void onChannelShortVideosLoaded(ChannelShortVideoResult columnBean) {

    }

    @Override
    public void onChannelTeachersLoaded(ChannelTeachersResult teachersResult) {

    }

    @Override
    public void onChannelColumnsLoaded(ChannelColumnsResult columnsResult) {
        // On page 1 the list is rebuilt; the header placeholder goes in only when columns exist,
        // so an empty result leaves the list fully empty.
        if (pageIndex== 1){
            adapter.clear();
            if (columnsResult.getColumns()!=null && columnsResult.getColumns().size()>0){
                // Empty item that occupies position 0 for the header row
                ColumnsBean heard = new ColumnsBean();
                adapter.add(heard);
                adapter.addAll(columnsResult.getColumns());
                // Fewer than ten items is taken as the last page: seven items disable load-more,
                // while exactly ten keep it on, and an empty next page then disables it below.
                if (columnsResult.getColumns().size()<10){
                    trlLayout.setEnableLoadmore(false);
                }
            }else {
                trlLayout.setEnableLoadmore(false);
            }
            // Closing the refresh or the load-more indicator matches the gesture that started this
            // request.
            trlLayout.finishRefreshing();
        }else {
            if (columnsResult.getColumns()!=null && columnsResult.getColumns().size()>0){
                adapter.addAll(columnsResult.getColumns());
                if (columnsResult.getColumns().size()<10){
                    trlLayout.setEnableLoadmore(false);
                }
            }else {
                trlLayout.setEnableLoadmore(false);
            }
            trlLayout.finishLoadmore();
        }
    }
    /**
     * Item 0 is a blank ColumnsBean standing in for the header, so every column's adapter position
     * is one more than its index in the server list.
     */
    class PopularityRankingListAdapter extends BaseRecyclerAdapter<ColumnsBean>{

        public PopularityRankingListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, ColumnsBean model, final int position) {
            if (getItemViewType(position) == 0){
                PopularityRankingListViewHolder holder1 = (PopularityRankingListViewHolder) holder;
                holder1.sdvPoster.setImageURI(model.getBackground());
                holder1.tvTitleName.setText(model.getTitle());
                if (model.getCreator()!= null){
                    holder1.tvUserName.setText(model.getCreator().getNickname());
                }
                // Because the header occupies position 0, the first column shows rank 1.
                holder1.tvRanking.setText(String.valueOf(position));
                String watch = StringUtils.getLikeCount(model.getPopularity());

                holder1.tvWatchCount.setText(watch + " 人次");

                // The old price is shown only when it differs from the current one.
                if (!model.getInitial_price().equals(model.getPrice())){
                    holder1.tvOriginalPrice.setVisibility(View.VISIBLE);
                    // Rounding to two places half-up and then to double drops trailing zeros:
                    // 12.50 shows as "￥12.5", and 12 shows as "￥12.0".
                    double doublePrice = new BigDecimal(model.getInitial_price()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    holder1.tvOriginalPrice.setText(buildPriceSpan("￥"+ doublePrice));
                    // The paint's flags are set to strike-through alone, marking this as the
                    // former price.
                    holder1.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // Hiding it here keeps a recycled holder from showing a previous row's old
                    // price.
                    holder1.tvOriginalPrice.setVisibility(View.GONE);
                }
                double doublePrice = new BigDecimal(model.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder1.tvPresentPrice.setText(buildPriceSpan("￥"+ doublePrice));
                // Shows the column's activity count in the form "至第N节".
                holder1.tvUpdateTo.setText("至第"+model.getActivities_count()+"节");
            }else {
                // The header row's image and caption are the same every time, independent of the
                // placeholder model.
                HeaderViewHolser holser = (HeaderViewHolser)holder;
                holser.topPoster.setImageResource(R.drawable.popularity_title);
                holser.tvInfo.setText("以近3天购买、学习、分享数据为准");
            }
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 gets a column row; any other type gets the header layout.
            if (viewType == 0){
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_populuarity_column, parent, false);
                return new PopularityRankingListViewHolder(view);
            }else {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.top_popularity_layout, parent, false);
                return new HeaderViewHolser(view1);
            }
        }

        // Position 0 is the header (type 1), all others are column rows (type 0)
        @Override
        public int getItemViewType(int position) {
            if (position == 0){
                return 1;
            }else {
                return 0;
            }
        }

        /**
         * Holds the eight row views, filled by the matching ViewBinder.
         */
        class PopularityRankingListViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{
            @BindView(R.id.sdv_poster)
            SimpleDraweeView sdvPoster;
            @BindView(R.id.tv_title_name)
            TextView tvTitleName;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_watch_count)
            TextView tvWatchCount;
            @BindView(R.id.tv_original_price)
            TextView tvOriginalPrice;
            @BindView(R.id.tv_present_price)
            TextView tvPresentPrice;
            @BindView(R.id.tv_ranking)
            TextView tvRanking;
            @BindView(R.id.tv_update_to)
            TextView tvUpdateTo;
            public PopularityRankingListViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the header's poster image and caption, filled by the matching ViewBinder.
         */
        class HeaderViewHolser extends BaseRecyclerAdapter.BaseRecyclerViewHolder{
            @BindView(R.id.top_poster)
            ImageView topPoster;
            @BindView(R.id.tv_info)
            TextView tvInfo;
            public HeaderViewHolser(View itemView) {
                super(itemView);
            }
        }
    }
}
