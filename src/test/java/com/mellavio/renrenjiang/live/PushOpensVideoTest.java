package com.mellavio.renrenjiang.live;

import android.content.Context;
import android.content.Intent;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.ui.task.PushVideoInfoTask;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 29 (old player): a pushed live opens the older player, which plays it and counts the viewer. */
@RunWith(RobolectricTestRunner.class)
public class PushOpensVideoTest extends LiveTestBase {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pushedLiveOpensTheOldPlayer() {
        loginToMain("zhang@example.com", "secret03");
        VideoItemBean pushed = new VideoItemBean();
        pushed.setVideoId(7503);
        // what the push task broadcasts while the app runs (PushVideoInfoTask)
        app().sendBroadcast(new Intent("com.mellavio.renrenjiang.MESSAGE_RECEIVED_ACTION").putExtra("pushType", true)
                .putExtra("videoBean", pushed));
        passTime(500);
        NewVideoActivity player = open(nextOf(NewVideoActivity.class), NewVideoActivity.class);
        passTime(1000);
        assertTrue("the video's title: " + texts(player), texts(player).contains("夜景拍摄实战（直播）"));
        assertEquals("the loading note goes once the stream plays: " + texts(player), android.view.View.GONE,
                player.findViewById(com.mellavio.renrenjiang.R.id.ll_new_video_loading).getVisibility());
        // another viewer's comment reaches the player's comment page
        call("POST", "api/v1/videos/comment.json", tokenOf("wang@example.com", "secret01"), "video_id=7503&comment%5Bcomment%5D=" + enc("拍得真好") + "&comment%5Btype%5D=COMMENT");
        passTime(3000);
        assertTrue("the comment is shown: " + texts(player), texts(player).contains("拍得真好"));
        try { Screens.capture(player, "old_player"); } catch (java.io.IOException e) { throw new AssertionError(e); }
    }

    /** A push while the app is closed starts it with the video's link; once the start has led to the main screen, it opens the video. */
    @Test
    public void pushWhileClosedOpensTheVideoAfterTheStart() {
        app().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("isShowAgreement", true)
                .putString("usermail", "zhang@example.com").putString("userpassword", "secret03").commit();
        AppContext.setLoginType("email");
        // what the push SDK runs for a pushed video (not shown as a dialog, starting now)
        new PushVideoInfoTask().execute("false", "video", "7503", String.valueOf(System.currentTimeMillis() / 1000));
        Screens.settle(1500);
        Intent start = nextOf(SplashActivity.class);
        assertNotNull("the closed app is started", start);
        Robolectric.buildActivity(SplashActivity.class, start).setup();
        Screens.settle(1500);
        ShadowChoreographer.setPaused(true);
        open(nextOf(MainActivity.class), MainActivity.class);
        NewVideoActivity player = open(nextOf(NewVideoActivity.class), NewVideoActivity.class);
        assertTrue("the video's title: " + texts(player), texts(player).contains("夜景拍摄实战（直播）"));
    }
}
