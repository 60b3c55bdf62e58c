/*
 * Lets the user pick a cover frame from a video file and returns the saved image path to the
 * caller. A background thread reads the file's info, and VideoMainHandler moves the result back to
 * the main thread. The duration then drives one TXVideoEditer processing pass that collects
 * timeline thumbnails and reports progress. When that pass finishes, the progress bar is rebuilt,
 * preview starts, and seeking or the play button change mCurrentState. Pressing Ok starts a second
 * thread that grabs the frame at mPreviewAtTime, writes it as a JPEG and sends the result back
 * through the same handler.
 */
package com.mellavio.record.videochoose;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.common.widget.VideoWorkProgressFragment;
import com.mellavio.record.videoeditor.common.widget.videotimeline.VideoProgressController;
import com.mellavio.record.videoeditor.common.widget.videotimeline.VideoProgressView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 选择视频封面Activity
 * 主要功能：
 * 1、拖动进度条预览视频画面
 * 2、将当前预览位置的画面保存为封面
 *
 * 状态值：0 初始，1 开始播放，2 恢复播放，3 暂停，4 停止/处理中，6 定点预览
 */
public class TCShortVideoChooseThumbnail extends FragmentActivity implements View.OnClickListener,
        TXVideoEditer.TXVideoProcessListener {
    private static final String    TAG          = "TCShortVideoChooseThumbnail";
    private              TXVideoEditer                   mTXVideoEditer;        // 视频编辑接口
    private              VideoWorkProgressFragment       mWorkProgressFragment; // 加载框
    private              ImageView                        mBtnBack;              // 返回
    private              Button                         mBtnOk;                // 选中
    private              FrameLayout                     mVideoPlayerLayout;    // 视频预览区域
    /**
     * Replaced by a new instance each time initVideoProgressLayout runs, so any reference taken
     * before preview starts still holds the zero-duration controller.
     */
    public               VideoProgressController         mVideoProgressController; // 进度条控制

    private VideoProgressView mVideoProgressView;    // 时间选择
    private TextView mTvCurrent;
    private ImageView                                    mIvPlay;               // 播放
    /**
     * The same list instance is handed to the progress view, and mThumbnailListener appends to it
     * while processVideo runs, so the view sees frames added after it was set up.
     */
    private List<Bitmap>                                 mThumbnailList = new ArrayList<Bitmap>();// 预览图片

    private Thread mLoadBackgroundThread;                          // 视频加载线程
    private VideoMainHandler                               mVideoMainHandler;     // UI线程（主线程）

    private long                                         mVideoDuration;        // 视频时长
    /**
     * Written by onPreviewProgress and divided by 1000 before reaching the progress controller,
     * the time label and startPlay. The save thread passes it unchanged to getFrameAtTime, which
     * reads microseconds.
     */
    private long                                         mPreviewAtTime;        // 当前预览的时间

    private String mInVideoPath;                       // 视频源文件路径
    /**
     * Written on the save thread before LOAD_Thumbnail_SUCCESS is sent, so the handler reads the
     * finished path.
     */
    private String mThumbnailPath;

    /**
     * Play-button and stop logic switch on this value. State 4 is also set during processing, so a
     * click then starts from the beginning.
     */
    private int                                          mCurrentState = 0;     // 当前状态


    /**
     * Set true by onPreviewFinished and cleared again by startPlay and previewAtTime.
     */
    public boolean isPreviewFinish;        // 是否预览完毕

    /**
     * 主线程Handler，将后台线程的结果切换到主线程处理
     */
    private static class VideoMainHandler extends Handler {
        /**
         * Codes 0 and -1 come from LoadVideoRunnable, and codes 1 and -2 come from
         * SaveThumbnailRunnable.
         */
        static final int LOAD_VIDEO_SUCCESS = 0;
        static final int LOAD_VIDEO_ERROR = -1;
        static final int LOAD_Thumbnail_SUCCESS = 1;
        static final int LOAD_Thumbnail_ERROR = -2;

        /**
         * Held weakly so a queued message does not keep a closed activity alive.
         */
        private WeakReference<TCShortVideoChooseThumbnail> mWefActivity;

        VideoMainHandler(TCShortVideoChooseThumbnail activity) {
            mWefActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TCShortVideoChooseThumbnail activity = mWefActivity.get();
            // The activity may already be collected when a late message arrives, and in that case
            // the message is dropped.
            if (activity == null) return;

            switch (msg.what) {
                case LOAD_VIDEO_SUCCESS:
                    activity.loadVideoSuccess((TXVideoEditConstants.TXVideoInfo) msg.obj);
                    break;
                case LOAD_VIDEO_ERROR:
                    ToastUtil.showToast("加载视频信息失败");
                    activity.finish();
                    break;
                case LOAD_Thumbnail_SUCCESS:
                    // Reuses the launching intent, so the caller gets back its own extras plus
                    // thumbnail_path.
                    Intent intent = activity.getIntent();
                    intent.putExtra("thumbnail_path", activity.mThumbnailPath);
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();

                    break;
                case LOAD_Thumbnail_ERROR:
                    ToastUtil.showToast("加载视频封面失败");
                    // Only a toast is shown and the page stays open, so the user can press Ok
                    // again.
                    break;
            }
        }
    }

    /**
     * 加载视频线程方法
     */
    private static class LoadVideoRunnable implements Runnable {
        private WeakReference<TCShortVideoChooseThumbnail> mWekActivity;

        LoadVideoRunnable(TCShortVideoChooseThumbnail activity) {
            mWekActivity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Runs on mLoadBackgroundThread and only reads mInVideoPath. All results go back
            // through mVideoMainHandler.
            if (mWekActivity == null || mWekActivity.get() == null) return;
            TCShortVideoChooseThumbnail activity = mWekActivity.get();
            if (activity == null) return;

            // A null info means the file could not be read, and the handler then closes the page.
            TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(activity.mInVideoPath);
            if (info == null) {
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_ERROR);
            } else {
                Message msg = Message.obtain();
                msg.what = VideoMainHandler.LOAD_VIDEO_SUCCESS;
                msg.obj = info;
                activity.mVideoMainHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Runs on a thread started by the Ok button. Every outcome, including a missing file, failed
     * decoding and failed writing, ends in exactly one handler message.
     */
    private static class SaveThumbnailRunnable implements Runnable {
        private WeakReference<TCShortVideoChooseThumbnail> mWekActivity;

        SaveThumbnailRunnable(TCShortVideoChooseThumbnail activity) {
            mWekActivity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (mWekActivity == null || mWekActivity.get() == null) return;
            TCShortVideoChooseThumbnail activity = mWekActivity.get();

            // Checked first so a deleted source reports an error instead of reaching
            // MediaMetadataRetriever.
            File videoFile = new File(activity.mInVideoPath);
            if (!videoFile.exists()) {
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_Thumbnail_ERROR);
                return;
            }

            Bitmap bitmap = createVideoThumbnail(activity.mPreviewAtTime, activity.mInVideoPath);
            if (bitmap != null) {
                String saveDir = Environment.getExternalStorageDirectory() + File.separator + "ShortVideo" + File.separator + "thunmbnail";
                File saveFiledir = new File(saveDir);
                // The mkdirs result is ignored. If the folder cannot be made, opening the stream
                // throws FileNotFoundException and the error branch reports it.
                if (!saveFiledir.exists()) saveFiledir.mkdirs();
                String timeMillis = String.valueOf(System.currentTimeMillis());
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
                // The name has second resolution, so two saves within the same second get the same
                // name and the later write replaces the earlier file.
                String fileName = String.format("thumbnail_%s.jpg", df.format(new Date(Long.valueOf(timeMillis))));
                File saveFile = new File(saveFiledir, fileName);
                // Try-with-resources closes the stream on every path. Quality 100 is the top JPEG
                // quality.
                try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_Thumbnail_ERROR);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_Thumbnail_ERROR);
                    return;
                }
                activity.mThumbnailPath = saveFile.getAbsolutePath();
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_Thumbnail_SUCCESS);
            } else {
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_Thumbnail_ERROR);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcshort_video_choose_thumbnail);
        Intent intent = getIntent();
        mInVideoPath = intent.getStringExtra("path");
        // Leaving before the editor is built means mTXVideoEditer stays null, which is why
        // onDestroy checks for null.
        if (TextUtils.isEmpty(mInVideoPath)) {  // 判断路径是否为空
            ToastUtil.showToast(getResources().getString(R.string.tc_video_cutter_activity_oncreate_an_unknown_error_occurred_the_path_cannot_be_empty));
            finish();
            return;
        }
        mTXVideoEditer = new TXVideoEditer(this);
        mTXVideoEditer.setVideoPath(mInVideoPath);
        initViews();
        // This first build runs with mVideoDuration still 0. previewVideo builds it again once the
        // real duration and thumbnails exist.
        initVideoProgressLayout(); // 初始化视频编辑进度条
        // The handler must exist before the thread starts, because LoadVideoRunnable sends to it
        // right away.
        mVideoMainHandler = new VideoMainHandler(this); // 初始化主线程Handler
        mLoadBackgroundThread = new Thread(new LoadVideoRunnable(this)); // 后台线程加载视频信息
        mLoadBackgroundThread.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one, stops any playback and starts again from 0
        // instead of resuming.
        restartPlay();
    }


    /**
     * 初始化界面
     */
    private void initViews() {
        mBtnBack = findViewById(R.id.btn_choose_back);
        mBtnOk = findViewById(R.id.btn_choose_ok);
        mVideoPlayerLayout = findViewById(R.id.editer_fl_video);
        mIvPlay = findViewById(R.id.iv_play);
        mTvCurrent = findViewById(R.id.tv_current);
        mBtnBack.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);

    }


    /**
     * 视频准备完成
     *
     * @param info 视频信息
     */
    private void loadVideoSuccess(TXVideoEditConstants.TXVideoInfo info) {
        // Stored before startProcess because both the thumbnail count and the cut range are
        // computed from it.
        mVideoDuration = info.duration;
        startProcess();
    }

    /**
     * 开始预览
     */
    private void previewVideo() {
        // Rebuilds the bar now that mVideoDuration is known and mThumbnailList has been filled by
        // processing.
        initVideoProgressLayout();
        initPlayerLayout();
        startPlay(0, mVideoDuration);
    }


    /**
     * 初始化编辑进度条
     */
    private void initVideoProgressLayout() {
        Point screenPoint = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenPoint);
        int mScreenWidth = screenPoint.x;
        mVideoProgressView = (VideoProgressView) findViewById(R.id.editer_video_progress_view);
        mVideoProgressView.setViewWidth(mScreenWidth);
        mVideoProgressView.setThumbnailData(mThumbnailList);
        // The new controller gets the real duration, where the one built in onCreate got 0.
        mVideoProgressController = new VideoProgressController(mVideoDuration);
        mVideoProgressController.setVideoProgressView(mVideoProgressView);
        mVideoProgressController.setVideoProgressSeekListener(mVideoProgressSeekListener);
        mVideoProgressController.setVideoProgressDisplayWidth(mScreenWidth);
    }

    /**
     * 初始化播放界面
     */
    private void initPlayerLayout() {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = mVideoPlayerLayout;
        param.renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
        mTXVideoEditer.initWithPreview(param);
        mTXVideoEditer.setTXVideoPreviewListener(mPreviewListener);
    }

    private void startProcess() {
        initWorkLoadingProgress();
        // State 4 during processing means a play click at this point calls startPlay(0,
        // mVideoDuration).
        mCurrentState = 4;
        mTXVideoEditer.setVideoProcessListener(this);
        final int width = 100;
        final int height = 100;
        TXVideoEditConstants.TXThumbnail txThumbnail = new TXVideoEditConstants.TXThumbnail();
        // The cast applies before the division, giving one thumbnail per full 1000 of duration.
        // For example, 15500 gives 15 and anything under 1000 gives 0.
        txThumbnail.count = (int) mVideoDuration / 1000;
        txThumbnail.width = width;
        txThumbnail.height = height;
        mTXVideoEditer.setThumbnail(txThumbnail);
        mTXVideoEditer.setThumbnailListener(mThumbnailListener);
        mTXVideoEditer.setCutFromTime(0, mVideoDuration);
        // Progress arrives in onProcessProgress and the end arrives in onProcessComplete.
        // Thumbnails arrive through mThumbnailListener.
        mTXVideoEditer.processVideo();
    }

    /**
     * 处理视频加载
     */
    private void initWorkLoadingProgress() {
        // The fragment is reused if one already exists, and it is reset to 0 and made
        // non-cancellable before being shown.
        if (mWorkProgressFragment == null) {
            mWorkProgressFragment = VideoWorkProgressFragment.newInstance("加载中...");
        }
        mWorkProgressFragment.setCanCancel(false);
        mWorkProgressFragment.setProgress(0);
        mWorkProgressFragment.show(getSupportFragmentManager(), "work_thumbnail_progress");
    }

    /**
     * 播放
     */
    public void playVideo() {
        // Acts as a toggle: playing states pause, a paused state resumes, and stopped or initial
        // states start from 0.
        switch (mCurrentState) {
            case 2:
            case 1:
                pausePlay();
                break;
            case 4:
            case 0:   // 从头播放
                startPlay(0, mVideoDuration);
                break;
            case 6:
                // After a seek, playback starts at the last reported preview time divided by 1000,
                // or at 0 if none was reported.
                if (mPreviewAtTime <= 0) startPlay(0, mVideoDuration);
                else startPlay((int) (mPreviewAtTime / 1000), mVideoDuration);
                break;
            case 3:
                resumePlay();
                break;
        }
    }

    /**
     * 播放指定时间段
     *
     * @param start   开始时间
     * @param seconds 结束时间
     */
    public void startPlay(long start, long seconds) {
        // The icon change is posted with runOnUiThread, which runs at once on the UI thread and
        // queues the change from any other thread.
        mTXVideoEditer.startPlayFromTime(start, seconds);
        mCurrentState = 1;
        isPreviewFinish = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvPlay.setImageResource(R.drawable.ic_pause_normal);
            }
        });
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Only states 1 and 2 can pause. A call in any other state does nothing, which makes
        // onPause harmless before playback has begun.
        if (mCurrentState == 2 || mCurrentState == 1) {
            mTXVideoEditer.pausePlay();
            mCurrentState = 3;
            mIvPlay.setImageResource(R.drawable.ic_play_normal);
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlay() {
        // Resuming is allowed only from state 3, the state pausePlay leaves behind.
        if (mCurrentState == 3) {
            mTXVideoEditer.resumePlay();
            mCurrentState = 2;
            mIvPlay.setImageResource(R.drawable.ic_pause_normal);
        }
    }

    /**
     * 重头开始播放
     */
    public void restartPlay() {
        stopPlay();
        startPlay(0, mVideoDuration);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // States 0 and 4 are skipped, so nothing is stopped before playback or while processing
        // runs.
        if (mCurrentState == 2 || mCurrentState == 1
                || mCurrentState == 6 || mCurrentState == 3) {
            mTXVideoEditer.stopPlay();
            mCurrentState = 4;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIvPlay.setImageResource(R.drawable.ic_play_normal);
                }
            });
        }

    }

    /**
     * 预览指定时间的画面
     *
     * @param timeMs
     */
    public void previewAtTime(long timeMs) {
        // Pausing first stops running playback before jumping. State 6 then makes the next play
        // click start from mPreviewAtTime, which this method does not set itself.
        pausePlay();
        isPreviewFinish = false;
        mTXVideoEditer.previewAtTime(timeMs);
        mCurrentState = 6;
    }


    public VideoProgressController getVideoProgressViewController() {
        return mVideoProgressController;
    }

    public int getmCurrentState() {
        return mCurrentState;
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        clickBack();
    }


    /**
     * 点击返回键退出页面
     */
    private void clickBack() {
        // Stops the editor's playback before the page closes.
        stopPlay();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses. onResume will later restart from 0.
        pausePlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the editor's listeners and releases the editor when the page is destroyed.
        if (mTXVideoEditer != null) {
            // Listeners are cleared before stop, cancel and release so that no callback reaches
            // this destroyed activity.
            mTXVideoEditer.setVideoGenerateListener(null);
            mTXVideoEditer.setVideoProcessListener(null);
            mTXVideoEditer.setThumbnailListener(null);
            mTXVideoEditer.setTXVideoPreviewListener(null);
            mTXVideoEditer.stopPlay();
            mTXVideoEditer.cancel();
            mTXVideoEditer.release();
        }
    }

    /// Activity中所有控件的点击响应事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.btn_choose_back:
                clickBack();
                break;
            // 点击确定按钮
            case R.id.btn_choose_ok:
                // Playback stops first. The frame is then grabbed and encoded off the UI thread
                // because decoding and writing the file block.
                stopPlay();
                Thread saveThumbnailThread = new Thread(new SaveThumbnailRunnable(this));
                saveThumbnailThread.start();
                break;
            case R.id.iv_play:
                playVideo();
                break;
        }
    }

    @Override
    public void onProcessProgress(final float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fraction becomes a whole percent, so 0.427 becomes 42. The fragment was
                // created in startProcess before processing began.
                mWorkProgressFragment.setProgress((int) (progress * 100));
            }
        });
    }

    @Override
    public void onProcessComplete(final TXVideoEditConstants.TXGenerateResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed only if it is attached, which avoids dismissing a
                // fragment that was never added.
                if (mWorkProgressFragment != null && mWorkProgressFragment.isAdded()) {
                    mWorkProgressFragment.dismiss();
                }
                // On success preview begins. Any other code closes the page with no result set.
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                    previewVideo();
                } else {
                    finish(); // 生成失败
                }
            }
        });
    }

    /**
     * Returns null if the path is invalid or no frame is found. OPTION_CLOSEST_SYNC returns the
     * nearest sync frame, so the image can come from a time near pos rather than exactly at it.
     */
    public static Bitmap createVideoThumbnail(long pos, String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime(pos, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            // Invalid path: no thumbnail.
        } finally {
            try {
                // Release runs in finally so the retriever is freed even when setDataSource
                // throws.
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
            }
        }

        return bitmap;
    }

    /**
     * 预览处理
     */
    private TXVideoEditer.TXVideoPreviewListener mPreviewListener = new TXVideoEditer.TXVideoPreviewListener() {
        @Override
        public void onPreviewProgress(int time) {
            // The time is always stored, but the bar and label move only while playing (states 1
            // and 2), so callbacks do not fight a seek or a pause.
            mPreviewAtTime = time;
            if (mCurrentState == 2 || mCurrentState == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVideoProgressController.setCurrentTimeMs((int) (mPreviewAtTime / 1000));
                        mTvCurrent.setText(TCUtils.duration((int) (mPreviewAtTime / 1000)));
                    }
                });
            }
        }

        @Override
        public void onPreviewFinished() {

            isPreviewFinish = true;
            // stopPlay sets state 4, so the next play click starts from 0.
            stopPlay();
        }
    };
    /**
     * 进度条滑动处理
     */
    private VideoProgressController.VideoProgressSeekListener mVideoProgressSeekListener = new VideoProgressController.VideoProgressSeekListener() {
        @Override
        public void onVideoProgressSeek(long currentTimeMs) {
            // Dragging and releasing both show the frame at the touched time, so the picture
            // follows the finger.
            previewAtTime(currentTimeMs);
        }

        @Override
        public void onVideoProgressSeekFinish(long currentTimeMs) {
            previewAtTime(currentTimeMs);
        }
    };

    /**
     * 缩略图
     */
    private TXVideoEditer.TXThumbnailListener mThumbnailListener = new TXVideoEditer.TXThumbnailListener() {
        @Override
        public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
            // Bitmaps are appended in arrival order into the list the progress view already holds.
            mThumbnailList.add(bitmap);
        }
    };
}
