/*
 * Dialog that shares either a short video or a video series to WeChat chat or WeChat Moments
 * through ShareUtils. showVideo or showSeries stores the bean and sets shareType before showing,
 * and the click handler uses shareType to choose the video or series branch of each share target.
 * setActivity must be called before any share, because every share call and the screenshot passes
 * or reads that activity. bindView creates the ShareUtils instance and the ButterKnife unbinder,
 * and onDestroyView releases the bindings.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShortVideoShareDialog extends BaseDialog {

    Unbinder unbinder;
    @BindView(R.id.ll_short_video_share_weixin_pusher)
    LinearLayout llShortVideoShareWeixinPusher;
    @BindView(R.id.ll_short_video_share_pengyouquan_pusher)
    LinearLayout llShortVideoSharePengyouquanPusher;
    @BindView(R.id.rl_short_video_share_pusher)
    RelativeLayout rlShortVideoSharePusher;
    @BindView(R.id.bt_short_video_share_jump)
    Button btShortVideoShareJump;


    private Activity activity;
    private ShortVideoBean shortVideoBean;
    private UserSeriesInfoDataBean userSeriesInfoDataBean;
    private ShareUtils shareUtils;

    /**
     * These two constants are the only values shareType takes; it starts as the video mode.
     */
    final int typeVideo=0;
    final int typeSeries=1;

    int shareType=typeVideo;
    /**
     * Optional; it is invoked only when the jump button is pressed, before the dialog is
     * dismissed.
     */
    private OnDismissListener dismissListener=null;

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_share_dialog;
    }

    @Override
    public void bindView(View v) {
        // The unbinder is kept so onDestroyView can detach the click listeners and null the view
        // fields.
        unbinder = ButterKnife.bind(this,v);
        shareUtils=new ShareUtils();
    }



    /**
     * Prefers the server-provided share URL; otherwise it builds a web link from the video id.
     * Either way the cover and title go to Moments as a web page.
     */
    public void shareVideoToCircle() {
        if(shortVideoBean.getShare_url()!=null)
        {
            shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE,"",
                    shortVideoBean.getCover_url(),shortVideoBean.getTitle(),shortVideoBean.getShare_url());
        }else  {
            String shareUrl="https://h5.app.example/#/short-video?tid="+ shortVideoBean.getId();
            shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE,"",
                    shortVideoBean.getCover_url(),shortVideoBean.getTitle(),shareUrl);
        }
    }

    public void shareSeriesToCircle() {
        // Needs both a series and its share URL. Without them nothing is shared and there is no
        // fallback link.
        if(userSeriesInfoDataBean!=null&&userSeriesInfoDataBean.getData().getShare_url()!=null)
        {
            shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE,"",
                    userSeriesInfoDataBean.getData().getBackground(),
                    userSeriesInfoDataBean.getData().getTitle(),
                    userSeriesInfoDataBean.getData().getShare_url());
        }
    }


    /**
     * Shares the series to WeChat as a mini-program card whose thumbnail is a screenshot of the
     * current activity window.
     */
    public void shareSeriesWithBitmap() {
        if(userSeriesInfoDataBean!=null)
        {
            int width =activity .getWindow().getDecorView().getRootView().getWidth();
            int hight=activity.getWindow().getDecorView().getRootView().getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width,  hight,  Bitmap.Config.ARGB_8888);
            //获取当前Activity的DecorView,并放入DrawingCache中
            View view = activity.getWindow().getDecorView().getRootView();
            boolean cacheEnabled = view.isDrawingCacheEnabled();
            // Enables and builds the drawing cache so getDrawingCache can return the window's
            // pixels.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // Crops a square, width by width, that starts just below the status bar.
            bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, ScreenUtil.getStatusBarHeight(activity), width, width,null,false);
            int quality = 60000 * 2;
            int  bytes=bytesPerPixel(bitmap.getConfig());
            // The size is derived from a byte budget. For example, with ARGB_8888 (4 bytes per
            // pixel), 4 × 120000 = 480000, sqrt ≈ 692.8 truncates to 692, and halving gives a 346
            // × 346 thumbnail.
            int allowSize = (int) Math.sqrt(bytes * quality);
            int size = allowSize / 2;
            //压缩图片
            bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
            // Builds the mini-program page path from the user id, series id and series type. For
            // example, uid 7, series 12 and type 1 give
            // "/pages/teacherLiveroompkg/shortList?uid=7&from=share&series_id=12&type=1".
            String title="/pages/teacherLiveroompkg/shortList?uid="+userSeriesInfoDataBean.getData().getUser_id()+
                    "&from=share&series_id="+userSeriesInfoDataBean.getData().getId()+
                    "&type="+userSeriesInfoDataBean.getData().getSerise_type();
            shareUtils.shareMiniProgramBitmap(activity, bitmap, AppContext.MINI_PROGRAM_ID,AppContext.MINI_PROGRAM_TYPE,
                    title, "这个系列不看后悔:"+ userSeriesInfoDataBean.getData().getTitle(),"",
                    userSeriesInfoDataBean.getData().getShare_url());

            // The cache is released only after the share call has received the scaled bitmap, and
            // the root view's earlier caching setting is restored.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(cacheEnabled);
        }
    }
    /**
     * Same mini-program path and title as the screenshot variant, but the thumbnail is the series
     * background image URL.
     */
    public void shareSeriesToWeixin() {
        if(userSeriesInfoDataBean!=null)
        {
            String title="/pages/teacherLiveroompkg/shortList?uid="+userSeriesInfoDataBean.getData().getUser_id()+
                    "&from=share&series_id="+userSeriesInfoDataBean.getData().getId()+
                    "&type="+userSeriesInfoDataBean.getData().getSerise_type();

            shareUtils.shareMiniProgramLink(activity, userSeriesInfoDataBean.getData().getBackground(),AppContext.MINI_PROGRAM_ID,AppContext.MINI_PROGRAM_TYPE,
                    title, "这个系列不看后悔:"+ userSeriesInfoDataBean.getData().getTitle(),"",
                    userSeriesInfoDataBean.getData().getShare_url());
        }
    }
    /**
     * Any config other than the four listed, including null, counts as 1 byte per pixel.
     */
    int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        return 1;
    }

    /**
     * With a share URL, the video goes out as a mini-program card whose page path carries the
     * video id and whose thumbnail is the share cover if set, else the normal cover. Without a
     * share URL, it falls back to a web link sent to WeChat chat.
     */
    public void shareVideoToWeixin() {
        if(shortVideoBean!=null)
        {
            if(shortVideoBean.getShare_url()!=null)
            {
                String share_video_cover=shortVideoBean.getCover_url();
                if(shortVideoBean.getShare_cover()!=null)
                {
                    share_video_cover=shortVideoBean.getShare_cover();
                }
                String title="pages/tiktokpkg/shareTiktokPage?id="+ shortVideoBean.getId();
             shareUtils.shareMiniProgramLink(activity,share_video_cover,AppContext.MINI_PROGRAM_ID,AppContext.MINI_PROGRAM_TYPE,
                     title,shortVideoBean.getTitle(), "", shortVideoBean.getShare_url());
            }else  {
                String shareUrl="https://h5.app.example/#/short-video?tid="+shortVideoBean.getId();
                shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN,"",
                        shortVideoBean.getCover_url(),shortVideoBean.getTitle(),shareUrl);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound fields once the view is gone; it would throw if
        // this ran twice on the same unbinder.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_short_video_share_weixin_pusher, R.id.ll_short_video_share_pengyouquan_pusher, R.id.bt_short_video_share_jump,R.id.rl_short_video_share_pusher})
    public void onViewClicked(View view) {
        // The pusher container is bound to this handler but has no case, so a click on it is
        // consumed and does nothing more.
        switch (view.getId()) {
            case R.id.ll_short_video_share_weixin_pusher:
                // In series mode, the WeChat chat target uses the screenshot card rather than
                // shareSeriesToWeixin.
                if(shareType==typeSeries) {
                    shareSeriesWithBitmap();
                }else {
                    shareVideoToWeixin();
                }
                break;
            case R.id.ll_short_video_share_pengyouquan_pusher:
                if(shareType==typeSeries) {
                    shareSeriesToCircle();
                }else {
                    shareVideoToCircle();
                }
                break;
            case R.id.bt_short_video_share_jump:
                // The listener is told first, so it runs while the dialog is still showing.
                if(dismissListener!=null)
                {
                    dismissListener.onDismiss();
                }
                dismiss();
                break;
        }
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showVideo(FragmentManager fm,ShortVideoBean shortVideoBean) {
        this.shortVideoBean = shortVideoBean;
        // shareType is reset on every show, so one dialog instance can switch between video and
        // series. The bean for the other mode is kept but ignored.
        shareType=typeVideo;
       show(fm,this.getFragmentTag());
    }

    public void showSeries(FragmentManager fm,UserSeriesInfoDataBean userSeriesInfoDataBean) {
        this.userSeriesInfoDataBean = userSeriesInfoDataBean;
        shareType=typeSeries;
        show(fm,this.getFragmentTag());
    }

    public interface OnDismissListener {
        public void onDismiss();
    }
}
