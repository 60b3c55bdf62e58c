/*
 * Runs a full-screen dialog that records a voice clip, plays it back or discards it, and hands the
 * result to the activity-scoped PostsInfoModel. The state lives in recordBean.recordStatus: 0
 * means idle, 1 means recording and 2 means recorded. Observers push this state into the binding
 * and push the elapsed-time text into timeView. After mic and storage permission is granted, the
 * third button moves the state from 0 to 1 and from 1 to 2. The first button plays only in state
 * 2, and the second deletes the clip and returns to 0. The complete button finishes the flow, and
 * hasRecorded decides whether it posts the bean or null.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.databinding.DialogAddRecordAudioBinding;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.model.bean.PostsRecordBean;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

public class AddRecordAudioDialog extends DialogFragment {

    /**
     * This is inflated in onCreateView before initData runs, because every listener below is
     * attached to one of its views.
     */
    DialogAddRecordAudioBinding binding;
    /**
     * It is obtained from the activity, so the posted record outlives this dialog.
     */
    PostsInfoModel postsInfoModel;
    PostsRecordBean recordBean;
    ShortVideoAudioRecordPlayerUtil audioPlayer;
    /**
     * This is true only after a recording has been stopped and has not since been discarded
     * through re-record.
     */
    private boolean hasRecorded;

    private void initData() {
        postsInfoModel = new ViewModelProvider(getActivity()).get(PostsInfoModel.class);
        audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        recordBean = new PostsRecordBean();
        recordBean.mAvatar.setValue(AppContext.getAvatar(getActivity()));
        // The status starts at 0, so the first granted tap on the third button starts recording.
        recordBean.recordStatus.setValue(0);
        recordBean.mDate.setValue("00:00s");

        // These observers are tied to this dialog's view lifecycle.
        recordBean.mDate.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.timeView.setText(s);
            }
        });
        recordBean.recordStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.setState(integer);
            }
        });
        // For example, after a tap on complete while recording, the recording is stopped and
        // marked as recorded. The bean is then posted only if the recorder reports
        // STATE_COMPLETED. If nothing was ever recorded, null is posted instead to clear any
        // earlier record.
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioPlayer == null) {
                    return;
                }
                // The recorder state is compared with STATE_PLAYING here to detect a recording
                // that is in progress.
                if (audioPlayer.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    recordBean.recordStatus.setValue(2);
                    audioPlayer.stopRecord();
                    hasRecorded = true;
                }
                if (audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    audioPlayer.stop();
                }
                if (hasRecorded) {
                    if (recordBean != null && recordBean.mPath != null && audioPlayer.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                        postsInfoModel.mPostsRecord.postValue(recordBean);
                    }
                } else {
                    postsInfoModel.mPostsRecord.postValue(null);
                }
                // The dialog is dismissed on every path, even when the completed-state check posts
                // nothing.
                AddRecordAudioDialog.this.dismiss();
            }
        });
        binding.ivFirst.setOnClickListener(new View.OnClickListener() {// 播放, 仅在完成状态生效
            @Override
            public void onClick(View v) {
                if (recordBean.recordStatus.getValue() != 2) {
                    return;
                }
                audioPlayer.prepare2();
                audioPlayer.play();
            }
        });
        //重新录制
        binding.ivSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-recording is only allowed once a clip exists, which is state 2.
                if (recordBean.recordStatus.getValue() != 2) {
                    return;
                }
                if (audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    audioPlayer.stop();
                }
                //获取读取权限
                PermissionsUtil.requestPermissionsWithHelp(getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // This deletes the file, resets the text and status to 0 and clears
                        // hasRecorded. As a result, complete will post null unless a new clip is
                        // recorded.
                        FileUtils.deleteFile(audioPlayer.getAudioFilePath());
                        audioPlayer.stopRecord();
                        binding.timeView.setText("00:00s");
                        recordBean.recordStatus.setValue(0);
                        hasRecorded = false;
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        return;
                    }
                });


            }
        });
        // Recording progress updates both the duration and the text. Playback progress updates
        // only the text, so duration keeps the recorded length. The text uses the HH:mm:ss format,
        // unlike the initial "00:00s" placeholder.
        audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
            @Override
            public void onRecordProgress(int maxAmp, long time) {
                if (recordBean == null) {
                    return;
                }
                recordBean.duration.setValue(time);
                recordBean.mDate.setValue(DateUtil.formatInGmt(time, "HH:mm:ss") + "s");
            }

            @Override
            public void onPlayProgress(int maxAmp, long time) {
                if (recordBean == null) {
                    binding.timeView.setText("00:00s");
                    return;
                }
                recordBean.mDate.setValue(DateUtil.formatInGmt(time, "HH:mm:ss") + "s");
            }
        });
        binding.ivThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each granted tap advances the state by one step. In state 2 a tap changes
                // nothing.
                PermissionsUtil.requestPermissionsWithHelp(getContext(), R.string.permission_audio_file, PermissionsUtil.PERMISSIONS_MIC_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        if (recordBean.recordStatus.getValue() == 0) {//开始录音
                            recordBean.recordStatus.setValue(1);
                            audioPlayer.startRecord();
                            // The path is read after startRecord, so it refers to the file this
                            // recording writes to.
                            recordBean.mPath.setValue(audioPlayer.getAudioFilePath());
                        } else if (recordBean.recordStatus.getValue() == 1) {//停止录音
                            recordBean.recordStatus.setValue(2);
                            audioPlayer.stopRecord();
                            hasRecorded = true;
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        return;
                    }
                });
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate so that it applies when the dialog window is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyFullDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_record_audio, container, false);
        // This runs after inflation because initData wires listeners onto views of the binding.
        initData();
        return binding.getRoot();
    }

    public void showDialog(FragmentManager manager) {
        this.show(manager, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops playback only and leaves any recording running.
        if (audioPlayer != null && audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // A recording that is still running is stopped when the view is torn down, before the
        // superclass clears the view.
        if (audioPlayer != null && audioPlayer.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stopRecord();
        }
        super.onDestroyView();
    }
}
