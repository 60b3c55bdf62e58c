// Stand-in for Connect SDK's LaunchSession (Connect SDK is not served): a media session on a
// device; closing it is acknowledged at once.
package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    public void close(ResponseListener<Object> listener) {
        if (listener != null) {
            listener.onSuccess(null);
        }
    }
}
