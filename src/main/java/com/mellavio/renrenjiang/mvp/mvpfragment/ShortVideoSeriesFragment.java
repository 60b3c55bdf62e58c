/*
 * Shows a list of short video series with pull-to-refresh and load-more, and turns user actions
 * into numbered action codes sent to an outside listener. The host must call setContext and
 * setClickListener before the view is created, because onCreateView builds the adapter with that
 * context and immediately requests action 30. The adapter reports row actions back through this
 * fragment's onShortVideoClick. Action 34 opens the studio for the chosen row with request code
 * 100, and a result of 1 there triggers another refresh.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoSeriesAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesStudio;

import me.maxwin.view.XListView;

public class ShortVideoSeriesFragment extends Fragment implements XListView.IXListViewListener, OnShortVideoClickListenner {

    @BindView(R.id.tv_short_video_count)
    TextView tvShortVideoCount;
    @BindView(R.id.ll_short_video_add_series)
    RelativeLayout llShortVideoAddSeries;
    @BindView(R.id.lv_my_short_videos)
    XListView lvMyShortVideos;
    @BindView(R.id.rl_short_video_no_video_notice)
    RelativeLayout rlShortVideoNoVideoNotice;

    public ShortVideoSeriesAdapter adapter;
    private OnShortVideoClickListenner clickListener;
    private Context context;
    Unbinder unbinder;
    private ShortVideoListMgr listMgr;
    /**
     * Stays -1 until the adapter reports an action. It is overwritten by every adapter callback,
     * including action 33.
     */
    public int selectedIndex = -1;

    public void setContext(Context context){
        this.context = context;
    }

    /**
     * There is no null check here, unlike updateRefreshTime. Calling this before the view is
     * bound, or after onDestroyView, fails on the null field.
     */
    public void setNoVideoVisibility(int visibility) {
        rlShortVideoNoVideoNotice.setVisibility(visibility);
    }

    public void updateRefreshTime(String time){
        if (null != lvMyShortVideos){
            lvMyShortVideos.setRefreshTime(time);
        }
    }

    public void setVideoCountText(String text){
        tvShortVideoCount.setText(text);
    }

    // Action 30: load the series list from the start
    @Override
    public void onRefresh() {
        // The index of 0 and the null bean carry nothing for list actions. A listener that was
        // never set makes this call fail.
        clickListener.onShortVideoClick(30, 0, null);
    }

    // Action 31: load the next page of the series list
    @Override
    public void onLoadMore() {
        clickListener.onShortVideoClick(31, 0, null);
    }

    // Reload the list when the series studio reports a change
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 matches the request code used in onShortVideoClick, and result 1 means the list should be
        // reloaded.
        if (100 == requestCode){
            if (1 == resultCode){
                onRefresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_video_series, container, false);
        // This must run before any bound field is used below, since the fields are still null
        // until the binding fills them.
        unbinder = ButterKnife.bind(this, view);

        // The adapter is built with whatever context was set earlier, so setContext has to come
        // first.
        adapter = new ShortVideoSeriesAdapter(context);
        adapter.setOnShortVideoClickListener(this);
        lvMyShortVideos.setPullLoadEnable(true);
        lvMyShortVideos.setPullRefreshEnable(true);
        lvMyShortVideos.setXListViewListener(this);
        lvMyShortVideos.setAdapter(adapter);

        // Starts the first load as soon as the view exists. This is the same request a pull-down
        // refresh sends.
        clickListener.onShortVideoClick(30, 0, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings nulls the view fields. Afterwards updateRefreshTime and
        // stopListLoading do nothing.
        unbinder.unbind();
    }

    // Action 32: add a new series
    @OnClick({R.id.ll_short_video_add_series})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_short_video_add_series:
                clickListener.onShortVideoClick(32, 0, null);
                break;
        }
    }

    public void setClickListener(OnShortVideoClickListenner listener){
        this.clickListener = listener;
    }

    public void setListMgr(ShortVideoListMgr listMgr){
        this.listMgr = listMgr;
    }

    /**
     * Both indicators are stopped, whichever one was running. If the view is already gone, the
     * call is skipped.
     */
    public void stopListLoading(){
        if (null != lvMyShortVideos){
            lvMyShortVideos.stopRefresh();
            lvMyShortVideos.stopLoadMore();
        }
    }

    // Action 33 is passed on to the listener; action 34 opens the selected series in the studio
    @Override
    public void onShortVideoClick(int action, int index, ShortVideoBean bean) {
        // The index is recorded for every action, even though only action 34 reads it.
        selectedIndex = index;
        if (33 == action){
            clickListener.onShortVideoClick(33, 0, null);
        } else if (34 == action){
            Intent intent = new Intent(context, ShortVideoSeriesStudio.class);
            // The series is read again from the adapter at the stored index, and the bean passed
            // in is not used. Tapping the row at index 2 sends adapter.getItem(2).
            intent.putExtra("short_video_series_studio", adapter.getItem(selectedIndex));
            startActivityForResult(intent, 100);
        }
    }
}
