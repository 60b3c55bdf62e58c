/*
 * Wraps the announcement endpoints of ApiAnnouncement. Each method creates the service from the
 * RetrofitManager singleton, starts the call asynchronously with enqueue and hands the outcome to
 * the caller's Callback. The class keeps no state and returns nothing, so success and failure
 * reach the caller only through that callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AnnouncementBean;
import com.mellavio.renrenjiang.model.bean.AnnouncementContentBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.HashMap;

import retrofit2.Callback;

public class AnnouncementImpl {

    /**
     * Posts the map as form fields to the create endpoint and delivers an AnnouncementBean; it
     * calls createAnnouncement, not a list query.
     */
    public void getAnnouncementList(Callback<AnnouncementBean> retrofitCallback, HashMap<String,String> hashMap){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).createAnnouncement(hashMap)
                .enqueue(retrofitCallback);
    }

    public void deleteAnnouncement(Callback<AnnouncementContentBean> callback,int id){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).deleteAnnouncement(id).enqueue(callback);
    }

    public void cancelAnnouncement(Callback<AnnouncementContentBean> callback,int id){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).cancelAnnouncement(id).enqueue(callback);
    }

    public void getAnnouncementInfo(Callback<AnnouncementContentBean> callback,int id){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).getAnnouncementInfo(id).enqueue(callback);
    }

    /**
     * user_id travels as a query string, so the caller passes it already as text.
     */
    public void getActiveAnnouncement(Callback<AnnouncementContentBean> callback,String user_id){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).getActiveAnnouncement(user_id).enqueue(callback);
    }


    /**
     * Only the page number goes into the list endpoint's page query parameter.
     */
    public void getAnnouncementPage(Callback<AnnouncementBean> retrofitCallback, int page){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).getAnnouncementPage(page)
                .enqueue(retrofitCallback);
    }

    public void confirmAnnouncement(Callback<AnnouncementContentBean> callback,int id){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).confirmAnnouncement(id).enqueue(callback);
    }

    /**
     * Posts the map as form fields to the update endpoint for the given id.
     */
    public void updateAnnouncement(Callback<AnnouncementContentBean> callback,int id,HashMap<String,String> hashMap){
        RetrofitManager.getInstance().create(ApiAnnouncement.class).updateAnnouncement(id,hashMap).enqueue(callback);
    }
}
