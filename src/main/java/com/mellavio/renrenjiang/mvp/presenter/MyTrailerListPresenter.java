/*
 * Lists trailers and columns on one screen and drives their loading, paging, video lookup and
 * social sharing. It uses one of two adapters, chosen by a menu type. Replies arrive through model
 * listeners, Retrofit callbacks and HttpUtils string requests; each handler parses the body, fills
 * the adapter for its type and usually ends with finishTrailerRefresh on the view. Selection state
 * is shared: selectTrailer sets currentActivity and starts the QR code URL lookup, while a long
 * press in the column list sets currentColumn, and the share methods read whichever is current.
 * Sharing first checks that the WeChat or Weibo package is installed and then runs on new worker
 * threads from CustomThreadFactory. The trailer mini program share waits on a latch for its path
 * lookup.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ShareWxprageemScocholbean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.iview.MyTrailerListView;
import com.mellavio.renrenjiang.mvp.listener.OnMyTrailerListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.IMyTrailerListModel;
import com.mellavio.renrenjiang.mvp.model.MyTrailerListModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.AddCourseActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyTeacher3thStepActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.MyTrailerListFragmentFactory;
import com.mellavio.renrenjiang.ui.activity.ApplyFailureActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.adapter.MyTrailerListV2Adapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BasePresenter typed to MyTrailerListView; the constructor attaches the view before any
 * adapter or request can use it.
 */
public class MyTrailerListPresenter extends BasePresenter<MyTrailerListView> {

    /**
     * These two values are the menu types taken by setMenuType, refresh, reloadPage and loadMore,
     * and they match the first argument that updateTrailerStatus and updateColumnStatus pass to
     * the view, 0 for a trailer and 1 for a column.
     */
    public static final int TYPE_TRAILERS = 0;
    public static final int TYPE_COLUMNS = 1;

    /**
     * Read only by setupAdapter, which builds just the adapter for this type; it starts at
     * TYPE_TRAILERS, so setMenuType must run before setupAdapter for the column list. The load
     * methods take their own menu type argument instead.
     */
    private int menuType = 0;

    /**
     * One-based page counters, reset to 1 by refresh. loadMore advances a counter before
     * requesting and steps it back on failure, and reloadPage asks for counter times ten items.
     */
    private int trailerPage = 1;
    private int columnPage = 1;
    /**
     * Only the adapter chosen by setupAdapter is built and the other stays null; trailer paths use
     * trailerAdapter without a null check, while the column refresh paths check columnAdapter
     * first.
     */
    private MyTrailerListV2Adapter trailerAdapter;
    private UserInfoColumnListViewAdapter columnAdapter;
    private MyTrailerListView view;
    private IMyTrailerListModel model;
    /**
     * Trailer chosen by selectTrailer; the QR code and trailer share methods read it, and the
     * share threads read it again when they run.
     */
    MyTrailerListBean.ActivitiesBean currentActivity;
    WXAndWeiboShare share;
    /**
     * Set only by a long press in the column list, so the column share methods and buildShareJson
     * rely on that press having happened.
     */
    private ColumnBean.ColumnsBean currentColumn;
    /**
     * Written only by the successful path of the mini program channel lookup; the share itself
     * uses the local copy handed over through the latch.
     */
    String miniProgramPath;

    /**
     * attachView runs first and the field is then taken from getView, so the field holds what the
     * base class returns after attaching.
     */
    public MyTrailerListPresenter(MyTrailerListView view) {
        attachView(view);
        this.view = getView();
        this.model = new MyTrailerListModelImpl();
        share = new WXAndWeiboShare();
    }

