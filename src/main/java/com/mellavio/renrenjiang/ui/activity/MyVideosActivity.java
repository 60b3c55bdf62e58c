/*
 * Shows a user's videos in a pull-to-refresh list with a swipe-to-delete action. initData wires
 * the list and starts GetMyVideosTask, which fetches the first page, replaces the static videoList
 * and switches between the list, the empty notice and the load-more state. Pulling down runs that
 * task again, while pulling up runs GetMoreVideoListTask for page currentPage + 1 and appends the
 * results to the adapter. A delete goes through a confirm dialog and then a Volley POST whose
 * success callback removes the row from videoList and refreshes the adapter. A failed page load
 * posts a delayed message to UIHandler, which stops the list spinners, and onDestroy cancels both
 * tasks.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.ui.adapter.MyVideosListViewAdapter;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class MyVideosActivity extends CustomStatusBarActivity implements XListView.IXListViewListener{

    private LinearLayout videosLayout;
    private RelativeLayout noVideoNotice;
    private ImageView backButton;
    private TextView titleText;
    private SwipeMenuListView videoListView;
    /**
     * This list is public and static, so it outlives this activity and can be reached as
     * MyVideosActivity.videoList; GetMyVideosTask replaces it outright, and the click and delete
     * handlers index into it.
     */
    public static List<VideoItemBean>      videoList        = new ArrayList<>();
    /**
     * Holds a copy of videoList that is handed to the adapter after a delete.
     */
    private List<VideoItemBean> displayedVideos   = new ArrayList<>();
    /**
     * Last page loaded; every full reload resets it to 1, and it advances only when a load-more
     * returns at least one video.
     */
    private int             currentPage = 1;

    private MyVideosListViewAdapter adapter;

    private GetMyVideosTask   loadVideosTask;
    private GetMoreVideoListTask loadMoreTask;

    /**
     * Delay before UIHandler reacts to a failed load-more, so the spinner keeps showing for 3
     * seconds.
     */
    private static final long refreshDelayMillis = 3000;

    /**
     * Set by onLoadMore and cleared by UIHandler after it shows its failure toast; the handler
     * shows that toast only while this is true.
     */
    private boolean isRefreshing = false;
    private static final int                refreshFailedWhat     = 1;

    private UIHandler     handler;
    private LinearLayout  loadingLayout;

    private UserItemBean userBean;

    /**
     * Builds a confirm dialog from the push-notice layout and relabels its text and its two
     * buttons; only the delete button calls deleteVideo, and both buttons dismiss the dialog.
     */
    private void showDeleteConfirmDialog(final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.push_notice_dialog_activity, null);
        TextView text = (TextView) view.findViewById(R.id.tv_push_notice_name);
        TextView ignore = (TextView) view.findViewById(R.id.btn_ignore_push_notice);
        TextView delete = (TextView) view.findViewById(R.id.btn_into_push_notice);
        text.setVisibility(View.VISIBLE);
        text.setText("删除后不可恢复，是否确认");
        ignore.setText("取消");
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoList is read when the button is pressed, so position must still index it at
                // that moment.
                deleteVideo(videoList.get(position).getVideoId(), position);
                dialog.dismiss();
            }
        });
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Stores the bean for GetMoreVideoListTask, which reads its user id; if the extra is missing,
     * the field stays null.
     */
    private void loadUserFromIntent() {
        userBean = (UserItemBean) getIntent().getSerializableExtra("userBean");
    }

    /**
     * Must run after initViews because it uses the views found there; it creates the adapter, a
     * one-item delete swipe menu, pull-to-refresh, load-more and the click handlers.
     */
    private void setupListView() {
        adapter = new MyVideosListViewAdapter(this);
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(
                        0xF9, 0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(ScreenUtil
                        .dpToPx(90, MellavioApplication.getContext()));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        videoListView.setMenuCreator(creator);
        // Makes this activity receive onRefresh and onLoadMore from the list.
        videoListView.setXListViewListener(this);
        videoListView.setPullLoadEnable(true);
        videoListView.setPullRefreshEnable(true);
        videoListView.setAdapter(adapter);
        titleText.setText(R.string.settings_my_videos);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The try block ensures that an exception from cancel, such as one on a field
                // already set to null, cannot stop finish from running.
                try {
                    loadVideosTask.cancel(true);
                } catch (Exception e) {

                }
                loadVideosTask = null;
                MyVideosActivity.this.finish();
            }
        });
        videoListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item: the delete button built by the creator above.
                switch (index) {
                    case 0:
                        // Does nothing when no videos are loaded.
                        if (videoList != null && videoList.size() > 0) {
                            try {
                                showDeleteConfirmDialog(position);
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                                Toast.makeText(MyVideosActivity.this, "视频删除失败，请刷新列表后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
                if(videoList != null && videoList.size() > 0) {
                    Intent intent;
                    // position - 1 turns the list position into a videoList index, so list
                    // position 1 selects videoList.get(0). An audio item with a non-zero status
                    // opens the audio player; every other item, including audio with status 0,
                    // opens NewVideoActivity.
                    if(videoList.get(position - 1).getMedia_type().equals("audio") && videoList.get(position - 1).getVideoStatus() != 0) {
                        intent = new Intent(MyVideosActivity.this, AudioCurriculumPlayActivity.class);
                    } else {
                        intent = new Intent(MyVideosActivity.this, NewVideoActivity.class);
                    }
                    // Passes the teacher id, the bean itself and its creator as extras to the
                    // screen being opened.
                    intent.putExtra("teacherid", videoList.get(position - 1).getTeacher_id());
                    intent.putExtra("videoBean", videoList.get(position - 1));
                    intent.putExtra("userBean", videoList.get(position - 1).getCreator());
                    startActivity(intent);
                }
            }
        });
        videoListView.setSwipeDirection(1);
    }

    /**
     * Ends both the refresh and the load-more indicators; it runs after each finished load and
     * from UIHandler on failure.
     */
    private void stopListLoading() {
        videoListView.stopRefresh();
        videoListView.stopLoadMore();
    }

    @Override
    protected void initData() {
        super.initData();
        // The handler is created before any task starts, because a failed load-more posts to it.
        handler = new UIHandler(this);
        loadUserFromIntent();
        setupListView();
        loadVideosTask = new GetMyVideosTask();
        loadVideosTask.execute();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The layout must be set before the findViewById calls below, and these views must exist
        // before setupListView uses them.
        setContentView(R.layout.activity_my_videos);
        videosLayout = (LinearLayout) findViewById(R.id.ll_my_videos_activity);
        noVideoNotice = (RelativeLayout) findViewById(R.id.rl_my_video_no_video_notice);
        backButton = (ImageView) findViewById(R.id.iv_title_signup_back_button);
        titleText = (TextView) findViewById(R.id.tv_title_name);
        videoListView = (SwipeMenuListView) findViewById(R.id.lv_my_videos);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_dialog_loading);
    }

    // loads the next page
    @Override
    public void onLoadMore() {
        // Marks that a load-more is in progress, which lets UIHandler show its failure toast.
        isRefreshing = true;
        // Cancels any earlier unfinished page request so that only one load-more runs at a time.
        cancelTask(loadMoreTask);
        loadMoreTask = new GetMoreVideoListTask();
        loadMoreTask.execute();
    }

    /**
     * Fetches page currentPage + 1 for the user from the intent; with currentPage 3 it asks for
     * page 4, and a non-empty result sets currentPage to 4.
     */
    class GetMoreVideoListTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String string = HttpUtils.fetchUserVideosPage( currentPage + 1, userBean.getUserId(), true);
            return string;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result counts as a failure and goes to UIHandler after refreshDelayMillis; an
            // empty page stops the spinners without advancing currentPage.
            if (result != null) {
                List<VideoItemBean> lis = VideoItemBean.getBeansFromJsonString(result);
                if (lis != null && lis.size() > 0) {
                    adapter.appendVideos(lis);
                    currentPage++;
                }
                stopListLoading();
            } else {
                handler.sendEmptyMessageDelayed(refreshFailedWhat, refreshDelayMillis);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A cancelled AsyncTask does not run onPostExecute, so neither task touches the views
        // after the activity is destroyed.
        super.onDestroy();
        cancelTask(loadVideosTask);
        cancelTask(loadMoreTask);
    }

    /**
     * Sends the destroy request through the shared Volley queue with no tag. Only a response that
     * contains "ok" counts as success; a null body, any other body or a Volley error shows the
     * same failure toast.
     */
    private void deleteVideo(int videoId, final int position) {
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.destroyVideoUrl(videoId), new Executable<String>() {
            @Override
            public void execute(String data) {
                if (data == null || !data.contains("ok")) {
                    Toastor.showShort("视频删除失败，请刷新列表后重试");
                    return;
                }
                Toastor.showShort("该视频已删除");
                // Removes the video by position; for example, deleting position 2 of 5 leaves 4
                // items, which are copied into displayedVideos and given to the adapter.
                videoList.remove(position);
                displayedVideos.clear();
                displayedVideos.addAll(videoList);
                adapter.updateVideos(displayedVideos);
                // If fewer than 10 videos remain, for example 10 dropping to 9, load-more is
                // switched off; nothing here turns it back on.
                if (videoList.size() < 10) {
                    videoListView.setPullLoadEnable(false);
                }
                // Once the last video is gone, a full reload runs so the empty notice can appear.
                if (videoList.size() == 0) {
                    cancelTask(loadVideosTask);
                    loadVideosTask = new GetMyVideosTask();
                    loadVideosTask.execute();
                }
                data.contains("ok");
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError data) {
                Toastor.showShort("视频删除失败，请刷新列表后重试");
            }
        });
    }

    // reloads the list from the first page
    @Override
    public void onRefresh() {
        // Cancels any running reload so that its result cannot overwrite the newer one.
        cancelTask(loadVideosTask);

        loadVideosTask = new GetMyVideosTask();
        loadVideosTask.execute();
    }

    /**
     * Accepts null because either task field may not have been created yet.
     */
    private void cancelTask(AsyncTask task) {
        if (task != null) {
            task.cancel(true);
        }
    }

    /**
     * Loads with page argument -1 for AppContext's user id, replaces videoList and chooses what is
     * shown.
     */
    class GetMyVideosTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String string = HttpUtils.fetchUserVideosPage(-1, AppContext.getUserId(MyVideosActivity.this), true);
            return string;
        }

        @Override
        protected void onPostExecute(String videosInfo) {
            LogUtil.logDebugMessage("MyVideosActivity videosInfo:" + videosInfo);
            // Hides the loading overlay for every result, including a null or empty one.
            loadingLayout.setVisibility(View.GONE);

            // The parser may return null, which is handled below the same way as an empty list.
            videoList = VideoItemBean.getBeansFromJsonString(videosInfo, true);
            if (videoList != null) {
                if (videoList.size() > 0) {
                    videoListView.setVisibility(View.VISIBLE);
                    noVideoNotice.setVisibility(View.GONE);
                    adapter.updateVideos(videoList);
                    // Load-more stays on only for a full page: 10 or more items enable it, and 9
                    // or fewer disable it.
                    if (videoList != null && videoList.size() < 10) {
                        videoListView.setPullLoadEnable(false);
                    } else {
                        videoListView.setPullLoadEnable(true);
                    }
                    videoListView.setAnimationController(videoListView);
                } else {
                    noVideoNotice.setVisibility(View.VISIBLE);
                    videoListView.setVisibility(View.GONE);
                    videoListView.setPullLoadEnable(false);
                }
            } else {
                noVideoNotice.setVisibility(View.VISIBLE);
                videoListView.setVisibility(View.GONE);
                videoListView.setPullLoadEnable(false);
            }
            // Every full reload restarts paging, so the next load-more asks for page 2.
            currentPage = 1;
            stopListLoading();
        }
    }

    /**
     * The class is static and holds the activity only weakly, so a delayed message does not keep a
     * finished activity in memory; messages that arrive after the activity is collected are
     * dropped.
     */
    static class UIHandler extends Handler {

        WeakReference<MyVideosActivity> activityRef;

        public UIHandler(MyVideosActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyVideosActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Handles only the load-more failure code: it clears the spinners and the overlay,
            // shows the toast once and resets isRefreshing.
            if (msg.what == refreshFailedWhat) {
                activity.stopListLoading();
                activity.loadingLayout.setVisibility(View.GONE);
                if (activity.isRefreshing == true) {
                    Toast.makeText(MellavioApplication.getContext(), "刷新数据失败！", Toast.LENGTH_SHORT).show();
                    activity.isRefreshing = false;
                }
            }
        }
    }
}
