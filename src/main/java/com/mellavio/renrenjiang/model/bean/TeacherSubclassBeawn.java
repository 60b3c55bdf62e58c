/*
 * Pairs a result string with a list of strings through plain accessors; it is Serializable but
 * declares no serialVersionUID.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherSubclassBeawn implements Serializable {

    private String result;
    private List<String> list;

    public String getResult() {
        return result;
    }

    public List<String> getList() {
        return list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
