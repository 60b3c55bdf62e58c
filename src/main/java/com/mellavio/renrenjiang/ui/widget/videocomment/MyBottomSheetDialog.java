/*
 * Shows a short video's comments in a bottom sheet, where each top-level comment can expand a
 * nested list of replies, and lets the user post a comment, reply to a comment or reply to a
 * reply. Item clicks record the reply target in isRefer, mPosition, childPosition and
 * referCommentAdapter; the send button or the keyboard's send action reads that state to choose
 * between presenter.submitComment and presenter.replyToComment. The presenter answers through the
 * ShortVideoCommentView callbacks, and commentVideoSuccess inserts the new comment at the target,
 * raises the count and resets the state to a direct comment. setPresenter and setShortId must be
 * called before any send, and setCommentCount before the view is created, because init reads the
 * count once.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.TextBean;
import com.mellavio.renrenjiang.mvp.iview.ShortVideoCommentView;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.KeyboardStateObserver;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Validator;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBottomSheetDialog extends BaseBottomSheetDialog implements ShortVideoCommentView {
    @BindView(R.id.rl_video_comment)
    RecyclerView rlVideoComment;
    Unbinder unbinder;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    CommentAdapter commentAdapter;
    RecommendedShortVideoPresenter presenter;
    @BindView(R.id.et_input_comment)
    EditText etInputComment;
    @BindView(R.id.iv_comment_input_bg)
    ImageView bg;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.fl_edit)
    FrameLayout flEdit;
    @BindView(R.id.inputMethod)
    RelativeLayout inputMethod;
    private String shortId;
    private int commentCount;
    private List<CommentInfo> mDatas;
    private View mView;
    private OnCommentListener onCommentListener;
    /**
     * Index in commentAdapter of the top-level comment being replied to; -1 when no target is set.
     */
    private int mPosition = -1;
    /**
     * Index, inside a nested reply list, of the reply being replied to; -1 unless a reply row or
     * its like button was clicked.
     */
    private int childPosition = -1;
    /**
     * The nested adapter that holds the clicked reply. It is read when isRefer is 3 to get the
     * reply's nickname and to insert the new reply.
     */
    private ReferCommentAdapter referCommentAdapter;


    /**
     * 1为直接评论 2为回复主评论 3为回复子评论
     */
    private int isRefer = 1;
    private boolean isShowInputMethod;

    @Override
    protected int getHeight() {
        // Integer division runs first, so a 1925 px screen gives 1925 / 10 = 192, and 192 times 4
        // = 768 px, slightly under 40 percent of the height.
        return ScreenUtil.getScreenHeight(getContext()) / 10 * 4;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_item_list_dialog, container);
        // Fills every @BindView field from mView. init uses those fields, so it must run after
        // this call.
        unbinder = ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is gone, so later callbacks must null-check views,
        // as commentVideoSuccess does.
        unbinder.unbind();
    }

    private void init() {
        commentAdapter = new CommentAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlVideoComment.setFocusableInTouchMode(false);
        rlVideoComment.setLayoutManager(manager);
        rlVideoComment.setAdapter(commentAdapter);
        // The label shows commentCount as it is at creation. A later setCommentCount does not
        // refresh it; only commentVideoSuccess rewrites it.
        tvCommentCount.setText(commentCount + "条评论");
        // Comments that came through getCommentListSuccess before the view existed are applied
        // here.
        if (mDatas != null) {
            commentAdapter.setList(mDatas);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace is not empty, so it passes this check and is sent.
                if (TextUtils.isEmpty(etInputComment.getText().toString())) {
                    ToastUtil.showToast("写点什么吧～");
                    return;
                }
                // The body is a TextBean of type text serialised with Gson. The three modes differ
                // only in the content prefix and in which presenter call is made.
                if (isRefer == 1) {
                    TextBean textBean = new TextBean();
                    textBean.setType("text");
                    textBean.setContent(etInputComment.getText().toString());
                    Gson gson = new Gson();
                    String comment = gson.toJson(textBean);
                    presenter.submitComment(comment, shortId);
                } else if (isRefer == 2) {
                    TextBean textBean = new TextBean();
                    textBean.setType("text");
                    textBean.setContent(etInputComment.getText().toString());
                    Gson gson = new Gson();
                    String comment = gson.toJson(textBean);
                    // Both reply modes send the id and user id of the top-level comment at
                    // mPosition, so an item click must have set mPosition before this runs.
                    presenter.replyToComment(comment, shortId, String.valueOf(commentAdapter.getItem(mPosition).getId()), String.valueOf(commentAdapter.getItem(mPosition).getUser_id()));

                } else if (isRefer == 3) {
                    TextBean textBean = new TextBean();
                    textBean.setType("text");
                    // A reply to a reply prefixes the target's nickname as $name$@, the form that
                    // ReferCommentAdapter parses back. For example, replying hi to Ann sends
                    // $Ann$@hi.
                    textBean.setContent("$" + referCommentAdapter.getItem(childPosition).getNickname() + "$" + "@" + etInputComment.getText().toString());
                    Gson gson = new Gson();
                    String comment = gson.toJson(textBean);
                    presenter.replyToComment(comment, shortId, String.valueOf(commentAdapter.getItem(mPosition).getId()), String.valueOf(commentAdapter.getItem(mPosition).getUser_id()));

                }
                // toggleSoftInput flips the keyboard: it hides the keyboard if it is shown and
                // would show it otherwise.
                InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {
                // When the keyboard closes during a reply, only the hint returns to the default.
                // isRefer, mPosition and childPosition stay set, so the next send still goes to
                // the last target. The null check covers a hide event that arrives after
                // onDestroyView has cleared the field.
                if (isRefer != 1 && etInputComment != null) {
                    etInputComment.setHint("留下你的精彩评论吧");
                }
            }


        });
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Mirrors the send button. Returning true consumes the send action, while any
                // other action returns false so the editor handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etInputComment.getText())) {
                        ToastUtil.showToast("写点什么吧～");
                        return true;
                    }
                    if (isRefer == 1) {
                        TextBean textBean = new TextBean();
                        textBean.setType("text");
                        textBean.setContent(etInputComment.getText().toString());
                        Gson gson = new Gson();
                        String comment = gson.toJson(textBean);
                        presenter.submitComment(comment, shortId);
                    } else if (isRefer == 2) {
                        TextBean textBean = new TextBean();
                        textBean.setType("text");
                        textBean.setContent(etInputComment.getText().toString());
                        Gson gson = new Gson();
                        String comment = gson.toJson(textBean);
                        presenter.replyToComment(comment, shortId, String.valueOf(commentAdapter.getItem(mPosition).getId()), String.valueOf(commentAdapter.getItem(mPosition).getUser_id()));

                    } else if (isRefer == 3) {
                        TextBean textBean = new TextBean();
                        textBean.setType("text");


                        textBean.setContent("$" + referCommentAdapter.getItem(childPosition).getNickname() + "$" + "@" + etInputComment.getText().toString());
                        Gson gson = new Gson();
                        String comment = gson.toJson(textBean);
                        presenter.replyToComment(comment, shortId, String.valueOf(commentAdapter.getItem(mPosition).getId()), String.valueOf(commentAdapter.getItem(mPosition).getUser_id()));

                    }
                    InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });


        etInputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and does not trim the text. Once the length reaches 140, the warning
                // fires on every further change.
                if (etInputComment.getText().length() >= 140) {
                    ToastUtil.showToast("已超出最大字数限制！");
                }
            }
        });

        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Choosing a top-level comment clears any reply-to-reply target and sets mode 2.
                // The hint then shows that comment's author.
                mPosition = position;
                childPosition = -1;
                isRefer = 2;
                StringBuffer commentName = new StringBuffer();

                commentName.append("回复").append(commentAdapter.getItem(position).getNickname()).append(":");
                etInputComment.setHint(commentName.toString());
                InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(etInputComment, InputMethodManager.SHOW_IMPLICIT);

            }
        });
    }


    @Override
    public void commentVideoSuccess(CommentInfo commentInfo) {
        // The network answer can arrive after the view is destroyed, so the field is checked
        // before use.
        if (etInputComment != null) {
            etInputComment.setText("");
        }
        ToastUtil.showToast("评论成功！");
        // A direct comment is inserted at adapter position 0, the top of the list.
        if (isRefer == 1) {
            commentAdapter.add(0, commentInfo);
        } else if (isRefer == 2) {
            // After a top-level click childPosition is -1, so childPosition + 1 puts the reply at
            // index 0 of the nested list. notifyItemChanged then rebinds the parent row, and
            // onInitView builds a fresh nested adapter from the updated list.
            if (mDatas.get(mPosition).getRefer_comment_list() != null && mDatas.get(mPosition).getRefer_comment_list().size() > 0) {
                mDatas.get(mPosition).getRefer_comment_list().add(childPosition + 1, commentInfo);
                commentAdapter.notifyItemChanged(mPosition);
            } else {
                // With no nested list yet, a new list holding only this reply is attached to the
                // parent comment.
                List<CommentInfo> list = new ArrayList<>();
                list.add(childPosition + 1, commentInfo);
                mDatas.get(mPosition).setRefer_comment_list(list);
                commentAdapter.notifyItemChanged(mPosition);
            }
        } else if (isRefer == 3) {
            // The new reply goes right after the one clicked. For example, clicking the reply at
            // index 2 inserts the new one at index 3, and the parent row is then rebound.
            referCommentAdapter.add(childPosition + 1, commentInfo);
            commentAdapter.notifyItemChanged(mPosition);
        }
        // Hands mDatas to the host once the insert is done.
        if (onCommentListener != null) {
            onCommentListener.OnRefershData(mDatas);
        }
        // Replies raise the total just as direct comments do.
        commentCount++;
        if (tvCommentCount != null) {
            tvCommentCount.setText(commentCount + "条评论");
        }
        // Resetting to mode 1 and both indices to -1 makes the next send a direct comment unless
        // another item is clicked.
        isRefer = 1;
        childPosition = -1;
        mPosition = -1;

    }

    @Override
    public void onFailure() {
        // Failure leaves the input text, isRefer and the indices as they were, so sending again
        // goes to the same target.
        ToastUtil.showToast("网络异常，请检查网络后重试");
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public void getCommentListSuccess(List<CommentInfo> list) {
        // The list is kept so that init can apply it if the view does not exist yet. If the
        // adapter already exists, the list is applied now.
        mDatas = list;
        if (commentAdapter != null) {
            commentAdapter.setList(mDatas);
        }
    }

    public void setPresenter(RecommendedShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    /**
     * Only stores the value. Call it before the view is created if the label should show it.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;

    }

    class CommentAdapter extends BaseRecyclerAdapter<CommentInfo> {

        public CommentAdapter(Context context) {
            super(context);
        }

        /**
         * Returns true when fastjson parses the string as a JSON object and false when parsing
         * throws. Plain-text content is therefore shown as it is.
         */
        public boolean isJson(String str) {
            boolean result = false;
            try {
                JSON.parseObject(str);
                result = true;
            } catch (Exception e) {
                result = false;
            }
            return result;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyBottomSheetDialog.this.getContext()).inflate(R.layout.item_video_comment, parent, false);
            ViewHodler viewHodler = new ViewHodler(view);
            return viewHodler;
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, CommentInfo itemBean, int position) {
            ViewHodler viewHodler = (ViewHodler) holder;

            // Content is either a TextBean JSON, whose inner text is shown, or plain text, which
            // is shown unchanged.
            if (isJson(itemBean.getContent())) {
                Gson gson = new Gson();
                TextBean textBean = gson.fromJson(itemBean.getContent(), TextBean.class);
                viewHodler.commnetContent.setText(textBean.getContent());
            } else {
                viewHodler.commnetContent.setText(itemBean.getContent());
            }
            viewHodler.sdvAvatar.setImageURI(itemBean.getAvatar());
            viewHodler.ivLike.setSelected(itemBean.isIs_praise());
            viewHodler.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
            viewHodler.tvName.setText(itemBean.getNickname());
            viewHodler.tvTime.setText(DateUtil.formatTimeAgo(itemBean.getCreated_at()));

            viewHodler.referList.setFocusableInTouchMode(false);
            if (itemBean.isTiny_creator()) {
                viewHodler.ivCreator.setVisibility(View.VISIBLE);

            } else {
                viewHodler.ivCreator.setVisibility(View.GONE);

            }
            // The nested list and its expand control are set up only when the comment has at least
            // one reply; otherwise the status row is hidden.
            if (itemBean.getRefer_comment_list() != null && itemBean.getRefer_comment_list().size() > 0) {
                LinearLayoutManager m = new LinearLayoutManager(mContext);
                viewHodler.referList.setLayoutManager(m);
                // A new nested adapter is built on every bind and given the parent's position, so
                // that a like on a reply can find its parent later.
                ReferCommentAdapter adapter = new ReferCommentAdapter(mContext, position);
                viewHodler.referList.setAdapter(adapter);
                adapter.setList(itemBean.getRefer_comment_list());
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder holder, int pos) {
                        // A reply click records the nested index, the parent index and this nested
                        // adapter. The send path and commentVideoSuccess read all three in mode 3.
                        childPosition = pos;
                        isRefer = 3;
                        mPosition = position;
                        referCommentAdapter = adapter;
                        StringBuffer commentName = new StringBuffer();
                        commentName.append("回复").append(adapter.getItem(pos).getNickname());
                        etInputComment.setHint(commentName.toString());
                        InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        m.showSoftInput(etInputComment, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
                viewHodler.llStatus.setVisibility(View.VISIBLE);
                // The expanded or collapsed state lives only in the nested list's visibility,
                // which a recycled holder carries over from its previous row. The label is derived
                // from that visibility so the two stay in step; collapsed with 3 replies, it reads
                // 展开3条回复.
                if (viewHodler.referList.getVisibility() == View.GONE) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("展开");
                    stringBuffer.append(itemBean.getRefer_comment_list().size());
                    stringBuffer.append("条回复");
                    viewHodler.tvStatus.setText(stringBuffer);
                    viewHodler.tvStatus.setSelected(false);
                } else {
                    viewHodler.tvStatus.setText("收起");
                    viewHodler.tvStatus.setSelected(true);

                }
            } else {
                viewHodler.llStatus.setVisibility(View.GONE);
            }
            // A like updates the flag, the count and the icon at once, then calls the presenter
            // without waiting for an answer. Mode is set to 1 so that a later send is a direct
            // comment.
            viewHodler.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞评论
                    mPosition = position;
                    isRefer = 1;
                    if (itemBean.isIs_praise()) {
                        int count = itemBean.getPraise_count();
                        itemBean.setPraise_count(count - 1);
                        itemBean.setIs_praise(false);
                        viewHodler.ivLike.setSelected(false);
                        viewHodler.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
                        presenter.submitFollow(String.valueOf(itemBean.getId()));
                    } else {
                        int count = itemBean.getPraise_count();
                        itemBean.setPraise_count(count + 1);
                        itemBean.setIs_praise(true);
                        viewHodler.ivLike.setSelected(true);
                        viewHodler.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
                        presenter.submitUnfollow(String.valueOf(itemBean.getId()));

                    }
                    setLikeAnimator(viewHodler.ivLike, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                }
            });
            // Toggles the nested list. When collapsing, the label counts the replies at click
            // time, so it includes any reply inserted since binding.
            viewHodler.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHodler.referList.getVisibility() == View.GONE) {
                        viewHodler.referList.setVisibility(View.VISIBLE);

                        viewHodler.tvStatus.setText("收起");
                        viewHodler.tvStatus.setSelected(true);
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("展开");
                        stringBuffer.append(itemBean.getRefer_comment_list().size());
                        stringBuffer.append("条回复");
                        viewHodler.referList.setVisibility(View.GONE);

                        viewHodler.tvStatus.setText(stringBuffer);
                        viewHodler.tvStatus.setSelected(false);
                    }
                }
            });
        }

        class ViewHodler extends BaseRecyclerViewHolder {
            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_like)
            TextView tvLike;
            @BindView(R.id.commnet_content)
            TextView commnetContent;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.rl_comment)
            RelativeLayout rlComment;
            @BindView(R.id.referList)
            MyRecyclerView referList;

            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.ll_refer_comment)
            LinearLayout llReferComment;
            @BindView(R.id.ll_status)
            LinearLayout llStatus;
            @BindView(R.id.iv_like)
            ImageView ivLike;
            @BindView(R.id.iv_creator)
            ImageView ivCreator;

            public ViewHodler(View itemView) {
                super(itemView);

            }
        }
    }

    class ReferCommentAdapter extends BaseRecyclerAdapter<CommentInfo> {
        /**
         * Index of the top-level comment this nested list belongs to, fixed when the parent row is
         * bound.
         */
        private int fatherPosition;

        public ReferCommentAdapter(Context context, int position) {
            super(context);
            fatherPosition = position;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyBottomSheetDialog.this.getContext()).inflate(R.layout.item_refer_comment, parent, false);
            ViewHodler viewHodler = new ViewHodler(view);
            return viewHodler;
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, CommentInfo itemBean, int position) {
            ViewHodler viewHodler = (ViewHodler) holder;
            Gson gson = new Gson();
            // Reply content is always parsed as TextBean JSON here, while top-level rows check
            // isJson first.
            TextBean textBean = gson.fromJson(itemBean.getContent(), TextBean.class);
            // 回复内容格式为 "$昵称$@正文"
            if (Validator.isReplyContent(textBean.getContent())) {
                // For $Ann$@hi, the search starting at index 1 finds the second $ at 4. The name
                // is characters 1 to 3, Ann, and the text starts at 4 + 2 = 6 to skip $@, giving
                // hi.
                int plus = textBean.getContent().indexOf("$", 1);
                String commentContent = textBean.getContent().substring(plus + 2, textBean.getContent().length());
                String commentUserName = textBean.getContent().substring(1, plus);

                StringBuffer buffer = new StringBuffer();
                buffer.append("回复").append(commentUserName).append(":").append(commentContent);

                SpannableStringBuilder style = new SpannableStringBuilder(buffer.toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(MyBottomSheetDialog.this.getResources().getColor(R.color.comment_reply_name_fa5d5c));
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dpToPx(MyBottomSheetDialog.this.getContext(), 12));
                // Index 2 is just past the two-character reply prefix. For Ann the span covers 2
                // to 5, so only the name gets the colour and the 12 dp size.
                style.setSpan(foregroundColorSpan, 2, commentUserName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(absoluteSizeSpan, 2, commentUserName.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                viewHodler.commnetContent.setText(style);
            } else {
                viewHodler.commnetContent.setText(textBean.getContent());
            }

            viewHodler.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A like on a reply records the parent index, this reply's index and this
                    // adapter, and sets mode 2.
                    mPosition = fatherPosition;
                    childPosition = position;
                    referCommentAdapter = ReferCommentAdapter.this;
                    isRefer = 2;

                    //点赞回复
                    if (itemBean.isIs_praise()) {
                        itemBean.setIs_praise(false);
                        itemBean.setPraise_count(itemBean.getPraise_count() - 1);
                        viewHodler.ivLike.setSelected(false);
                        // The count is shown as a raw number here, while binding formats it
                        // through StringUtils.getLikeCount.
                        viewHodler.tvLike.setText(String.valueOf(itemBean.getPraise_count()));
                        presenter.submitFollow(String.valueOf(itemBean.getId()));

                    } else {
                        itemBean.setIs_praise(true);
                        itemBean.setPraise_count(itemBean.getPraise_count() + 1);
                        viewHodler.ivLike.setSelected(true);
                        viewHodler.tvLike.setText(String.valueOf(itemBean.getPraise_count()));
                        presenter.submitUnfollow(String.valueOf(itemBean.getId()));


                    }
                    setLikeAnimator(viewHodler.ivLike, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
            });
            // The rest of the row is filled after the listener is set. The listener uses the
            // itemBean and position captured from this bind.
            viewHodler.sdvAvatar.setImageURI(itemBean.getAvatar());
            viewHodler.ivLike.setSelected(itemBean.isIs_praise());
            viewHodler.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
            viewHodler.tvName.setText(itemBean.getNickname());
            viewHodler.tvTime.setText(DateUtil.formatTimeAgo(itemBean.getCreated_at()));
            if (itemBean.isTiny_creator()) {
                viewHodler.ivCreator.setVisibility(View.VISIBLE);

            } else {
                viewHodler.ivCreator.setVisibility(View.GONE);

            }


        }

        class ViewHodler extends BaseRecyclerViewHolder {
            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_creator)
            ImageView ivCreator;
            @BindView(R.id.view_toggle)
            LinearLayout ll;
            @BindView(R.id.iv_like)
            ImageView ivLike;
            @BindView(R.id.tv_like)
            TextView tvLike;
            @BindView(R.id.commnet_content)
            TextView commnetContent;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.rl_comment)
            RelativeLayout rlComment;

            public ViewHodler(View itemView) {
                super(itemView);

            }
        }
    }

    /**
     * Scales the view down to 0.8, up to 1.2 and back to 1.0, at 200 ms per step and about 600 ms
     * in all. X and Y scale together in each step.
     */
    private void setLikeAnimator(View target, Animator.AnimatorListener listener) {

        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        ObjectAnimator scaleXAnim1 = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.8f).setDuration(200);
        ObjectAnimator scaleYAnim1 = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.8f).setDuration(200);

        ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1.2f).setDuration(200);
        ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1.2f).setDuration(200);

        ObjectAnimator scaleXAnim3 = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1.0f).setDuration(200);
        ObjectAnimator scaleYAnim3 = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1.0f).setDuration(200);

        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleXAnim1).with(scaleYAnim1);
        // Step two waits for the first X animator and step three for the second Y animator.
        // Because each pair shares one duration, this chains the three steps in order.
        animatorSet.play(scaleXAnim2).with(scaleYAnim2).after(scaleXAnim1);
        animatorSet.play(scaleXAnim3).with(scaleYAnim3).after(scaleYAnim2);
        animatorSet.start();
        animatorSet.addListener(listener);
    }


    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    /**
     * Host callback that receives the dialog's comment list after each successful post.
     */
    public interface OnCommentListener {
        void OnRefershData(List<CommentInfo> commentInfos);
    }

    public void setShowInputMethod(boolean showInputMethod) {
        isShowInputMethod = showInputMethod;
        // The flag is only stored, and the keyboard is toggled whatever value is passed.
        // getActivity must be non-null, so call this only while the dialog is attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
