/*
 * Lists a column's courses in a RecyclerView grouped under partition headers, with a drop-down
 * menu for choosing one partition and load-more paging. onCreateView inflates and binds the layout
 * once and starts initData, whose callback fills the menu, builds the header-and-course list
 * through buildItems and installs the sticky-header adapter. Choosing a menu entry resets paging
 * and calls loadPartitionCourses, which either rebuilds the whole-column list or shows one
 * partition's header and courses. The button text "全部课程" is the switch both loaders and onRefresh
 * read, and page, paginating, refreshing and items are state shared between them and their
 * callbacks. Tapping a course opens one of two activities, depending on whether the current user
 * created it.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeButton;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.mvp.adapter.CourseMenuAdapter;
import com.mellavio.renrenjiang.mvp.adapter.NamingStickyHeaderAdapter;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.Naming;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.BookStickyHeaderModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.custom.CustomFrameLayout;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umasteeringgroup.course.StickyHeaderHelper;
import com.umasteeringgroup.course.StickyHeaderRegistry;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentColumnCourse extends Fragment implements NamingStickyHeaderAdapter.ItemClick {
    @BindView(R.id.btn_element)
    ShapeButton btnElement;
    @BindView(R.id.img_element)
    ImageView imgElement;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.fl_course)
    FrameLayout flCourse;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.fl_content)
    CustomFrameLayout flContent;
    @BindView(R.id.rl_data_default)
    RelativeLayout rlDataDefault;
    @BindView(R.id.layout_body)
    SmartRefreshLayout tl;
    @BindView(R.id.ll_column_menu)
    LinearLayout llColumnMenu;
    @BindView(R.id.column_nscl)
    NestedScrollView columnNscl;
    @BindView(R.id.column_rl)
    RelativeLayout columnRl;
    @BindView(R.id.loading)
    LinearLayout loading;

    private View rootView;

    private NamingStickyHeaderAdapter stickyAdapter;

    private CourseMenuAdapter menuAdapter;

    /**
     * True while llMenu is shown; toggleMenu and onMenuItemClick keep it in step with the flag
     * passed to flContent.
     */
    boolean menuVisible;

    /**
     * Set once onCreateView has built rootView, so later calls return that same view without
     * rebinding or fetching again.
     */
    private boolean viewInitialized = false;

    /**
     * Menu entry last chosen; it stays null until the first menu click, and until then
     * loadPartitionCourses does nothing.
     */
    private CourseBean.PartitionBean selectedPartition;

    private List<CourseBean.PartitionBean> partitions;

    private List<CourseBean.ListBean> courses;

    /**
     * 1-based page sent with each request; onRefresh raises it for a next page, and a failed later
     * page lowers it again.
     */
    private int page = 1;

    /**
     * Course count from the latest response, shown as the lesson count in tvContent.
     */
    private int total;
    /**
     * Copied onto every course in buildItems and passed to each new NamingStickyHeaderAdapter.
     */
    private boolean subscribed;
    /**
     * When true, onItemClick records only the analytics event and opens nothing.
     */
    private boolean shoppingCartEnter;
    /**
     * Chooses which pair of behavior-tracking labels onItemClick logs.
     */
    private boolean camp;

    //记录已添加进列表的分区id
    private HashSet<Integer> addedPartitionIds = new HashSet<>();

    //当前传递进adapter的items
    private List<Naming> items = new ArrayList<>();

    /**
     * Column whose courses initData requests; onCreateView starts that request, so this must be
     * set through setColumnId before the view is first created.
     */
    private int columnId;

    //是否是分页请求
    private boolean paginating;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 711 is the request code onItemClick uses when the current user created the tapped
        // course; on return, a UserColumnDetailActivity host reloads its column detail.
        if (requestCode == 711) {
            if (getActivity() instanceof UserColumnDetailActivity) {
                ((UserColumnDetailActivity)getActivity()).refreshColumnDetail();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again on the same fragment instance; the guard returns the cached
        // rootView instead of inflating, binding and fetching a second time.
        if (!viewInitialized) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.ll_column_menu, null);
            ButterKnife.bind(this, rootView);

            rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
            // With no item animator, list replacements from setData and addNamings appear without
            // change animations.
            rvCourse.setItemAnimator(null);
            btnElement.setText("全部课程");
            tl.setRefreshFooter(new ClassicsFooter(getActivity()));
            // Pull-to-refresh is off, so only the footer's load-more gesture reaches onRefresh.
            tl.setEnableRefresh(false);
            tl.setOnLoadMoreListener(refreshlayout -> onRefresh(refreshlayout));
            rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
            menuAdapter = new CourseMenuAdapter(R.layout.item_course_menu);
            rvMenu.setAdapter(menuAdapter);
            // The loading view stays visible until initData's callback hides it, on success or on
            // failure.
            loading.setVisibility(View.VISIBLE);
            initData();
            bindListeners();
            viewInitialized = true;
        }
        return rootView;
    }


    private void bindListeners() {
        rlCourse.setOnClickListener(view -> toggleMenu(view));
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
    }

    private void toggleMenu(View v) {
        // Visibility is chosen from the old flag before it flips, so a click on rlCourse shows a
        // hidden menu and hides a shown one.
        llMenu.setVisibility(menuVisible ? View.GONE : View.VISIBLE);
        menuVisible = !menuVisible;
        flContent.setmIsIntercept(menuVisible);
    }
    /**
     * 获取系列下全部课程
     */
    private void initData() {
        // columnId and page are read when the request is sent, while paginating is read in the
        // callback when the response arrives.
        new UserColumnModelImpl().getColumnCourses(new Callback<CourseBean>() {
            @Override
            public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
                if (response != null && response.body() != null) {
                    CourseBean bean = response.body();
                    partitions = bean.getPartition();
                    courses = bean.getList();
                    total = bean.getTotal();
                    // On a first load the menu and lesson count are rebuilt; on a later page this
                    // block is skipped and only the list grows.
                    if (!paginating) {
                        // The extra "全部课程" entry starts selected and carries total as its course
                        // count. It is placed before the server's partitions in a separate menu
                        // list, so buildItems never sees it. With no partitions, the menu
                        // shows only this entry.
                        List<CourseBean.PartitionBean> totalList = new LinkedList<>();
                        CourseBean.PartitionBean partitionBean = new CourseBean.PartitionBean();
                        partitionBean.setTitle("全部课程");
                        partitionBean.setSel(true);
                        partitionBean.setActivities_count(total);
                        totalList.add(partitionBean);
                        if (partitions != null && partitions.size() > 0) {
                            totalList.addAll(partitions);
                            menuAdapter.setList(totalList);
                        } else {
                            menuAdapter.setList(totalList);
                        }
                        tvContent.setText("（" + total + "课时）");
                    }
                    if (!paginating) {
                        List<Naming> list = buildItems();
                        if (list != null && list.size() > 0) {
                            // The menu bar is shown only when the server sent at least one
                            // partition, even though the list itself is non-empty.
                            llColumnMenu.setVisibility(partitions != null && partitions.size() > 0 ? View.VISIBLE : View.GONE);
                            // A fresh adapter is built on each non-paging load, so subscribed is
                            // read at this point.
                            stickyAdapter = new NamingStickyHeaderAdapter(list, subscribed);
                            stickyAdapter.setItemClick(FragmentColumnCourse.this::onItemClick);
                            rvCourse.setAdapter(stickyAdapter);
                            StickyHeaderHelper.init(rvCourse, flCourse, 0);
                            StickyHeaderRegistry.registerTransfer(CourseBean.PartitionBean.class, BookStickyHeaderModel.class);
                        } else {
                            // An empty first page replaces the list with the empty-state scroll
                            // view and turns off load-more, so no further pages are requested.
                            if (page == 1) {
                                columnNscl.setVisibility(View.VISIBLE);
                                columnRl.setVisibility(View.GONE);
                                tl.setEnableLoadMore(false);
                            }
                        }
                    }
                    // stickyAdapter exists here because onRefresh sets paginating only when it is
                    // non-null; buildItems appends the new page to items, and the whole
                    // accumulated list goes back to the adapter.
                    if (paginating) {
                        List<Naming> list = buildItems();
                        stickyAdapter.setData(list);
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<CourseBean> call, Throwable t) {
                // A failed later page is rolled back so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                hideLoading();
            }

            // refreshing is true only when onRefresh started this request, so finishLoadMore is
            // called for load-more requests and not for the first load.
            private void hideLoading() {
                if (refreshing) {
                    refreshing = false;
                    tl.finishLoadMore();
                }
                loading.setVisibility(View.GONE);
            }
        }, columnId, page);
    }

    /**
     * 组装列表数据：分区标题与其下课程
     */
    private List<Naming> buildItems() {
        // Appends to the field items and returns that same list, so results pile up across calls
        // until items is replaced. There are three cases. With partitions and courses, each course
        // goes after its partition header, and headers of earlier partitions are inserted first; a
        // course whose partition is not listed, such as id 0, gets no header.
        // With partitions only, partitions whose id is not yet shown are appended. Otherwise
        // partitions is null or empty, so only courses are appended.
        if (partitions != null && partitions.size() > 0 && courses != null && courses.size() > 0) {
            for (int i = 0; i < courses.size(); i++) {
                // A header is added only for a course whose partition is listed and not yet shown,
                // and earlier unshown partitions go in first. Example: with partitions [A, B, C]
                // and a first course in C, items become A, B, C, then the course.
                if (findPartition(courses.get(i).getPartition_id()) != null && !containsPartition(courses.get(i).getPartition_id())) {
                    addPrecedingPartitions(courses.get(i).getPartition_id());
                    items.add(findPartition(courses.get(i).getPartition_id()));
                }
                // Each course is stamped with the current subscribed flag before it is listed.
                courses.get(i).setIs_subscribe(isSubscribed());
                items.add(courses.get(i));
            }
        } else if (partitions != null && partitions.size() > 0) {
            List<CourseBean.PartitionBean> displayedPartitions = new java.util.ArrayList<>();
            if (items != null){
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof CourseBean.PartitionBean) {
                        displayedPartitions.add((CourseBean.PartitionBean) items.get(i));
                    }
                }
            }
            // Headers already in items are matched by id and left out, so repeated calls add only
            // the new partitions.
            List<CourseBean.PartitionBean> needToAdd = subtractPartitions(partitions, displayedPartitions);
            items.addAll(needToAdd);
        } else if (courses != null) {
            for (int i = 0; i < courses.size(); i++) {
                if (!addedPartitionIds.contains(courses.get(i).getPartition_id())) {
                    if (partitions != null) {
                        for (int j = 0; j < partitions.size(); j++) {
                            if (courses.get(i).getPartition_id() == partitions.get(j).getId()) {
                                if (!addedPartitionIds.contains(partitions.get(j).getId())) {
                                    items.add(partitions.get(j));
                                    addedPartitionIds.add(partitions.get(j).getId());
                                }
                                break;
                            }
                        }
                    }
                }
                courses.get(i).setIs_subscribe(isSubscribed());
                items.add(courses.get(i));
            }
        }
        return items;
    }

    /**
     * 向items添加partitionId之前尚未添加的partition
     */
    private void addPrecedingPartitions(int partitionId) {
        if (partitions != null) {
            // If partitionId is not in partitions, position stays 0 and nothing is added.
            int position = 0;
            for (int i = 0; i < partitions.size(); i++) {
                if (partitions.get(i).getId() == partitionId) {
                    position = i;
                    break;
                }
            }
            for (int i = 0; i < position; i++) {
                // Skips partitions already present in items and any partition with id 0.
                if (!containsPartition(partitions.get(i).getId()) && partitions.get(i).getId() != 0) {
                    items.add(partitions.get(i));
                }
            }
        }
    }

    /**
     * Linear search by id that returns the first match, or null when partitions is null or has no
     * match.
     */
    private CourseBean.PartitionBean findPartition(int partitionId) {
        if (partitions != null) {
            for (int i = 0; i < partitions.size(); i++) {
                if (partitionId == partitions.get(i).getId()) {
                    return partitions.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 列表是否已添加partitionId对应的课程标签
     */
    private boolean containsPartition(int partitionId) {
        // Only PartitionBean entries count, so a course entry never satisfies the check.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof CourseBean.PartitionBean && partitionId == ((CourseBean.PartitionBean) items.get(i)).getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据选中的partition确定listview数据
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        loading.setVisibility(View.VISIBLE);
        List<CourseBean.PartitionBean> list = menuAdapter.getData();
        if (list != null) {
            // One entry is selected at a time, so clearing the first selected entry is enough
            // before the new one is marked.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSel()) {
                    list.get(i).setSel(false);
                    break;
                }
            }
        }
        selectedPartition = menuAdapter.getItem(position);
        selectedPartition.setSel(true);
        // From here on the button text holds the selection, and onRefresh and loadPartitionCourses
        // decide between whole-column and partition loading by comparing it with "全部课程".
        btnElement.setText(selectedPartition.getTitle());
        // The background, stroke, text color and icon switch together between two looks, depending
        // on whether the whole-column entry was picked.
        btnElement.getShapeDrawableBuilder().setSolidColor(!TextUtils.equals(btnElement.getText().toString(),"全部课程") ? Color.parseColor("#FFF8F8") : Color.parseColor("#F8F8F8")).intoBackground();
        btnElement.setTextColor(Color.parseColor(!TextUtils.equals(btnElement.getText().toString(),"全部课程") ? "#FA5D5C" : "#888888"));
        btnElement.getShapeDrawableBuilder().setStrokeColor(!TextUtils.equals(btnElement.getText().toString(),"全部课程") ? Color.parseColor("#FFB2B2") : Color.parseColor("#F8F8F8")).intoBackground();
        imgElement.setBackgroundResource(!TextUtils.equals(btnElement.getText().toString(),"全部课程") ? R.drawable.ic_element_selected : R.drawable.ic_element_normal);
        menuAdapter.notifyDataSetChanged();
        // Paging restarts at page 1 in rebuild mode, with the header-id record emptied, before the
        // new request is sent.
        page = 1;
        paginating = false;
        addedPartitionIds.clear();
        loadPartitionCourses(selectedPartition);
        // The menu is closed directly rather than through toggleMenu, so the menu flag and the
        // intercept flag are forced to closed whatever their state was.
        menuVisible = false;
        flContent.setmIsIntercept(false);
        llMenu.setVisibility(View.GONE);
    }

    /**
     * Set by onRefresh and cleared by whichever callback ends the request, which then calls
     * finishLoadMore once.
     */
    boolean refreshing;

    /**
     * Loads the next page, or the first page again while no course adapter exists. For a next page
     * page is raised first, and paginating makes initData append instead of rebuild. The button
     * text chooses whole-column or partition loading.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        refreshing = true;
        paginating = stickyAdapter != null;
        if (paginating) {
            page++;
        }
        if (TextUtils.equals(btnElement.getText().toString(), "全部课程")) {
            initData();
        } else {
            loadPartitionCourses(selectedPartition);
        }
    }

    private void loadPartitionCourses(CourseBean.PartitionBean partitionBean) {
        // Both callers pass selectedPartition itself, so this guard and partitionBean refer to the
        // same object.
        if (selectedPartition != null) {
            // For the whole column the request uses columnId with partition id -1; otherwise it
            // uses the partition's own column id and id. The page number is read at send time.
            new UserColumnModelImpl().getPartitionCourses(new Callback<CourseBean>() {
                @Override
                public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
                    if (response != null && response.body() != null) {
                        CourseBean bean = response.body();
                        partitions = bean.getPartition();
                        courses = bean.getList();
                        total = bean.getTotal();

                        // For the whole column, items is replaced first so that buildItems starts
                        // from an empty list instead of appending to the old one.
                        if (TextUtils.equals(btnElement.getText().toString(), "全部课程")) {
                            items = new ArrayList<>();
                            List<Naming> list = buildItems();
                            if (list != null && list.size() > 0) {
                                stickyAdapter.setData(list);
                                tvContent.setText("（" + total + "课时）");
                            }
                            // Status 0 hides the empty view and keeps load-more enabled.
                            updateData(0);
                        } else {
                            List<Naming> list = new ArrayList<>();
                            if (courses != null && courses.size() > 0) {
                                // The partition header goes only at the top of page 1, and later
                                // pages append their courses alone through addNamings.
                                if (page == 1) {
                                    list.add(partitionBean);
                                }
                                list.addAll(courses);
                                if (page == 1) {
                                    stickyAdapter.setData(list);
                                } else {
                                    stickyAdapter.addNamings(list);
                                }
                            } else {
                                // An empty first page still shows the partition header by itself.
                                if (page == 1) {
                                    list.add(partitionBean);
                                stickyAdapter.setData(list);
                                }
                            }
                            // The lesson count comes from the menu entry's activities_count, not
                            // from the response total.
                            tvContent.setText("（" + partitionBean.getActivities_count() + "课时）");
                            // Page 1 with courses gives a size above 1 and status 0. Page 1 with
                            // none gives just the header and status 1, which shows the empty view
                            // and stops load-more. An empty later page gives status 0, so
                            // load-more stays on.
                            updateData(list.size() > 1 ? 0 : page == 1 ? 1 : 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CourseBean> call, Throwable t) {
                    // As in initData, a failed later page is rolled back so that it is retried.
                    if (page > 1) {
                        page--;
                    }
                    updateData(0);
                }

                private void updateData(int status) {
                    // Status 0 means the list has content, so the empty view is hidden and
                    // load-more is enabled; any other value shows the empty view and disables
                    // load-more.
                    columnNscl.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
                    tl.setEnableLoadMore(status == 0);
                    if (refreshing) {
                        refreshing = false;
                        tl.finishLoadMore();
                    }
                    StickyHeaderHelper.cleanHeader(rvCourse);
                    loading.setVisibility(View.GONE);
                }
            }, TextUtils.equals(btnElement.getText().toString(), "全部课程") ? columnId : partitionBean.getColumn_id(), page, TextUtils.equals(btnElement.getText().toString(), "全部课程") ? -1 : partitionBean.getId());
        }
    }

    /**
     * 获取在lista存在且listb不存在的Partition
     */
    private List<CourseBean.PartitionBean> subtractPartitions(List<CourseBean.PartitionBean> lista, List<CourseBean.PartitionBean> listb) {
        List<CourseBean.PartitionBean> list = new LinkedList<CourseBean.PartitionBean>(lista);
        // Ids are compared as strings in a set; lista's order is kept and each partition whose id
        // appears in listb is dropped, for example ids [1, 2, 3] minus [2] gives [1, 3].
        Set set = new HashSet();
        for (CourseBean.PartitionBean i : listb)
            set.add("" + i.getId());
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
            if (set.contains("" + ((CourseBean.PartitionBean) iterator.next()).getId()))
                iterator.remove();
        return list;
    }

    @Override
    public void onItemClick(CourseBean.ListBean item, int position) {
        // The analytics event is sent for every tap, even when shoppingCartEnter blocks
        // navigation.
        MobclickAgent.onEvent(getActivity(), "column_activity", MellavioApplication.extraParams);
        if (!shoppingCartEnter) {
            // Courses created by the current user open TrailerSubscribeLecturerActivity for a
            // result under code 711, handled in onActivityResult. Other courses open
            // CourseDetailActivity with the id and position.
            if (AppContext.getUserId(MellavioApplication.getContext()) == item.getCreator().getUser_id()) {
                Intent trailerIntent = new Intent(rootView.getContext(), TrailerSubscribeLecturerActivity.class);
                trailerIntent.putExtra("activity_id", item.getId());
                startActivityForResult(trailerIntent, 711);
            } else {
                Intent intent = new Intent(rootView.getContext(), CourseDetailActivity.class);
                intent.putExtra("activity_id", item.getId());
                intent.putExtra("position", position);
                SysUtil.startActivityWithIntent(rootView.getContext(), CourseDetailActivity.class, intent);
            }
            // Logged only while tracking is enabled; camp picks the training-camp or column
            // labels.
            if (AppContext.behaviorTrackingEnabled) {
                ActivityMoldeImp activityMoldeImp = new ActivityMoldeImp();
                activityMoldeImp.logUserBehavior("student_behavior_tracking", camp ? "xly_des_class_list" : "sbt_column", camp ? "训练营详情页面点击课程列表" : "学员专栏详情页面点击课程列表", "", item.getTitle(), "", "");
            }
        }
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setCamp(boolean camp) {
        this.camp = camp;
    }

    public boolean isCamp() {
        return camp;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Takes effect only on courses built and adapters created after the call; entries already
     * stamped keep the old value.
     */
    public void setSubscribed(boolean mSubscribed) {
        this.subscribed = mSubscribed;
    }

    public boolean isShoppingCartEnter() {
        return shoppingCartEnter;
    }

    public void setShoppingCartEnter(boolean shoppingCartEnter) {
        this.shoppingCartEnter = shoppingCartEnter;
    }

}
