package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.iview.VideoPlayerView;
import com.mellavio.renrenjiang.mvp.presenter.VideoPresenter;
import com.mellavio.renrenjiang.ui.widget.CustomMediaController;
import com.mellavio.renrenjiang.ui.widget.media.IjkVideoView;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watching one video (a live stream or a recording) in the older player: the extras carry the
 * video ("videoBean" or "video_id", plus trial, activity and shop details) and VideoPresenter
 * loads and plays it: live streams on the ijk or Tencent player, recordings on the KSY player.
 * Below the picture a pager holds the audience page and the comment page (AudienceFragment,
 * FavorFragment); a PPT lesson shows its current slide over the picture.
 */
public class NewVideoActivity extends BaseMvpFragmentActivity<VideoPresenter> implements VideoPlayerView {

    private static final int PAGE_AUDIENCE = 0;
    private static final int PAGE_FAVOR = 1;

    private IjkVideoView ijkVideoView;
    private KSYTextureView ksyTextureView;
    private TXCloudVideoView txCloudVideoView;
    private TXLivePlayer txLivePlayer;
    private SimpleDraweeView coverView;
    private SimpleDraweeView pptView;
    private View loadingView;
    private TextView stateView;
    private ViewPager viewPager;
    private CustomMediaController mediaController;
    private VideoItemBean videoItem;
    private final List<String> pptPages = new ArrayList<>();
    private boolean voiceInteractive;

    @Override
    protected VideoPresenter createPresenter() {
        return VideoPresenter.create(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_new_video);
        ijkVideoView = (IjkVideoView) findViewById(R.id.ijk_new_video);
        ksyTextureView = (KSYTextureView) findViewById(R.id.ksy_new_video);
        txCloudVideoView = (TXCloudVideoView) findViewById(R.id.tx_new_video);
        coverView = (SimpleDraweeView) findViewById(R.id.iv_new_video_cover);
        pptView = (SimpleDraweeView) findViewById(R.id.iv_new_video_ppt);
        loadingView = findViewById(R.id.ll_new_video_loading);
        stateView = (TextView) findViewById(R.id.tv_new_video_state);
        viewPager = (ViewPager) findViewById(R.id.vp_new_video);
        pptView.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter.setActivity(this);
        presenter.initIjkPlayer(ijkVideoView);
        presenter.setKsyPlayer(ksyTextureView);
        txLivePlayer = new TXLivePlayer(this);
        txLivePlayer.setPlayerView(txCloudVideoView);
        presenter.bindTxPlayer(txCloudVideoView, txLivePlayer);
    }

    /**
     * The video is loaded once the window is up: the pager makes its pages (and their presenters) in this same
     * first layout pass, before the loaded video can be posted to them.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.parseIntent(getIntent());
        presenter.setupPager(viewPager, getSupportFragmentManager());
        viewPager.setCurrentItem(PAGE_FAVOR);
    }

    @Override
    protected void releaseResources() {
        presenter.stopTxPlayback();
        presenter.onClose();
        if (mediaController != null) {
            mediaController.releaseResources();
            mediaController = null;
        }
    }

    // ---- called by the pages and their presenters ----

    /**
     * The comment page's player changed between playing and paused.
     */
    public void onPlayStateChanged(boolean isPlaying) {
        presenter.notifyPlayOrPause(isPlaying);
    }

    public void setMediaController(CustomMediaController controller) {
        this.mediaController = controller;
        if (controller != null) {
            presenter.setMediaController(controller);
        }
    }

    public void switchTab(int index) {
        viewPager.setCurrentItem(index);
    }

    public boolean isVideoPlaying() {
        if (presenter.isLive()) {
            return ijkVideoView != null && ijkVideoView.isPlaying();
        }
        return ksyTextureView != null && ksyTextureView.isPlaying();
    }

    @Override
    public void pause() {
        if (presenter.isLive()) {
            ijkVideoView.pause();
        } else {
            ksyTextureView.pause();
        }
        presenter.notifyPlayOrPause(false);
    }

