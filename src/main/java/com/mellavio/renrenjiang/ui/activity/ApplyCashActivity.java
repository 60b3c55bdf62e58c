/*
 * Lets the current user request a cash withdrawal to a linked external account and shows their
 * income figures. On its once-only task it fetches income, withdrawable and total amounts into
 * three labels. On every resume it reloads the linked account, whose openid decides whether the
 * apply button submits a request or opens a binding dialog. The amount field keeps at most two
 * decimals and clears values outside 0–20000, while applyCash also requires 50–10000 and no more
 * than the fetched income before it posts. The server's reply appears in a non-cancelable dialog
 * that closes the screen on success.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ApplycashBingBean;
import com.mellavio.renrenjiang.model.bean.CashBean;
import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.NoDoubleClickUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyCashActivity extends CustomStatusBarActivity implements View.OnClickListener{

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_cash_drew)
    TextView tvCashDrew;
    @BindView(R.id.tv_cash_total_income)
    TextView tvCashTotalIncome;
    @BindView(R.id.et_cash_money)
    EditText etCashMoney;
    /**
     * This is the cap applyCash checks against. Until setReceiveGold replaces it, any amount of 50
     * or more is refused as insufficient, because 50 > 0.00.
     */
    private String incomeMoney = "0.00";
    private String withdrawable;
    private String totalIncome;
    @BindView(R.id.tv_applycash_realname)
    TextView tvApplycashRealname;
    @BindView(R.id.tv_applycash_edite)
    TextView tvApplycashEdite;
    @BindView(R.id.tv_cash_apply)
    TextView tvCashApply;
    /**
     * Stays null until the first successful account response in onResume, and onClick refuses to
     * apply while it is null.
     */
    private ApplycashBingBean userMoneyAccount;
    @BindView(R.id.ll_cash_detail)
    LinearLayout llCashDetail;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;

    /**
     * Sends a Volley GET to the total-income URL and fills the three amount labels from the reply.
     * If the JSON cannot be parsed into a CashBean, all three amounts become "0.0" and are still
     * shown. A network error is only logged, leaving the labels and incomeMoney unchanged.
     */
    private void setReceiveGold() {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                // A null tag means the request gets no tag to cancel it by.
                return null;
            }
        }, HttpUtils.totalIncomeUrl(), new Executable<String>() {
            @Override
            public void execute(String data) {
                try {
                    CashBean cashBean = JSON.parseObject(data, CashBean.class);
                    incomeMoney = cashBean.getMoney_income();
                    withdrawable = cashBean.getWithdraw();
                    totalIncome = cashBean.getTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                    totalIncome = "0.0";
                    incomeMoney = "0.0";
                    withdrawable = "0.0";
                }
                // The labels are updated inside the callback, so they change only after the reply
                // arrives.
                tvCashMoney.setText(incomeMoney);
                tvCashDrew.setText(withdrawable);
                tvCashTotalIncome.setText(totalIncome);

            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError data) {
                LogUtil.logDebugWithPrefix("ApplyCashActivity getTotalIncome volleyError:" + data.getMessage());
            }
        });
    }

    @Override
    protected void execOnceTask() {
        super.execOnceTask();
        // Runs after the base class's once-only work, so the income figures are fetched once
        // rather than on each resume.
        setReceiveGold();
    }

    @Override
    protected void initData() {
        super.initData();
        // Setting this activity as the listener replaces the debouncing listener the binder
        // installed, so back taps now reach onClick directly. The same happens for tvCashApply
        // below. llCashDetail gets its click handling only here, because the binder sets none for
        // it.
        ivTitleBackButton.setOnClickListener(this);
        llCashDetail.setOnClickListener(this);
        // Combining the number class with the decimal flag brings up a numeric keyboard that also
        // accepts a decimal point.
        etCashMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etCashMoney.setFilters(new InputFilter[]{new InputFilter() {
            // Returning null keeps the inserted text, and returning "" drops it. A dot typed into
            // an empty field becomes "0.". Once two digits already follow the dot (the text from
            // the dot has length 3, e.g. ".25"), any further insertion after the dot is dropped.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 输入的小数点的位置
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }

                // 最多两位小数
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    // For example, dest "12.5" gives ".5" of length 2, so another digit is kept.
                    // dest "12.50" gives length 3, so a digit typed at dstart 5 is dropped. A
                    // digit typed at dstart 1, before the dot, is still kept.
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});
        tvCashApply.setOnClickListener(this);
        // The 0–20000 range is wider than the 50–10000 that applyCash enforces, so the watcher
        // catches only gross values and applyCash gives the precise messages.
        addAmountRangeWatcher(etCashMoney, 0, 20000);
    }

    /**
     * 金额范围 编辑文本监听
     *
     * @param editText 输入框
     * @param minMoney 最小金额
     * @param maxMoney 最大金额
     */
    public void addAmountRangeWatcher(EditText editText, final double minMoney, final double maxMoney) {
        // isFirst and last belong to this one watcher instance and are not read by any of its
        // callbacks.
        editText.addTextChangedListener(new TextWatcher() {
            boolean isFirst = true;
            String last = null;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // start is the index where the change began. Edits in the first two positions skip
                // this step, and a bound of -1 turns the range check off.
                if (start <= 1 || minMoney == -1 || maxMoney == -1) {
                    return;
                }
                double v = Double.parseDouble(charSequence.toString());
                if (v < maxMoney || !(v < minMoney)) {
                    // Moves the cursor to the end of the current text.
                    editText.setSelection(charSequence.toString().length());
                } else {
                    charSequence = String.valueOf(minMoney);
                    editText.setSelection(charSequence.length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text is left alone, so the user can clear the field. A
                // bound of -1 also turns this check off.
                if (editable == null || editable.toString() == null || "".equals(editable.toString().trim())
                        || minMoney == -1 || maxMoney == -1) {
                    return;
                }

                double v1 = 0.0d;
                try {
                    // Text that does not parse, such as a lone ".", leaves v1 at 0.0, which passes
                    // the 0 lower bound used here.
                    v1 = Double.parseDouble(editable.toString());
                } catch (NumberFormatException e) {
                }
                // For example, "20001" is above 20000, so the field is cleared and the toast
                // shown. The toast's 20000 matches only the maxMoney passed from initData.
                if (v1 > maxMoney || v1 < minMoney) {
                    editable.clear();
                    ToastUtil.showToast("最大提现额度20000元");
                }
                // After clear() the length is 0, so the cursor is only moved when the text was
                // kept.
                if (editable.length() != 0) {
                    editText.setSelection(editText.getText().length());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // The flag is set before super.initViews() runs.
        setCustomStatusBarEnabled(false);
        super.initViews();
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // activity's content.
        setContentView(R.layout.activity_apply_cash);
        ButterKnife.bind(this);

        tvTitleName.setText("提现");
        tvTitleFinish.setText("提现记录");
        // Hidden, so its cash-record action cannot be reached through a tap.
        tvTitleFinish.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding again creates new listeners on the bound views and an unbinder that is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account is reloaded on every resume, so a binding made elsewhere, for example after
        // returning from openWeChatForBinding, shows up when the user comes back. A failed call is
        // ignored and keeps any earlier account.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).getUserMoneyAccount().enqueue(new Callback<ApplycashBingBean>() {
            @Override
            public void onResponse(Call<ApplycashBingBean> call, Response<ApplycashBingBean> response) {
                // An empty body keeps the previous userMoneyAccount, or null if none has loaded,
                // which keeps the apply button inactive.
                if (response.body() == null) {
                    return;
                }
                userMoneyAccount = response.body();
                tvApplycashRealname.setText(userMoneyAccount.getUser_money_account().getWx_realname());
                // A non-empty openid marks the account as linked, and the label then offers to
                // request a change. An empty openid leaves the layout's text.
                if (userMoneyAccount.getUser_money_account().getPub_openid() != null
                        && !"".equals(userMoneyAccount.getUser_money_account().getPub_openid())) {
                    tvApplycashEdite.setText("申请修改");
                }
            }

            @Override
            public void onFailure(Call<ApplycashBingBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_cash_apply, R.id.tv_title_finish, R.id.tv_applycash_edite})
    @Override
    public void onClick(View v) {
        // The four IDs in @OnClick arrive through the binder's listeners, and ll_cash_detail
        // arrives through the listener set in initData.
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                this.finish();
                break;
            case R.id.tv_applycash_edite:
                showBindingDialog();
                break;
            case R.id.ll_cash_detail:
                showResultDialog(getResources().getString(R.string.cash_title),getResources().getString(R.string.cash_content),getResources().getString(R.string.cash_confirm));
                break;
            case R.id.tv_title_finish:
                SysUtil.startActivityOf(this, CashOrderActivity.class);
                break;
            case R.id.tv_cash_apply:
                // Nothing happens until onResume has loaded an account.
                if (userMoneyAccount == null) {
                    break;
                }
                // The same non-empty openid test as in onResume decides between submitting and
                // asking the user to bind first. Each path runs only when isRapidCall reports the
                // tap is not too soon after another.
                if (userMoneyAccount.getUser_money_account().getPub_openid() != null
                        && !"".equals(userMoneyAccount.getUser_money_account().getPub_openid())) {
                    if (!NoDoubleClickUtils.isRapidCall())
                        applyCash();
                } else {
                    if (!NoDoubleClickUtils.isRapidCall())
                        showBindingDialog();
                }
                break;
        }
    }

    /**
     * setCancelable(false) makes the confirm view the only way to close the dialog. Closing it
     * finishes the activity only when the title equals the success title, which applyCash passes
     * after an "ok" reply. The info dialog from ll_cash_detail just closes.
     */
    private void showResultDialog(String title,String content,String confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cash_detail,null);
        final TextView tv = (TextView) view.findViewById(R.id.tv_cash_dialog_confirm);
        final TextView tvContent = (TextView) view.findViewById(R.id.tv_cash_dialog_content);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_cash_dialog_title);
        tvTitle.setText(title);
        tvContent.setText(content);
        tv.setText(confirm);
        // The dialog is created before setView, and the custom view is attached to the dialog
        // itself.
        final AlertDialog dg = builder.create();
        dg.setCancelable(false);
        dg.setView(view);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dg.dismiss();
                if (title.equals(getResources().getString(R.string.cash_title_ok))) {
                  finish();
                }
            }
        });

        dg.show();
    }

    /**
     * Unlike the result dialog, this one keeps the default cancelable behaviour, so back or an
     * outside tap dismisses it without binding.
     */
    private void showBindingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_cash_apply, null);
        final TextView tv = (TextView) view.findViewById(R.id.tv_cash_bingding);
        final AlertDialog dg = builder.create();
        dg.setView(view);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the other app is launched, so it is not left open
                // behind it.
                dg.dismiss();
                openWeChatForBinding();
            }
        });

        dg.show();
    }

    /**
     * Checks run in this order, each stopping with its own toast: empty text, below 50, above
     * 10000, above incomeMoney. For example, "60" with incomeMoney "45.5" passes the first three
     * checks and stops at the fourth.
     */
    private void applyCash() {
        String string = etCashMoney.getText().toString();
        if (TextUtils.isEmpty(string)) {
            showToast("提现金额不能为空");
            return;
        }
        // The filter and watcher let only digits and at most one dot through, so an empty field
        // has been handled above.
        float len = Float.parseFloat(string);
        if (len < 50) {
            showToast("提现最小金额为50元");
            return;
        }
        if (len > 10000) {
            showToast("提现金额单次限额最大为10000元");
            return;
        }
        if (len > Float.parseFloat(incomeMoney)) {//超出可提现金额
            showToast("可提现金额不足");
            return;
        }


        Executable executable = new Executable<String>() {

            @Override
            public void execute(String data) {
                // The reply counts as a success when its text contains "ok" anywhere. Any other
                // reply shows the error dialog, which uses the same confirm label.
                if (data.contains("ok")) {
                    showResultDialog(getResources().getString(R.string.cash_title_ok),
                            getResources().getString(R.string.cash_content_ok),
                            getResources().getString(R.string.cash_confirm_ok));
                } else {
                    showResultDialog(getResources().getString(R.string.cash_title_error),
                            getResources().getString(R.string.cash_content_error),
                            getResources().getString(R.string.cash_confirm_ok));
                }
            }
        };
        Executable executable1 = new Executable<VolleyError>() {

            @Override
            public void execute(VolleyError data) {
                LogUtil.logDebugWithPrefix("ApplyCashActivity applyCash volleyError:" + data.getMessage());
                // The message asks the user to check the result later, because a network error
                // does not show whether the server recorded the request.
                showToast("网络异常，请稍后确认提现结果");
            }
        };
        final float receivegold1 = len;
        // The arguments after the two callbacks are alternating name and value pairs for the POST
        // body. cash is the float's string form, so 60 is sent as "60.0". userMoneyAccount is
        // non-null here because onClick only calls this method after checking it.
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
                    @Override
                    public RequestQueue getQueue() {
                        return VolleyRequestManager.getInstance().getRequestQueue();
                    }

                    @Override
                    public String getQueueTag() {
                        return null;
                    }
                },
                HttpUtils.payApplyCashUrl(), executable, executable1,
                "u", String.valueOf(AppContext.getUserId(this)),
                "cash", String.valueOf(receivegold1),
                "channel", "wx",
                "openid", userMoneyAccount.getUser_money_account().getPub_openid(),
                "realname", userMoneyAccount.getUser_money_account().getWx_realname(),
                "from", "android"


        );

    }

    /**
     * Puts a fixed text on the clipboard, then opens the launcher activity of the package in the
     * ComponentName. If that activity is not installed, the exception is swallowed and nothing
     * else happens, but the clipboard has already changed.
     */
    private void openWeChatForBinding() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText("SampleAccount01");
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app in its own task instead of stacking it on this
            // screen's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            return;
        }

    }

    /**
     * Shows a short toast tied to this activity, used for every validation and network message in
     * applyCash.
     */
    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }
}
