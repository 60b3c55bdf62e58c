/*
 * Shows one private-teaching course: its header details, its sale status with a take-down/re-list
 * action, its description in a WebView, a paged list of its classes, the creator card and sharing.
 * The course id comes from the "plid" extra or, for a URI launch, from the URI's "id" query
 * parameter. onResume and pull-to-refresh ask the presenter for the course and page 1 of the
 * classes, and the presenter answers through showSmartCourse, showClassStudents,
 * setStudentsVisible, setJoinEnabled and showClassError. courseInfo, set in showSmartCourse, feeds
 * the click handlers and the share actions. pageIndex, firstLoad and loadingMore tie the refresh
 * listener to showClassStudents and stopLoading.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.model.bean.MyClassStudentBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.mvp.adapter.ClassLecturingAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DialogCreateShareTipse;
import com.mellavio.renrenjiang.mvp.dialog.DialogSmartCouserSetting;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelShowListener;
import com.mellavio.renrenjiang.mvp.iview.ClassTeaDetailView;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.presenter.ClassTeaDetailPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.MyListView;
import com.mellavio.renrenjiang.ui.widget.SharePanelDialog;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.webviewUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivetaTeaDetailActivity extends BaseMvpCustomStatusBarActivity<ClassTeaDetailPresenter> implements ClassTeaDetailView {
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
    @BindView(R.id.iv_background)
    SimpleDraweeView ivBackground;
    @BindView(R.id.iv_smart_flag)
    ImageView ivSmartFlag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recruit_flag)
    TextView tvRecruitFlag;
    @BindView(R.id.tv_class_index)
    TextView tvClassIndex;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @BindView(R.id.tv_smart_upper)
    TextView tvSmartUpper;
    @BindView(R.id.iv_smart_status)
    TextView ivSmartStatus;
    @BindView(R.id.rl_smart_upper)
    RelativeLayout rlSmartUpper;
    @BindView(R.id.tv_couser_flag)
    TextView tvCouserFlag;
    @BindView(R.id.lv_listview)
    MyListView lvListview;
    @BindView(R.id.cv_smart_card)
    CardView cvSmartCard;
    @BindView(R.id.rl_class_return)
    RelativeLayout rlClassReturn;
    @BindView(R.id.tv_smart_detail)
    TextView tvSmartDetail;

    @BindView(R.id.wx_introduction)
    WebView wxIntroduction;

    @BindView(R.id.rl_detail_delat)
    RelativeLayout rlDetailDelat;
    @BindView(R.id.tv_tea_detail_delat)
    TextView tvTeaDetailDelat;
    @BindView(R.id.rl_tea_detail_delat)
    RelativeLayout rlTeaDetailDelat;
    @BindView(R.id.rl_syllabus)
    RelativeLayout rlSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView tvSyllabus;
    @BindView(R.id.iv_tea_gre_line)
    ImageView ivTeaGreLine;

    @BindView(R.id.triler_subscribe_watch_lecturer2_arrows)
    ImageView trilerSubscribeWatchLecturer2Arrows;
    @BindView(R.id.rl_tea)
    RelativeLayout rlTea;
    @BindView(R.id.iv_tea_head)
    SimpleDraweeView ivTeaHead;
    @BindView(R.id.tv_teaname)
    TextView tvTeaname;
    @BindView(R.id.iv_flow)
    ImageView ivFlow;
    @BindView(R.id.tv_tea_introduction)
    TextView tvTeaIntroduction;
    @BindView(R.id.rl_tea_card)
    RelativeLayout rlTeaCard;
    @BindView(R.id.tv_buttom_text)
    TextView tvButtomText;
    @BindView(R.id.sv_column_detail)
    ScrollView svColumnDetail;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    @BindView(R.id.rl_private_edit)
    RelativeLayout rlPrivateEdit;
    @BindView(R.id.rl_class_edit)
    RelativeLayout rlClassEdit;
    @BindView(R.id.iv_line)
    ImageView ivLine;

    /**
     * When true, the next class page replaces classesList instead of being appended, and
     * stopLoading ends the pull-to-refresh animation.
     */
    private boolean firstLoad = true;
    /**
     * 1-based page number for loadStudents. It is reset to 1 by initData, onResume and onRefresh,
     * and only onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * Set by onLoadMore so that stopLoading knows to finish the load-more animation; it is cleared
     * there.
     */
    private boolean loadingMore;
    /**
     * All classes shown in the list, accumulated across pages. The adapter is given this same list
     * instance.
     */
    private List<MyClassStudentBean.ClassesBean> classesList=new ArrayList<>();
    private ClassLecturingAdapter lecturingAdapter;
    /**
     * Course id sent to every presenter call as a decimal string. It is 0 when neither the extra
     * nor a URI id was supplied.
     */
    private int privateTeachId;
    /**
     * The most recent class page that was not empty. The item click handler and showClassError
     * read it, so it can hold fewer classes than the full list.
     */
    private MyClassStudentBean studentClassInfo;
    private ShareUtils shareUtils;
    /**
     * Stored by updateClassInfo; only the iv_add_class click branch reads it.
     */
    private ClassDetailInfoBean classDetailInfo;
    private SharePanelDialog sharePanelDialog;
    private webviewUtils webViewHelper;
    /**
     * When true, the first showSmartCourse call shows the share tips dialog and then clears this
     * flag.
     */
    private boolean justCreated;
    /**
     * The latest course from the presenter. The click handlers, dialogs and share panel read it
     * without a null check, so they depend on showSmartCourse having run first.
     */
    private SmortCouserBean courseInfo;
    private DialogSmartCouserSetting settingDialog;
    private DialogCreateShareTipse shareTipsDialog;
    /**
     * Mirrors the sale state for the rl_smart_upper confirmation. It is recomputed from the status
     * in showSmartCourse and set to !b in setJoinEnabled.
     */
    private boolean offShelf=false;

    /**
     * handleSchemeIntent runs before the "plid" extra is read, so an id from a URI launch is
     * written into that same extra and picked up by getIntExtra. With neither source present,
     * privateTeachId falls back to 0.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.getData()!=null){
            handleSchemeIntent(intent);
        }
        privateTeachId = intent.getIntExtra("plid", 0);
        justCreated =intent.getBooleanExtra("iscreata",false);
        pageIndex=1;
        firstLoad=true;
    }

    /**
     * Inflates the layout, then sets up the fixed title, the WebView helper, the adapter, the two
     * dialogs and the refresh layout. Load-more starts disabled and is enabled only once a class
     * page with content arrives. The creator card, the rlTea row and the gray line start hidden.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_class_tea_detail);
        ivTitleShare.setVisibility(View.VISIBLE);
        tvTitleName.setTextColor(Color.parseColor("#535353"));
        tvTitleName.setText("私教详情");
        webViewHelper = new webviewUtils();
        webViewHelper.initWebView(wxIntroduction,this);
        lecturingAdapter   = new ClassLecturingAdapter();
        lvListview.setAdapter(lecturingAdapter);
        rlTeaCard.setVisibility(View.GONE);
        trRefresh.setEnableLoadmore(false);
        settingDialog = new DialogSmartCouserSetting();
        // Position 1 opens the first editing screen. Any other position opens the second editing
        // screen, but only when the course has a privateteach. Both screens receive the course id
        // and isedit=true.
        settingDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                if (position==1){
                    Intent intent = new Intent(PrivetaTeaDetailActivity.this,
                            CreateSmartCouser1.class);
                    intent.putExtra("plid",courseInfo.getPrivateteach().getId());
                    intent.putExtra("isedit",true);
                    startActivity(intent);
                }else{
                    if (courseInfo.getPrivateteach()!=null){
                        Intent intent = new Intent(PrivetaTeaDetailActivity.this,CreateSmartCouser2Activity.class);
                        intent.putExtra("plid",courseInfo.getPrivateteach().getId());
                        intent.putExtra("isedit",true);
                        startActivity(intent);
                    }
                }
            }
        });

        // Shown after a course is first created. It logs an analytics event and then shares the
        // course page to the target chosen by position. Positions matching neither share type log
        // the event but share nothing.
        shareTipsDialog = new DialogCreateShareTipse();
        shareTipsDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                MobclickAgent.onEvent(PrivetaTeaDetailActivity.this,"privatedes_share", MellavioApplication.extraParams);

                // The share text is the creator's nickname followed by a fixed recommendation
                // sentence; the image, title and link all come from the course.
                String shareContent =  courseInfo.getPrivateteach().getCreator().getNickname()
                        + "向您推荐了一套很棒的私教课程，一次学习，终身受益！";
                String background=courseInfo.getPrivateteach().getBackground();
                String title= courseInfo.getPrivateteach().getTitle() ;
                String shareUrl=   courseInfo.getPrivateteach().getShare_url() ;

                if(position ==  DialogCreateShareTipse.shareWxType){
                    shareUtils.shareWebPage(PrivetaTeaDetailActivity.this,SHARE_MEDIA.WEIXIN,shareContent,
                            background,title,shareUrl);
                }else if(position ==  DialogCreateShareTipse.shareCircleType){
                    shareUtils.shareWebPage(PrivetaTeaDetailActivity.this,SHARE_MEDIA.WEIXIN_CIRCLE,shareContent,
                            background,title,shareUrl);
                }
            }
        });
        lvListview.setFocusable(false);
        wxIntroduction.setFocusable(false);
        ivTeaGreLine.setVisibility(View.GONE);
        rlTea.setVisibility(View.GONE);
        // Opens the tapped class's detail screen, passing its id as the string extra "classid".
        // The id is read from studentClassInfo, the latest page that was not empty, and nothing
        // happens before a page has loaded.
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (studentClassInfo!=null){
                    if (studentClassInfo.getClasses().size()>0){
                        String mClassId=studentClassInfo.getClasses().get(position).getId()+"";
                        Intent intent = new Intent(PrivetaTeaDetailActivity.this, SmartClassTeaDetailActivity.class);
                        intent.putExtra("classid",mClassId);
                        startActivity(intent);
                    }
                }
            }
        });
        shareUtils =new ShareUtils();
        RRJHeaderView header = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        trRefresh.setHeaderView(header);
        trRefresh.setBottomView(bottomView);
        trRefresh.setFloatRefresh(false);
        trRefresh.setOverScrollRefreshShow(false);
        trRefresh.setEnableRefresh(true);
        // Both callbacks go through the presenter, and the responses arrive in showClassStudents,
        // where stopLoading ends the matching animation.
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // loadingMore is set before the request so that stopLoading knows to call
                // finishLoadmore. Because firstLoad stays false, the new page is appended to the
                // list.
                loadingMore=true;
                pageIndex++;
                presenter.loadStudents(privateTeachId+"",pageIndex);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Setting firstLoad makes the next page replace the list rather than extend it.
                // Example: a list of 14 after paging becomes the 10 classes of a fresh page 1.
                firstLoad=true;
                pageIndex = 1;
                presenter.loadCourse(privateTeachId+"");
                presenter.loadStudents(privateTeachId + "",pageIndex);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate. Registering with EventBus here pairs with unregister in
        // onDestroy, which keeps onMessageEvent receiving events only while the activity exists.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is handed to the helper for teardown before the activity is unregistered
        // from EventBus.
        webViewHelper.destroyWebView(wxIntroduction);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after an edit screen closes.
        // Resetting to page 1 with firstLoad makes the reload replace the accumulated classes.
        pageIndex = 1;
        firstLoad = true;
        presenter.loadCourse(privateTeachId + "");
        presenter.loadStudents(privateTeachId + "",pageIndex);
    }

    /**
     * A single handler for every clickable view, chosen by view id. Except for the back, share and
     * rl_tea clicks, each branch reads courseInfo.
     */
    @OnClick({R.id.iv_flow,R.id.rl_tea, R.id.iv_title_share, R.id.iv_title_back_iv,
            R.id.tv_tea_detail_delat,R.id.rl_smart_upper,R.id.rl_private_edit,R.id.rl_class_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.iv_title_share:
                showSharePanel();
                break;
            case R.id.rl_tea:
                presenter.openCreatorInfo();
                break;
            case R.id.iv_flow:
                presenter.toggleFollow(courseInfo.getPrivateteach().getCreator().getUser_id());
                break;

            case R.id.tv_tea_detail_delat:
                MobclickAgent.onEvent(PrivetaTeaDetailActivity.this,"privatedes_editdes", MellavioApplication.extraParams);
                Intent intent = new Intent(PrivetaTeaDetailActivity.this,
                        CreateSmartCouser1.class);
                intent.putExtra("plid",courseInfo.getPrivateteach().getId());
                intent.putExtra("isedit",true);
                startActivity(intent);

                break;
            case R.id.rl_smart_upper:
                String message="";
                // The subscriptions value is a string count of paying students.
                String billingPackage=courseInfo.getPrivateteach().getSubscriptions();//付费学生数
                // Picks the confirmation text. When the course is on sale, status 0 always asks to
                // take the course down. Status 1 with no paying students, e.g. subscriptions "0",
                // asks the same. Status 1 with paying students, e.g. "3", warns that a class is
                // still recruiting. When offShelf is true, the text asks to re-list instead. Any
                // other combination leaves the message empty.
                if (!offShelf){
                    if (courseInfo.getPrivateteach().getStatus()==0){
                        message="是否确定下架私教『"+courseInfo.getPrivateteach().getTitle()+"』";
                    }else if (courseInfo.getPrivateteach().getStatus()==1){
                        if (billingPackage==null||"".equals(billingPackage)||"0".equals(billingPackage)){
                            message="是否确定下架私教『"+courseInfo.getPrivateteach().getTitle()+"』";
                        }else{
                            message="当前有班级正在招生，是否确认下架？";
                        }
                    }
                }else{
                    message="确认上架私教";
                }
                new AlertDialog.Builder(PrivetaTeaDetailActivity.this)
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The same presenter call serves both taking down and re-listing;
                                // the dialog only changes the wording.
                                presenter.toggleCollect(privateTeachId+"");
                            }})
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
                break;

            // Opens the course's full lesson list, passing its title and id.
            case R.id.rl_private_edit:
                Intent priIntent = new Intent(PrivetaTeaDetailActivity.this, PrivateAllCouserActivity.class);
                priIntent.putExtra("title",courseInfo.getPrivateteach().getTitle());
                priIntent.putExtra("ptId",courseInfo.getPrivateteach().getId());
                startActivity(priIntent);
                break;

            // Opens the settings dialog, whose positions are handled by the listener set in
            // initViews.
            case R.id.rl_class_edit:
                settingDialog.show(getSupportFragmentManager());
                break;
            case R.id.iv_add_class:
                //小班课班级管理
                 if (classDetailInfo!=null){
                     String mClassId=classDetailInfo.getClass_info().getId()+"";
                     Intent intent2 = new Intent(PrivetaTeaDetailActivity.this, SmartClassTeaDetailActivity.class);
                     intent2.putExtra("classid",mClassId);
                     startActivity(intent2);
                 }
                break;
        }
    }

    @Override
    protected ClassTeaDetailPresenter createPresenter() {
        return  ClassTeaDetailPresenter.newInstance(this, this);
    }

    /**
     * Stores the class detail; nothing is displayed here.
     */
    @Override
    public void updateClassInfo(ClassDetailInfoBean classDetailInfo) {
        this.classDetailInfo = classDetailInfo;
    }

    /**
     * Renders the course and derives the screen state from it. Most fields are read only when
     * privateteach is present. A student_number of "1" marks a one-on-one course; any other value,
     * including an empty one, is treated as a small class. Status 1 is on sale, 0 is full and -1
     * is closed. The follow state, the class detail refresh and the one-time creation tips are
     * triggered from here.
     */
    @Override
    public void showSmartCourse(SmortCouserBean smortCouserBean) {
        courseInfo=smortCouserBean;
        if (smortCouserBean.getPrivateteach()!=null){
            tvTitle.setText(smortCouserBean.getPrivateteach().getTitle());
            ivLine.setVisibility(View.GONE);
            ivBackground.setImageURI(smortCouserBean.getPrivateteach().getBackground());
            // Example: a lesson_number of 12 is shown as "12节课" (12 lessons).
            tvClassNum.setText(smortCouserBean.getPrivateteach().getLesson_number()+"节课");
            tvPrice.setText("￥" + smortCouserBean.getPrivateteach().getPrice());
            // Only the exact string "0" shows the "no sign-ups" text. Any other value, e.g. "5",
            // is shown as "5人报名" (5 people signed up).
            if ("0".equals(smortCouserBean.getPrivateteach().getSubscriptions())){
                tvPeoplenum.setText("暂无报名");
            }else{

                tvPeoplenum.setText(smortCouserBean.getPrivateteach().getSubscriptions()+"人报名");
            }
            // Without a description, the WebView is hidden and the prompt row for writing one is
            // shown instead.
            if (TextUtils.isEmpty(smortCouserBean.getPrivateteach().getDescription())){
                wxIntroduction.setVisibility(View.GONE);
                rlTeaDetailDelat.setVisibility(View.VISIBLE);
            }
            else{
                wxIntroduction.setVisibility(View.VISIBLE);
                rlTeaDetailDelat.setVisibility(View.GONE);
                webViewHelper.loadContent(wxIntroduction,smortCouserBean.getPrivateteach().getDescription());
            }
            tvTeaname.setText(smortCouserBean.getPrivateteach().getCreator().getNickname());
            ivTeaHead.setImageURI(smortCouserBean.getPrivateteach().getCreator().getBackground());
            tvTeaIntroduction.setText(smortCouserBean.getPrivateteach().getCreator().getDescription());
            // Asks the presenter whether the current user follows the creator. The answer arrives
            // in setStudentsVisible.
            presenter.followCourse(AppContext.getUserId(MellavioApplication.getContext())+"", smortCouserBean.getPrivateteach().getCreator().getUser_id() + "");
            // The small-class branch also hides cvSmartCard; the check further down may show it
            // again.
            if (TextUtils.isEmpty(smortCouserBean.getPrivateteach().getStudent_number())
                    ||!"1".equals(smortCouserBean.getPrivateteach().getStudent_number())){
                ivSmartFlag.setImageResource(R.drawable.ic_smart_couser);
                tvSmartDetail.setText("小班课详情");
                tvTeaDetailDelat.setText("完善小班课介绍，可以帮助招生");
                cvSmartCard.setVisibility(View.GONE);
            }else{

                ivSmartFlag.setImageResource(R.drawable.ic_smart_oto);
                tvSmartDetail.setText("一对一详情");
                tvTeaDetailDelat.setText("完善一对一介绍，可以帮助招生");
            }
            // In both branches of the max_active_classes check, the prompt depends only on
            // student_number: "1" gives the one-on-one wording and anything else gives the
            // small-class wording.
            if (smortCouserBean.getPrivateteach().getStatus()== 1){//正常状态
                offShelf=false;
                if (!TextUtils.isEmpty(smortCouserBean.getPrivateteach().getMax_active_classes())
                        &&"1".equals(smortCouserBean.getPrivateteach().getMax_active_classes())){
                    ///判断是否是一对一
                    if (!TextUtils.isEmpty(smortCouserBean.getPrivateteach().getStudent_number())
                            &&"1".equals(smortCouserBean.getPrivateteach().getStudent_number())){
                        tvSmartUpper.setText("如果您要暂停一对一售卖可以点这里");
                        ivSmartStatus.setText("下架私教");
                    } else{
                        tvSmartUpper.setText("如果您要暂停小班课售卖可以点这里");
                        ivSmartStatus.setText("下架私教");
                    }
                }else{
                    if (!TextUtils.isEmpty(smortCouserBean.getPrivateteach().getStudent_number())
                            &&"1".equals(smortCouserBean.getPrivateteach().getStudent_number())){
                        tvSmartUpper.setText("如果您要暂停一对一售卖可以点这里");
                        ivSmartStatus.setText("下架私教");
                    } else{
                        tvSmartUpper.setText("如果您要暂停小班课售卖可以点这里");
                        ivSmartStatus.setText("下架私教");
                    }
                }
                tvRecruitFlag.setText("招生中");
                ivSmartStatus.setBackgroundResource(R.drawable.bg_cricle_stok_aa6);
                ivSmartStatus.setTextColor(Color.parseColor("#AA6F0D"));
                presenter.setStarred(true);
                tvSmartUpper.setTextColor(Color.parseColor("#885604"));
                rlSmartUpper.setBackgroundResource(R.color.FFFCDA);

                tvClassIndex.setText("当前第" + smortCouserBean.getPrivateteach().getClass_number() + "班");

            }else{//自动或手动下架
                // Any status other than 1 starts as taken down. Status 0 overrides this back to
                // false, so a full course offers "take down" with the on-sale colors. Status -1
                // keeps it true and offers re-recruiting in gray. Any other status leaves the
                // texts from the previous render.
                offShelf=true;
                if (smortCouserBean.getPrivateteach().getStatus()== 0){
                    tvSmartUpper.setText("私教已满员，您可提高开班数，或点此下架");
                    ivSmartStatus.setText("下架私教");
                    offShelf=false;
                    ivSmartStatus.setBackgroundResource(R.drawable.bg_cricle_stok_aa6);
                    ivSmartStatus.setTextColor(Color.parseColor("#AA6F0D"));
                    presenter.setStarred(true);
                    tvSmartUpper.setTextColor(Color.parseColor("#885604"));
                    rlSmartUpper.setBackgroundResource(R.color.FFFCDA);
                }else if (smortCouserBean.getPrivateteach().getStatus()== -1){
                    tvSmartUpper.setText("已截止招生");
                    ivSmartStatus.setText("重新招生");
                    ivSmartStatus.setTextColor(Color.parseColor("#797979"));
                    tvSmartUpper.setTextColor(Color.parseColor("#797979"));
                    rlSmartUpper.setBackgroundResource(R.color.E5E5E5);
                    presenter.setStarred(false);
                    ivSmartStatus.setBackgroundResource(R.drawable.bg_cricle_stok_79);
                }
                // Only statuses -1 and 0 change the recruit flag and the class line.
                if (smortCouserBean.getPrivateteach().getStatus()== -1){
                    tvRecruitFlag.setText("已截止");
                    tvClassIndex.setText("该私教暂停招生");
                }else if (smortCouserBean.getPrivateteach().getStatus()== 0){
                    tvRecruitFlag.setText("已满员");
                    tvClassIndex.setText("该私教已满员");
                }
            }
            // The syllabus row and its text are shown only when a syllabus is present.
            if(!TextUtils.isEmpty(smortCouserBean.getPrivateteach().getSyllabus())){
                tvSyllabus.setVisibility(View.VISIBLE);
                rlSyllabus.setVisibility(View.VISIBLE);
                tvSyllabus.setText(smortCouserBean.getPrivateteach().getSyllabus());
            }else{
                tvSyllabus.setVisibility(View.GONE);
                rlSyllabus.setVisibility(View.GONE);
            }
        }
        // Runs even when privateteach is null, and its result comes back through updateClassInfo.
        presenter.refreshClassDetail(privateTeachId+"");

        // Example: student_number "3", status 1 and subscriptions "2" show the card. Status 0, or
        // subscriptions "0", leave it as set above.
        if (smortCouserBean.getPrivateteach()!=null&&!(!TextUtils.isEmpty(smortCouserBean.getPrivateteach().getStudent_number())&&
                "1".equals(smortCouserBean.getPrivateteach().getStudent_number()))&&smortCouserBean.getPrivateteach().getStatus()!=0
                &&!"0".equals(smortCouserBean.getPrivateteach().getSubscriptions())){//非一对一、未满员且已有报名
            cvSmartCard.setVisibility(View.VISIBLE);
        }
        // The flag is cleared before the dialog is shown, so later reloads from onResume or a
        // refresh do not show it again.
        if(justCreated){
            justCreated =false;
            if (!TextUtils.isEmpty(smortCouserBean.getPrivateteach().getStudent_number())
                    &&"1".equals(smortCouserBean.getPrivateteach().getStudent_number())){
                shareTipsDialog.setTitle("一对一创建成功");
            }else{
                shareTipsDialog.setTitle("小班课创建成功");
            }
            shareTipsDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * An empty or missing page disables load-more and leaves both the list and studentClassInfo
     * untouched. Otherwise, on a first load the list is cleared before the page is added. Example:
     * page 1 with 10 classes gives 10 rows, and page 2 with 4 more gives 14. stopLoading runs in
     * both cases so that no animation is left running.
     */
    @Override
    public void showClassStudents(MyClassStudentBean classStudentList) {
        if (classStudentList.getClasses() == null || classStudentList.getClasses().size() <= 0) {
            trRefresh.setEnableLoadmore(false);
        } else {
            studentClassInfo = classStudentList;
            trRefresh.setEnableLoadmore(true);
            if(firstLoad){
                classesList.clear();
            }
            classesList.addAll(classStudentList.getClasses());
            lecturingAdapter.setClasses(classesList);
            lecturingAdapter.notifyDataSetChanged();
        }
        stopLoading();
    }


    /**
     * Despite its name, this sets the follow icon: true shows the followed image and false shows
     * the follow image.
     */
    @Override
    public void setStudentsVisible(boolean visi) {
        if (visi){
            ivFlow.setImageResource(R.drawable.triler_subscribe_watch_followed);
        }else{
            ivFlow.setImageResource(R.drawable.triler_subscribe_watch_follow);
        }
    }

    /**
     * The view interface requires the following callbacks; this screen takes no action on them.
     */
    @Override
    public void setRefreshing(boolean b) {
    }

    @Override
    public void setManageVisible(boolean visi) {

    }

    @Override
    public void showClassInfo(ClassDetailInfoBean classDetailInfo) {
    }

    @Override
    public void showClassManage(MyClassManageBean myClassManageBean) {
    }

    /**
     * Runs on the main thread. An event with pos 103 closes the screen, and all other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.pos == 103) {
            finish();
        }
    }
    /**
     * Ends the refresh animation only for a first load and clears firstLoad, so later pages
     * append. A pending load-more animation is ended separately.
     */
    private void stopLoading() {
        if (firstLoad) {
            trRefresh.finishRefreshing();
            firstLoad = false;
        }

        if(loadingMore){
            loadingMore=false;
            trRefresh.finishLoadmore();
        }
    }

    /**
     * The panel is built once and reused on later clicks. Each share button sends the same text,
     * image, title and link to its own target and then dismisses the panel.
     */
    private void showSharePanel() {
        if(sharePanelDialog==null){
            sharePanelDialog = SharePanelDialog.newSharePanel(this).setClickListener(new OnPanelClickListener() {
                        @Override
                        public void onPanelClick(Object tag, View button) {
                            // The tag passed to the click listener is the panel itself, which is
                            // what allows it to be dismissed from here.
                            SharePanelDialog dialog = (SharePanelDialog) tag;
                            String shareContent =  courseInfo.getPrivateteach().getCreator().getNickname()
                                    + "向您推荐了一套很棒的私教课程，一次学习，终身受益！";
                            String background=courseInfo.getPrivateteach().getBackground();
                            String title= courseInfo.getPrivateteach().getTitle() ;
                            String shareUrl=   courseInfo.getPrivateteach().getShare_url() ;

                            switch (button.getId()) {
                                case R.id.ll_share_wechat:
                                    shareUtils.shareWebPage(PrivetaTeaDetailActivity.this,SHARE_MEDIA.WEIXIN,shareContent,
                                            background,title,shareUrl);
                                    dialog.dismiss();
                                    break;
                                case R.id.ll_share_group:
                                    shareUtils.shareWebPage(PrivetaTeaDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                            shareContent, background, title, shareUrl);
                                    dialog.dismiss();
                                    break;
                                case R.id.ll_share_qq:
                                    shareUtils.shareWebPage(PrivetaTeaDetailActivity.this, SHARE_MEDIA.QQ,shareContent,
                                            background,title,shareUrl);
                                    dialog.dismiss();
                                    break;
                                case R.id.ll_share_weibo:
                                    shareUtils.shareWebPage(PrivetaTeaDetailActivity.this, SHARE_MEDIA.SINA,shareContent,
                                            background,title,shareUrl);
                                    dialog.dismiss();
                                    break;
                                case R.id.ll_copy_address:
                                    // Copies the share link and shows a success or failure toast
                                    // depending on the result of the copy.
                                    if (SysUtil.copyToClipboard(courseInfo.getPrivateteach().getShare_url())) {
                                        Toastor.showShort("链接复制成功");
                                    } else {
                                        Toastor.showShort("链接复制失败，请重试！");
                                    }
                                    dialog.dismiss();
                                    break;
                                // This button only closes the panel.
                                case R.id.ll_download_qr:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .setDismissListener(new OnPanelDismissListener() {
                        @Override
                        public void onPanelDismiss(Object tag) {

                        }
                    })
                    .setShowListener(new OnPanelShowListener() {
                        @Override
                        public void onPanelShow(Object tag) {

                        }
                    })
                    .buildSharePanelDialog();
        }
        sharePanelDialog.showSharePanel(1);
        sharePanelDialog.show();
    }

    /**
     * The presenter calls this after a sale-state change. offShelf becomes the inverse of b, the
     * course is reloaded so its texts follow the new status, and a code-110 MessageEvent is posted
     * on EventBus.
     */
    @Override
    public void setJoinEnabled(boolean b) {
        offShelf=!b;
        presenter.loadCourse(privateTeachId + "");
        EventBus.getDefault().post(new MessageEvent(110, ""));

    }

    @Override
    public void showClassError(String data) {
        // Before both the course and a class page have loaded, or without a max class count, the
        // error is only shown as a toast.
        if (courseInfo==null||studentClassInfo==null
                ||TextUtils.isEmpty(courseInfo.getPrivateteach().getMax_active_classes())){
            ToastUtil.showToast(""+data);
            return;
        }
        // Integer.valueOf still throws NumberFormatException if max_active_classes is not numeric.
        int manifest=Integer.valueOf(courseInfo.getPrivateteach().getMax_active_classes());

        // Compares the max active class count with the size of the latest class page. Example: a
        // max of "3" with 3 classes shows a dialog that leads to the settings screen; 2 classes
        // just shows a toast.
        if (manifest==studentClassInfo.getClasses().size()){//开班数相等
            new AlertDialog.Builder(PrivetaTeaDetailActivity.this)
                    .setMessage("最大开班数已满，请到『私教设置』页面调整")
                    .setPositiveButton("前往私教设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (courseInfo.getPrivateteach()!=null){
                                Intent intent = new Intent(PrivetaTeaDetailActivity.this,CreateSmartCouser2Activity.class);
                                intent.putExtra("plid",courseInfo.getPrivateteach().getId());
                                intent.putExtra("isedit",true);
                                startActivity(intent);
                            }
                        }})
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }}).create().show();
        }else{
            ToastUtil.showToast(""+data);
        }
    }
    /**
     * Writes the URI's "id" query parameter into the "plid" extra for initData to read. A missing
     * or empty id shows an error toast and leaves the extra unset. A non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void handleSchemeIntent(Intent intent) {
        Uri data=intent.getData();
        if (data!=null){
            String id = data.getQueryParameter("id");
            if(!TextUtils.isEmpty(id)){
                intent.putExtra("plid",Integer.parseInt(id));
            }else{
                ToastUtil.showToast("推送信息异常！");
            }
        }
    }
}
