/*
 * Base activity that ties a presenter, a tinted status bar and view binding to a fixed lifecycle.
 * onCreate creates the presenter and picks the status bar colour before the framework's onCreate
 * runs. It then applies the tint and calls initViews, initData and afterInitData in that order.
 * onResume, onStop and onDestroy forward to overridable hooks, and onDestroy destroys the
 * presenter after releaseResources. Every setContentView overload binds annotated fields with
 * ButterKnife once the content is set, so content set in initViews is bound before initData runs.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.SystemBarTintManager;

public abstract class BaseMvpFragmentActivity<P extends BasePresenter> extends FragmentActivity {

    /**
     * Null until onCreate calls createPresenter; onDestroy destroys it only when it is non-null.
     */
    public P presenter;



    /**
     * Holds a colour resource id, not a colour value; initStatusBarColor sets it before
     * applyStatusBarTint reads it.
     */
    private int statusBarColor;
    private Bundle bundle;

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // The on branch ORs a bit into the window flags, and the off branch clears exactly that
        // bit, since -67108865 is the bitwise complement of 67108864.
        if (on) {
            winParams.flags |= 67108864;
        } else {
            winParams.flags &= -67108865;
        }

        win.setAttributes(winParams);
    }

    protected void setStatusBarColor3(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    protected void applyStatusBarTint() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(this.statusBarColor);
        }

    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Font scale is forced to 1 on every call, so text sizes ignore the system font setting;
        // the config is changed in place and then pushed back with updateConfiguration.
        config.fontScale = 1.0f;
        config.densityDpi = DensityUtil.adjustDensityDpi(res.getDisplayMetrics(), config.densityDpi);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected abstract P createPresenter();
    protected abstract void initData();
    protected abstract void initViews();
    protected void releaseResources() {

    }

    protected void afterInitData(){

    }
    protected void stopAsyncTask(){
        
    }

    protected void initStatusBarColor() {
        this.setStatusBarColor3(R.color.juchang_status_bar);
    }


    protected void onPageResume() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a font scale other than 1 calls getResources, whose side effect sets it back to 1.
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter and initStatusBarColor run before super.onCreate, so applyStatusBarTint
        // below reads the colour chosen there.
        presenter = createPresenter();
        initStatusBarColor();
        super.onCreate(savedInstanceState);
        applyStatusBarTint();
        // Saved so subclasses can read it through getBundle; it is null on a first launch.
        bundle = savedInstanceState;
        initViews();
        initData();
        afterInitData();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        if(presenter!=null){
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAsyncTask();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView means the views already exist when ButterKnife looks
        // them up.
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
