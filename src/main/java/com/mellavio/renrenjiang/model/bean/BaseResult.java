/*
 * Models a reply made of a count, a message, a result string and a CommentInfo payload, each read
 * and written only through plain accessors.
 */
package com.mellavio.renrenjiang.model.bean;

public class BaseResult {

    /**
     * count : 19
     * data : {}
     * message : 爆料成功
     * result : success
     */

    private int count;
    /**
     * data is typed CommentInfo, so the payload must fit that class; it stays null when never set.
     */
    private CommentInfo data;
    private String message;
    private String result;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CommentInfo getData() {
        return data;
    }

    public void setData(CommentInfo data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
