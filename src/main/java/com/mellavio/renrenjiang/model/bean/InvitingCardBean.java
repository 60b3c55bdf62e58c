/*
 * Holds the data of one card: a creator with avatar and nickname, a long started_at, and
 * column_title, qrcode_url, background and wxlite strings. Every field is a plain holder; nothing
 * here formats the time, loads the urls or checks any value.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class InvitingCardBean implements Serializable {
    private CreatorBean creator;
    /**
     * A long whose unit is not fixed by this class; it starts at 0 when never set.
     */
    private long started_at;
    private String column_title;
    private String qrcode_url;
    private String background;
    /**
     * wxlite is stored as the raw string it is given.
     */
    private String wxlite;

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public long getStarted_at() {
        return started_at;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public String getColumn_title() {
        return column_title;
    }

    public void setColumn_title(String column_title) {
        this.column_title = column_title;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getWxlite() {
        return wxlite;
    }

    public void setWxlite(String wxlite) {
        this.wxlite = wxlite;
    }

    /**
     * Serializable because creator is an ordinary, non-transient field, so Java serialization of
     * the card would fail on a creator that could not be serialized.
     */
    public static class CreatorBean implements Serializable {
        private String avatar;
        private String nickname;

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

    }
}
