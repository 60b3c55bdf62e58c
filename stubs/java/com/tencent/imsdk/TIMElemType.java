// Stand-in for Tencent IM's TIMElemType (the IM SDK that fits is not served).
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom
}
