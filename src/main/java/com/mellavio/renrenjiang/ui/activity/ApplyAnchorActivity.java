/*
 * Shows whether the user's application to become a lecturer is under review, passed or rejected,
 * and lets them start a new application. Each resume sends a tagged Volley GET for the status, so
 * the screen refreshes both on first show and on return from the application steps. The reply sets
 * the apply button's label and clickability and may show a notice dialog. Tapping apply opens the
 * first application step for a result, and RESULT_OK from it closes this screen too.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyTeacher1thStepActivity;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAnchorActivity extends CustomStatusBarActivity implements View.OnClickListener {

    /**
     * Request code for the first application step; only this code together with RESULT_OK finishes
     * this screen.
     */
    private static final int REQUEST_APPLY_STEP = 0x0;

    private TextView titleText;
    private ImageView backButton;
    private TextView applyButton;

    /**
     * Values of the reply's proposal_status field: 1 means under review, -1 rejected and 2 passed.
     * Any other value makes the apply button clickable.
     */
    private static final int ERROR_CODE_DUPLICATE = 1;
    private static final int ERROR_CODE_NOT_PASSED = -1;
    private static final int ERROR_CODE_PASSED = 2;

    /**
     * Tag of the status request, cancelled when the screen pauses so that no answer shows a dialog
     * once the screen is left; onResume asks again.
     */
    private static final String STATUS_QUEUE_TAG = "applyStatusVolleyQueue";

    /**
     * Takes a string resource id, not text. It hides the positive button and divider so only the
     * confirm button shows. The dialog is not cancelable, so that button is the only way to close
     * it.
     */
    private void showNoticeDialog(int message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);
        TextView titleTV = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView messageTV = (TextView) view.findViewById(R.id.tv_notice_message);
        TextView noticeConfirmBtn = (TextView) view.findViewById(R.id.tv_card_negative_button);
        TextView posBtn = (TextView) view.findViewById(R.id.tv_card_positive_button);
        ImageView divideLine = (ImageView) view.findViewById(R.id.iv_card_dialog_divider);
        messageTV.setText(message);
        titleTV.setText("提示");
        noticeConfirmBtn.setText("好的");
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);

        posBtn.setVisibility(View.GONE);
        divideLine.setVisibility(View.GONE);
        noticeConfirmBtn.setVisibility(View.VISIBLE);
        noticeConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Empty replies are ignored. Example: {"proposal_status":1} shows the pending notice and locks
     * the button, and 2 locks it with the passed label. -1 shows the failure notice and changes
     * the label but leaves clickability as it was, and 0 makes the button clickable. A missing or
     * non-numeric field throws JSONException, which is logged, leaving the button unchanged;
     * network errors are ignored too.
     */
    private void fetchApplyStatus(){
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return STATUS_QUEUE_TAG;
            }
        }, HttpUtils.applyUsersUrl(), new Executable<String>() {
            @Override
            public void execute(final String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject statusResult = new JSONObject(result);
                        if(statusResult.getInt("proposal_status") == ERROR_CODE_DUPLICATE){
                            showNoticeDialog(R.string.anchor_applying_notice);
                            applyButton.setText("审核中");
                            applyButton.setClickable(false);
                        }else if(statusResult.getInt("proposal_status") == ERROR_CODE_PASSED){
                            applyButton.setText("审核通过");
                            applyButton.setClickable(false);
                        }else if(statusResult.getInt("proposal_status") == ERROR_CODE_NOT_PASSED){
                            showNoticeDialog(R.string.anchor_apply_failure_notice);
                            applyButton.setText("审核未通过");
                        }else{
                            applyButton.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(final VolleyError error) {

            }
        });
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        setListeners();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_apply_anchor);
        backButton = (ImageView) findViewById(R.id.iv_title_signup_back_button);
        titleText = (TextView) findViewById(R.id.tv_title_name);
        applyButton = (TextView) findViewById(R.id.tv_apply_for_anchor);
        titleText.setText("认证讲师");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Other request codes and results, including cancel, leave this screen open; resuming then
        // fetches the status again.
        if (requestCode == REQUEST_APPLY_STEP && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_apply_for_anchor:
                startActivityForResult(new Intent(this, ApplyTeacher1thStepActivity.class),
                        REQUEST_APPLY_STEP);
                break;
        }
    }


    @Override
    protected void onResume() {
        // Fetching here rather than once in initData keeps the status current after the user
        // returns from the application steps.
        super.onResume();
        fetchApplyStatus();
    }

    @Override
    protected void stopAsyncTask() {
        super.stopAsyncTask();
        // Cancels requests carrying this screen's tag, in addition to whatever the base class
        // stops.
        VolleyRequestManager.cancelAllRequests(STATUS_QUEUE_TAG);
    }
}
