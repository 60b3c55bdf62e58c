/*
 * Handles the room's overflow menu and its sharing for a live-room view. The constructor creates a
 * Tencent SDK instance from AppContext.qqAppId and the host activity's application context, plus
 * one TencentUIListener that is reused for every share. showMenu builds a WatchMenuDialog once,
 * only after the presenter has loaded the activity detail, and registers this controller as its
 * listener. Each dialog callback maps to one view or presenter call. Share results arrive as an
 * Intent in handleShareResult and end as a toast from the listener.
 */
package com.mellavio.renrenjiang.mvp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.mvp.dialog.WatchMenuDialog;
import com.mellavio.renrenjiang.mvp.iview.LiveVideoPlayView;
import com.mellavio.renrenjiang.mvp.presenter.LiveVideoPlayPresenter;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class LiveListMoreController implements WatchMenuDialog.OnWatchListener {
    private LiveVideoPlayView view;
    private LiveVideoPlayPresenter presenter;

    private WatchMenuDialog watchMenu;
    private Tencent tencent;
    private TencentUIListener uiListener;

    public LiveListMoreController(LiveVideoPlayView view, LiveVideoPlayPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
        this.tencent = Tencent.createInstance(AppContext.qqAppId, this.view.getHostActivity().getApplicationContext());
        this.uiListener = new TencentUIListener();
    }

    public TencentUIListener getUiListener() {
        return uiListener;
    }

    /**
     * Only view, presenter and tencent are cleared; uiListener and watchMenu stay. Dialog
     * callbacks after this point would reach a null view or presenter.
     */
    public void release() {
        view = null;
        presenter = null;
        tencent = null;
    }

    @Override
    public void onMirror() {
        view.showFollowButton();
    }

    @Override
    public void onClear() {
        view.hideFollowButton();
    }

    @Override
    public void onHintBullet() {
        view.showPlayerError();
    }

    @Override
    public void onVideoInfo() {
        view.showLotteryPanel();
    }

    @Override
    public void onComplaint() {
        // reportVideo runs only from the dialog's click listener. Nothing is reported if the
        // dialog is not confirmed.
        DialogUtil.showNoticeDialog(view.getHostActivity(), "举报", "您确定要举报该视频吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reportVideo();
            }
        });
    }

    public void showMenu(FragmentActivity activity, boolean fullscreen, boolean hasBulletSetting) {
        // With no dialog and no detail yet, this requests loadActivityDetail and returns without
        // showing anything, so the caller has to call showMenu again later. The bundle is filled
        // once from the detail and the dialog is then reused. Later calls update only the bullet
        // and fullscreen flags before each show.
        if(watchMenu == null) {
            if(presenter.getActivityDetail()==null){
                presenter.loadActivityDetail();
                return;
            }
            watchMenu = new WatchMenuDialog();
            watchMenu.setTencent(tencent, uiListener);
            Bundle bundle = new Bundle();
            bundle.putInt("activtyId", presenter.getActivityId());
            bundle.putString("shareBgPath", presenter.getBackgroundImage());
            bundle.putString("shareUrl", presenter.getActivityDetail().getActivity().getShare_url());
            bundle.putString("title", presenter.getActivityDetail().getActivity().getTitle());
            bundle.putLong("startedAt", presenter.getActivityDetail().getActivity().getStarted_at());
            bundle.putString("nickname", presenter.getActivityDetail().getActivity().getUser_nickname());
            watchMenu.setArguments(bundle);
            watchMenu.setOnWatchListener(this);
        }
        watchMenu.setShowBullet(hasBulletSetting);
        watchMenu.setFullscreen(fullscreen);
        watchMenu.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onShared(int type) {
        presenter.shareActivity(type);
    }

    public void handleShareResult(Intent result) {
        // handleResultData routes the result to uiListener, so the outcome shows up as one of its
        // three toasts.
        Tencent.handleResultData(result, uiListener);
    }

    public Tencent getTencent() {
        return tencent;
    }

    /**
     * Each outcome shows one short toast. The arg0 and error details are not used.
     */
    public class TencentUIListener implements IUiListener {

        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }

        @Override
        public void onComplete(Object arg0) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError error) {
            Toastor.showShort("分享失败");

        }
    }
}
