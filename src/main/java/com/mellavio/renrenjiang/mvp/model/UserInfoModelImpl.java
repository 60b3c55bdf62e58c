/*
 * Forwards user-profile requests over two transports and keeps no per-instance state. One path
 * creates a Retrofit service from the RetrofitManager singleton and hands the caller's retrofit
 * Callback straight to enqueue. The other path builds a URL with HttpUtils and issues a string GET
 * that reports to a RequestCallbackable. Every method returns at once, and results arrive later
 * through the callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.TeacherFollowConditionResult;
import com.mellavio.renrenjiang.model.bean.TeacherInfoBean;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class UserInfoModelImpl implements IUserInfoModel{
    /**
     * Used only by loadUserSummary for type 2. loadUserDetailPage's pageSize parameter shadows it,
     * so that method sends the caller's value instead.
     */
    private static final int pageSize = 20;


    @Override
    public void loadShowInfo(Callback<ShowBean> listener, String id) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getUserShow(id).enqueue(listener);
    }

    @Override
    public void loadUserCourses(String id, RequestCallbackable<String> callback) {
        HttpUtils.enqueueStringGet(HttpUtils.livingActivitiesUrl(id), callback);
    }

    public void loadUserInfoByType(String id, RequestCallbackable<String> callback, int type) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id before any request is
        // queued, and the callback is then never called.
        HttpUtils.enqueueStringGet(HttpUtils.servicesPageByUser(Integer.parseInt(id), type), callback);
    }

    @Override
    public void loadUserVideos(int page, int limit, int orderType, String sort, Callback<ShortVideoPageBean> callback) {
        // The service takes its arguments in the order limit, sort, page, orderType, which differs
        // from this method's parameter order.
        RetrofitManager.getInstance().create(ApiShortVideoService.class).listUserVideos(limit,sort,page,orderType).enqueue(callback);
    }

    @Override
    public void loadTeacherInfo(Callback<TeacherInfoBean> callback, int teacher_id, String type) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getTeacherInfo(teacher_id, type).enqueue(callback);
    }

    @Override
    public void loadFollowCondition(int id,Callback<TeacherFollowConditionResult> callback) {
        // The query type is always the fixed string "couponTeacher"; only the teacher id varies.
        RetrofitManager.getInstance().create(ApiShortVideoService.class).getTeacherFollowCondition("couponTeacher", id).enqueue(callback);
    }

    @Override
    public void loadUserDetailPage(String page, RequestCallbackable<String> callback, int pageSize) {
        HttpUtils.enqueueStringGet(HttpUtils.columnsPageUrl(page, pageSize), callback);
    }

    @Override
    public void loadUserSummary(String userId, int type, RequestCallbackable callback) {
        // Type 1 requests the prevue URL and type 2 requests finished activities limited to 20.
        // Any other type sends nothing, and the callback never fires.
        switch (type) {
            case 1:
                HttpUtils.enqueueStringGet(HttpUtils.prevueUrl(userId), callback);
                break;
            case 2:
                HttpUtils.enqueueStringGet(HttpUtils.finishedActivitiesLimitUrl(userId, pageSize), callback);
                break;
        }
    }

    @Override
    public void loadUserDetail(String id, RequestCallbackable<String> requestCallbackable) {
        // Same request as loadUserInfoByType(id, callback, 1).
        HttpUtils.enqueueStringGet(HttpUtils.servicesPageByUser(Integer.parseInt(id),1), requestCallbackable);
    }

    @Override
    public void loadUserSeries(int userId, int page, int size, String sort, Callback<ShortVideoSeriesBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).listSeriesOfUser(userId, page).enqueue(callback);
    }

    @Override
    public void loadUserProfile(int userId, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).receiveTeacherCoupon(userId).enqueue(callback);
    }
}
