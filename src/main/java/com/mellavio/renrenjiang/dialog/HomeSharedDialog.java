/*
 * Runs a dialog-styled activity that shares the short video passed in the "bean" intent extra.
 * onCreate binds the views and reads the video. It also builds a presenter whose view callbacks
 * are empty apart from a network-error toast. onClick sends the two WeChat options to the share
 * methods, sets RESULT_OK and finishes. The cancel option and rl_share_video finish without a
 * result. Any other id, including ll_share_video, falls to the default branch and does nothing. A
 * status of 1 blocks both share paths with a toast.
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
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class HomeSharedDialog extends DialogActivity {
    private ShortVideoBean shortVideo;

    private RecommendedShortVideoPresenter presenter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pengyouquan)
    LinearLayout llPengyouquan;
    @BindView(R.id.ll_share_video)
    LinearLayout llShareVideo;
    @BindView(R.id.rl_share_video)
    RelativeLayout rlShareVideo;

    @Override
    @OnClick({R.id.tv_cancel, R.id.ll_wx, R.id.ll_pengyouquan, R.id.ll_share_video, R.id.rl_share_video})
    public void onClick(View view) {
        // Each branch that shares finishes after the share call returns, so the activity closes
        // whichever path the share method took.
        switch (view.getId()) {

            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_wx:
                shareToWeixinSession();
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_pengyouquan:
                shareToWeixinTimeline();
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rl_share_video:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_shared);
        // Binding comes before any field use, because the view fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        // 获取到视频实体类
        shortVideo = (ShortVideoBean) getIntent().getSerializableExtra("bean");

        // The presenter is used only for the rating call after a timeline share, so most of these
        // callbacks have nothing to update.
        presenter = new RecommendedShortVideoPresenter(new RecommendedShortVideoView() {
            @Override
            public void showRecommendedVideos(List<ShortVideoBean> list) {

            }

            @Override
            public void showCachedVideos(List<ShortVideoBean> list) {

            }

            @Override
            public void showVideoPage(ShortVideoPageBean shortVideoPageBean) {

            }

            @Override
            public void onVideoDeleted() {

            }

            @Override
            public void onError() {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }



            @Override
            public void confirmLikeSuccess() {

            }

            @Override
            public void cancelLikeSuccess() {

            }

        });

    }

    /**
     * 视频分享给好友
     */
    private void shareToWeixinSession() {
        // The analytics event is logged before the status check, so blocked attempts are counted
        // too.
        MobclickAgent.onEvent(this,"teacher_msg_share_session","发现tab关注页动态分享微信");
        if (shortVideo.getStatus() == 1) {
            ToastUtil.showToast("发布后才能分享哦～");
        }else {
            ShareUtils shareUtils = new ShareUtils();
            // When the type is 1, the video goes out as a mini-program link. Its path carries the
            // video id, so id 42 gives "pages/tiktokpkg/shareTiktokPage?id=42". Other types go out
            // as a plain web page to a WeChat chat.
            if (shortVideo.getmType()==1){
                String share_cover;
                // Falls back to the regular cover when no dedicated share cover is set.
                if (shortVideo.getShare_cover()!=null){
                    share_cover=shortVideo.getShare_cover();
                }else {
                    share_cover=shortVideo.getCover_url();
                }
                String path = "pages/tiktokpkg/shareTiktokPage?id="+shortVideo.getId();
                shareUtils.shareMiniProgramLink(this,share_cover,AppContext.wechatAppId,AppContext.wechatOriginalId,path,shortVideo.getTitle(),shortVideo.getDescription(),shortVideo.getShare_url());
            }else {
                shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN, shortVideo.getDescription(), shortVideo.getCover_url()
                        , shortVideo.getTitle(), shortVideo.getShare_url());
            }
        }



    }

    /**
     * 视频分享给朋友圈
     */
    private void shareToWeixinTimeline() {
        MobclickAgent.onEvent(this,"teacher_msg_share_time_line","发现tab关注页动态分享朋友圈");
        if (shortVideo.getStatus() == 1) {
            ToastUtil.showToast("发布后才能分享哦～");
        } else {
            ShareUtils shareUtils = new ShareUtils();
            // Both branches share the page to the WeChat timeline and then submit a "share" rating
            // for the video through the presenter.
            if (shortVideo.getShare_url() != null) {
                shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN_CIRCLE, shortVideo.getDescription(), shortVideo.getCover_url()
                        , shortVideo.getTitle(), shortVideo.getShare_url());
                presenter.submitVideoRating(shortVideo.getId(), "share", 0);
            } else {
                shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN_CIRCLE, shortVideo.getDescription(), shortVideo.getCover_url()
                        , shortVideo.getTitle(), shortVideo.getShare_url());
                presenter.submitVideoRating(shortVideo.getId(), "share", 0);
            }
        }
    }
}
