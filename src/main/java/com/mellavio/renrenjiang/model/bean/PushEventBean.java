/*
 * Carries six independent string fields that describe one push event; each is null until set, and
 * no method here checks or links them.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class PushEventBean implements Serializable {
    /**
     * intent is stored text only; nothing in this class turns it into an Android Intent.
     */
    private String intent;
    private String push_type;
    /**
     * type_id and id are strings, so comparisons need equals rather than ==, and a numeric id must
     * be parsed by the reader.
     */
    private String type_id;
    private String title;
    private String holiday_type;
    private String id;

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHoliday_type() {
        return holiday_type;
    }

    public void setHoliday_type(String holiday_type) {
        this.holiday_type = holiday_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
