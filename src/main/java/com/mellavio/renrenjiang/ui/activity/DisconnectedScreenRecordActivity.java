/*
 * Shows a summary after a screen recording ends: the recording time from the launch intent, and a
 * viewer count fetched from the server. initViews sets the layout and initData fills it. initData
 * reads the extras, formats the time and starts the request whose callback writes the count.
 * Tapping close or pressing back hands off to TrailerSubscribeLecturerActivity with the same video
 * id and a screen flag set to true, then finishes this screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import java.util.List;

public class DisconnectedScreenRecordActivity extends CustomStatusBarActivity {
  private static final String TAG = "DisconnectedScreenRecor";
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.tv_record_time)
  TextView tvRecordTime;
  @BindView(R.id.tv_record_people)
  TextView tvRecordPeople;
  @BindView(R.id.tv_record_finish_people)
  TextView tvRecordFinishPeople;
  /**
   * Read from the launch intent in initData and passed on unchanged when leaving this screen.
   */
  private int videoId;

  /**
   * 加载听课人数信息
   *
   * @param requestStr 请求链接
   */
  private void loadWatcherCount(String requestStr) {
    // Failures are ignored, so the people label keeps whatever text the layout gave it.
    HttpUtils.enqueueStringGet(requestStr, new RequestCallbackable<String>() {
      @Override
      public void onFailure(String errorMsg) {

      }

      @Override
      public void onSuccess(String jsonItemString) {
        LogUtil.logDebugWithPrefix("jsonItemString 333=> " + jsonItemString);
        List<UserItemBean> users = UserItemBean.getListFromNowWatherJsonStr(jsonItemString);
        // The displayed count is the number of parsed users. If parsing returns null, the label is
        // left untouched.
        if (users != null) {
          tvRecordPeople.setText(String.valueOf(users.size()));
        }
      }

    }, new String[0]);
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      // Both extras default to 0 when absent, so a missing video id still triggers a request for
      // video 0.
      long timer = intent.getLongExtra("record_total_time", 0);
      videoId = intent.getIntExtra("video_id", 0);
      // The long total is narrowed to int before formatting.
      tvRecordTime.setText(SysUtil.formatSecondsHms((int) timer));
      // The request runs asynchronously, so the people count appears only after initData has
      // returned.
      loadWatcherCount(HttpUtils.videoWatchersUrl(videoId));
    }
    LogUtil.logDebugWithPrefix("DisconnectedScreenRecor, disconnected activity current pid = " + Process.myPid());
  }

  @Override
  protected void initViews() {
    super.initViews();
    setContentView(R.layout.activity_disconnected_screen_record);
  }

  @OnClick(R.id.iv_close)
  public void onClick() {
    // Passes the video id and screen flag on to the next screen before this one finishes.
    Intent intent = new Intent(this, TrailerSubscribeLecturerActivity.class);
    intent.putExtra("video_id", videoId);
    intent.putExtra("screen", true);
    startActivity(intent);
    finish();
    // The transition is applied after finish so the animation covers the switch between the two
    // screens.
    CustomAnimationHelper.applyActivityIntoTransition(this);
  }


  @Override
  public void onBackPressed() {
    // The default back handling runs first. The same hand-off as in onClick then follows.
    super.onBackPressed();
    Intent intent = new Intent(DisconnectedScreenRecordActivity.this, TrailerSubscribeLecturerActivity.class);
    intent.putExtra("video_id", videoId);
    intent.putExtra("screen", true);
    startActivity(intent);
    finish();
    CustomAnimationHelper.applyActivityIntoTransition(DisconnectedScreenRecordActivity.this);
  }
}
