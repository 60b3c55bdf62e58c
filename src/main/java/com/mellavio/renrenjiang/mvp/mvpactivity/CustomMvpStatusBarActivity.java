package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.mellavio.renrenjiang.utils.DensityUtil;

/**
 * Base of the screens that set up their own views and data in onCreate: it gives them a white
 * status bar with dark icons and keeps the system font and display size from scaling them.
 */
public abstract class CustomMvpStatusBarActivity extends FragmentActivity {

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
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
        }
    }
}
