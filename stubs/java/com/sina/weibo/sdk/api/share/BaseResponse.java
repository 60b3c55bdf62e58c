// Stand-in for the Weibo SDK's BaseResponse (no fitting Weibo SDK is served): a share result.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
