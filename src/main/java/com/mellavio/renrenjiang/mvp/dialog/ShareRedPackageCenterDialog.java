/*
 * Shows a course's coupon red package together with how many more people the user still has to
 * invite, and handles taps on its share, coupon and close controls. Callers fill the course,
 * teacher, user and sharing fields through the setters. bindView binds the layout and at once
 * starts two asynchronous requests, so courseId must be set before it runs; teacherName is read
 * only when the coupon reply arrives, and the other fields only on click. The coupon reply fills
 * the price, threshold and validity texts. The invitee reply shows up to three avatars and, at
 * three or more, switches the dialog to its completed look.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.InvitedMembersListResult;
import com.mellavio.renrenjiang.model.bean.ShareRedPackageInfoResult;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.model.ApiShareRedPackageImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareRedPackageCenterDialog extends BaseDialog{
    private Unbinder unbinder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.ll_share_student_directions)
    LinearLayout llShareStudentDirections;
    @BindView(R.id.sdv_share1)
    SimpleDraweeView sdvShare1;
    @BindView(R.id.sdv_share2)
    SimpleDraweeView sdvShare2;
    @BindView(R.id.sdv_share3)
    SimpleDraweeView sdvShare3;
    @BindView(R.id.iv_share_goto)
    ImageView ivShareGoto;
    @BindView(R.id.ll_share_coupon_use_goto)
    LinearLayout llShareCouponUseGoto;
    @BindView(R.id.ll_share_dialog)
    LinearLayout llShareDialog;
    @BindView(R.id.iv_share_dialog_close)
    ImageView ivShareDialogClose;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_invite_title)
    TextView tvInviteTitle;

    private ApiShareRedPackageImp shareApi;

    /**
     * These defaults stay in effect for any setter that is not called; with userId left at 0, the
     * coupon-use tap does nothing.
     */
    private int courseId=0;
    private int userId=0;
    private String teacherName="";
    private int redPackageId=0;
    private String description="";
    private String title="";
    private String imageUrl="";
    /**
     * formatDate reads this value as seconds since the epoch, not milliseconds.
     */
    private long startTime;
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_red_package_2;
    }
    private void initView(){
        shareApi = new ApiShareRedPackageImp();

        shareApi.getRedPackageInfo(courseId, new Callback<ShareRedPackageInfoResult>() {
            @Override
            public void onResponse(Call<ShareRedPackageInfoResult> call, Response<ShareRedPackageInfoResult> response) {
                ShareRedPackageInfoResult result = response.body();
                // Success means the result string contains ok; any other reply, or one with no
                // data, leaves the layout's default texts in place.
                if (result != null && result.getResult().contains("ok")) {
                    if(result.getData()!=null){
                        redPackageId=result.getData().getId();
                        // The minimum spend shown is twice the coupon amount, so an amount of 10
                        // is shown with a threshold of 20.
                        tvCouponName.setText("满"+result.getData().getCoupon().getAmount()*2+"元可用");
                        tvPrice.setText(""+result.getData().getCoupon().getAmount());
                        tvTeacherName.setText(teacherName);
                        // Unlike formatDate below, the start and deadline values are passed
                        // straight to Date, so they are treated as milliseconds.
                        tvCouponTime.setText("有效期 " + SysUtil.formatDate( new Date(result.getData().getStarted_at())) + "至" + SysUtil.formatDate(new Date(result.getData().getDeadline())));
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareRedPackageInfoResult> call, Throwable t) {
                ToastUtil.showToast("网络出错");
            }
        });
        // The invitee lookup uses the signed-in user's id from AppContext, not the userId field,
        // which is the profile opened by the coupon-use tap.
        shareApi.getInvitedMembersOfUser(courseId, AppContext.getUserId(MellavioApplication.getContext()), new Callback<InvitedMembersListResult>() {
            @Override
            public void onResponse(Call<InvitedMembersListResult> call, Response<InvitedMembersListResult> response) {
                InvitedMembersListResult result = response.body();
                if (result != null && result.getResult().contains("ok")) {
                    if(result.getList()!=null){
                        // The size checks add up: one invitee shows one avatar and 2 left to
                        // invite, two show two avatars and 1 left, and three or more fill all
                        // three slots and switch to the completed state; entries past the third
                        // are ignored.
                        if(result.getList().size()>0){
                            sdvShare1.setImageURI(result.getList().get(0).getAvatar());
                            tvShareNum.setText("2");
                            tvInviteTitle.setText("再邀请 ");
                        }
                        if(result.getList().size()>1){
                            sdvShare2.setImageURI(result.getList().get(1).getAvatar());
                            tvShareNum.setText("1");
                            tvInviteTitle.setText("再邀请 ");
                        }
                        if(result.getList().size()>2){
                            sdvShare3.setImageURI(result.getList().get(2).getAvatar());
                            // In the completed state the invite instructions and the share button
                            // give way to the coupon-use row, and the background changes to the
                            // done drawable.
                            llShareStudentDirections.setVisibility(View.GONE);
                            llShareCouponUseGoto.setVisibility(View.VISIBLE);
                            ivShareGoto.setVisibility(View.GONE);
                            ((View) ivShareGoto.getParent()).setVisibility(View.GONE); // its frame goes with it
                            llShareDialog.setBackgroundResource(R.drawable.dialog_share_red_package_2_done);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InvitedMembersListResult> call, Throwable t) {
                ToastUtil.showToast("网络出错");
            }
        });
    }
    public String formatDate(long date)
    {
        // Multiplies by 1000 because the input is in seconds: 3600 becomes 3,600,000 ms, one hour
        // after the epoch, printed as month, day and time in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        return formatter.format(new Date(date * 1000));
    }
    @Override
    public void bindView(View v) {
        // Binding must come before initView, because its callbacks write directly into the bound
        // views.
        unbinder = ButterKnife.bind(this, v);
        initView();
    }
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
    @OnClick({R.id.ll_share_coupon_use_goto, R.id.iv_share_goto, R.id.ll_share_dialog, R.id.iv_share_dialog_close})
    public void onViewClicked(View view) {
        // ll_share_dialog is registered for clicks but has no case here, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.ll_share_coupon_use_goto:
                // 跳转老师首页
                UserItemBean bean=new UserItemBean();
                bean.setUserId(userId);
                bean.setNickname(teacherName);
                // The profile screen opens only when a teacher id was set; it receives the bean
                // under the key userBean.
                if(userId!=0) {
                    Intent intent = new Intent(getContext(), NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", bean);
                    startActivity(intent);
                }
                break;
            case R.id.iv_share_goto:
                ShareUtils shareUtils = new ShareUtils();
                // The message wraps teacherName in quotes and appends startTime formatted by
                // formatDate; imageUrl, title and description are passed to ShareUtils as set.
                shareUtils.shareWebPage(getActivity(), SHARE_MEDIA.WEIXIN, "\"" + teacherName + "\"" + "向您推荐了一节人气好课," + formatDate(startTime) + "我们不见不散", imageUrl, title, description);

                break;
            case R.id.iv_share_dialog_close:
                dismiss();
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
