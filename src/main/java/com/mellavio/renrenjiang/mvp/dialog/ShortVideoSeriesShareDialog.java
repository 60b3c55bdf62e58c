/*
 * Bottom-sheet style dialog that shares a short-video series to WeChat targets through ShareUtils.
 * Callers must call setActivity and then showWithSeriesInfo, because every share path reads both
 * activity and seriesInfo, and bindView creates shareUtils when the view is bound. onViewClicked
 * maps each option to a share method, and the cancel text notifies the dismiss listener before
 * closing. The mini-program option captures the current window as a square thumbnail and shrinks
 * it to a size derived from its pixel format.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShortVideoSeriesShareDialog extends BaseDialog {
    Unbinder unbinder;

    @BindView(R.id.ll_short_video_share_xiao_cheng_xun)
    LinearLayout llShortVideoShareXiaoChengXun;
    @BindView(R.id.ll_short_video_share_weixin_pusher)
    LinearLayout llShortVideoShareWeixinPusher;
    @BindView(R.id.ll_short_video_share_pengyouquan_pusher)
    LinearLayout llShortVideoSharePengyouquanPusher;
    @BindView(R.id.tv_short_video_share_cence)
    TextView tvShortVideoShareCence;
    @BindView(R.id.ll_short_video_share_pusher)
    LinearLayout llShortVideoSharePusher;
    @BindView(R.id.rl_short_video_share_pusher)
    RelativeLayout rlShortVideoSharePusher;

    /**
     * Set only by showWithSeriesInfo. While it is null, every share method does nothing.
     */
    private UserSeriesInfoDataBean seriesInfo;

    private ShareUtils shareUtils;
    private Activity activity;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Callers register a ShortVideoShareDialog.OnDismissListener here. The method is invoked only
     * when the cancel text is tapped, not on other dismissals.
     */
    private ShortVideoShareDialog.OnDismissListener dismissListener = null;

    public void setOnDismissListener(ShortVideoShareDialog.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void bindView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // ShareUtils is created at bind time, so the share methods can only run after the view
        // exists.
        shareUtils = new ShareUtils();
    }

    public void shareToWeixinCircle() {
        if (seriesInfo != null) {
            // A web-page share needs a target URL, so the share is skipped without a share_url.
            if (seriesInfo.getData().getShare_url() != null) {
                String shareWord = "";
                // Type 1 selects the first share text, and every other type value selects the
                // second.
                if (seriesInfo.getData().getSerise_type() == 1) {
                    shareWord = "推荐你一套短视频课程，点击学习，受益良多";
                } else {
                    shareWord = "推荐你一套短视频打卡课程，点击学习，受益良多";
                }

                shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareWord, seriesInfo.getData().getBackground(), seriesInfo.getData().getTitle(), seriesInfo.getData().getShare_url());
            }
        }
    }

    public void shareToMiniProgramWithScreenshot() {
        if (seriesInfo != null) {

            //1.获取截图
            int totleWidth = activity.getWindow().getDecorView().getRootView().getWidth();
            // Window size comes from the decor root view, so it is 0 if the view has not been laid
            // out yet.
            int windowHeight = activity.getWindow().getDecorView().getRootView().getHeight();
            Bitmap Bmp = Bitmap.createBitmap(totleWidth, windowHeight, Bitmap.Config.ARGB_8888);

            View view = activity.getWindow().getDecorView().getRootView();
            boolean orignalState = view.isDrawingCacheEnabled();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bmp = view.getDrawingCache();
            Bitmap cropedScreenShotBmp = Bitmap.createBitmap(bmp, 0, ScreenUtil.getStatusBarHeight(activity),
                    totleWidth, totleWidth, null, false); //form left top to right bottom


            //2.压缩图片
            int width = (int) Math.sqrt(getBytesPerPixel(cropedScreenShotBmp.getConfig()) * 120000);
            // Target side is sqrt(bytesPerPixel × 120000) halved. For example, ARGB_8888 gives
            // sqrt(480000) = 692, then 692 / 2 = 346, so the thumbnail is 346 × 346. Before that,
            // the crop takes a width × width square starting just below the status bar; with a
            // width of 1080 and a status bar of 72, that covers rows 72 to 1151.
            cropedScreenShotBmp = Bitmap.createScaledBitmap(cropedScreenShotBmp, width / 2, width / 2, false);

            //3.分享到小程序
            String pagePath = "/pages/teacherLiveroompkg/shortList?uid=" + seriesInfo.getData().getUser_id() + "&from=share" + "&series_id=" + seriesInfo.getData().getId() + "&type=" + seriesInfo.getData().getSerise_type();
            // The mini-program page path carries the user id, series id and series type. share_url
            // is passed as the fallback web page.
            shareUtils.shareMiniProgramBitmap(activity, cropedScreenShotBmp, AppContext.wechatAppId,
                    AppContext.wechatOriginalId, pagePath, "这个系列不看后悔:" + seriesInfo.getData().getTitle(),
                    "", seriesInfo.getData().getShare_url());
            //恢复
            view.destroyDrawingCache();
            // Restores the drawing-cache flag the view had before capture, so other code that
            // relies on that setting sees it unchanged.
            view.setDrawingCacheEnabled(orignalState);
        }
    }

    public void shareToMiniProgramWithBackground() {
        if (seriesInfo != null) {
            // Builds the same page path as the screenshot variant, but uses the series background
            // URL as the image instead of a captured bitmap.
            String pagePath = "/pages/teacherLiveroompkg/shortList?uid=" + seriesInfo.getData().getUser_id() + "&from=share" + "&series_id=" + seriesInfo.getData().getId() + "&type=" + seriesInfo.getData().getSerise_type();
            // No bitmap is created here, so there is no drawing cache to enable or restore.
            shareUtils.shareMiniProgramLink(activity, seriesInfo.getData().getBackground(), AppContext.wechatAppId,
                    AppContext.wechatOriginalId, pagePath, "这个系列不看后悔:" + seriesInfo.getData().getTitle(),
                    "", seriesInfo.getData().getShare_url());
        }
    }

    public void shareToWeixin() {
        if (seriesInfo != null) {
            if (seriesInfo.getData().getShare_url() != null) {
                String shareWord = "";
                if (seriesInfo.getData().getSerise_type() == 1) {
                    shareWord = "推荐你一套短视频课程，点击学习，受益良多";
                } else {
                    shareWord = "推荐你一套短视频打卡课程，点击学习，受益良多";
                }
                // Same text choice and share_url check as the Moments share, but targets
                // SHARE_MEDIA.WEIXIN instead of WEIXIN_CIRCLE.
                shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN, shareWord, seriesInfo.getData().getBackground(), seriesInfo.getData().getTitle(), seriesInfo.getData().getShare_url());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_short_video_share_xiao_cheng_xun, R.id.ll_short_video_share_weixin_pusher, R.id.ll_short_video_share_pengyouquan_pusher, R.id.tv_short_video_share_cence, R.id.rl_short_video_share_pusher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_short_video_share_xiao_cheng_xun:
                shareToMiniProgramWithScreenshot();
                break;
            case R.id.ll_short_video_share_weixin_pusher:
                shareToWeixin();
                break;
            case R.id.ll_short_video_share_pengyouquan_pusher:
                shareToWeixinCircle();
                break;
            case R.id.tv_short_video_share_cence:
                // The listener is told before dismiss runs, so it sees the dialog still attached.
                if (null != dismissListener) {
                    dismissListener.onDismiss();
                }
                dismiss();
                break;

            // Any other id, including rl_short_video_share_pusher, reaches this branch and does
            // nothing.
            default:
                break;
        }
    }

    public void setActivity(Activity act) {
        activity = act;
    }

    /**
     * seriesInfo is stored before show, so it is already set once the dialog's view is bound and
     * clicks become possible.
     */
    public void showWithSeriesInfo(FragmentManager manager, UserSeriesInfoDataBean seriesInfoV) {
        seriesInfo = seriesInfoV;
        this.show(manager, getFragmentTag());
    }

    /**
     * Bytes per pixel for each known format, used only to scale the thumbnail side. For example,
     * RGB_565 gives 2, so sqrt(240000) = 489, halved to 244.
     */
    int getBytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        // Any format not listed, including a null config, counts as 1 byte per pixel.
        return 1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_series_share_dialog;
    }


}
