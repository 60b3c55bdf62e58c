/*
 * Shows the entry screen for applying as a certified lecturer and controls a service-agreement
 * checkbox that gates the apply button. onCreate reads AppContext.getStrictLevel once to decide
 * whether the agreement row is visible and whether it starts checked. onViewClicked handles four
 * ids: back, toggling the checkbox, apply and opening the agreement text. Apply re-reads the
 * strict level to pick the next screen, and it finishes this one unless the box is unchecked.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

public class ApplyCertifiedLecturerActivity extends Activity {
    @BindView(R.id.iv_authentication_back)
    ImageView ivAuthenticationBack;
    @BindView(R.id.tv_service_agreement_determination)
    TextView tvServiceAgreementDetermination;
    @BindView(R.id.iv_service_agreement_determination)
    ImageView ivServiceAgreementDetermination;
    @BindView(R.id.iv_authentication_apply)
    ImageView ivAuthenticationApply;
    @BindView(R.id.ll_service_agreement_determination)
    LinearLayout llServiceAgreementDetermination;
    /**
     * Holds the checkbox state, where true means agreed; the icon image is always set to match it.
     */
    private boolean servicesAgreementLabel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_certified_lecturer);
        ButterKnife.bind(this);
        servicesAgreementLabel = true; //服务协议默认同意
        // Worked levels: at 0 the row is hidden and the flag stays true, so apply proceeds at
        // once. At 1 or 2 the row shows as checked. At 3 or more it shows unchecked.
        if (AppContext.getStrictLevel() <= 0) {
            llServiceAgreementDetermination.setVisibility(View.GONE);
        }
        // Both branches set the icon, so the image always agrees with the flag at startup.
        if (AppContext.getStrictLevel() >= 3) {
            servicesAgreementLabel = false;
            ivServiceAgreementDetermination.setImageResource(R.drawable.iv_save_to_local_nomal);
        } else {
            ivServiceAgreementDetermination.setImageResource(R.drawable.iv_save_to_local_select);
        }
    }

    @OnClick({R.id.iv_authentication_back, R.id.ll_service_agreement_determination, R.id.iv_authentication_apply, R.id.tv_service_agreement_determination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_authentication_back:
                finish();
                break;
            case R.id.ll_service_agreement_determination:
                // Flips the flag and swaps the icon between the selected and normal drawables in
                // the same step.
                if (!servicesAgreementLabel) {
                    //选中协议
                    ivServiceAgreementDetermination.setImageResource(R.drawable.iv_save_to_local_select);
                    servicesAgreementLabel = true;
                } else {
                    //取消选中
                    ivServiceAgreementDetermination.setImageResource(R.drawable.iv_save_to_local_nomal);
                    servicesAgreementLabel = false;
                }
                break;
            case R.id.iv_authentication_apply:
                // With the box unchecked, a toast is shown and the screen stays open; break skips
                // the navigation and finish below.
                if (!servicesAgreementLabel) {
                    ToastUtil.showToast("请阅读用户协议并同意后继续");
                    break;
                }
                // Level 3 or more sends the user to the agreement screen with no extra, while
                // lower levels go straight to the live-room info screen. Either way, this screen
                // then finishes.
                if (AppContext.getStrictLevel() >= 3) {
                    startActivity(new Intent(ApplyCertifiedLecturerActivity.this, UserServicesAgreementActivity.class));
                } else {
                    startActivity(new Intent(ApplyCertifiedLecturerActivity.this, CertifiedLecturerLiveRoomInfoActivity.class));
                }
                finish();
                break;
            // The agreement screen is opened with the extra type = 1. This screen stays open
            // underneath, so the user returns to the checkbox afterwards.
            case R.id.tv_service_agreement_determination:
                Intent intent = new Intent(ApplyCertifiedLecturerActivity.this, UserServicesAgreementActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
