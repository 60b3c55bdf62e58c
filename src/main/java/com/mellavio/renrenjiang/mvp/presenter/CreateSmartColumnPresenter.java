/*
 * Drives a screen that creates or edits a paid column. It decides the mode from the launching
 * intent, fills the view in edit mode, and collects each field from sub-screens through
 * onActivityResult. saveColumn then sends the whole column through the model. initFromIntent must
 * run first, since it picks the mode and makes sure column and its lecturer exist, and
 * setupListAdapter must run before course selection results arrive. Field values are written
 * partly to the column field and partly to the shared CreateColumnMessage bean, which
 * initFromIntent hands the column to only in edit mode.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.adapter.AddCourseListAdapter;
import com.mellavio.renrenjiang.mvp.iview.CreateColumnView;
import com.mellavio.renrenjiang.mvp.listener.OnColumnCreateListener;
import com.mellavio.renrenjiang.mvp.model.CreateColumnModelImpl;
import com.mellavio.renrenjiang.mvp.model.ICreateColumnModel;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements OnColumnCreateListener and passes itself to the model as that listener in saveColumn.
 */
public class CreateSmartColumnPresenter extends BasePresenter<CreateColumnView> implements OnColumnCreateListener {
    public static final int MODE_EDIT = 1;
    private static final int MODE_CREATE = 0;
    private final Activity hostActivity;
    public boolean isLecturerSelected() {
        return isLecturerSelected;
    }
    /**
     * Reads the lecturer's invitation share as a percentage string and stores it as a fraction, so
     * "25" becomes 0.25. An empty string leaves the value unchanged, and column with its lecturer
     * must already exist, as initFromIntent ensures.
     */
    public void updateInvitedScale(String text) {
        if(!"".equals(text) ){
            column.getLecturer().setInvited_scale(Arith.div(Double.parseDouble(text.toString()),100.0));
        }
    }
    @Override
    public void showErrorMessage(String msg) {
        Toastor.showShort(msg);
    }

