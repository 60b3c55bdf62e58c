package com.mellavio.renrenjiang.model.bean;

/**
 * EventBus message telling that the follow state of the shown lecturer changed: msg is "on"
 * after following and "off" after unfollowing.
 */
public class FollowEvent {
    private String msg;

    public FollowEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
