/*
 * Drives a confirm-purchase screen for one column, from showing it to reporting the payment
 * result. loadFromIntent must run first, because it stores the column that submitOrder and
 * showPayResult read later. loadFromIntent fills the view with the column's details and pre-fills
 * contact fields from the user-info endpoint. submitOrder checks the form, posts an order and,
 * when the reply contains "ok", hands off to PaymentTask. The pay button is turned off for the
 * whole flow and turned back on at each point where the flow stops. onActivityResult turns the
 * payment screen's reply into a dialog that either closes the page or re-enables paying.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.iview.UserColumnPurchaseView;
import com.mellavio.renrenjiang.mvp.model.IUserColumnPurchaseModel;
import com.mellavio.renrenjiang.mvp.model.UserColumnPurchaseModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnPurchaseActivity;
import com.mellavio.renrenjiang.ui.task.PaymentTask;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import org.json.JSONObject;

public class UserColumnPurchasePresenter extends BasePresenter<UserColumnPurchaseView> {

    /**
     * Sent both as the order's target type and to PaymentTask, so the order and the payment name
     * the same kind of target.
     */
    private static final String TARGET_TYPE = "column";
    private UserColumnPurchaseView view;
    /**
     * Null until loadFromIntent runs, and submitOrder and showPayResult call methods on it.
     */
    private ColumnBean.ColumnsBean column;
    private IUserColumnPurchaseModel model;

    public UserColumnPurchasePresenter(UserColumnPurchaseView v) {
        attachView(v);
        this.view = getView();
        model = new UserColumnPurchaseModel();
    }

    /**
     * Fills a field only when its value is non-blank, and trims it first. A failed request leaves
     * the fields as they are. A parse exception is printed and swallowed, and any fields already
     * set before it stay set.
     */
    private void loadContactInfo() {
        HttpUtils.enqueueStringGet(HttpUtils.userInfoUrl(), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {

            }

            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    try {
                        JSONObject json = new JSONObject(result);
                        // Both contact keys must be present before any field is filled. A reply
                        // with contact_name alone fills nothing, and mailing_address is checked
                        // only inside this block.
                        if(json.has("contact_name") && json.has("contact_phone")){
                            if(!SysUtil.isBlankOrNullText(json.getString("contact_name"))){
                                view.showName(json.getString("contact_name").trim());
                            }
                            if(!SysUtil.isBlankOrNullText(json.getString("contact_phone"))){
                                view.showPhone(json.getString("contact_phone").trim());
                            }
                            if(json.has("mailing_address") &&
                                    !SysUtil.isBlankOrNullText(json.getString("mailing_address"))){
                                view.showPost(json.getString("mailing_address").trim());
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }, new String[0]);
    }

    public static UserColumnPurchasePresenter create(UserColumnPurchaseView view) {
        return new UserColumnPurchasePresenter(view);
    }

    /**
     * Precondition: the intent carries a Serializable "columnBean" extra. Without it this throws,
     * so the page cannot show anything without a column.
     */
    public void loadFromIntent(Intent i) {
        column = (ColumnBean.ColumnsBean) i.getSerializableExtra("columnBean");
        if(column == null){
            throw new NullPointerException("column purchase info cannot be null");
        } else {
            showColumnInfo(column);
            loadContactInfo();
        }
    }

    /**
     * The price text depends on the period. For example, price "99" with period 12 gives "￥
     * 99/12个月", and a period of 0 or less gives just "￥ 99".
     */
    private void showColumnInfo(ColumnBean.ColumnsBean column) {
        view.showTitle("确认购买");
        view.showBackground(Uri.parse(column.getBackground()));
        view.showItemTitle(column.getTitle());
        view.showSubscribeCount("订阅人数：" + column.getSubscriptions());
        view.showPeriod("已更新" + column.getActivities_count() + "期");
        if(column.getPeriod() > 0){
            view.showPrice("￥ " + column.getPrice() + "/" + column.getPeriod() + "个月");
        } else {
            view.showPrice("￥ " + column.getPrice());
        }
        view.showPaidNote("需要支付" + column.getPrice() + "元");
    }

    public void submitOrder(String name,String phone,String address,
                            String message,String payDestination) {
        // Turned off first so a second tap cannot send a second order. Every early return below
        // turns it back on.
        view.setPayEnabled(false);
        final int columnId = column.getId();
        final String price = column.getPrice();
        // The title is escaped before the empty-field check, and this same escaped string is used
        // as the order subject and passed to PaymentTask.
        final String title = SysUtil.toUnicodeEscape(column.getTitle());

        // The phone check runs before the required-field check, so a bad phone number is reported
        // first.
        if(!SysUtil.isValidPhone(phone)){
            Toastor.showShort("请输入正确的手机号");
            view.setPayEnabled(true);
            return;
        }

        // Name, phone, price, pay channel and title are required. Message and address may be
        // empty.
        if(SysUtil.allNotEmpty(new String[]{name,phone,price,payDestination,title})){
            // The arguments after the callback are alternating field name and value pairs. The
            // column id is turned into text with +"", and order[body] is always sent empty.
            HttpUtils.enqueuePostIview(new AsyncRequestable() {
                @Override
                public RequestQueue getQueue() {
                    return RequestManager.getRequestQueue();
                }

                @Override
                public String getQueueTag() {
                    // No tag is given for this request in the queue.
                    return null;
                }
            }, HttpUtils.orderUrl(), new com.mellavio.renrenjiang.mvp.iview.RequestCallbackable() {
                @Override
                public void onSuccess(Object result) {
                    // Payment starts only when the body has "ok". Otherwise the button is re-enabled
                    // at once; after payment it stays disabled until the PaymentTask callback
                    // re-enables it.
                    if(((String)result).contains("ok")){
                        startPayment(columnId, title, price, payDestination);
                    }else{
                        view.setPayEnabled(true);
                    }
                }

                @Override
                public void onFailure(Object result) {
                    // A failed order request shows a retry toast and turns the button back on, so
                    // the user can submit again.
                    Toastor.showShort("订单生成失败，请重试!");
                    view.setPayEnabled(true);
                }
            },"order[target_id]", columnId+"",
                    "order[contact_name]",name,
                    "order[contact_phone]",phone,
                    "order[notes]",message,
                    "order[mailing_address]",address,
                    "order[amount]",price,
                    "order[pay_channel]",payDestination,
                    "order[subject]",title,
                    "order[target_type]",TARGET_TYPE,
                    "order[body]","");
        }else {
            Toastor.showShort("标注*的内容不能为空");
            view.setPayEnabled(true);
        }
    }

    /**
     * The view is cast to UserColumnPurchaseActivity here, so payment works only when that
     * activity is the view. The task callback turns the button back on whatever string it passes.
     */
    private void startPayment(final int columnId, final String title, final String price, final String payDestination) {
        new PaymentTask(new Executable<String>() {
            @Override
            public void execute(String obj) {
                view.setPayEnabled(true);
            }
        }).execute(null, price, ((UserColumnPurchaseActivity) view),
                title, columnId, TARGET_TYPE, payDestination);
    }

    /**
     * Only request code 4371 with RESULT_OK is handled. Any other reply shows no dialog.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4371) {
            // 支付插件返回支付结果
            if (resultCode == Activity.RESULT_OK) {
                /**
                 pay_result为支付结果码 有4种类型结果：

                 success  支付成功

                 fail  支付失败

                 cancel 取消支付

                 invalid 支付插件未安装
                 */
                String pay_result = data.getExtras().getString(
                        "pay_result");

                /**
                 * error_msg 为失败或者错误信息
                 */
                String error_msg = data.getExtras().getString(
                        "error_msg");

                /**
                 * extra_msg 为扩展字段返回
                 */
                String extra_msg = data.getExtras().getString(
                        "extra_msg");
                // The three extras are read as strings and passed on to the dialog.
                showPayResult(pay_result, error_msg, extra_msg);
            }
        }
    }

    /**
     * Called on the payment result path. It builds a dialog whose text and button action both
     * depend on pay_result.
     */
    private void showPayResult(final String pay_result, final String error_msg, final String extra_msg) {
        String msg = "";
        if (error_msg != null && error_msg.length() != 0) {
            msg += pay_result + "\n" + error_msg;
        } else {
            msg += pay_result;
        }
        if (extra_msg != null && extra_msg.length() != 0) {
            msg += "\n" + extra_msg;
        }
        // The view is used as the dialog's Context, so the view must also be a Context.
        AlertDialog.Builder builder = new AlertDialog.Builder((Context) view);
        builder.setMessage(msg);
        builder.setTitle("支付提示");
        // The dialog cannot be cancelled, so its one button is the only way out, and that button
        // decides whether to close the page or allow paying again.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // After success the page closes. Any other result turns the pay button back on for
                // another try.
                if (pay_result.equals("success")) {
                    view.closePage();
                } else {
                    view.setPayEnabled(true);
                }
                dialog.dismiss();
            }
        });

        // The text shown is picked by pay_result. Success also sets result code 8192 on the view
        // and shows the price of the column stored by loadFromIntent.
        if (pay_result.equals("success")) {
            builder.setMessage("支付成功! 支付金额：" + column.getPrice()+ "元");
            view.setResultCode(8192);

        } else if (pay_result.equals("cancel")) {
            builder.setMessage("您已取消支付操作");
        } else if (pay_result.equals("fail")) {
            builder.setMessage("支付失败");
        } else if (pay_result.equals("invalid")) {// 支付失败
            builder.setMessage("支付插件为安装，支付失败");
        } else {
            builder.setMessage("支付出错，请重试!");
        }
        builder.create().show();
    }
}
