package com.mellavio.renrenjiang.mvp.listener;

/**
 * Second-step fields of the form. The cover and the certificate also arrive as Strings.
 */
public interface OnApply2thListener {
    void setCategory(String content);
    void setTitle(String content);
    void setDescription(String content);
    void setCover(String content);
    void setExperience(String content);
    void setCertificate(String content);
    void setRemark(String content);
}
