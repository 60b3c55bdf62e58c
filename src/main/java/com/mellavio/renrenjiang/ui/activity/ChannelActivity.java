/*
 * Shows one channel's list, picking its data source and adapter from the channel id passed in the
 * launching intent. initViews builds the layout and shows a loading dialog, initData reads the id
 * and name and starts loading, and onResume starts loading again. Each load runs a
 * GetChannelListTask that fetches a JSON string off the main thread and then, back on the main
 * thread, fills the ListView with a fresh adapter. Channel 23 lists videos through
 * TrailerChannelListAdapter; every other id lists users from page 1 through
 * GlobalListViewAdapterV2.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.adapter.GlobalListViewAdapterV2;
import com.mellavio.renrenjiang.ui.adapter.TrailerChannelListAdapter;
import com.mellavio.renrenjiang.utils.HttpUtils;

import java.util.List;

public class ChannelActivity extends CustomStatusBarActivity implements View.OnClickListener {
    private TextView titleName;
    private TextView finishButton;
    private ImageView backButton;
    private ListView channelListView;
    /**
     * Holds at most one running fetch; loadChannelList and onDestroy cancel it before replacing or
     * dropping it.
     */
    private GetChannelListTask channelListTask;
    private Dialog loadingDialog;
    /**
     * Set from the intent; it is -1 when the bundle lacks "channelID", and that value then takes
     * the non-trailer path.
     */
    private int channelId;
    private String channelName;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_channel);
        titleName = (TextView) findViewById(R.id.tv_title_name);
        finishButton = (TextView) findViewById(R.id.tv_title_finish);
        backButton = (ImageView) findViewById(R.id.iv_title_back_button);
        channelListView = (ListView) findViewById(R.id.lv_channel);
        // Cancelable, so the user can back out of it; code dismisses it only after a non-null
        // result or in onDestroy.
        loadingDialog = new Dialog(this, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.transparent_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView mMsgTv = (TextView) loadingDialog
                .findViewById(R.id.tv_loading_msg);
        mMsgTv.setText("加载中...");
        loadingDialog.show();
    }

    @Override
    protected void initData() {
        super.initData();
        readChannelExtras();
        titleName.setText(channelName);
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        // onClick has no case for the finish button, so it is hidden here.
        finishButton.setVisibility(View.GONE);
    }

    private void readChannelExtras() {
        // Throws if the intent has no "channelData" bundle; channelName falls back to "channel"
        // when that key is missing.
        Bundle bundle = getIntent().getBundleExtra("channelData");
        channelId = bundle.getInt("channelID", -1);
        channelName = bundle.getString("channelName", "channel");
        loadChannelList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen; a request that is still running is cancelled by
        // loadChannelList first.
        loadChannelList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (channelListTask != null) {
            channelListTask.cancel(true);
            channelListTask = null;
        }
    }

    private void loadChannelList() {
        // cancel(true) interrupts the old task and stops its onPostExecute from running, so a
        // stale result cannot overwrite the list.
        if (channelListTask != null) {
            channelListTask.cancel(true);
            channelListTask = null;
        }
        channelListTask = new GetChannelListTask();
        channelListTask.execute();
    }

    /**
     * Takes no parameters and reports no progress; the String result is the response body that
     * showChannelData parses.
     */
    private class GetChannelListTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            return fetchChannelData(voids);
        }


        @Override
        protected void onPostExecute(String jsonBeamsData) {
            showChannelData(jsonBeamsData);
        }

        protected String fetchChannelData(Void... v) {
            // Example: channelId 23 fetches all activities with an authorized request, while
            // channelId 5 fetches page 1 of users for channel 5.
            String channelData = null;
            // 频道23为预告频道
            if (channelId == 23) {
                channelData = HttpUtils.fetchAuthorizedBody(HttpUtils.allActivitiesChannelUrl());
            } else {
                channelData = HttpUtils.fetchShowersPage(channelId, 1);
            }
            return channelData;
        }

        protected void showChannelData(String data) {
            // A null body leaves the previous list and the loading dialog in place, and the user
            // can still cancel the dialog.
            if (data != null) {
                if (channelId == 23) {
                    List<VideoItemBean> videoBeans = VideoItemBean.getVideoBeamsWtihAllInfo(data);
                    TrailerChannelListAdapter adapter = new TrailerChannelListAdapter(ChannelActivity.this);
                    // A new adapter is set on each load, so the result replaces what an earlier
                    // load showed instead of being appended to it.
                    channelListView.setAdapter(adapter);
                    adapter.setVideos(videoBeans);
                } else {
                    List<UserItemBean> userBeans = UserItemBean.getBeansFromJsonString(data);
                    GlobalListViewAdapterV2 adapter = new GlobalListViewAdapterV2(ChannelActivity.this);
                    channelListView.setAdapter(adapter);
                    adapter.addUsersAndCache(userBeans);
                }
                loadingDialog.dismiss();
            }
        }


    }
}
