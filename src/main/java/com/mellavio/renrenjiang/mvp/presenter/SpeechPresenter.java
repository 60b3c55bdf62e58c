/*
 * Loads the current user's show info, keeps it as showBean, and builds from it a JSON share
 * payload with one section per share target. loadShowInfo is the path that fills both: on a
 * non-empty, parsable reply it stores the bean and then builds shareJson from it. copyShareLink
 * and share read that shared state later, so they depend on an earlier successful load. Each share
 * request starts a worker thread that gets a thumbnail from the bean's background and hands the
 * chosen payload section to WXAndWeiboShare.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.mvp.iview.SpeechView;
import com.mellavio.renrenjiang.mvp.model.ISpeechModel;
import com.mellavio.renrenjiang.mvp.model.SpeechModelImpl;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SpeechPresenter extends BasePresenter<SpeechView> {
    private SpeechView view;
    private ISpeechModel model;
    private String shareJson;
    private WXAndWeiboShare share;

    public SpeechPresenter(SpeechView view) {
        attachView(view);
        this.view = view;
        this.model = new SpeechModelImpl();
        share = new WXAndWeiboShare();
    }


    /**
     * Builds three sections keyed wechat, group and weibo, which share() later selects by name.
     * Nickname and description go through jsonEscape so that quotes or backslashes in them keep
     * the JSON valid. The wechat title adds a fixed suffix to the nickname, while the other two
     * sections use it bare. With no bean, shareJson keeps its previous value.
     */
    private void buildShareJson() {
        ShowBean showBean = getShowBean();
        if (showBean != null) {
            shareJson = "{\"wechat\":{\"title\":\""
                    + jsonEscape(showBean.getNickname()) + "的直播间\",\"description\":\""
                    + jsonEscape(showBean.getDescription()) + "\",\"url\":\""
                    + showBean.getHome_page_url() + "\"},"
                    + "\"group\":{\"title\":\""
                    + jsonEscape(showBean.getNickname()) + "\",\"description\":\""
                    + jsonEscape(showBean.getDescription()) + "\",\"url\":\""
                    + showBean.getHome_page_url() + "\"},"
                    + "\"weibo\":{\"title\":\""
                    + jsonEscape(showBean.getNickname()) + "\",\"description\":\""
                    + jsonEscape(showBean.getDescription()) + "\",\"url\":\""
                    + showBean.getHome_page_url() + "\"}"
                    + "}";
        }
    }

    /**
     * Lets fastjson quote and escape the text, then strips the surrounding quotes. For example,
     * a"b becomes "a\"b" and returns a\"b. A null value goes through String.valueOf and comes back
     * as the four letters null.
     */
    private static String jsonEscape(String value) {
        String quoted = JSON.toJSONString(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    public void copyShareLink() {
        // Assumes showBean was already set by loadShowInfo or setShowBean. The copy is tried only
        // for a non-empty URL, and an empty URL or a failed copy both show the failure toast.
        if (!TextUtils.isEmpty(getShowBean().getHome_page_url()) && SysUtil.copyToClipboard(getShowBean().getHome_page_url())) {
            Toastor.showShort("分享链接复制成功");
        } else {
            Toastor.showShort("分享链接复制失败，请重试！");
        }
    }

    public void loadShowInfo() {
        // The URL is built from the stored user id. On failure a coded error message is shown and
        // hideLoading is not called, so the loading indicator is only hidden on success.
        HttpUtils.enqueueStringGet(HttpUtils.userInfoUrl(AppContext.getUserId(MellavioApplication.getContext())),
                new RequestCallbackable<String>() {
                    @Override
                    public void onFailure(String error) {
                        NetContext.showCodedErrorForMessage("请求错误，请检查网络环境", 5117);
                    }

                    @Override
                    public void onSuccess(String resultStr) {
                        view.hideLoading();
                        if (!TextUtils.isEmpty(resultStr)) {
                            LogUtil.logDebugWithPrefix("resultStr=======> " + resultStr);
                            // A null from createFromAnchorString leaves the previous bean and
                            // payload untouched.
                            ShowBean showBean = ShowBean.createFromAnchorString(resultStr);
                            if (showBean != null) {
                                // The bean must be stored first, because buildShareJson reads it
                                // through getShowBean.
                                setShowBean(showBean);
                                buildShareJson();
                            }
                        }

                    }
                });
    }

    private ShowBean showBean;

    public ShowBean getShowBean() {
        return showBean;
    }

    public void notifyShowBean() {
        // Passes the current bean, which is null before any successful load or setShowBean call.
        view.onBeanLoaded(getShowBean());
    }


    public static SpeechPresenter create(SpeechView view) {
        return new SpeechPresenter(view);
    }

    /**
     * 分享到微信、朋友圈或微博。
     */
    public void share(final Activity activity, SHARE_MEDIA media) {
        // Each case first checks that the target app package is installed. It then works on a new
        // thread, so the thumbnail call and the share run off the caller's thread. Media values
        // other than these three do nothing.
        switch (media) {
            case WEIXIN:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(SpeechPresenter.class.getSimpleName())
                            .newThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (getShowBean() != null) {
                                            // The bean is read again inside the thread, so the
                                            // thread uses whichever bean is current when it runs.
                                            // Exceptions are only printed, so a failed share gives
                                            // the user no message.
                                            String thumb = HttpUtils.uploadAvatarImage(getShowBean().getBackground());
                                            share.shareWebpage(activity, shareJson, "wechat", thumb);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case WEIXIN_CIRCLE:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(SpeechPresenter.class.getSimpleName())
                            .newThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (getShowBean() != null) {
                                            String thumb = HttpUtils.uploadAvatarImage(getShowBean().getBackground());
                                            // Same flow as the WEIXIN case, but selects the group
                                            // section of shareJson.
                                            share.shareWebpage(activity, shareJson, "group", thumb);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case SINA:
                // Selects the weibo section, and checks a different package from the two cases
                // above.
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    new CustomThreadFactory(SpeechPresenter.class.getSimpleName())
                            .newThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (getShowBean() != null) {
                                            String thumb = HttpUtils.uploadAvatarImage(getShowBean().getBackground());
                                            share.shareWebpage(activity, shareJson, "weibo", thumb);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
        }
    }

    public void setShowBean(ShowBean showBean) {
        // Replaces the bean without rebuilding shareJson, so share() still sends the payload built
        // at the last successful loadShowInfo.
        this.showBean = showBean;
    }
}