    /**
     * Builds the column adapter and hands it to the view. Inside the listener the parameter named
     * view is the clicked row and shadows the presenter's field, so the presenter's view is
     * reached through MyTrailerListPresenter.this.
     */
    private void setupColumnAdapter() {
        columnAdapter = new UserInfoColumnListViewAdapter(450);
        columnAdapter.setOnItemClickListener(new OnRVItemClickListener<ColumnBean.ColumnsBean>() {
            @Override
            public void onItemClick(View view, ColumnBean.ColumnsBean columnBean, int position) {
                // A null row item opens nothing; otherwise the column bean travels to the detail
                // screen under the extra key columnBean.
                if (columnBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("columnBean", columnBean);
                    SysUtil.startActivityWithIntent(view.getContext(), UserColumnDetailActivity.class, intent);
                }
            }

            @Override
            public void onItemLongClick(View view, ColumnBean.ColumnsBean item, int position) {
                // Storing the long-pressed item here is what getCurrentColumn, buildShareJson and
                // the column share methods depend on afterwards.
                currentColumn = item;
                MyTrailerListPresenter.this.view.showColumnMenu(view, currentColumn);
            }
        });
        view.setColumnListAdapter(columnAdapter);
    }

    private void setupTrailerAdapter() {
        trailerAdapter = new MyTrailerListV2Adapter();
        trailerAdapter.setOnRVItemClickListener(new OnRVItemClickListener<MyTrailerListBean.ActivitiesBean>() {
            @Override
            public void onItemClick(View view, MyTrailerListBean.ActivitiesBean activitiesBean, int position) {
                // The presenter's view is cast to MyTrailerListFragmentFactory to reach its host
                // activity, so this click works only when the attached view is that fragment type;
                // the opened screen gets isMyself set to true.
                Intent intent = new Intent(((MyTrailerListFragmentFactory) MyTrailerListPresenter.this.view).getActivity(), TrailerSubscribeLecturerActivity.class);
                intent.putExtra("isMyself", true);
                intent.putExtra("activitiesBean", activitiesBean);
                ((MyTrailerListFragmentFactory) MyTrailerListPresenter.this.view).getActivity().startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, MyTrailerListBean.ActivitiesBean item, int position) {
                // A long press only opens the menu and does not change currentActivity;
                // selectTrailer is what records the chosen trailer.
                MyTrailerListPresenter.this.view.showTrailerMenu(view, item);
            }
        });
        view.setTrailerAdapter(trailerAdapter);
    }

