/*
 * Holds a catalog list read from JSON, each entry carrying pass and seq ints and a currentIndex
 * text value. The list is null when the catalog key is missing, and an int left out of an entry
 * reads 0.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class PPtOrderBean implements Serializable {
    private List<CatalogBean> catalog;

    public List<CatalogBean> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<CatalogBean> catalog) {
        this.catalog = catalog;
    }

    public static class CatalogBean implements Serializable {
        private int pass;
        private int seq;
        /**
         * currentIndex is a String, so numeric use such as ordering by it needs parsing first,
         * while seq is already an int.
         */
        private String currentIndex;

        public int getPass() {
            return pass;
        }

        public void setPass(int pass) {
            this.pass = pass;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(String currentIndex) {
            this.currentIndex = currentIndex;
        }

    }
}
