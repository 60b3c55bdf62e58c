/*
 * Sends share requests to WeChat chats and Moments, Weibo and QQ, and launches or shares WeChat
 * mini program pages. In shareImage and shareWebPage each WeChat or Weibo branch first checks that
 * the app is installed, then works on a new thread: it passes an image path or URL through
 * HttpUtils.uploadAvatarImage, gets a payload by fetching or building it, and hands both to the
 * shared WXAndWeiboShare with a channel key of wechat, group or weibo. Every other SHARE_MEDIA
 * value goes to QQ, where the request is stored in the tencent and qqParams fields and sent from
 * the main handler. Mini program shares append the user id to the page path as an su parameter.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUtils {

    /**
     * One instance serves every call; setDescription is called on it at the start of each share,
     * before the worker thread uses it.
     */
    WXAndWeiboShare wxAndWeiboShare = new WXAndWeiboShare();
    /**
     * Set together with qqParams in the QQ branches just before posting; the posted runnable reads
     * both fields when it runs, not their values at posting time.
     */
    private Tencent tencent;
    /**
     * One listener is reused for every QQ share; its callbacks are empty, so QQ results are not
     * acted on.
     */
    private final TencentUIListener qqListener = new TencentUIListener();
    private Bundle qqParams;

    /**
     * Passes path exactly as given, unlike launchMiniProgramWithPath, which appends the user id; a
     * new IWXAPI is created for appId on each call.
     */
    public void launchMiniProgram(Context context, String appId, String wxMiniRawId, String path){
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxMiniRawId; // 小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    /**
     * When flag is true WeChat gets the local file at filePath as an image; when false, url is
     * uploaded and a webpage is sent whose payload is fetched by shareId. Weibo always uploads and
     * fetches, and flag only picks filePath or the upload result. Any other media goes to QQ with
     * just the local image.
     */
    public void shareImage(final Activity activity, final SHARE_MEDIA shareMedia, String summary, final String filePath, final boolean flag, final int shareId, final String url) {
        wxAndWeiboShare.setDescription(summary);
        switch (shareMedia) {
            case WEIXIN:
                // When the app is missing only a toast is shown and no thread starts.
                if(SysUtil.isAppInstalled("com.tencent.mm")){
                    // shortenUrl returns the upload result synchronously, so the work runs on a
                    // fresh thread; an exception there is printed and that share is dropped.
                    new CustomThreadFactory(ShareUtils.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (flag) {
                                    wxAndWeiboShare.shareImage(activity, filePath, "wechat");
                                } else {
                                    // The upload finishes before the share-url request starts, so
                                    // shortUrl is ready when the callback fires; a null url gives
                                    // a null shortUrl without uploading.
                                    final String shortUrl = shortenUrl(url);
                                    // The string the server returns for shareId becomes the
                                    // payload argument of shareWebpage.
                                    requestShareUrl(shareId, new Executable<String>() {
                                        @Override
                                        public void execute(String bean) {
                                            wxAndWeiboShare.shareWebpage(activity, bean, "wechat", shortUrl);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case WEIXIN_CIRCLE:
                if(SysUtil.isAppInstalled("com.tencent.mm")){
                    new CustomThreadFactory(ShareUtils.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (flag) {
                                    // Same flow as the WEIXIN branch, with the group channel key.
                                    wxAndWeiboShare.shareImage(activity, filePath, "group");
                                } else {
                                    final String shortUrl = shortenUrl(url);
                                    requestShareUrl(shareId, new Executable<String>() {
                                        @Override
                                        public void execute(String bean) {
                                            wxAndWeiboShare.shareWebpage(activity, bean, "group", shortUrl);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case SINA:
                if(SysUtil.isAppInstalled("com.sina.weibo")){
                    new CustomThreadFactory(ShareUtils.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Weibo always uploads and fetches the payload; flag is checked
                                // only inside the callback, to choose between the local filePath
                                // and the upload result.
                                final String shortUrl = shortenUrl(url);
                                requestShareUrl(shareId, new Executable<String>() {
                                    @Override
                                    public void execute(String bean) {
                                        wxAndWeiboShare.shareWebpage(activity, bean, "weibo", flag?filePath:shortUrl);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            default:
                // Every SHARE_MEDIA value other than the three above lands here. A new Tencent
                // instance and Bundle replace the fields on each call.
                tencent = Tencent.createInstance(AppContext.qqAppId, activity);
                qqParams = new Bundle();
                qqParams.putInt("req_type", 5);
                qqParams.putString("imageLocalUrl", filePath);
                qqParams.putString("appName", "示例应用");
                qqParams.putInt("cflag", 2);
                // Posting to the main handler moves the shareToQQ call onto the main looper,
                // whatever thread called shareImage.
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        tencent.shareToQQ(activity, qqParams, qqListener);
                    }
                });
                break;
        }
    }

    /**
     * The thumbnail is loaded from iconUrl at 180x180 before anything is sent; if the load fails
     * only a toast appears.
     */
    public void  shareMiniProgramLink(Context context, String iconUrl,String appId, String wxMiniRawId, String path,String shareTitle,String brief,String url){
        sendMiniProgramThumb(context,iconUrl,appId,wxMiniRawId,path,shareTitle,brief,url,180);
    }

    /**
     * Uses an already decoded bitmap, so the request is built and sent on the calling thread with
     * no download.
     */
    public void  shareMiniProgramBitmap(Context context, Bitmap bitmap,String appId, String wxMiniRawId, String path,String shareTitle,String brief,String url){
        sendMiniProgramWithBitmap(context,bitmap,appId,wxMiniRawId,path,shareTitle,brief,url);
    }

    /**
     * Shares the mini program page at path, without a thumbnail, to WeChat Moments (WeChat shows it
     * there as a link to the page). wxMiniRawId is the mini program's original id, appId the app's.
     */
    public void shareMiniProgram(Activity activity, String wxMiniRawId, String appId, String path) {
        sendMiniProgramPage(activity, wxMiniRawId, appId, path, SendMessageToWX.Req.WXSceneTimeline);
    }

    /** The same as shareMiniProgram, to a WeChat chat. */
    public void shareMiniProgramToChat(Activity activity, String wxMiniRawId, String appId, String path) {
        sendMiniProgramPage(activity, wxMiniRawId, appId, path, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Sends no title, description or thumbnail; webpageUrl is the fixed
     * AppContext.SHARE_WEBPAGE_URL for every page, and scene chooses chat or Moments.
     */
    private void sendMiniProgramPage(Context context, String wxMiniRawId, String appId, String path, int scene) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = AppContext.SHARE_WEBPAGE_URL;
        miniProgram.miniprogramType = 0;
        miniProgram.userName = wxMiniRawId;
        // path should already carry a query string: pages/item?id=7 with user id 42 becomes
        // pages/item?id=7&su=42.
        miniProgram.path = path + "&su=" + AppContext.getUserId(MellavioApplication.getContext());
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        WXAPIFactory.createWXAPI(context, appId).sendReq(req);
    }

    /**
     * Glide decodes iconUrl and encodes it to a byte array at THUMB_SIZE square. The message is
     * built and sent only in onResourceReady, so nothing goes out before the image arrives, and a
     * failed load sends nothing.
     */
    private void sendMiniProgramThumb(final Context context, String iconUrl, final String appId, final String wxMiniRawId, final String path, final String shareTitle, final String brief, final String url, int THUMB_SIZE) {
        Glide.with(context)
                .load(iconUrl)
                .asBitmap()
                .toBytes()
                .into(new SimpleTarget<byte[]>(THUMB_SIZE, THUMB_SIZE) {
                    @Override
                    public void onResourceReady(final byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                        WXMiniProgramObject miniProgram = new WXMiniProgramObject();

                        // Unlike sendMiniProgramPage, webpageUrl here is the caller's url.
                        miniProgram.webpageUrl = url;
                        miniProgram.miniprogramType = 0;         // 正式版:0，测试版:1，体验版:2
                        miniProgram.userName = wxMiniRawId;		// 小程序原始wxMiniRawId
                        miniProgram.path = path+"&su="+AppContext.getUserId(MellavioApplication.getContext());                	//小程序页面路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgram);
                        msg.title = shareTitle;									// 小程序消息title
                        msg.description = brief;							// 小程序消息desc
                        // Glide's bytes go into thumbData as they are, with no further encoding.
                        msg.thumbData = resource;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
                        wxapi.sendReq(req);
                    }
                    // On failure the user only sees a network error toast, and no request is sent.
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ToastUtil.showToast("网络出错！");
                    }
                });
    }


    /**
     * Builds the same chat message as sendMiniProgramThumb, but the thumbnail comes from encoding
     * bmp through ImageTools instead of downloading, and it is sent at once.
     */
    private void sendMiniProgramWithBitmap(Context context, Bitmap bmp, String appId, String wxMiniRawId, String path, String shareTitle, String brief, String url) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();

        miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = 0;         // 正式版:0，测试版:1，体验版:2
        miniProgram.userName = wxMiniRawId;		// 小程序原始wxMiniRawId
        miniProgram.path = path+"&su="+ AppContext.getUserId(MellavioApplication.getContext());                	//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = shareTitle;									// 小程序消息title
        msg.description = brief;							// 小程序消息desc
        msg.thumbData = ImageTools.encodePngLowQuality(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
        wxapi.sendReq(req);
    }

    /**
     * Same channel layout as shareImage, but the payload is built locally by buildShareJson
     * instead of fetched by id, and imgUrl always goes through shortenUrl. The QQ branch passes
     * title, summary, url and imgUrl straight into the Bundle without uploading.
     */
    public void shareWebPage(final Activity activity, final SHARE_MEDIA shareMedia, final String summary, final String imgUrl, final String title, final String url) {
        wxAndWeiboShare.setDescription(summary);
        switch (shareMedia) {
            case WEIXIN:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(ShareUtils.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // As in shareImage, the synchronous upload is why this runs on the
                                // worker thread; a null imgUrl gives null.
                                String shortUrl = shortenUrl(imgUrl);
                                String jsonShareUrl = buildShareJson(title, summary, url);
                                wxAndWeiboShare.shareWebpage(activity, jsonShareUrl, "wechat", shortUrl);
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
                    new CustomThreadFactory(ShareUtils.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String shortUrl = shortenUrl(imgUrl);
                                String jsonShareUrl = buildShareJson(title, summary, url);
                                wxAndWeiboShare.shareWebpage(activity, jsonShareUrl, "group", shortUrl);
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
                if(SysUtil.isAppInstalled("com.sina.weibo")){
                    new CustomThreadFactory(ShareUtils.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String shortUrl = shortenUrl(imgUrl);
                                String jsonShareUrl = buildShareJson(title, summary, url);
                                wxAndWeiboShare.shareWebpage(activity, jsonShareUrl, "weibo", shortUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            default:
                // Replaces the shared fields as in shareImage; the runnable posted below reads
                // them when it runs.
                tencent = Tencent.createInstance(AppContext.qqAppId, activity);
                qqParams = new Bundle();
                qqParams.putInt("req_type", 1);
                qqParams.putString("title", title);
                qqParams.putString("summary", summary);
                qqParams.putString("targetUrl", url);
                qqParams.putString("imageUrl", imgUrl);
                qqParams.putString("appName", "示例应用");
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                            tencent.shareToQQ(activity, qqParams, qqListener);
                    }
                });
                break;
        }
    }

    /**
     * Writes the same title, summary and url under three keys that match the channel names passed
     * to shareWebpage: title A, summary B and url u give
     * {"wechat":{"title":"A","description":"B","url":"u"},"group":{…},"weibo":{…}}. Values are
     * inserted verbatim.
     */
    public String buildShareJson(String shareTitle, String shareSummary, String url) {
        StringBuilder shareUrlBuilder = new StringBuilder();
        //微信
        shareUrlBuilder.append("{\"wechat\":{\"title\":\"")
                .append(shareTitle)
                .append("\",\"description\":\"")
                .append(shareSummary)
                .append("\",\"url\":\"")
                .append(url)
                .append("\"},");
        //微信朋友圈
        shareUrlBuilder.append("\"group\":{\"title\":\"")
                .append(shareTitle)
                .append("\",\"description\":\"")
                .append(shareSummary)
                .append("\",\"url\":\"")
                .append(url)
                .append("\"},");
        //微博
        shareUrlBuilder.append("\"weibo\":{\"title\":\"")
                .append(shareTitle)
                .append("\",\"description\":\"")
                .append(shareSummary)
                .append("\",\"url\":\"")
                .append(url)
                .append("\"}}");

        return shareUrlBuilder.toString();
    }

    /**
     * Null input returns null with no network call; otherwise the method returns what
     * HttpUtils.uploadAvatarImage gives for that path. Every call in this class runs it on a
     * worker thread.
     */
    public String shortenUrl(final String originalImagePath) {
        if (originalImagePath == null) {
            return null;
        }
        return HttpUtils.uploadAvatarImage(originalImagePath);
    }

    /**
     * Builds the request URL from shareId and enqueues a GET. On success the response string goes
     * to callback; on failure an error toast with code 5116 is shown and callback is never called.
     */
    final void requestShareUrl(int shareId, final Executable<String> callback) {
        String url = HttpUtils.activityShareUrl(shareId);

        RequestCallbackable<String> requestCallback = new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 5116);
            }

            @Override
            public void onSuccess(String bean) {
                callback.execute(bean);
            }
        };
        HttpUtils.enqueueStringGet(url, requestCallback);
    }

    /**
     * Every callback is empty, so completion, error and cancel from a QQ share are ignored.
     */
    private class TencentUIListener implements IUiListener {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Same as launchMiniProgram, except that the user id is appended to path as su, as in the
     * share methods.
     */
    public void launchMiniProgramWithPath(Context context, String appId, String wxMiniRawId, String path){
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxMiniRawId;                                 // 小程序原始id
        req.path = path+"&su="+ AppContext.getUserId(MellavioApplication.getContext());                        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;                             // 可选打开 开发版，体验版和正式版
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.sendReq(req);
    }
}
