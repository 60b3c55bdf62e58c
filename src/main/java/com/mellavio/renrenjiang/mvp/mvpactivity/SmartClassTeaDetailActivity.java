/*
 * Shows one class for its teacher: a list header holding the class summary, teacher card and up to
 * six student avatars, above a paged list of the class's courses that can be swiped, tapped or
 * long-menued for edit and removal. The presenter does the loading and calls back into
 * showClassDetail, showStudents and showActivities; pageIndex and refreshing are the shared state
 * that decides whether a list response replaces or extends activities. onResume, onRefresh and
 * onActivityRemoved all restart from page 1, and courses added or edited in other screens come
 * back through onActivityResult to the presenter. A share panel built once offers copying the
 * class link or sharing it to social services.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.SmartClassListBean;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.adapter.ClassDrtailStudentAdapter;
import com.mellavio.renrenjiang.mvp.adapter.SmartClassLIstAdapter;
import com.mellavio.renrenjiang.mvp.dialog.ActionSheetDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogSmartCouserAddCouser;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelShowListener;
import com.mellavio.renrenjiang.mvp.iview.SmartClassTeaDetailView;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.presenter.SmartClassTeaDetailPresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.widget.SharePanelDialog;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * Acts both as the presenter's view interface and as the XListView pull listener, so the list's
 * refresh and load-more gestures land in onRefresh and onLoadMore below.
 */
public class SmartClassTeaDetailActivity extends BaseMvpFragmentActivity<SmartClassTeaDetailPresenter> implements SmartClassTeaDetailView, XListView.IXListViewListener {

    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.lv_class_list)
    SwipeMenuListView lvClassList;
    @BindView(R.id.tv_add_couser)
    TextView tvAddCouser;
    @BindView(R.id.rl_virtual_none)
    RelativeLayout rlVirtualNone;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    private SharePanelDialog sharePanel;
    private Handler handler;
    /**
     * Next page to request: reset to 1 on every reload and advanced by one after each page that
     * showActivities accepts.
     */
    private int pageIndex = 1;

    /**
     * Backing list for the adapter; list positions handed to the menus and click handlers are
     * turned into indexes into this list.
     */
    private List<SmartClassListBean.ActivitiesBean> activities = new ArrayList<>();
    /**
     * Header avatar slots 0 to 5 in on-screen order; showStudents addresses them by index.
     */
    private List<SimpleDraweeView> studentAvatarViews = new ArrayList<>();
    private SmartClassListBean classActivityList;
    private ViewHeadHolder headHolder;
    private SmartCouserStudentBean courseStudents;
    private ClassDetailInfoBean classDetail;
    private ClassDrtailStudentAdapter studentAdapter;
    private DialogSmartCouserAddCouser addCourseDialog;
    private String classId;
    private SmartClassLIstAdapter classListAdapter;
    /**
     * When true, the next showActivities call clears activities before adding the new page, then
     * resets the flag.
     */
    private boolean refreshing;
    private boolean isLoading;
    private ShareUtils shareUtils;

    @Override
    protected void initData() {
        // The class id from the launching intent feeds every presenter load below.
        classId = getIntent().getStringExtra("classid");
        Log.d("classid", classId);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_smart_class_detail);
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        tvTitleName.setText("班级详情");
        // Created here and used by onResume, so initViews has to run before the first onResume.
        handler = new Handler();
        //设置右边分享可见
        ivTitleShare.setVisibility(View.VISIBLE);
        shareUtils = new ShareUtils();

        // 头部赋值
        View headView = View.inflate(this, R.layout.item_smart_couser_head, null);
        // The holder binds its fields from headView itself, so header views are usable right after
        // this line.
        headHolder = new ViewHeadHolder(headView);
        classListAdapter = new SmartClassLIstAdapter();
        // The header is added before setAdapter below, which older ListView versions need; it also
        // shifts list positions, which the item click handler makes up for.
        lvClassList.addHeaderView(headView);



        // Tapping an item in the adapter opens the edit/remove sheet for that position.
        classListAdapter.setClickListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                showActivityMenu(position);
            }
        });
        addCourseDialog = new DialogSmartCouserAddCouser();
        addCourseDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                // The dialog reports which button was pressed; adding an existing course returns
                // through onActivityResult with request code 279, which the presenter handles.
                if (position == DialogSmartCouserAddCouser.addCouserType) {
//                   课程添加页面
                    Intent addCou = new Intent(SmartClassTeaDetailActivity.this, AddCourseActivity.class);
                    addCou.putExtra("add_type", 768);
                    startActivityForResult(addCou, 279);
                } else if (position == DialogSmartCouserAddCouser.createCouserType) {
                    // Creating a new course needs the class id from the loaded detail, so the
                    // button does nothing until showClassDetail has stored it.
                    if (classDetail != null) {
                        String classId = classDetail.getClass_info().getId() + "";
                        Intent intent = new Intent(SmartClassTeaDetailActivity.this, TrailerCreateActivity.class);
                        intent.putExtra("isClassCreate", true);
                        intent.putExtra("classID", classId);
                        startActivity(intent);
                    }
                }
            }
        });

        // Every row gets one red "remove" item 90 dp wide as its swipe menu.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "remove" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        SmartClassTeaDetailActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // set item width
                deleteItem.setWidth(ScreenUtil.dpToPx(90, MellavioApplication.getContext()));
                // set item title
                deleteItem.setTitle("移除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
//      设置滑动菜单
        lvClassList.setMenuCreator(creator);
        // Pull-to-refresh and load-more are both enabled, and both call back into this activity.
        lvClassList.setXListViewListener(this);
        lvClassList.setPullLoadEnable(true);
        lvClassList.setPullRefreshEnable(true);
        lvClassList.setAdapter(classListAdapter);

//      设置菜单监听
        lvClassList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {


                new AlertDialog.Builder(SmartClassTeaDetailActivity.this).setMessage("确定要移除该课程吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removing needs classDetail to be loaded and uses position as the
                                // index into activities; the presenter reports back through
                                // onActivityRemoved.
                                presenter.removeActivity(classDetail.getClass_info().getId() + "", activities.get(position).getId() + "");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                }).create().show();
                // Returning false lets the list close the swipe menu once the dialog is shown.
                return false;
            }
        });
