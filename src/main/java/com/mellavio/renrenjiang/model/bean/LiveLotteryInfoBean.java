/*
 * Pairs a result string with one DataBean of title, estimated_num and id. DataBean has the same
 * three fields as the first three of LiveLotteryListBean.ListBean, but it is a separate class, so
 * values must be copied field by field to move between the two.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class LiveLotteryInfoBean implements Serializable {
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private int estimated_num;
        private int id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getEstimated_num() {
            return estimated_num;
        }

        public void setEstimated_num(int estimated_num) {
            this.estimated_num = estimated_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
