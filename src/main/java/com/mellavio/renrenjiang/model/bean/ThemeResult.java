/*
 * Wraps one SkinBean as items, together with a result string and a theme_version string, all set
 * and read through plain accessors.
 */
package com.mellavio.renrenjiang.model.bean;

public class ThemeResult {

    private String result;
    /**
     * Kept as text, so any comparison or ordering of versions is left to the caller.
     */
    private String theme_version;
    private SkinBean items;

    public String getResult() {
        return result;
    }

    public String getTheme_version() {
        return theme_version;
    }

    public SkinBean getItems() {
        return items;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTheme_version(String theme_version) {
        this.theme_version = theme_version;
    }

    public void setItems(SkinBean items) {
        this.items = items;
    }

}
