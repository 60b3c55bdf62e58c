/*
 * Shares a content JSON to one of three platforms through a shared WXAndWeiboShare helper,
 * fetching that JSON first when the caller has none. shareToPlatform and fetchShareContent form a
 * loop: an empty content string triggers an HTTP GET of the content URL, and the success callback
 * calls shareToPlatform again with the fetched text. fetchShareContent passes on only non-empty
 * results, so the recursion goes at most one fetch deep.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUtil {
  /**
   * Static, so every call in the process uses this one helper instance.
   */
  public static WXAndWeiboShare shareHelper = new WXAndWeiboShare();

  public String contentUrl;

  /**
   * 获取分享内容
   *
   * @param fetchedCallback 获取分享内容时的回调
   * @param shareContentUrl 获取分享内容的url
   */
  public static void fetchShareContent(final Executable<String> fetchedCallback, String shareContentUrl) {

      // An empty URL does nothing: no request, no callback and no log.
      if (!TextUtils.isEmpty(shareContentUrl)) {
        RequestCallbackable<String> callbackable = new RequestCallbackable<String>() {
          @Override
          public void onFailure(String failureCallback) {

            LogUtil.logWarning("获取分享内容失败...");
          }

          @Override
          public void onSuccess(String resultJson) {
            LogUtil.logDebugMessage("share resultJson" + resultJson);
            // A null or empty result is treated like a failure. Only non-empty JSON reaches the callback.
            if (!TextUtils.isEmpty(resultJson)) {
              if (fetchedCallback != null) {
                fetchedCallback.execute(resultJson);
              }
            } else {
              LogUtil.logWarning("获取分享内容失败...");
            }
          }
        };
        HttpUtils.enqueueStringGet(shareContentUrl, callbackable);
      }


  }

  /**
   * 执行微信或微博的分享步骤
   *
   * @param platform         分享的媒体平台
   * @param shareContentJson 分享的内容
   * @param shareContentUrl  获取分享内容的url
   */
  public static void shareToPlatform(final Activity activity, final SHARE_MEDIA platform,
                                     String shareContentJson, final String package_id, final String shareContentUrl) {

    //如果分享内容为空时，获取分享内容，然后用回调调用自身进行分享
    if (TextUtils.isEmpty(shareContentJson)) {
      Executable<String> fetchedCallback = new Executable<String>() {
        @Override
        public void execute(String jsonResult) {
          // jsonResult is non-empty here, so this call goes straight to the switch instead of
          // fetching again.
          shareToPlatform(activity, platform, jsonResult, package_id, shareContentUrl);
        }
      };
      ShareUtil.fetchShareContent(fetchedCallback, shareContentUrl);
      return;
    }

    // Each case passes the same JSON and package_id, and only the platform key string differs. Any
    // other SHARE_MEDIA value returns without sharing.
    switch (platform) {
      case WEIXIN:
        shareHelper.shareWebpage(activity, shareContentJson, "wechat", package_id);
        break;
      //微信朋友圈分享
      case WEIXIN_CIRCLE:
        shareHelper.shareWebpage(activity, shareContentJson, "group", package_id);
        break;
      //微博分享
      case SINA:
        shareHelper.shareWebpage(activity, shareContentJson, "weibo", package_id);
        break;
      //其它类型未处理
      default:
        return;
    }
  }
}
