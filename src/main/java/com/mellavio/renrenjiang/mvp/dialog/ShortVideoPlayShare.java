/*
 * Small share dialog for a short video with three tap targets: share to the moments feed, share to
 * a chat, or close. showShare stores the video, the presenter and the host activity, then shows
 * the dialog. bindView binds the views with ButterKnife and keeps the unbinder, which
 * onDestroyView releases. A share tap that goes through sends the link with ShareUtils, reports a
 * "share" rating to the presenter, and always dismisses the dialog.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The layout comes from getLayoutRes, and bindView receives the inflated view from BaseDialog.
 */
public class ShortVideoPlayShare extends BaseDialog {
    @BindView(R.id.ll_pengyouquan_share)
    LinearLayout llPengyouquanShare;
    @BindView(R.id.ll_wx_share)
    LinearLayout llWxShare;
    @BindView(R.id.rl_short_video_play_share)
    RelativeLayout rlShortVideoPlayShare;
    /**
     * presenter, shortVideo and activity are set only in showShare, so the dialog must be opened
     * through that method before any tap is handled.
     */
    private RecommendedShortVideoPresenter presenter;
    Unbinder unbinder;
    private ShortVideoBean shortVideo;
    private Activity activity;
    private boolean sharing = false;

    /**
     * The fields are assigned before show, so they are in place by the time the views can be
     * tapped.
     */
    public void showShare(FragmentManager manager, ShortVideoBean shortVideo, RecommendedShortVideoPresenter presenter, Activity activity) {
        this.shortVideo = shortVideo;
        this.presenter = presenter;
        this.activity=activity;
        show(manager);
    }



    public void initViews() {

    }

    @Override
    public void bindView(View v) {
        // The unbinder is kept so onDestroyView can clear the bindings; bindView must run before
        // onDestroyView or unbind will fail on null.
        unbinder = ButterKnife.bind(this, v);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the field and listener references to the destroyed views are
        // dropped.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_play_share;
    }


    @OnClick({R.id.ll_pengyouquan_share, R.id.ll_wx_share, R.id.rl_short_video_play_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pengyouquan_share:
                if (shortVideo.getStatus()==1){
                    ToastUtil.showToast("发布后才能分享哦～");
                }else {
                    ShareUtils shareUtils1 = new ShareUtils();
                    // The video's own share URL is used when it has one; otherwise a web link is
                    // built from the video id.
                    if(shortVideo.getShare_url() != null){
                        shareUtils1.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "", shortVideo.getCover_url(), shortVideo.getTitle(), shortVideo.getShare_url());
                        // The third argument is 0 for the moments-feed share and 1 for the chat
                        // share.
                        presenter.submitVideoRating(shortVideo.getId(), "share", 0);
                    }else{
                        String shareUrl = "https://h5.video-share.example/#/short-video?tid=" + shortVideo.getId();
                        shareUtils1.shareWebPage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "", shortVideo.getCover_url(), shortVideo.getTitle(), shareUrl);
                        presenter.submitVideoRating(shortVideo.getId(), "share", 0);
                    }
                }
                // Dismissing outside the if/else closes the dialog whether or not the share went
                // ahead.
                dismiss();
                break;
            case R.id.ll_wx_share:
                if (shortVideo.getStatus()==1){
                    ToastUtil.showToast("发布后才能分享哦～");
                }else {
                    ShareUtils shareUtils = new ShareUtils();
                    if(shortVideo.getShare_url() != null){
                        // The share cover is preferred, and the regular cover is the fallback when
                        // share_cover is null.
                        String cover_url = shortVideo.getShare_cover()!=null?shortVideo.getShare_cover():shortVideo.getCover_url();
                        // The mini-program page path carries the video id as its id parameter.
                        String path = "pages/tiktokpkg/shareTiktokPage?id="+shortVideo.getId();
                        // With a share URL, the chat share sends a mini-program card that uses the
                        // title and description, with the share URL passed as the last argument.
                        shareUtils.shareMiniProgramLink(activity, cover_url, AppContext.MINI_PROGRAM_ID, AppContext.MINI_PROGRAM_TYPE,path, shortVideo.getTitle(),shortVideo.getDescription(), shortVideo.getShare_url());
                        presenter.submitVideoRating(shortVideo.getId(), "share", 1);

                    }else{
                        String shareUrl = "https://h5.video-share.example/#/short-video?tid=" + shortVideo.getId();
                        // Without a share URL, the chat share falls back to a plain web page built
                        // from the video id, like the moments-feed branch.
                        shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN, "", shortVideo.getCover_url(), shortVideo.getTitle(), shareUrl);
                        presenter.submitVideoRating(shortVideo.getId(), "share", 1);
                    }

                }
                dismiss();
                break;
            case R.id.rl_short_video_play_share:
                // Tapping the root layout closes the dialog without sharing or reporting anything.
                dismiss();
                break;
        }
    }

}
