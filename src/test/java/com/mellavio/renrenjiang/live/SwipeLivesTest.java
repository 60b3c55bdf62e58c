package com.mellavio.renrenjiang.live;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 28: swiping through the lives now, as the Find feed's live section opens them. */
@RunWith(RobolectricTestRunner.class)
public class SwipeLivesTest extends LiveTestBase {

    /** Job 28: the tapped live plays first and its viewer is counted in its room. */
    @Test
    public void openTheTappedLiveAmongTheLivesNow() {
        login("zhang@example.com", "secret03");
        String token = tokenOf("zhang@example.com", "secret03");
        // the live list the Find feed shows (and hands on whole to the player)
        LiveSeenResult lives = JSON.parseObject(call("GET", "api/v3/channels/0/activity/seen?filter=normal", token, null),
                LiveSeenResult.class);
        assertTrue(lives.getList().size() >= 2);

        Bundle data = new Bundle();
        data.putSerializable("LivePlayList", lives);
        Intent intent = new Intent(app(), LiveVideoPlayActivity.class).putExtra("activityId", 506).putExtras(data);
        LiveVideoPlayActivity player = Robolectric.buildActivity(LiveVideoPlayActivity.class, intent).setup().get();
        Screens.settle(2500);

        // the tapped live (the open class of 王老师) plays first; the room greets the viewer over its channel
        assertTrue("the tapped live's lecturer: " + texts(player), texts(player).contains("王老师"));
        assertTrue("the room heard the viewer come in: " + texts(player), texts(player).contains("小张 来了"));
        assertNotNull("its room counts the viewer", rows("live_watchers", "video_id", 7506).stream()
                .filter(w -> Integer.valueOf(1003).equals(w.get("user_id"))).findFirst().orElse(null));
    }
}
