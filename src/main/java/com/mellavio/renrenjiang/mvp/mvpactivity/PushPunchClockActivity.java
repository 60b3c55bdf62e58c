/*
 * Screen where a user builds a check-in for one exercise from a grid of picked photos, at most one
 * video, an optional voice recording capped at 60 seconds and up to 1000 characters of text, shown
 * beside a list of the exercise's own content. The grid mixes add tiles (type 1 photo, 2
 * recording, 3 video) with picked items (type 5 photo, type 4 video). remainingPhotoSlots,
 * photoLimitReached and mediaAdded are kept in step so that tiles are reinserted at the right
 * index. On commit, a worker thread makes video thumbnails and pushFile uploads files one by one.
 * MainHandler then returns to the main thread, submitPunch sends the JSON to PunchClockPresenter,
 * and the answer arrives in onPunchSubmitted.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.videochoose.TCVideoChooseActivity;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.PhotoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPunchBean;
import com.mellavio.renrenjiang.mvp.adapter.PunchClockDetailsAdapter;
import com.mellavio.renrenjiang.mvp.adapter.PunchClockPhotoAdapter;
import com.mellavio.renrenjiang.mvp.iview.PushPunchClockView;
import com.mellavio.renrenjiang.mvp.presenter.PunchClockPresenter;
import com.mellavio.renrenjiang.tximcore.utils.FileUtil;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.ui.widget.richtext.ImageUtils;
import com.mellavio.renrenjiang.ui.widget.richtext.SDCardUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity implements the time-change interface so that recorder can report to
 * onRecordProgress and onPlayProgress; player gets separate anonymous listeners per audio row
 * instead.
 */
