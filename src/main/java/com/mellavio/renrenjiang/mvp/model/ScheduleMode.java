/*
 * Wraps the schedule and achievement-card endpoints of ApiScheduleService. Each method creates the
 * service from the RetrofitManager singleton, enqueues exactly one call and passes the caller's
 * Retrofit Callback along unchanged, so the response is delivered asynchronously. No state is kept
 * between calls. Method names and the endpoint names they call differ, so the endpoint named
 * inside each method is the one that is actually requested.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AchievementCardBean;
import com.mellavio.renrenjiang.model.bean.SaveSelectorCard;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.model.bean.SelectorCard;
import com.mellavio.renrenjiang.model.bean.StudyTimeBean;
import com.mellavio.renrenjiang.model.bean.UserAchievementCard;
import com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

/**
 *  日程相关接口
 */
public class ScheduleMode {

    /**
     * Enqueues searchSubscribedTrailers, passing type and the days string through as given.
     */
    public void getScheduleTrailerList(Callback<ScheduleTrailerBean> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .searchSubscribedTrailers(type, days)
                .enqueue(callback);
    }

    /**
     * Enqueues getSubscribedTrailers with type only, without a days filter.
     */
    public void getScheduleTrailer(Callback<ScheduleTrailerBean> callback, int type) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .getSubscribedTrailers(type)
                .enqueue(callback);
    }

    /**
     * Enqueues getFilteredSubscribedTrailers, which takes the same type and days arguments as
     * getScheduleTrailerList.
     */
    public void getScheduleTrailerByKey(Callback<ScheduleTrailerBean> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .getFilteredSubscribedTrailers(type, days)
                .enqueue(callback);
    }

    /**
     * Enqueues getSubscribedColumns with type only.
     */
    public void getScheduleColumn(Callback<ScheduleColumnBean> callback, int type) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .getSubscribedColumns(type)
                .enqueue(callback);
    }

    /**
     * Enqueues searchSubscribedColumns with type and days.
     */
    public void getScheduleColumns(Callback<ScheduleColumnBean> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .searchSubscribedColumns(type, days)
                .enqueue(callback);
    }

    /**
     * Despite the name, this enqueues searchSubscribedServices, a request, and hands back the raw
     * String body rather than a bean.
     */
    public void updateSchedule(Callback<String> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .searchSubscribedServices(type, days)
                .enqueue(callback);
    }

    /**
     * Takes no parameters; the callback receives a StudyTimeBean.
     */
    public void requestStudyTime(Callback<StudyTimeBean> callback) {
        RetrofitManager.getInstance().create(ApiScheduleService.class).getStudyTime().enqueue(callback);
    }

    /**
     * Enqueues getAchievementCards; the callback receives a UserAchievementCard.
     */
    public void requestAchievementCards(Callback<UserAchievementCard> callback) {
        RetrofitManager.getInstance().create(ApiScheduleService.class).getAchievementCards().enqueue(callback);
    }

    /**
     * cardId selects which card's detail getAchievementCardDetail returns.
     */
    public void requestAchievementCardDetail(Callback<UserAchievementCardDetail> callback, int cardId) {
        RetrofitManager.getInstance().create(ApiScheduleService.class).getAchievementCardDetail(cardId).enqueue(callback);
    }

    /** The card templates and poetry lines. */
    public void getAchievementCard(Callback<AchievementCardBean> callback) {
        // Enqueues getAchievementTemplates.
        RetrofitManager.getInstance().create(ApiScheduleService.class).getAchievementTemplates().enqueue(callback);
    }

    /** The template and poetry the user saved last. */
    public void getSelectedCard(Callback<SelectorCard> callback) {
        // Enqueues getSelectedCard.
        RetrofitManager.getInstance().create(ApiScheduleService.class).getSelectedCard().enqueue(callback);
    }

    public void saveSelectedCard(Callback<SaveSelectorCard> callback, int templateId, int poetryId) {
        // Both ids go to saveSelectedCard, and the saved pair comes back as a SaveSelectorCard.
        RetrofitManager.getInstance().create(ApiScheduleService.class).saveSelectedCard(templateId, poetryId).enqueue(callback);
    }
}
