/*
 * Runs search queries through ApiHomeSearch. Trailers, columns, courses, the sales list, services
 * and short videos are each filtered by a numeric id and a text term. It also runs service-detail,
 * order-creation and order-detail requests. Each method builds the service from the
 * RetrofitManager singleton and enqueues a single call with the caller's callback, and no state is
 * kept.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AllServiceBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.OrderDetailsBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class HomeSearchMolde {

    public void searchTrailers(Callback<MyTrailerListBean> callback, int courseid, String title){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.searchTrailers(courseid, title).enqueue(callback);
    }

    public void searchColumns(Callback<ColumnBean> callback, int cateId, String title){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.searchColumns(cateId, title).enqueue(callback);
    }

    /**
     * Home search results come from searchCourses, delivered as a HomeSearchBean.
     */
    public void searchHome(Callback<HomeSearchBean> callback, int cateId, String title){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.searchCourses(cateId, title).enqueue(callback);
    }

    /**
     * Teacher search is served by searchSalesList and parsed as MyPrivateTeaBean.
     */
    public void searchTeachers(Callback<MyPrivateTeaBean> callback, int cateId, String keyWord){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.searchSalesList(cateId, keyWord).enqueue(callback);
    }

    public void searchServices(Callback<AllServiceBean> callback, int cateId, String keyWord){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.searchServices(cateId, keyWord).enqueue(callback);
    }

    public void searchShortVideos(Callback<ShortVideoPageBean> callback, int cateId, String keyWord){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.searchShortVideos(cateId, keyWord).enqueue(callback);
    }

    /**
     * code is an int identifier passed unchanged to getServiceDetails.
     */
    public void getServiceDetails(Callback<ServicesDetailsBean> callback, int code){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.getServiceDetails(code).enqueue(callback);
    }

    /**
     * Enqueues createOrder with its eight arguments in signature order. tag, branchType and
     * memberCategory are ints and the rest are strings, and the callback receives the raw String
     * body.
     */
    public void queryWithFilters(int tag, int branchType, int memberCategory, String memberType, String orderNo, String classes, String startTime,
                                                   String endTime,
                                                   Callback<String> callback){
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.createOrder(tag, branchType, memberCategory, memberType, orderNo, classes, startTime, endTime).enqueue(callback);
    }
    /**
     * Here the id comes before the callback, unlike the search methods above.
     */
    public void getOrderDetails(int orderId, Callback<OrderDetailsBean> callback) {
        final ApiHomeSearch apiService = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        apiService.getOrderDetails(orderId).enqueue(callback);
    }

}
