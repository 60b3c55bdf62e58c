package com.mellavio.renrenjiang.mvp.listener;

/**
 * Validation, save, create and delete results for the service editor. Each empty or invalid
 * field has its own callback, so the screen can point at the field.
 */
public interface OnServiceEditListener {
    void onPriceInvalid();
    void onSaveSuccess(String postId);
    void onDeleteFailed(String error);
    void onSaveFailed(String error);
    void onSubmitStart();
    void onDeleteSuccess(String serviceId);
    void onTitleEmpty();
    void onTimeEmpty();
    void onPriceEmpty();
    void onDescriptionEmpty();
    void onServiceModeEmpty();
    void onTotalNumberInvalid();
    void onUnitEmpty();
    void onUploadFailed(String error);
    void onTotalNumberEmpty();
    void onCreateFailed(String error);
    void onBackgroundEmpty();
    void onPlaceEmpty();
    void onNoticeEmpty();
}
