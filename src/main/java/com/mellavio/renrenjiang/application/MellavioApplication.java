package com.mellavio.renrenjiang.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application: keeps the process-wide instance and context, starts Fresco, loads the
 * saved login session and pre-builds the shared H5 web view.
 */
public class MellavioApplication extends Application {

    private static MellavioApplication instance;

    /** Extra parameters sent with every analytics event. */
    public static Map<String, String> extraParams = new HashMap<>();

    /** Whether the live screens write their debug logs; switched by the server's log switch. */
    public static boolean enableLogs = false;

    /** Tag of the screen that was running, written into the crash log. */
    public static String appTag = "";

    /** The jsbridge web view shared by the H5 screens. */
    public static BridgeWebView webView;

    public static MellavioApplication getInstance() {
        return instance;
    }

    public static MellavioApplication getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static void initFresco() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getContext());
        }
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initFresco();
        RequestManager.initialize(this);
        ImageCacheManager.getInstance().initialize(this, "images", 8 << 20, Bitmap.CompressFormat.PNG, 100, ImageCacheManager.CacheType.MEMORY);
        AppContext.init(this);
        webView = new BridgeWebView(this);
    }
}
