/*
 * Shows a bottom sheet where the user sets up or edits a share red-package coupon for targetId,
 * with an amount, an on/off switch and a deadline date. onCreateView inflates the layout, binds
 * views and calls initView, which builds the date picker and asks the server for existing data.
 * When data comes back, the dialog switches to edit mode and fills the form; the text watcher and
 * preset buttons keep the shown minimum spend at twice the amount. Saving checks amount and
 * deadline, calls createRedPackage or updateRedPackage by isEditMode, and dismisses.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ShareRedPackageInfoResult;
import com.mellavio.renrenjiang.mvp.model.ApiShareRedPackageImp;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.zcw.togglebutton.ToggleButton;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateShareRedPackageDialog extends BaseBottomSheetDialog {

    private View rootView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tb_share_coupon_switch)
    ToggleButton tbShareCouponSwitch;
    @BindView(R.id.et_share_coupon_price)
    EditText etShareCouponPrice;
    @BindView(R.id.tv_coupon_10)
    TextView tvCoupon10;
    @BindView(R.id.tv_coupon_20)
    TextView tvCoupon20;
    @BindView(R.id.tv_coupon_50)
    TextView tvCoupon50;
    @BindView(R.id.tv_share_coupon_tiem)
    TextView tvShareCouponTiem;
    @BindView(R.id.tv_save_setting)
    TextView tvSaveSetting;
    @BindView(R.id.ll_dialog_view)
    LinearLayout llDialogView;
    @BindView(R.id.rl_dialog_view)
    RelativeLayout rlDialogView;
    @BindView(R.id.tv_coupon_use_min_price)
    TextView tvCouponUseMinPrice;
    @BindView(R.id.tv_coupon_use_min_price_2)
    TextView tvCouponUseMinPrice2;
    private TimePickerView timePicker;
    /**
     * Server id of the existing coupon; stays 0 in create mode, and the update branch only sends a
     * request when it is above 0.
     */
    private int couponId =0;
    private ApiShareRedPackageImp shareRedPackageApi;
    private int targetId=0;
    /**
     * Deadline in epoch milliseconds; 0 until loaded from the server or picked, so saving is
     * refused until one of those happens.
     */
    private long deadline =0;
    /**
     * Set only when the info request returns data; decides between update and create on save.
     */
    private boolean isEditMode = false;

    private void initView(){
        initTimePicker();
        shareRedPackageApi=new ApiShareRedPackageImp();
        shareRedPackageApi.getRedPackageInfo(targetId, new Callback<ShareRedPackageInfoResult>() {
            @Override
            public void onResponse(Call<ShareRedPackageInfoResult> call, Response<ShareRedPackageInfoResult> response) {
                ShareRedPackageInfoResult shareRedPackageInfoResult = response.body();
                // Only a body whose result contains ok and whose data is non-null fills the form;
                // any other response leaves create mode and the fields as they are, with no
                // message.
                if(shareRedPackageInfoResult!=null&&shareRedPackageInfoResult.getResult().contains("ok")
                        &&shareRedPackageInfoResult.getData()!=null){
                    isEditMode=true;
                    couponId=shareRedPackageInfoResult.getData().getId();
                    deadline=shareRedPackageInfoResult.getData().getDeadline();
                    etShareCouponPrice.setText(""+shareRedPackageInfoResult.getData().getCoupon().getAmount());
                    tvShareCouponTiem.setText(""+SysUtil.formatDate(new Date(shareRedPackageInfoResult.getData().getDeadline())));
                    if(shareRedPackageInfoResult.getData().isInvitecoupon_switch()){
                        tbShareCouponSwitch.setToggleOn();
                    }else {
                        tbShareCouponSwitch.setToggleOff();
                    }
                    tvCouponUseMinPrice.setVisibility(View.VISIBLE);
                    // The minimum spend is twice the coupon amount: an amount of 10 shows 满 20元 可用
                    // and 20元.
                    tvCouponUseMinPrice.setText("满 "+ shareRedPackageInfoResult.getData().getCoupon().getAmount()*2+"元 可用");
                    tvCouponUseMinPrice2.setText(""+shareRedPackageInfoResult.getData().getCoupon().getAmount()*2+"元");

                }
            }

            @Override
            public void onFailure(Call<ShareRedPackageInfoResult> call, Throwable t) {
             ToastUtil.showToast("网络出错");
            }
        });
        // Keeps the minimum-spend labels in step with whatever is typed or set by the preset
        // buttons.
        etShareCouponPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the minimum-spend line and shows a placeholder amount in
                // the second label.
                if(editable.toString()==null||editable.toString().isEmpty()){
                    tvCouponUseMinPrice.setVisibility(View.GONE);
                    tvCouponUseMinPrice2.setText("＊＊元");
                }else {
                    // Same doubling as the loaded case: typing 15 shows 满 30元 可用 and 30元.
                    int price = Integer.parseInt(editable.toString());
                    tvCouponUseMinPrice.setVisibility(View.VISIBLE);
                    tvCouponUseMinPrice.setText("满 "+(price*2)+"元 可用");
                    tvCouponUseMinPrice2.setText(""+(price*2)+"元");
                }
            }
        });

    }

    /**
     * Must be set before onCreateView, since initView sends targetId to getRedPackageInfo.
     */
    public  void setTargetId(int targetId){
        this.targetId=targetId;
    }

    @Override
    protected int getHeight() {
        // Landscape uses 70% of the screen height, portrait a fixed 562 dp.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Dividing before multiplying truncates first: a height of 1085 px gives 1085/10 =
            // 108, times 7 = 756.
            return ScreenUtil.getScreenHeight(getContext())/10*7;  //横屏时的高度
        } else {
            return ScreenUtil.dpToPx(562,getContext());  //竖屏时的高度
        }
    }

    /**
     * Called from initView after rootView is assigned in onCreateView, because the picker is given
     * rootView.
     */
    public void initTimePicker() {
        timePicker = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY, rootView);
        Calendar calendar=Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Only dates in the current and the next calendar year can be picked.
        timePicker.setRange(currentYear, currentYear+1);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setItemVisibleCount(3);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                long now = System.currentTimeMillis();
                //截止到所选日期当天的最后一秒
                long deadLine = date.getTime()+3600*24*1000-1000;
                // deadLine is the picked time plus 86,400,000 − 1,000 ms, so a date at midnight
                // gives 23:59:59 that day; a deadline less than 20 seconds ahead of now is
                // refused.
                if(deadLine-20*1000<now){
                    ToastUtil.showToast("截止时间要大于当前时间");
                } else if(deadLine-3600L*24*90*1000>now){
                    ToastUtil.showToast("有效时间最长为三个月");
                } else {
                    // Only a deadline that passes both checks is stored and shown; a refused pick
                    // keeps the previous value.
                    deadline = deadLine;
                    tvShareCouponTiem.setText(SysUtil.formatDate(date)+"");
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be assigned before initView because initTimePicker passes it to the
        // picker.
        rootView = inflater.inflate(R.layout.dialog_create_share_red_package, null, false);
        // Binding comes before initView, which reads the bound fields.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Dispatches every bound click by view id; ll_dialog_view has no case of its own and so does
     * nothing.
     */
    @OnClick({R.id.tv_save_setting,R.id.iv_close, R.id.rl_dialog_view, R.id.tv_share_coupon_tiem, R.id.tv_coupon_10
            ,R.id.tv_coupon_20, R.id.tv_coupon_50, R.id.ll_dialog_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_setting:
                // Checks run in order: amount present, amount above zero, deadline after now, and
                // in create mode the switch on; the first failure shows a toast and keeps the
                // dialog open.
                if(TextUtils.isEmpty(etShareCouponPrice.getText().toString())){
                    ToastUtil.showToast("活动优惠券价格不能为空");
                    break;
                }else {
                    if(Integer.parseInt(etShareCouponPrice.getText().toString())<=0){
                        ToastUtil.showToast("活动优惠券价格不能为零");
                        break;
                    }else{
                        int amount=Integer.parseInt(etShareCouponPrice.getText().toString());
                        long start=System.currentTimeMillis();
                        // Since deadline starts at 0, saving a new package without picking a date
                        // fails here.
                        if(start>deadline){
                            ToastUtil.showToast("活动截止时间不能小于创建时间");
                            break;
                        }else {
                            if(!isEditMode){
                                //创建模式
                                if(!tbShareCouponSwitch.isToggleOn()){
                                    ToastUtil.showToast("活动开关未打开");
                                    break;
                                }else {
                                    // Creating requires the switch on, so the switch value passed
                                    // here is always 1; the start time is the moment of saving.
                                    shareRedPackageApi.createRedPackage(AppContext.getUserId(MellavioApplication.getContext()),
                                            targetId, start, deadline, amount, tbShareCouponSwitch.isToggleOn() ? 1 : 0, new Callback<String>() {
                                                @Override
                                                public void onResponse(Call<String> call, Response<String> response) {
                                                    if (response.body() != null && response.body().contains("ok")) {
                                                        ToastUtil.showToast("创建活动成功");
                                                    } else {
                                                        ToastUtil.showToast("创建活动失败");
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<String> call, Throwable t) {
                                                    ToastUtil.showToast("网络出错");
                                                }
                                            });
                                }
                            }else {
                                // In edit mode without a coupon id no request is sent, yet the
                                // dialog still dismisses below.
                                if(couponId>0){
                                    shareRedPackageApi.updateRedPackage(couponId,tbShareCouponSwitch.isToggleOn()?"enable":"disable", deadline, amount, new Callback<String>() {
                                        @Override
                                        public void onResponse(Call<String> call, Response<String> response) {
                                            if (response.body() != null && response.body().contains("ok")) {
                                                ToastUtil.showToast("更新活动成功");
                                            } else {
                                                ToastUtil.showToast("更新活动失败");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<String> call, Throwable t) {
                                            ToastUtil.showToast("网络出错");
                                        }
                                    });
                                }
                            }
                            // Dismisses without waiting for the response; the outcome is reported
                            // only by toast.
                            dismiss();

                        }

                    }

                }
                break;
            case R.id.iv_close:
            case R.id.rl_dialog_view:
                dismiss();
                break;
            // Preset buttons write the amount into the field, which also updates the minimum-spend
            // labels through the text watcher.
            case R.id.tv_coupon_10:
                etShareCouponPrice.setText(10+"");
                break;
            case R.id.tv_coupon_20:
                etShareCouponPrice.setText(20+"");
                break;
            case R.id.tv_coupon_50:
                etShareCouponPrice.setText(50+"");
                break;
            case R.id.tv_share_coupon_tiem:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etShareCouponPrice.getWindowToken(), 0);
                timePicker.show();
                break;
            default:
                break;
        }
    }

}
