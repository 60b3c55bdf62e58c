/*
 * Builds the login page config from a builder with no settings applied; the context is not used.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Look of the one-key login page.
 */
public class ConfigUtils {

    public static ShanYanUIConfig createShanYanUIConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }
}
