/*
 * Drives a lecturer's own short video list through three edits and checks each one against the
 * stored rows read by row. First a series is created from the series tab. Then a video is added to
 * it through its row's more-settings dialog, and finally a draft is deleted through that same
 * dialog. Two helpers find what the UI exposes only indirectly: the list row holding a given text,
 * and the dialog fragment currently showing.
 */
package com.mellavio.renrenjiang.shortvideo;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 37: my videos and series: create a series, put a video in it, delete a draft. */
@RunWith(RobolectricTestRunner.class)
public class ManageMyVideosTest extends ShortVideoTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createSeriesAddVideoToItAndDeleteDraft() throws java.io.IOException {
        ShortVideoListActivity mine = openMyShortVideos("wang@example.com", "secret01");
        View root = mine.getWindow().getDecorView();

        tap(mine, R.id.tv_series, 1000);
        assertTrue(texts(mine).toString(), texts(mine).contains("声乐入门三十天"));
        tap(mine, R.id.ll_short_video_add_series, 500);
        // The create dialog is a DialogFragment, and its view holds both the title field and the
        // OK button.
        View create = shownDialog(mine).getView();
        Screens.capture(create.getRootView(), "short_video_series_create");
        ((EditText) create.findViewById(R.id.et_short_video_series_add_tltte)).setText("拍照小技巧");
        tap(create, R.id.tv_short_video_series_ok, 1000);
        // The stored series is kept so that its id can be compared later with the series_id
        // written to the video.
        Map<String, Object> series = row("tiny_series", "title", "拍照小技巧");
        assertNotNull("the series is stored", series);
        assertTrue(texts(mine).toString(), texts(mine).contains("拍照小技巧"));
        Screens.capture(mine, "my_short_video_series");

        // the first video of my list (newest first) is 708, in no series yet
        tap(mine, R.id.tv_class, 1000);
        View item = parentRow(viewWithText(root, "练声前的热身操"));
        Screens.capture(mine, "my_short_videos");
        tap(item, R.id.ll_short_video_info_item_more_setting, 500);
        Screens.capture(shownDialog(mine).getView().getRootView(), "my_short_video_setting");
        // The showing dialog is looked up afresh after each tap, because the tap replaces the
        // settings dialog with the series picker.
        tap(shownDialog(mine).getView(), R.id.ll_short_video_share_add_group, 1000);
        View groups = shownDialog(mine).getView();
        Screens.capture(groups.getRootView(), "my_short_video_add_to_series");
        View row = parentRow(viewWithText(groups, "拍照小技巧"));
        tap(row, R.id.rl_item_short_video_add_video_to_series, 1000);
        // The video with this title is 708, and its stored series_id must now equal the new
        // series' id.
        assertEquals(series.get("id"), row("short_videos", "id", 708).get("series_id"));

        item = parentRow(viewWithText(root, "共鸣练习（草稿）"));
        tap(item, R.id.ll_short_video_info_item_more_setting, 500);
        tap(shownDialog(mine).getView(), R.id.ll_short_video_share_delete, 1000);
        // Deleting removes the stored row outright, so row returns null for id 706.
        assertNull(row("short_videos", "id", 706));
        assertTrue(!texts(mine).contains("共鸣练习（草稿）"));
    }

    /** The list row (a child of the list) that holds v. */
    private static View parentRow(View v) {
        assertNotNull(v);
        // Walks up the parents until the direct parent is an AbsListView, so the view returned is
        // the row itself. v must sit inside such a list.
        while (!(v.getParent() instanceof android.widget.AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static DialogFragment shownDialog(ShortVideoListActivity activity) {
        DialogFragment top = null;
        // Keeps the last fragment, in getFragments order, that is a DialogFragment with a showing
        // dialog, so when several are showing the later one wins. If none is showing, the
        // assertion fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                top = (DialogFragment) f;
            }
        }
        assertNotNull("a dialog is shown", top);
        return top;
    }
}
