package com.mellavio.renrenjiang.live;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog;
import com.mellavio.renrenjiang.mvp.dialog.WatchMenuDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.ui.fragment.MainHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: swiping through the lives now, as the Find feed's live section opens them (main screen built). */
@RunWith(RobolectricTestRunner.class)
public class SwipeLivesTest extends LiveTestBase {

    /**
     * Job 28: the tapped live plays first and counts its viewer; a swipe changes the room; the more-menu acts; the cart
     * shows the goods; a paid live with a preview, swiped to, previews for its course's preview time, then ends it.
     */
    @Test
    public void openTheTappedLiveAndSwipeToTheNext() {
        // 王老师's paid course 505, which allows a preview (180 s) and which 小张 hasn't bought, is live too
        server.store.find("activities", "id", 505).put("status", 1);
        server.store.find("live_videos", "id", 7505).put("status", 0);
        server.store.table("activity_subscriptions").removeIf(s -> Integer.valueOf(505).equals(s.get("activity_id")));
        // the Find feed's live row hands its section's lives on whole to the player (HomeLiveListAdapter)
        tapText(liveCard(loginToMain("zhang@example.com", "secret03"), "夜景拍摄实战（直播）"), "夜景拍摄实战（直播）");
        LiveVideoPlayActivity player = open(nextOf(LiveVideoPlayActivity.class), LiveVideoPlayActivity.class);
        passTime(1000);

        // the tapped live (李老师's) plays first; the room greets the viewer over its channel
        assertTrue("the tapped live's lecturer: " + texts(player), texts(player).contains("李老师"));
        assertTrue("the room heard the viewer come in: " + texts(player), texts(player).contains("小张 来了"));
        assertNotNull("its room counts the viewer", rows("live_watchers", "video_id", 7503).stream()
                .filter(w -> Integer.valueOf(1003).equals(w.get("user_id"))).findFirst().orElse(null));

        // a swipe brings the other live now, the open class of 王老师
        swipeUp(player);
        passTime(2500);
        assertTrue("the next live's lecturer: " + texts(player), texts(player).contains("王老师"));
        assertNotNull("the next room counts the viewer", rows("live_watchers", "video_id", 7506).stream()
                .filter(w -> Integer.valueOf(1003).equals(w.get("user_id"))).findFirst().orElse(null));

        // the more-menu shows its entries; copying the link tells so
        Screens.tap(shown(player, R.id.iv_tool_more));
        passTime(500);
        View menu = dialogOf(player, WatchMenuDialog.class);
        assertTrue(Screens.texts(menu).toString(), Screens.texts(menu).containsAll(java.util.List.of("微信好友", "复制链接", "举报", "取消")));
        tapText(menu, "复制链接");
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());

        // its cart button opens the cart with this live's goods (the seed's cart of live 506)
        Screens.tap(shown(player, R.id.iv_tool_shopping));
        passTime(1000);
        assertTrue("the cart shows the live's column", Screens.texts(dialogOf(player, ShoppingCartDialog.class)).contains("零基础学唱歌"));

        // a further swipe brings the paid live with a preview: it plays, counting down its course's preview time
        ((DialogFragment) player.getSupportFragmentManager().getFragments().stream()
                .filter(ShoppingCartDialog.class::isInstance).findFirst().get()).dismiss();
        swipeUp(player);
        passTime(2500);
        assertTrue("no preview-end panel on arrival: " + texts(player), !texts(player).contains("您的试看时间已结束，“立即报名”后可观看完整课程"));
        assertTrue("the preview counts down from 3:00: " + texts(player), texts(player).stream().anyMatch(t -> t.matches("2:5\\d")));
        // once the preview time has passed, the preview-end panel asks to sign up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        passTime(500);
        assertTrue("the preview ended: " + texts(player), texts(player).contains("您的试看时间已结束，“立即报名”后可观看完整课程"));
        assertEquals("its button, as the sentence names it", "立即报名", ((android.widget.TextView) shown(player, R.id.tv_sign_up)).getText().toString());
    }

    /**
     * Job 28: a holder of the paid live with a preview, swiped to, watches it in full: no countdown, no preview end. Its
     * lecturer started it on the older live screen's camera: its room's player gets its stream.
     */
    @Test
    public void aBuyerSwipesToAPaidLiveInFull() {
        // 王老师 starts 505, which 小张 has signed up for (the seed), on the older live screen's camera
        row("switches", "name", "android_applive_new").put("value", "0");
        grantCameraAndMic();
        Screens.tap(teachFromMain("wang@example.com", "secret01").findViewById(R.id.ll_start));
        passTime(1500);
        Screens.tap(open(nextOf(RecordActivityV2.class), RecordActivityV2.class).findViewById(R.id.tv_record_start_prepare));
        passTime(1500);
        tapText(liveCard(loginToMain("zhang@example.com", "secret03"), "夜景拍摄实战（直播）"), "夜景拍摄实战（直播）");
        LiveVideoPlayActivity player = open(nextOf(LiveVideoPlayActivity.class), LiveVideoPlayActivity.class);
        passTime(1000);
        swipeUp(player);
        passTime(2500);
        swipeUp(player);
        passTime(2500);
        assertEquals("its room's player was handed the course's live stream", server.url() + "/media/live/7505.flv",
                ReflectionHelpers.getField(TxMediaPlayerImp.getInstance().getTxMediaPlayer(null), "mNoTxStreamUrl"));
        assertTrue("no preview counts down: " + texts(player), texts(player).stream().noneMatch(t -> t.matches("2:5\\d")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        passTime(500);
        assertTrue("still watching: " + texts(player), !texts(player).contains("您的试看时间已结束，“立即报名”后可观看完整课程"));
    }

    /** Find's 直播专区 card showing title, once its section has come (the 精品课程 cards below may show the same course first). */
    private static View liveCard(MainActivity main, String title) {
        RecyclerView feed = ((MainHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainHomeFragment).findFirst().get()).findFragment.getView().findViewById(R.id.rv_main_list_view);
        for (int wait = 0; wait < 10; wait++) {
            for (int i = 0; i < feed.getChildCount(); i++) {
                View card = feed.getChildAt(i).findViewById(R.id.ll_item_view);
                if (card != null && viewWithText(card, title) != null) {
                    drawFrames(card);   // the home pager's scroll to Find ends in a frame
                    return card;
                }
            }
            passTime(500);
        }
        throw new AssertionError("a live card in Find: " + title);
    }

    /** A finger's swipe up across the player, from near its bottom to near its top: the next room. */
    private static void swipeUp(LiveVideoPlayActivity player) {
        View list = player.findViewById(R.id.rv_recycler);
        float x = list.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Android keeps its animation clock per thread: a later time left by the test before would hold the page's snap; read, it follows this test's
        android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        for (int i = 0; i <= 8; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 8 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 15 * i, action, x, list.getHeight() * (0.8f - 0.075f * i), 0));
        }
    }

    /** The view of that id that a user sees in the player: the current page's. */
    private static View shown(LiveVideoPlayActivity player, int id) {
        View found = null;
        for (View v : player.getWindow().getDecorView().getTouchables()) {
            found = v.getId() == id && v.isShown() ? v : found;
        }
        assertNotNull("shown: " + player.getResources().getResourceEntryName(id), found);
        return found;
    }

    /** The window of the player's shown dialog of that type. */
    private static View dialogOf(LiveVideoPlayActivity player, Class<? extends DialogFragment> type) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("not opened: " + type.getSimpleName());
    }
}
