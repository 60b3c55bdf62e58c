/*
 * Drives the user center screen: handleIntent reads a serialized UserItemBean from the intent,
 * pushes its praise and fan counts to the view, keeps its home-page URL and builds the share JSON,
 * then fetches the badge state. copyShareLink and shareTo depend on the state that handleIntent
 * sets, so it must run first. Without it, copying shows the failure toast and the share threads do
 * nothing. shareTo checks that the target app's package is installed, then on a background thread
 * uploads the user's background image to get an icon URL. It then shares using the key that
 * selects one section of the share JSON.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.BadgeViewBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.UserCenterProgressView;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

public class UserCenterPresenter extends BasePresenter<UserCenterProgressView> {

    private UserCenterProgressView view;
    private WXAndWeiboShare share;
    private UserItemBean userBean;
    private String shareContent;
    private String homePageUrl;

    public UserCenterPresenter(UserCenterProgressView view) {
        attachView(view);
        // Caches the attached view so later callbacks can call it directly.
        this.view = getView();
        share = new WXAndWeiboShare();
    }

    /**
     * Requests the order-message state for "vender". The badge shows when getAll() is above zero,
     * for example 2 gives true and 0 gives false. A null parse result leaves the badge untouched.
     */
    private void loadBadgeState() {
        String url = HttpUtils.orderMessageUrl("vender");
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                BadgeViewBean object = BadgeViewBean.createJsonFromString(result);
                if (object != null) {
                    view.showBadge(object.getAll() > 0);
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * An empty or null URL and a failed clipboard copy both show the same failure toast.
     */
    public void copyShareLink(){
        if(!TextUtils.isEmpty(homePageUrl)){
            if(SysUtil.copyToClipboard(homePageUrl)){
                Toastor.showShort("分享链接复制成功");
            }else{
                Toastor.showShort("分享链接复制失败，请重试！");
            }
        }else{
            Toastor.showShort("分享链接复制失败，请重试！");
        }
    }

    public void showTeacherTitle(){
        view.setTitle("讲师中心");
    }

    public void handleIntent(Intent intent) {
        if (intent != null) {
            // A missing "userBean" extra keeps the earlier bean, URL and share content, and the
            // badge is still reloaded afterwards.
            UserItemBean mUserItemBean= (UserItemBean) intent.getSerializableExtra("userBean");
            if (mUserItemBean != null) {
                userBean = mUserItemBean;
                view.setPraiseCount(String.valueOf(mUserItemBean.getPraiseCount()));
                view.setFansCount(String.valueOf(mUserItemBean.getFansCount()));
                homePageUrl = mUserItemBean.getHomePageUrl();
                // buildShareJson also writes shareContent itself, so this assignment stores the
                // same value.
                shareContent = buildShareJson(mUserItemBean);
            }
        }
        loadBadgeState();
    }


    /**
     * Only these three media types do anything; any other type falls through to the default and
     * does nothing. The branches differ only in the package checked and the JSON key passed to
     * shareWebpage.
     */
    public void shareTo(final Activity activity, SHARE_MEDIA type) {
        switch (type) {
            case WEIXIN:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    // The upload does network work, so it runs on a new thread made by
                    // CustomThreadFactory with this class's simple name.
                    CustomThreadFactory factory = new CustomThreadFactory(UserCenterPresenter.class.getSimpleName());
                    Thread thread = factory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (userBean != null) {
                                    // Any exception from the upload or the share is caught and
                                    // printed, so a failed share shows nothing to the user.
                                    String iconUrl = HttpUtils.uploadAvatarImage(userBean.getBackground());
                                    // "wechat" selects the matching top-level section of
                                    // shareContent.
                                    share.shareWebpage(activity, shareContent, "wechat", iconUrl);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case WEIXIN_CIRCLE:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    CustomThreadFactory factory = new CustomThreadFactory(UserCenterPresenter.class.getSimpleName());
                    Thread thread = factory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (userBean != null) {
                                    String iconUrl = HttpUtils.uploadAvatarImage(userBean.getBackground());
                                    // "group" selects the second section, whose title is the plain
                                    // nickname.
                                    share.shareWebpage(activity, shareContent, "group", iconUrl);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case SINA:
                // The Weibo branch checks its own package but otherwise repeats the steps above
                // with the "weibo" key.
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    CustomThreadFactory factory = new CustomThreadFactory(UserCenterPresenter.class.getSimpleName());
                    Thread thread = factory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (userBean != null) {
                                    String iconUrl = HttpUtils.uploadAvatarImage(userBean.getBackground());
                                    share.shareWebpage(activity, shareContent, "weibo", iconUrl);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    thread.start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one JSON object with wechat, group and weibo sections, each holding a title, a
     * description and a url. Only the wechat title adds the suffix to the nickname. String.valueOf
     * turns a null field into the text "null". For example, nickname "Ann" with a null description
     * gives the wechat title "Ann的直播间" and the description "null".
     */
    private String buildShareJson(UserItemBean person) {
        String jsonBuilder;
        if (person != null) {
            // values are quoted and escaped so user text cannot break the JSON
            jsonBuilder = "{" +
                    "\"wechat\":{" +
                    "\"title\":" + JSONObject.quote(person.getNickname() + "的直播间") + "," +
                    "\"description\":" + JSONObject.quote(String.valueOf(person.getDescription())) + "," +
                    "\"url\":" + JSONObject.quote(String.valueOf(person.getHomePageUrl())) +
                    "}," +
                    "\"group\":{" +
                    "\"title\":" + JSONObject.quote(String.valueOf(person.getNickname())) + "," +
                    "\"description\":" + JSONObject.quote(String.valueOf(person.getDescription())) + "," +
                    "\"url\":" + JSONObject.quote(String.valueOf(person.getHomePageUrl())) +
                    "}," +
                    "\"weibo\":{" +
                    "\"title\":" + JSONObject.quote(String.valueOf(person.getNickname())) + "," +
                    "\"description\":" + JSONObject.quote(String.valueOf(person.getDescription())) + "," +
                    "\"url\":" + JSONObject.quote(String.valueOf(person.getHomePageUrl())) +
                    "}" +
                    "}";
            shareContent = jsonBuilder;
            return shareContent;
        }
       // A null person returns null and leaves shareContent as it was.
       return null;
    }

}
