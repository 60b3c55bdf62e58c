/*
 * Activity-based share sheet for one short video, which arrives in the launching intent under
 * "bean". onCreate must run first: it inflates the layout, binds the views and builds the
 * presenter that the Moments path uses to submit a "share" rating. Both share paths show a toast
 * instead of sharing when the video status is 1; otherwise they choose between the bean's
 * share_url and a page address built from the video id. Cancel and the outer layout close the
 * screen.
 */
package com.mellavio.renrenjiang.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.iview.RecommendedShortVideoView;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.tximcore.ui.DialogActivity;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class MySharedDialog extends DialogActivity {

    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pengyouquan)
    LinearLayout llPengyouquan;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_share_video)
    LinearLayout llShareVideo;
    @BindView(R.id.rl_share_video)
    RelativeLayout rlShareVideo;
    private ShortVideoBean shortVideo;
    private RecommendedShortVideoPresenter presenter;

    /**
     * 分享到微信
     */
    private void shareToWeixin() {
        // A status of 1 stops here; the toast is the only feedback and nothing is shared.
        if (shortVideo.getStatus() == 1) {
            ToastUtil.showToast("发布后才能分享哦～");
        } else {
            ShareUtils shareUtils = new ShareUtils();
            if (shortVideo.getShare_url() != null) {
                // Falls back to cover_url when the bean has no dedicated share cover.
                String share_cover = shortVideo.getShare_cover() != null ? shortVideo.getShare_cover() : shortVideo.getCover_url();
                // The video id becomes the id query parameter, e.g. id 42 gives
                // pages/tiktokpkg/shareTiktokPage?id=42.
                String path = "pages/tiktokpkg/shareTiktokPage?id=" + shortVideo.getId();
                shareUtils.shareMiniProgramLink(this, share_cover, AppContext.wechatAppId, AppContext.wechatOriginalId, path,
                        shortVideo.getTitle(), "", shortVideo.getShare_url());
            } else {
                // Without a share_url, the chat share falls back to a plain web page whose tid
                // parameter is the video id.
                String webPageUrl = "https://h5.shortvideo.example/#/short-video?tid=" + shortVideo.getId();
                shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN, "", shortVideo.getCover_url(), shortVideo.getTitle(), webPageUrl);
            }
        }
    }

    /**
     * 分享到朋友圈
     */
    private void shareToWeixinCircle() {
        if (shortVideo.getStatus() == 1) {
            ToastUtil.showToast("发布后才能分享哦～");
        } else {
            ShareUtils shareUtils = new ShareUtils();
            if (shortVideo.getShare_url() != null) {
                // Moments gets a web page link on both branches, and each branch records a "share"
                // rating against the video id.
                shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN_CIRCLE, "", shortVideo.getCover_url(), shortVideo.getTitle(), shortVideo.getShare_url());
                presenter.submitVideoRating(shortVideo.getId(), "share", 0);
            } else {
                String webPageUrl = "https://h5.shortvideo.example/#/short-video?tid=" + shortVideo.getId();
                shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN_CIRCLE, "", shortVideo.getCover_url(), shortVideo.getTitle(), webPageUrl);
                presenter.submitVideoRating(shortVideo.getId(), "share", 0);
            }
        }
    }

    @Override
    @OnClick({R.id.ll_wx, R.id.ll_pengyouquan, R.id.tv_cancel, R.id.ll_share_video, R.id.rl_share_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                shareToWeixin();
                // The dialog stays open after a share row is tapped; only the cancel and outer
                // layout branches call finish.
                setResult(RESULT_OK);
                break;
            case R.id.ll_pengyouquan:
                shareToWeixinCircle();
                setResult(RESULT_OK);
                break;
            // The cancel text and the outer layout share one close path that sets no result.
            case R.id.tv_cancel:
            case R.id.rl_share_video:
                finish();
                break;
            case R.id.ll_share_video:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_shared);
        ButterKnife.bind(this);
        // The share methods read this bean without a null check, so the launching intent must
        // carry it under "bean".
        shortVideo = (ShortVideoBean) getIntent().getSerializableExtra("bean");
        // The dialog calls only submitVideoRating on this presenter, so every view callback except
        // onError is left empty.
        presenter = new RecommendedShortVideoPresenter(new RecommendedShortVideoView() {
            @Override
            public void showRecommendedVideos(List<ShortVideoBean> recommendZhibos) {
            }

            @Override
            public void onVideoDeleted() {
            }

            @Override
            public void showCachedVideos(List<ShortVideoBean> fatherVideos) {
            }

            @Override
            public void showVideoPage(ShortVideoPageBean paresent) {
            }

            @Override
            public void confirmLikeSuccess() {

            }

            @Override
            public void cancelLikeSuccess() {

            }

            @Override
            public void onError() {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }
        });


    }
}
