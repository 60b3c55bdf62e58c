// Stand-in for Connect SDK's webos.lgcast StringUtil (Connect SDK is not served).
package com.connectsdk.service.webos.lgcast.common.utils;

public class StringUtil {
    public static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
