/*
 * One argument-less method, setEventListenner, for the implementer to carry out.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnEventListenner {
    void setEventListenner();
}
