/*
 * Shows a web page inside the app under a title, with both taken from the intent extras "title"
 * and "url". initViews sets the layout and binds the views. initData then reads the extras, wires
 * the back button to finish, starts a 1000 ms fade-in of the web view and loads the page.
 * loadAgreementPage reads url, so the extras must be read before it is called.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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

public class BannerUrlActivity extends BaseActivity {

    @BindView(R.id.iv_title_signup_back_button)
    ImageView mBackBtnTV;
    @BindView(R.id.tv_title_name)
    TextView mTitleNameTV;
    @BindView(R.id.webview_agreement)
    WebView mAgreementWV;

    private String url;
    /**
     * Turns on JavaScript and DOM storage. Setting a plain WebViewClient keeps links the page
     * follows inside this web view instead of handing them to another app.
     */
    private void loadAgreementPage(){
        final WebSettings webSettings = mAgreementWV.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mAgreementWV.loadUrl(url);
        mAgreementWV.setWebViewClient(new WebViewClient());
    }
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_agreement);
        // Binds explicitly right after the layout is set, so the fields are ready for initData.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // A missing or empty title leaves whatever text the layout gives the title view.
        if (!TextUtils.isEmpty(title)) {
            mTitleNameTV.setText(title);
        }
        mBackBtnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fade-in starts before loading begins, so the view appears while the page is still
        // loading.
        CustomAnimationHelper.fadeIn(mAgreementWV, 1000);
        loadAgreementPage();
    }
}
