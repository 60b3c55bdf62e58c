/*
 * Shows an order-complaint web form in a WebView under a title bar with a back button. initViews
 * sets the layout and binds the annotated fields through ButterKnife; initData relies on those
 * fields to set the title, wire the back button, fade the WebView in and load the form.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

public class OrderComplaintActivity extends BaseActivity {

    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    @BindView(R.id.webview_agreement)
    WebView mAgreementWV;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView mBackBtnTV;
    @BindView(R.id.tv_title_name)
    TextView  tvTitleName;

    /**
     * Enables JavaScript before the form page loads; the client below loads every link the page
     * follows inside this same WebView instead of handing it off.
     */
    private void initWebView() {
        WebSettings settings = mAgreementWV.getSettings();
        settings.setJavaScriptEnabled(true);
        mAgreementWV.loadUrl("https://form.mikecrm.com/XdYqUH");
        mAgreementWV.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        tvTitleName.setText("订单投诉");
        mBackBtnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        CustomAnimationHelper.fadeIn(mAgreementWV, 1000);
        initWebView();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_agreement);
        // Binding must follow setContentView because the views are looked up in that layout, and
        // it must come before the fadeIn call below uses the WebView field.
        ButterKnife.bind(this);
        CustomAnimationHelper.fadeIn(mAgreementWV, 1000);
    }
}
