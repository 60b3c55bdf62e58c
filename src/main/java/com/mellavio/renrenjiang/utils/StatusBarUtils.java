/*
 * Colors the status bar, switches its icons between dark and light, and shifts views so they clear
 * the bar. Setting the color blends the requested alpha into the color and then takes one of three
 * paths by SDK level. On Lollipop and later it sets the window's status-bar color. On KitKat it
 * makes the bar translucent and draws a colored view behind it. Dark icons are set through
 * reflection on Flyme and MIUI builds and through the light-status-bar UI flag on Marshmallow and
 * later. The padding and margin helpers add the height from getStatusBarHeight each time they run,
 * so a second call shifts the view again.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils {
    /**
     * Shared defaults for the default-* methods. Assign them before those methods run; until then
     * both are 0, which blends to a fully transparent color.
     */
    public static int defaultColor;
    public static float defaultAlpha;


    /**
     * Sets the raw color with no alpha blending and no layout flags; below Lollipop it does
     * nothing.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Unlike applyDefaultStatusBarColor, this route also forces dark icons first.
     */
    public static void applyDefaultStatusBar(Activity activity) {
        applyStatusBar(activity.getWindow(), defaultColor, defaultAlpha);
    }

    public static void applyDefaultStatusBarColor(Activity activity) {
        setStatusBarColorWithAlpha(activity, defaultColor, defaultAlpha);
    }

    public static void setStatusBarColorOpaque(Activity activity, int color) {
        applyWindowStatusBarColor(activity.getWindow(), color, 1);
    }

    public static void setStatusBarColorWithAlpha(Activity activity, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        applyWindowStatusBarColor(activity.getWindow(), color, alpha);
    }

    public static void setWindowDefaultStatusBar(Window window) {
        applyWindowStatusBarColor(window, defaultColor, defaultAlpha);
    }

    public static void setWindowStatusBarColor(Window window, int color) {
        applyWindowStatusBarColor(window, color, 1);
    }


    public static void setTranslucentStatusBar(Activity activity, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        applyStatusBar(activity.getWindow(), color, alpha);
    }

    /**
     * set the status icon display mode of the Activity
     *
     * @param activity   which want to change the status icon mode
     * @param isDarkIcon if true the status icon display mode will be dark
     */
    public static void setStatusIconMode(Activity activity, boolean isDarkIcon) {
        // Checks Flyme first, then MIUI, then stock Marshmallow. On older stock builds the call
        // has no effect.
        if (isFlyme()) {
            setMeizuDarkIcon(activity.getWindow(), isDarkIcon);
        } else if (isMiui()) {
            setMiuiDarkIcon(activity.getWindow(), isDarkIcon);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(activity.getWindow(), isDarkIcon);
        }
    }

    public static final int SDK_KITKAT = Build.VERSION_CODES.KITKAT;

    /**
     * set the StatusBarDrawable with Window
     *
     * @param color the color value which want to the Window StatusBarDrawable
     * @param alpha the alpha value which want to the Window StatusBarDrawable [0,1]
     */
    public static void applyStatusBar(final Window window, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Every branch turns on dark icons before coloring, so the chosen color should be light
        // enough for dark icons to show. The Flyme and MIUI branches return early and color
        // through applyWindowStatusBarColor.
        if (isFlyme()) {
            setMeizuDarkIcon(window, true);
            applyWindowStatusBarColor(window, color, alpha);
            return;
        }
        if (isMiui()) {
            setMiuiDarkIcon(window, true);
            applyWindowStatusBarColor(window, color, alpha);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, true);
            applyWindowStatusBarColor(window, color, alpha);
        } else if (Build.VERSION.SDK_INT >= SDK_KITKAT) {
            // Before Lollipop the window cannot color the bar. Instead the bar is made translucent
            // and a colored view is placed in the decor view beneath it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addStatusBarBackground((ViewGroup) window.getDecorView(), color, alpha);
        } else {
            applyWindowStatusBarColor(window, color, alpha);
        }
    }

    /**
     * clear the dark status icon mode for the Activity
     *
     * @param activity which want to change the status icon mode
     */
    public static void clearDarkStatusIcon(Activity activity) {
        Window window = activity.getWindow();
        if (isFlyme()) {
            setMeizuDarkIcon(window, false);
            return;
        } else if (isMiui()) {
            setMiuiDarkIcon(window, false);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, false);
        }
    }

    /**
     * set the status icon display mode dark in Flyme
     *
     * @param window     the Window which will change mode
     * @param isDarkIcon if ture the status icon display mode will be dark
     * @return if success return true else return false
     */
    public static boolean setMeizuDarkIcon(Window window, boolean isDarkIcon) {
        // Reads the bit value from a static field and the flag word from the window's layout
        // params through reflection. It sets or clears only that bit and returns false on a null
        // window or any reflection failure.
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isDarkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The params changed through reflection take effect only after they are passed
                // back to the window.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
            }
        }
        return false;
    }

    /**
     * set the status icon display mode dark in AndroidM
     *
     * @param window     the Window which will change mode
     * @param isDarkIcon if ture the status icon display mode will be dark
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private static void setMarshmallowDarkIcon(Window window, boolean isDarkIcon) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons. OR and AND-NOT change only that bit
        // and keep the other visibility flags.
        if (isDarkIcon) {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * set the status icon display mode dark in Miui
     *
     * @param window     the Window which will change mode
     * @param isDarkIcon if ture the status icon display mode will be dark
     * @return if success return true else return false
     */
    public static boolean setMiuiDarkIcon(Window window, boolean isDarkIcon) {
        // On Marshmallow and later the stock flag is set as well, so dark icons still appear if
        // the MIUI reflection below fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, isDarkIcon);
        }
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is a mask. Passing the dark flag with a value of either the flag
            // or 0 sets or clears that one bit and leaves the other extra flags alone.
            extraFlagField.invoke(window, isDarkIcon ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setDarkStatusIcon(Activity activity) {
        Window window = activity.getWindow();
        if (isFlyme()) {
            setMeizuDarkIcon(window, true);
            return;
        } else if (isMiui()) {
            setMiuiDarkIcon(window, true);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setMarshmallowDarkIcon(window, true);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // When window metrics are supported, the height is the top inset of the status bar and
        // cutout, which counts even while the bar is hidden. Otherwise it uses the system
        // status_bar_height dimension.
        if(AppContext.isWindowMetricsSupported){
            WindowMetrics windowMetrics = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics();
            WindowInsets windowInsets = windowMetrics.getWindowInsets();
            // Reads the top inset of the status bar and the display cutout, measured even when
            // they are hidden.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars() | WindowInsets.Type.displayCutout());
            return insets.top;
        }else{
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        // Reached only when that dimension is missing. It falls back to 24dp, for example 72px at
        // density 3.
        return (int) (24 * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Chang the StatusBarDrawable in Window
     *
     * @param window which want to change the StatusBarDrawable
     * @param color  the color value
     * @param alpha  the alpha value [0,1]
     */
    public static void applyWindowStatusBarColor(Window window, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system-bar backgrounds and must not be translucent for
            // setStatusBarColor to apply.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(blendColorAlpha(color, alpha));
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content lay out under the status bar,
            // which is why the padding and margin helpers below exist.
            int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= SDK_KITKAT) {
            // KitKat path: the bar is translucent and addStatusBarBackground supplies the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addStatusBarBackground((ViewGroup) window.getDecorView(), color, alpha);
        } else if (Build.VERSION.SDK_INT >= SDK_KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    public static boolean isFlyme() {
        return Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    public static boolean isMiui() {
        try {
            // SystemProperties is a hidden class, so it is reached by reflection. Any failure
            // along the way returns false.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method mtd = clz.getMethod("get", String.class);
            String val = (String) mtd.invoke(null, "ro.miui.ui.version.name");
            // Strips v or V so that, for example, "V12" parses to 12 and counts as MIUI. A value
            // that is still not a plain integer makes parseInt throw, which returns false.
            val = val.replaceAll("[vV]", "");
            int version = Integer.parseInt(val);
            return version >= 6;
        } catch (final Throwable e) {
            return false;
        }
    }


    public static void adjustHeightWithStatusBar(Context context, View mPanelRoot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Adds the status-bar height to both the height and the top padding, so the content
            // keeps its size while the view extends under the bar. Each call adds it again.
            mPanelRoot.getLayoutParams().height += getStatusBarHeight(context);
            mPanelRoot.setPadding(mPanelRoot.getPaddingLeft(), mPanelRoot.getPaddingTop() + getStatusBarHeight(context),
                    mPanelRoot.getPaddingRight(), mPanelRoot.getPaddingBottom());
        }
    }

    public static void addTopMarginForStatusBar(Context context, View topbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = topbar.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(context);
            }
            // Setting the mutated params back requests a new layout. A view without margin params
            // is set unchanged.
            topbar.setLayoutParams(lp);
        }
    }

    public static void addTopPaddingForStatusBar(Context context, View topbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topbar.setPadding(topbar.getPaddingLeft(), topbar.getPaddingTop() + getStatusBarHeight(context),
                    topbar.getPaddingRight(), topbar.getPaddingBottom());
        }
    }

    public static void adjustHeightAndPaddingForStatusBar(Context context, View mPanelRoot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = mPanelRoot.getLayoutParams();
            // Only an explicit positive height grows. MATCH_PARENT and WRAP_CONTENT are negative
            // constants and are left as they are, while the padding is always added.
            if (lp != null && lp.height > 0) {
                lp.height += getStatusBarHeight(context);
            }
            mPanelRoot.setPadding(mPanelRoot.getPaddingLeft(), mPanelRoot.getPaddingTop() + getStatusBarHeight(context),
                    mPanelRoot.getPaddingRight(), mPanelRoot.getPaddingBottom());
        }
    }

    /**
     * add a view with given color to contentView
     */
    public static void addStatusBarBackground(ViewGroup contentView, int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            color = blendColorAlpha(color, alpha);
            // Finds the color view by android.R.id.custom, so repeated calls recolor the same view
            // instead of stacking new ones. A new view, as tall as the status bar, is added only
            // when the blended color is nonzero.
            View view = contentView.findViewById(android.R.id.custom);
            if (view == null && color != 0) {
                view = new View(contentView.getContext());
                view.setId(android.R.id.custom);
                contentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(contentView.getContext())));
            }
            if (view != null) {
                view.setBackgroundColor(color);
            }
        }
    }

    /**
     * Scales the color's alpha by the given fraction and treats a zero alpha byte as opaque. For
     * 0x80FF0000 at 0.5, 128 becomes 64, giving 0x40FF0000. For 0x00123456 at 0.5, 255 becomes 127
     * because the compound assignment truncates, giving 0x7F123456.
     */
    public static int blendColorAlpha(int argb, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        int originColorAlpha = (argb & 0XFF000000) == 0 ? 0XFF : argb >>> 24;
        originColorAlpha *= alpha;
        return (argb & 0x00FFFFFF) | (originColorAlpha << 24);
    }
}
