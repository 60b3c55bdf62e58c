/*
 * Shows the service terms page in a WebView under a white status bar, with a title and a back
 * button that closes the screen. initViews styles the status bar, inflates the layout and binds
 * the views. initData reads those bound fields, so it depends on initViews having run; it sets the
 * title and back action, fades the WebView in and loads the page.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

public class AgreementActivity extends BaseActivity{
    @BindView(R.id.tv_title_name)
    TextView mTitleNameTV;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView mBackBtnTV;
    @BindView(R.id.webview_agreement)
    WebView mAgreementWV;

    private static final String policyUrl = "https://service.example/agreement.html";

    private void loadAgreementPage(){
        // JavaScript is enabled before loading so the page's scripts run. Attaching a plain
        // WebViewClient keeps link navigation inside this WebView rather than handing it to a
        // browser app.
        mAgreementWV.getSettings().setJavaScriptEnabled(true);
        mAgreementWV.loadUrl(policyUrl);
        mAgreementWV.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mTitleNameTV.setText("服务条款");
        mBackBtnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CustomAnimationHelper.fadeIn(mAgreementWV, 1000);
        loadAgreementPage();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initStatusBarColor() {
        Window window = this.getWindow();
        // The light status bar flag draws dark icons, which keeps them visible on the white bar
        // set below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        // Status bar styling comes before setContentView, and binding must follow it, since the
        // bound ids live in that layout.
        initStatusBarColor();
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
    }
}
