/*
 * Loads a user's profile page and fills its view with lists and header data. loadFromIntent must
 * run first: it sets the user, fills the header, turns on own-profile controls, starts the
 * show-info load and the follow check, and creates the adapters. refresh then starts requests for
 * activities, columns, two course types and services, and for show info when the user id is
 * positive. Each network callback parses its reply and posts the result to messageHandler, which
 * runs on the main looper, updates the adapter and view, and records which lists came back empty.
 * After every message the handler also decides, from those shared flags and page counters, whether
 * to show the follow state and the courses section.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.IUserInfoView;
import com.mellavio.renrenjiang.mvp.model.IUserInfoModel;
import com.mellavio.renrenjiang.mvp.model.UserInfoModelImpl;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnRecyclerViewAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserServiceListAdapter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    /**
     * Set by loadFromIntent through setUser. Each load method reads its id without a null check,
     * so it must be set before any load.
     */
    private UserItemBean user;
    /**
     * Written on the main thread when MSG_SHOW_INFO arrives. It may be null if the reply had no
     * body. getHomePageUrl and getShareJson allow for null, but getBackgroundUrl needs it loaded.
     */
    private ShowBean showInfo;
    private IUserInfoView view;

    private IUserInfoModel model;
    /**
     * Set by the followship check and flipped after each successful toggleFollow. It is not read
     * back from the server after a toggle.
     */
    private boolean followed;
    private UserServiceListAdapter serviceAdapter;
    private UserInfoColumnRecyclerViewAdapter columnAdapter;
    private UserInfoCourseListViewAdapter courseAdapter2;
    private UserInfoCourseListViewAdapter courseAdapter1;
    private UserInfoCourseListViewAdapter courseAdapter;

    /**
     * Each of these flags is set true when its list arrives empty. refresh resets only the two
     * page counters, not these flags.
     */
    private boolean activitiesEmpty;
    private boolean type2CoursesEmpty;
    private boolean type1CoursesEmpty;
    private boolean columnsEmpty;
    private boolean servicesEmpty;
    /**
     * Makes setEditMode(true) run only on the first column message.
     */
    private boolean columnsShown;

    /**
     * Message codes 1 to 7, each built from the one before, so they are all different.
     */
    private static final int MSG_ACTIVITY_LIST = 1;
    private static final int MSG_COLUMN_LIST = MSG_ACTIVITY_LIST+1;
    private static final int MSG_COURSE_LIST_1 = MSG_COLUMN_LIST+1;
    private static final int MSG_COURSE_LIST_2 = MSG_COURSE_LIST_1+1;
    private static final int MSG_SERVICE_LIST = MSG_COURSE_LIST_2+1;
    private static final int MSG_REQUEST_ERROR = MSG_SERVICE_LIST+1;
    private static final int MSG_SHOW_INFO = MSG_REQUEST_ERROR+1;

    /**
     * loadedColumnPages counts non-empty column and service lists. loadedCoursePages counts
     * non-empty course lists of either type. Both feed the courses-section check at the end of
     * handleMessage.
     */
    private int loadedColumnPages = 0;
    private int loadedCoursePages = 0;

    public UserInfoPresenter(IUserInfoView v) {
        attachView(v);
        this.view = getView();
        model = new UserInfoModelImpl();
    }

    public String getHomePageUrl() {
        if(getShowInfo() == null){
            return null;
        } else {
            return getShowInfo().getHome_page_url();
        }
    }

    /**
     * A failure is ignored. A parse that returns null posts nothing, while an empty list is posted
     * and marks activities as empty.
     */
    public void loadActivities() {
        model.loadUserCourses(String.valueOf(user.getUserId()),new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    List<MyTrailerListBean.ActivitiesBean> beans = MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(result);
                    if(beans != null){
                        messageHandler.obtainMessage(MSG_ACTIVITY_LIST,beans).sendToTarget();
                    }
                }
            }
        });
    }

    /**
     * Bound to the main looper, so all view and adapter updates run on the main thread whatever
     * thread the network callbacks use. Each case casts msg.obj to the list type its sender
     * posted.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_ACTIVITY_LIST:
                    List<MyTrailerListBean.ActivitiesBean> beans = (List<MyTrailerListBean.ActivitiesBean>) msg.obj;
                    if(beans != null && beans.size() > 0){
                        view.setRecordingListVisible(true);
                        if(courseAdapter != null){
                            courseAdapter.setActivities(beans);
                        }
                        view.setLiveCount(courseAdapter.getCount());
                    } else {
                        view.setRecordingListVisible(false);
                        activitiesEmpty = true;
                    }
                    break;
                case MSG_COLUMN_LIST:
                    List<ColumnBean.ColumnsBean> columns = (List<ColumnBean.ColumnsBean>) msg.obj;
                    if(columns != null && columns.size() > 0){
                        // Counts one page for each non-empty column message, which together with
                        // services moves toward the courses-section threshold.
                        loadedColumnPages++;
                        view.setOnlineStatus(true);
                        if(columnAdapter != null){
                            columnAdapter.setColumns(columns);
                        }
                        view.setColumnCount(10);
                        view.setBirthday("专栏");
                    } else {
                        // An empty column list hides the online status only on another user's
                        // profile. On the signed-in user's own profile it is left as it is.
                        if(getUser().getUserId() != AppContext.getUserId(MellavioApplication.getContext())){
                            view.setOnlineStatus(false);
                        }
                        columnsEmpty = true;
                    }
                    if(!columnsShown) {
                        view.setEditMode(true);
                        columnsShown = true;
                    }
                    // Called on every column message, after refresh has called hideLoading.
                    view.showLoading();
                    break;
                case MSG_COURSE_LIST_1:
                    List<MyTrailerListBean.ActivitiesBean> courses = (List<MyTrailerListBean.ActivitiesBean>) msg.obj;
                    if(courses != null && courses.size() > 0){
                        view.setMessageBadge(true);
                        view.setColumnsVisible(true);
                        if(courseAdapter1 != null){
                            courseAdapter1.setActivities(courses);
                        }
                        view.setFollowerCount(10);
                        view.setBirthday("课程");
                        loadedCoursePages++;
                        // A type-1 list of 10 or more items shows the star. The type-2 list below
                        // needs 15 or more.
                        if(courses.size() >= 10){
                            view.setStarVisible(true);
                        }
                    } else {
                        view.setMessageBadge(false);
                        type1CoursesEmpty = true;
                    }
                    break;
                case MSG_COURSE_LIST_2:
                    List<MyTrailerListBean.ActivitiesBean> usedCourses = (List<MyTrailerListBean.ActivitiesBean>) msg.obj;
                    if(usedCourses != null && usedCourses.size() > 0){
                        view.setVipVisible(true);
                        view.setColumnsVisible(true);
                        if(courseAdapter2 != null){
                            courseAdapter2.setActivities(usedCourses);
                        }
                        view.setCourseCount(15);
                        view.setBirthday("课程");
                        loadedCoursePages++;
                        if(usedCourses.size() >= 15){
                            view.setStarVisible(true);
                        }
                    } else {
                        view.setVipVisible(false);
                        type2CoursesEmpty = true;
                    }
                    break;
                case MSG_SERVICE_LIST:
                    List<ServiceBean> svs = (List<ServiceBean>) msg.obj;
                    if(svs != null && svs.size() > 0){
                        view.setCreateServiceVisible(true);
                        if(serviceAdapter != null){
                            serviceAdapter.setBeans(svs);
                        }
                        view.setSubscribeCount(serviceAdapter.getCount());
                        view.setBirthday("服务");
                        // Services add to the column page counter, not the course counter.
                        loadedColumnPages++;
                    } else {
                        if(getUser().getUserId() != AppContext.getUserId(MellavioApplication.getContext())){
                            view.setCreateServiceVisible(false);
                        }
                        servicesEmpty = true;
                    }
                    break;
                case MSG_REQUEST_ERROR:
                    // Fired only by a failed type-1 course request. It shows a network error toast
                    // with code 273.
                    NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 273);
                    break;
                case MSG_SHOW_INFO:
                    ShowBean bean = (ShowBean) msg.obj;
                    setShowInfo(bean);
                    bindShowInfo(bean);
                    break;
            }
            // nothing to show for another user's page
            if(activitiesEmpty && columnsEmpty && type1CoursesEmpty && type2CoursesEmpty && servicesEmpty
                    && getUser().getUserId() != AppContext.getUserId(MellavioApplication.getContext())){
                // Checked after every message, including show-info and error messages. Only when
                // all five lists have come back empty on another user's profile does this call
                // setFollowing(true).
                view.setFollowing(true);
            }
            // For example, a non-empty column list plus a non-empty service list gives 2, which
            // shows courses. One column page plus one course page also shows courses. Course pages
            // alone show nothing, and this check never hides the section.
            if(loadedColumnPages >= 2){
                view.setCoursesVisible(true);
            } else if(loadedColumnPages >= 1 && loadedCoursePages >= 1){
                view.setCoursesVisible(true);
            }
        }
    };

    /**
     * Builds share JSON by joining strings, with wechat, group and weibo entries that share one
     * description and the home page URL. A description longer than 50 characters is cut to its
     * first 50. Returns null until show info has loaded.
     */
    public String getShareJson() {
        ShowBean show = getShowInfo();
        if(show != null){
            String desc = show.getDescription();
            if(!TextUtils.isEmpty(desc) && desc.length() > 50){
                desc = desc.substring(0, 50);
            }
            String jsonStr = "{" +
                    "\"wechat\":" +
                    "{\"title\":\"" + show.getNickname() + "的直播间\",\"description\":\"" + desc + "\"" +
                    ",\"url\":\"" + show.getHome_page_url() + "\"" +
                    "}," +
                    "\"group\":{\"title\":\""+ show.getNickname() + "\",\"description\":\"" + desc + "\"" +
                    ",\"url\":\"" + show.getHome_page_url() + "\"},\"weibo\":{\"title\":\"" + show.getNickname() + "\",\"description\":\"" + desc + "\"" +
                    ",\"url\":\"" + show.getHome_page_url() + "\"" +
                    "}}";
            return jsonStr;
        }
        return null;
    }

    public ShowBean getShowInfo() {
        return showInfo;
    }

    public UserItemBean getUser() {
        return user;
    }

    /**
     * Needs the user set first, because the column adapter is given it. The course adapters built
     * with 0, 1 and 2 go to the purchased list, the course list and the course history. The
     * service adapter needs the view to be a Context.
     */
    public void initAdapters() {
        columnAdapter = new UserInfoColumnRecyclerViewAdapter(356);
        if (columnAdapter != null) {
            columnAdapter.setUserItemBean(user);
        }

        courseAdapter = new UserInfoCourseListViewAdapter(0);
        courseAdapter1 = new UserInfoCourseListViewAdapter(1);
        courseAdapter2 = new UserInfoCourseListViewAdapter(2);
        serviceAdapter = new UserServiceListAdapter((Context) view);

        if (columnAdapter != null) {
            view.setColumnRecyclerAdapter(columnAdapter);
        }
        if (courseAdapter != null) {
            view.setPurchasedAdapter(courseAdapter);
        }

        if (courseAdapter1 != null) {
            view.setCourseListAdapter(courseAdapter1);
        }
        if (courseAdapter2 != null) {
            view.setCourseHistoryAdapter(courseAdapter2);
        }
        if (serviceAdapter != null) {
            view.setServiceAdapter(serviceAdapter);
        }
    }

    public boolean isColumnsEmpty() {
        return columnsEmpty;
    }

    public boolean isType1CoursesEmpty() {
        return type1CoursesEmpty;
    }

    public boolean isType2CoursesEmpty() {
        return type2CoursesEmpty;
    }

    /**
     * The reply body is posted even when it is null. The handler then stores null and bindShowInfo
     * skips it. A failed request is ignored.
     */
    public void loadShowInfo(String userId) {
        model.loadShowInfo(new retrofit2.Callback<ShowBean>() {
            @Override
            public void onResponse(Call<ShowBean> call, Response<ShowBean> response) {
                messageHandler.obtainMessage(MSG_SHOW_INFO,response.body())
                        .sendToTarget();
            }

            @Override
            public void onFailure(Call<ShowBean> call, Throwable t) {

            }
        },userId);
    }

    /**
     * The page counters are reset so the courses-section check starts again from this round of
     * replies. The column message later calls showLoading, which undoes the hideLoading here. Show
     * info is reloaded only for a positive user id.
     */
    public void refresh() {
        loadedCoursePages = 0;
        loadedColumnPages = 0;
        view.hideLoading();
        loadActivities();
        loadColumns();
        loadCourses();
        loadServices();

        if (getUser() != null && getUser().getUserId() > 0) {
            loadShowInfo(String.valueOf(getUser().getUserId()));
        }
    }

    /**
     * A failure is only logged. A non-empty reply that parses to null posts nothing.
     */
    public void loadServices() {
        model.loadUserDetail(String.valueOf(user.getUserId()),new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                LogUtil.logDebugWithPrefix("UserInfoActivity getServiceList volley error " + result);
            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    List<ServiceBean> svs = ServiceBean.getListFromString(result);
                    if(svs != null){
                        messageHandler.obtainMessage(MSG_SERVICE_LIST,svs).sendToTarget();
                    }
                }
            }
        });
    }

    /**
     * followed flips only on a successful reply. A failure leaves it as it was, and no view state
     * changes here.
     */
    public void toggleFollow() {
        HttpUtils.followUser(new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logDebugWithPrefix("follow result = " + result);
                followed = !followed;
            }
        }, getUser().getUserId());
    }

    /**
     * Precondition: show info has loaded, since its background is read without a null check.
     */
    public String getBackgroundUrl(){
        return HttpUtils.uploadAvatarImage(getShowInfo().getBackground());
    }

    /**
     * Asks for page 1 only. A failure is ignored.
     */
    public void loadColumns() {
        model.loadUserDetailPage(String.valueOf(user.getUserId()),new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    List<ColumnBean.ColumnsBean> columnBeen = ColumnBean.parseColumnListFromJson(result);
                    if(columnBeen != null){
                        messageHandler.obtainMessage(MSG_COLUMN_LIST, columnBeen).sendToTarget();
                    }
                }
            }
        },1);
    }

    /**
     * Sends two requests, for course types 1 and 2. Only a failed type-1 request posts the error
     * message.
     */
    public void loadCourses() {
        model.loadUserSummary(String.valueOf(user.getUserId()),1, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                messageHandler.sendEmptyMessage(MSG_REQUEST_ERROR);
            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    List<MyTrailerListBean.ActivitiesBean> courses = MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(result);
                    if(courses != null){
                        messageHandler.obtainMessage(MSG_COURSE_LIST_1, courses).sendToTarget();
                    }
                }
            }
        });

        model.loadUserSummary(String.valueOf(user.getUserId()),2, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    List<MyTrailerListBean.ActivitiesBean> courses = MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(result);
                    if(courses != null){
                        messageHandler.obtainMessage(MSG_COURSE_LIST_2, courses).sendToTarget();
                    }
                }
            }
        });
    }

    public boolean isServicesEmpty() {
        return servicesEmpty;
    }

    /**
     * Copies show-info fields into the view, turning the fan and activity counts into strings. The
     * gift is visible only when the user level is above 1. A null bean changes nothing.
     */
    private void bindShowInfo(ShowBean info) {
        if (info != null) {
            view.setTitle(info.getNickname());
            view.setSignature(info.getNickname());
            view.setSchool(info.getAvatar());
            view.setJob(info.getDescription());
            view.setLocation(info.getUid());
            view.setPeopleCount(String.valueOf(info.getFans_count()));
            view.setNickname(String.valueOf(info.getActivities_count()));
            view.setGiftVisible(info.getUser_level() > 1);
            view.setNote(info.getBackground());
        }
    }

    public static UserInfoPresenter create(IUserInfoView view) {
        return new UserInfoPresenter(view);
    }

    /**
     * A null intent does nothing. With no "userBean" extra, the follow button and adapters are
     * still set up, but with no user stored.
     */
    public void loadFromIntent(Intent i) {
        if(i != null) {
            UserItemBean user = (UserItemBean) i.getSerializableExtra("userBean");
            if (user != null) {
                setUser(user);
                view.setTitle(user.getNickname());
                view.setSchool(user.getAvatarUrl());
                view.setNote(user.getBackground());

                // Compares with the signed-in user's id. A match turns on avatar editing and
                // certification and hides settings.
                if (user.getUserId() == AppContext.getUserId(MellavioApplication.getContext())) {
                    view.setAvatarEnabled(true);
                    view.setCertified(true);
                    view.setSettingsVisible(false);
                    LogUtil.logDebugWithPrefix("user_level = " + user.getUser_level());
                    // Privacy is turned on only for the user's own profile when the stored user
                    // level is above 1.
                    if (user.getUserId() == AppContext.getUserId(MellavioApplication.getContext()) && AppContext.getUserLevel() > 1) {
                        view.setPrivacyEnabled(true);
                    }
                }

                loadShowInfo(String.valueOf(user.getUserId()));
                // Checks whether the signed-in user follows this profile's user.
                checkFollowship(AppContext.getUserId(MellavioApplication.getContext()), user.getUserId());
            }

            view.setFollowVisible(true);
            initAdapters();
        }
    }

    private void checkFollowship(long selfId, long anchorId) {
        String url = HttpUtils.followshipsExistUrl(selfId, anchorId);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    MemberBean member = MemberBean.createFromAnchorJsonString(result);
                    if(member != null){
                        applyFollowship(member);
                    }
                }
            }
        }, new String[0]);
    }

    /**
     * Passes the follow state to the view and keeps followed in step with it, so later toggles
     * flip the value the server reported.
     */
    private void applyFollowship(MemberBean member) {
        view.setLoading(member.isFollowship());
        followed = member.isFollowship();
    }

    public void setShowInfo(ShowBean showInfo) {
        this.showInfo = showInfo;
    }

    public void setUser(UserItemBean user) {
        this.user = user;
    }

    public void release() {

    }
}
