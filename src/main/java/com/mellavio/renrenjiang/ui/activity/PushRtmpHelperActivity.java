/*
 * Shows a fixed help page in a WebView, below a title bar whose back button closes the screen.
 * initViews sets the layout and binds the fields through ButterKnife. initData relies on those
 * bound fields, so it only works after initViews has run.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

public class PushRtmpHelperActivity extends CustomStatusBarActivity {

    @BindView(R.id.webview_agreement)
    WebView mAgreementWV;

    @BindView(R.id.iv_title_signup_back_button)
    ImageView mBackBtnTV;

    @BindView(R.id.tv_title_name)
    TextView mTitleNameTV;

    private void setupWebView() {
        WebSettings webSettings = mAgreementWV.getSettings();
        // The help page is loaded with JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);

        mAgreementWV.loadUrl("http://cdn-hz.app.example/help/pushstream.html");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mAgreementWV.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mTitleNameTV.setText("推流直播");
        mBackBtnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The web view fades in over 1000 ms while the page loads.
        CustomAnimationHelper.fadeIn(mAgreementWV, 1000);
        setupWebView();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
    }
}
