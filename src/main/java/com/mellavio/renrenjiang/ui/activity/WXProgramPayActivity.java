/*
 * Takes payment parameters from the launching intent, packs them into a JSON string, and hands it
 * to a WeChat mini program's pay page. onCreate runs parseIntent, which calls buildPayParams,
 * which calls launchMiniProgram. If WeChat accepts the request, a confirm dialog appears two
 * seconds later, and its listener asks the server through NewClassModel whether the payment
 * identified by targetId, targetType and relayId went through. The outcome goes back to the caller
 * as RESULT_OK with a pay_result extra of success or fail, and a back press returns whatever
 * paySuccess holds.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.model.NewClassModel;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXProgramPayActivity extends Activity {

    public static final int TYPE_ORDER = 100;   //订单支付
    public static final int TYPE_SKU = 101;     //sku商品支付
    public static final int TYPE_GIFT = 102;    //礼物支付

    /******************共同参数*********************/
    private int targetId = 0;                       //支付目标id
    private String targetType;                      //支付目标类型
    private long relayId = 0;                       //唯一校验token
    private int type = 0;                           //支付类型
    private String price;                           //支付价格

    /******************订单参数*********************/

    private int given = 0;
    private int haggleId = 0;                       //议价购ID
    private String version = null;
    private String couponCodeId;
    private int relatedActivityId = 0;              //触发的相关活动

    private boolean isGroup = false;                //是否是团购支付
    private boolean isOwn = false;                  //是否为开团
    private int groupId = 0;                        //团购ID

    /*******************sku商品参数******************/
    private int skuId = 0;
    private int num = 0;
    private String realName;
    private String phone;
    private String notes;
    private String mailingAddress;

    /*******************礼物*************************/
    private String giftId;
    /**
     * Set true only by a successful result check; onBackPressed reports it.
     */
    private boolean paySuccess = false;

    /**
     * If WeChat is not installed, or sendReq returns false, only a toast is shown and the activity
     * stays open with no dialog.
     */
    private void launchMiniProgram(Context context, String extDic) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppContext.WX_APP_ID);
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = AppContext.MINI_PROGRAM_USER_NAME;
            // The JSON is appended to the query as extDic, which is how the mini program's pay
            // page receives the parameters.
            req.path = "pages/pay?extDic=" + extDic;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

            if (api.sendReq(req)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPayConfirmDialog();
                    }
                }, 2000);
            } else {
                ToastUtil.showToast("调起支付失败，请重试");
            }
        } else {
            ToastUtil.showToast("请安装微信后重试");
        }
    }

    /**
     * 构建并检查支付参数
     */
    private void buildPayParams() {
        // Ids and numbers are written as strings. Every type gets target_id, target_type,
        // appoint_user_id, relay_id and price. An order adds contact, coupon, haggle and version
        // fields, a SKU adds contact fields with sku_id and num, and a gift adds u and gift_id. An
        // unknown type sends only the shared keys. By default fastjson's toJSONString leaves out
        // keys whose value is null, so missing string extras do not appear.
        JSONObject payParams = new JSONObject();
        payParams.put("target_id", String.valueOf(targetId));
        payParams.put("target_type", targetType);
        payParams.put("appoint_user_id", String.valueOf(AppContext.getUserId(MellavioApplication.getAppContext())));
        payParams.put("relay_id", String.valueOf(relayId));
        payParams.put("price", price);
        if (type == TYPE_ORDER) {
            payParams.put("realname", realName);
            payParams.put("phone", phone);
            payParams.put("notes", notes);
            payParams.put("mailing_address", mailingAddress);
            payParams.put("given", String.valueOf(given));
            payParams.put("coupon_code_id", couponCodeId);
            payParams.put("haggle_id", String.valueOf(haggleId));
            payParams.put("version", version);
            // related_activity_id is sent only when positive, so the default 0 leaves it out.
            if (relatedActivityId > 0) {
                payParams.put("related_activity_id", String.valueOf(relatedActivityId));
            }

            // For group buying, opening a new group sends groupId as group_conf_id, while joining
            // one sends it as group_id. Non-group orders send neither.
            if (isGroup) {
                if (isOwn) {
                    payParams.put("group_conf_id", String.valueOf(groupId));
                } else {
                    payParams.put("group_id", String.valueOf(groupId));
                }
            }
        } else if (type == TYPE_SKU) {
            payParams.put("realname", realName);
            payParams.put("phone", phone);
            payParams.put("notes", notes);
            payParams.put("mailing_address", mailingAddress);
            payParams.put("sku_id", String.valueOf(skuId));
            payParams.put("num", String.valueOf(num));
            if (relatedActivityId > 0) {
                payParams.put("related_activity_id", String.valueOf(relatedActivityId));
            }
        } else if (type == TYPE_GIFT) {
            payParams.put("u", String.valueOf(AppContext.getUserId(MellavioApplication.getAppContext())));
            payParams.put("gift_id", giftId);
        }
        String ext = payParams.toJSONString();
        if (ext != null) {
            launchMiniProgram(this, ext);
        } else {
            ToastUtil.showToast("支付参数不正确，请检查");
        }
    }

    private void parseIntent() {
        // Order is the default type when the extra is missing. Only the extras of the chosen type
        // are read, and the rest keep their field defaults.
        type = getIntent().getIntExtra("type", TYPE_ORDER);
        targetId = getIntent().getIntExtra("target_id", 0);
        targetType = getIntent().getStringExtra("target_type");
        // A fresh value on each launch, sent both in the pay parameters and in the result check,
        // so both requests refer to the same attempt.
        relayId = System.currentTimeMillis();
        price = getIntent().getStringExtra("price");
        if (type == TYPE_ORDER) {
            realName = getIntent().getStringExtra("realname");
            phone = getIntent().getStringExtra("phone");
            notes = getIntent().getStringExtra("notes");
            mailingAddress = getIntent().getStringExtra("mailing_address");
            given = getIntent().getIntExtra("given", 0);
            couponCodeId = getIntent().getStringExtra("coupon_code_id");
            haggleId = getIntent().getIntExtra("haggle_id", 0);
            version = getIntent().getStringExtra("version");
            relatedActivityId = getIntent().getIntExtra("related_activity_id", 0);

            isGroup = getIntent().getBooleanExtra("isGroup", false);
            isOwn = getIntent().getBooleanExtra("isOwn", false);
            groupId = getIntent().getIntExtra("groupId", 0);
        } else if (type == TYPE_SKU) {
            realName = getIntent().getStringExtra("realname");
            phone = getIntent().getStringExtra("phone");
            notes = getIntent().getStringExtra("notes");
            mailingAddress = getIntent().getStringExtra("mailing_address");
            skuId = getIntent().getIntExtra("skuId", 0);
            num = getIntent().getIntExtra("num", 0);
            relatedActivityId = getIntent().getIntExtra("related_activity_id", 0);
        } else if (type == TYPE_GIFT) {
            giftId = getIntent().getStringExtra("gift_id");
        }
        buildPayParams();
    }

    /**
     * Always returns RESULT_OK; success or failure is carried only in pay_result, so callers must
     * read that extra.
     */
    private void finishWithResult(String result) {
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void showPayConfirmDialog() {
        // The listener given to DialogUtil queries the server with the same targetId, targetType
        // and relayId that were sent to the mini program.
        DialogUtil.showConfirmDialog(this, "是否支付完成？", "未完成", "已完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NewClassModel().checkPayResult(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        paySuccess = false;
                        finishWithResult("fail");
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Success needs a non-null body that parses as JSON with a true success
                        // field. A missing or false field, a null body, or a network failure all
                        // finish with fail.
                        if (response != null && response.body() != null) {
                            try {
                                org.json.JSONObject res = new org.json.JSONObject(response.body());
                                if (res.has("success")) {
                                    if (res.getBoolean("success")) {
                                        paySuccess = true;
                                        finishWithResult("success");
                                    } else {
                                        paySuccess = false;
                                        finishWithResult("fail");
                                    }
                                } else {
                                    paySuccess = false;
                                    finishWithResult("fail");
                                }
                            } catch (Exception e) {
                                // A body that does not parse is only logged. The activity neither
                                // finishes nor changes paySuccess.
                                e.printStackTrace();
                            }
                        } else {
                            paySuccess = false;
                            finishWithResult("fail");
                        }
                    }
                }, targetId, targetType, relayId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back reports the last known outcome, which is fail until a check has succeeded.
        finishWithResult(paySuccess ? "success" : "fail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing triggers the whole launch chain at once, so every onCreate sends a new request
        // with a new relayId.
        parseIntent();
    }
}
