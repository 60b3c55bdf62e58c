/*
 * Lists the students of one class, fetched 15 at a time straight from SmartCouserModelimp rather
 * than through a presenter. initViews inflates the layout and calls setupViews, which reads the
 * class id and teacher flag from the intent, wires the list and swipe layout, and loads page 1.
 * Swipe-to-refresh resets pageIndex to 1 and reloads, while scrolling to the end triggers
 * onLoadMore with the current pageIndex. Every reply, good or failed, ends in hideRefresh, which
 * stops both refresh widgets and fades out the loading layout.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;
import com.mellavio.renrenjiang.mvp.adapter.ClassDrtailStudentAdapter;
import com.mellavio.renrenjiang.mvp.iview.IAllCourseListView;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.presenter.AllCourseListPresenter;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStudentListActivity extends BaseMvpActivity implements IAllCourseListView , XListView.IXListViewListener {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.lv_course_list)
    XListView lvCourseList;
    @BindView(R.id.srl_course_list)
    SwipeRefreshLayout srlCourseList;


    /**
     * Read once from the classid extra and reused for every page request.
     */
    private String classId;
    private ClassDrtailStudentAdapter adapter;
    private SmartCouserModelimp model;
    private int pageIndex = 1;
    private List<SmartCouserStudentBean.StudentsBean> students = new ArrayList<>();

    /**
     * Taken from the istea extra, default false; it toggles the adapter's message visibility.
     */
    private boolean isTeacher = false;

    private void setupViews() {
        model= new SmartCouserModelimp();
        Intent intent = getIntent();
        classId = intent.getStringExtra("classid");
        isTeacher = intent.getBooleanExtra("istea", false);
        tvTitleName.setText("全部学员");
        // The list itself only loads more; pull-down refresh is left to srlCourseList.
        lvCourseList.setPullLoadEnable(true);
        lvCourseList.setPullRefreshEnable(false);
        lvCourseList.setXListViewListener(this);
        adapter = new ClassDrtailStudentAdapter();
        
        adapter.setMessageVisible(isTeacher);
        lvCourseList.setAdapter(adapter);
        adapter.setContext(this);
        srlCourseList.setColorSchemeColors(refreshRed);
        srlCourseList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadStudents(classId);
            }
        });
        loadStudents(classId);
    }

    public void loadStudents(String classId){
        // Captures the page this request is for, so it can be compared with pageIndex when the
        // reply comes.
        final int page = pageIndex;
        model.loadSmartCouserStudents(classId, page, 15, new Callback<SmartCouserStudentBean>() {
            @Override
            public void onResponse(Call<SmartCouserStudentBean> call, Response<SmartCouserStudentBean> response) {
                // The reply counts only if pageIndex has not moved since the request and the reply
                // holds at least one student. Example: page 3 is in flight and a swipe refresh
                // sets pageIndex to 1; the late page 3 reply then fails page == pageIndex and is
                // dropped. An empty page leaves pageIndex as it is.
                if (page == pageIndex&&response.body()!=null&&response.body().getStudents()!=null&&response.body().getStudents().size()>0){
                    //如果是第一页要先清空数据
                    if (pageIndex == 1){
                        students.clear();
                    }
                    students.addAll(response.body().getStudents());
                    adapter.setStudents(students);
                    adapter.notifyDataSetChanged();
                    // Advances only after a page was added, so the next onLoadMore asks for the
                    // following page.
                    pageIndex++;
                }
                // Called whether or not the page was used, so the spinners always stop.
                hideRefresh();
            }
            @Override
            public void onFailure(Call<SmartCouserStudentBean> call, Throwable t) {
                // On failure pageIndex is unchanged, so the next attempt retries the same page.
                hideRefresh();
            }
        });
    }

    @Override
    protected void executeAsyncTask() {

    }

    @Override
    protected AllCourseListPresenter createPresenter() {
        return null;
    }
    @Override
    protected void initData() {
        tvTitleFinish.setVisibility(View.GONE);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_course_list);
        setupViews();
    }
    @Override
    public void onLoadMore() {
        // Uses pageIndex as it stands; it already points past the last page that came back with
        // students.
        loadStudents(classId);
    }

    @Override
    public void setTitle(String show) {
        // Empty or null text keeps the current title.
        if (!TextUtils.isEmpty(show)) {
            tvTitleName.setText(show);
        }
    }

    @OnClick(R.id.iv_title_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void showEmpty() {
        // Makes the loading layout visible; the null check covers calls made before the views are
        // bound.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideRefresh() {
        // Everything is skipped when the loading layout is not bound, including stopping the two
        // refresh widgets.
        if (llDialogLoading != null) {
            CustomAnimationHelper.fadeOutAndHide(llDialogLoading,300);
            srlCourseList.setRefreshing(false);
            lvCourseList.stopRefresh();
            lvCourseList.stopLoadMore();
        }
    }

    @Override
    public void setRefreshEnabled(boolean isEnable) {
        // true shows the no-data layout and turns off load-more; false hides it and turns
        // load-more back on.
        if (isEnable) {
            rlNoData.setVisibility(View.VISIBLE);
            lvCourseList.setPullLoadEnable(false);
        }else {
            rlNoData.setVisibility(View.GONE);
            lvCourseList.setPullLoadEnable(true);
        }

    }

    @Override
    public void showTrailer(MyTrailerListBean.ActivitiesBean data) {

    }
}
