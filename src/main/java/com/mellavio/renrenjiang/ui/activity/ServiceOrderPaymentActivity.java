/*
 * Runs the purchase-and-payment screen for one service, in a mode chosen by the launching Intent.
 * With an orderBean extra it shows an existing order in the completed layout. Otherwise it reads
 * service data from extras, fetches service details and the default address, and lets the user set
 * quantity, pay channel, address and remarks. Paying runs validateAndSubmit, then createOrder,
 * then startPayment, which gets a charge through PaymentTask and opens the SDK's PaymentActivity;
 * onActivityResult turns success into the completed layout. Totals are recomputed from the price
 * string times a quantity, and the paying flag blocks resubmission until a step fails or payment
 * returns.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.PaymentActivity;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.OrderDetailsBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShippingAddressBean;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShippingAddressActivity;
import com.mellavio.renrenjiang.ui.task.PaymentTask;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceOrderPaymentActivity extends CustomStatusBarActivity {
    /**
     * Sent as the order type both to queryWithFilters when the order is created and to
     * PaymentTask.
     */
    private static final String SERVICE_TYPE = "service";
    /**
     * Pay-type codes: validateAndSubmit and startPayment map PAY_TYPE_ALIPAY to the channel
     * "alipay" and any other value to "wx".
     */
    private static final int PAY_TYPE_NONE = 0;
    private static final int PAY_TYPE_WEIXIN = 1;
    private static final int PAY_TYPE_ALIPAY = 2;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.cv_address)
    CardView cvAddress;
    @BindView(R.id.iv_user_avatar)
    SimpleDraweeView ivUserAvatar;
    @BindView(R.id.iv_user_name)
    TextView ivUserName;
    @BindView(R.id.tv_serive_title_name)
    TextView tvSeriveTitleName;
    @BindView(R.id.tv_serive_options)
    TextView tvSeriveOptions;
    @BindView(R.id.iv_serive_background)
    SimpleDraweeView ivSeriveBackground;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_activity_info)
    RelativeLayout rlActivityInfo;
    @BindView(R.id.rl_order_view)
    RelativeLayout rlOrderView;
    @BindView(R.id.et_edit_remarks)
    EditText etEditRemarks;
    @BindView(R.id.iv_ali_status)
    ImageView ivAliStatus;
    @BindView(R.id.ll_pay_alipay)
    LinearLayout llPayAlipay;
    @BindView(R.id.iv_weixin_status)
    ImageView ivWeixinStatus;
    @BindView(R.id.ll_pay_weixin)
    LinearLayout llPayWeixin;
    @BindView(R.id.cv_pay_way)
    CardView cvPayWay;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_pay_price)
    LinearLayout llPayPrice;
    @BindView(R.id.tv_pay_or_apply_for)
    TextView tvPayOrApplyFor;
    @BindView(R.id.cv_pay_title)
    CardView cvPayTitle;
    @BindView(R.id.iv_dec)
    ImageView ivDec;
    @BindView(R.id.et_service_num)
    EditText etServiceNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_buy_complete)
    LinearLayout llBuyComplete;
    @BindView(R.id.tv_complete_service_num)
    TextView tvCompleteServiceNum;
    @BindView(R.id.tv_complete_price)
    TextView tvCompletePrice;
    @BindView(R.id.tv_complete_order_id)
    TextView tvCompleteOrderId;
    @BindView(R.id.cv_complete_order)
    CardView cvCompleteOrder;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.ll_price_and_num)
    LinearLayout llPriceAndNum;
    @BindView(R.id.iv_address_postion_pic)
    ImageView ivAddressPostionPic;
    @BindView(R.id.iv_left_address_view)
    ImageView ivLeftAddressView;
    @BindView(R.id.iv_goto_address)
    ImageView ivGotoAddress;
    @BindView(R.id.iv_rehtg_address_view)
    ImageView ivRehtgAddressView;
    @BindView(R.id.tv_serive_num)
    TextView tvSeriveNum;
    @BindView(R.id.tv_price_2)
    TextView tvPrice2;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_details)
    TextView tvTipsDetails;
    @BindView(R.id.ll_order_view)
    LinearLayout llOrderView;
    @BindView(R.id.cv_service_info)
    CardView cvServiceInfo;
    /**
     * Network model shared by the service-details, order-creation and order-details requests.
     * initData creates it before any of those requests runs.
     */
    HomeSearchMolde orderModel;
    /**
     * Starts as Weixin; only the two pay-way rows in onViewClicked change it.
     */
    private int payType = PAY_TYPE_WEIXIN;
    private String backgroundUrl = null;
    private String avatarUrl = null;
    /**
     * Unit price as text. Every total parses it with Double.parseDouble, so a non-numeric value
     * throws NumberFormatException wherever a total is computed, starting with bindServiceInfo at
     * the end of initData.
     */
    private String price = null;
    private String creatorName = null;
    private String title = null;
    private String options = null;
    /**
     * Service id, taken from the order's target id or from the "orderId" extra. It is used to
     * fetch details, create the order and start payment.
     */
    private int serviceId = 0;
    private int skuId = 0;
    /**
     * Initial quantity and its upper bound. In completed mode both equal the order's number, and
     * initData clamps purchaseNum to maxPurchaseNum.
     */
    private int purchaseNum = 1;
    private int maxPurchaseNum = 1;
    /**
     * True from the pay click until validation rejects the input, createOrder or startPayment
     * fails, or the payment screen returns. While it is true, a pay click only shows a wait toast.
     */
    private boolean paying = false;
    /**
     * Null until loadServiceDetails succeeds; until then startPayment falls back to title.
     */
    private ServicesDetailsBean serviceDetails;
    /**
     * In completed mode this is the order from the Intent. After a successful createOrder it is a
     * new bean holding only the server's order id, which loadOrderDetails needs.
     */
    private OrderBean order;
    /**
     * Never null after initData. It is filled from the order or from loadDefaultAddress, or
     * replaced by the object ShippingAddressActivity returns.
     */
    private ShippingAddressBean shippingAddress;
    /**
     * Read from the "related_activity_id" extra, 0 when absent, and only passed through to
     * PaymentTask.
     */
    private int relatedActivityId = 0;

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_service_order_payment);
    }

    @Override
    protected void initData() {
        // The model and the empty address are created first because the async callbacks started
        // below write into them.
        orderModel = new HomeSearchMolde();
        shippingAddress = new ShippingAddressBean();
        // Paired with the unregister call in releaseResources.
        EventBus.getDefault().register(this);

        // Whether this extra is present selects the mode: the if branch is completed-order mode,
        // and everything in the else branch is new-purchase mode.
        order = (OrderBean) getIntent().getSerializableExtra("orderBean");
        relatedActivityId = getIntent().getIntExtra("related_activity_id", 0);

        if (order != null) {
            backgroundUrl = order.getTarget_background();
            avatarUrl = order.getVender_avatar();
            price = order.getAmount();
            creatorName = order.getVender_nickname();
            title = order.getTarget_title();
            options = order.getSpec_detail_info();
            serviceId = order.getTarget_id();
            // Quantity and limit both take the ordered number, so the icon logic below treats the
            // quantity as fixed.
            purchaseNum = order.getNumber();
            maxPurchaseNum = order.getNumber();
            skuId = order.getSku_id();

            // Splits at the last space into city and street, so "A B C Road 1" gives city "A B C
            // Road" and address "1". With no space (index -1) or only a leading one (index 0), the
            // whole string becomes the address and the city stays unset.
            String address = order.getMailing_address();
            if (address != null) {
                int index = address.lastIndexOf(" ");
                if (index > 0) {
                    shippingAddress.setCity(address.substring(0, index));
                    shippingAddress.setAddress(address.substring(index + 1));
                    tvAddress.setText(shippingAddress.getCity() + " " + shippingAddress.getAddress());
                } else {
                    shippingAddress.setAddress(address);
                    tvAddress.setText(shippingAddress.getAddress());
                }
            }
            shippingAddress.setName(order.getContact_name());
            shippingAddress.setPhone(order.getContact_phone());

            // Uses the same completed layout as a successful payment and additionally hides the
            // two tip texts.
            showCompletedState();
            rlAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvTipsDetails.setVisibility(View.GONE);
            tvCompleteOrderId.setText(order.getOrder_no());
            tvSeriveNum.setText("x" + purchaseNum);
            tvCompleteServiceNum.setText("共" + purchaseNum + "个服务商品");
            // Computed from purchaseNum: price "12.5" with quantity 2 shows "¥25.0", because a
            // double is concatenated with its decimal part.
            tvCompletePrice.setText("¥" + Double.parseDouble(price) * purchaseNum);
            tvAddressName.setText(shippingAddress.getName());
            tvAddressPhone.setText(shippingAddress.getPhone());
        } else {
            backgroundUrl = getIntent().getStringExtra("backgroundUrl");
            avatarUrl = getIntent().getStringExtra("avatarUrl");
            price = getIntent().getStringExtra("price");
            creatorName = getIntent().getStringExtra("name");
            title = getIntent().getStringExtra("title");
            options = getIntent().getStringExtra("options");
            serviceId = getIntent().getIntExtra("orderId", 0);
            purchaseNum = getIntent().getIntExtra("purchaseNum", 1);
            maxPurchaseNum = getIntent().getIntExtra("maxPurchaseNum", 1);
            skuId = getIntent().getIntExtra("skuId", 0);
            // Both requests are asynchronous and independent. The screen is first drawn from the
            // extras, and whichever response arrives later writes its views last.
            loadServiceDetails(serviceId);
            loadDefaultAddress();
        }

        // 校验购买数量参数
        if (purchaseNum >= maxPurchaseNum) {
            // Clamps a quantity extra that exceeds the limit.
            purchaseNum = maxPurchaseNum;
            ivDec.setImageResource(R.drawable.iv_dec_service);
            ivAdd.setImageResource(R.drawable.iv_add_service_hide);
        }
        // Trace with maxPurchaseNum 3: purchaseNum 5 becomes 3 above with dec enabled and add
        // hidden, and the else branch leaves those icons alone. purchaseNum 1 gives dec hidden and
        // add enabled, and 2 enables both. With maxPurchaseNum 1, both icons end hidden.
        if (maxPurchaseNum == 1) {
            ivDec.setImageResource(R.drawable.iv_dec_service_hide);
            ivAdd.setImageResource(R.drawable.iv_add_service_hide);
        } else {
            if (purchaseNum == 1) {
                ivDec.setImageResource(R.drawable.iv_dec_service_hide);
                ivAdd.setImageResource(R.drawable.iv_add_service);
            } else if (purchaseNum != maxPurchaseNum) {
                ivDec.setImageResource(R.drawable.iv_dec_service);
                ivAdd.setImageResource(R.drawable.iv_add_service);
            }
        }

        tvSeriveOptions.setText(options);
        // Set before the watcher below is attached, so this initial value does not pass through
        // afterTextChanged; bindServiceInfo computes the first pay total instead.
        etServiceNum.setText("" + purchaseNum);
        etServiceNum.setCursorVisible(false);

        // Keeps the icons and the pay total in step with every change to the quantity, whether
        // typed or made by the dec and add clicks.
        etServiceNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is reset to "1", which re-enters this method with a parseable
                // value. Non-digit or out-of-int-range text makes Integer.parseInt throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(s.toString())) {
                    int number = Integer.parseInt(s.toString());
                    if (number > 1) {
                        ivDec.setImageResource(R.drawable.iv_dec_service);
                    } else {
                        ivDec.setImageResource(R.drawable.iv_dec_service_hide);
                    }

                    // 购买上限校验
                    if (Integer.parseInt(etServiceNum.getText().toString()) > maxPurchaseNum) {
                        // Writing the clamped value re-enters afterTextChanged before this call
                        // returns. Typing 9 with a limit of 3 sets "3", the nested call hides add
                        // and writes the total, and the outer call then recomputes the same total
                        // from the field, which now reads 3.
                        etServiceNum.setText("" + maxPurchaseNum);
                        ivAdd.setImageResource(R.drawable.iv_add_service_hide);
                    } else if (Integer.parseInt(etServiceNum.getText().toString()) == maxPurchaseNum) {
                        ivAdd.setImageResource(R.drawable.iv_add_service_hide);
                    } else {
                        ivAdd.setImageResource(R.drawable.iv_add_service);
                    }
                    // Shows the total without a currency sign: "12.5" times 3 gives "37.5".
                    tvPayPrice.setText("" + Double.parseDouble(price) * Integer.parseInt(etServiceNum.getText().toString()));
                } else {
                    etServiceNum.setText("1");
                }
            }
        });
        bindServiceInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4371 is the request code startPayment uses for PaymentActivity; 435 is the one used for
        // ShippingAddressActivity.
        if (requestCode == 4371) {
            /**
             * 支付页面返回处理
             */
            if (resultCode == RESULT_OK) {
                // The result comes from the pay_result extra. Any value other than "success" goes
                // to showPayResultDialog, which has its own messages for "cancel", "fail" and
                // "invalid".
                String result = data.getExtras().getString("pay_result");

                if (result.equals("success")) {
                    showCompletedState();
                    // The completed-view numbers are read from the quantity field as it stands
                    // when the payment screen returns.
                    tvSeriveNum.setText("x" + etServiceNum.getText().toString());
                    tvCompleteServiceNum.setText("共" + etServiceNum.getText().toString() + "个服务商品");
                    tvCompletePrice.setText("¥" + Double.parseDouble(price) * Integer.parseInt(etServiceNum.getText().toString()));
                    // Fetches the server's order number for the id saved by createOrder.
                    loadOrderDetails();
                    // Delivered to every String subscriber, including this activity's own
                    // onMessageEvent, which does nothing with it.
                    EventBus.getDefault().post("PaySuccess");
                } else {
                    showPayResultDialog(result, "支付出错");
                }
            }
            // Reset for any result code, so a cancelled or failed payment re-enables the pay
            // button.
            paying = false;
        } else if (requestCode == 435) {
            if (resultCode == RESULT_OK) {
                rlAddress.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                // Replaces the whole address object, so name, phone, city and street all come from
                // the picker.
                shippingAddress = (ShippingAddressBean) data.getSerializableExtra("addressinfo");
                tvAddressPhone.setText(shippingAddress.getPhone());
                tvAddressName.setText(shippingAddress.getName());
                tvAddress.setText(shippingAddress.getCity() + " " + shippingAddress.getAddress());
                // Undoes the red prompt colour that loadDefaultAddress sets when it finds no
                // usable street address.
                tvAddress.setTextColor(Color.parseColor("#202020"));
            }
        }
    }

    @OnClick({R.id.iv_title_back_button, R.id.cv_address, R.id.rl_order_view, R.id.ll_pay_alipay, R.id.ll_pay_weixin, R.id.tv_pay_or_apply_for, R.id.iv_dec, R.id.iv_add, R.id.cv_service_info, R.id.ll_order_view})
    public void onViewClicked(View view) {
        // Ids with no case here (rl_order_view, cv_service_info, ll_order_view) fall to default,
        // so their clicks only hide the keyboard below.
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.cv_address:
                // The address is locked once the completed layout is visible, in both modes.
                if (llBuyComplete.getVisibility() == View.VISIBLE) {
                    return;
                }
                Intent intent = new Intent(ServiceOrderPaymentActivity.this, ShippingAddressActivity.class);
                Bundle bundle = new Bundle();
                // The current address is sent under "addressinfo", and the picker's answer comes
                // back under the same key in onActivityResult with request code 435.
                bundle.putSerializable("addressinfo", shippingAddress);
                intent.putExtras(bundle);
                startActivityForResult(intent, 435);
                break;
            case R.id.ll_pay_alipay:
                payType = PAY_TYPE_ALIPAY;
                ivAliStatus.setImageResource(R.drawable.iv_select_ok_status);
                ivWeixinStatus.setImageResource(R.drawable.iv_select_no_status);
                break;
            case R.id.ll_pay_weixin:
                payType = PAY_TYPE_WEIXIN;
                ivWeixinStatus.setImageResource(R.drawable.iv_select_ok_status);
                ivAliStatus.setImageResource(R.drawable.iv_select_no_status);
                break;
            case R.id.tv_pay_or_apply_for:
                // paying is set before validateAndSubmit, so a second tap during the network round
                // trip shows the wait toast instead of creating another order. Every failure path
                // clears it again.
                if (!paying) {
                    if (payType != PAY_TYPE_NONE) {
                        paying = true;
                        validateAndSubmit();
                    } else {
                        ToastUtil.showToast("请选择支付方式！");
                    }
                } else {
                    ToastUtil.showToast("正在打开支付,请稍等...");
                }

                break;
            case R.id.iv_dec:
                // Only the text changes here; the watcher then updates the icons and the pay
                // total. A value of 1 or less is reset to "1".
                if (Integer.parseInt(etServiceNum.getText().toString()) <= 1) {
                    etServiceNum.setText("1");
                    ivDec.setImageResource(R.drawable.iv_dec_service_hide);
                } else {
                    etServiceNum.setText("" + (Integer.parseInt(etServiceNum.getText().toString()) - 1));
                }
                break;
            case R.id.iv_add:
                // Trace with maxPurchaseNum 5: at 3 the field becomes 4. At 4 the first test fails
                // (4 < 4 is false) and the else branch sets 5. At 5 the toast reports the limit.
                // With a limit of 1, a value of 1 reaches the toast branch.
                if (Integer.parseInt(etServiceNum.getText().toString()) < maxPurchaseNum - 1) {
                    etServiceNum.setText("" + (Integer.parseInt(etServiceNum.getText().toString()) + 1));
                    ivAdd.setImageResource(R.drawable.iv_add_service);
                } else if (Integer.parseInt(etServiceNum.getText().toString()) == maxPurchaseNum) {
                    ivAdd.setImageResource(R.drawable.iv_add_service_hide);
                    ToastUtil.showToast("已达到最大库存");
                } else {
                    etServiceNum.setText("" + maxPurchaseNum);
                    ivAdd.setImageResource(R.drawable.iv_add_service_hide);
                }
                break;
            default:
                break;
        }
        // Runs after every click, including back and the ids with no case, so a keyboard opened
        // for remarks or quantity is closed.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void validateAndSubmit() {

        // Here the channel is only checked for emptiness; startPayment derives the same value
        // again for PaymentTask.
        String channelName = "wx";
        if (payType == PAY_TYPE_ALIPAY) {
            channelName = "alipay";
        }

        Map<String, String> map = new HashMap<String, String>();
        //用户id
        map.put("user_id", "" + AppContext.getUserId(ServiceOrderPaymentActivity.this));
        //类型
        map.put("type", "购买服务");
        // The analytics event is recorded before validation, so it is counted even when the checks
        // below stop the purchase.
        MobclickAgent.onEvent(ServiceOrderPaymentActivity.this, "purchase", map);

        // Total as text, e.g. "12.5" times 2 gives "25.0". Here it is only checked for emptiness.
        String amount = "" + Double.parseDouble(price) * Integer.parseInt(etServiceNum.getText().toString());

        String name = title;
        // The escaped title is used only in the emptiness check below.
        String goodsName = SysUtil.toUnicodeEscape(name);

        // Checks run in the order phone, city, street, street length. Each failure clears paying,
        // so the button works again, and shows a toast.
        if (!SysUtil.isValidPhone(shippingAddress.getPhone())) {
            paying = false;
            ToastUtil.showToast("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(shippingAddress.getCity())) {
            paying = false;
            ToastUtil.showToast("邮寄地址不完整");
            return;
        } else if (TextUtils.isEmpty(shippingAddress.getAddress())) {
            paying = false;
            ToastUtil.showToast("邮寄地址不能为空");
            return;
        } else if (shippingAddress.getAddress().length() > 230) {
            paying = false;
            ToastUtil.showToast("邮寄地址不能大于250个字节");
            return;
        }

        if (!SysUtil.allNotEmpty(shippingAddress.getName(), shippingAddress.getPhone(), amount, channelName, goodsName)) {
            paying = false;
            ToastUtil.showToast("内容不能为空");
            return;
        }
        createOrder();
    }

    private void createOrder() {
        // Creates the order on the server with the quantity read from the field, and with city and
        // street concatenated without a separator. The callback decides whether payment starts.
        orderModel.queryWithFilters(serviceId, skuId, Integer.parseInt(etServiceNum.getText().toString()), SERVICE_TYPE, shippingAddress.getName(), shippingAddress.getPhone(), shippingAddress.getCity() + shippingAddress.getAddress(), etEditRemarks.getText().toString(), new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    // Success is detected by the body containing "ok" anywhere, and the id is then
                    // read from "order_id". If that parse throws, order keeps its previous value
                    // (null in purchase mode) and startPayment still runs; loadOrderDetails later
                    // does nothing for a null order.
                    if (response.body().contains("ok")) {
                        try {
                            int orderId = new JSONObject(response.body()).getInt("order_id");
                            order = new OrderBean();
                            order.setId(orderId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startPayment();
                    } else {
                        // On a rejected order the server's "message" is shown; if that field is
                        // missing, the JSONException is only logged.
                        paying = false;
                        try {
                            ToastUtil.showToast(new JSONObject(response.body()).getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // An empty body and a transport failure both give the same retry toast, and
                    // both clear paying.
                    ToastUtil.showToast("订单生成失败，请重试!");
                    paying = false;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("订单生成失败，请重试!");
                paying = false;
            }
        });
    }

    private void loadDefaultAddress() {
        // Fetches the saved contact for the current user; this runs only in purchase mode, and a
        // request failure is ignored.
        HttpUtils.enqueueStringGet(HttpUtils.contactShipUrl("" + AppContext.getUserId(MellavioApplication.getContext())), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        if (obj.has("contactShip")) {
                            JSONObject addrInfo = obj.getJSONObject("contactShip");
                            // nameAndPhone ends true only when both realname and phone_number are
                            // non-blank. city ends true only when province, city and district are
                            // all present.
                            boolean nameAndPhone = false;
                            boolean city = false;

                            if (addrInfo.has("realname") && !SysUtil.isBlankOrNullText(addrInfo.getString("realname"))) {
                                tvAddressName.setText(addrInfo.getString("realname").trim());
                                shippingAddress.setName(addrInfo.getString("realname").trim());
                                nameAndPhone = true;

                                if (addrInfo.has("phone_number") && !SysUtil.isBlankOrNullText(addrInfo.getString("phone_number"))) {
                                    tvAddressPhone.setText(addrInfo.getString("phone_number").trim());
                                    shippingAddress.setPhone(addrInfo.getString("phone_number").trim());
                                } else {
                                    nameAndPhone = false;
                                }
                            }

                            // org.json's getString returns the text "null" for a JSON null, hence
                            // the extra comparison on each part. Province "A", city "B" and
                            // district "C" store the city "A B C"; a missing district stores no
                            // city at all.
                            if (addrInfo.has("province") && addrInfo.getString("province") != null && !addrInfo.getString("province").equals("null")) {
                                String cityString = addrInfo.getString("province");
                                if (addrInfo.has("city") && addrInfo.getString("city") != null && !addrInfo.getString("city").equals("null")) {
                                    cityString += " " + addrInfo.getString("city");

                                    if (addrInfo.has("district") && addrInfo.getString("district") != null && !addrInfo.getString("district").equals("null")) {
                                        cityString += " " + addrInfo.getString("district");
                                        shippingAddress.setCity(cityString);
                                        city = true;
                                    }
                                }
                            }

                            // Without both a name and a phone, the address row stays hidden, even
                            // though a name or city may already be stored in shippingAddress.
                            if (nameAndPhone) {
                                rlAddress.setVisibility(View.VISIBLE);
                                tvAddAddress.setVisibility(View.GONE);
                                if (addrInfo.has("mailing_address")) {
                                    if (!SysUtil.isBlankOrNullText(addrInfo.getString("mailing_address"))) {
                                        // A street without a complete city shows the red prompt
                                        // but is still stored, so validateAndSubmit later stops on
                                        // the empty city.
                                        if (city) {
                                            tvAddress.setText(shippingAddress.getCity() + " " + addrInfo.getString("mailing_address").trim());
                                        } else {
                                            tvAddress.setTextColor(Color.parseColor("#FA5D5C"));
                                            tvAddress.setText("请选择收获地址");
                                        }
                                        shippingAddress.setAddress(addrInfo.getString("mailing_address").trim());
                                    } else {
                                        tvAddress.setTextColor(Color.parseColor("#FA5D5C"));
                                        tvAddress.setText("请选择收获地址");
                                    }
                                } else {
                                    tvAddress.setTextColor(Color.parseColor("#FA5D5C"));
                                    tvAddress.setText("请选择收获地址");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }


    /**
     * Reached only from createOrder's success path, with paying still true.
     */
    private void startPayment() {
        String description = etEditRemarks.getText().toString();
        // Prefers the title from the fetched service details over the one from the Intent.
        String goodsName = serviceDetails != null ? serviceDetails.getTitle() : title;

        String channelName = "wx";
        if (payType == PAY_TYPE_ALIPAY) {
            channelName = "alipay";
        }

        // The callback receives the server's JSON. A non-empty "charge" opens PaymentActivity with
        // request code 4371 and leaves paying set until onActivityResult; otherwise the "message"
        // is shown and paying is cleared.
        PaymentTask task = new PaymentTask(new Executable<String>() {
            @Override
            public void execute(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    String charge = "";
                    if (obj.has("charge")) {
                        charge = obj.getString("charge");
                    }
                    if (TextUtils.isEmpty(charge)) {
                        // A missing "message" throws JSONException; the catch below handles it and
                        // also clears paying.
                        String message = obj.getString("message");
                        showPayResultDialog("", message);
                        paying = false;
                    } else {
                        Intent intent = new Intent(ServiceOrderPaymentActivity.this, PaymentActivity.class);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                        startActivityForResult(intent, 4371);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    paying = false;
                }
            }
        });
        // The amount uses the same price-times-quantity formula as the displayed total. The
        // remarks go as the description, and the address again as city and street joined without a
        // separator.
        task.execute(null, (Double.parseDouble(price) * Integer.parseInt(etServiceNum.getText().toString())) + "", this, goodsName, serviceId, SERVICE_TYPE, channelName, 101, shippingAddress.getName(), shippingAddress.getPhone(), shippingAddress.getCity() + shippingAddress.getAddress(), description, skuId, Integer.parseInt(etServiceNum.getText().toString()), relatedActivityId);
    }

    @Override
    protected void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Switches to the completed-order layout. Making llBuyComplete visible is also what locks the
     * address card in onViewClicked.
     */
    private void showCompletedState() {
        llRemarks.setVisibility(View.GONE);
        llPriceAndNum.setVisibility(View.GONE);
        cvPayWay.setVisibility(View.GONE);
        cvCompleteOrder.setVisibility(View.VISIBLE);
        cvPayTitle.setVisibility(View.GONE);
        ivLeftAddressView.setVisibility(View.GONE);
        ivRehtgAddressView.setVisibility(View.GONE);
        ivGotoAddress.setVisibility(View.GONE);
        ivAddressPostionPic.setImageResource(R.drawable.iv_address_positioning_white);
        tvPrice2.setVisibility(View.VISIBLE);
        tvSeriveNum.setVisibility(View.VISIBLE);
        llBuyComplete.setVisibility(View.VISIBLE);
    }

    /**
     * msg selects a fixed message for "cancel", "fail" and "invalid", each replacing msgPrompt.
     * Any other value, such as the empty string from startPayment, keeps msgPrompt. The dialog is
     * not cancelable, so only its button dismisses it.
     */
    private void showPayResultDialog(String msg, String msgPrompt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msgPrompt);
        builder.setTitle("支付提示");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (msg.equals("cancel")) {
            builder.setMessage("您已取消支付操作");
        } else if (msg.equals("fail")) {
            builder.setMessage("支付失败");
        } else if (msg.equals("invalid")) {
            builder.setMessage("支付插件未安装，支付失败");
        }
        builder.create().show();
    }

    /**
     * Runs at the end of initData and again when service details arrive. The pay total is read
     * from the current quantity text, so it matches what the watcher shows.
     */
    private void bindServiceInfo() {
        ivUserAvatar.setImageURI(avatarUrl);
        ivSeriveBackground.setImageURI(backgroundUrl);

        tvPrice.setText("¥" + price);
        tvPrice2.setText("¥" + price);
        tvPayPrice.setText("" + Double.parseDouble(price) * Integer.parseInt(etServiceNum.getText().toString()));
        ivUserName.setText(creatorName);
        tvSeriveTitleName.setText(title);
    }

    /**
     * Replaces the Intent's background, title and creator data with the server's values and
     * rebinds; price and options keep their Intent values. A failed request is ignored.
     */
    public void loadServiceDetails(int serviceId) {
        orderModel.getServiceDetails(new Callback<ServicesDetailsBean>() {
            @Override
            public void onResponse(Call<ServicesDetailsBean> call, Response<ServicesDetailsBean> response) {
                if (response.body() != null) {
                    serviceDetails = response.body();
                    backgroundUrl = serviceDetails.getBackground();
                    title = serviceDetails.getTitle();
                    avatarUrl = serviceDetails.getCreator().getAvatar();
                    creatorName = serviceDetails.getCreator().getNickname();
                    bindServiceInfo();
                }
            }

            @Override
            public void onFailure(Call<ServicesDetailsBean> call, Throwable t) {

            }
        }, serviceId);
    }

    /**
     * Runs only when order is set. On success, the order number in the completed card is replaced
     * with the server's value.
     */
    public void loadOrderDetails() {
        if (order != null) {
            orderModel.getOrderDetails(order.getId(), new Callback<OrderDetailsBean>() {
                @Override
                public void onResponse(Call<OrderDetailsBean> call, Response<OrderDetailsBean> response) {
                    if (response.body() != null) {
                        tvCompleteOrderId.setText(response.body().getOrder_no());
                    }
                }

                @Override
                public void onFailure(Call<OrderDetailsBean> call, Throwable t) {

                }
            });
        }
    }

    // EventBus 注册需要至少一个订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
    }
}
