/*
 * Gives presenter-backed screens a fixed start-up order and shared display settings. The status
 * bar settings are applied once in onCreate, so a subclass must call setStatusBarColor2 or
 * setLightStatusBar before that point. Every setContentView variant binds ButterKnife right after
 * the layout is set, so annotated fields are ready as soon as initViews sets its layout.
 * getResources pins the font scale and adjusts the density on every call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.DensityUtil;

/**
 * Base of the presenter-backed screens: the presenter is built before super.onCreate, the views
 * and data are set up in onCreate, executeAsyncTask runs on every resume and stopAsyncTask on
 * every pause, and the presenter lets go of the view when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends FragmentActivity {

    protected P presenter;
    private int statusBarColor = Color.WHITE;
    private boolean lightStatusBar = true;
    /**
     * The saved state handed to onCreate, which is null on a first launch.
     */
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Keeps the system font size and display size settings from scaling this screen.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // The shared configuration is changed in place and pushed back through updateConfiguration
        // on every call. As a result, a font scale of 1 and the density returned by
        // DensityUtil.adjustDensityDpi hold for every later inflation.
        configuration.fontScale = 1;
        configuration.densityDpi = DensityUtil.adjustDensityDpi(resources.getDisplayMetrics(), configuration.densityDpi);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 在setContentView前执行该方法 构建Presenter
     */
    protected abstract P createPresenter();

    protected abstract void initViews();

    protected abstract void initData();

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

    protected void setStatusBarColor2(int color) {
        statusBarColor = color;
    }

    protected void setLightStatusBar(boolean lightStatusBar) {
        this.lightStatusBar = lightStatusBar;
    }

    /**
     * 设置状态栏颜色
     */
    protected void initStatusBarColor() {
        Window window = getWindow();
        // A light bar gets dark icons only on API 23 and up. Otherwise the flags are replaced by
        // LAYOUT_STABLE alone, which also clears any earlier light-status flag.
        if (lightStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(statusBarColor);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before super.onCreate, so it already exists for anything
        // super.onCreate triggers and for all the init hooks that follow.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        initStatusBarColor();
        initViews();
        initData();
        execOnceTask();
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
        // releaseResources runs first, so subclasses can still use the presenter while releasing.
        // The null check covers a createPresenter that returned null.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after each content change keeps the ButterKnife fields pointing at the views of
        // the layout that was just set.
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
