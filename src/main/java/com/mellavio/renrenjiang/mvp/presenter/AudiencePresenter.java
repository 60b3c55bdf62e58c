/*
 * Drives the audience panel of a video screen: it loads a video's viewer list, splits the JSON
 * reply into live and replay viewers, and fills two list views ordered by whether the video is
 * live. Model replies are posted to the main-thread handler tagged with this presenter, so release
 * can cancel them before they run. The view must be an AudienceFragment, and playback and
 * scrolling also cast its activity to NewVideoActivity. Call setVideo before bindListViews, which
 * sets the mode and adapters only when a video is set, and call bindHeaderViews before any scroll,
 * since the scroll listener reads those views.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.iview.StickyScrollView;
import com.mellavio.renrenjiang.mvp.iview.VideoAudienceView;
import com.mellavio.renrenjiang.mvp.listener.OnGetShareContentListener;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnScrollViewScrollListener;
import com.mellavio.renrenjiang.mvp.model.IVideoAudienceModel;
import com.mellavio.renrenjiang.mvp.model.VideoAudienceModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.AudienceFragment;
import com.mellavio.renrenjiang.ui.activity.UserCardInfoActivity;
import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.ui.screenrecord.CustomListView;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudiencePresenter extends BasePresenter implements
        OnItemLoadFinishedListener {
    /**
     * Stays -1 until restoreState reads it from the saved bundle; loadAudience uses its argument
     * and leaves this field alone.
     */
    private int videoId = -1;
    private boolean activityLive = false;
    /**
     * Set only by bindListViews; true means live viewers fill the primary list and the scroll
     * listener never shows the cover again.
     */
    private boolean isLiveMode;
    private VideoItemBean videoItem;
    private VideoAudienceView view;
    private IVideoAudienceModel model;
    /**
     * Static, so all instances share it. It is created lazily in the constructor. Each instance
     * tags its posts with itself, so release() removes only that instance's pending posts.
     */
    private static Handler mainHandler;
    /**
     * Last reply that onItemLoaded applied; refreshCachedData replays it, and an empty string
     * means there is nothing to replay.
     */
    private String cachedResult = "";
    private int availableHeight;
    /**
     * Both lists are filled in place by applyJsonData; in live mode this one backs the primary
     * adapter, otherwise the secondary one.
     */
    private List<UserItemBean> liveUsers;
    private List<UserItemBean> vodUsers;
    private boolean isHorizontal = false;
    /**
     * Author copied from the video in setVideo; sharing uploads its background image and shares
     * nothing while it is null.
     */
    private UserItemBean creator;
    private WXAndWeiboShare shareHelper;

    private TextView headerText;
    private ImageView coverImage;
    private RelativeLayout bottomLayout;
    private StickyScrollView scrollView;
    /**
     * Each adapter is built once in bindListViews and reused by later calls until release sets it
     * to null.
     */
    private VideoSlideBottomListViewAdapter secondaryAdapter;
    private CustomListView secondaryListView;
    private VideoSlideBottomListViewAdapter primaryAdapter;
    private CustomListView primaryListView;

    public AudiencePresenter(VideoAudienceView view) {
        this.attachView(view);
        this.view = (VideoAudienceView) this.getView();
        this.model = new VideoAudienceModelImpl();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        liveUsers = new ArrayList<>();
        vodUsers = new ArrayList<>();
        // The cast throws ClassCastException for any view that is not an AudienceFragment.
        AudienceFragment audienceFragment = (AudienceFragment) view ;

        this.availableHeight = audienceFragment.getResources().getDisplayMetrics().heightPixels;
        // Subtracts 25 dp rounded to whole pixels: at density 1.5, 37.5 + 0.5 truncates to 38, so
        // a 1920-pixel screen gives 1882; bindHeaderViews later subtracts the header and bottom
        // heights.
        availableHeight = availableHeight - (int)(audienceFragment.getResources().getDisplayMetrics().density * 25 + 0.5);
        shareHelper = new WXAndWeiboShare();
    }

    /**
     * Sizes each list to show every row at once: for 3 viewers and a 2-pixel divider the height is
     * 3 + 2 × 2 + dpToPx(135). Math.max keeps an empty list from adding a negative divider term.
     */
    private void updateListHeights() {
        if (secondaryListView != null) {
            ViewGroup.LayoutParams params = secondaryListView.getLayoutParams();
            params.height = (vodUsers.size() + Math.max(vodUsers.size() - 1, 0)
                    * secondaryListView.getDividerHeight()
                    + ScreenUtil.dpToPx(vodUsers.size() * 45,
                    MellavioApplication.getContext()));
            secondaryListView.setLayoutParams(params);
        }
        if (primaryListView != null) {
            ViewGroup.LayoutParams params = primaryListView.getLayoutParams();
            params.height = (liveUsers.size() + Math.max(liveUsers.size() - 1, 0)
                    * primaryListView.getDividerHeight()
                    + ScreenUtil.dpToPx(liveUsers.size() * 45,
                    MellavioApplication.getContext()));
            primaryListView.setLayoutParams(params);
        }
    }

    /**
     * Asks the model for share text for the current video; on success a new thread uploads the
     * creator's background image and shares the page with that text, the channel name and the
     * upload result. A missing video or creator means nothing is shared, a model error shows its
     * message as a toast, and exceptions on the thread are only printed.
     */
    private void shareToChannel(final String channel) {
        try {
            if (videoItem != null)
                model.loadShareContent(videoItem.getVideoId(),
                        new OnGetShareContentListener() {

                            @Override
                            public void onError(String result) {
                                Toastor.showShort(result);
                            }

                            @Override
                            public void onSuccess(final String shareContent) {
                                CustomThreadFactory factory = new CustomThreadFactory(
                                        getClass().getSimpleName());
                                factory.newThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            if (creator != null) {
                                                String path = HttpUtils
                                                        .uploadAvatarImage(creator
                                                                .getBackground());
                                                shareHelper.shareWebpage(
                                                        ((AudienceFragment)view).getActivity(), shareContent, channel,
                                                        path);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        });
        } catch (Exception e) {

        }
    }

    /**
     * Expects an object with optional "live" and "vod" objects, each with an optional "count"; a
     * missing object or count reads as 0. A JSONException skips the remaining steps and is
     * printed.
     */
    private void applyJsonData(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject live = null;
            JSONObject vod = null;
            if (json.has("live"))
                live = json.getJSONObject("live");
            if (json.has("vod"))
                vod = json.getJSONObject("vod");
            int liveCount = 0;
            if (live != null && live.has("count"))
                liveCount = live.getInt("count");
            int vodCount = 0;
            if (vod != null && vod.has("count"))
                vodCount = vod.getInt("count");
            // Counts follow the list order: with live 5 and vod 12, live mode shows 5 as online
            // and 12 as offline, replay mode shows 12 as online and 5 as offline; the flag passed
            // with each count is true only for the live one.
            if (isLiveMode) {
                view.setOnlineCount(liveCount, true);
                view.setOfflineCount(vodCount, false);
            } else {
                view.setOnlineCount(vodCount, false);
                view.setOfflineCount(liveCount, true);
            }
            List<UserItemBean> liveBeans = UserItemBean
                    .getBeansFromJsonObject(live);
            List<UserItemBean> vodBeans = UserItemBean
                    .getBeansFromJsonObject(vod);
            // An empty or missing list in the reply keeps the previous users; only a non-empty
            // list replaces them.
            if (liveBeans != null && liveBeans.size() > 0) {
                liveUsers.clear();
                liveUsers.addAll(liveBeans);
            }
            if (vodBeans != null && vodBeans.size() > 0) {
                vodUsers.clear();
                vodUsers.addAll(vodBeans);
            }
            if (secondaryAdapter != null)
                secondaryAdapter.notifyDataSetChanged();
            if (primaryAdapter != null)
                primaryAdapter.notifyDataSetChanged();

            // Row counts may have changed, so the list heights are recomputed after the adapters
            // are notified.
            updateListHeights();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Extras are added only when a video is set; the card screen is started either way.
     */
    public void openUserCard(){
        /**打开个人名片*/
        Intent intent = new Intent(((AudienceFragment)view).getActivity(), UserCardInfoActivity.class);
        if (videoItem != null) {
            intent.putExtra("videoBean", videoItem);
            intent.putExtra("userBean", videoItem.getCreator());
        }

        ((AudienceFragment)view).getActivity().startActivity(intent);
    }

    /**
     * Re-applies the last reply to the counts and lists; does nothing before the first reply
     * arrives.
     */
    public void refreshCachedData() {
        if (!TextUtils.isEmpty(cachedResult))
            applyJsonData(cachedResult);
    }



    /**
     * Shows the start time relative to now; for a finished (VOD) video the "just started" wording
     * becomes "just ended", and a non-empty activity background overrides both with the "started"
     * label.
     */
    public void updateStatusText() {
        if (videoItem != null) {
            String time = SysUtil.formatRelativeTime(videoItem.getStartTime());
            if (videoItem.getStatus() == VideoItemBean.VideoStatus.VOD) {
                if (time.equals("直播刚开始"))
                    time = "直播刚结束";
            }
            if (!TextUtils.isEmpty(videoItem.getActivityBackground())) {
                time = "已开播";
            }
            view.setVideoTime(time);
        }
    }

    public VideoItemBean getVideoItem() {
        return videoItem;
    }

    public int getVideoId() {
        return videoId;
    }

    /**
     * Asks the host NewVideoActivity whether it is playing, sets the control state first and then
     * pauses or starts, so the control shows the state being switched to.
     */
    public void togglePlayback() {
        if (((NewVideoActivity) ((AudienceFragment)view).getActivity()).isVideoPlaying()) {
            view.setPlayControlState(false);
            ((NewVideoActivity) ((AudienceFragment)view).getActivity()).pause();
        } else {
            view.setPlayControlState(true);
            ((NewVideoActivity) ((AudienceFragment)view).getActivity()).start();
        }
    }

    public boolean isActivityLive() {
        return activityLive;
    }

    /**
     * Removes this instance's pending posts from the shared handler, so they never run. It also
     * drops the adapters and the cache, so refreshCachedData becomes a no-op.
     */
    public void release() {
        model.release();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(this);
        }
        primaryAdapter = null;
        secondaryAdapter = null;
        cachedResult = "";
    }

    /**
     * 展示消息
     */
    public void showVideoNotice() {
        try{
            if(videoItem!=null){
                view.showNoticeDialog(videoItem.getVideoId());
            }
        }catch (NullPointerException e){

        }

    }

    public static AudiencePresenter create(VideoAudienceView view) {
        return new AudiencePresenter(view);
    }

    public void setActivityLive(boolean aLive) {
        this.activityLive = aLive;
    }

    /**
     * Reads "videoID" (0 if absent, per Bundle.getInt) and "isActivityLive" (false if absent),
     * then reloads the audience for that id; a null bundle does nothing.
     */
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            videoId = bundle.getInt("videoID");
            activityLive = bundle.getBoolean("isActivityLive", false);
            loadAudience(videoId);
        }
    }

    /**
     * The presenter is the listener, so the result comes back through onItemLoaded or
     * onLoadFailed.
     */
    public void loadAudience(int videoId) {
        model.loadAudienceList(videoId, this);
    }

    /**
     * Replies with an empty result are dropped. The work is posted at the current uptime with this
     * presenter as token, so it runs on the main thread and release can remove it.
     */
    @Override
    public void onItemLoaded(final int status, final ItemBean item) {
        if (item != null && !TextUtils.isEmpty(item.getResult())) {
            if (mainHandler != null) {
                mainHandler.postAtTime(new Runnable() {

                    @Override
                    public void run() {
                        applyJsonData(item.getResult());
                        cachedResult = item.getResult();
                    }
                }, AudiencePresenter.this, SystemClock.uptimeMillis());
            }
        }
    }

    /**
     * Posted with the same token as successful replies, so release also drops a pending error
     * toast.
     */
    @Override
    public void onLoadFailed(final String result) {
        if (mainHandler != null) {
            mainHandler.postAtTime(new Runnable() {

                @Override
                public void run() {
                    Toastor.showShort(result);
                }
            }, AudiencePresenter.this, SystemClock.uptimeMillis());

        }
    }

    /**
     * Stores the two lists and turns off their focus. Only when a video is set does it choose the
     * mode and attach adapters; without one the lists get no adapter and isLiveMode keeps its
     * previous value.
     */
    public void bindListViews(CustomListView primaryListView,
                              CustomListView secondaryListView) {
        /**设置CustomListView属性*/
        primaryListView.setFocusable(false);
        primaryListView.setFocusableInTouchMode(false);

        secondaryListView.setFocusable(false);
        secondaryListView.setFocusableInTouchMode(false);
        this.primaryListView = primaryListView;
        this.secondaryListView = secondaryListView;
        if (videoItem != null) {
            isHorizontal = videoItem.isHorizontal();
            // Live mode covers a live video and a converting one whose getVideoStatus() is 0;
            // every other status uses replay mode, with replay viewers in the primary list.
            if (videoItem.getStatus() == VideoItemBean.VideoStatus.LIVE
                    || (videoItem.getStatus() == VideoItemBean.VideoStatus.CONVERTING
                    && videoItem.getVideoStatus() == 0)) {
                isLiveMode = true;
                // Adapters made on an earlier call are reused, so the list each one wraps is fixed
                // by the first call after construction or release.
                if (primaryAdapter == null)
                    primaryAdapter = new VideoSlideBottomListViewAdapter(liveUsers);
                if (secondaryAdapter == null)
                    secondaryAdapter = new VideoSlideBottomListViewAdapter(vodUsers);
            } else {
                isLiveMode = false;
                if (primaryAdapter == null)
                    primaryAdapter = new VideoSlideBottomListViewAdapter(vodUsers);
                if (secondaryAdapter == null)
                    secondaryAdapter = new VideoSlideBottomListViewAdapter(liveUsers);
            }
            primaryListView.setAdapter(primaryAdapter);
            primaryAdapter.notifyDataSetChanged();
            secondaryListView.setAdapter(secondaryAdapter);
            secondaryAdapter.notifyDataSetChanged();
            updateListHeights();
        }
    }

    /**
     * A null video is ignored and leaves the previous one in place.
     */
    public void setVideo(VideoItemBean video) {
        //获得视频作者信息
        if (video != null) {
            videoItem = video;
            creator = video.getCreator();
            view.showItem(video);
        }
    }

    /**
     * The listener fades and moves the cover as the page scrolls; any exception, such as from a
     * header view not yet bound, is printed and scrolling goes on.
     */
    public void bindScrollView(StickyScrollView scrollView) {
        this.scrollView = scrollView;
        this.scrollView
                .setOnScrollViewScrollListener(new OnScrollViewScrollListener() {

                    @Override
                    public void onScrollChanged(
                            StickyScrollView scrollView, int x, int y,
                            int oldX, int oldy) {

                        try {
                            float maxMargin = bottomLayout.getY()
                                    - coverImage.getY()
                                    - coverImage.getHeight();

                            // For a scroll of 0 < y ≤ cover height H, alpha falls linearly from 1
                            // to 0 and the gap to the bottom layout shrinks in step: with H 400, y
                            // 100 and a gap of 200, alpha is 0.75 and the cover scrolls to its own
                            // x and its y plus 150. At y 0 nothing changes.
                            if (y <= coverImage.getHeight() && y > 0) {
                                float percent = (float) (1.0 - ((1.0 / coverImage
                                        .getHeight()) * y));
                                coverImage.setAlpha(percent);
                                percent = 1.0F - 1.0F / coverImage
                                        .getHeight() * y;
                                maxMargin = maxMargin * percent;
                                coverImage.scrollTo((int) coverImage.getX(),
                                        (int) (coverImage.getY() + maxMargin));
                            }
                            // Past the cover's height it is hidden; at or below it, it reappears
                            // only when no video is playing and the page is in replay mode.
                            if (y > coverImage.getHeight()) {
                                coverImage.setVisibility(View.INVISIBLE);
                            } else {
                                if(!((NewVideoActivity)((AudienceFragment)view).getActivity()).isVideoPlaying()
                                        && !isLiveMode)
                                    coverImage.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Heights are read as they are now, so a call before layout subtracts 0; each call subtracts
     * again from the current value.
     */
    public void bindHeaderViews(TextView headerText,
                                RelativeLayout bottomLayout, ImageView coverImage) {
        this.headerText = headerText;
        this.coverImage = coverImage;
        this.bottomLayout = bottomLayout;
        availableHeight = availableHeight - this.headerText.getHeight()
                - this.bottomLayout.getHeight();
    }

    /**
     * Only landscape and portrait are handled; any other orientation leaves the mode unchanged.
     */
    public void onOrientationChanged(Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                isHorizontal = true;
                view.setOrientationMode(isHorizontal);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                isHorizontal = false;
                view.setOrientationMode(isHorizontal);
                break;
        }
    }

    /**
     * Maps WEIXIN to "wechat", WEIXIN_CIRCLE to "group" and SINA to "weibo", each only if the
     * matching app package is installed; a missing app shows a toast, no video does nothing, and
     * other platforms are ignored.
     */
    public void onShareSelected(SHARE_MEDIA share) {
        switch (share) {
            case WEIXIN:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    if (videoItem != null)
                        shareToChannel("wechat");
                }else
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                break;
            case WEIXIN_CIRCLE:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    if (videoItem != null)
                        shareToChannel("group");
                }
                else
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                break;
            case SINA:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    if (videoItem != null)
                        shareToChannel("weibo");
                } else
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                break;
            default:
                break;
        }
    }

}
