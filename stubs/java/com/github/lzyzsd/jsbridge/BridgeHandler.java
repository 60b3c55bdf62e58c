// Stand-in for JsBridge's BridgeHandler (the lzyzsd JsBridge library is not served).
package com.github.lzyzsd.jsbridge;

/** Answers one named call from the page; the answer goes back through function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