    @Override
    public void start() {
        if (presenter.isLive()) {
            ijkVideoView.start();
        } else {
            ksyTextureView.start();
        }
        presenter.notifyPlayOrPause(true);
    }

    @Override
    public void stop() {
        presenter.releasePlayers();
    }

    /**
     * Leaves the video; the players are released on the way out.
     */
    public void exitActivity() {
        finish();
    }

    /**
     * The live stream has ended.
     */
    public void finishLive() {
        ToastUtil.showToast("直播已结束");
        finish();
    }

    /**
     * Stops the players before another screen takes over (the lecturer's homepage).
     */
    public void releasePresenterView() {
        presenter.stopTxPlayback();
        presenter.releasePlayers();
    }

    // ---- called by VideoPresenter ----

    @Override
    public void onVideoItemLoaded(VideoItemBean videoItemBean) {
        this.videoItem = videoItemBean;
        if (videoItemBean != null && !TextUtils.isEmpty(videoItemBean.getActivityBackground())) {
            coverView.setImageURI(videoItemBean.getActivityBackground());
        }
    }

    public void showCover(boolean show) {
        coverView.setVisibility(show || voiceInteractive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setControlsVisible(boolean show) {
        if (mediaController == null) {
            return;
        }
        if (show) {
            mediaController.show();
        } else {
            mediaController.hide();
        }
    }

    /**
     * A horizontal video may turn with the device; any other stays upright.
     */
    @Override
    public void setFullScreen(boolean horizontal) {
        setRequestedOrientation(horizontal ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setScreenOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    /**
     * The picture is playing.
     */
    @Override
    public void onPlayPrepared() {
        loadingView.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
        showCover(false);
    }

    /**
     * An interactive voice lesson has no picture, so the cover stays up.
     */
    public void setVoiceInteractiveSwitch(boolean voiceInteractive) {
        this.voiceInteractive = voiceInteractive;
        if (voiceInteractive) {
            coverView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The slides of an audio lesson, shown one at a time.
     */
    public void showAudioLivingData(List<String> pages) {
        pptPages.clear();
        if (pages != null) {
            pptPages.addAll(pages);
        }
        showPptPage(0);
    }

    public void showPptMode(boolean pptMode) {
        pptView.setVisibility(pptMode ? View.VISIBLE : View.GONE);
    }

    public void showPptPage(int index) {
        if (index >= 0 && index < pptPages.size()) {
            pptView.setImageURI(pptPages.get(index));
        }
    }

    public void showLoadError() {
        loadingView.setVisibility(View.GONE);
        showState("视频加载失败，请稍后重试");
    }

    public void showPlayError(boolean error) {
        if (error) {
            showState("播放出错，正在重新连接…");
        } else {
            stateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoStateChanged(AppConstants.VIDEO_STATE state) {
        switch (state) {
            case STATE_CONVERTING:
                showState("视频转码中，请稍后观看");
                break;
            case STATE_DELETED:
                showState("视频已删除");
                break;
            default:
                stateView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The Tencent player shows its first frame.
     */
    public void onLivePlayBegin() {
        txCloudVideoView.setVisibility(View.VISIBLE);
        onPlayPrepared();
    }

    private void showState(String text) {
        stateView.setText(text);
        stateView.setVisibility(View.VISIBLE);
    }

    // ---- VideoPlayerView ----

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestResult(AppConstants.REQUEST_RESULT result) {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showItem(ItemBean item) {
        if (item instanceof VideoItemBean) {
            onVideoItemLoaded((VideoItemBean) item);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBufferingChanged(boolean isBuffering) {
        setLoading(isBuffering);
    }

    @Override
    public void onErrorCode(int code) {
        showPlayError(true);
    }

    @Override
    public void onPlayCompleted() {
        showCover(true);
    }

    /**
     * The players report their own position to the media controller; the screen keeps none.
     */
    @Override
    public void onProgressUpdate(int position) {
    }

    @Override
    public void onSeekTo(int position) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void showSuggestions(List<String> suggestions) {
    }
}
