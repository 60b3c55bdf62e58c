package com.mellavio.renrenjiang.mvp.mvpactivity;

class NewUserInfoMvpActivity$20$1 implements Runnable {
  final NewUserInfoMvpActivity$20 listener;

  NewUserInfoMvpActivity$20$1(NewUserInfoMvpActivity$20 listener) {
    this.listener = listener;
  }

  /**
   * Runs on the executor. Share content and background URL are read at run time, not at click
   * time.
   */
  @Override
  public void run() { listener.shareWindow.shareToWechat(listener.activity, listener.activity.presenter.buildShareJson(), listener.activity.presenter.getBackgroundUrl()); }
}
