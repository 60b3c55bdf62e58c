package com.mellavio.renrenjiang.mvp.mvpactivity;

class NewUserInfoMvpActivity$20$3 implements Runnable {
  final NewUserInfoMvpActivity$20 listener;

  NewUserInfoMvpActivity$20$3(NewUserInfoMvpActivity$20 listener) {
    this.listener = listener;
  }

  /**
   * Runs on the executor. Share content and background URL are read at run time, not at click
   * time.
   */
  @Override
  public void run() { listener.shareWindow.shareToWeibo(listener.activity, listener.activity.presenter.buildShareJson(), listener.activity.presenter.getBackgroundUrl()); }
}
