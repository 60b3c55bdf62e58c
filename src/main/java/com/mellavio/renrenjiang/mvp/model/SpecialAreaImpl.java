/*
 * Loads the special-area screens through ApiSpecialAreaService: holiday and course tags, Double 12
 * columns, guides, recommended courses and coupon claims. Each method enqueues one call and
 * returns immediately; the caller's Callback, always the first parameter here, gets the decoded
 * reply. No state is kept between calls.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.model.bean.GuideListBean;
import com.mellavio.renrenjiang.model.bean.HolidayBean;
import com.mellavio.renrenjiang.model.bean.SelectiveBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class SpecialAreaImpl {

    public void loadHolidays(Callback<HolidayBean> callback) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .getHolidayTags()
                .enqueue(callback);
    }

    public void loadTabs(Callback<TabsBean> callback) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .getCourseTags()
                .enqueue(callback);
    }

    /**
     * Forwards the three ints url, index and tabsBean unchanged and in that order.
     */
    public void loadDouble12(Callback<Double12Bean> callback, int url, int index, int tabsBean) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .getDouble12Columns(url, index, tabsBean)
                .enqueue(callback);
    }

    public void loadSelective(Callback<SelectiveBean> callback) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .getOverallGuide()
                .enqueue(callback);
    }

    /**
     * Sends the int url to receiveCoupon and hands back the raw reply String for the caller to
     * interpret.
     */
    public void loadSpecialAreaString(Callback<String> callback, int url) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .receiveCoupon(url).enqueue(callback);
    }

    public void loadGuideList(Callback<GuideListBean> callback, int tagId) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .getCourseGuide(tagId)
                .enqueue(callback);
    }

    /**
     * Requests one page of recommended courses for a holiday, with pageIndex forwarded unchanged.
     */
    public void loadSpecialAreaEntity(Callback<SpecialAreaEntity> callback, int holidayId, int pageIndex) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .getRecommendCourses(holidayId, pageIndex)
                .enqueue(callback);
    }

    /**
     * Reorders its arguments: it takes pageIndex, holidayId and pageSize, but sends holidayId,
     * pageSize, pageIndex. For example, (cb, 2, 7, "10") sends 7, "10", 2.
     */
    public void loadSpecialAreaEntityByName(Callback<SpecialAreaEntity> callback, int pageIndex, int holidayId, String pageSize) {
        RetrofitManager.getInstance().create(ApiSpecialAreaService.class)
                .getRecommendTagList(holidayId, pageSize, pageIndex)
                .enqueue(callback);
    }

}
