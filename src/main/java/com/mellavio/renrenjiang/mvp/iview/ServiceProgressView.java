package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.utils.ToastUtil;

/**
 * Publishing or editing a paid service: the form fields, the empty-field and invalid-value
 * toasts, the publish button, loading, and the create, edit and delete results. T is the service
 * bean the screen edits.
 */
public interface ServiceProgressView<T> {
    void bindService(ServiceBean item);

    void disablePublish();

    void enablePublish();

    void hideDeleteButton();

    void hideLoading();

    void onCreateSuccess();

    void onDeleteResult(boolean success);

    void onEditFailed();

    void onEditSuccess();

    void onItemLoaded(ItemBean item);

    void onLoadFinished();

    void onNoData();

    void onRefreshState(boolean isTokenExpired);

    void selectServiceMode(int serviceMode);

    void setAttention(String attention);

    void setBackgroundFromFile(String localPath);

    void setBackgroundUri(String imagePath);

    void setCategory(int categoryId);

    void setCategoryById(int categoryId);

    void setCity(String city);

    void setDetail(String detail);

    void setEditMode(boolean isEdit);

    void setInventory(String inventory);

    void setInventoryVisible(boolean visible);

    void setName(String name);

    void setPlace(String place);

    void setPrice(String price);

    void setPublishText(String text);

    void setTime(String time);

    void setTitle(String title);

    void showAttentionEmptyToast();

    void showCategoryEmptyToast();

    void showCityEmptyToast();

    void showCreateFailedToast();

    void showDeleteButton();

    void showDetailEmptyToast();

    void showInventoryZeroToast();

    void showLoading();

    void showModeEmptyToast();

    void showPosterEmptyToast();

    void showPriceUnitEmptyToast();

    void showPriceZeroToast();

    void showTitleEmptyToast();

    // Messages the screen has no own view for.
    default void showTimeEmptyTip() {
        ToastUtil.showToast("服务时间不能为空哦");
    }

    default void showUploadFailed() {
        ToastUtil.showToast("图片上传失败，请重试");
    }
}
