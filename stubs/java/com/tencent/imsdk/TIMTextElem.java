// Stand-in for Tencent IM's TIMTextElem (the IM SDK that fits is not served): a text part.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
