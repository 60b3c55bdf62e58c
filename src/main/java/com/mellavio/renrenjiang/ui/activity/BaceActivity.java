/*
 * Base activity that fixes the startup order for subclasses: inside onCreate, views are built
 * first, then data is loaded, then a post-data hook runs. The pause, resume and destroy callbacks
 * each call the superclass first and then an overridable hook that does nothing by default. Each
 * setContentView overload binds ButterKnife fields right after the layout is set.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BaceActivity extends FragmentActivity {
    /**
     * 保存OnCreate传进来的参数
     */
    private Bundle savedBundle;

    /**
     * 获取保存的值
     * @return  saveInstanceState
     */
    public Bundle getSavedBundle(){return savedBundle;}

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        savedBundle = savedInstanceState;
        // initViews runs before initData so data setup can use the views. Subclasses with
        // ButterKnife fields must call setContentView inside initViews, or those fields stay
        // unbound when initData runs.
        initViews();//初始化视图
        initData();//初始化数据
        afterInitData();
    }

    protected void onDestroy(){
        super.onDestroy();
        releaseResources();
    }
    protected void onPause(){
        super.onPause();
        pauseResources();
    }
    protected  void onResume() {
        super.onResume();
        resumeResources();
    }

    public void setContentView(int layoutResID){
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
    public void setContentView(View view){
        super.setContentView(view);
        ButterKnife.bind(this);
    }
    public void setContentView(View view,ViewGroup.LayoutParams params){
        super.setContentView(view,params);
        ButterKnife.bind(this);
    }
    /**
     * 在initData后马上将调用此方法
     */
    protected void afterInitData(){

    }
    protected  void resumeResources(){

    }
    /**
     * 初始化数据资源
     */
    protected abstract void initData();

    protected void releaseResources(){

    }
    protected void pauseResources(){

    }
    /**
     * 初始化视图资源
     */
    protected abstract void initViews();
}
