/*
 * Shows a paged list of short videos in an XListView and returns the user's choice to the activity
 * that opened it. onCreate reads the series id and try-video flag from the intent, wires the
 * adapter to the list, and loads page 1 through onRefresh. After that, onLoadMore fetches further
 * pages. The flag picks the loader: a fixed time query in try-video mode, column pages otherwise.
 * Both loaders share pageIndex and noMoreData with the list callbacks. The result is either the
 * selected video ids from the done button or a single tapped try video, each sent with result code
 * 1.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoSeriesVideoListAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoSeriesAddVideoSeleteActivity extends CustomMvpStatusBarActivity implements XListView.IXListViewListener,OnShortVideoClickListenner {

    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.xlv_series_short_videos)
    XListView xlvSeriesShortVideos;
    @BindView(R.id.but_short_video_series_done)
    Button butShortVideoSeriesDone;

    /**
     * Read from the intent extra. It is used only by loadSeriesVideoPage.
     */
    private int seriesId = 0;
    /**
     * One-based number of the last page requested. onRefresh resets it to 1, onLoadMore
     * pre-increments it, and the loaders step it back when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Set when a page returns fewer than 10 videos. It blocks onLoadMore until onRefresh clears
     * it.
     */
    private boolean noMoreData = false;
    private boolean tryVideoMode = false;
    private ShortVideoListMgr videoListMgr;
    private ShortVideoSeriesVideoListAdapter seriesVideoAdapter;

    /**
     * Loads one page of the series' videos. Page 1 replaces the adapter's list and later pages
     * append to it. On a bad response only page 1 clears the list, and this loader never changes
     * pageIndex.
     */
    private void loadSeriesVideoPage(final int page){

        videoListMgr.loadVideoPage(seriesId, page, new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                // Stopping first ends both the header and footer indicators, whatever the outcome.
                stopListRefresh();
                if(response.body() != null){
                    ShortVideoPageBean pageBean = response.body();
                    if(pageBean.getResult().equals("ok") && pageBean.getList() != null){
                        if(page == 1){
                            seriesVideoAdapter.setVideoList(pageBean.getList());
                        }
                        else{
                            seriesVideoAdapter.addVideos(pageBean.getList());
                        }
                        // Example: a page of 10 videos leaves more to load, while 7 videos set
                        // noMoreData, so the next onLoadMore only shows a toast.
                        if(pageBean.getList().size() < 10){
                            noMoreData = true;
                        }
                        return;
                    }
                }
                // Reached when the body is null, the result is not "ok", or the list is null.
                // Clearing page 1 keeps stale rows from staying on screen.
                if(page == 1){
                    seriesVideoAdapter.clearAll();
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                stopListRefresh();
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    /**
     * The parameter shadows the pageIndex field, so the field is written through the qualified
     * this.
     */
    private void loadAllVideoPage(final int pageIndex){

        videoListMgr.loadVideoPageByColumn(pageIndex, new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                stopListRefresh();
                if(response.body() != null){
                    ShortVideoPageBean pageBean = response.body();
                    if(pageBean.getResult().equals("ok") && pageBean.getList() != null){
                        if(pageIndex == 1){
                            seriesVideoAdapter.setVideoList(pageBean.getList());
                        }
                        else{
                            seriesVideoAdapter.addVideos(pageBean.getList());
                        }
                        if(pageBean.getList().size() < 10){
                            noMoreData = true;
                        }
                        return;
                    }
                }
                if(pageIndex == 1){
                    seriesVideoAdapter.clearAll();
                }
                else{
                    // Rollback example: onLoadMore moved the field from 2 to 3, and this bad
                    // response sets it back to 3 - 1 = 2, so the next load asks for page 3 again.
                    ShortVideoSeriesAddVideoSeleteActivity.this.pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                stopListRefresh();
                // Page 1 is never rolled back to 0. On a network failure the current list is kept,
                // while a bad response on page 1 clears it.
                if(pageIndex > 1){
                    ShortVideoSeriesAddVideoSeleteActivity.this.pageIndex = pageIndex - 1;
                }
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    /**
     * Same flow and rollback as loadAllVideoPage, but it always sends the query "time:0". It is
     * used in try-video mode.
     */
    private void loadVideoPageByTime(final  int pageIndex){

        videoListMgr.loadVideoPageByQuery(pageIndex, "time:0", new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                stopListRefresh();
                if(response.body() != null){
                    ShortVideoPageBean pageBean = response.body();
                    if(pageBean.getResult().equals("ok") && pageBean.getList() != null){
                        if(pageIndex == 1){
                            seriesVideoAdapter.setVideoList(pageBean.getList());
                        }
                        else{
                            seriesVideoAdapter.addVideos(pageBean.getList());
                        }
                        if(pageBean.getList().size() < 10){
                            noMoreData = true;
                        }
                        return;
                    }
                }
                if(pageIndex == 1){
                    seriesVideoAdapter.clearAll();
                }
                else{
                    ShortVideoSeriesAddVideoSeleteActivity.this.pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                stopListRefresh();
                if(pageIndex > 1){
                    ShortVideoSeriesAddVideoSeleteActivity.this.pageIndex = pageIndex - 1;
                }
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    public void stopListRefresh() {
        xlvSeriesShortVideos.stopRefresh();
        xlvSeriesShortVideos.stopLoadMore();
    }

    /**
     * Runs directly from onCreate, because pull-to-refresh is off. Paging and the end flag are
     * reset before page 1 is requested.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        noMoreData = false;
        if(tryVideoMode){
            loadVideoPageByTime(pageIndex);
        }
        else{
            loadAllVideoPage(pageIndex);
        }
    }

    /**
     * The page number is raised before the request and lowered again if that request fails, so a
     * failed page is asked for again on the next load.
     */
    @Override
    public void onLoadMore() {
        // Once the end is reached no request is made, so the footer indicator has to be stopped
        // here.
        if (!noMoreData) {
            if(tryVideoMode){
                loadVideoPageByTime(++pageIndex);
            }
            else{
                loadAllVideoPage(++pageIndex);
            }
        } else {
            ToastUtil.showToast("到底啦");
            stopListRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_series_add_video_selete);
        // Must come before any use of the @BindView fields, which stay null until this call.
        ButterKnife.bind(this);

        // Both extras default to 0 and false when the caller did not supply them.
        seriesId = getIntent().getIntExtra("short_video_series_id", 0);
        tryVideoMode = getIntent().getBooleanExtra("short_video_series_try_video", false);

        // The manager and adapter must exist before onRefresh() runs below, because its callbacks write
        // into the adapter.
        videoListMgr = new ShortVideoListMgr();

        seriesVideoAdapter = new ShortVideoSeriesVideoListAdapter(this);
        seriesVideoAdapter.setOnShortVideoClickListener(this);
        // 2 in try-video mode, 1 otherwise
        seriesVideoAdapter.setMode(tryVideoMode ? 2 : 1);
        xlvSeriesShortVideos.setPullLoadEnable(true);
        // Pull-to-refresh is off, so the first page is loaded only by the direct onRefresh() call below.
        xlvSeriesShortVideos.setPullRefreshEnable(false);
        xlvSeriesShortVideos.setXListViewListener(this);
        xlvSeriesShortVideos.setAdapter(seriesVideoAdapter);

        onRefresh();

        // With the done button hidden, try-video mode sets a result only through
        // onShortVideoClick.
        if(tryVideoMode){
            butShortVideoSeriesDone.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_title_back, R.id.but_short_video_series_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.but_short_video_series_done:
                ArrayList<Integer> idList = new ArrayList<Integer>();
                // idList stays empty when the adapter or its states are null, and it is still
                // returned.
                if(seriesVideoAdapter != null){
                    if(seriesVideoAdapter.getSelectedStates() != null){
                        // a state of 1 marks a selected video
                        for (int i = 0; i < seriesVideoAdapter.getSelectedStates().size(); i++){
                            // Index i of the states is paired with index i of getVideos(). For
                            // example, states [0, 1, 1] return the ids of videos 1 and 2.
                            if(seriesVideoAdapter.getSelectedStates().get(i) == 1){
                                idList.add(Integer.valueOf(seriesVideoAdapter.getVideos().get(i).getId()));
                            }
                        }
                    }
                }
                // The list is written into the launching intent, which is handed back as the
                // result.
                final Intent intent = getIntent();
                intent.putIntegerArrayListExtra("add_short_video_id_list", idList);
                setResult(1,intent);
                finish();
                break;
        }
    }

    @Override
    public void onShortVideoClick(int type, int position, ShortVideoBean video) {
        // Any type other than 70 is ignored, and the activity stays open.
        switch (type){
            // click on a try video
            case 70:
                final Intent intent = getIntent();
                intent.putExtra("add_short_video_try_video", video);
                setResult(1,intent);
                finish();
                break;
        }
    }
}
