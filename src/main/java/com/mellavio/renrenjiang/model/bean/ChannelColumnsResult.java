/*
 * Wraps a list of ColumnsBean entries under columns, which is null until setColumns is called.
 * ColumnsBean is Serializable as well, which serializing this list needs.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelColumnsResult implements Serializable {
    private List<ColumnsBean> columns;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

}
