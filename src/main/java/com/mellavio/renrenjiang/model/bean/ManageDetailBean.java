/*
 * Holds one managed user's entry as a serializable value: user identity and avatar strings, a
 * status code with a reason, and nested ColumnBean and Privateteach records. All members are plain
 * getters and setters. The nested records are reached through getColumn() and getPrivateteach(),
 * either of which may return null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * The class is Serializable as a whole because both nested types also implement Serializable. The
 * int fields default to 0, so an unset user_id, column_id or status reads as 0.
 */
public class ManageDetailBean implements Serializable{

    private int user_id;
    private String avatar;
    private String nickname;
    /**
     * This column_id and ColumnBean.column_id are separate fields; nothing here keeps them equal,
     * so a caller must choose which one it reads.
     */
    private int column_id;
    /**
     * avatar and avatar_url are both kept as plain Strings; neither is derived from the other.
     */
    private String avatar_url;
    private int status;
    private String reason;
    private ColumnBean column;
    private Privateteach privateteach;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public Privateteach getPrivateteach() {
        return privateteach;
    }

    public void setPrivateteach(Privateteach privateteach) {
        this.privateteach = privateteach;
    }

    public static class ColumnBean implements Serializable {

        private int column_id;
        private String title;

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Privateteach implements Serializable {

        private int pt_id;
        private String title;

        public int getPt_id() {
            return pt_id;
        }

        public void setPt_id(int pt_id) {
            this.pt_id = pt_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
