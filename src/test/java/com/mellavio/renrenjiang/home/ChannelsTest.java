package com.mellavio.renrenjiang.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.BestSellerRankingListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.ChannelMoreColumnActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CurriculumScheduleSelectActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.FeaturedCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewClassCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PopularityRankingListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.RecommedCurriculumActivity;
import com.mellavio.renrenjiang.ui.activity.ChannelLiveActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Collections;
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
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        server.store.find("activities", "id", 505).put("start_time", today + " 21:00:00");
        // tonight too: a class of his column 302 moved to his channel, and an open class he hasn't signed up for
        server.store.find("activities", "id", 502).put("channel_id", 1);
        server.store.find("activities", "id", 502).put("start_time", today + " 19:30:00");
        server.store.find("activities", "id", 506).put("status", 2);
        server.store.find("activities", "id", 506).put("start_time", today + " 22:00:00");
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        tap(home(main).getView(), R.id.iv_live);
        FeaturedCurriculumActivity timetable = open(FeaturedCurriculumActivity.class, next(FeaturedCurriculumActivity.class));
        List<String> texts = shownWith(timetable, "timetable", "流行歌曲演唱技巧");
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
        assertTrue(texts.toString(), !texts.contains("夜景拍摄实战（直播）"));
        assertEquals(texts.toString(), 2, Collections.frequency(texts, "已预约"));

        tap(timetable.getWindow().getDecorView(), "预约直播");
        pass(800);
        assertEquals(3, Collections.frequency(shown(timetable, "timetable_reserved"), "已预约"));
    }

    /** A class reserved from the timetable still shows 已预约 when its row comes back after scrolling the day's list. */
    @Test
    public void timetableKeepsAReservationWhenScrolledBack() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        java.util.Map<String, Object> open = server.store.find("activities", "id", 506);
        open.put("status", 2);
        open.put("start_time", today + " 08:00:00");
        for (int i = 1; i <= 8; i++) { // later open classes of the same channel fill more than a screen
            java.util.Map<String, Object> more = new java.util.HashMap<>(open);
            more.put("id", 590 + i);
            more.put("start_time", today + " 22:0" + i + ":00");
            server.store.insert("activities", more);
        }
        MainActivity main = startMain("zhang@example.com", "secret03");
        tap(home(main).getView(), R.id.iv_live);
        FeaturedCurriculumActivity timetable = open(FeaturedCurriculumActivity.class, next(FeaturedCurriculumActivity.class));
        shownWith(timetable, "timetable_long", "预约直播");
        tap(timetable.getWindow().getDecorView(), "预约直播");
        View list = timetable.findViewById(R.id.rv_list);
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            Screens.swipe(list, true);
            pass(300);
        }
        for (int i = 0; i < 20 && list.canScrollVertically(-1); i++) {
            Screens.swipe(list, false);
            pass(300);
        }
        assertEquals(1, Collections.frequency(shown(timetable, "timetable_scrolled_back"), "已预约"));
    }

    /** Without interest channels the timetable button first asks for them; once saved the timetable opens. */
    @Test
    public void timetableAsksANewUserForChannelsFirst() {
        MainActivity main = startMain("li@example.com", "secret02");
        holdFrames();
        tap(home(main).getView(), R.id.iv_live);
        Intent intent = next(CurriculumScheduleSelectActivity.class);
        assertTrue(intent.getBooleanExtra("isNotSubscribed", false));
        CurriculumScheduleSelectActivity select = open(CurriculumScheduleSelectActivity.class, intent);
        shownWith(select, "timetable_channels", "摄影");
        tap(select.getWindow().getDecorView(), "摄影");
        tap(completeButton(select));
        assertEquals(1, server.store.where("channel_subscriptions", s -> Integer.valueOf(1002).equals(s.get("user_id"))
                && Integer.valueOf(2).equals(s.get("channel_id"))).size());
        next(FeaturedCurriculumActivity.class);
        assertTrue(select.isFinishing());
    }

    /** The timetable's settings may untick every channel: that is saved as none, and the timetable is told. */
    @Test
    public void timetableSettingsMayChooseNoChannel() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        tap(home(main).getView(), R.id.iv_live);
        FeaturedCurriculumActivity timetable = open(FeaturedCurriculumActivity.class, next(FeaturedCurriculumActivity.class));
        tap(timetable, R.id.tv_setting_curriculum);
        CurriculumScheduleSelectActivity select = open(CurriculumScheduleSelectActivity.class, next(CurriculumScheduleSelectActivity.class));
        shownWith(select, "timetable_settings", "音乐");
        tap(select.getWindow().getDecorView(), "音乐");
        tap(completeButton(select));
        assertTrue(server.store.where("channel_subscriptions", s -> Integer.valueOf(1003).equals(s.get("user_id"))).isEmpty());
        assertEquals(1001, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    /** The screen's own "done" button, beside its cancel button (the channel cells reuse its id). */
    private static View completeButton(CurriculumScheduleSelectActivity select) {
        return ((View) select.findViewById(R.id.tv_cancel).getParent()).findViewById(R.id.tv_complete);
    }

    /** Job 12: a channel's link opens its page: the channel's lives, columns, lecturers and coming classes; a lecturer opens their homepage. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void channelLinkShowsTheChannel() {
        for (int i = 1; i <= 4; i++) { // five columns: a "more" row follows them
            java.util.Map<String, Object> more = new java.util.HashMap<>(server.store.find("columns", "title", "手机摄影进阶"));
            more.put("id", 390 + i);
            more.put("title", "摄影专栏" + i);
            server.store.insert("columns", more);
        }
        for (int i = 1; i < 12345; i++) { // 手机摄影进阶's subscribers, counted in units of 万
            server.store.table("column_subscriptions").add(new java.util.HashMap<>(java.util.Map.of("user_id", 5000 + i, "column_id", 302)));
        }
        startMain("zhang@example.com", "secret03");
        holdFrames();
        ChildChannelActivity channel = open(ChildChannelActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://channel?id=2")));
        List<String> texts = shownWith(channel, "channel_page", "构图基础");
        assertTrue(texts.toString(), texts.contains("摄影"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
        assertTrue(texts.toString(), texts.contains("手机摄影进阶"));
        assertTrue(texts.toString(), texts.contains("构图基础"));
        assertTrue(texts.toString(), texts.contains("订阅人数:1.2万"));

        tap(channel.getWindow().getDecorView(), "查看更多");
        next(ChannelMoreColumnActivity.class);
        tap(channel.getWindow().getDecorView(), "0人次学习"); // the hot lecturer 李老师's popularity, in ll_channel
        assertEquals(1002, ((UserItemBean) next(NewUserInfoMvpActivity.class).getSerializableExtra("userBean")).getUserId());
    }

    /** Job 13: a channel of the Find feed opens its class page; its "查看全部" lists the channel's courses. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void channelOpensItsClassPage() {
        server.store.insert("channels", new java.util.HashMap<>(java.util.Map.of("id", 3, "name", "书法", "icon", "/images/channel/3.png", "description", "硬笔与毛笔")));
        NewClassCurriculumActivity page = classPage();
        List<String> texts = shownWith(page, "channel_class_page", "夜景拍摄实战（直播）");
        assertTrue(texts.toString(), texts.contains("摄影"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));

        tap(page, R.id.tv_look_all);
        RecommedCurriculumActivity all = open(RecommedCurriculumActivity.class, next(RecommedCurriculumActivity.class));
        texts = shownWith(all, "channel_all_courses", "夜景拍摄实战（直播）");
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
        // the tab strip shows the three channels' words at once, and a line under the selected one that follows a tap
        ViewGroup tabs = page.findViewById(R.id.slide_tab);
        java.util.function.Function<String, View> line = name -> ((View) find(tabs, name).getParent()).findViewById(R.id.status);
        assertTrue("three tabs on screen", tabs.getChildCount() >= 3 && tabs.getChildAt(2).getRight() <= tabs.getWidth());
        assertTrue(line.apply("摄影").isShown() && line.apply("摄影").getHeight() > 0 && !line.apply("音乐").isShown());
        tap(tabs, "音乐");
        assertTrue(line.apply("音乐").isShown() && line.apply("音乐").getHeight() > 0 && !line.apply("摄影").isShown());
    }

    /** Job 13: with lives in the channel, its class page shows the live strip, whose "正在直播" opens the channel's lives, ten a page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void classPageLiveStripOpensChannelLives() {
        server.store.find("activities", "id", 501).put("channel_id", 2);
        server.store.find("activities", "id", 506).put("channel_id", 2);
        for (int i = 1; i <= 8; i++) { // eleven lives in all
            java.util.Map<String, Object> live = new java.util.HashMap<>(server.store.find("activities", "id", 503));
            live.put("id", 5100 + i);
            live.put("title", "夜景实拍第" + i + "场");
            server.store.insert("activities", live);
            java.util.Map<String, Object> video = new java.util.HashMap<>(server.store.find("live_videos", "activity_id", 503));
            video.put("id", 7600 + i);
            video.put("activity_id", 5100 + i);
            server.store.insert("live_videos", video);
        }
        NewClassCurriculumActivity page = classPage();
        shownWith(page, "channel_class_lives", "正在直播");
        waitFor(java.time.Duration.ofSeconds(7)); // the strip's avatars move on every 2.1 s
        List<String> texts = shown(page, "channel_class_lives");
        assertTrue(texts.toString(), texts.contains("正在直播"));
        tap(page.getWindow().getDecorView(), "正在直播");
        ChannelLiveActivity lives = open(ChannelLiveActivity.class, next(ChannelLiveActivity.class));
        View refresh = lives.findViewById(R.id.trl_layout);
        View list = lives.findViewById(R.id.rv_live_list);
        Screens.pullNextPage(refresh, list, ChannelsTest::pass);
        texts = shown(lives, "channel_lives_next_page");
        assertTrue("the eleventh live, after the first ten: " + texts, texts.contains("夜景实拍第7场") && texts.contains("夜景实拍第8场"));
    }

    /** Job 13: the training channel (30) lists its columns ten a page; pulled up past the last page, the list still ends at its last column. */
    @Test
    public void trainingChannelEndsAtItsLastColumn() {
        server.store.insert("channels", new java.util.HashMap<>(java.util.Map.of("id", 30, "name", "训练营", "icon", "/images/channel/3.png", "description", "集训")));
        for (int i = 1; i <= 11; i++) {
            java.util.Map<String, Object> column = new java.util.HashMap<>(server.store.find("columns", "title", "手机摄影进阶"));
            column.put("id", 3000 + i);
            column.put("title", "训练营" + i + "期");
            column.put("channel_id", 30);
            server.store.insert("columns", column);
        }
        NewClassCurriculumActivity page = classPage();
        tap(page.findViewById(R.id.slide_tab), "训练营");
        pass(1200);
        View training = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mellavio.renrenjiang.mvp.mvpfragment.ChannelTrainingFregment).findFirst().get().getView();
        View refresh = training.findViewById(R.id.rf_channel);
        androidx.recyclerview.widget.RecyclerView list = training.findViewById(R.id.rc_recyclerview);
        Screens.pullNextPage(refresh, list, ChannelsTest::pass); // the second page (one column)
        Screens.pullNextPage(refresh, list, ChannelsTest::pass); // the third (none)
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(Screens.texts(last).toString(), Screens.texts(last).contains("训练营11期"));
        assertEquals("no line under the last column", View.GONE, last.findViewById(R.id.iv_channel_list_line).getVisibility());
    }

    /** The class page of the Find feed's channel 摄影 (the feed's second channel). */
    private static NewClassCurriculumActivity classPage() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        View find = home(main).findFragment.getView();
        shown(find, "home_find_channels");
        tap(find, "摄影");
        Intent intent = next(NewClassCurriculumActivity.class);
        assertEquals(1, intent.getBundleExtra("intent_data").getInt("position"));
        return open(NewClassCurriculumActivity.class, intent);
    }

    /** Job 13: a channel's rankings, from its class page, list its columns and its lecturers in whole numbers. */
    @Test
    public void channelRankingsListColumnsAndLecturers() {
        server.store.find("columns", "id", 7201).put("initial_price", 59.9);   // 人像摄影精修课 on sale; 手机摄影进阶 stays at its price
        NewClassCurriculumActivity page = classPage();
        shownWith(page, "channel_rankings", "查看完整榜单");
        tap((View) shownById(page.getWindow().getDecorView(), R.id.item_new_class_popularity_banking).getParent());
        PopularityRankingListActivity popular = open(PopularityRankingListActivity.class, next(PopularityRankingListActivity.class));
        List<String> texts = shownWith(popular, "ranking_popular", "手机摄影进阶");
        assertTrue(texts.toString(), texts.contains("手机摄影进阶"));
        assertTrue(texts.toString(), !texts.contains("零基础学唱歌"));
        assertTrue(texts.toString(), texts.stream().noneMatch(ChannelsTest::decimalCount));
        assertTrue("one price where they are equal, the struck original where not: " + texts,
                Collections.frequency(texts, "￥0.0") == 1 && texts.contains("￥59.9") && texts.contains("￥39.9"));

        View second = ((ViewGroup) page.findViewById(R.id.ranking_list)).getChildAt(1);
        tap(second);
        BestSellerRankingListActivity best = open(BestSellerRankingListActivity.class, next(BestSellerRankingListActivity.class));
        texts = shownWith(best, "ranking_best", "李老师");
        assertTrue(texts.toString(), texts.contains("李老师"));
        assertTrue(texts.toString(), !texts.contains("王老师"));
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.contains("null") || decimalCount(t)));

        // pulled down, the list comes afresh: each lecturer once, and no empty row
        Screens.swipe(best.findViewById(R.id.trl_layout), false);
        pass(1200);
        texts = shownWith(best, "ranking_best_refreshed", "李老师");
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "李老师"));
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.contains("null")));
    }

    /** A count written as a decimal ("999.0人气", "999.0", "订阅人数:0.0"). */
    static boolean decimalCount(String text) {
        return text.matches(".*\\d\\.0人.*|\\d+\\.0") || text.matches("订阅人数.*\\.0");
    }
}
