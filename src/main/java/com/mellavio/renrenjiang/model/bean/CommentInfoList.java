/*
 * Pairs a result string with a list of CommentInfo entries; the list stays null, not empty, until
 * setList is called, so callers check for null before iterating.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class CommentInfoList implements Serializable {
    private String result;
    private List<CommentInfo> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    public void setList(List<CommentInfo> list) {
        this.list = list;
    }

}
