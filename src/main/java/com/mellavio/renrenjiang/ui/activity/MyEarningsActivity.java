/*
 * Shows the signed-in user's earnings: the available amount, the amount withdrawn and the total
 * income. It also routes the title-bar and record taps. initViews, initData and execOnceTask
 * override hooks of CustomStatusBarActivity. initViews sets the layout, binds the views and sets
 * the texts, and execOnceTask fetches the amounts with a Volley GET and hands the reply to
 * showCashInfo. The withdraw button asks the server for the "app_show_new_cashout" flag and opens
 * one of two withdrawal screens depending on its value. The record entries open
 * MyEarningsListActivity with a "manage_type" extra.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CashBean;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ApplyWithdrawalActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEarningsActivity extends CustomStatusBarActivity {
    private static final String TAG = "MyEarningsActivity";
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView  tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView  tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView  tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;

    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_cash_drew)
    TextView tvCashDrew;
    @BindView(R.id.tv_cash_total_income)
    TextView tvCashTotalIncome;

    /**
     * Only moneyIncome starts with a value. The other two stay null until a reply is parsed or a
     * parse failure sets them to "0.0".
     */
    private String moneyIncome = "0.0";
    private String withdrawAmount;
    private String totalIncome;

    @Override
    protected void initViews() {
        // The status-bar flag is set before super.initViews runs.
        setCustomStatusBarEnabled(false);
        super.initViews();
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found.
        setContentView(R.layout.activity_my_earnings);
        ButterKnife.bind(this);

        tvTitleName.setText("我的收益");
        tvTitleCenterBtnRight.setText("提现");
    }

    @Override
    protected void initData() {
        super.initData();
        prepareData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void prepareData() {

    }

    /**
     * The income and expense entries open the same list screen, told apart only by "wallet_income"
     * or "wallet_expend".
     */
    @OnClick({R.id.iv_title_back_button, R.id.tv_title_center_btn_right, R.id.income_record, R.id.expend_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_title_back_button://返回

                finish();
                break;
            case R.id.tv_title_center_btn_right: //提现
                checkNewCashoutPage();

                break;
            case R.id.income_record://收入记录
                Log.d(TAG, "onClick: 收入记录");
                Intent incomeRecordIntent = new Intent(this, MyEarningsListActivity.class);
                incomeRecordIntent.putExtra("manage_type", "wallet_income");
                startActivity(incomeRecordIntent);
                break;
            case R.id.expend_record://支出记录
                Log.d(TAG, "onClick: 支出记录");
                Intent expendRecordIntent = new Intent(this, MyEarningsListActivity.class);
                expendRecordIntent.putExtra("manage_type", "wallet_expend");
                startActivity(expendRecordIntent);

                break;
        }
    }


    @Override
    protected void execOnceTask() {
        super.execOnceTask();

        // Sends the request on the shared Volley queue with a null tag. On success the raw string
        // goes to showCashInfo; an error is only logged and the amounts shown are left unchanged.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.totalIncomeUrl(), response -> {
            showCashInfo(response);
        }, volleyError -> {
            LogUtil.logDebugMessage("ApplyCashActivity getTotalIncome volleyError:" + volleyError.getMessage());
        });
    }

    /**
     * Any parse problem, including a null result from the parser, resets all three amounts to
     * "0.0", shows a toast and returns without touching the text views.
     */
    private void showCashInfo(String response) {
        CashBean data = null;
        try {
            data = JSON.parseObject(response, CashBean.class);
            moneyIncome = data.getMoney_income();
            withdrawAmount = data.getWithdraw();
            totalIncome = data.getTotal();
        } catch (Exception e) {
            e.printStackTrace();
            totalIncome = "0.0";
            moneyIncome = "0.0";
            withdrawAmount = "0.0";
            ToastUtil.showToast("获取收益信息异常");
            return;
        }
        // This is reached only after a successful parse. An amount missing from the JSON arrives
        // here as null.
        tvCashMoney.setText(moneyIncome);
        tvCashDrew.setText(withdrawAmount);
        tvCashTotalIncome.setText(totalIncome);
    }

    /**
     * 获取提现新旧页面开关服务，检查是新旧那个页面
     */
    private void checkNewCashoutPage() {
        // Looks up the "app_show_new_cashout" key for the current user id; the reply body is a
        // JSON object.
        MainRecommendModel mMainRecommendModel = new MainRecommendModel();
        mMainRecommendModel.getUserInfoByKey(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure shows a toast and opens no screen.
                ToastUtil.showToast("获取提现新旧页面开关服务异常");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body makes JSONObject throw. The catch shows a message and nothing
                    // opens.
                    JSONObject object = new JSONObject(response.body());
                    // If the key is missing, nothing opens and no message is shown.
                    if (object.has("app_show_new_cashout")) {
                        // Example: "1" opens ApplyWithdrawalActivity, while "0" or any other value
                        // opens ApplyCashActivity.
                        boolean useNewCashoutPage = object.getString("app_show_new_cashout").equals("1");
                        startActivity(new Intent(MyEarningsActivity.this, useNewCashoutPage ? ApplyWithdrawalActivity.class : ApplyCashActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("获取提现新旧页面开关服务异常");
                }
            }
        }, "app_show_new_cashout", AppContext.getUserId(MellavioApplication.getContext()));
    }

}
