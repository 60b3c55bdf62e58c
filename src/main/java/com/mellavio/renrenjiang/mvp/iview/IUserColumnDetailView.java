/*
 * Callbacks for a column's detail page, covering the column header, prices, purchase and follow
 * state, the course and trailer lists, paging, and the loading, error, network and timeout states.
 * Most methods push a value into the screen. isColumnSubscribed is the one the presenter asks
 * back, so the screen must keep enough state to answer it. Lists come either as a full set or as
 * an appended page.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.net.Uri;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.TrailerLastBean;
import com.mellavio.renrenjiang.mvp.adapter.UserInfoColumnCourseListViewAdapter;

import java.util.List;

/**
 * A column's detail page: the column and its details, prices and purchase state, its courses
 * and trailers, loading and error states, and the preview player.
 */
public interface IUserColumnDetailView {
    /**
     * appendColumnItems adds a page after what is shown, while showColumnItems replaces the list.
     */
    void appendColumnItems(List<? extends ItemBean> items);

    void hideColumnLoading();

    void hideLoading();

    /**
     * Answered from the screen's own state for the given column, not sent by the presenter.
     */
    boolean isColumnSubscribed(ColumnBean.ColumnsBean bean);

    void onIndexChanged(int index);

    void onNetworkError();

    void onTimeout();

    void resetColumnState();

    void setCollectEnabled(boolean enabled);

    /**
     * The course list and the item list take the same adapter type, so the screen can tell them
     * apart only by which setter it received.
     */
    void setColumnCourseAdapter(UserInfoColumnCourseListViewAdapter listViewAdapter);

    void setEditable(boolean visible);

    void setFollowed(boolean subscribed);

    void setItemAdapter(UserInfoColumnCourseListViewAdapter myTrailerListViewAdapter);

    void setLiveFlag(boolean b);

    void setLoadingState(boolean loading);

    /**
     * Total and index are set separately, so the screen has to keep both to show its place in the
     * pages.
     */
    void setPageCount(int total);

    void setPageIndex(int index);

    void setPurchased(boolean visible);

    void setRefreshing(boolean isLoading);

    void setShareEnabled(boolean visible);

    void setSubscribeState(boolean visible);

    void setSwitchState(boolean arg2);

    void setTags(List<String> tags);

    void showColumnCourses(List<? extends ItemBean> items);

    void showColumnDetail(ColumnDetailBean bean);

    void showColumnEmpty();

    void showColumnError(String errorInfo);

    void showColumnInfo(ColumnBean.ColumnsBean bean);

    void showColumnItems(List<? extends ItemBean> items);

    void showColumnLoading();

    void showColumnNotice(String lastSegment);

    void showColumnTip(String tips);

    void showColumnTitle(String stringExtra);

    void showColumnTrailers(List<? extends ItemBean> pages);

    void showCoverImage(Uri uri);

    void showDescription(String strDesc);

    void showDiscountTip(String showDiscountTip);

    void showItem2(ItemBean item);

    void showLastTrailer(TrailerLastBean bean);

    void showLoading();

    void showOriginalPrice(String originalPrice);

    void showPrice(String str);

    /**
     * Gives the purchase state together with a URL in one call.
     */
    void showPurchaseState(boolean subscribed, String url);

    void showRedPacket(String price);

    void updateCourseCount(int size);
}
