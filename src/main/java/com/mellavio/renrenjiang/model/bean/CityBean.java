/*
 * Stores four strings for one entry: a sort letter, a name, a value and a parent, with no logic
 * beyond accessors.
 */
package com.mellavio.renrenjiang.model.bean;

public class CityBean {

    private String sortLetters;  //显示数据拼音的首字母
    private String name;
    private String value;
    private String parent;


    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * sortLetters is never derived from name here; callers must set it themselves.
     */
    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

}
