/*
 * Callbacks for a column edit screen: loading state, the save outcome with its column id, and
 * cancellation.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface ThirdColumnEditView {
    void showLoading();
    void hideLoading();
    void onSaveResult(boolean success, String message, int columnId);
    void onEditCancelled();
    void onSaveSuccess();
}
