/*
 * Base activity that builds a presenter, styles the status bar, and pins the font scale and
 * density in the resources it returns. onCreate runs a fixed order: createPresenter,
 * super.onCreate, initStatusBarColor, initViews, initData and execOnceTask. onResume, onPause and
 * onDestroy call overridable hooks, and onDestroy also destroys the presenter. Every
 * setContentView overload binds ButterKnife fields right after setting the content.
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

public abstract class BaseMvpCustomStatusBarActivity<P extends BasePresenter> extends FragmentActivity{

    /**
     * Read only by initStatusBarColor during onCreate. setStatusBarColor2 and setLightStatusBar
     * take effect only when called before that point.
     */
    private int statusBarColor = Color.WHITE;
    private boolean lightStatusBar = true;
    protected P presenter;
    private Bundle bundle;

    protected void setStatusBarColor2(int color){
        statusBarColor = color;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1;
        configuration.densityDpi = DensityUtil.adjustDensityDpi(resources.getDisplayMetrics(), configuration.densityDpi);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 设置状态栏颜色
     */
    protected void initStatusBarColor(){
        Window window = getWindow();
        // setSystemUiVisibility replaces the whole flag set. Light mode requests dark status-bar
        // icons on API 23 and above; otherwise only the stable-layout flag is set.
        if (lightStatusBar){
            //android 6.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }else{
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(statusBarColor);
        }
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

    @Override
    protected void onCreate(Bundle bundle) {
        // The presenter is built before super.onCreate, so it already exists when initViews and
        // initData run.
        presenter = createPresenter();
        super.onCreate(bundle);
        // Null on a fresh start; holds the saved state when the activity is recreated.
        this.bundle = bundle;
        //设置状态栏颜色
        initStatusBarColor();
        initViews();
        initData();
        execOnceTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass resources are released before the presenter is destroyed.
        releaseResources();
        if (presenter!=null){
            presenter.destroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAsyncTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        executeAsyncTask();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    protected void setLightStatusBar(boolean lightStatusBar){
        this.lightStatusBar = lightStatusBar;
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
