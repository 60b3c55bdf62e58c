/*
 * Welcome screen that moves its custom status-bar layout below the system status bar and shows a
 * toast when the open-live image is tapped.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.ScreenUtil;

public class WelcomeActivity extends CustomStatusBarActivity {


    private ImageView qrCodeImage;
    private ImageView openLiveImage;
    /**
     * The content view is set here, after super.initViews.
     */
    @Override
    protected void initViews() {
        super.initViews();

        setContentView(R.layout.activity_welcome);
        RelativeLayout layout_customStatusbar = (RelativeLayout) findViewById(R.id.rl_layout_user4statusbar);

        RelativeLayout.LayoutParams statusbarParams = (RelativeLayout.LayoutParams) layout_customStatusbar.getLayoutParams();
        // A top margin equal to the status-bar height keeps rl_layout_user4statusbar from being
        // drawn under the system status bar.
        statusbarParams.setMargins(0,ScreenUtil.getStatusBarHeight(this),0,0);

        qrCodeImage=(ImageView)findViewById(R.id.iv_welcome_erweima);
        openLiveImage=(ImageView)findViewById(R.id.iv_welcome_kaiqizhibo);
        openLiveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(MellavioApplication.getContext(), "\u5f00\u542f\u76f4\u64ad", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
