/*
 * View contract that UserCardPresenter fills: one setter per editable card field, plus the title,
 * messages and the photo.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.ui.iview.IView;

public interface UserCardProgressView<T> extends IView {

    void showMessage(String message);
    void setTitle(String title);
    void setNickname(String s);
    void setCareer(String s);
    void setPhone(String s);
    void setDescription(String s);
    void setOtherLink(String s);
    void showPhoto(String s);  //当用户更新推广图后，更新UI
    void setBackground(String s);
}
