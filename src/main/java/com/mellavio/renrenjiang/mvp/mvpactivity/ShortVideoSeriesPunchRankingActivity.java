/*
 * Shows one series' check-in ranking in a paged XListView whose header holds the total and the top
 * three entries. onCreate reads the series id from the intent, then initViews creates the header
 * holder before initData adds that header to the list and starts the first load. The page and
 * reachedEnd fields are shared by onRefresh, onLoadMore and the loadPage callback: a refresh
 * resets to page one, load-more increments the page, and the callback either replaces or appends
 * items. A failed later page rolls the counter back so the next load-more asks for it again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesPunchRankingBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoSeriesPunchRankingAdapter;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.glide.GlideCircleTransform;
import com.mellavio.renrenjiang.utils.image.ImageViewAvatarBorder;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a series' check-in ranking with the top three in a list header and the rest paged below.
 * Swipe refresh and list load-more both go through onRefresh() and onLoadMore().
 */
public class ShortVideoSeriesPunchRankingActivity extends CustomMvpStatusBarActivity implements XListView.IXListViewListener {

    @BindView(R.id.xlv_my_short_videos)
    XListView xlvMyShortVideos;
    @BindView(R.id.csrl_main_Refresh)
    CustomSwipeRefreshLayout csrlMainRefresh;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    private ShortVideoSeriesPunchRankingAdapter adapter;

    private ShortVideoListMgr videoListMgr;
    private View headerView;
    /**
     * Stays 0 when the intent carries no series id extra.
     */
    private int seriesId = 0;
    /**
     * Number of the last page requested, not the last page received; onLoadMore increments it
     * before the load finishes.
     */
    private int page = 1;
    /**
     * Set once the loaded item count reaches the server's total. Only onRefresh() clears it.
     */
    private boolean reachedEnd = false;
    /**
     * Built in initViews from the inflated header, and used by the first-page response to fill the
     * top three.
     */
    private ViewHolder holder;

    /**
     * The page parameter shadows the field. The callback uses the parameter to tell first pages
     * from later ones, and compares it with the field on failure.
     */
    private void loadPage(int page) {
        videoListMgr.loadSeriesPunchRanking(seriesId,page, new Callback<ShortVideoSeriesPunchRankingBean>() {
            @Override
            public void onResponse(Call<ShortVideoSeriesPunchRankingBean> call, Response<ShortVideoSeriesPunchRankingBean> response) {
                // Retrofit leaves the body null for an unsuccessful HTTP response, which the check
                // below turns into a silent return.
                ShortVideoSeriesPunchRankingBean body = response.body();
                // Indicators are reset before validation, so they also stop on an empty or
                // rejected response.
                llDialogLoading.setVisibility(View.GONE);
                stopRefreshing();

                // The result only needs to contain "ok"; any other result, or a missing list,
                // leaves the items and the header unchanged.
                if (body == null || !body.getResult().contains("ok") || body.getList() == null) {
                    return;
                }

                if(page ==1) {
                    adapter.clear();
                }

                // Only the first page refreshes the header, and bindRanking reads the top three
                // from this same list.
                if (page == 1) {
                    adapter.setItems(body.getList());
                    holder.bindRanking(body);
                } else {
                    adapter.addItems(body.getList());
                }

                // Example: with a server count of 25 and pages returning 10, 10 and 5 items, the
                // adapter reaches 25 after page three, and the next onLoadMore shows the end toast
                // instead of loading.
                if (adapter.getCount() >= body.getCount()) {
                    reachedEnd = true;
                }
            }

            @Override
            public void onFailure(Call<ShortVideoSeriesPunchRankingBean> call, Throwable t) {
                llDialogLoading.setVisibility(View.GONE);
                stopRefreshing();

                // Rollback happens only if no newer request has moved the field. If page 3 fails
                // while the field is still 3, it becomes 2 and the next load-more retries page 3;
                // if a refresh has already set it to 1, it stays 1.
                if (page > 1 && ShortVideoSeriesPunchRankingActivity.this.page == page) {
                    ShortVideoSeriesPunchRankingActivity.this.page = page - 1;
                }
                ToastUtil.showToast("网络请求出错!");
            }

        });

    }


