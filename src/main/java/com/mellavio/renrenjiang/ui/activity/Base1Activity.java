/*
 * A base activity that fixes the font scale and adjusts the density used for resources, and runs a
 * fixed set of hooks through the lifecycle. onCreate saves the restore bundle, then calls
 * initViews, initData and execOnceTask in that order. onResume runs executeAsyncTask, onPause runs
 * stopAsyncTask and onDestroy runs releaseResources. Each setContentView overload binds views
 * right after setting the content, so subclass fields can be used once initViews has set its
 * layout.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.mellavio.renrenjiang.utils.DensityUtil;

public abstract class Base1Activity  extends FragmentActivity {

    protected int mode = -1;
    protected boolean enabled = true;

    /**
     * Holds savedInstanceState from onCreate, which is null on a fresh start.
     */
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Each call forces fontScale to 1, so the system font size setting does not change text sizes.
     * It also swaps densityDpi for the value from DensityUtil and writes the changed configuration
     * back before returning.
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
        // Stored before the hooks run so initViews and initData can read it through getBundle.
        bundle = savedInstanceState;
        // Views come first so initData can use the bound fields.
        initViews();
        initData();
        execOnceTask();

    }

    protected abstract void initViews();

    protected void execOnceTask() {

    }

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass has finished its own teardown.
        releaseResources();
    }

    protected void releaseResources() {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with executeAsyncTask in onResume, so work started on resume stops on each pause.
        stopAsyncTask();
    }

    protected void stopAsyncTask() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        executeAsyncTask();
    }

    protected void executeAsyncTask() {

    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Binding right after the layout is set makes the annotated fields usable as soon as
        // setContentView returns.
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
