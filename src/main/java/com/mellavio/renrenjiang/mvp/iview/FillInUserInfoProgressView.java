/*
 * View contract for a profile editing form, extending LoadingView with the same type parameter.
 * The presenter drives progress and completion. It reports field errors through per-field methods
 * or through showFieldError by field name and flag. It also enables or shows single fields and the
 * save button, and opens pickers and a completion dialog.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface FillInUserInfoProgressView<T> extends LoadingView<T> {
    void showProgress();

    void finishEditing();

    void hideProgress();

    void showSuccessMessage(String error);

    void showPhoneError(String error);

    void showEmailError(String error);

    void showAddressError(String error);

    void showNicknameError(String error);

    void showSaveButton();

    void showCityError(String error);

    void hideSaveButton();

    void showAvatarPicker();

    void showBirthdayField();

    void showGenderField();

    void setNameEnabled(boolean isEnabled);

    void setBirthdayEnabled(boolean isEnabled);

    void showNameField();

    void showFieldError(String field, boolean isError);

    void setSaveEnabled(boolean isEnabled);

    void setGenderEnabled(boolean isEnabled);

    void showCompleteDialog();

    void setTitle(String title);

    void showRemark(String remark);
}
