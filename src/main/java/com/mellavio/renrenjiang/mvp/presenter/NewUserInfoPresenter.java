/*
 * Loads the data for a user's profile page and pushes it to a NewUserInfoMvpView. handleIntent
 * takes the profile user from the Intent and fetches show info, follow state and any follow
 * reward. refresh starts a chain of requests in which each success starts the next load: courses,
 * columns, private teachers, upcoming activities, live series, video series, short videos,
 * services and then dynamics. Most results are posted to messageHandler, which runs on the main
 * looper, updates the view and in several cases starts the next step, so a failed or empty step
 * usually ends the chain. The chain does nothing while userBean is null, so handleIntent or
 * setUserBean must run before refresh.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.DynamicListResults;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.TeacherFollowConditionResult;
import com.mellavio.renrenjiang.model.bean.TeacherInfoBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.NewUserInfoMvpView;
import com.mellavio.renrenjiang.mvp.model.IUserInfoModel;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.UserInfoModelImpl;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;

import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewUserInfoPresenter extends BasePresenter<NewUserInfoMvpView> {

    /**
     * The profile owner whose id every load uses; set from the Intent in handleIntent or through
     * setUserBean, and null until then.
     */
    private UserItemBean userBean;

    /**
     * Latest show info from loadShowInfo, replaced by each response including a null body; the
     * share, home page and background helpers read it.
     */
    private ShowBean showBean;

    private boolean canLoadActivities = true;

    /**
     * Cleared when the upcoming-activities list arrives with at least one entry; read through
     * canLoadTrailersNow.
     */
    private boolean canLoadTrailers = true;

    private boolean canLoadColumns = true;

    /**
     * Set false when loadActivities parses a course list and true when parsing yields null; an
     * empty result string leaves it as it was.
     */
    private boolean canLoadSeries = true;

    private boolean canLoadServices = true;

    private boolean canLoadDynamics = true;

    /**
     * The view attached in the constructor, cached so the handler and the request callbacks can
     * call it directly.
     */
    private NewUserInfoMvpView view;

    /**
     * Message codes for messageHandler; each code selects a view update in handleMessage, and for
     * some codes the next load as well.
     */
    private static final int MSG_TRAILER_LIST = 1;

    private static final int MSG_COLUMN_LIST = 2;

    private static final int MSG_ACTIVITY_LIST = 3;

    private static final int MSG_SERIES_LIST = 4;

    private static final int MSG_SERVICE_LIST = 5;

    private static final int MSG_NETWORK_ERROR = 6;

    private static final int MSG_SHOW_INFO = 7;

    private static final int MSG_EMPTY_STATE = 8;

    private static final int MSG_MEMBER_INFO = 9;

    private static final int MSG_REFRESH_SERVICES = 10;

    private static final int MSG_HIDE_COLUMNS = 11;

    private static final int MSG_SHORT_VIDEO_LIST = 12;

    private static final int MSG_VIDEO_SERIES_LIST = 13;

    private static final int MSG_DYNAMIC_LIST = 14;

    /**
     * Local follow state, set from member info and flipped after each successful toggleFollow.
     */
    private boolean followed;

    /**
     * Kept only when the response qualifies for a follow red envelope, as checked in
     * loadFollowCondition.
     */
    private TeacherFollowConditionResult followCondition;

    private IUserInfoModel userInfoModel;

    /**
     * Teacher details from loadTeacherInfo; null until that response arrives, and null again if a
     * body comes back empty.
     */
    private TeacherInfoBean teacherInfo;

    /**
     * Page counters that refresh resets to 0.
     */
    private int activityPage = 0;

    private int videoPage = 0;

    // Delivers loaded data to the view on the main thread and chains the next load
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so msg.obj from background callbacks reaches the view on
            // the UI thread; each unchecked cast relies on its code being posted with the list
            // type that case expects.
            switch (msg.what) {
                // Carries a non-null column list; a null parse is sent as MSG_HIDE_COLUMNS
                // instead.
                case MSG_COLUMN_LIST: {
                    final List<ColumnBean.ColumnsBean> list =(List<ColumnBean.ColumnsBean>) msg.obj;
                    view.onColumns(list);
                    break;
                }
                // Carries the course list from loadActivities, which the view receives as recent
                // activities.
                case MSG_TRAILER_LIST: {
                    final List<MyTrailerListBean.ActivitiesBean>  trailerList =(List<MyTrailerListBean.ActivitiesBean>) msg.obj;
                    view.onRecentActivities(trailerList);
                    break;
                }
                case MSG_ACTIVITY_LIST: {
                    final List<MyTrailerListBean.ActivitiesBean> activityList =(List<MyTrailerListBean.ActivitiesBean>) msg.obj;
                    // A non-empty list clears canLoadTrailers; null or empty lists still go to the
                    // view.
                    if (activityList != null && activityList.size() > 0) {
                        canLoadTrailers = false;
                    }
                    view.onUpcomingActivities(activityList);

                    break;
                }
                case MSG_SERIES_LIST: {
                    List<MyTrailerListBean.ActivitiesBean>  seriesList =(List<MyTrailerListBean.ActivitiesBean> ) msg.obj;
                    // The live series are shown first, and then the chain moves on to video
                    // series.
                    view.onLiveActivities(seriesList);
                    loadVideoSeries();
                    break;
                }
                case MSG_SERVICE_LIST: {
                   final List<ServiceBean> serviceList =(List<ServiceBean>) msg.obj;
                    view.onServices(serviceList);
                    // The services are shown, and the chain continues with dynamics.
                    loadDynamics();
                    break;
                }
                case MSG_NETWORK_ERROR:
                    NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 0x111);
                    break;
                case MSG_SHOW_INFO:
                    ShowBean bean = (ShowBean) msg.obj;
                    // The show bean is stored even when null, but the view only hears about a
                    // non-null one.
                    setShowBean(bean);
                    publishShowInfo(bean);
                    break;
                case MSG_EMPTY_STATE:
                    view.onNoData();
                    break;
                case MSG_MEMBER_INFO:
                    MemberBean memberBean = (MemberBean) msg.obj;
                    applyMemberInfo(memberBean);
                    break;
                case MSG_REFRESH_SERVICES:
                    // Sent when the live series could not be parsed, so the chain skips video
                    // series and short videos and goes straight to services.
                    view.onRefreshDone();
                    loadServices();
                    break;
                case MSG_HIDE_COLUMNS:
                    // Sent when the column list could not be parsed; by then the chain has already
                    // moved on to private teachers.
                    view.onLoadFailed();
                    break;
                case MSG_SHORT_VIDEO_LIST:
                    final List<ShortVideoBean> shortVideoList = (List<ShortVideoBean>) msg.obj;
                    view.onShortVideos(shortVideoList);
                    // The short videos, possibly null, are shown and then lead on to services.
                    loadServices();
                    break;
                case MSG_VIDEO_SERIES_LIST:
                    final List<ShortVideoSeriesBean.ListBean> videoSeries = (List<ShortVideoSeriesBean.ListBean>) msg.obj;
                    view.onShortVideoSeries(videoSeries);
                    // The video series are null when the response was not ok; either way the chain
                    // goes on to short videos.
                    loadShortVideos();

                    break;
                case MSG_DYNAMIC_LIST:
                    final List<DynamicListBean> dynamicList = (List<DynamicListBean>) msg.obj;
                    view.onDynamics(dynamicList);
                    // Dynamics are the last step of the chain, and onNoData follows them here just
                    // as it does when services fail.
                    view.onNoData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Assumes show info has already arrived, since getShowBean() is dereferenced without a check;
     * the stored background value is passed through HttpUtils.uploadAvatarImage.
     */
    public String getBackgroundUrl() {
        return HttpUtils.uploadAvatarImage(getShowBean().getBackground());
    }

    /**
     * Second step of the chain, started by loadActivities: fetches the detail page with the extra
     * argument 1 and starts loadPrivateTeachers before parsing. It then posts the columns, or
     * MSG_HIDE_COLUMNS when parsing yields null. Failures and empty results post nothing and start
     * nothing further.
     */
    public void loadColumns() {
        if (userBean != null) {
            userInfoModel.loadUserDetailPage(String.valueOf(userBean.getUserId()), new RequestCallbackable<String>() {

                @Override
                public void onFailure(String cause) {

                }

                @Override
                public void onSuccess(final String result) {
                    if (!TextUtils.isEmpty(result)) {
                        loadPrivateTeachers(String.valueOf(userBean.getUserId()), 1);
                        final List<ColumnBean.ColumnsBean> columnList = ColumnBean.parseColumnListFromJson(result);
                        if (columnList != null) {
                            messageHandler.obtainMessage(MSG_COLUMN_LIST, columnList).sendToTarget();
                        } else {
                            messageHandler.sendEmptyMessage(MSG_HIDE_COLUMNS);
                        }
                    }
                }
            }, 1);
        }
    }

    /**
     * Fourth step, started when private teachers respond: calls loadUserSummary with 1 and starts
     * loadSeries before parsing the upcoming activities. A failure here shows the network error
     * toast, and the chain stops.
     */
    public void loadTrailers() {
        if (userBean != null) {
            userInfoModel.loadUserSummary(String.valueOf(userBean.getUserId()), 1, new RequestCallbackable<String>() {
                @Override
                public void onFailure(String cause) {
                    messageHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
                }

                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        loadSeries();
                        final List<MyTrailerListBean.ActivitiesBean> trailerList =
                                MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(result);
                        if (trailerList != null) {
                            messageHandler.obtainMessage(MSG_ACTIVITY_LIST, trailerList).sendToTarget();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns null before show info arrives or when the last response body was null.
     */
    public String getHomePageUrl() {
        if (getShowBean() == null) {
            return null;
        }
        return getShowBean().getHome_page_url();
    }

    /**
     * First step of the chain, started by refresh: loads the user's courses, starts loadColumns
     * once the body is non-empty, and posts the parsed list as MSG_TRAILER_LIST. canLoadSeries
     * records whether parsing produced a list.
     */
    public void loadActivities() {
        if (userBean != null) {
            userInfoModel.loadUserCourses(String.valueOf(userBean.getUserId()), new RequestCallbackable<String>() {
                @Override
                public void onFailure(String cause) {

                }


                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        loadColumns();
                        final List<MyTrailerListBean.ActivitiesBean> activitiesList =
                                MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(result);
                        if (activitiesList != null) {
                            canLoadSeries = false;
                            messageHandler.obtainMessage(MSG_TRAILER_LIST, activitiesList).sendToTarget();
                        } else {
                            canLoadSeries = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a share payload with wechat, group and weibo objects, each holding title, description
     * and url. Only the wechat title gets a fixed suffix after the nickname. Returns null before
     * show info is loaded.
     */
    public String buildShareJson() {
        final ShowBean bean = getShowBean();

        if (bean != null) {
            String description = bean.getDescription();
            // The description is cut to its first 50 chars, so an 80-char text keeps chars 0 to
            // 49; String.valueOf then turns a null description or URL into the text null.
            if (!TextUtils.isEmpty(description) && description.length() > 50) {
                description = description.substring(0, 50);
            }

            // Every value is JSON-quoted, so quotes, backslashes or line breaks can't break the JSON.
            StringBuilder builder = new StringBuilder();
            builder.append("{")
                    .append("\"wechat\":").append("{")
                    .append("\"title\":").append(JSONObject.quote(bean.getNickname() + "的直播间")).append(',')
                    .append("\"description\":").append(JSONObject.quote(String.valueOf(description))).append(',')
                    .append("\"url\":").append(JSONObject.quote(String.valueOf(bean.getHome_page_url())))
                    .append("},")
                    .append("\"group\":").append("{")
                    .append("\"title\":").append(JSONObject.quote(String.valueOf(bean.getNickname()))).append(',')
                    .append("\"description\":").append(JSONObject.quote(String.valueOf(description))).append(',')
                    .append("\"url\":").append(JSONObject.quote(String.valueOf(bean.getHome_page_url())))
                    .append("},")
                    .append("\"weibo\":").append("{")
                    .append("\"title\":").append(JSONObject.quote(String.valueOf(bean.getNickname()))).append(',')
                    .append("\"description\":").append(JSONObject.quote(String.valueOf(description))).append(',')
                    .append("\"url\":").append(JSONObject.quote(String.valueOf(bean.getHome_page_url())))
                    .append("}")
                    .append("}");
            return builder.toString();
        }
        return null;
    }

    public ShowBean getShowBean() {
        return showBean;
    }

    public TeacherFollowConditionResult getFollowCondition() {
        return followCondition;
    }

    public TeacherInfoBean getTeacherInfo() {
        return teacherInfo;
    }

    /**
     * The response body, possibly null, is handed to the main thread; a failure posts nothing and
     * leaves the previous show bean in place.
     */
    public void loadShowInfo(String anchorId) {
        userInfoModel.loadShowInfo(new Callback<ShowBean>() {
            @Override
            public void onResponse(Call<ShowBean> call, Response<ShowBean> response) {
                messageHandler.obtainMessage(MSG_SHOW_INFO, response.body()).sendToTarget();
            }

            @Override
            public void onFailure(Call<ShowBean> call, Throwable t) {

            }
        }, anchorId);
    }

    /**
     * These getters return the flags as they currently stand; nothing is recomputed on each call.
     */
    public boolean canLoadColumnsNow() {
        return canLoadColumns;
    }

    public boolean canLoadTrailersNow() {
        return canLoadTrailers;
    }

    public boolean canLoadActivitiesNow() {
        return canLoadActivities;
    }

    public boolean canLoadDynamicsNow(){return canLoadDynamics;}

    public boolean canLoadSeriesNow() {
        return canLoadSeries;
    }

    public boolean canLoadServicesNow() {
        return canLoadServices;
    }

    /**
     * Restarts the profile load: resets both page counters, tells the view loading is done and
     * starts the chain at loadActivities. For a positive user id it also reloads show info and
     * teacher info alongside the chain.
     */
    public void refresh(){
        activityPage = 0;
        videoPage = 0;
        view.onLoadFinished();
        loadActivities();
        if (getUserBean() != null && getUserBean().getUserId() > 0) {
            loadShowInfo(String.valueOf(getUserBean().getUserId()));
            loadTeacherInfo(getUserBean().getUserId());
            Log.e("userinfo","userbean");
        }
    }


    /**
     * attachView runs first so that getView() returns the view to cache.
     */
    public NewUserInfoPresenter(NewUserInfoMvpView view) {
        this.attachView(view);
        this.view = getView();
        this.userInfoModel = new UserInfoModelImpl();
    }

    /**
     * Fifth step: calls loadUserSummary with 2 to get the live series. A parsed list goes on to
     * video series through MSG_SERIES_LIST, and a null parse posts MSG_REFRESH_SERVICES, which
     * skips to services.
     */
    public void loadSeries() {
        if (userBean != null) {
            userInfoModel.loadUserSummary(String.valueOf(userBean.getUserId()), 2, new RequestCallbackable<String>() {
                @Override
                public void onFailure(String cause) {

                }

                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        final List<MyTrailerListBean.ActivitiesBean> seriesList =
                                MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(result);
                        if (seriesList != null) {
                            messageHandler.obtainMessage(MSG_SERIES_LIST, seriesList).sendToTarget();
                        } else {
                            messageHandler.sendEmptyMessage(MSG_REFRESH_SERVICES);
                        }
                    }
                }
            });
        }
    }

    /**
     * Final step, started after services are shown: requests page 1 of the user's dynamics and
     * posts the list, or null when the body has none. A null body or a failure posts nothing, so
     * the view gets neither onDynamics nor onNoData. Relies on userBean being non-null, as it is
     * when this is reached through the chain.
     */
    public void loadDynamics(){
        SendPostsMolde sendPostsMolde = new SendPostsMolde();
        sendPostsMolde.getDynamicList(new Callback<DynamicListResults>() {
            @Override
            public void onResponse(Call<DynamicListResults> call, Response<DynamicListResults> response) {
                if(response.body()!=null){
                    DynamicListResults dynamicListResults = response.body();
                    if(dynamicListResults.getList()!=null){
                        messageHandler.obtainMessage(MSG_DYNAMIC_LIST,dynamicListResults.getList()).sendToTarget();
                    }else{
                        messageHandler.obtainMessage(MSG_DYNAMIC_LIST,null).sendToTarget();
                    }

                }
            }

            @Override
            public void onFailure(Call<DynamicListResults> call, Throwable t) {

            }
        },userBean.getUserId(),1);

    }

    /**
     * Passes 1 and 8 with a filter that depends on who is viewing: the owner on their own profile
     * gets time:0, anyone else gets time:0;status:2. For example, current user 5 on profile 5
     * sends time:0, while on profile 7 it also sends the status part. A not-ok result still posts
     * null, so the chain reaches services.
     */
    public void loadShortVideos(){
        if(userBean!=null){
            userInfoModel.loadUserVideos(userBean.getUserId(),1,8,
                    AppContext.getUserId(MellavioApplication.getContext())==userBean.getUserId()?"time:0":"time:0;status:2"
                    , new retrofit2.Callback<ShortVideoPageBean>() {
                @Override
                public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                    if (response.body() != null) {
                        ShortVideoPageBean shortVideoBean = response.body();
                        if(shortVideoBean.getResult().equals("ok") &&shortVideoBean.getList()!=null){
                            messageHandler.obtainMessage(MSG_SHORT_VIDEO_LIST,shortVideoBean.getList()).sendToTarget();
                        }else{

                            messageHandler.obtainMessage(MSG_SHORT_VIDEO_LIST,null).sendToTarget();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {

                }
            });

        }
    }

    /**
     * Passes 1, 10 and an empty filter. As with short videos, a not-ok result posts null so the
     * chain still goes on, while a null body or a failure stops it.
     */
    public void loadVideoSeries(){
        if(userBean!=null)
        userInfoModel.loadUserSeries(userBean.getUserId(), 1, 10, "", new retrofit2.Callback<ShortVideoSeriesBean>() {
            @Override
            public void onResponse(Call<ShortVideoSeriesBean> call, Response<ShortVideoSeriesBean> response) {
                if (response.body() != null) {
                    ShortVideoSeriesBean shortVideoSeries = response.body();
                    if(shortVideoSeries.getResult().equals("ok")&&shortVideoSeries.getList()!=null){
                        messageHandler.obtainMessage(MSG_VIDEO_SERIES_LIST,shortVideoSeries.getList()).sendToTarget();
                    }else {
                        messageHandler.obtainMessage(MSG_VIDEO_SERIES_LIST,null).sendToTarget();
                    }

                }
            }

            @Override
            public void onFailure(Call<ShortVideoSeriesBean> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the detail list that is shown as services. A parsed list goes to the view and then on
     * to dynamics, while a failure or a null parse posts MSG_EMPTY_STATE; an empty result string
     * posts nothing.
     */
    public void loadServices() {
        if (userBean != null) {
            userInfoModel.loadUserDetail(String.valueOf(userBean.getUserId()), new RequestCallbackable<String>() {
                @Override
                public void onFailure(String cause) {
                    messageHandler.sendEmptyMessage(MSG_EMPTY_STATE);
                }

                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        final List<ServiceBean> serviceList = ServiceBean.getListFromString(result);
                        if (serviceList != null) {
                            messageHandler.obtainMessage(MSG_SERVICE_LIST, serviceList).sendToTarget();
                        } else {
                            messageHandler.sendEmptyMessage(MSG_EMPTY_STATE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a follow request for the profile user and flips the local followed flag on every
     * success callback without reading the result text, so repeated calls alternate the flag.
     */
    public void toggleFollow() {
        if (getUserBean() != null) {
            HttpUtils.followUser(new RequestCallbackable<String>() {
                @Override
                public void onFailure(String cause) {

                }

                @Override
                public void onSuccess(String result) {
                    LogUtil.logDebugWithPrefix("follow result = " + result);
                    followed = !followed;
                }
            }, getUserBean().getUserId());
        }
    }

    public UserItemBean getUserBean() {
        return userBean;
    }

    /**
     * Shows the follow red envelope and keeps the response only when the result contains ok and
     * the data has a positive coupon id with coupon_status and send_status both 1. For example,
     * coupon id 12 with send_status 0 shows nothing. The view is called straight from the Retrofit
     * callback, not through messageHandler.
     */
    public void loadFollowCondition(int targetId) {
        userInfoModel.loadFollowCondition(targetId, new Callback<TeacherFollowConditionResult>() {
            @Override
            public void onResponse(Call<TeacherFollowConditionResult> call, Response<TeacherFollowConditionResult> response) {
                if (response.body() != null) {
                    if (response.body().getResult().contains("ok")) {
                        if (response.body().getData() != null
                                && response.body().getData().getCoupon_id() > 0
                                && response.body().getData().getCoupon_status() == 1
                                && response.body().getData().getSend_status() == 1
                                ) {
                            view.showFollowRedEnvelope();
                            followCondition = response.body();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherFollowConditionResult> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the body, null included, requested with the fixed tiny:0 argument; a failure leaves
     * the previous value.
     */
    public void loadTeacherInfo(int targetId){
        userInfoModel.loadTeacherInfo(new Callback<TeacherInfoBean>() {
            @Override
            public void onResponse(Call<TeacherInfoBean> call, Response<TeacherInfoBean> response) {
                teacherInfo = response.body();
            }

            @Override
            public void onFailure(Call<TeacherInfoBean> call, Throwable t) {

            }
        },targetId,"tiny:0" );
    }

    private void publishShowInfo(ShowBean bean) {
        if (bean != null) {
            view.showLecturerInfo(bean);
        }
    }

    public static NewUserInfoPresenter create(NewUserInfoMvpView view) {
        return new NewUserInfoPresenter(view);
    }

    /**
     * Reads the userBean extra, which goes to the view even when missing. A present bean becomes
     * the profile user and triggers show info and the current viewer's member and follow state,
     * plus the follow reward check when the viewer is someone else. This does not start refresh's
     * chain.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            UserItemBean bean = (UserItemBean) intent.getSerializableExtra("userBean");
            view.showUserInfo(bean);
            if (bean != null) {
                setUserBean(bean);
                loadShowInfo(String.valueOf(bean.getUserId()));
                loadMemberInfo(AppContext.getUserId(MellavioApplication.getContext()), bean.getUserId());
                if (AppContext.getUserId(MellavioApplication.getContext()) != bean.getUserId()) {
                    loadFollowCondition(bean.getUserId());
                }
            }
            onIntentHandled();
        }
    }

    /**
     * Called at the end of handleIntent for every non-null Intent; its body is empty.
     */
    public void onIntentHandled() {

    }

    /**
     * Shows the dialog straight from the callback when the body text contains ok anywhere; nothing
     * passes through messageHandler.
     */
    public void queryFollowState(int targetId){
        userInfoModel.loadUserProfile(targetId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    if (response.body().contains("ok")) {
                        view.showFollowRedEnvelopeDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Third step: any response starts loadTrailers first and then gives the teacher list, or null,
     * to the view. A failed request skips trailers, series and videos and goes straight on to
     * services.
     */
    public  void loadPrivateTeachers(String id,int page){
        new SmartCouserModelimp().loadPrivateTeacher(id, page, new Callback<MyPrivateTeaBean>() {
            @Override
            public void onResponse(Call<MyPrivateTeaBean> call, Response<MyPrivateTeaBean> response) {
                loadTrailers();
                if(response.body()!=null&&response.body().getList()!=null){
                    view.onPrivateTeachers(response.body().getList());
                }else{
                    view.onPrivateTeachers(null);
                }

            }

            @Override
            public void onFailure(Call<MyPrivateTeaBean> call, Throwable t) {
                loadServices();
            }
        });
    }

    /**
     * Requests the follow state of userId toward anchorId from the URL built by HttpUtils. A
     * parsed bean reaches applyMemberInfo on the main thread, while failures or unparsable results
     * leave followed unchanged.
     */
    private void loadMemberInfo(long userId, long anchorId) {
        final String url = HttpUtils.membersStatusUrl(userId, anchorId);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String cause) {

            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    final MemberBean bean = MemberBean.createFromAnchorJsonString(result);
                    if (bean != null) {
                        messageHandler.obtainMessage(MSG_MEMBER_INFO, bean).sendToTarget();
                    }
                }
            }
        });
    }

    /**
     * The view and the local followed flag get the same value, so toggleFollow starts from the
     * state the server reported.
     */
    private void applyMemberInfo(MemberBean bean) {
        view.showFollowState(bean.isFollowship());
        followed = bean.isFollowship();
    }

    public void setShowBean(ShowBean showBean) {
        this.showBean = showBean;
    }

    public void setUserBean(UserItemBean userBean) {
        this.userBean = userBean;
    }


}
