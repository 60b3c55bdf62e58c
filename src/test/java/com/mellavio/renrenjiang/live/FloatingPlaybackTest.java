package com.mellavio.renrenjiang.live;

import android.content.Context;
import android.content.Intent;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.service.LiveFloatingWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 29: the live keeps playing in a small floating window when the course page is left. */
@RunWith(RobolectricTestRunner.class)
public class FloatingPlaybackTest extends LiveTestBase {

    private static int windows(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews().size();
    }

    /** Job 29: bound as the course page binds it, the service shows the live in a floating window; closing removes it. */
    @Test
    public void liveFloatsInASmallWindow() {
        login("zhang@example.com", "secret03");
        ShadowSettings.setCanDrawOverlays(true);
        // the extras the course page (TrailerSubscribeWatchActivity) binds the service with
        Intent intent = new Intent(app(), LiveFloatingWindowService.class)
                .putExtra("isLiving", true).putExtra("videoId", 7503).putExtra("isHorizontal", false);
        ServiceController<LiveFloatingWindowService> service = Robolectric.buildService(LiveFloatingWindowService.class, intent).create();
        int before = windows(service.get());
        service.get().onBind(intent);
        Screens.settle(1500);
        assertEquals("the floating window is shown", before + 1, windows(service.get()));

        service.destroy();
        assertTrue("closing removes it", windows(service.get()) == before);
    }
}
