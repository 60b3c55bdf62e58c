package com.mellavio.renrenjiang.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.SystemBarTintManager;

/**
 * Base screen with the app's own status bar: a translucent status bar tinted with the app colour.
 * A subclass that draws its own top bar turns it off with setCustomStatusBarEnabled(false) before
 * calling super.initViews(). onCreate runs initViews, initData and execOnceTask in that order;
 * executeAsyncTask runs on every resume and stopAsyncTask on every pause.
 */
public abstract class CustomStatusBarActivity extends FragmentActivity {

    private boolean customStatusBarEnabled = true;
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    protected void setCustomStatusBarEnabled(boolean enabled) {
        customStatusBarEnabled = enabled;
    }

    /**
     * Keeps the system font size and display size settings from scaling this screen.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1;
        configuration.densityDpi = DensityUtil.adjustDensityDpi(resources.getDisplayMetrics(), configuration.densityDpi);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        initViews();
        initData();
        execOnceTask();
    }

    /**
     * Sets up the status bar; subclasses set their layout after calling it.
     */
    protected void initViews() {
        if (customStatusBarEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.juchang_status_bar);
        }
    }

    protected void initData() {
    }

    /**
     * 该模块仅执行一次任务
     */
    protected void execOnceTask() {
    }

    protected void executeAsyncTask() {
    }

    protected void stopAsyncTask() {
    }

    /**
     * 释放资源
     */
    protected void releaseResources() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        executeAsyncTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAsyncTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }
}
