// Stand-in for Tencent IM's TIMMessage (the IM SDK that fits is not served): a message of parts.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private long timestamp;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Seconds since the epoch at which the message was sent. */
    public long timestamp() {
        return timestamp;
    }

    void sent(TIMConversation conversation, String sender, long timestamp) {
        this.conversation = conversation;
        this.sender = sender;
        this.timestamp = timestamp;
    }
}
