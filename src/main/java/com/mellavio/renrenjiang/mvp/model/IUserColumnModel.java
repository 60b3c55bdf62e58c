/*
 * Column contract whose calls all report through typed Retrofit Callbacks. It covers trailer
 * listings (plain, by page, and filtered by an isInterested string), activities by type, column
 * detail, last trailer, give and try-it info, and rating, plus follow, unfollow and subscribe
 * actions.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.TrailerLastBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;

import java.util.List;

import retrofit2.Callback;

public interface IUserColumnModel {


    /**
     * columnid is a String here, while the give, try-it and subscribe calls take an int column id.
     */
    void loadColumnTrailers(Callback<MyTrailerListBean> callback, String columnid, int pageIndex);
    void loadColumnActivities(String columnid, String type, Callback<List<ActivitiesBean>> callback);

    void rateColumn(Callback<String> callback, String columnId, int rating);

    void loadGiveInfo(Callback<GiveBean> callback, int columnId);

    void loadColumnDetail(Callback<ColumnDetailBean> callback, String columnId);

    void loadGiveRecords(Callback<GiveBean> callback, int columnId);

    void unfollowColumn(Callback<String> callback, String columnId);

    void loadLastTrailer(Callback<TrailerLastBean> callback, String columnId);

    void loadTryItInfo(Callback<TryItBean> callback, int columnId);

    void loadColumnTrailersFiltered(Callback<MyTrailerListBean> callback, String columnId,String isInterested, int pageIndex);

    void loadColumnTrailersByPage(Callback<MyTrailerListBean> callback, String columnid, int pageIndex);

    /**
     * Subscribing pairs an int column id with a long productId.
     */
    void subscribeColumn(Callback<String> callback, int columnId,long productId);

    void followColumn(Callback<String> callback, String columnId);
}
