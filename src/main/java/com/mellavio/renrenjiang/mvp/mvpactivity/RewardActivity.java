/*
 * Lets the viewer reward a class with a preset or typed amount, paid through a chosen channel.
 * onCreate wires the preset views, the pay button and the channel group, then selects the first
 * preset. pay() turns the amount into fen and posts the charge request on a background thread.
 * mainHandler brings the reply back to onChargeCreated, which opens the payment screen;
 * onActivityResult reads its outcome. selectedAmount, channel and the custom field's text are the
 * state these steps share.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.pingplusplus.android.PaymentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Rewarding (tipping) the lecturer of a live class: the viewer picks or types an amount and a pay
 * channel; the server makes a charge for the class given by the "activityId" extra, and the
 * payment screen collects it. The result of the payment is shown and the screen closes on success.
 */
public class RewardActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Matched in onActivityResult, so only the payment screen's result is handled there.
     */
    private static final int REQUEST_PAY = 4371;
    /**
     * AMOUNTS and AMOUNT_VIEWS are parallel by index: the view at AMOUNT_VIEWS[i] picks
     * AMOUNTS[i]. onClick indexes AMOUNTS with AMOUNT_VIEWS positions, so both arrays must keep
     * the same length.
     */
    private static final String[] AMOUNTS = {"1", "2", "5", "10", "20", "50"};
    private static final int[] AMOUNT_VIEWS = {R.id.tv_reward_amount_1, R.id.tv_reward_amount_2,
            R.id.tv_reward_amount_3, R.id.tv_reward_amount_4, R.id.tv_reward_amount_5, R.id.tv_reward_amount_6};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int activityId;
    /**
     * Starts as the first preset, matching the selectAmount(0) call at the end of onCreate.
     */
    private String selectedAmount = AMOUNTS[0];
    private String channel = "wx";
    private EditText customAmount;
    private TextView payButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // Without the extra this is 0, and the charge is requested with activity_id "0".
        activityId = getIntent().getIntExtra("activityId", 0);

        findViewById(R.id.iv_reward_back).setOnClickListener(this);
        for (int id : AMOUNT_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        customAmount = (EditText) findViewById(R.id.et_reward_custom);
        payButton = (TextView) findViewById(R.id.tv_reward_pay);
        payButton.setOnClickListener(this);
        RadioGroup channels = (RadioGroup) findViewById(R.id.rg_reward_channel);
        channels.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the Alipay button falls back to "wx".
                channel = checkedId == R.id.rb_reward_alipay ? "alipay" : "wx";
            }
        });
        // Must run after customAmount is assigned, because selectAmount clears that field.
        selectAmount(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_reward_back) {
            finish();
            return;
        }
        if (id == R.id.tv_reward_pay) {
            pay();
            return;
        }
        // Ids that match no preset fall through and do nothing.
        for (int i = 0; i < AMOUNT_VIEWS.length; i++) {
            if (AMOUNT_VIEWS[i] == id) {
                selectAmount(i);
                return;
            }
        }
    }

    private void selectAmount(int index) {
        selectedAmount = AMOUNTS[index];
        for (int i = 0; i < AMOUNT_VIEWS.length; i++) {
            findViewById(AMOUNT_VIEWS[i]).setSelected(i == index);
        }
        // Clears the typed amount because pay() prefers typed text; otherwise the tapped preset
        // would be ignored.
        customAmount.setText("");
    }

    /**
     * The typed amount wins over the picked one. Amounts are sent in fen (yuan × 100).
     */
    private void pay() {
        // Example: typed "12.345" gives 1234.5 fen, rounded half-up to "1235". An empty field with
        // preset "5" gives "500".
        String amount = customAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            amount = selectedAmount;
        }
        final String fen;
        try {
            BigDecimal yuan = new BigDecimal(amount);
            // Rejects zero and negative amounts; non-numeric text such as "abc" is caught below
            // with the same toast.
            if (yuan.signum() <= 0) {
                ToastUtil.showToast("请输入正确的金额");
                return;
            }
            fen = yuan.multiply(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的金额");
            return;
        }
        // Disabled so repeated taps cannot start parallel charge requests; onChargeCreated enables
        // it again.
        payButton.setEnabled(false);
        final Map<String, String> params = new HashMap<>();
        params.put("activity_id", String.valueOf(activityId));
        params.put("amount", fen);
        params.put("channel", channel);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; onChargeCreated treats a null or empty body as a
                // failed request.
                final String body = HttpUtils.postForm(HttpUtils.payRewardV3Url(), params);
                // Posted back to the main thread because onChargeCreated touches views and starts
                // an activity.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onChargeCreated(body);
                    }
                });
            }
        }, "reward-charge").start();
    }

    private void onChargeCreated(String body) {
        payButton.setEnabled(true);
        // If the screen closed while the request ran, the payment screen is not opened.
        if (isFinishing()) {
            return;
        }
        String charge = null;
        // Shown when the body is empty, is not JSON, or carries no "message".
        String message = "支付请求出错";
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                // A reply without "charge" leaves null here, which ends in the toast below.
                charge = json.optString("charge", null);
                message = json.optString("message", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(charge)) {
            ToastUtil.showToast(message);
            return;
        }
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        startActivityForResult(intent, REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAY) {
            return;
        }
        // No result data or no extras gives null, which falls to the "not completed" toast.
        String result = data != null && data.getExtras() != null ? data.getExtras().getString("pay_result") : null;
        if ("success".equals(result)) {
            ToastUtil.showToast("打赏成功，感谢您的支持！");
            // RESULT_OK tells the caller the reward was paid before this screen closes.
            setResult(RESULT_OK);
            finish();
        } else if ("cancel".equals(result)) {
            ToastUtil.showToast("已取消支付");
        } else {
            ToastUtil.showToast("支付未完成");
        }
    }
}
