/*
 * Shows a paged ranking of channel teachers with a fixed header banner and pull-to-refresh.
 * initViews sets the layout, attaches a vertical list with the adapter and creates the presenter.
 * initData reads the channel id from the intent, wires item clicks and refresh callbacks, and
 * starts the first refresh. Each refresh or load-more asks the presenter for one page, and
 * onChannelTeachersLoaded receives it. That callback clears or appends adapter rows and turns off
 * load-more once a page comes back short. Position 0 is always drawn as the header, so page 1
 * inserts a placeholder there and real teachers start at position 1.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.presenter.NewClassPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

public class BestSellerRankingListActivity extends BaseActivity implements NewClassPresenter.OnNewClassListener{

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_popularit_list)
    RecyclerView rvPopularitList;
    @BindView(R.id.trl_layout)
    TwinklingRefreshLayout trlLayout;
    /**
     * Read from the intent extra in initData, 0 when the extra is missing, and passed with every
     * page request.
     */
    private int chanelId;
    private PopularityRankingListAdapter adapter;
    private NewClassPresenter presenter;
    /**
     * Current page, counting from 1: onRefresh resets it to 1 and onLoadMore increments it before
     * each request.
     */
    private int pageIndex;

    @Override
    protected void initData() {
        tvTitle.setText("畅销榜单");
        chanelId = getIntent().getIntExtra("chanel_id",0);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only type-0 rows are teachers; the header at position 0 is type 1 and ignores
                // clicks.
                int itemViewType = adapter.getItemViewType(position);
                if(itemViewType==0){//item
                    MobclickAgent.onEvent(BestSellerRankingListActivity.this,"new_classify_bestsell_list_click","新分类畅销榜单列表点击事件");
                    int userid=chanelId;
                    // The clicked row's user id is wrapped in a fresh UserItemBean and passed as
                    // the userBean extra to the profile screen.
                    int userid2 = adapter.getItem(position).getUser_id();
                    UserItemBean userItemBeanNew =new UserItemBean();
                    userItemBeanNew.setUserId(userid2);
                        Intent intent=new Intent(BestSellerRankingListActivity.this,NewUserInfoMvpActivity.class);
                        intent.putExtra("userBean", userItemBeanNew);
                        startActivity(intent);
                }
            }
        });
        trlLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page advances before the request, so after a refresh the first load-more
                // asks for page 2 and the second for page 3.
                pageIndex++;
                presenter.loadChannelTeachers(chanelId, pageIndex, BestSellerRankingListActivity.this);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh turns load-more back on, since an earlier short page may have turned
                // it off, and restarts at page 1.
                trlLayout.setEnableLoadmore(true);
                pageIndex = 1;
                presenter.loadChannelTeachers(chanelId, pageIndex, BestSellerRankingListActivity.this);

            }
        });
        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView btnView = new RRJBottomView(this);
        trlLayout.setHeaderView(headerView);
        trlLayout.setBottomView(btnView);
        trlLayout.setFloatRefresh(false);
        trlLayout.setOverScrollRefreshShow(false);
        // Starts a refresh from code, which drives the same onRefresh callback as a manual pull
        // and loads the first page.
        trlLayout.startRefresh();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_popularity_ranking_list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPopularitList.setLayoutManager(manager);
        // The adapter starts empty; rows arrive only through onChannelTeachersLoaded.
        adapter = new PopularityRankingListAdapter(this);
        rvPopularitList.setAdapter(adapter);
        presenter=new NewClassPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(BestSellerRankingListActivity.this);

    }

    @OnClick(R.id.iv_title_back_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
        }
    }

    @Override
    public void onChannelTeachersLoaded(ChannelTeachersResult result) {
        // Page 1 replaces the whole list; any later page appends to it.
        if(pageIndex==1){
            adapter.clear();
            if(result.getList()!=null&&result.getList().size()>0){
                // The empty placeholder bean takes position 0, where getItemViewType draws the
                // header; it is added only when the first page has rows, so an empty result shows
                // no header either.
                adapter.add(new LoginfoBean.UserBean());
                adapter.addAll(result.getList());
                // A page under 10 rows counts as the last: 7 rows disable load-more, while exactly
                // 10 leave it on, and the next request may then come back empty.
                if (result.getList().size()<10) {
                    trlLayout.setEnableLoadmore(false);
                }
            }else{
                trlLayout.setEnableLoadmore(false);
            }
            // Refresh and load-more each need their own finish call to stop the matching
            // indicator.
            trlLayout.finishRefreshing();
        }else{
            if(result.getList()!=null&&result.getList().size()>0){
            adapter.addAll(result.getList());
            if (result.getList().size()<10) {
                trlLayout.setEnableLoadmore(false);
            }
            }else{
                trlLayout.setEnableLoadmore(false);
            }
            trlLayout.finishLoadmore();
        }
    }

    /**
     * The remaining listener callbacks are left empty; this screen's code only calls
     * loadChannelTeachers.
     */
    @Override
    public void onChannelColumnsLoaded(ChannelColumnsResult result) {

    }

    @Override
    public void onChannelShortVideosLoaded(ChannelShortVideoResult result) {

    }

    @Override
    public void onEditorLoaded(EditorBean result) {

    }

    @Override
    public void onChannelActivitysLoaded(ChannelActivitysResult result) {

    }

    @Override
    public void onLiveSeenLoaded(LiveSeenResult result) {

    }

    @Override
    public void onMainBannerLoaded(MainRecommendBannerBean recommendBannerBean) {

    }

    @Override
    public void onChannelActivitysBatchLoaded(ChannelActivitysResult result) {

    }


    class PopularityRankingListAdapter extends BaseRecyclerAdapter<LoginfoBean.UserBean> {
        public PopularityRankingListAdapter(Context mContext) {
            super(mContext);
        }


        @Override
        public void onInitView(BaseRecyclerViewHolder viewHolder, LoginfoBean.UserBean userBean, int position) {
            // The holder class follows the view type, so the casts below match what
            // onCreateViewHolder built for this position.
            int itemViewType = getItemViewType(position);
            if(itemViewType==0){

                BestSellerRankingListViewHolder itemHolder= (BestSellerRankingListViewHolder) viewHolder;
            BestSellerRankingListViewHolder holder=itemHolder;
            holder.sdvPoster.setImageURI(userBean.getAvatar());
            // The raw adapter position serves as the rank: the header takes position 0, so the
            // first teacher shows 1.
            holder.tvRanking.setText(String.valueOf(position));
            // The display name wins over the nickname. When both are empty, the text view is
            // cleared.
            if(!TextUtils.isEmpty(userBean.getDisplayname())) {
                holder.tvTeacherName.setText(userBean.getDisplayname());
            }else if (!TextUtils.isEmpty(userBean.getNickname())) {
                holder.tvTeacherName.setText(userBean.getNickname());
            }else {
                holder.tvTeacherName.setText("");
            }
            // Builds one info line from the column, activity and service counts in that order,
            // each preceded by a fixed label.
            StringBuffer buffer=new StringBuffer();
            buffer.append("专栏 ").append(userBean.getColumns_count()).append(
                    " | 课程 ").append(userBean.getActivities_count()).append(" | 服务 ").append(userBean.getServices_count());

            holder.tvInfo.setText(buffer.toString());
            // Fan and popularity counts go through StringUtils.getLikeCount before a fixed suffix
            // is appended.
            holder.tvFellowCount.setText(StringUtils.getLikeCount(userBean.getFans_count())+"人关注");
            holder.tvWatchCount.setText(StringUtils.getLikeCount(userBean.getPopularity())+"人气");
            // The live marker shows only when video_status is exactly 0; any other value hides it,
            // which also resets a recycled holder that showed it before.
            if(userBean.getVideo_status()==0){
                holder.tvLiveing.setVisibility(View.VISIBLE);
            }else{
                holder.tvLiveing.setVisibility(View.GONE);
            }
            }else{
                HeaderViewHolser holder= (HeaderViewHolser) viewHolder;
                // Header content is fixed and ignores the placeholder bean passed in.
                holder.topPoster.setImageResource(R.drawable.best_seller_title);
                holder.tvInfo.setText("以近3天收入、关注、人气数据为准");

            }
        }
        @NonNull
        @Override
        public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            // View type 0 inflates a teacher row and any other type inflates the header, matching
            // getItemViewType below.
            if(i==0){
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_best_seller_column, viewGroup, false);
                return  new BestSellerRankingListViewHolder(inflate);
            }else {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.top_popularity_layout, viewGroup, false);
                return  new HeaderViewHolser(inflate);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header (type 1); every other position is a teacher row (type
            // 0).
            if(position==0){
                return 1;
            }else {
                return 0;
            }


        }

        /**
         * Its field ids must match those its view binder looks up, and that binder fails on any id
         * missing from item_best_seller_column.
         */
        class BestSellerRankingListViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.sdv_poster)
            SimpleDraweeView sdvPoster;
            @BindView(R.id.tv_liveing)
            TextView tvLiveing;
            @BindView(R.id.tv_teacher_name)
            TextView tvTeacherName;
            @BindView(R.id.ll_title)
            LinearLayout llTitle;
            @BindView(R.id.tv_info)
            TextView tvInfo;
            @BindView(R.id.tv_fellow_count)
            TextView tvFellowCount;
            @BindView(R.id.tv_watch_count)
            TextView tvWatchCount;
            @BindView(R.id.tv_ranking)
            TextView tvRanking;

            public BestSellerRankingListViewHolder(View convertView) {
                super(convertView);
            }
        }


        /**
         * Holds the two header views inflated from top_popularity_layout; its tv_info is a
         * separate view from the row holder's view with the same id.
         */
        class HeaderViewHolser extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.top_poster)
            ImageView topPoster;
            @BindView(R.id.tv_info)
            TextView tvInfo;

            public HeaderViewHolser(View convertView) {
                super(convertView);
            }
        }
    }
}
