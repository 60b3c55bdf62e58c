/*
 * Drives a screen that either creates a new column or edits an existing one; loadColumnFromIntent
 * picks the mode. A missing "columnBean" extra starts create mode with a fresh bean, and a present
 * one starts edit mode and fills the view from it. Results from the various editor screens come
 * back through onActivityResult by request code, are written into column and are echoed to the
 * view. Chosen courses are kept both in a map by id, for display, and in an ordered id set, which
 * is submitted. loadColumnFromIntent must run before onActivityResult or setInvitedScale, and
 * initCourseList before a course-choice result arrives.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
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
import com.mellavio.renrenjiang.utils.Toastor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateColumnPresenter extends BasePresenter<CreateColumnView>
        implements OnColumnCreateListener {

    private CreateColumnView view;
    private ICreateColumnModel model;
    /**
     * Course ids as strings. The set drops duplicates and keeps insertion order; only create mode
     * submits it.
     */
    private Set<String> selectedCourseIds = new LinkedHashSet<>();
    /**
     * Keyed by course id, so picking a course again replaces its entry instead of adding a second
     * row. HashMap iteration order is unspecified, so the displayed order need not match the order
     * of picking.
     */
    private Map<Integer,MyTrailerListBean.ActivitiesBean> chosenCourses = new HashMap<>();
    private AddCourseListAdapter courseAdapter;
    private ColumnBean.ColumnsBean column = null;
    private static final int MODE_CREATE = 0;
    private static final int MODE_EDIT = 1;
    private int mode = MODE_CREATE;
    /**
     * Passed to the view only after an edit-mode submit. It changes only through one description
     * result, and stays "" otherwise.
     */
    private String description ="";
    /**
     * The share scale as a fraction in text form, for example "0.15" after entering 15. It stays
     * "" until a ratio result arrives.
     */
    private String distributionRatio="";
    /**
     * Decides whether the lecturer is submitted. In edit mode a submit also nulls the local
     * lecturer when this is false.
     */
    private boolean lecturerEnabled = false;
    private CreateColumnPresenter(CreateColumnView view) {
        attachView(view);
        this.view = getView();
        model = new CreateColumnModelImpl();
    }

    private void fillViewFromColumn() {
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
        if (column.getLecturer() != null) {
            if (column.getLecturer().getNickname() != null &&
                    !"".equals(column.getLecturer().getNickname())) {
                view.setListVisible(true);
                lecturerEnabled = true;
                view.showNameError(column.getLecturer().getNickname());
                // The invited scale is a fraction. It is multiplied by 100 and cast to int, which
                // truncates, so 0.2 shows as 20.
                view.showTagError("" + (int)Arith.mul(column.getLecturer().getInvited_scale(),100));
            } else {
                view.setListVisible(false);
                lecturerEnabled = false;
            }
        }
        String price = column.getPrice();
        int period = column.getPeriod();
        // The period is appended only when it is positive. A period of 0 shows the price alone.
        if (period>0) {
            view.showImageError(price + "元" + period + "个月");
        } else {
            view.showImageError(price + "元");
        }
        double share_scale = column.getShare_scale();
        if(share_scale>0) {
            // Example: a scale of 0.125 shows as 12.50%. A scale of 0 or less leaves the field
            // untouched.
            DecimalFormat df = new DecimalFormat("0.00");
            view.showPriceError(df.format(share_scale * 100) + "%");
        }

        view.setAddVisible(false);

    }

    /**
     * Turns a percent string into a fraction, so "15" stores 0.15. The empty string is ignored,
     * and non-numeric text makes parseDouble throw. The lecturer is never null here after
     * loadColumnFromIntent.
     */
    public void setInvitedScale(String scaleStr){
        if(!"".equals(scaleStr)){
            column.getLecturer().setInvited_scale(Arith.div(Double.parseDouble(scaleStr.toString()),100));
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Toastor.showShort(message);
    }

    /**
     * Passes this presenter as the model's listener, so model-reported errors reach
     * showErrorMessage as toasts. Both branches report success by whether the response parses into
     * a non-null column.
     */
    public void submitColumn() {
        switch (mode) {
            case MODE_CREATE:
                model.saveColumnWithTags(new Executable<String>() {
                    @Override
                    public void execute(String data) {
                        ColumnBean.ColumnsBean columnBean = ColumnBean.parseColumnFromJson(data);
                        if (columnBean != null) {
                            view.showColumnDetail(true, columnBean);
                        } else {
                            view.showColumnDetail(false, columnBean);
                        }
                    }
                }, this, column, selectedCourseIds,lecturerEnabled);
                break;
            case MODE_EDIT:
                model.saveColumnSettings(new Executable<String>() {
                    @Override
                    public void execute(String data) {
                        ColumnBean.ColumnsBean columnBean = ColumnBean.parseColumnFromJson(data);
                        if (!lecturerEnabled)
                        {
                            // Clears the lecturer on the local column only after the response, so
                            // the request itself was built with the lecturer still set and
                            // lecturerEnabled passed alongside.
                            getColumn().setLecturer(null);
                        }
                        if (columnBean != null) {
                            view.submitColumn(description,distributionRatio,true);
                        } else {
                            view.submitColumn(description,distributionRatio,false);
                        }
                    }
                }, this, column,lecturerEnabled);
                break;
        }
    }

    public ColumnBean.ColumnsBean getColumn() {
        return column;
    }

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

    public void initCourseList() {
        // Must run before a course-choice result, which writes to courseAdapter.
        courseAdapter = new AddCourseListAdapter(view.getListView(), 1);
        view.setCourseAdapter(courseAdapter);
    }

    public boolean isLecturerEnabled(){
        return lecturerEnabled;
    }

    public static CreateColumnPresenter createPresenter(CreateColumnView view) {
        return new CreateColumnPresenter(view);
    }

    public void setLecturerEnabled(boolean lecturerEnabled) {
        this.lecturerEnabled = lecturerEnabled;
    }

    /**
     * In edit mode the background is nulled after the view is filled, so the column carries no
     * background unless a new photo result sets one. Both modes make sure a lecturer object
     * exists, so later results can write its id, name and scale. If the Intent is null, column
     * stays as it was.
     */
    public void loadColumnFromIntent(Intent intent) {
        view.showDescError("保存");
        if (intent != null) {
            column = (ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");

            if (column == null) {
                mode = MODE_CREATE;
                view.setTitle("创建专栏");

                column = new ColumnBean.ColumnsBean();
            } else {
                mode = MODE_EDIT;
                fillViewFromColumn();
                column.setBackground(null);
            }
            if(column.getLecturer()==null)
            {
                ColumnBean.ColumnsBean.LecturerBean lecturerBean=new ColumnBean.ColumnsBean.LecturerBean();
                column.setLecturer(lecturerBean);
            }
        }
    }

    /**
     * Each case matches one request code and reads that editor's extras. Most return early when
     * data is null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String description;
        switch (requestCode) {
            case 1286:
                if (data == null) {
                    return;
                }
                String photoPath = data.getStringExtra("photoPath");
                if (!TextUtils.isEmpty(photoPath)) {
                    view.showCourseTip("file://" + photoPath);
                    column.setBackground(photoPath);
                }
                break;
            case 274:
                if (data == null) {
                    return;
                }
                description = data.getStringExtra("edit_text");
                // Updates both the field sent with an edit submit and the column.
                this.description = description;
                view.showToast(description);
                column.setDescription(description);
                break;
            case 12290:
                // Unlike the case above, this writes only the column, not the description field.
                // An empty editContent is still stored but not shown.
                if (resultCode == 20485 && data != null) {
                    String editContent = data.getStringExtra("editContent");
                    if (!TextUtils.isEmpty(editContent)) {
                        view.showToast(editContent);
                    }
                    column.setDescription(editContent);
                    Toastor.showShort("简介编辑完成");
                }
                break;
            case 273:
                if (data == null) {
                    return;
                }
                String nameSet = data.getStringExtra("edit_text");
                view.showTitleError(nameSet);
                column.setTitle(nameSet);
                break;
            case 277:
                if (data == null) {
                    return;
                }
                String price = data.getStringExtra("edit_price");
                String period = data.getStringExtra("edit_time");

                int type = data.getIntExtra("purchase_type", 0);
                // An empty price abandons the whole result. Type 1 parses the period as an int, so
                // non-numeric text throws. Type 0 sets the period to 0. Any other type leaves the
                // display and period unchanged but still stores the price.
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                if (type == 1) {
                    view.showImageError(price + "元" + period + "个月");
                    column.setPeriod(Integer.parseInt(period));
                } else if (type == 0) {
                    view.showImageError(price + "元");
                    column.setPeriod(0);
                }
                column.setPrice(price);
                break;
            case 278:
                if (data == null) {
                    return;
                }
                String ratio = data.getStringExtra("edit_distribution_ratio");
                view.showPriceError(ratio + "%");
                // Stores the percent as a fraction: "15" gives 0.15, and distributionRatio becomes
                // "0.15".
                column.setShare_scale(Double.parseDouble(ratio) / 100);
                distributionRatio = String.valueOf(column.getShare_scale());
                break;
            case 276:
                if (data == null) {
                    return;
                }
                String notes = data.getStringExtra("edit_text");
                view.showLoadError(notes);
                column.setNotes(notes);
                break;
            case 275:
                if (data == null) {
                    return;
                }
                String crowd = data.getStringExtra("edit_text");
                view.showSubmitError(crowd);
                column.setCrowd(crowd);
                break;
            case 8193:
                if (data != null) {
                    // Defaults to -1 when the extra is missing, and that value is still written to
                    // the lecturer.
                    int teacherId = data.getIntExtra("teacher_id", -1);
                    LogUtil.logDebugWithPrefix("teacherId=> " + teacherId);
                    String name = data.getStringExtra("teacher_name");
                    view.showNameError(name);
                    column.getLecturer().setUser_id(teacherId);
                    column.getLecturer().setNickname(name);
                }
                break;

            case 279:
                if (data == null) {
                    return;
                }

                // A missing extra disables submit and keeps the earlier selection.
                MyTrailerListBean courses = (MyTrailerListBean) data.getSerializableExtra("chosen_courses");
                if(courses==null){
                    view.setSubmitEnabled(false);
                    break;
                }
                // New picks are merged into earlier ones by id, so courses chosen in earlier
                // rounds stay listed.
                for(MyTrailerListBean.ActivitiesBean bean:courses.getActivities()){
                    chosenCourses.put(bean.getId(),bean);
                }
                if(chosenCourses==null || chosenCourses.size()<=0){
                    view.setSubmitEnabled(false);
                    break;
                }
                // The adapter gets a fresh list of every chosen course, and the view is given
                // their count.
                List<MyTrailerListBean.ActivitiesBean> activitiesBeans = new ArrayList<>();
                for (Map.Entry<Integer, MyTrailerListBean.ActivitiesBean> entry :chosenCourses.entrySet()){
                    activitiesBeans.add(entry.getValue());
                }

                view.setSubmitEnabled(true);
                courseAdapter.setActivities(activitiesBeans);
                view.selectColumnIndex(chosenCourses.size());
                for (MyTrailerListBean.ActivitiesBean activitiesBean : activitiesBeans) {
                    if (activitiesBean != null) {
                        // Ids from earlier rounds are already in the set, and the set ignores
                        // repeats.
                        selectedCourseIds.add(String.valueOf(activitiesBean.getId()));
                    }
                }
                break;
        }
    }

    /**
     * Removes the course from both the id set and the map. The adapter is given the remaining
     * courses and notified.
     */
    public void removeCourse(int position) {
        if (courseAdapter != null) {
            MyTrailerListBean.ActivitiesBean item = (MyTrailerListBean.ActivitiesBean) courseAdapter.getItem(position);
            if (item != null) {
                int courseId = item.getId();
                if (selectedCourseIds != null && selectedCourseIds.size() > 0) {
                    selectedCourseIds.remove(String.valueOf(courseId));
                    // Removes only when position is below the map size. Adapter rows are built
                    // from the map, so a current row position passes this check.
                    if(chosenCourses!=null && chosenCourses.size()>position){
                        // chosen courses are keyed by course id
                        chosenCourses.remove(courseId);
                        // Rebuilds the list from the remaining map values, whose order may differ
                        // from the rows shown before.
                        courseAdapter.setActivities(new ArrayList<>(chosenCourses.values()));
                        courseAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Replaces the column without changing mode or filling the view.
     */
    public void setColumn(ColumnBean.ColumnsBean column) {
        this.column = column;
    }
}
