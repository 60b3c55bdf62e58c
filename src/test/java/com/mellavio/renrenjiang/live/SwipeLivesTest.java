package com.mellavio.renrenjiang.live;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog;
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

    /** Job 28: the tapped live plays first and counts its viewer; a swipe changes the room; the more-menu acts; the cart shows the goods. */
    @Test
    public void openTheTappedLiveAndSwipeToTheNext() {
        // the Find feed's live row hands its section's lives on whole to the player (HomeLiveListAdapter)
        tapText(loginToMain("zhang@example.com", "secret03").getWindow().getDecorView(), "夜景拍摄实战（直播）");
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
