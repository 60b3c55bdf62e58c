/*
 * Holds a result string, a displayable flag, gotopage, img_url, message and a version number
 * through plain getters and setters with no checks; unset strings are null, displayable false and
 * version 0.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so any field change
 * stops older serialized instances from reading back.
 */
public class AppHolidayApplyResult implements Serializable{


    private String result;


    private boolean displayable;

    private String gotopage;


    private String img_url;


    private String message;

    private int version;


    public String getGotopage() {
        return gotopage;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public void setDisplayable(boolean displayable) {
        this.displayable = displayable;
    }

    public void setGotopage(String gotopage) {
        this.gotopage = gotopage;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVersion(int version) {
        this.version = version;
    }


}
