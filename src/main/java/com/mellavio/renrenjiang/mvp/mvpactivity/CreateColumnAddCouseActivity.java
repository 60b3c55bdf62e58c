/*
 * Shows the courses chosen for a column being created, lets the user swipe a row to delete it, and
 * opens another screen to add more. Three pieces of state change together: courseMap maps each
 * course id to its bean, activityList is rebuilt from the map's values for the adapter, and
 * activityIdSet holds the ids as strings. initData fills them from CreateColumnMessage,
 * onActivityResult merges the picks returned under request code 279, and removeChosenCourse drops
 * one. Both the back key and the back button write the map and a comma-joined id string back to
 * CreateColumnMessage before finishing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.adapter.AddActivityListAdapter;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateColumnAddCouseActivity extends BaseMvpActivity
        implements SwipeMenuListView.OnMenuItemClickListener {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.lv_create_column_chosen_list)
    SwipeMenuListView lvCreateColumnChosenList;
    @BindView(R.id.tv_add_activity)
    TextView tvAddActivity;
    /**
     * Created in initData and null before that, which is why removeChosenCourse checks it.
     */
    private AddActivityListAdapter adapter;
    /**
     * Putting an id that is already present replaces its bean, so each id appears once. initData
     * may swap this map for the one held by CreateColumnMessage.
     */
    private Map<Integer, MyTrailerListBean.ActivitiesBean> courseMap = new HashMap<>();
    /**
     * LinkedHashSet keeps first-insertion order, which fixes the order of ids in the string
     * written on exit.
     */
    private Set<String> activityIdSet = new LinkedHashSet<>();      //存放已选课程的id

    /**
     * 删除列表中数据中的一个
     */
    public void removeChosenCourse(int position) {
        Log.d("AddCouseActivity", "删除已选的课");
        if (adapter != null) {
            // position indexes the adapter's rows, which come from activityList, so the bean and
            // its id are read from the adapter.
            MyTrailerListBean.ActivitiesBean activitiesBean = (MyTrailerListBean
                    .ActivitiesBean) adapter.getItem(position);
            if (activitiesBean != null) {
                int id = activitiesBean.getId();
                if (activityIdSet != null && activityIdSet.size() > 0) {
                    // The id leaves the set before the map-size check, so it is removed even when
                    // the branch below is skipped.
                    activityIdSet.remove(String.valueOf(id));
                    // The map branch runs only when the map holds more entries than the position
                    // index.
                    if (courseMap != null && courseMap.size() > position) {
                        // 因为map是无序的,无法根据指定位置删除,所以根据id删除
                        courseMap.remove(id);
                        // After removal, the rows are rebuilt from the map's remaining values in
                        // the map's iteration order; for example, a map with ids 3, 8 and 11,
                        // minus 8, leaves rows for 3 and 11.
                        Set<Map.Entry<Integer, MyTrailerListBean.ActivitiesBean>> entries =
                                courseMap.entrySet();
                        Iterator<Map.Entry<Integer, MyTrailerListBean.ActivitiesBean>> iterator
                                = entries.iterator();
                        activityList.clear();
                        while (iterator.hasNext()) {
                            activityList.add(iterator.next().getValue());
                        }
                        adapter.setActivities(activityList);
                    }
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // index is the slot of the menu item; createMenuCreator adds a single delete item, which
        // sits at index 0.
        switch (index) {
            case 0:
                removeChosenCourse(position);
                break;
        }
        return false;
    }

    /**
     * Called in initData; the returned creator's create method builds each row's menu by adding
     * one delete button whose width is 90 dp converted to pixels.
     */
    @NonNull
    public SwipeMenuCreator createMenuCreator() {
        // step 1. create a MenuCreator
        return new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "删除" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        MellavioApplication.getContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width (dp)
                deleteItem.setWidth(ScreenUtil.dpToPx(90,
                        MellavioApplication.getContext()));
                // set item title
                deleteItem.setTitle(MellavioApplication.getContext().getString(R.string
                        .delete));
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; all of this screen's state lives in its own fields.
        return null;
    }

    /**
     * The rows handed to the adapter; every time the map changes, this list is cleared and
     * refilled from courseMap's values and is never edited any other way.
     */
    private List<MyTrailerListBean.ActivitiesBean> activityList = new ArrayList<>();

    @Override
    protected void initData() {
        adapter = new AddActivityListAdapter(lvCreateColumnChosenList, 1);
        lvCreateColumnChosenList.setAdapter(adapter);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = createMenuCreator();
        lvCreateColumnChosenList.setMenuCreator(creator);
        // Pull refresh and load-more are turned off, since the list only holds courses chosen on
        // the device.
        lvCreateColumnChosenList.setPullRefreshEnable(false);
        lvCreateColumnChosenList.setPullLoadEnable(false);
        // set SwipeListener
        lvCreateColumnChosenList.setOnMenuItemClickListener(this);
        // With no saved courses nothing is loaded and the list stays empty; otherwise the saved
        // map becomes courseMap and both the rows and the id set are filled from it, so earlier
        // picks show again.
        if (CreateColumnMessage.getInstance().getCourseList() == null
                || CreateColumnMessage.getInstance().getCourseList().isEmpty()) {
        } else {
            courseMap = CreateColumnMessage.getInstance().getCourseList();
            if (courseMap != null && courseMap.size() > 0) {
                activityList.clear();
                Set<Map.Entry<Integer, MyTrailerListBean.ActivitiesBean>> entries = courseMap.entrySet();
                Iterator<Map.Entry<Integer, MyTrailerListBean.ActivitiesBean>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    activityList.add(iterator.next().getValue());
                }
                adapter.setActivities(activityList);

                // Null beans are skipped for the id set, but they have already been added to
                // activityList.
                for (MyTrailerListBean.ActivitiesBean activitiesBean : activityList) {
                    if (activitiesBean != null) {
                        activityIdSet.add(String.valueOf(activitiesBean.getId()));
                    }
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // Sets the layout that holds the bound views, then restyles the title and hides the finish
        // button.
        setContentView(R.layout.activity_column_add_activity);
        tvTitleName.setText("创建专栏");
        tvTitleName.setTextSize(18);
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        tvTitleFinish.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 279 is the request code onViewClicked uses to open AddCourseActivity; results with other
        // codes are ignored.
        if (requestCode == 279) {
            // Without a result intent, the selection stays as it was.
            if (data == null) {
                return;
            } else {
                MyTrailerListBean myTrailerListBean = (MyTrailerListBean) data.getSerializableExtra
                        ("chosen_courses");
                //将此次新选中的课加入map,如果原来id存在就会被顶替掉
                if (myTrailerListBean != null) {
                    for (MyTrailerListBean.ActivitiesBean activitiesBean : myTrailerListBean
                            .getActivities()) {
                        // Merging into the existing map keeps earlier picks that were not chosen
                        // again.
                        courseMap.put(activitiesBean.getId(), activitiesBean);
                    }
                    if (courseMap != null && courseMap.size() > 0) {
                        activityList.clear();
                        Set<Map.Entry<Integer, MyTrailerListBean.ActivitiesBean>> entries =
                                courseMap.entrySet();
                        Iterator<Map.Entry<Integer, MyTrailerListBean.ActivitiesBean>> iterator
                                = entries.iterator();
                        while (iterator.hasNext()) {
                            activityList.add(iterator.next().getValue());
                        }
                        adapter.setActivities(activityList);

                        // Ids are only added here and repeats are ignored by the set; ids are
                        // removed only in removeChosenCourse.
                        for (MyTrailerListBean.ActivitiesBean activitiesBean : activityList) {
                            if (activitiesBean != null) {
                                activityIdSet.add(String.valueOf(activitiesBean.getId()));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Writes the map back, then joins the ids in set order with a comma after each one; for
        // example, ids 5 then 12 give "5,12,".
        CreateColumnMessage.getInstance().setCourseList(courseMap);
        String activities = "";
        for (String integer : activityIdSet) {
            activities = activities + integer + ",";
        }
        CreateColumnMessage.getInstance().getColumnBean().setActivities(activities);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_add_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                CreateColumnMessage.getInstance().setCourseList(courseMap);
                String activities = "";
                for (String integer : activityIdSet) {
                    activities = activities + integer + ",";
                }
                CreateColumnMessage.getInstance().getColumnBean().setActivities(activities);
                finish();
                break;
            case R.id.tv_add_activity:
                Intent intent = new Intent(this, AddCourseActivity.class);
                intent.putExtra("add_type", 768);
                startActivityForResult(intent, 279);
                break;
        }
    }
}
