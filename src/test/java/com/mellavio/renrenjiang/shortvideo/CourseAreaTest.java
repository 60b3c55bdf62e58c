package com.mellavio.renrenjiang.shortvideo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SpacialAreaListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SpecialAreaPlayerActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 35: the course area's blocks, a video of one played with its course, then the list of more videos. */
@RunWith(RobolectricTestRunner.class)
public class CourseAreaTest extends ShortVideoTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void courseAreaBlocksLeadToThePlayerAndTheVideoList() throws java.io.IOException {
        login("zhang@example.com", "secret03");
        // the short video tab's entry (ShortVideoFragment's tv_artboard) is hidden in both of the code's branches:
        // the area opens as that entry opens it
        NewSelectiveCourseAreaActivity area = Robolectric.buildActivity(NewSelectiveCourseAreaActivity.class).setup().get();
        pass(1500);
        List<String> shown = texts(area);
        assertTrue(shown.toString(), shown.contains("声乐"));
        assertTrue(shown.toString(), shown.contains("摄影"));
        assertTrue(shown.toString(), shown.contains("零基础学唱歌"));
        Screens.capture(area, "course_area");

        // "another batch" of a block asks the server for the tag's next videos
        tap(area, R.id.tv_for_another_batch, 800);
        assertEquals(1, row("tiny_tags", "id", 31).get("next_batch"));

        clickText(area.getWindow().getDecorView(), "零基础学唱歌");
        Intent play = next();
        assertEquals("703", play.getStringExtra("vid"));
        SpecialAreaPlayerActivity player = launch(play, SpecialAreaPlayerActivity.class);
        View page = ((RecyclerView) player.findViewById(R.id.recycler)).getChildAt(0);
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("王老师"));
        Screens.capture(player, "course_area_player");

        tap(page, R.id.btn_back, 500);
        SpacialAreaListActivity list = launch(next(), SpacialAreaListActivity.class);
        shown = texts(list);
        Screens.capture(list, "course_area_list");
        assertTrue(shown.toString(), shown.contains("练声前的热身操"));
    }
}
