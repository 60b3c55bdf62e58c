/*
 * Holds a result string and three lists, in the fields doudian, rrj and wechat, all with the same
 * element type. Each element pairs a name with a list of child strings, giving a two-level
 * grouping.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnTeachChannelBean implements Serializable {

    /**
     * Each list is null until its setter runs and is stored without copying.
     */
    private List<MainRecommndChannelBean> doudian;
    private String result;
    private List<MainRecommndChannelBean> rrj;
    private List<MainRecommndChannelBean> wechat;


    public List<MainRecommndChannelBean> getDoudian() {
        return doudian;
    }

    public String getResult() {
        return result;
    }

    public List<MainRecommndChannelBean> getRrj() {
        return rrj;
    }

    public List<MainRecommndChannelBean> getWechat() {
        return wechat;
    }

    public void setDoudian(List<MainRecommndChannelBean> doudian) {
        this.doudian = doudian;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRrj(List<MainRecommndChannelBean> rrj) {
        this.rrj = rrj;
    }

    public void setWechat(List<MainRecommndChannelBean> wechat) {
        this.wechat = wechat;
    }

    /**
     * Static, so entries exist without an enclosing instance; children may be null or empty
     * regardless of whether name is set.
     */
    public static class MainRecommndChannelBean implements Serializable {

        private List<String> children;
        private String name;

        public List<String> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
