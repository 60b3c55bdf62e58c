/*
 * Shows a recorded video's cover and uploads the video either as a publish or as a save, depending
 * on which button was tapped. A tap runs a network check, then fetches an upload signature from
 * the backend (at most once per screen) and hands the video path, cover path and signature to
 * TXUGCPublish, which reports progress and the result back through the listener methods. After a
 * successful upload the backend gets the video URL, with the same activity id, orientation and
 * publish flag used for the signature. While an upload runs, a connectivity receiver watches for a
 * switch from Wi-Fi to mobile data, cancels the upload and asks whether to restart it. Destroying
 * the screen deletes the local video and cover files.
 */
package com.mellavio.record.videopublish;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.mellavio.record.VideoDataMgr;
import com.mellavio.record.VideoUpadataSign;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.common.widget.VideoWorkProgressFragment;
import com.mellavio.record.login.TCUserMgr;
import com.mellavio.record.videoupload.TXUGCPublish;
import com.mellavio.record.videoupload.TXUGCPublishTypeDef;
import com.mellavio.renrenjiang.R;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TCActivityPublisherActivity extends AppCompatActivity implements View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener {
    private String TAG = TCActivityPublisherActivity.class.getName();

    /**
     * Local video file from the "path" extra; it is uploaded and later deleted by deleteCache,
     * which builds a File from it, so the extra is expected to be present.
     */
    private String mVideoPath = null;
    /**
     * Replaced in onCreate by the "coverpath" extra and so may become null; it is loaded as the
     * background only when non-null and deleted only when non-empty.
     */
    private String mCoverPath = "";

    /**
     * Created lazily in startPublish and reused by reStartPublish and every cancel path.
     */
    private TXUGCPublish mVideoPublish = null;//封装的视频发布类

    /**
     * Whether the last network seen was Wi-Fi; the receiver interrupts only on a Wi-Fi to mobile
     * switch, so an upload the user agreed to start on mobile data keeps running.
     */
    private boolean mIsWIFI = false;

    /**
     * Once true, fetchSignature skips the backend request and goes straight to startPublish with
     * mCosSignature.
     */
    private boolean mIsFetchCosSig = false; //是否获取过cos签名
    private String mCosSignature = null;

    /**
     * Created with the activity on the main thread, so posted work runs on the UI thread; used by
     * startPublish and for the delayed finish.
     */
    private Handler mHandler = new Handler();

    /**
     * Sent as 1 (publish) or 0 (save) both in the signature request and in the completion report.
     */
    private boolean mIsPublishStatus = true; //默认为发布

    /**
     * Registered on the application context only once publishVideo has returned 0, and filtered to
     * CONNECTIVITY_ACTION.
     */
    public class NetchangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Any type other than Wi-Fi or mobile, including no connection, leaves state
                // untouched.
                int type = TCUtils.getConnectedType(TCActivityPublisherActivity.this);
                if (type == ConnectivityManager.TYPE_WIFI) {
                    mIsWIFI = true;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile after mobile is ignored; only a Wi-Fi to mobile transition interrupts
                    // the upload.
                    if (!mIsWIFI) {
                        return;
                    }

                    // The upload is cancelled first, so it stays stopped while the dialog waits
                    // for an answer.
                    if (mVideoPublish != null) {
                        mVideoPublish.canclePublish();
                    }

                    showMessage("发布提示", "当前切换为移动网络,是否继续发布?",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Continuing reuses the existing publisher and cached
                                    // signature rather than fetching a new one.
                                    reStartPublish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Declining ends the flow: the progress dialog closes and
                                    // network changes are no longer watched.
                                    mWorkProgressFragment.dismiss();
                                    getApplicationContext().unregisterReceiver(mNetchangeReceiver);
                                }
                            });
                }
            }
        }
    }

    ;

    /**
     * Created once and reused across restarts; the field stays non-null after unregistering, which
     * is why onDestroy catches the unregister failure.
     */
    private NetchangeReceiver mNetchangeReceiver = null;

    /**
     * Created by initWorkLoadingProgress on the first successful start; progress and result
     * callbacks dismiss or update this instance.
     */
    private VideoWorkProgressFragment mWorkProgressFragment;

    /**
     * From the "activityId" extra, default 0; sent with both backend requests, as is mHorizontal
     * from the "horizontal" extra.
     */
    private int activityId;
    private int mHorizontal;
    private LinearLayout mLinearLayoutBack;
    private LinearLayout mLinearLayoutSave;
    private ImageView mImageViewBg;
    private Button  btnPublish;


    @Override
    public void onClick(View view) {
        // Publish and save share one path and differ only in the flag set just before it.
        switch (view.getId()) {
            case R.id.back_ll:
                back_click();
                break;
            case R.id.btn_publish:
                mIsPublishStatus = true;
                PublishVideo();
                break;
            case R.id.save_video:
                mIsPublishStatus = false;
                PublishVideo();
                break;
        }
    }

    private void PublishVideo() {
        // A false result does not always stop the upload: on mobile data the confirmation dialog
        // calls fetchSignature itself.
        boolean res = publishVideoTestNetwork();
        if (res) {
            fetchSignature();//获取签名
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcpublisher);
        mVideoPath = getIntent().getStringExtra("path");
        activityId = getIntent().getIntExtra("activityId", 0);

        mCoverPath = getIntent().getStringExtra("coverpath");
        mHorizontal = getIntent().getIntExtra("horizontal", 0);
        mLinearLayoutBack = findViewById(R.id.back_ll);
        mLinearLayoutBack.setOnClickListener(this);

        mImageViewBg = findViewById(R.id.bg_iv);
        btnPublish = findViewById(R.id.btn_publish);
        btnPublish.setOnClickListener(this);
        mLinearLayoutSave = findViewById(R.id.save_video);
        mLinearLayoutSave.setOnClickListener(this);
        // The cover image is shown full-screen as the background preview.
        if (mCoverPath!=null){
            Glide.with(this).load(Uri.fromFile(new File(mCoverPath))).into(mImageViewBg);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNetchangeReceiver != null) {
            try {
                // The cancel, decline and result paths may already have unregistered the receiver,
                // so the resulting IllegalArgumentException is swallowed.
                getApplicationContext().unregisterReceiver(mNetchangeReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered.
            }
        }
        // Local files are removed on every destroy, whether the upload finished, failed or never
        // started.
        deleteCache();
    }

    private void back_click() {
        finish();
    }

    private void deleteCache() {

        File file = new File(mVideoPath);
        if (file.exists()) {
            file.delete();
        }

        // isEmpty covers both a null and an empty cover path.
        if (!TextUtils.isEmpty(mCoverPath)) {
            file = new File(mCoverPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Not cancelable, so the single confirm button is the only way to close it.
     */
    private void showMessage(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Two-button variant; the caller's listeners decide what confirm and cancel do, and each must
     * dismiss the dialog itself.
     */
    private void showMessage(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("确定", positiveListener)
                .setNegativeButton("取消", negativeListener).create().show();
    }

    /**
     * 发布前检测网络
     *
     * @return 是否可以进行
     */
    private boolean publishVideoTestNetwork() {
        int type = TCUtils.getConnectedType(this);
        // A type of -1 means no active connection, so the upload is refused outright.
        if (type == -1) {
            showMessage("发布失败", getResources().getString(R.string.tc_video_publisher_activity_no_network_connection));
            return false;
        }

        // On Wi-Fi, returning true lets the caller fetch the signature at once.
        if (type == ConnectivityManager.TYPE_WIFI) {
            mIsWIFI = true;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // On mobile data, false is returned so the caller does nothing now; confirming the
            // dialog starts the same signature step. Any other connection type falls through and
            // returns true.
            mIsWIFI = false;
            showMessage("发布", "当前不是WIFI网络,是否继续?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            fetchSignature(); //获取签名
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            return false;
        }
        return true;
    }

    private void initWorkLoadingProgress() {
        // The fragment and its stop listener are built only once and reused for later uploads.
        if (mWorkProgressFragment == null) {
            mWorkProgressFragment = VideoWorkProgressFragment.newInstance(getResources().getString(R.string.video_Publish));
            mWorkProgressFragment.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stop cancels the upload, closes the dialog and stops watching the network.
                    if (mVideoPublish != null) {
                        mVideoPublish.canclePublish();
                    }
                    mWorkProgressFragment.dismiss();
                    getApplicationContext().unregisterReceiver(mNetchangeReceiver);
                }
            });
        }

        // Progress is reset to 0 each time, so a new upload does not show the previous percentage.
        mWorkProgressFragment.setProgress(0);
        mWorkProgressFragment.show(getSupportFragmentManager(), "publish_work_progress");
    }


    private void fetchSignature() {
        // With a cached signature the backend request is skipped entirely.
        if (mIsFetchCosSig) {
            startPublish();

            return;
        }


        // Arguments are activity id, orientation and 1 for publish or 0 for save.
        VideoDataMgr.getInstance().RequestUploadSigne(
                activityId,
                mHorizontal,
                mIsPublishStatus ? 1 : 0,
                new Callback<VideoUpadataSign>() {
            @Override
            public void onResponse(Call<VideoUpadataSign> call, Response<VideoUpadataSign> response) {

                // Success needs a body whose result is "ok"; otherwise the flag stays false, so
                // the next tap asks again.
                if (response.body() != null && "ok".equals(response.body().getResult())) {
                    mCosSignature = response.body().getSign();
                    mIsFetchCosSig = true;

                    startPublish();
                } else {
                    showMessage("发布错误", "获取签名失败!");
                }
            }

            @Override
            public void onFailure(Call<VideoUpadataSign> call, Throwable t) {
                showMessage("发布错误", "网络连接出错!");
            }
        });
    }

    void startPublish() {
        // Posted to the main-thread handler so publisher setup, dialogs and receiver registration
        // run on the UI thread whichever thread calls this.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPublish == null) {
                    mVideoPublish = new TXUGCPublish(getApplicationContext(),TCUserMgr.getInstance().getUserId());
                }
                // The listener is set on every start so progress and result callbacks reach this
                // activity.
                mVideoPublish.setListener(TCActivityPublisherActivity.this);

                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = mCosSignature;
                param.videoPath = mVideoPath;
                param.coverPath = mCoverPath;

                //开始发布
                int publishCode = mVideoPublish.publishVideo(param);
                // A nonzero code means the upload never started, so no progress dialog is shown
                // and no receiver is registered.
                if (publishCode != 0) {
                    showMessage("发布失败", "错误码：" + publishCode);
                } else {
                    initWorkLoadingProgress();

                    IntentFilter mIntentFilter = new IntentFilter();
                    mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    if (mNetchangeReceiver == null) {
                        mNetchangeReceiver = new NetchangeReceiver();
                    }
                    getApplicationContext().registerReceiver(mNetchangeReceiver, mIntentFilter);
                }
            }
        });
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        Log.d(TAG, "onPublishComplete:" + result.retCode);
        // A retCode of 0 means the upload succeeded; only then is the backend told the resulting
        // video URL.
        if (result.retCode == 0) {
            VideoDataMgr.getInstance().RequestUploadVideoComplete(
                    activityId,
                    mHorizontal,
                    mIsPublishStatus ? 1 : 0,
                    result.videoURL,
                    new Callback<VideoUpadataSign>() {
                        @Override
                        public void onResponse(Call<VideoUpadataSign> call, Response<VideoUpadataSign> response) {
                            if (response.body() != null && "ok".equals(response.body().getResult())) {
                                // The flow ends here: stop watching the network, show a centred
                                // toast, then finish after 2000 ms, which runs deleteCache through
                                // onDestroy.
                                getApplicationContext().unregisterReceiver(mNetchangeReceiver);

                                Toast toast = Toast.makeText(getApplicationContext(), "发布已完成", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 2000);

                            } else {
                                // A backend rejection after a successful upload still ends the
                                // flow; the screen stays open.
                                showMessage("发布失败", "后台同步数据错误");
                                mWorkProgressFragment.dismiss();
                                getApplicationContext().unregisterReceiver(mNetchangeReceiver);
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoUpadataSign> call, Throwable t) {
                            showMessage("发布失败", "网络错误!后台未同步数据");
                            mWorkProgressFragment.dismiss();
                            getApplicationContext().unregisterReceiver(mNetchangeReceiver);
                        }
                    });


        } else {
            // Upload failure shows the publisher's code and message, then closes the progress
            // dialog.
            showMessage("发布失败", "错误码：" + result.retCode + ",  错误消息:" + result.descMsg);

            mWorkProgressFragment.dismiss();
            getApplicationContext().unregisterReceiver(mNetchangeReceiver);
        }

    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplying before dividing in long keeps precision: 2,500,000 of 10,000,000 bytes gives
        // 250,000,000 / 10,000,000 = 25.
        int progress = (int) (uploadBytes * 100 / totalBytes);
        Log.d(TAG, "onPublishProgress:" + progress);
        mWorkProgressFragment.setProgress(progress);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Restarts after the mobile-network prompt with the existing publisher and cached signature;
     * it skips initWorkLoadingProgress, so the progress is not reset to 0.
     */
    void reStartPublish() {
        // Stays -1 when no publisher exists, and that value is what the failure dialog then shows.
        int publishCode = -1;

        if (mVideoPublish != null) {
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            param.signature = mCosSignature;
            param.videoPath = mVideoPath;
            param.coverPath = mCoverPath;
            publishCode = mVideoPublish.publishVideo(param);

            //开始发布
            if (publishCode == 0) {

                // Shows the fragment created by the first start again.
                mWorkProgressFragment.show(getSupportFragmentManager(), "publish_work_progress");

                IntentFilter mIntentFilter = new IntentFilter();
                mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                getApplicationContext().registerReceiver(mNetchangeReceiver, mIntentFilter);

                return;
            }
        }

        // Reached when no publisher exists or publishVideo returned a nonzero code.
        showMessage("重新发布失败", "错误码：" + publishCode);

    }
}
