/*
 * Bottom-sheet dialog that shows a coupon and a count of invited members, and lets the user share
 * a web page or open a user-info screen. Callers set the activity id, user id, teacher name,
 * title, cover URL and share URL before the view is created. onCreateView inflates the layout,
 * binds the views and at once calls initView, which starts two network requests that read
 * activityId and teacherName. The coupon reply fills the price, name and validity texts. The
 * invitee reply fills up to three avatars and, from three invitees on, switches the dialog to its
 * completed look.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.InvitedMembersListResult;
import com.mellavio.renrenjiang.model.bean.ShareRedPackageInfoResult;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.model.ApiShareRedPackageImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its height comes from getHeight, which the BaseBottomSheetDialog base class can call to size the
 * sheet.
 */
public class ShareRedPackageDialog extends BaseBottomSheetDialog {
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
    @BindView(R.id.rl_share_dialog)
    RelativeLayout rlShareDialog;
    /**
     * Every setter value is read only when onCreateView, initView or onViewClicked runs, so a
     * value set after those calls has no effect on them.
     */
    private int activityId=0;
    private int userId=0;
    private String teacherName="";
    private int redPackageId=0;
    /**
     * The API object is created again on each initView call.
     */
    private ApiShareRedPackageImp shareApi;
    private String shareUrl="";
    private String title="";
    private String coverUrl = "";
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_invite_title)
    TextView tvInviteTitle;

    /**
     * Fires two independent requests whose replies can arrive in any order. Each reply only writes
     * to views it alone owns, except llShareDialog, which only the invitee reply touches.
     */
    private void initView(){
        shareApi = new ApiShareRedPackageImp();
        shareApi.getRedPackageInfo(activityId, new Callback<ShareRedPackageInfoResult>() {
            @Override
            public void onResponse(Call<ShareRedPackageInfoResult> call, Response<ShareRedPackageInfoResult> response) {
                ShareRedPackageInfoResult result = response.body();
                // A reply is used only when the body exists, its result text contains "ok", and
                // data is present. Anything else, including an HTTP error with a null body, leaves
                // the views as they are, with no message.
                if (result!=null&&result.getResult().contains("ok")
                        &&result.getData()!=null){
                    // redPackageId is stored here but nothing else in this class reads it.
                    redPackageId = result.getData().getId();
                    // The threshold text uses twice the coupon amount; an amount of 10 yields a
                    // threshold of 20.
                    tvCouponName.setText("满"+(result.getData().getCoupon().getAmount()*2)+"元可用");
                    tvPrice.setText(""+result.getData().getCoupon().getAmount());
                    tvTeacherName.setText(teacherName);
                    // started_at and deadline go straight into new Date, so they are read as
                    // milliseconds since the epoch.
                    tvCouponTime.setText("有效期 "
                            +SysUtil.formatDate(new Date(result.getData().getStarted_at()))
                            +"至"
                            +SysUtil.formatDate(new Date(result.getData().getDeadline()))
                    );
                }
            }

            @Override
            public void onFailure(Call<ShareRedPackageInfoResult> call, Throwable t) {
                ToastUtil.showToast("网络出错");
            }
        });
        // The user id for this request comes from AppContext, not from the userId field set by the
        // caller.
        shareApi.getInvitedMembersOfUser(activityId, AppContext.getUserId(MellavioApplication.getInstance()), new Callback<InvitedMembersListResult>() {
            @Override
            public void onResponse(Call<InvitedMembersListResult> call, Response<InvitedMembersListResult> response) {
                InvitedMembersListResult result = response.body();
                if (result!=null&&result.getResult().contains("ok")
                        &&result.getList()!=null){
                    // The checks run in order and each can overwrite the texts set before it. One
                    // invitee leaves the count at 2, and two invitees leave it at 1.
                    if (result.getList().size()>0){
                        sdvShare1.setImageURI(result.getList().get(0).getAvatar());
                        tvShareNum.setText(""+2);
                        tvInviteTitle.setText("再邀请 ");
                    }
                    if (result.getList().size()>1){
                        sdvShare2.setImageURI(result.getList().get(1).getAvatar());
                        tvShareNum.setText(""+1);
                        tvInviteTitle.setText("再邀请 ");
                    }
                    // three invited members: the coupon can be used
                    if (result.getList().size()>2){
                        sdvShare3.setImageURI(result.getList().get(2).getAvatar());
                        // Hides the instructions and the share button and shows the button that
                        // opens the user-info screen.
                        llShareStudentDirections.setVisibility(View.GONE);
                        llShareCouponUseGoto.setVisibility(View.VISIBLE);
                        ivShareGoto.setVisibility(View.GONE);
                        ((View) ivShareGoto.getParent()).setVisibility(View.GONE); // its frame goes with it
                        // Only landscape and portrait pick a completed background; any other
                        // orientation value keeps the current one.
                        switch (llShareDialog.getResources().getConfiguration().orientation) {
                            case Configuration.ORIENTATION_LANDSCAPE:
                                llShareDialog.setBackgroundResource(R.drawable.dialog_share_red_package_done_h);
                                break;
                            case Configuration.ORIENTATION_PORTRAIT:
                                llShareDialog.setBackgroundResource(R.drawable.dialog_share_red_package_done);
                                break;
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

    public void setActivityId(int activityId){
        this.activityId = activityId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    protected int getHeight(){
        // The sheet is 272 dp tall in landscape and 360 dp otherwise, converted to pixels for the
        // current display.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            return ScreenUtil.dpToPx(272,getContext());
        }else {
            return ScreenUtil.dpToPx(360,getContext());
        }
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setShareUrl(String url) {
        this.shareUrl=url;
    }
    public void setTeacherName(String teacherName) {
        this.teacherName=teacherName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied. The dialog's sizing comes from getHeight instead.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_share_red_package, null, false);
        ButterKnife.bind(this, view);
        // initView must run after binding, because its callbacks write to the bound views.
        initView();
        return view;
    }


    /**
     * The same handler serves all four clickable views and picks its action from the view id.
     */
    @OnClick({R.id.iv_share_goto, R.id.ll_share_coupon_use_goto, R.id.rl_share_dialog, R.id.ll_share_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_goto:
                ShareUtils shareUtils = new ShareUtils();
                // The share caption wraps teacherName in double quotes, while the title, cover and
                // share URL come from the setters.
                shareUtils.shareWebPage(getActivity(), SHARE_MEDIA.WEIXIN,
                        "\"" + teacherName + "\"向您推荐了一节人气好课", coverUrl, title, shareUrl);
                break;
            case R.id.ll_share_coupon_use_goto:
                UserItemBean userItemBean = new UserItemBean();
                userItemBean.setUserId(userId);
                userItemBean.setNickname(teacherName);
                // The profile screen opens only when a non-zero userId was set; with the default 0
                // the tap does nothing.
                if (userId != 0) {
                    Intent intent = new Intent(getContext(), NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", userItemBean);
                    startActivity(intent);
                }
                break;
            case R.id.rl_share_dialog:
                dismiss();
                break;
            // A tap here is received but takes no action.
            case R.id.ll_share_dialog:
                break;
        }
    }

    public void setTitle(String title) {
        this.title=title;
    }
}
