/*
 * Carries a single result string, null until set, with no other state.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class DetailsPromoCodeSetStatusBean implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
