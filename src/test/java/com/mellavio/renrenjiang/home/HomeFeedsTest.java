package com.mellavio.renrenjiang.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.dialog.HomeSharedDialog;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.RecommendFragment;
import com.mellavio.renrenjiang.ui.activity.HomeInterestSelectActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.fragment.HomeFellowFragment;
import com.mellavio.renrenjiang.ui.fragment.MainHomeFragment;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;
import com.mellavio.renrenjiang.ui.widget.videocomment.HomeBottomSheetDialog;

import backend.Json;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7-10 and 15: the Home tab's Find, Recommend and Follow pages, interest channels, and the "more" lists. */
public class HomeFeedsTest extends HomeTestBase {

    /** The home's "Follow" page: the followed lecturers' feed. */
    private static View followFeed(MainActivity main) {
        holdFrames();
        MainHomeFragment home = home(main);
        tap(home.getView(), R.id.tv_home_follow);
        pass(400);
        return page(home, HomeFellowFragment.class).getView();
    }

    private static <F extends Fragment> F page(MainHomeFragment home, Class<F> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Job 7: the start lands on Find: banners, channels, lives and courses; a free live opens to play. */
    @Test
    public void findFeedShowsChannelsAndLivesAndOpensALive() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        assertLoggedInAs(1003);
        holdFrames();
        View find = home(main).findFragment.getView();
        List<String> texts = shown(find, "home_find");
        assertTrue(texts.toString(), texts.contains("音乐"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
        assertTrue(texts.toString(), texts.stream().noneMatch(ChannelsTest::decimalCount));

        tap(find, "夜景拍摄实战（直播）");
        Intent play = next(LiveVideoPlayActivity.class);
        assertEquals(503, play.getIntExtra("activityId", 0));

        // a free course still to come shows its start time in place of popularity, and opens its page to sign up
        ((RecyclerView) find.findViewById(R.id.rv_main_list_view)).scrollBy(0, 640);   // down to the live section's last row
        View coming = (View) find(find, "声乐学员内部课").getParent();
        assertTrue("its start time shows", coming.findViewById(R.id.tv_time).isShown()
                && !coming.findViewById(R.id.tv_popularity).isShown());
        tap(find, "声乐学员内部课");
        assertEquals(507, next(TrailerSubscribeWatchActivity.class).getIntExtra("activity_id", 0));
    }

    /**
     * Jobs 7, 15: a paid live tapped in the live section's "more" list opens its room for the user who paid for it through
     * a bundle (套餐) that holds its column; its card in Find's live section opens the swipe room on it.
     */
    @Test
    public void paidLiveOpensItsRoomForItsBuyer() {
        Map<String, Object> bundle = server.store.insert("orders", Json.obj("user_id", 1003, "vender_id", 1001, "target_type", "packet",
                "target_id", 7001, "order_status", 1, "given", 0));
        server.store.insert("column_subscriptions", Json.obj("user_id", 1003, "column_id", 301, "order_id", bundle.get("id")));   // as the paid bundle grants it
        server.store.find("activities", "id", 501).put("popularity", 100);   // among Find's four most popular lives
        MainActivity main = startMain("zhang@example.com", "secret03");
        View find = home(main).findFragment.getView();
        shownWith(find, "home_find_more", "直播专区");
        tap(find, R.id.tv_more);
        RecommendMoreActivity more = open(RecommendMoreActivity.class, next(RecommendMoreActivity.class));
        shownWith(more, "recommend_more_paid", "直播专区");
        RecyclerView list = more.findViewById(R.id.rv_main_list_view);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        pass(800);
        tap(more.getWindow().getDecorView(), "发声练习（直播）");
        pass(800);
        assertEquals(501, next(NewVideoWatchActivity.class).getIntExtra("activtyId", 0));

        ((RecyclerView) find.findViewById(R.id.rv_main_list_view)).scrollBy(0, 640);   // down to the live section's last row
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        find.findViewsWithText(titles, "发声练习（直播）", View.FIND_VIEWS_WITH_TEXT);
        View card = titles.stream().map(t -> (View) t.getParent()).filter(c -> c.getId() == R.id.ll_item_view).findFirst().orElse(null);
        assertNotNull("the live section's card", card);   // the strip above it sends a paid live to its course page
        tap(card);
        LiveVideoPlayActivity player = open(LiveVideoPlayActivity.class, next(LiveVideoPlayActivity.class));
        pass(1000);
        List<String> room = shown(player, "home_find_paid_live");
        assertTrue("its lecturer's room: " + room, room.contains("王老师"));
        assertTrue("the room counts the buyer", server.store.where("live_watchers", w -> Integer.valueOf(7501).equals(w.get("video_id"))
                && Integer.valueOf(1003).equals(w.get("user_id"))).size() > 0);
    }

    /** Job 15: the live section's "more" lists every live and coming class, not the replays. */
    @Test
    public void moreListsAllLivesAndComingClasses() {
        server.store.remove("column_subscriptions", s -> Integer.valueOf(1003).equals(s.get("user_id")));   // not signed up to 构图基础 by its column
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        View find = home(main).findFragment.getView();
        shownWith(find, "home_find_more", "直播专区");
        tap(find, R.id.tv_more);
        Intent intent = next(RecommendMoreActivity.class);
        assertEquals(RecommendMoreActivity.TYPE_LIVE, intent.getIntExtra("ListType", -1));
        RecommendMoreActivity more = open(RecommendMoreActivity.class, intent);
        List<String> texts = shownWith(more, "recommend_more_live", "流行歌曲演唱技巧");
        assertTrue(texts.toString(), texts.contains("直播专区"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
        assertTrue(texts.toString(), !texts.contains("气息与共鸣（回放）"));
        assertTrue("the lecturer's name, not the description: " + texts, texts.contains("李老师") && !texts.contains("摄影讲师"));
        assertTrue(texts.toString(), texts.stream().noneMatch(ChannelsTest::decimalCount));

        tap(more.getWindow().getDecorView(), "构图基础");   // a free course still to come: its page, where 立即报名 signs up
        TrailerSubscribeWatchActivity page = open(TrailerSubscribeWatchActivity.class, next(TrailerSubscribeWatchActivity.class));
        assertEquals(502, page.getIntent().getIntExtra("activity_id", 0));
        assertEquals("立即报名", ((android.widget.TextView) page.findViewById(R.id.trailer_subscribe_watch_signup)).getText().toString());
        tap(page, R.id.trailer_subscribe_watch_signup);
        assertEquals(1, server.store.where("activity_subscriptions", s -> Integer.valueOf(1003).equals(s.get("user_id"))
                && Integer.valueOf(502).equals(s.get("activity_id"))).size());
    }

    /** Job 8: Recommend lists the hot courses and the coming class the user signed up for; its "查看更多" opens the Purchased tab. */
    @Test
    public void recommendShowsHotAndComingSoon() {
        server.store.insert("activity_subscriptions", Json.obj("user_id", 1003, "activity_id", 507));
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        MainHomeFragment home = home(main);
        tap(home.getView(), R.id.tv_home_recommend);
        pass(400);
        List<String> texts = shown(page(home, RecommendFragment.class).getView(), "home_recommend");
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
        assertTrue(texts.toString(), texts.contains("气息与共鸣（回放）"));
        assertTrue(texts.toString(), texts.stream().noneMatch(ChannelsTest::decimalCount));

        tap(page(home, RecommendFragment.class).getView(), R.id.tv_more);
        pass(1500);
        texts = shown(main, "recommend_more_purchased");
        assertTrue("a signed-up course without a column is listed: " + texts, texts.contains("声乐学员内部课"));
    }

    /**
     * Job 9: Follow shows the followed lecturer's posts with their course cards, and the posts the lecturer published
     * (Teach → 动态); a like reaches the server; the header opens the lecturer; a published post's row opens it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followFeedShowsPostsAndLikes() {
        // as SendPostsActivity's publish stores it (api/v3/dynamic/exercise/create)
        String photo = "{\"type\":\"image\",\"content\":\"/images/tiny/701.png\"}";
        Map<String, Object> published = server.store.insert("dynamic_exercises", Json.obj("user_id", 1001, "title", "站姿对照",
                "content", "[{\"type\":\"text\",\"content\":\"三张照片对比站姿\"}," + photo + "," + photo + "," + photo + "]",
                "created_at", 1765690000L));
        Map<String, Object> reply = server.store.insert("dynamic_submissions", Json.obj("exercise_id", published.get("id"), "user_id", 1003,
                "content", "[{\"type\":\"text\",\"content\":\"第二张最标准\"}]", "created_at", 1765695000L));
        server.store.insert("dynamic_comments", Json.obj("submission_id", reply.get("id"), "user_id", 1001,
                "content", "[{\"type\":\"text\",\"content\":\"对，重心在脚掌\"}]", "created_at", 1765696000L));
        MainActivity main = startMain("zhang@example.com", "secret03");
        View follow = followFeed(main);
        List<String> texts = shown(follow, "home_follow");
        assertTrue(texts.toString(), texts.contains("#课程上新#流行歌曲演唱技巧，周一晚八点开讲"));
        assertTrue(texts.toString(), texts.contains("王老师"));
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));

        tap(follow, R.id.home_goods);
        Map<String, Object> post = server.store.find("teacher_msgs", "id", 1);
        assertTrue(String.valueOf(post.get("praised_by")), ((List<?>) post.get("praised_by")).contains(1003));
        tap(follow, R.id.rl_course);
        assertEquals("505", next(TrailerSubscribeWatchActivity.class).getStringExtra("activity_id"));
        tap(follow, R.id.rl_header);
        assertEquals(1001, ((UserItemBean) next(NewUserInfoMvpActivity.class).getSerializableExtra("userBean")).getUserId());
        tap(follow, "更多");   // the followed lecturers' strip ends with the way to all of them
        next(MyFavoriteActivity.class);

        tap(follow, "站姿对照");
        texts = shown(follow, "home_follow_post");
        assertTrue(texts.toString(), texts.contains("三张照片对比站姿") && texts.contains("本周练声作业"));
        DynamicDetailsActivity details = open(DynamicDetailsActivity.class, next(DynamicDetailsActivity.class));
        assertEquals(published.get("id"), details.getIntent().getIntExtra("exercise_id", 0));
        texts = shownWith(details, "home_follow_post_detail", "对，重心在脚掌");
        assertTrue(texts.toString(), texts.containsAll(List.of("站姿对照", "王老师", "已关注", "第二张最标准", "对，重心在脚掌")));
        // the photos are pages of one pager (one shown at a time, a dot for each): each of the three shows its photo
        CycleViewPager photos = details.findViewById(R.id.cycle_view);
        ViewPager pages = photos.findViewById(R.id.cycle_view_pager);
        assertEquals(3, ((ViewGroup) photos.findViewById(R.id.cycle_indicator)).getChildCount());
        for (int page = 1; page <= 3; page++) {
            pages.setCurrentItem(page, false);   // as a swipe moves it
            shown(details, "home_follow_post_photo_" + page);
            View onScreen = null;
            for (int i = 0; i < pages.getChildCount(); i++) {
                onScreen = pages.getChildAt(i).getLeft() == pages.getScrollX() ? pages.getChildAt(i) : onScreen;
            }
            ImageView image = onScreen.findViewById(R.id.iv_banner);
            assertTrue("photo " + page, image.getDrawable() != null && image.getWidth() == pages.getWidth() && image.getHeight() > 0);
        }
    }

    /** A comment on a followed lecturer's post is stored with the post; an empty one is refused. */
    @Test
    public void aCommentOnAPostIsStoredAndAnEmptyOneRefused() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        View follow = followFeed(main);
        shownWith(follow, "home_follow_comment", "王老师");
        tap(follow, R.id.ll_comment);
        pass(400);
        HomeBottomSheetDialog sheet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeBottomSheetDialog) {
                sheet = (HomeBottomSheetDialog) f;
            }
        }
        assertNotNull("the comments sheet opens", sheet);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        tap(sheetView, R.id.iv_ok);
        assertEquals("写点什么吧～", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("msg_comments").stream().noneMatch(c -> Integer.valueOf(1003).equals(c.get("user_id"))));

        ((EditText) sheetView.findViewById(R.id.et_input_comment)).setText("讲得真好");
        tap(sheetView, R.id.iv_ok);
        pass(200);
        assertTrue(server.store.table("msg_comments").stream().anyMatch(c -> Integer.valueOf(1003).equals(c.get("user_id"))
                && Integer.valueOf(1).equals(c.get("msg_id")) && String.valueOf(c.get("content")).contains("讲得真好")));
    }

    /** Comments come ten a page: after the next page, a reply to the first page's last comment goes under that comment. */
    @Test
    public void aReplyAfterTheNextPageGoesUnderItsComment() {
        for (int i = 1; i <= 11; i++) {
            server.store.insert("msg_comments", Json.obj("msg_id", 1, "user_id", 1002,
                    "content", "{\"type\":\"text\",\"content\":\"第" + i + "条\"}", "created_at", 1765720000000L + i));
        }
        MainActivity main = startMain("zhang@example.com", "secret03");
        View follow = followFeed(main);
        shownWith(follow, "home_follow_comment", "王老师");
        tap(follow, R.id.ll_comment);
        pass(400);
        View sheet = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeBottomSheetDialog)
                .map(f -> ((HomeBottomSheetDialog) f).getDialog().getWindow().getDecorView()).findFirst().get();
        Screens.pullNextPage(sheet.findViewById(R.id.srl_main_Refresh), sheet.findViewById(R.id.rl_video_comment), HomeFeedsTest::pass);
        assertTrue("the next page: " + Screens.texts(sheet), Screens.texts(sheet).contains("期待！"));

        tap(sheet, "第2条");
        ((EditText) sheet.findViewById(R.id.et_input_comment)).setText("同意");
        tap(sheet, R.id.iv_ok);
        Map<String, Object> reply = server.store.where("msg_comments", c -> String.valueOf(c.get("content")).contains("同意")).get(0);
        assertTrue(String.valueOf(server.store.find("msg_comments", "id", reply.get("refer_id")).get("content")).contains("第2条"));
        View row = find(sheet, "第2条");
        while (row.getParent() != sheet.findViewById(R.id.rl_video_comment)) {
            row = (View) row.getParent();
        }
        assertTrue("shown under it: " + Screens.texts(row), Screens.texts(row).contains("展开1条回复"));
    }

