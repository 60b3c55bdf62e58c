/*
 * Runs the screen that uploads a recorded short video, either to publish it or to save it as an
 * upload, and, when opened with record type 4, edits an existing video's title, punch content and
 * column instead. A publish click checks the network, asks for confirmation on mobile data,
 * fetches an upload signature once, and starts a TXUGCPublish upload with a progress fragment and
 * a connectivity receiver. When the upload completes, a backend request carries the title, punch
 * JSON and column id, and its callback cleans up the drafts. Punch media picked in the settings
 * screen is uploaded item by item by pushFile, and mIsFilePushing blocks publish and edit until
 * MainHandler clears it.
 */
package com.mellavio.record.videopublish;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.mellavio.record.VideoDataMgr;
import com.mellavio.record.VideoUpadataSign;
import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.common.widget.VideoWorkProgressFragment;
import com.mellavio.record.login.TCUserMgr;
import com.mellavio.record.videorecord.draft.RecordDraftInfo;
import com.mellavio.record.videorecord.draft.RecordDraftMgr;
import com.mellavio.record.videoupload.TXUGCPublish;
import com.mellavio.record.videoupload.TXUGCPublishTypeDef;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.ShortVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPunchBean;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoHangingColumnActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPunchSettingActivity;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.ImageUtils;
import com.mellavio.renrenjiang.ui.widget.richtext.SDCardUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.tencent.ugc.TXUGCRecord;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the publish listener so TXUGCPublish reports progress and completion straight to this
 * screen, and acts as the click listener for every clickable view registered in initViews.
 */
public class TCShortVideoPublisherActivity extends BaseActivity implements View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener {
    /**
     * Title sent to the backend; prefilled from the intent in edit mode and reassigned from the
     * edit box, or the default "短视频" when it is empty, on every publish or edit click.
     */
    private String m_title;
    private EditText
mTitleET;
    private String TAG = TCShortVideoPublisherActivity.class.getName();
    private String mVideoPath = null;                 //视频文件的路径
    private String mCoverPath = "";                 //视频截图文件的路径
    private MainHandler mMainHandler;                 //主场景的消息"Handler"
    private TXUGCPublish mVideoPublish = null;        //视频发布器

    private LinearLayout mLinearLayoutBack; //返回布局
    private ImageView mImageViewBg; //视频截图
    private Button btnPublish;  //发布按钮
    private LinearLayout mLinearLayoutSave; //保存按钮
    private Button btnSavePublish; //保存的发布按钮
    private LinearLayout mLinearLayoutPush; //保存发布布局
    private LinearLayout mLinearLayoutEdit; //编辑布局
    private ToggleButton mPunch; //打卡开关
    private LinearLayout mLinearLayoutDaKa; //打卡设置
    private LinearLayout mLinearLayoutZhuanLan; //挂载专栏
    private ImageView mImageViewSaveVideo; //保存按钮图片
    /**
     * Once true, fetchSignature reuses mCosSignature for the rest of the activity's life instead
     * of asking the backend again.
     */
    private boolean mIsFetchCosSig = false;           //是否已拉取过TVC上传的签名
    private String mCosSignature = null;              //TVC上传的签名
    private VideoWorkProgressFragment mWorkProgressFragment;  //上传进度条Fragment
    private Handler mHandler = new Handler();         //"主"场景下的Handler
    /**
     * Set by whichever button was pressed; it picks status 2 or 1 in the completion request, the
     * progress text, the final toast, and whether a MessageEvent 201 is posted.
     */
    private boolean mIsPublishStatus = true;//发布状态 true发布 false保存
    /**
     * Created lazily in startPublish and registered on the application context, so it must be
     * unregistered there too.
     */
    private NetchangeReceiver mNetchangeReceiver = null;  //网络改变监听广播
    /**
     * Recorded when publishing starts; the receiver only interrupts the upload on a change to
     * mobile data while this is true.
     */
    private boolean mIsWIFI = false;//当前网络是WIFI or 移动网络
    /**
     * Value 4 switches the screen to edit mode: the save and publish layouts are hidden, the
     * existing video info is loaded, and deleteCache keeps all files.
     */
    private int recordType = 0;//短视频类型 4为编辑
    private int shortVideoId = 0;//短视频id
    private ShortVideoListMgr mShortVideoMgr; //短视频管理类
    private TextView mTVShortVideoTitle; //短视频标题
    private boolean mIsPunch = false; //是否设置打卡
    private List<ShortVideoPunchBean> mPunchList; //打卡内容列表
    private TextView mTVPunchContent; //打卡内容
    /**
     * When false after a successful upload, the video is also saved to the system; when true,
     * deleteCache removes the local video file in onDestroy. The save_video button toggles it.
     */
    private boolean mDisableCache;                    //禁止缓存
    private ColumnBean.ColumnsBean currenColumnsBean; //当前挂载专栏Bean
    private boolean mIsColumns = false; //是否选择专栏
    private TextView mTVColumnTitle; //专栏title

