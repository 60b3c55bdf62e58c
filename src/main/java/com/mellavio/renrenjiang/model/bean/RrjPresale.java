package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class RrjPresale implements Serializable {
    private String columns;
    private List<String> packets;

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public List<String> getPackets() {
        return packets;
    }

    public void setPackets(List<String> packets) {
        this.packets = packets;
    }

}
