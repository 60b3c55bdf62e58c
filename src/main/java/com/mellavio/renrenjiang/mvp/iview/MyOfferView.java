/*
 * Callbacks a presenter uses to drive an offer list screen: progress, empty and error states,
 * messages, the adapter, and the load-more and refresh flags.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.mvp.adapter.MyOfferItemAdapter;

public interface MyOfferView {
    void showProgress();
    void hideProgress();

    void showEmptyState();
    void showErrorMessage(String message);
    void showSuccessMessage(String message);
    void showToast(String message);

    void setOfferAdapter(MyOfferItemAdapter adapter);
    void setLoadMoreEnabled(boolean enabled);
    void setRefreshing(boolean refreshing);
    void onNetworkError();
}
