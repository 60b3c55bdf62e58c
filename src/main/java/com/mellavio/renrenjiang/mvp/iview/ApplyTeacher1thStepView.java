/*
 * Form view contract for a first step: it fills fields, toggles the agreement, shows validation
 * errors and progress, and advances. showItem comes from BaseView.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface ApplyTeacher1thStepView extends BaseView {


    void setAgreementChecked(boolean isChecked);

    void showLoading();

    void showRealName(String name);

    void showNextStep();

    void showPhotoPicker();

    void showValidationError();

    void clearInputs();

    void showIdNumber(String idNumber);

    void showPhoneNumber(String email);

    void showSubmitProgress();

}
