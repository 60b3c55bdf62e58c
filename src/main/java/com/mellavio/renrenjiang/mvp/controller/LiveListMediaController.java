/*
 * Drives live playback through the process-wide TxMediaPlayerImp singleton on behalf of a
 * live-room view. Every operation fetches the player again with
 * getInstance().getTxMediaPlayer(host activity), so view must be set for all of them. The
 * constructor sets the singleton's use status to 1 and release sets it back to 0. startPlayback
 * attaches VideoPlayerListenner, which turns player events into view calls and tracks the stream's
 * aspect ratio. toggleInfoPopup shows a stats popup that onNetStatus fills while it is visible.
 */
package com.mellavio.renrenjiang.mvp.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.mvp.iview.LiveVideoPlayView;
import com.mellavio.renrenjiang.mvp.presenter.LiveVideoPlayPresenter;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveListMediaController {
    private LiveVideoPlayView view;
    private LiveVideoPlayPresenter presenter;
    private TextView cpuView;
    private TextView resolutionView;
    private TextView netSpeedView;
    private TextView fpsView;
    private TextView videoBitrateView;
    private TextView audioBitrateView;
    private TextView videoGopView;
    private TextView audioInfoView;
    private TextView videoCacheView;
    private TextView audioCacheView;
    private TextView serverIpView;
    /**
     * infoShown flips on every toggleInfoPopup call. The stat TextViews below are bound only on
     * the showing half of that toggle.
     */
    private boolean infoShown = false;
    /**
     * autoRetry is reset by startPlayback and set by setAutoRetry. It selects what setCoinCount
     * receives for events 2007 and -2301.
     */
    private boolean autoRetry = false;
    private boolean mirrored = false;
    /**
     * This starting value is written back by startPlayback for non-horizontal rooms. Event 2009
     * replaces it with the stream's height/width.
     */
    private double aspectRatio = 1.7777777910232544;
    private PopupWindow infoPopup = null;

    /**
     * The use status is set to 1 before the player is first fetched for this host activity. view
     * must be non-null because its activity is read here.
     */
    public LiveListMediaController(LiveVideoPlayView view, LiveVideoPlayPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
        TxMediaPlayerImp.getInstance().setUseStatus(1);
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity());
    }

    /**
     * After release, view is null. The other methods that read view.getHostActivity() must not be
     * called once this has run.
     */
    public void release() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity()).stopNoTxPlay();
        TxMediaPlayerImp.getInstance().setUseStatus(0);
        if (infoPopup != null && infoPopup.isShowing()) {
            infoPopup.dismiss();
        }
        view = null;
        presenter = null;
    }

    public void stopPlayback() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity()).stopNoTxPlay();
    }

    /**
     * The current flag is applied first and then flipped. The first call after startPlayback
     * passes false, the next passes true, and so on.
     */
    public void toggleMirror() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity()).setMirror(mirrored);
        mirrored = !mirrored;
    }
    public  void switchToBackground2()
    {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity()).switchToBackground();
    }
    public  void switchToForeground2()
    {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity()).switchToForeground();
    }
    /**
     * The ratio is set from room orientation: 0.5625 for horizontal, otherwise the default. Mirror
     * and retry state are reset too. The listener is attached before startNoTxPlay so events
     * raised by the start itself are received.
     */
    public void startPlayback(TXCloudVideoView videoView) {
        if(presenter.isHorizontal()) {
            aspectRatio = 0.5625;
        } else {
            aspectRatio = 1.7777777910232544;
        }
        mirrored = false;
        autoRetry = false;

        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity()).setPlayerListener(videoView,new VideoPlayerListenner(), null);
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(this.view.getHostActivity()).startNoTxPlay(presenter.getRtmpUrl());

    }

    public void toggleInfoPopup(View anchor) {
        infoShown = !infoShown;
        if (infoShown) {
            // Each show builds a new non-focusable PopupWindow and rebinds every stat TextView.
            // The popup is 240dp square, placed 10dp from the left and 60dp from the top of the
            // anchor's window.
            infoPopup = new PopupWindow(view.getHostActivity());
            infoPopup.setFocusable(false);
            infoPopup.setBackgroundDrawable(null);
            infoPopup.setOutsideTouchable(false);

            LayoutInflater layoutInflater = (LayoutInflater)view.getHostActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.layout_video_play_info_popup_widget, null);
            infoPopup.setContentView(popupView);
            infoPopup.setWidth(ScreenUtil.dpToPx(240, view.getHostActivity()));
            infoPopup.setHeight(ScreenUtil.dpToPx(240, view.getHostActivity()));

            cpuView = (TextView)popupView.findViewById(R.id.tv_cpu);
            resolutionView = (TextView)popupView.findViewById(R.id.tv_resolution);
            netSpeedView = (TextView)popupView.findViewById(R.id.tv_net_speed);
            fpsView = (TextView)popupView.findViewById(R.id.tv_fps);
            videoBitrateView = (TextView)popupView.findViewById(R.id.tv_video_bitrate);
            audioBitrateView = (TextView)popupView.findViewById(R.id.tv_audio_bitrate);
            videoGopView = (TextView)popupView.findViewById(R.id.tv_video_gop);
            audioInfoView = (TextView)popupView.findViewById(R.id.tv_audio_info);
            videoCacheView = (TextView)popupView.findViewById(R.id.tv_video_cache_size);
            audioCacheView = (TextView)popupView.findViewById(R.id.tv_audio_cache_size);
            serverIpView = (TextView)popupView.findViewById(R.id.tv_server_ip);
            infoPopup.setAnimationStyle(android.R.style.Animation);
            infoPopup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, ScreenUtil.dpToPx(10, view.getHostActivity()), ScreenUtil.dpToPx(60, view.getHostActivity()));
        } else {
            // Hiding only dismisses the popup. The TextView references are kept until the next
            // show rebinds them.
            if (infoPopup != null && infoPopup.isShowing()) {
                infoPopup.dismiss();
            }
        }
    }

    class VideoPlayerListenner implements ITXLivePlayListener {

        @Override
        public void onNetStatus(Bundle bundle) {
            // Stats are written only while the popup is showing, which is also when its TextViews
            // are bound. The resolution shows as width*height, e.g. "1280*720".
            if(infoShown && infoPopup != null && infoPopup.isShowing()) {
                cpuView.setText(bundle.getString("CPU_USAGE"));
                resolutionView.setText(bundle.getInt("VIDEO_WIDTH", 0) + "*" +
                        bundle.getInt("VIDEO_HEIGHT", 0));
                netSpeedView.setText(bundle.getInt("NET_SPEED", 0) + "kb/s");
                fpsView.setText(bundle.getInt("VIDEO_FPS", 0) + "");
                videoBitrateView.setText(bundle.getInt("VIDEO_BITRATE", 0) + "kb/s");
                audioBitrateView.setText(bundle.getInt("AUDIO_BITRATE", 0) + "kb/s");
                videoGopView.setText(bundle.getInt("VIDEO_GOP", 0) + "");
                audioInfoView.setText(bundle.getString("AUDIO_PLAY_INFO"));
                videoCacheView.setText(bundle.getInt("VIDEO_CACHE", 0) + "ms");
                audioCacheView.setText(bundle.getInt("AUDIO_CACHE", 0) + "ms");
                serverIpView.setText(bundle.getString("SERVER_IP"));
            }
        }

        @Override
        public void onPlayEvent(int event, Bundle bundle) {
            switch (event) {
                // Both dimensions must be positive before they are used. The ratio is
                // height/width, so width 1280 and height 720 gives 0.5625. showGiftPanel runs only
                // when the ratio was updated.
                case 2009:
                    if(view != null) {
                        int width = bundle.getInt("VIDEO_WIDTH", 0);
                        int height = bundle.getInt("VIDEO_HEIGHT", 0);
                        if(width > 0 && height > 0) {
                            aspectRatio = ((double)height) / ((double)width);
                            view.showGiftPanel();
                        }
                    }
                    break;
                // startPlayback is always called on the view here. setCoinCount(1) follows only
                // when autoRetry is set.
                case 2007:
                    if(view != null) {
                        view.startPlayback();
                        if(autoRetry) {
                            view.setCoinCount(1);
                        }}
                    break;
                // These positive events are deliberately no-ops. The default branch would ignore
                // them too, since it acts only on negative events.
                case 2001:
                case 2002:
                case 2003:
                case 2008:
                case 2011:
                case 2012:
                case 2014:
                    break;
                // Playback is stopped before the view is told via setCoinCount(1).
                case 2006:
                    if(view != null) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getHostActivity()).stopNoTxPlay();
                        view.setCoinCount(1);
                    }
                    break;
                // This event is handled before default, so it never reaches setCoinCount as -2301.
                // It stops playback and sends 1 when autoRetry is set, otherwise -102.
                case -2301:
                    if (view != null) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getHostActivity()).stopNoTxPlay();
                        if (autoRetry) {
                            view.setCoinCount(1);
                        } else {
                            view.setCoinCount(-102);
                        }
                    }
                    break;
                case 2004:
                    if (view != null) {
                        view.refreshWatchers();
                    }
                    break;
                default:
                    // Any other negative event is forwarded as is, e.g. -5 becomes
                    // setCoinCount(-5). Positive events not listed above are dropped.
                    if (event < 0 && view != null) {
                        view.setCoinCount(event);
                    }
                    break;
            }
        }

    }

    /**
     * Returns height/width as last set by startPlayback or event 2009.
     */
    public double getAspectRatio() {
        return aspectRatio;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }
}
