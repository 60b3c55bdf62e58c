/*
 * Shows the activity_live_error layout, and its only behaviour in this code is to close itself
 * with RESULT_OK. onCreate inflates the layout, binds the annotated view fields through
 * ButterKnife, runs initData and attaches the close listener to ivCloseVideo. The back key in
 * onKeyDown leads to the same setResult and finish calls. The other bound views are shown but get
 * no data or listeners here.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.gift.LiveClickLikeView;

public class LiveErrorActivity extends AppCompatActivity {
    /**
     * Each field below is filled by the matching line in LiveErrorActivity$$ViewBinder. The fields
     * are package-private because that binder assigns them directly, and they are null until
     * ButterKnife.bind runs.
     */
    @BindView(R.id.cv_container_watch_view)
    CardView cvContainerWatchView;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.ll_stutas_controller)
    LinearLayout llStutasController;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.rl_fellow)
    RelativeLayout rlFellow;
    @BindView(R.id.ll_curriculum_info)
    LinearLayout llCurriculumInfo;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.sdv_no3)
    SimpleDraweeView sdvNo3;
    @BindView(R.id.sdv_no2)
    SimpleDraweeView sdvNo2;
    @BindView(R.id.sdv_no1)
    SimpleDraweeView sdvNo1;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.ll_member_controller)
    LinearLayout llMemberController;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;
    @BindView(R.id.et_say_something)
    EditText etSaySomething;
    @BindView(R.id.iv_tool_more)
    ImageView ivToolMore;
    @BindView(R.id.iv_tool_reward)
    ImageView ivToolReward;
    @BindView(R.id.iv_tool_shopping)
    ImageView ivToolShopping;
    @BindView(R.id.tv_shopping_num)
    TextView tvShoppingNum;
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopping;
    @BindView(R.id.iv_tool_gift)
    ImageView ivToolGift;
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.ll_tool_controller)
    LinearLayout llToolController;
    @BindView(R.id.live_time)
    LiveClickLikeView liveTime;
    @BindView(R.id.main_img_gift)
    ImageView mainImgGift;
    @BindView(R.id.group_tv_count)
    TextView groupTvCount;
    @BindView(R.id.live_rl_gift)
    RelativeLayout liveRlGift;
    @BindView(R.id.live_rl_gift_out)
    RelativeLayout liveRlGiftOut;
    @BindView(R.id.group_tv_tip)
    TextView groupTvTip;
    @BindView(R.id.ib_media_pause)
    ImageButton ibMediaPause;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_media_progress)
    SeekBar sbMediaProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_double_speed)
    TextView tvDoubleSpeed;
    @BindView(R.id.ll_media_controller)
    LinearLayout llMediaController;
    @BindView(R.id.iv_tool_cancel_clear_screen)
    ImageView ivToolCancelClearScreen;
    @BindView(R.id.cl_new_video_watch_activity)
    ConstraintLayout clNewVideoWatchActivity;
    /**
     * Must run after ButterKnife.bind, because ivCloseVideo is null until then.
     */
    private void setCloseClickListener() {
        ivCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back-key path sends the same code, so the caller
                // sees one result whichever way the screen is closed.
                LiveErrorActivity.this.setResult(RESULT_OK);
                LiveErrorActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain all 38 ids that the binder looks up, since each lookup is
        // required.
        setContentView(R.layout.activity_live_error);
        // Has to follow setContentView, because the required lookups would fail before the layout
        // exists.
        ButterKnife.bind(this);
        initData();
        setCloseClickListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key: close with RESULT_OK
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The result is set before finish so it is delivered to the activity that started this
            // one.
            LiveErrorActivity.this.setResult(RESULT_OK);
            LiveErrorActivity.this.finish();
        }
        // super.onKeyDown still runs for every key, the back key included, and its return value is
        // what the framework receives.
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
    }
}
