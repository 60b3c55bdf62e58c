/*
 * Drives the lecturer's post screens under Robolectric, from posting and deleting to reading,
 * replying, commenting and paging, and checks each outcome against the server's store and the
 * shown views. Each test reaches the post list through myPosts, taps through the real layouts,
 * lets queued work run with pass, then reads rows back with row or rows. The tests lean on seeded
 * rows: post 601 with reply 651 and comment 681, and course 506 as a topic. Where a screen must be
 * turned, paused or rebuilt, the test finds the intent that started it and builds it through an
 * ActivityController, since tapTo only returns the activity.
 */
package com.mellavio.renrenjiang.lecturer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.adapter.PunchClockPhotoAdapter;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SendPostsActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity;

import backend.Json;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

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

    /** Job 44: Teach → 动态 → 发帖: a post with a title, a text and one of the lecturer's courses as its topic. */
    @Test
    public void publishPost() {
        DynamicListActivity list = myPosts();
        SendPostsActivity form = tapTo(list.findViewById(R.id.tv_send_dynamic), SendPostsActivity.class);
        View root = form.getWindow().getDecorView();
        editWithHint(root, form.getString(R.string.lay_hint_posts_title)).setText("周末公开课预告");
        editWithHint(root, form.getString(R.string.lay_hint_posts_content)).setText("周六晚八点，一起练高音");
        tapText(root, form.getString(R.string.lay_select_topic));
        // The topic picker is a dialog, so it needs time to open before Screens.topDialog can
        // return it.
        pass(1000);
        View topics = Screens.topDialog().getWindow().getDecorView();
        tapText(topics, "合唱排练公开课（直播）");
        Screens.tap(topics.findViewById(R.id.tv_save));
        pass(500);
        tapText(root, form.getString(R.string.lay_publish));
        pass(1500);

        // The post is looked up by its unique title. The form never reports the new post's id.
        Map<String, Object> post = row("dynamic_exercises", "title", "周末公开课预告");
        assertNotNull("the post reached the server", post);
        // 1001 is the same user id the trailer tests expect on the lecturer's own rows.
        assertEquals(1001, post.get("user_id"));
        assertTrue(String.valueOf(post.get("content")).contains("周六晚八点，一起练高音"));
        // 506 is the course titled 合唱排练公开课（直播）, the topic tapped above.
        assertEquals("its topic", 506, post.get("target_id"));
        // 102 is whatever result code the form sets for the list. The test only pins the value,
        // without naming it.
        assertEquals("the list is told a post was sent", 102, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    /** Turned while the topics are open, the form shows them again, the chosen topic still marked. */
    @Test
    public void topicsOpenAcrossATurn() {
        Screens.tap(myPosts().findViewById(R.id.tv_send_dynamic));
        pass(1000);
        android.content.Intent started = null;
        // Every started intent is drained, and the ternary keeps the last one aimed at
        // SendPostsActivity. Intents for other screens are skipped.
        for (android.content.Intent i = next(); i != null; i = next()) {
            started = SendPostsActivity.class.getName().equals(i.getComponent().getClassName()) ? i : started;
        }
        // The form is built from the real starting intent so that its extras match a normal start,
        // and the controller is kept so the screen can be turned.
        org.robolectric.android.controller.ActivityController<SendPostsActivity> form =
                org.robolectric.Robolectric.buildActivity(SendPostsActivity.class, started).setup();
        pass(1500);
        View root = form.get().getWindow().getDecorView();
        tapText(root, form.get().getString(R.string.lay_select_topic));
        pass(1000);
        tapText(Screens.topDialog().getWindow().getDecorView(), "合唱排练公开课（直播）");
        Screens.tap(Screens.topDialog().findViewById(R.id.tv_save));
        pass(500);
        // The picker is opened a second time, so it is showing when the phone turns.
        tapText(root, form.get().getString(R.string.lay_select_topic));
        pass(1000);

        Screens.turnToLandscape(form);
        pass(1500);
        // After the turn, the dialog is looked up again, because the one shown before belonged to
        // the old window.
        View row = viewWithText(Screens.topDialog().getWindow().getDecorView(), "合唱排练公开课（直播）");
        assertNotNull("the topics are shown again", row);
        // The radio button sits in the row two levels above the title text, so the check climbs
        // twice before searching.
        assertTrue("the chosen one marked", ((View) row.getParent().getParent()).findViewById(R.id.radioButton).isSelected());
    }

    /** A voice recorded for the post, the phone then turned: the post goes out with the voice. */
    @Test
    public void voiceKeptAcrossATurn() {
        grantCameraAndMic();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                // Parking 11338 ns per byte paces the fake microphone at about 88,200 bytes a
                // second. For example, a 4096-byte read blocks for about 46 ms. The buffer is
                // never written, so the recording is whatever the array already held.
                java.util.concurrent.locks.LockSupport.parkNanos(size * 11338L);   // the microphone's 88.2 kB a second
                return size;
            }
        });
        Screens.tap(myPosts().findViewById(R.id.tv_send_dynamic));
        pass(1000);
        Intent started = null;
        for (Intent i = next(); i != null; i = next()) {
            started = SendPostsActivity.class.getName().equals(i.getComponent().getClassName()) ? i : started;
        }
        ActivityController<SendPostsActivity> form = Robolectric.buildActivity(SendPostsActivity.class, started).setup();
        pass(1500);
        tapText(form.get().getWindow().getDecorView(), form.get().getString(R.string.lay_add_voice));
        View recorder = Screens.topDialog().getWindow().getDecorView();
        java.util.ArrayList<View> record = new java.util.ArrayList<>();
        // The record toggle is found by its content description, not its visible text. Both taps
        // below hit the same view.
        recorder.findViewsWithText(record, form.get().getString(R.string.lay_record_toggle), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(record.get(0));   // starts
        tap(record.get(0));   // stops
        tap(recorder.findViewById(R.id.tv_complete));
        // The source is set on ShadowAudioRecord itself, so it is cleared once recording ends.
        ShadowAudioRecord.clearSource();

        Screens.turnToLandscape(form);
        // visible() is called after the turn so the page the controller now holds is resumed and
        // drawn. Only then is it used.
        SendPostsActivity turned = form.visible().get();   // the phone shows the page made anew
        pass(1000);
        View root = turned.getWindow().getDecorView();
        editWithHint(root, turned.getString(R.string.lay_hint_posts_title)).setText("今天的练声录音");
        tapText(root, turned.getString(R.string.lay_publish));
        pass(3000);
        Map<String, Object> post = row("dynamic_exercises", "title", "今天的练声录音");
        assertNotNull("the post reached the server: " + lastToast(), post);
        // Post content is stored as a JSON list of typed parts (see the insert in
        // replyToADeletedPostFails). A part typed "audio" shows that the voice came through the
        // turn.
        assertTrue("with the voice: " + post.get("content"), String.valueOf(post.get("content")).contains("\"audio\""));
    }

    /** Photos picked in two goes up to the nine a post takes keep their order, and the add slot goes. */
    @Test
    public void ninePhotosKeepTheirOrder() throws java.io.IOException {
        SendPostsActivity form = tapTo(myPosts().findViewById(R.id.tv_send_dynamic), SendPostsActivity.class);
        RecyclerView photos = photoList(form.getWindow().getDecorView());
        // Two photos and then seven make nine, the most a post takes.
        pickPhotos(photos, 2);
        PunchClockPhotoAdapter shown = (PunchClockPhotoAdapter) photos.getAdapter();
        List<String> first = List.of(shown.getItem(0).getInfo().getPhotoPath(), shown.getItem(1).getInfo().getPhotoPath());
        pickPhotos(photos, 7);

        assertEquals(9, shown.getItemCount());
        assertEquals("the first two stay first", first, List.of(shown.getItem(0).getInfo().getPhotoPath(),
                shown.getItem(1).getInfo().getPhotoPath()));
        // 5 is the adapter's type for a photo. It would differ if the last slot were still the add
        // slot.
        assertEquals("no add slot", 5, shown.getItem(8).getType());
    }

    /** A post needs a title: nothing is sent without one. */
    @Test
    public void postNeedsATitle() {
        SendPostsActivity form = tapTo(myPosts().findViewById(R.id.tv_send_dynamic), SendPostsActivity.class);
        View root = form.getWindow().getDecorView();
        editWithHint(root, form.getString(R.string.lay_hint_posts_content)).setText("没有标题的内容");
        tapText(root, form.getString(R.string.lay_publish));
        assertEquals("请输入帖子标题！", lastToast());
        // The seeded post 601 is the table's only row, so a size of 1 means nothing new was
        // stored.
        assertEquals(1, server.store.table("dynamic_exercises").size());
        assertTrue(!form.isFinishing());
    }

    /** Job 45: the lecturer's posts are listed; one is deleted from its menu. */
    @Test
    public void manageMyPosts() {
        DynamicListActivity list = myPosts();
        View title = viewWithText(list.getWindow().getDecorView(), "本周练声作业");
        assertNotNull("my post is listed: " + texts(list), title);

        View row = title;
        // The climb stops at the first ancestor whose subtree holds the menu icon, which is the
        // post's row. It also stops at the window's root, where there is no View parent.
        while (row.findViewById(R.id.iv_menu) == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        Screens.tap(row.findViewById(R.id.iv_menu));
        pass(500);
        // tv_3 is the menu entry that deletes, as the checks below bear out.
        tapInDialog(R.id.tv_3);
        pass(1000);

        assertNull("the post is gone", row("dynamic_exercises", "id", 601));
        // The reply 651 belongs to post 601, so deleting the post must also take its replies.
        assertNull("with its replies", row("dynamic_submissions", "id", 651));
        assertEquals("删除成功", lastToast());
    }

    /** Job 46: a post from the list is read with its replies and comments, and the lecturer replies to it. */
    @Test
    public void readPostAndReply() {
        DynamicListActivity list = myPosts();
        DynamicDetailsActivity post = tapTo(rowWith(list.getWindow().getDecorView(), "本周练声作业"), DynamicDetailsActivity.class);
        pass(1500);
        List<String> shown = texts(post);
        assertTrue("the post: " + shown, shown.contains("本周练声作业"));
        assertTrue("a reply: " + shown, shown.contains("老师，这是我今天的练习"));
        assertTrue("its comment: " + shown, shown.stream().anyMatch(t -> t.contains("气息再稳一点会更好")));

        // Tapping the page's input opens a dialog that has its own et_input. The text is typed
        // there, not on the page.
        tap(post, R.id.et_input);
        Dialog reply = Screens.topDialog();
        assertNotNull("the reply box", reply);
        ((EditText) reply.findViewById(R.id.et_input)).setText("大家加油练习");
        tapInDialog(R.id.tv_send);
        pass(1000);

        List<Map<String, Object>> replies = rows("dynamic_submissions", "exercise_id", 601);
        // Two rows means the seeded reply plus the new one.
        assertEquals(2, replies.size());
        assertTrue(replies.stream().anyMatch(r -> String.valueOf(r.get("content")).contains("大家加油练习")));
        assertEquals("发送评论成功", lastToast());
    }

    /**
     * A reply box closed unsent, then a reply to the post deleted meanwhile (from another phone): the reply is refused,
     * the lecturer is told so once, and his other post opens after it.
     */
    @Test
    public void replyToADeletedPostFails() {
        // A second post by the same lecturer, so there is a page to open after the failed reply.
        // created_at is in epoch seconds, like the seeded rows.
        server.store.insert("dynamic_exercises", Json.obj("user_id", 1001, "title", "下周视唱练耳",
                "content", "[{\"type\": \"text\", \"content\": \"听音写谱\"}]", "created_at", 1765710000));
        DynamicListActivity list = myPosts();
        DynamicDetailsActivity post = tapTo(rowWith(list.getWindow().getDecorView(), "本周练声作业"), DynamicDetailsActivity.class);
        pass(1500);
        tap(post, R.id.et_input);
        // The first box is closed unsent, so the second send is the only request.
        Screens.topDialog().onBackPressed();
        pass(500);
        // The post is removed only from the server. The open page still shows it.
        server.store.remove("dynamic_exercises", e -> Integer.valueOf(601).equals(e.get("id")));

        tap(post, R.id.et_input);
        ((EditText) Screens.topDialog().findViewById(R.id.et_input)).setText("大家加油练习");
        // The toast count is read before sending, so exactly one new toast can be told apart from
        // older ones.
        int told = ShadowToast.shownToastCount();
        tapInDialog(R.id.tv_send);
        pass(1000);
        assertEquals("请求失败", lastToast());
        assertEquals("told once", told + 1, ShadowToast.shownToastCount());

        // The list is tapped again after the failure, which shows it still opens other posts.
        DynamicDetailsActivity other = tapTo(rowWith(list.getWindow().getDecorView(), "下周视唱练耳"), DynamicDetailsActivity.class);
        pass(1500);
        assertTrue("the other post: " + texts(other), texts(other).contains("下周视唱练耳"));
    }

    /**
     * The post's page goes to the background before its details arrive: they are shown when the lecturer comes back; a page
     * closed before they arrive lets them go.
     */
    @Test
    public void postDetailsArriveAfterThePageIsLeft() {
        DynamicListActivity list = myPosts();
        Screens.tap(rowWith(list.getWindow().getDecorView(), "本周练声作业"));
        pass(1000);
        Intent open = started(list, DynamicDetailsActivity.class);
        ActivityController<DynamicDetailsActivity> post;
        // While this block holds the store's monitor, server work that synchronizes on the store
        // waits. The page is therefore paused, saved and stopped before any details reach it.
        synchronized (server.store) {   // the server answers only once the page is in the background
            post = Robolectric.buildActivity(DynamicDetailsActivity.class, open).setup();
            // The order of pause, saveInstanceState and stop follows the platform's order for a
            // page sent to the background.
            post.pause().saveInstanceState(new Bundle()).stop();
        }
        pass(1500);
        // Restarted and resumed, the page must now show the details that arrived while it was
        // stopped.
        post.restart().resume();
        pass(1500);
        assertTrue("the post: " + texts(post.get()), texts(post.get()).contains("本周练声作业"));

        synchronized (server.store) {   // and only once the page is closed
            // The second page is built and destroyed within the lock, so its answers arrive only
            // after it is gone.
            Robolectric.buildActivity(DynamicDetailsActivity.class, open).setup().pause().stop().destroy();
        }
        // Nothing is asserted here. The test fails only if handling the late answers for the
        // destroyed page throws.
        pass(1500);
    }

    /** The lecturer deletes his own comment, the last row under the post: it is gone, the reply stays. */
    @Test
    public void deleteOwnLastComment() {
        DynamicListActivity list = myPosts();
        DynamicDetailsActivity post = tapTo(rowWith(list.getWindow().getDecorView(), "本周练声作业"), DynamicDetailsActivity.class);
        pass(1500);
        // The shown comment text holds more than the phrase searched for, so the full shown string
        // is found first and then used to find its row.
        View comment = rowWith(post.getWindow().getDecorView(), texts(post).stream()
                .filter(t -> t.contains("气息再稳一点会更好")).findFirst().get());
        Screens.tap(comment);
        // No pass follows the delete, so the store and the list are checked right after the tap.
        tapInDialog(R.id.tv_3);

        assertNull("the comment is gone", row("dynamic_comments", "id", 681));
        List<String> shown = texts(post);
        assertTrue("the reply stays: " + shown, shown.contains("老师，这是我今天的练习"));
        assertTrue("the comment is off the list: " + shown, shown.stream().noneMatch(t -> t.contains("气息再稳一点会更好")));
    }

    /** Replies come ten a page: pulled up at the end, the next page shows each reply once, with its comment. */
    @Test
    public void nextPageOfReplies() {
        // Ten newer replies fill the first page. The seeded reply, which is older, is pushed onto
        // the second page.
        for (int i = 1; i <= 10; i++) {
            server.store.insert("dynamic_submissions", Json.obj("exercise_id", 601, "user_id", 1003,
                    "content", "[{\"type\": \"text\", \"content\": \"第" + i + "天的练习\"}]", "created_at", 1765800000 + i));
        }
        DynamicListActivity list = myPosts();
        DynamicDetailsActivity post = tapTo(rowWith(list.getWindow().getDecorView(), "本周练声作业"), DynamicDetailsActivity.class);
        pass(1500);
        View refresh = post.findViewById(R.id.trl_refresh);
        View replies = post.findViewById(R.id.rv_comment_list);
        Screens.pullNextPage(refresh, replies, PostsTest::pass);

        List<String> shown = texts(post);
        // Counting with equals, not contains, catches the older reply shown twice when the pages
        // overlap.
        assertEquals("the older reply, once: " + shown, 1, shown.stream().filter("老师，这是我今天的练习"::equals).count());
        assertTrue("with its comment: " + shown, shown.stream().anyMatch(t -> t.contains("气息再稳一点会更好")));
    }

    /** Teach → 动态: the lecturer's posts. */
    private static DynamicListActivity myPosts() {
        StartTalkActivity teach = teach();
        tapText(teach.getWindow().getDecorView(), teach.getString(R.string.lay_talk_posts));
        // opened presumably picks up the screen that the tap started.
        return opened(DynamicListActivity.class);
    }

    /** The list row (the view the list holds) that shows text. */
    private static View rowWith(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("shown: " + text, v);
        // The climb stops at the view whose parent is a RecyclerView. The text must therefore be
        // inside a RecyclerView, or the climb runs past the window's views.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the add slot, the list's last photo, and picks count photos in the phone's gallery. */
    private static void pickPhotos(RecyclerView photos, int count) throws java.io.IOException {
        // The add slot is taken to be the last child laid out. After nine photos it is gone, so
        // this works only below nine.
        Screens.tap(photos.getChildAt(photos.getChildCount() - 1));
        pass(300);
        PhotoPickActivity gallery = opened(PhotoPickActivity.class);
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(poster()));
        // The loop starts at 1 because the ClipData already holds one uri. For example, count 2
        // adds one more item, giving two.
        for (int i = 1; i < count; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(poster())));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // The result goes back to the intent that the gallery itself started for a result, as if
        // the system picker had answered it.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        pass(1000);
    }

    /** The post form's row of picked photos. */
    private static RecyclerView photoList(View root) {
        // The search is depth-first and returns the first RecyclerView in child order, or null if
        // the tree has none.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = photoList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, this returns the first EditText that is itself visible and whose hint equals
     * the given one. A missing hint counts as empty and never matches a non-empty hint. The
     * visibility check looks at the field alone, not at its parents.
     */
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

    /** A lecturer with ten courses, one full page of topics, pulls the topics up for more: none come, and the loading sign goes. */
    @Test
    public void topicsEndAfterAFullPage() {
        for (int i = 1; i <= 3; i++) {   // with the seven seeded, ten courses
            // The copy constructor keeps the seeded row 506 intact while each copy gets ids 591 to
            // 593 and its own title.
            Map<String, Object> course = new java.util.HashMap<>(server.store.find("activities", "id", 506));
            course.put("id", 590 + i);
            course.put("title", "视唱练耳第" + i + "课");
            server.store.insert("activities", course);
        }
        SendPostsActivity form = tapTo(myPosts().findViewById(R.id.tv_send_dynamic), SendPostsActivity.class);
        tapText(form.getWindow().getDecorView(), form.getString(R.string.lay_select_topic));
        pass(1000);
        View topics = Screens.topDialog().getWindow().getDecorView();
        Screens.pullNextPage(topics.findViewById(R.id.trl_topic_refresh), topics.findViewById(R.id.rv_topic_list), PostsTest::pass);

        // Exactly ten topics after the pull means the pull added no page and repeated no topic.
        assertEquals("the ten topics", 10, ((RecyclerView) topics.findViewById(R.id.rv_topic_list)).getAdapter().getItemCount());
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        // The loading sign is an RRJBottomView, so its absence is checked by collecting every
        // shown view of that type.
        collect(topics, com.mellavio.renrenjiang.ui.myview.RRJBottomView.class, shown);
        assertEquals("the loading sign is gone", 0, shown.size());
    }

    /** The shown views of that type under root. */
    private static void collect(View root, Class<?> type, List<View> out) {
        // isShown is true only when the view and every ancestor are visible and attached, so
        // hidden signs are not collected.
        if (type.isInstance(root) && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }
}
