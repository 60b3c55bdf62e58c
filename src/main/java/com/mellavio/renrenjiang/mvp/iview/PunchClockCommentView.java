package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.CommentInfo;

/**
 * Where a punch comment or reply is written: the server's stored comment, or an error.
 */
public interface PunchClockCommentView {
    void onCommentSuccess(CommentInfo commentInfo);

    void onError();
}
