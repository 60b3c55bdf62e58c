/*
 * Fetches the app skin for the theme version carried in VersionUpdateUtil's upgrade info and
 * stores the returned items in AppContext. A null body or a failed call leaves the stored skin as
 * it was.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.ThemeResult;
import com.mellavio.renrenjiang.mvp.model.AppModel;
import com.mellavio.renrenjiang.utils.VersionUpdateUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppPresenter extends BasePresenter {

    private AppModel appModel;
    public AppPresenter(){
        appModel = new AppModel();
    }

    public void loadTheme(){
        Callback<ThemeResult> callback = new Callback<ThemeResult>() {
            @Override
            public void onResponse(Call<ThemeResult> call, Response<ThemeResult> response) {
                if (response.body() != null){
                    AppContext.setSkinBean(response.body().getItems());
                }
            }

            @Override
            public void onFailure(Call<ThemeResult> call, Throwable t) {

            }
        };

        // getUpgradeBean() is dereferenced directly, so loadTheme expects the upgrade info to be
        // loaded before it is called.
        appModel.getAppTheme(callback,VersionUpdateUtil.getUpgradeBean().getTheme_version());
    }
}
