// Stand-in for Tencent IM's TIMElem (the IM SDK that fits is not served): one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
