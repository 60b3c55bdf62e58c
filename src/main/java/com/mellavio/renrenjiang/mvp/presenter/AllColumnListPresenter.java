/*
 * Loads the lists shown on a user's column page (columns, services, short-video series and short
 * videos) and pushes them to AllColumnListView. parseIntent must run first: it stores the
 * UserItemBean whose id every load method sends, and it picks currentType from the intent's "type"
 * extra. Column and service loads receive raw JSON strings through RequestCallbackable, parse
 * them, and post the result to a main-looper Handler, which shows either the list or an error. The
 * two short-video loads use Retrofit callbacks that call the view directly on success and route
 * every failure through the same Handler.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.AllColumnListView;
import com.mellavio.renrenjiang.mvp.model.AllColumnListModelImp;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllColumnListPresenter extends BasePresenter {

    /**
     * These are the message codes for handler. There is no code 1, and msg.obj carries the parsed
     * list for codes 2 and 3.
     */
    private static final int MSG_FAIL=0;
    private static final int MSG_COLUMN_LIST=2;
    private static final int MSG_SERVICE_LIST=3;
    private final AllColumnListModelImp model;
    private AllColumnListView view;
    private Context context;
    /**
     * Stays 0 until parseIntent runs; after that it is one of the four type values below.
     */
    private int currentType=0;
    private  int typeDefault=1;
    private  int typeService=2;
    private  int typeShortVideo=3;
    private  int typeShortVideoSeries=4;
    private UserItemBean user;


    /**
     * Bound to the main looper, so the view calls in handleMessage run on the UI thread whatever
     * thread posted the message. A null or empty list in a list message is shown as the same error
     * as MSG_FAIL.
     */
    private Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_SERVICE_LIST:
                    List<ServiceBean> services= (List<ServiceBean>) msg.obj;
                    if (services!=null&&services.size()>0){
                        view.showServices(services);
                    }else {
                        view.showError("请求错误");
                    }
                    break;
                case MSG_COLUMN_LIST:
                    List<ColumnBean.ColumnsBean> datas= (List<ColumnBean.ColumnsBean>) msg.obj;
                    if (datas!=null&&datas.size()>0){
                        view.showColumns(datas);
                    }else {
                        view.showError("请求错误");

                    }
                    break;
                case MSG_FAIL:
                    view.showError("请求错误");
                    Log.d("fail","fail");
                    break;
            }
        }
    };

    public AllColumnListPresenter(AllColumnListView view) {
        this.view = view;
        model=new AllColumnListModelImp();
    }

    public void loadColumns(int page){
        // Throws NullPointerException if parseIntent has not set user.
        model.loadContent(String.valueOf(user.getUserId()), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {
                handler.obtainMessage(MSG_FAIL,"").sendToTarget();
            }

            @Override
            public void onSuccess(String data) {
                Log.d("fail",String.valueOf(data));
                // An empty or null data string is ignored: neither a list nor an error message is
                // posted, so the view gets no update.
                if (!TextUtils.isEmpty(data)){
                    List<ColumnBean.ColumnsBean> datas = ColumnBean
                            .parseColumnListFromJson(data);
                    // A null parse result counts as a failure. An empty non-null list is still
                    // posted, and handleMessage turns it into the error.
                    if (datas!=null){
                        handler.obtainMessage(MSG_COLUMN_LIST,datas).sendToTarget();
                    }
                    else {
                        handler.obtainMessage(MSG_FAIL,"").sendToTarget();
                        Log.d("fail","fail");
                    }

                }
            }
        }, page);

    }
    public void loadServices(int page){
        model.loadCourseList(String.valueOf(user.getUserId()), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {
                handler.obtainMessage(MSG_FAIL,"").sendToTarget();
            }

            @Override
            public void onSuccess(String data) {

                // Handled the same way as loadColumns: empty input is dropped and a null parse
                // result posts MSG_FAIL.
                if (!TextUtils.isEmpty(data)){
                    List<ServiceBean> datas=ServiceBean.
                            getListFromString(data);
                    if (datas!=null){
                        handler.obtainMessage(MSG_SERVICE_LIST,datas).sendToTarget();
                    } else {
                        handler.obtainMessage(MSG_FAIL,"").sendToTarget();

                    }

                }
            }
        },page);
    }

    /**
     * Only the default and service type values are exposed; the two short-video values have no
     * getter.
     */
    public int getDefaultType() {
        return typeDefault;
    }

    public int getServiceType() {
        return typeService;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getUserId() {
        return user.getUserId();
    }

    public static AllColumnListPresenter newInstance(AllColumnListView view) {
        return new AllColumnListPresenter(view);
    }

    public void loadShortVideoSeries(int page) {
        // Requests 10 items per page with an empty filter string. Success requires result "ok", a
        // non-null list and a count above 0. Anything else posts MSG_FAIL, but a null body does
        // nothing.
        model.getShortVideoSeries(user.getUserId(), page, 10, "", new Callback<ShortVideoSeriesBean>() {
            @Override
            public void onResponse(Call<ShortVideoSeriesBean> call, Response<ShortVideoSeriesBean> response) {
                if (response.body() != null) {
                    ShortVideoSeriesBean bean = response.body();
                    if (bean.getResult().equals("ok") && bean.getList() != null && bean.getCount() > 0) {
                        view.showSeries(bean.getList());
                    }
                    else {
                        handler.obtainMessage(MSG_FAIL,null).sendToTarget();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShortVideoSeriesBean> call, Throwable t) {
                handler.obtainMessage(MSG_FAIL,null).sendToTarget();
            }
        });
    }

    public void parseIntent(Intent intent) {
        if(intent!=null){
            // A missing extra leaves user null, and every later load then fails on
            // user.getUserId().
            user= (UserItemBean) intent.
                    getSerializableExtra("userBean");
            String type = intent.getStringExtra("type");
            // Any type other than the three listed, including a missing extra, selects
            // typeDefault. A null intent leaves both user and currentType unchanged.
            if ("service".equals(type)){
                currentType=typeService;
            }else if("shortvideo".equals(type)){
                currentType=typeShortVideo;
            }else if("shortvideoseries".equals(type)){
                currentType=typeShortVideoSeries;
            }else {
                currentType=typeDefault;
            }
        }
    }

    public void loadShortVideos(int page) {

        // The filter is "time:0" when the signed-in user from AppContext is the user being shown,
        // and "time:0;status:2" otherwise. For example, viewing your own page with id 42 sends
        // "time:0". Page size is 10.
        model.getShortVideoPage(user.getUserId(), page, 10,
                AppContext.getUserId(MellavioApplication.getContext()) == user.getUserId() ? "time:0" : "time:0;status:2",
                new Callback<ShortVideoPageBean>() {
                    @Override
                    public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                        if (response.body() != null) {
                            ShortVideoPageBean bean = response.body();
                            if (bean.getResult().equals("ok") && bean.getList() != null && bean.getCount() > 0) {
                                view.showShortVideos(bean.getList());
                            }
                            else {
                                handler.obtainMessage(MSG_FAIL,null).sendToTarget();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                        handler.obtainMessage(MSG_FAIL,null).sendToTarget();
                    }
                });
    }
}
