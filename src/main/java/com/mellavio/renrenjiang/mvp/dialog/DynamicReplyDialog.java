/*
 * Shows a bottom dialog where the user types a comment and either sends it or opens
 * CommentReplyActivity with the text. Whether it posts a new comment, comments on a submission or
 * replies to a comment depends on whether postComment is set and on its grade. It shares an
 * activity-scoped PostsInfoModel, into which it writes position and type and whose mResult carries
 * each send result. An observer on mResult, tied to the activity, closes the dialog on "ok" and
 * shows a toast otherwise. Its setters must run before bindView, which reads position and type
 * once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.PostCommentBean;
import com.mellavio.renrenjiang.model.bean.PostsDetailsResult;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.model.bean.RequestPostBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.CommentReplyActivity;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.LiveDataBus;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicReplyDialog extends BaseBottomDialog {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_goto_add_more_commit)
    TextView tvGotoAddMoreCommit;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_view)
    LinearLayout rlView;
    Unbinder unbinder;
    private int position;
    private int type;
    OnclickListenner listener;
    PostsInfoModel postsInfo;
    PostCommentBean postComment;
    /**
     * Passed to sendComment and launchReply when postComment is null.
     */
    int replyIndex = 0;
    /**
     * Observing mResult replays any value it already holds to the new observer within the observe
     * call, the only time this is true. That onChanged is skipped so a result left over from an
     * earlier send does not close or toast this dialog.
     */
    private boolean ignoreFirstResult = true;
    private Observer<PostsDetailsResult> resultObserver;
    /**
     * Set only when a send request is actually started; onDestroyView then keeps the result
     * observer registered so the reply can still be handled after dismiss.
     */
    private boolean sent;
    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dynamic_reply_dialog;
    }


    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }

    public void setPostComment(PostCommentBean comment) {
        this.postComment = comment;
    }


    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        // The keyboard is requested after 200 ms, after the dialog is laid out.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the dialog being destroyed within the delay, since unbind nulls
                // etInput.
                if (etInput != null) {
                    etInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(etInput, 0);
                    }
                }
            }
        }, 200);
        // Scoped to the activity, so every dialog instance and the activity share one model, and
        // mResult can still hold an earlier result.
        postsInfo = new ViewModelProvider(getActivity()).get(PostsInfoModel.class);
        // Publishes the shared model on the "CommentReplyActivity" channel so code reading that
        // channel gets this same instance.
        LiveDataBus.getInstance().getChannel("CommentReplyActivity", PostsInfoModel.class).setValue(postsInfo);
        // Pushes position and type into the model here, so setPosition and setType called after
        // bindView never reach it.
        postsInfo.position.setValue(position);
        postsInfo.type.setValue(type);
        // The observer follows the activity's lifecycle, not this dialog's, so it stays registered
        // after dismiss until the result of this dialog's send arrives; a dialog that sent nothing
        // removes it in onDestroyView.
        postsInfo.mResult.observe(getActivity(), resultObserver = new Observer<PostsDetailsResult>() {
            @Override
            public void onChanged(PostsDetailsResult mResult) {
                if (ignoreFirstResult) {
                    ignoreFirstResult = false;
                    return;
                }
                // The observer removes itself after the first real result, so one send yields at
                // most one dismiss or failure toast.
                postsInfo.mResult.removeObserver(this);
                // A null value, which the send callbacks store for any result other than "ok",
                // takes the failure-toast branch.
                if (mResult != null && mResult.getResult().equals("ok")) {
                    dismiss();
                } else {
                    ToastUtil.showToast("请求失败");
                }
            }
        });
        // If observe replayed nothing, the flag would still be true and would swallow this
        // dialog's own send result, so it is cleared now.
        ignoreFirstResult = false;
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button gets one background while the input is empty and another once it
                // has text.
                if (TextUtils.isEmpty(s)) {
                    tvSend.setBackgroundResource(R.drawable.shape_aaaaaa_radius_solid_btn);
                } else {
                    tvSend.setBackgroundResource(R.drawable.shape_fa5d5c_radius_solid_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void setReplyIndex(int replyIndex) {
        this.replyIndex = replyIndex;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // An unsent dialog removes its observer here; after a send it stays until the result
        // arrives.
        if (!sent) postsInfo.mResult.removeObserver(resultObserver);
    }

    @OnClick({R.id.tv_goto_add_more_commit, R.id.tv_send, R.id.ll_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_add_more_commit:
                // With no postComment the text goes to a plain reply screen; grade 1 opens a
                // submission comment and grade 2 a reply to that comment, and any other grade
                // launches nothing.
                if (postComment == null) {
                    CommentReplyActivity.launchReply(getActivity(), replyIndex, etInput.getText().toString());
                } else {
                    if (postComment.getGrade() == 1) {
                        CommentReplyActivity.launchComment(getActivity(), postComment.getSubmission_id(), position, etInput.getText().toString());
                    } else if (postComment.getGrade() == 2) {
                        CommentReplyActivity.launchReplyToComment(getActivity(), postComment.getId(), postComment.getSubmission_id(), postComment.getNickname(), postComment.getUser_id(), position, etInput.getText().toString());
                    }
                }
                // Dismisses in every case, including a grade that launched nothing.
                dismiss();
                break;
            case R.id.tv_send:
                // The analytics event is logged before the empty check, so even a tap with empty
                // input is counted.
                MobclickAgent.onEvent(getActivity(),"teacher_zone_comment", MellavioApplication.extraParams);
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastUtil.showToast("请输入评论");
                    return;
                }
                // Set before dismiss, because dismiss leads to onDestroyView, which reads this
                // flag to decide whether to keep the observer.
                sent = true;
                // Same routing as the "more" branch: null goes to sendComment, grade 1 to the
                // submission endpoint and grade 2 to the reply endpoint; any other grade sends
                // nothing, although sent is already true.
                if (postComment == null) {
                    sendComment(replyIndex);
                } else {
                    if (postComment.getGrade() == 1) {
                        sendSubmissionComment(postComment.getSubmission_id());
                    } else if (postComment.getGrade() == 2) {
                        sendReplyToComment(postComment.getSubmission_id(), postComment.getId(), postComment.getNickname(), postComment.getUser_id());
                    }
                }
                // The dialog closes at once; the request finishes later and reports only through
                // mResult, the toast and listener.
                dismiss();
                break;
            case R.id.ll_view:
                // This layout has a click listener but does nothing, so taps on it are consumed
                // here.
                break;
        }
    }

    /**
     * onFailure is empty: a network error gives no toast and leaves mResult unchanged. A response
     * body goes into mResult ("ok" as it came, any other as null), and only "ok" toasts and calls
     * listener with 0.
     */
    public void sendSubmissionComment(int submissionIndex) {
        new SendPostsMolde().getPostDetailByKey(new Callback<PostsDetailsResult>() {
            @Override
            public void onResponse(Call<PostsDetailsResult> call, Response<PostsDetailsResult> response) {
                if (response.body() != null) {
                    postsInfo.mResult.setValue(response.body().getResult().equals("ok") ? response.body() : null);
                    if (response.body().getResult().equals("ok")) {
                        ToastUtil.showToast("发送评论成功");
                        if (listener != null) {
                            listener.onClickPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostsDetailsResult> call, Throwable t) {

            }
        }, submissionIndex, buildContentJson(etInput.getText().toString()));
    }

    /**
     * Calls getPostDetailByKey with the submission index and the content JSON, and handles the
     * response the same way as sendSubmissionComment.
     */
    public void sendReplyToComment(int submissionIndex, int commentIndex, String targetName, int targetIndex) {
        new SendPostsMolde().getPostDetailByKey(new Callback<PostsDetailsResult>() {
            @Override
            public void onResponse(Call<PostsDetailsResult> call, Response<PostsDetailsResult> response) {
                if (response.body() != null) {
                    postsInfo.mResult.setValue(response.body().getResult().equals("ok") ? response.body() : null);
                    if (response.body().getResult().equals("ok")) {
                        ToastUtil.showToast("发送评论成功");
                        if (listener != null) {
                            listener.onClickPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostsDetailsResult> call, Throwable t) {

            }
        }, submissionIndex, buildContentJson(etInput.getText().toString()));
    }

    /**
     * Posts through submitPostDetail using replyIndex. As in the other sends, only a non-null body
     * updates mResult, and only "ok" toasts and notifies listener with 0.
     */
    public void sendComment(int replyIndex) {
        new SendPostsMolde().submitPostDetail(new Callback<PostsDetailsResult>() {
            @Override
            public void onResponse(Call<PostsDetailsResult> call, Response<PostsDetailsResult> response) {
                if (response.body() != null) {
                    postsInfo.mResult.setValue(response.body().getResult().equals("ok") ? response.body() : null);
                    if (response.body().getResult().equals("ok")) {
                        ToastUtil.showToast("发送评论成功");
                        if (listener != null) {
                            listener.onClickPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PostsDetailsResult> call, Throwable t) {

            }
        }, replyIndex, buildContentJson(etInput.getText().toString()));
    }

    //构建content评论内容
    private String buildContentJson(String content) {

        // Builds up to two entries: text first, then a refer entry.
        List<RequestPostBean> requestPostBeans = new ArrayList<>();
        // Empty input adds no text entry; with type other than 3 the result is then an empty JSON
        // array, "[]".
        if (!TextUtils.isEmpty(content)) {
            RequestPostBean requestPostBean = new RequestPostBean();
            requestPostBean.setType("text");
            requestPostBean.setContent(content);
            requestPostBeans.add(requestPostBean);
        }
        // A refer entry carrying the target's nickname is added only when type is 3 and
        // postComment has a non-empty nickname; for example, text "hi" with type 3 yields two
        // entries, text then refer.
        if (type == 3 && postComment != null && !TextUtils.isEmpty(postComment.getNickname())) {
            RequestPostBean referPostBean = new RequestPostBean();
            referPostBean.setType("refer");
            referPostBean.setContent(postComment.getNickname());
            requestPostBeans.add(referPostBean);
        }

        Gson gson = new Gson();
        // Gson serializes the list as a JSON array in insertion order.
        String jsonStr = gson.toJson(requestPostBeans);
        return jsonStr;
    }
}
