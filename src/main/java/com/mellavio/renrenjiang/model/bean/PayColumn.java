/*
 * Holds a checkedlist of entries, each with background, title and message strings, read from JSON
 * keys named the same way.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class PayColumn implements Serializable {
    /**
     * Null when the JSON lacks checkedlist, so check it before looping; CheckedlistBean implements
     * Serializable so the list can be serialized with its owner.
     */
    private List<CheckedlistBean> checkedlist;

    public List<CheckedlistBean> getCheckedlist() {
        return checkedlist;
    }

    public void setCheckedlist(List<CheckedlistBean> checkedlist) {
        this.checkedlist = checkedlist;
    }

    public static class CheckedlistBean implements Serializable {
        private String background;
        private String title;
        private String message;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
