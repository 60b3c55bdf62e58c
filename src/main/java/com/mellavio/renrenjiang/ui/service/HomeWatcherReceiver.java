/*
 * Watches broadcasts for the system closing its dialogs and records a user-behaviour event through
 * ActivityMoldeImp. The event is recorded when the intent's "reason" extra is a home key press,
 * recent apps, lock or assist. The three fields are set from outside through the setters and are
 * read only when report runs, so they must be set before a matching broadcast arrives. Other
 * actions and other reasons are only written to the log.
 */
package com.mellavio.renrenjiang.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;

public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String TAG = "HomeReceiver";
    private static final String REASON_KEY = "reason";
    private static final String RECENT_APPS_REASON = "recentapps";
    private static final String HOME_KEY_REASON = "homekey";
    private static final String LOCK_REASON = "lock";
    private static final String ASSIST_REASON = "assist";
    private String functionName;//统计采样临时数据
    private String actionName;
    private String actionRemark;

    public String getActionName() {
        return actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public String getFunctionName() {
        return functionName;
    }

    /**
     * Sends the three stored fields as they are at the moment of the call, plus four empty
     * strings, so fields never set go out as null.
     */
    public void report(){
        new ActivityMoldeImp().logUserBehavior(functionName,actionName,actionRemark,"","","","");
    }
    public void setActionName(String actionName) {

        this.actionName = actionName;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public void setFunctionName(String functionName) {
        this.functionName= functionName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "onReceive: action: " + action);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // The reason may be absent; each comparison calls equals on the constant, so a null
            // reason matches no branch and nothing is reported.
            String reason = intent.getStringExtra(REASON_KEY);
            Log.i(TAG, "reason: " + reason);
            // All four branches call report the same way and differ only in log text. For example,
            // reason "homekey" reports, while any other reason reports nothing.
            if (HOME_KEY_REASON.equals(reason)) {
                Log.i(TAG, "homekey");
                report();
            } else if (RECENT_APPS_REASON.equals(reason)) {    //SYSTEM_HOME_KEY_LONG
                Log.i(TAG, "long press home key or activity switch");
                report();
            } else if (LOCK_REASON.equals(reason)) {
                Log.i(TAG, "lock");
                report();
            } else if (ASSIST_REASON.equals(reason)) {
                Log.i(TAG, "assist");
                report();
            }
        }
    }
}
