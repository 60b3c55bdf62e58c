// Stand-in for Tencent IM's TIMMessageListener (the IM SDK that fits is not served).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
