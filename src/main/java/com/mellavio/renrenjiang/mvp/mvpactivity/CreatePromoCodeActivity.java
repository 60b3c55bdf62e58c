/*
 * Collects the settings for a new promo code and hands them to the presenter when the user taps
 * send: a value that is either a discount ratio or a discount amount, a quantity and an end date.
 * The text fields, the selected type and endTime are read at that moment. initData reads the
 * coupon type, title, activity id and price from the launching Intent. It writes into titleText,
 * so initViews (which inflates the layout and binds the views) must already have run. selectedType
 * (0 = ratio, 1 = amount) and endTime are shared state, changed by the type toggles and the date
 * listener. A sliding indicator sits under the selected type, and onCreateResult shows a toast and
 * closes the screen when the presenter reports success.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.interfaces.ICreatePromoCode;
import com.mellavio.renrenjiang.mvp.presenter.CreatePromoCodePresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Calendar;
import java.util.Date;

public class CreatePromoCodeActivity extends BaseMvpActivity<CreatePromoCodePresenter> implements ICreatePromoCode, View.OnClickListener {

    private TextView titleText;
    private EditText priceEdit;
    private ImageView discountIcon;
    private ImageView amountIcon;
    private EditText numEdit;
    private TextView timeText;

    private String couponType;
    private String initialPrice;
    private int activityId;
    private TextView priceSymbol;
    private TextView priceDescription;
    private LinearLayout discountLayout;
    private LinearLayout amountLayout;
    private TextView discountText;
    private TextView amountText;

    /**
     * 0 means the ratio type ("%"), 1 means the amount type ("元"). It starts at 0 and is sent
     * unchanged to the presenter as the last argument.
     */
    private int selectedType = 0;
    private TimePickerView timePicker;
    /**
     * Stays 0 until the user picks a date that passes both checks in the time listener, and is
     * sent as-is otherwise.
     */
    private long endTime = 0L;
    private ImageView switchIcon;

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.include_create_promo_code_name);
        ImageView title_back = (ImageView) findViewById(R.id.include_promo_code_back);
        title_back.setOnClickListener(this);

        Button send = (Button) findViewById(R.id.create_promo_code_send);
        send.setOnClickListener(this);

        priceEdit = (EditText) findViewById(R.id.create_promo_code_price);
        numEdit = (EditText) findViewById(R.id.create_promo_code_num);


        priceSymbol = (TextView) findViewById(R.id.tv_create_promo_code_price_type_symbol);
        priceDescription = (TextView) findViewById(R.id.tv_create_promo_code_price_type_description);

        discountLayout = (LinearLayout) findViewById(R.id.ll_coupon_code_type_discount);
        discountText = (TextView) findViewById(R.id.tv_coupon_code_type_discount);
        discountIcon = (ImageView) findViewById(R.id.iv_coupon_code_type_discount);

        amountLayout = (LinearLayout) findViewById(R.id.ll_coupon_code_type_amount);
        amountText = (TextView) findViewById(R.id.tv_coupon_code_type_amount);
        amountIcon = (ImageView) findViewById(R.id.iv_coupon_code_type_amount);

        discountLayout.setOnClickListener(this);
        amountLayout.setOnClickListener(this);

        switchIcon = (ImageView) findViewById(R.id.iv_coupon_code_type_switch);
        timeText = (TextView) findViewById(R.id.create_coupon_code_time);
        timeText.setOnClickListener(this);
        initTimePicker();

        // Posting defers this until after the pending layout pass, so the views may have real
        // positions by then. The check skips the centering if the layout is still unmeasured.
        // Example: x=100, width=200 and icon width 40 give leftMargin 100+100-20 = 180, the icon's
        // centre under the ratio option.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (discountLayout.getX() > 0 && discountLayout.getWidth() > 0) {
                    LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) switchIcon.getLayoutParams();
                    slp.leftMargin = (int) discountLayout.getX() + discountLayout.getWidth() / 2 - switchIcon.getWidth() / 2;
                    switchIcon.setLayoutParams(slp);
                }
            }
        });
    }

    /**
     * Validates the picked date before accepting it. A rejected date leaves endTime and the label
     * unchanged.
     */
    private void setTimeSelectListener() {
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                long now = System.currentTimeMillis();
                // The date must be at least 20 seconds after now, otherwise the "must be later
                // than now" toast is shown.
                if (date.getTime() - 20 * 1000 < now) {
                    ToastUtil.showToast("截止时间要大于当前时间");
                } else if (date.getTime() - 90L * 24 * 60 * 60 * 1000 > now) {
                    ToastUtil.showToast("有效时间最长为三个月");
                } else {
                    // Extends the end to one second before the next day. A date at 00:00:00
                    // becomes 23:59:59 of the same day (86,400,000 ms minus 1,000 ms).
                    endTime = date.getTime() + 86400000L - 1000L;
                    timeText.setText("" + SysUtil.formatDate(date));
                }
            }
        });
    }

    /**
     * target is the type selected before the tap, not the destination. The margin is reset to
     * centre the icon under that option and translationX is animated from 0 by the gap between the
     * two options. Example: options at x=50 and x=350 slide the icon +300 (0 → amount) or -300 (1
     * → ratio) over 100 ms.
     */
    public void moveSwitchTo(int target) {
        if (target == 0) {       //从Discount位置移动到Amount位置
            LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) switchIcon.getLayoutParams();
            slp.leftMargin = (int) discountLayout.getX() + discountLayout.getWidth() / 2 - switchIcon.getWidth() / 2;
            switchIcon.setLayoutParams(slp);

            ObjectAnimator a = ObjectAnimator.ofFloat(switchIcon, "translationX", 0, amountLayout.getX() - discountLayout.getX());
            a.setDuration(100).start();

        } else {   // 从Amount位置移回Discount位置
            LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) switchIcon.getLayoutParams();
            slp.leftMargin = (int) amountLayout.getX() + amountLayout.getWidth() / 2 - switchIcon.getWidth() / 2;
            switchIcon.setLayoutParams(slp);

            ObjectAnimator a = ObjectAnimator.ofFloat(switchIcon, "translationX", 0, 0 - (amountLayout.getX() - discountLayout.getX()));
            a.setDuration(100).start();
        }
    }

    /**
     * Builds a day-only picker limited to this year and next, starting at today, non-wrapping,
     * closable by tapping outside, showing three rows.
     */
    public void initTimePicker() {
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar instance = Calendar.getInstance();

        timePicker.setRange(instance.get(Calendar.YEAR), instance.get(Calendar.YEAR) + 1);
        Date now = new Date();
        timePicker.setTime(now);
        timePicker.setCyclic(false);

        timePicker.setCancelable(true);
        timePicker.setItemVisibleCount(3);
        setTimeSelectListener();
    }

    @Override
    protected void initData() {
        // Missing extras leave couponType and initialPrice null and activityId 0. The "" + prefix
        // makes a missing title display as "null".
        Intent getIntent = getIntent();
        couponType = getIntent.getStringExtra("Type");
        titleText.setText("" + getIntent.getStringExtra("title"));
        activityId = getIntent.getIntExtra("activity_id", 0);
        initialPrice = getIntent.getStringExtra("price");

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_promo_code);
        bindViews();

    }

    @Override
    protected CreatePromoCodePresenter createPresenter() {
        // Passing this lets the presenter call back onCreateResult.
        return new CreatePromoCodePresenter(this);
    }

    @Override
    public void onCreateResult(String type, String activityId) {
        Toastor.showShort("生成优惠码成功");
        finish();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {

            case R.id.include_promo_code_back:

                finish();
                break;
            case R.id.create_promo_code_send:
                // Values are trimmed but not validated here. activityId is sent as a string, so
                // the default 0 becomes "0".
                presenter.createPromoCode("" + activityId,
                        priceEdit.getText().toString().trim(),
                        numEdit.getText().toString().trim(),
                        couponType, initialPrice, endTime, selectedType);
                break;

            case R.id.create_coupon_code_time:
                // Hides the keyboard for both inputs first so it does not stay over the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(numEdit.getWindowToken(), 0);
                timePicker.show();
                break;

            case R.id.ll_coupon_code_type_discount:
                // Slides the icon only when the amount type was selected. Repeated taps on the
                // option that is already selected only reapply the labels and colours.
                if (selectedType != 0) {
                    moveSwitchTo(selectedType);
                }
                selectedType = 0;
                priceSymbol.setText("%");
                priceDescription.setText("优惠比例");
                discountText.setTextColor(Color.parseColor("#FA5D5C"));
                discountIcon.setImageResource(R.drawable.iv_coupon_code_type_discount);
                amountText.setTextColor(Color.parseColor("#656565"));
                amountIcon.setImageResource(R.drawable.iv_coupon_code_type_amount_no);

                priceEdit.setHint("输入优惠比例");
                break;

            case R.id.ll_coupon_code_type_amount:
                // Passing selectedType (0 here) makes moveSwitchTo slide from ratio to amount.
                if (selectedType == 0) {
                    moveSwitchTo(selectedType);
                }
                selectedType = 1;
                priceSymbol.setText("元");
                priceDescription.setText("优惠金额");
                discountText.setTextColor(Color.parseColor("#656565"));
                discountIcon.setImageResource(R.drawable.iv_coupon_code_type_discount_no);
                amountText.setTextColor(Color.parseColor("#FA5D5C"));
                amountIcon.setImageResource(R.drawable.iv_coupon_code_type_amount);

                priceEdit.setHint("输入优惠金额");
                break;

        }
    }
}
