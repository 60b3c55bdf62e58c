/*
 * Bottom-sheet dialog that takes one line of text and sends it through the punch presenter. The
 * text goes either as a new comment on the submission or as a reply to a comment in the adapter.
 * The presenter, adapter, ids, type and position must be set before the view is created, because
 * onCreateView reads type and position for the hint and registers the sheet with the presenter.
 * Send runs submit, and the presenter answers through onCommentSuccess or onError.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.mvp.adapter.ClockCommentAdapter;
import com.mellavio.renrenjiang.mvp.iview.PunchClockCommentView;
import com.mellavio.renrenjiang.mvp.presenter.PunchClockDisplayPresenter;
import com.mellavio.renrenjiang.utils.ToastUtil;

/**
 * Input sheet for commenting on a punch (type 1) or replying to one of its comments (type 2).
 * The text goes through the punch presenter; the stored comment is added to the punch's comment
 * list and the sheet closes.
 */
public class PunchClockCommentDialog extends BaseBottomSheetDialog implements PunchClockCommentView {

    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;

    private PunchClockDisplayPresenter presenter;
    private ClockCommentAdapter clockCommentAdapter;
    private int submission_id;
    private int type = TYPE_COMMENT;
    /**
     * Passed to replyComment as given; the replied-to user comes separately, from the adapter item
     * at position.
     */
    private int comment_id;
    /**
     * Adapter index of the comment being replied to; -1 means none, and any index outside the
     * adapter makes replyTarget return null.
     */
    private int position = -1;
    private EditText input;

    public void setPunchClockDisplayPresenter(PunchClockDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    public void setClockCommentAdapter(ClockCommentAdapter clockCommentAdapter) {
        this.clockCommentAdapter = clockCommentAdapter;
    }

    public void setSubmission_id(int submission_id) {
        this.submission_id = submission_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullscreen(false);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        input = new EditText(getContext());
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setSingleLine(true);
        // The reply hint uses the target's nickname only when a valid target exists; otherwise the
        // generic hint shows even for type 2.
        input.setHint(type == TYPE_REPLY && replyTarget() != null ? "回复 " + replyTarget().getNickname() : "说点什么吧");
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(getContext());
        send.setText("发送");
        send.setTextColor(Color.parseColor("#FA5D5C"));
        send.setPadding(padding, 0, 0, 0);
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The presenter is wired to this view only if it was set before the view is created; a
        // presenter set later does not report back here.
        if (presenter != null) {
            presenter.setCommentView(this);
        }
        return root;
    }

    private CommentInfo replyTarget() {
        // Bounds are checked against the adapter's current count, so a list that shrank since
        // position was set yields null instead of an out-of-range item.
        if (clockCommentAdapter == null || position < 0 || position >= clockCommentAdapter.getItemCount()) {
            return null;
        }
        return clockCommentAdapter.getItem(position);
    }

    private void submit() {
        // Trimming first makes whitespace-only input count as empty, so it is rejected with a
        // toast.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("评论内容不能为空");
            return;
        }
        // Without a presenter the tap does nothing and the text stays in the field.
        if (presenter == null) {
            return;
        }
        CommentInfo target = replyTarget();
        // A reply whose target cannot be found is sent as a plain comment on the submission
        // instead.
        if (type == TYPE_REPLY && target != null) {
            int replyUserId = target.getUser_id();
            presenter.replyComment(submission_id, content, replyUserId, comment_id);
        } else {
            presenter.commentClock(submission_id, content);
        }
    }

    @Override
    public void onCommentSuccess(CommentInfo commentInfo) {
        // The new comment is appended only when both adapter and comment exist; the sheet still
        // closes if nothing was added.
        if (clockCommentAdapter != null && commentInfo != null) {
            clockCommentAdapter.add(commentInfo);
        }
        // isAdded skips dismissal when the result arrives after the sheet is already gone;
        // state-loss dismissal also works after the host has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onError() {
        // The sheet stays open on failure, so the typed text can be sent again.
        ToastUtil.showToast("评论失败，请重试");
    }
}
