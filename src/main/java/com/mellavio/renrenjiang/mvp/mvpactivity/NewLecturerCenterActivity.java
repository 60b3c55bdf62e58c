/*
 * Shows the lecturer center screen: a header with avatar and nickname, income and count figures,
 * contact lines, and a set of entries that each open another screen or a dialog. initViews
 * inflates the layout and sets the title, initData builds the three dialogs, and executeAsyncTask
 * asks the presenter to load. The MoreView callbacks showLecturerCenter and showContacts fill the
 * views and store wechatId, wechatQrcode and helpUrl, which later clicks read; a click made before
 * that data arrives sees nulls, and only the help entry has a fallback. When the launching intent
 * carries an int extra "type" equal to 1, loaded data also pops a contact dialog.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.LecturerCenterBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.model.bean.entity.Contacts;
import com.mellavio.renrenjiang.mvp.dialog.AddWorkPersonnelDialog;
import com.mellavio.renrenjiang.mvp.dialog.LectturerCenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.PCLiveExplanationDialog;
import com.mellavio.renrenjiang.mvp.iview.MoreView;
import com.mellavio.renrenjiang.mvp.presenter.MorePresenter;
import com.mellavio.renrenjiang.ui.activity.ApplyCashActivity;
import com.mellavio.renrenjiang.ui.activity.FeedbackActivity;
import com.mellavio.renrenjiang.ui.activity.ManageActivity;
import com.mellavio.renrenjiang.ui.activity.UploadVideoActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The presenter field used in executeAsyncTask is inherited from the base class and typed by
 * createPresenter's return.
 */
