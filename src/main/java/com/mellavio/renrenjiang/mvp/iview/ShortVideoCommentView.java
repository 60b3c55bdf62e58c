package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.CommentInfo;

import java.util.List;

/**
 * The comment sheet of a short video: the loaded comments, a posted comment, and failures.
 */
public interface ShortVideoCommentView {
    void commentVideoSuccess(CommentInfo commentInfo);

    void getCommentListSuccess(List<CommentInfo> list);

    void onFailure();
}