    private void initViews() {
        // The header is inflated without a parent, and the list adds it in initData.
        headerView = View.inflate(this, R.layout.item_short_video_series_punch_rank_head,null);
        holder = new ViewHolder(headerView);
        csrlMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The qualified call reaches the activity's onRefresh instead of recursing into
                // this listener's own method.
                ShortVideoSeriesPunchRankingActivity.this.onRefresh();
            }
        });
        csrlMainRefresh.setColorSchemeColors(Color.RED);
    }

    /**
     * Stops all three indicators, because the callback cannot tell whether the swipe layout or
     * list load-more started the request.
     */
    public void stopRefreshing() {
        xlvMyShortVideos.stopRefresh();
        xlvMyShortVideos.stopLoadMore();
        csrlMainRefresh.setRefreshing(false);
    }

    protected void initData() {
        videoListMgr = new ShortVideoListMgr();
        adapter = new ShortVideoSeriesPunchRankingAdapter(this);

        // The header is added before setAdapter, an order that older ListView versions require.
        xlvMyShortVideos.addHeaderView(headerView);
        // Load-more drives paging through onLoadMore(). Refresh is left to the swipe layout.
        xlvMyShortVideos.setPullLoadEnable(true);
        xlvMyShortVideos.setPullRefreshEnable(false);
        xlvMyShortVideos.setXListViewListener(this);
        xlvMyShortVideos.setAdapter(adapter);
        // The first page is loaded through the same path as a swipe refresh, so the reset of page
        // and reachedEnd is shared.
        onRefresh();
    }

    // Reloads the ranking starting from the first page.
    @Override
    public void onRefresh() {
        page = 1;
        // Clearing this lets load-more work again after the ranking is reloaded.
        reachedEnd = false;
        loadPage(page);
    }

    // Loads the next page unless the whole ranking has been fetched.
    @Override
    public void onLoadMore() {
        if (!reachedEnd) {
            page++;
            loadPage(page);
        } else {
            ToastUtil.showToast("到底啦");
            // Needed because XListView has already shown its load-more indicator, and no request
            // will arrive to stop it.
            stopRefreshing();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_series_punch_ranking);
        // Binding must come before initViews and initData, which use csrlMainRefresh and
        // xlvMyShortVideos.
        ButterKnife.bind(this);
        seriesId = getIntent().getIntExtra("ShortVideoSeriesPunchRankingSeriesID",0);
        initViews();
        initData();
    }

    @OnClick(R.id.iv_title_signup_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * An inner, non-static class, so bindRanking can pass the enclosing activity to Glide and to
     * the circle transform.
     */
    public class ViewHolder {
        @BindView(R.id.iv_short_video_series_punch_no_1)
        ImageViewAvatarBorder ivShortVideoSeriesPunchNo1;
        @BindView(R.id.tv_short_video_series_punch_num)
        TextView tvShortVideoSeriesPunchNum;
        @BindView(R.id.iv_short_video_series_punch_no_2)
        ImageViewAvatarBorder ivShortVideoSeriesPunchNo2;
        @BindView(R.id.tv_short_video_series_punch_name_no_2)
        TextView tvShortVideoSeriesPunchNameNo2;
        @BindView(R.id.tv_short_video_series_punch_time_no_2)
        TextView tvShortVideoSeriesPunchTimeNo2;
        @BindView(R.id.tv_short_video_series_punch_name_no_1)
        TextView tvShortVideoSeriesPunchNameNo1;
        @BindView(R.id.tv_short_video_series_punch_time_no_1)
        TextView tvShortVideoSeriesPunchTimeNo1;
        @BindView(R.id.iv_short_video_series_punch_no_3)
        ImageViewAvatarBorder ivShortVideoSeriesPunchNo3;
        @BindView(R.id.tv_short_video_series_punch_name_no_3)
        TextView tvShortVideoSeriesPunchNameNo3;
        @BindView(R.id.tv_short_video_series_punch_time_no_3)
        TextView tvShortVideoSeriesPunchTimeNo3;
        Unbinder unbinder;
        ViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        /**
         * Each rank slot is filled only if the list has that many entries. With two entries, slots
         * one and two are set and slot three keeps whatever it showed before, whether the layout
         * default or an earlier refresh.
         */
        public void bindRanking(ShortVideoSeriesPunchRankingBean body) {
            tvShortVideoSeriesPunchNum.setText("共"+body.getCount()+"学员上榜");
            if(body.getList().size()>0) {
                // Centre-cropped, then cropped to a circle by GlideCircleTransform, before being
                // loaded into the bordered avatar view.
                Glide.with(ShortVideoSeriesPunchRankingActivity.this).load(body.getList().get(0).getAvatar()).centerCrop().transform(new BitmapTransformation[]{new GlideCircleTransform(ShortVideoSeriesPunchRankingActivity.this)}).into(ivShortVideoSeriesPunchNo1);
                tvShortVideoSeriesPunchNameNo1.setText(body.getList().get(0).getNickname());
                tvShortVideoSeriesPunchTimeNo1.setText("打卡时间："+DateUtil.formatDateOnly(body.getList().get(0).getCreated_at()));
            }
            if(body.getList().size()>1) {
                Glide.with(ShortVideoSeriesPunchRankingActivity.this).load(body.getList().get(1).getAvatar()).centerCrop().transform(new BitmapTransformation[]{new GlideCircleTransform(ShortVideoSeriesPunchRankingActivity.this)}).into(ivShortVideoSeriesPunchNo2);
                tvShortVideoSeriesPunchNameNo2.setText(body.getList().get(1).getNickname());
                tvShortVideoSeriesPunchTimeNo2.setText("打卡时间："+DateUtil.formatDateOnly(body.getList().get(1).getCreated_at()));
            }
            if(body.getList().size()>2) {
                Glide.with(ShortVideoSeriesPunchRankingActivity.this).load(body.getList().get(2).getAvatar()).centerCrop().transform(new BitmapTransformation[]{new GlideCircleTransform(ShortVideoSeriesPunchRankingActivity.this)}).into(ivShortVideoSeriesPunchNo3);
                tvShortVideoSeriesPunchNameNo3.setText(body.getList().get(2).getNickname());
                tvShortVideoSeriesPunchTimeNo3.setText("打卡时间："+DateUtil.formatDateOnly(body.getList().get(2).getCreated_at()));
            }

        }
    }
}
