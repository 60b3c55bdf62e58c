package com.mellavio.renrenjiang.mvp.listener;

/**
 * Validation and save results for the service editor. Each empty required field has its own
 * callback, so the screen can point at the field.
 */
public interface OnServiceEditListener {
    void onRefPriceEmpty();
    void onSaveSuccess();
    void setRefPrice(String refPrice);
    void onSaveFailed();
    void onDiscountsPriceEmpty();
    void setDiscountsPrice(String discountsPrice);
    void onTitleEmpty();
    void onCoverEmpty();
    void onPriceEmpty();
    void onDescriptionEmpty();
    void onCategoryEmpty();
    void onSkuEmpty();
    void showService();
    void setDetailDes(String detailDes);
    void onDetailEmpty();
    void setBrandDes(String brandDes);
    void setDetailTitle(String detailTitle);
    void setDetailDesUrl(String detailDesUrl);
    void onPublished();
}
