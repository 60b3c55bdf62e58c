package com.mellavio.renrenjiang.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.model.bean.ApplyLinkerSort;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.camera.RecordHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Live recording screen. It switches between the video, PPT and PIP display modes, moves the tab
 * indicator under the chosen mode, drives the link-mic seat strip, and slides the bottom panel in
 * and out.
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements
        RecordV3View, PPTImageChangeListener.OnItemSelectListener,
        View.OnTouchListener, DialogUtil.OnLiveCouponView, FrameCallback {

    @BindView(R.id.sv_recording)
    SurfaceView svRecording;

    @BindView(R.id.iv_recording_shader)
    ImageView ivRecordingShader;

    @BindView(R.id.cv_record_sub_menu)
    CardView cvRecordSubMenu;

    @BindView(R.id.rl_record_hint2live)
    RelativeLayout rlRecordHint2live;

    @BindView(R.id.rl_record_prepare)
    RelativeLayout rlRecordPrepare;

    @BindView(R.id.rl_record_onlineaudience)
    RelativeLayout rlRecordOnlineaudience;

    @BindView(R.id.tv_record_hint2stop)
    TextView tvRecordHint2stop;

    @BindView(R.id.rl_link_people)
    RelativeLayout rlLinkPeople;

    @BindView(R.id.iv_window_corner)
    ImageView ivWindowCorner;

    @BindView(R.id.iv_record_mode_ppt)
    ImageView ivRecordModePpt;

    @BindView(R.id.iv_record_mode_pip)
    ImageView ivRecordModePip;

    @BindView(R.id.iv_record_mode_composed)
    ImageView ivRecordModeComposed;

    @BindView(R.id.iv_record_mode_video)
    ImageView ivRecordModeVideo;

    @BindView(R.id.iv_record_mode_tx)
    ImageView ivRecordModeTx;

    @BindView(R.id.rl_favor_favorlayout)
    FavorLayout rlFavorFavorlayout;

    @BindView(R.id.rl_record_bottom_panel_view)
    RelativeLayout rlRecordBottomPanelView;

    @BindView(R.id.sd_link_num1)
    SimpleDraweeView sdLinkNum1;

    @BindView(R.id.sd_link_num2)
    SimpleDraweeView sdLinkNum2;

    @BindView(R.id.sd_link_num3)
    SimpleDraweeView sdLinkNum3;

    @BindView(R.id.ll_record_mode_beauty)
    LinearLayout llRecordModeBeauty;

    @BindView(R.id.ll_record_mode_choose_ppt)
    LinearLayout llRecordModeChoosePpt;

    @BindView(R.id.ll_record_mode_choose_camera)
    LinearLayout llRecordModeChooseCamera;

    @BindView(R.id.ll_record_mode_choose_screen_orientation)
    LinearLayout llRecordModeChooseScreenOrientation;

    @BindView(R.id.ll_record_back_to_desktop)
    LinearLayout llRecordBackToDesktop;

    @BindView(R.id.ll_record_mode_external)
    LinearLayout llRecordModeExternal;

    @BindView(R.id.tv_link_flag)
    TextView tvLinkFlag;

    @BindView(R.id.iv_link_start)
    ImageView ivLinkStart;


    //———————画笔————————————
    @BindView(R.id.btn_paint_panel)
    ImageButton btnPaintPanel;
    private DialogLinkViewAdapter linkViewAdapter;

    /**
     * Includes the host's own entry. Avatars come from the front of the list, and the last entry's
     * time is refreshed on every broadcast.
     */
    private List<ApplyLinkerSort.LinksortBean> linkSortList;
    private String linkSortJson;

    private long startTimeMillis;
    int pageCount;

    private boolean isPaused = false;

    private int displayMode = 0;  // 0 -- 纯视频 ；1 -- PPT; 2 -- 画中画
    private boolean isHorizontal = false; // 横屏开启
    /**
     * True only for reverse landscape (display rotation 270).
     */
    private boolean isLandscape = false;
    /**
     * When set, the next PPT or PIP switch restores the previous slides without asking, then
     * clears this flag.
     */
    private boolean isLandscape2 = false;
    private ArrayList<String> pptImagePaths = null;

    private boolean isBeautyEnabled = false;

    private Dialog dialog;

    private boolean isLinkEnded = false;


    public AlertDialog alertDialog;
    /**
     * When set, PIP mode highlights the ink tab. The video and PPT switches clear it.
     */
    private boolean isLinkEnabled2 = false;

    private int screenWidth;

    /**
     * Starts at zero.
     */
    private double bytesInMinute = 0.0;
    private int disconnectReason;
    private boolean isOrientationLocked = false;
    public float[] previewMatrix = new float[16];
    public float[] transformMatrix = new float[16];

    private byte[] frameBuffer = null;
    private boolean flashOn = false;
    private boolean isAudioLinkActive = false;

    private int audienceTotal;
    private GetAudienceTask audienceTask;

    /**
     * Touches views, so the whole body runs on the UI thread. The host is also in linkSortList
     * (see the note below), so a size of 1 means nobody is waiting. The last entry is never drawn
     * as an avatar; at most the first three of the others are shown. The dialog must already exist
     * here, because isShowing() is called even when the list is null.
     */
    private void refreshLinkSeats() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                if (linkSortList != null) {
                    if (linkSortList.size() > 0) {
                        // The last entry's time is stamped just before the list is serialized, so
                        // each broadcast JSON carries a fresh timestamp.
                        linkSortList.get(linkSortList.size() - 1).setTime("" + System.currentTimeMillis());
                        linkSortJson = gson.toJson(linkSortList);
                        sendLinkSortJson(linkSortJson);
                    }
                    // 添加时注意主播自己也会在连麦列表
                    if (linkSortList.size() == 1) {
                        rlLinkPeople.setVisibility(View.GONE);
                        ivLinkStart.setVisibility(View.VISIBLE);
                        tvLinkFlag.setText("等待连麦");
                        tvLinkFlag.setBackgroundColor(Color.parseColor("#8F8F8F"));
                    } else {
                        rlLinkPeople.setVisibility(View.VISIBLE);
                        ivLinkStart.setVisibility(View.GONE);
                        // The waiting count leaves out the host entry. For example, a size of 4
                        // shows "3人等待中".
                        tvLinkFlag.setText((linkSortList.size() - 1) + "人等待中");
                        tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
                    }
                    // Two entries put the single waiter in the middle slot. Three entries use the
                    // two outer slots. Four or more fill all three slots from indices 0 to 2.
                    if (linkSortList.size() == 2) {
                        sdLinkNum1.setVisibility(View.GONE);
                        sdLinkNum2.setVisibility(View.VISIBLE);
                        sdLinkNum3.setVisibility(View.GONE);
                        sdLinkNum2.setImageURI(linkSortList.get(0).getUserAvatar());
                    } else if (linkSortList.size() == 3) {
                        sdLinkNum1.setVisibility(View.VISIBLE);
                        sdLinkNum2.setVisibility(View.GONE);
                        sdLinkNum3.setVisibility(View.VISIBLE);
                        sdLinkNum1.setImageURI(linkSortList.get(0).getUserAvatar());
                        sdLinkNum3.setImageURI(linkSortList.get(1).getUserAvatar());
                    } else if (linkSortList.size() >= 4) {
                        sdLinkNum1.setVisibility(View.VISIBLE);
                        sdLinkNum2.setVisibility(View.VISIBLE);
                        sdLinkNum3.setVisibility(View.VISIBLE);
                        sdLinkNum1.setImageURI(linkSortList.get(0).getUserAvatar());
                        sdLinkNum2.setImageURI(linkSortList.get(1).getUserAvatar());
                        sdLinkNum3.setImageURI(linkSortList.get(2).getUserAvatar());
                    }
                    //如果当前处于连麦状态
                    if (isAudioLinkActive && linkSortList.size() == 1) {
                        tvLinkFlag.setText("连麦中");
                        tvLinkFlag.setBackgroundColor(Color.parseColor("#F5A623"));
                    }
                }
                if (dialog.isShowing()) {
                    linkViewAdapter.setData(linkSortList);
                    linkViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void applyScreenOrientation() {
        // A rotation of 270 maps to reverse landscape and is the only case that sets isLandscape
        // true. A rotation of 90 is normal landscape and clears it. The portrait branch leaves
        // isLandscape unchanged.
        if (RecordHelper.getDisplayRotation(this) == 270) {
            isLandscape = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            setLandscape(true);
        } else if (RecordHelper.getDisplayRotation(this) == 90) {
            isLandscape = false;
            setLandscape(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setLandscape(false);
        }
    }

    private void showLiveControls() {
        rlRecordPrepare.setVisibility(View.GONE);
        rlRecordHint2live.setVisibility(View.VISIBLE);
        rlFavorFavorlayout.setVisibility(View.VISIBLE);
        rlRecordOnlineaudience.setVisibility(View.VISIBLE);
        tvRecordHint2stop.setVisibility(View.VISIBLE);
    }

    private boolean isBottomPanelShown = false;

    /**
     * isBottomPanelShown must be set before this is called: true slides the panel in, false slides
     * it out. The slide distance is 70dp when isHorizontal is set and 130dp otherwise.
     */
    private void animateBottomPanel() {
        if (isBottomPanelShown) {
            // The panel is made visible before it slides up from its offset to 0, so the 500ms
            // entry animation can be seen.
            rlRecordBottomPanelView.setVisibility(View.VISIBLE);
            if (isHorizontal) {
                ObjectAnimator tempAnimator = ObjectAnimator.ofFloat(rlRecordBottomPanelView,
                        "translationY", new float[]{ScreenUtil.dpToPx(70, MellavioApplication.getContext())/*70dp*/, 0f}).setDuration(500);
                tempAnimator.start();
            } else {
                ObjectAnimator tempAnimator = ObjectAnimator.ofFloat(rlRecordBottomPanelView,
                        "translationY", new float[]{ScreenUtil.dpToPx(130, MellavioApplication.getContext())/*130dp*/, 0f}).setDuration(500);
                tempAnimator.start();
            }
            // The audience is loaded only when the panel opens.
            loadAudience(true);
        } else {
            ObjectAnimator animator;
            if (isHorizontal) {
                animator = ObjectAnimator.ofFloat(rlRecordBottomPanelView, "translationY",
                        new float[]{0f, ScreenUtil.dpToPx(70, MellavioApplication.getContext())/*70dp*/}).setDuration(1000);
                animator.start();
            } else {
                animator = ObjectAnimator.ofFloat(rlRecordBottomPanelView, "translationY",
                        new float[]{0f, ScreenUtil.dpToPx(130, MellavioApplication.getContext()/*130dp*/)}).setDuration(1000);
                animator.start();
            }
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // GONE is applied only when the 1000ms exit slide ends, so the panel stays
                    // visible while it moves out.
                    rlRecordBottomPanelView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    /**
     * The tips dialog is shown only while the "showHipsCount" counter in the "pref" file is below
     * 1, so in practice it appears once per install.
     */
    private void showLiveTipsOnce() {
        SharedPreferences pref = MellavioApplication.getContext().getSharedPreferences("pref", MODE_PRIVATE);
        int hipsCount = pref.getInt("showHipsCount", 0);

        if (hipsCount < 1) {
            SharedPreferences.Editor editor = pref.edit();
            // The counter is committed synchronously before the dialog opens, so the tips are not
            // shown again even if this screen is closed while the dialog is up.
            editor.putInt("showHipsCount", hipsCount + 1);
            editor.commit();
            alertDialog = DialogUtil.liveTips(RecordActivityV3.this, new DialogUtil.TimerListener() {
                @Override
                public boolean OnTimerSeek(final TextView tv, final int seconds) {
                    if (seconds > 0) {
                        // Changes go through tv.post so they run on the view's thread. While
                        // seconds remain, the button stays unclickable and shows the countdown.
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                tv.setClickable(false);
                                tv.setText("我知道了（" + seconds + "s）");
                                tv.setBackgroundResource(R.drawable.shape_aaaaaa_radius_solid_btn);
                            }
                        });
                        return true;
                    } else {
                        // At zero the button becomes clickable and switches to the red background.
                        // This branch returns false; the countdown branch returns true.
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                tv.setText("我知道了");
                                tv.setClickable(true);
                                tv.setBackgroundResource(R.drawable.shape_fa5d5c_radius_solid_btn);
                            }
                        });
                        return false;
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // alertDialog is assigned from liveTips() before any click can reach this
                    // listener.
                    alertDialog.dismiss();
                }
            });
        }
    }

    private void switchToVideoMode() {
        isLinkEnabled2 = false;
        svRecording.setVisibility(View.VISIBLE);
        llRecordModeExternal.setVisibility(View.VISIBLE);
        btnPaintPanel.setVisibility(View.GONE);

        displayMode = 0;
        //----------------------ivWindowCorner控制---------
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
        int imgLength = ivWindowCorner.getWidth();
        // getWidth() returns 0 until the view has been laid out, so a 20dp width is assumed for
        // the margin maths.
        if (imgLength <= 0)
            imgLength = DensityUtil.dip2px(RecordActivityV3.this, 20);
        if (isHorizontal) {
            // The landscape bar is a fixed 300dp wide, so at density 3 each slot is 900/4 = 225px,
            // whatever the screen width.
            imgParams.setMargins((ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 3, 0, 0, 0);
        } else {
            screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
            // The portrait tab bar is the screen width minus 40dp, split into four equal slots:
            // video, PPT, PIP and ink. The indicator sits a third of the leftover space into its
            // slot. For example, on a 1080px screen at density 3, the slot is (1080-120)/4 = 240,
            // and with imgLength 60 the margin is (240-60)/3 = 60. Integer division truncates
            // every step.
            imgParams.setMargins(((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 3, 0, 0, 0);
        }
        ivWindowCorner.setLayoutParams(imgParams);
        //----------------------end---
        ivRecordModeVideo.setImageResource(R.drawable.ic_record_mode_video_pressed);
        ivRecordModePpt.setImageResource(R.drawable.ic_record_mode_ppt_unpressed);
        ivRecordModeComposed.setImageResource(R.drawable.ic_record_mode_composed_unpressed);
        ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_unpressed);
        ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_unpressed);
        // In video mode the shader overlay shows only while beauty is enabled. PPT mode always
        // shows it, on a dark background.
        ivRecordingShader.setVisibility(isBeautyEnabled ? View.VISIBLE : View.GONE);
        cvRecordSubMenu.setVisibility(View.VISIBLE);
        ivWindowCorner.setVisibility(View.VISIBLE);
        llRecordModeBeauty.setVisibility(View.VISIBLE);
        llRecordModeChooseCamera.setVisibility(View.VISIBLE);
        llRecordModeChooseScreenOrientation.setVisibility(View.VISIBLE);
        llRecordModeChoosePpt.setVisibility(View.GONE);
        llRecordBackToDesktop.setVisibility(View.GONE);
    }

    private void switchToPptMode() {
        isLinkEnabled2 = false;
        //----------------------ivWindowCorner控制---------
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
        int imgLength = ivWindowCorner.getWidth();
        if (imgLength <= 0)
            imgLength = DensityUtil.dip2px(RecordActivityV3.this, 20);
        if (isHorizontal) {
            imgParams.setMargins(ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 + (ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 3, 0, 0, 0);
        } else {
            screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
            // PPT is slot 1, so one slot width is added. With the numbers above, 240 + 60 = 300.
            imgParams.setMargins((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 + ((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 3, 0, 0, 0);
        }
        displayMode = 1;
        ivWindowCorner.setLayoutParams(imgParams);
        //----------------------end---
        ivRecordModeVideo.setImageResource(R.drawable.ic_record_mode_video_unpressed);
        ivRecordModePpt.setImageResource(R.drawable.ic_record_mode_ppt_pressed);
        ivRecordModeComposed.setImageResource(R.drawable.ic_record_mode_composed_unpressed);
        ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_unpressed);
        ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_unpressed);
        ivRecordingShader.setBackgroundResource(R.color.juchang_black999);
        ivRecordingShader.setVisibility(View.VISIBLE);
        cvRecordSubMenu.setVisibility(View.VISIBLE);
        ivWindowCorner.setVisibility(View.VISIBLE);
        llRecordModeChoosePpt.setVisibility(View.VISIBLE);
        llRecordModeBeauty.setVisibility(View.VISIBLE);
        llRecordModeChooseScreenOrientation.setVisibility(View.VISIBLE);
        // PPT mode hides the camera chooser. The video and PIP modes show it.
        llRecordModeChooseCamera.setVisibility(View.GONE);
        llRecordBackToDesktop.setVisibility(View.GONE);
        btnPaintPanel.setVisibility(View.GONE);
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            // isLandscape2 is a one-shot flag. When it is set, the saved slides are restored
            // without asking and the flag is cleared first. Otherwise the user is asked, with the
            // "reuse_ppt" tag.
            if (!isLandscape2) {
                showNoticeDialog("是否使用上次选择的幻灯片?", "reuse_ppt");
            } else {
                isLandscape2 = false;
                restorePptImages();
            }
        }
    }

    private void switchToPipMode() {
        displayMode = 2;
        ivRecordModeVideo.setImageResource(R.drawable.ic_record_mode_video_unpressed);
        ivRecordModePpt.setImageResource(R.drawable.ic_record_mode_ppt_unpressed);
        ivRecordModeComposed.setImageResource(R.drawable.ic_record_mode_composed_unpressed);
        // isLinkEnabled2 is cleared only by the video and PPT switches. After either of those,
        // this method always takes the plain PIP branch.
        if (isLinkEnabled2) {
            //-------------------ivWindowCorner控制-----------------------------
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
            int imgLength = ivWindowCorner.getWidth();
            if (imgLength <= 0)
                imgLength = DensityUtil.dip2px(this, 20);
            if (isHorizontal) {
                imgParams.setMargins((ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 3 + (ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4) * 3, 0, 0, 0);
            } else {
                screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
                // Linked PIP moves the indicator to slot 3, the ink tab. With the numbers above,
                // 720 + 60 = 780. displayMode still stays 2.
                imgParams.setMargins((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 * 3 + ((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 3, 0, 0, 0);
            }
            ivWindowCorner.setLayoutParams(imgParams);
            //-------------------end------------------------------
            ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_unpressed);
            ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_pressed);
        } else {
            //-------------------ivWindowCorner控制-----------------------------
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) ivWindowCorner.getLayoutParams();
            int imgLength = ivWindowCorner.getWidth();
            if (imgLength <= 0)
                imgLength = DensityUtil.dip2px(this, 20);
            if (isHorizontal) {
                imgParams.setMargins((ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4 - imgLength) / 2 + (ScreenUtil.dpToPx(300, RecordActivityV3.this) / 4) * 2, 0, 0, 0);
            } else {
                screenWidth = ScreenUtil.getScreenWidth(RecordActivityV3.this);
                // Plain PIP centres the indicator in slot 2 (divided by 2, not 3). With the
                // numbers above, 480 + (240-60)/2 = 570.
                imgParams.setMargins((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 * 2 + ((screenWidth - ScreenUtil.dpToPx(40, RecordActivityV3.this)) / 4 - imgLength) / 2, 0, 0, 0);
            }
            ivWindowCorner.setLayoutParams(imgParams);
            //-------------------end------------------------------
            ivRecordModePip.setImageResource(R.drawable.ic_record_mode_pip_pressed);
            ivRecordModeTx.setImageResource(R.drawable.ic_record_mode_ink_unpressed);
        }
        ivRecordingShader.setBackgroundResource(R.color.juchang_black999);
        ivRecordingShader.setVisibility(View.GONE);
        cvRecordSubMenu.setVisibility(View.VISIBLE);
        ivWindowCorner.setVisibility(View.VISIBLE);
        llRecordModeChoosePpt.setVisibility(View.VISIBLE);
        llRecordModeBeauty.setVisibility(View.VISIBLE);
        llRecordModeChooseScreenOrientation.setVisibility(View.VISIBLE);
        llRecordModeChooseCamera.setVisibility(View.VISIBLE);
        llRecordBackToDesktop.setVisibility(View.GONE);
        btnPaintPanel.setVisibility(View.GONE);
        if (pptImagePaths != null && pptImagePaths.size() > 0) {
            if (!isLandscape2) {
                showNoticeDialog("是否使用上次选择的幻灯片?", "reuse_ppt");
            } else {
                isLandscape2 = false;
                restorePptImages();
            }
        }
    }
}
