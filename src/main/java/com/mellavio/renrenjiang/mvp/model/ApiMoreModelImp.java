/*
 * Starts the customer-service and lecturer daily-data requests. Each method gets an ApiMoreModel
 * from RetrofitManager's shared instance, builds the call and enqueues it, so results arrive only
 * through the callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LecturerCenterBean;
import com.mellavio.renrenjiang.model.bean.entity.Contacts;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;

public class ApiMoreModelImp {

    /**
     * Returns at once. The response or the failure reaches contactsCallback after the request
     * finishes, and the caller gets no Call handle back.
     */
    public void loadContacts(Callback<Contacts> contactsCallback) {
        ApiMoreModel model = RetrofitManager.getInstance().create(ApiMoreModel.class);
        Call<Contacts> call = model.getCustomerServiceInfo();
        call.enqueue(contactsCallback);
    }

    public void loadLecturerCenter(Callback<LecturerCenterBean> callback) {
        ApiMoreModel model = RetrofitManager.getInstance().create(ApiMoreModel.class);
        Call<LecturerCenterBean> call = model.getLecturerDailyData();
        call.enqueue(callback);
    }
}
