/*
 * Robolectric tests that drive the real screens through the shared base's helpers, then check both
 * what the app shows (a toast, a pager index, whether the screen is finishing) and the rows the
 * backend replacement's store holds. A private helper signs in one fixed account and opens a video
 * from the recommended grid. It returns the player activity together with its first page. Another
 * helper finds the dialog that is currently showing. Each tap passes a settle time in
 * milliseconds, so the server's answer has arrived before the next assertion reads the store.
 */
package com.mellavio.renrenjiang.shortvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.PunchClockDisplayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PushPunchClockActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the short-video jobs rest on: likes toggle, empty input is refused, drafts stay out of series. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoRulesTest extends ShortVideoTestBase {

    /** A second tap on the heart takes the like back, on the server too. */
    @Test
    public void aSecondTapTakesTheLikeBack() {
        // The like count must rise by one after the first tap (to 4) and fall back by one after
        // the second (to 3), so both the add and the take-back reach the server.
        View page = openPlayer("高音不破音的三个要点").second;
        tap(page, R.id.iv_like, 800);
        assertEquals(4, row("short_videos", "id", 703).get("praise"));
        tap(page, R.id.iv_like, 800);
        assertEquals(3, row("short_videos", "id", 703).get("praise"));
        // The id is passed as a string because rows compares String.valueOf of both sides, so it
        // also matches a stored number; an empty result means the praise record itself was
        // removed, not just the counter lowered.
        assertTrue(rows("tiny_praises", "target_id", "703").isEmpty());
    }

    /** The comment sheet does not send an empty comment. */
    @Test
    public void anEmptyCommentIsNotSent() {
        // Both halves are used: the page holds the comment button, while the player activity's
        // fragment manager owns the comment sheet that opens.
        Pair opened = openPlayer("高音不破音的三个要点");
        tap(opened.second, R.id.sd_comment, 1000);
        View sheet = shownDialog(opened.first).getView();
        ((EditText) sheet.findViewById(R.id.et_input_comment)).setText("");
        // The field is blanked explicitly before sending, and the test then checks both the
        // refusal toast and the absence of any comment row for video 703.
        tap(sheet, R.id.iv_ok, 500);
        assertEquals("写点什么吧～", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("tiny_comments", "tiny_id", 703).isEmpty());
    }

    /** A punch with nothing in it is refused and the punch screen stays open. */
    @Test
    public void anEmptyPunchIsRefused() {
        View page = openPlayer("高音不破音的三个要点").second;
        tap(page, R.id.punch_clock, 300);
        PunchClockDisplayActivity punches = launch(next(), PunchClockDisplayActivity.class);
        tap(punches, R.id.btn_clock, 300);
        PushPunchClockActivity punch = launch(next(), PushPunchClockActivity.class);
        tap(punch, R.id.btn_commit, 1500);
        assertEquals("打卡内容提交失败!", ShadowToast.getTextOfLatestToast());
        // A refused commit must leave the submission screen open, so isFinishing stays false.
        assertFalse(punch.isFinishing());
        assertEquals(1, rows("tiny_submissions", "exercise_id", 9101).size());
    }

    /** A video that is not published yet can't be put in a series. */
    @Test
    public void aDraftCannotJoinASeries() {
        ShortVideoListActivity mine = openMyShortVideos("wang@example.com", "secret01");
        // The draft is located by its visible title in the window's view tree, so it must already
        // be laid out on screen.
        View draft = viewWithText(mine.getWindow().getDecorView(), "共鸣练习（草稿）");
        assertNotNull(draft);
        // Climbs from the title to the list row, the view whose direct parent is the AbsListView,
        // so the more-settings id below is looked up inside this draft's row rather than matched
        // in an earlier row.
        while (!(draft.getParent() instanceof android.widget.AbsListView)) {
            draft = (View) draft.getParent();
        }
        tap(draft, R.id.ll_short_video_info_item_more_setting, 500);
        tap(shownDialog(mine).getView(), R.id.ll_short_video_share_add_group, 500);
        assertEquals("当前视频未发布", ShadowToast.getTextOfLatestToast());
        // getOrDefault counts a missing series_id as 0, so the check passes when the draft was not
        // attached to a series.
        assertEquals(0, row("short_videos", "id", 706).getOrDefault("series_id", 0));
    }

    /** Someone who follows nobody gets the empty page, whose button leads back to the recommended page. */
    @Test
    public void noFollowsLeadBackToRecommended() {
        MainActivity main = loginToMain("li@example.com", "secret02");
        tap(main, R.id.rl_channel, 1500);
        tap(main, R.id.tab_focus, 1500);
        ViewPager pager = main.findViewById(R.id.short_video_viewpager);
        // Index 1 is the follow page that the tab selects; the empty page's button must move the
        // pager back to index 0, the recommended page.
        assertEquals(1, pager.getCurrentItem());
        tap(main, R.id.btn_to_recommend, 500);
        assertEquals(0, pager.getCurrentItem());
    }

    /** The same when the main screen is rebuilt from its saved state (its pages come back from the saved state). */
    @Test
    public void noFollowsLeadBackToRecommendedAfterARestore() {
        login("li@example.com", "secret02");
        // Frames are held from here on, as pass also does, so the first main screen is built and
        // torn down on the simulated clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        pass(1500);
        tap(before.get(), R.id.rl_channel, 1500);
        Bundle state = new Bundle();
        // The state is saved before pause, stop and destroy, so the bundle captures the channel
        // tab that was just opened.
        before.saveInstanceState(state).pause().stop().destroy();
        // The same bundle goes to create, restoreInstanceState and postCreate, in the order a
        // recreated activity follows, so the pager's pages are restored from the saved state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class)
                .create(state).start().restoreInstanceState(state).postCreate(state).resume().visible().get();
        pass(1500);
        tap(main, R.id.tab_focus, 1500);
        ViewPager pager = main.findViewById(R.id.short_video_viewpager);
        assertEquals(1, pager.getCurrentItem());
        tap(main, R.id.btn_to_recommend, 500);
        assertEquals(0, pager.getCurrentItem());
    }

    // ---- helpers ----

    private static final class Pair {
        /**
         * first is the player, whose fragment manager holds the dialogs; second is its current
         * page, which holds the like, comment and punch buttons.
         */
        final FragmentActivity first;
        final View second;

        Pair(FragmentActivity first, View second) {
            this.first = first;
            this.second = second;
        }
    }

    /** 小张 opens a video from the recommended grid: the player and its current page. */
    private static Pair openPlayer(String title) {
        // Each call signs in again and starts from the channel tab; the title must be visible
        // there for clickText to find it.
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        tap(main, R.id.rl_channel, 1500);
        clickText(main.getWindow().getDecorView(), title);
        ShortVideoPlayActivity player = launch(next(), ShortVideoPlayActivity.class);
        // getChildAt(0) is the RecyclerView's first attached child, the page of the video just
        // opened.
        return new Pair(player, ((RecyclerView) player.findViewById(R.id.recycler)).getChildAt(0));
    }

    private static DialogFragment shownDialog(FragmentActivity activity) {
        DialogFragment top = null;
        // The loop does not stop at the first match: every fragment is checked, and the last
        // showing dialog in the manager's list is kept, so a dialog added above another is the one
        // returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                top = (DialogFragment) f;
            }
        }
        // When no dialog is showing, the test fails with this message instead of returning null.
        assertNotNull("a dialog is shown", top);
        return top;
    }
}
