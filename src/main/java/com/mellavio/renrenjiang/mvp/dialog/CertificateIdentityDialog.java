/*
 * Shows a two-button prompt: one button dismisses it, and the other fetches the user's application
 * state and opens the matching screen. getLayoutRes supplies the layout, bindView attaches the
 * fields and clicks, and onDestroyView releases them; all three override BaseDialog hooks.
 * loadCertificateStatus starts activities from the Context given to setContext, so that Context
 * should be set before the go button is tapped. Every outcome of the request ends with the dialog
 * dismissed, whether the request fails, the body is empty, parsing fails or it succeeds.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyCertifiedFinishActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyCertifiedLecturerActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenawFinishActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenseFailActivity;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateIdentityDialog extends BaseDialog {

    private Unbinder unbinder;
    @BindView(R.id.tv_go_to_certificate)
    TextView tvGoToCertificate;
    @BindView(R.id.tv_cancel_certificate)
    TextView tvCancelCertificate;
    /**
     * Used only to start the follow-up activities; it stays null until setContext is called.
     */
    private Context  context;

    // Opens the screen matching the current certification state and stores the returned account details
    private void loadCertificateStatus() {
        HttpUtils.enqueueStringGet(HttpUtils.applyUsersUrl(), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String response) {
                // On failure an error toast with code 4113 is shown and the dialog closes without
                // opening any screen.
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
                dismiss();
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject body = new JSONObject(response);
                                // proposal_status picks one screen: 1 opens
                                // ApplyLicenawFinishActivity, 2 ApplyCertifiedFinishActivity, -1
                                // ApplyLicenseFailActivity and 0 ApplyCertifiedLecturerActivity.
                                // Any other value, say 3, opens nothing, but the fields below are
                                // still stored. A missing proposal_status makes getInt throw
                                // JSONException, which skips strict_level and phone.
                                if (body.getInt("proposal_status") == 1) {
                                    SysUtil.startActivityOf(context, ApplyLicenawFinishActivity.class);
                                }else if (body.getInt("proposal_status") == 2) {
                                    SysUtil.startActivityOf(context, ApplyCertifiedFinishActivity.class);
                                }else if (body.getInt("proposal_status")==-1) {
                                    SysUtil.startActivityOf(context, ApplyLicenseFailActivity.class);
                                }else if (body.getInt("proposal_status") == 0) {
                                    SysUtil.startActivityOf(context, ApplyCertifiedLecturerActivity.class);
                                }
                                // The has checks make both keys optional, so a body without them
                                // neither shows the error toast nor skips the other key.
                                if (body.has("strict_level")) {
                                    AppContext.setStrictLevel(body.getInt("strict_level"));
                                }
                                if (body.has("phone")) {
                                    AppContext.setPhone(body.getString("phone"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached after every success path, including an empty body or a caught parse
                // error, so the dialog does not stay open after a response.
                dismiss();
            }
        }, new String[0]);

    }

    @Override
    public void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_certificate_identity_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in bindView; a second call without a fresh bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_go_to_certificate, R.id.tv_cancel_certificate})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_go_to_certificate:
                loadCertificateStatus();
                break;
            case R.id.tv_cancel_certificate:
                dismiss();
                break;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
