package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

/**
 * 课程列表请求
 */
public class AllCourseListMoedlImpl implements IAllCourseListModel {

    /**
     * 加载完成老师界面
     *
     * @param callback
     * @param columnId 栏目id
     * @param page
     */
    @Override
    public void loadColumnCourses(Callback<MyTrailerListBean> callback, String columnId, int page) {
        // Results parse as MyTrailerListBean, the same type searchColumnCourses receives.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getFinishedActivities(columnId, page).enqueue(callback);
    }

    /**
     * 搜索老师的课程
     *
     * @param callback
     * @param word    检索关键字
     * @param mediaId
     */
    @Override
    public void searchColumnCourses(Callback<MyTrailerListBean> callback, String word, final int mediaId) {
        RetrofitManager.getInstance().create(ApiHomeSearch.class)
                .searchTrailers(mediaId, word).enqueue(callback);

    }

    /**
     * 课程界面获取默认课程
     */
    @Override
    public void loadAllCourses(final RequestCallbackable<String> requestCallbackable, int userId, int page) {
        // The given user's public courses, one page. An empty array passes no extra strings.
        HttpUtils.enqueueStringGet(HttpUtils.allPublicActivitiesPage(userId, page), requestCallbackable, new String[0]);
    }

    @Override
    public void searchAllCourses(RequestCallbackable<String> requestCallbackable, int page, int pageSize) {
        HttpUtils.enqueueStringGet(HttpUtils.activitiesMineV3Page(page, pageSize), requestCallbackable, new String[0]);
    }

}
