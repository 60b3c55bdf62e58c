/*
 * Dialog offering two actions on a video: toggling whether comments are hidden, and reporting the
 * video to the server. The hidden flag is static, so its state carries over between dialog
 * instances. The report runs as a Volley POST, and its result is shown as a toast after the dialog
 * has already closed.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.activity.VideoActivity;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

import com.mellavio.renrenjiang.utils.LogUtil;
public class VideoNoticeDialog extends Dialog {
    private LinearLayout dismissCommentLayout;
    private LinearLayout reportLayout;
    TextView dismissCommentText;
    /**
     * Static, so the state outlives each dialog and sets the label of the next one.
     */
    static boolean commentsHidden = false;

    /**
     * Set only by the three-argument constructor; the report action reads its id, so only dialogs
     * built that way have a video to report.
     */
    VideoItemBean video;

    public VideoNoticeDialog(Context context) {
        super(context);
    }

    public VideoNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public VideoNoticeDialog(Context context, int themeResId, VideoItemBean video) {
        super(context, themeResId);
        this.video = video;
    }

    protected VideoNoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views are looked up only after the content layout is set.
        setContentView(R.layout.video_notice_dialog);
        initViews();
    }

    private void initViews() {

        dismissCommentLayout = (LinearLayout) findViewById(R.id.ll_video_dismiss_comment);
        reportLayout = (LinearLayout) findViewById(R.id.ll_video_report);
        dismissCommentText = (TextView) findViewById(R.id.tv_dismiss_comment);

        // The label reads "hide comments" while comments show and "show comments" while they are
        // hidden.
        if (!commentsHidden) {
            dismissCommentText.setText("隐藏评论");
        } else {
            dismissCommentText.setText("显示评论");
        }


        dismissCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VideoActivity.commentsEnabled receives the flag's value from before the toggle; the
                // dialog closes after each click.
                if (!commentsHidden) {
                    VideoActivity.commentsEnabled = commentsHidden;
                    dismissCommentText.setText("隐藏评论");
                    commentsHidden = true;
                } else {
                    VideoActivity.commentsEnabled = commentsHidden;
                    dismissCommentText.setText("显示评论");
                    commentsHidden = false;
                }
                LogUtil.logDebugMessage("isHide=> " + commentsHidden);
                dismiss();
            }
        });


        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始举报
                HttpUtils.enqueuePostVolley(new AsyncRequestable() {
                    @Override
                    public String getQueueTag() {
                        // No tag is given to the request.
                        return null;
                    }

                    @Override
                    public RequestQueue getQueue() {
                        return VolleyRequestManager.getInstance().getRequestQueue();
                    }
                }, HttpUtils.videoInformUrl(video.getVideoId()), new Executable<String>() {
                    @Override
                    public void execute(String object) {
                        // Any response text containing "ok" counts as success.
                        if (object.contains("ok")) {
                            Toast.makeText(MellavioApplication.getContext(), "您已举报该视频，我们会尽快处理，感谢您的支持。", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MellavioApplication.getContext(), "举报失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError error) {
                        // Network errors are logged and the user is asked to retry.
                        LogUtil.logDebugMessage("举报视频失败！" + error.toString());
                        Toast.makeText(MellavioApplication.getContext(), "举报失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
                dismiss();
            }
        });
    }
}
