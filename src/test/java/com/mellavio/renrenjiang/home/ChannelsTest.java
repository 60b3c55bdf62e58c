package com.mellavio.renrenjiang.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.BestSellerRankingListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CurriculumScheduleSelectActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.FeaturedCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewClassCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PopularityRankingListActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-13: the timetable, a channel's page, and a channel's class page and rankings. */
public class ChannelsTest extends HomeTestBase {

    /** Job 11: the timetable button shows today's classes of the user's channels. */
    @Test
    public void timetableShowsTodaysClassesOfMyChannels() {
        // a class of the user's channel (music) that starts tonight, whatever day the test runs
        server.store.find("activities", "id", 505).put("start_time",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 21:00:00");
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        home(main).getView().findViewById(R.id.iv_live).performClick();
        pass(800);
        FeaturedCurriculumActivity timetable = open(FeaturedCurriculumActivity.class, next(FeaturedCurriculumActivity.class));
        List<String> texts = shownWith(timetable, "timetable", "流行歌曲演唱技巧");
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
        assertTrue(texts.toString(), !texts.contains("夜景拍摄实战（直播）"));
    }

    /** Without interest channels the timetable button first asks for them; once saved the timetable opens. */
    @Test
    public void timetableAsksANewUserForChannelsFirst() {
        MainActivity main = startMain("li@example.com", "secret02");
        holdFrames();
        home(main).getView().findViewById(R.id.iv_live).performClick();
        pass(800);
        Intent intent = next(CurriculumScheduleSelectActivity.class);
        assertTrue(intent.getBooleanExtra("isNotSubscribed", false));
        CurriculumScheduleSelectActivity select = open(CurriculumScheduleSelectActivity.class, intent);
        shownWith(select, "timetable_channels", "摄影");
        tap(select.getWindow().getDecorView(), "摄影");
        completeButton(select).performClick();
        pass(800);
        assertEquals(1, server.store.where("channel_subscriptions", s -> Integer.valueOf(1002).equals(s.get("user_id"))
                && Integer.valueOf(2).equals(s.get("channel_id"))).size());
        next(FeaturedCurriculumActivity.class);
        assertTrue(select.isFinishing());
    }

    /** The timetable's settings may untick every channel: that is saved as none, and the timetable is told. */
    @Test
    public void timetableSettingsMayChooseNoChannel() {
        startMain("zhang@example.com", "secret03");
        holdFrames();
        FeaturedCurriculumActivity timetable = open(FeaturedCurriculumActivity.class, new Intent(app(), FeaturedCurriculumActivity.class));
        timetable.findViewById(R.id.tv_setting_curriculum).performClick();
        CurriculumScheduleSelectActivity select = open(CurriculumScheduleSelectActivity.class, next(CurriculumScheduleSelectActivity.class));
        shownWith(select, "timetable_settings", "音乐");
        tap(select.getWindow().getDecorView(), "音乐");
        completeButton(select).performClick();
        pass(800);
        assertTrue(server.store.where("channel_subscriptions", s -> Integer.valueOf(1003).equals(s.get("user_id"))).isEmpty());
        assertEquals(1001, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    /** The screen's own "done" button (the channel cells reuse its id). */
    private static View completeButton(CurriculumScheduleSelectActivity select) {
        ViewGroup root = (ViewGroup) select.findViewById(R.id.rv_list).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_complete) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no done button");
    }

    /** Job 12: a channel's link opens its page: the channel's lives, columns, lecturers and coming classes. */
    @Test
    public void channelLinkShowsTheChannel() {
        startMain("zhang@example.com", "secret03");
        holdFrames();
        ChildChannelActivity channel = open(ChildChannelActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://channel?id=2")));
        List<String> texts = shownWith(channel, "channel_page", "构图基础");
        assertTrue(texts.toString(), texts.contains("摄影"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
        assertTrue(texts.toString(), texts.contains("手机摄影进阶"));
        assertTrue(texts.toString(), texts.contains("构图基础"));
    }

    /** Job 13: a channel of the Find feed opens its class page with the channel's courses. */
    @Test
    public void channelOpensItsClassPage() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        View find = home(main).findFragment.getView();
        shown(find, "home_find_channels");
        tap(find, "摄影");
        Intent intent = next(NewClassCurriculumActivity.class);
        assertEquals(1, intent.getBundleExtra("intent_data").getInt("position"));
        NewClassCurriculumActivity page = open(NewClassCurriculumActivity.class, intent);
        List<String> texts = shownWith(page, "channel_class_page", "夜景拍摄实战（直播）");
        assertTrue(texts.toString(), texts.contains("摄影"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
    }

    /** Job 13: a channel's rankings (as its class page opens them) list its columns and its lecturers. */
    @Test
    public void channelRankingsListColumnsAndLecturers() {
        startMain("zhang@example.com", "secret03");
        holdFrames();
        PopularityRankingListActivity popular = open(PopularityRankingListActivity.class,
                new Intent(app(), PopularityRankingListActivity.class).putExtra("chanel_id", 2));
        List<String> texts = shownWith(popular, "ranking_popular", "手机摄影进阶");
        assertTrue(texts.toString(), texts.contains("手机摄影进阶"));
        assertTrue(texts.toString(), !texts.contains("零基础学唱歌"));

        BestSellerRankingListActivity best = open(BestSellerRankingListActivity.class,
                new Intent(app(), BestSellerRankingListActivity.class).putExtra("chanel_id", 2));
        texts = shownWith(best, "ranking_best", "李老师");
        assertTrue(texts.toString(), texts.contains("李老师"));
        assertTrue(texts.toString(), !texts.contains("王老师"));
    }
}
