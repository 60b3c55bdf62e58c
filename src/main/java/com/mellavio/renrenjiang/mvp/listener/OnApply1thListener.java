package com.mellavio.renrenjiang.mvp.listener;

/**
 * First step of an application form. It has one setter per field, and each value arrives as a
 * String.
 */
public interface OnApply1thListener {
    void setName(String content);
    void setPhone(String content);
    void setIdCard(String content);
    void setCompany(String content);
    void setPosition(String content);
    void setEmail(String content);
    void setCity(String content);
    void setAddress(String content);
    void setIntroduction(String content);
    void setField(String content);
}
