/*
 * Holds two maps from string keys to PresaleData; both stay null until set, and the setters keep
 * the caller's map rather than a copy.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.Map;

public class RrjPresale implements Serializable {
    private Map<String,PresaleData> columns;
    private Map<String,PresaleData> packets;

    public Map<String,PresaleData> getColumns() {
        return columns;
    }

    public void setColumns(Map<String,PresaleData> columns) {
        this.columns = columns;
    }

    public Map<String,PresaleData> getPackets() {
        return packets;
    }

    public void setPackets(Map<String,PresaleData> packets) {
        this.packets = packets;
    }

}
