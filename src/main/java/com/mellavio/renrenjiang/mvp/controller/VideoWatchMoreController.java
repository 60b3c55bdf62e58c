/*
 * Passes the watch-menu dialog's callbacks to the video watch view and presenter, and owns the
 * Tencent SDK share client and its result listener. On the first show, the menu dialog is built
 * from the presenter's activity detail. Later shows reuse it and only refresh its bullet and
 * fullscreen flags. Share results that reach the host screen go through handleShareResult to the
 * same listener the dialog was given, and that listener reports each outcome with a short toast.
 * After release the view, presenter and client are null, so no callback or menu call may run after
 * it.
 */
package com.mellavio.renrenjiang.mvp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.mvp.dialog.WatchMenuDialog;
import com.mellavio.renrenjiang.mvp.iview.VideoWatchView;
import com.mellavio.renrenjiang.mvp.presenter.VideoWatchPresenter;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class VideoWatchMoreController implements WatchMenuDialog.OnWatchListener {
    //腾讯QQ分享
    private Tencent tencent;
    /**
     * One instance serves both the dialog's share calls and handleShareResult, so every share
     * outcome ends in the same toasts.
     */
    private TencentUIListener uiListener;

    private VideoWatchView view;
    private VideoWatchPresenter presenter;
    private WatchMenuDialog watchMenuDialog;

    public VideoWatchMoreController(VideoWatchView view, VideoWatchPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
        // The view must already be non-null and able to return an activity context when the
        // controller is constructed.
        tencent = Tencent.createInstance(AppContext.TENCENT_APP_ID, this.view.getActivityContext().getApplicationContext());
        uiListener = new TencentUIListener();
    }

    public TencentUIListener getUiListener() {
        return uiListener;
    }

    /**
     * Call this only when the screen is finished, because any later menu callback or showWatchMenu
     * would dereference a null view or presenter.
     */
    public void release() {
        view = null;
        presenter = null;
        tencent = null;
    }

    /**
     * 观看者镜像观看
     */
    @Override
    public void onMirror() {
        //切换至镜像模式
        view.switchMirror();
    }

    /**
     * 展示清晰度操作窗口
     */
    @Override
    public void onClear() {
        // This only asks the view to hide all of its controls.
        view.hideAllControls();
    }

    /**
     * 显示隐藏弹幕
     */
    @Override
    public void onHintBullet() {
        view.toggleBulletChat();
    }

    /**
     * 短视频详情
     */
    @Override
    public void onVideoInfo() {
        view.showVideoInfo();
    }

    /**
     * 短视频举报
     */
    @Override
    public void onComplaint() {
        // The report is sent only when the user presses the dialog's confirm button.
        DialogUtil.showNoticeDialog(view.getActivityContext(), "举报", "您确定要举报该视频吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reportVideo();
            }
        });
    }

    /**
     * 打开用户对直播间的选择菜单
     */
    public void showWatchMenu(FragmentActivity fragmentActivity, boolean isFullscreen, boolean isShowBullet) {
        // The arguments are fixed when the dialog is first created, so a later change to the
        // activity detail does not reach the menu.
        if (watchMenuDialog == null) {
            //数据未加载时重新请求
            if (presenter.getActivityDetail() == null) {
                // When the detail is not loaded yet, this starts a reload and shows nothing, so
                // the user has to open the menu again once the data has arrived.
                presenter.reloadActivityDetail();
                return;
            }
            watchMenuDialog = new WatchMenuDialog();
            //分享界面进行第三方调用
            watchMenuDialog.setTencent(tencent, uiListener);
            Bundle bundle = new Bundle();
            bundle.putInt("activtyId", presenter.getActivityId());
            bundle.putString("shareBgPath", presenter.getBackgroundImage());
            bundle.putString("shareUrl", presenter.getActivityDetail().getActivity().getShare_url());
            bundle.putString("title", presenter.getActivityDetail().getActivity().getTitle());
            bundle.putLong("startedAt", presenter.getActivityDetail().getActivity().getStarted_at());
            bundle.putString("nickname", presenter.getActivityDetail().getActivity().getUser_nickname());
            watchMenuDialog.setArguments(bundle);
            watchMenuDialog.setOnWatchListener(this);
        }

        // These two flags are reapplied on every call, whether the dialog was just built or is
        // being reused.
        watchMenuDialog.setShowBullet(isShowBullet);
        //此处设置横屏对菜单
        watchMenuDialog.setFullscreen(isFullscreen);
        watchMenuDialog.show(fragmentActivity.getSupportFragmentManager(), "");
    }

    @Override
    public void onShared(int pos) {
        presenter.shareVideo(pos);
    }

    /**
     * 处理分享返回结果,监听结果回调,提供给外部调用
     */
    public void handleShareResult(Intent data) {
        // The SDK routes the returned intent to the matching callback of uiListener.
        Tencent.handleResultData(data, uiListener);
    }

    public Tencent getTencent() {
        return tencent;
    }

    /**
     * 腾讯分享结果回调监听类
     */
    public class TencentUIListener implements IUiListener {
        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");

        }

        @Override
        public void onComplete(Object o) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError e) {
            Toastor.showShort("分享失败");
        }
    }

}