public class NewLecturerCenterActivity extends BaseMvpCustomStatusBarActivity<MorePresenter> implements MoreView {


    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.iv_user_profile)
    SimpleDraweeView ivUserProfile;
    @BindView(R.id.tv_user_profile_name)
    TextView tvUserProfileName;
    @BindView(R.id.ll_channel_manage)
    LinearLayout llChannelManage;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_total_cash_withdrawal)
    TextView tvTotalCashWithdrawal;
    @BindView(R.id.tv_total_course)
    TextView tvTotalCourse;
    @BindView(R.id.ll_service_manage)
    LinearLayout llServiceManage;
    @BindView(R.id.ll_member_manage)
    LinearLayout llMemberManage;
    @BindView(R.id.ll_order_manage)
    LinearLayout llOrderManage;
    @BindView(R.id.ll_upload_video)
    LinearLayout llUploadVideo;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_wechat_explain)
    TextView tvWechatExplain;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_total_columns)
    TextView tvTotalColumns;
    @BindView(R.id.tv_total_fans)
    TextView tvTotalFans;
    @BindView(R.id.iv_cash_withdrawal)
    ImageView ivCashWithdrawal;
    @BindView(R.id.iv_revenue_record)
    ImageView ivRevenueRecord;
    @BindView(R.id.rl_my_trailer)
    LinearLayout rlMyTrailer;
    @BindView(R.id.ll_my_short_video)
    LinearLayout llMyShortVideo;
    @BindView(R.id.rl_my_column)
    LinearLayout rlMyColumn;
    @BindView(R.id.rl_privatetea)
    LinearLayout rlPrivatetea;
    @BindView(R.id.rl_my_wallet)
    LinearLayout rlMyWallet;
    @BindView(R.id.rl_my_coupon)
    LinearLayout rlMyCoupon;
    @BindView(R.id.ll_class_promotion)
    LinearLayout llClassPromotion;
    @BindView(R.id.ll_package_promotion)
    LinearLayout llPackagePromotion;
    @BindView(R.id.ll_homepage_management)
    LinearLayout llHomepageManagement;
    @BindView(R.id.ll_distribution_statistics)
    LinearLayout llDistributionStatistics;
    @BindView(R.id.ll_computer_live_broadcast)
    LinearLayout llComputerLiveBroadcast;
    @BindView(R.id.ll_problem_feedback)
    LinearLayout llProblemFeedback;
    @BindView(R.id.iv_add_work_personnel)
    ImageView ivAddWorkPersonnel;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.ll_lottery)
    LinearLayout llLottery;


    /**
     * Needs tvTitleName already bound when initViews calls this, or setText throws a
     * NullPointerException.
     */
    private void initTitle() {
        tvTitleName.setText("讲师中心");

    }

    @Override
    protected void executeAsyncTask() {
        // Only starts loading; the screen shows layout defaults until the MoreView callbacks below
        // write real values.
        presenter.loadItems();
    }

    @Override
    protected void initData() {
        // Built once and reused on every click, so onClick and showLecturerCenter depend on
        // initData having run; settings from one use (such as the title) stay until overwritten.
        lecturerCenterDialog = new LectturerCenterDialog();
        addWorkPersonnelDialog  = new AddWorkPersonnelDialog();
        pcLiveExplanationDialog =  new PCLiveExplanationDialog();

    }

    @Override
    protected void initViews() {
        // Must come before initTitle, which writes into a view of this layout.
        setContentView(R.layout.activity_new_lecturer_center);
        initTitle();

    }

    /**
     * Created in initData and shared between onClick and showLecturerCenter.
     */
    LectturerCenterDialog lecturerCenterDialog;
    AddWorkPersonnelDialog addWorkPersonnelDialog;
    PCLiveExplanationDialog pcLiveExplanationDialog;

    /**
     * Stay null until showLecturerCenter sees non-null contact info; the add-staff dialog is
     * handed whatever value is current at click time.
     */
    private String wechatId = null;
    private String wechatQrcode = null;

    /**
     * One handler for every id listed; the binder attaches a debouncing listener for each, and the
     * switch below picks the action by id.
     */
    @OnClick({R.id.iv_add_work_personnel, R.id.rl_my_wallet, R.id.rl_my_trailer, R.id.tv_total_course, R.id.rl_my_column, R.id.tv_total_columns,
            R.id.rl_my_coupon, R.id.ll_class_promotion, R.id.ll_distribution, R.id.ll_package_promotion, R.id.ll_homepage_management, R.id.ll_distribution_statistics, R.id.ll_computer_live_broadcast,
            R.id.rl_privatetea, R.id.ll_my_short_video, R.id.iv_revenue_record, R.id.iv_cash_withdrawal, R.id.ll_income, R.id.ll_help, R.id.ll_upload_video, R.id.ll_order_manage,
            R.id.ll_member_manage, R.id.ll_service_manage, R.id.ll_channel_manage,R.id.iv_title_signup_back_button, R.id.ll_problem_feedback, R.id.ll_lottery})
    public void onClick(View view) {
        // Several ids share a case body, so entries such as the wallet row and the income row
        // reach the same screen.
        switch (view.getId()) {

            case R.id.ll_lottery:
            {    //中奖

                startActivity( new Intent(this, LotteryRecordListActivity.class));
                break;
            }

            case R.id.iv_add_work_personnel:
            { //添加工作人员
                // Passes the latest loaded id and QR address, which are null if data has not
                // arrived yet.
                addWorkPersonnelDialog.setWxId(wechatId);
                addWorkPersonnelDialog.setQrCodeUrl( wechatQrcode);
                // Hidden title here, unlike the automatic popup in showLecturerCenter, which makes
                // it visible with a different text.
                addWorkPersonnelDialog.setTitleVisible(false);
                addWorkPersonnelDialog.setTitle( "请务必扫码进入讲师交流群以获得\n相关服务与支持");
                addWorkPersonnelDialog.showDialog(getSupportFragmentManager());
                break;
            }
            case R.id.ll_computer_live_broadcast:
            { //电脑直播说明
                pcLiveExplanationDialog.showDialog(getSupportFragmentManager());
                break;
            }
            case R.id.ll_class_promotion:
            {    //课程讲座推广
                // The class, package and distribution entries show the same dialog with the same
                // text and address, since each sets both before showing.
                lecturerCenterDialog.setTitle("请前往网页版讲师中心进行操作");
                lecturerCenterDialog.setUrl( "teacher.lectureapp.example");
                lecturerCenterDialog.showDialog(getSupportFragmentManager());

                break;
            }
            case R.id.ll_package_promotion:
            {
                lecturerCenterDialog.setTitle("请前往网页版讲师中心进行操作");
                lecturerCenterDialog.setUrl( "teacher.lectureapp.example");
                lecturerCenterDialog.showDialog(getSupportFragmentManager());

                break;
            }

            case R.id.ll_homepage_management:
            { //首页管理
                // Builds the user bean from the ids stored in AppContext; if a setter throws, bean
                // is already assigned, so a partly filled bean is still sent.
                UserItemBean bean = null;
                try {
                    bean = new UserItemBean();
                    bean.setUserId(AppContext.getUserId(MellavioApplication.getContext()));
                    bean.setNickname(AppContext.getNickName(MellavioApplication.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean == null) {

                } else {
                    Intent intent = new Intent(this, NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", bean);
                    startActivity(intent);
                }

                break;
            }
            case R.id.ll_distribution_statistics:
            { //分销统计
                startActivity(new Intent(this, DistributionManageActivity.class));

                break;
            }

            case R.id.ll_problem_feedback:
            { //问题反馈
                // Started through SysUtil instead of startActivity directly; the same helper
                // serves the service and upload entries.
                SysUtil.startActivityOf( this, FeedbackActivity.class);
                break;
            }

            case R.id.ll_distribution:
            { //分销
                lecturerCenterDialog.setTitle("请前往网页版讲师中心进行操作");
                lecturerCenterDialog.setUrl( "teacher.lectureapp.example");
                lecturerCenterDialog.showDialog(getSupportFragmentManager());

                break;
            }

            case R.id.iv_revenue_record:
            { //收益记录
                // Opens the same ManageActivity mode as the wallet entries but without logging a
                // MobclickAgent event.
                Intent intent = new Intent( this, ManageActivity.class );
                intent.putExtra("manage_type", "wallet_income");
                startActivity(intent);

                break;
            }
            case R.id.iv_cash_withdrawal:
            { //提现
                startActivity(new Intent(this, ApplyCashActivity.class));
                break;
            }

            // The count text and the column row share this body, so a tap on either logs one
            // "mine_column" event and opens the column screen.
            case R.id.tv_total_columns:
            case R.id.rl_my_column:
            { //我的专栏
                //使用umeng 进行统计调用次数
                MobclickAgent.onEvent(this, "mine_column", "我的_专栏管理");

                startActivity(new Intent(this, MySettingColumnActivity.class));

                break;
            }


            // Course count and trailer row share this body and its "mine_forenotice" event.
            case R.id.tv_total_course:
            case  R.id.rl_my_trailer:
            { //我的预告
                //使用umeng 进行统计调用次数
                MobclickAgent.onEvent(this, "mine_forenotice", "我的_课程管理");
                startActivity(new Intent(this, MyTrailerListActivityV3.class));

                break;
            }
            case R.id.rl_privatetea:
            { //私教管理
                //使用umeng进行统计调用次数
                MobclickAgent.onEvent(this, "mine_privateteach", "我的_私教管理");

                startActivity(new Intent(this, MyPrivateTeacherActivity.class));
                break;
            }
            // Wallet row and income row share one event and the "wallet_income" mode of
            // ManageActivity.
            case R.id.rl_my_wallet:
            case R.id.ll_income:
            { //奖学金钱包
                MobclickAgent.onEvent(this, "mine_wallet", "我的_奖学金钱包");
                Intent intent = new Intent( this, ManageActivity.class );
                intent.putExtra("manage_type","wallet_income");
                startActivity(intent);

                break;
            }
            case R.id.rl_my_coupon :{ //优惠券
                startActivity(new Intent(this, MyCouponCreateActivity.class));

                break;
            }

            case R.id.ll_my_short_video:
            {  //我的小视频
                startActivity(new Intent(this, ShortVideoListActivity.class));

                break;
            }
            case R.id.ll_service_manage:
            { //服务管理
                SysUtil.startActivityOf( this, ServiceListActivity.class);
                break;
            }
            case R.id.ll_member_manage:
            {//会员管理
                Intent intent = new Intent( this, ManageActivity.class );
                intent.putExtra("manage_type","member_my");
                startActivity(intent);

                break;
            }

            case R.id.ll_order_manage:
            { //订单管理
                // Component-less intent that only carries extras; SysUtil receives the target
                // class separately.
                Intent intent = new Intent();
                intent.putExtra("intent_2order", false );
                SysUtil.startActivityWithIntent( this, OrderActivity.class, intent );
                break;
            }
            case R.id.ll_upload_video:
            { //点播上传
                SysUtil.startActivityOf( this, UploadVideoActivity.class);
                break;
            }

            case R.id.iv_title_signup_back_button:

                // Ends this screen; no result is set.
                finish();
                break;

            case R.id.ll_help:
            { //帮助

                Intent intent = new Intent( this, ActionWebActivity.class );
                // helpUrl comes from the guide field of loaded info; before loading, or when the
                // guide was null, the fixed document address is used instead.
                if (helpUrl != null) {
                    intent.putExtra("url", helpUrl);

                } else {
                    intent.putExtra("url", "https://html.lectureapp.example/document");
                }
                intent.putExtra("title", "帮助中心");
                startActivity(intent);

                break;
            }
            // Same bean-building and launch as the homepage-management entry, so both open the
            // user page for the stored user.
            case R.id.ll_channel_manage:
            { //个人中心
                UserItemBean bean = null;
                try {
                    bean = new UserItemBean();
                    bean.setUserId(AppContext.getUserId(MellavioApplication.getContext()));
                    bean.setNickname(AppContext.getNickName(MellavioApplication.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean == null) {

                } else {
                    Intent intent = new Intent(this, NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", bean);
                    startActivity(intent);
                }

                break;
            }

            default:

                break;
        }

    }
    /**
     * Scratch copy of the "type" extra; showLecturerCenter resets it to 0 when done, so it carries
     * no state between calls.
     */
    private int sourceType = 0;
    @Override
    protected void onRestart() {

        super.onRestart();
    }

    /**
     * Field instead of a local so the click listener created in showContacts can dismiss the
     * dialog it belongs to.
     */
    private AlertDialog dialog;

    @Override
    public void showContacts(Contacts contacts) {
        // Fallback code for the dialog when no weixin info arrives; replaced by the info text, not
        // by a QR address.
        String wechatQRcode = "lecture_support";
        // Each level is null-checked, so partial contact data fills only the views it has data
        // for.
        if(contacts!=null && contacts.getData()!= null){
            if(contacts.getData().getWeixin()!=null){

                tvWechatName.setText(contacts.getData().getWeixin().getInfo());
                wechatQRcode = contacts.getData().getWeixin().getInfo();
            }
            if(contacts.getData().getCooperation()!=null){
                tvName2.setText(contacts.getData().getCooperation().getLabel()+":");
                tvPhone2.setText(contacts.getData().getCooperation().getInfo());
            }
        }
        // Read fresh from the intent; if showLecturerCenter already handled type 1, it wrote 0
        // back into the intent and no dialog is built here.
        sourceType =  getIntent().getIntExtra("type",0);

        // Unlike showLecturerCenter, this branch leaves the extra at 1, so each further call with
        // the same intent builds another dialog.
        if( sourceType ==  1 ) {
                 dialog = DialogUtil.authenticationDialog(this,
                        wechatQRcode, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the field when clicked, so it dismisses whichever dialog
                                // was assigned last.
                                dialog.dismiss();
                            }
                        });


        }

    }
    /**
     * Null until showLecturerCenter copies the guide value; read by the help entry.
     */
    private String helpUrl = null;

    @Override
    protected MorePresenter createPresenter() {
       // Called by the base class to create the presenter; this activity is passed as the MoreView
       // that receives results.
       return MorePresenter.create(this);
    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }



    @Override
    public void showVirtualAccount(boolean isVirtual, VirtualBean virtualBean) {

    }

    @Override
    public void showSuccessMessage(String successMessage) {

    }

    @Override
    public void showWarningMessage(String warningMessage) {

    }

    @Override
    public void showInfoMessage(String infoMessage) {

    }

    @Override
    public void showLecturerCenter(LecturerCenterBean bean) {
        // Header, figures and contacts update only for the parts present; a null bean skips
        // straight to the popup check.
        if (bean!= null  ){
            if ( bean.getContactrrj() != null) {

                if (bean.getContactrrj().getWeixin() != null) {
                    // The label check guards only the explanation text; the info check below is
                    // separate, so a label without info updates only the label.
                    if (bean.getContactrrj().getWeixin().getLabel()!=null)
                    tvWechatExplain.setText(bean.getContactrrj().getWeixin().getLabel()   + ": ");
                    if (bean.getContactrrj().getWeixin().getInfo()!=null){
                        this.tvWechatName.setText(bean.getContactrrj().getWeixin().getInfo());
                        // Both ids are stored together, but the QR address may still be null even
                        // when the info text is set.
                        wechatId =  bean.getContactrrj().getWeixin().getInfo();
                        wechatQrcode = bean.getContactrrj().getWeixin().getQrcode();
                    }
                }
                if (bean.getContactrrj().getCooperation()!=null){
                    tvName2.setText(bean.getContactrrj().getCooperation().getLabel()+":");
                    tvPhone2.setText(bean.getContactrrj().getCooperation().getInfo());
                }
            }
            if (bean.getInfo()!= null){
                // A null avatar passes null, which clears any image already shown.
                ivUserProfile.setImageURI( bean.getInfo().getAvatar() != null ? Uri.parse( bean.getInfo().getAvatar()) : null);
                // Numbers go through String.valueOf, so whatever value the getter returns is shown
                // as-is without formatting.
                tvTotalIncome.setText(String.valueOf(bean.getInfo().getTotal_income()));
                tvTodayIncome.setText(String.valueOf(bean.getInfo().getToday_income()));
                tvTotalCashWithdrawal.setText(String.valueOf(bean.getInfo().getMoney_income()));
                // The counts are appended after a label and a space; a course count of 12 shows
                // the label, a space, then 12.
                tvTotalCourse.setText("课程数 "+bean.getInfo().getActivities_count());
                tvTotalFans.setText("关注数 "+bean.getInfo().getFans_count());
                tvTotalColumns.setText("专栏数 "+bean.getInfo().getColumns_count());
                tvUserProfileName.setText(bean.getInfo().getNickname());
                // May overwrite an earlier helpUrl with null, which sends the help entry back to
                // the fixed address.
                helpUrl = bean.getInfo().getGuide();

            }

        }

        // Checked even when bean was null, so the popup can show with null contact values.
        sourceType =  getIntent().getIntExtra("type",0);

        if( sourceType ==  1 ){

            // Same dialog object as the add-staff click, reconfigured with a visible title and its
            // own text before showing.
            addWorkPersonnelDialog.setWxId(wechatId);
            addWorkPersonnelDialog.setQrCodeUrl( wechatQrcode);
            addWorkPersonnelDialog.setTitleVisible(true);
            addWorkPersonnelDialog.setTitle( "请务必添加工作人员微信已获得相关服务与支持");
            addWorkPersonnelDialog.showDialog(getSupportFragmentManager());
            // Writing 0 back into the intent means a later load, or a later showContacts, does not
            // pop the dialog again for the same launch.
            getIntent().putExtra("type",0);

        }
        // Leaves the field at 0 after each call, matching the intent now that the popup has been
        // handled.
        sourceType = 0;
    }
}
