/*
 * Plays a vertically swiped list of live sessions one page at a time and acts as the view that
 * LiveVideoPlayPresenter calls back into. LivePlayLayoutManager pages the RecyclerView. When a
 * page settles, its ViewHolder becomes currentViewHolder, currentPosition is clamped, the
 * presenter selects that entry and the media controller starts playback. Detaching the current
 * page tears down its timer, popups, Faye channel, Tx room and playback. The presenter's callbacks
 * mostly update views on currentViewHolder. Shopping, lottery and red-envelope popups, a preview
 * countdown and a sensor-driven orientation listener share the activity's fields and re-lay the
 * page for portrait or landscape.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.mvp.adapter.LiveVideoPlayAdapter;
import com.mellavio.renrenjiang.mvp.controller.LiveListFayeController;
import com.mellavio.renrenjiang.mvp.controller.LiveListMediaController;
import com.mellavio.renrenjiang.mvp.controller.LiveListMoreController;
import com.mellavio.renrenjiang.mvp.controller.LiveListTxController;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryWinningListDialog;
import com.mellavio.renrenjiang.mvp.dialog.PackageDetailsItemsDialog;
import com.mellavio.renrenjiang.mvp.dialog.RankingListDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShareRedPackageDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog;
import com.mellavio.renrenjiang.mvp.iview.LiveVideoPlayView;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.mvpfragment.RankingFragment;
import com.mellavio.renrenjiang.mvp.presenter.LiveVideoPlayPresenter;
import com.mellavio.renrenjiang.tximcore.model.UserInfo;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.layoutmanager.LivePlayLayoutManager;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.umeng.analytics.MobclickAgent;

public class LiveVideoPlayActivity extends BaseMvpFragmentActivity<LiveVideoPlayPresenter>
    implements LiveVideoPlayView, View.OnTouchListener, View.OnClickListener {
  /**
   * initData builds each controller from this activity and the presenter, and releaseResources
   * releases all four. The media one plays into the current page's txWatchVideoView, the Faye one
   * connects and disconnects a channel per watched page, and the Tx one handles rooms, pushing and
   * camera switching.
   */
  private LiveListMediaController mediaController;
  private LiveListFayeController fayeController;
  private LiveListTxController txController;
  private LiveListMoreController moreController;
  private LiveVideoPlayAdapter adapter;
  private LivePlayLayoutManager playLayoutManager;
  /**
   * Each field holds the single popup of its kind. Showing a new one first dismisses any old one
   * that is still up, and the close buttons null the field so later checks skip it.
   */
  private PopupWindow shoppingPopupWindow, lotteryPopupWindow, redEnvelopePopupWindow = null;
  private ShoppingCartDialog shoppingCartDialog;
  private RankingListDialog rankingListDialog;
  private PlayOrientationEventListener orientationListener;

  /**
   * ViewHolder of the page being played. It is set when the first page attaches or a new page is
   * selected, and cleared when that page detaches. Guarded callbacks ignore calls while it is
   * null; several methods read it directly and so assume a current page exists.
   */
  private LiveVideoPlayAdapter.ViewHolder currentViewHolder;
  @BindView(R.id.rv_recycler)
  RecyclerView recycler;

  @BindView(R.id.up_slide)
  ImageView upSlide;

  @BindView(R.id.cl_slide)
  ConstraintLayout clSlide;

  /**
   * Window size in pixels captured in applyStatusBarTint; setTranslucentStatus reads it to size
   * the video card.
   */
  private Point screenSize;

  /**
   * Set in applyStatusBarTint when the window is taller than 16:9. Tall screens get a black status
   * bar and rounded, FLAG_FULLSCREEN-toggled layouts, and dialogs open fullscreen only when the
   * screen is not tall or is in landscape.
   */
  private boolean isTallScreen = false;

  /**
   * showLoadingIndicator re-arms this each time it starts playback, and refreshWatchers clears it
   * after its setup block. This makes channel connect, enterActivity and the room query run once
   * per started stream, not on every refresh.
   */
  boolean needsSetup = true;

  /**
   * Index into presenter.getActivities() of the page being played. updateCurrentPosition and
   * clearChat clamp it into range, and an empty list leaves it at 0.
   */
  private int currentPosition = 0;

  /**
   * Preview seconds counted since the last report. Each countdown tick adds one and every 60 are
   * reported and reset; timer cancel in either release path, and onFinish, report the rest.
   * previewTimer is non-null only while a countdown runs.
   */
  private long previewElapsedSeconds = 0;
  private CountDownTimer previewTimer;

  /**
   * Wires the pager callbacks that switch the current page, and a touch listener that shares
   * vertical drags between the bullet chat and the pager. It reads playLayoutManager and recycler,
   * so initData calls it only after creating the layout manager.
   */
  private void initPageListeners() {
    playLayoutManager.setOnViewPagerListener(new LivePlayLayoutManager.OnViewPagerListener() {
      @Override
      public void onPageDetached(View view, int position) {
        // Only the playing page owns the stream, so a neighbour detaching leaves playback alone.
        // releaseLiveVideo runs before currentViewHolder is nulled because it still reads that
        // holder.
        if (position == currentPosition) {
          releaseLiveVideo();
          currentViewHolder = null;
        }
      }

      @Override
      public void onFirstPageAttached(View view, int position) {
        // The first page never reaches onPageSelected with a changed position, so it receives its
        // listeners and starts playback here.
        currentViewHolder = (LiveVideoPlayAdapter.ViewHolder) recycler.getChildViewHolder(view);
        currentViewHolder.setClickListeners(LiveVideoPlayActivity.this);
        currentViewHolder.setTouchListeners(LiveVideoPlayActivity.this);
        updateCurrentPosition();
        // The swipe-up hint shows at most once per app version per key, because each key joins the
        // version name with a suffix. When the presenter flags the special area and its key is
        // unset, that case wins and the presenter flag is cleared; otherwise the general key
        // decides. Example: version name V seen for the first time stores V +
        // shortvideo_already_shown as true and shows the animated hint.
        SharedPreferences sp = MellavioApplication.getContext().getSharedPreferences("pref", MODE_PRIVATE);
        boolean hasShow = sp.getBoolean(SysUtil.getVersionName(LiveVideoPlayActivity.this) + "shortvideo_already_shown", false);
        boolean isShowLiveSpecial = sp.getBoolean(SysUtil.getVersionName(LiveVideoPlayActivity.this) + "isLiveSpecialArea", false);
        Integer resourceId = R.drawable.iv_up_slide_animator;
        if (isShowLiveSpecial == false && presenter.isLiveSpecialArea()) {
          presenter.setLiveSpecialArea(false);
          SharedPreferences.Editor editor = sp.edit();
          editor.putBoolean(SysUtil.getVersionName(LiveVideoPlayActivity.this) + "isLiveSpecialArea", true);
          editor.commit();
          clSlide.setVisibility(View.VISIBLE);
          Glide.with(LiveVideoPlayActivity.this)
              .load(resourceId)
              .asGif()
              .diskCacheStrategy(DiskCacheStrategy.SOURCE)
              .into(upSlide);
        } else if (!hasShow) {
          SharedPreferences.Editor editor = sp.edit();
          editor.putBoolean(SysUtil.getVersionName(LiveVideoPlayActivity.this) + "shortvideo_already_shown", true);
          editor.commit();
          clSlide.setVisibility(View.VISIBLE);
          Glide.with(LiveVideoPlayActivity.this)
              .load(resourceId)
              .asGif()
              .diskCacheStrategy(DiskCacheStrategy.SOURCE)
              .into(upSlide);
        }
      }

      @Override public void onPageAttached(View view, int position) {}

      @Override
      public void onPageSelected(View view, int position, boolean isNext, boolean end) {
        // A changed position means a new page: the hint is hidden, a slide event is logged, the
        // new holder receives the listeners and updateCurrentPosition starts its stream.
        if (currentPosition != position) {
          currentPosition = position;
          clSlide.setVisibility(View.GONE);
          MobclickAgent.onEvent(LiveVideoPlayActivity.this, "find_slidelive_slide", MellavioApplication.extraParams);
          currentViewHolder = (LiveVideoPlayAdapter.ViewHolder) recycler.getChildViewHolder(view);
          currentViewHolder.setClickListeners(LiveVideoPlayActivity.this);
          currentViewHolder.setTouchListeners(LiveVideoPlayActivity.this);
          updateCurrentPosition();
        } else {
          // An unchanged position with end set means a fling reached a boundary. A toast fires
          // when moving forward on the last item or backward on item 0; otherwise nothing happens.
          if (end && isNext && adapter.getItemCount() - 1 == position) {
            ToastUtil.showToast("到底了");
          } else if (end && !isNext && position == 0) {
            ToastUtil.showToast("到顶了");
          }
        }
      }
    });

    // Every path returns false, so this listener never makes the RecyclerView intercept. It only
    // forwards touches to the current page's bullet chat and decides, on each move, whether the
    // chat or the pager keeps the drag.
    recycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      private int lastY;

      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            lastY = (int) e.getRawY();
            break;
          case MotionEvent.ACTION_MOVE:
            int moveY = (int) e.getRawY();
            // dy is the raw-screen change since the previous event, so a negative value means the
            // finger moved up. If the chat is already scrolled to its bottom, an upward drag
            // cancels the chat's gesture so the pager can turn the page. Any other move calls
            // requestDisallowInterceptTouchEvent(true) on the chat to keep the drag there.
            int dy = moveY - lastY;
            lastY = (int) e.getRawY();
            if (currentViewHolder != null) {
              if (dy < 0 && currentViewHolder.bcBulletChat.isSlideToBottom()) {
                long now = SystemClock.uptimeMillis();
                // The synthetic ACTION_CANCEL ends whatever gesture the chat was tracking.
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                currentViewHolder.bcBulletChat.onTouchEvent(cancelEvent);
                return false;
              } else {
                currentViewHolder.bcBulletChat.requestDisallowInterceptTouchEvent(true);
                return false;
              }
            }
            break;
        }


        // Reached for DOWN, UP and other actions, and for moves when no page is current.
        // Forwarding DOWN lets the chat start tracking the gesture that later moves act on.
        if (e != null && currentViewHolder != null) {
          currentViewHolder.bcBulletChat.onTouchEvent(e);
        }
        return false;
      }

      @Override
      public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
    });
  }

  /**
   * Clamps currentPosition into the list and starts the page it points at. Example: 3 items and
   * position 5 give 2, then a scroll there; an empty list gives -1, then 0. In-range positions
   * skip the scroll. The presenter then selects the entry, and showLoadingIndicator applies
   * orientation rules and starts playback.
   */
  private void updateCurrentPosition() {
    // Position out of range of the current list? Fall back to the last element.
    if (presenter.getActivities().size() <= currentPosition || currentPosition < 0) {
      currentPosition = presenter.getActivities().size() - 1;

      // Empty list? Show first element.
      if (currentPosition < 0) {
        currentPosition = 0;
      }

      playLayoutManager.scrollToPosition(currentPosition);
    }

    presenter.selectActivity(currentPosition);
    showLoadingIndicator();
  }

  private void updatePlaybackState(int id, boolean isPlaying) {
  }

  /**
   * Stops everything tied to the current page. Pending preview seconds are reported before the
   * timer is dropped, popups are closed, then the channel is disconnected, watch state cleared,
   * playback stopped and the Tx room left. It needs a non-null currentViewHolder for the final
   * auto-like cancel.
   */
  private void releaseLiveVideo() {
    Log.e("直播", "releaseLiveVideo: ");
    if (previewTimer != null) {
      previewTimer.cancel();
      previewTimer = null;
      presenter.reportWatchDuration(previewElapsedSeconds);
    }
    if (lotteryPopupWindow != null && lotteryPopupWindow.isShowing()) {
      lotteryPopupWindow.dismiss();
    }
    if (redEnvelopePopupWindow != null && redEnvelopePopupWindow.isShowing()) {
      redEnvelopePopupWindow.dismiss();
    }

    if (shoppingPopupWindow != null && shoppingPopupWindow.isShowing()) {
      // Without this removal, the old 15-second callback could later dismiss a shopping popup
      // shown for the next page, since it acts on whatever the field holds.
      handler.removeCallbacks(dismissShoppingRunnable);
      shoppingPopupWindow.dismiss();
    }

    previewElapsedSeconds = 0;
    fayeController.disconnectChannel();
    presenter.updateWatchState(false);
    mediaController.stopPlayback();
    txController.leaveRoom();
    currentViewHolder.liveClickLikeView.cancelAutoLike();
  }

  private void showCustomToast() {
    View layout = getLayoutInflater().inflate(R.layout.custom_toast, null);
    Toast toast = new Toast(LiveVideoPlayActivity.this);
    toast.setView(layout);
    TextView toastTv = layout.findViewById(R.id.tv_toast);
    toast.show();
  }

  /**
   * finish() removes this activity, so going back from LiveErrorActivity does not return here.
   */
  private void goLiveErrorPage() {
    Intent intent = new Intent(this, LiveErrorActivity.class);
    startActivity(intent);
    this.finish();
  }

  @Override
  public void bindHolder(String s, BaseRecyclerAdapter.BaseRecyclerViewHolder holder, final int position) {
  }

  @Override
  public Activity getHostActivity() {
    return this;
  }

  /**
   * Shows or hides the current page's cvContainerLinkView; with no current page nothing changes.
   */
  @Override
  public void setChatVisible(boolean visibility) {
    if (currentViewHolder != null && currentViewHolder.cvContainerLinkView != null) {
      if (visibility) {
        currentViewHolder.cvContainerLinkView.setVisibility(View.VISIBLE);
      } else {
        currentViewHolder.cvContainerLinkView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void clearChat() {
    if (presenter.getActivities() != null) {
      adapter.setList(presenter.getActivities());
      // Return to page that was being played earlier, if possible
      if (currentPosition >= presenter.getActivities().size()) {
        currentPosition = presenter.getActivities().size() - 1;
      }

      if (currentPosition < 0) {
        currentPosition = 0;
      }

      playLayoutManager.scrollToPosition(currentPosition);
      updateCurrentPosition();
    }
  }

  @Override
  public void showGiftPanel() {
    // Re-applies the video layout for the current configuration: landscape gets the fullscreen
    // layout and any other orientation gets the portrait one.
    setTranslucentStatus(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
  }

  @Override
  public void showLotteryPanel() {
    mediaController.toggleInfoPopup(recycler);
  }

  @Override
  public void hideLotteryPanel() {
    txController.login2(presenter.getLoginInfo());
  }

  @Override
  public void showSalesPanel() {
    mediaController.setAutoRetry(true);
  }

  /**
   * Toggles the bullet chat between GONE and VISIBLE; INVISIBLE counts as shown and becomes GONE.
   * It needs a current page.
   */
  @Override
  public void showPlayerError() {
    if (currentViewHolder.bcBulletChat.getVisibility() == View.GONE) {
      currentViewHolder.bcBulletChat.setVisibility(View.VISIBLE);
    } else {
      currentViewHolder.bcBulletChat.setVisibility(View.GONE);
    }
  }

  @Override
  public void setLandscape(boolean newLandscape) {
    if (newLandscape) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  @Override
  public void stopPlayback() {
    if (currentViewHolder != null && currentViewHolder.rlRanking != null) {
      currentViewHolder.rlToolCall.setVisibility(View.VISIBLE);
      ObjectAnimator animator = ObjectAnimator.ofFloat(currentViewHolder.rlToolCall, "translationY", currentViewHolder.rlToolCall.getHeight(), 0);
      animator.setDuration(500);
      animator.start();
    }
  }

  @Override
  public void startPlayback() {
    if (currentViewHolder != null && currentViewHolder.llDialogLoading != null) {
      currentViewHolder.llDialogLoading.setVisibility(View.VISIBLE);
    }
    Log.e("直播", "videoNetLoading: ");
  }

  @Override
  public void setDuration2(int timer) {

  }

  @Override
  public void setViewerCount(int watcherCount) {
    if (TextUtils.isEmpty(String.valueOf(watcherCount))) {
      return;
    }
    if (watcherCount >= 999) {
      watcherCount = 999;
    }
    currentViewHolder.groupTvCount.setText("" + watcherCount);
    currentViewHolder.giftImg.setImageResource(watcherCount > 0 ? R.drawable.bg_start : R.drawable.bg_start_zero);

    currentViewHolder.liveClickLikeView.setStarCount(watcherCount);
    Log.e("直播", "获取幸运星: " + watcherCount);
  }

  @Override
  public void setGiftCount(int number) {

  }

  @Override
  public void refreshWatchers() {
    if (currentViewHolder == null) {
      return;
    }

    if (needsSetup) {
      showGiftPanel();
      currentViewHolder.llMemberController.setVisibility(View.VISIBLE);
      currentViewHolder.llToolController.setVisibility(View.VISIBLE);
      currentViewHolder.ivCloseVideo.setVisibility(View.VISIBLE);
      currentViewHolder.bcBulletChat.setVisibility(View.VISIBLE);
      currentViewHolder.bcBulletChat.clearComment();
      currentViewHolder.bcBulletChat.setVideoId(presenter.getVideoId());
      presenter.enterActivity(currentPosition);
      fayeController.connectChannel();
      presenter.updateWatchState(true);
      if (presenter.isTxLianmai()) {
        txController.setVideoViews(currentViewHolder.txLiveVideoView, currentViewHolder.txWatchVideoView);
        txController.queryRoomList();
      }
      if (!presenter.isHorizontal()) {
        currentViewHolder.rlFilletOccludeWindow.setVisibility(View.VISIBLE);
      }
      // Re-arming canShowTip lets the next product popup on this page post the safety tip, even if
      // an earlier 60-second cooldown is still pending.
      canShowTip = true;
      needsSetup = false;
    }


    // previewing is read before it is cleared. A preview session hides tvTip and rlOut and stops
    // auto-likes; because the flag is then set false, a later call shows them again.
    currentViewHolder.tvTip.setVisibility(presenter.previewing ? View.GONE : View.VISIBLE);
    currentViewHolder.rlOut.setVisibility(presenter.previewing ? View.GONE : View.VISIBLE);
    if (presenter.previewing) {
      currentViewHolder.liveClickLikeView.cancelAutoLike();
    }
    presenter.previewing = false;
    presenter.loadStartGift();
    currentViewHolder.cvContainerWatchView.setVisibility(View.VISIBLE);
    currentViewHolder.llDialogLoading.setVisibility(View.GONE);
    Log.e("直播", "onComplete: ---直播");
  }

  @SuppressLint("SourceLockedOrientationActivity")
  public void showLoadingIndicator() {
    if (presenter.isHorizontal() == false) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      orientationListener.disable();
    } else {
      if (orientationListener.canDetectOrientation()) {
        orientationListener.enable();
      } else {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        orientationListener.disable();
      }
    }

    if (currentViewHolder != null && currentViewHolder.txWatchVideoView != null) {
      mediaController.startPlayback(currentViewHolder.txWatchVideoView);
      needsSetup = true;
    }

  }

  @Override
  public void showToast(String msg) {
    if (currentViewHolder != null && currentViewHolder.rlDialogPreviewEnd != null) {
      currentViewHolder.resetViewState();
      releaseLiveVideo();
      if (msg.contains("试看超过")) {
        currentViewHolder.rlDialogPreviewEnd.setVisibility(View.VISIBLE);
      } else {
        currentViewHolder.ivCloseVideo.setVisibility(View.VISIBLE);
        currentViewHolder.llStutasController.setVisibility(View.VISIBLE);
        currentViewHolder.tvLiveStatus.setText(msg);
      }
    }
  }

  @Override
  public void dismissPanels() {
    if (redEnvelopePopupWindow != null && redEnvelopePopupWindow.isShowing()) {
      redEnvelopePopupWindow.dismiss();
    }
    redEnvelopePopupWindow = new PopupWindow(getHostActivity());
    redEnvelopePopupWindow.setFocusable(false);
    redEnvelopePopupWindow.setBackgroundDrawable(null);
    redEnvelopePopupWindow.setOutsideTouchable(false);
    LayoutInflater inflater = (LayoutInflater) getHostActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
    View myView = inflater.inflate(R.layout.layout_share_red_envelope_widget, null);
    redEnvelopePopupWindow.setContentView(myView);
    redEnvelopePopupWindow.setWidth(ScreenUtil.dpToPx(72, getHostActivity()));
    redEnvelopePopupWindow.setHeight(ScreenUtil.dpToPx(66, getHostActivity()));
    ImageView ivCloseWidget = myView.findViewById(R.id.iv_close_widget);
    RelativeLayout rlShareRedEnvelope = myView.findViewById(R.id.rl_share_red_envelope);
    ivCloseWidget.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        redEnvelopePopupWindow.dismiss();
        redEnvelopePopupWindow = null;
      }
    });
    rlShareRedEnvelope.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShareRedPackageDialog shareRedPackageDialog = new ShareRedPackageDialog();
        shareRedPackageDialog.setCoverUrl(presenter.getActivityDetail().getActivity().getBackground());
        shareRedPackageDialog.setTitle(presenter.getActivityDetail().getActivity().getTitle());
        shareRedPackageDialog.setShareUrl(presenter.getActivityDetail().getActivity().getShare_url());
        shareRedPackageDialog.setTeacherName(presenter.getActivityDetail().getActivity().getUser_nickname());
        shareRedPackageDialog.setActivityId(presenter.getActivityId());
        // Dialogs go fullscreen unless the screen is tall and in portrait; every dialog in this
        // class uses the same test.
        shareRedPackageDialog.setFullscreen(!isTallScreen || getResources().getConfiguration().orientation ==
         Configuration.ORIENTATION_LANDSCAPE);
        shareRedPackageDialog.setUserId(presenter.getTeacherId());
        shareRedPackageDialog.show(getSupportFragmentManager(), "");
      }
    });
    redEnvelopePopupWindow.setAnimationStyle(android.R.style.Animation);
    int yOffset = ScreenUtil.dpToPx(180, getHostActivity());
    if (currentViewHolder != null && currentViewHolder.clNewVideoWatchActivity != null) {
      redEnvelopePopupWindow.showAtLocation(currentViewHolder.clNewVideoWatchActivity, Gravity.TOP | Gravity.RIGHT, 0, yOffset);
    }
  }

  @Override
  protected void applyStatusBarTint() {
    screenSize = new Point();
    getWindowManager().getDefaultDisplay().getSize(screenSize);
    if (screenSize.x / 9 * 16 < screenSize.y - 20) {
      isTallScreen = true;
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
      }
    } else {
      super.applyStatusBarTint();
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  protected LiveVideoPlayPresenter createPresenter() {
    return LiveVideoPlayPresenter.newInstance(this);
  }

  @Override
  protected void initData() {
    mediaController = new LiveListMediaController(this, presenter);
    moreController = new LiveListMoreController(this, presenter);
    txController = new LiveListTxController(this, presenter);
    fayeController = new LiveListFayeController(this, presenter);
    presenter.initFromIntent(this.getIntent());
    // The user stays flagged as in a live room until releaseResources clears the flag.
    UserInfo.getInstance().setInLiveRoom(true);
    presenter.loadLoginInfo();
    playLayoutManager = new LivePlayLayoutManager(this,
     OrientationHelper.VERTICAL);
    playLayoutManager.scrollToPosition(currentPosition);
    initPageListeners();
    adapter = new LiveVideoPlayAdapter(this, this, presenter);
    recycler.setLayoutManager(playLayoutManager);
    recycler.setItemViewCacheSize(-1);
    recycler.setAdapter(adapter);

    if (presenter.getActivities() != null) {
      adapter.setList(presenter.getActivities());
    }
  }

  @Override
  protected void initStatusBarColor() {
    setStatusBarColor3(R.color.transparent);
  }

  @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
  @Override
  protected void initViews() {
    // The screen stays on while this window is showing. The orientation listener starts disabled;
    // showLoadingIndicator and onResume enable it only for horizontal streams.
    setContentView(R.layout.activity_live_video_play);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    orientationListener = new PlayOrientationEventListener(this,
     SensorManager.SENSOR_DELAY_NORMAL);
    orientationListener.disable();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 10100) {
      if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
        moreController.handleShareResult(data);
      }
    } else if (requestCode == 4373) {
      if (resultCode == 8192) {
        PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
        packageDetailsItemsDialog.setOrderId(data.getIntExtra("orderId", 0));
        packageDetailsItemsDialog.setShoppingDone(true);
        packageDetailsItemsDialog.setRelatedActivityId(presenter.getActivityId());
        // Double.parseDouble throws when the price extra is missing or not numeric.
        packageDetailsItemsDialog.setPackageInfo("", "", Double.parseDouble(data.getStringExtra("price")));
        packageDetailsItemsDialog.show(getSupportFragmentManager());
      }
    } else if (requestCode == 4371) { // 报名成功
      if (resultCode == 8192) {
        presenter.getActivities().get(currentPosition).setReservation(true);
        updateCurrentPosition();
      }
    } else if (requestCode == 20488) {
      mediaController.switchToForeground2();
    } else if (requestCode == 101) {        //评论
      // A missing or empty edit extra is ignored. Otherwise the comment is sent through the
      // presenter and echoed into the local chat at once, as a type-0 COMMENT row built from the
      // stored nickname, avatar and user id, and the input box is cleared.
      if (data == null) {
        return;
      }
      String comment = data.getStringExtra("edit");
      if (TextUtils.isEmpty(comment)) {
        return;
      } else {
        presenter.postComment(comment);
        currentViewHolder.etSaySomething.setText("");
        CommentBean commentBean = new CommentBean();
        commentBean.setComment(comment);
        commentBean.setNickname(AppContext.getNickName(MellavioApplication.getContext()));
        commentBean.setAct("COMMENT");
        commentBean.setAvatar(AppContext.getAvatar(MellavioApplication.getContext()));
        commentBean.setCommentType(0);
        commentBean.setUser_id(AppContext.getUserId(MellavioApplication.getContext()));
        commentBean.setComment(comment);
        currentViewHolder.bcBulletChat.appendCommentRow(commentBean);
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_tool_shopping:
        if (shoppingCartDialog == null) {
          shoppingCartDialog = new ShoppingCartDialog();
        }
        shoppingCartDialog.setRelatedActivityId(presenter.getActivityId());
        shoppingCartDialog.setVideoId(presenter.getVideoId());
        shoppingCartDialog.setUserId(presenter.getTeacherId());
        shoppingCartDialog.setFullscreen(!isTallScreen || getResources().getConfiguration().orientation ==
         Configuration.ORIENTATION_LANDSCAPE);
        shoppingCartDialog.show(getSupportFragmentManager(), "");
        break;
      case R.id.iv_tool_more:
        moreController.showMenu(this, !isTallScreen || getResources().getConfiguration().orientation ==
         Configuration.ORIENTATION_LANDSCAPE, currentViewHolder.bcBulletChat.getVisibility() == View.GONE ?
         true : false);
        break;
      // The two link-view taps fall through to the call button's permission flow only while the Tx
      // controller is pushing; otherwise they stop here. Camera and mic must both be granted
      // before the live-mode dialog opens, and a denial does nothing.
      case R.id.cv_container_link_view:
      case R.id.cv_container_audio_link_view:
        if (!txController.isPushing()) {
          break;
        }
      case R.id.rl_tool_call:

        PermissionsUtil.
         requestPermissionsWithHelp(LiveVideoPlayActivity.this, R.string.camera_audio, PermissionsUtil.PERMISSIONS_CAMERA_MIC, new PermissionListener() {
           @Override
           public void permissionGranted(@NonNull String[] permission) {
             txController.showLiveModeDialog();
           }

           @Override
           public void permissionDenied(@NonNull String[] permissions) {

           }
         });
        break;
      // Both close buttons leave through setCoinCount(0), the same exit that the back key uses.
      case R.id.ic_close:
      case R.id.iv_close_video:
        setCoinCount(0);
        break;
      case R.id.iv_switch_video_camera:
        txController.switchCamera2();
        break;
      case R.id.ll_curriculum_info:
        // The follow action flips is_followed locally right after sending the follow request and
        // shows or hides rlFellow to match, without waiting for a reply. The dialog's second
        // action calls switchToBackground2.
        DialogUtil.showTeacherInfoDialog(LiveVideoPlayActivity.this,
         presenter.getShowBean(), new View.OnClickListener() {
           @Override
           public void onClick(View v) {
             HttpUtils.followUserLogged(presenter.getShowBean().getUser_id());
             presenter.getShowBean().setIs_followed(!presenter.getShowBean().isIs_followed());
             if (presenter.getShowBean().isIs_followed()) {
               currentViewHolder.rlFellow.setVisibility(View.GONE);
             } else {
               currentViewHolder.rlFellow.setVisibility(View.VISIBLE);
             }
           }
         }, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
             mediaController.switchToBackground2();
           }
         });
        break;
      case R.id.iv_watch_video_switch_small_window:
      case R.id.iv_watch_video_switch_big_window:
        // Both window-size buttons flip between portrait and landscape through the orientation
        // listener, which holds the chosen side until the device is physically turned to it.
        orientationListener.toggleOrientation();
        break;
      case R.id.tv_sign_up:
      case R.id.tv_try_sign_up:
        // adapter.getItem receives the same index that the page list uses, so the entry opened is
        // the one being played.
        presenter.openActivity(adapter.getItem(currentPosition));
        break;
      case R.id.rl_ranking:
        // Each tap requests the watcher list and builds a new ranking dialog. Its invite action
        // opens the more menu with the same flags that the more button passes.
        presenter.loadWatcherList();
        rankingListDialog = new RankingListDialog();
        rankingListDialog.setRankingFlag(false);
        rankingListDialog.setRoomId(presenter.getActivityId());

        rankingListDialog.setInviteListener(new RankingFragment.OnInviteListener() {
          @Override
          public void onInvite() {
            moreController.showMenu(LiveVideoPlayActivity.this, !isTallScreen || getResources().getConfiguration().orientation ==
             Configuration.ORIENTATION_LANDSCAPE, currentViewHolder.bcBulletChat.getVisibility() == View.GONE ?
             true : false);
          }
        });
        rankingListDialog.setRoomId(presenter.getActivityId());
        rankingListDialog.setFullscreen(!isTallScreen || getResources().getConfiguration().orientation ==
         Configuration.ORIENTATION_LANDSCAPE);
        rankingListDialog.show(getSupportFragmentManager(), "");
        break;
      default:
        break;
    }
  }

  /**
   * Handler created with the activity on the UI thread. It runs the shopping popup's 15-second
   * auto-dismiss and the 60-second tip cooldown.
   */
  final Handler handler = new Handler();

  /**
   * While false, product popups skip the safety tip. showShopPopup clears it and re-arms it 60
   * seconds later, and refreshWatchers re-arms it during page setup.
   */
  private boolean canShowTip = true;

  /**
   * Closes the shopping popup when its time is up. It nulls the field even if the popup was
   * already dismissed some other way.
   */
  Runnable dismissShoppingRunnable = new Runnable() {
    @Override
    public void run() {
      if (shoppingPopupWindow != null && shoppingPopupWindow.isShowing()) {
        shoppingPopupWindow.dismiss();
      }
      shoppingPopupWindow = null;
    }
  };

  @Override
  public void showShopPopup(NewLiveSalesShopBean.ListBean product) {
    if (shoppingPopupWindow != null && shoppingPopupWindow.isShowing()) {
      handler.removeCallbacks(dismissShoppingRunnable);
      shoppingPopupWindow.dismiss();
    }

    if (canShowTip) {
      if (currentViewHolder == null || currentViewHolder.bcBulletChat == null) {
        return;
      }
      CommentBean commentBean = new CommentBean();
      commentBean.setComment("购买直播推荐商品时，请点击屏幕下方购物袋按钮进行交易，并确认购买链接描述与实际商品一致，避免私下转账，谨防上当受骗。");
      commentBean.setAct("TIPS");
      currentViewHolder.bcBulletChat.appendCommentRow(commentBean);
      canShowTip = false;
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          canShowTip = true;
        }
      }, 60000);
    }


    shoppingPopupWindow = new PopupWindow(getHostActivity());
    shoppingPopupWindow.setFocusable(false);
    shoppingPopupWindow.setBackgroundDrawable(null);
    shoppingPopupWindow.setOutsideTouchable(false);
    LayoutInflater inflater = (LayoutInflater) getHostActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
    View myView = inflater.inflate(R.layout.layout_new_shopping_popup_widget, null);
    shoppingPopupWindow.setContentView(myView);
    shoppingPopupWindow.setWidth(ScreenUtil.dpToPx(122, this));
    shoppingPopupWindow.setHeight(ScreenUtil.dpToPx(147, this));
    SimpleDraweeView ivLiverInfoItemBackground = myView.findViewById(R.id.iv_liver_info_item_background);
    ImageView ivClose = myView.findViewById(R.id.iv_close);
    TextView tvLiverInfoItemTitle = myView.findViewById(R.id.tv_liver_info_item_title_name);
    TextView tvLiverInfoItemPrice = myView.findViewById(R.id.tv_info_item_price);
    TextView tvLiveTypeNameIcon = myView.findViewById(R.id.tv_info_item_type);
    ImageView tvLiverInfoBuy = myView.findViewById(R.id.tv_info_buy);
    LinearLayout rlLiverInfoItem = myView.findViewById(R.id.rl_liver_info_item);
    TextView tvLiverInfoItemInitialPrice = myView.findViewById(R.id.tv_liver_info_item_initial_price);
    String packageLabel = "";
    // Strike-through styling for the original price. The view is made visible only for columns
    // with a positive initial price.
    tvLiverInfoItemInitialPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    ivLiverInfoItemBackground.setImageURI(product.getBackground());
    tvLiverInfoItemTitle.setText(product.getTitle());
    tvLiverInfoItemPrice.setText("¥" + product.getPrice());

    // The type is matched by substring in the order column, service, privateteach, packet, so a
    // type containing several of these takes the first match; both click handlers below use the
    // same order. Service cards also request the service detail that the buy button needs.
    if (product.getProduct_type().contains("column")) {
      tvLiveTypeNameIcon.setText("专栏");
      if (product.getInitial_price() > 0) {
        tvLiverInfoItemInitialPrice.setVisibility(View.VISIBLE);
        tvLiverInfoItemInitialPrice.setText("¥ " + Double.toString(product.getInitial_price()));
      }
    } else if (product.getProduct_type().contains("service")) {
      tvLiveTypeNameIcon.setText("服务");
      presenter.loadServicesDetails(product.getProduct_id());
    } else if (product.getProduct_type().contains("privateteach")) {
      tvLiveTypeNameIcon.setText("私教");
    } else if (product.getProduct_type().contains("packet")) {
      tvLiveTypeNameIcon.setText("套餐");
      // The package label lists only non-zero counts: columns, then activities, then services,
      // each followed by spacing. Example: 2 columns, 0 activities and 3 services give the column
      // part followed by the service part.
      if (product.getColumns_count() > 0) {
        packageLabel += "专栏" + product.getColumns_count() + "套   ";
      }
      if (product.getActivities_count() > 0) {
        packageLabel += "课程" + product.getActivities_count() + "套   ";
      }
      if (product.getServices_count() > 0) {
        packageLabel += "服务" + product.getServices_count() + "个";
      }
    }

    // Effectively final copy of the label, so the anonymous click handlers can capture it.
    String finalPackageLabel = packageLabel;
    rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (product.getProduct_type().contains("column")) {
          Intent intent = new Intent(getHostActivity(), UserColumnDetailActivity.class);
          ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
          ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
          creator.setUser_id(presenter.getTeacherId());
          columnBean.setId(product.getProduct_id());
          columnBean.setCreator(creator);
          intent.putExtra("columnBean", columnBean);
          intent.putExtra("related_activity_id", presenter.getActivityId());
          intent.putExtra("isShoppingCartEnter", true);
          getHostActivity().startActivity(intent);
        } else if (product.getProduct_type().contains("service")) {
          Intent intent = new Intent(getHostActivity(), ServiceDetailActivity.class);
          intent.putExtra("serviceID", product.getProduct_id());
          intent.putExtra("related_activity_id", presenter.getActivityId());
          getHostActivity().startActivity(intent);
        } else if (product.getProduct_type().contains("privateteach")) {
          Intent intent = new Intent(getHostActivity(), PrivetaStuDetailActivity.class);
          intent.putExtra("plid", product.getProduct_id());
          intent.putExtra("related_activity_id", presenter.getActivityId());
          startActivity(intent);
        } else if (product.getProduct_type().contains("packet")) {
          PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
          packageDetailsItemsDialog.setOrderId(product.getProduct_id());
          packageDetailsItemsDialog.setRelatedActivityId(presenter.getActivityId());
          packageDetailsItemsDialog.setPackageInfo(product.getTitle(), finalPackageLabel,
           product.getPrice());
          packageDetailsItemsDialog.show(getSupportFragmentManager());
        }
      }
    });

    // Closing by hand also drops the pending auto-dismiss, so it cannot fire against a later card.
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handler.removeCallbacks(dismissShoppingRunnable);
        shoppingPopupWindow.dismiss();
        shoppingPopupWindow = null;
      }
    });


    tvLiverInfoBuy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (product.getProduct_type().contains("column")) {
          Intent intent = new Intent(getHostActivity(), ConfirmPaymentActivity.class);
          intent.putExtra("intent_2payconfirm_paytype", "column");
          intent.putExtra("related_activity_id", presenter.getActivityId());
          intent.putExtra("shoping_car", true);
          ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
          columnBean.setTitle(product.getTitle());
          columnBean.setPrice(Double.toString(product.getPrice()));
          columnBean.setBackground(product.getBackground());
          columnBean.setSubscriptions(product.getSubscriptions());
          columnBean.setId(product.getProduct_id());
          intent.putExtra("columnBean", columnBean);
          intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.putExtra("videoID", presenter.getVideoId());
          startActivity(intent);
        } else if (product.getProduct_type().contains("service")) {
          // A service purchase goes ahead only after the detail requested above has arrived and
          // its id matches this product; until then the tap does nothing. service_mode 2 opens the
          // options dialog. Any other mode goes straight to payment, adding videoID only when it
          // is positive.
          if (presenter.getServicesDetails() != null && presenter.getServicesDetails().getId() == product.getProduct_id()) {
            if (presenter.getServicesDetails().getService_mode() == 2) {
              DialogUtil.showCommodityPurchaseOptionsDialog(LiveVideoPlayActivity.this, null, presenter.getVideoId(),
               product.getProduct_id(), true, presenter.getActivityId());
            } else {
              ServiceBean serviceBean = new ServiceBean();
              serviceBean.setTitle(product.getTitle());
              serviceBean.setPrice(Double.toString(product.getPrice()));
              serviceBean.setBackground(product.getBackground());
              serviceBean.setId(product.getProduct_id());
              Intent intent = new Intent(getHostActivity(), ConfirmPaymentActivity.class);
              intent.putExtra("intent_2payconfirm_paytype", "service");
              intent.putExtra("serviceBean", serviceBean);
              intent.putExtra("shoping_car", true);
              intent.putExtra("related_activity_id", presenter.getActivityId());
              intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              if (presenter.getVideoId() > 0) {
                intent.putExtra("videoID", presenter.getVideoId());
              }
              startActivity(intent);
            }
          }
        } else if (product.getProduct_type().contains("privateteach")) {
          SmortCouserBean.PrivateteachBean privateteachBean = new SmortCouserBean.PrivateteachBean();
          privateteachBean.setBackground(product.getBackground());
          privateteachBean.setTitle(product.getTitle());
          privateteachBean.setPrice(Double.toString(product.getPrice()));
          privateteachBean.setBackground(product.getBackground());
          privateteachBean.setId(product.getProduct_id() + "");
          privateteachBean.setStudent_number(product.getSubscriptions() + "");
          SmortCouserBean smortCouserBean = new SmortCouserBean();
          smortCouserBean.setPrivateteach(privateteachBean);
          Intent intent = new Intent(getHostActivity(), ConfirmPaymentActivity.class);
          intent.putExtra("intent_2payconfirm_paytype", "privateteach");
          intent.putExtra("related_activity_id", presenter.getActivityId());
          intent.putExtra("smortCouserBean", smortCouserBean);
          intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // Started with request code 4373, which onActivityResult handles when the result is
          // 8192.
          startActivityForResult(intent, 4373);
        } else if (product.getProduct_type().contains("packet")) {
          PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
          packageDetailsItemsDialog.setOrderId(product.getProduct_id());
          packageDetailsItemsDialog.setRelatedActivityId(presenter.getActivityId());
          packageDetailsItemsDialog.setPackageInfo(product.getTitle(), finalPackageLabel,
           product.getPrice());
          packageDetailsItemsDialog.show(getSupportFragmentManager());
        }
      }
    });
    shoppingPopupWindow.setAnimationStyle(android.R.style.Animation);
    int xOffset = ScreenUtil.dpToPx(10, this);
    int yOffset = ScreenUtil.dpToPx(57, this);
    // The card is shown, and its 15-second dismiss scheduled, only when the page's shopping button
    // exists; otherwise the popup stays in the field unshown.
    if (currentViewHolder != null && currentViewHolder.ivToolShopping != null) {
      shoppingPopupWindow.showAtLocation(currentViewHolder.ivToolShopping, Gravity.BOTTOM | Gravity.RIGHT, xOffset, yOffset);
      handler.postDelayed(dismissShoppingRunnable, 15000);
    }
  }

  @Override
  public void setLikeCount(int duration) {
    currentViewHolder.llTryController.setVisibility(View.VISIBLE);
    currentViewHolder.llToolController.setVisibility(View.GONE);

    Glide.with(LiveVideoPlayActivity.this)
        .load(Integer.valueOf(R.drawable.live_preview))
        .asGif()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(currentViewHolder.ivTryLivePreview);

    previewTimer = new CountDownTimer(duration * 1000, 1000) {
      private int remaining = duration;

      @Override
      public void onTick(long l) {
        ++previewElapsedSeconds;
        remaining--;
        // Time keeps counting while no page is current; only the label update and the 60-second
        // report are skipped for that tick.
        if (currentViewHolder == null) {
          return;
        }
        currentViewHolder.tvTryPreviewTime.setText(DateUtil.formatSignedDuration(remaining));
        if (previewElapsedSeconds % 60 == 0) {
          presenter.reportWatchDuration(previewElapsedSeconds);
          previewElapsedSeconds = 0;
        }
      }

      @Override
      public void onFinish() {
        // A finish that comes while the activity is closing, or after the page is gone, does
        // nothing. Otherwise playback moves to the background, the remaining seconds are reported
        // and the preview-end panel appears.
        if (isFinishing() || currentViewHolder == null || mediaController == null) {
          return;
        }
        mediaController.switchToBackground2();
        presenter.reportWatchDuration(previewElapsedSeconds);
        previewElapsedSeconds = 0;
        previewTimer = null;
        currentViewHolder.rlDialogPreviewEnd.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  @Override
  public void setCoinCount(int code) {
    switch (code) {
      case -100:
        ToastUtil.showToast("网络出错,课程信息请求失败");
        goLiveErrorPage();
        break;
      case -104:
        presenter.loadLivePlayList();
        break;
      case -200:
        ToastUtil.showToast("直播播放出错");
        showToast("直播播放出错");
        break;
      case -102:
        ToastUtil.showToast("直播连接中断");
        showToast("直播连接中断");
        break;
      case -300:
        ToastUtil.showToast("弹幕断开连接");
        break;
      case -400:
        ToastUtil.showToast("登陆连麦房间失败,可能无法连麦");
        break;
      case -500:
        ToastUtil.showToast("页面初始化出错");
        finish();
        break;
      case 1:
        ToastUtil.showToast("直播已结束");
        showToast("直播已结束");
        break;
      case 0:
        // Normal exit: playback moves to the background before finish(), then a close event is
        // logged.
        mediaController.switchToBackground2();
        finish();
        ActivityMoldeImp activityMoldeImp = new ActivityMoldeImp();
        activityMoldeImp.logUserBehavior("home_slide_live", "close_watching_list",
         "关闭首页滑动直播列表上报", "", "", "",
         "");
        break;
      default:
        ToastUtil.showToast("直播播放出错 错误代码: " + code);
        showToast("直播播放出错 错误代码: " + code);
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (currentViewHolder != null && currentViewHolder.bcBulletChat != null) {
      if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        setTranslucentStatus(true);
        currentViewHolder.bcBulletChat.setHorizontal(true);
      } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        setTranslucentStatus(false);
        currentViewHolder.bcBulletChat.setHorizontal(false);
      }
      txController.syncRotation();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The last page's auto-like may still be running, so it is cancelled after the base teardown.
    if (currentViewHolder != null) {
      currentViewHolder.liveClickLikeView.cancelAutoLike();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        setCoinCount(0);
        return true;
      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Sensor rotation stops while the activity is paused; onResume turns it back on only for
    // horizontal streams.
    if (orientationListener != null)
      orientationListener.disable();
    Log.e("直播", "onPause: ");
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.loadShowInfo();
    if (orientationListener != null && presenter.isHorizontal()) {
      if (orientationListener.canDetectOrientation()) {
        orientationListener.enable();
      }
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    Log.e("直播", "onStop: ");
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    boolean r = false;
    switch (v.getId()) {
      case R.id.cv_container_link_view:
        r = dragLinkView(currentViewHolder.cvContainerLinkView, event.getAction(), event);
        break;
      case R.id.cv_container_audio_link_view:
        r = dragLinkView(currentViewHolder.cvContainerAudioLinkView, event.getAction(), event);
        break;
    }
    return r;
  }

  /**
   * Raw screen position and time of the last touch on a draggable card. Moves update the position,
   * while the time stays at the DOWN.
   */
  private int lastTouchX;
  private int lastTouchY;
  private long lastTouchTime;

  /**
   * Moves the card with the finger while keeping it inside its parent. Example: parent 1080 wide,
   * card 300 wide at left 900 and dx +100 give a right edge of 1300, clamped to 1080, so left
   * becomes 780. The card is then pinned to the parent by top and left margins; 0 is the parent id
   * and -1 unsets the other anchors. Moves return true to keep the gesture.
   */
  private boolean dragLinkView(View v, int action, MotionEvent event) {
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        lastTouchX = (int) event.getRawX();
        lastTouchY = (int) event.getRawY();
        lastTouchTime = System.currentTimeMillis();
        break;
      case MotionEvent.ACTION_MOVE:
        int parentWidth = ((ViewGroup) v.getParent()).getWidth();
        int parentHeight = ((ViewGroup) v.getParent()).getHeight();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Calculate new left, top, right, bottom, according to onscreen delta
        int dx = x - lastTouchX;
        int dy = y - lastTouchY;
        int left = v.getLeft();
        int top = v.getTop();
        int right = v.getRight();
        int bottom = v.getBottom();

        int left2 = left + dx;
        int top2 = top + dy;
        int right2 = right + dx;
        int bottom2 = bottom + dy;

        // Clamp to edges
        if (left2 < 0) {
          left2 = 0;
          right2 = left2 + v.getWidth();
        } else if (right2 > parentWidth) {
          right2 = parentWidth;
          left2 = right2 - v.getWidth();
        }
        if (top2 < 0) {
          top2 = 0;
          bottom2 = top2 + v.getHeight();
        } else if (bottom2 > parentHeight) {
          bottom2 = parentHeight;
          top2 = bottom2 - v.getHeight();
        }

        ConstraintLayout.LayoutParams parentLayout = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        parentLayout.topToTop = 0;
        parentLayout.leftToLeft = 0;
        parentLayout.rightToRight = -1;
        parentLayout.bottomToBottom = -1;
        parentLayout.bottomToTop = -1;
        parentLayout.setMargins(left2, top2, 0, 0);

        v.setLayoutParams(parentLayout);
        lastTouchX = (int) event.getRawX();
        lastTouchY = (int) event.getRawY();
        return true;
      case MotionEvent.ACTION_UP:
        // An UP more than 500 ms after DOWN is consumed. A quicker release returns false, so the
        // view's own click handling can run.
        long delta = System.currentTimeMillis() - lastTouchTime;
        if (delta > 500.0) {
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void setPraiseState(boolean enabled, int count) {
    if (currentViewHolder != null && currentViewHolder.rlShopping != null) {
      if (enabled && currentViewHolder.rlShopping.getVisibility() == View.GONE) {
        currentViewHolder.rlShopping.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(currentViewHolder.rlShopping, "translationY",
         currentViewHolder.rlShopping.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
      }
      if (!enabled) {
        currentViewHolder.rlShopping.setVisibility(View.GONE);
      }
      if (enabled) {
        currentViewHolder.tvShoppingNum.setText("" + count);
      } else {
        currentViewHolder.tvShoppingNum.setText("");
      }
    }
  }

  @Override
  public void setMicEnabled(boolean isMicEnabled) {
    if (currentViewHolder != null && currentViewHolder.ivToolReward != null) {
      if (isMicEnabled && currentViewHolder.ivToolReward.getVisibility() == View.GONE) {
        currentViewHolder.ivToolReward.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(currentViewHolder.ivToolReward, "translationY",
         currentViewHolder.ivToolReward.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
      }
      if (!isMicEnabled) {
        currentViewHolder.ivToolReward.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void setPlaying(boolean playing) {
    if (currentViewHolder != null && currentViewHolder.etSaySomething != null) {
      if (playing) {
        currentViewHolder.etSaySomething.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.et_no_input), null, null, null);
        currentViewHolder.etSaySomething.setHint(" 已禁止发言");
        currentViewHolder.etSaySomething.setText("");
        currentViewHolder.etSaySomething.setEnabled(false);
      } else {
        currentViewHolder.etSaySomething.setHint("说点儿什么...");
        currentViewHolder.etSaySomething.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        currentViewHolder.etSaySomething.setEnabled(true);
      }
    }
  }

  @Override
  public void showWatchers(WatcherListBean watcherListBean) {
    if (currentViewHolder == null || currentViewHolder.rlRanking == null) {
      return;
    }

    if (watcherListBean == null || watcherListBean.getList() == null) {
      currentViewHolder.rlRanking.setVisibility(View.GONE);
      return;
    }
    currentViewHolder.rlRanking.setVisibility(View.VISIBLE);
    currentViewHolder.tvRanking.setText("" + presenter.getLiveWatchCount());
    for (int i = 0; i < watcherListBean.getList().size(); i++) {
      if (i == 0) {
        currentViewHolder.sdvNo1.setImageURI(watcherListBean.getList().get(i).getAvatar());
      } else if (i == 1) {
        currentViewHolder.sdvNo2.setImageURI(watcherListBean.getList().get(i).getAvatar());
      } else if (i == 2) {
        currentViewHolder.sdvNo3.setImageURI(watcherListBean.getList().get(i).getAvatar());
      }
    }
    ObjectAnimator animator1 = ObjectAnimator.ofFloat(currentViewHolder.sdvNo1, "translationX", ScreenUtil.dpToPx(70, this), 0);
    animator1.setDuration(500);
    animator1.start();


    ObjectAnimator animator2 = ObjectAnimator.ofFloat(currentViewHolder.sdvNo2, "translationX", ScreenUtil.dpToPx(50, this), 0);
    animator2.setDuration(500);
    animator2.start();

    ObjectAnimator animator3 = ObjectAnimator.ofFloat(currentViewHolder.sdvNo3, "translationX", ScreenUtil.dpToPx(30, this), 0);
    animator3.setDuration(500);
    animator3.start();
  }

  @Override
  public void updateProgressPlaceholder(int status, int position) {
    if (currentViewHolder != null && currentViewHolder.ivToolCall != null) {
      if (status == 0) {
        currentViewHolder.ivToolCall.setVisibility(View.VISIBLE);
        currentViewHolder.ivToolCall.setImageDrawable(getResources().getDrawable(R.drawable.iv_tool_call));
        currentViewHolder.llWaitLinkMic.setVisibility(View.GONE);
      } else if (status == 1) {
        currentViewHolder.ivToolCall.setVisibility(View.VISIBLE);
        currentViewHolder.ivToolCall.setImageDrawable(getResources().getDrawable(R.drawable.iv_tool_call_liveing));
        currentViewHolder.llWaitLinkMic.setVisibility(View.GONE);
      } else if (status == 2) {
        currentViewHolder.ivToolCall.setImageDrawable(getResources().getDrawable(R.drawable.iv_tool_call));
        currentViewHolder.ivToolCall.setVisibility(View.GONE);
        currentViewHolder.llWaitLinkMic.setVisibility(View.VISIBLE);
        currentViewHolder.tvToolLive.setText("第" + position + "位");
      }
    }
  }

  @Override
  public void updateProgress(int status, int width, int height) {
    if (currentViewHolder != null && currentViewHolder.cvContainerLinkView != null) {
      ConstraintLayout.LayoutParams params =
       (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerLinkView.getLayoutParams();
      params.width = width;
      params.height = height;
      params.topToTop = -1;
      params.leftToLeft = -1;
      params.rightToRight = 0;
      params.bottomToBottom = -1;
      params.bottomToTop = R.id.ll_tool_controller;
      params.setMargins(0, 0, 0, 0);
      currentViewHolder.cvContainerLinkView.setLayoutParams(params);

      ConstraintLayout.LayoutParams audioParams =
       (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerAudioLinkView.getLayoutParams();
      audioParams.topToTop = -1;
      audioParams.leftToLeft = -1;
      audioParams.rightToRight = 0;
      audioParams.bottomToBottom = -1;
      audioParams.bottomToTop = R.id.ll_tool_controller;
      audioParams.setMargins(0, 0, 0, 0);
      currentViewHolder.cvContainerAudioLinkView.setLayoutParams(audioParams);

      FrameLayout.LayoutParams watchParams =
       (FrameLayout.LayoutParams) currentViewHolder.txLiveVideoView.getLayoutParams();
      watchParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
      watchParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
      currentViewHolder.txLiveVideoView.setLayoutParams(watchParams);
    }
  }

  @Override
  public void showRoomNotice(boolean visible, String portraitUrl, String theme) {
    if (currentViewHolder != null && currentViewHolder.cvContainerAudioLinkView != null) {
      if (visible) {
        if (currentViewHolder.cvContainerAudioLinkView != null) {
          currentViewHolder.cvContainerAudioLinkView.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(portraitUrl)) {
            currentViewHolder.sdvAudioLiveAvatar.setImageURI(portraitUrl);
          }
          if (!TextUtils.isEmpty(theme)) {
            currentViewHolder.tvAudioLiveName.setText(theme);
          }
        }
      } else {
        if (currentViewHolder.cvContainerAudioLinkView != null) {
          currentViewHolder.cvContainerAudioLinkView.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public void showSalesDetail(NewLiveSalesShopBean.ListBean salesProductDetailBean) {
    presenter.loadSalesCount();
  }

  @Override
  public void showRoomTitle(String watcher) {
    if (currentViewHolder != null && currentViewHolder.tvRanking != null) {
      currentViewHolder.tvRanking.setText(watcher);
      if (Integer.parseInt(watcher) <= 3) {
        presenter.loadWatcherList();
      }
    }
  }

  @Override
  public void showShowInfo(ShowBean showBean) {
    if (presenter.getActivities().size() <= currentPosition
     || presenter.getActivities().get(currentPosition).getCreator().getUser_id() != showBean.getUser_id()) {
      return;
    }
    if (currentViewHolder == null || currentViewHolder.sdvAvatar == null) {
      return;
    }
    currentViewHolder.sdvAvatar.setImageURI(showBean.getAvatar());
    currentViewHolder.tvTitle.setText(showBean.getNickname());
    currentViewHolder.tvWatchCount.setText(StringUtils.getLikeCount(showBean.getFans_count()) + "人关注");
    if (showBean.isIs_followed()) {
      currentViewHolder.rlFellow.setVisibility(View.GONE);
    } else {
      currentViewHolder.rlFellow.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showComment(CommentBean commentBean, int type) {
    commentBean.setCommentType(type);
    currentViewHolder.bcBulletChat.appendCommentRow(commentBean);
  }

  @Override
  public void showFollowButton() {
    mediaController.toggleMirror();
  }

  @Override
  public void hideFollowButton() {
    currentViewHolder.llMemberController.setVisibility(View.GONE);
    currentViewHolder.llToolController.setVisibility(View.GONE);
    currentViewHolder.bcBulletChat.setVisibility(View.GONE);
    currentViewHolder.ivToolCancelClearScreen.setVisibility(View.VISIBLE);
    currentViewHolder.groupLlGift.setVisibility(View.GONE);
    currentViewHolder.tvTip.setVisibility(View.GONE);
    currentViewHolder.rlOut.setVisibility(View.GONE);
  }

  @Override
  public void showLotteryWinner(LiveLotteryMemberBean.ListBean listBean) {
    if (listBean != null) {
      setOnlineCount(Integer.valueOf(listBean.getLottery_id()));
      DialogUtil.showLotteryWinningDialog(getHostActivity(), listBean.getCredential());
    }
  }

  @Override
  public void setOnlineCount(Integer count) {
    if (lotteryPopupWindow != null && lotteryPopupWindow.isShowing()) {
      lotteryPopupWindow.dismiss();
    }
    lotteryPopupWindow = new PopupWindow(getHostActivity());
    lotteryPopupWindow.setFocusable(false);
    lotteryPopupWindow.setBackgroundDrawable(null);
    lotteryPopupWindow.setOutsideTouchable(false);
    LayoutInflater inflater = (LayoutInflater) getHostActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
    View myView = inflater.inflate(R.layout.layout_lottery_win_list_widget, null);
    lotteryPopupWindow.setContentView(myView);
    lotteryPopupWindow.setWidth(ScreenUtil.dpToPx(135, this));
    lotteryPopupWindow.setHeight(ScreenUtil.dpToPx(35, this));
    ImageView ivCloseLotteryWinList = myView.findViewById(R.id.iv_close_lottery_win_list);
    RelativeLayout rlLotteryWinList = myView.findViewById(R.id.rl_lottery_win_list);
    ivCloseLotteryWinList.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        lotteryPopupWindow.dismiss();
        lotteryPopupWindow = null;
      }
    });
    rlLotteryWinList.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LiveLotteryWinningListDialog liveLotteryWinningListDialog = new LiveLotteryWinningListDialog();
        liveLotteryWinningListDialog.setPrizeCount(presenter.getActivityId());
        liveLotteryWinningListDialog.setLotteryId(count);
        liveLotteryWinningListDialog.setShowTurntable(false);
        liveLotteryWinningListDialog.setMaskPhone(true);
        liveLotteryWinningListDialog.show(getSupportFragmentManager(), "");
      }
    });


    lotteryPopupWindow.setAnimationStyle(android.R.style.Animation);
    int yOffset = ScreenUtil.dpToPx(80, this);
    if (currentViewHolder != null && currentViewHolder.clNewVideoWatchActivity != null) {
      lotteryPopupWindow.showAtLocation(currentViewHolder.clNewVideoWatchActivity, Gravity.TOP | Gravity.LEFT, 0, yOffset);
    }
  }

  @Override
  protected void releaseResources() {
    if (previewTimer != null) {
      previewTimer.cancel();
      previewTimer = null;
      presenter.reportWatchDuration(previewElapsedSeconds);
    }
    if (lotteryPopupWindow != null && lotteryPopupWindow.isShowing()) {
      lotteryPopupWindow.dismiss();
    }
    if (redEnvelopePopupWindow != null && redEnvelopePopupWindow.isShowing()) {
      redEnvelopePopupWindow.dismiss();
    }

    if (shoppingPopupWindow != null && shoppingPopupWindow.isShowing()) {
      handler.removeCallbacks(dismissShoppingRunnable);
      shoppingPopupWindow.dismiss();
    }


    orientationListener.disable();
    presenter.updateWatchState(false);
    UserInfo.getInstance().setInLiveRoom(false);
    mediaController.release();
    moreController.release();
    txController.release2();
    fayeController.release();
  }

  /**
   * Lays out the video card for landscape (on) or portrait, in four variants chosen by
   * isTallScreen and on. Landscape makes the card MATCH_PARENT high and screenSize.x divided by
   * the aspect ratio wide, with a black background and paging turned off; portrait turns paging
   * back on. Tall screens also toggle FLAG_FULLSCREEN and corner radius. Afterwards the chat
   * height becomes a third of the screen, the ranking dialog is refreshed, and the shopping popup
   * and cart close.
   */
  public void setTranslucentStatus(boolean on) {
    if (currentViewHolder != null && currentViewHolder.cvContainerWatchView != null) {
      ConstraintLayout.LayoutParams params;
      if (isTallScreen) {
        if (on) {
          getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
          params = (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerWatchView.getLayoutParams();
          // Example: screenSize.x 1080 and an aspect ratio of 0.5625 give a width of 1920 px.
          params.width = (int) (screenSize.x / mediaController.getAspectRatio());
          params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
          params.topMargin = 0;
          params.bottomToBottom = 0;
          params.bottomMargin = 0;
          currentViewHolder.cvContainerWatchView.setLayoutParams(params);
          currentViewHolder.cvContainerWatchView.setRadius(30);
          currentViewHolder.clNewVideoWatchActivity.setBackgroundResource(0);
          currentViewHolder.clNewVideoWatchActivity.setBackgroundColor(Color.BLACK);
          currentViewHolder.ivWatchVideoSwitchSmallWindow.setVisibility(View.VISIBLE);
          currentViewHolder.ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
          currentViewHolder.ivCloseVideo.setVisibility(View.INVISIBLE);

          currentViewHolder.bcBulletChat.setHorizontal(true);
          playLayoutManager.setScrollEnabled(false);
        } else {
          // In portrait, horizontal streams sit 100 dp from the top at screenSize.x times the
          // aspect ratio high; for example 1080 * 0.5625 gives 607 px.
          if (presenter.isHorizontal()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params = (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerWatchView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = (int) (screenSize.x * mediaController.getAspectRatio());
            params.topMargin = ScreenUtil.dpToPx(100, this);
            params.bottomToBottom = -1;
            params.bottomMargin = 0;
            currentViewHolder.cvContainerWatchView.setLayoutParams(params);
            currentViewHolder.cvContainerWatchView.setRadius(0);
            currentViewHolder.ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
            currentViewHolder.ivWatchVideoSwitchBigWindow.setVisibility(View.VISIBLE);
            currentViewHolder.ivCloseVideo.setVisibility(View.VISIBLE);
          } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params = (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerWatchView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
            params.bottomToBottom = 0;
            params.bottomMargin = ScreenUtil.dpToPx(63, getHostActivity());

            // Vertical streams fill the height when the ratio exceeds 1.59, as with 1.78. Below
            // that, as with 1.33, the height is 1080 * 1.33 = 1436 px on a screen 1080 px wide.
            if (mediaController.getAspectRatio() > 1.59f) {
              params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            } else {
              params.height = (int) (screenSize.x * mediaController.getAspectRatio());
            }
            currentViewHolder.cvContainerWatchView.setLayoutParams(params);
            currentViewHolder.cvContainerWatchView.setRadius(30);
            currentViewHolder.ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
            currentViewHolder.ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
            currentViewHolder.ivCloseVideo.setVisibility(View.VISIBLE);
          }
          currentViewHolder.clNewVideoWatchActivity.setBackgroundResource(R.drawable.bg_new_video_watch_activity);
          currentViewHolder.bcBulletChat.setHorizontal(false);
          playLayoutManager.setScrollEnabled(true);
        }
      } else {
        if (on) {
          ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerWatchView.getLayoutParams();
          layoutParams.width = (int) (screenSize.x / mediaController.getAspectRatio());
          layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
          layoutParams.bottomToBottom = 0;
          layoutParams.topMargin = 0;
          layoutParams.bottomMargin = 0;
          currentViewHolder.cvContainerWatchView.setLayoutParams(layoutParams);
          currentViewHolder.ivWatchVideoSwitchSmallWindow.setVisibility(View.VISIBLE);
          currentViewHolder.ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
          currentViewHolder.ivCloseVideo.setVisibility(View.INVISIBLE);
          currentViewHolder.bcBulletChat.setHorizontal(true);
          playLayoutManager.setScrollEnabled(false);
          currentViewHolder.clNewVideoWatchActivity.setBackgroundResource(0);
          currentViewHolder.clNewVideoWatchActivity.setBackgroundColor(Color.BLACK);
        } else {
          if (presenter.isHorizontal()) {
            params = (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerWatchView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.topMargin = ScreenUtil.dpToPx(100, this);
            params.height = (int) (screenSize.x * mediaController.getAspectRatio());
            params.bottomToBottom = -1;
            params.bottomMargin = 0;
            currentViewHolder.cvContainerWatchView.setLayoutParams(params);
            currentViewHolder.ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
            currentViewHolder.ivWatchVideoSwitchBigWindow.setVisibility(View.VISIBLE);
            currentViewHolder.ivCloseVideo.setVisibility(View.VISIBLE);
          } else {
            params = (ConstraintLayout.LayoutParams) currentViewHolder.cvContainerWatchView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            if (mediaController.getAspectRatio() > 1.59f) {
              params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            } else {
              params.height = (int) (screenSize.x * mediaController.getAspectRatio());
            }
            params.topMargin = 0;
            params.bottomToBottom = 0;
            currentViewHolder.cvContainerWatchView.setLayoutParams(params);
            currentViewHolder.ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
            currentViewHolder.ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
            currentViewHolder.ivCloseVideo.setVisibility(View.VISIBLE);
          }
          currentViewHolder.clNewVideoWatchActivity.setBackgroundResource(R.drawable.bg_new_video_watch_activity);
          currentViewHolder.bcBulletChat.setHorizontal(false);
          playLayoutManager.setScrollEnabled(true);
        }
      }

      currentViewHolder.bcBulletChat.setHeight(ScreenUtil.getScreenHeight(this) / 3);

      if (rankingListDialog != null && rankingListDialog.isAdded()) {
        rankingListDialog.refreshHeight();
      }

      // The shopping card and cart both close on every layout switch, and the card's pending
      // auto-dismiss is removed with it.
      if (shoppingPopupWindow != null && shoppingPopupWindow
       .isShowing()) {
        handler.removeCallbacks(dismissShoppingRunnable);
        shoppingPopupWindow.dismiss();
        shoppingPopupWindow = null;
      }

      if (shoppingCartDialog != null && shoppingCartDialog.isAdded()) {
        shoppingCartDialog.dismiss();
        shoppingCartDialog = null;
      }

    }
  }

  /**
   * Turns sensor angles into requested orientations, layouts and Tx rotations. Readings take
   * effect only when system auto-rotate is on, or once right after toggleOrientation.
   * lastOrientation suppresses repeats, and the two locks hold a side chosen with the button until
   * the device reaches that side.
   */
  private class PlayOrientationEventListener extends OrientationEventListener {
    private boolean landscapeLocked = false;
    private boolean portraitLocked = false;
    private boolean manualOverride = false;
    private int lastOrientation = -1;

    public PlayOrientationEventListener(Context context) {
      super(context);
    }

    public PlayOrientationEventListener(Context context, int rate) {
      super(context, rate);
    }

    /**
     * Forces the other side. From portrait it feeds 270 degrees to go landscape, otherwise 0 to go
     * portrait, and then locks that side. Example: in portrait the call sets landscape and
     * landscapeLocked, after which reverse-landscape and 160-200 readings are ignored until a
     * 250-290 reading clears the lock.
     */
    public void toggleOrientation() {
      manualOverride = true;
      if (lastOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        portraitLocked = false;
        onOrientationChanged(270);
        landscapeLocked = true;
      } else {
        landscapeLocked = false;
        onOrientationChanged(0);
        portraitLocked = true;
      }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onOrientationChanged(int orientation) {
      boolean isSystemDefaultRotation = false;
      try {
        // ACCELEROMETER_ROTATION is 1 when the system auto-rotate setting is on; a missing setting
        // counts as off.
        isSystemDefaultRotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
      } catch (Settings.SettingNotFoundException e) {
        isSystemDefaultRotation = false;
      }

      if (isSystemDefaultRotation == false && manualOverride == false) {
        // System orientation lock is engaged and user didn't press the switch button
        // so ignore sensor readings
        manualOverride = false;
        return;
      }
      // Cleared on every pass, so a manual toggle bypasses the system lock for this one call only.
      manualOverride = false;

      if (orientation == ORIENTATION_UNKNOWN) {
        return;
      }
      if (currentViewHolder == null) {
        return;
      }

      int newOrientation = -1;

      // Angles map to 40-degree windows: 70-110 is reverse landscape, 160-200 portrait, 250-290
      // landscape, and 340-360 or 0-20 portrait. All bounds are exclusive except 360 and 0.
      // Readings in the gaps, such as 45, change nothing.
      if (orientation > 70 && orientation < 110) {
        newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE; //反向横屏
        // Either lock blocks the reverse-landscape and 160-200 portrait windows, and neither
        // window releases a lock.
        if (lastOrientation == newOrientation || landscapeLocked || portraitLocked) {
          return;
        }
        lastOrientation = newOrientation;
        setRequestedOrientation(newOrientation);
        setTranslucentStatus(true);
        txController.applyRotation(Surface.ROTATION_270);
      } else if (orientation > 160 && orientation < 200) { //竖屏
        newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (lastOrientation == newOrientation || landscapeLocked || portraitLocked) {
          return;
        }
        lastOrientation = newOrientation;
        setRequestedOrientation(newOrientation);
        setTranslucentStatus(false);
        txController.applyRotation(Surface.ROTATION_0);
      } else if (orientation > 250 && orientation < 290) { //横屏
        newOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // When the screen is already landscape, or while portrait is locked, a landscape reading
        // only clears landscapeLocked; this is how a button lock to landscape ends.
        if (lastOrientation == newOrientation || portraitLocked) {
          landscapeLocked = false;
          return;
        }
        lastOrientation = newOrientation;
        setRequestedOrientation(newOrientation);
        setTranslucentStatus(true);
        txController.applyRotation(Surface.ROTATION_90);
      } else if ((orientation > 340 && orientation <= 360) || (orientation >= 0 && orientation < 20)) {
        newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Mirror of the landscape case: an upright reading when already portrait, or while
        // landscape is locked, only clears portraitLocked.
        if (lastOrientation == newOrientation || landscapeLocked) {
          portraitLocked = false;
          return;
        }
        lastOrientation = newOrientation;
        setRequestedOrientation(newOrientation);
        setTranslucentStatus(false);
        txController.applyRotation(Surface.ROTATION_0);
      }
    }
  }
}
