/*
 * Holds one selectable entry: its id, a shortname, a background string and whether the user has
 * selected it. Each value is a plain field with a getter and a setter and no logic.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class InterestBean implements Serializable {
    private String background;
    private String shortname;
    /**
     * Starts false, so an entry counts as unselected until setUserSelect(true) marks it.
     */
    private boolean userSelect;
    private int id;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public boolean isUserSelect() {
        return userSelect;
    }

    public void setUserSelect(boolean userSelect) {
        this.userSelect = userSelect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
