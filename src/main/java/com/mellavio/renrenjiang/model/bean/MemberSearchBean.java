/*
 * Maps one entry of a member search result: nickname, avatar, user id, a status code, and two
 * nested objects that each carry only a title. Fastjson fills it from JSON keys named like the
 * fields. A nested key absent from the response leaves its object null, so callers must check
 * getColumn and getPrivateteach before reading a title. Every nested class implements
 * Serializable, which Java serialization needs for the whole object graph to be written.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class MemberSearchBean implements Serializable {
    private String nickname;
    private int status;
    private ColumnBeanX column;
    private PrivateteachBean privateteach;
    private String avatar;
    /**
     * The user id is text here, while MyTrailerListBean and OrderBean hold user_id as an int, so
     * ids from these sources need converting before comparing.
     */
    private String user_id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ColumnBeanX getColumn() {
        return column;
    }

    public void setColumn(ColumnBeanX column) {
        this.column = column;
    }

    public PrivateteachBean getPrivateteach() {
        return privateteach;
    }

    public void setPrivateteach(PrivateteachBean privateteach) {
        this.privateteach = privateteach;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public static class ColumnBeanX implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public static class PrivateteachBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
