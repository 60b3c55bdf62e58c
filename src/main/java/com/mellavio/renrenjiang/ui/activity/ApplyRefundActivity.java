/*
 * Lets the user pick a refund reason from a list, add an optional note and ask for a refund on the
 * order whose id arrives in the intent. A row tap updates selectedReasonIndex and recolours both
 * the tapped row and the previously selected row if it is still on screen. The submit button
 * checks that a reason was chosen, then shows a confirm dialog, and only the dialog's positive
 * button sends the POST through Volley. A reply containing "ok" finishes with result code 17,
 * while leaving by either back path finishes with result code 51, so the caller can tell the two
 * apart.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.ui.adapter.RefundReasonSelectAdapter;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

public class ApplyRefundActivity extends CustomStatusBarActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_order_refund)
    ListView lvOrderRefund;
    @BindView(R.id.et_order_refund_reason)
    EditText etOrderRefundReason;
    @BindView(R.id.tv_order_refund_apply)
    TextView tvOrderRefundApply;

    /**
     * Read in initData, or -1 when the extra is absent, and used to build the refund URL.
     */
    private int orderId;

    private RefundReasonSelectAdapter reasonAdapter;
    /**
     * Loaded from a string-array resource, and the list's row positions index into it.
     */
    private String[] reasons;

    /**
     * -1 means no reason has been chosen yet, and submitRefund refuses to go on while it stays -1.
     */
    private int selectedReasonIndex = -1;
    /**
     * Starts at -1, so the first tap resets no row: -1 is below any first visible position, which
     * is never negative.
     */
    private int lastSelectedReasonIndex = -1;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_apply_refund);
        tvTitleName.setText("申请退款");
    }

    /**
     * System back behaves like the title back button and reports result code 51 before finishing.
     */
    @Override
    public void onBackPressed() {
        setResult(51);
        finish();
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_order_refund_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                setResult(51);
                finish();
                break;

            case R.id.tv_order_refund_apply:
                submitRefund();
                break;
        }
    }

    private void submitRefund(){
        // The note is optional, but a reason is required, so the method stops here with a toast.
        if(selectedReasonIndex==-1){
            Toastor.showShort("请选择退款原因");
            return;
        }

        // May be an empty string, and it is sent as-is.
        String note=etOrderRefundReason.getText().toString();
        // Row positions are zero-based, but the value sent is one higher: for example, the first
        // row, position 0, is sent as refund_reason 1.
        int index = selectedReasonIndex + 1;
        // Nothing is sent yet; the request waits for the user to confirm in the dialog.
        showRefundConfirmDialog(index,note);

    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getIntExtra("intent_2order_refund_orderid", -1);
        reasons = getResources().getStringArray(R.array.refund_reason);
        reasonAdapter = new RefundReasonSelectAdapter(this, reasons);
        lvOrderRefund.setAdapter(reasonAdapter);
        lvOrderRefund.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedReasonIndex = position;
                // Passes the new position to the adapter, and the lines below recolour the tapped
                // row's views directly.
                reasonAdapter.setSelectedPosition(selectedReasonIndex);
                ImageView icon = (ImageView) view.findViewById(R.id.iv_item_refund_reason);
                icon.setImageResource(R.drawable.bt_select_red);
                TextView item_num = (TextView) view.findViewById(R.id.tv_item_refund_reason_num);
                item_num.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.setting_num_fa5d5c));
                TextView content = (TextView) view.findViewById(R.id.tv_item_refund_reason_content);
                content.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.setting_num_fa5d5c));

                // A ListView only has child views for the visible rows, so the old row is reset
                // only if it is on screen and differs from the new one. getChildAt takes an offset
                // from the first visible position: with first visible 3 and last selected 5, the
                // child is 2.
                if (lastSelectedReasonIndex <= lvOrderRefund.getLastVisiblePosition()
                        && lastSelectedReasonIndex >= lvOrderRefund.getFirstVisiblePosition()
                        && lastSelectedReasonIndex != selectedReasonIndex) {
                    ImageView lastIcon = (ImageView) parent.getChildAt(lastSelectedReasonIndex - lvOrderRefund.getFirstVisiblePosition()).findViewById(R.id.iv_item_refund_reason);
                    lastIcon.setImageResource(R.drawable.bt_select_grey);
                    TextView lastItem_num = (TextView) parent.getChildAt(lastSelectedReasonIndex - lvOrderRefund.getFirstVisiblePosition()).findViewById(R.id.tv_item_refund_reason_num);
                    lastItem_num.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.juchang_text_gray));
                    TextView lastContent = (TextView) parent.getChildAt(lastSelectedReasonIndex - lvOrderRefund.getFirstVisiblePosition()).findViewById(R.id.tv_item_refund_reason_content);
                    lastContent.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.juchang_text_gray));
                }
                // Remembered so the next tap can reset this row.
                lastSelectedReasonIndex = selectedReasonIndex;
            }
        });


    }

    /**
     * Posts refund_reason and refund_note as key and value pairs to the order's refund URL on the
     * shared request queue.
     */
    private void sendRefundRequest(int reasonIndex,String additionNote){
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.applyRefundUrl(orderId), new Executable<String>() {
            @Override
            public void execute(String parameter) {
                LogUtil.logDebugWithPrefix("ApplyRefundActivity sendRequest " +parameter);
                // Any response body that contains "ok" counts as success and closes the screen
                // with result code 17; any other body shows a toast and keeps the screen open.
                if(parameter.contains("ok")){
                    setResult(17);
                    finish();
                }
                else{
                    Toastor.showShort("申请失败");
                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError parameter) {
                // Network errors are only printed, so the user sees no message and the screen
                // stays open.
                parameter.printStackTrace();
            }
        },"refund_reason",String.valueOf(reasonIndex),"refund_note",additionNote);
    }
    /**
     * The arguments are final so the positive button's listener can pass them on to
     * sendRefundRequest.
     */
    private void showRefundConfirmDialog(final int reasonIndex,final String note) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(
                R.layout.dialog_noline, null);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_notice_title);
        TextView cancel = (TextView) dialogView.findViewById(R.id.btn_dialog_negative);
        TextView yes_go = (TextView) dialogView.findViewById(R.id.btn_dialog_positive);
        cancel.setText("算了吧");
        tv_title.setText("您确定要退款吗");
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        // Taps outside the dialog do not close it; only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is queued, and the reply arrives
                // later through the callbacks.
                dialog.dismiss();
                sendRefundRequest(reasonIndex,note);
            }
        });
        dialog.show();
    }
}
