/*
 * Reads and writes screen brightness in Settings.System on a 0–255 scale, and sets brightness for
 * a single Activity window. Writing system settings needs the write-settings permission. The
 * brightness field starts at 255 and is only read by getBrightness; nothing here assigns it.
 */
package com.mellavio.renrenjiang.ui.player;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessHelper {

    private ContentResolver contentResolver;
    private int brightness = 255;

    public BrightnessHelper(Context context) {
        contentResolver = context.getContentResolver();
    }

    public int getSystemBrightness() {
        // Falls back to 255 when the setting is absent.
        return android.provider.Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public int getBrightness() {
        return brightness;
    }

    //先判断是否是自动调节屏幕亮度，是则改回手动调节，否则无法改变屏幕亮度
    public void disableAutoBrightness() {
        try {
            if (Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            // If the mode setting is missing, the trace is printed and the mode is left as it was.
            e.printStackTrace();
        }
    }

    public void setSystemBrightness(int brightness) {
        // Out-of-range input is clamped before writing, e.g. 300 becomes 255 and -5 becomes 0.
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, clampBrightness(brightness));
    }

    public void setWindowBrightness(float brightness, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This float is a 0–1 fraction and affects only this window. It is not clamped here, and a
        // negative value means the window follows the system brightness.
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    private int clampBrightness(int brightness) {
        if (brightness < 0) brightness = 0;
        else if (brightness > 255) brightness = 255;

        return brightness;
    }
}
