// Stand-in for the Weibo SDK's IWeiboHandler (no fitting Weibo SDK is served).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
