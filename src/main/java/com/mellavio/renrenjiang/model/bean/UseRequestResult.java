/*
 * Carries a result string and a message string, both null until set. Nothing here checks what a
 * result value means.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class UseRequestResult implements Serializable {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
