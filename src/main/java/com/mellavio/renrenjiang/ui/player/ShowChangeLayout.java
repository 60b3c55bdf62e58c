/*
 * The layout starts GONE. Each show call posts a single HideRunnable on the view with the current
 * duration, 1000 ms unless setDuration changed it. setImageResource and setProgress only update
 * the icon and the bar.
 */
package com.mellavio.renrenjiang.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mellavio.renrenjiang.R;

/**
 * 显示图标和进度的布局,显示一段时间后自动隐藏
 */
public class ShowChangeLayout extends RelativeLayout {

    private static final String TAG = "gesturetest";
    private ImageView iconView;
    private ProgressBar progressBar;
    private HideRunnable hideRunnable;
    private int duration=1000;

    public ShowChangeLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.show_change_layout,this);
        iconView=findViewById(R.id.iv_center);
        progressBar=findViewById(R.id.pb_horizontal_progress);
        hideRunnable=new HideRunnable();
        this.setVisibility(GONE);
    }

    public void setDuration(int duration){
        // The new value applies from the next show call; a hide already posted keeps its old
        // delay.
        this.duration=duration;
    }

    public void setImageResource(int resid){
        iconView.setImageResource(resid);
    }

    public void setProgress(int progress){
        progressBar.setProgress(progress);
        Log.d(TAG, "setProgress: "+progress);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void show(){
        setVisibility(View.VISIBLE);
        // Cancelling the pending hide first restarts the countdown on repeated calls. With 1000
        // ms, shows at 0 and 800 ms hide the layout at 1800 ms.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable,duration);
    }

    private class HideRunnable implements Runnable{

        @Override
        public void run() {
            // Runs on the UI thread, because it is posted through the view.
            setVisibility(View.GONE);
        }
    }

}
