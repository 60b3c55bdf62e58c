/*
 * Holds a push URL reply: a result string, the URL, an int code and a message, each with a plain
 * getter and setter and no checks. The class is not Serializable, and code reads 0 when it was
 * never set.
 */
package com.mellavio.renrenjiang.model.bean;

public class VideoPushUrlResult {

    private String result;
    private String pushURL;
    private int code;
    private String message;

    public String getResult() {
        return result;
    }

    public String getPushURL() {
        return pushURL;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setPushURL(String pushURL) {
        this.pushURL = pushURL;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
