/*
 * Shows one order to either its buyer or its vendor and lets them move it forward. The order
 * arrives through the intent and is reloaded from the server in loadOrderDetail. The reply
 * replaces the order field, is drawn by bindOrderDetail and then triggers loadServiceInfo, which
 * fills service. Click handling reads the shared order, service and buyerOrVender state:
 * confirming opens the evaluation screen or a completion dialog whose confirmOrder request leads
 * there, chat needs service loaded, and refund actions start other screens or send the vendor's
 * decision. initData touches bound views, so it depends on initViews having run first.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailActivity extends CustomStatusBarActivity {
    /**
     * Request code for ApplyRefundActivity; onActivityResult acts only on this code combined with
     * result code 17.
     */
    private static final int REFUND_REQUEST_CODE = 0x1;
    /**
     * These fields are filled by the activity's view binder from the layout set in initViews and
     * are nulled again on unbind. They stay non-private because the binder assigns them directly.
     */
    @BindView(R.id.iv_order_detail_bg)
    SimpleDraweeView ivOrderDetailBg;
    @BindView(R.id.tv_order_detail_title)
    TextView tvOrderDetailTitle;
    @BindView(R.id.tv_order_detail_vender_name)
    TextView tvOrderDetailVenderName;
    @BindView(R.id.tv_order_detail_toast)
    TextView tvOrderDetailToast;
    @BindView(R.id.tv_order_detail_name)
    TextView tvOrderDetailName;
    @BindView(R.id.tv_order_detail_phone)
    TextView tvOrderDetailPhone;
    @BindView(R.id.tv_order_detail_num)
    TextView tvOrderDetailNum;
    @BindView(R.id.tv_order_detail_money)
    TextView tvOrderDetailMoney;
    @BindView(R.id.tv_order_detail_date)
    TextView tvOrderDetailDate;
    @BindView(R.id.tv_order_detail_no_bottom)
    TextView tvOrderDetailNoBottom;
    @BindView(R.id.tv_order_detail_confirm)
    TextView tvOrderDetailConfirm;
    @BindView(R.id.iv_order_detail_progress)
    ImageView ivOrderDetailProgress;
    @BindView(R.id.tv_order_detail_contact)
    TextView tvOrderDetailContact;
    @BindView(R.id.tv_order_detail_chat)
    TextView tvOrderDetailChat;
    @BindView(R.id.tv_order_detail_refund)
    TextView tvOrderDetailRefund;
    @BindView(R.id.iv_order_detail_profile_vender)
    NetworkImageView ivOrderDetailProfileVender;
    @BindView(R.id.tv_order_detail_toast_vender)
    TextView tvOrderDetailToastVender;
    @BindView(R.id.rating_order_detail_vender)
    RatingBar ratingOrderDetailVender;
    @BindView(R.id.iv_order_detail_profile_buyer)
    NetworkImageView ivOrderDetailProfileBuyer;
    @BindView(R.id.tv_order_detail_toast_buyer)
    TextView tvOrderDetailToastBuyer;
    @BindView(R.id.rating_order_detail_buyer)
    RatingBar ratingOrderDetailBuyer;
    @BindView(R.id.tv_order_detail_comment_buyer)
    TextView tvOrderDetailCommentBuyer;
    @BindView(R.id.tv_order_detail_comment_vender)
    TextView tvOrderDetailCommentVender;
    @BindView(R.id.card_order_detail_center)
    FrameLayout cardView;
    @BindView(R.id.ll_order_detail_refund_operate)
    LinearLayout llRefundOperate;
    @BindView(R.id.tv_order_detail_refund_refuse)
    TextView tvRefundRefuse;
    @BindView(R.id.tv_order_detail_refund_agree)
    TextView tvRefundAgree;
    @BindView(R.id.tv_order_detail_progress_1)
    TextView tvOrderDetailProgress1;
    @BindView(R.id.tv_order_detail_progress_2)
    TextView tvOrderDetailProgress2;
    @BindView(R.id.tv_order_detail_progress_3)
    TextView tvOrderDetailProgress3;
    @BindView(R.id.tv_order_detail_progress_4)
    TextView tvOrderDetailProgress4;
    @BindView(R.id.tv_order_detail_progress_5)
    TextView tvOrderDetailProgress5;
    @BindView(R.id.ll_order_detail_progress)
    LinearLayout llOrderDetailProgress;
    @BindView(R.id.tv_order_detail_progress_1_refund)
    TextView tvOrderDetailProgress1Refund;
    @BindView(R.id.tv_order_detail_progress_2_refund)
    TextView tvOrderDetailProgress2Refund;
    @BindView(R.id.tv_order_detail_progress_3_refund)
    TextView tvOrderDetailProgress3Refund;
    @BindView(R.id.ll_order_detail_progress_refund)
    LinearLayout llOrderDetailProgressRefund;
    @BindView(R.id.tv_order_detail_vender_name_toast)
    TextView tvToastVenderName;
    @BindView(R.id.rl_order_detail_chat)
    RelativeLayout rlOrderDetailChat;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.ll_order_detail_name)
    LinearLayout llOrderDetailName;
    @BindView(R.id.ll_order_detail_phone)
    LinearLayout llOrderDetailPhone;
    @BindView(R.id.tv_order_detail_wechat)
    TextView tvOrderDetailWechat;
    @BindView(R.id.ll_order_detail_wechat)
    LinearLayout llOrderDetailWechat;
    @BindView(R.id.tv_order_detail_note)
    TextView tvOrderDetailNote;
    @BindView(R.id.ll_order_detail_note)
    LinearLayout llOrderDetailNote;
    @BindView(R.id.ll_order_detail_num)
    LinearLayout llOrderDetailNum;
    @BindView(R.id.ll_order_detail_money)
    LinearLayout llOrderDetailMoney;
    @BindView(R.id.ll_order_detail_date)
    LinearLayout llOrderDetailDate;
    @BindView(R.id.ll_order_detail_no)
    LinearLayout llOrderDetailNo;
    @BindView(R.id.ll_order_detail_bottom)
    LinearLayout llOrderDetailBottom;
    @BindView(R.id.tv_order_detail_post)
    TextView tvOrderDetailPost;
    @BindView(R.id.ll_order_detail_post)
    LinearLayout llOrderDetailPost;

    /**
     * Starts as the copy passed in the intent and is replaced by each parsed server reply,
     * including a null one if parsing fails. Later click handlers use whichever copy is current
     * and show an error toast when it is null.
     */
    private OrderBean order;
    /**
     * Null until loadServiceInfo succeeds, and it stays null if that request fails. In that case
     * openChat refuses with a toast and the background click passes a null extra.
     */
    private ServiceBean service;
    /**
     * True when the buyer views the order, false for the vendor; it is false if the intent lacks
     * the extra. It decides labels, visible buttons, the confirm URL and the chat partner.
     */
    private boolean buyerOrVender;
    /**
     * Set when that side has empty review text or a level of "0". These flags are never reset, and
     * bindOrderDetail hides the review card only when both are set.
     */
    private boolean buyerEvaluationEmpty;
    private boolean venderEvaluationEmpty;

    /**
     * Asks in a custom layout, titled "Notice", whether the service is complete. Only the positive
     * button calls confirmOrder, and it dismisses the dialog first.
     */
    private void showCompleteServiceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_noline_hascontent, null);
        TextView title = (TextView) view.findViewById(R.id.tv_notice_title);
        TextView content = (TextView) view.findViewById(R.id.tv_notice_content);
        TextView btnNegative = (TextView) view.findViewById(R.id.btn_dialog_negative);
        TextView btnPositive = (TextView) view.findViewById(R.id.btn_dialog_positive);
        title.setText("提示");
        content.setText("是否确认服务完成");
        // The view is attached to the created dialog rather than to the builder. Touching outside
        // does not close it, but the back key can still cancel it without sending any request.
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirmOrder();
            }
        });
        dialog.show();

    }

    /**
     * The status bar flag is set before super.initViews so the superclass setup runs with it
     * already off. ButterKnife.bind must follow setContentView, or the required views are missing
     * and binding throws.
     */
    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvTitleName.setText(getResources().getString(R.string.order_detail_title));
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    @Override
    protected void initData() {
        super.initData();
        // The role flag comes from the same extra name that openEvaluate later passes on to the
        // evaluation screen.
        Intent intent = getIntent();
        order = (OrderBean) intent.getSerializableExtra("intent_2order_detail");
        buyerOrVender = intent.getBooleanExtra("intent_2order_buyerorvender", false);
        Log.d("orerdetail", buyerOrVender + "");
        // Vendor view: contact and refund are hidden. Chat gets a width from ScreenUtil.dpToPx(80,
        // this), full height, and is centered in its RelativeLayout parent so it sits alone in the
        // middle.
        if (!buyerOrVender) {
            tvOrderDetailContact.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.dpToPx(80, this), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvOrderDetailChat.setLayoutParams(params);
            tvOrderDetailRefund.setVisibility(View.GONE);
        } else {
            // The buyer view hides only contact; bindOrderDetail decides refund visibility later
            // from the order status.
            tvOrderDetailContact.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the order during the base class's async step. order must already hold the intent's
     * copy, because its id builds the URL.
     */
    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        loadOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 17 for the refund request makes this screen log a wait notice and close; any
        // other code or result leaves it open.
        if (requestCode == REFUND_REQUEST_CODE && resultCode == 17) {
            LogUtil.logDebugWithPrefix("已经提交退款申请，请耐心等候");
            finish();
        }
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.iv_order_detail_bg, R.id.tv_order_detail_confirm, R.id.tv_order_detail_contact, R.id.tv_order_detail_chat, R.id.tv_order_detail_refund, R.id.tv_order_detail_refund_refuse, R.id.tv_order_detail_refund_agree})
    public void onClick(View view) {
        // A click on tv_order_detail_contact has no case of its own and falls through to default.
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.iv_order_detail_bg:
                Intent intent = new Intent(this, ServiceDetailActivity.class);
                // service may still be null here if loadServiceInfo has not finished or has
                // failed.
                intent.putExtra("intent_2service_detail", service);
                startActivity(intent);
                break;
            case R.id.tv_order_detail_confirm:
                // The buyer goes to evaluation at status 3, the vendor at status 2 or 3; otherwise
                // the completion dialog asks first. Example: a vendor at status 1 sees the dialog
                // and confirms, confirmOrder posts to the vendor URL, and an ok reply opens
                // evaluation. These are the same statuses for which loadOrderDetail relabels the
                // button.
                if (order != null) {
                    if (buyerOrVender) {
                        if (order.getOrder_status() == 3) {
                            openEvaluate();
                        } else {
                            showCompleteServiceDialog();
                        }
                    } else {
                        if (order.getOrder_status() == 2 || order.getOrder_status() == 3) {
                            openEvaluate();
                        } else {
                            showCompleteServiceDialog();
                        }
                    }
                } else {
                    Toastor.showShort("出错了,请退出后重试!");
                }
                break;
            case R.id.tv_order_detail_chat:
                openChat();
                break;
            case R.id.tv_order_detail_refund:
                applyRefund();
                break;
            case R.id.tv_order_detail_refund_agree:
                handleRefundDecision(true);
                break;
            case R.id.tv_order_detail_refund_refuse:
                handleRefundDecision(false);
                break;

            default:
                break;

        }
    }

    /**
     * Status -3 (refund failed) opens the complaint screen with no extras, matching the complaint
     * label bindOrderDetail gives the buyer. Any other status opens ApplyRefundActivity for a
     * result, passing the order id.
     */
    private void applyRefund() {
        if (order == null) {
            Toastor.showShort("出错了,请退出后重试!");
            return;
        }
        try {
            if (order != null && order.getOrder_status() == -3) {
                startActivity(new Intent(this, OrderComplaintActivity.class));
            } else {
                // 申请退款
                Intent intent = new Intent(this, ApplyRefundActivity.class);
                intent.putExtra("intent_2order_refund_orderid", order.getId());
                startActivityForResult(intent, REFUND_REQUEST_CODE);
            }
        } catch (Exception e) {
            // If reading the status or starting the complaint screen throws, the refund request
            // screen opens instead with the same extra and request code.
            e.printStackTrace();
            Intent intent = new Intent(this, ApplyRefundActivity.class);
            intent.putExtra("intent_2order_refund_orderid", order.getId());
            startActivityForResult(intent, REFUND_REQUEST_CODE);
        }
    }

    /**
     * Allows one reload when the server first reports status 0. It is cleared once that reload is
     * issued and is never set back, so a later status 0 reply is dropped without binding anything.
     */
    private boolean shouldRetryLoad = true;

    /**
     * The reply is parsed into order, and a null parse leaves the screen unchanged. Status 0
     * triggers at most one reload. Any other status sets the confirm label, binds the views and
     * then loads the service.
     */
    private void loadOrderDetail() {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                    @Override
                    public RequestQueue getQueue() {
                        return VolleyRequestManager.getInstance().getRequestQueue();
                    }

                    @Override
                    public String getQueueTag() {
                        return null;
                    }
                },
                HttpUtils.orderUrl(order.getId()), new Executable<String>() {
                    @Override
                    public void execute(String response) {
                        LogUtil.logDebugWithPrefix(response);
                        order = OrderBean.getBeanFromString(response);
                        if (order != null) {
                            // Status 0 is treated as not yet settled on the server, so the first
                            // such reply triggers a reload instead of drawing the screen.
                            if (order.getOrder_status() == 0) {
                                // 判断订单状态异步，尝试重新加载
                                if (shouldRetryLoad) {
                                    loadOrderDetail();
                                    shouldRetryLoad = false;
                                }
                            } else {
                                // The label becomes "Go to review" for exactly the statuses where
                                // onClick sends confirm to openEvaluate: buyer at 3, vendor at 2
                                // or 3.
                                if (buyerOrVender) {

                                    if (order.getOrder_status() == 3) {
                                        tvOrderDetailConfirm.setText("去评价");
                                    }

                                } else {
                                    if (order.getOrder_status() == 2 || order.getOrder_status() == 3) {
                                        tvOrderDetailConfirm.setText("去评价");
                                    }
                                }
                                // Binding comes before loadServiceInfo, which reads the target id
                                // from this fresh copy of order.
                                bindOrderDetail(order);
                                loadServiceInfo();
                            }
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError response) {
                        // Failures are only printed; the screen keeps its layout defaults and
                        // order keeps the intent copy.
                        response.printStackTrace();
                    }
                });
    }

    /*加载订单所属服务信息*/
    private void loadServiceInfo() {

        // Fills service for the background click and for openChat. Failures are ignored and leave
        // service null.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                    @Override
                    public RequestQueue getQueue() {
                        return VolleyRequestManager.getInstance().getRequestQueue();
                    }

                    @Override
                    public String getQueueTag() {
                        return null;
                    }
                },
                HttpUtils.servicesByIdUrl(order.getTarget_id()), new Executable<String>() {
                    @Override
                    public void execute(String response) {
                        service = ServiceBean.getBeanFromString(response);
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError response) {

                    }
                });
    }

    private void confirmOrder() {
        // The role picks the buyer or vendor confirm URL for the same order id.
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
                buyerOrVender ? HttpUtils.buyerConfirmUrl(order.getId()) : HttpUtils.venderConfirmUrl(order.getId()), new Executable<String>() {
                    @Override
                    public void execute(String response) {
                        // Success means the substring ok appears anywhere in the body. Any other
                        // reply shows error code 2001 for a buyer or 2002 for a vendor, and the
                        // screen is not reloaded either way.
                        if (response.contains("ok")) {
                            openEvaluate();
                        } else {
                            Toastor.showShort("出错了！错误代码" + (buyerOrVender ? 2001 : 2002));
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError response) {
                        // Network failures are only logged, so the user sees no message.
                        LogUtil.logDebugWithPrefix("OrderListActivity confirm volley error " + response.toString());

                    }
                });
    }

    /**
     * The parameter shadows the field, so every read in this method uses the copy passed in.
     */
    private void bindOrderDetail(OrderBean order) {
        // Image setup is wrapped so that a throwing image call is printed and the text fields
        // below still get bound.
        try {
            if (order.getTarget_background() != null) {
                ivOrderDetailBg.setImageURI(Uri.parse(order.getTarget_background()));
            }
            // 评论
            ivOrderDetailProfileVender.setErrorImageResId(R.drawable.profile_for_network_image);
            // NetworkImageView shows the default image while loading or when no URL is given, and
            // the error image when loading fails. Both are set before setImageUrl so they apply to
            // this request.
            ivOrderDetailProfileVender.setDefaultImageResId(R.drawable.ic_network_image_white);
            ivOrderDetailProfileVender.setImageUrl(order.getVender_avatar(),
                    ImageCacheManager.getInstance().getImageLoader());
            ivOrderDetailProfileBuyer.setErrorImageResId(R.drawable.profile_for_network_image);
            ivOrderDetailProfileBuyer.setDefaultImageResId(R.drawable.ic_network_image_white);
            ivOrderDetailProfileBuyer.setImageUrl(order.getUser_avatar(),
                    ImageCacheManager.getInstance().getImageLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //服务名称
        tvOrderDetailTitle.setText(order.getTarget_title());
        // 订单信息
        tvOrderDetailName.setText(order.getContact_name());
        tvOrderDetailPhone.setText(order.getContact_phone());
        tvOrderDetailNum.setText(String.valueOf(order.getNumber()));
        tvOrderDetailMoney.setText(order.getTotal_amount());
        tvOrderDetailNoBottom.setText(order.getOrder_no());
        // 无微信时隐藏leyout
        if (!TextUtils.isEmpty(order.getContact_wx())) {
            // The WeChat, notes and address rows are only ever made visible here, never hidden, so
            // they rely on the layout starting them hidden.
            llOrderDetailWechat.setVisibility(View.VISIBLE);
            tvOrderDetailWechat.setText(order.getContact_wx());
        }
        // 无备注时隐藏leyout
        if (!TextUtils.isEmpty(order.getNotes())) {
            llOrderDetailNote.setVisibility(View.VISIBLE);
            tvOrderDetailNote.setText(order.getNotes());
        }
        // 无快递地址时隐藏leyout
        if (!TextUtils.isEmpty(order.getMailing_address()) && !order.getMailing_address().equals
                ("null")) {
            // Reached only for a non-empty address that is not the literal text null; either of
            // those cases leaves the row in its layout state.
            llOrderDetailPost.setVisibility(View.VISIBLE);
            tvOrderDetailPost.setText(order.getMailing_address());
        }
        // In this slot the buyer sees the merchant's name under a merchant-name label, while the
        // vendor sees the order number under an order-number label.
        if (buyerOrVender) {
            tvToastVenderName.setText("商户姓名：");
            tvOrderDetailVenderName.setText(order.getVender_name());
        } else {
            tvToastVenderName.setText("订单号：");
            tvOrderDetailVenderName.setText(order.getOrder_no());
        }
        // The vendor review is hidden when its text is empty or its level is "0". For example,
        // text "good" with level "0" is still hidden.
        if (TextUtils.isEmpty(order.getVender_evaluation()) || order.getVender_evaluation_level
                ().equals("0")) {
            tvOrderDetailToastVender.setVisibility(View.GONE);
            ratingOrderDetailVender.setVisibility(View.GONE);
            tvOrderDetailCommentVender.setVisibility(View.GONE);
            ivOrderDetailProfileVender.setVisibility(View.GONE);
            venderEvaluationEmpty = true;

        } else {
            // The vendor's review is addressed to the buyer: the buyer sees "<vendor name>'s
            // review of you" and the vendor sees "My review". The buyer block below mirrors this.
            tvOrderDetailToastVender.setText(buyerOrVender ? order.getVender_name() + "给您的评价" : "我的评价");
            // The level text becomes the star count; for example, "4" gives 4.0 stars.
            ratingOrderDetailVender.setRating(Float.parseFloat(order.getVender_evaluation_level()));
            tvOrderDetailCommentVender.setText(order.getVender_evaluation());
        }

        if (TextUtils.isEmpty(order.getBuyer_evaluation()) || order.getBuyer_evaluation_level()
                .equals("0")) {
            ratingOrderDetailBuyer.setVisibility(View.GONE);
            tvOrderDetailToastBuyer.setVisibility(View.GONE);
            tvOrderDetailCommentBuyer.setVisibility(View.GONE);
            ivOrderDetailProfileBuyer.setVisibility(View.GONE);
            buyerEvaluationEmpty = true;
        } else {
            tvOrderDetailToastBuyer.setText(buyerOrVender ? "我的评价" : order.getBuyer_nickname
                    () + "给您的评价");
            ratingOrderDetailBuyer.setRating(Float.parseFloat(order.getBuyer_evaluation_level()));
            tvOrderDetailCommentBuyer.setText(order.getBuyer_evaluation());
        }
        // The review card disappears only when neither side has a review.
        if (venderEvaluationEmpty && buyerEvaluationEmpty) {
            cardView.setVisibility(View.GONE);
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long curDate = System.currentTimeMillis();
        // paid_at is in seconds. Multiplying by 1000L yields milliseconds as a long, so the
        // product cannot overflow int. The text uses the device's default time zone and minute
        // precision.
        String date = formatter.format(new Date(order.getPaid_at() * 1000L));
        tvOrderDetailDate.setText(date);
        // The refund button and the vendor refund controls start hidden, and only the matching
        // status cases below show them again.
        tvOrderDetailRefund.setVisibility(View.GONE);
        llRefundOperate.setVisibility(View.GONE);
        // 退款进度提示
        if (order.getOrder_status() < 0) {
            // Negative statuses are refund states, so the refund strip replaces the normal
            // progress strip.
            llOrderDetailProgress.setVisibility(View.GONE);
            llOrderDetailProgressRefund.setVisibility(View.VISIBLE);
        } else {
            llOrderDetailProgress.setVisibility(View.VISIBLE);
            llOrderDetailProgressRefund.setVisibility(View.GONE);
        }
        // Each case sets the progress image and status text and decides whether confirm is
        // visible. Example: a vendor at -1 gets the agree and refuse controls, while a buyer at -3
        // gets the refund button relabelled to file a complaint, which applyRefund routes to the
        // complaint screen.
        switch (order.getOrder_status()) {
            case -4:
                // 退款成功
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_3_refund);
                tvOrderDetailToast.setText("退款成功");
                tvOrderDetailConfirm.setVisibility(View.GONE);
                break;
            case -3:
                // 退款失败
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_3_refund);
                tvOrderDetailToast.setText("退款失败");
                tvOrderDetailConfirm.setVisibility(View.GONE);
                if (buyerOrVender) {
                    tvOrderDetailRefund.setVisibility(View.VISIBLE);
                    tvOrderDetailRefund.setText("发起投诉");
                }
                break;
            case -2:
                // 平台退款处理中
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_2_refund);
                tvOrderDetailToast.setText("平台退款处理中");
                tvOrderDetailConfirm.setVisibility(View.GONE);
                break;
            case -1:
                // 退款中
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_2_refund);
                tvOrderDetailToast.setText("退款中");
                tvOrderDetailConfirm.setVisibility(View.GONE);
                if (!buyerOrVender) {
                    llRefundOperate.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                // 异步状态
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_1);
                tvOrderDetailToast.setText("未完成");
                tvOrderDetailConfirm.setVisibility(View.VISIBLE);
                break;

            // At statuses 1 and 2 the buyer can still request a refund.
            case 1:
                // 商户接受
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_2);
                tvOrderDetailToast.setText("商户接受");
                tvOrderDetailConfirm.setVisibility(View.VISIBLE);
                if (buyerOrVender) {
                    tvOrderDetailRefund.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // 商户确认
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_3);
                tvOrderDetailToast.setText("商户确认");
                tvOrderDetailConfirm.setVisibility(View.VISIBLE);
                if (buyerOrVender) {
                    tvOrderDetailRefund.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // 买家确认
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_4);
                tvOrderDetailToast.setText("买家确认");
                tvOrderDetailConfirm.setVisibility(View.VISIBLE);

                // At status 3 the confirm view stays only for the buyer, whose click then opens
                // evaluation.
                if (!buyerOrVender) {
                    tvOrderDetailConfirm.setVisibility(View.GONE);
                    Log.d("orerdetail", "购买图标隐藏");
                }
                break;
            case 4:
                // 结束
                ivOrderDetailProgress.setImageResource(R.drawable.ic_progress_order_5);
                tvOrderDetailToast.setText("订单结束");
                // A finished order hides both the confirm view and the chat row.
                tvOrderDetailConfirm.setVisibility(View.GONE);
                rlOrderDetailChat.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Opens a C2C chat with the other side of the order (the service's creator for the buyer, the
     * buyer for the vendor) and sends a friend request first if they are not already friends. The
     * chat opens without waiting for that result. service must already be loaded.
     */
    private void openChat() {
        if (service == null) {
            Toastor.showShort("出错了,请退出后重试!");
            return;
        }
        FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(
                new FriendshipManageView() {
                    @Override
                    public void onAddFriend(TIMFriendStatus status) {
                        // Only a successful add is announced; other statuses, and the delete and
                        // group callbacks, do nothing.
                        if (status == TIMFriendStatus.TIM_FRIEND_STATUS_SUCC) {
                            ToastUtil.showToast("加入好友成功");
                        }
                    }

                    @Override
                    public void onDelFriend(TIMFriendStatus status) {
                    }

                    @Override
                    public void onChangeGroup(TIMFriendStatus status, String userId) {
                    }
                });
        // The numeric user id is turned into a string by concatenation. That string is the
        // identifier for both the friend check and the chat: the buyer talks to the service's
        // creator, the vendor to the order's buyer.
        String identify = "" + (buyerOrVender ? service.getCreator().getUser_id() : order.getUser_id());
        String nickname = buyerOrVender ? service.getCreator().getNickname() : order.getUser_nickname();
        // The friend request is sent only if FriendshipInfo does not report this id as a friend.
        // Its result arrives later through onAddFriend, while the chat screen is already opening.
        if (!FriendshipInfo.getInstance().isFriend(identify)) {
            presenter.addFriend(identify, nickname, "", "订单好友");
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", TIMConversationType.C2C);
        // Concatenation turns a null nickname into the text "null" rather than passing null.
        intent.putExtra("titlename", "" + nickname);
        // The avatar follows the same role rule as identify and nickname.
        intent.putExtra("headimg", buyerOrVender ? service.getCreator().getAvatar() : order.getUser_avatar());
        startActivity(intent);
    }

    /**
     * Passes the current order, which is the server copy once loading has succeeded, plus the role
     * flag under the same extra name that initData reads.
     */
    private void openEvaluate() {
        Intent intent = new Intent();
        intent.setClass(OrderDetailActivity.this, OrderEvaluateActivity.class);
        intent.putExtra("intent_2order_evaluate", order);
        intent.putExtra("intent_2order_buyerorvender", buyerOrVender);
        startActivity(intent);
    }

    /**
     * Used by the vendor from the controls bindOrderDetail shows at status -1; agree picks the
     * agree or refuse URL for this order id.
     */
    private void handleRefundDecision(final boolean agree) {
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
                agree ? HttpUtils.venderAgreeRefundUrl(order.getId()) : HttpUtils.venderRefuseRefundUrl(order.getId()), new Executable<String>() {
                    @Override
                    public void execute(String response) {
                        // Only an ok reply gets a message; any other body is silent, and the
                        // screen is not reloaded, so the displayed status does not change.
                        if (response.contains("ok")) {
                            if (agree) {
                                Toastor.showShort("您已同意退款");
                            } else {
                                Toastor.showShort("您拒绝了这笔退款");
                            }
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError response) {
                        // Any network failure shows error code 2005, whichever decision was sent.
                        Toastor.showShort("出错了，错误代码2005");
                    }
                });
    }
}
