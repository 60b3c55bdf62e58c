/*
 * Pairs a result string with a list of ColumnBean.ColumnsBean, both null until set; setColumns
 * keeps the list reference it is given rather than a copy.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class SpecialAreaBean {

    private String result;
    private List<ColumnBean.ColumnsBean> columns;

    public List<ColumnBean.ColumnsBean> getColumns() {
        return columns;
    }

    public String getResult() {
        return result;
    }

    public void setColumns(List<ColumnBean.ColumnsBean> columns) {
        this.columns = columns;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
