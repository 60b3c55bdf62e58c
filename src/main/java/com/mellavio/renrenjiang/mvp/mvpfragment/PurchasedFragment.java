/*
 * Shows the user's purchased content: a banner for the first course in progress, a list of
 * schedule columns, and a no-data panel when the purchase list is empty. initData asks
 * PurchasePresenter for page 1 of the purchase list, the courses and the schedule columns. Results
 * come back through the three PurchasedListener callbacks, which set visibility, fill the banner
 * or update the column adapter. The context saved in onAttach builds the presenter and starts each
 * screen opened by a click. currentCourse and columns hold what those callbacks leave for
 * openCourseDetail and onColumnClick.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.PurchasePresenter;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.PurchasedListViewAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.PurchasedListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all.LearningAllActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all.PurchaseAllActivity;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.widget.MyListView;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

public class PurchasedFragment extends BaseMvpFragment<PurchasePresenter> implements PurchasedListener {

    /**
     * Set in onAttach and null before then. createPresenter and the click handlers use this value.
     */
    private Context context;
    /**
     * The first course from the latest non-empty onCoursesLoaded. It is null until then.
     */
    CourseBean.ListBean currentCourse;
    /**
     * One adapter for the fragment's life. initListeners attaches it, and onScheduleColumnsLoaded
     * replaces its data.
     */
    PurchasedListViewAdapter adapter = new PurchasedListViewAdapter();

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.sdv_purchased_banner)
    SimpleDraweeView backgroundImage;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_purchased_course_name)
    TextView studyCourseName;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_purchased_continue_study)
    ImageView continueStudy;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_purchased_live_study)
    ImageView liveStudy;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_purchased_last_study)
    ImageView lastStudy;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lv_purchased_columns)
    MyListView lvListview;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_purchased_live_badge)
    ImageView liveJiao;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_purchased_more_study)
    ImageView moreStudy;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.view_purchased_banner)
    View banner;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_purchased_no_data)
    LinearLayout noDataLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_purchased_content)
    LinearLayout contentLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_purchased_more_course)
    ImageView moreCourse;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_purchased_studying)
    LinearLayout studyIng;

    @Override
    protected void initViews() {
        super.initViews();

        // A corner radius of 16 is set on the banner's drawee hierarchy, so each image later set
        // in onCoursesLoaded is drawn with rounded corners.
        RoundingParams params =  RoundingParams.fromCornersRadius(16);
        backgroundImage.getHierarchy().setRoundingParams(params);

        // Registers this fragment as the presenter's listener so the three loaded callbacks are
        // delivered here.
        presenter.setPurchasedListener(this);

        // This override of initListeners touches the bound views, so it runs here, after binding.
        initListeners();
    }

    @Override
    public void onPurchaseListLoaded(boolean isRefresh, PurchaseListBean result) {
        // Only emptiness is checked. An empty list shows the no-data panel and hides all content,
        // and any other list does the reverse. isRefresh and the entries are not read.
        if (result.getList().isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected PurchasePresenter createPresenter() {
        // Uses the context stored by onAttach. If this runs before attach, the presenter receives
        // null.
        return new PurchasePresenter(context);
    }

    /**
     * Filled by onScheduleColumnsLoaded. onColumnClick reads it by position, so a list click
     * before the first load would dereference null.
     */
    public List<ScheduleColumnBean.ColumnsBean> columns = null;
    public List<CourseBean.ListBean> courses = null;

    @Override
    public void onScheduleColumnsLoaded(boolean isRefresh, ScheduleColumnBean result) {
        // columns is replaced even when empty, and the adapter is updated to match it.
        // onColumnClick indexes columns by list position.
        columns = result.getColumns();
        adapter.setData(columns);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCoursesLoaded(boolean isRefresh, CourseBean result) {
        // courses keeps the whole list, but only index 0 drives the banner.
        courses = result.getList();

        if (!courses.isEmpty()) {  // 如果有正在学习的课
            studyIng.setVisibility(View.VISIBLE);

            CourseBean.ListBean course = result.getList().get(0);
            currentCourse = course;
            backgroundImage.setImageURI(course.getBackground());
            studyCourseName.setText(course.getTitle());
            // For example, a live first course shows liveStudy and liveJiao and hides
            // continueStudy and lastStudy. A recorded course shows the opposite pair.
            if (course.isIs_live()) {              //直播课
                continueStudy.setVisibility(View.GONE);
                liveStudy.setVisibility(View.VISIBLE);
                lastStudy.setVisibility(View.GONE);
                liveJiao.setVisibility(View.VISIBLE);
            } else {                               //录播课
                continueStudy.setVisibility(View.VISIBLE);
                liveStudy.setVisibility(View.GONE);
                lastStudy.setVisibility(View.VISIBLE);
                liveJiao.setVisibility(View.GONE);
            }
        } else {
            // With no courses the whole studying block is hidden, but currentCourse keeps any
            // course from an earlier load.
            studyIng.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // All three requests ask for page 1, so refreshData reloads from the start.
        presenter.loadPurchaseList(1);
        presenter.loadCourses(1);
        presenter.loadScheduleColumns(1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.view_purchased_all, R.id.view_purchased_all_more})
    public void onClick() {
        Intent intent = new Intent();
        SysUtil.startActivityWithIntent(context, PurchaseAllActivity.class, intent);
    }

    void openCourseDetail() {
        // Any exception is swallowed, including the NullPointerException thrown while
        // currentCourse is still null, so the banner click then does nothing.
        try {
            // A match between the creator's id and the signed-in user's id opens the lecturer
            // screen. Any other course opens CourseDetailActivity. Both receive the course id as
            // "activity_id".
            boolean ourCourse = (currentCourse.getCreator().getUser_id() == AppContext.getUserId(context));

            Intent intent = new Intent();
            intent.putExtra("activity_id", currentCourse.getId());
            if (ourCourse) {
                SysUtil.startActivityWithIntent(context, TrailerSubscribeLecturerActivity.class, intent);
            } else {
                SysUtil.startActivityWithIntent(context, CourseDetailActivity.class, intent);
            }
        } catch (Exception e) {

        }
    }

    void onColumnClick(int position) {
        // position is the row index from onItemClick, so it matches columns as long as the adapter
        // holds that same list.
        ScheduleColumnBean.ColumnsBean bean = columns.get(position);

        // Copies each field into the ColumnBean type passed as the "columnBean" extra. status is
        // forced to 0, and the creator is copied field by field into a new CreatorBean.
        ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
        columnsBean.setId(bean.getId());
        columnsBean.setBackground(bean.getBackground());
        columnsBean.setTitle(bean.getTitle());
        columnsBean.setDescription(bean.getDescription());
        columnsBean.setNotes(bean.getNotes());
        columnsBean.setCrowd(bean.getCrowd());
        columnsBean.setSubscriptions(bean.getSubscriptions());
        columnsBean.setActivities_count(bean.getActivities_count());

        columnsBean.setStatus(0);

        ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
        creator.setUser_id(bean.getCreator().getUser_id());
        creator.setNickname(bean.getCreator().getNickname());
        creator.setAvatar(bean.getCreator().getAvatar());
        creator.setDescription(bean.getCreator().getDescription());

        columnsBean.setCreator(creator);

        columnsBean.setPrice(bean.getPrice());
        columnsBean.setPeriod(bean.getPeriod());

        columnsBean.setShare_url(bean.getShare_url());
        columnsBean.setShare_scale(bean.getShare_scale());

        SysUtil.startActivityWithExtra(context, UserColumnDetailActivity.class, "columnBean", columnsBean);
    }

    public void refreshData() {
        // Reruns the three page-1 loads. Views and listeners are not rebuilt.
        initData();
    }

    protected void initListeners() {
        lvListview.setAdapter(adapter);
        lvListview.setFocusable(false);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onColumnClick(position);
            }
        });

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCourseDetail();
            }
        });

        moreStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                SysUtil.startActivityWithIntent(context, LearningAllActivity.class, intent);

            }
        });

        // Switches the host MainActivity to tab 0. The cast throws if the fragment sits in another
        // activity.
        moreCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).selectTab(0);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container supplies layout parameters only. Because attachToRoot is false, the fragment
        // framework adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_purchased, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onPageSelected(int position) {

    }
}
