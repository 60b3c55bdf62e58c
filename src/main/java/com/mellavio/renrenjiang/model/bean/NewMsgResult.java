/*
 * Holds a text result, an int count of new messages and a living flag, each with a plain getter
 * and setter and no checks.
 */
package com.mellavio.renrenjiang.model.bean;

public class NewMsgResult {

    /**
     * result : false
     * new_msg : 0
     */

    private String result;
    /**
     * If never set, new_msg stays 0 and living stays false.
     */
    private int    new_msg;
    private boolean living; //用来标识直播回调函数请求是否直播中

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(int new_msg) {
        this.new_msg = new_msg;
    }
}
