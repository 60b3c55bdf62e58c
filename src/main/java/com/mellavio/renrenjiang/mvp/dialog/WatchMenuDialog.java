/*
 * Shows a bottom-sheet menu for a watched activity that shares it to several social targets, opens
 * an inviting card, copies a link, or hands playback actions back to the host. Its inputs come
 * from the fragment arguments, read in initData right after the layout is bound; setShowBullet,
 * setOnWatchListener and setTencent must be called before showing for their values to be used.
 * Each tap goes through onClick, which does its action and then always dismisses the sheet. Three
 * of the share targets first fetch share content over HTTP and share only when it arrives, so they
 * outlive the dismissed dialog by remembering its activity.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WatchMenuDialog extends BaseBottomSheetDialog {

    @BindView(R.id.iv_hint_bullet)
    ImageView ivHintBullet;
    /**
     * Set only through setTencent and passed to the QQ share call as its result callback.
     */
    private IUiListener uiListener;

    private class TencentUIListener implements IUiListener {
        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }

        @Override
        public void onComplete(Object o) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Toastor.showShort("分享失败");
        }
    }

    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_group)
    LinearLayout llShareGroup;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_weibo)
    LinearLayout llShareWeibo;
    @BindView(R.id.ll_share_invitedcard)
    LinearLayout llShareInvitedcard;
    @BindView(R.id.ll_copy_address)
    LinearLayout llCopyAddress;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_video_info)
    LinearLayout llVideoInfo;
    @BindView(R.id.ll_complaint)
    LinearLayout llComplaint;
    @BindView(R.id.ll_hint_bullet)
    LinearLayout llHintBullet;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_hint_bullet)
    TextView tvHintBullet;
    @BindView(R.id.ll_mirror)
    LinearLayout llMirror;
    private String title;
    private String nickname;
    private boolean showBullet = false;

    private int activityId;
    private String shareBgPath;
    private String shareUrl;
    protected WXAndWeiboShare shareHelper;

    /**
     * Read as seconds since the epoch; formatDate multiplies by 1000 to get milliseconds.
     */
    private long startedAt;
    private OnWatchListener listener;
    private Tencent tencent;
    /**
     * Activity captured when a deferred share starts, used when the reply arrives after the dialog
     * is detached.
     */
    private Activity shareActivity;

    /**
     * Runs from onCreateView after binding, because it writes to ivHintBullet and tvHintBullet.
     * Without arguments the fields keep their defaults: 0 for activityId and startedAt, null for
     * the strings. Note the arguments key is spelled "activtyId".
     */
    private void initData() {

        if (getArguments() != null) {
            activityId = getArguments().getInt("activtyId");
            shareBgPath = getArguments().getString("shareBgPath");
            shareUrl = getArguments().getString("shareUrl");
            title = getArguments().getString("title");
            startedAt = getArguments().getLong("startedAt");
            nickname = getArguments().getString("nickname");
        }

        shareHelper = new WXAndWeiboShare();

        // With no share image supplied, the bundled drawable is written to a temp file so every
        // share target still has an image path.
        if (TextUtils.isEmpty(shareBgPath)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_london);
            // decodeResource can return an immutable bitmap; copying to a mutable ARGB_8888 bitmap
            // gives saveBitmapToTempFile a writable one.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            shareBgPath = ImageTools.saveBitmapToTempFile(bitmap);
        }

        // showBullet is read only here, so setShowBullet has an effect only if called before the
        // view is created.
        if (showBullet) {
            ivHintBullet.setImageDrawable(getContext().getResources().getDrawable(R.drawable.show_bullet_screen));
            tvHintBullet.setText("显示弹幕");
        } else {
            ivHintBullet.setImageDrawable(getContext().getResources().getDrawable(R.drawable.hidden_bullet_screen));
            tvHintBullet.setText("隐藏弹幕");
        }
    }

    public void setShowBullet(boolean showBullet) {
        this.showBullet = showBullet;
    }

    @Override
    protected int getHeight() {
        // The sheet height is fixed at 339 dp, converted to pixels for the current device.
        return DensityUtil.dpToPx(getContext(), 339.0F);
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_group, R.id.ll_share_qq, R.id.ll_share_weibo, R
            .id.ll_share_invitedcard, R.id.ll_copy_address, R.id.ll_clear, R.id.ll_video_info, R.id
            .ll_complaint, R.id.ll_hint_bullet, R.id.tv_cancel,R.id.ll_mirror})
    public void onClick(View view) {
        // Each case does its own work and breaks; every click, including an unknown id, then falls
        // through to the dismiss below.
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                // The three share targets that call shareMedia fetch from
                // HttpUtils.activityShareUrl(activityId), while QQ and copy-link use the shareUrl
                // argument directly.
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    shareMedia(SHARE_MEDIA.WEIXIN, null, shareBgPath, HttpUtils.activityShareUrl(activityId));
                    // onShared fires as soon as the share is started, before the asynchronous
                    // fetch or the share itself has finished.
                    if (null != listener) {
                        listener.onShared(activityId);
                    }
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.ll_share_group:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareBgPath, HttpUtils.activityShareUrl
                            (activityId));
                    if (null != listener) {
                        listener.onShared(activityId);
                    }
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.ll_share_qq:
                if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
                    // QQ sharing needs setTencent to have been called first, since the posted
                    // runnable uses tencent and uiListener.
                    shareToQQ(title, shareUrl, shareBgPath);
                    if (null != listener) {
                        listener.onShared(activityId);
                    }
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.ll_share_weibo:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    shareMedia(SHARE_MEDIA.SINA, null, shareBgPath, HttpUtils.activityShareUrl(activityId));
                    if (null != listener) {
                        listener.onShared(activityId);
                    }
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case R.id.ll_share_invitedcard:
                Intent invitingCardIntent = new Intent(getContext(), InvitingCardActivity.class);
                invitingCardIntent.putExtra("invitingType", "activity");
                invitingCardIntent.putExtra("invitionname", title);
                // The empty-string concatenation turns the int into text, so an activityId of 42
                // is sent as "42"; title is sent under both the name and column keys.
                invitingCardIntent.putExtra("invitingId", "" + activityId);
                invitingCardIntent.putExtra("columnname", title);
                startActivity(invitingCardIntent);
                break;
            case R.id.ll_copy_address:
                // Copies the shareUrl from the arguments, so a missing argument means null is
                // handed to copyToClipboard.
                boolean copyLinkFlag = SysUtil.copyToClipboard(shareUrl);
                if (copyLinkFlag) {
                    Toastor.showShort("链接复制成功");
                } else {
                    Toastor.showShort("链接复制失败，请重试！");
                }
                break;
            case R.id.ll_clear:
                if (null != listener) {
                    listener.onClear();
                }
                break;
            case R.id.ll_complaint:
                if (null != listener) {
                    listener.onComplaint();
                }
                break;
            case R.id.ll_hint_bullet:
                if (null != listener) {
                    listener.onHintBullet();
                }
                break;
            case R.id.ll_video_info:
                if (null != listener) {
                    listener.onVideoInfo();
                }
                break;
            case R.id.ll_mirror:
                if (null != listener) {
                    listener.onMirror();
                }
                break;
            default:
                break;
        }

        // Dismissing right after starting a share is why shareMedia keeps shareActivity: the
        // fetched content can arrive after getActivity() has become null.
        this.dismiss();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_watch_menu, container, false);
        // Binding must come before initData, which reads the bound bullet views.
        ButterKnife.bind(this,view);
        initData();
        setCancelable(true);
        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Calling show while already attached dismisses instead, so a second show acts as a
        // toggle.
        if (isAdded()) {
            this.dismiss();
        } else {
            super.show(manager, tag);
        }
    }

    public interface OnWatchListener {
        void onMirror();

        void onClear();

        void onComplaint();

        void onHintBullet();

        void onVideoInfo();

        void onShared(int mActivityId);
    }

    public void setOnWatchListener(OnWatchListener listener) {
        this.listener = listener;
    }

    public void setTencent(Tencent tencent, IUiListener uiListener) {
        this.tencent = tencent;
        this.uiListener = uiListener;
    }

    private void shareToQQ(String title, String url, String bgPath) {
        // The summary embeds the nickname in quotes and the start time from formatDate; a missing
        // nickname argument is rendered as the text null.
        String summary = "\"" + nickname + "\"" + "向您推荐了一节人气好课，"
                + formatDate(startedAt) + "我们不见不散";
        final Bundle params = new Bundle();
        // The image key receives shareBgPath, which may be the temp file path created in initData.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putString("imageUrl", bgPath);
        params.putString("appName", "人人讲");
        // The share call is posted to the main handler so it runs on the UI thread whatever thread
        // calls shareToQQ.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(getActivity(), params, uiListener);
            }
        });


    }

    public String formatDate(long startedAt) {
        // Formats in the device's default time zone and locale, giving month, day, hour and minute
        // only.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        // startedAt is in seconds: a value of 60 becomes 60000 ms before formatting.
        String s = sdf.format(new Date(startedAt * 1000));
        return s;
    }

    // Without share content, fetch it from shareUrl first and share once it arrives.
    protected void shareMedia(final SHARE_MEDIA type, String click, final String sharePic, final String shareUrl) {
        // Every call from onClick passes null here, so the first pass always fetches; the callback
        // re-enters with the fetched text as click and takes the else branch.
        if(TextUtils.isEmpty(click)){
            shareActivity = getActivity();
            fetchShareContent(new Executable<String>() {


                @Override
                public void execute(String shareContent) {
                    // An empty fetched string never reaches here, so this re-entry cannot loop
                    // back into another fetch.
                    WatchMenuDialog.this.shareMedia(type, shareContent, sharePic, shareUrl);
                }
            }, shareUrl);
        }else{
            // The description is reset before each share so text from an earlier share is not
            // reused.
            shareHelper.setDescription("");
            // Falls back to the activity captured on the first pass when the dialog has already
            // been detached.
            Activity activity = getActivity() != null ? getActivity() : shareActivity;
            // Only the three handled SHARE_MEDIA values do anything; any other type is ignored
            // without a message.
            switch (type) {
                case WEIXIN:
                    shareHelper.shareWebpage(activity, click, "wechat", sharePic);
                    break;
                case WEIXIN_CIRCLE:
                    shareHelper.shareWebpage(activity, click, "group", sharePic);
                    break;
                case SINA:
                    shareHelper.shareWebpage(activity, click, "weibo", sharePic);
                    break;
            }
        }
    }
    protected void fetchShareContent(final Executable<String> executable,
                                   String shareUrl) {
        // An empty URL, a failed request or a null or empty result never calls executable, so the share
        // does not happen and the only trace is a debug log.
        if (!TextUtils.isEmpty(shareUrl)) {
            HttpUtils.enqueueStringGet(shareUrl, new RequestCallbackable<String>() {
                @Override
                public void onFailure(String result) {
                    LogUtil.logDebugMessage("获取分享内容失败...");
                }

                @Override
                public void onSuccess(String result) {
                    // The raw response is logged in full before it is checked.
                    LogUtil.logDebugWithPrefix("share resultJson" + result);
                    if (!TextUtils.isEmpty(result)) {
                        if (executable != null) {
                            executable.execute(result);
                        }
                    } else {
                        LogUtil.logDebugMessage("获取分享内容失败...");
                    }
                }
            });
        }
    }
}
