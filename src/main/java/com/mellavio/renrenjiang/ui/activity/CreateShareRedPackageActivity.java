/*
 * A form for a share red-package coupon: the user sets an amount, typed or from the 10/20/50
 * shortcuts, and a deadline day chosen in a date picker. The minimum spend, shown live, is always
 * twice the amount. Initial values come from the invitecoupon_deadline and invitecoupon_amount
 * extras. The deadline field is written by initViews and by the picker callback and read by the
 * save check. Save checks the amount and the deadline, then returns both under the same extra keys
 * with result code 17.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 创建红包
 */

public class CreateShareRedPackageActivity extends CustomStatusBarActivity {


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_statusbar)
    RelativeLayout rlLayoutStatusbar;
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
    @BindView(R.id.tv_coupon_use_min_price)
    TextView tvCouponUseMinPrice;
    @BindView(R.id.tv_coupon_use_min_price_2)
    TextView tvCouponUseMinPrice2;


    private TimePickerView timePicker;
    /**
     * Deadline in epoch milliseconds; 0 means none was set, and the save check rejects it because
     * the current time is always greater.
     */
    private long deadline = 0;
    private int couponAmount = 0;

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_create_share_red_package);

        Intent intent = getIntent();
        deadline = intent.getLongExtra("invitecoupon_deadline", 0);
        couponAmount = intent.getIntExtra("invitecoupon_amount", 0);
        // An existing deadline is shown only when positive; otherwise the view keeps its layout
        // text.
        if (deadline > 0.0) {
            tvShareCouponTiem.setText(SysUtil.formatDate(new Date(deadline)) + "");
        }
        if (couponAmount > 0) {
            etShareCouponPrice.setText(couponAmount + "");
            tvCouponUseMinPrice.setVisibility(View.VISIBLE);
            // Example: an incoming amount of 15 shows "满 30元 可用" and "30元".
            tvCouponUseMinPrice.setText("满 " + 2 * couponAmount + "元 可用");
            tvCouponUseMinPrice2.setText(2 * couponAmount + "元");
        }

        initTimePicker();

        etShareCouponPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text updates both minimum-spend views to twice the typed value, so 20
                // gives 40. Empty text hides the first view and shows a placeholder in the second.
                if (s.toString() != null && !s.toString().isEmpty()) {
                    int price = Integer.parseInt(s.toString());
                    tvCouponUseMinPrice.setVisibility(View.VISIBLE);
                    tvCouponUseMinPrice.setText("满 " + 2 * price + "元 可用");
                    tvCouponUseMinPrice2.setText(2 * price + "元");
                } else {
                    tvCouponUseMinPrice.setVisibility(View.GONE);
                    tvCouponUseMinPrice2.setText("＊＊元");
                }
            }
        });

    }

    public void initTimePicker() {

        // A year-month-day picker limited to the current year and the next, opening at today's
        // date.
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围

        Calendar c = Calendar.getInstance();
        //时间选择器
        timePicker.setRange(c.get(Calendar.YEAR), c.get(Calendar.YEAR) + 1);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);

        timePicker.setItemVisibleCount(3);
        //确定后调用
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                long now = System.currentTimeMillis();
                // The deadline is one second short of 24 hours after the picked time; a pick at
                // 00:00 becomes 23:59:59 the same day.
                long deadline_day = date.getTime() + 24 * 3600 * 1000 - 1000;

                // A pick is rejected when its end-of-day deadline is less than 20 seconds away or
                // more than 90 days ahead; otherwise the deadline is stored and shown.
                if (deadline_day - 20 * 1000 <  now) {
                    ToastUtil.showToast("截止时间要大于当前时间");
                } else if ((deadline_day - 90L * 24 * 3600 * 1000) > now) {
                    ToastUtil.showToast("有效时间最长为三个月");
                } else {
                    //选择有效
                    deadline = deadline_day;
                    // The label shows the picked date, while the stored deadline is that date's
                    // end-of-day value.
                    tvShareCouponTiem.setText(SysUtil.formatDate(date) + "");
                }
            }
        });
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_coupon_10, R.id.tv_coupon_20, R.id.tv_coupon_50, R.id.tv_share_coupon_tiem, R.id.tv_save_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                this.finish();
                break;

            case R.id.tv_coupon_10:
                etShareCouponPrice.setText("10");
                break;

            case R.id.tv_coupon_20:
                etShareCouponPrice.setText("20");
                break;

            case R.id.tv_coupon_50:
                etShareCouponPrice.setText("50");
                break;

            case R.id.tv_share_coupon_tiem:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard from the price field is hidden before timePicker.show() runs.
                imm.hideSoftInputFromWindow(etShareCouponPrice.getWindowToken(), 0);
                timePicker.show();
                break;

            case R.id.tv_save_setting:
                // The checks run in order: empty amount, then an amount of zero or less, then a
                // deadline already past.
                if (TextUtils.isEmpty(etShareCouponPrice.getText().toString())) {
                    ToastUtil.showToast("活动优惠券价格不能为空");
                } else {
                    int price = Integer.parseInt(etShareCouponPrice.getText().toString());
                    if (price <= 0) {
                        ToastUtil.showToast("活动优惠券价格不能为零");
                    } else {
                        // The deadline is checked again at save time, since the picker's check
                        // only held when the date was picked, and 0 fails here.
                        if (System.currentTimeMillis() > deadline) {
                            ToastUtil.showToast("活动截止时间不能小于创建时间");
                        } else {

                            Intent intent = new Intent();

                            intent.putExtra("invitecoupon_deadline", deadline);
                            intent.putExtra("invitecoupon_amount", price);

                            // Result 17 returns the deadline and the amount under the same keys
                            // this screen reads at start.
                            setResult(17, intent);

                            this.finish();
                        }
                    }
                }
                break;
        }
    }
}
