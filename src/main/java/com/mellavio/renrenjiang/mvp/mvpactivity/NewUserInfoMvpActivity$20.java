/*
 * Handles a tap on one entry of the share popup, sends the teacher's page to the chosen channel,
 * then closes the popup. onItemClick first copies the presenter's description into the popup and
 * creates the activity's shared executor on first use. WeChat, circle and Weibo shares then run as
 * Runnable tasks on that executor, while the mini-program link, QQ and copy-link actions run on
 * the calling thread. Each task reads the presenter only when it runs.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.StudioShareBottomPopupWindow;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.concurrent.Executors;

class NewUserInfoMvpActivity$20 implements StudioShareBottomPopupWindow.OnShareItemClickListener {
  final NewUserInfoMvpActivity activity;
  final StudioShareBottomPopupWindow shareWindow;

  NewUserInfoMvpActivity$20(NewUserInfoMvpActivity activity, StudioShareBottomPopupWindow shareWindow) {
    this.activity = activity;
    this.shareWindow = shareWindow;
  }

  @Override
  public void onItemClick(View view) {
    this.shareWindow.setDescription(this.activity.presenter.getShowBean().getDescription());
    // The cached pool is stored on the activity, so later shares reuse it rather than create a new
    // pool.
    if (this.activity.executor == null)
      this.activity.executor = Executors.newCachedThreadPool();
    switch (view.getId()) {
    case R.id.ll_share_wechat:
      this.activity.executor.execute(new WechatShareTask(this));
      break;
    case R.id.ll_column_share_wxprog:
      // For a user id of 42 this builds "/pages/teacherLiveroompkg/teacherpage?uid=42&from=share".
      // The last argument below prefers the teacher info's share_mini and falls back to the show
      // bean's home page URL when getTeacherInfo returns null.
      String homePageUrl = "/pages/teacherLiveroompkg/teacherpage?uid=" + this.activity.userBean.getUserId() + "&from=share";

      new ShareUtils().shareMiniProgramLink(this.activity, this.activity.presenter.getShowBean().getBackground(), AppContext.wechatAppId, AppContext.wechatOriginalId, homePageUrl, 

              this.activity.presenter.getShowBean().getNickname() + "的直播间", "", this.activity.presenter.getTeacherInfo() == null ? this.activity.presenter.getShowBean().getHome_page_url() : this.activity.presenter.getTeacherInfo().getShare_mini());

      break;
    case R.id.ll_share_group:
      this.activity.executor.execute(new CircleShareTask(this));
      break;
    case R.id.ll_share_qq:
      this.activity.shareToQQ(this.activity.presenter.getUserBean().getNickname(), this.activity.presenter.getShowBean().getDescription(), this.activity.presenter.getShowBean().getHome_page_url(), this.activity.presenter.getShowBean().getBackground());
      break;
    case R.id.ll_share_weibo:
      this.activity.executor.execute(new WeiboShareTask(this));
      break;
    case R.id.ll_copy_address:
      SysUtil.copyLinkWithToast(this.activity.presenter.getHomePageUrl());
      break;
    default:
      break;
    }

    // Runs for every id, including ids no case matches. It also runs right after the background
    // tasks are queued, so the popup closes before those shares finish.
    this.shareWindow.dismiss();
  }

  /**
   * Holds the listener rather than the values, so buildShareJson and getBackgroundUrl are called
   * on the executor thread at run time, not at click time.
   */
  static class WechatShareTask implements Runnable {
    final NewUserInfoMvpActivity$20 listener;

    WechatShareTask(NewUserInfoMvpActivity$20 listener) {
      this.listener = listener;
    }

    @Override
    public void run() { listener.shareWindow.shareToWechat(listener.activity, listener.activity.presenter.buildShareJson(), listener.activity.presenter.getBackgroundUrl()); }
  }

  static class CircleShareTask implements Runnable {
    final NewUserInfoMvpActivity$20 listener;

    CircleShareTask(NewUserInfoMvpActivity$20 listener) {
      this.listener = listener;
    }

    @Override
    public void run() { listener.shareWindow.shareToCircle(listener.activity, listener.activity.presenter.buildShareJson(), listener.activity.presenter.getBackgroundUrl()); }
  }

  static class WeiboShareTask implements Runnable {
    final NewUserInfoMvpActivity$20 listener;

    WeiboShareTask(NewUserInfoMvpActivity$20 listener) {
      this.listener = listener;
    }

    @Override
    public void run() { listener.shareWindow.shareToWeibo(listener.activity, listener.activity.presenter.buildShareJson(), listener.activity.presenter.getBackgroundUrl()); }
  }
}