    public void loadQrCode() {
        // Does nothing until a trailer is selected and loadQrCodeUrl has stored a QR code URL on
        // it.
        if (currentActivity == null
                || TextUtils.isEmpty(currentActivity.getQrcode())) {
            return;
        }

        new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName())
                .newThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // currentActivity is checked again on the worker thread because it can
                            // be replaced or cleared after the thread was started.
                            if (currentActivity == null) return;
                            final String qrCodeImage = HttpUtils.fetchEncodedImage(currentActivity.getQrcode());
                            // The fetched image is posted back to the main looper before the view
                            // is touched, since the fetch ran on the worker thread; loadQrCodeUrl
                            // passes the plain URL to the same view method.
                            Handler mHandler = new Handler(Looper.getMainLooper());
                            mHandler.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            view.showTrailerEmptyText(qrCodeImage);
                                        }
                                    }
                            );
                        } catch (Exception e) {
                            // Any failure in the fetch is only printed and the view is left
                            // unchanged.
                            e.printStackTrace();
                        }
                    }
                })
                .start();

    }

    public MyTrailerListBean.ActivitiesBean getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns null when no column has been long-pressed; otherwise the column background is passed
     * through HttpUtils.uploadAvatarImage. The share threads call this on a worker thread.
     */
    public String getColumnBackgroundUrl() {
        if (getCurrentColumn() == null) return null;
        return HttpUtils.uploadAvatarImage(getCurrentColumn().getBackground());
    }

    public ColumnBean.ColumnsBean getCurrentColumn() {
        return currentColumn;
    }

    /**
     * Writes the same title, description and url block three times under the keys wechat, group
     * and weibo, the channel names the share calls use, giving
     * {"wechat":{"title":..,"description":..,"url":..},"group":{..},"weibo":{..}}. Title and
     * description go through escapeJson so quotes or backslashes in them keep the text valid JSON;
     * returns null when no column is current.
     */
    public String buildShareJson() {
        if (getCurrentColumn() != null) {
            String description = escapeJson(getCurrentColumn().getCreator().getNickname() + "向您推荐了一套很棒的精品课程，一次学习，终身受益！");
            // 500 is only the starting capacity; the builder grows if the text is longer.
            StringBuilder builder = new StringBuilder(500);
            builder.append("{"
            ).append("\"wechat\":{"
            ).append("\"title\":\"").append(escapeJson(getCurrentColumn().getTitle())).append("\","
            ).append("\"description\":\"").append(description).append("\","
            ).append("\"url\":\"").append(getCurrentColumn().getShare_url()).append("\""
            ).append("},"
            ).append("\"group\":{"
            ).append("\"title\":\"").append(escapeJson(getCurrentColumn().getTitle())).append("\","
            ).append("\"description\":\"").append(description).append("\","
            ).append("\"url\":\"").append(getCurrentColumn().getShare_url()).append("\""
            ).append("},"
            ).append("\"weibo\":{"
            ).append("\"title\":\"").append(escapeJson(getCurrentColumn().getTitle())).append("\","
            ).append("\"description\":\"").append(description).append("\","
            ).append("\"url\":\"").append(getCurrentColumn().getShare_url()).append("\""
            ).append("}"
            ).append("}");
            return builder.toString();
        }
        return null;
    }

    /**
     * Builds one adapter for the stored menu type; a value other than the two constants builds
     * none.
     */
    public void setupAdapter() {
        if (menuType == TYPE_TRAILERS) {
            setupTrailerAdapter();
        } else if (menuType == TYPE_COLUMNS) {
            setupColumnAdapter();
        }
    }

    /**
     * Fetches the JSON at applyUsersUrl and routes on proposal_status: 1 opens
     * ApplyTeacher3thStepActivity, 2 loads and shows the video item for videoId, -1 opens
     * ApplyFailureActivity, 0 shows the empty trailer state, and any other value opens nothing.
     */
    private void checkProposalStatus(final int videoId) {
        view.hideTrailerProgress();
        HttpUtils.enqueueStringGet(HttpUtils.applyUsersUrl(), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errMsg) {
                view.finishTrailerRefresh();
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
            }

            @Override
            public void onSuccess(String resultStr) {
                LogUtil.logDebugWithPrefix("resultStr=> " + resultStr);
                view.finishTrailerRefresh();
                if (!TextUtils.isEmpty(resultStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        // getInt throws when proposal_status is missing, and the catch then also
                        // skips storing strict_level and phone, which are read only when present.
                        if (jsonObject.getInt("proposal_status") == 1) {
                            view.openPage(ApplyTeacher3thStepActivity.class);
                        } else if (jsonObject.getInt("proposal_status") == 2) {
                            loadVideoItem(videoId, 1);
                        } else if (jsonObject.getInt("proposal_status") == -1) {
                            view.openPage(ApplyFailureActivity.class);
                        } else if (jsonObject.getInt("proposal_status") == 0) {
                            view.showEmptyTrailers();
                        }

                        if (jsonObject.has("strict_level")) {
                            AppContext.setStrictLevel(jsonObject.getInt("strict_level"));
                        }

                        if (jsonObject.has("phone")) {
                            AppContext.setPhone(jsonObject.getString("phone"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new String[0]);
    }

    /**
     * Requests the next page for the given type and appends it to the existing adapter contents;
     * menu types other than the two constants do nothing.
     */
    public void loadMore(int menuType) {
        switch (menuType) {
            case TYPE_COLUMNS:
                model.loadTrailersAsStringPage(new RequestCallbackable<String>() {
                    @Override
                    public void onFailure(String errMsg) {
                        // The page was advanced before the request, so stepping it back makes the
                        // next loadMore ask for the same page, e.g. a failed page 3 leaves
                        // columnPage at 2 and the next call asks for 3 again.
                        columnPage--;
                        view.finishTrailerRefresh();
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            List<ColumnBean.ColumnsBean> columnList = ColumnBean.parseColumnListFromJson(result);
                            if (columnList == null || columnList.size() <= 0) {
                                // An empty or unparsable page marks the end of the list through
                                // setTrailerLoading(true); the list is still passed to addColumns.
                                view.setTrailerLoading(true);
                            }
                            columnAdapter.addColumns(columnList);
                        }
                        view.finishTrailerRefresh();
                    }
                }, ++columnPage);
                break;

            case TYPE_TRAILERS:
                // The counter is advanced before the request and is restored on failure, so
                // the next call asks for the same page again.
                model.loadDraftTrailersPage(++trailerPage, new OnMyTrailerListLoadFinishedListener() {
                    @Override
                    public void onLoadedMore(ItemBean result) {
                        // A null result returns here without calling finishTrailerRefresh.
                        if (result == null) return;
                        MyTrailerListBean myTrailerListBean = (MyTrailerListBean) result;
                        List<MyTrailerListBean.ActivitiesBean> activitiesBeans = myTrailerListBean.getActivities();
                        if (activitiesBeans == null || activitiesBeans.size() <= 0) {
                            view.setTrailerLoading(true);
                        }
                        trailerAdapter.appendData(myTrailerListBean);
                        view.finishTrailerRefresh();
                    }

                    @Override
                    public void onLoadFailed(String errMsg) {
                        trailerPage--;
                        view.finishTrailerRefresh();
                    }

                    // The same listener type serves full loads, so for paging only onLoadedMore
                    // and onLoadFailed are filled in and the other two stay empty.
                    @Override
                    public void onRefreshed(ItemBean result) {

                    }

                    @Override
                    public void onLoaded(ItemBean result) {

                    }
                });
                break;
        }
    }

    /**
     * Reloads everything loaded so far in one request by passing the page counter times ten, e.g.
     * columnPage 3 asks for 30, and replaces the adapter contents instead of appending. A failure
     * only ends the refresh and leaves the counters as they were.
     */
    public void reloadPage(int menuType) {
        switch (menuType) {
            case TYPE_COLUMNS:
                model.loadDraftTrailersCallback(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        view.finishTrailerRefresh();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (!TextUtils.isEmpty(response.body())) {
                            List<ColumnBean.ColumnsBean> columnList = ColumnBean.parseColumnListFromJson(response.body());
                            if (columnList != null && columnList.size() > 0) {
                                // setTrailerRefreshing receives false when the reply holds items
                                // and true when it is empty or unparsable.
                                view.setTrailerRefreshing(false);
                            } else {
                                view.setTrailerRefreshing(true);
                            }
                            if (columnAdapter != null) {
                                columnAdapter.setColumns(columnList);
                            }
                        }
                        view.finishTrailerRefresh();
                    }
                }, columnPage * 10);
                break;
            case TYPE_TRAILERS:
                model.loadPendingTrailersCallback(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        view.finishTrailerRefresh();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (!TextUtils.isEmpty(response.body())) {
                            // The whole trailer bean, not only its list, goes to setData and
                            // replaces what the adapter showed.
                            MyTrailerListBean myTrailerListBean = MyTrailerListBean.parseBeanFromString(response.body());
                            List<MyTrailerListBean.ActivitiesBean> activitiesBeans = myTrailerListBean.getActivities();
                            if (activitiesBeans != null && activitiesBeans.size() > 0) {
                                view.setTrailerRefreshing(false);
                            } else {
                                view.setTrailerRefreshing(true);
                            }
                            trailerAdapter.setData(myTrailerListBean);
                        }
                        view.finishTrailerRefresh();
                    }
                }, trailerPage * 10);
                break;
        }
    }

    /**
     * Resets both page counters to 1 before either type loads, so a later loadMore starts at page
     * 2 and reloadPage asks for 10 items.
     */
    public void refresh(int menuType) {

        trailerPage = 1;
        columnPage = 1;

        switch (menuType) {
            case TYPE_COLUMNS:
                model.loadTrailersAsString(new RequestCallbackable<String>() {
                    @Override
                    public void onFailure(String errMsg) {
                        // A failure shows the error message and ends the refresh; the current
                        // adapter contents are kept.
                        view.showErrorMessage(errMsg);
                        view.finishTrailerRefresh();
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.logDebugWithPrefix("column list => " + result);
                        if (!TextUtils.isEmpty(result)) {
                            List<ColumnBean.ColumnsBean> columnList = ColumnBean.parseColumnListFromJson(result);
                            if (columnList != null && columnList.size() > 0) {
                                view.setTrailerRefreshing(false);
                            } else {
                                view.setTrailerRefreshing(true);
                            }
                            // columnAdapter is null when setupAdapter built the trailer adapter
                            // instead, so the list is set only when it exists.
                            if (columnAdapter != null) {
                                columnAdapter.setColumns(columnList);
                            }
                        }
                        view.finishTrailerRefresh();
                    }
                });
                break;
            case TYPE_TRAILERS:
                model.loadPendingTrailers(new OnMyTrailerListLoadFinishedListener() {
                    @Override
                    public void onRefreshed(ItemBean result) {

                    }

                    @Override
                    public void onLoaded(ItemBean result) {
                        // A null result is treated as an empty list: the empty flag is set and the
                        // refresh ends without touching the adapter.
                        if (result == null) {
                            view.setTrailerRefreshing(true);
                            view.finishTrailerRefresh();
                            return;
                        }
                        MyTrailerListBean myTrailerListBean = (MyTrailerListBean) result;
                        List<MyTrailerListBean.ActivitiesBean> activitiesBeans = myTrailerListBean.getActivities();
                        if (activitiesBeans != null && activitiesBeans.size() > 0) {
                            view.setTrailerRefreshing(false);
                        } else {
                            view.setTrailerRefreshing(true);
                        }
                        trailerAdapter.setData(myTrailerListBean);
                        view.finishTrailerRefresh();
                    }

                    @Override
                    public void onLoadFailed(String errMsg) {
                        view.showErrorMessage(errMsg);
                        view.finishTrailerRefresh();
                    }

                    @Override
                    public void onLoadedMore(ItemBean result) {

                    }
                });
                break;
        }
    }

    /**
     * Affects only the next setupAdapter call; the load methods take their menu type as an
     * argument.
     */
    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void playTrailer(MyTrailerListBean.ActivitiesBean result) {
        // Action 2 makes loadVideoItem play the item instead of showing it.
        loadVideoItem(result.getId(), 2);
    }

    public void showTrailerVideo(MyTrailerListBean.ActivitiesBean result) {
        // Users whose level is above 1 get the video item shown; level 1 or below gets the empty
        // trailer state, with no request made.
        if (AppContext.getUserLevel() > 1) {
            loadVideoItem(result.getId(), 1);
        } else {
            view.showEmptyTrailers();
        }
    }

    public void bindColumn(ColumnBean.ColumnsBean result) {
        view.bindColumn(result);
    }

    public static MyTrailerListPresenter create(MyTrailerListView view) {
        // Same as calling the constructor, which attaches the view at once.
        return new MyTrailerListPresenter(view);
    }

    /**
     * The mini program path is assigned only when fetchShareWxprogramById answers. The share
     * thread below waits for that answer and uses the path built for this trailer. A failed
     * lookup shares the path without a channel id.
     */
    public void shareTrailerMiniProgram(final Activity activity) {

        // getCurrentActivity is used without a null check, so a trailer must already be selected
        // through selectTrailer. The note puts the nickname in quotes and the start time through
        // formatDate.
        String noteString = "\"" + getCurrentActivity().getUser_nickname()
                + "\"向您推荐了一节人气好课，" + formatDate(getCurrentActivity().getStarted_at()) + "我们不见不散";

        final int trailerId = getCurrentActivity().getId();
        // A one-element array lets the Retrofit callback hand the path to the worker thread, and
        // the latch with count one makes that thread wait until one of the two callbacks has run.
        final String[] sharePath = new String[1];
        final CountDownLatch pathReady = new CountDownLatch(1);
        new AppSwitchIml().fetchShareWxprogramById(trailerId + "", new Callback<ShareWxprageemScocholbean>() {
            @Override
            public void onResponse(Call<ShareWxprageemScocholbean> call, Response<ShareWxprageemScocholbean> response) {
                ShareWxprageemScocholbean shareBean = response.body();
                // A missing body or id 0 counts as no channel. E.g. trailer 42 shared by user 7 on
                // channel 3 gives pages/activity-detail?aid=42&su=7&channelid=3; without a channel
                // the &channelid part is left off.
                if (shareBean == null || shareBean.getId() == 0) {
                    miniProgramPath = "pages/activity-detail?aid=" + trailerId + "&su=" + AppContext.getUserId(MellavioApplication.getContext());
                } else {
                    miniProgramPath = "pages/activity-detail?aid=" + trailerId + "&su=" + AppContext.getUserId(MellavioApplication.getContext()) + "&channelid=" + shareBean.getId();
                }
                sharePath[0] = miniProgramPath;
                // Counting down in both callbacks releases the waiting share thread on success and
                // on failure alike.
                pathReady.countDown();
            }

            @Override
            public void onFailure(Call<ShareWxprageemScocholbean> call, Throwable t) {
                sharePath[0] = "pages/activity-detail?aid=" + trailerId + "&su=" + AppContext.getUserId(MellavioApplication.getContext());
                pathReady.countDown();
            }
        });

        share.setDescription(noteString);
        // Only the package name is checked; if WeChat is missing a toast is shown, while the path
        // lookup started above still runs with no thread waiting on it.
        if (SysUtil.isAppInstalled("com.tencent.mm")) {
            new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (currentActivity != null) {
                                    // The thumbnail is prepared before waiting, so it overlaps
                                    // with the path lookup; the wait happens on this worker
                                    // thread, not on the caller's.
                                    final String thumbnail = HttpUtils.uploadAvatarImage(currentActivity.getBackground());
                                    pathReady.await();
                                    final String path = sharePath[0];
                                    // The detail text returned for activityShareUrl becomes the
                                    // share content, paired with the thumbnail and the mini
                                    // program path.
                                    fetchTrailerDetail(currentActivity, new Executable<String>() {
                                        @Override
                                        public void execute(String result) {
                                            share.shareMiniProgram(activity, result, "wechat", thumbnail, path);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            ).start();
        } else {
            Toastor.showShort("抱歉，您暂未安装该应用！");
        }

    }

    public void selectTrailer(MyTrailerListBean.ActivitiesBean result) {
        // The field is set even to null, which clears the selection; only a non-null trailer is
        // shown and gets its QR code URL requested.
        currentActivity = result;
        if (currentActivity == null) return;
        view.showTrailerDetail(currentActivity);
        loadQrCodeUrl(result.getId());
    }

    public void openAddCourse(FragmentActivity mActivity, ColumnBean.ColumnsBean columnsBean) {
        // The column goes to AddCourseActivity under columnBean with add_type 675, and the result
        // comes back to the given activity's onActivityResult with request code 279.
        Intent intent = new Intent(mActivity, AddCourseActivity.class);
        intent.putExtra("add_type", 675);
        intent.putExtra("columnBean", columnsBean);
        mActivity.startActivityForResult(intent, 279);
    }

    public void updateTrailerStatus(MyTrailerListBean.ActivitiesBean result) {
        // The 0 here and the 1 in updateColumnStatus match TYPE_TRAILERS and TYPE_COLUMNS, so the
        // view can tell which kind of item it got.
        view.updateTrailerStatus(0, result.getId(), result.getTitle());
    }

    public void updateColumnStatus(ColumnBean.ColumnsBean result) {
        view.updateTrailerStatus(1, result.getId(), result.getTitle());
    }

    /**
     * The server reply is a JSON object with a "url" field. The URL is stored only if the trailer
     * for aid is still current when the reply arrives. After that, loadQrCode can fetch the image.
     * Failures are ignored.
     */
    public void loadQrCodeUrl(int aid) {
        HttpUtils.enqueueStringGet(HttpUtils.qrcodeUrl(aid), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String err) {

            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String url = json.getString("url");
                        // E.g. selecting trailer 5 and then trailer 7 before the reply for 5
                        // arrives leaves 7 current, so the reply for 5 is dropped. A missing url
                        // key makes getString throw, which the catch below absorbs.
                        if (!TextUtils.isEmpty(url) && currentActivity != null && currentActivity.getId() == aid) {
                            currentActivity.setQrcode(url);
                            view.showTrailerEmptyText(url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new String[0]);
    }

    /**
     * Nothing is requested for a null item, and on failure an error toast is shown and the
     * executable is not called; on success the raw response string is passed on unchanged.
     */
    private void fetchTrailerDetail(MyTrailerListBean.ActivitiesBean item, final Executable<String> executable) {
        if (item == null) return;
        HttpUtils.enqueueStringGet(HttpUtils.activityShareUrl(item.getId()), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errMsg) {
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 5116);
            }

            @Override
            public void onSuccess(String result) {
                executable.execute(result);
            }
        }, new String[0]);
    }

    // action 1 shows the loaded video item, action 2 plays it
    private void loadVideoItem(int videoId, final int action) {
        // Hides the progress indicator first. A null body or one VideoItemBean cannot build skips
        // the view call, and action values other than 1 and 2 are ignored, but every success path
        // still ends the refresh.
        view.hideTrailerProgress();
        HttpUtils.enqueueStringGet(HttpUtils.activityBaseUrl((long) videoId), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errMsg) {
                view.finishTrailerRefresh();
            }

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    VideoItemBean item = VideoItemBean.createFromJsonString(result);
                    if (item != null) {
                        switch (action) {
                            case 1:
                                view.showVideoItem(item);
                                break;
                            case 2:
                                view.playVideoItem(item);
                                break;
                        }
                    }
                }
                view.finishTrailerRefresh();
            }
        }, new String[0]);
    }

    /**
     * Shares the selected trailer to WeChat chat, WeChat moments or Weibo, each after checking
     * that its app package is installed, with the work on a new worker thread. For both WeChat
     * targets a custom image is sent on its own as an image and the detail request is skipped;
     * otherwise the detail text goes out as a web page with the trailer background as thumbnail.
     * Other media values do nothing.
     */
    public void shareTrailer(final Activity activity, SHARE_MEDIA media, final String customImageUrl, final boolean useCustomImage) {

        // As in the mini program share, a trailer must be selected, since getCurrentActivity is
        // dereferenced here on the calling thread.
        String noteString = "\"" + getCurrentActivity().getUser_nickname()
                + "\"向您推荐了一节人气好课，" + formatDate(getCurrentActivity().getStarted_at()) + "我们不见不散";

        share.setDescription(noteString);
        switch (media) {
            case WEIXIN:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (currentActivity != null) {
                                            if (useCustomImage) {
                                                final String thumbnail = customImageUrl;
                                                share.shareImage(activity, thumbnail, "wechat");
                                            } else {
                                                final String thumbnail = HttpUtils.uploadAvatarImage(currentActivity.getBackground());
                                                fetchTrailerDetail(currentActivity, new Executable<String>() {
                                                    @Override
                                                    public void execute(String result) {
                                                        share.shareWebpage(activity, result, "wechat", thumbnail);
                                                    }
                                                });

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case WEIXIN_CIRCLE:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (currentActivity != null) {
                                            if (useCustomImage) {
                                                final String thumbnail = customImageUrl;
                                                share.shareImage(activity, thumbnail, "group");
                                            } else {
                                                final String thumbnail = HttpUtils.uploadAvatarImage(currentActivity.getBackground());
                                                fetchTrailerDetail(currentActivity, new Executable<String>() {
                                                    @Override
                                                    public void execute(String result) {
                                                        share.shareWebpage(activity, result, "group", thumbnail);
                                                    }
                                                });

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case SINA:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (currentActivity != null) {
                                            final String thumbnail = HttpUtils.uploadAvatarImage(currentActivity.getBackground());
                                            fetchTrailerDetail(currentActivity, new Executable<String>() {
                                                @Override
                                                public void execute(String result) {
                                                    // Weibo always gets the web page form;
                                                    // useCustomImage only picks which image URL goes
                                                    // with it.
                                                    share.shareWebpage(activity, result, "weibo",
                                                            useCustomImage ? customImageUrl : thumbnail);
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
        }
    }

    /**
     * Shares the long-pressed column to WeChat as a mini program at pages/column-detail with the
     * column id and user id, e.g. cid 9 and user 7 give pages/column-detail?cid=9&su=7. Unlike the
     * trailer share there is no channel lookup, so the path is ready at once.
     */
    public void shareColumn(Activity activity) {

        String noteString = "\""
                + getCurrentColumn().getCreator().getNickname()
                + "\"向您推荐了一套很棒的精品课程，一次学习，终身受益！";

        String path = "pages/column-detail?cid=" + getCurrentColumn().getId() + "&su=" + AppContext.getUserId(MellavioApplication.getContext());

        share.setDescription(noteString);
        if (SysUtil.isAppInstalled("com.tencent.mm")) {
            new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // buildShareJson and getColumnBackgroundUrl run here on the worker
                            // thread and read currentColumn as it is when the thread runs.
                            try {
                                if (share != null) {
                                    share.shareMiniProgram(activity, buildShareJson(), "wechat", getColumnBackgroundUrl(), path);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            ).start();
        } else {
            Toastor.showShort("抱歉，您暂未安装该应用！");
        }
    }

    /**
     * Shares the long-pressed column as a web page; the three targets send the same buildShareJson
     * text and background image and differ only in the channel name and the app package checked.
     * Other media values do nothing.
     */
    public void shareColumnTo(final Activity activity, SHARE_MEDIA media) {

        String noteString = "\""
                + getCurrentColumn().getCreator().getNickname()
                + "\"向您推荐了一套很棒的精品课程，一次学习，终身受益！";

        share.setDescription(noteString);
        switch (media) {
            case WEIXIN:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (share != null) {
                                            share.shareWebpage(activity, buildShareJson(), "wechat", getColumnBackgroundUrl());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case WEIXIN_CIRCLE:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (share != null) {
                                            share.shareWebpage(activity, buildShareJson(), "group", getColumnBackgroundUrl());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                    ).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
            case SINA:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    new CustomThreadFactory(MyTrailerListPresenter.class.getSimpleName()).newThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (share != null) {
                                            share.shareWebpage(activity, buildShareJson(), "weibo", getColumnBackgroundUrl());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                break;
        }
    }

    /**
     * The argument is in seconds and is scaled to milliseconds, and the formatter uses the default
     * time zone, e.g. 60 with a UTC zone gives 01月01日 00:01. A new formatter is made on each call,
     * so no SimpleDateFormat instance is shared between callers.
     */
    public String formatDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(date * 1000));
    }

    /**
     * JSONObject.quote returns the value wrapped in double quotes with special characters escaped,
     * and the substring drops those outer quotes, e.g. a"b becomes a\"b. String.valueOf turns a
     * null value into the text null.
     */
    private static String escapeJson(String value) {
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }
}
