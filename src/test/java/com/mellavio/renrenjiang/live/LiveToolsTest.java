package com.mellavio.renrenjiang.live;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryDialog;
import com.mellavio.renrenjiang.mvp.dialog.LiveMenuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 31: the lecturer's in-live tools, opened from the live menu, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LiveToolsTest extends LiveTestBase {

    private static Fragment shown(FragmentActivity host, Class<?> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** Job 31: a lottery made and drawn during the live; the viewer in the room wins it. */
    @Test
    public void drawALotteryAmongTheViewers() {
        // a viewer is in the lecturer's live (open class 506) on their phone
        String viewer = tokenOf("zhang@example.com", "secret03");
        call("POST", "api/v1/videos/visit?video_id=7506", viewer, null);

        login("wang@example.com", "secret01");
        FragmentActivity live = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveMenuDialog menu = new LiveMenuDialog();
        menu.setRoomId(506);
        menu.setForbidFlag(true);
        menu.show(live.getSupportFragmentManager(), "");
        Screens.settle(500);

        menu.getView().findViewById(R.id.ll_lottery).performClick();
        Screens.settle(1000);
        LiveLotteryDialog lotteries = (LiveLotteryDialog) shown(live, LiveLotteryDialog.class);
        assertNotNull("the lottery sheet opens", lotteries);

        // the create form's "create and draw": one prize
        lotteries.OnCreateLiveLottery("保温杯", "1", true);
        Screens.settle(1000);
        Map<String, Object> lottery = row("lotteries", "title", "保温杯");
        assertNotNull("the lottery is stored", lottery);
        assertEquals(506, lottery.get("activity_id"));

        Dialog begin = Screens.topDialog();
        assertNotNull("the draw dialog", begin);
        begin.findViewById(R.id.tv_lottery_begin).performClick();
        Screens.settle(3000);
        Map<String, Object> winner = row("lottery_winners", "lottery_id", lottery.get("id"));
        assertNotNull("someone won", winner);
        assertEquals("the viewer in the room won", 1003, winner.get("user_id"));
        assertEquals(2, lottery.get("status"));
    }
}
