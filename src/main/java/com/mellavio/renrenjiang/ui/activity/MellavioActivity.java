package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.android.volley.aa;
import com.mellavio.renrenjiang.utils.ResultCallback;
import com.umeng.a.g;

/**
 * Base activity whose only behaviour here is the resume/pause calls on g.
 */
public class MellavioActivity extends Activity {

    protected void requestPost(String url, ResultCallback<String> callback, ResultCallback<aa> erroListener, final String... params) {


    }

    protected void requestGet(String url, ResultCallback<String> callback, ResultCallback<aa> erroListener, final String... params) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // g.b here and g.a in onPause must stay paired.
        g.b(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        g.a(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
