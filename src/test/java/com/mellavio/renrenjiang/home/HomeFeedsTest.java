package com.mellavio.renrenjiang.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.RecommendFragment;
import com.mellavio.renrenjiang.ui.activity.HomeInterestSelectActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.fragment.HomeFellowFragment;
import com.mellavio.renrenjiang.ui.fragment.MainHomeFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 7-10: the Home tab's Find, Recommend and Follow pages, and picking interest channels. */
public class HomeFeedsTest extends HomeTestBase {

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
        View find = home(main).findFragment.getView();
        List<String> texts = shown(find, "home_find");
        assertTrue(texts.toString(), texts.contains("音乐"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));

        tap(find, "夜景拍摄实战（直播）");
        Intent play = next(LiveVideoPlayActivity.class);
        assertEquals(503, play.getIntExtra("activityId", 0));
    }

    /** Job 8: Recommend lists the hot courses and the coming class the user signed up for. */
    @Test
    public void recommendShowsHotAndComingSoon() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        MainHomeFragment home = home(main);
        home.getView().findViewById(R.id.tv_home_recommend).performClick();
        Screens.settle(1200);
        List<String> texts = shown(page(home, RecommendFragment.class).getView(), "home_recommend");
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
        assertTrue(texts.toString(), texts.contains("气息与共鸣（回放）"));
    }

    /** Job 9: Follow shows the followed lecturer's posts; a like reaches the server. */
    @Test
    public void followFeedShowsPostsAndLikes() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        MainHomeFragment home = home(main);
        home.getView().findViewById(R.id.tv_home_follow).performClick();
        Screens.settle(1200);
        View follow = page(home, HomeFellowFragment.class).getView();
        List<String> texts = shown(follow, "home_follow");
        assertTrue(texts.toString(), texts.contains("#课程上新#流行歌曲演唱技巧，周一晚八点开讲"));
        assertTrue(texts.toString(), texts.contains("王老师"));

        follow.findViewById(R.id.home_goods).performClick();
        Screens.settle(800);
        Map<String, Object> post = server.store.find("teacher_msgs", "id", 1);
        assertTrue(String.valueOf(post.get("praised_by")), ((List<?>) post.get("praised_by")).contains(1003));
    }

    /** Job 10: a user without interest channels is asked for them; the choice is saved. */
    @Test
    public void newUserPicksInterestChannels() {
        startMain("li@example.com", "secret02");
        waitFor(Duration.ofSeconds(6));
        HomeInterestSelectActivity select = open(HomeInterestSelectActivity.class, next(HomeInterestSelectActivity.class));
        assertTrue(shown(select, "interest_select").contains("至少选择1个兴趣"));

        tap(select.getWindow().getDecorView(), "摄影");
        select.findViewById(R.id.tv_complete).performClick();
        Screens.settle(800);
        assertNotNull(server.store.where("channel_subscriptions", s -> Integer.valueOf(1002).equals(s.get("user_id"))
                && Integer.valueOf(2).equals(s.get("channel_id"))).stream().findFirst().orElse(null));
        assertTrue(select.isFinishing());
    }
}
