/*
 * Shows an action dialog for one short video: the caller sets the series flag, activity and
 * listener, then calls showVideo, and bindView chooses which buttons appear from those values.
 * Clicks go through onViewClicked: group, delete and push actions go to the listener, edit opens
 * the publisher screen, the two share buttons hand links to ShareUtils, and save downloads the
 * video file. The download runs on a background thread that writes the file and posts progress,
 * success or failure codes to a main-looper handler, which updates the round progress overlay and
 * registers the saved file. The download path and percentage are fields shared by the thread and
 * the handler.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.common.widget.beautysetting.RoundProgressBar;
import com.mellavio.record.videoeditor.utils.TCEditerUtil;
import com.mellavio.record.videopublish.TCShortVideoPublisherActivity;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ShortVideoSettingDialog extends BaseDialog {
    @BindView(R.id.ll_short_video_share_add_group)
    LinearLayout llShortVideoShareAddGroup;
    @BindView(R.id.ll_short_video_share_save_file)
    LinearLayout llShortVideoShareSaveFile;
    @BindView(R.id.ll_short_video_share_edit)
    LinearLayout llShortVideoShareEdit;
    @BindView(R.id.ll_short_video_share_delete)
    LinearLayout llShortVideoShareDelete;
    @BindView(R.id.ll_short_video_share_weixin)
    LinearLayout llShortVideoShareWeixin;
    @BindView(R.id.ll_short_video_share_pengyouquan)
    LinearLayout llShortVideoSharePengyouquan;
    @BindView(R.id.lv_short_video_share_push)
    ImageView lvShortVideoSharePush;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.ll_dialog_round_progress)
    LinearLayout llDialogRoundProgress;
    @BindView(R.id.rl_short_video_share_view)
    RelativeLayout rlShortVideoShareView;
    @BindView(R.id.ll_short_video_share_delete_group)
    LinearLayout llShortVideoShareDeleteGroup;

    /**
     * Used as the context for permission requests, sharing, the publisher intent and saving the
     * file, so it must be set before those buttons are clicked.
     */
    private Activity activity;
    /**
     * Called with no null check for the add-group, delete-group, delete and push buttons, so it
     * must be set before the dialog is shown.
     */
    private OnSettingDialogItemClickListener itemClickListener;
    private ShareUtils mShareUtils;
    /**
     * Written by the download thread before the request starts and read by the handler on
     * SAVE_SUCCESS.
     */
    private String downloadedPath;
    /**
     * Percentage from 0 to 100, written by the download thread and read by the handler on each
     * SAVE_PROGRESS message.
     */
    private int downloadProgress = 0;
    private ShortVideoBean videoBean;
    private DownloadVideoHandler downloadHandler;
    private boolean seriesMode = false;

    /**
     * bindView reads this flag once when the view is created, so it must be set before the dialog
     * is shown.
     */
    public void setSeriesMode(boolean seriesMode) {
        this.seriesMode = seriesMode;
    }

    /**
     * The bean is stored before show so that bindView, which runs while the dialog builds its
     * view, can read its series id and status.
     */
    public void showVideo(FragmentManager manager, ShortVideoBean videoBean) {
        this.videoBean = videoBean;
        show(manager, getFragmentTag());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_setting_dialog;
    }

    private Unbinder unbinder;

    @Override
    public void bindView(View v) {
        // Binding must come first because every following line uses the bound fields.
        unbinder = ButterKnife.bind(this, v);
        mShareUtils = new ShareUtils();

        // A maximum of 100 matches the percentage the download thread computes.
        roundProgressBar.setMax(100);
        roundProgressBar.setStyle(1);

        // The handler uses the main looper so progress and result messages from the download
        // thread update the views on the UI thread.
        downloadHandler = new DownloadVideoHandler(Looper.getMainLooper());

        // Exactly one of the delete-group and add-group buttons is visible. Series mode, or a bean
        // with series id above 0 (for example 5), shows delete-group; a null bean or series id 0
        // shows add-group.
        if (seriesMode){
            llShortVideoShareDeleteGroup.setVisibility(View.VISIBLE);
            llShortVideoShareAddGroup.setVisibility(View.GONE);
        }else if (videoBean != null && videoBean.getSeries_id() > 0) {
            llShortVideoShareDeleteGroup.setVisibility(View.VISIBLE);
            llShortVideoShareAddGroup.setVisibility(View.GONE);
        } else {
            llShortVideoShareDeleteGroup.setVisibility(View.GONE);
            llShortVideoShareAddGroup.setVisibility(View.VISIBLE);
        }

        //发布状态
        if (videoBean!=null&&videoBean.getStatus()==1){
            // Status 1 shows the push icon; the same status makes both share buttons show a toast
            // instead of sharing.
            lvShortVideoSharePush.setVisibility(View.VISIBLE);
        }else{
            lvShortVideoSharePush.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the download handler checks the views
        // for null before touching them.
        unbinder.unbind();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setItemClickListener(OnSettingDialogItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @OnClick({R.id.ll_short_video_share_add_group,
            R.id.ll_short_video_share_save_file,
            R.id.ll_short_video_share_edit,
            R.id.ll_short_video_share_delete,
            R.id.ll_short_video_share_weixin,
            R.id.ll_short_video_share_pengyouquan,
            R.id.lv_short_video_share_push,
            R.id.ll_short_video_share_delete_group,
            R.id.rl_short_video_share_view})
    public void onViewClicked(View view) {
        // Every bound click arrives here and is dispatched on the view id.
        switch (view.getId()) {
            case R.id.ll_short_video_share_add_group:

                // The clicked view is passed on so the listener can tell the forwarded buttons
                // apart by id.
                itemClickListener.onItemClick(view);
                break;
            case R.id.ll_short_video_share_delete_group:
                itemClickListener.onItemClick(view);

                break;
            case R.id.ll_short_video_share_delete:
                itemClickListener.onItemClick(view);
                break;
            case R.id.ll_short_video_share_save_file:
                // Asks for storage permission first; only on grant is the overlay shown and the
                // download started, and a denial does nothing.
                PermissionsUtil.requestPermissionsWithHelp(activity, R.string.read_write, PermissionsUtil
                        .PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {

                        // Progress is reset before the overlay is shown so it does not start from
                        // a previous download's value.
                        roundProgressBar.setProgress(0);
                        llDialogRoundProgress.setVisibility(View.VISIBLE);

                        downloadVideoThread downloadVideoThread = new downloadVideoThread();
                        downloadVideoThread.start();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });

                break;
            case R.id.ll_short_video_share_edit:
                PermissionsUtil.requestPermissionsWithHelp(activity, R.string.read_write, PermissionsUtil
                        .PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // The dialog is dismissed before the publisher activity is launched from
                        // it.
                        dismiss();

                        //去视频发布界面 传入视频的path,和封面
                        Intent intent = new Intent(activity, TCShortVideoPublisherActivity.class);

                        intent.putExtra("path", videoBean.getMedia_url());
                        intent.putExtra("coverpath", videoBean.getCover_url());
                        intent.putExtra("short_type", 4);
                        // The id is parsed with Integer.parseInt, so a non-numeric id throws
                        // NumberFormatException here.
                        intent.putExtra("short_vodeo_id", Integer.parseInt(videoBean.getId()));
                        intent.putExtra("short_vodeo_title", videoBean.getTitle());
                        intent.putExtra("short_vodeo_file_id", videoBean.getFile_id());

                        startActivity(intent);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });

                break;
            case R.id.ll_short_video_share_weixin:
                // A null bean makes this button do nothing.
                if (videoBean!=null){
                    //先将视频的当前状态检查下
                    if (videoBean.getStatus()==1){

                        // Status 1 blocks sharing with a toast, matching the visible push icon.
                        ToastUtil.showToast("发布后才能分享哦～");
                    }else{
                        //添加分享的访问路径
                        if (videoBean.getShare_url()!=null){
                            //用share_cover替换cover_url
                            String cover_url = videoBean.getCover_url();
                            // The share cover, when present, takes the place of the normal cover
                            // for the mini-program card.
                            if(videoBean.getShare_cover() != null){
                                cover_url = videoBean.getShare_cover();
                            }
                            // The page path carries the video id as a query, e.g. id "42" gives
                            // the path ending in "?id=42".
                            String path = "pages/tiktokpkg/shareTiktokPage"+"?id="+videoBean.getId();
                            mShareUtils.shareMiniProgramLink(activity, cover_url, AppContext.wechatAppId, AppContext.wechatOriginalId, path, videoBean.getTitle(), "",videoBean.getShare_url());
                        }else{
                            // With no share URL, a web-page link is built from the video id and
                            // shared to WeChat instead of a mini-program card.
                            String shareUrl = "https://h5.videoshare.example/#/short-video?tid="+
                                    videoBean.getId();
                            mShareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN, "",
                                    videoBean.getCover_url(), videoBean.getTitle(), shareUrl);
                        }

                    }
                }
                break;
            case R.id.ll_short_video_share_pengyouquan:
                // Sharing to WeChat Moments always sends a web page, using the share URL when
                // present and otherwise the link built from the id; the share cover is not used
                // here.
                if (videoBean!=null){
                    //先将视频的当前状态检查下
                    if (videoBean!=null){
                        if (videoBean.getStatus()==1){

                            ToastUtil.showToast("发布后才能分享哦～");
                        }else{
                            //添加分享的访问路径
                            if (videoBean.getShare_url()!=null){
                                mShareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "",
                                        videoBean.getCover_url(), videoBean.getTitle(), videoBean.getShare_url());
                            }else{
                                String shareUrl = "https://h5.videoshare.example/#/short-video?tid="+
                                        videoBean.getId();
                                mShareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "",
                                        videoBean.getCover_url(), videoBean.getTitle(), shareUrl);
                            }
                        }
                    }

                }
                break;
            case R.id.lv_short_video_share_push:
                // The push action is left entirely to the listener.
                itemClickListener.onItemClick(view);
                break;
            case R.id.rl_short_video_share_view:
                //最外层,关闭
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The single callback gets the clicked view, so an implementer must branch on its id to know
     * which action was chosen.
     */
    public interface OnSettingDialogItemClickListener {
        void onItemClick(View view);

    }

    /**
     * Handles the download thread's messages on the main thread; the three constants are the what
     * codes the thread sends.
     */
    class DownloadVideoHandler extends Handler {
        public static final int SAVE_PROGRESS = 0;
        public static final int SAVE_SUCCESS = 1;
        public static final int SAVE_FAILURE = -1;

        public DownloadVideoHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_PROGRESS:
                    // The views can already be null if the dialog was destroyed while the thread
                    // kept running.
                    if (roundProgressBar != null) {
                        roundProgressBar.setProgress(downloadProgress);
                    }
                    break;
                case SAVE_SUCCESS:
                    // The saved file path is passed to TCUtils.savaVideoFileToSystem before the
                    // success toast.
                    TCUtils.savaVideoFileToSystem(activity, downloadedPath);
                    ToastUtil.showToast("保存成功");
                    // Hiding the overlay and resetting the bar leaves it ready for the next save.
                    if (llDialogRoundProgress != null) {
                        llDialogRoundProgress.setVisibility(View.GONE);
                        roundProgressBar.setProgress(0);
                    }
                    break;

                case SAVE_FAILURE:
                    ToastUtil.showToast("保存失败");
                    if (llDialogRoundProgress != null) {
                        llDialogRoundProgress.setVisibility(View.GONE);
                        roundProgressBar.setProgress(0);
                    }
                    break;
            }
        }
    }

    /**
     * Does the download only when external storage is mounted, writing to a freshly generated
     * path.
     */
    private class downloadVideoThread extends Thread {
        @Override
        public void run() {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //生成保存视频的文件路径
                    downloadedPath = TCEditerUtil.generateVideoPath();
                    //将网络流写入文件
                    URL url = new URL(videoBean.getMedia_url());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // The content length can be -1 when the server does not report it, and then
                    // the progress percentage is never updated.
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();
                    FileOutputStream fos = null;
                    try {

                    File saveFile = new File(downloadedPath);
                    fos = new FileOutputStream(saveFile);
                    int readLength = 0;
                    // Reads in 1024-byte chunks, posting a progress message after each read.
                    byte[] data = new byte[1024];
                    while (true) {
                        // read returns -1 at end of stream, which the check below treats as
                        // completion.
                        int count = is.read(data);
                        readLength += count;
                        // 计算进度条位置
                        if (length > 0) {
                            // The float division keeps the fraction; for example 512000 of 1024000
                            // bytes gives 0.5, then 50. Integer division would give 0 until the
                            // end.
                            downloadProgress = (int) (((float) readLength / length) * 100);
                        }

                        // Progress is posted before the end check, so the final read also updates
                        // the bar.
                        downloadHandler.sendEmptyMessage(DownloadVideoHandler.SAVE_PROGRESS);
                        if (count <= 0) {
                            // Success is posted before the streams are closed, so the handler may
                            // start saving while the closes are still running.
                            downloadHandler.sendEmptyMessage(DownloadVideoHandler.SAVE_SUCCESS);
                            // 关闭文件流
                            fos.close();
                            is.close();
                            // Returning from inside the try still runs the finally block, which
                            // disconnects the connection.
                            return;
                        }
                        fos.write(data, 0, count);
                    }
                    } finally {
                        // The nested finally closes the input stream and disconnects even if
                        // closing the file stream throws.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } finally {
                            is.close();
                            conn.disconnect();
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A malformed media URL or any I/O error posts SAVE_FAILURE, so the handler hides
                // the overlay.
                downloadHandler.sendEmptyMessage(DownloadVideoHandler.SAVE_FAILURE);
            } catch (IOException e) {
                e.printStackTrace();
                downloadHandler.sendEmptyMessage(DownloadVideoHandler.SAVE_FAILURE);
            }
        }
    }
}
