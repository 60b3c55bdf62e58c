/*
 * Represents one channel message, such as a comment. It holds the sender's id, nickname and
 * avatar, type and act strings, a time and some extra fields. Three static factories create
 * instances: createFromJsonObject for a single message, createVodCommentBean for a recorded array
 * and createMyCommentBean for the user's own text. The class is both Serializable and Parcelable.
 * The parcel constructor and writeToParcel must keep the same field order so that a bean comes
 * back intact from a parcel.
 */
package com.mellavio.renrenjiang.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class CommentBean implements Serializable, Parcelable {
    private String nickname;
    private String comment;
    private String act;
    private int commentType;
    private String avatar;
    private int user_id;
    private RemarkBean remark;
    private int id;
    private String type;
    /**
     * time is a long and created_at is an int. createMyCommentBean fills time with seconds, not
     * milliseconds.
     */
    private long time;
    private String image_url;
    private int created_at;
    private String num;
    private String fayeType;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public RemarkBean getRemark() {
        return remark;
    }

    public void setRemark(RemarkBean remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFayeType() {
        return fayeType;
    }

    public void setFayeType(String fayeType) {
        this.fayeType = fayeType;
    }

    /**
     * The no-argument constructor is what fastjson and createMyCommentBean use to build an empty
     * bean before its fields are set.
     */
    public CommentBean() {
    }

    /**
     * Reads the fourteen fields in exactly the order writeToParcel wrote them. Swapping two reads,
     * say id and user_id, would silently put each value in the other field. A new field must be
     * added at the same position in both methods.
     */
    protected CommentBean(Parcel in) {
        nickname = in.readString();
        comment = in.readString();
        act = in.readString();
        commentType = in.readInt();
        avatar = in.readString();
        user_id = in.readInt();
        // remark goes through Java serialization inside the parcel, so RemarkBean must stay
        // Serializable. A null remark reads back as null.
        remark = (RemarkBean) in.readSerializable();
        id = in.readInt();
        type = in.readString();
        time = in.readLong();
        image_url = in.readString();
        created_at = in.readInt();
        num = in.readString();
        fayeType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(comment);
        dest.writeString(act);
        dest.writeInt(commentType);
        dest.writeString(avatar);
        dest.writeInt(user_id);
        dest.writeSerializable(remark);
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeLong(time);
        dest.writeString(image_url);
        dest.writeInt(created_at);
        dest.writeString(num);
        dest.writeString(fayeType);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild beans from a
     * parcel. newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * Reads one real-time channel message (type, act, user_id, nickname, avatar, comment, time ...).
     * Keys the message lacks keep their defaults; a message that is not valid JSON gives null.
     */
    public static CommentBean createFromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            // toString on the org.json object gives JSON text, which fastjson then maps onto the
            // setters, ignoring unknown keys.
            return JSON.parseObject(jsonObject.toString(), CommentBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads the recorded messages of a finished live (a JSON array of channel messages) in their
     * recorded order. Empty or unreadable text gives null.
     */
    public static ArrayList<CommentBean> createVodCommentBean(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<CommentBean> list = JSON.parseArray(json, CommentBean.class);
            // A null from parseArray stays null. Otherwise the list is copied into a new
            // ArrayList, because the return type requires that concrete class.
            return list == null ? null : new ArrayList<>(list);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The current user's own comment, for showing it at once before the server echoes it.
     */
    public static CommentBean createMyCommentBean(String comment) {
        CommentBean bean = new CommentBean();
        // type and act are both set to COMMENT. commentType, id, created_at, remark, image_url,
        // num and fayeType stay at 0 or null.
        bean.setType("COMMENT");
        bean.setAct("COMMENT");
        bean.setComment(comment);
        bean.setUser_id(AppContext.getUserId(MellavioApplication.getContext()));
        bean.setNickname(AppContext.getNickName(MellavioApplication.getContext()));
        bean.setAvatar(AppContext.getAvatar(MellavioApplication.getContext()));
        // This is seconds since the epoch: 1234567 ms divided by 1000 gives 1234, with the
        // fraction dropped by integer division.
        bean.setTime(System.currentTimeMillis() / 1000);
        return bean;
    }

    public static class RemarkBean implements Serializable {
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }
}
