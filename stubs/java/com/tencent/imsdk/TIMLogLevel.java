// Stand-in for Tencent IM's TIMLogLevel (the IM SDK that fits is not served).
package com.tencent.imsdk;

public enum TIMLogLevel {
    OFF,
    ERROR,
    WARN,
    INFO,
    DEBUG
}
