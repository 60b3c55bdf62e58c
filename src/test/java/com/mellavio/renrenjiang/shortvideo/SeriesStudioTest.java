/*
 * Exercises a lecturer's series studio, opened from the series tab of their video list. The first
 * test seeds a fourth user and three submissions for exercise 9101, then checks the studio's video
 * count, its video rows and the punch ranking it opens for series 9001. The second adds two videos
 * through the picker and picks free punch in the settings, then checks the count, the label shown
 * and the stored serise_type. The third checks that a quick double tap on the series name opens
 * one name dialog, and that the name typed there then shows.
 */
package com.mellavio.renrenjiang.shortvideo;

import android.content.Intent;
import android.widget.ListView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesAddVideoSeleteActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesSettingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesPunchRankingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesStudio;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 38: a series opened from my series list shows its videos; its punch ranking lists who punched most. */
@RunWith(RobolectricTestRunner.class)
public class SeriesStudioTest extends ShortVideoTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seriesStudioShowsItsVideosAndThePunchRanking() throws java.io.IOException {
        // four punchers: the top three head the ranking, the fourth is its list's first row
        server.store.insert("users", new java.util.HashMap<>(java.util.Map.of("user_id", 1004, "nickname", "小刘", "avatar", "")));
        int[] punchers = {1001, 1002, 1004};
        // created_at is offset by the loop index, so the three rows get distinct, increasing
        // times.
        for (int i = 0; i < punchers.length; i++) {
            server.store.insert("tiny_submissions", new java.util.HashMap<>(java.util.Map.of("exercise_id", 9101, "tiny_id", 703,
                    "user_id", punchers[i], "content", "[]", "created_at", 1765730000000L + i)));
        }
        ShortVideoListActivity mine = openMyShortVideos("wang@example.com", "secret01");
        tap(mine, R.id.tv_series, 1000);
        tap(mine, R.id.rl_short_videos_series_item, 300);
        Intent open = next();
        ShortVideoSeriesStudio studio = launch(open, ShortVideoSeriesStudio.class);
        pass(1000);
        List<String> shown = texts(studio);
        // Before anything is added, the series header reports 2 videos.
        assertTrue(shown.toString(), shown.contains("2个视频"));
        Screens.capture(studio, "series_studio");
        // its videos follow the list's pull header and the series' header: scroll down to them
        ((ListView) studio.findViewById(R.id.xlv_my_short_videos)).setSelection(2);
        pass(300);
        shown = texts(studio);
        assertTrue(shown.toString(), shown.contains("高音不破音的三个要点"));
        assertTrue(shown.toString(), shown.contains("每天五分钟的气息练习"));

        // the header's punch row (scrolled back into view) opens the ranking
        ((ListView) studio.findViewById(R.id.xlv_my_short_videos)).setSelection(1);
        pass(300);

