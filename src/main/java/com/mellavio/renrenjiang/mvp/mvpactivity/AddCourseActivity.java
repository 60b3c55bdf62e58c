/*
 * Lets the user pick courses from a paged list, then either hands them back to the caller or
 * attaches them to a column on the server. onCreate binds the views, sets up the texts and the
 * list, and reads the column and the add type from the intent. onResume and swipe-to-refresh both
 * reload page 1, while the list's load-more fetches the next page. Each item tap rebuilds
 * chosenCourses from the list's checked positions. The finish button then either returns
 * chosenCourses as the activity result or posts their ids for the column, depending on addType.
 * page is shared by the refresh and load-more paths, and chosenCourses by the item listener and
 * the finish button.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.adapter.AddCourseListAdapter;
import com.mellavio.renrenjiang.mvp.model.CourseInColumnEditModelImpl;
import com.mellavio.renrenjiang.mvp.model.ICourseInColumnEditModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.net.NetContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.maxwin.view.XListView;
import me.maxwin.view.XListViewHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCourseActivity extends CustomMvpStatusBarActivity implements XListView.IXListViewListener {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.lv_add_course_list)
    XListView lvAddCourseList;
    @BindView(R.id.srl_add_course)
    SwipeRefreshLayout srlAddCourse;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    /**
     * The view binder fills this from the theme before initListView applies it to the refresh
     * spinner.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    private AddCourseListAdapter adapter;
    /**
     * Rebuilt in full on each item tap, so it always mirrors the rows currently checked in the
     * list.
     */
    private List<MyTrailerListBean.ActivitiesBean> chosenCourses = new ArrayList<>();
    /**
     * 第几页数据的标记，每次下拉刷新， 这个标记都要重置
     */
    private int page = 1;
    /**
     * 添加类型，是添加课程到我的专栏 还是添加到课程专辑
     */
    private int addType = TYPE_ADD_COURSE.TYPE_TRAILER_COURSE;
    /**
     * 要添加课程的专辑
     */
    private ColumnBean.ColumnsBean column;

    private ICourseInColumnEditModel model;

    /**
     * Rebuilt on each column submit; because it is a set, a course chosen twice contributes its id
     * once.
     */
    private Set<String> selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_course_list);
        ButterKnife.bind(this);
        initViewsAndData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first load and every return to this screen
        // fetch page 1 and replace the list content.
        refreshCourses();
    }

    private void initViewsAndData() {
        initTexts();
        initListView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            column = (ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");
            // Without this extra, addType stays the trailer type, so the finish button returns the
            // selection instead of calling the server.
            addType = intent.getIntExtra(TYPE_ADD_COURSE.ADD_TYPE_KEY, TYPE_ADD_COURSE.TYPE_TRAILER_COURSE);
        }
        model = new CourseInColumnEditModelImpl();
    }

    private void initListView() {
        adapter = new AddCourseListAdapter(lvAddCourseList, 0);
        // Pull-to-refresh is handled by srlAddCourse, so the list's own pull header is turned off
        // here and removed below.
        lvAddCourseList.setPullRefreshEnable(false);  /// 不下拉
        lvAddCourseList.setPullLoadEnable(true);
        lvAddCourseList.setXListViewListener(this);
        XListViewHeader viewHeader = lvAddCourseList.getHeaderView();
        if (viewHeader != null) {
            // Once the header is removed, list positions line up with adapter items when the
            // checked positions are read back.
            boolean removed = lvAddCourseList.removeHeaderView(viewHeader);
            LogUtil.logDebugWithPrefix("viewHeader removed  ==> " + removed);
        }
        lvAddCourseList.setAdapter(adapter);
        // In multiple-choice mode each tap toggles that row's checked state before onItemClick
        // runs.
        lvAddCourseList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvAddCourseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Cleared first because the list is rebuilt from all checked positions, not only
                // from the tapped row.
                chosenCourses.clear();
                adapter.notifyDataSetChanged();

                int cnt = lvAddCourseList.getCount();
                SparseBooleanArray positions = lvAddCourseList.getCheckedItemPositions();
                String checkedContent = "";
                for (int i = 0; i < cnt; i++) {
                    // SparseBooleanArray.get returns false for positions it holds no entry for, so
                    // those rows are skipped.
                    if (positions.get(i)) {
                        // Items are cast to ActivitiesBean, so the adapter must supply only that
                        // type.
                        chosenCourses.add((MyTrailerListBean.ActivitiesBean) lvAddCourseList.getItemAtPosition(i));
                        try {
                            checkedContent += lvAddCourseList.getItemAtPosition(i).toString() + "\n";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        srlAddCourse.setColorSchemeColors(refreshRed);
        srlAddCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCourses();
            }
        });
    }

    private void initTexts() {
        tvTitleName.setText("选择课程");
        tvTitleFinish.setText("确定");
        tvNoDataTitle.setText("没有课程");
        tvNoDataTip.setText("~当前没有不属于任何专栏的课程~\n~赶快去创建新的课程吧~");
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // Any addType other than these two constants leaves the finish tap with no effect.
                switch (addType) {
                    /// 给专辑添加课程
                    case TYPE_ADD_COURSE.TYPE_COLUMN_COURSE:
                        submitCoursesToColumn();
                        break;
                    /// 给我的预告列表添加课程
                    case TYPE_ADD_COURSE.TYPE_TRAILER_COURSE:
                        finishWithSelection();
                        break;
                }
                break;

        }
    }

    /**
     * 添加课程回调后的结束处理
     */
    private void finishWithSelection() {
        Intent intent = new Intent();
        MyTrailerListBean chosenResultList = new MyTrailerListBean();
        chosenResultList.setActivities(chosenCourses);
        /// 选择的课程作为结果返回
        intent.putExtra(TYPE_ADD_COURSE.CHOSEN_COURSES_KEY, chosenResultList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 给专辑提交课程
     */
    private void submitCoursesToColumn() {
        // With no column, or a column id that is not positive, the submit does nothing, not even a
        // toast.
        if (column != null && column.getId() > 0) {
            String courseIds = "";
            if (chosenCourses != null && chosenCourses.size() > 0) {
                // Null entries are skipped and repeated ids collapse; a HashSet keeps no fixed
                // order, so the ids may be sent in any order.
                selectedIds = new HashSet<>(chosenCourses.size());
                for (MyTrailerListBean.ActivitiesBean activitiesBean : chosenCourses) {
                    if(activitiesBean != null){
                        selectedIds.add(String.valueOf(activitiesBean.getId()));
                    }
                }
                /// 拼接课程IDs
                for(String id : selectedIds){
                    // Each id is followed by a comma, so ids 7 and 12 become "7,12," or "12,7,"
                    // with a trailing comma.
                    courseIds += id + ",";
                }
                model.updateCourseTitle(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // The error toast is posted to the UI thread through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 317);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String content = response.body();
                        // Success is judged only by the body containing both "result" and "ok";
                        // any other body, or a null body, leaves the screen open with no message.
                        if (content != null && content.contains("result") && content.contains("ok")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, String.valueOf(column.getId()), courseIds);
            } else {
                Toastor.showShort("您还没有选择课程哦");
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        loadMoreCourses();
    }

    private void loadMoreCourses() {
        // page is advanced before the request, so after page 1 the first load-more asks for page
        // 2.
        String loadMoreUrl = HttpUtils.discreteActivitiesPage(++page);
        HttpUtils.enqueueStringGet(loadMoreUrl, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String cacheData) {
                LogUtil.logDebugWithPrefix("courseStr page is failed ");
                // Rolling back on failure makes the next load-more ask for the same page again: if
                // page 2 fails, page goes back to 1, and the retry asks for 2.
                page--;
                hideLoading();
            }

            @Override
            public void onSuccess(String courseStr) {
                LogUtil.logDebugWithPrefix("courseStr page = "+page+" = " + courseStr);
                List<MyTrailerListBean.ActivitiesBean> activities = MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(courseStr);
                if (activities != null && activities.size() > 0) {
                    adapter.appendActivities(activities);
                } else {
                    // On an empty page the counter stays advanced, so a later load-more asks for
                    // the page after it.
                    Toastor.showShort("没有更多数据了");
                }
                hideLoading();
            }
        }, new String[0]);
    }

    private void refreshCourses() {
        page = 1;/// 注意刷新就是重新获取第一页数据， 所以要重置
        String url = HttpUtils.discreteActivitiesPage(page);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String cacheData) {
                LogUtil.logDebugWithPrefix("courseStr is failed ");
                hideLoading();
            }

            @Override
            public void onSuccess(String courseStr) {
                LogUtil.logDebugWithPrefix("courseStr = " + courseStr);
                List<MyTrailerListBean.ActivitiesBean> activities = MyTrailerListBean.ActivitiesBean.parseActivitiesFromString(courseStr);
                if (activities != null && activities.size() > 0) {
                    // setActivities replaces the list content, whereas loadMoreCourses appends to
                    // it.
                    adapter.setActivities(activities);
                    rlNoData.setVisibility(View.GONE);
                    lvAddCourseList.setPullLoadEnable(true);
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                    // With no data, load-more is turned off, so an empty list cannot go on to
                    // request page 2.
                    lvAddCourseList.setPullLoadEnable(false);
                }
                hideLoading();
            }
        }, new String[0]);
    }

    private void hideLoading() {
        // When llDialogLoading is null, none of the indicators below are stopped.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
            srlAddCourse.setRefreshing(false);
            // All the indicators are stopped because the request may have started from the swipe
            // layout, from the list's load-more footer, or while the loading layout was shown.
            lvAddCourseList.stopRefresh();
            lvAddCourseList.stopLoadMore();
        }
    }

    public static class TYPE_ADD_COURSE {
        /**
         * onClick's switch tells the two types apart by these values, and callers pass one of them
         * under ADD_TYPE_KEY.
         */
        public static final int TYPE_TRAILER_COURSE = 0x00000300;
        /**
         * 添加课程到课程专辑
         */
        public static final int TYPE_COLUMN_COURSE = 0x000002A3;
        /**
         * 添加课程类型的Key
         */
        public static final String ADD_TYPE_KEY = "add_type";
        /**
         * 选择课程的Key
         */
        public static final String CHOSEN_COURSES_KEY = "chosen_courses";
    }
}
