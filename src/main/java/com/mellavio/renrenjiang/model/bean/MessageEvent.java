package com.mellavio.renrenjiang.model.bean;

/**
 * EventBus message between screens: pos is the event code (for example 1 refresh, 103 a course
 * was saved, 110 a private course changed) and msg its text argument.
 */
public class MessageEvent {
    public int pos;
    public String msg;

    public MessageEvent(int pos, String msg) {
        this.pos = pos;
        this.msg = msg;
    }
}
