package com.mellavio.renrenjiang.model.bean.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Nickname and avatar of an instant-messaging user, keyed by the user's IM name, so that
 * conversations can show them without asking the server again.
 */
@Entity
public class EMUserInfo {
    @Id
    private String username;
    private String nick;
    private String avatar;

    @Generated
    public EMUserInfo(String username, String nick, String avatar) {
        this.username = username;
        this.nick = nick;
        this.avatar = avatar;
    }

    @Generated
    public EMUserInfo() {
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
