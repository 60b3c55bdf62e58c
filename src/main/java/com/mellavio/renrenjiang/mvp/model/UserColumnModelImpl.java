/*
 * Implements IUserColumnModel over ApiUserInfoService, and over ApiMainPageService for activity
 * recommendations. It covers column details and status requests, trailer lists, previews, gifts,
 * group-buy details, meal packages, courses, documents and block lists. Each method enqueues one
 * Retrofit call and returns at once, and the caller's Callback gets the decoded reply. The class
 * keeps no fields, so the calls do not depend on each other's order.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.BlockList;
import com.mellavio.renrenjiang.model.bean.ColumnCollageBean;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.DocumentSourceBean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.MealListBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.PacketDis;
import com.mellavio.renrenjiang.model.bean.SignMealBean;
import com.mellavio.renrenjiang.model.bean.TrailerLastBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.List;

import retrofit2.Callback;

public class UserColumnModelImpl implements IUserColumnModel {

    @Override
    public void loadColumnDetail(Callback<ColumnDetailBean> callback, String columnId) {
        // Always adds the fixed value "promotion" as the second argument, so callers supply only
        // the column id.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getColumnDetail(columnId, "promotion")
                .enqueue(callback);
    }

    @Override
    public void followColumn(Callback<String> callback, String columnId) {
        // Sends columnId to isColumnSubscribed and passes the reply String on without interpreting
        // it.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .isColumnSubscribed(columnId)
                .enqueue(callback);
    }

    @Override
    public void unfollowColumn(Callback<String> callback, String columnId) {
        // Sends columnId to deleteColumn and leaves the String reply for the caller to check.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .deleteColumn(columnId)
                .enqueue(callback);
    }

    @Override
    public void rateColumn(Callback<String> callback, String columnId, int rating) {
        // Forwards columnId and the int rating unchanged to getSystemSwitch.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getSystemSwitch(columnId, rating)
                .enqueue(callback);
    }

    @Override
    public void loadColumnTrailersByPage(Callback<MyTrailerListBean> callback, String columnId, int pageIndex) {
        // Takes the same arguments and reply type as loadColumnTrailers; only the endpoint
        // differs, with prevue activities here and finished ones there.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getPrevueActivities(columnId, pageIndex)
                .enqueue(callback);
    }

    @Override
    public void loadColumnTrailers(Callback<MyTrailerListBean> callback, String columnId, int pageIndex) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getFinishedActivities(columnId, pageIndex)
                .enqueue(callback);
    }

    @Override
    public void loadColumnTrailersFiltered(Callback<MyTrailerListBean> callback, String columnId, String targetScreen, int pageIndex) {
        // Inserts targetScreen between the column id and the page, which is the order
        // getColumnActivities expects.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getColumnActivities(columnId, targetScreen, pageIndex)
                .enqueue(callback);
    }

    @Override
    public void loadTryItInfo(Callback<TryItBean> callback, int columnId) {
        // Uses an int column id, unlike the String ids of the methods above.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getLivePreviewUrl(columnId).enqueue(callback);
    }

    @Override
    public void subscribeColumn(Callback<String> callback, int id, long timeTick) {
        // timeTick is a long and is sent unchanged, so large time values fit without int overflow.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).savePreviewTime(id, timeTick)
        .enqueue(callback);
    }

    @Override
    public void loadGiveRecords(Callback<GiveBean> callback, int columnId) {
        // Reads the ungiven gift for a column; loadGiveInfo does the same for an activity, and
        // both return GiveBean.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getUngivenColumnGift(columnId).enqueue(callback);
    }

    @Override
    public void loadLastTrailer(Callback<TrailerLastBean> callback, String columnId) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getLastActivity(columnId).enqueue(callback);
    }

    @Override
    public void loadGiveInfo(Callback<GiveBean> callback, int activityId) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getUngivenActivityGift(activityId).enqueue(callback);
    }

    @Override
    public void loadColumnActivities(String userId, String minId, Callback<List<ActivitiesBean>> callback) {
        // This is the only method using ApiMainPageService, and the callback comes last here. The
        // reply decodes straight to a List of ActivitiesBean, with minId sent as a String.
        RetrofitManager.getInstance().create(ApiMainPageService.class).getSeenRecommendations(userId, minId).enqueue(callback);
    }

    public void getCollageDetail(Callback<ColumnCollageBean> callback, int groupId) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getCollageDetail(groupId).enqueue(callback);
    }

    /**
     * getMealDetail, getMealList and getPacketDiscount are all keyed by packetId, but each decodes
     * into a different bean.
     */
    public void getMealDetail(Callback<SignMealBean> callback, int packetId) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getMealDetail(packetId).enqueue(callback);
    }

    public void getMealList(Callback<MealListBean> callback, int packetId) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getMealList(packetId).enqueue(callback);
    }

    public void getPacketDiscount(Callback<PacketDis> callback, int packetId) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getPacketDiscount(packetId).enqueue(callback);
    }

    public void getColumnCourses(Callback<CourseBean> callback, int columnId, int page) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getColumnCourses(columnId, page).enqueue(callback);
    }

    /**
     * Works like getColumnCourses with an extra partitionId after page, narrowing the list to one
     * partition.
     */
    public void getPartitionCourses(Callback<CourseBean> callback, int columnId, int page, int partitionId) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getPartitionCourses(columnId, page, partitionId).enqueue(callback);
    }

    public void getColumnDocuments(Callback<DocumentSourceBean> callback, int columnId, int page) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getColumnDocuments(columnId, page).enqueue(callback);
    }

    /**
     * Pages the block list of a group, with page forwarded unchanged.
     */
    public void getBlockList(Callback<BlockList> callback, int groupId, int page) {
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getBlockList(groupId, page).enqueue(callback);
    }

}
