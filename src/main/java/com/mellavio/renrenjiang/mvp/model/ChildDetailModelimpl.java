/*
 * Starts Retrofit requests for a channel's detail screen: hot teachers, live sessions, activities
 * and columns. Each method builds an ApiChildDetail service from the shared RetrofitManager
 * instance and enqueues the caller's callback. The results and errors go straight to that
 * callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ChildDetailModelimpl   {



    /**
     * Only the channel name is sent; this request takes no user id or page.
     */
    public void  loadTeachers(Callback<ChannelTeachersResult> callback,String chanelName){


           RetrofitManager.getInstance()
                   .create(ApiChildDetail.class)
                   .getHotTeachers(chanelName).enqueue(callback);
    }


    /**
     * The parameters arrive as channel, uid, page, but the service gets uid first, then channel,
     * page and the fixed status "going".
     */
    public void loadLiveSeen(Callback<LiveSeenResult> callback,  String chanelName,String uid, String pageNo) {

        RetrofitManager.getInstance()
                .create(ApiChildDetail.class)
                .getLiveSeen(uid, chanelName, pageNo,"going").enqueue(callback);

    }

    /**
     * The argument order matches loadLiveSeen, with the fixed status "prevue".
     */
    public void loadPrevueActivities(Callback<ChannelActivitysResult> callback, String chanelName,String uid, String pageNo) {

        RetrofitManager.getInstance()
                .create(ApiChildDetail.class)
                .getChannelActivities(uid, chanelName, pageNo,"prevue").enqueue(callback);


    }

    /**
     * Like the activity requests, but no status literal is passed.
     */
    public void loadColumns(Callback<ChannelColumnsResult> callback, String chanelName,String uid, String pageNo) {
        RetrofitManager.getInstance()
                .create(ApiChildDetail.class)
                .getChannelColumns(uid, chanelName, pageNo).enqueue(callback);

    }
}
