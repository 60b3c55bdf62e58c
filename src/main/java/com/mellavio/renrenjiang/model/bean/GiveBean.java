/*
 * Holds a result string plus a list of nested ListBean entries, each carrying a target_type and a
 * share_url string.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class GiveBean implements Serializable {
    private String result;
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so entries exist without an enclosing GiveBean and are named
     * GiveBean.ListBean; the ListBean types nested in other beans here are separate classes and
     * not interchangeable with this one.
     */
    public static class ListBean implements Serializable {
        private String target_type;
        private String share_url;

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

    }
}
