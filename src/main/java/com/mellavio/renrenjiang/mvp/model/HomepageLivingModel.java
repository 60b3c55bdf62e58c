/*
 * Fetches living and prevue activities, subscribed and recommended channels, teacher subclasses
 * and featured curriculum. loadRecommendChannels goes through ApiMainPageService and every other
 * method through ApiHomepageLiving. Each enqueues one call with the callback, which is always
 * passed last.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.FeaturedCurriculumResult;
import com.mellavio.renrenjiang.model.bean.HomepageLivingBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SubscriptionScheduleChannelResult;
import com.mellavio.renrenjiang.model.bean.TeacherSubclassBeawn;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.List;

import retrofit2.Callback;

public class HomepageLivingModel {

    /**
     * Calls getLivingActivities; loadLivingList below takes the same arguments but calls
     * getPrevueActivities.
     */
    public void loadLivingByCategory(String categoryId, int page, Callback<HomepageLivingBean> callback) {
        final ApiHomepageLiving apiService = RetrofitManager.getInstance().create(ApiHomepageLiving.class);
        apiService.getLivingActivities(categoryId, page).enqueue(callback);
    }

    public void loadLivingList(String categoryId, int page, Callback<HomepageLivingBean> callback) {
        final ApiHomepageLiving apiService = RetrofitManager.getInstance().create(ApiHomepageLiving.class);
        apiService.getPrevueActivities(categoryId, page).enqueue(callback);
    }

    public void loadSubscribedChannels(Callback<SubscriptionScheduleChannelResult> callback) {
        final ApiHomepageLiving apiService = RetrofitManager.getInstance().create(ApiHomepageLiving.class);
        apiService.getSubscribedChannels().enqueue(callback);
    }

    public void loadTeacherSubclasses(Callback<TeacherSubclassBeawn> callback) {
        final ApiHomepageLiving apiService = RetrofitManager.getInstance().create(ApiHomepageLiving.class);
        apiService.getTeacherSubclasses().enqueue(callback);
    }

    /**
     * The response is a bare List of MainRecommndChannelBean rather than a wrapper bean, taken
     * from ApiMainPageService.getChannelList.
     */
    public void loadRecommendChannels(Callback<List<MainRecommndChannelBean>> callback) {
        final ApiMainPageService apiService = RetrofitManager.getInstance().create(ApiMainPageService.class);
        apiService.getChannelList().enqueue(callback);
    }

    /**
     * id is a long sent unchanged to getRecommendedChannels.
     */
    public void loadFeaturedCurriculum(long id, Callback<FeaturedCurriculumResult> callback) {
        final ApiHomepageLiving apiService = RetrofitManager.getInstance().create(ApiHomepageLiving.class);
        apiService.getRecommendedChannels(id).enqueue(callback);
    }

    /**
     * Issues subscribeChannels for channelId, and the callback receives a ResultBean.
     */
    public void loadLivingStatus(String channelId, Callback<ResultBean> callback) {
        final ApiHomepageLiving apiService = RetrofitManager.getInstance().create(ApiHomepageLiving.class);
        apiService.subscribeChannels(channelId).enqueue(callback);
    }
}
