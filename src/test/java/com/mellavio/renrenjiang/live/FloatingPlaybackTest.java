package com.mellavio.renrenjiang.live;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.service.LiveFloatingWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 29: the live keeps playing in a small floating window from the course page. */
@RunWith(RobolectricTestRunner.class)
public class FloatingPlaybackTest extends LiveTestBase {

    private static int windows(Context context) {
        ShadowWindowManagerImpl wm = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews().size();
    }

    private static java.util.List<android.content.ServiceConnection> bound() {
        return org.robolectric.Shadows.shadowOf(app()).getBoundServiceConnections();
    }

    /** Job 29: a free live's course page, opened from Find's course card, floats the live in a small window, which closes. */
    @Test
    public void liveFloatsInASmallWindowFromTheCoursePage() {
        ShadowSettings.setCanDrawOverlays(true);
        // the system's part of a bind: it creates the service, whose binder reaches the page's connection
        // (its one onBind, with the page's intent, follows below)
        LiveFloatingWindowService service = Robolectric.buildService(LiveFloatingWindowService.class).create().get();
        org.robolectric.Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LiveFloatingWindowService.class), service.new MyBinder());
        TrailerSubscribeWatchActivity page = coursePageFromFind("zhang@example.com", "secret03", "夜景拍摄实战（直播）");
        assertEquals("the page binds the floating service", 1, bound().size());
        // the extras the page binds with (TrailerSubscribeWatchActivity.startLiveFloatingWindow)
        int before = windows(service);
        service.onBind(new Intent(app(), LiveFloatingWindowService.class).putExtra("isLiving", true).putExtra("videoId", 7503));
        passTime(1000);
        assertEquals("the floating window shows the page's live", before + 1, windows(service));

        // one tap on the small window opens the live room once
        while (next() != null) {
        }
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        com.mellavio.renrenjiang.Screens.tap(wm.getViews().get(wm.getViews().size() - 1));
        passTime(1500);
        int rooms = 0;
        while (nextOf(com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity.class) != null) {
            rooms++;
        }
        assertEquals("one room per tap", 1, rooms);

        // its sound switch (the live starts muted: on, off), then its close button, which takes the small window away
        android.view.View window = wm.getViews().get(wm.getViews().size() - 1);
        android.view.View sound = window.findViewById(com.mellavio.renrenjiang.R.id.iv_audio_switch);
        Object player = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "mediaPlayer"), "mTXLivePlayer");
        com.mellavio.renrenjiang.Screens.tap(sound);
        assertFalse("the switch lets the live's sound out", ReflectionHelpers.<Boolean>getField(player, "mute"));
        com.mellavio.renrenjiang.Screens.tap(sound);
        assertTrue("and mutes it again", ReflectionHelpers.<Boolean>getField(player, "mute"));
        com.mellavio.renrenjiang.Screens.tap(window.findViewById(com.mellavio.renrenjiang.R.id.iv_close));
        assertEquals("closed", before, windows(service));
    }
}
