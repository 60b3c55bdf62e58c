// Stand-in for JsBridge's CallBackFunction (the lzyzsd JsBridge library is not served).
package com.github.lzyzsd.jsbridge;

/** Takes a handler's answer back to the page. */
public interface CallBackFunction {
    void onCallBack(String data);
}
