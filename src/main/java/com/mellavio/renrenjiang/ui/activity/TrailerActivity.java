/*
 * Trailer detail page with four panels for the trailer itself, payment, payment success and
 * payment failure, chosen by showState with the STATE_ constants. initViews inflates the layout,
 * moves the header below the status bar, finds every view and starts in the main state.
 * bindListeners, called from onCreate, then makes this activity the click listener of the trailer,
 * pay and back buttons.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.ScreenUtil;

public class TrailerActivity extends BaseActivity implements View.OnClickListener{
    /*
    * 页面状态
    * */
    // 预告片
    private static final int STATE_MAIN = 1;
    // 支付页面
    private static final int STATE_PAY = 2;
    // 支付成功
    private static final int STATE_OK = 3;
    // 支付失败
    private static final int STATE_ERROR = 4;

    private RelativeLayout payLayout;
    private LinearLayout mainLayout;
    private LinearLayout okLayout;
    private LinearLayout errorLayout;

    /* 头像部分*/
    private NetworkImageView profileImage;
    private NetworkImageView backgroundImage;
    private ImageView backButton;
    private TextView priceText;
    private TextView titleText;
    private TextView nicknameText;
    private TextView trailerButton;
    private TextView timeText;
    private TextView payButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindListeners dereferences views assigned in initViews, so those views must exist by the
        // time it runs.
        super.onCreate(savedInstanceState);
        bindListeners();
        readExtras();
    }

    private void readExtras(){
        getIntent().getSerializableExtra("");
    }

    private void bindListeners(){
        trailerButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_trailer);

        // The cast to LinearLayout.LayoutParams requires the header's parent to be a LinearLayout;
        // any other parent makes the cast throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(R.id.rl_trailer_header).getLayoutParams();
        int screenHeight = ScreenUtil.getStatusBarHeight(this);
        params.setMargins(0, screenHeight, 0, 0);

        payLayout = (RelativeLayout)findViewById(R.id.rl_trailer_pay);
        mainLayout = (LinearLayout)findViewById(R.id.ll_trailer_main);
        errorLayout = (LinearLayout)findViewById(R.id.ll_trailer_error);
        okLayout = (LinearLayout)findViewById(R.id.ll_trailer_ok);

        profileImage = (NetworkImageView)findViewById(R.id.iv_trailer_profile);
        backgroundImage = (NetworkImageView)findViewById(R.id.iv_trailer_background);
        backButton = (ImageView)findViewById(R.id.iv_trailer_back);
        priceText = (TextView)findViewById(R.id.tv_trailer_price);
        titleText = (TextView)findViewById(R.id.tv_trailer_title);
        timeText = (TextView)findViewById(R.id.tv_trailer_time);
        nicknameText = (TextView)findViewById(R.id.tv_trailer_nickname);
        payButton = (TextView)findViewById(R.id.tv_trailer_pay);
        trailerButton = (TextView)findViewById(R.id.tv_trailer_trailer);

        // The initial state hides the payment, success and error panels, leaving the main panel.
        showState(STATE_MAIN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_trailer_back:
                finish();
                break;
            default:
                break;

        }
    }

    // 根据传入的状态显示对应页面
    private void showState(int state){
        // Each case only hides the other three panels and leaves the chosen panel's visibility
        // unchanged; for example, STATE_PAY followed by STATE_MAIN leaves mainLayout GONE.
        switch (state){
            case STATE_MAIN:

                payLayout.setVisibility(View.GONE);
                okLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case STATE_PAY:

                mainLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                okLayout.setVisibility(View.GONE);


                break;
            case STATE_OK:
                mainLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                mainLayout.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                okLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
}
