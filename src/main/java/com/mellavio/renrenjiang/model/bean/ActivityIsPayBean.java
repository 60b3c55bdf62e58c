/*
 * Wraps one payment flag, read through isIs_pay; it is false until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ActivityIsPayBean implements Serializable {
    private boolean is_pay;

    public boolean isIs_pay() {
        return is_pay;
    }

    public void setIs_pay(boolean is_pay) {
        this.is_pay = is_pay;
    }

}
