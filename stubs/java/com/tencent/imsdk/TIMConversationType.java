// Stand-in for Tencent IM's TIMConversationType (the IM SDK that fits is not served).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
