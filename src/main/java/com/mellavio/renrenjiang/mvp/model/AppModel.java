/*
 * Fetches the app theme for a platform by building the ApiAppService Call and enqueueing it, so
 * the result reaches the given callback asynchronously.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ThemeResult;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class AppModel {

    public void getAppTheme(Callback<ThemeResult> callback,String platform){
        RetrofitManager.getInstance().create(ApiAppService.class).getTheme(platform).enqueue(callback);
    }
}
