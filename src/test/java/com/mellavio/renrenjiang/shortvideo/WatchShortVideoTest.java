/*
 * A Robolectric test takes one signed-in user through the player of a video reached from the
 * recommended grid. After each action (like, comment, share, follow, homepage share) it checks
 * both the texts on screen and the rows the backend store gains. A second test checks which
 * comment a reply attaches to after the reply target has been changed several times. Private
 * helpers fill and send the comment field, count the WeChat SDK's logged requests, and return the
 * first showing dialog of the player.
 */
package com.mellavio.renrenjiang.shortvideo;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: a video opened from the recommended grid: like it, comment on it, share it, follow its lecturer, share the lecturer's homepage. */
@RunWith(RobolectricTestRunner.class)
public class WatchShortVideoTest extends ShortVideoTestBase {

    /**
     * Native graphics mode makes Robolectric draw views with real pixels when the screens below
     * are captured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void likeCommentShareAndFollowFromThePlayer() throws java.io.IOException {
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        tap(main, R.id.rl_channel, 1500);
        // The grid is scrolled to position 3 first, so the card with this title is laid out and
        // visible when clickText searches the view tree for it.
        scrollTo(main.getWindow().getDecorView(), R.id.recommended_short_video_list, 3);
        clickText(main.getWindow().getDecorView(), "手机拍出干净的夜景");
        ShortVideoPlayActivity player = launch(next(), ShortVideoPlayActivity.class);
        View page = ((androidx.recyclerview.widget.RecyclerView) player.findViewById(R.id.recycler)).getChildAt(0);
        // The page's texts are passed as the message, so a failure shows what the page held
        // instead of the title.
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("手机拍出干净的夜景"));
        Screens.capture(player, "short_video_player");

        tap(page, R.id.iv_like, 800);
        // Exactly one praise record for 704, matched as a string through rows, and a counter of 9
        // together show that one like was stored.
        assertEquals(1, rows("tiny_praises", "target_id", "704").size());
        assertEquals(9, row("short_videos", "id", 704).get("praise"));

        tap(page, R.id.sd_comment, 1000);
        DialogFragment sheet = shownDialog(player);
        View sheetView = sheet.getView();
        ((EditText) sheetView.findViewById(R.id.et_input_comment)).setText("拍得真好");
        Screens.capture(sheetView.getRootView(), "short_video_comments");
        // Sending is followed by 800 ms of simulated time, so the new comment is in the store and
        // in the sheet before they are read.
        tap(sheetView, R.id.iv_ok, 800);
        List<Map<String, Object>> comments = rows("tiny_comments", "tiny_id", 704);
        assertEquals(1, comments.size());
        // contains rather than equals is used, so the stored content may carry more around the
        // typed text.
        assertTrue(String.valueOf(comments.get(0).get("content")).contains("拍得真好"));
        assertTrue(Screens.texts(sheetView).toString(), Screens.texts(sheetView).contains("拍得真好"));
        // The comment sheet is closed first because shownDialog returns the first showing dialog
        // and would otherwise find this sheet again instead of the share dialog.
        tap(sheetView, R.id.iv_close, 300);

        tap(page, R.id.sd_wx, 500);
        Screens.capture(shownDialog(player).getView().getRootView(), "short_video_share");
        tap(shownDialog(player).getView(), R.id.ll_wx_share, 800);
        // Choosing the WeChat entry must leave exactly one share row in the store's log table.
        assertEquals(1, rows("tiny_logs", "action", "share").size());

        tap(page, R.id.fellow_status, 800);
        // The lecturer's followers list must now hold 1003, the signed-in account's user id in the
        // store.
        assertTrue(((List<?>) row("users", "user_id", 1002).get("followers")).contains(1003));

        // the lecturer's name opens the homepage, whose share panel offers its entries
        tap(page, R.id.tv_author, 300);
        NewUserInfoMvpActivity home = launch(next(), NewUserInfoMvpActivity.class);
        tap(home, R.id.iv_title_share, 300);
        PopupWindow panel = shadowOf(app()).getLatestPopupWindow();
        Screens.capture(panel.getContentView().getRootView(), "lecturer_home_share");
        tap(panel.getContentView(), R.id.ll_share_qq, 300);
        // Tapping an entry must close the popup, so isShowing turns false.
        assertFalse("the panel closes once an entry is tapped", panel.isShowing());
        // 朋友圈 hands the homepage to WeChat's SDK (which turns it down: this phone has no WeChat)
        tap(home, R.id.iv_title_share, 300);
        // The count is taken before and after, so WeChat requests logged earlier in the run do not
        // disturb the check; the difference of one is the request this entry sends.
        int sent = wechatRequests();
        tap(shadowOf(app()).getLatestPopupWindow().getContentView(), R.id.ll_share_wechate_moments, 300);
        assertEquals("the homepage is sent to WeChat", sent + 1, wechatRequests());
    }

    /** A reply to a comment, sent right after tapping a reply under another comment, lands under the comment tapped. */
    @Test
    public void replyToACommentAfterTappingAReplyUnderAnother() {
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        tap(main, R.id.rl_channel, 1500);
        scrollTo(main.getWindow().getDecorView(), R.id.recommended_short_video_list, 3);
        clickText(main.getWindow().getDecorView(), "手机拍出干净的夜景");
        ShortVideoPlayActivity player = launch(next(), ShortVideoPlayActivity.class);
        View page = ((androidx.recyclerview.widget.RecyclerView) player.findViewById(R.id.recycler)).getChildAt(0);
        tap(page, R.id.sd_comment, 1000);
        View sheet = shownDialog(player).getView();
        send(sheet, "第一条");
        send(sheet, "第二条");
        // Tapping a comment's text picks it as the reply target; the steps below move the target
        // to the first comment, then to its reply, and last to the second comment.
        clickText(sheet, "第一条");
        send(sheet, "同意");
        // The first comment's reply list is expanded so that the reply's own text is visible for
        // the next tap.
        clickText(sheet, "展开1条回复");
        clickText(sheet, "同意");
        clickText(sheet, "第二条");
        send(sheet, "说得好");

        Map<String, Object> second = rows("tiny_comments", "tiny_id", 704).stream()
                .filter(c -> String.valueOf(c.get("content")).contains("第二条")).findFirst().get();
        Map<String, Object> reply = rows("tiny_comments", "tiny_id", 704).stream()
                .filter(c -> String.valueOf(c.get("content")).contains("说得好")).findFirst().get();
        // The reply's refer_id must be the second comment's id, the last one tapped, not the first
        // comment or the reply tapped before it.
        assertEquals(second.get("id"), reply.get("refer_id"));
        // The sheet must still offer a single reply to expand, as expected when the first comment
        // kept only its one reply.
        assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).contains("展开1条回复"));
    }

    /**
     * Sets the input field and taps send, giving the server 800 ms to answer before the caller
     * continues.
     */
    private static void send(View sheet, String text) {
        ((EditText) sheet.findViewById(R.id.et_input_comment)).setText(text);
        tap(sheet, R.id.iv_ok, 800);
    }

    private static int wechatRequests() {
        int sent = 0;
        // Each entry under the SDK's log tag whose message starts with sendReq adds one; other
        // messages under that tag add nothing.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            sent += item.msg.startsWith("sendReq") ? 1 : 0;
        }
        return sent;
    }

    /**
     * Returns the first fragment that is added and showing its dialog, and throws AssertionError
     * when there is none, so callers never receive null.
     */
    private static DialogFragment shownDialog(ShortVideoPlayActivity player) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) {
                    return (DialogFragment) f;
                }
            }
        }
        throw new AssertionError("a dialog is shown");
    }
}
