/*
 * Returns the last known location from the first enabled provider that has one. It returns null
 * when neither fine nor coarse location permission is granted, or when no enabled provider has a
 * cached fix. It never requests a new fix.
 */
package com.mellavio.renrenjiang.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.mellavio.renrenjiang.application.MellavioApplication;

import java.util.List;

public class MyLocationUtil {
    private static String cachedProvider;

    /**
     * 从android系统服务中获取最近一次的位置信息
     *
     * @return Location
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static Location getLastKnownLocation() {

        LocationManager locationManager = (LocationManager) MellavioApplication.getContext().getSystemService(Context.LOCATION_SERVICE);

        //返回第一个有最近位置的可用提供器的位置

        List<String> providers = locationManager.getProviders(true);
        // Providers are tried in the order LocationManager returns them. Only providers that are
        // currently enabled are listed.
        for (String provider : providers) {

                    // One of fine or coarse permission is enough. Context.checkSelfPermission
                    // needs API 23, hence the RequiresApi annotation.
                    if (MellavioApplication.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && MellavioApplication.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                    Location location = locationManager.getLastKnownLocation(provider);
                    // A provider without a cached fix is skipped in favour of the next one.
                    if (location == null) {
                        continue;
                    }
                    if (location==null) {
                        ToastUtil.showToast("请检查网络或GPS是否打开");
                    }

                    return location;


        }

        // Reached when the provider list is empty or every provider returned null.
        return null;

    }


}
