/*
 * Shows a bottom sheet that lists the comments on one message, with nested replies, like toggles
 * and an input box for posting. The presenter, the message id and the starting comment count come
 * in through setters. The presenter loads pages and sends posts, then answers through
 * getCommentListSuccess and commentVideoSuccess. Tapping a row or a nested reply stores a reply
 * target in mPosition, childPosition and isRefer. The send paths read that target to choose
 * between a new comment and a reply, and the success callback inserts the result in the right list
 * and resets the target.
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.TextBean;
import com.mellavio.renrenjiang.mvp.presenter.HomeFellowPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.KeyboardStateObserver;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Validator;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The HomeFellowCommentView callbacks are how the presenter returns load, post and like results;
 * most of them touch bound views, so they assume the view still exists.
 */
public class HomeBottomSheetDialog extends BaseBottomSheetDialog implements HomeFellowPresenter.HomeFellowCommentView{
    @BindView(R.id.rl_video_comment)
    RecyclerView rlVideoComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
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
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;
    /**
     * Set in onCreateView and used in onDestroyView; the view fields are null after that unbind.
     */
    Unbinder unbinder;
    CommentAdapter commentAdapter;
    /**
     * The nested reply adapter that was last tapped or liked; isRefer 3 reads a nickname from it
     * and inserts the new reply into it.
     */
    private ReferCommentAdapter referCommentAdapter;
    /**
     * Index in commentAdapter of the top-level comment being replied to or liked; -1 means none is
     * chosen.
     */
    private int mPosition = -1;
    /**
     * Index inside referCommentAdapter of the reply being answered; -1 when the target is a
     * top-level comment. commentVideoSuccess inserts at childPosition + 1.
     */
    private int childPosition = -1;
    /**
     * Send mode: 1 posts a new comment on msgId, 2 replies to the comment at mPosition, 3 replies
     * to a nested reply under that comment.
     */
    private int isRefer = 1;
    /**
     * Page of the last request. onLoadMore raises it before asking, and getCommentListSuccess
     * reads it to decide between replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * Page size sent with each load request.
     */
    private int size = 10;
    HomeFellowPresenter presenter;
    /**
     * Replaced by page 1 and handed to commentAdapter, so every later page appended there lands
     * in it too: it holds every loaded page, in the adapter's order.
     */
    private List<CommentInfo> mDatas;
    /**
     * Shown as "N条评论". The caller seeds it, and each successful post adds one.
     */
    private int commentCount;
    /**
     * Message id passed to every presenter call: loads, posts, replies and likes.
     */
    private int msgId;
    private boolean isShowInputMethod;
    private OnCommentListener onCommentListener;
    private View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.home_comment_list_dialog, container);
        // Binding must come before init, because init uses the bound views right away.
        unbinder = ButterKnife.bind(this, mView);


        init();


        return mView;
    }

    /**
     * Sets up the list, the send paths, the keyboard listener and pull-to-refresh. It runs each
     * time the view is created, so the listeners are attached to a fresh set of views.
     */
    private void init() {
        commentAdapter = new CommentAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlVideoComment.setFocusableInTouchMode(false);
        rlVideoComment.setLayoutManager(manager);
        rlVideoComment.setAdapter(commentAdapter);
        // Shows whatever count the caller set before the view was created.
        tvCommentCount.setText(commentCount + "条评论");
        // The caller asks for page 1 each time it opens the sheet, a reopened one too.
        page = 1;
        // Data that arrived before this view existed, or that was kept from an earlier opening of
        // the sheet, is shown at once instead of waiting for a reload.
        if (mDatas != null) {
            commentAdapter.setList(mDatas);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeBottomSheetDialog.this.dismiss();
            }
        });
        // Sends the typed text in the mode held by isRefer; the keyboard's send action below
        // follows the same steps.
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etInputComment.getText().toString())) {
                    ToastUtil.showToast("写点什么吧～");
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "teacher_msg_send_comment", MellavioApplication.extraParams);
                // For mode 1 the text is wrapped as a TextBean with type "text" and sent as JSON,
                // which is the form that isJson and Gson later unpack when rows are bound.
                if (isRefer == 1) {
                    TextBean commentInfo = new TextBean();
                    commentInfo.setType("text");
                    commentInfo.setContent(etInputComment.getText().toString());
                    Gson g = new Gson();
                    String json = g.toJson(commentInfo);
                    presenter.sendVideoComment(json, msgId);
                } else if (isRefer == 2) {
                    TextBean commentInfo = new TextBean();
                    commentInfo.setType("text");
                    commentInfo.setContent(etInputComment.getText().toString());
                    Gson g = new Gson();
                    String json = g.toJson(commentInfo);
                    //回复父评论
                    presenter.sendReply(json, msgId,
                            commentAdapter.getItem(mPosition).getId(),
                            commentAdapter.getItem(mPosition).getUser_id());
                } else if (isRefer == 3) {
                    TextBean commentInfo = new TextBean();
                    commentInfo.setType("text");
                    // A nested reply is still sent against the parent comment, with the target's
                    // nickname encoded in the text; for example, nickname Ann and input hi give
                    // "$Ann$@hi", which ReferCommentAdapter later turns back into "回复Ann:hi".
                    commentInfo.setContent("$" + referCommentAdapter.getItem(childPosition).getNickname()
                            + "$@" + etInputComment.getText().toString());
                    Gson g = new Gson();
                    String json = g.toJson(commentInfo);
                    //回复父评论
                    presenter.sendReply(json, msgId,
                            commentAdapter.getItem(mPosition).getId(),
                            commentAdapter.getItem(mPosition).getUser_id());
                }
                // toggleSoftInput flips the keyboard's state, so it closes the keyboard when it is
                // open after typing.
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        KeyboardStateObserver.getKeyboardStateObserver(getActivity())
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        // Only the hint goes back to the default when the keyboard closes;
                        // isRefer, mPosition and childPosition keep their values, so the next send
                        // is still a reply.
                        if (isRefer != 1) {
                            if (etInputComment != null) {
                                etInputComment.setHint("留下你的精彩评论吧");
                            }
                        }
                    }


                });
        // Handles the keyboard's send key with the same logic as ivOk. Returning true consumes the
        // action, the empty-text case included, and any other action id is left to the default
        // handling.
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etInputComment.getText().toString())) {
                        ToastUtil.showToast("写点什么吧～");
                        return true;
                    }
                    if (isRefer == 1) {
                        TextBean commentInfo = new TextBean();
                        commentInfo.setType("text");
                        commentInfo.setContent(etInputComment.getText().toString());
                        Gson g = new Gson();
                        String json = g.toJson(commentInfo);
                        presenter.sendVideoComment(json, msgId);
                    } else if (isRefer == 2) {
                        TextBean commentInfo = new TextBean();
                        commentInfo.setType("text");
                        commentInfo.setContent(etInputComment.getText().toString());
                        Gson g = new Gson();
                        String json = g.toJson(commentInfo);
                        //回复父评论
                        presenter.sendReply(json, msgId,
                                commentAdapter.getItem(mPosition).getId(),
                                commentAdapter.getItem(mPosition).getUser_id());
                    } else if (isRefer == 3) {
                        TextBean commentInfo = new TextBean();
                        commentInfo.setType("text");
                        commentInfo.setContent("$" + referCommentAdapter.getItem(childPosition).getNickname()
                                + "$@" + etInputComment.getText().toString());
                        Gson g = new Gson();
                        String json = g.toJson(commentInfo);
                        //回复父评论
                        presenter.sendReply(json, msgId,
                                commentAdapter.getItem(mPosition).getId(),
                                commentAdapter.getItem(mPosition).getUser_id());
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
                // This only warns once the text reaches 140 characters; it does not cut the text
                // or block sending.
                if (etInputComment.getText().length() >= 140) {
                    ToastUtil.showToast("已超出最大字数限制！");
                }
            }
        });
        //回复子评论
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                // Tapping a top-level row makes it the reply target. childPosition is cleared so a
                // later insert lands at index 0 of its reply list.
                mPosition = position;
                childPosition = -1;
                isRefer = 2;
                StringBuffer sb = new StringBuffer();
                // The hint names the target, for example "回复Ann:", so the user can see that the
                // next send is a reply.
                sb.append("回复").append(commentAdapter.getItem(position).getNickname()).append(":");
                etInputComment.setHint(sb.toString());
                InputMethodManager inputManager1 = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager1.showSoftInput(etInputComment, 1);
            }
        });
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        srlMainRefresh.setHeaderView(headerView);
        srlMainRefresh.setBottomView(bottomView);
        srlMainRefresh.setFloatRefresh(false);
        srlMainRefresh.setOverScrollRefreshShow(false);
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                presenter.loadComments(msgId, page, size);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes the next success replace the whole list.
                page = 1;
                presenter.loadComments(msgId, page, size);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; any callback that arrives after this has to cope with null
        // view fields.
        unbinder.unbind();
    }

    /**
     * 评论主体的adapter
     */
    class CommentAdapter extends BaseRecyclerAdapter<CommentInfo> {

        public CommentAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_video_comment, parent, false);
            return new ViewHodler(view);
        }

        /**
         * Binds one top-level comment: text, avatar, like state, time and creator badge, then an
         * optional nested list of replies with a toggle to expand or collapse it.
         */
        @Override
        public void onInitView(BaseRecyclerViewHolder viewHolder, CommentInfo itemBean, final int position) {
            final ViewHodler holder = (ViewHodler) viewHolder;
            // Stored content can be a JSON TextBean or plain text; JSON is unwrapped to its
            // content field, and anything that fails to parse is shown as it is.
            if (isJson(itemBean.getContent())) {
                Gson gTemp = new Gson();
                TextBean commentInfo = gTemp.fromJson(itemBean.getContent(), TextBean.class);
                holder.commnetContent.setText(commentInfo.getContent());
            } else {
                holder.commnetContent.setText(itemBean.getContent());

            }
            holder.sdvAvatar.setImageURI(itemBean.getAvatar());
            holder.ivLike.setSelected(itemBean.isIs_praise());
            holder.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
            holder.tvName.setText(itemBean.getNickname());
            holder.tvTime.setText(DateUtil.formatTimeAgo(itemBean.getCreated_at()));
            holder.referList.setFocusableInTouchMode(false);
            //主播的头像处理
            if (itemBean.isTiny_creator()) {
                holder.ivCreator.setVisibility(View.VISIBLE);
            } else {
                holder.ivCreator.setVisibility(View.GONE);
            }
            //有子评论
            if (itemBean.getRefer_comment_list() != null && itemBean.getRefer_comment_list().size() > 0) {
                // Each bind builds a new layout manager and reply adapter for the row, so a
                // recycled holder shows the replies of its current item.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                holder.referList.setLayoutManager(layoutManager);
                // The row's position is captured so that a tap or like inside the nested list can
                // point mPosition back at its parent.
                final ReferCommentAdapter referCommentAdapter1 = new ReferCommentAdapter(mContext, position);
                holder.referList.setAdapter(referCommentAdapter1);
                referCommentAdapter1.setList(itemBean.getRefer_comment_list());
                referCommentAdapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position1) {
                        // Tapping a nested reply switches to mode 3. It records the reply's index,
                        // the parent row and this nested adapter, which ivOk and
                        // commentVideoSuccess then use.
                        childPosition = position1;
                        isRefer = 3;
                        mPosition = position;
                        referCommentAdapter = referCommentAdapter1;
                        StringBuffer sb = new StringBuffer();
                        sb.append("回复").append(referCommentAdapter1.getItem(position1).getNickname());
                        etInputComment.setHint(sb.toString());
                        InputMethodManager imm = (InputMethodManager) getActivity().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etInputComment, InputMethodManager.SHOW_IMPLICIT);

                    }
                });

                holder.llStatus.setVisibility(View.VISIBLE);
                // The label follows the holder's current list visibility rather than anything
                // stored in the item, so a recycled row keeps its expanded or collapsed state; for
                // example, a collapsed row with 3 replies reads "展开3条回复".
                if (holder.referList.getVisibility() == View.GONE) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("展开").append(itemBean.getRefer_comment_list().size()).append("条回复");
                    holder.tvStatus.setText(sb);
                    holder.tvStatus.setSelected(false);
                } else {
                    holder.tvStatus.setText("收起");
                    holder.tvStatus.setSelected(true);
                }
            } else {
                holder.llStatus.setVisibility(View.GONE);
            }
            //点赞主评论
            holder.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A like also sets isRefer back to 1, so a reply target chosen earlier by
                    // tapping a row is dropped, and the next send posts a top-level comment.
                    mPosition = position;
                    isRefer = 1;
                    // The item and the row are updated before the request goes out. For example, a
                    // liked count of 5 becomes 4 and cancelLike is sent, while an unliked 5
                    // becomes 6 and likeComment is sent.
                    if (itemBean.isIs_praise()) {
                        int Praise_count = itemBean.getPraise_count();
                        itemBean.setPraise_count(Praise_count - 1);
                        itemBean.setIs_praise(false);
                        holder.ivLike.setSelected(false);
                        holder.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
                        presenter.cancelLike(msgId, itemBean.getId());


                    } else {
                        int Praise_count = itemBean.getPraise_count();
                        itemBean.setPraise_count(Praise_count + 1);
                        itemBean.setIs_praise(true);
                        holder.ivLike.setSelected(true);
                        holder.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
                        presenter.likeComment(msgId, itemBean.getId());

                    }

                    // Plays the scale pulse on the heart; the listener passed in does nothing at
                    // any stage.
                    setLikeAnimator(holder.ivLike, new Animator.AnimatorListener() {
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

            //点击展开收起
            holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the visibility and the label change here; the reply list was already
                    // filled during binding.
                    if (holder.referList.getVisibility() == View.GONE) {
                        holder.referList.setVisibility(View.VISIBLE);
                        holder.tvStatus.setText("收起");
                        holder.tvStatus.setSelected(true);
                    } else {
                        StringBuffer sb = new StringBuffer();
                        sb.append("展开").append(itemBean.getRefer_comment_list().size()).append("条回复");
                        holder.referList.setVisibility(View.GONE);
                        holder.tvStatus.setText(sb);
                        holder.tvStatus.setSelected(false);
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


        /**
         * Uses fastjson only as a test: any exception, including the one for null or non-object
         * text, counts as not JSON.
         */
        public boolean isJson(String content) {
            try {
                JSON.parseObject(content);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * 评论子回复adapter
     */
    class ReferCommentAdapter extends BaseRecyclerAdapter<CommentInfo> {
        /**
         * Index of the parent row in commentAdapter. It is fixed when the nested adapter is built
         * in onInitView, so it matches the parent row at that bind.
         */
        private int fatherPosition;

        public ReferCommentAdapter(Context context, int fatherPosition) {
            super(context);
            this.fatherPosition = fatherPosition;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_refer_comment, parent, false);
            return new ViewHodler(view);
        }

        @Override
        public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder,
                               final CommentInfo itemBean, final int position) {
            final ViewHodler hodler = (ViewHodler) viewHolder;
            Gson gTemp = new Gson();
            // Reply content is always parsed as a JSON TextBean here, with no isJson check as in
            // the top-level adapter.
            TextBean commentInfo = gTemp.fromJson(itemBean.getContent(), TextBean.class);
            // When Validator does not mark the text as a reply, the text is shown unchanged;
            // otherwise it is unpacked from the "$nickname$@text" form.
            if (!Validator.isReplyContent(commentInfo.getContent())) {
                hodler.commnetContent.setText(commentInfo.getContent());

            } else {
                // 内容格式为 "$昵称$@回复内容"
                int second = commentInfo.getContent().indexOf("$", 1);
                // Worked example: for "$Ann$@hi", second is 4, the name is the characters from
                // index 1 to 4, "Ann", and the text starts at 4 + 2 = 6, giving "hi". The result
                // is "回复Ann:hi".
                String refCommentContent = (String) commentInfo.getContent()
                        .subSequence(second + 2, commentInfo.getContent().length());
                String refCommentName = (String) commentInfo.getContent().subSequence(1, second);
                StringBuffer sb1 = new StringBuffer();
                sb1.append("回复").append(refCommentName).append(":").append(refCommentContent);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(sb1.toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.comment_reply_name_fa5d5c));
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dpToPx(getContext(), 12));
                // The span runs from 2, just after the two-character "回复", to 2 plus the name's
                // length, so only the name is colored and resized; in the example that is 2 to 5.
                spannableString.setSpan(foregroundColorSpan, 2, refCommentName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(absoluteSizeSpan, 2, refCommentName.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                hodler.commnetContent.setText(spannableString);

            }
            hodler.ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A nested like records the parent row, this reply's index and this adapter as
                    // the current target, but it leaves isRefer as it was.
                    getOuterDialog().mPosition = fatherPosition;
                    childPosition = position;
                    getOuterDialog().referCommentAdapter = ReferCommentAdapter.this;
                    if (itemBean.isIs_praise()) {
                        itemBean.setIs_praise(false);
                        itemBean.setPraise_count(itemBean.getPraise_count() - 1);
                        hodler.ivLike.setSelected(false);
                        // The count is shown as a raw number here, while a rebind formats it
                        // through StringUtils.getLikeCount.
                        hodler.tvLike.setText(String.valueOf(itemBean.getPraise_count()));
                        presenter.cancelLike(msgId, itemBean.getId());
                    } else {
                        itemBean.setIs_praise(true);
                        itemBean.setPraise_count(itemBean.getPraise_count() + 1);
                        hodler.ivLike.setSelected(true);
                        hodler.tvLike.setText(String.valueOf(itemBean.getPraise_count()));
                        presenter.likeComment(msgId, itemBean.getId());
                    }
                    setLikeAnimator(hodler.ivLike, new Animator.AnimatorListener() {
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
            // These run after the click listener is set, so a recycled holder gets its avatar,
            // like state, count, name and time from the current item.
            hodler.sdvAvatar.setImageURI(itemBean.getAvatar());
            hodler.ivLike.setSelected(itemBean.isIs_praise());
            hodler.tvLike.setText(StringUtils.getLikeCount(itemBean.getPraise_count()));
            hodler.tvName.setText(itemBean.getNickname());
            hodler.tvTime.setText(DateUtil.formatTimeAgo(itemBean.getCreated_at()));

            if (itemBean.isTiny_creator()) {
                hodler.ivCreator.setVisibility(View.VISIBLE);
            } else {
                hodler.ivCreator.setVisibility(View.GONE);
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

        /**
         * Gives the nested listener the outer dialog, whose mPosition and referCommentAdapter
         * fields it writes.
         */
        final HomeBottomSheetDialog getOuterDialog() {
            return HomeBottomSheetDialog.this;
        }
    }

    @Override
    protected int getHeight() {
        // Integer division happens before the multiply, so the height is 40% rounded down to a
        // multiple of 4; a 1921-pixel screen gives 1921 / 10 = 192, times 4 = 768.
        return ScreenUtil.getScreenHeight(getContext()) / 10 * 4;
    }

    @Override
    public void commentVideoFailure(String mess) {
        ToastUtil.showToast(mess);
    }

    @Override
    public void onFailure() {
        ToastUtil.showToast("网络异常，请检查网络后重试");
    }

    @Override
    public void confirmLikeSuccess() {

    }

    @Override
    public void cancelLikeSuccess() {

    }

    /**
     * Runs when the presenter reports a successful post or reply. It clears the input and places
     * the returned comment by isRefer, then tells the listener, raises the count and resets the
     * reply target.
     */
    @Override
    public void commentVideoSuccess(CommentInfo commentInfo) {
        ToastUtil.showToast("2");

        if (etInputComment != null) {
            etInputComment.setText("");
        }
        ToastUtil.showToast("评论成功！");
        // New top-level comments go at index 0, so the newest one is shown first.
        if (isRefer == 1) {
            //主评论下面添加
            commentAdapter.add(0, commentInfo);
        } else if (isRefer == 2) {
            // The reply is added to the parent's list inside mDatas, and then the row is rebound,
            // which builds a new nested adapter from the updated list.
            if (mDatas.get(mPosition).getRefer_comment_list() != null
                    && mDatas.get(mPosition).getRefer_comment_list().size() > 0) {
                //回复时候在 主评论的refer_comment_list添加数据
                mDatas.get(mPosition).getRefer_comment_list().add(childPosition + 1, commentInfo);
                commentAdapter.notifyItemChanged(mPosition);
            } else {
                List<CommentInfo> commentInfos = new ArrayList<>();
                // In mode 2, childPosition is -1 after a row tap, so this inserts at index 0,
                // which is the only valid index in a new empty list.
                commentInfos.add(childPosition + 1, commentInfo);
                mDatas.get(mPosition).setRefer_comment_list(commentInfos);
                commentAdapter.notifyItemChanged(mPosition);

            }

        } else if (isRefer == 3) {
            // In mode 3 the reply is inserted just after the one being answered; answering index 2
            // puts the new one at 3.
            referCommentAdapter.add(childPosition + 1, commentInfo);
            commentAdapter.notifyItemChanged(mPosition);

        }
        // The listener receives the full loaded list after every successful post, not just the new
        // item.
        if (onCommentListener != null) {
            onCommentListener.OnRefershData(mDatas);
        }
        commentCount += 1;
        if (tvCommentCount != null) {
            tvCommentCount.setText(String.valueOf(commentCount + "条评论"));
        }
        // Goes back to posting top-level comments, so each reply has to be chosen again with a new
        // tap.
        isRefer = 1;
        childPosition = -1;
        mPosition = -1;
        etInputComment.setHint("留下你的精彩评论吧");

    }


    public void setPresenter(HomeFellowPresenter presenter) {
        this.presenter = presenter;

    }

    /**
     * The list is replaced or appended depending on the page that was requested. The matching
     * refresh or load-more indicator is then stopped.
     */
    @Override
    public void getCommentListSuccess(List<CommentInfo> mInfos) {
        // A page 1 result replaces mDatas. Later pages go through the adapter, so the existing
        // mDatas comment covers how they still reach mDatas.
        if (page == 1) {
            this.mDatas = mInfos;
            if (commentAdapter != null) {
                commentAdapter.setList(mDatas);
            }
            srlMainRefresh.finishRefreshing();
        } else {
            if (commentAdapter != null) {
                commentAdapter.addAll(mInfos);
            }
            srlMainRefresh.finishLoadmore();
        }
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    /**
     * The flag is stored, but the keyboard call is a plain toggle: it opens the keyboard when it
     * is closed and closes it when it is open, whatever value is passed in.
     */
    public void setShowInputMethod(boolean showInputMethod) {
        isShowInputMethod = showInputMethod;
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Lets the host react after the comment list changes because of a post.
     */
    public interface OnCommentListener {
        void OnRefershData(List<CommentInfo> mDatas);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {

        this.onCommentListener = onCommentListener;
    }

    /**
     * Scales the view on both axes, from 1.0 down to 0.8, up to 1.2, then back to 1.0, with each
     * step lasting 200 ms, for 600 ms in all.
     */
    private void setLikeAnimator(View view, Animator.AnimatorListener animatorListener) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator zoomoutx = ObjectAnimator.ofFloat(view,
                "scaleX", 1.0f, 0.8f).setDuration(200);
        ObjectAnimator zoomouty = ObjectAnimator.ofFloat(view,
                "scaleY", 1.0f, 0.8f).setDuration(200);
        ObjectAnimator zoomouxx = ObjectAnimator.ofFloat(view,
                "scaleX", 0.8f, 1.2f).setDuration(200);
        ObjectAnimator zoomouyy = ObjectAnimator.ofFloat(view,
                "scaleY", 0.8f, 1.2f).setDuration(200);
        //恢复为1.0
        ObjectAnimator zoomnyx = ObjectAnimator.ofFloat(view,
                "scaleX", 1.2f, 1f).setDuration(200);
        ObjectAnimator zoomnyy = ObjectAnimator.ofFloat(view,
                "scaleY", 1.2f, 1f).setDuration(200);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.play(zoomoutx).with(zoomouty);
        // after(zoomoutx) starts the grow step only when the shrink step ends; the X and Y
        // animators of each pair run together.
        animSet.play(zoomouxx).with(zoomouyy).after(zoomoutx);
        // The return to 1.0 waits for the Y animator of the grow pair, which ends at the same time
        // as its X partner.
        animSet.play(zoomnyx).with(zoomnyy).after(zoomouyy);
        animSet.start();
        animSet.addListener(animatorListener);
    }
}
