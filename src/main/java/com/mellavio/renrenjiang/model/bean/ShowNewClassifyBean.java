/*
 * Holds a list of classify entries that each carry only an int id. The list is null until set, and
 * each id reads 0 until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShowNewClassifyBean implements Serializable {
    private List<ClassifyBean> classify;

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public void setClassify(List<ClassifyBean> classify) {
        this.classify = classify;
    }

    public static class ClassifyBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
