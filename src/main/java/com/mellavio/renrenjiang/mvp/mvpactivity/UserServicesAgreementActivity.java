/*
 * Shows the user service agreement in a JavaScript-enabled WebView that fades in over one second,
 * and closes on either button. The apply button first opens the lecturer live-room info screen
 * when the launching intent's "type" extra is 0 or absent. ButterKnife fills the view fields in
 * onCreate, so the fade and setupWebView must run after bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

public class UserServicesAgreementActivity extends AppCompatActivity  {

    @BindView(R.id.iv_applylicense_back)
    ImageView ivApplylicenseBack;
    @BindView(R.id.wv_channel_preview)
    WebView wvChannelPreview;
    @BindView(R.id.tv_authentication_apply)
    TextView ivAuthenticationApply;

    private void setupWebView(){

        wvChannelPreview.getSettings().setJavaScriptEnabled(true);
        wvChannelPreview.loadUrl("https://app.example/agreement2.html");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wvChannelPreview.setWebViewClient(new WebViewClient());
    }

    /**
     * Set from the "type" extra; 0, which is also the default when the extra is absent, is the
     * only value that opens the live-room info screen.
     */
    private int agreementType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_services_agreement);
        // Must come before the fade and setupWebView, which both use the bound WebView field.
        ButterKnife.bind(this);
        CustomAnimationHelper.fadeIn(wvChannelPreview,1000);
        setupWebView();

        agreementType = getIntent().getIntExtra("type", 0);

    }


    @OnClick({R.id.iv_applylicense_back, R.id.tv_authentication_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_applylicense_back:
                finish();
                break;
            case R.id.tv_authentication_apply:

                // Any other type only closes the screen; for example, type 1 finishes without
                // starting anything.
                if (agreementType == 0) {
                    startActivity(new Intent(this, CertifiedLecturerLiveRoomInfoActivity.class));
                }
                finish();
                break;
        }
    }
}