    /** Sharing a followed lecturer's post through the share sheet counts the share on the server. */
    @Test
    public void sharingAPostCountsTheShare() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        View follow = followFeed(main);
        shownWith(follow, "home_follow_share", "王老师");
        tap(follow, R.id.ll_shared);
        Intent intent = next(HomeSharedDialog.class);
        HomeSharedDialog sheet = open(HomeSharedDialog.class, intent);
        tap(sheet, R.id.ll_wx);
        assertTrue(sheet.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        pass(1000);
        assertEquals(3, ((Number) server.store.find("teacher_msgs", "id", 1).get("share_count")).intValue());
    }

    /** Job 10: a user without interest channels is asked for them; the choice is saved. */
    @Test
    public void newUserPicksInterestChannels() {
        startMain("li@example.com", "secret02");
        holdFrames();
        waitFor(Duration.ofSeconds(6));
        HomeInterestSelectActivity select = open(HomeInterestSelectActivity.class, next(HomeInterestSelectActivity.class));
        List<String> texts = shownWith(select, "interest_select", "摄影");
        assertTrue(texts.toString(), texts.contains("至少选择1个兴趣"));

        tap(select.getWindow().getDecorView(), "摄影");
        tap(select, R.id.tv_complete);
        assertNotNull(server.store.where("channel_subscriptions", s -> Integer.valueOf(1002).equals(s.get("user_id"))
                && Integer.valueOf(2).equals(s.get("channel_id"))).stream().findFirst().orElse(null));
        assertTrue(select.isFinishing());
    }
}
