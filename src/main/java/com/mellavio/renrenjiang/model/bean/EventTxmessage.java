package com.mellavio.renrenjiang.model.bean;

/**
 * EventBus message about instant messages: msg is true while there are unread messages.
 */
public class EventTxmessage {
    public boolean msg;

    public EventTxmessage(boolean msg) {
        this.msg = msg;
    }
}
