/*
 * Pairs a result string with a list of ActivitiesBean items; both are only stored and returned,
 * and serializing works only if each list element is Serializable too.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class FeaturedCurriculumResult implements Serializable {
    private String result;
    private List<ActivitiesBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ActivitiesBean> getList() {
        return list;
    }

    public void setList(List<ActivitiesBean> list) {
        this.list = list;
    }

}
