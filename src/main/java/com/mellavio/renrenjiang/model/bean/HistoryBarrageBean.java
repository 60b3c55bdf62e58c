/*
 * Holds only a list of CommentBean items under the name comment, stored and returned as given.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryBarrageBean implements Serializable {
    private List<CommentBean> comment;

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

}
