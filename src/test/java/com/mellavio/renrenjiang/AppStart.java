package com.mellavio.renrenjiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.mellavio.renrenjiang.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start in its host: the backend replacement on a free loopback port, the app's API
 * setting pointed at it, and SplashActivity launched with the Application from the manifest. Each
 * screen reached is saved under target/screens/ and its visible texts are printed.
 * Run: see README.md (left out of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The app reads its API URL setting when it starts, so the server comes first. */
    @BeforeClass
    public static void startBackend() {
        BackendServer.shared();
    }

    @Test
    public void start() throws Exception {
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int n = 1; screen != null && n <= 6; n++) {
                Screens.settle(1500);
                String name = n + "-" + screen.getClass().getSimpleName();
                System.out.println("screen " + name + ": " + Screens.texts(screen.getWindow().getDecorView())
                        + " -> " + Screens.capture(screen, name));
                Dialog dialog = Screens.topDialog();
                if (dialog != null) {
                    System.out.println("  dialog: " + Screens.texts(dialog.getWindow().getDecorView())
                            + " -> " + Screens.capture(dialog.getWindow().getDecorView(), name + "-dialog"));
                }
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                screen = next == null ? null : (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            BackendServer.shared().stop();
        }
    }
}
