/*
 * Fills one class's student-facing detail page: counts, teacher card, up to six student avatars, a
 * paged session list and a status-dependent enroll button. initData and pull-to-refresh request
 * the detail and a session page; showClassDetail then requests course status and the first
 * students page, and showStudents requests the enrollment flag. The refreshing and loadingMore
 * flags tie each request to the refresh layout until finishRefreshState clears them when sessions
 * arrive. The enroll button's text doubles as its state: onEnrollClick acts only on the label that
 * onStatusUpdated sets for open enrollment.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.SmartClassListBean;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;
import com.mellavio.renrenjiang.mvp.adapter.ClassDrtailStudentAdapter;
import com.mellavio.renrenjiang.mvp.adapter.SmartClassLIstAdapter;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelShowListener;
import com.mellavio.renrenjiang.mvp.iview.SmartClassTeaDetailView;
import com.mellavio.renrenjiang.mvp.presenter.SmartClassTeaDetailPresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.MyListView;
import com.mellavio.renrenjiang.ui.widget.SharePanelDialog;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view interface of the teacher-detail presenter, so that presenter drives this
 * student-side screen and calls back into the methods below.
 */
public class SmartClassStuDetailActivity extends BaseMvpActivity<SmartClassTeaDetailPresenter> implements SmartClassTeaDetailView {