    /**
     * Filled by the TextWatcher's earlier callbacks so afterTextChanged can cut exactly the
     * overflowing tail of the last insertion.
     */
    private int cursor = 0;// 光标的位置
    private int before_length;

    /**
     * Sets the cache flag before finishing so that deleteCache in onDestroy also removes the
     * recorded video file, outside edit mode.
     */
    private void back_click(){
        mDisableCache = true;
        finish();
    }

    /**
     * True from the moment pushFile starts uploading punch media until MainHandler gets success or
     * failure; publish and edit clicks return early while it is set.
     */
    private boolean mIsFilePushing = false;//是否在上传打卡内容

    /**
     * Reads the launch extras, binds the views and listeners, and in edit mode loads the existing
     * video's column and punch state from the backend to prefill the form.
     */
    @Override
    protected void initViews() {
        isLight = false;
        statusBarColor = Color.BLACK;
        setContentView(R.layout.activity_tcshort_video_publisher);
        // Created before anything can call pushFile, which reports its outcome only through this
        // handler.
        mMainHandler = new MainHandler(this);
        // A missing int extra yields 0, so a plain launch is not edit mode and has shortVideoId 0.
        mVideoPath = getIntent().getStringExtra("path");
        mCoverPath = getIntent().getStringExtra("coverpath");
        recordType = getIntent().getIntExtra("short_type", 0);
        shortVideoId = getIntent().getIntExtra("short_vodeo_id", 0);
        shortVideoFileId = getIntent().getStringExtra("short_vodeo_file_id");
        m_title = getIntent().getStringExtra("short_vodeo_title");
        mDisableCache = false;
        mLinearLayoutBack = findViewById(R.id.back_ll);
        mImageViewBg = findViewById(R.id.bg_iv);
        btnPublish =  findViewById(R.id.btn_publish);
        mLinearLayoutSave = findViewById(R.id.save_video);
        mTitleET = findViewById(R.id.ev_title);
        mPunch = findViewById(R.id.switch_punch);
        mLinearLayoutDaKa = findViewById(R.id.ll_daka_setting);
        mLinearLayoutZhuanLan = findViewById(R.id.ll_zhuanlan_sell);
        btnSavePublish = findViewById(R.id.save_publish);
        mImageViewSaveVideo = findViewById(R.id.iv_save_video);
        mLinearLayoutPush = findViewById(R.id.ll_short_video_share_push);
        mLinearLayoutEdit = findViewById(R.id.ll_short_video_share_edit);
        btnEdit = findViewById(R.id.btn_edit);
        mTVColumnTitle = findViewById(R.id.tv_column_title);
        mTVPunchContent = findViewById(R.id.tv_punch_content);
        mTVShortVideoTitle = findViewById(R.id.tv_short_video_title);
        // The edit box is prefilled only with a non-empty title.
        if (m_title != null && !m_title.isEmpty()) {
            mTitleET.setText(m_title);
        }
        // Keeps the title at 50 characters by trimming the part of the latest change that
        // overflows, rather than the end of the text.
        mTitleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 获取改变前的字符串长度
                before_length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 保存编辑框光标位置
                cursor = start;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int s_length = editable.length();
                // Example: with 48 characters, pasting 5 at cursor 48 gives s_length 53 and
                // change_length 5, so start = 48 + (5 - 3) = 50 and end = 53; deleting 50..53
                // leaves 50 characters and the cursor is set to 50.
                if (s_length > 50) {
                    showMessage("提示","标题文字不得多于55个哦~");

                    int change_length = s_length - before_length;
                    int start = cursor + (change_length - (s_length - 50));
                    int end = cursor + change_length;
                    editable = editable.delete(start, end);
                    // setText re-runs this watcher, but the length is then 50, so the trimming
                    // branch does not run again.
                    mTitleET.setText(editable.toString());
                    mTitleET.setSelection(start); //保持光标的位置
                }

            }
        });
        // Punch starts off with its settings row hidden; the toggle then keeps mIsPunch and the
        // row's visibility in step.
        mPunch.setToggleOff();
        mLinearLayoutDaKa.setVisibility(View.GONE);
        mPunch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    mLinearLayoutDaKa.setVisibility(View.VISIBLE);
                    mIsPunch = true;
                } else {
                    mLinearLayoutDaKa.setVisibility(View.GONE);
                    mIsPunch = false;
                }
            }
        });
        btnEdit.setOnClickListener(this);
        mLinearLayoutSave.setOnClickListener(this);
        mLinearLayoutBack.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        btnSavePublish.setOnClickListener(this);
        mLinearLayoutDaKa.setOnClickListener(this);
        mLinearLayoutZhuanLan.setOnClickListener(this);
        mImageViewBg.setOnClickListener(this);
        mShortVideoMgr = new ShortVideoListMgr();
        // Edit mode: only the edit button is usable, and the cover comes from the given path
        // rather than a fresh recording.
        if (recordType == 4) {
            mLinearLayoutSave.setVisibility(View.INVISIBLE);
            mLinearLayoutPush.setVisibility(View.GONE);
            mLinearLayoutEdit.setVisibility(View.VISIBLE);
            mTVShortVideoTitle.setText("编辑视频");
            Glide.with(this).load(mCoverPath).dontAnimate().centerCrop().into(mImageViewBg);
            // The response prefills the column and punch fields; mIsColumns is left as it is here,
            // and only the column chooser's result changes it.
            mShortVideoMgr.loadVideoInfo(shortVideoId, new Callback<ShortVideoInfoBean>() {
                @Override
                public void onResponse(Call<ShortVideoInfoBean> call, Response<ShortVideoInfoBean> response) {
                    ShortVideoInfoBean bean = response.body();
                    if (bean != null && bean.getResult().equals("ok")) {
                        if (bean.getData() != null) {
                            // A column is copied only when the data has one and column_id is not
                            // -1; it is copied into a ColumnsBean, the same type the column
                            // chooser returns.
                            if (bean.getData().getColumn() != null && bean.getData().getColumn_id() != -1) {
                                currenColumnsBean = new ColumnBean.ColumnsBean();
                                currenColumnsBean.setActivities_count(bean.getData().getColumn().getActivities_count());
                                currenColumnsBean.setBackground(bean.getData().getColumn().getBackground());
                                currenColumnsBean.setSubscriptions(bean.getData().getColumn().getSubscriptions());
                                currenColumnsBean.setTitle(bean.getData().getColumn().getTitle());
                                currenColumnsBean.setPrice(String.valueOf(bean.getData().getColumn().getPrice()));
                                currenColumnsBean.setId(bean.getData().getColumn_id());
                                mTVColumnTitle.setText(currenColumnsBean.getTitle());
                            }

                            // A positive exercise_id means the video already has punch content, so
                            // the toggle is switched on and exercise_content is parsed as a JSON
                            // array.
                            if (bean.getData().getExercise_id() > 0) {
                                mPunch.setToggleOn();
                                mIsPunch = true;
                                mLinearLayoutDaKa.setVisibility(View.VISIBLE);
                                if (bean.getData().getExercise_content() != null) {
                                    try {
                                        JSONArray mJsonArray = new JSONArray(bean.getData().getExercise_content());
                                        mPunchList = new ArrayList<>();
                                        // Audio items get consecutive audioPos values counted over
                                        // audio items only; for [text, audio, image, audio] they
                                        // get 0 and 1.
                                        int voicePost = 0;
                                        for (int i = 0; i < mJsonArray.length(); i++) {
                                            JSONObject jsonObject = mJsonArray.getJSONObject(i);
                                            String  type = jsonObject.getString("type");
                                            // Type strings map to codes 1 text, 2 image and 3
                                            // audio, the same mapping that shortVideoEdit and
                                            // onPublishComplete use to serialise them back.
                                            // Entries without content and unknown types are
                                            // skipped.
                                            if ("text".equals(type)) {
                                                if (jsonObject.has("content")) {
                                                    ShortVideoPunchBean bean1 = new ShortVideoPunchBean();
                                                    bean1.setType(1);
                                                    bean1.setText(jsonObject.getString("content"));
                                                    mPunchList.add(bean1);
                                                }
                                            } else if ("image".equals(type)) {
                                                if (jsonObject.has("content")) {
                                                    ShortVideoPunchBean bean1 = new ShortVideoPunchBean();
                                                    bean1.setType(2);
                                                    bean1.setFileUrl(jsonObject.getString("content"));
                                                    mPunchList.add(bean1);
                                                }
                                            } else if ("audio".equals(type)) {
                                                if (jsonObject.has("content")) {
                                                    ShortVideoPunchBean bean1 = new ShortVideoPunchBean();
                                                    bean1.setType(3);
                                                    bean1.setFileUrl(jsonObject.getString("content"));
                                                    bean1.setAudioTime(jsonObject.getInt("duration"));
                                                    bean1.audioPos = voicePost;
                                                    mPunchList.add(bean1);
                                                    voicePost = voicePost + 1;
                                                }
                                            }
                                        }

                                        // The summary label reflects only the first item's type.
                                        if (mPunchList.size() > 0) {
                                            if (mPunchList.get(0).getType() == 1) {
                                                mTVPunchContent.setText("#文字...");
                                            } else if (mPunchList.get(0).getType() == 2) {
                                                mTVPunchContent.setText("#图片...");
                                            } else if (mPunchList.get(0).getType() == 3) {
                                                mTVPunchContent.setText("#录音...");
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ShortVideoInfoBean> call, Throwable t) {
                    // Without the loaded info the edit button is disabled, so no update request
                    // can be sent.
                    ToastUtil.showToast("网络错误!");
                    btnEdit.setEnabled(false);
                }
            });
        } else {
            // Outside edit mode the cover preview is shown only when a cover path was passed.
            if (mCoverPath != null) {
                Glide.with(this).load(mCoverPath).dontAnimate().centerCrop().into(mImageViewBg);
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles three request codes: 1001 returns a new cover path, 101 returns the column choice,
     * and 102 returns the punch list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String filename = data.getStringExtra("thumbnail_path");
            if (filename != null && !filename.isEmpty()) {
                Glide.with(this).load(Uri.fromFile(new File(filename))).dontAnimate().centerCrop().into(mImageViewBg);
                // The old path is captured before it is overwritten, then that file is deleted on
                // a background thread once the new cover is in place.
                final String deletePath = mCoverPath;
                mCoverPath = filename;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(deletePath)) {
                            File file = new File(deletePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }).start();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // The column chooser returns a flag and, only when it is set, the chosen bean; a
            // cleared flag blanks the title.
            mIsColumns = data.getBooleanExtra("curren_columns_bool", false);
            if (mIsColumns) {
                currenColumnsBean = (ColumnBean.ColumnsBean)data.getSerializableExtra("curren_columns_bean");
                mTVColumnTitle.setText(currenColumnsBean.getTitle());
            } else {
                mTVColumnTitle.setText("");
            }

        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Uploading of new punch media starts at once from position 0, and the label shows the
            // first item's type; an empty or missing list only resets the label and leaves
            // mIsPunch unchanged.
            mPunchList = (List<ShortVideoPunchBean>) data.getSerializableExtra("punch_list");
            if (mPunchList != null && mPunchList.size() != 0) {
                mIsFilePushing = true;
                pushFile(mPunchList, 0);
                if (mPunchList.get(0).getType() == 1) {
                    mTVPunchContent.setText("#文字...");
                } else if (mPunchList.get(0).getType() == 2) {
                    mTVPunchContent.setText("#图片...");
                } else if (mPunchList.get(0).getType() == 3) {
                    mTVPunchContent.setText("#录音...");
                }

                mIsPunch = true;
            } else {
                mTVPunchContent.setText("设置打卡内容");
            }
        }
    }

    /**
     * Publish and save share publishVideo_click and differ only in mIsPublishStatus, which is set
     * before the call.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                back_click();
                break;
            case R.id.btn_publish:
                mIsPublishStatus = true;
                publishVideo_click();
                break;
            case R.id.save_publish:
                mIsPublishStatus = false;
                publishVideo_click();
                break;
            case R.id.ll_daka_setting:
                // The punch settings screen opens only after camera, microphone and storage
                // permissions are granted, and it receives the current list so earlier content can
                // be edited.
                PermissionsUtil.requestPermissionsWithHelp(this, R.string.permission_camera_audio_file, PermissionsUtil.PERMISSIONS_CAMERA_MIC_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        Intent intent = new Intent(getApplicationContext(), ShortVideoPunchSettingActivity.class);
                        if (mPunchList != null) {
                            intent.putExtra("punch_bean_list", (Serializable) mPunchList);
                        }
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });
                break;
            case R.id.ll_zhuanlan_sell:
                // The column chooser receives the current bean, when there is one, and the flag,
                // so it can show the present choice.
                Intent intent = new Intent(getApplicationContext(), ShortVideoHangingColumnActivity.class);
                if (currenColumnsBean != null) {
                    intent.putExtra("curren_columns_bean", currenColumnsBean);
                }
                intent.putExtra("curren_columns_bool", mIsColumns);
                startActivityForResult(intent, 101);
                break;
            case R.id.save_video:
                // Toggles the save-to-system choice; the select image means the video will be
                // saved after upload, the normal image means it will be deleted on destroy.
                if (mDisableCache) {
                    mDisableCache = false;
                    mImageViewSaveVideo.setImageResource(R.drawable.iv_save_to_local_select);
                } else {
                    mDisableCache = true;
                    mImageViewSaveVideo.setImageResource(R.drawable.iv_save_to_local_nomal);
                }
                break;
            case R.id.btn_edit:
                shortVideoEdit();
                break;
        }
    }

    /**
     * In edit mode nothing is deleted. Otherwise the video file is removed only when mDisableCache
     * is set, while a non-empty cover path is always removed.
     */
    private void deleteCache() {
        if (recordType != 4) {
            if (mDisableCache) {
                File file = new File(mVideoPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            if (!TextUtils.isEmpty(mCoverPath)) {
                File file = new File(mCoverPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unregister is guarded because the receiver may never have been registered or may
        // already be unregistered, and both cases throw IllegalArgumentException.
        if (mNetchangeReceiver != null) {
            try {
                getApplicationContext().unregisterReceiver(mNetchangeReceiver);
            } catch (IllegalArgumentException e) {
            }
        }
        deleteCache();
    }

    private Button btnEdit;

    /**
     * Sends an update for an existing video. It builds the same title and punch JSON as
     * onPublishComplete but posts them with the existing id and file id, with no upload.
     */
    private void shortVideoEdit() {
        if (!mTitleET.getText().toString().isEmpty()) {
            m_title = mTitleET.getText().toString();
        } else {
            m_title = "短视频";
        }
        if (mIsFilePushing) {
            ToastUtil.showToast("打卡内容正在上传,请稍后重试");
            return;
        }

        String punchString = null;
        // Punch JSON is built only when the toggle is on and the list is non-empty; otherwise null
        // is sent. A JSON error also leaves it null.
        if (mPunchList != null && mIsPunch && mPunchList.size() > 0) {
            JSONArray mJsonArray = new JSONArray();
            try {
                for (ShortVideoPunchBean bean : mPunchList) {
                    JSONObject jsonObject = new JSONObject();
                    if (bean.getType() == 1) {
                        jsonObject.put("type", "text");
                        jsonObject.put("content", bean.getText());
                    } else if (bean.getType() == 2) {
                        jsonObject.put("type", "image");
                        jsonObject.put("content", bean.getFileUrl());
                    } else if (bean.getType() == 3) {
                        jsonObject.put("type", "audio");
                        jsonObject.put("content", bean.getFileUrl());
                        jsonObject.put("duration", bean.getAudioTime());
                    }
                    mJsonArray.put(jsonObject);
                }
                punchString = mJsonArray.toString();
            } catch (Exception e){

            }
        }

        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Success is judged by the raw body containing "ok"; it then posts the integer 1
                // on EventBus and closes the screen.
                if (response.body() != null && response.body().contains("ok")) {
                    EventBus.getDefault().post(1);
                    ToastUtil.showToast("保存成功");
                    finish();
                } else {
                    ToastUtil.showToast("保存失败");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络错误!");
            }
        };
        // A column id is sent only when a bean exists and the column flag is set.
        String column_id = null;
        if (currenColumnsBean != null && mIsColumns) {
            column_id = String.valueOf(currenColumnsBean.getId());
        }
        VideoDataMgr.getInstance().RequestShortVideoUpdate(shortVideoId, m_title, shortVideoFileId, mIsPunch ? 1: 0, punchString, mIsColumns ? 1: 0, column_id, callback);
    }

    /**
     * Passes the local video file to TCUtils to be saved through the system; a null path is
     * skipped.
     */
    private void savaVideoFile_click(){
        //使用系统接口来保存视频文件
        if (mVideoPath != null) {
            TCUtils.savaVideoFileToSystem(this, mVideoPath);
        }
    }

    private String shortVideoFileId;
    /**
     * Receives the backend's answer to the completion request sent from onPublishComplete and
     * finishes or tears down the publish.
     */
    Callback<ShortVideoInfoBean> callback = new Callback<ShortVideoInfoBean>() {
        @Override
        public void onFailure(Call<ShortVideoInfoBean> call, Throwable t) {
            showMessage("发布失败", "网络错误!后台未同步数据");
            mWorkProgressFragment.dismiss();
            getApplicationContext().unregisterReceiver(mNetchangeReceiver);
        }

        @Override
        public void onResponse(Call<ShortVideoInfoBean> call, Response<ShortVideoInfoBean> response) {
            ShortVideoInfoBean bean = response.body();
            // On success, the integer 1 is always posted, and a publish also posts MessageEvent
            // 201 with the new video id as text.
            if (bean != null && "ok".equals(bean.getResult())) {
                EventBus.getDefault().post(1);
                if (mIsPublishStatus) {
                    EventBus.getDefault().post(new MessageEvent(201, bean.getData().getId() + ""));
                }
                // The upload is over, so the connectivity receiver is no longer needed.
                getApplicationContext().unregisterReceiver(mNetchangeReceiver);
                // Clears the last draft of type 2: the draft record, all parts held by the
                // recorder SDK, and each part file on its own thread.
                RecordDraftMgr  mRecordDraftMgr  = new RecordDraftMgr(TCShortVideoPublisherActivity.this,  2);
                RecordDraftInfo draftInfo        = mRecordDraftMgr.getLastDraftInfo();
                if (draftInfo != null) {
                    List<RecordDraftInfo.RecordPart> partList = draftInfo.getPartList();
                    if (partList != null) {
                        mRecordDraftMgr.deleteLastRecordDraft();
                        TXUGCRecord ugcRecord = TXUGCRecord.getInstance(getApplicationContext());
                        if (ugcRecord != null) {
                            ugcRecord.getPartsManager().deleteAllParts();
                        }
                        for (final RecordDraftInfo.RecordPart recordPart : partList) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FileUtils.deleteFile(recordPart.getPath());
                                }
                            }).start();
                        }
                    }
                }

                // The video is saved to the system only when caching was left enabled.
                if (mDisableCache == false) {
                    savaVideoFile_click();
                }

                if (mIsPublishStatus) {
                    ToastUtil.showToast("发布已完成");
                } else {
                    ToastUtil.showToast("保存完成");
                }
                // Closing is delayed by 2000 ms so the toast shows before the screen goes away.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            } else {
                // On a backend error the progress is dismissed and the receiver unregistered, so
                // the user can try again.
                showMessage("发布失败", "后台同步数据错误");
                mWorkProgressFragment.dismiss();
                getApplicationContext().unregisterReceiver(mNetchangeReceiver);
            }
        }
    };

    /**
     * Uploads punch media one item at a time by recursion. Text items and items that already have
     * a URL are skipped. Images are first shrunk to within 1024 by 720 and saved to the app path.
     * Each upload stores the returned url, then moves to pos + 1. Reaching the end sends 0 to
     * MainHandler, and a failed upload sends -1 and stops. Example: [text, image without URL,
     * audio with URL] skips 0, uploads 1, skips 2, and at 3 == size sends 0. A null or empty list
     * succeeds at once.
     */
    public void pushFile(final List<ShortVideoPunchBean> list, final int pos) {
        if(list != null &&  list.size() > pos) {
            if (list.get(pos).getType() == 1 || list.get(pos).getFileUrl() != null) {
                pushFile(list, pos+1);
            } else {
                String path  = list.get(pos).getPath();
                if (list.get(pos).getType() == 2) {
                   Bitmap compressBitmap = ImageUtils.getSmallBitmap(list.get(pos).getPath(), 1024, 720);
                   path =  SDCardUtil.saveToAppPath(list.get(pos).getPath(), compressBitmap);
                }
                HttpUtils.uploadFilePart(new Executable<String>() {
                    @Override
                    public void execute(String data) {
                        // A null reply or one containing "fail" counts as a failed upload and ends
                        // the chain.
                        if (data == null || data.contains("fail")) {
                            mMainHandler.sendEmptyMessage(-1);
                        } else {
                            // If the reply cannot be parsed, fileUrl stays null, but the chain
                            // still moves on to the next item.
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                list.get(pos).setFileUrl(jsonObject.getString("url"));
                            } catch (Exception e) {

                            }
                            pushFile(list, pos+1);
                        }
                    }
                }, HttpUtils.uploadTempUrl(), path, "file");
            }
        } else {
            mMainHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Checks the network type the way the branches use it: -1 means no connection, 1 means WIFI
     * and goes straight on, and 0 means mobile data and asks first. Any other value does nothing.
     */
    private void publishVideo_click(){
        if (!mTitleET.getText().toString().isEmpty()) {
            m_title = mTitleET.getText().toString();
        } else {
            m_title = "短视频";
        }
        if (mIsFilePushing) {
            ToastUtil.showToast("打卡内容正在上传,请稍后重试");
            return;
        }
        int connectType = TCUtils.getConnectedType(this);
        if (connectType == -1) {
            showMessage("发布失败", getResources().getString(R.string.tc_video_publisher_activity_no_network_connection));
        } else if (connectType == 1) {
            mIsWIFI = true;
            showPublishStatusDialog();
        } else if (connectType == 0) {
            mIsWIFI = false;
            showMessage("发布", "当前不是WIFI网络,是否继续?",
                new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    showPublishStatusDialog();
                }
            },
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
    }

    /**
     * Starts the publish by way of the signature step.
     */
    private void showPublishStatusDialog(){
        fetchSignature();
    }

    /**
     * Gets the upload signature once; later calls go straight to startPublish with the cached
     * value. Any failure only shows a dialog and leaves the flag false, so the next click tries
     * again.
     */
    private void fetchSignature() {
        if (mIsFetchCosSig) {
            startPublish();
            return;
        }
        VideoDataMgr.getInstance().RequestShortVideoUploadSigne(new Callback<VideoUpadataSign>() {
                @Override
                public void onFailure(Call<VideoUpadataSign> call, Throwable t) {
                    showMessage("发布错误", "网络连接出错!");
                }

                @Override
                public void onResponse(Call<VideoUpadataSign> call, Response<VideoUpadataSign> response) {
                    VideoUpadataSign bean = response.body();
                    if (bean != null) {
                        if ("ok".equals(response.body().getResult())) {
                            mCosSignature = response.body().getSign();
                            mIsFetchCosSig = true;
                            startPublish();
                        } else {
                            showMessage("发布错误", "获取签名失败!");
                        }
                    } else {
                        showMessage("发布错误", "获取签名结果失败!");
                    }
                }
            });
    }

    /**
     * Posts the start to mHandler, created on the activity's thread. The publisher is created once
     * and reused, with this screen set as its listener each time. A non-zero return code only
     * shows the code; zero shows the progress fragment and registers the connectivity receiver.
     */
    void startPublish(){
        mHandler.post(
            new Runnable() {
                @Override
                public void run() {
                    if (mVideoPublish == null) {
                        mVideoPublish = new TXUGCPublish(getApplicationContext(), TCUserMgr.getInstance().getUserId());
                    }
                    mVideoPublish.setListener(TCShortVideoPublisherActivity.this);
                    TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                    param.signature = mCosSignature;
                    param.videoPath = mVideoPath;
                    param.coverPath = mCoverPath;
                    int publishCode = mVideoPublish.publishVideo(param);
                    if (publishCode != 0) {
                        showMessage("发布失败", "错误码：" + publishCode);
                    } else {
                        initWorkLoadingProgress();
                        //注册网络监听广播
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                        if (mNetchangeReceiver == null) {
                            mNetchangeReceiver = new NetchangeReceiver();
                        }
                        getApplicationContext().registerReceiver(mNetchangeReceiver, filter);
                    }
                }
            }
        );
    }

    /**
     * Runs after the user agrees to go on over mobile data. It reuses the existing publisher,
     * fragment and receiver object and sends the same parameters again; the code stays -1 when
     * there is no publisher.
     */
    void reStartPublish() {
        int publishCode = -1;
        if (mVideoPublish != null) {
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            param.signature = mCosSignature;
            param.videoPath = mVideoPath;
            param.coverPath = mCoverPath;
            publishCode = mVideoPublish.publishVideo(param);
            if (publishCode == 0) {
                mWorkProgressFragment.show(getSupportFragmentManager(), "publish_work_progress");

                //注册网络监听广播
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                getApplicationContext().registerReceiver(mNetchangeReceiver, filter);
                return;
            }
        }

        showMessage("重新发布失败", "错误码：" + publishCode);
    }

    /**
     * The fragment is created only once, so its text follows the publish or save choice made on
     * the first run. Its stop button cancels the upload, closes it and unregisters the receiver.
     * Progress is reset to 0 on each show.
     */
    private void initWorkLoadingProgress() {
        if (mWorkProgressFragment == null) {
            if (mIsPublishStatus) {
                mWorkProgressFragment = VideoWorkProgressFragment.newInstance("视频发布中，请勿关闭本页面");
            } else {
                mWorkProgressFragment = VideoWorkProgressFragment.newInstance("视频上传中，请勿关闭本页面");
            }
            mWorkProgressFragment.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mVideoPublish != null) {
                        mVideoPublish.canclePublish();
                    }
                    mWorkProgressFragment.dismiss();
                    //注销网络监听广播
                    getApplicationContext().unregisterReceiver(mNetchangeReceiver);
                }
            });
        }
        mWorkProgressFragment.setProgress(0);
        mWorkProgressFragment.show(getSupportFragmentManager(), "publish_work_progress");
    }

    /**
     * One-button dialog that cannot be dismissed by back or by tapping outside, so the user has to
     * confirm it.
     */
    private void showMessage(String title, String msg) {
        (new AlertDialog.Builder(this)
         .setTitle(title).setCancelable(false).setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                   dialogInterface.dismiss();
              }
         })).create().show();
    }

    /**
     * Two-button variant whose callers supply what confirm and cancel do; it cannot be cancelled
     * either.
     */
    private void showMessage(String title, String msg, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        (new AlertDialog.Builder(this)
         .setTitle(title).setCancelable(false).setMessage(msg).setPositiveButton("确定", confirmListener).setNegativeButton("取消", cancelListener)).create().show();
    }


    /**
     * 非主场景，"Handler"消息类
     */
    private class MainHandler extends Handler {

      /**
       * These match the values pushFile sends: 0 when every item is uploaded, -1 on the first
       * failure.
       */
      static final int UPLOAD_VIDEO_SUCCESS = 0;  //上传成功
      static final int UPLOAD_VIDEO_ERROR = -1;   //上传失败

      /**
       * Held weakly so a pending message does nothing once the activity has been collected.
       */
      private WeakReference<TCShortVideoPublisherActivity> mWefActivity;

      MainHandler(TCShortVideoPublisherActivity activity) {
           super();
           mWefActivity = new WeakReference<>(activity);
      }

      //在"handleMessage"中设置不同的case处理打卡内容上传成功与失败
      @Override
      public void handleMessage(Message msg) {
           super.handleMessage(msg);
           // Both outcomes clear mIsFilePushing so publish and edit work again; on failure the
           // prompt asks for the punch content to be set again, and URLs already stored stay in
           // the list.
           TCShortVideoPublisherActivity activity = mWefActivity.get();
           if (activity == null) return;
           switch (msg.what) {
               case UPLOAD_VIDEO_SUCCESS:
                   TCShortVideoPublisherActivity.this.mIsFilePushing = false;
                   break;
               case UPLOAD_VIDEO_ERROR:
                   showMessage("提示","打卡内容上传失败,请重新设置打卡");
                   TCShortVideoPublisherActivity.this.mIsFilePushing = false;
                   break;

           }
      }
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // The byte counts are multiplied as longs before dividing; for example 3,000,000 of
        // 12,000,000 bytes gives 25.
        int progress = (int)(uploadBytes * 100 / totalBytes);
        Log.d(TAG, "onPublishProgress:" + progress);
        mWorkProgressFragment.setProgress(progress);
    }

    /**
     * retCode 0 turns the upload result into a completion request with the video id, URL, status 2
     * for publish or 1 for save, and the punch and column flags, answered in callback. Any other
     * code shows the error and stops tracking the upload.
     */
    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        Log.d(TAG, "onPublishComplete:" + result.retCode);
        if (result.retCode == 0) {
            String punchString = null;
            // Same serialisation as shortVideoEdit: type codes 1, 2 and 3 become text, image and
            // audio entries, and audio also carries its duration.
            if (mPunchList != null && mIsPunch && mPunchList.size() > 0) {
                JSONArray mJsonArray = new JSONArray();
                try {
                    for (ShortVideoPunchBean bean : mPunchList) {
                        JSONObject jsonObject = new JSONObject();
                        if (bean.getType() == 1) {
                            jsonObject.put("type", "text");
                            jsonObject.put("content", bean.getText());
                        } else if (bean.getType() == 2) {
                            jsonObject.put("type", "image");
                            jsonObject.put("content", bean.getFileUrl());
                        } else if (bean.getType() == 3) {
                            jsonObject.put("type", "audio");
                            jsonObject.put("content", bean.getFileUrl());
                            jsonObject.put("duration", bean.getAudioTime());
                        }
                        mJsonArray.put(jsonObject);
                    }
                    punchString = mJsonArray.toString();
                } catch (Exception e){

                }

            }

            String column_id = null;
            if (currenColumnsBean != null && mIsColumns) {
                column_id = String.valueOf(currenColumnsBean.getId());
            }

            VideoDataMgr.getInstance().RequestUploadShortVideoComplete(m_title, result.videoId,result.videoURL, mIsPublishStatus ? 2 : 1, mIsPunch ? 1 : 0, punchString, mIsColumns ? 1: 0, column_id, callback);
        } else {
            showMessage("发布失败", "错误码：" + result.retCode + ",  错误消息:" + result.descMsg);
            mWorkProgressFragment.dismiss();
            getApplicationContext().unregisterReceiver(mNetchangeReceiver);
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Watches connectivity while an upload runs. A change from WIFI to mobile cancels the upload
     * and asks whether to go on; yes calls reStartPublish, and no closes the progress and
     * unregisters. Returning to WIFI only sets the flag again.
     */
    public class NetchangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                int netWorkState = TCUtils.getConnectedType(TCShortVideoPublisherActivity.this);
                // Only a change away from WIFI interrupts, so an upload already confirmed on
                // mobile data is not asked about again.
                if (netWorkState == 0 && mIsWIFI) {
                    //移动网络切换
                    if (mVideoPublish != null) {
                        mVideoPublish.canclePublish();
                    }
                    showMessage("发布提示", "当前切换为移动网络,是否继续发布?",
                        new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            reStartPublish();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            mWorkProgressFragment.dismiss();
                            //注销网络监听广播
                            getApplicationContext().unregisterReceiver(mNetchangeReceiver);
                        }
                    });
                } else if (netWorkState == 1) {
                    mIsWIFI = true;
                }
            }
        }
    }
}
