package com.mellavio.renrenjiang.shortvideo;

import android.content.Intent;
import android.widget.ListView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesPunchRankingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesStudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 38: a series opened from my series list shows its videos; its punch ranking lists who punched most. */
@RunWith(RobolectricTestRunner.class)
public class SeriesStudioTest extends ShortVideoTestBase {

    @Test
    public void seriesStudioShowsItsVideosAndThePunchRanking() {
        ShortVideoListActivity mine = openMyShortVideos("wang@example.com", "secret01");
        tap(mine, R.id.tv_series, 1000);
        tap(mine, R.id.rl_short_videos_series_item, 300);
        Intent open = next();
        ShortVideoSeriesStudio studio = launch(open, ShortVideoSeriesStudio.class);
        pass(1000);
        List<String> shown = texts(studio);
        assertTrue(shown.toString(), shown.contains("2个视频"));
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
        assertEquals(ranking.toString(), 9001, ranking.getIntExtra("ShortVideoSeriesPunchRankingSeriesID", 0));
        ShortVideoSeriesPunchRankingActivity board = launch(ranking, ShortVideoSeriesPunchRankingActivity.class);
        shown = texts(board);
        assertTrue(shown.toString(), shown.contains("小张"));
    }
}
