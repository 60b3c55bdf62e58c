/*
 * Plain Activity base that forwards resume and pause to MobclickAgent after the platform's own
 * handling; its onCreate and onDestroy only call the superclass.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.ResultCallback;
import com.umeng.analytics.MobclickAgent;

/**
 * Base activity whose only behaviour here is the resume/pause calls on MobclickAgent.
 */
public class MellavioActivity extends Activity {

    protected void requestPost(String url, ResultCallback<String> callback, ResultCallback<VolleyError> erroListener, final String... params) {


    }

    protected void requestGet(String url, ResultCallback<String> callback, ResultCallback<VolleyError> erroListener, final String... params) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume here and onPause in onPause must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Called after super.onPause to mirror onResume, so each analytics session opened on
        // resume is closed on pause.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
