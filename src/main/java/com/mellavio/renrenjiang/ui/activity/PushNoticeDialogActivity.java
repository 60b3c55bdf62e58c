/*
 * Shows a title-less dialog for a push notice, filled from the serialized video bean in the
 * launching intent. Tapping ignore closes it. Tapping into fetches details over Volley, by video
 * id for live pushes or by activity id otherwise. A usable response opens either the live video
 * screen or the trailer subscribe screen, passing the parsed bean and its teacher id, and then
 * closes the dialog. readIntentExtras must run before bindViews, because bindViews reads the
 * bean's nickname and title.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

public class PushNoticeDialogActivity extends Activity {

    private boolean isLivePush;
    private TextView nameView;
    private TextView titleView;
    private TextView ignoreButton;
    private TextView intoButton;
    private ScrollView noticeScroll;
    private VideoItemBean videoBean = null;
    private UserItemBean userBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, so this comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_notice_dialog_activity);
        // The extras are read first because bindViews immediately reads the video bean.
        readIntentExtras();
        bindViews();
    }

    private void bindViews() {
        noticeScroll = (ScrollView) findViewById(R.id.sv_notice_title);
        nameView = (TextView) findViewById(R.id.tv_push_notice_name);
        titleView = (TextView) findViewById(R.id.tv_push_notice_title);
        ignoreButton = (TextView) findViewById(R.id.btn_ignore_push_notice);
        intoButton = (TextView) findViewById(R.id.btn_into_push_notice);
        nameView.setText(videoBean.getNickname());
        titleView.setText(videoBean.getTitle());
        nameView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);

        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        intoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Live pushes are looked up by video id, others by activity id
                if (isLivePush) {
                    // An id of zero or less sends no request, so the button then does nothing and
                    // the dialog stays open.
                    if (videoBean.getVideoId() > 0) {
                        fetchVideo(HttpUtils.videoInfoUrl(videoBean.getVideoId()));
                    }
                } else {
                    if (videoBean.getActivityId() > 0) {
                        // The activity id is widened to long for the URL builder.
                        fetchVideo(HttpUtils.activityBaseUrl((long) videoBean.getActivityId()));
                    }
                }
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing pushType extra defaults to true, so such intents are handled as live pushes.
        isLivePush = intent.getBooleanExtra("pushType", true);
        videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
        userBean = (UserItemBean) intent.getSerializableExtra("userBean");
    }

    /**
     * Runs a GET on the shared VolleyRequestManager queue with a null tag. The success callback
     * parses the body and routes to the next screen. The error callback does nothing, so a failed
     * request leaves the dialog open.
     */
    private void fetchVideo(String url) {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, url, new Executable<String>() {
            @Override
            public void execute(String it) {
                // An empty body is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(it)) {
                    // The parsed result, which may be null, replaces the bean read from the
                    // intent.
                    videoBean = VideoItemBean.createFromJsonString(it);
                    // A body of exactly "{}" counts as deleted content, as does a failed parse;
                    // either case shows a short toast and closes.
                    if (videoBean != null && !it.equals("{}")) {
                            Intent intent = new Intent();
                            // The same isLivePush flag that chose the lookup URL also picks the
                            // target screen.
                            if (isLivePush) {
                                intent.setClass(PushNoticeDialogActivity.this, NewVideoActivity.class);
                            } else {
                                intent.setClass(PushNoticeDialogActivity.this, TrailerSubscribeWatchActivity.class);
                            }
                            intent.putExtra("videoBean", videoBean);
                            intent.putExtra("teacherid", videoBean.getTeacher_id());
                            PushNoticeDialogActivity.this.startActivity(intent);
                            // The dialog finishes after launching, so it does not remain under the
                            // opened screen.
                            PushNoticeDialogActivity.this.finish();
                    } else {
                        Toastor.showShort("抱歉，该内容已被删除！");
                        finish();
                    }
                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError error) {
            }
        });
    }

    /**
     * Removes the posted notification that has the given id.
     */
    private static void cancelNotification(Context context, int poiId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(poiId);
    }
}
