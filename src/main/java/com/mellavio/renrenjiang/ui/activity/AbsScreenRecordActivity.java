/*
 * Runs the steps a subclass needs before live screen recording can begin: overlay permission, a
 * microphone probe and the system's screen-capture consent, ending by passing that consent on to
 * ScreenRecordActivity. A subclass calls startScreenRecord with the video. On Android 6 and later
 * a missing overlay permission sends the user to the system settings page, and the answer returns
 * through onActivityResult. Otherwise a manufacturer check either shows a step-by-step guide
 * dialog or goes straight to startScreenCapture. That method asks for consent, and a granted
 * answer sends the user home and forwards the consent with the video's details. initData must run
 * first so the projection manager is set.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.widget.PermissionGuideImageHolderView;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.permission.PermissionUtils;

import java.util.Arrays;
import java.util.List;

public abstract class AbsScreenRecordActivity extends CustomStatusBarActivity {

    /**
     * Pages of the permission guide, in display order. GUIDE_TEXTS is indexed by the same page
     * number, so both arrays must keep the same length and order (four entries each).
     */
    private static final Integer[] GUIDE_IMAGES = new Integer[] { R.drawable.bg_permission_guide_1th,
            R.drawable.bg_permission_guide_2th, R.drawable.bg_permission_guide_3th,
            R.drawable.bg_permission_guide_4th

    };
    /**
     * Caption for each guide page, picked by page index in onPageSelected. Adding an image without
     * a caption would index past the end of this array.
     */
    private static final String[] GUIDE_TEXTS = new String[] { "在“设置”中找到“应用管理”并点击进入",
            "点击进入“人人讲”", "点击进入“权限管理”", "点击打开“悬浮窗”" };

    private static final int SAMPLE_RATE = 44100;
    /**
     * Multiplies the platform's minimum buffer size. For example, a minimum of 4,096 bytes gives
     * 4,096 × 44 = 180,224 bytes for the probe recorder.
     */
    private static final int BUFFER_SIZE_FACTOR = 44;

    /**
     * Static, so one dialog reference is shared by every instance of every subclass. Each new
     * guide dialog replaces it, and whichever instance is destroyed first dismisses and clears it.
     */
    private static AlertDialog permissionDialog;
    private int minBufferSize = 0;
    private AudioRecord audioRecord = null;

    /**
     * Set as soon as the consent request is sent, before the user answers; subclasses read it.
     */
    protected boolean recordingStarted = false;
    /**
     * Holds the video between the start request and the consent result, which arrive in separate
     * callbacks. It must be non-null when a granted consent comes back.
     */
    private VideoItemBean videoItem;
    /**
     * Stays null below Android 5.0 because initData only fetches it there, which makes
     * startScreenCapture report the device as unsupported.
     */
    protected MediaProjectionManager mediaProjectionManager;

    /**
     * Matches on a lower-cased manufacturer name by substring. Any name containing "oppo" skips
     * the check and goes straight to capture; for other names PermissionUtils decides whether the
     * guide dialog is shown instead.
     */
    private void checkOverlayPermission(String phoneBrand) {
        if (!phoneBrand.contains("oppo") && !PermissionUtils.hasOverlayPermission(this)) {
            showPermissionGuideDialog(phoneBrand, this);
        } else {
            startScreenCapture();
        }
    }

    /**
     * Builds a fresh guide dialog on each call and stores it in the shared static field. The
     * positive button opens a brand-specific settings screen where one is known and does nothing
     * for other brands. Any exception from those helpers is only logged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void showPermissionGuideDialog(final String phoneBrand, final Context context) {
        final List<Integer> guideImages = Arrays.asList(GUIDE_IMAGES);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_tip, null);
        final RecordActivityV2.ViewHolder holder = new RecordActivityV2.ViewHolder(view);
        holder.cbPermissionGuidePagerBanner.setPointViewVisible(true);
        holder.cbPermissionGuidePagerBanner
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int index, float position, int offset) {

                    }

                    @Override
                    public void onPageSelected(int index) {
                        // Keeps the caption in step with the page now on screen.
                        holder.tvPermissionGuideText.setText(GUIDE_TEXTS[index]);
                    }
                });
        holder.cbPermissionGuidePagerBanner
                .setPages(new CBViewHolderCreator<PermissionGuideImageHolderView>() {
                    @Override
                    public PermissionGuideImageHolderView createHolder() {
                        return new PermissionGuideImageHolderView();
                    }
                }, guideImages)
                .setPageIndicator(new int[] { R.drawable.ic_indicator_unpressed, R.drawable.ic_indicator_pressed })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicatorPadding(ScreenUtil.dpToPx(10, context), ScreenUtil.dpToPx(10, context),
                        ScreenUtil.dpToPx(10, context), ScreenUtil.dpToPx(10, context))
                .setPageIndicatorMargin(ScreenUtil.dpToPx(10, context), ScreenUtil.dpToPx(10, context))
                .setcurrentitem(0);

        // Turns off automatic paging so each step stays until the user swipes.
        holder.cbPermissionGuidePagerBanner.stopTurning();
        AlertDialog.Builder permissionDialogBuilder = new AlertDialog.Builder(context,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        permissionDialogBuilder.setIcon(R.drawable.icon)
                .setTitle("悬浮窗权限未开启")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去获取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        try {
                            // Branches test substrings in order, so a name matching more than one
                            // brand takes the first branch. A name matching none falls through
                            // with nothing opened, though the dialog still closes on the button
                            // press.
                            if (phoneBrand.contains("xiaomi")) {
                                PermissionUtils.gotoXiaomiPermission(context);
                            } else if (phoneBrand.contains("meizu")) {
                                PermissionUtils.gotoMeizuPermission(context);
                            } else if (phoneBrand.contains("huawei")) {
                                PermissionUtils.gotoHuaweiPermission(context);
                            } else if (phoneBrand.contains("samsung") || phoneBrand
                                    .contains("lg") || phoneBrand.contains("oppo")) {
                                // no settings page is opened for these brands
                            } else if (phoneBrand.contains("sony")) {
                                PermissionUtils.gotoSonyPermission(context);
                            } else if (phoneBrand.contains("letv")) {
                                // no settings page is opened for this brand
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                })
                .setView(view);
        permissionDialog = permissionDialogBuilder.create();
        // Tapping outside closes the dialog without opening any settings page.
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
            }
        });
        permissionDialog.show();
    }

    /**
     * Starts and immediately stops a microphone recording.
     */
    private void probeAudioRecord() {
        // Any failure is only logged, and the caller carries on to screen capture either way.
        // Failures include a recorder that fails to initialise, or a negative error code from
        // getMinBufferSize that makes the buffer size invalid.
        try {
            minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize * BUFFER_SIZE_FACTOR);
            audioRecord.startRecording();
            audioRecord.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released and cleared on every path, so no recorder reference outlives the probe.
            if (audioRecord != null) {
                audioRecord.release();
            }
            audioRecord = null;
        }
    }

    /**
     * Brings the launcher to the front; this activity is not finished and stays in the back stack.
     */
    private void goToHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startScreenCapture() {
        // The probe runs before every consent request, even when capture then turns out to be
        // unsupported.
        probeAudioRecord();
        if (mediaProjectionManager != null) {
            recordingStarted = true;
            // 4099: screen capture request
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 4099);
        } else {
            Toastor.showShort("抱歉，您的手机不支持录屏直播");
        }
    }

    protected void startScreenRecord(VideoItemBean videoItem) {
        if (videoItem == null) {
            Toastor.showShort("录屏直播的参数不能为空");
            return;
        }

        this.videoItem = videoItem;

        // Example: on Android 6 or later without the permission, the settings page opens and the
        // flow resumes in onActivityResult under 5469. With the permission, or below Android 6,
        // the manufacturer check decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            // 5469: overlay permission request
            startActivityForResult(intent, 5469);
            Toastor.showLong("请允许人人讲使用悬浮窗显示权限!");
        } else {
            checkOverlayPermission(Build.MANUFACTURER.toLowerCase());
        }
    }

    /**
     * Sets or replaces the video without starting the flow; the value is read when consent comes
     * back.
     */
    public void setVideoItem(VideoItemBean videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    protected void initData() {
        super.initData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaProjectionManager = (MediaProjectionManager) getSystemService(
                    MEDIA_PROJECTION_SERVICE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the window it was shown on.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings screen's resultCode is not used. The permission is checked again directly,
        // and only a grant continues to capture.
        if (requestCode == 5469) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Toastor.showShort("请授予人人讲开启悬浮窗权限");
                } else {
                    startScreenCapture();
                }
            } else {
                if (PermissionUtils.hasOverlayPermission(this)) {
                    startScreenCapture();
                } else {
                    Toastor.showShort("请授予人人讲开启悬浮窗权限");
                }
            }
        } else if (requestCode == 4099) {
            // The launcher is brought forward first, then the video details are written into the
            // consent intent before it is forwarded. videoItem must be non-null here or
            // attachVideoExtras fails.
            if (resultCode == RESULT_OK) {
                goToHome();
                attachVideoExtras(videoItem, resultCode, data);
                // The consent, with the video's push address, goes on to the screen recorder,
                // which hands it to ScreenRecordListenerService.
                ScreenRecordActivity.start(this, data);
            } else {
                Toastor.showShort("请允许人人讲截取您的屏幕上显示的所有内容，否则无法进行录屏直播噢~");
            }
        }
    }

    /**
     * Builds a dialog that only its single button can close, with the continue button hidden and a
     * tip about where to change overlay settings. Its window type is a system alert, which draws
     * over other apps and so relies on the overlay permission.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void showDisconnectDialog(final Context context) {
        AlertDialog.Builder showStewardsDialogBuilder = new AlertDialog.Builder(context,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        View customView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_screen_record_disconnect, null);

        final ShowStewardDialogViewHolder holder = new ShowStewardDialogViewHolder(customView);
        showStewardsDialogBuilder.setView(customView);

        final AlertDialog dialog = showStewardsDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        holder.btnContinueRecord.setVisibility(View.GONE);
        holder.tvDisconnectedTip.setText("可在“手机管家-权限隐私-悬浮窗权限管理”中修改权限配置");
        holder.btnFinishRecord.setText("知道了");
        holder.btnFinishRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    /**
     * Adds the result code (RESULT_OK here, which is -1) to the consent intent under fixed keys.
     * It also adds the video's push address, id, channel, title and the whole bean, then applies
     * the entering transition animation to this activity.
     */
    private void attachVideoExtras(VideoItemBean videoItem, int resultCode, Intent data) {
        data.putExtra("resultCode", resultCode);
        data.putExtra("rtmp_push_url", videoItem.getPushUrl());
        data.putExtra("video_id", videoItem.getVideoId());
        data.putExtra("video_faye_channel", videoItem.getFayeChannel());
        data.putExtra("video_title", videoItem.getTitle());
        data.putExtra("video_bean", videoItem);
        CustomAnimationHelper.applyActivityIntoTransition(this);
    }

    /**
     * Looks up the four views of the disconnect layout by id; each field is null if the inflated
     * layout lacks that id.
     */
    static class ShowStewardDialogViewHolder {

        TextView btnContinueRecord;
        TextView btnFinishRecord;
        TextView tvDisconnectedTip;
        TextView tvErrorCode;

        ShowStewardDialogViewHolder(View view) {
            btnContinueRecord = (TextView) view.findViewById(R.id.btn_continue_record);
            btnFinishRecord = (TextView) view.findViewById(R.id.btn_finish_record);
            tvDisconnectedTip = (TextView) view.findViewById(R.id.tv_disconnected_tip);
            tvErrorCode = (TextView) view.findViewById(R.id.tv_disconnected_error_code);
        }
    }

}