    /**
     * Bound fields are package-private because the generated binder assigns them directly.
     */
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_studentnum)
    TextView tvStudentnum;
    @BindView(R.id.tv_maxstudentnum)
    TextView tvMaxstudentnum;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.tv_maxclass_num)
    TextView tvMaxclass_num;
    @BindView(R.id.sd_class_tea_backgroud)
    SimpleDraweeView sdClassTeaBackgroud;
    @BindView(R.id.tv_class_tea_nickname)
    TextView tvClassTeaNickname;
    @BindView(R.id.tv_tea_classnum)
    TextView tvTeaClassnum;
    @BindView(R.id.tv_tea_peopelenum)
    TextView tvTeaPeopelenum;
    @BindView(R.id.tv_add_couser)
    TextView tvAddCouser;
    @BindView(R.id.lv_class_list)
    MyListView lvClassList;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.ll_virtual_none)
    LinearLayout llVirtualNone;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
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
    @BindView(R.id.rl_virtual_none)
    RelativeLayout rlVirtualNone;
    @BindView(R.id.rl_all_student)
    RelativeLayout rlAll_student;
    @BindView(R.id.tv_updata_flag)
    TextView tv_updata_flag;

    /**
     * Starts at 0, so the first sessions request from initData asks for page 0. A pull-to-refresh
     * resets it to 1, and each load-more adds one, giving 2 and then 3 after two load-mores.
     */
    private int pageIndex;
    private String classId;
    /**
     * Written by onFlagUpdated and not read anywhere else in this class.
     */
    private  boolean enrolled=false;

    /**
     * The two flags are handled separately so one response ends whichever gesture was running.
     * Clearing refreshing matters because showActivities shows the empty placeholder only while it
     * is set.
     */
    private void finishRefreshState()
    {
        if (refreshing)
        {
            trRefresh.finishRefreshing();
            refreshing=false;
        }

        if (loadingMore)
        {
            loadingMore=false;
            trRefresh.finishLoadmore();
        }
    }

    private ClassDetailInfoBean classDetail;

    /**
     * Built once in showSharePanel and reused, so its click listener reads the current classDetail
     * on every tap.
     */
    private SharePanelDialog sharePanel;

    /**
     * Builds the panel lazily on the first call and shows it on every call; initViews calls it
     * once, so the panel is created during screen setup.
     */
    private void showSharePanel()
    {
        if (sharePanel == null)
        {
            sharePanel = SharePanelDialog.newSharePanel(this).setClickListener(new OnPanelClickListener()
            {
                @Override
                public void onPanelClick(Object panel, View view)
                {
                    // The panel passes itself as a plain Object, so it is cast back to reach
                    // dismiss.
                    SharePanelDialog dialog = (SharePanelDialog) panel;
                    dialog.isCurrentIsRightPanel();

                    // Read at click time, so the latest loaded detail is shared. A reload between
                    // clicks changes what gets shared. Before the detail has loaded there is nothing
                    // to share, and a class without a private teacher shares no picture.
                    if (classDetail == null)
                        return;
                    // title and url are read from class info without a null check, so a loaded
                    // detail must always carry class info.
                    String bg = classDetail.getClass_info().getPrivateteach() == null ? null : classDetail.getClass_info().getPrivateteach().getBackground();
                    String title =classDetail.getClass_info().getName();
                    String url =  classDetail.getClass_info().getShare_url();

                    // The four share targets send the same message text with the class name, link
                    // and teacher picture, then close the panel; only the platform constant
                    // differs.
                    switch (view.getId())
                    {
                        case R.id.ll_share_qq:
                            shareUtils.shareWebPage(SmartClassStuDetailActivity.this, SHARE_MEDIA.QQ,"精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~",bg,title,url);
                            dialog.dismiss();
                            break;
                        case R.id.ll_share_weibo:
                            shareUtils.shareWebPage(SmartClassStuDetailActivity.this, SHARE_MEDIA.SINA,"精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~",bg,title,url);
                            dialog.dismiss();
                            break;
                        case R.id.ll_share_wechat:
                            shareUtils.shareWebPage(SmartClassStuDetailActivity.this, SHARE_MEDIA.WEIXIN,"精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~",bg,title,url);
                            dialog.dismiss();
                            break;
                        case R.id.ll_share_group:
                            shareUtils.shareWebPage(SmartClassStuDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,"精品化班级教学，面对面深度沟通，在这里开始您的线上学习之旅~",bg,title,url);
                            dialog.dismiss();
                            break;
                        // This option only closes the panel.
                        case R.id.ll_download_qr:
                            dialog.dismiss();
                            break;
                        case R.id.ll_copy_address:
                            // The toast reports whether the clipboard copy succeeded, and the
                            // panel closes in either case.
                            if (SysUtil.copyToClipboard(url))
                            {
                                Toastor.showShort("链接复制成功");
                            } else
                            {
                                Toastor.showShort("链接复制失败，请重试！");
                            }
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }).setDismissListener(new OnPanelDismissListener()
            {
                @Override
                public void onPanelDismiss(Object panel)
                {

                }
            }).setShowListener(new OnPanelShowListener()
            {
                @Override
                public void onPanelShow(Object panel)
                {

                }
            }).buildSharePanelDialog();
        }
        sharePanel.showSharePanel(1);
    }


    /**
     * Cleared on the initial load and on refresh, but not otherwise filled or read here; the
     * avatars are drawn from studentData instead.
     */
    private List<SmartCouserStudentBean.StudentsBean> studentList = new ArrayList<>();
    /**
     * The adapter is given this same list, so clearing and refilling it in showActivities changes
     * what the list shows once notifyDataSetChanged runs.
     */
    private List<SmartClassListBean.ActivitiesBean> activityItems = new ArrayList();
    private SmartClassLIstAdapter activityAdapter;
    /**
     * Latest sessions response. The item click handler indexes into it by position, which matches
     * activityItems because both come from the same response.
     */
    private SmartClassListBean activityListData;
    /**
     * Filled in initViews in the order sdStudent1 to sdStudent6, so index i in showStudents maps
     * to avatar slot i+1.
     */
    private List<SimpleDraweeView> studentAvatarViews = new ArrayList<>();
    /**
     * Kept so the all-students tile can check that at least one student has loaded before it opens
     * the full list.
     */
    private SmartCouserStudentBean studentData;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding reads views from the activity's content view, so the fields are valid only once
        // a layout containing these ids has been set.
        ButterKnife.bind(this);
    }

    /**
     * One handler for all five clickable views, reached through the generated binder's listeners.
     */
    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_share,R.id.rl_all_student,R.id.rl_class,R.id.tv_add_couser})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.iv_title_share:
                // Uses the panel created by showSharePanel during initViews, so that call must
                // already have run.
                sharePanel.show();
                break;
            case  R.id.tv_add_couser:
               onEnrollClick();
                break;
            case R.id.rl_class:
                // Opening the teacher page waits for the detail to load and requires a teacher;
                // the outcome of the check is handled by setPrivateTeach.
                if (classDetail != null && classDetail.getClass_info().getPrivateteach()!=null)
                {
                    presenter.checkPrivateTeach(""+classDetail.getClass_info().getPrivateteach().getId());
                }

                break;
            case R.id.rl_all_student:
                // The full student list opens only after the detail and a non-empty students page
                // have both loaded; with no students, a tap does nothing.
                if (classDetail != null &&null != studentData&&null != studentData.getStudents()&&!studentData.getStudents().isEmpty())//数据加载成功
                {
                    Intent intent = new Intent(SmartClassStuDetailActivity.this, AllStudentListActivity.class);
                    intent.putExtra("classid", classDetail.getClass_info().getId() + "");
                    startActivity(intent);
                }
                break;
        }
    }


    private ShareUtils shareUtils;

    @Override
    protected void initData() {
        // The class id comes from the launching intent under "classid" and is reused for every
        // later detail, student and flag request.
        classId = getIntent().getStringExtra("classid");
        studentList.clear();
        presenter.loadClassDetail(classId);

        // Detail and sessions are requested together; showActivities treats this first response as
        // a refresh because refreshing starts true.
        presenter.loadClassList(pageIndex);
    }



    @Override
    protected void initViews() {

        // The layout is set here, before any bound view field is used in the lines below.
        setContentView(R.layout.activity_smart_stuclass_detail);
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        ivTitleShare.setVisibility(View.VISIBLE);

        activityAdapter = new SmartClassLIstAdapter();
        activityAdapter.setSettingHidden(true);
        lvClassList.setAdapter(activityAdapter);

        shareUtils=new ShareUtils();


        // Each tap logs an analytics event and opens the watch screen for the tapped session's id.
        lvClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(view.getContext(), "privateclassdes_clickcourse", MellavioApplication.extraParams);
                Intent intent = new Intent(SmartClassStuDetailActivity.this, TrailerSubscribeWatchActivity.class);
                intent.putExtra("activity_id", activityListData.getActivities().get(position).getId());
                startActivity(intent);
            }
        });

        studentAvatarViews.add(sdStudent1);
        studentAvatarViews.add(sdStudent2);
        studentAvatarViews.add(sdStudent3);
        studentAvatarViews.add(sdStudent4);
        studentAvatarViews.add(sdStudent5);
        studentAvatarViews.add(sdStudent6);


        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);

        trRefresh.setHeaderView(headerView);
        trRefresh.setBottomView(bottomView);
        trRefresh.setFloatRefresh(false);
        trRefresh.setOverScrollRefreshShow(false);
        lvClassList.setFocusable(false);

        // Load-more only advances the page, while refresh reloads the detail and sessions from
        // page 1 and clears the student list. Each sets its own flag so finishRefreshState can end
        // the right animation.
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore=true;
                pageIndex++;
                presenter.loadClassList(pageIndex);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshing=true;
                pageIndex=1;
                studentList.clear();
                presenter.loadClassDetail(classId);
                presenter.loadClassList(pageIndex);
            }
        });

        studentAdapter = new ClassDrtailStudentAdapter();
        // Creates and shows the share panel once, so later share taps can reuse it.
        showSharePanel();
    }

    /**
     * Starts true so the initial load behaves like a refresh: an empty first page shows the
     * placeholder, and finishRefreshState stops the refresh animation.
     */
    private boolean refreshing=true;
    private boolean loadingMore=false;
    private ClassDrtailStudentAdapter studentAdapter;

    /**
     * The button's current text decides the action. Only the open-enrollment label set by the last
     * branch of onStatusUpdated starts payment; any other label, such as the ended, full or closed
     * states, is shown back as a toast.
     */
    private void onEnrollClick()
    {
        if ("报名该班".equals(tvAddCouser.getText()))
        {
            // Requires a loaded detail with a teacher. This holds whenever the open-enrollment
            // label is showing, because onStatusUpdated reads the teacher's status before it sets
            // that label.
            presenter.goToPayment(classDetail.getClass_info().getPrivateteach().getId() + "", this);
        } else
        {
          ToastUtil.showToast(tvAddCouser.getText().toString());
        }
    }

    @Override
    protected SmartClassTeaDetailPresenter createPresenter() {
        return SmartClassTeaDetailPresenter.newInstance(this, this);
    }

    @Override
    public void onActivityRemoved(boolean isEmpty) {

    }

    /**
     * When the teacher is still available, opens the teacher detail with the teacher id under
     * "plid"; otherwise it shows a toast. This needs classDetail still loaded with a teacher, as
     * it was when the check started.
     */
    @Override
    public void setPrivateTeach(boolean isAvailable) {
        if (isAvailable)
        {
            Intent intent = new Intent(this, PrivetaStuDetailActivity.class);
            intent.putExtra("plid", classDetail.getClass_info().getPrivateteach().getId());
            startActivity(intent);
        } else
        {
            ToastUtil.showToast("当前私教已被删除");
        }
    }

    /**
     * Stores the detail first so later clicks and callbacks can read it, fills the header counts
     * and teacher card, then requests the course status and the first ten students.
     */
    @Override
    public void showClassDetail(ClassDetailInfoBean classDetailInfoBean) {
        classDetail = classDetailInfoBean;
        tvTitle.setText(classDetailInfoBean.getClass_info().getName());
        if (TextUtils.isEmpty("" + classDetailInfoBean.getClass_info().getReal_student()))
        {
            tvStudentnum.setText("0");
        } else
        {
            tvStudentnum.setText("" + classDetailInfoBean.getClass_info().getReal_student());
        }

        // A real lesson count of 0 selects the not-yet-started flag text; any other count, such as
        // 3, selects the updated text.
        if (classDetailInfoBean.getClass_info().getReal_lesson()==0)
        {
            tv_updata_flag.setText("即将开课");
        }else
        {
            tv_updata_flag.setText("已更新课程");
        }
        // Counts are shown as current over maximum: for example, 8 real students and a maximum of
        // 20 give "8" and "/20".
        tvMaxstudentnum.setText("/" + classDetailInfoBean.getClass_info().getMax_student());
        tvTitleName.setText(classDetailInfoBean.getClass_info().getName() + "班级");

        if (classDetailInfoBean.getClass_info().getPrivateteach()!=null)
        {
            tvClassTeaNickname.setText(classDetailInfoBean.getClass_info().getPrivateteach().getTitle());
            tvTeaClassnum.setText("累计已开" + classDetailInfoBean.getClass_info().getPrivateteach().getClass_number() + "班");
            sdClassTeaBackgroud.setImageURI(classDetailInfoBean.getClass_info().getPrivateteach().getBackground());

            if (classDetailInfoBean.getClass_info().getPrivateteach().getSubscriptions()!=0)
            {
                tvTeaPeopelenum.setText("累计" + classDetailInfoBean.getClass_info().getPrivateteach().getSubscriptions() + "人报名");
            }else
            {
               tvTeaPeopelenum.setText("正在招生");
            }
        }

        tvClassNum.setText(classDetailInfoBean.getClass_info().getReal_lesson() + "节");
        tvMaxclass_num.setText("/" + classDetailInfoBean.getClass_info().getMax_lesson() + "节");

        // This later setText replaces the subscriptions text set above, so when there is a teacher
        // the label always ends in the count form; a count of 0 gives that form as well, not the
        // recruiting text.
        if (classDetailInfoBean.getClass_info().getPrivateteach()!=null)
        {
            tvTeaPeopelenum.setText(classDetailInfoBean.getClass_info().getPrivateteach().getSubscriptions() + "人次报名");
            // Course status is requested only when a teacher exists, and the teacher's id
            // identifies the course.
            presenter.updateCourseStatus(this.classDetail.getClass_info().getPrivateteach().getId() + "");
        }
        // Students are requested as page 1 with size 10, whether or not a teacher exists.
        presenter.loadStudents(classId, 1, 10);
    }

    /**
     * For VIP users the button appears only when the class has ended and is hidden otherwise. For
     * everyone else, the teacher's status is checked before the class status, so a teacher status
     * of 0 or -1 takes priority over an ended or full class.
     */
    @Override
    public void onStatusUpdated(boolean isVip) {
        if (isVip)
        {
            // 如果班级结束了,
            if (classDetail.getClass_info().getStatus() == 2)
            {
                tvAddCouser.setVisibility(View.VISIBLE);
                tvAddCouser.setBackgroundResource(R.color.ADADAD);
                tvAddCouser.setText("已结课");
            } else
            {
                tvAddCouser.setVisibility(View.GONE);
            }

        } else
        {
            // Teacher status 0 and -1 give the same grey label; the class status checks below
            // apply only when the teacher status is neither.
            if (classDetail.getClass_info().getPrivateteach().getStatus() == 0 || classDetail.getClass_info().getPrivateteach().getStatus() == -1)
            {
                tvAddCouser.setVisibility(View.VISIBLE);
                tvAddCouser.setBackgroundResource(R.color.ADADAD);
                tvAddCouser.setText("招生已截止");
            } else if (classDetail.getClass_info().getStatus() == 2)//如果是2,则代表班级已结束
            {
                tvAddCouser.setVisibility(View.VISIBLE);
                tvAddCouser.setBackgroundResource(R.color.ADADAD);
                tvAddCouser.setText("该班已结课");
            } else if (classDetail.getClass_info().getStatus() == 1)//如果是1,则代表班满员了
            {
                tvAddCouser.setVisibility(View.VISIBLE);
                tvAddCouser.setBackgroundResource(R.color.ADADAD);
                tvAddCouser.setText("该班已满员");

            } else {
                // Only this branch uses the main colour and sets the label that onEnrollClick
                // compares against.
                tvAddCouser.setVisibility(View.VISIBLE);
                tvAddCouser.setBackgroundResource(R.color.main_global_message);
                tvAddCouser.setText("报名该班");
            }
        }
    }

    @Override
    public void onFlagUpdated(boolean isEnrolled) {

        enrolled=isEnrolled;

    }

    /**
     * Stores the response for the all-students check, asks the presenter to update the enrollment
     * flag, then fills six avatar slots. With 1 to 4 students, each student fills a slot and the
     * rest are hidden, so 3 students show slots 1–3 and hide 4–6. With 5 or more, the first five
     * slots get avatars and the sixth is made visible without a new image. With none, only the
     * first slot shows, using the default head as its background.
     */
    @Override
    public void showStudents(SmartCouserStudentBean studentBeenList) {
        studentData = studentBeenList;
        presenter.updateCourseFlag(classId);
        if (studentBeenList.getStudents() != null)
        {
            // The bound of 6 matches the six views in studentAvatarViews. With 5 or more students
            // only indices 0–4 read from the list, so those reads always have an entry.
            for (int i = 0; i < 6; i++)
            {
                if (studentBeenList.getStudents().size() != 0)
                {
                    if (studentBeenList.getStudents().size() < 5)
                    {
                        if (i < studentBeenList.getStudents().size())
                        {
                            studentAvatarViews.get(i).setVisibility(View.VISIBLE);
                            studentAvatarViews.get(i).setImageURI(studentBeenList.getStudents().get(i).getAvatar());
                        } else
                        {
                            studentAvatarViews.get(i).setVisibility(View.GONE);
                        }
                    } else if (i < 5)
                    {
                        studentAvatarViews.get(i).setVisibility(View.VISIBLE);
                        studentAvatarViews.get(i).setImageURI(studentBeenList.getStudents().get(i).getAvatar());
                    } else
                    {
                        studentAvatarViews.get(i).setVisibility(View.VISIBLE);
                    }
                } else
                {
                    if (i == 0)
                    {
                        studentAvatarViews.get(0).setVisibility(View.VISIBLE);
                        // Sets the background rather than the image URI, so an avatar image
                        // previously loaded into this slot stays in place.
                        studentAvatarViews.get(0).setBackgroundResource(R.drawable.ic_defalt_head);
                    } else
                    {
                        studentAvatarViews.get(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Replaces the shown items with this page's sessions rather than appending them, so after a
     * load-more the list holds only the newest page. An empty page updates the adapter and shows
     * the placeholder only during a refresh or the initial load; during load-more it makes no
     * adapter or placeholder change.
     */
    @Override
    public void showActivities(SmartClassListBean activitiesList) {
        activityListData = activitiesList;
        activityItems.clear();

        if (null != activitiesList.getActivities()&&activitiesList.getActivities().size()>0)
        {
            activityItems.addAll(activitiesList.getActivities());
            activityAdapter.setItems(activityItems);
            activityAdapter.notifyDataSetChanged();
            llVirtualNone.setVisibility(View.GONE);
        } else
        {
            if (refreshing)
            {
                activityAdapter.setItems(activityItems);
                activityAdapter.notifyDataSetChanged();
                llVirtualNone.setVisibility(View.VISIBLE);
            }
        }

        // Runs on every sessions response, empty or not, so the header or footer animation always
        // stops once sessions arrive.
        finishRefreshState();
    }

    /**
     * Results are forwarded to the presenter after the base handling; the presenter interprets
     * each request code, and this class handles none itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        presenter.handleResult(requestCode,resultCode,data);
    }
}
