/*
 * Drives the audience panel of the video screen. That panel holds the header with title, time,
 * creator avatar and play control, the online and offline audience lists, and the share or
 * member-record rows. Views are bound in onCreateView. Data and behavior come from an
 * AudiencePresenter: initData restores its state from the fragment arguments, and initViews hands
 * it the scroll view. The hosting activity pushes events through onStateChanged using string keys.
 * The presenter calls back through the VideoAudienceView methods to fill text, counts, dialogs and
 * control state. Taps go through one onClick switch keyed by view id.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.mvp.iview.StickyScrollView;
import com.mellavio.renrenjiang.mvp.iview.VideoAudienceView;
import com.mellavio.renrenjiang.mvp.listener.OnStateChangeListener;
import com.mellavio.renrenjiang.mvp.listener.OnStickyViewListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.presenter.AudiencePresenter;
import com.mellavio.renrenjiang.mvp.presenter.TrailerSubscribeWatchPresenter;
import com.mellavio.renrenjiang.mvp.presenter.VideoPresenter;
import com.mellavio.renrenjiang.ui.screenrecord.CustomListView;
import com.mellavio.renrenjiang.ui.widget.VideoNoticeDialog;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * This class is both the presenter's view and a state-change listener. As a listener it receives
 * playback, loading, page and audience events keyed by strings.
 */