public class PushPunchClockActivity extends AppCompatActivity implements PushPunchClockView, ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the two
     * values must stay distinct.
     */
    private static int REQUEST_CODE_CHOOSE_VIDEO = 101;
    private static int REQUEST_CODE_CAPTURE_VIDEO = 102;


    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.rl_recording)
    RelativeLayout rlRecording;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.display_list)
    MyRecyclerView displayList;
    @BindView(R.id.tv_display_status)
    TextView tvDisplayStatus;
    @BindView(R.id.tv_display_close)
    TextView tvDisplayClose;
    @BindView(R.id.rl_punch_add)
    RelativeLayout rlPunchAdd;
    @BindView(R.id.ll_display_list)
    RelativeLayout llDisplayList;
    @BindView(R.id.rl_audio_record)
    RelativeLayout rlAudioRecord;
    @BindView(R.id.tv_recording_current_time)
    TextView tvRecordingCurrentTime;
    @BindView(R.id.btn_record_done)
    Button btnRecordDone;
    @BindView(R.id.iv_record_close)
    ImageView ivRecordClose;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.iv_record_status_out)
    ImageView ivRecordStatusOut;
    @BindView(R.id.btn_record_done_out)
    Button btnRecordDoneOut;
    @BindView(R.id.tv_loading_msg)
    TextView tvLoadingMsg;

    private PunchClockPhotoAdapter photoAdapter;
    private PunchClockDetailsAdapter detailsAdapter;
    /**
     * Backing list handed to photoAdapter. pushFile and submitPunch walk it in order, so grid
     * order is also upload order and submission order.
     */
    private List<PhotoBean> photoItems;
    /**
     * Items of the exercise display list: index 0 is the exercise video (type 0), followed by text
     * (1), image (2) and audio (3) entries in JSON order.
     */
    private List<ShortVideoPunchBean> punchItems;
    /**
     * recorder both records and replays the user's own clip. player is shared by every audio row
     * in the display list, so only one of those rows can be loaded at a time.
     */
    private ShortVideoAudioRecordPlayerUtil player, recorder;
    /**
     * Display-list position whose audio file is currently loaded into player; the play buttons
     * compare against it.
     */
    private int currentPlayingPosition = 0;

    private PunchClockPresenter punchPresenter;
    /**
     * Exercise read from the intent extra itemBean. Its media fills the display list and its
     * exercise id is sent with the submission.
     */
    ShortVideoBean punchVideo;
    private AlertDialog dialog;
    /**
     * Output file of a camera capture, stored before the capture starts and read back in
     * onActivityResult rather than taken from the result intent.
     */
    private String punchVideoPath;
    /**
     * Server URL of the uploaded recording. It stays null unless the audio upload reply parsed,
     * and submitPunch leaves audio out while it is null.
     */
    private String punchAudioUrl;
    private MainHandler mainHandler;
    /**
     * photoLimitReached is true while all nine photo slots are used and the photo tile has been
     * removed. mediaAdded is true while a type 4 video stands in place of the video tile. Each one
     * shifts the insertion index of reinserted tiles by one.
     */
    private boolean photoLimitReached, mediaAdded;
    /**
     * Photos still allowed out of nine. It is lowered by gallery results and raised by each photo
     * removal, and 9 - remainingPhotoSlots is the index just after the last photo, because photos
     * sit at the front of the grid.
     */
    private int remainingPhotoSlots = 9;
    //字符变化前的长度
    private int textLengthBefore;
    //字符变化的起点
    private int textChangeStart = 0;

    /**
     * Holder of the display list's video row once that row has been tapped; used to pause or
     * release its player when switching panels or leaving.
     */
    private PunchClockDetailsAdapter.ViewHolder currentViewHolder = null;

    /**
     * Builds the display list from punchVideo's exercise_content JSON array. Nothing happens, and
     * the adapter gets no list, unless the exercise id is above zero and the content is non-null.
     * Example: [{type:text},{type:audio,content:a,duration:12},{type:audio,content:b,duration:5}]
     * gives the video row, then audio a with audioPos 0 and audio b with audioPos 1; the text
     * entry is dropped because it lacks content.
     */
    private void initData() {
        if (punchVideo != null && punchVideo.getExercise_id() > 0 && punchVideo.getExercise_content() != null) {
            try {
                JSONArray exerciseContent = new JSONArray(punchVideo.getExercise_content());
                punchItems = new ArrayList<>();
                // The exercise video always comes first, even when the content array is empty.
                ShortVideoPunchBean videoPunchBean = new ShortVideoPunchBean();
                videoPunchBean.setType(0);
                videoPunchBean.setFileUrl(punchVideo.getMedia_url());
                punchItems.add(videoPunchBean);
                int audioCount = 0;
                for (int i = 0; i < exerciseContent.length(); i++) {
                    JSONObject contentObject = exerciseContent.getJSONObject(i);
                    // getString throws when type is missing; the catch below then ends the loop,
                    // keeping only the items added so far.
                    String dataType = contentObject.getString("type");
                    if ("text".equals(dataType)) {
                        if (contentObject.has("content")) {
                            ShortVideoPunchBean punchBean = new ShortVideoPunchBean();
                            punchBean.setType(1);
                            punchBean.setText(contentObject.getString("content"));
                            punchItems.add(punchBean);
                        }

                    } else if ("image".equals(dataType)) {
                        if (contentObject.has("content")) {
                            ShortVideoPunchBean punchBean = new ShortVideoPunchBean();
                            punchBean.setType(2);
                            punchBean.setFileUrl(contentObject.getString("content"));
                            punchItems.add(punchBean);
                        }

                    } else if ("audio".equals(dataType)) {
                        if (contentObject.has("content")) {
                            ShortVideoPunchBean punchBean = new ShortVideoPunchBean();
                            punchBean.setType(3);
                            punchBean.setFileUrl(contentObject.getString("content"));
                            // Audio entries need a duration. getInt throws when it is absent,
                            // which stops parsing at this entry.
                            punchBean.setAudioTime(contentObject.getInt("duration"));
                            // audioPos numbers audio entries 0, 1, 2… in order, counting only
                            // audio.
                            punchBean.audioPos = audioCount;
                            audioCount++;
                            punchItems.add(punchBean);
                        }

                    }
                }
            } catch (Exception ignored) {
            }
            // Also reached after a parse exception, so the adapter gets whatever was collected. If
            // the array itself failed to parse, punchItems is still unassigned on the first call.
            detailsAdapter.setList(punchItems);
        }
    }

    /**
     * Sets up both lists, the three add tiles, both audio instances and all listeners. It loads
     * the player libraries and calls initData last, because initData needs punchVideo and
     * detailsAdapter, which are assigned here.
     */
    private void initViews() {
        Drawable drawable = getResources().getDrawable(R.drawable.info_open);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is given
        // a fixed 20 by 15 pixel box.
        drawable.setBounds(0, 0, 20, 15);
        tvDisplayStatus.setCompoundDrawables(null, null, drawable, null);
        punchVideo = (ShortVideoBean) getIntent().getSerializableExtra("itemBean");
        // Four columns, so the picked photos and the tiles wrap into rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvPhotoList.setLayoutManager(layoutManager);
        photoAdapter = new PunchClockPhotoAdapter(this);
        rvPhotoList.setAdapter(photoAdapter);
        rvPhotoList.setFocusable(false);
        punchPresenter = new PunchClockPresenter(this);
        // The no-argument Handler binds to the creating thread's Looper. Because this runs on the
        // main thread, messages sent from upload callbacks on other threads are handled on the
        // main thread.
        mainHandler = new MainHandler();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        displayList.setLayoutManager(layoutManager2);
        detailsAdapter = new PunchClockDetailsAdapter(this);
        displayList.setAdapter(detailsAdapter);
        displayList.setFocusable(false);
        displayList.setFocusable(false);
        // Starting grid: photo tile, recording tile and video tile at indices 0, 1 and 2. A tile's
        // icon is stored as a drawable id turned into a string in photoPath.
        photoItems = new ArrayList<>();
        PhotoBean publicBean1 = new PhotoBean();
        PhotoInfo info1 = new PhotoInfo();
        info1.setPhotoPath(String.valueOf(R.drawable.icon_photo));
        publicBean1.setInfo(info1);
        publicBean1.setType(1);
        photoItems.add(publicBean1);
        PhotoBean publicBean2 = new PhotoBean();
        PhotoInfo info2 = new PhotoInfo();
        info2.setPhotoPath(String.valueOf(R.drawable.icon_recording));
        publicBean2.setInfo(info2);
        publicBean2.setType(2);
        photoItems.add(publicBean2);
        PhotoBean publicBean3 = new PhotoBean();
        PhotoInfo info3 = new PhotoInfo();
        info3.setPhotoPath(String.valueOf(R.drawable.icon_video));
        publicBean3.setInfo(info3);
        publicBean3.setType(3);
        photoItems.add(publicBean3);
        photoAdapter.setList(photoItems);
        player = new ShortVideoAudioRecordPlayerUtil();
        // Separate instances, so playing an exercise audio row does not disturb the user's own
        // recording.
        recorder = new ShortVideoAudioRecordPlayerUtil();
        // Only recorder reports to this activity's onRecordProgress and onPlayProgress.
        recorder.setTimeChangeListener(PushPunchClockActivity.this);
        //最多可以录制60秒
        recorder.setMaxRecordDuration(60);
        progress.setProgress(0);

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                textLengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter shows the current length out of 1000, for example 37/1000, on every
                // change.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(s.length()).append("/1000");
                tvCount.setText(stringBuffer);
                textChangeStart = start;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int textLengthAfter = s.length();
                //如果字数已经超过上限值
                if (textLengthAfter > 1000) {
                    TCUtils.showMessage(PushPunchClockActivity.this, "提示", "文字不得多于1000个哦~");
                    // Text pushed past 1000 is trimmed back to exactly 1000 by deleting the tail
                    // of the inserted run. Example: with 995 characters and 10 pasted at position
                    // 995, changeLength is 10 and length = (10 - 5) + 995 = 1000. delete(1000,
                    // 1005) then removes the last five pasted characters, and the cursor is placed
                    // at 1000.
                    int changeLength = textLengthAfter - textLengthBefore;
                    //删除多余的字符
                    int length = (changeLength - (textLengthAfter - 1000)) + textChangeStart;
                    // Editing s here fires this watcher again; on that pass the length is 1000, so
                    // the branch is skipped.
                    s.delete(length, changeLength + textChangeStart);
                    //更新Text值
                    tvContent.setText(s.toString());
                    //将光标移动到删除的位置
                    tvContent.setSelection(length);
                }
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress2, boolean fromUser) {
                if (fromUser) {
                    // A drag seeks the recorder's playback of the recorded clip. The bar is in
                    // milliseconds because its max is set to the recording duration.
                    recorder.seekTo(progress.getProgress());
                }
                // The label shows whole seconds of the bar position; progress 65400 passes 65 to
                // formatMinutesSeconds.
                current.setText(SysUtil.formatMinutesSeconds(progress.getProgress() / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        photoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                PunchClockPhotoAdapter.ViewHolder holder = (PunchClockPhotoAdapter.ViewHolder) viewHolder;
                // The close listener is attached to this holder when the item is tapped, not when
                // the row is bound.
                holder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because earlier removals may have
                        // shifted this row; NO_POSITION means the row is no longer in the adapter.
                        int closePosition = holder.getAdapterPosition();
                        if (closePosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (photoAdapter.getItem(closePosition).getType() == 5) {
                            photoAdapter.remove(closePosition);
                            // Removing a picked photo frees one slot.
                            remainingPhotoSlots++;
                            if (photoLimitReached && remainingPhotoSlots != 0) {
                                // Puts the photo tile back just after the photos and any video.
                                // Example: nine photos plus a video, one photo removed, leaves
                                // remainingPhotoSlots at 1, so the tile goes to 9 - 1 + 1 = 9,
                                // after eight photos at 0–7 and the video at 8.
                                PhotoBean publicBeanReset = new PhotoBean();
                                PhotoInfo infoReset = new PhotoInfo();
                                infoReset.setPhotoPath(String.valueOf(R.drawable.icon_photo));
                                publicBeanReset.setInfo(infoReset);
                                publicBeanReset.setType(1);
                                //开始位置
                                photoAdapter.add(9 - remainingPhotoSlots + (mediaAdded ? 1 : 0), publicBeanReset);
                                photoLimitReached = false;
                            }
                        } else if (photoAdapter.getItem(closePosition).getType() == 4) {
                            // Removing the picked video brings the video tile back through the
                            // single-argument add and clears mediaAdded.
                            photoAdapter.remove(closePosition);
                            mediaAdded = false;
                            PhotoBean publicBeanVideo = new PhotoBean();
                            PhotoInfo infoVideo = new PhotoInfo();
                            infoVideo.setPhotoPath(String.valueOf(R.drawable.icon_video));
                            publicBeanVideo.setInfo(infoVideo);
                            publicBeanVideo.setType(3);
                            photoAdapter.add(publicBeanVideo);
                        }

                    }
                });
                // The tile type decides the action. Type 1 opens the multi-picker for up to
                // remainingPhotoSlots photos, type 2 starts recording once microphone and storage
                // permission are granted, and type 3 offers camera capture or choosing an existing
                // video. Picked items (types 4 and 5) do nothing on tap.
                switch (photoAdapter.getItem(position).getType()) {
                    case 1:
                        // Request code 1001 goes to GalleryFinal; results come back in
                        // photoResultCallback, which ignores the code.
                        GalleryFinal.openGalleryMuti(1001, remainingPhotoSlots, photoResultCallback,
                                false, false);
                        break;
                    case 2:
                        PermissionsUtil.requestPermissionsWithHelp(PushPunchClockActivity.this, R.string.permission_audio_file,
                                PermissionsUtil.PERMISSIONS_MIC_STORAGE, new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        tvDisplayStatus.setVisibility(View.GONE);
                                        rlPunchAdd.setVisibility(View.GONE);
                                        llDisplayList.setVisibility(View.VISIBLE);
                                        rlAudioRecord.setVisibility(View.VISIBLE);
                                        rlRecording.setVisibility(View.VISIBLE);
                                        ivStatus.setSelected(false);
                                        // The recording tile leaves the grid while a recording
                                        // exists. The three paths that discard a recording
                                        // (iv_close, iv_record_close and a record error) insert it
                                        // again.
                                        photoAdapter.remove(position);
                                        current.setText("00:00");
                                        tvRecordingCurrentTime.setText("00:00");
                                        recorder.startRecord();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {
                                    }
                                });

                        break;
                    case 3:
                        // Kept in a field because the permission callbacks and the notice dialog
                        // dismiss it later. The first listener captures with the camera, the
                        // second picks a stored video.
                        dialog = DialogUtil.showDialog1(PushPunchClockActivity.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionsUtil.requestPermissionsWithHelp(PushPunchClockActivity.this,
                                                R.string.permission_camera_file, PermissionsUtil.PERMISSIONS_CAMERA_STORAGE,
                                                new PermissionListener() {
                                                    @Override
                                                    public void permissionGranted(@NonNull String[] permissions) {
                                                        dialog.dismiss();
                                                        // The file path is fixed before capture so that
                                                        // onActivityResult can find the recorded file.
                                                        punchVideoPath = FileUtil.getOutputFilePath(System.currentTimeMillis() + "_PunchAudio.mp4");
                                                        startVideoCapture(PushPunchClockActivity.this, REQUEST_CODE_CAPTURE_VIDEO, punchVideoPath);
                                                    }

                                                    @Override
                                                    public void permissionDenied(@NonNull String[] permissions) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                    }
                                },

                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                                TCUtils.showMessage(PushPunchClockActivity.this, "拍摄须知", "请勿上传盗版、色情、宗教等违法视频，违者封号换行\n" +
                                                                "：推荐上传9:16竖版视频，大小不能超过500M", "上传", "取消",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // The outer field is the capture/choose dialog and
                                                                // the parameter is the notice, so both are dismissed
                                                                // before the chooser opens.
                                                                PushPunchClockActivity.this.dialog.dismiss();
                                                                dialog.dismiss();

                                                                Intent videoIntent = new Intent(PushPunchClockActivity.this, TCVideoChooseActivity.class);
                                                                // choose_pusher and CHOOSE_TYPE are extras read by
                                                                // TCVideoChooseActivity; the chosen file comes back
                                                                // as select_punch_video_path.
                                                                int pusherType = 3;
                                                                videoIntent.putExtra("choose_pusher", pusherType);
                                                                videoIntent.putExtra("CHOOSE_TYPE", 0);
                                                                startActivityForResult(videoIntent, REQUEST_CODE_CHOOSE_VIDEO);

                                                            }
                                                        }, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                //点击否，取消对话框显示
                                                                dialog.dismiss();
                                                            }
                                                        });
                                    }
                                }


                        );

                        break;
                }


            }
        });
        detailsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                final PunchClockDetailsAdapter.ViewHolder holder = (PunchClockDetailsAdapter.ViewHolder) viewHolder;
                // The adapter's item type and the holder's own viewType must both match before
                // that holder's audio or video views are touched.
                int viewType = detailsAdapter.getItemViewType(position);
                if (viewType == 3 && holder.viewType == 3) {
                    // Tapping an audio row loads its file into the shared player and attaches a
                    // listener that updates only this row, replacing whichever row held the player
                    // before.
                    player.setAudioFilePath(detailsAdapter.getList().get(position).fileUrl);
                    player.prepare2();
                    player.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                        @Override
                        public void onRecordProgress(int recordState, long millisUntilFinished) {

                        }

                        @Override
                        public void onPlayProgress(int playState, long positionMillisUntilFinished) {
                            // Position values are milliseconds; they set the bar directly and are
                            // shown as whole seconds. Completion and idle both reset the icon to
                            // play.
                            if (playState == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                                holder.audioCurrentTime.setText(SysUtil.formatMinutesSeconds((int) (positionMillisUntilFinished / 1000)));
                                holder.audioProgressBar.setProgress((int) positionMillisUntilFinished);
                                holder.audioStatusIcon.setImageResource(R.drawable.ic_media_play);
                            } else if (playState == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                                holder.audioCurrentTime.setText(SysUtil.formatMinutesSeconds((int) (positionMillisUntilFinished / 1000)));
                                holder.audioProgressBar.setProgress((int) positionMillisUntilFinished);
                            } else if (playState == ShortVideoAudioRecordPlayerUtil.STATE_IDLE) {
                                holder.audioStatusIcon.setImageResource(R.drawable.ic_media_play);
                            }

                        }
                    });
                    currentPlayingPosition = position;
                    // Duration, read after prepare2 and in milliseconds, becomes the bar maximum.
                    holder.audioEndTime.setText(SysUtil.formatMinutesSeconds(player.getDuration() / 1000));
                    holder.audioProgressBar.setMax(player.getDuration());
                    holder.audioProgressBar.setProgress(player.getCurrentPosition());
                    holder.audioCurrentTime.setText(SysUtil.formatMinutesSeconds(holder.audioProgressBar.getProgress() / 1000));
                    holder.audioPlayButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Four cases: if this row is playing, pause it; if another row is
                            // playing, refuse with a toast; if this row is loaded but paused,
                            // resume it; otherwise load this row's file, rebind the listener and
                            // play it.
                            if (player.isPlaying() && currentPlayingPosition == position) {
                                player.pause();
                                holder.audioStatusIcon.setImageResource(R.drawable.ic_media_play);
                            } else if (player.isPlaying() && currentPlayingPosition != position) {
                                ToastUtil.showToast("请先关闭其它音频播放");
                            } else if (currentPlayingPosition == position) {
                                player.play();
                                holder.audioStatusIcon.setImageResource(R.drawable.ic_player_pause_white);
                            } else {
                                player.setAudioFilePath(detailsAdapter.getList().get(position).fileUrl);
                                player.prepare2();
                                player.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                                    @Override
                                    public void onRecordProgress(int recordState, long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onPlayProgress(int playState, long positionMillisUntilFinished) {
                                        if (playState == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                                            holder.audioCurrentTime.setText(SysUtil.formatMinutesSeconds((int) (positionMillisUntilFinished / 1000)));
                                            holder.audioProgressBar.setProgress((int) positionMillisUntilFinished);
                                            holder.audioStatusIcon.setImageResource(R.drawable.ic_media_play);
                                        } else if (playState == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                                            holder.audioCurrentTime.setText(SysUtil.formatMinutesSeconds((int) (positionMillisUntilFinished / 1000)));
                                            holder.audioProgressBar.setProgress((int) positionMillisUntilFinished);
                                        } else if (playState == ShortVideoAudioRecordPlayerUtil.STATE_IDLE) {
                                            holder.audioStatusIcon.setImageResource(R.drawable.ic_media_play);
                                        }

                                    }
                                });
                                currentPlayingPosition = position;
                                player.play();
                                holder.audioStatusIcon.setImageResource(R.drawable.ic_player_pause_white);
                            }
                        }
                    });

                    holder.audioProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (fromUser) {
                                // Seeks player to the bar position, in milliseconds.
                                player.seekTo(holder.audioProgressBar.getProgress());
                            }
                            holder.audioCurrentTime.setText(SysUtil.formatMinutesSeconds(holder.audioProgressBar.getProgress() / 1000));

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                } else if (viewType == 0 && holder.viewType == 0) {
                    // Kept so that going back, finishing and switching panels can pause or release
                    // this row's video.
                    currentViewHolder = holder;
                    holder.moviePlayer.setVideoPath(punchVideo.getMedia_url());
                    // dontAnimate() and centerCrop() are called on the Glide request before into().
                    Glide.with(PushPunchClockActivity.this).load(punchVideo.getCover_url()).dontAnimate().centerCrop().into(holder.videoBackground);
                }
            }
        });
        // Native player libraries are loaded before initData fills the video row.
        loadPlayerLibraries();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches replace the video tile, expected to be the last grid item, with a type 4
        // video placed right after the photos at 9 - remainingPhotoSlots. Example: three photos
        // leave remainingPhotoSlots at 6, so the video goes to index 3.
        if (requestCode == REQUEST_CODE_CHOOSE_VIDEO && resultCode == Activity.RESULT_OK) {

            mediaAdded = true;
            photoAdapter.remove(photoAdapter.getItemCount() - 1);
            // Only a local path is stored; without a videoUrl, pushFile uploads this file.
            String videoPath = data.getStringExtra("select_punch_video_path");
            PhotoBean pictureBean = new PhotoBean();
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setVideoPath(videoPath);
            pictureBean.setInfo(photoInfo);
            pictureBean.setType(4);
            photoAdapter.add(9 - remainingPhotoSlots, pictureBean);


        } else if (requestCode == REQUEST_CODE_CAPTURE_VIDEO && resultCode == Activity.RESULT_OK) {

            mediaAdded = true;
            photoAdapter.remove(photoAdapter.getItemCount() - 1);
            PhotoBean pictureBean = new PhotoBean();
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setVideoPath(punchVideoPath);
            pictureBean.setInfo(photoInfo);
            pictureBean.setType(4);
            photoAdapter.add(9 - remainingPhotoSlots, pictureBean);
        }
    }

    public void startVideoCapture(Activity activity, int requestCode, String videoPath) {
        // TextUtils.isEmpty also covers null, so no capture starts without a path.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Splits at the last slash: /x/y/a.mp4 gives directory /x/y/ and name a.mp4. A path with
        // no slash gives an empty directory and the whole path as the name.
        int i = videoPath.lastIndexOf('/');
        String dirName = videoPath.substring(0, i + 1);
        String fileName = videoPath.substring(i + 1);
        startVideoCaptureInDir(activity, requestCode, dirName, fileName);
    }

    public void startVideoCaptureInDir(Activity activity, int requestCode, String dirName, String fileName) {
        // A directory with no slash, such as that empty string, becomes itself plus a slash.
        if (dirName.indexOf('/') == -1) {
            dirName = dirName + "/";
        }
        File appDir = new File(dirName);
        // Creates the directory first so the camera app has somewhere to write the file.
        if (!appDir.exists()) {
            FileUtils.makeDirs(dirName);
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The camera receives a content URI from FileProvider rather than a file path; this
        // authority must match a provider declared in the app manifest.
        Uri fileUri = FileProvider.getUriForFile(this, "com.mellavio.renrenjiang.fileprovider",
                new File(dirName, fileName));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Receives picked photos. It lowers remainingPhotoSlots by the number picked, drops the photo
     * tile once the count reaches zero, and puts the new type 5 items at the front of photoItems.
     * Example: with 9 slots and 4 picked, 5 slots remain and the new photos take indices 0 to 3,
     * ahead of any photos picked earlier.
     */
    private GalleryFinal.OnHanlderResultCallback photoResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                remainingPhotoSlots = remainingPhotoSlots - resultList.size();
                List<PhotoBean> beans = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoBean pictureBean = new PhotoBean();
                    pictureBean.setInfo(resultList.get(i));
                    pictureBean.setType(5);
                    beans.add(pictureBean);
                }
                if (remainingPhotoSlots == 0) {
                    photoLimitReached = true;
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        // removePhotoItemIfPhoto removes only type 1, the photo tile; the new
                        // photos are not in the list yet, so they are never scanned.
                        removePhotoItemIfPhoto(photoAdapter.getItem(i).getType(), i);
                    }

                }
                photoItems.addAll(0, beans);
                photoAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure only shows GalleryFinal's message; slot counts and flags are left
            // unchanged.
            Toastor.showShort(errorMsg);
        }
    };

    public void loadVideoThumbnails() {
        // Thumbnail extraction, JPEG encoding and the first upload step run on a new thread
        // instead of the main thread.
        new Thread(new LoadVideoPicRunnable()).start();
    }

    private class LoadVideoPicRunnable implements Runnable {
        @Override
        public void run() {
            for (PhotoBean pBean : photoItems) {
                if (pBean.getType() == 4) {
                    // Only videos whose file exists get a thumbnail. The frame at time 0 is saved
                    // as a full-quality JPEG, and its path goes into photoPath, where pushFile
                    // uploads it as the poster.
                    if (new File(pBean.getInfo().getVideoPath()).exists()) {

                        TXVideoInfoReader instace = TXVideoInfoReader.getInstance();
                        Bitmap bitmap = instace.getSampleImage(0, pBean.getInfo().getVideoPath());
                        if (bitmap != null) {
                            File f;
                            f = new File(FileUtil.getOutputFilePath(System.currentTimeMillis() + "_PunchVideoThunmbnail.jpg"));
                            FileOutputStream fOut;
                            try {
                                fOut = new FileOutputStream(f);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            pBean.getInfo().setPhotoPath(f.getAbsolutePath());
                        }
                    }
                }


            }
            // Starts the upload chain at index 0 on this worker thread; later steps continue from
            // the upload callbacks.
            pushFile(photoItems, 0);
        }
    }

    /**
     * Uploads photos one after another. The next index is requested only from the previous
     * upload's success callback, so a failure stops the chain with MSG_FAILURE. Tiles (types 1–3),
     * items with null info, and items whose info getPhotoUrl() is non-null are stepped over. Past the end of
     * the list, the recording is uploaded if one was completed, and then MSG_SUCCESS is sent.
     */
    public void pushFile(final List<PhotoBean> photos, final int index) {
        // The chain ends when index reaches the list size (or the list is null), which moves on to
        // the recording upload.
        if (photos != null && photos.size() > index) {
            // Only picked items (types 4 and 5) that have info and no image URL are uploaded. A
            // retry after a failure therefore skips every item that already has a photoUrl.
            if (photos.get(index).getType() > 3 && photos.get(index).getInfo() != null && photos.get(index).getInfo().getPhotoUrl() == null) {
                // The video file goes up first. On success its URL is stored and the same index is
                // visited again, now falling through to the thumbnail branches below.
                if (photos.get(index).getType() == 4 && photos.get(index).getInfo().getVideoUrl() == null) {
                    HttpUtils.uploadFilePart(new Executable<String>() {
                        @Override
                        public void execute(String object) {

                            // No reply, or any reply containing fail, sends MSG_FAILURE and ends
                            // the chain.
                            if (object == null || object.contains("fail")) {
                                mainHandler.sendEmptyMessage(-1);
                            } else {
                                try {
                                    JSONObject reJSON = new JSONObject(object);
                                    photos.get(index).getInfo().setVideoUrl(reJSON.getString("url"));
                                    // The same item is visited again so its thumbnail is uploaded.
                                    pushFile(photos, index);
                                } catch (Exception ignored) {
                                    mainHandler.sendEmptyMessage(-1);
                                }
                            }


                        }
                    }, HttpUtils.uploadTempUrl(), photos.get(index).getInfo().getVideoPath(), "file");
                } else if (photos.get(index).getInfo().getPhotoPath() == null) {
                    // A video with no thumbnail has no photoPath, so it moves on without a poster
                    // URL.
                    pushFile(photos, index + 1);
                } else {
                    // The image is scaled through ImageUtils with 1024 by 1024 as the bounds and
                    // saved to an app path; that saved copy is what gets uploaded, not the
                    // original file.
                    Bitmap mBitmap = ImageUtils.getSmallBitmap(photos.get(index).getInfo().getPhotoPath(), 1024, 1024);
                    String path = SDCardUtil.saveToAppPath(photos.get(index).getInfo().getPhotoPath(), mBitmap);

                    HttpUtils.uploadFilePart(new Executable<String>() {
                        @Override
                        public void execute(String object) {

                            if (object == null || object.contains("fail")) {
                                mainHandler.sendEmptyMessage(-1);
                            } else {
                                try {
                                    JSONObject reJSON = new JSONObject(object);
                                    // A reply with an errcode key counts as a failure even though
                                    // it parsed.
                                    if (reJSON.has("errcode")) {
                                        mainHandler.sendEmptyMessage(-1);
                                    } else {
                                        photos.get(index).getInfo().setPhotoUrl(reJSON.getString("url"));
                                        pushFile(photos, index + 1);
                                    }

                                } catch (JSONException ignored) {
                                    mainHandler.sendEmptyMessage(-1);
                                }
                            }


                        }
                    }, HttpUtils.uploadTempUrl(), path, "file");
                }


            } else {
                pushFile(photos, index + 1);
            }

        } else {
            // Only a completed recording is uploaded; otherwise MSG_SUCCESS is sent at once.
            if (recorder.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {

                HttpUtils.uploadFilePart(new Executable<String>() {
                    @Override
                    public void execute(String object) {

                        if (object == null || object.contains("fail")) {
                            mainHandler.sendEmptyMessage(-1);
                        } else {
                            try {
                                JSONObject reJSON = new JSONObject(object);
                                // If the reply lacks url, punchAudioUrl keeps its old value and
                                // MSG_SUCCESS is still sent, so submitPunch may leave audio out.
                                punchAudioUrl = reJSON.getString("url");
                            } catch (Exception ignored) {
                            }
                            mainHandler.sendEmptyMessage(0);
                        }


                    }
                }, HttpUtils.uploadTempUrl(), recorder.getAudioFilePath(), "file");
            } else {
                mainHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Returns upload results to the main thread: -1 hides the loader and asks the user to submit
     * again, and 0 builds and sends the submission. pushFile sends these codes as literals, so the
     * constants must stay -1 and 0.
     */
    private class MainHandler extends Handler {
        static final int MSG_FAILURE = -1;
        static final int MSG_SUCCESS = 0;

        MainHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FAILURE:
                    ToastUtil.showToast("打卡内容上传失败,请重新上传打卡");
                    llDialogLoading.setVisibility(View.GONE);
                    break;
                case MSG_SUCCESS:
                    submitPunch();
                    break;


            }
        }
    }

    /**
     * Builds the content array in this order: videos and photos in grid order, then the audio,
     * then the text; tiles are skipped. Example: one photo plus text gives
     * [{type:image,content:url},{type:text,content:…}]. A JSON error stops adding media items
     * without any message.
     */
    public void submitPunch() {
        JSONArray contentArray = new JSONArray();
        if (photoItems != null && photoItems.size() > 0) {
            try {
                for (PhotoBean pBean : photoItems) {
                    JSONObject jsonObject = new JSONObject();
                    if (pBean.getType() == 4) {
                        jsonObject.put("type", "video");
                        jsonObject.put("content", pBean.getInfo().getVideoUrl());
                        // JSONObject.put with a null value leaves the key out, so a video without
                        // a thumbnail is sent with no poster.
                        jsonObject.put("poster", pBean.getInfo().getPhotoUrl());
                        contentArray.put(jsonObject);
                    } else if (pBean.getType() == 5) {
                        jsonObject.put("type", "image");
                        jsonObject.put("content", pBean.getInfo().getPhotoUrl());
                        contentArray.put(jsonObject);
                    }


                }
            } catch (Exception ignored) {

            }
        }

        if (recorder.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED && punchAudioUrl != null) {
            try {
                JSONObject jsonObjectAudio = new JSONObject();
                jsonObjectAudio.put("type", "audio");
                jsonObjectAudio.put("content", punchAudioUrl);
                // The duration is sent in whole seconds; 45300 ms gives 45.
                jsonObjectAudio.put("duration", recorder.getDuration() / 1000);
                contentArray.put(jsonObjectAudio);
            } catch (Exception ignored) {

            }
        }

        if (!tvContent.getText().toString().isEmpty()) {
            try {
                JSONObject jsonObjectText = new JSONObject();
                jsonObjectText.put("type", "text");
                jsonObjectText.put("content", tvContent.getText().toString());
                contentArray.put(jsonObjectText);
            } catch (Exception ignored) {

            }
        }

        String contentStr = contentArray.toString();
        // The presenter answers through onPunchSubmitted, which hides the loader.
        punchPresenter.pushPunchClock(AppContext.getUserId(MellavioApplication.getContext()), punchVideo.getExercise_id(), contentStr);
    }

    public void loadPlayerLibraries() {
        // loadLibrariesOnce with null uses the default library loader. The profiling begun on the
        // next line is ended in onDestroy.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

    }


    public void showPunchAddPanel() {
        // Returns to the add panel and hides the exercise list and the record panel; rlRecording
        // is left as it is.
        tvDisplayStatus.setVisibility(View.VISIBLE);
        rlPunchAdd.setVisibility(View.VISIBLE);
        llDisplayList.setVisibility(View.GONE);
        rlAudioRecord.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Releases the exercise video player before the default back handling closes the screen.
        if (currentViewHolder != null) {
            currentViewHolder.releasePlayer();
        }
        super.onBackPressed();
    }


    @OnClick({R.id.iv_title_signup_back_button, R.id.iv_status, R.id.iv_close, R.id.btn_commit,
            R.id.btn_record_done_out, R.id.tv_display_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                if (currentViewHolder != null) {
                    currentViewHolder.releasePlayer();
                }
                finish();
                break;

            case R.id.iv_status:
                // iv_status toggles playback of the recorded clip, and its selected state mirrors
                // whether it is playing.
                if (recorder.isPlaying()) {
                    recorder.pause();
                    ivStatus.setSelected(false);
                } else {
                    recorder.play();
                    ivStatus.setSelected(true);
                }
                break;
            case R.id.iv_close:
                // Discards the recording and puts the recording tile back after the photos, the
                // photo tile if present and the video if present. Example: three photos, no video
                // and no limit leave remainingPhotoSlots at 6, so the index is 9 - 6 + 1 = 4,
                // after photos 0–2 and the photo tile at 3.
                recorder.release3();
                rlRecording.setVisibility(View.GONE);
                setRecordingLayout(true);
                PhotoBean publicBean2 = new PhotoBean();
                PhotoInfo info2 = new PhotoInfo();
                info2.setPhotoPath(String.valueOf(R.drawable.icon_recording));
                publicBean2.setInfo(info2);
                publicBean2.setType(2);
                if (photoLimitReached) {
                    if (mediaAdded) {
                        photoAdapter.add(9 - remainingPhotoSlots + 1, publicBean2);//开始位置
                    } else {
                        photoAdapter.add(9 - remainingPhotoSlots, publicBean2);//开始位置
                    }

                } else {
                    if (mediaAdded) {
                        photoAdapter.add(9 - remainingPhotoSlots + 2, publicBean2);//开始位置
                    } else {
                        photoAdapter.add(9 - remainingPhotoSlots + 1, publicBean2);//开始位置
                    }
                }

                break;
            case R.id.btn_commit:
                tvLoadingMsg.setText("上传中，请勿关闭本页面");
                // The loader stays visible until MainHandler reports a failure or onPunchSubmitted
                // hides it.
                llDialogLoading.setVisibility(View.VISIBLE);
                loadVideoThumbnails();
                break;
            case R.id.tv_display_status:
                tvDisplayStatus.setVisibility(View.GONE);
                rlPunchAdd.setVisibility(View.GONE);
                llDisplayList.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_record_done_out:
                // Acts only when the recorder's state is STATE_PLAYING. The recording stops,
                // prepare2 loads it for playback, and the bar max becomes its duration in
                // milliseconds.
                if (recorder.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    ivStatus.setSelected(false);
                    recorder.stopRecord();
                    recorder.prepare2();
                    setRecordingLayout(false);
                    total.setText(SysUtil.formatMinutesSeconds(recorder.getDuration() / 1000));
                    progress.setProgress(0);
                    progress.setMax(recorder.getDuration());
                }

                break;

        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_punch_clock);
        // Binding must follow setContentView and come before initViews, which uses the bound
        // views.
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onDestroy() {
        // Releases both audio instances and ends the profiling begun in loadPlayerLibraries before
        // the activity is torn down.
        if (recorder != null) {
            recorder.release3();
        }
        if (player != null) {
            player.release3();
        }
        IjkMediaPlayer.native_profileEnd();
        super.onDestroy();
    }

    @OnClick({R.id.btn_record_done, R.id.iv_record_close, R.id.tv_display_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_record_done:
                // Same stop-and-prepare step as btn_record_done_out. It also closes the record
                // panel, returns to the add panel, and stops any exercise audio and video.
                if (recorder.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    ivStatus.setSelected(false);
                    recorder.stopRecord();
                    recorder.prepare2();
                    setRecordingLayout(false);
                    rlAudioRecord.setVisibility(View.GONE);
                    rlRecording.setVisibility(View.VISIBLE);
                    total.setText(SysUtil.formatMinutesSeconds(recorder.getDuration() / 1000));
                    progress.setProgress(0);
                    progress.setMax(recorder.getDuration());
                    showPunchAddPanel();
                    player.stop();
                    if (currentViewHolder != null && currentViewHolder.moviePlayer.isPlaying()) {
                        currentViewHolder.moviePlayer.pause();
                        currentViewHolder.playControlButton.setImageResource(R.drawable.ic_media_play);

                    }
                }

                break;
            case R.id.iv_record_close:
                // Uses the same tile reinsertion rule as iv_close, then returns to the add panel
                // with all exercise playback stopped.
                recorder.release3();
                rlAudioRecord.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                setRecordingLayout(true);
                PhotoBean publicBean = new PhotoBean();
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(String.valueOf(R.drawable.icon_recording));
                publicBean.setInfo(info);
                publicBean.setType(2);
                if (photoLimitReached) {
                    if (mediaAdded) {
                        photoAdapter.add(9 - remainingPhotoSlots + 1, publicBean);//开始位置
                    } else {
                        photoAdapter.add(9 - remainingPhotoSlots, publicBean);//开始位置
                    }
                } else {
                    if (mediaAdded) {
                        photoAdapter.add(9 - remainingPhotoSlots + 2, publicBean);//开始位置
                    } else {
                        photoAdapter.add(9 - remainingPhotoSlots + 1, publicBean);//开始位置
                    }
                }

                showPunchAddPanel();
                player.stop();
                if (currentViewHolder != null && currentViewHolder.moviePlayer.isPlaying()) {
                    currentViewHolder.moviePlayer.pause();
                    currentViewHolder.playControlButton.setImageResource(R.drawable.ic_media_play);
                }
                break;
            case R.id.tv_display_close:
                // Leaves the exercise list and stops its audio and any playing video.
                showPunchAddPanel();
                player.stop();
                if (currentViewHolder != null && currentViewHolder.moviePlayer.isPlaying()) {
                    currentViewHolder.moviePlayer.pause();
                    currentViewHolder.playControlButton.setImageResource(R.drawable.ic_media_play);
                }
                break;
        }
    }


    @Override
    public void onPunchSubmitted(boolean isSuccess) {
        // On success the video row is released and the screen closes. On failure only the loader
        // is hidden; URLs already stored stay in place, so the next commit skips those files.
        if (isSuccess) {
            ToastUtil.showToast("打卡内容提交成功!");
            llDialogLoading.setVisibility(View.GONE);
            if (currentViewHolder != null) {
                currentViewHolder.releasePlayer();
            }
            finish();
        } else {
            ToastUtil.showToast("打卡内容提交失败!");
            llDialogLoading.setVisibility(View.GONE);
        }

    }

    public void setRecordingLayout(boolean isShow) {
        // true shows recording mode (elapsed time and done button), false shows playback mode
        // (play button, bar and total); both reset the time label.
        if (isShow) {
            progress.setVisibility(View.INVISIBLE);
            total.setVisibility(View.GONE);
            ivStatus.setVisibility(View.GONE);
            current.setText("00:00");
            ivRecordStatusOut.setVisibility(View.VISIBLE);
            btnRecordDoneOut.setVisibility(View.VISIBLE);

        } else {
            progress.setVisibility(View.VISIBLE);
            total.setVisibility(View.VISIBLE);
            ivStatus.setVisibility(View.VISIBLE);
            current.setText("00:00");
            ivRecordStatusOut.setVisibility(View.GONE);
            btnRecordDoneOut.setVisibility(View.GONE);
        }

    }

    /**
     * Called from the photo-limit loop; only type 1, the photo tile, is removed.
     */
    private void removePhotoItemIfPhoto(int type, int position) {
        if (type == 1) {
            photoAdapter.remove(position);
        }
    }

    @Override
    public void onPlayProgress(int recordState, long positionMillisUntilFinished) {
        // The callback value is used directly as bar progress and shown as whole seconds.
        // Completion and idle reset the play icon.
        if (recordState == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
            current.setText(SysUtil.formatMinutesSeconds((int) (positionMillisUntilFinished / 1000)));
            progress.setProgress((int) positionMillisUntilFinished);
            ivStatus.setImageResource(R.drawable.selector_player_status);
        } else if (recordState == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            current.setText(SysUtil.formatMinutesSeconds((int) (positionMillisUntilFinished / 1000)));
            progress.setProgress((int) positionMillisUntilFinished);
        } else if (recordState == ShortVideoAudioRecordPlayerUtil.STATE_IDLE) {
            ivStatus.setImageResource(R.drawable.selector_player_status);
        }

    }

    @Override
    public void onRecordProgress(int recordState, long millisUntilFinished) {
        // COMPLETED switches to playback mode and returns to the add panel, ERROR discards the
        // recording and restores the tile as iv_close does, and PLAYING updates both time labels
        // from the callback value.
        if (recordState == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
            ivStatus.setSelected(false);
            setRecordingLayout(false);
            rlAudioRecord.setVisibility(View.GONE);
            rlRecording.setVisibility(View.VISIBLE);
            // Here the total label comes from the callback value, while the bar max comes from
            // getDuration.
            total.setText(SysUtil.formatMinutesSeconds((int) (millisUntilFinished / 1000)));
            progress.setProgress(0);
            progress.setMax(recorder.getDuration());
            showPunchAddPanel();
        } else if (recordState == ShortVideoAudioRecordPlayerUtil.STATE_ERROR) {
            ToastUtil.showToast("当前录音出错");
            recorder.release3();
            rlAudioRecord.setVisibility(View.GONE);
            rlRecording.setVisibility(View.GONE);
            setRecordingLayout(true);
            PhotoBean publicBean2 = new PhotoBean();
            PhotoInfo info2 = new PhotoInfo();
            info2.setPhotoPath(String.valueOf(R.drawable.icon_recording));
            publicBean2.setInfo(info2);
            publicBean2.setType(2);
            if (photoLimitReached) {
                if (mediaAdded) {
                    photoAdapter.add(9 - remainingPhotoSlots + 1, publicBean2);//开始位置
                } else {
                    photoAdapter.add(9 - remainingPhotoSlots, publicBean2);//开始位置
                }

            } else {
                if (mediaAdded) {
                    photoAdapter.add(9 - remainingPhotoSlots + 2, publicBean2);//开始位置
                } else {
                    photoAdapter.add(9 - remainingPhotoSlots + 1, publicBean2);//开始位置
                }
            }
        } else if (recordState == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            current.setText(SysUtil.formatMinutesSeconds((int) (millisUntilFinished / 1000)));
            tvRecordingCurrentTime.setText(SysUtil.formatMinutesSeconds((int) (millisUntilFinished / 1000)));
        }
    }
}
