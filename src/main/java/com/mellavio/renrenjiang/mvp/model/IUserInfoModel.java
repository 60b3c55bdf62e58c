/*
 * User and teacher info contract that mixes two callback styles: Retrofit Callbacks for profile,
 * teacher, show, series, videos and follow condition, and RequestCallbackable for the summary,
 * detail and course loads.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.TeacherFollowConditionResult;
import com.mellavio.renrenjiang.model.bean.TeacherInfoBean;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import retrofit2.Callback;

public interface IUserInfoModel {

    void loadUserProfile(int userId, Callback<String> callback);

    void loadUserSummary(String teacherId, int pageIdx, RequestCallbackable requestCallbackable);

    void loadUserDetail(String id, RequestCallbackable<String> requestCallbackable);

    void loadUserDetailPage(String id, RequestCallbackable<String> requestCallbackable,int page);

    /**
     * Teacher info is keyed by both channelId and uid.
     */
    void loadTeacherInfo(Callback<TeacherInfoBean> callback,int channelId, String uid);

    void loadShowInfo(Callback<ShowBean> callback,  String id);

    /**
     * Series and video listings share the same paging shape: page, limit, userId and orderBy, with
     * the callback last.
     */
    void loadUserSeries(int page, int limit,int userId,String orderBy,Callback<ShortVideoSeriesBean> callback);

    void loadUserVideos(int page, int limit,int userId,String orderBy,Callback<ShortVideoPageBean> callback);

    void loadFollowCondition(int channelId,Callback<TeacherFollowConditionResult> callback);

    void loadUserCourses(String userId, RequestCallbackable<String> requestCallbackable);
}
