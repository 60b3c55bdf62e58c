package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.ui.activity.RecordActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.activity.VideoActivity;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;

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

    /*
     * The older live screens: the lecturer's RecordActivity (isPlayer false) and the viewer's
     * VideoActivity (isPlayer true). msg.obj is [activity, payload] or the activity itself.
     */

    /** Adds the comment of msg.obj = [activity, CommentBean] to the screen's comment table. */
    public static void showComment(Message msg, boolean isPlayer) {
        if (!(msg.obj instanceof List)) {
            return;
        }
        List<?> items = (List<?>) msg.obj;
        CommentBean comment = (CommentBean) items.get(1);
        addRow((Activity) items.get(0), comment.getNickname(), comment.getComment());
    }

    /** The viewer's own comment, shown at once: msg.obj = [VideoActivity, CommentBean]. */
    public static void showMyComment(Message msg) {
        showComment(msg, true);
    }

    /** "name 点赞了" in the comments and a floating heart, for msg.obj = [activity, nickname]. */
    public static void showPraise(Message msg, boolean isPlayer) {
        if (!(msg.obj instanceof List)) {
            return;
        }
        List<?> items = (List<?>) msg.obj;
        Activity activity = (Activity) items.get(0);
        String nickname = String.valueOf(items.get(1));
        addRow(activity, nickname, "点赞了");
        FavorLayout favorLayout = isPlayer ? ((VideoActivity) activity).favorLayout : ((RecordActivity) activity).favorLayout;
        if (favorLayout != null) {
            favorLayout.setFavor(1, true, nickname, true);
        }
    }

    /** The lecturer's audience count, msg.obj = RecordActivity. */
    public static void showOnlineCount(Message msg, boolean isPlayer) {
        if (msg.obj instanceof RecordActivity) {
            RecordActivity activity = (RecordActivity) msg.obj;
            if (activity.onlineAudienceCount != null) {
                activity.onlineAudienceCount.setText(String.valueOf(Math.max(0, activity.onlineCount)));
            }
        }
    }

    /** The viewer's audience count, msg.obj = VideoActivity. */
    public static void updateAudienceCount(Message msg, boolean isPlayer) {
        if (msg.obj instanceof VideoActivity) {
            VideoActivity activity = (VideoActivity) msg.obj;
            if (activity.voteOnlineAudience != null) {
                activity.voteOnlineAudience.setText(String.valueOf(Math.max(0, activity.liveWatchCount)));
            }
        }
    }

    /** Shows the "share to" notice of msg.obj = VideoActivity. */
    public static void showShareNotice(Message msg) {
        if (msg.obj instanceof VideoActivity && ((VideoActivity) msg.obj).voteLayoutShareTo != null) {
            ((VideoActivity) msg.obj).voteLayoutShareTo.setVisibility(View.VISIBLE);
        }
    }

    public static void hideShareNotice(Message msg) {
        if (msg.obj instanceof VideoActivity && ((VideoActivity) msg.obj).voteLayoutShareTo != null) {
            ((VideoActivity) msg.obj).voteLayoutShareTo.setVisibility(View.GONE);
        }
    }

    /** Shows the "follow the lecturer" notice of msg.obj = VideoActivity. */
    public static void showFollowNotice(Message msg) {
        if (msg.obj instanceof VideoActivity && ((VideoActivity) msg.obj).voteLayoutFavor != null) {
            ((VideoActivity) msg.obj).voteLayoutFavor.setVisibility(View.VISIBLE);
        }
    }

    public static void hideFollowNotice(Message msg) {
        if (msg.obj instanceof VideoActivity && ((VideoActivity) msg.obj).voteLayoutFavor != null) {
            ((VideoActivity) msg.obj).voteLayoutFavor.setVisibility(View.GONE);
        }
    }

    /** One comment row (video_comment_table_row) with the name in its colour, added to the table. */
    private static void addRow(Activity activity, String nickname, String text) {
        TableRow row = (TableRow) LayoutInflater.from(activity).inflate(R.layout.video_comment_table_row, null);
        row.findViewById(R.id.ll_video_comment).setVisibility(View.VISIBLE);
        ((TextView) row.findViewById(R.id.tv_comment_username)).setText(nickname);
        ((TextView) row.findViewById(R.id.tv_comment_content)).setText(text);
        row.findViewById(R.id.iv_comment_user_profile_shader).setBackgroundColor(FavorLayout.BKDRHash(nickname));
        if (activity instanceof VideoActivity) {
            ((VideoActivity) activity).addCommentRow(row);
        } else if (activity instanceof RecordActivity) {
            ((RecordActivity) activity).addCommentRow(row);
        }
    }
}