    /**
     * Chooses the request by mode: 0 (create) posts a new column and MODE_EDIT updates the
     * existing one; both replies arrive as raw JSON strings, and an empty string is ignored
     * without feedback.
     */
    public void saveColumn() {
        if (mode == 0) {
            model.createColumn(new Executable<String>() {
                private String value;

                @Override
                public void execute(final String s) {
                    if(TextUtils.isEmpty(s)){
                        return ;
                    }
                    final Gson gson = new Gson();
                    final ColumnDetailBean detailBean = gson.fromJson(s, ColumnDetailBean.class);
                    // A result of "fail" with a message is toasted on the UI thread through
                    // runOnUiThread; a fail without a message produces nothing.
                    if(detailBean.getResult()!= null && "fail".equals(detailBean.getResult())){
                        if(detailBean.getMessage()!= null){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(detailBean.getMessage());
                                }
                            });

                        }
                    }else {
                        // The nested column object is serialized back to JSON and re-read as
                        // ColumnsBean, so the view receives the same type that edit mode works
                        // with.
                        ColumnBean.ColumnsBean editClassBean = gson.fromJson(gson.toJson(detailBean.getColumn()), ColumnBean.ColumnsBean.class);
                        view.showColumnDetail(detailBean != null, editClassBean);
                    }

                }
            }, this, 20.0);
        } else if (mode == MODE_EDIT) {
            model.updateColumn(new Executable<String>() {
                @Override
                public void execute(String s) {
                    if(TextUtils.isEmpty(s)){
                        return ;
                    }
                    // Edit replies are parsed straight into a ColumnsBean; a null parse result
                    // produces no feedback at all.
                    final ColumnBean.ColumnsBean columnsBean = ColumnBean.parseColumnFromJson(s);
                    if(columnsBean!= null){
                        if(columnsBean.getResult()!= null && "fail".equals(columnsBean.getResult())){
                            if(columnsBean.getMessage()!= null){
                                hostActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(columnsBean.getMessage());
                                    }
                                });

                            }
                        }else {
                            // descriptionText and shareScaleText hold the latest values captured
                            // in onActivityResult for codes 274 and 278, and stay empty if those
                            // screens were never used.
                            view.updateColumn(descriptionText, shareScaleText, columnsBean != null, columnsBean);
                        }
                    }

                }
            }, this, 20.0);
        }
    }

    public ColumnBean.ColumnsBean getColumn() {
        return column;
    }

    /**
     * 左滑按钮设置
     */
    @NonNull
    public SwipeMenuCreator createSwipeMenuCreator() {
        // The menu holds a single delete item, 90 dp wide with a fixed background colour and a
        // white title of size 16, built from the application context rather than the activity.
        return new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MellavioApplication.getContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(ScreenUtil.dpToPx(90, MellavioApplication.getContext()));
                deleteItem.setTitle(MellavioApplication.getContext().getString(R.string.delete));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
    }

    public int getMode() {
        return mode;
    }

    public void setupListAdapter() {
        // Must run before course results for request code 279 arrive, since that path calls the
        // adapter without a null check; removeCourse does check.
        this.adapter = new AddCourseListAdapter(view.getListView(), 1);
        view.setCourseAdapter(adapter);
    }

    /**
     * 记录该列表被选中的课程的Id
     */
    private Set<String> selectedIds = new LinkedHashSet<>();
    /**
     * 记录该列表被选中的课程
     */
    private Map<Integer, MyTrailerListBean.ActivitiesBean> selectedActivities = new HashMap<>();
    private AddCourseListAdapter adapter;
    private CreateColumnView view;
    private Activity activity;
    private ColumnBean.ColumnsBean column = null;
    /**
     * Stays MODE_CREATE unless initFromIntent finds a column in the intent.
     */
    private int mode = MODE_CREATE;
    private String descriptionText = "";
    private String shareScaleText = "";
    private ICreateColumnModel model;
    private boolean isLecturerSelected = false;
    /**
     * Private so instances come from newInstance; the view is attached to the base presenter first
     * and read back through getView, and activity and hostActivity hold the same activity.
     */
    private CreateSmartColumnPresenter(CreateColumnView view, Activity activity) {
        super.attachView(view);
        this.view = getView();
        this.activity = activity;
        model = new CreateColumnModelImpl();
        this.hostActivity = activity;
    }

    /**
     * Pushes each field of the existing column into the view and sets the screen title for
     * editing.
     */
    private void bindColumnToView() {
        view.setTitle("编辑专栏");

        if (column.getBackground().contains("http")) {
            view.showCourseTip(column.getBackground());
        } else {
            view.showCourseTip("file://" + column.getBackground());
        }
        view.showTitleError(column.getTitle());

        view.showToast(column.getDescription());
        view.showSubmitError(column.getCrowd());
        view.showLoadError(column.getNotes());

        if(column.getLecturer()!= null){
            // A lecturer without a nickname counts as not selected and hides the list. Otherwise
            // the invited scale is shown as a whole percentage, and the int cast drops any
            // fraction, so a product of 25.7 shows as 25.
            if( ( column.getLecturer().getNickname()== null)|| "".equals(column.getLecturer().getNickname())){
                view.setListVisible(false);
                isLecturerSelected = false;
            } else {
                view.setListVisible(true);
                isLecturerSelected = true;
                view.showNameError(column.getLecturer().getNickname());
                int tag = (int)(Arith.mul(column.getLecturer().getInvited_scale(),100.0));
                view.showTagError(tag + "");
            }
        }

        String price = column.getPrice();
        int period = column.getPeriod();
        // A positive period marks a monthly plan, shown as price plus months and also written to
        // the shared bean; zero or less shows the price alone.
        if(period > 0){
            CreateColumnMessage.getInstance().getColumnBean().setPeriod(period);
            view.showImageError(price + "元" + period + "个月");
        } else {
            view.showImageError(price+"元");
        }
        final double shareScale = column.getShare_scale();
        // Only a positive share scale is shown, as a percentage with two decimals: 0.1234 gives
        // "12.34%".
        if ((shareScale) > 0) {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            view.showPriceError(df.format(shareScale*(double)100) + "%");
        }
        view.setAddVisible(false);
    }

    public static CreateSmartColumnPresenter newInstance(CreateColumnView view, Activity activity) {
        return new CreateSmartColumnPresenter(view, activity);
    }

    public void setLecturerSelected(boolean lecturerSelected) {
        isLecturerSelected = lecturerSelected;
    }

    /**
     * With no serializable columnBean extra, the screen starts in create mode with a fresh bean;
     * otherwise it enters edit mode and fills the view from the received column. A null intent
     * leaves mode and column untouched.
     */
    public void initFromIntent(Intent intent) {
        if (intent != null) {
            column = (ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");

            if (column == null) {
                view.showDescError("完成");
                mode = 0;
                view.setTitle("创建专栏");
                column = new ColumnBean.ColumnsBean();
            } else {
                view.showDescError("保存");
                mode = MODE_EDIT;
                bindColumnToView();
            }

            // Runs after bindColumnToView, so a missing lecturer is only created afterwards; later
            // steps such as updateInvitedScale and code 8193 rely on it being non-null.
            if (column.getLecturer() == null)  {
                ColumnBean.ColumnsBean.LecturerBean bean = new ColumnBean.ColumnsBean.LecturerBean();
                column.setLecturer(bean);
            }
        }

        // Only in edit mode is the shared CreateColumnMessage bean given this column; later writes
        // through getColumnBean in onActivityResult go to that bean.
        if (mode == MODE_EDIT) {
            CreateColumnMessage.getInstance().SetColumnBean(column);
        }
    }

    /**
     * Routes each sub-screen result by request code into the view and the column state; for most
     * codes a null data intent ends the method early.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1286://编辑封面
                if (data == null) {
                    return;
                }
                String photoPath = data.getStringExtra("photoPath");
                if (!TextUtils.isEmpty(photoPath)) {
                    // An empty path leaves the cover unchanged; a new path is also flagged with
                    // setIsupload(true).
                    CreateColumnMessage.getInstance().getColumnBean().setBackground(photoPath);
                    CreateColumnMessage.getInstance().getColumnBean().setIsupload(true);
                }
                break;
            case 8193://讲师介绍
                if (data != null) {
                    // A missing teacher_id extra yields -1, which is stored as the lecturer's user
                    // id as it is.
                    int teacherId = data.getIntExtra("teacher_id", -1);
                    LogUtil.logDebugWithPrefix("teacherId=> "+ teacherId);
                    String name = data.getStringExtra("teacher_name");
                    view.showNameError(name);
                    column.getLecturer().setUser_id(teacherId);
                    column.getLecturer().setNickname(name);
                }
                break;
            case 12290://专栏简介
                // Taken only with result code 20485; the description is set even when the content
                // is empty, though the view is updated only for non-empty text.
                if (resultCode == 20485) {
                    if (data != null) {
                        String content = data.getStringExtra("editContent");
                        if(!TextUtils.isEmpty(content)){
                            view.showToast(content);
                        }
                        column.setDescription(content);
                        Toastor.showShort("简介编辑完成");
                    }
                }
                break;
            case 273://专栏名称
                if (data == null) {
                    return;
                }
                String title = data.getStringExtra("edit_text");
                view.showTitleError(title);
                column.setTitle(title);
                break;
            case 275://适用人群
                if (data == null) {
                    return;
                }
                String applyFor = data.getStringExtra("edit_text");
                view.showSubmitError(applyFor);
                column.setCrowd(applyFor);
                break;
            case 276://入学要求
                if (data == null) {
                    return;
                }
                String needs = data.getStringExtra("edit_text");
                view.showLoadError(needs);
                column.setNotes(needs);
                break;
            case 274://学习目标

                if (data == null) {
                    return;
                }
                String target = data.getStringExtra("edit_text");
                // Kept in descriptionText so saveColumn can pass it to view.updateColumn, and
                // written both to the shared bean and to column.
                descriptionText = target;
                CreateColumnMessage.getInstance().getColumnBean().setDescription(target);
                view.showToast(target);
                column.setDescription(target);
                break;
            case 278:
                if (data == null) {
                    return;
                }
                String shareScale = data.getStringExtra("edit_distribution_ratio");
                view.showPriceError(shareScale + "%");
                // The percentage string becomes a fraction: "15" gives 0.15, and shareScaleText
                // then holds "0.15"; a missing or non-numeric value makes parseDouble throw.
                column.setShare_scale(Double.parseDouble(shareScale)/100);
                shareScaleText = String.valueOf(column.getShare_scale());
                break;
            case 277:
                if (data == null) {
                    return;
                }
                String price = data.getStringExtra("edit_price");
                String time = data.getStringExtra("edit_time");
                int purchaseType = data.getIntExtra("purchase_type",0);
                // An empty price ends the case. Purchase type 1 is monthly and parses time as the
                // period, and 0 is a buyout with period 0. Any other type still sets the price but
                // leaves the display and the period alone.
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                if(purchaseType == 1){//表示包月
                    view.showImageError(price + "元" + time + "个月");
                    CreateColumnMessage.getInstance().getColumnBean().setPeriod(Integer.parseInt(time));
                } else if(purchaseType == 0){//表示买断
                    view.showImageError(price+"元");
                    CreateColumnMessage.getInstance().getColumnBean().setPeriod(0);
                }
                CreateColumnMessage.getInstance().getColumnBean().setPrice(price);
                break;
            case 279:
                if (data == null) {
                    return;
                }
                MyTrailerListBean bean = (MyTrailerListBean) data.getSerializableExtra("chosen_courses");
                if (bean != null) {
                    List<MyTrailerListBean.ActivitiesBean> activities = bean.getActivities();
                    // Chosen courses are merged into the map keyed by id, so re-choosing a course
                    // replaces its entry and earlier choices are kept. The list is rebuilt from
                    // the map, whose HashMap order need not match the order chosen.
                    for (MyTrailerListBean.ActivitiesBean activitie : activities) {
                        selectedActivities.put(activitie.getId(), activitie);
                    }
                    if (selectedActivities != null && selectedActivities.size() > 0) {
                        List<MyTrailerListBean.ActivitiesBean> activitieList = new ArrayList<>();
                        for (Map.Entry<Integer, MyTrailerListBean.ActivitiesBean> entry : selectedActivities.entrySet()) {
                            activitieList.add(entry.getValue());
                        }
                        view.setSubmitEnabled(true);
                        adapter.setActivities(activitieList);
                        // The view receives the count of all selected courses, not just of this
                        // batch.
                        view.selectColumnIndex(selectedActivities.size());
                        for (MyTrailerListBean.ActivitiesBean activitiesBean : activitieList) {
                            if (activitiesBean != null)
                                selectedIds.add(activitiesBean.getId() + "");
                        }
                    } else {
                        view.setSubmitEnabled(false);
                    }
                } else {
                    view.setSubmitEnabled(false);
                }
                break;
        }
    }

    /**
     * Removes the course at an adapter position from both the id set and the map, then rebuilds
     * the adapter from the remaining map values. Nothing happens without an adapter, an item at
     * that position, or any recorded ids.
     */
    public void removeCourse(int position) {
        if (adapter == null) {
            return;
        }
        MyTrailerListBean.ActivitiesBean item = (MyTrailerListBean.ActivitiesBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        int id = item.getId();
        if (selectedIds == null || selectedIds.size() <= 0) {
            return;
        }
        selectedIds.remove(id + "");
        // The map must hold more entries than position: with 3 courses, position 2 proceeds.
        if (selectedActivities != null && selectedActivities.size() > position) {
            // the map is keyed by course id
            selectedActivities.remove(id);
            adapter.setActivities(new ArrayList<>(selectedActivities.values()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the column without touching mode or the shared bean.
     */
    public void setColumn(ColumnBean.ColumnsBean column) {
        this.column = column;
    }
}
