/*
 * Runs the confirm-and-pay screen for buying a shop column. initViews inflates the layout and
 * binds the views. initData then reads the column from the intent into the labels, prefills the
 * contact fields from a user-info request, and builds the result dialog. A pay tap disables the
 * pay button, checks the pay way, the phone and the required fields, and posts an order. A reply
 * containing "ok" leads to startPayment, which starts a PaymentTask; every failure path re-enables
 * the button. The payment outcome returns through onActivityResult into handlePayResult, which
 * shows the dialog and, on success, posts an event, sets a result code and sends a purchase
 * comment.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.ShopFragmentColumnBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.iview.RequestCallbackable;
import com.mellavio.renrenjiang.mvp.listener.Onclick;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.task.PaymentTask;
import com.mellavio.renrenjiang.ui.widget.DiallogPayResult;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopColumnPayActivity extends BaseActivity {
    @BindView(R.id.tv_liver_trailer_item_title_name)
    TextView tvLiverTrailerItemTitleName;
    @BindView(R.id.trailer_price)
    TextView trailerPrice;
    @BindView(R.id.et_payment_name)
    EditText etPaymentName;
    @BindView(R.id.et_payment_phone)
    EditText etPaymentPhone;
    @BindView(R.id.et_payment_weixin)
    EditText etPaymentWeixin;
    @BindView(R.id.et_payment_comment)
    EditText etPaymentComment;
    @BindView(R.id.cv_contact_info)
    CardView cvContactInfo;
    @BindView(R.id.rb_wexin)
    RadioButton rbWexin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.cv_pay_way)
    CardView cvPayWay;
    @BindView(R.id.tv_pay_way_description)
    TextView tvPayWayDescription;
    @BindView(R.id.tv_pay_or_apply_for)
    TextView tvPayOrApplyFor;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Built in initData and shown by handlePayResult for every outcome; its item click finishes
     * this activity.
     */
    private DiallogPayResult payResultDialog;

    /**
     * price and title are filled only when the intent carries a column bean, and submitOrder sends
     * them as the order amount and subject.
     */
    private String price = null;
    private String title = null;
    /**
     * initIntentArgs always sets this to COLUMN_TYPE; startPayment and handlePayResult branch on
     * it.
     */
    private String targetType;
    /**
     * Stays -1 when the intent lacks "videoID", which makes sendPurchaseComment skip.
     */
    private int videoId;
    private int columnId = 0;

    private static final String COLUMN_TYPE = "column";
    private String extraText = "";
    private ShopFragmentColumnBean columnBean;
    /**
     * Set by parseOrderId and holds only the order id.
     */
    private OrderBean order;

    /**
     * The phone check runs before the non-empty check, so a bad phone gets its own toast. Every
     * path that does not start the request re-enables the pay button that onClick disabled.
     */
    private void submitOrder(final int target_id) {
        final String name = etPaymentName.getText().toString();
        final String phone = etPaymentPhone.getText().toString();
        final String weixin = etPaymentWeixin.getText().toString();
        final String notes = etPaymentComment.getText().toString();
        // Any state other than Alipay checked maps to "wx"; onClick has already made sure one of
        // the two radios is checked.
        String channel = (rbAlipay.isChecked() ? "alipay" : "wx");
        final String amount = price;
        final String subject = title;
        if (!SysUtil.isValidPhone(phone)) {
            Toastor.showShort("请输入正确的手机号");
            tvPayOrApplyFor.setEnabled(true);
            return;
        }
        // WeChat id and notes are not in this list, so they may be empty and are still sent.
        boolean inputValid = SysUtil.allNotEmpty(new String[]{name, phone, amount, channel, subject});
        if (inputValid) {
            HttpUtils.enqueuePostIview(new AsyncRequestable() {
                @Override
                public RequestQueue getQueue() {
                    return RequestManager.getRequestQueue();
                }

                @Override
                public String getQueueTag() {
                    return null;
                }
            }, HttpUtils.orderUrl(), new RequestCallbackable() {

                @Override
                public void onFailure(Object result) {
                    Toastor.showShort("订单生成失败，请重试!");
                    tvPayOrApplyFor.setEnabled(true);
                }

                @Override
                public void onSuccess(Object result) {
                    // Success means the response text contains "ok" anywhere; any other reply
                    // re-enables the button with no message.
                    String res = (String) result;
                    if (res.contains("ok"))
                        startPayment(res);
                    else
                        tvPayOrApplyFor.setEnabled(true);
                }
            },
                    "order[target_id]", String.valueOf(target_id),
                    "order[contact_name]", name,
                    "order[contact_phone]", phone,
                    "order[contact_wx]", weixin,
                    "order[notes]", notes,
                    "order[amount]", amount,
                    "order[pay_channel]", channel,
                    "order[subject]", subject,
                    "order[target_type]", targetType,
                    "order[body]", ""
            );
        } else {
            Toastor.showShort("标注*的内容不能为空");
            tvPayOrApplyFor.setEnabled(true);
        }
    }

    /**
     * On bad JSON or a missing "order_id", the stack trace is printed and `order` keeps its
     * previous value.
     */
    private void parseOrderId(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            int orderId = jsonObject.getInt("order_id");
            order = new OrderBean();
            order.setId(orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel is read from the radios again at this point, not passed in from submitOrder.
     */
    private void startPayment(String res) {
        String channel = (rbAlipay.isChecked() ? "alipay" : "wx");
        switch (targetType) {
            case COLUMN_TYPE:
                parseOrderId(res);
                extraText = columnBean.getColumn().getTitle();
                break;
            default:
                extraText = "activity";
                break;
        }

        // PaymentTask calls this back, which re-enables the pay button once payment handling
        // reports back.
        PaymentTask paymentTask = new PaymentTask(new Executable<String>() {
            @Override
            public void execute(String data) {
                tvPayOrApplyFor.setEnabled(true);
            }
        });

        paymentTask.execute(null, price, this,
                extraText, columnId, targetType, channel);
    }

    /**
     * The comment text is the nickname, a fixed phrase, then the title in quotes, or a fixed
     * fallback when the title is empty. The request runs on a new thread and its reply is only
     * logged.
     */
    private void sendPurchaseComment(final int videoId, final String title) {
        try {
            // A missing "videoID" extra gives -1, so purchases opened without a video post no
            // comment.
            if (videoId <= 0) {
                LogUtil.logDebugMessage("ERROR: videoId <=0, purchase comment send failed!");
                return;
            }
            // Posts the purchase notice as a comment in the background
            new CustomThreadFactory(this.getClass().getName()).newThread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> params = new HashMap<String, String>();
                    String userId = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
                    String nickname = AppContext.getNickName(MellavioApplication.getContext());
                    String avatar = AppContext.getAvatar(MellavioApplication.getContext());
                    String comment = nickname + "购买了" + (TextUtils.isEmpty(title) ? "TA的专栏" : "“" + title + "”");

                    params.put("comment[user_id]", userId);
                    params.put("comment[comment]", comment);
                    params.put("comment[nickname]", nickname);
                    params.put("comment[avatar]", avatar);
                    params.put("comment[type]", "BUYSERVICES");
                    String commentUrl = HttpUtils.videoCommentUrl(videoId);
                    // postForm is called on the background thread, so it does not block the UI.
                    String ret = HttpUtils.postForm(commentUrl, params);
                    LogUtil.logDebugMessage("VideoFavorImpl sendComment : " + ret);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIntentArgs() {
        Intent intent = getIntent();
        targetType = COLUMN_TYPE;
        videoId = intent.getIntExtra("videoID", -1);
        bindColumnBean(intent);
    }

    /**
     * The price is turned into a string with + "", and the label shows it after "￥ ". These
     * setText calls need the views bound by initViews first.
     */
    private void bindColumnBean(Intent intent) {
        columnBean = (ShopFragmentColumnBean) intent.getSerializableExtra("columnbean");
        if (columnBean != null) {
            title = columnBean.getColumn().getTitle();
            price = columnBean.getColumn().getPrice() + "";
            columnId = columnBean.getColumn().getId();
        }
        Log.d("setcolumnBean", "" + columnBean);
        trailerPrice.setText("￥ " + price);
        tvLiverTrailerItemTitleName.setText(title);
    }

    /**
     * Fields are filled only when the reply has both "contact_name" and "contact_phone". Each
     * value is set only if it is non-empty, trimmed, and followed by the cursor moving to the end
     * of the text. Request failures are ignored.
     */
    private void loadContactInfo() {
        String url = HttpUtils.userInfoUrl();
        HttpUtils.enqueueStringGet(url, new com.mellavio.renrenjiang.utils.RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject rootObject = new JSONObject(result);
                        if (rootObject.has("contact_name") && rootObject.has("contact_phone")) {
                            if (!SysUtil.isEmptyString(rootObject.getString("contact_name"))) {
                                etPaymentName.setText(rootObject.getString("contact_name").trim());
                                Selection.setSelection(etPaymentName.getText(), etPaymentName.getText().toString().length());
                            }
                            if (!SysUtil.isEmptyString(rootObject.getString("contact_phone"))) {
                                etPaymentPhone.setText(rootObject.getString("contact_phone").trim());
                                Selection.setSelection(etPaymentPhone.getText(), etPaymentPhone.getText().toString().length());
                            }
                            // The WeChat id is optional in the reply and is checked on its own.
                            if (rootObject.has("contact_wx") && !SysUtil.isEmptyString(rootObject.getString("contact_wx"))) {
                                etPaymentWeixin.setText(rootObject.getString("contact_wx").trim());
                                Selection.setSelection(etPaymentWeixin.getText(), etPaymentWeixin.getText().toString().length());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        }, new String[0]);
    }

    private void prefillContactInfo() {
        loadContactInfo();
    }

    @Override
    protected void initData() {
        // The intent is read first so the labels show the column before the contact request
        // returns.
        initIntentArgs();
        prefillContactInfo();
        payResultDialog = new DiallogPayResult();
        payResultDialog.setOnclickListenner(new Onclick() {
            @Override
            public void onItemClick() {
                ShopColumnPayActivity.this.finish();
            }
        });
        // Non-cancelable, so the click listener above, which finishes the activity, is the way to
        // leave the dialog.
        payResultDialog.setCancelable(false);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.fragment_shopping_confirm_payment);
        // Binding must happen here, before initData writes to the views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result delivered by the payment screen
        if (requestCode == 4371 && resultCode == Activity.RESULT_OK) {
            String payResult = intent.getExtras().getString("pay_result");
            String errMsg = intent.getExtras().getString("error_msg");
            String extra = intent.getExtras().getString("extra_msg");
            handlePayResult(payResult, errMsg, extra);
        }
    }

    /**
     * Both ids are wired through the binder's debounced listeners.
     */
    @OnClick({R.id.iv_close, R.id.tv_pay_or_apply_for})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                ShopColumnPayActivity.this.finish();
                break;
            case R.id.tv_pay_or_apply_for:
                // The button is disabled before any check, so a second tap cannot submit another
                // order while one is pending; each branch that stops re-enables it.
                tvPayOrApplyFor.setEnabled(false);
                if (rbWexin.isChecked() || rbAlipay.isChecked()) {
                    submitOrder(columnId);
                } else {
                    Toastor.showShort("请选择支付方式！");
                    tvPayOrApplyFor.setEnabled(true);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps the payment result string to a dialog message: "success", "cancel", "fail", "invalid",
     * or anything else.
     */
    private void handlePayResult(String payResult, String errMsg, String extra) {
        String result = payResult;
        if (errMsg != null && errMsg.length() != 0) {
            result = result + "\n" + errMsg;
        }
        if (extra != null && extra.length() != 0) {
            String result2 = result + "\n" + extra;
        }


        // Only success changes state: it posts "SetPaySuccessColumn" on the default EventBus for a
        // column, sets the activity result, and sends the purchase comment.
        if (payResult.equals("success")) {
            switch (targetType) {
                case COLUMN_TYPE:
                    payResultDialog.setPayResult("购买成功！请到“我购买的订单”页面查看详情");
                    EventBus.getDefault().post("SetPaySuccessColumn");
                    break;
            }
            // Result code 8192 goes back to whichever activity started this one for a result.
            this.setResult(8192);
            sendPurchaseComment(videoId, title);
        } else if (payResult.equals("cancel")) {
            payResultDialog.setPayResult("您已取消支付操作");
        } else if (payResult.equals("fail")) {
            payResultDialog.setPayResult("支付失败");
        } else if (payResult.equals("invalid")) {
            payResultDialog.setPayResult("支付插件为安装，支付失败");
        } else {
            payResultDialog.setPayResult("支付出错，请重试!");
        }
        // The dialog is shown for every outcome, and its button then closes the screen.
        payResultDialog.show(getSupportFragmentManager());
    }
}