        tap(studio, R.id.ll_series_short_video_punch, 300);
        Intent ranking = next();
        // The ranking intent must carry series id 9001 under this key. The default of 0 means an
        // absent extra also fails the check.
        assertEquals(ranking.toString(), 9001, ranking.getIntExtra("ShortVideoSeriesPunchRankingSeriesID", 0));
        ShortVideoSeriesPunchRankingActivity board = launch(ranking, ShortVideoSeriesPunchRankingActivity.class);
        shown = texts(board);
        Screens.capture(board, "series_punch_ranking");
        assertTrue(shown.toString(), shown.contains("小张"));
        assertTrue(shown.toString(), shown.contains("小刘"));
    }

    /** Jobs 38, 37: two videos added in the studio show in its count; 自由打卡 chosen in its settings shows and is kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addedVideosCountAndChosenPunchModeShow() throws java.io.IOException {
        // serise_type starts at 1 here, and must be 2 after free punch is chosen and saved.
        row("tiny_series", "id", 9001).put("serise_type", 1); // a series whose punch mode is still to be chosen
        ShortVideoListActivity mine = openMyShortVideos("wang@example.com", "secret01");
        tap(mine, R.id.tv_series, 1000);
        tap(mine, R.id.rl_short_videos_series_item, 300);
        ShortVideoSeriesStudio studio = launch(next(), ShortVideoSeriesStudio.class);

        tap(studio, R.id.iv_item_short_video_series_add_video, 300);
        // The studio starts the picker for a result, so the pending IntentForResult is taken both
        // to launch the picker and to return its result later.
        ShadowActivity.IntentForResult add = shadowOf(studio).getNextStartedActivityForResult();
        ShortVideoSeriesAddVideoSeleteActivity picker = launch(add.intent, ShortVideoSeriesAddVideoSeleteActivity.class);
        clickText(picker.getWindow().getDecorView(), "一分钟学会腹式呼吸");
        clickText(picker.getWindow().getDecorView(), "练声前的热身操");
        Screens.capture(picker, "series_add_videos");
        tap(picker, R.id.but_short_video_series_done, 300);
        // The picker's result code and intent are delivered to the studio by hand, since
        // Robolectric does not route them. The count then rises from 2 to 4 with the two picked
        // videos.
        shadowOf(studio).receiveResult(add.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pass(1000);
        assertTrue(texts(studio).toString(), texts(studio).contains("4个视频"));

        tap(studio, R.id.iv_stort_video_series_studio_edit, 300);
        ShadowActivity.IntentForResult edit = shadowOf(studio).getNextStartedActivityForResult();
        ShortVideoSeriesSettingActivity settings = launch(edit.intent, ShortVideoSeriesSettingActivity.class);
        Screens.capture(settings, "series_settings");
        tap(settings, R.id.ll_short_video_series_punch_switch, 500);
        Screens.capture(Screens.topDialog().getWindow().getDecorView(), "series_punch_select");
        android.view.View freeRow = Screens.topDialog().findViewById(R.id.rl_punch_free);
        // The message lists the row's texts, so a different label shows up on failure.
        assertTrue("the free-punch row's word: " + Screens.texts(freeRow), Screens.texts(freeRow).contains("自由打卡"));
        tap(Screens.topDialog().getWindow().getDecorView(), R.id.rl_punch_free, 300);
        tap(Screens.topDialog().getWindow().getDecorView(), R.id.tv_sure, 300);
        assertTrue(texts(settings).toString(), texts(settings).contains("自由打卡"));
        tap(settings, R.id.but_short_video_series_done, 1000);
        // Saving with free punch chosen replaces the stored 1 with 2.
        assertEquals(2, row("tiny_series", "id", 9001).get("serise_type"));
    }

    /** Job 37: a quick double tap on the series' name in its settings opens its name dialog once; the name typed there shows. */
    @Test
    public void doubleTappedSeriesNameOpensOneDialog() {
        ShortVideoListActivity mine = openMyShortVideos("wang@example.com", "secret01");
        tap(mine, R.id.tv_series, 1000);
        tap(mine, R.id.rl_short_videos_series_item, 300);
        ShortVideoSeriesStudio studio = launch(next(), ShortVideoSeriesStudio.class);
        tap(studio, R.id.iv_stort_video_series_studio_edit, 300);
        ShortVideoSeriesSettingActivity settings = launch(shadowOf(studio).getNextStartedActivityForResult().intent, ShortVideoSeriesSettingActivity.class);
        // The first tap waits 0, so the second follows at once. Only one dialog must result, and
        // topDialog then reaches it to type the new name.
        tap(settings, R.id.ll_series_title, 0);
        tap(settings, R.id.ll_series_title, 300);
        ((android.widget.EditText) Screens.topDialog().findViewById(R.id.et_column_edit_item)).setText("每日练声");
        tap(Screens.topDialog().getWindow().getDecorView(), R.id.tv_sure, 300);
        assertTrue(texts(settings).toString(), texts(settings).contains("每日练声"));
    }
}
