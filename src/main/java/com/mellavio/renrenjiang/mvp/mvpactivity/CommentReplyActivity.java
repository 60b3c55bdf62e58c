/*
 * Lets the user compose a reply or comment from text, one gallery image, one video and one voice
 * recording, all held as LiveData in a PostsInfoModel that the layout binds to. The static
 * launchers start it with a type of 1, 2 or 3, and initViews reads only the extras that type
 * needs. Observers on the model's LiveData refresh the previews, and the audio player's callbacks
 * feed progress back into the current audio record. sendReply picks the model's create method by
 * type, and the mResult observer closes the screen once the server answers ok.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.record.videochoose.TCVideoChooseActivity;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.databinding.ActivityCommentReplyBinding;
import com.mellavio.renrenjiang.model.bean.PhotoBean;
import com.mellavio.renrenjiang.model.bean.PostsDetailsResult;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.model.bean.PostsRecordBean;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.tximcore.utils.FileUtil;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.LiveDataBus;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentReplyActivity extends BaseMvpActivity {
    /**
     * Created by DataBindingUtil in initViews, so every click handler and observer here relies on
     * initViews having run first.
     */
    ActivityCommentReplyBinding binding;
    /**
     * Shared view model, also published on the LiveDataBus channel named after this activity so
     * other screens can reach the same instance.
     */
    PostsInfoModel postsInfo;
    private String text;
    private int postId;
    private int submissionId;
    private int commentId;
    private String replyName;
    private int commentUserId;
    int position;
    /**
     * Starts at -1 but is always replaced in initViews by the intent extra, which falls back to 0
     * when absent; a 0 matches none of the branches in initViews or sendReply.
     */
    private int type = -1;
    /**
     * Output file the camera app writes to, chosen before the capture intent is sent and read back
     * when the result returns; it is also saved and restored across recreation.
     */
    private String recordedVideoPath;
    /**
     * Built fresh for each video result and then pushed into mPostsVideo.
     */
    PostsRecordBean videoRecord;
    /**
     * Holds the chooser dialog so that the nested permission and click callbacks can dismiss it.
     */
    private AlertDialog dialog;
    /**批量图片回调*/
    private GalleryFinal.OnHanlderResultCallback imageResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the gallery's own error message unchanged.
            Toastor.showShort(errorMsg);
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result leaves the current image selection as it is, so cancelling
            // does not clear an earlier pick.
            if (resultList!=null&&resultList.size()>0){
                List<PhotoBean> photoBeans =new ArrayList<>();
                for (int i=0;i<resultList.size();i++){
                    PhotoBean photoBean =new PhotoBean();
                    photoBean.setInfo(resultList.get(i));
                    // Every picked photo is tagged with type 5 before being handed to the model.
                    photoBean.setType(5);
                    photoBeans.add(photoBean);
                }
                // Replaces the whole list; the mPostsImageContent observer previews only the first
                // entry.
                postsInfo.mPostsImageContent.setValue(photoBeans);
            }
        }
    };
    ShortVideoAudioRecordPlayerUtil audioPlayer;
    /**
     * The voice note being recorded or reviewed; it is null until addAudio runs and again after
     * deleteAudio1.
     */
    PostsRecordBean audioRecord;
    /**
     * Set once a recording has been stopped, and read by complete to decide whether to publish
     * audioRecord or null.
     */
    private boolean audioRecorded;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_reply);
        type = getIntent().getIntExtra("type", 0);
        text = getIntent().getStringExtra("text");
        postsInfo = new ViewModelProvider(this).get(PostsInfoModel.class);
        // Publishing the model before any observers are attached lets other components subscribed
        // to this channel share state with this screen.
        LiveDataBus.getInstance().getChannel("CommentReplyActivity", PostsInfoModel.class).setValue(postsInfo);
        // The type and text are pushed into the model, so the bound layout and the create calls
        // can read them without the intent.
        postsInfo.type.setValue(type);
        postsInfo.mPostsContent.setValue(text);
        binding.setPostsInfo(postsInfo);
        audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
            @Override
            public void onRecordProgress(int status, long time) {
                // Callbacks can still arrive after deleteAudio1 has cleared the record, so they
                // are ignored then.
                if (audioRecord == null) return;
                audioRecord.duration.setValue(time);
                audioRecord.mDate.setValue(DateUtil.formatInGmt(time, "mm:ss"));
            }

            @Override
            public void onPlayProgress(int status, long time) {
                if (audioRecord == null) return;
                // postValue is used here rather than setValue, which allows this callback to come
                // from a thread other than the main one.
                audioRecord.recordStatus.postValue(status);
                binding.currentTime.setText(DateUtil.formatInGmt(time, "HH:mm:ss"));
                // Percentage of playback done, computed in float before truncation; for example a
                // time of 1500 with a duration of 6000 gives 25.
                int progress = (int) ((float) time / audioPlayer.getDuration() * 100);
                binding.progressBar.setProgress(progress);
            }
        });
        postsInfo.mResult.observe(this, new Observer<PostsDetailsResult>() {
            @Override
            public void onChanged(PostsDetailsResult result) {
                // The loading overlay shown by sendReply is hidden on any answer, success or not.
                binding.loadingView.setVisibility(View.GONE);
                // A null result, or any result text other than ok, shows a failure toast and keeps
                // the screen open so the user can try again.
                if (result == null || !result.getResult().equals("ok")){
                    ToastUtil.showToast("请求失败");
                } else {
                    finish();
                    // Detaches this observer after finishing, so a later value cannot call finish
                    // a second time.
                    postsInfo.mResult.removeObservers(CommentReplyActivity.this);
                }
            }
        });
        // Each type reads its own extras, matching the three launch methods: 1 needs only the post
        // id, 2 the submission and list position, and 3 also the comment, its author name and its
        // user id.
        if (type == 1) {
            postId = getIntent().getIntExtra("postId", -1);
        } else if (type == 2) {
            submissionId = getIntent().getIntExtra("submission_id", -1);
            position = getIntent().getIntExtra("position", -1);
            postsInfo.position.setValue(position);
        } else if (type == 3) {
            replyName = getIntent().getStringExtra("replyName");
            commentId = getIntent().getIntExtra("commentId", -1);
            submissionId = getIntent().getIntExtra("submission_id", -1);
            commentUserId = getIntent().getIntExtra("commentUserId", -1);
            position = getIntent().getIntExtra("position", -1);
            postsInfo.position.setValue(position);
        }
        postsInfo.mPostsRecord.observe(this, new Observer<PostsRecordBean>() {
            @Override
            public void onChanged(PostsRecordBean postsRecordBean) {
                // The binding receives the record and the audioRecorded flag each time, so setting
                // null hides the audio preview.
                binding.setPostsRecord(postsRecordBean);
                binding.setShowReply(audioRecorded);
                if (postsRecordBean != null) {
                    // Loads the recorded file into the player so the total time can be read right
                    // after prepare2.
                    audioPlayer.setAudioFilePath(postsRecordBean.mPath.getValue());
                    audioPlayer.prepare2();
                    binding.total.setText(DateUtil.formatInGmt(audioPlayer.getDuration(), "HH:mm:ss"));
                    // Playback position and bar are reset, because a newly published record always
                    // starts from the beginning.
                    binding.currentTime.setText("00:00s");
                    binding.progressBar.setProgress(0);
                }
            }
        });
        postsInfo.mPostsVideo.observe(this, new Observer<PostsRecordBean>() {
            @Override
            public void onChanged(PostsRecordBean postsRecordBean) {
                // A missing bean and a bean without a path are treated alike: the placeholder
                // image shows and the remove and status icons hide.
                if (postsRecordBean == null || postsRecordBean.mPath.getValue() == null) {
                    binding.video.setImageURI("res:///" + R.mipmap.port_shnagchuanhuanggang);
                    binding.close.setVisibility(View.GONE);
                    binding.iconStatus.setVisibility(View.GONE);
                } else {
                    binding.video.setImageURI("file://" + postsRecordBean.mPath.getValue());
                    binding.close.setVisibility(View.VISIBLE);
                    binding.iconStatus.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An active recording is stopped before leaving, so the recorder is not left
                // running after the activity finishes.
                if (audioPlayer.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    audioPlayer.stopRecord();
                }
                finish();
            }
        });
        binding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtil.requestPermissionsWithHelp(CommentReplyActivity.this, R.string.permission_audio_file, PermissionsUtil.PERMISSIONS_MIC_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        // Acts as a toggle: status 0 starts recording and stores the player's
                        // output path, status 1 stops it, marks it recorded and moves to 2, and
                        // status 2 does nothing here.
                        if (audioRecord.recordStatus.getValue() == 0) {
                            audioRecord.recordStatus.setValue(1);
                            audioPlayer.startRecord();
                            audioRecord.mPath.setValue(audioPlayer.getAudioFilePath());
                        } else if (audioRecord.recordStatus.getValue() == 1) {
                            audioRecord.recordStatus.setValue(2);
                            audioPlayer.stopRecord();
                            audioRecorded = true;
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                    }
                });
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null makes the mPostsVideo observer restore the placeholder; the file
                // itself stays on disk.
                postsInfo.mPostsVideo.setValue(null);
            }
        });
        postsInfo.mPostsImageContent.observe(this, new Observer<List<PhotoBean>>() {
            @Override
            public void onChanged(List<PhotoBean> photoBeans) {
                // The first photo is previewed only when it has PhotoInfo; otherwise the
                // placeholder returns and the remove icon hides.
                if (photoBeans==null||photoBeans.size()==0||photoBeans.get(0).getInfo()==null){
                    binding.photo.setImageURI("res:///" + R.mipmap.port_pinglun_tupian);
                    binding.closeAlt.setVisibility(View.GONE);
                }else {
                    binding.closeAlt.setVisibility(View.VISIBLE);
                    binding.photo.setImageURI("file://" + photoBeans.get(0).getInfo().getPhotoPath());
                }
            }
        });
        binding.closeAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null drops all picked images, and the check in sendReply also treats it as no
                // image content.
                postsInfo.mPostsImageContent.setValue(null);
            }
        });
    }

    /**
     * Shows a two-button dialog: the first records a new video with the camera after camera and
     * storage permission, and the second opens the local video chooser.
     */
    public void addRecord(View view) {
        dialog = DialogUtil.showDialog1(CommentReplyActivity.this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionsUtil.requestPermissionsWithHelp(CommentReplyActivity.this, R.string.permission_camera_file, PermissionsUtil.PERMISSIONS_CAMERA_STORAGE, new PermissionListener() {
                            @Override
                            public void permissionDenied(@NonNull String[] permission) {
                                dialog.dismiss();
                            }

                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                dialog.dismiss();
                                // A timestamped name keeps each recording in its own file; the
                                // path is stored in the field because onActivityResult gets no
                                // path back from the camera app.
                                recordedVideoPath = FileUtil.getFilePath(System.currentTimeMillis() + "_PunchAudio.mp4");
                                // RESULT_CODE_POSTED is used here as the request code, and
                                // onActivityResult matches the camera result by the same value.
                                launchVideoCaptureFromPath(CommentReplyActivity.this, SendPostsActivity.RESULT_CODE_POSTED, recordedVideoPath);
                            }
                        });
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(CommentReplyActivity.this, TCVideoChooseActivity.class);
                        // These extras configure the chooser screen, and it must return the chosen
                        // path under select_punch_video_path.
                        intent.putExtra("choose_pusher", 3);
                        intent.putExtra("CHOOSE_TYPE", 0);
                        intent.putExtra("video_size", 100);
                        startActivityForResult(intent, SendPostsActivity.REQUEST_CODE_IMAGE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch builds a new video bean with the current user's avatar; the chooser result
        // takes its path from the returned intent, while the camera result reuses
        // recordedVideoPath.
        if (requestCode == SendPostsActivity.REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            //从相册拍摄或选择视频
            String videopath = data.getStringExtra("select_punch_video_path");
            videoRecord = new PostsRecordBean();
            videoRecord.mPath.setValue(videopath);
            videoRecord.mAvatar.setValue(AppContext.getAvatar(this));
            postsInfo.mPostsVideo.setValue(videoRecord);
        } else if (requestCode == SendPostsActivity.RESULT_CODE_POSTED && resultCode == Activity.RESULT_OK) {
            //  录制完成
            videoRecord = new PostsRecordBean();
            videoRecord.mPath.setValue(recordedVideoPath);
            videoRecord.mAvatar.setValue(AppContext.getAvatar(this));
            postsInfo.mPostsVideo.setValue(videoRecord);
        }
    }

    public void startPlayer(View view) {
        if (audioPlayer == null) return;
        // Toggles: any state other than playing starts playback, and playing pauses it.
        if (audioPlayer.getPlayState() != ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.play();
        } else {
            audioPlayer.pause();
        }
    }

    /**
     * Discards the voice note completely: playback stops, the flag clears and the record is
     * dropped, and publishing null hides the audio preview via its observer.
     */
    public void deleteAudio1(View view) {
        if (audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stop();
        }
        audioRecorded = false;
        audioRecord = null;
        postsInfo.mPostsRecord.setValue(audioRecord);
    }

    /**
     * Only a finished recording (status 2) can be deleted. The file is removed after storage
     * permission, and the status goes back to 0 so the next thumbnail tap records again into the
     * same bean.
     */
    public void deleteAudio(View view) {
        if (audioRecord.recordStatus.getValue() != 2) return;
        if (audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stop();
        }
        PermissionsUtil.requestPermissionsWithHelp(CommentReplyActivity.this, R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                FileUtils.deleteFile(audioPlayer.getAudioFilePath());
                // Resets the shown elapsed time, which mDate otherwise keeps at the last recorded
                // value.
                binding.time.setText("00:00s");
                audioRecord.recordStatus.setValue(0);
                audioRecorded = false;
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }

    /**
     * Closes the recording step: a recording in progress is stopped and counted as done, and any
     * playback is halted.
     */
    public void complete(View view) {
        if (audioPlayer.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stopRecord();
            binding.setType(audioPlayer.getPlayState());
            audioRecorded = true;
        }
        if (audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stop();
        }
        if (audioRecorded) {
            // A recorded note is published only if a record bean exists and the recorder reports
            // STATE_COMPLETED.
            if (audioRecord == null || audioRecord.mPath == null) return;
            if (audioPlayer.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                // postValue delivers later on the main thread; the mPostsRecord observer then
                // prepares playback and shows the total time.
                postsInfo.mPostsRecord.postValue(audioRecord);
            }
        } else {
            // No finished recording means the audio attachment is cleared.
            postsInfo.mPostsRecord.postValue(null);
        }
    }

    public void addImage(View view) {
        // Single-pick gallery with request code 1001; results come back through
        // imageResultCallback.
        GalleryFinal.openGallerySingle(1001, imageResultCallback);
    }

    public void addAudio(View view) {
        // Each call makes a fresh bean and attaches new observers to it, so the layout always
        // follows the newest record.
        audioRecord = new PostsRecordBean();
        audioRecord.recordStatus.setValue(ShortVideoAudioRecordPlayerUtil.STATE_IDLE);
        audioRecord.mDate.setValue("00:00");
        binding.setPostsRecord(audioRecord);
        binding.setType(audioRecord.recordStatus.getValue());
        // Mirrors every status change into the binding's type, which drives the layout's recording
        // state.
        audioRecord.recordStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                binding.setType(status);
            }
        });
        audioRecord.mDate.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                binding.time.setText(time);
                binding.setPostsRecord(audioRecord);
            }
        });
        // Recording starts right away once microphone and storage permission are granted, so
        // status 1 here matches the toggle in the thumbnail handler.
        PermissionsUtil.requestPermissionsWithHelp(CommentReplyActivity.this, R.string.permission_audio_file, PermissionsUtil.PERMISSIONS_MIC_STORAGE, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                audioRecord.recordStatus.setValue(1);
                audioPlayer.startRecord();
                audioRecord.mPath.setValue(audioPlayer.getAudioFilePath());
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground; a running recording is not stopped
        // here.
        if (audioPlayer != null && audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        if (audioPlayer != null) {
            // The player is released before super.onDestroy.
            audioPlayer.release3();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path when the activity is recreated while the camera app is
        // open, so the later result can still find the file.
        outState.putString("recordedVideoPath", recordedVideoPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        recordedVideoPath = savedInstanceState.getString("recordedVideoPath");
    }

    /**
     * Type 1 launch with request code 1; only the post id is needed besides the initial text.
     */
    public static void launchReply(Activity activity, int postId, String text) {
        Intent intent = new Intent(activity, CommentReplyActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("type", 1);
        intent.putExtra("text", text);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Type 2 launch with request code 2; the position is forwarded to the model so the caller can
     * match the result to a list row.
     */
    public static void launchComment(Activity activity, int submission_id, int position,
                                     String text) {
        Intent intent = new Intent(activity, CommentReplyActivity.class);
        intent.putExtra("submission_id", submission_id);
        intent.putExtra("type", 2);
        intent.putExtra("position", position);
        intent.putExtra("text", text);
        activity.startActivityForResult(intent, 2);

    }

    /**
     * Type 3 launch with request code 3, carrying everything createComment2 needs to address a
     * reply to a specific comment.
     */
    public static void launchReplyToComment(Activity activity, int commentId, int submissionId,
                                            String replyName, int commentUserId, int position, String text) {
        Intent intent = new Intent(activity, CommentReplyActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("replyName", replyName);
        intent.putExtra("submission_id", submissionId);
        intent.putExtra("commentUserId", commentUserId);
        intent.putExtra("type", 3);
        intent.putExtra("position", position);
        intent.putExtra("text", text);
        activity.startActivityForResult(intent, 3);

    }

    public void sendReply(View view) {
        // Sending is refused while the recorder is still running, because the audio file would not
        // yet be complete.
        if (audioPlayer != null && audioPlayer.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            ToastUtil.showToast("请先完成录制！");
            return;
        }
        // At least one of video, text, published audio or image list must be present; an empty
        // text string counts as absent.
        if (postsInfo.mPostsVideo.getValue() == null && TextUtils.isEmpty(postsInfo.mPostsContent.getValue())&&postsInfo.mPostsRecord.getValue() ==null&&postsInfo.mPostsImageContent.getValue() ==null) {
            ToastUtil.showToast("请输入回复内容！");
            return;
        }
        // Logs an analytics event with the application's shared extra parameters before the
        // request is made.
        MobclickAgent.onEvent(CommentReplyActivity.this, "teacher_zone_comment", MellavioApplication.extraParams);
        // The model performs the request and reports back through mResult, which the observer in
        // initViews handles.
        if (type == 1) {
            postsInfo.createReply(postId);
        } else if (type == 2) {
            postsInfo.createComment1(submissionId);
        } else if (type == 3) {
            postsInfo.createComment2(submissionId, commentId, replyName, commentUserId);
        }
        // The overlay stays until the mResult observer hides it, which blocks further input while
        // uploading.
        binding.loadingView.setVisibility(View.VISIBLE);
        ((TextView) binding.loadingView.findViewById(R.id.tv_loading_msg)).setText("上传中，请勿关闭本页面");

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter; all state lives in PostsInfoModel.
        return null;
    }

    /**
     * 打开指定路径的录制界面
     *
     * @param filePath 视频文件路径
     */
    public void launchVideoCaptureFromPath(Activity activity, int requestCode, String filePath) {
        // An empty path starts nothing, so the caller gets no activity result.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Splits at the last slash, keeping the slash in the directory; for example
        // /a/b/1_PunchAudio.mp4 becomes /a/b/ and 1_PunchAudio.mp4.
        launchVideoCapture(activity, requestCode, filePath.substring(0, filePath.lastIndexOf('/') + 1), filePath.substring(filePath.lastIndexOf('/') + 1));
    }

    /**
     * 启动录制界面
     *
     * @param basePath 视频文件路径
     * @param fileName 视频文件名
     */
    public void launchVideoCapture(Activity activity, int requestCode, String basePath, String fileName) {
        // A directory with no slash gets one appended; an empty directory from a path without any
        // slash therefore becomes /.
        if (basePath.indexOf('/') == -1) {
            basePath += "/";
        }
        File path = new File(basePath);
        // The directory is created first so the camera app has somewhere to write the output file.
        if (!path.exists()) {
            FileUtils.makeDirs(basePath);
        }
        Intent intent = new Intent( MediaStore.ACTION_VIDEO_CAPTURE);
        // The file is passed as a content URI through this app's FileProvider authority, which
        // grants the camera app write access.
        Uri  uri = FileProvider.getUriForFile(this,  "com.mellavio.renrenjiang.fileprovider", new File(basePath, fileName));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Caps the recording at 104857600 bytes, that is 100 × 1024 × 1024.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 104857600L);
        activity.startActivityForResult(intent, requestCode);
    }
}
