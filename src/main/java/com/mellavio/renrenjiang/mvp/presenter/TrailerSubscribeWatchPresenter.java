/*
 * Fetches column data through the user-column model with asynchronous Retrofit callbacks and
 * passes the results to the view that was given to the constructor. The two give-list loaders
 * write the shared public fields subscribeList and hasSubscribeList just before calling
 * showGiveList or hideGiveList, so the view can read them at that point. loadShowPresent sets
 * showPresent in the same way before calling showPresentEntry. The requests are independent, so
 * these fields reflect whichever response completed last. Most onFailure handlers do nothing.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.mvp.iview.TrailerSubscribeWatchView;
import com.mellavio.renrenjiang.mvp.model.IUserColumnModel;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrailerSubscribeWatchPresenter extends BasePresenter<TrailerSubscribeWatchView> {

    private IUserColumnModel model;
    private TrailerSubscribeWatchView view;
    /**
     * Holds the last non-empty give list. An empty response leaves the old list in place, so read
     * it together with hasSubscribeList.
     */
    public List<GiveBean.ListBean> subscribeList;
    public boolean hasSubscribeList = false;

    /**
     * Becomes true only when the server returns app_show_present "1". Nothing in this class sets
     * it back to false.
     */
    public boolean showPresent = false;

    public TrailerSubscribeWatchPresenter(TrailerSubscribeWatchView view) {
        model = new UserColumnModelImpl();
        this.view = view;
    }
    /**
     * Asks for the column's activities of type "normal". A null or empty list makes no view call,
     * so the view keeps what it already shows.
     */
    public void loadActivities(String id){
        model.loadColumnActivities("normal", id, new Callback<List<ActivitiesBean>>() {
            @Override
            public void onResponse(Call<List<ActivitiesBean>> call, Response<List<ActivitiesBean>> response) {
                List<ActivitiesBean> list = response.body();
                if (list != null &&list.size() > 0) {
                  view.showActivities(list);
                }
            }
            @Override
            public void onFailure(Call<List<ActivitiesBean>> call, Throwable t) {
            }
        });
    }

    public void checkTryIt(int column_id){
        model.loadTryItInfo(new Callback<TryItBean>() {
            @Override
            public void onResponse(Call<TryItBean> call, Response<TryItBean> response) {
                // A null body, or any result other than "ok", goes to onTryItFailed. Both branches
                // skip the call if the view is null.
                if(response.body() != null && response.body().getResult().equals("ok")){
                    if(view != null){
                        view.showTryIt(response.body());
                    }
                }else{
                    if(view != null){
                        view.onTryItFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<TryItBean> call, Throwable t) {

            }
        },column_id);

    }

    public void loadGiveList(int column_id){
        model.loadGiveRecords(new Callback<GiveBean>() {
            @Override
            public void onResponse(Call<GiveBean> call, Response<GiveBean> response) {
                // In this loader a null body or a result other than "ok" leaves the fields and the
                // view unchanged.
                if(response.body() != null && response.body().getResult().equals("ok")){
                    // For example, 3 records are stored, the flag is set true and showGiveList is
                    // called; 0 records set the flag false and call hideGiveList.
                    if(response.body().getList().size() > 0){
                        subscribeList = response.body().getList();
                        hasSubscribeList = true;
                        view.showGiveList();
                    }else{
                        hasSubscribeList = false;
                        view.hideGiveList();
                    }
                }
            }

            @Override
            public void onFailure(Call<GiveBean> call, Throwable t) {

            }
        },column_id);
    }

    /**
     * Asks rateColumn for the "app_show_present" key for the current user id. The body is a raw
     * JSON string that is parsed here.
     */
    public void loadShowPresent(){
        model.rateColumn(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.body());
                    if(json.has("app_show_present")){
                        // The value is compared as the text "1". For example,
                        // {"app_show_present":"1"} shows the entry, while "0" or a missing key
                        // does nothing. Malformed JSON is caught and printed.
                        if(json.getString("app_show_present").equals("1")){
                            showPresent = true;
                            view.showPresentEntry();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        },"app_show_present", AppContext.getUserId(MellavioApplication.getContext()));
    }

    /**
     * Works like loadGiveList but uses loadGiveInfo. Here a null body, a result other than "ok" or
     * a network failure also hides the list, and hasSubscribeList changes only on an "ok" result.
     */
    public void refreshGiveList(int column_id){
        model.loadGiveInfo(new Callback<GiveBean>() {
            @Override
            public void onResponse(Call<GiveBean> call, Response<GiveBean> response) {
                if(response.body() != null && response.body().getResult().equals("ok")){
                    if(response.body().getList().size() > 0){
                        subscribeList = response.body().getList();
                        hasSubscribeList = true;
                        view.showGiveList();
                    }else{
                        hasSubscribeList = false;
                        view.hideGiveList();
                    }
                }else{
                    view.hideGiveList();
                }
            }

            @Override
            public void onFailure(Call<GiveBean> call, Throwable t) {
                view.hideGiveList();
            }
        },column_id);
    }

    /**
     * Sends the subscribe request with the id and time. Neither the success nor the failure path
     * reaches the view.
     */
    public void loadByIdAndTime(int id, long time) {
        model.subscribeColumn(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // the result is checked but not used
                TextUtils.isEmpty(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        },id,time);
    }
}
