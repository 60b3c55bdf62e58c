package com.mellavio.renrenjiang.lecturer;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 59-65: the lecturer's tools, opened as the lecturer centre opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LecturerToolsTest extends LecturerTestBase {

    /** Job 65: the lecturer writes feedback with a phone number to call back; it is stored and the screen closes. */
    @Test
    public void sendFeedback() {
        loginLecturer();
        FeedbackActivity screen = start(FeedbackActivity.class);
        type(screen, R.id.et_advice_content, "直播时希望能看到观众人数");
        type(screen, R.id.et_advice_address, "13800000001");
        click(screen, R.id.tv_title_finish);

        Map<String, Object> sent = row("feedbacks", "user_id", 1001);
        assertNotNull("the feedback reached the server", sent);
        assertEquals("直播时希望能看到观众人数13800000001", sent.get("content"));
        assertTrue("the screen closes", screen.isFinishing());
    }

    /** A feedback without a valid phone number is not sent. */
    @Test
    public void feedbackNeedsAPhoneNumber() {
        loginLecturer();
        FeedbackActivity screen = start(FeedbackActivity.class);
        type(screen, R.id.et_advice_content, "建议");
        type(screen, R.id.et_advice_address, "12345");
        click(screen, R.id.tv_title_finish);

        assertEquals("请填入正确的手机号", lastToast());
        assertTrue(server.store.table("feedbacks").isEmpty());
    }
}
