package com.mellavio.renrenjiang.live;

import android.content.Intent;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;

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
        openMain("zhang@example.com", "secret03");
        VideoItemBean pushed = new VideoItemBean();
        pushed.setVideoId(7503);
        // what the push task broadcasts while the app runs (PushVideoInfoTask)
        app().sendBroadcast(new Intent("com.mellavio.renrenjiang.MESSAGE_RECEIVED_ACTION").putExtra("pushType", true)
                .putExtra("videoBean", pushed));
        passTime(500);
        NewVideoActivity player = open(nextOf(NewVideoActivity.class), NewVideoActivity.class);
        passTime(1000);
        assertTrue("the video's title: " + texts(player), texts(player).contains("夜景拍摄实战（直播）"));
    }
}
