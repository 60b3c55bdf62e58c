package com.mellavio.renrenjiang.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.ui.task.PushVideoInfoTask;
import com.mellavio.renrenjiang.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 29 (old player): a pushed live opens the older player, which plays it (its loading note goes) and counts the
 * viewer; a product the lecturer shows pops up as a card that opens it; the more sheet reports the video.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOpensVideoTest extends LiveTestBase {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pushedLiveOpensTheOldPlayer() throws java.io.IOException {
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
        assertEquals("the loading note goes once the stream plays: " + texts(player), View.GONE,
                player.findViewById(R.id.ll_new_video_loading).getVisibility());
        // another viewer's comment reaches the player's comment page
        call("POST", "api/v1/videos/comment.json", tokenOf("wang@example.com", "secret01"), "video_id=7503&comment%5Bcomment%5D=" + enc("拍得真好") + "&comment%5Btype%5D=COMMENT");
        passTime(3000);
        assertTrue("the comment is shown: " + texts(player), texts(player).contains("拍得真好"));
        Screens.capture(player, "old_player");

        // the lecturer shows a column to the room: its card pops up, and tapping it opens the column
        call("POST", "api/v3/activities/cart/503/distribute", tokenOf("li@example.com", "secret02"), "product_type=column&product_id=302");
        passTime(2000);
        View card = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertTrue("the column's card: " + Screens.texts(card), Screens.texts(card).contains("手机摄影进阶"));
        Screens.capture(card.getRootView(), "old_player_product_card");
        Screens.tap(card.findViewById(R.id.rl_liver_info_item));
        assertNotNull("the card opens the column", nextOf(UserColumnDetailActivity.class));

        // on the audience page, the more button's sheet reports the video
        ((ViewPager) player.findViewById(R.id.vp_new_video)).setCurrentItem(0, false);
        passTime(500);
        Screens.capture(player, "old_player_audience");
        Screens.tap(player.findViewById(R.id.iv_video_more));
        passTime(500);
        View sheet = Screens.topDialog().getWindow().getDecorView();
        Screens.capture(sheet, "old_player_more");
        tapText(sheet, "举报");
        passTime(1000);
        assertNotNull("the report is stored", row("live_reports", "video_id", 7503));
    }

    /** A push while the app is closed starts it with the video's link; once the start has led to the main screen, it opens the video. */
    @Test
    public void pushWhileClosedOpensTheVideoAfterTheStart() {
        app().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("isShowAgreement", true).commit();
        // what the earlier e-mail login left on the phone: its login type and the session's refresh token
        new LoginUtils().loginByAccount("zhang@example.com", "secret03", "email");
        Screens.settle(800);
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

    /** A renrenjiang://holiday link (job 67) starts the main screen as the system does: it opens on its home tab. */
    @Test
    public void holidayLinkOpensTheMainScreen() {
        login("zhang@example.com", "secret03");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://holiday?message=hi"));
        link.setComponent(app().getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        ShadowChoreographer.setPaused(true);
        MainActivity main = open(link, MainActivity.class);
        assertTrue("the home tab is shown", main.findViewById(R.id.main_container).isShown());
    }
}