public class AudienceFragment extends BaseMvpFragment<AudiencePresenter>
        implements VideoAudienceView, OnStateChangeListener {
    @BindView(R.id.tv_video_title_v2)
    TextView tvVideoTitleV2;
    @BindView(R.id.rl_header_v2)
    RelativeLayout headRL;
    @BindView(R.id.tv_video_time_v2)
    TextView tvVideoTimeV2;
    @BindView(R.id.tv_video_user_name_v2)
    TextView tvVideoUserNameV2;
    @BindView(R.id.iv_video_profile_v2)
    NetworkImageView ivVideoProfileV2;
    @BindView(R.id.tv_video_list_online_count)
    TextView tvVideoListOnlineCount;
    @BindView(R.id.lv_video_online_audience)
    CustomListView lvVideoOnlineAudience;
    @BindView(R.id.tv_video_list_offline_count)
    TextView tvVideoListOfflineCount;
    @BindView(R.id.lv_video_offline_audience)
    CustomListView lvVideoOfflineAudience;
    @BindView(R.id.scrollview_audience)
    StickyScrollView scrollviewAudience;
    @BindView(R.id.iv_video_control_v2)
    ImageButton videoControl;

    @BindView(R.id.tv_share_notice)
    TextView tvShareNotice;
    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @BindView(R.id.iv_share_wechat_circle)
    ImageView ivShareWechatCircle;
    @BindView(R.id.iv_share_weibo)
    ImageView ivShareWeibo;

    @BindView(R.id.rl_share_to)
    RelativeLayout rlShareTo;

    @BindView(R.id.iv_record_lock)
    ImageView ivRecordLock;
    @BindView(R.id.tv_member_live)
    TextView tvMemberLive;
    @BindView(R.id.rl_member_record)
    RelativeLayout rlMemberRecord;

    @BindView(R.id.iv_video_more)
    ImageView ivVideoMore;

    @BindView(R.id.rl_video_share_all)
    RelativeLayout rlVideoShareAll;

    @BindView(R.id.ll_video_audience)
    LinearLayout llVideoAudience;
    @BindView(R.id.tv_video_title_v3)
    TextView tvVideoTitleV3;
    @BindView(R.id.tv_video_time_v3)
    TextView tvVideoTimeV3;
    @BindView(R.id.ll_video_time_v3)
    LinearLayout llVideoTimeV3;

    @BindView(R.id.rl_header_v3)
    RelativeLayout rlHeaderV3;

    /**
     * The base class runs first, presumably so the presenter exists before restoreState reads the
     * fragment arguments into it.
     */
    @Override
    protected void initData() {
        super.initData();
        presenter.restoreState(getArguments());
    }

    /**
     * Bound views are configured here, so this must run after onCreateView's binding. Otherwise
     * each field is still null.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The share-all panel starts hidden. updateMemberLiveState can hide it again but never
        // shows it.
        rlVideoShareAll.setVisibility(View.GONE);
        headRL.setFocusable(true);
        headRL.setFocusableInTouchMode(true);
        // Puts focus on the header at start, so focus does not start inside the lists further down
        // the scroll view.
        headRL.requestFocus();

        // The scroll view is passed to the presenter before the sticky listener is set. While the
        // header is stuck it gets a dark background, and it turns transparent again when released.
        presenter.bindScrollView(scrollviewAudience);
        scrollviewAudience.setOnStickyViewListener(new OnStickyViewListener() {
            @Override
            public void onStickyChanged(boolean isStick) {
                if (isStick) {
                    headRL.setBackgroundResource(R.color.material_light_black);
                } else {
                    headRL.setBackgroundResource(R.color.transparent);
                }
            }
        }, true);
    }

    /**
     * The fragment's own cleanup runs first, then the presenter's. The "video_close" event can
     * also release the presenter.
     */
    @Override
    protected void release() {
        super.release();
        presenter.release();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * This single handler serves every clickable view and switches on the id. It casts the host
     * activity to NewVideoActivity, so a click on close while hosted elsewhere throws
     * ClassCastException.
     */
    @OnClick({R.id.iv_audience_close_v2, R.id.iv_share_wechat, R.id.iv_video_more,
            R.id.iv_share_wechat_circle, R.id.iv_share_weibo, R.id.iv_video_profile_v2,
            R.id.iv_video_control_v2})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_audience_close_v2:
                // Runs only in trial-viewing mode, when the activity presenter's tryItBean is set.
                // It stops the preview timer if one exists and then reports the activity id and
                // the watch duration.
                if(((VideoPresenter)((NewVideoActivity) getActivity()).presenter).tryItBean!=null){
                    if(((VideoPresenter)((NewVideoActivity) getActivity()).presenter).previewTimer!=null)
                        ((VideoPresenter)((NewVideoActivity) getActivity()).presenter).previewTimer.cancel();
                    // A new TrailerSubscribeWatchPresenter with a null view is used just to send
                    // the watch record. finishLive below runs whether or not this trial branch
                    // ran.
                    TrailerSubscribeWatchPresenter trailerSubscribeWatchPresenter=new TrailerSubscribeWatchPresenter(null);
                    trailerSubscribeWatchPresenter.loadByIdAndTime(((VideoPresenter)((NewVideoActivity) getActivity()).presenter).activityId,
                            ((VideoPresenter)((NewVideoActivity) getActivity()).presenter).watchDuration);
                }
                 ((NewVideoActivity) getActivity()).finishLive();
                 break;
            case R.id.iv_share_wechat:
                // Each share icon maps to one share target: WeChat, WeChat Moments or Sina Weibo.
                // The presenter performs the sharing.
                presenter.onShareSelected(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_wechat_circle:
                presenter.onShareSelected(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_share_weibo:
                presenter.onShareSelected(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_video_more:
                presenter.showVideoNotice();
                break;
            case R.id.iv_video_profile_v2:
                onProfileClick();
                break;
            case R.id.iv_video_control_v2:
                presenter.togglePlayback();
                break;
        }
    }

    /**
     * Orientation changes are logged and then handed to the presenter, which may in turn call
     * setOrientationMode.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        LogUtil.logDebugWithPrefix("audienceFragment onConfigurationChanged=> ");

        presenter.onOrientationChanged(config);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the fragment framework attaches the view itself.
        View rootView = inflater.inflate(R.layout.fragment_video_audience, container, false);
        // Fills every @BindView field and wires onClick. The returned unbinder is not kept here.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Moves the play control by changing its margins. A true flag gives a 30 dp top margin and a
     * false flag gives 200 dp; the other three margins are 10 dp. The cast means videoControl's
     * parent must be a LinearLayout.
     */
    @Override
    public void setOrientationMode(boolean orientation) {
        LogUtil.logDebugWithPrefix("setOrientationMode => " + orientation);
        if (orientation) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoControl.getLayoutParams();
            params.setMargins(ScreenUtil.dpToPx(10, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(30, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(10, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(10, MellavioApplication.getContext()));
            videoControl.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoControl.getLayoutParams();
            params.setMargins(ScreenUtil.dpToPx(10, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(200, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(10, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(10, MellavioApplication.getContext()));
            videoControl.setLayoutParams(params);
        }

    }

    /**
     * Passes the presenter's current video back into setVideo, which re-runs whatever setVideo
     * does for the same item.
     */
    public void reloadVideoInfo() {
        presenter.setVideo(presenter.getVideoItem());
    }

    public void onProfileClick() {
        presenter.openUserCard();
    }

    @Override
    protected AudiencePresenter createPresenter() {
        return AudiencePresenter.create(this);
    }

    /**
     * The cast assumes the presenter only ever passes a VideoItemBean or null.
     */
    @Override
    public void showItem(ItemBean itemBean) {
        VideoItemBean videoItemBean = (VideoItemBean) itemBean;

        // Placeholder and error icons are set before the null check, so even a null item leaves
        // the avatar with a default.
        ivVideoProfileV2.setDefaultImageResId(R.drawable.profile_icon);
        ivVideoProfileV2.setErrorImageResId(R.drawable.profile_icon);

        if (videoItemBean == null) return;
        tvVideoTitleV2.setText(videoItemBean.getTitle());

        tvVideoTitleV3.setText(videoItemBean.getTitle());
        tvVideoUserNameV2.setText(videoItemBean.getUserNickname());
        // getCreator() is dereferenced directly, so a video with no creator would throw here.
        ivVideoProfileV2.setImageUrl(videoItemBean.getCreator().getAvatarUrl(),
                ImageCacheManager.getInstance().getImageLoader());
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * Shows the count followed by one of two fixed labels, chosen by isLive. For example, 12 with
     * isLive true gives "12", four spaces, then the live label.
     */
    @Override
    public void setOnlineCount(int count, boolean isLive) {

        if (isLive) tvVideoListOnlineCount.setText(String.valueOf(count) + "    直播观众");
        else tvVideoListOnlineCount.setText(String.valueOf(count) + "    录播观众");

    }

    /**
     * This is the same formatting for the offline list, but the label here is chosen by the
     * activity-or-space-live flag.
     */
    @Override
    public void setOfflineCount(int count, boolean isActivityOrSpaceLive) {
        if (isActivityOrSpaceLive) tvVideoListOfflineCount.setText(String.valueOf(count) + "    直播观众");
        else tvVideoListOfflineCount.setText(String.valueOf(count) + "    录播观众");

    }

    /**
     * Switching on a String key throws NullPointerException for a null key. Unknown keys are
     * ignored.
     */
    @Override
    public void onStateChanged(String key, AppConstants.STATE_VARIATE state, Object object) {
        switch (key) {
            case "video_playorpause":
                // If the play/pause state is expected, the control is hidden. If it is unexpected,
                // the control shows the play icon. Other states leave it unchanged.
                if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                    //更改control显示
                    videoControl.setVisibility(View.INVISIBLE);
                } else if (state == AppConstants.STATE_VARIATE.STATE_UNEXPECTED) {
                    videoControl.setBackgroundResource(R.drawable.ic_video_play);
                }
                break;
            case "video_close":
                if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                    presenter.release();
                }
                break;
            case "video_view":
                try {
                    // Header binding failures are logged and swallowed, so a bad header never
                    // stops the other events.
                    presenter.bindHeaderViews(tvVideoTitleV2, headRL, videoControl);
                } catch (Exception e) {
                    LogUtil.logDebugWithPrefix("video_view bindHeaderViews failed => " + e);
                }
                break;
            case "video_audience":
                // This guard returns before any cast. Below, object must be a VideoItemBean or the
                // cast throws.
                if (presenter == null) return;
                //初始化数据
                presenter.setVideo((VideoItemBean) object);
                // The video is set before the lists are bound and the cached data is refreshed, so
                // both steps see the new item.
                presenter.bindListViews(lvVideoOnlineAudience, lvVideoOfflineAudience);
                presenter.refreshCachedData();

                updateMemberLiveState((VideoItemBean) object, presenter.isActivityLive());
                break;
            case "video_pagenum":
                // Every handled page state refreshes the status text. Only the unexpected state
                // brings the play control back; normal and expected both hide it.
                if (state == AppConstants.STATE_VARIATE.STATE_NORMAL) {
                    presenter.updateStatusText();
                    videoControl.setVisibility(View.INVISIBLE);
                } else if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                    presenter.updateStatusText();
                    videoControl.setVisibility(View.INVISIBLE);
                } else if (state == AppConstants.STATE_VARIATE.STATE_UNEXPECTED) {
                    presenter.updateStatusText();
                    videoControl.setVisibility(View.VISIBLE);
                }
                break;
            case "video_loading_status":
                // Loading status reacts only to the expected state, which refreshes the text and
                // shows the control.
                if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                    presenter.updateStatusText();
                    videoControl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Chooses between the share row and the member-record row. A null item counts as shareable.
     */
    private void updateMemberLiveState(VideoItemBean videoItemBean, boolean isActivityLive) {
        // Sharing is shown only when sharing is allowed, the item is not member-only and its
        // visible value is nonzero. Any other combination shows the member row.
        if (videoItemBean == null || (videoItemBean.getAllowSharing() != 0 && !videoItemBean.isMemberVisible() && videoItemBean.getVisible() != 0)) {
            rlShareTo.setVisibility(View.VISIBLE);
            rlMemberRecord.setVisibility(View.GONE);
        } else {
            rlShareTo.setVisibility(View.GONE);
            rlMemberRecord.setVisibility(View.VISIBLE);
            // Labels are checked in priority order: locked first, then member-only, then visible
            // == 0, where isActivityLive picks between the activity and private labels. Example:
            // allowSharing 0, not locked, not member-only, visible 1 falls to the last branch.
            // That branch hides the share-all panel and leaves the label text as it was.
            if (videoItemBean.isLocked()) tvMemberLive.setText("密码直播");
            else if (videoItemBean.isMemberVisible()) tvMemberLive.setText("会员直播");
            else if (videoItemBean.getVisible() == 0) {
                if (isActivityLive) tvMemberLive.setText("活动直播");
                else tvMemberLive.setText("隐私直播");
            } else rlVideoShareAll.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a notice dialog that sits at the bottom of the screen, spans the full screen width,
     * is 40 dp tall and closes on an outside touch. This assumes getWindow() returns a window.
     */
    @Override
    public void showNoticeDialog(int resId) {
        final Dialog dialog = new VideoNoticeDialog(getActivity(), R.style.video_notice_dialog, resId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(MellavioApplication.getContext());
        lp.height = ScreenUtil.dpToPx(40, MellavioApplication.getContext());
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


    @Override
    public void setPlayControlState(boolean isPlaying) {
        if (isPlaying) {
            // While playing, the control fades out over 200. Otherwise it shows the play icon but
            // its visibility is not changed here, so a control that was hidden stays hidden until
            // another event shows it.
            CustomAnimationHelper.fadeOutAndHide(videoControl, 200);
        } else videoControl.setBackgroundResource(R.drawable.ic_video_play);
    }

    /**
     * Both header variants, v2 and v3, always show the same time text.
     */
    @Override
    public void setVideoTime(String time) {
        tvVideoTimeV2.setText(time);
        tvVideoTimeV3.setText(time);
    }

    public interface HandlePlayerStatesListener {
        public boolean isPlaying();
        public void pause();
        public void  start();
    }

}
