/*
 * Column list model mixing two request styles: typed Retrofit calls via RetrofitManager for user
 * columns, user short videos and video series, and raw string GETs through HttpUtils for column
 * articles and column courses. Each method only builds the URL or service call and enqueues it;
 * results go to the supplied Callback or RequestCallbackable.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.UserInfoColumBean;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class AllColumnListModelImp {

    /**
     * 获取页面对应的栏目的列表
     */
    public void getUserColumns(Callback<UserInfoColumBean> callBack, String id, String page) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getUserColumns(id, page).enqueue(callBack);

    }


    /**
     * AllColumnListModelImp 根据ID和页面获取栏目的文章数据
     *
     * @param callback
     * @param media_id
     * @param page
     */
    public void loadContent(String media_id, final RequestCallbackable<String> callback, int page) {

        // The empty String array passes no extra strings to enqueueStringGet.
        HttpUtils.enqueueStringGet(HttpUtils.columnsPageUrl(media_id, page), callback, new String[0]);
    }

    public void getShortVideoPage(int userId , int column_id, int page, String remark,
                                  Callback<ShortVideoPageBean> callback) {
        // The service takes column, remark, user, then page, so the arguments are reordered from
        // this method's signature.
        RetrofitManager.getInstance().create(ApiShortVideoService.class).listUserVideos(column_id, remark, userId, page)
                .enqueue(callback);

    }


    /**
     * AllColumnListModelImp 获取栏目下的课程
     *
     * @param columnId
     * @param callback
     * @param page
     */
    public void loadCourseList(final String columnId, final RequestCallbackable<String> callback, final int page) {
        // columnId arrives as a String and is parsed to int here; a non-numeric value throws
        // NumberFormatException before any request is queued.
        HttpUtils.enqueueStringGet(HttpUtils.servicesPageByUser(Integer.parseInt(columnId), page), callback, new String[0]);
    }


    public void getShortVideoSeries(int id, int page, int columnId, String remark,
                                    Callback<ShortVideoSeriesBean> callBack) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).listSeriesOfUser(id, page)
                .enqueue(callBack);
    }
}
