package com.mellavio.renrenjiang.ui.activity;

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

import com.mellavio.renrenjiang.utils.DensityUtil;

/**
 * Base screen: initViews (layout) then initData run in onCreate, the status bar takes
 * statusBarColor and isLight once the views are set, and every setContentView binds ButterKnife.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** Status bar colour; a subclass may change it in initViews. */
    protected int statusBarColor = Color.WHITE;
    /** Dark status bar icons on a light bar; a subclass may clear it in initViews. */
    protected boolean isLight = true;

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
        configuration.fontScale = 1;
        configuration.densityDpi = DensityUtil.adjustDensityDpi(resources.getDisplayMetrics(), configuration.densityDpi);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        // The views come first, so initData can use the bound fields, and the status bar follows
        // the colour that initViews chose.
        initViews();
        initStatusBarColor();
        initData();
    }

    /**
     * 设置状态栏颜色
     */
    protected void initStatusBarColor() {
        Window window = getWindow();
        if (isLight) {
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

    /**
     * 初始化视图，设置布局
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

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
