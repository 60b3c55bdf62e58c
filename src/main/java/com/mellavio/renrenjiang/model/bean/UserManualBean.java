/*
 * Adds a title, an icon, a gotopage target and an attendee flag to what ItemBean provides, through
 * plain setters and getters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class UserManualBean extends ItemBean implements Serializable{
    /**
     * gotopage, icon and title stay null and attendee stays false until their setters run.
     */
    private String gotopage;
    private boolean attendee;

    public boolean isAttendee() {
        return attendee;
    }

    public void setAttendee(boolean attendee) {
        this.attendee = attendee;
    }

    private String icon;
    private String title;

    public void setGotopage(String gotopage) {
        this.gotopage = gotopage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGotopage() {
        return gotopage;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
