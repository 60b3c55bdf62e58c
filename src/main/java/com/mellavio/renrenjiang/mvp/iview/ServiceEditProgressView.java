package com.mellavio.renrenjiang.mvp.iview;

import android.content.Intent;

/**
 * Editing one field of a service: its title, text, length limit and price, input errors,
 * and handing the edited text back. T is the model the screen works with.
 */
public interface ServiceEditProgressView<T> {
    void applyInfoMaxLength(int maxLength);

    void configureForType(String type);

    void fillPriceFields(String priceText);

    void finishWithResult(Intent data);

    void setInfoText(String inputString);

    void setTitleText(String titleString);

    void showEmptyInputError();

    void showInputError();
}
