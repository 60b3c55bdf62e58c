/*
 * Confirms and pays for one of six item kinds (activity, service, member, private teach, column,
 * packet). onCreate runs initViews to read extras and bind views, then initData, whose handler for
 * the paytype extra fills price, title, targetId and backgroundUrl before showProductInfo and
 * loadCoupons read them. A purchase tap goes through submitPayment; services first create a server
 * order, then startPayment runs PaymentTask and opens PaymentActivity with the returned charge.
 * onActivityResult receives the payment outcome (4371) for showPayResult and the chosen coupon
 * (2009), which recomputes couponAmount and the shown price.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pingplusplus.android.PaymentActivity;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.dialog.PaySecurityDialog;
import com.mellavio.renrenjiang.mvp.iview.RequestCallbackable;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.BuySuccessActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PayCouponActivity;
import com.mellavio.renrenjiang.ui.task.PaymentTask;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.MyCountTimer;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the back, purchase, paid-check and hint views share onClick,
 * while the channel and coupon rows go to onViewClicked. tvPayOrApplyFor is disabled on each
 * purchase tap and re-enabled when validation stops, a request fails or the payment server
 * answers, which keeps a second tap from starting another payment meanwhile.
 */
public class ConfirmPaymentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the intent_2payconfirm_paytype extra; the same string is sent as
     * order[target_type] in createOrder, passed to PaymentTask and reported to analytics as type.
     */
    private static final String TYPE_ACTIVITY = "activity";
    private static final String TYPE_SERVICE = "service";
    private static final String TYPE_MEMBER = "member";
    private static final String TYPE_PRIVATE_TEACH = "privateteach";
    private static final String TYPE_COLUMN = "column";
    private static final String TYPE_PACKET = "packet";
    /**
     * payChannel values; every channel other than CHANNEL_ALIPAY is sent as "wx", and CHANNEL_NONE
     * makes the purchase tap show a prompt instead of paying.
     */
    private static final int CHANNEL_WEIXIN = 1;
    private static final int CHANNEL_ALIPAY = 2;
    private static final int CHANNEL_NONE = 0;

    @BindView(R.id.ll_pay_price)
    LinearLayout llPayPrice;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_item_title_name)
    TextView tvItemTitleName;
    @BindView(R.id.tv_package_class_num)
    TextView tvPackageClassNum;
    /**
     * Shared display and order fields, written by the handle*Intent methods and loadColumnInfo and
     * read by showProductInfo, loadCoupons and startPayment; price is a decimal string parsed with
     * Double.parseDouble wherever an amount is computed.
     */
    private String backgroundUrl = null;
    private String price = "";
    private String subscriberCount = null;
    private String title = null;
    private String packageClassNum = null;
    /**
     * Server id of the item bought; sent as order[target_id], used for the coupon lookup and the
     * coupon picker, and passed to PaymentTask.
     */
    private int targetId = 0;
    private ServiceBean serviceBean;
    private SmortCouserBean smortCouser;
    private CouponsBean coupons;
    private ShowBean showBean = null;
    private ColumnBean.ColumnsBean column;
    private OrderBean order;
    private String payType;
    /**
     * -1 until a service is handled; mode 2 shows the mailing-address, weixin and divider rows.
     */
    private int serviceMode = -1;
    private MyCountTimer countTimer;
    private PaySecurityDialog paySecurityDialog;
    /**
     * Index into coupons.getList() of the chosen coupon; 0 is the first entry, which loadCoupons
     * applies by default, and a negative value from the coupon picker means no coupon.
     */
    private int couponPosition = 0;
    /**
     * Discount subtracted from price for display and for the amount passed to PaymentTask; e.g.
     * price "100" and a coupon with exemption scale 0.2 give 20, so "80" is charged.
     */
    private double couponAmount = 0;
    private int payChannel = CHANNEL_WEIXIN;
    private VideoItemBean videoItem = null;
    private WatchActivityBean watchActivity;
    /**
     * Passed to PaymentTask; startPayment sets it to 1 for gift purchases, otherwise it keeps its
     * default 0.
     */
    int giveFlag;
    private boolean isGive;

    /**
     * How an already-paid user proves the purchase: 1 asks for a password, 2 for a phone number
     * and SMS code; 0 makes the paid-check tap show an error toast.
     */
    private int verifyWay = 0;
    private AlertDialog alertDialog;
    /**
     * activity_id extra, -1 when the extra is absent; handleActivityIntent takes videoItem when it
     * is -1 and watchActivity otherwise.
     */
    private int activityId;
    /**
     * From the shoping_car extra; a successful activity or column payment then posts an EventBus
     * event.
     */
    private boolean fromShoppingCart;
    private int videoId;
    /**
     * related_activity_id extra, default 0, passed as the last PaymentTask argument.
     */
    private int relatedActivityId = 0;

    private void submitPayment(int activity_id) {

        String uname = etPaymentName.getText().toString();
        String upay = etPaymentPhone.getText().toString();
        // Any channel value other than CHANNEL_ALIPAY, including CHANNEL_NONE, maps to "wx" here;
        // onClick has already stopped CHANNEL_NONE.
        String channel = payChannel == CHANNEL_ALIPAY ? "alipay" : "wx";
        String priceItem = price;
        // The title is escaped only for the emptiness check; createOrder and startPayment build
        // their own subject.
        String titleItem = SysUtil.toUnicodeEscape(title);

        // Each early return re-enables the purchase button that onClick disabled, so the user can
        // correct the form and tap again.
        if (!SysUtil.isValidPhone(upay)) {
            Toastor.showShort("请输入正确的手机号");
            tvPayOrApplyFor.setEnabled(true);
            return;
        }
        // A service must have a server order id before payment, so it goes through createOrder;
        // the other five types pay directly.
        if (SysUtil.allNotEmpty(new String[] { uname, upay, priceItem, channel, titleItem
        })) {
            switch (payType) {
                case TYPE_ACTIVITY:
                case TYPE_COLUMN:
                case TYPE_PACKET:
                case TYPE_MEMBER:
                case TYPE_PRIVATE_TEACH:
                    startPayment();
                    break;
                case TYPE_SERVICE:
                    createOrder();
                    break;
            }
        } else {
            Toastor.showShort("标注*的内容不能为空");
            tvPayOrApplyFor.setEnabled(true);
            return;
        }
    }

    /**
     * {"order_id":18228}
     * <p>
     * 解析服务订单信息
     */
    private boolean parseOrderResponse(String orderStr) {
        // Reads only order_id; non-JSON text or a body without it returns false and leaves order
        // as it was. On success order becomes a fresh OrderBean holding just that id, which
        // showPayResult later passes to OrderDetailActivity.
        try {
            JSONObject obj = new JSONObject(orderStr);
            int id = obj.getInt("order_id");

            order = new OrderBean();
            order.setId(id);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts the phone number to the SMS endpoint. The answer is matched by substring, "ok" before
     * "fail", so a body containing both counts as sent; a fail body shows the server's message
     * only when it has a message field.
     */
    private void requestVerifyCode(String phone) {
        HttpUtils.enqueuePostIview(new AsyncRequestable() {
            @Override
            public String getQueueTag() {
                return null;
            }

            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }
        }, HttpUtils.sendSmsUrl(), new RequestCallbackable() {
            @Override
            public void onSuccess(Object result) {
                String res = result.toString();
                if (res.contains("ok")) {
                    Toastor.showShort("验证码已发送至您的手机");
                } else if (res.contains("fail")) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.has("message")) {
                            Toastor.showShort(jsonObject.getString("message"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toastor.showShort("验证码发送失败，请重试");
                }

            }

            @Override
            public void onFailure(Object error) {
                Toastor.showShort("验证码发送失败，请重试");

            }
        }, "phone", phone);

    }

    /**
     * Posts the contact form and order fields as order[...] pairs. A body containing ok with a
     * readable order_id sets order and continues to startPayment; any other answer only re-enables
     * the button. For non-mode-2 services mailing_address stays null and is passed as such.
     */
    private void createOrder() {
        String uname = etPaymentName.getText().toString();
        String upay = etPaymentPhone.getText().toString();
        String uwx = etPaymentWeixin.getText().toString();
        String comment = etPaymentComment.getText().toString();
        String channel = payChannel == CHANNEL_ALIPAY ? "alipay" : "wx";
        String priceItem = price;
        String titleItem = SysUtil.toUnicodeEscape(title);
        String mailing_address = null;
        // serviceBean may already have been replaced by loadServiceInfo's response, so the mode
        // checked here is the latest copy at tap time; mode 2 makes the address required.
        if (payType.equals(TYPE_SERVICE) && serviceBean.getService_mode() == 2) {
            mailing_address = etPaymentPost.getText().toString();
            if (TextUtils.isEmpty(mailing_address)) {
                Toastor.showShort("邮寄地址不能为空");
                tvPayOrApplyFor.setEnabled(true);
                return;
            }
        }
        HttpUtils.enqueuePostIview(new AsyncRequestable() {

            @Override
            public String getQueueTag() {
                return null;
            }

            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }
        }, HttpUtils.orderUrl(), new RequestCallbackable() {
            @Override
            public void onSuccess(Object response) {
                String orderInfo = (String) response;
                // A body containing ok but no readable order_id also lands in the else branch,
                // which shows no toast and only re-enables the button.
                if (orderInfo.contains("ok") && parseOrderResponse(orderInfo)) {
                    startPayment();
                } else {
                    tvPayOrApplyFor.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Object error) {
                Toastor.showShort("订单生成失败，请重试!");
                tvPayOrApplyFor.setEnabled(true);
            }
        }, "order[target_id]", String.valueOf(targetId), "order[contact_name]", uname,
                "order[contact_phone]", upay, "order[contact_wx]", uwx, "order[notes]", comment, "order[mailing_address]",
                mailing_address, "order[amount]", priceItem, "order[pay_channel]", channel, "order[subject]", titleItem, "order[target_type]",
                payType, "order[body]", "");
    }

    /**
     * Shows the full price first, then, only for activities and columns, fetches the target's
     * coupons and applies the first entry, matching couponPosition 0. A non-zero exemption_scale
     * is multiplied by price; otherwise the fixed amount is used, e.g. price "50" and amount 10
     * show 10元 and a pay price of 40.
     */
    private void loadCoupons() {
        tvPayPrice.setText(price);
        if (payType.equals(TYPE_ACTIVITY) || payType.equals(TYPE_COLUMN)) {
            String fieldName = "";
            if (payType.equals(TYPE_ACTIVITY)) {
                fieldName = "activity_id";
            }
            if (payType.equals(TYPE_COLUMN)) {
                fieldName = "column_id";
            }
            // The coupon section is shown before the request returns, so with no coupons it stays
            // visible with the full price.
            llCouponInfo.setVisibility(View.VISIBLE);
            HttpUtils.enqueueStringGet(HttpUtils.couponCodesUrl(fieldName, targetId + ""),
                    new com.mellavio.renrenjiang.utils.RequestCallbackable<String>() {
                        @Override
                        public void onSuccess(String optionString) {
                            // An empty body leaves coupons null; the coupon row tap then does
                            // nothing and startPayment sends an empty coupon id.
                            if (optionString == null || optionString.isEmpty()) {
                                return;
                            }
                            Gson gson = new Gson();
                            coupons = gson.fromJson(optionString, CouponsBean.class);
                            if (coupons != null) {
                                if (coupons.getList() != null && coupons.getList().size() > 0) {
                                    llCouponPrice.setVisibility(View.VISIBLE);
                                    // "0.##" drops trailing zeros and keeps at most two decimals:
                                    // 20.0 prints "20", 19.5 prints "19.5", 3.333 prints "3.33".
                                    DecimalFormat df = new DecimalFormat("0.##");
                                    if (coupons.getList().get(0).getExemption_scale() != 0) {
                                        couponAmount = Double.parseDouble(price)*coupons.getList().get(0)
                                                .getExemption_scale();
                                        tvCouponPrice.setText(df.format(couponAmount) + "元");
                                    } else {
                                        couponAmount = coupons.getList().get(0).getAmount();
                                        tvCouponPrice.setText(df.format(couponAmount) + "元");
                                    }
                                    tvCouponPriceDescription.setText("已选择最大优惠方式");
                                    tvPayPrice.setText(df.format(Double.parseDouble(price) - couponAmount));
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {

                        }
                    });
        }
    }

    /**
     * Lets the handler for the pay type fill the shared fields. It must run after ButterKnife.bind
     * because the handlers also set view visibility; with no pay type it returns and the fields
     * keep their defaults.
     */
    private void handleIntent() {
        Intent intent = getIntent();

        payType = intent.getStringExtra("intent_2payconfirm_paytype");
        if (TextUtils.isEmpty(payType)) {
            return;
        }
        switch (payType) {
            case TYPE_ACTIVITY:
                handleActivityIntent(intent);
                break;
            case TYPE_SERVICE:
                handleServiceIntent(intent);
                break;
            case TYPE_PACKET:
                handlePackageIntent(intent);
                break;
            case TYPE_MEMBER:
                handleShowIntent(intent);
                break;
            case TYPE_PRIVATE_TEACH:
                handlePrivateTeachIntent(intent);
                break;
            case TYPE_COLUMN:
                handleColumnIntent(intent);
                break;
        }
    }

    @BindView(R.id.et_payment_weixin)
    EditText etPaymentWeixin;
    @BindView(R.id.et_payment_comment)
    EditText etPaymentComment;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.iv_favorite_item_background)
    SimpleDraweeView ivFavoriteItemBackground;
    @BindView(R.id.trailer_price)
    TextView trailerPrice;
    @BindView(R.id.tv_liver_trailer_item_title_name)
    TextView tvLiverTrailerItemTitleName;
    @BindView(R.id.cv_background)
    CardView cvBackground;
    @BindView(R.id.et_payment_name)
    EditText etPaymentName;
    @BindView(R.id.et_payment_phone)
    EditText etPaymentPhone;
    @BindView(R.id.cv_contact_info)
    CardView cvContactInfo;
    @BindView(R.id.cv_pay_way)
    CardView cvPayWay;
    @BindView(R.id.tv_pay_or_apply_for)
    TextView tvPayOrApplyFor;
    @BindView(R.id.ll_confirm_payment_weixin)
    LinearLayout llConfirmPaymentWeixin;
    @BindView(R.id.et_payment_post)
    EditText etPaymentPost;
    @BindView(R.id.ll_confirm_payment_post)
    LinearLayout llConfirmPaymentPost;
    @BindView(R.id.iv_divider_top_of_post)
    ImageView ivDividerTopOfPost;
    @BindView(R.id.tv_liver_trailer_item_number_people)
    TextView tvLiverTrailerItemNumberPeople;
    @BindView(R.id.ll_pay_security)
    LinearLayout llPaySecurity;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.ll_coupon_price)
    LinearLayout llCouponPrice;
    @BindView(R.id.tv_coupon_price_description)
    TextView tvCouponPriceDescription;
    @BindView(R.id.iv_weixin_status)
    ImageView ivWeixinStatus;
    @BindView(R.id.ll_pay_weixin)
    LinearLayout llPayWeixin;
    @BindView(R.id.iv_ali_status)
    ImageView ivAliStatus;
    @BindView(R.id.ll_pay_alipay)
    LinearLayout llPayAlipay;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_coupon_info)
    LinearLayout llCouponInfo;
    @BindView(R.id.ll_paid_check)
    LinearLayout llPaidCheck;
    @BindView(R.id.ll_give)
    LinearLayout llGive;
    @BindView(R.id.rl_activity_info)
    RelativeLayout rlActivityInfo;
    @BindView(R.id.ll_package_info)
    LinearLayout llPackageInfo;
    @BindView(R.id.tv_package_price)
    TextView tvPckagePrice;

    /**
     * Prefills the form from the user's last order, but only when both contact_name and
     * contact_phone keys exist; each field is set only for a non-empty value and the cursor is
     * moved to the end of the inserted text.
     */
    private void fillLastContactInfo() {
        HttpUtils.enqueueStringGet(HttpUtils.lastOrderUrl(),
                new com.mellavio.renrenjiang.utils.RequestCallbackable<String>() {
                    @Override
                    public void onSuccess(String optionString) {
                        if (!TextUtils.isEmpty(optionString)) {
                            try {
                                JSONObject jsonObject = new JSONObject(optionString);
                                if (jsonObject.has("contact_name") && jsonObject.has("contact_phone")) {
                                    if (!SysUtil.isEmptyString(jsonObject.getString("contact_name"))) {
                                        etPaymentName.setText(jsonObject.getString("contact_name").trim());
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
                                    if (jsonObject.has("mailing_address") && !SysUtil.isEmptyString(jsonObject.getString("mailing_address"))) {
                                        etPaymentPost.setText(jsonObject.getString("mailing_address").trim());
                                        Selection.setSelection(etPaymentPost.getText(), etPaymentPost.getText().toString().length());
                                    }

                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }

    /**
     * Draws the product card from the shared fields and then requests saved contact details. It
     * runs from initData and again after loadColumnInfo refreshes a column, so the contact request
     * is made again then too; a bad image URL is caught and printed.
     */
    private void showProductInfo() {
        try {
            if (backgroundUrl != null) {
                Uri uri = Uri.parse(backgroundUrl);
                ivFavoriteItemBackground.setImageURI(uri);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        trailerPrice.setText("￥ " + price);
        // Members, services and packets set no subscriber count, so this line is blank for them.
        tvLiverTrailerItemNumberPeople.setText(subscriberCount != null ? "订阅人数：" + subscriberCount : "");
        tvLiverTrailerItemTitleName.setText(title);
        fillUserContactInfo();
    }

    /**
     * Looks up the saved contact record by user id and copies realname, phone_number,
     * mailing_address and wechat into the form, each only when present and non-empty. A body
     * without contactShip changes nothing; any parse error is printed and ignored.
     */
    private void fillUserContactInfo() {
        String uid = "" + AppContext.getUserId(MellavioApplication.getInstance());
        HttpUtils.enqueueStringGet(HttpUtils.contactShipUrl(uid),
                new com.mellavio.renrenjiang.utils.RequestCallbackable<String>() {
                    @Override
                    public void onSuccess(String optionString) {
                        if (!TextUtils.isEmpty(optionString)) {
                            try {
                                JSONObject jsonObject = new JSONObject(optionString);
                                if (jsonObject.has("contactShip")) {
                                    JSONObject shipJSONObject = jsonObject.getJSONObject("contactShip");

                                    if (shipJSONObject.has("realname") && !SysUtil.isEmptyString(shipJSONObject.getString("realname"))) {
                                        etPaymentName.setText(shipJSONObject.getString("realname")
                                                                     .trim());
                                        Selection.setSelection(etPaymentName.getText(), etPaymentName.getText()
                                                                                                     .toString()
                                                                                                     .length());
                                    }

                                    if (shipJSONObject.has("phone_number") && !SysUtil.isEmptyString(shipJSONObject.getString("phone_number"))) {
                                        etPaymentPhone.setText(shipJSONObject.getString("phone_number")
                                                                      .trim());
                                        Selection.setSelection(etPaymentPhone.getText(), etPaymentPhone.getText()
                                                                                                       .toString()
                                                                                                       .length());
                                    }

                                    if (shipJSONObject.has("mailing_address") && !SysUtil.isEmptyString(shipJSONObject.getString("mailing_address"))) {
                                        etPaymentPost.setText(shipJSONObject.getString("mailing_address")
                                                                      .trim());
                                        Selection.setSelection(etPaymentPost.getText(), etPaymentPost.getText()
                                                                                                     .toString()
                                                                                                     .length());
                                    }

                                    if (shipJSONObject.has("wechat") && !SysUtil.isEmptyString(shipJSONObject.getString("wechat"))) {
                                        etPaymentWeixin.setText(shipJSONObject.getString("wechat")
                                                                      .trim());
                                        Selection.setSelection(etPaymentWeixin.getText(), etPaymentWeixin.getText()
                                                                                                     .toString()
                                                                                                     .length());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }


    /**
     * Builds the payment subject for the type, the chosen coupon id and the discounted amount, and
     * runs PaymentTask with them. A response with a charge opens PaymentActivity under request
     * code 4371; a response without one shows its message in a dialog.
     */
    private void startPayment() {
        String uname = etPaymentName.getText().toString();
        String upay = etPaymentPhone.getText().toString();
        String uaddress = etPaymentPost.getText().toString();
        String comment = etPaymentComment.getText().toString();
        String channel = payChannel == CHANNEL_ALIPAY ? "alipay" : "wx";
        // "activity" stays the subject only when payType matches none of the cases below.
        String titleItem = "activity";
        switch (payType) {
            case TYPE_ACTIVITY:
            case TYPE_COLUMN:
            case TYPE_PACKET:
                titleItem = title;
                break;
            case TYPE_SERVICE:
                titleItem = serviceBean.getTitle();
                break;
            case TYPE_MEMBER:
                // Members pay under the buyer's nickname followed by a fixed suffix, not the item
                // title.
                String name = AppContext.getNickName(MellavioApplication.getInstance());
                titleItem = name + "会员付费";
                break;
            case TYPE_PRIVATE_TEACH:
                titleItem = smortCouser.getPrivateteach()
                                       .getTitle();
                break;
        }

        String couponId = "";
        // A negative position gives an empty couponId. Position 0 with a non-empty list sends the
        // first coupon even when the picker was never opened, matching the default that
        // loadCoupons showed.
        if (coupons != null && couponPosition >= 0 && coupons.getList().size() > 0) {
            couponId = Integer.toString(coupons.getList().get(couponPosition).getId());
        }
        DecimalFormat df = new DecimalFormat("0.##");
        // Same formula as the displayed pay price, so the amount sent matches the screen; e.g.
        // price "99.9" minus 10 gives "89.9".
        String finalPrice = df.format(Double.parseDouble(price) - couponAmount);

        //是否送人
        if (isGive) {
            // Gift purchases send 1; otherwise the field's default 0 is sent.
            giveFlag = 1;
        }

        //请求服务器，返回charge对象
        new PaymentTask(new Executable<String>() {
            // Runs with the server's reply; the button is re-enabled first whatever the reply
            // holds.
            @Override
            public void execute(String response) {
                tvPayOrApplyFor.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String chargeStr = "";
                    if (jsonObject.has("charge")) {
                        chargeStr = jsonObject.getString("charge");
                    }
                    // No charge means the server declined, and message is then read; if it is also
                    // missing, getString throws and the exception is only printed.
                    if (TextUtils.isEmpty(chargeStr)) {
                        String message = jsonObject.getString("message");
                        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmPaymentActivity.this);
                        builder.setMessage(message);
                        builder.setTitle("支付提示");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        //调起支付
                        tvPayOrApplyFor.setEnabled(true);
                        Intent intent = new Intent(ConfirmPaymentActivity.this, PaymentActivity.class);
                        Log.d("charge", "-" + chargeStr.length());
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", chargeStr);
                        // 4371 is matched in onActivityResult to read pay_result, error_msg and
                        // extra_msg.
                        startActivityForResult(intent, 4371);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).execute(null, finalPrice, this, titleItem, targetId, payType, channel, 100, uname, upay, uaddress, comment,
                couponId, giveFlag, relatedActivityId );
    }

    /**
     * Must follow initViews: handleIntent fills the fields that showProductInfo and loadCoupons
     * read. The weixin icon is set to selected to match payChannel's starting value
     * CHANNEL_WEIXIN.
     */
    @Override
    protected void initData() {
        tvTitleName.setText("确认购买");
        tvTitleFinish.setVisibility(View.GONE);
        handleIntent();
        showProductInfo();
        loadCoupons();
        paySecurityDialog = new PaySecurityDialog();
        ivWeixinStatus.setImageResource(R.drawable.iv_select_ok_status);
        ivAliStatus.setImageResource(R.drawable.iv_select_no_status);
    }

    /**
     * Reads the cart, related-activity and gift extras and binds the layout. isGive is read here,
     * before initData's handleIntent, because handleActivityIntent uses it to decide whether to
     * show the paid-check row.
     */
    @Override
    protected void initViews() {

        fromShoppingCart = getIntent().getBooleanExtra("shoping_car", false);
        relatedActivityId = getIntent().getIntExtra("related_activity_id",0);
        if (fromShoppingCart) {
            // videoId is read only for purchases from the shopping cart, with -1 when the extra is
            // missing.
            videoId = getIntent().getIntExtra("videoID", -1);
        }
        setContentView(R.layout.activity_confirm_payment);
        // Fills every @BindView field and wires the @OnClick methods; all later view access
        // depends on this.
        ButterKnife.bind(this);

        isGive = getIntent().getBooleanExtra("is_give", false);
        if (isGive) {
            llGive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == 4371) {
            // Only RESULT_OK is handled; any other result code leaves the screen as it is, with
            // the button already re-enabled by startPayment's callback.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras()
                                    .getString("pay_result");
                String errorMsg = data.getExtras()
                                      .getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras()
                                      .getString("extra_msg"); // 附加信息
                showPayResult(result, errorMsg, extraMsg);
            }
        } else if (requestCode == 2009) {
            if (resultCode == RESULT_OK) {
                //获取选中的优惠券位置
                couponPosition = data.getExtras()
                                     .getInt("coupon_list_pos");
                // Position 0 is the default coupon, so its description text is kept; any other
                // choice hides the description.
                if (couponPosition == 0) {
                    tvCouponPriceDescription.setText("已选择最大优惠方式");
                } else {
                    tvCouponPriceDescription.setVisibility(View.GONE);
                }
                llCouponPrice.setVisibility(View.VISIBLE);
                // A negative position means no coupon: the discount resets to 0, the full price
                // shows, and startPayment later sends an empty coupon id.
                if (couponPosition < 0) {
                    couponAmount = 0;
                    tvPayPrice.setText(price);
                    tvCouponPrice.setText("0" + "元");
                } else {
                    DecimalFormat df = new DecimalFormat("0.##");
                    // Same rule as loadCoupons, applied to the picked entry: a non-zero exemption
                    // scale is a fraction of price, otherwise the fixed amount is used.
                    if (coupons.getList().get(couponPosition).getExemption_scale() != 0) {
                        couponAmount = Double.parseDouble(price)*coupons.getList().get(couponPosition)
                                                           .getExemption_scale();
                        tvCouponPrice.setText(df.format(couponAmount) + "元");
                    } else {
                        couponAmount = coupons.getList().get(couponPosition).getAmount();
                        tvCouponPrice.setText(df.format(couponAmount) + "元");
                    }
                    tvPayPrice.setText(df.format(Double.parseDouble(price) - couponAmount));
                }
            }
        }
    }

    /**
     * 支付成功、失败后，显示支付结果
     *  @param result
     * @param errorMsg
     * @param extraMsg
     */
    private void showPayResult(final String result, String errorMsg, String extraMsg) {
        // Joins the result with the error and extra messages, one per line, e.g. "fail" and
        // "timeout" give "fail\ntimeout". The positive button finishes the screen on success,
        // opening order details for a service with the order from createOrder, and otherwise
        // re-enables purchase.
        String showMsg = "";
        if (errorMsg != null && !"".equals(errorMsg)) {
            showMsg = result + "\n" + errorMsg;
        } else {
            showMsg = result;
        }
        if (extraMsg != null && !"".equals(extraMsg)) {
            showMsg = showMsg + "\n" + extraMsg;
        }
        // 支付页面返回处理
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(showMsg);
        builder.setTitle("支付提示");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (result.equals("success")) {
                    finish();
                    // finish only schedules closing, so the order detail screen can still be
                    // started afterwards.
                    if (payType.equals(TYPE_SERVICE)) {
                        Intent intentPayOrder = new Intent(ConfirmPaymentActivity.this, OrderDetailActivity.class);
                        intentPayOrder.putExtra("intent_2order_detail", order);
                        intentPayOrder.putExtra("intent_2order_buyerorvender", true);
                        startActivity(intentPayOrder);
                    }
                } else {
                    tvPayOrApplyFor.setEnabled(true);
                }
                dialog.dismiss();
            }
        });
        // On success the joined text is replaced by an amount message per type, except for a gift
        // activity or column, which opens BuySuccessActivity and finishes, and an unknown payType,
        // which keeps the joined text.
        if (result.equals("success")) {
            // Maps payType to a number so the next switch can group activity and column, the two
            // types that can carry a coupon.
            int payTypeNumber = 0;
            switch (payType) {
                case TYPE_ACTIVITY:
                    payTypeNumber = 0;
                    break;
                case TYPE_COLUMN:
                    payTypeNumber = 1;
                    break;
                case TYPE_SERVICE:
                    payTypeNumber = 2;
                    break;
                case TYPE_MEMBER:
                    payTypeNumber = 3;
                    break;
                case TYPE_PRIVATE_TEACH:
                    payTypeNumber = 4;
                    break;
                case TYPE_PACKET:
                    payTypeNumber = 5;
                    break;
                default:
                    payTypeNumber = -1;
                    break;

            }
            switch (payTypeNumber) {
                case 0:
                case 1: {
                    // Only activity and column subtract couponAmount from the amount shown; e.g.
                    // price "30" with couponAmount 5 shows 25元. The other types show their bean's
                    // price as is.
                    String tempPrice = price;
                    DecimalFormat df = new DecimalFormat("0.##");
                    tempPrice = df.format(Double.parseDouble(tempPrice) - couponAmount);
                    if (isGive) {
                        Intent intent = new Intent(this, BuySuccessActivity.class);
                        if (payType.equals(TYPE_ACTIVITY)) {
                            intent.putExtra("watchActivityBean", watchActivity);
                        } else {
                            intent.putExtra("columnBean", column);
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        builder.setMessage("支付成功! 支付金额：" + tempPrice + "元");
                    }
                    // Tells EventBus subscribers that a purchase started from the shopping cart
                    // succeeded.
                    if (fromShoppingCart) {
                        EventBus.getDefault()
                                .post("SetPaySuccessColumn");
                    }
                    break;
                }
                case 2: {
                    builder.setMessage("支付成功! 支付金额：" + serviceBean.getPrice() + "元");
                    break;
                }
                case 3: {
                    builder.setMessage("支付成功! 支付金额：" + showBean.getMember_price() + "元");
                    break;
                }
                case 4: {
                    builder.setMessage("支付成功! 支付金额：" + smortCouser.getPrivateteach()
                                                                    .getPrice() + "元");
                    break;
                }
                case 5: {
                    builder.setMessage("支付成功! 支付金额：" + price + "元");
                    break;
                }
            }

            // Result code 8192 is also set when password verification succeeds.
            Intent intent = getIntent();
            intent.putExtra("price", price);
            intent.putExtra("orderId", targetId);
            setResult(8192);
        } else if (result.equals("cancel")) {
            // Each non-success result keeps the positive button's re-enable path; only the message
            // differs.
            builder.setMessage("您已取消支付操作");
        } else if (result.equals("fail")) {
            builder.setMessage("支付失败");
        } else if (result.equals("invalid")) {
            builder.setMessage("支付插件为安装，支付失败");
        } else {
            builder.setMessage("支付出错，请重试!");
        }

        AlertDialog dialog = builder.create();
        // 显示对话框
        dialog.show();
    }

    @OnClick({ R.id.ll_hint, R.id.iv_title_back_button, R.id.ll_paid_check, R.id.tv_pay_or_apply_for })
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_pay_or_apply_for:
                // Disabled first so a second tap cannot start another order while this one is
                // pending; the later steps re-enable it.
                tvPayOrApplyFor.setEnabled(false);
                // The purchase is reported to analytics with user id and pay type before
                // submitting.
                if (payChannel != CHANNEL_NONE) {
                    HashMap<String, String> mapValue = new HashMap<>();
                    mapValue.put("user_id", AppContext.getUserId(ConfirmPaymentActivity.this) + "");
                    mapValue.put("type", payType);
                    MobclickAgent.onEvent(ConfirmPaymentActivity.this, "purchase", mapValue);
                    submitPayment(targetId);
                } else {
                    Toastor.showShort("请选择支付方式！");
                    tvPayOrApplyFor.setEnabled(true);
                }
                break;
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.ll_paid_check:   //已支付的用户验证
                // Verification needs a positive activity id and a non-zero verify way; the id
                // comes from videoItem when activityId is 0 and from watchActivity otherwise, and
                // a missing source shows an error toast.
                if (activityId == 0) {
                    if (verifyWay > 0 && this.videoItem != null && videoItem.getActivityId()>0) {
                        showVerifyDialog(verifyWay, this.videoItem.getActivityId());
                    }else {
                        Toastor.showShort("出现异常，请重试");
                    }
                }else {
                    if (verifyWay > 0 && this.watchActivity != null && watchActivity.getActivity().getId()>0) {
                        showVerifyDialog(verifyWay, this.watchActivity.getActivity().getId());
                    }else {
                        Toastor.showShort("出现异常，请重试");
                    }
                }

                break;
            // The hint dialog's confirm button repeats the purchase-button path, so a purchase can
            // also start from there.
            case R.id.ll_hint: {  //点击赠送的提示按钮
                alertDialog = DialogUtil.showGiveTishiDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        tvPayOrApplyFor.setEnabled(false);
                        if (payChannel != CHANNEL_NONE) {
                            HashMap<String, String> mapValue = new HashMap<>();
                            mapValue.put("user_id", AppContext.getUserId(ConfirmPaymentActivity.this) + "");
                            mapValue.put("type", payType);
                            MobclickAgent.onEvent(ConfirmPaymentActivity.this, "purchase", mapValue);
                            submitPayment(targetId);
                        } else {
                            Toastor.showShort("请选择支付方式！");
                            tvPayOrApplyFor.setEnabled(true);
                        }
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews sets the content view and binds it, and initData then fills it; swapping the
        // two would leave the bound fields null.
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @OnClick({ R.id.ll_pay_security, R.id.ll_pay_weixin, R.id.ll_pay_alipay, R.id.ll_coupon })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_security:
                paySecurityDialog.show(getSupportFragmentManager());
                break;
            case R.id.ll_pay_weixin:
                // Only payChannel decides the channel sent; the two status icons are swapped to
                // show the choice.
                payChannel = CHANNEL_WEIXIN;
                ivWeixinStatus.setImageResource(R.drawable.iv_select_ok_status);
                ivAliStatus.setImageResource(R.drawable.iv_select_no_status);
                break;
            case R.id.ll_pay_alipay:
                payChannel = CHANNEL_ALIPAY;
                ivAliStatus.setImageResource(R.drawable.iv_select_ok_status);
                ivWeixinStatus.setImageResource(R.drawable.iv_select_no_status);
                break;
            case R.id.ll_coupon:
                // Without loaded coupons the picker is not opened.
                if (coupons == null || coupons.getList() == null || coupons.getList()
                                                        .size() == 0) {
                    break;
                }
                Intent intentCoupon = new Intent(this, PayCouponActivity.class);
                // Every type other than activity is sent as column_id; coupons are only loaded for
                // activities and columns, so no other type reaches here with a list.
                String fieldName = payType.equals(TYPE_ACTIVITY) ? "activity_id" : "column_id";
                intentCoupon.putExtra("orderType", fieldName);
                intentCoupon.putExtra("orderId", targetId);
                intentCoupon.putExtra("order_price", Double.parseDouble(price));
                // The current position is passed so the picker can mark it; the picked one returns
                // under the same key with request code 2009.
                intentCoupon.putExtra("coupon_list_pos", couponPosition);
                startActivityForResult(intentCoupon, 2009);
                break;
        }
    }

    /**
     * Member purchase: the title is the owner's nickname plus a suffix, the price is the member
     * price, and the target is that user's id; a missing bean leaves every field at its default.
     */
    private void handleShowIntent(Intent intent) {
        showBean = (ShowBean) intent.getSerializableExtra("showBean");
        if (showBean != null) {
            backgroundUrl = showBean.getBackground();
            title = showBean.getNickname() + "的会员";
            price = String.valueOf(showBean.getMember_price());
            targetId = showBean.getUser_id();
        }
    }

    /**
     * Private-teach purchase: fills the fields from the nested privateteach object and shows the
     * weixin row.
     */
    private void handlePrivateTeachIntent(Intent intent) {
        smortCouser = (SmortCouserBean) intent.getSerializableExtra("smortCouserBean");
        if (smortCouser != null) {
            backgroundUrl = smortCouser.getPrivateteach()
                                       .getBackground();
            title = smortCouser.getPrivateteach()
                               .getTitle();
            price = smortCouser.getPrivateteach()
                               .getPrice();
            subscriberCount = smortCouser.getPrivateteach()
                                         .getStudent_number();
            targetId = Integer.valueOf(smortCouser.getPrivateteach()
                                  .getId());
            llConfirmPaymentWeixin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills from the passed column at once so the card can draw, then loadColumnInfo fetches the
     * server copy and redraws.
     */
    private void handleColumnIntent(Intent intent) {
        column = (ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");
        if (column != null) {
            backgroundUrl = column.getBackground();
            title = column.getTitle();
            price = column.getPrice();
            subscriberCount = column.getSubscriptions() + "";
            targetId = column.getId();
            loadColumnInfo(targetId);
        }
    }

    /**
     * Packet purchase reads plain extras instead of a bean and switches the card from the activity
     * layout to the package layout; a missing orderId gives targetId 0.
     */
    private void handlePackageIntent(Intent intent) {
        packageClassNum = intent.getStringExtra("packageClassNum");
        title = intent.getStringExtra("title");
        price = intent.getStringExtra("price");
        targetId = intent.getIntExtra("orderId", 0);

        rlActivityInfo.setVisibility(View.GONE);
        llPackageInfo.setVisibility(View.VISIBLE);

        tvPckagePrice.setText("￥ " + price);
        tvPackageClassNum.setText(packageClassNum);
        tvItemTitleName.setText(title);
    }

    /**
     * Shows the address, weixin and divider rows only for service mode 2, then loadServiceInfo
     * replaces serviceBean and applies the same rule with the server's mode.
     */
    private void handleServiceIntent(Intent intent) {
        serviceBean = (ServiceBean) intent.getSerializableExtra("serviceBean");
        if (serviceBean != null) {
            backgroundUrl = serviceBean.getBackground();
            title = serviceBean.getTitle();
            price = serviceBean.getPrice();
            targetId = serviceBean.getId();
            serviceMode = serviceBean.getService_mode();
            if (serviceMode == 2) {
                llConfirmPaymentPost.setVisibility(View.VISIBLE);
                llConfirmPaymentWeixin.setVisibility(View.VISIBLE);
                ivDividerTopOfPost.setVisibility(View.VISIBLE);
            } else {
                llConfirmPaymentPost.setVisibility(View.GONE);
                llConfirmPaymentWeixin.setVisibility(View.GONE);
                ivDividerTopOfPost.setVisibility(View.GONE);
            }
            loadServiceInfo(targetId);
        }
    }

    /**
     * Two sources: with no activity_id extra (-1) the VideoItemBean is used, otherwise the
     * WatchActivityBean's activity. Both set verifyWay and show the paid-check row only for a
     * charged, locked item that is not a gift. The weixin row is hidden for every activity.
     */
    private void handleActivityIntent(Intent intent) {
        videoItem = (VideoItemBean) intent.getSerializableExtra("activityBean");
        watchActivity = (WatchActivityBean) intent.getSerializableExtra("watchActivityBean");
        activityId = intent.getIntExtra("activity_id", -1);
        if (activityId == -1) {
            if (videoItem != null) {
                backgroundUrl = videoItem.getActivityBackground();
                title = videoItem.getTitle();
                price = videoItem.getActivityPrice();
                subscriberCount = videoItem.getActivityReservationCount() + "";
                targetId = videoItem.getActivityId();
                verifyWay = videoItem.getVerify_way();
                boolean isPaid = videoItem.isCharge();
                boolean islocked = videoItem.isLocked();
                // & binds tighter than &&, so this reads isPaid && (!isGive & islocked); all three
                // conditions must hold.
                if (isPaid && !isGive & islocked ) {
                    llPaidCheck.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (watchActivity != null) {
                backgroundUrl = watchActivity.getActivity().getBackground();
                title = watchActivity.getActivity().getTitle();
                price = watchActivity.getActivity().getPrice();
                subscriberCount = watchActivity.getActivity().getReservation_count()+"";
                targetId = watchActivity.getActivity().getId();
                verifyWay = watchActivity.getActivity().getVerify_way();
                boolean isPaid = watchActivity.getActivity().isCharge();
                boolean islocked = watchActivity.getActivity().isLocked();
                if (isPaid && !isGive & islocked) {
                    llPaidCheck.setVisibility(View.VISIBLE);
                }
            }
        }

        llConfirmPaymentWeixin.setVisibility(View.GONE);
    }

    /**
     * Replaces serviceBean with the server copy by id; since the request is asynchronous,
     * createOrder and startPayment use whichever copy is current at tap time.
     */
    public void loadServiceInfo(int serviceId) {
        String url = HttpUtils.servicesByIdUrl(serviceId);
        HttpUtils.enqueueStringGet(url, new com.mellavio.renrenjiang.utils.RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    Gson gson = new Gson();
                    serviceBean = gson.fromJson(result, ServiceBean.class);
                    serviceMode = serviceBean.getService_mode();

                    if (serviceMode == 2) {
                        llConfirmPaymentPost.setVisibility(View.VISIBLE);
                        llConfirmPaymentWeixin.setVisibility(View.VISIBLE);
                        ivDividerTopOfPost.setVisibility(View.VISIBLE);
                    } else {
                        llConfirmPaymentPost.setVisibility(View.GONE);
                        llConfirmPaymentWeixin.setVisibility(View.GONE);
                        ivDividerTopOfPost.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    public void loadColumnInfo(int columnId) {
        ContentModelimpl contentModel = new ContentModelimpl();
        contentModel.loadColumn(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null) {
                    return;
                }
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only a body holding a column object updates the fields; any other body
                    // leaves the earlier values in place.
                    if (jsonObject.has("column")) {
                        JSONObject obj = (JSONObject) jsonObject.get("column");
                        column = gson.fromJson(obj.toString(), ColumnBean.ColumnsBean.class);
                        backgroundUrl = column.getBackground();
                        title = column.getTitle();
                        price = column.getPrice();
                        subscriberCount = column.getSubscriptions() + "";
                        targetId = column.getId();
                        //刷新数据
                        showProductInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, columnId + "");
    }

    /**
     * 向直播页面 或 下方评论区发送购买记录
     */
    private void sendPurchaseComment(final int activityId, final String price, final String type) {

        // postForm returns its result directly, so the request runs on a new thread. A
        // non-positive activityId only logs. The comment is the nickname, a purchase phrase and
        // the quoted price, or, when price is empty, a fallback phrase that depends on whether
        // payType is "service".
        try {
            if (activityId <= 0) {
                LogUtil.logDebugMessage("ERROR: videoId <=0, purchase comment send failed!");
                return;
            }
            new CustomThreadFactory(getClass().getName()).newThread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> param = new HashMap<String, String>();
                    String priceStr = "TA的专栏";
                    if (payType.equals("service")) {
                        priceStr = "TA的服务";
                    }
                    String user_id = AppContext.getUserId(MellavioApplication.getInstance()) + "";
                    String nickname = AppContext.getNickName(MellavioApplication.getInstance());
                    String avatar = AppContext.getAvatar(MellavioApplication.getInstance());
                    String comment = nickname + "购买了"
                            + (TextUtils.isEmpty(price) ? priceStr : "“" + price + "”");
                    param.put("comment[user_id]", user_id);
                    param.put("comment[comment]", comment);
                    param.put("comment[nickname]", nickname);
                    param.put("comment[avatar]", avatar);
                    param.put("comment[type]", type);
                    String result = HttpUtils.postForm(HttpUtils.videoCommentUrl(activityId), param);
                    LogUtil.logDebugMessage("VideoFavorImpl sendComment : " + result);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the already-paid check dialog: verifyWay 2 shows phone and SMS-code inputs, 1 shows a
     * password input. The send button checks the phone, starts the countdown and requests a code;
     * the confirm button checks the input locally before asking the server.
     */
    private void showVerifyDialog( final int verifyWay,final int activityId) {

        View layout = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);

        TextView titleText = (TextView) layout.findViewById(R.id.tv_dialog_title);
        TextView messageText = (TextView) layout.findViewById(R.id.tv_notice_message);
        final EditText inputPassword = (EditText) layout.findViewById(R.id.et_dialog_password);
        TextView negativeButton = (TextView) layout.findViewById(R.id.tv_card_negative_button);
        TextView positiveButton = (TextView) layout.findViewById(R.id.tv_card_positive_button);

        LinearLayout inputLayout = (LinearLayout) layout.findViewById(R.id.ll_input_password);
        final EditText inputPhoneNumber = (EditText) layout.findViewById(R.id.et_input_phone);
        final EditText inputCheckCode = (EditText) layout.findViewById(R.id.et_input_phone_check_code);
        TextView sendCheckCode = (TextView) layout.findViewById(R.id.tv_send_check_code);
        // A new timer for each dialog drives the resend label on sendCheckCode.
        countTimer = new MyCountTimer(sendCheckCode, R.string.send_again, -369316, -6908266);
        titleText.setText("已购买用户验证");
        messageText.setVisibility(View.GONE);

        if (verifyWay == 2) {
            inputLayout.setVisibility(View.VISIBLE);
            positiveButton.setText("验证");
        }else if (verifyWay == 1){
            inputPassword.setVisibility(View.VISIBLE);
        }


        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(layout);
        // Not cancelable, so only the negative button or a successful password check closes it.
        dialog.setCancelable(false);

        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);

        sendCheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = inputPhoneNumber.getText()
                                               .toString();
                if (SysUtil.isValidPhone(phone)) {
                    countTimer.start();
                    requestVerifyCode(phone);
                } else {
                    Toastor.showShort("请输入正确的手机号");
                }
            }
        });


        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (verifyWay == 2) {
                    String inputPhoneNum = inputPhoneNumber.getText()
                                                          .toString();
                    String inputVerifyCode = inputCheckCode.getText()
                                                           .toString();
                    if (!SysUtil.isValidPhone(inputPhoneNum)) {
                        Toastor.showShort("请输入正确的手机号");
                        return;
                    }
                    // Codes shorter than 6 characters stop here; longer ones go to the server as
                    // typed.
                    if (inputVerifyCode .length() < 6) {
                        Toastor.showShort("验证码输入错误");
                        return;
                    }
                    verifyCheckCode(activityId, inputPhoneNum, inputVerifyCode);
                }else if (verifyWay == 1) {
                    // An empty field becomes "", which then fails the length check; any password
                    // of 4 or more characters is sent.
                    String  password = TextUtils.isEmpty(inputPassword.getText()
                                                                    .toString()) ? ""
                            : inputPassword.getText()
                                           .toString();
                    if (password.length() < 4) {
                        Toastor.showShort("密码只能为4位数");
                        return;
                    }

                    HttpUtils.enqueueGetVolley(new AsyncRequestable() {

                        @Override
                        public String getQueueTag() {
                            return null;
                        }

                        @Override
                        public RequestQueue getQueue() {
                            return VolleyRequestManager.getInstance()
                                                       .getRequestQueue();
                        }
                    }, HttpUtils.validateActivityUrl(activityId, password), new Executable<String>() {
                        @Override
                        public void execute(String result) {
                            // Substring match on ok: success closes the dialog, sets result 8192
                            // and finishes; anything else reports a wrong password.
                            if (result.contains("ok")) {
                                dialog.dismiss();
                                setResult(8192);
                                finish();
                            } else {
                                Toastor.showShort("您输入的密码不正确");
                            }

                        }
                    }, new Executable<VolleyError>() {
                        @Override
                        public void execute(VolleyError argument) {
                            Toastor.showShort("网络出错，请检查你的网络状态！");
                        }
                    });

                }

            }
        });
        dialog.show();
    }

    /**
     * strings holds the phone number, then the code; the first two build the validation URL and
     * the whole array is also passed on to enqueueGetVolley. A result of ok shows a toast and
     * finishes, a message field is shown even after success, and a network error does nothing.
     */
    private void verifyCheckCode(int activityId, final String... strings) {

        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public String getQueueTag() {
                return null;
            }

            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }
        }, HttpUtils.validatePhoneUrl(activityId, strings[0], strings[1]), new Executable<String>() {
            @Override
            public void execute(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("result") && jsonObject.getString("result")
                                                                  .equals("ok")) {
                            Toastor.showShort("验证成功！");
                                finish();
                        }
                        if (jsonObject.has("message")) {
                            Toastor.showShort(jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError argument) {

            }
        }, strings);

    }

    }
