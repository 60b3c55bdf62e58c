package com.mellavio.renrenjiang.live;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.dialog.WatchMenuDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 28: swiping through the lives now, as the Find feed's live section opens them (main screen built). */
@RunWith(RobolectricTestRunner.class)
public class SwipeLivesTest extends LiveTestBase {

    /** Job 28: the tapped live plays first and counts its viewer; a swipe changes the room; the more-menu acts. */
    @Test
    public void openTheTappedLiveAndSwipeToTheNext() {
        // the Find feed's live row hands its section's lives on whole to the player (HomeLiveListAdapter)
        tapText(openMain("zhang@example.com", "secret03").getWindow().getDecorView(), "夜景拍摄实战（直播）");
        LiveVideoPlayActivity player = open(nextOf(LiveVideoPlayActivity.class), LiveVideoPlayActivity.class);
        passTime(1000);

        // the tapped live (李老师's) plays first; the room greets the viewer over its channel
        assertTrue("the tapped live's lecturer: " + texts(player), texts(player).contains("李老师"));
        assertTrue("the room heard the viewer come in: " + texts(player), texts(player).contains("小张 来了"));
        assertNotNull("its room counts the viewer", rows("live_watchers", "video_id", 7503).stream()
                .filter(w -> Integer.valueOf(1003).equals(w.get("user_id"))).findFirst().orElse(null));

        // a swipe brings the other live now, the open class of 王老师
        ((RecyclerView) player.findViewById(R.id.rv_recycler)).smoothScrollToPosition(1);
        passTime(2500);
        assertTrue("the next live's lecturer: " + texts(player), texts(player).contains("王老师"));
        assertNotNull("the next room counts the viewer", rows("live_watchers", "video_id", 7506).stream()
                .filter(w -> Integer.valueOf(1003).equals(w.get("user_id"))).findFirst().orElse(null));

        // the more-menu shows its entries; copying the link tells so
        View more = null;
        for (View v : player.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.iv_tool_more && v.isShown()) {
                more = v;
            }
        }
        assertNotNull("the more button is shown", more);
        Screens.tap(more);
        passTime(500);
        View menu = null;
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof WatchMenuDialog) {
                menu = ((WatchMenuDialog) f).getDialog().getWindow().getDecorView();
            }
        }
        assertNotNull("the more-menu opens", menu);
        assertTrue(Screens.texts(menu).toString(), Screens.texts(menu).containsAll(java.util.List.of("微信好友", "复制链接", "举报", "取消")));
        tapText(menu, "复制链接");
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
    }
}
