/*
 * Drives a screen that lists the courses inside one column, with paging, deleting, re-editing the
 * column and opening a course's detail screen. The column comes from the launching Intent and can
 * later be replaced by an activity result. Network callbacks do not touch the adapter themselves;
 * they post messages to a Handler on the main looper, and that Handler updates the adapter and the
 * view. Either loadColumnFromIntent or a replacing onActivityResult must set column before
 * refreshCourses, loadNextPage or deleteCourse run, since each reads the column id. initAdapter
 * must run before any list message is handled. pageIndex is shared: refreshCourses resets it and
 * loadNextPage moves it forward or back.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import android.app.Activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.iview.ICourseInColumnEditView;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.model.CourseInColumnEditModelImpl;
import com.mellavio.renrenjiang.mvp.model.ICourseInColumnEditModel;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseInColumnPresenter extends BasePresenter<ICourseInColumnEditView> {

    /**
     * Message codes for the Handler below. Each is the previous one plus 1, so they take the
     * distinct values 1 to 5; a new code needs a matching case in handleMessage.
     */
    private static final int MSG_ADD_SUCCESS = 1;
    private static final int MSG_REFRESH_COURSES = MSG_ADD_SUCCESS + 1;
    private static final int MSG_LOAD_MORE_COURSES = MSG_REFRESH_COURSES + 1;
    private static final int MSG_FINISH_LOADING = MSG_LOAD_MORE_COURSES + 1;
    private static final int MSG_DELETE_COURSE = MSG_FINISH_LOADING + 1;
    private ICourseInColumnEditView view;
    private ICourseInColumnEditModel model;
    private Set<String> courseIds = new HashSet<>();
    private UserInfoCourseListViewAdapter adapter;
    private ColumnBean.ColumnsBean column;
    /**
     * One-based number of the page most recently requested. It is 1 after a refresh and grows by
     * one on each loadNextPage.
     */
    private int pageIndex = 1;


    public ColumnBean.ColumnsBean getColumn() {
        return column;
    }


    /**
     * Returns null until a column is loaded. Otherwise it passes the column's background value
     * through HttpUtils.uploadAvatarImage.
     */
    public String getBackgroundUrl() {
        if (column == null) {
            return null;
        }
        return HttpUtils.uploadAvatarImage(column.getBackground());
    }

    public String getShareUrl() {
        if (column == null) {
            return null;
        }
        return column.getShare_url();
    }

    public void initAdapter() {
        // The click listener casts each adapter item to ActivitiesBean, so the adapter must hold
        // only that type. The listener's data argument is ignored in favour of looking the item up
        // by position.
        adapter = new UserInfoCourseListViewAdapter(7);
        view.setCourseAdapter(adapter);
        adapter.setOnItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onItemClick(View itemView, ItemBean data, int position) {
                MyTrailerListBean.ActivitiesBean item = (MyTrailerListBean.ActivitiesBean) adapter.getItem(position);
                openCourseDetail(itemView, item.getId(), item);
            }

            @Override
            public void onItemLongClick(View itemView, ItemBean data, int position) {

            }
        });
    }

    /**
     * pageIndex is advanced before the request is sent and stepped back if the request fails.
     * column must already be loaded.
     */
    public void loadNextPage() {
        // Example: after a refresh pageIndex is 1, so this call requests page 2. If the request
        // fails, the index drops back to 1 and the next call asks for page 2 again. A response
        // with no body posts nothing and leaves the index advanced.
        model.loadCourseListInColumn(
                new Callback<MyTrailerListBean>() {
                    @Override
                    public void onResponse(Call<MyTrailerListBean> call, Response<MyTrailerListBean> response) {
                        MyTrailerListBean myTrailerListBean = response.body();
                        if (myTrailerListBean != null) {
                            handler.obtainMessage(MSG_LOAD_MORE_COURSES, myTrailerListBean).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyTrailerListBean> call, Throwable t) {
                        pageIndex--;
                    }
                },
                String.valueOf(column.getId()), ++pageIndex);
    }

    public void refreshCourses() {
        // The reset comes before the request, so a loadNextPage that follows asks for page 2
        // whether or not this request succeeds.
        pageIndex = 1;
        model.loadCourseListInColumn(
                new Callback<MyTrailerListBean>() {
                    @Override
                    public void onResponse(Call<MyTrailerListBean> call, Response<MyTrailerListBean> response) {
                        MyTrailerListBean myTrailerListBean = response.body();
                        if (myTrailerListBean != null) {
                            // The selection is cleared only when a body arrived. It happens before
                            // the message that replaces the list is posted.
                            view.clearCourseSelection();
                            handler.obtainMessage(MSG_REFRESH_COURSES, myTrailerListBean).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyTrailerListBean> call, Throwable t) {

                    }
                },
                String.valueOf(column.getId()), 1);
    }

    /**
     * Bound to the main looper, so every adapter and view update that the network callbacks post
     * runs on the UI thread, in the order the messages arrive.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_MORE_COURSES:
                    MyTrailerListBean myTrailerListBean = (MyTrailerListBean) msg.obj;
                    List<MyTrailerListBean.ActivitiesBean> activities1 = myTrailerListBean.getActivities();
                    // A null or empty page shows a toast instead of appending. showLoading is
                    // called after either outcome.
                    if (activities1 != null && activities1.size() > 0) {
                        adapter.addActivities(activities1);
                    } else {
                        Toastor.showShort("没有更多数据了");
                    }
                    view.showLoading();
                    break;
                case MSG_FINISH_LOADING:
                    view.showLoading();
                    break;
                case MSG_DELETE_COURSE:
                    String result = (String) msg.obj;
                    LogUtil.logDebugWithPrefix(" delete result => " + result);
                    // A delete counts as successful only if the response text contains "ok". The
                    // whole list is then reloaded from page 1 rather than one row being removed,
                    // which also resets pageIndex.
                    if (!TextUtils.isEmpty(result) && result.contains("ok")) {
                        Toastor.showShort("该视频已删除");
                        refreshCourses();
                    }
                    break;
                case MSG_ADD_SUCCESS:
                    Toastor.showShort("添加成功");
                    // Sent from onActivityResult once courses were added, so the list is reloaded
                    // from the first page.
                    refreshCourses();
                    break;
                case MSG_REFRESH_COURSES:
                    MyTrailerListBean myTrailerListBean1 = (MyTrailerListBean) msg.obj;
                    List<MyTrailerListBean.ActivitiesBean> activities = myTrailerListBean1.getActivities();
                    // Save is enabled only while the column has no courses: a non-empty first page
                    // disables it, and an empty or null one enables it.
                    if (activities != null && activities.size() > 0) {
                        view.setSaveEnabled(false);
                    } else {
                        view.setSaveEnabled(true);
                    }
                    // The first page replaces the adapter's whole list and may be null.
                    adapter.setActivities(activities);
                    view.showLoading();
                    break;
            }
        }
    };

    @NonNull
    public SwipeMenuCreator createSwipeMenuCreator() {
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MellavioApplication.getContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                deleteItem.setWidth(ScreenUtil.dpToPx(90,
                        MellavioApplication.getContext()));
                deleteItem.setTitle(MellavioApplication.getContext()
                        .getString(R.string.delete));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
    }

    /**
     * The course id is read from the adapter at call time, so position must still point to the
     * intended row. A failed request shows a toast straight from the callback. A response goes
     * through MSG_DELETE_COURSE, where its text decides success.
     */
    public void deleteCourse(final int position) {
        model.updateCourseOrder(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        handler.obtainMessage(MSG_DELETE_COURSE, response.body()).sendToTarget();
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        Toastor.showShort("删除视频失败!");
                                    }
                                }, String.valueOf(getColumn().getId()),
                ((MyTrailerListBean.ActivitiesBean) adapter.getItem(position)).getId());
    }

    public CourseInColumnPresenter(ICourseInColumnEditView view) {
        attachView(view);
        // Later calls go through the view read back with getView after attaching.
        this.view = getView();
        // Each presenter creates its own model instance.
        model = new CourseInColumnEditModelImpl();
    }

    public static CourseInColumnPresenter createPresenter(ICourseInColumnEditView view) {
        return new CourseInColumnPresenter(view);
    }

    /**
     * Returns null with no column. Otherwise it builds one detail object and uses it under all
     * three keys. JSONObject.quote escapes and wraps each value, so a title such as A"B becomes
     * "A\"B" and the JSON stays valid. String.valueOf turns a null title or share URL into the
     * text null before quoting.
     */
    public String getShareJson() {
        if (column != null) {
            //分享
            String shareContent = JSONObject.quote(column.getCreator().getNickname()
                    + "向您推荐了一套很棒的精品课程，一次学习，终身受益！");
            String title = JSONObject.quote(String.valueOf(column.getTitle()));
            String url = JSONObject.quote(String.valueOf(column.getShare_url()));
            String detail = "{\"title\":" + title + ",\"description\":" + shareContent + ",\"url\":" + url + "}";
            return "{\"wechat\":" + detail + ",\"group\":" + detail + ",\"weibo\":" + detail + "}";
        }
        return null;
    }

    public void loadColumnFromIntent(Intent intent) {
        // Both empty-state messages are set before the column is read, whatever the Intent holds.
        view.showWarning("没有课程");
        view.showCourseError("~这个专栏下没有课程哦~");
        if (intent != null) {
            // If the Intent is null or carries no "columnBean", column keeps its earlier value and
            // the title is not changed.
            column = (ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");
            if (column != null) {
                view.setTitle(column.getTitle());
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for this request code posts MSG_ADD_SUCCESS, which reloads the list.
        // Other result codes are ignored.
        if (requestCode == 279) {
            if (resultCode == Activity.RESULT_OK) {
                handler.sendEmptyMessage(MSG_ADD_SUCCESS);
            }
        } else if (requestCode == 280 && resultCode == 12888 && data != null) {
            // The old background is captured before column is replaced, so it can be put back if
            // the returned column has none.
            String background = column.getBackground();
            column = (ColumnBean.ColumnsBean) data
                    .getSerializableExtra("createcolumnBean");
            if (column.getLecturer() == null) {
                Log.d("Lecturer", "Lecturer=null");
            }
            if (column.getLecturer() != null
                    && !TextUtils.isEmpty(column.getLecturer().getNickname())) {
                Log.d("Lecturer", column.getLecturer().getNickname());
            }
            if (column.getBackground() == null) {
                column.setBackground(background);
            }

            // Description and ratio are copied only when the extra is not the empty string. A
            // missing extra is null, which does not equal "", so it is passed on.
            if (!"".equals(data.getStringExtra("description"))) {
                column.setDescription(data.getStringExtra("description"));
            }
            if (!"".equals(data.getStringExtra("ratio"))) {
                // The ratio text is parsed as-is into share_scale with no scaling, so "0.15"
                // stores 0.15.
                column.setShare_scale(Double.parseDouble(data.getStringExtra("ratio")));
            }
        }
    }

    /**
     * Fetches the activity detail as text and parses it with Gson. If the current user id equals
     * the activity's user_id, it opens the lecturer screen with the whole bean. Otherwise it opens
     * the watch screen with only the activity id. A failed request or a null body opens nothing.
     */
    private void openCourseDetail(final View itemView, final int activityId, final MyTrailerListBean.ActivitiesBean activity) {
        HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl(activityId),new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                Log.d("resultStr",resultStr);
                if (resultStr!=null) {
                    WatchActivityBean watchActivityBean=new Gson().fromJson(resultStr,WatchActivityBean.class);
                    if (AppContext.getUserId(MellavioApplication.getContext()) == watchActivityBean.getActivity().getUser_id()) {
                        Intent intent=new Intent(itemView.getContext(), TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activitiesBean", activity);
                        itemView.getContext().startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(itemView.getContext(), TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", activity.getId());
                        itemView.getContext().startActivity(intent);
                    }
                }
            }
            @Override
            public void onFailure(String resultStr) {

            }
        });
    }

    /**
     * Does not delete anything. It passes the row position and the course title to the view's
     * updateCourseItem.
     */
    public void confirmDeleteCourse(int position) {
        MyTrailerListBean.ActivitiesBean activitiesBean = (MyTrailerListBean.ActivitiesBean) adapter.getItem(position);
        view.updateCourseItem(position, activitiesBean.getTitle());

    }
}
