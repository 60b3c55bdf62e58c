// Stand-in for the EaseUI kit's EaseUI controller (the kit is not served): starts the chat
// client, resolves user profiles and tells whether any of the app's activities is in front.
package com.hyphenate.easeui.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI instance = new EaseUI();

    private EaseUserProfileProvider userProfileProvider;
    private EaseNotifier notifier;
    private int startedActivities;
    private boolean initialized;

    public static EaseUI getInstance() {
        return instance;
    }

    /** False when already initialized. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (initialized) {
            return false;
        }
        initialized = true;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EMClient.getInstance().init(app, options);
        notifier = new EaseNotifier(app);
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ForegroundCounter());
        }
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        this.userProfileProvider = provider;
    }

    public EaseUser getUser(String username) {
        return userProfileProvider == null ? null : userProfileProvider.getUser(username);
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized boolean hasForegroundActivies() {
        return startedActivities > 0;
    }

    private class ForegroundCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (EaseUI.this) {
                startedActivities++;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (EaseUI.this) {
                startedActivities = Math.max(0, startedActivities - 1);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