//     设置侧滑方向
        lvClassList.setSwipeDirection(1);
//        设置item点击事件
        lvClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions before the first course are taken up by the list's header rows,
                // so positions 0 and 1 are ignored; for example position 2 opens activities.get(0)
                // and position 5 opens activities.get(3).
                int index = position - 2;
                if (index < 0) {
                    return;
                }
                MobclickAgent.onEvent(SmartClassTeaDetailActivity.this, "classdes_from_privatedes", MellavioApplication.extraParams);
                Intent intent = new Intent(SmartClassTeaDetailActivity.this, TrailerSubscribeLecturerActivity.class);
//                传值  对象所在列表的id
                intent.putExtra("activity_id", activities.get(index).getId());
                startActivity(intent);
            }
        });
        tvAddCouser.setVisibility(View.VISIBLE);
        headHolder.rlAllStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The full student list opens only after showStudents has stored at least one
                // student; null data or an empty list makes the tap do nothing.
                if (courseStudents == null) {
                    return;
                }
                if (courseStudents.getStudents() == null) {
                    return;
                }
                if (courseStudents.getStudents().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(SmartClassTeaDetailActivity.this, AllStudentListActivity.class);
                intent.putExtra("istea", true);
                intent.putExtra("classid", classDetail.getClass_info().getId() + "");
                startActivity(intent);
            }

        });

        // The order here fixes slot indexes 0 to 5 that showStudents relies on.
        studentAvatarViews.add(headHolder.sdStudent1);
        studentAvatarViews.add(headHolder.sdStudent2);
        studentAvatarViews.add(headHolder.sdStudent3);
        studentAvatarViews.add(headHolder.sdStudent4);
        studentAvatarViews.add(headHolder.sdStudent5);
        studentAvatarViews.add(headHolder.sdStudent6);


        headHolder.rlClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only asks the presenter whether the teacher's page can be opened; the
                // answer arrives in setPrivateTeach.
                if (classDetail != null && classDetail.getClass_info().getPrivateteach() != null) {
                    presenter.checkPrivateTeach("" + classDetail.getClass_info().getPrivateteach().getId());
                }
            }
        });

        //打开分享面板
        openSharePanel();
    }

    @Override
    public void setPrivateTeach(boolean isPrivateTeacherValid) {
        if (isPrivateTeacherValid) {
            Intent intent = new Intent(this, PrivetaTeaDetailActivity.class);
            intent.putExtra("plid", classDetail.getClass_info().getPrivateteach().getId());
            startActivity(intent);
        }
    }

    //    定制弹出菜单
    private void showActivityMenu(final int position) {
        // new 一个弹出框 传入context
        new ActionSheetDialog(this).builder().setCancelable(false).setCancelable(false)
                //根据条目 position 来  编辑
                .addSheetItem("编辑", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //传值userid 和 昵称   和对象所在列表的id
                        startEditCourse(activities.get(position).getId(), activities.get(position).getCreator().getUser_id() + "", activities.get(position).getCreator().getNickname());
                    }
                }).addSheetItem("移除课程", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        // Removal is confirmed first; only the positive button calls the
                        // presenter, the same way as the swipe menu does.
                        new AlertDialog.Builder(SmartClassTeaDetailActivity.this).setMessage("是否移除该课程吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.removeActivity(classDetail.getClass_info().getId() + "", activities.get(position).getId() + "");
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        }).create().show();
                    }
                }).showSheet();
    }

    @Override
    public void onFlagUpdated(boolean isAddSuccess) {

    }

    @Override
    public void onStatusUpdated(boolean isUpdateSuccess) {

    }

    @Override
    public void onRefresh() {
        // Sets refreshing before loadClassList so that, even if the presenter answers at once,
        // showActivities replaces the list instead of appending to it.
        pageIndex = 1;
        presenter.loadClassDetail(classId);
        presenter.loadStudents(classId, 1, 10);
        refreshing = true;
        presenter.loadClassList(pageIndex);
    }

    @Override
    public void onActivityRemoved(boolean isSuccess) {
        // Reloads the class detail, students and first page whether or not the removal succeeded.
        pageIndex = 1;
        refreshing = true;
        presenter.loadClassDetail(classId);
        presenter.loadStudents(classId, 1, 10);
        presenter.loadClassList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Requests the page showActivities already moved pageIndex to; for example after a first
        // page has loaded, pageIndex is 2.
        presenter.loadClassList(pageIndex);
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators, whichever one is running;
     * showActivities calls it after every response.
     */
    private void stopListLoading() {
        lvClassList.stopRefresh();
        lvClassList.stopLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the add-course and edit-course screens (request codes 279 and 20482) are
        // left to the presenter to handle.
        presenter.handleResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views; every handler here that touches
        // them relies on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example after the add or edit screens close; the
        // page and refresh flag are reset now, while the three loads start 500 ms later on
        // handler.
        pageIndex = 1;
        refreshing = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadClassDetail(classId);
                presenter.loadStudents(classId, 1, 10);
                presenter.loadClassList(pageIndex);
            }
        }, 500);
    }

    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_share, R.id.tv_add_couser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.iv_title_share:
                // sharePanel was already built by openSharePanel during initViews, so it is
                // non-null here.
                sharePanel.show();
                break;
            case R.id.tv_add_couser:
                MobclickAgent.onEvent(this, "privateclassdes_add", MellavioApplication.extraParams);
                // The add-course dialog's choice is handled by the listener set in initViews.
                addCourseDialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected SmartClassTeaDetailPresenter createPresenter() {
        return SmartClassTeaDetailPresenter.newInstance(this, this);
    }

    @Override
    public void showClassDetail(ClassDetailInfoBean classDetail) {
        // A null response or one without class_info keeps the previous classDetail and only shows
        // a failure toast.
        if (classDetail != null && classDetail.getClass_info() != null) {
            this.classDetail = classDetail;
            headHolder.tvTitle.setText(classDetail.getClass_info().getName());

            // The student count is turned into text with "" + value, so a count of 0 takes the
            // first branch and shows "0".
            if (TextUtils.isEmpty("" + classDetail.getClass_info().getReal_student()) || "0".equals("" + classDetail.getClass_info().getReal_student())) {
                headHolder.tvStudentnum.setText("0");
            } else {
                headHolder.tvStudentnum.setText("" + classDetail.getClass_info().getReal_student());
            }

            // A class with no delivered lessons is labelled as starting soon; any other count
            // shows the updated label.
            if (classDetail.getClass_info().getReal_lesson() == 0) {
                headHolder.tv_updata_flag.setText("即将开课");
            } else {
                headHolder.tv_updata_flag.setText("已更新课程");
            }
            // Shown as a suffix after the student count, so 12 students out of 30 reads "12" then
            // "/30".
            headHolder.tvMaxstudentnum.setText("/" + classDetail.getClass_info().getMax_student());
            // The teacher card is filled only when a private-teach record is present; otherwise
            // these views keep their earlier text.
            if (classDetail.getClass_info().getPrivateteach() != null) {
                headHolder.tvClassTeaNickname.setText(classDetail.getClass_info().getPrivateteach().getTitle());
                headHolder.tvTeaClassnum.setText("累计已开" + classDetail.getClass_info().getPrivateteach().getClass_number() + "班");
                headHolder.sdClassTeaBackgroud.setImageURI(classDetail.getClass_info().getPrivateteach().getBackground());

                // Zero subscriptions show a recruiting label instead of a count, for example 0
                // shows the recruiting text and 25 shows the total of 25.
                if (classDetail.getClass_info().getPrivateteach().getSubscriptions() != 0) {
                    headHolder.tvTeaPeopelenum.setText("累计" + classDetail.getClass_info().getPrivateteach().getSubscriptions() + "人报名");
                } else {
                    headHolder.tvTeaPeopelenum.setText("正在招生");
                }
            }
            // Lesson progress reads as count then "/max", for example 3 and 10 give "3节" and
            // "/10节".
            headHolder.tvClassNum.setText(classDetail.getClass_info().getReal_lesson() + "节");
            headHolder.tvMaxclass_num.setText("/" + classDetail.getClass_info().getMax_lesson() + "节");
        } else {
            ToastUtil.showToast("课程详情查询失败");
        }
    }

    @Override
    public void showStudents(SmartCouserStudentBean cousreStudentBean) {
        // Stored even before the null check, so the all-students tap sees exactly what was last
        // loaded.
        this.courseStudents = cousreStudentBean;


        // Fills the six slots by student count: 0 students shows only slot 0 with the default head
        // image; 1 to 4 students show that many avatars and hide the rest, e.g. 3 fills slots 0 to
        // 2 and hides 3 to 5; 5 or more fill slots 0 to 4 with avatars and leave slot 5 visible
        // without setting an image on it.
        if (cousreStudentBean.getStudents() != null) {
            for (int i = 0; i < 6; i++) {
                if (cousreStudentBean.getStudents().size() == 0) {
                    if (i == 0) {
                        studentAvatarViews.get(0).setVisibility(View.VISIBLE);
                        studentAvatarViews.get(0).setBackgroundResource(R.drawable.ic_defalt_head);
                    } else {
                        studentAvatarViews.get(i).setVisibility(View.GONE);
                    }
                } else if (cousreStudentBean.getStudents().size() < 5) {
                    if (i < cousreStudentBean.getStudents().size()) {
                        studentAvatarViews.get(i).setVisibility(View.VISIBLE);
                        studentAvatarViews.get(i).setImageURI(cousreStudentBean.getStudents().get(i).getAvatar());
                    } else {
                        studentAvatarViews.get(i).setVisibility(View.GONE);
                    }
                } else if (i < 5) {
                    studentAvatarViews.get(i).setVisibility(View.VISIBLE);
                    studentAvatarViews.get(i).setImageURI(cousreStudentBean.getStudents().get(i).getAvatar());
                } else {
                    studentAvatarViews.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showActivities(SmartClassListBean classList) {
        // Kept for reference; the on-screen list is built from activities, not from this object.
        this.classActivityList = classList;
        if (classList != null && classList.getActivities() != null) {
            // A refresh response clears the old rows and decides the empty view from this page
            // alone; a load-more response is simply appended.
            if (refreshing) {
                refreshing = false;
                activities.clear();
                if (classList.getActivities().size() > 0) {
                    rlVirtualNone.setVisibility(View.GONE);
                } else {
                    rlVirtualNone.setVisibility(View.VISIBLE);
                }
            }
            activities.addAll(classList.getActivities());
            classListAdapter.setItems(activities);
            classListAdapter.notifyDataSetChanged();

            // Advances only when a page with a non-null activities list arrives; for example a
            // refresh returning 10 items leaves 10 rows and pageIndex 2, and a following load-more
            // of 5 leaves 15 rows and pageIndex 3.
            pageIndex++;

        } else {
            // A response without an activities list shows the empty view and leaves the rows and
            // pageIndex unchanged.
            rlVirtualNone.setVisibility(View.VISIBLE);
            //show null view
        }
        // Runs on every path, so neither list indicator is left spinning after a response.
        stopListLoading();
    }

    private void startEditCourse(int activityID, final String userID, final String nickname) {

        // Fetches the full course record first, because the editor screen needs a complete
        // VideoItemBean rather than the list row.
        HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl((long) activityID), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                // A null response or one that does not parse into a VideoItemBean opens nothing,
                // the same as a failed request.
                if (response != null) {
                    VideoItemBean videoItemBean = VideoItemBean.createFromJsonString(response);
                    if (videoItemBean != null) {
                        Intent intent = new Intent(SmartClassTeaDetailActivity.this, TrailerCreateActivity.class);
                        videoItemBean.setTeacher_id(userID);
                        videoItemBean.setTeacherNickname(nickname);
                        intent.putExtra("videoBean", videoItemBean);
                        intent.putExtra("isEdit", true);
                        // Opened for a result with request code 20482, which onActivityResult
                        // passes on to the presenter.
                        SmartClassTeaDetailActivity.this.startActivityForResult(intent, 20482);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }

        }, new String[0]);
    }

    /**
     * Holds the views of the list header inflated in initViews; the activity reads and writes its
     * fields directly.
     */
    class ViewHeadHolder {
        @BindView(R.id.sd_class_tea_backgroud)
        SimpleDraweeView sdClassTeaBackgroud;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tea_peopelenum)
        TextView tvTeaPeopelenum;
        @BindView(R.id.tv_tea_classnum)
        TextView tvTeaClassnum;
        @BindView(R.id.tv_class_tea_nickname)
        TextView tvClassTeaNickname;
        @BindView(R.id.rl_class)
        RelativeLayout rlClass;
        @BindView(R.id.rl_all_student)
        RelativeLayout rlAllStudent;
        @BindView(R.id.tv_studentnum)
        TextView tvStudentnum;
        @BindView(R.id.tv_student_flag)
        TextView tvStudentFlag;
        @BindView(R.id.tv_maxstudentnum)
        TextView tvMaxstudentnum;
        @BindView(R.id.sd_student1)
        SimpleDraweeView sdStudent1;
        @BindView(R.id.sd_student2)
        SimpleDraweeView sdStudent2;
        @BindView(R.id.sd_student3)
        SimpleDraweeView sdStudent3;
        @BindView(R.id.sd_student4)
        SimpleDraweeView sdStudent4;
        @BindView(R.id.sd_student5)
        SimpleDraweeView sdStudent5;
        @BindView(R.id.sd_student6)
        SimpleDraweeView sdStudent6;
        @BindView(R.id.tv_class_num)
        TextView tvClassNum;
        @BindView(R.id.tv_updata_flag)
        TextView tv_updata_flag;
        @BindView(R.id.tv_maxclass_num)
        TextView tvMaxclass_num;

        public ViewHeadHolder(View headView) {
            ButterKnife.bind(this, headView);
        }

    }

    private void openSharePanel() {
        // Builds the panel only once; later calls reuse it and only show it again.
        if (sharePanel == null) {
            sharePanel = SharePanelDialog
                    .newSharePanel(this).setClickListener(new OnPanelClickListener() {

                        @Override
                        public void onPanelClick(Object dialog, View view) {
                            SharePanelDialog anotherSharePanel = (SharePanelDialog) dialog;
                            anotherSharePanel.isCurrentIsRightPanel();
                            // Share and copy actions are ignored until showClassDetail has stored
                            // the class detail.
                            if (classDetail == null) {
                                return;
                            }
                            // All four share targets send the same fixed description together with
                            // the teacher's background image, the class name and the class share
                            // URL.
                            String sharePicture = classDetail.getClass_info().getPrivateteach().getBackground();
                            String shareTextContent = classDetail.getClass_info().getName();
                            String shareUrl = classDetail.getClass_info().getShare_url();
                            switch (view.getId()) {
                                case R.id.ll_copy_address:
                                    // The toast reports whether the clipboard copy succeeded; the
                                    // panel closes either way.
                                    if (SysUtil.copyToClipboard(shareUrl)) {
                                        Toastor.showShort("链接复制成功");
                                    } else {
                                        Toastor.showShort("链接复制失败，请重试！");
                                    }
                                    anotherSharePanel.dismiss();
                                    break;
                                case R.id.ll_download_qr:
                                    // 下载二维码
                                    anotherSharePanel.dismiss();
                                    break;
                                case R.id.ll_share_wechat:
                                    // WeChat, WeChat Moments, QQ and Sina Weibo differ only in the
                                    // SHARE_MEDIA value passed.
                                    shareUtils.shareWebPage(SmartClassTeaDetailActivity.this, SHARE_MEDIA.WEIXIN, "精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~", sharePicture, shareTextContent,
                                            shareUrl);
                                    anotherSharePanel.dismiss();
                                    break;
                                case R.id.ll_share_group:
                                    shareUtils.shareWebPage(SmartClassTeaDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, "精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~", sharePicture, shareTextContent,
                                            shareUrl);
                                    anotherSharePanel.dismiss();
                                    break;
                                case R.id.ll_share_qq:
                                    shareUtils.shareWebPage(SmartClassTeaDetailActivity.this, SHARE_MEDIA.QQ, "精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~", sharePicture, shareTextContent,
                                            shareUrl);
                                    anotherSharePanel.dismiss();
                                    break;
                                case R.id.ll_share_weibo:
                                    shareUtils.shareWebPage(SmartClassTeaDetailActivity.this, SHARE_MEDIA.SINA, "精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~", sharePicture, shareTextContent,
                                            shareUrl);
                                    anotherSharePanel.dismiss();
                                    break;
                            }
                        }

                    }).setDismissListener(new OnPanelDismissListener() {
                        @Override
                        public void onPanelDismiss(Object dialog) {
                        }

                    }).setShowListener(new OnPanelShowListener() {
                        @Override
                        public void onPanelShow(Object dialog) {

                        }
                    }).buildSharePanelDialog();
        }
        // Runs on every call, whether or not the panel was just built.
        sharePanel.showSharePanel(1);
    }
}
