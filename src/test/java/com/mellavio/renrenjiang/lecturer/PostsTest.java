package com.mellavio.renrenjiang.lecturer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SendPostsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44-46: the lecturer's posts, their replies and comments, opened as their starters open them. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest extends LecturerTestBase {

    /** Job 44: from the post list the lecturer writes a post with a title and text; it is stored and the list is told. */
    @Test
    public void publishPost() {
        loginLecturer();
        DynamicListActivity list = start(DynamicListActivity.class);
        click(list, R.id.tv_send_dynamic);
        ShadowActivity.IntentForResult compose = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(SendPostsActivity.class.getName(), compose.intent.getComponent().getClassName());

        SendPostsActivity form = start(SendPostsActivity.class, compose.intent);
        View root = form.getWindow().getDecorView();
        editWithHint(root, form.getString(R.string.lay_hint_posts_title)).setText("周末公开课预告");
        editWithHint(root, form.getString(R.string.lay_hint_posts_content)).setText("周六晚八点，一起练高音");
        clickText(root, form.getString(R.string.lay_publish));
        Screens.settle(1500);

        Map<String, Object> post = row("dynamic_exercises", "title", "周末公开课预告");
        assertNotNull("the post reached the server", post);
        assertEquals(1001, post.get("user_id"));
        assertTrue(String.valueOf(post.get("content")).contains("周六晚八点，一起练高音"));
        assertEquals("the list is told a post was sent", 102, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    /** A post needs a title: nothing is sent without one. */
    @Test
    public void postNeedsATitle() {
        loginLecturer();
        SendPostsActivity form = start(SendPostsActivity.class);
        View root = form.getWindow().getDecorView();
        editWithHint(root, form.getString(R.string.lay_hint_posts_content)).setText("没有标题的内容");
        clickText(root, form.getString(R.string.lay_publish));
        assertEquals("请输入帖子标题！", lastToast());
        assertEquals(1, server.store.table("dynamic_exercises").size());
        assertTrue(!form.isFinishing());
    }

    /** Job 45: the lecturer's posts are listed; one is deleted from its menu. */
    @Test
    public void manageMyPosts() {
        loginLecturer();
        DynamicListActivity list = start(DynamicListActivity.class);
        View root = list.getWindow().getDecorView();
        View title = viewWithText(root, "本周练声作业");
        assertNotNull("my post is listed: " + texts(list), title);

        View row = title;
        while (row.findViewById(R.id.iv_menu) == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_menu).performClick();
        Screens.settle(500);
        clickInDialog(R.id.tv_3);
        Screens.settle(1000);

        assertNull("the post is gone", row("dynamic_exercises", "id", 601));
        assertNull("with its replies", row("dynamic_submissions", "id", 651));
        assertEquals("删除成功", lastToast());
    }

    /** Job 46: a post with its replies and comments is read, and the lecturer replies to it. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void readPostAndReply() {
        loginLecturer();
        DynamicDetailsActivity post = start(DynamicDetailsActivity.class,
                new Intent(app(), DynamicDetailsActivity.class).putExtra("exercise_id", 601));
        Screens.settle(1500);
        List<String> shown = texts(post);
        assertTrue("the post: " + shown, shown.contains("本周练声作业"));
        assertTrue("a reply: " + shown, shown.contains("老师，这是我今天的练习"));
        assertTrue("its comment: " + shown, shown.stream().anyMatch(t -> t.contains("气息再稳一点会更好")));

        click(post, R.id.et_input);
        Dialog reply = Screens.topDialog();
        assertNotNull("the reply box", reply);
        ((EditText) reply.findViewById(R.id.et_input)).setText("大家加油练习");
        clickInDialog(R.id.tv_send);
        Screens.settle(1000);

        List<Map<String, Object>> replies = rows("dynamic_submissions", "exercise_id", 601);
        assertEquals(2, replies.size());
        assertTrue(replies.stream().anyMatch(r -> String.valueOf(r.get("content")).contains("大家加油练习")));
        assertEquals("发送评论成功", lastToast());
    }

    private static EditText editWithHint(View root, String hint) {
        if (root instanceof EditText && root.getVisibility() == View.VISIBLE
                && hint.contentEquals(((EditText) root).getHint() == null ? "" : ((EditText) root).getHint())) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editWithHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
