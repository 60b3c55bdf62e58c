/*
 * Shows an order-evaluation screen where a buyer rates a vendor's service or a vendor rates the
 * buyer, chosen by a flag in the starting intent. initData reads the order and the flag, and
 * initViews sets the layout and title. executeAsyncTask reloads the order by id, fills in the
 * header text and, for a vendor, offers a one-tap automatic review. submitEvaluate validates the
 * rating and text, posts them to the role's evaluate URL and finishes with RESULT_OK on success.
 * executeAsyncTask reads orderBean's id, so initData has to run before it.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderEvaluateActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_order_evaluate_title)
    TextView tvOrderEvaluateTitle;
    @BindView(R.id.tv_order_evaluate_toast)
    TextView tvOrderEvaluateToast;
    @BindView(R.id.tv_order_evaluate_toast_name)
    TextView tvOrderEvaluateToastName;
    @BindView(R.id.rating_evaluate)
    RatingBar ratingEvaluate;
    @BindView(R.id.tv_order_evaluate_toast_content)
    TextView tvOrderEvaluateToastContent;
    @BindView(R.id.et_order_evaluate_content)
    EditText etOrderEvaluateContent;
    @BindView(R.id.tv_order_evaluate_submit)
    TextView tvOrderEvaluateSubmit;

    /**
     * Starts as the order passed in the intent and is replaced by the server copy once the GET
     * succeeds. Only its id is needed before then.
     */
    private OrderBean orderBean;
    /**
     * True for the buyer side. It selects the evaluate URL, the header wording, the error code and
     * whether the auto-review dialog appears.
     */
    private boolean isBuyer;

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        // Fetches the full order record, and the success callback parses the response string back
        // into an OrderBean.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.orderUrl(orderBean.getId()),
                new Executable<String>() {
                    @Override
                    public void execute(String param) {
                        orderBean = OrderBean.getBeanFromString(param);
                        bindOrderInfo(orderBean);
                        // Only the vendor is offered the automatic review, and only after the
                        // order info is shown.
                        if (!isBuyer) {
                            showAutoEvaluateDialog();
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError param) {
                        param.printStackTrace();
                        Toastor.showShort("出错了！");
                    }
                });
    }

    /**
     * Builds a two-button prompt from a shared dialog layout. Touches outside the dialog do not
     * close it.
     */
    private void showAutoEvaluateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_noline_hascontent, null);
        TextView tvDialogTitle = contentView.findViewById(R.id.tv_notice_title);
        TextView tvDialogContent = contentView.findViewById(R.id.tv_notice_content);
        TextView tvDialogNegative = contentView.findViewById(R.id.btn_dialog_negative);
        TextView tvDialogPositive = contentView.findViewById(R.id.btn_dialog_positive);
        tvDialogTitle.setText("提示");
        tvDialogContent.setText("是否自动评价");
        AlertDialog dialog = builder.create();
        dialog.setView(contentView);
        dialog.setCanceledOnTouchOutside(false);

        tvDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Setting a 5-star rating and non-empty text first means both checks in
                // submitEvaluate pass, so the post goes straight out.
                ratingEvaluate.setRating(5f);
                etOrderEvaluateContent.setText("好评!");
                submitEvaluate();
            }
        });
        dialog.show();
    }

    private void submitEvaluate() {
        float level = ratingEvaluate.getRating();
        String evaluate = etOrderEvaluateContent.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty. The text check runs
        // before the rating check, so when both are missing only the text prompt shows.
        if (TextUtils.isEmpty(evaluate)) {
            Toastor.showShort("请填写评价内容");
            return;
        }
        // A rating of 0 or less is rejected, so the user has to pick at least some stars.
        if (level <= 0) {
            Toastor.showShort("请选择服务等级");
            return;
        }
        // Blocks duplicate submissions while the request is in flight. A reply without "ok" or a
        // failed request re-enables the button.
        tvOrderEvaluateSubmit.setClickable(false);
        tvOrderEvaluateSubmit.setBackgroundResource(R.drawable.bg_red_shallow_corner_30_solid);
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, isBuyer ? HttpUtils.buyerEvaluateUrl(orderBean.getId()) : HttpUtils.venderEvaluateUrl(orderBean.getId()), new Executable<String>() {
            @Override
            public void execute(String param) {
                LogUtil.logDebugWithPrefix("OrderEvaluateActivity evaluate result " + param);
                // Success is judged by the reply containing the substring "ok" anywhere, not by
                // parsing it.
                if (param.contains("ok")) {
                    Toastor.showShort("已提交评价");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The code differs by role, so the two failure paths can be told apart.
                    Toastor.showShort("出错了！错误代码" + (isBuyer ? "2003" : "2004"));
                    tvOrderEvaluateSubmit.setClickable(true);
                    tvOrderEvaluateSubmit.setBackgroundResource(R.drawable.bg_red_corner_30_solid);
                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError param) {
                LogUtil.logDebugWithPrefix("OrderEvaluateActivity evaluate volley error " + param.toString());
                Toastor.showShort("出错了！");
                tvOrderEvaluateSubmit.setClickable(true);
                tvOrderEvaluateSubmit.setBackgroundResource(R.drawable.bg_red_corner_30_solid);
            }
        }, "evaluate", evaluate, "level", String.valueOf(level));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        orderBean = (OrderBean) intent.getSerializableExtra("intent_2order_evaluate");
        // A missing flag defaults to false, so the screen then behaves as the vendor side.
        isBuyer = intent.getBooleanExtra("intent_2order_buyerorvender",false);
    }


    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_order_evaluate);
        tvTitleName.setText("评价");
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    /**
     * Both clickable views land here. The back arrow closes the screen without setting a result,
     * and submit runs the same path as the auto-review.
     */
    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_order_evaluate_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_order_evaluate_submit:
                submitEvaluate();
                break;
            default:
                break;
        }
    }

    private void bindOrderInfo(OrderBean orderBean) {
        LogUtil.logDebugWithPrefix("OrderEvaluateActivity orderBean:" + orderBean.toString());
        tvOrderEvaluateTitle.setText(orderBean.getTarget_title());
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        System.currentTimeMillis();
        // paid_at holds seconds. Multiplying by 1000L converts them to milliseconds in long
        // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without int overflow. The date is
        // formatted in the device's default time zone.
        String paidTime = format1.format(new Date(orderBean.getPaid_at() * 1000L));
        // Buyers see the vendor's name in both lines, while vendors see the buyer's nickname
        // instead.
        if (isBuyer) {
            tvOrderEvaluateToast.setText("您于" + paidTime + "购买了" + orderBean.getVender_name() + "的服务");
            tvOrderEvaluateToastName.setText("如何评价" + orderBean.getVender_name());
        } else {
            tvOrderEvaluateToast.setText(orderBean.getUser_nickname() + "于" + paidTime + "购买了您的服务");
            tvOrderEvaluateToastName.setText("如何评价" + orderBean.getUser_nickname());
        }
    }
}
