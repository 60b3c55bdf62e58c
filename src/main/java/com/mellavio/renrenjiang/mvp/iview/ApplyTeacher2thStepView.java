/*
 * Second-step form view contract that fills bank, address, account and introduction fields;
 * showItem comes from BaseView.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface ApplyTeacher2thStepView extends BaseView {
    void showBankName(String bankName);

    void showAddress(String text);

    void showAccountNumber(String accountNumber);

    void showIntroduction(String introduction);

    void showValidationError();
}
