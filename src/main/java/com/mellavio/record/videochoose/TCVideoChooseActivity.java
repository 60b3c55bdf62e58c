/*
 * Lets the user pick videos from device storage in a four-column grid and sends the choice onward.
 * onCreate reads the launch extras, starts a background HandlerThread, builds the grid and asks
 * for storage permission. Once permission is granted, the video list is loaded off the main thread
 * and handed back through mMainHandler into TCVideoEditerListAdapter. Each tap in the grid calls
 * onItemAddListener, which enables the Next button only while something is selected. Next runs
 * doSelect, which checks the selection and then either returns a path to the caller, opens the
 * joiner for one video or opens the sort screen for several.
 */
package com.mellavio.record.videochoose;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.videojoiner.ItemView;
import com.mellavio.record.videojoiner.TCVideoJoinerActivity;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;

public class TCVideoChooseActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "TCPictureChooseActivity";
    private static final int VIDEO_SPAN_COUNT = 4;
    public static final int TYPE_SINGLE_CHOOSE = 0;
    public static final int TYPE_MULTI_CHOOSE = 1;
    private ArrayList<TCVideoFileInfo> mTCVideoFileInfoList;
    private TCVideoEditerMgr          mTCVideoEditerMgr;
    private RecyclerView              mRecyclerView;
    private TCVideoEditerListAdapter  mAdapter;
    private HandlerThread             mHandlerThread;
    private Handler                   mHandler;
    /**
     * Created during field initialisation on the thread that builds the activity, so handleMessage
     * runs there. It receives the list built in loadVideoList, replaces the adapter's data and
     * hides the loading view that init made visible.
     */
    private Handler                   mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<TCVideoFileInfo> arrayList = (ArrayList<TCVideoFileInfo>) msg.obj;
            mAdapter.addAll(arrayList);
            loadingLL.setVisibility(View.GONE);
        }
    };

    /**
     * Comes from the choose_pusher extra; the value 3 makes doSelect return the chosen path to the
     * caller instead of opening another screen.
     */
    private int m_ChoosePusher;
    private LinearLayout  mLayoutNext;
    private FrameLayout   mLayoutVideoCount;
    private TextView      mTextSucce;
    private TextView      mTextVideCount;
    private int           mType;
    private LinearLayout loadingLL;
    private int  mActivty;
    /**
     * Read from the video_size extra as an int and cast back to int when passed to getAllVideo.
     */
    private long size;
    private int mVideoProcessStatus; //判断是否是视频拼接


    /**
     * Runs after every grid tap, once the adapter has toggled the selection, so getSelectCount
     * already counts the tap. The count badge is shown only in multi-choose mode but is hidden in
     * either mode when nothing is selected.
     */
    private ItemView.OnAddListener onItemAddListener = new ItemView.OnAddListener() {
        @Override
        public void onAdd(TCVideoFileInfo fileInfo) {
            if (mAdapter.getSelectCount() > 0) {
                mLayoutNext.setEnabled(true);
                mTextSucce.setTextColor(getResources().getColor(R.color.update_text_color));
                if (mType == TYPE_MULTI_CHOOSE) {
                    mLayoutVideoCount.setVisibility(View.VISIBLE);
                    mTextVideCount.setText(String.valueOf(mAdapter.getSelectCount()));
                }
            } else {
                //不可点
                mLayoutNext.setEnabled(false);
                mTextSucce.setTextColor(getResources().getColor(R.color.search_red_stroke));
                mLayoutVideoCount.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Checks the chosen videos in order and stops at the first problem with a message, leaving
     * this screen open. A problem is a damaged file, a file no longer on disk, or a running size
     * total above the limit. Only when every file passes is the selection routed and the screen
     * finished.
     */
    private void doSelect() {
        ArrayList<TCVideoFileInfo> videoList = new ArrayList<>();
        if (mType == TYPE_SINGLE_CHOOSE) {
            // In single mode the list holds the first selected item; Next is only enabled once the
            // selection count is above zero.
            videoList.add(mAdapter.getSingleSelected());
        } else {
            videoList = mAdapter.getMultiSelected();
        }
        long selected_size = 0;
        for (int i = 0; i < videoList.size(); i++) {
            TCVideoFileInfo videoInfo = videoList.get(i);
            if (isVideoDamaged(videoInfo)) {
                TCUtils.showMessage(this, "提示", getResources().getString(R
                        .string.tc_video_choose_activity_contains_corrupted_video_files));
                return;
            }
            // 判断文件是否已删除
            File file = new File(videoInfo.getFilePath());
            if (!file.exists()) {
                TCUtils.showMessage(this, "提示", getResources().getString(R.string
                        .tc_video_choose_activity_the_selected_file_does_not_exist));
                return;
            }
            // The limit applies to the running total. With files of 300 MB and 250 MB, the sum
            // reaches 550 MB on the second file, which is above the 524,288,000-byte limit, so the
            // message is shown and nothing is opened. If getFileSize throws, the error is printed
            // and that file adds nothing to the total.
            try {
                selected_size += TCUtils.getFileSize(file);
                if (selected_size > 500 * 1024 * 1024) {
                    TCUtils.showMessage(this, "提示", getResources().getString(R.string
                            .tc_video_choose_activity_the_selected_file_size_beyond));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         *  选择投稿视频
         */
        if (m_ChoosePusher == 3){
            // Reuses the launching intent as the result, so the caller receives the first selected
            // path under select_punch_video_path.
            Intent intent = getIntent();
            intent.putExtra("select_punch_video_path",videoList.get(0).getFilePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        if (videoList.size() == 1) {
            // One video skips sorting and goes straight to the joiner, with its path passed as a
            // String.
            Intent intent = new Intent(getApplicationContext(), TCVideoJoinerActivity.class);
            intent.putExtra("multi_video", videoList.get(0).getFilePath());
            intent.putExtra("activityId",mActivty);
            intent.putExtra("video_joiner",mVideoProcessStatus);
            intent.putExtra("choose_pusher",m_ChoosePusher);
            startActivity(intent);
        } else if (videoList.size() > 1) {
            // Several videos go to the sort screen as the full TCVideoFileInfo list, which that
            // screen reads back with getSerializableExtra.
            Intent intent = new Intent(this, TCVideoChooseSortActivty.class);
            intent.putExtra("multi_video",videoList);
            intent.putExtra("activityId",mActivty);
            startActivity(intent);
        }
        // Finishing in every branch removes this screen from the back stack, so Back from the next
        // screen does not return here.
        finish();
    }


    /**
     * Must run before loadVideoList, since mMainHandler writes into mAdapter and loadingLL. Next
     * starts disabled and the loading view visible until the first list arrives.
     */
    private void init() {
        LinearLayout back_ll =(LinearLayout) findViewById(R.id.back_ll);
        back_ll.setOnClickListener(this);
        mLayoutNext = (LinearLayout) findViewById(R.id.layout_choose_next);
        mLayoutNext.setEnabled(false);
        mLayoutNext.setOnClickListener(this);
        mTextSucce = (TextView) findViewById(R.id.text_video_succe);
        loadingLL = (LinearLayout) findViewById(R.id.ll_dialog_loading);
        mTextVideCount = (TextView) findViewById(R.id.text_video_count);
        mLayoutVideoCount = (FrameLayout) findViewById(R.id.Layout_video_count);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, VIDEO_SPAN_COUNT));
        mAdapter = new TCVideoEditerListAdapter(this);
        mAdapter.setOnItemAddListener(onItemAddListener);
        mRecyclerView.setAdapter(mAdapter);
        if (mType == TYPE_SINGLE_CHOOSE) {
            mAdapter.setMultiplePick(false);
        } else {
            mAdapter.setMultiplePick(true);
        }
        loadingLL.setVisibility(View.VISIBLE);
    }

    /**
     * 视频是否损坏
     */
    private boolean isVideoDamaged(TCVideoFileInfo fileInfo) {
        if (fileInfo.getDuration() == 0) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(fileInfo.getFilePath());
            } catch (Exception e) {
                releaseRetriever(retr);
                return true;
            }
            String videoNumber;
            try {
                videoNumber = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                releaseRetriever(retr);
            }
            if (TextUtils.isEmpty(videoNumber)) {
                return true;
            } else if (Integer.valueOf(videoNumber) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Release errors are only printed, so they never replace the result of the probe.
     */
    private void releaseRetriever(MediaMetadataRetriever retr) {
        try {
            retr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is queued until permission is granted; on denial the callback does nothing and the
     * grid stays empty. On grant, the scan runs on mHandler's background thread and its result
     * goes to mMainHandler, because the adapter and views are updated on the main thread.
     */
    private void loadVideoList() {
        PermissionsUtil.requestPermissionsWithHelp(this, R.string.read_write,
                PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //耗时操作
                                ArrayList<TCVideoFileInfo> arrayList = mTCVideoEditerMgr.getAllVideo((int) size);
                                Message msg = new Message();
                                msg.obj = arrayList;
                                mMainHandler.sendMessage(msg);
                            }
                        });
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.layout_choose_next:
                doSelect();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_video_list);
        mTCVideoEditerMgr = TCVideoEditerMgr.getInstance(this);

        // The loader thread must be running before loadVideoList, whose permission callback posts
        // the scan to mHandler.
        mHandlerThread = new HandlerThread("LoadList");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        /**
         *  是否选择投稿视频
         */
        m_ChoosePusher = getIntent().getIntExtra("choose_pusher", 0);
        mType = getIntent().getIntExtra("CHOOSE_TYPE", TYPE_MULTI_CHOOSE);
        size = getIntent().getIntExtra("video_size", 0);
        mType = 0;
        mActivty = getIntent().getIntExtra("activityId", 0);
        mVideoProcessStatus = getIntent().getIntExtra("video_joiner", 0);
        mTCVideoFileInfoList = new ArrayList<>();
        init();
        loadVideoList();
    }

    @Override
    protected void onDestroy() {
        // Quitting the looper drops any scan that is still queued and has not yet started.
        mHandlerThread.getLooper().quit();
        mHandlerThread.quit();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses thumbnail loading while the screen is not in front; onResume starts it again.
        Glide.with(this).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

}
