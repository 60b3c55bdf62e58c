/*
 * Lets a user confirm and pay for an item. It reads the title, price and id from the launching
 * intent, shows them, prefills contact fields from the user's profile, posts an order and hands
 * payment to PaymentTask. initViews binds the layout, and then initData reads the intent and fills
 * the screen. A tap on the pay view disables it, and the paths through order submission, payment
 * and the result dialog re-enable it or finish the activity. A payment result arriving in
 * onActivityResult is shown in a dialog; on success the activity sets a result code and posts a
 * purchase comment to the video on a background thread.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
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
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.iview.RequestCallbackable;
import com.mellavio.renrenjiang.ui.task.PaymentTask;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCardConfirmPaymentActivity extends BaseActivity implements View.OnClickListener {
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
     * Set only when payType is "service" and the intent carries a "serviceBean" extra.
     */
    private ServiceBean serviceBean;
    /**
     * Read from the intent; it is sent as the order's target_type and picks the service branches
     * in startPayment and showPayResult.
     */
    private String payType;
    private static final String SERVICE_TYPE = "service";

    /**
     * Price and title stay null unless readServiceBean finds a bean; they become the order's
     * amount and subject and the text shown on screen.
     */
    private String price = null;
    private String title = null;
    /**
     * Sent as order[target_id] and passed to PaymentTask; it stays 0 when no service bean is read.
     */
    private int serviceId = 0;
    /**
     * Defaults to -1 when the "videoID" extra is missing, and sendBuyComment then skips posting.
     */
    private int videoId;
    /**
     * Filled only by parseOrderId, from the order response for service purchases.
     */
    private OrderBean orderBean;

    //根据用户填写相关信息提交订单
    private void submitOrder(int id) {
        final String name = etPaymentName.getText().toString();
        final String phone = etPaymentPhone.getText().toString();
        final String weixin = etPaymentWeixin.getText().toString();
        final String notes = etPaymentComment.getText().toString();
        // onClick only calls this after one of the two radios is checked, so any choice other than
        // Alipay is sent as "wx".
        final String pay_channel = rbAlipay.isChecked() ? "alipay" : "wx";

        String amount = price;
        String subject = title;

        // The phone is checked before the other fields; every early exit re-enables the pay view
        // that onClick disabled.
        if (!SysUtil.isValidPhone(phone)) {
            Toastor.showShort("请输入正确的手机号");
            tvPayOrApplyFor.setEnabled(true);
            return;
        }
        // WeChat id and notes are not in this check and may be sent empty.
        if (SysUtil.allNotEmpty(new String[]{name, phone, amount, pay_channel, subject})) {
            HttpUtils.enqueuePostIview(new AsyncRequestable() {
                @Override
                public RequestQueue getQueue() {
                    return RequestManager.getRequestQueue();
                }

                @Override
                public String getQueueTag() {
                    // A null tag leaves the request untagged on the shared queue.
                    return null;
                }
            }, HttpUtils.orderUrl(), new RequestCallbackable() {
                @Override
                public void onFailure(Object errorMsg) {
                    Toastor.showShort("订单生成失败，请重试!");
                    tvPayOrApplyFor.setEnabled(true);
                }

                @Override
                public void onSuccess(Object object) {
                    // Payment starts only when the body has "ok". Otherwise the button is re-enabled
                    // at once; after payment it stays disabled until the PaymentTask callback runs.
                    if (((String) object).contains("ok")) {
                        //进入支付环节
                        startPayment((String) object);
                    } else {
                        tvPayOrApplyFor.setEnabled(true);
                    }
                }
            }, "order[target_id]", String.valueOf(id), "order[contact_name]", name, "order[contact_phone]", phone,
                    "order[contact_wx]", weixin, "order[notes]", notes, "order[amount]", amount, "order[pay_channel]",
                    pay_channel, "order[subject]", subject, "order[target_type]", payType, "order[body]", "");
        } else {
            Toastor.showShort("标注*的内容不能为空");
            tvPayOrApplyFor.setEnabled(true);
        }
    }

    /**
     * Takes the integer "order_id" from the order response, for example {"order_id":42} gives an
     * OrderBean with id 42; on a parse error the exception is printed and orderBean keeps its
     * previous value.
     */
    private void parseOrderId(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            int id = jsonObject.getInt("order_id");
            orderBean = new OrderBean();
            orderBean.setId(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-reads the channel from the radios, which still hold the same state as when the order was
     * posted.
     */
    private void startPayment(String object) {
        final String pay_channel = rbAlipay.isChecked() ? "alipay" : "wx";
        //判断是预约还是服务
        String title = "activity";
        switch (payType) {
            case SERVICE_TYPE:
                parseOrderId(object);
                title = serviceBean.getTitle();
                break;
            default:
        }
        new PaymentTask(new Executable<String>() {
            @Override
            public void execute(String data) {
                // Re-enables the pay view once PaymentTask reports back, whatever data it passes.
                tvPayOrApplyFor.setEnabled(true);
            }
        }).execute(null, price, this, title, serviceId, payType, pay_channel);
    }

    private void sendBuyComment(final int videoId, final String title) {
        try {
            // A missing video id (-1 from readIntent) or 0 stops here without starting a thread.
            if (videoId <= 0) {
                LogUtil.logDebugWithPrefix("ERROR: videoId <=0, purchase comment send failed!");
                return;
            }
            CustomThreadFactory factory = new CustomThreadFactory(this.getClass().getName());
            // The HTTP post runs on its own thread, and its result is only logged.
            Thread thread = factory.newThread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> params = new HashMap<>();
                    String userId = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
                    String nickName = AppContext.getNickName(MellavioApplication.getContext());
                    String avatar = AppContext.getAvatar(MellavioApplication.getContext());
                    String subject = "购买了“" + title + "”";
                    // With nickname N and title T the comment reads N购买了“T”; an empty or null
                    // title falls back to the generic text.
                    if (TextUtils.isEmpty(title)) {
                        subject = "购买了TA的服务";
                    }
                    subject = nickName + subject;
                    params.put("comment[user_id]", userId);
                    params.put("comment[comment]", subject);
                    params.put("comment[nickname]", nickName);
                    params.put("comment[avatar]", avatar);
                    params.put("comment[type]", "BUYSERVICES");
                    String result = HttpUtils.postForm(HttpUtils.videoCommentUrl(videoId), params);
                    LogUtil.logDebugWithPrefix("VideoFavorImpl sendComment : " + result);
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void readIntent() {
        Intent intent = getIntent();
        // The pay type decides what else is read; videoId falls back to -1.
        payType = intent.getStringExtra("intent_2payconfirm_paytype");
        videoId = intent.getIntExtra("videoID", -1);
        // Only the "service" type loads details; other types leave price, title and serviceId at
        // their defaults.
        if (!TextUtils.isEmpty(payType)) {
            switch (payType) {
                case SERVICE_TYPE:
                    readServiceBean(intent);
                    break;
                default:
                    break;
            }
        }
    }


    private void readServiceBean(Intent intent) {
        serviceBean = (ServiceBean) intent.getSerializableExtra("serviceBean");
        // A missing bean leaves price and title null and serviceId at 0.
        if (serviceBean != null) {
            title = serviceBean.getTitle();
            price = serviceBean.getPrice();
            this.serviceId = serviceBean.getId();
        }
    }

    private void loadContactInfo() {
        // A failed request is ignored, and the fields keep whatever the user typed.
        HttpUtils.enqueueStringGet(HttpUtils.userInfoUrl(), new com.mellavio.renrenjiang.utils.RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onSuccess(String info) {
                if (!TextUtils.isEmpty(info)) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);

                        // Nothing is filled unless the response has both name and phone keys; the
                        // WeChat id is optional and checked separately.
                        if (jsonObject.has("contact_name") && jsonObject.has("contact_phone")) {
                            if (!SysUtil.isEmptyString(jsonObject.getString("contact_name"))) {
                                etPaymentName.setText(jsonObject.getString("contact_name").trim());
                                // Moves the cursor to the end of the inserted text so further
                                // typing appends.
                                Selection.setSelection(etPaymentName.getText(), etPaymentName.getText().toString().length());
                            }
                            if (!SysUtil.isEmptyString(jsonObject.getString("contact_phone"))) {
                                etPaymentPhone.setText(jsonObject.getString("contact_phone").trim());
                                Selection.setSelection(etPaymentPhone.getText(), etPaymentPhone.getText().toString().length());
                            }
                            if (jsonObject.has("contact_wx") && !SysUtil.isEmptyString(jsonObject.getString("contact_wx"))) {
                                etPaymentWeixin.setText(jsonObject.getString("contact_wx").trim());
                                Selection.setSelection(etPaymentWeixin.getText(), etPaymentWeixin.getText().toString().length());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new String[0]);
    }

    /**
     * Fills the header from the intent values and then starts the contact lookup.
     */
    private void showPriceAndTitle() {
        trailerPrice.setText("￥ " + price);
        tvLiverTrailerItemTitleName.setText(title);

        loadContactInfo();
    }


    @Override
    protected void initData() {
        // The intent must be read first, because showPriceAndTitle displays the price and title it
        // sets.
        readIntent();

        showPriceAndTitle();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.fragment_shopping_confirm_payment);
        // Binding has to follow setContentView, since the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for this request code with RESULT_OK reach the dialog; anything else leaves
        // the pay view in its current state.
        if (requestCode == 0x1113 && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("pay_result");
            /*
             * 获取错误信息
             */
            String errorMsg = data.getExtras().getString("error_msg");
            /*
             * 支付控件返回额外信息
             */
            String extraMsg = data.getExtras().getString("extra_msg");

            showPayResult(result, errorMsg, extraMsg);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_pay_or_apply_for})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_or_apply_for: {
                // Disabled at once to block duplicate orders; each path from here re-enables it
                // when it ends without starting payment.
                tvPayOrApplyFor.setEnabled(false);

                if (rbWexin.isChecked() || rbAlipay.isChecked()) {
                    submitOrder(serviceId);
                } else {
                    Toastor.showShort("请选择支付方式！");
                    tvPayOrApplyFor.setEnabled(true);
                }
                break;
            }

            case R.id.iv_close: {
                finish();
                break;
            }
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

    private void showPayResult(final String result, String errorMsg, String extraMsg) {
        String msg = result;
        if (errorMsg != null && errorMsg.length() != 0) {
            msg += "\n" + errorMsg;
        }
        if (extraMsg != null && extraMsg.length() != 0) {
            msg += "\n" + extraMsg;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付提示");
        builder.setCancelable(false);
        builder.setMessage(msg);
        // After a successful service purchase, confirming closes the activity; any other result
        // re-enables the pay view so the user can retry.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (result.equals("success")) {
                    switch (payType) {
                        case SERVICE_TYPE: {
                            ShoppingCardConfirmPaymentActivity.this.finish();
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    tvPayOrApplyFor.setEnabled(true);
                }
                dialogInterface.dismiss();
            }
        });
        // Each branch replaces the message assembled above with text chosen from the result
        // string.
        if (result.equals("success")) {
            switch (payType) {
                case SERVICE_TYPE: {
                    builder.setMessage("购买成功！请到“我购买的订单”页面查看详情");
                    break;
                }
            }
            // The result code and the purchase comment are produced only on success, before the
            // dialog is shown.
            setResult(0x2000);
            //生成购买成功的评论
            sendBuyComment(videoId, title);
        } else if (result.equals("cancel")) {
            builder.setMessage("您已取消支付操作");
        } else if (result.equals("fail")) {
            builder.setMessage("支付失败");
        } else if (result.equals("invalid")) {
            builder.setMessage("支付插件为安装，支付失败");
        } else {
            builder.setMessage("支付出错，请重试!");
        }
        builder.create().show();
    }


}
