/*
 * Dialog with two rows: one toggles a comment-hiding flag and the other reports the current video
 * to the server. onCreate sets the layout, and then initView finds the rows, labels the toggle
 * from the flag and attaches both click handlers. The flag is static, so every instance shares one
 * value, and that value carries over from one dialog to the next. Both handlers dismiss the dialog
 * at the end. The report request runs asynchronously through Volley and shows its outcome as a
 * toast after the dialog has closed.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

/**
 * Dialog to hide or show comments and to report a video.
 */
public class VideoNoticeDialog extends Dialog {
    private LinearLayout dismissCommentLL, reportLL;
    private TextView dismissCommentTV;
    private int videoId = -1;
    /**
     * Because this is static, every dialog sees the last toggle made in any of them for the life
     * of the process.
     */
    private static boolean isHide = false;

    /**
     * videoId starts at -1, but this constructor always replaces it. It is used only to build the
     * report URL.
     */
    public VideoNoticeDialog(Context context, int themeResId, int videoId) {
        super(context, themeResId);
        this.videoId = videoId;
    }

    /**
     * Must run after setContentView, because findViewById searches the dialog's content.
     */
    private void initView() {
        dismissCommentLL = (LinearLayout) findViewById(R.id.ll_video_dismiss_comment);
        reportLL = (LinearLayout) findViewById(R.id.ll_video_report);
        dismissCommentTV = (TextView) findViewById(R.id.tv_dismiss_comment);
        // The label reads "隐藏评论" (hide comments) while the flag is false and "显示评论" (show
        // comments) while it is true.
        if(!isHide) {
            dismissCommentTV.setText("隐藏评论");
        }else{
            dismissCommentTV.setText("显示评论");
        }
        dismissCommentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the flag's current value into AppConstants.isLoggable before flipping the
                // flag, so isLoggable always ends opposite to the new flag. The label is set to
                // the text that initView uses for the old value.
                if(!isHide){
                    AppConstants.isLoggable= isHide;
                    dismissCommentTV.setText("隐藏评论");
                    isHide=true;
                }else{
                    AppConstants.isLoggable= isHide;
                    dismissCommentTV.setText("显示评论");
                    isHide=false;
                }
                LogUtil.logDebugMessage("isHide=> "+isHide);
                dismiss();
            }
        });
        reportLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The queue comes from the shared VolleyRequestManager and no tag is given. The
                // success callback receives the response text and the error callback receives the
                // VolleyError.
                HttpUtils.enqueuePostVolley(new AsyncRequestable() {

                    @Override
                    public RequestQueue getQueue() {
                        return VolleyRequestManager.getInstance().getRequestQueue();
                    }

                    @Override
                    public String getQueueTag() {
                        return null;
                    }
                }, HttpUtils.videoInformUrl(videoId), new Executable<String>() {
                    @Override
                    public void execute(String t) {
                        // Any response text containing "ok" counts as success, and any other text
                        // shows a retry message. Network errors show it too.
                        if(t.contains("ok")) {
                            Toast.makeText(MellavioApplication.getContext(), "您已举报该视频，我们会尽快处理，感谢您的支持。", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(MellavioApplication.getContext(), "举报失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError t) {
                        LogUtil.logDebugMessage("举报视频失败！"+t.toString());
                        Toast.makeText(MellavioApplication.getContext(), "举报失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
                // Dialog.dismiss does not touch the Volley queue, so the request still completes.
                // The toasts use the application context, so they still appear after the dialog
                // has closed.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_notice_dialog);
        initView();
    }
}
