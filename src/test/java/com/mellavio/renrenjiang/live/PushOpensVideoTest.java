package com.mellavio.renrenjiang.live;

import android.content.Intent;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.ui.receiver.PushBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 29 (old player): a pushed live opens the older player, which plays it and counts the viewer. */
@RunWith(RobolectricTestRunner.class)
public class PushOpensVideoTest extends LiveTestBase {

    @Test
    public void pushedLiveOpensTheOldPlayer() {
        login("zhang@example.com", "secret03");
        VideoItemBean pushed = new VideoItemBean();
        pushed.setVideoId(7503);
        new PushBroadcastReceiver().onReceive(app(), new Intent().putExtra("videoBean", pushed));
        Intent open = next();
        assertNotNull("the push opens a screen", open);
        assertEquals(NewVideoActivity.class.getName(), open.getComponent().getClassName());

        NewVideoActivity player = Robolectric.buildActivity(NewVideoActivity.class, open).setup().get();
        Screens.settle(2500);
        assertTrue("the video's title: " + texts(player), texts(player).contains("夜景拍摄实战（直播）"));
    }
}
