/*
 * Shows a lecturer's statistics, contact details and a set of management rows, and opens a
 * different screen for each row that is tapped. The view fields are filled by ButterKnife.bind
 * right after super.onCreate. The presenter from createPresenter reports back through the MoreView
 * callbacks. The four message callbacks write into the four statistic text views,
 * showVirtualAccount records whether a virtual channel exists, and showContacts fills the contact
 * rows and may open an authentication dialog. One onClick method sends every tap to its
 * destination according to the view id. The user level taken from the launching intent controls
 * both whether the virtual-channel row is visible and whether tapping it does anything.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.LecturerCenterBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.model.bean.entity.Contacts;
import com.mellavio.renrenjiang.mvp.iview.MoreView;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualChanneCreate1Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualChannelActivity;
import com.mellavio.renrenjiang.mvp.presenter.MorePresenter;
import com.mellavio.renrenjiang.ui.activity.ManageActivity;
import com.mellavio.renrenjiang.ui.activity.RecordGuideActivity;
import com.mellavio.renrenjiang.ui.activity.UploadVideoActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;

public class MoreActivity extends BaseMvpActivity<MorePresenter> implements MoreView {

    /**
     * Read from the intent extra "type" each time contacts arrive; only the value 1 opens the
     * dialog.
     */
    private int dialogType = 0;

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_day_income)
    TextView tvDayIncome;
    @BindView(R.id.tv_total_course)
    TextView tvTotalCourse;
    @BindView(R.id.ll_total_course)
    LinearLayout llTotalCourse;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.ll_total_income)
    LinearLayout llTotalIncome;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.ll_total_order)
    LinearLayout llTotalOrder;
    @BindView(R.id.ll_order_manage)
    LinearLayout llOrderManage;
    @BindView(R.id.ll_service_manage)
    LinearLayout llServiceManage;
    @BindView(R.id.ll_channel_manage)
    LinearLayout llChannelManage;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.ll_member_manage)
    LinearLayout llMemberManage;
    @BindView(R.id.ll_upload_video)
    LinearLayout llUploadVideo;
    @BindView(R.id.ll_record_guide)
    LinearLayout llRecordGuide;
    @BindView(R.id.ll_record_virtual)
    LinearLayout llRecordVirtual;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;


    /**
     * Writes a fixed title string, so it needs tvTitleName to have been bound first.
     */
    private void initTitle() {
        tvTitleName.setText("讲师中心");
    }

    /**
     * Puts the presenter's text into the total-order count; null or empty text is ignored so the
     * previous value stays, and any exception from setText, such as a view that is not yet bound,
     * is logged and not rethrown.
     */
    @Override
    public void showErrorMessage(String obj) {
        if (!TextUtils.isEmpty(obj)) {
            try {
                tvTotalOrder.setText(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same guard as the other message callbacks, but the text goes into the day-income view.
     */
    @Override
    public void showSuccessMessage(String obj) {
        if (!TextUtils.isEmpty(obj)) {
            try {
                tvDayIncome.setText(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only starts the load; its results arrive later through the MoreView callbacks.
     */
    @Override
    protected void executeAsyncTask() {
        presenter.loadItems();
    }

    /**
     * Set once in initData and read again by onClick when the virtual-channel row is tapped.
     */
    private int userLevel;

    @Override
    protected void initData() {
        // A missing extra yields 2, which hides the virtual-channel row; only an explicit 4 shows
        // it.
        userLevel = getIntent().getIntExtra("user_level", 2);
        // only level 4 users get the virtual channel entry
        if (userLevel == 4) {
            llRecordVirtual.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the row but keeps its space, so the layout of the other rows does
            // not shift.
            llRecordVirtual.setVisibility(View.INVISIBLE);
        }
        // Asks for the virtual-channel status; until showVirtualAccount answers, hasVirtualChannel
        // stays false.
        presenter.loadVirtual();

    }

    @Override
    protected void initViews() {
        // The layout is set before initTitle, which writes to a view inside it.
        setContentView(R.layout.activity_more);
        initTitle();
    }


    /**
     * Every id listed here reaches the same handler, and several ids share a destination; for
     * example, ll_total_income and ll_income both open ManageActivity with manage_type
     * "wallet_income".
     */
    @OnClick({R.id.iv_title_signup_back_button, R.id.ll_order_manage,
            R.id.ll_service_manage, R.id.ll_channel_manage,
            R.id.ll_income, R.id.ll_member_manage, R.id.ll_upload_video, R.id.ll_total_income
            , R.id.ll_total_course, R.id.ll_record_guide, R.id.ll_record_virtual,
            R.id.ll_total_order, R.id.ll_distribution, R.id.ll_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_distribution:
                startActivity(new Intent(MoreActivity.this, DistributionManageActivity.class));
                break;
            case R.id.ll_total_course:
            case R.id.ll_channel_manage: {

                // currentUser is assigned before the setters run, so if a setter throws, the
                // exception is logged and the partly filled bean is still sent to
                // NewUserInfoMvpActivity.
                UserItemBean currentUser = null;
                try {
                    currentUser = new UserItemBean();
                    currentUser.setUserId(AppContext.getUserId(MellavioApplication.getContext()));
                    currentUser.setNickname(AppContext.getNickName(MellavioApplication.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (currentUser != null) {
                    Intent i = new Intent(MoreActivity.this, NewUserInfoMvpActivity.class);
                    i.putExtra("userBean", currentUser);
                    startActivity(i);
                }
            }
            break;
            case R.id.ll_total_income:
            case R.id.ll_income: {
                Intent intent = new Intent(this, ManageActivity.class);
                intent.putExtra("manage_type", "wallet_income");
                startActivity(intent);
            }
            break;
            case R.id.ll_total_order:
            case R.id.ll_order_manage: {
                // The intent has no target class of its own; OrderActivity is passed to SysUtil
                // alongside it, together with the extra intent_2order set to false.
                Intent intent = new Intent();
                intent.putExtra("intent_2order", false);
                SysUtil.startActivityWithIntent(this, OrderActivity.class, intent);
            }
            break;

            case R.id.ll_service_manage:

                SysUtil.startActivityOf(this, ServiceListActivity.class);
                break;
            case R.id.ll_member_manage: {
                Intent intent = new Intent(this, ManageActivity.class);
                intent.putExtra("manage_type", "member_my");
                startActivity(intent);
            }
            break;
            case R.id.ll_upload_video:
                SysUtil.startActivityOf(this, UploadVideoActivity.class);
                break;
            // The back button closes this screen and opens nothing else.
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.ll_record_guide:
                SysUtil.startActivityOf(this, RecordGuideActivity.class);
                break;
            case R.id.ll_record_virtual:
                // With a known channel, this opens VirtualChannelActivity with the cached bean and
                // isHave set to true; otherwise it opens the channel creation flow. Users below
                // level 4 get no action at all.
                if (userLevel == 4) {
                    if (hasVirtualChannel) {
                        Intent i = new Intent(MoreActivity.this, VirtualChannelActivity.class);
                        i.putExtra("virtualBean", virtualBean);
                        i.putExtra("isHave", true);
                        startActivity(i);
                    } else {
                        startActivity(new Intent(MoreActivity.this, VirtualChanneCreate1Activity.class));
                    }
                }
                break;
            case R.id.ll_help:
                // Opens the in-app web screen with url and title extras; the code then reaches
                // default, which only breaks.
                Intent i = new Intent(MoreActivity.this, ActionWebActivity.class);
                i.putExtra("url", "https://help.example/document");
                i.putExtra("title", "帮助中心");
                startActivity(i);
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow super.onCreate, and before this line every @BindView field is null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the virtual-channel status whenever the screen returns from the background, so a
        // channel created on another screen is seen on the next tap.
        presenter.loadVirtual();
    }

    /**
     * Routes non-empty text into the total-course count, with the same guard and logging as the
     * other message callbacks.
     */
    @Override
    public void showWarningMessage(String obj) {
        if (!TextUtils.isEmpty(obj)) {
            try {
                tvTotalCourse.setText(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes non-empty text into the total-income count.
     */
    @Override
    public void showInfoMessage(String obj) {
        if (!TextUtils.isEmpty(obj)) {
            try {
                tvTotalIncome.setText(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Both fields are written only by showVirtualAccount and read only by the virtual-channel
     * branch of onClick.
     */
    private boolean hasVirtualChannel = false;
    private VirtualBean virtualBean;

    @Override
    public void showVirtualAccount(boolean have, VirtualBean virtual) {
        // When have is false, virtualBean keeps any earlier value; only the flag decides whether
        // that value is used.
        if (have) {
            hasVirtualChannel = have;
            virtualBean = virtual;
        } else {
            hasVirtualChannel = have;
        }

    }

    @Override
    protected MorePresenter createPresenter() {
        return MorePresenter.create(this);
    }

    /**
     * Kept in a field so the anonymous dismiss listener, created before the dialog exists, can
     * reach it.
     */
    private AlertDialog dg;

    @Override
    public void showContacts(Contacts obj) {
        // This fixed default is what the dialog shows when no WeChat entry arrives.
        String authentication = "wechat_demo";
        // Each contact section is filled only when its part is present, and labels get a colon
        // appended; for example, a label "Phone" is shown as "Phone:".
        if (obj != null && obj.getData() != null) {
            if (obj.getData().getWeixin() != null) {
                authentication = obj.getData().getWeixin().getInfo();
                tvWechatName.setText(obj.getData().getWeixin().getInfo());
            }
            if (obj.getData().getContact() != null) {
                tvName1.setText(obj.getData().getContact().getLabel()+":");
                tvPhone1.setText(obj.getData().getContact().getInfo());
            }
            if (obj.getData().getCooperation() != null) {
                tvName2.setText(obj.getData().getCooperation().getLabel()+":");
                tvPhone2.setText(obj.getData().getCooperation().getInfo());
            }
        }
        // type 1 shows the authentication dialog with the WeChat account
        dialogType = getIntent().getIntExtra("type", 0);
        // The extra does not change during the activity's life, so every contacts load with type 1
        // creates a new dialog.
        if (dialogType == 1) {
            dg = DialogUtil.authenticationDialog(this, authentication, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dg has been assigned by the time a click can happen, because
                    // authenticationDialog returns before the user can tap.
                    dg.dismiss();
                }
            });
        }
    }

    @Override
    public void showLecturerCenter(LecturerCenterBean obj) {

    }
}
