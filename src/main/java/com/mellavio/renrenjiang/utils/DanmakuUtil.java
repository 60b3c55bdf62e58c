package com.mellavio.renrenjiang.utils;

import android.os.Message;

import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;

import java.util.List;

/**
 * Puts the live room's real-time messages on the lecturer's screen (RecordActivityV3). The
 * messages come from its UI handler: msg.obj is either the activity or a two-item list of the
 * activity and the payload.
 */
public class DanmakuUtil {

    /** Message 5 is someone entering the room. */
    private static final int MSG_WATCHER = 5;
    /** Row type of an entry row in the bullet chat; 0 is an ordinary row. */
    private static final int COMMENT_TYPE_ENTRY = 1;

    /**
     * Adds the comment, purchase or entry of msg.obj = [activity, CommentBean] to the chat.
     */
    public static void showCommentRow(Message msg) {
        if (!(msg.obj instanceof List)) {
            return;
        }
        List<?> items = (List<?>) msg.obj;
        RecordActivityV3 activity = (RecordActivityV3) items.get(0);
        CommentBean commentBean = (CommentBean) items.get(1);
        activity.showComment(commentBean, msg.what == MSG_WATCHER ? COMMENT_TYPE_ENTRY : 0);
    }

    /**
     * Shows "name 点赞了" in the chat for msg.obj = [activity, nickname]; a praise without a name
     * (a recount from the server) shows nothing.
     */
    public static void updateNoticeText(Message msg) {
        if (!(msg.obj instanceof List)) {
            return;
        }
        List<?> items = (List<?>) msg.obj;
        RecordActivityV3 activity = (RecordActivityV3) items.get(0);
        CommentBean notice = new CommentBean();
        notice.setAct("COMMENT");
        notice.setNickname(String.valueOf(items.get(1)));
        notice.setComment("点赞了");
        activity.showComment(notice, 0);
    }

    /**
     * Shows the audience count of msg.obj = activity.
     */
    public static void updateOnlineCount(Message msg) {
        if (!(msg.obj instanceof RecordActivityV3)) {
            return;
        }
        RecordActivityV3 activity = (RecordActivityV3) msg.obj;
        if (activity.tvRecordOnlineAudiences != null) {
            activity.tvRecordOnlineAudiences.setText(String.valueOf(activity.audienceCount));
        }
    }

    /**
     * Called once when the old player's comment page is set up. That page's comments come over the
     * room's real-time channel (FavorPresenter.connectFayeChannel), which keeps its own connection
     * alive, so there is nothing more to check here.
     */
    public void checkHeartBeat() {
    }
}
