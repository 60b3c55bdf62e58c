/*
 * Lists the short videos of one series in select mode and lets the user remove a video or add
 * videos picked on another screen. When it closes, it reports the series' video count back to its
 * caller. onCreate reads the series id, wires the adapter and list, and calls onRefresh to load
 * page 1; onLoadMore then pages forward through loadVideos while the last page returned items. Add
 * and remove requests both call onRefresh on success, which reloads the list and totalCount from
 * page 1. The back and done buttons return totalCount with result code 1.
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
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoListViewAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoSeriesAddVideoActivity extends CustomMvpStatusBarActivity implements XListView.IXListViewListener, OnShortVideoClickListenner {
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.but_short_video_series_add_video)
    Button butShortVideoSeriesAddVideo;
    @BindView(R.id.xlv_series_short_videos)
    XListView xlvSeriesShortVideos;
    @BindView(R.id.but_short_video_series_done)
    Button butShortVideoSeriesDone;

    private int seriesId;
    private ShortVideoListMgr listMgr;
    public ShortVideoListViewAdapter adapter;
    private int page = 1;
    /**
     * Whether the last loaded page had items. onLoadMore requests more pages only while this is true.
     */
    private boolean loadedAny = false;
    /**
     * Stays -1 until a successful page reports a count, so closing the screen before any load
     * returns -1.
     */
    private int totalCount = -1;

    /**
     * Stops both the refresh and the load-more indicators, since either kind of request may have
     * started.
     */
    public void finishLoading() {
        xlvSeriesShortVideos.stopRefresh();
        xlvSeriesShortVideos.stopLoadMore();
    }

    private void loadVideos(int pageNumber) {
        listMgr.loadVideoPage(seriesId, pageNumber, new Callback<ShortVideoPageBean>() {
            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable throwable) {
                finishLoading();
                ToastUtil.showToast("网络出错！");
            }

            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                finishLoading();
                if (response.body() != null) {
                    ShortVideoPageBean vpage = response.body();
                    // A null list or a result other than "ok" skips the return and falls through
                    // to the clearing step below.
                    if (vpage.getResult().equals("ok") && vpage.getList() != null) {
                        totalCount = vpage.getCount();
                        if (pageNumber == 1) {
                            adapter.setItems(vpage.getList());
                        } else {
                            adapter.addItems(vpage.getList());
                        }
                        // An empty page marks the end: the next onLoadMore shows the end toast
                        // instead of sending a request.
                        loadedAny = vpage.getList().size() > 0;
                        return;
                    }
                }
                // Only a failed first page clears the list; a bad later page keeps the items shown
                // and leaves loadedAny as it was.
                if (pageNumber == 1) {
                    adapter.clear();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Cleared until the first page reports items.
        loadedAny = false;
        loadVideos(page);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 returns items, page is 1, so this requests page 2 and leaves page
        // at 2.
        if (loadedAny) {
            // Advances the page and then requests it.
            loadVideos(++page);
        } else {
            finishLoading();
            ToastUtil.showToast("到底啦");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the picker started from the add button, and only result code 1
        // carries the picked ids.
        if (requestCode == 100) {
            if (resultCode == 1) {
                ArrayList<Integer> id_list = (ArrayList<Integer>) data.getSerializableExtra("add_short_video_id_list");
                if (id_list != null && id_list.size() > 0) {
                    // Joins the ids with commas, so [3, 7, 9] becomes "3,7,9"; an empty or missing
                    // list sends nothing.
                    String idliststring = id_list.get(0).toString();
                    for (int i = 1; i < id_list.size(); i++) {
                        idliststring += "," + id_list.get(i).toString();
                    }
                    listMgr.loadStringWithTag(seriesId, idliststring, new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable throwable) {
                            ToastUtil.showToast("网络出错！");
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.body() != null) {
                                // Success means the body contains "ok" anywhere in its text; a
                                // null body shows no message.
                                if (response.body().contains("ok")) {
                                    ToastUtil.showToast("添加到系列成功");
                                    onRefresh();
                                } else {
                                    ToastUtil.showToast("添加到系列失败");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_series_add_video);
        ButterKnife.bind(this);
        // Defaults to 0 when the starting intent carries no series id.
        seriesId = getIntent().getIntExtra("short_video_series_id", 0);
        listMgr = new ShortVideoListMgr();
        adapter = new ShortVideoListViewAdapter(this);
        adapter.setClickListener(this);
        adapter.setSelectMode(true);
        xlvSeriesShortVideos.setPullLoadEnable(true);
        // Pull-to-refresh is turned off; the first page is loaded by the direct onRefresh call
        // below.
        xlvSeriesShortVideos.setPullRefreshEnable(false);
        xlvSeriesShortVideos.setXListViewListener(this);
        xlvSeriesShortVideos.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onShortVideoClick(int type, int position, final ShortVideoBean videoBean) {
        // Only click type 60 is handled: it asks the server to remove this video from the series
        // and reloads the list on success.
        if (type == 60) {
            listMgr.loadStringByIdAndTag(seriesId, videoBean.getId(), new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    ToastUtil.showToast("网络出错！");
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.body() != null) {
                        finishLoading();
                        if (response.body().contains("ok")) {
                            ToastUtil.showToast("从系列移出成功");
                            onRefresh();
                        } else {
                            ToastUtil.showToast("从系列移出失败");
                        }
                    }
                }
            });

        }
    }

    @OnClick({R.id.ll_title_back, R.id.but_short_video_series_add_video, R.id.but_short_video_series_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                Intent intent_back = getIntent();
                // Reuses the launching intent as the result data, with the video count last
                // reported by the server.
                intent_back.putExtra("add_short_video_num", totalCount);
                setResult(1, intent_back);
                finish();
                break;
            case R.id.but_short_video_series_add_video:
                Intent intent = new Intent(this, ShortVideoSeriesAddVideoSeleteActivity.class);
                intent.putExtra("short_video_series_id", seriesId);
                // The picker's answer comes back in onActivityResult under request code 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.but_short_video_series_done:
                Intent intent_done = getIntent();
                intent_done.putExtra("add_short_video_num", totalCount);
                setResult(1, intent_done);
                finish();
                break;
        }
    }


}
