/*
 * Shows a room's chat as a vertical stack: a transparent list of styled chat lines at the bottom,
 * with up to two slide-in cards for purchases, rewards and gifts placed above it while live.
 * History arrives in pages: RecordV3Presenter.loadHistoryBarrage is called with videoId and the
 * cursor lastId. The reply comes back through getCommentSuccess or getCommentFail, which replace
 * or prepend commentList and move lastId to the top row's id. Live messages enter through
 * appendCommentRow, which may merge, skip or add a row, start a card, and then either follow the
 * bottom or raise the unread badge. When the viewer is the host and activityId is set, tapping a
 * comment or arrival row opens a dialog that reads that user's ban state and then flips it through
 * ForbidCommentModelImp.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.model.ForbidCommentModelImp;
import com.mellavio.renrenjiang.mvp.presenter.RecordV3Presenter;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the presenter's BulletView lets each history request pass this view in, so
 * getCommentSuccess and getCommentFail receive the page result.
 */
public class BulletChatView extends LinearLayout implements RecordV3Presenter.BulletView {

    @BindView(R.id.rv_bullet_chat)
    TransparentRecyclerView rvBulletChat;
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;
    /**
     * 接受页面传过来的聊天内容集合
     */
    private List<CommentBean> commentList;
    /**
     * 适配器
     */
    private BulletChatAdapter bulletChatAdapter;
    /**
     * 布局
     */
    private View mLayoutView;

    /**
     * Live mode, set through setIsliving. Once true it turns off drag-to-top paging, and it lets
     * purchase, reward and gift messages also play a slide-in card.
     */
    private boolean isliving = false;
    /**
     * Host mode, set through setAnchor. It turns off top paging, skips the welcome tips and the
     * viewer's own arrival row, uses second-person wording in follow and share lines, and is
     * required before a row tap can open the ban dialog.
     */
    private boolean isAnchor = false;
    @BindView(R.id.tv_not_read)
    TextView tvNotRead;
    /**
     * Created in init and shared by every path that jumps to the newest row with
     * scrollToPosition(itemCount - 1).
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * 消息未读个数
     */
    private int mNotReadCount = 0;
    private int height = 0;
    /**
     * Chooses widths: rows are capped at 355 dp instead of 265 dp, and setHeight gives the list
     * 375 dp instead of 235 dp.
     */
    private boolean isHorizontal;
    /**
     * Gate for the scroll listener's older-page request. It starts true and the setters only ever
     * clear it, so once live or host mode is set, paging by drag stays off for this view.
     */
    private boolean mTopScrollEnable = true;

    private int moveY;
    /**
     * 影片id
     */
    private int videoId;
    /**
     * 上次id
     */
    private int lastId;
    /**
     * Built with a null view in init; each loadHistoryBarrage call passes this view so the result
     * is delivered here.
     */
    RecordV3Presenter recordV3Presenter;
    /**
     * The ban dialog is built once by initForbiddenComment and reused for every tapped row; the
     * head, name, id, button and message views below belong to it and are overwritten on each tap.
     */
    private MyDialog dialog;
    private SimpleDraweeView ivForbiddenHead;
    private TextView tvForbiddenName;
    private TextView tvForbiddenId;
    private TextView tvComment;
    private TextView tvForbiddenMessage;
    /**
     * Ban state of the user last shown in the dialog, written only when isSetForbidComment gets a
     * reply; setForbidComment reads it to choose between lifting and setting a ban.
     */
    private boolean isForbidden = false;
    /**
     * Must be above zero for a row tap to open the ban dialog. It is also sent, as a string, with
     * every ban and lift request.
     */
    private int activityId;
    private ForbidCommentModelImp modelImp;
    /**
     * When false, dispatchTouchEvent returns false for every event that passes the top-zone check,
     * so the children get none of them.
     */
    private boolean isTouch = true;

    /**
     * Every constructor ends in the three-argument one, so init runs exactly once per instance
     * whichever way the view is created.
     */
    public BulletChatView(Context context) {
        this(context, null);
    }

    public BulletChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 1);
    }

    public BulletChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters here: the layout must be inflated before ButterKnife binds the fields, and the
     * fields must be bound before the list, adapter and refresh layout are configured. The ban
     * dialog is built last so that modelImp exists before any row can be tapped.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);

        // With attachToRoot true, the inflated layout becomes a child of this LinearLayout.
        // rewardBulletChat counts that child when it decides where to put cards.
        mLayoutView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bullet_chat, this, true);
        ButterKnife.bind(this, mLayoutView);

        // The adapter starts on an empty commentList; getCommentSuccess later hands it the first
        // history page.
        bulletChatAdapter = new BulletChatAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBulletChat.setLayoutManager(linearLayoutManager);
        rvBulletChat.setAdapter(bulletChatAdapter);
        commentList = new ArrayList<>();
        bulletChatAdapter.setList(commentList);
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
        }

        // Each history request passes this view in, so the presenter is created here without a
        // view of its own.
        recordV3Presenter = new RecordV3Presenter(null);
        // Pull-to-refresh starts disabled, and nothing in this view turns it back on;
        // getCommentSuccess only turns it off again when a short page arrives.
        srlMainRefresh.setEnableRefresh(false);
        if (isAnchor) {
            mTopScrollEnable = false;
        }
        if (isliving) {
            mTopScrollEnable = false;
        }
        // The refresh layout is set to float, with load-more and overscroll effects off, so it
        // adds no bounce or footer to the chat list.
        srlMainRefresh.setFloatRefresh(true);
        srlMainRefresh.setOverScrollRefreshShow(false);
        srlMainRefresh.setEnableLoadmore(false);
        srlMainRefresh.setEnableOverScroll(false);
        // A refresh, when one is started, asks for the page before lastId, which is the same
        // request the scroll listener makes.
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                recordV3Presenter.loadHistoryBarrage(videoId, lastId, BulletChatView.this);
            }
        });

        if (videoId > 0) {
            srlMainRefresh.startRefresh();
        }
        // The listener does its work only when scrolling stops. At rest it checks for the bottom
        // to clear the badge and checks for the top to page older history.
        rvBulletChat.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reaching the bottom by hand has the same effect as tapping the badge: the badge
                // is hidden and the unread count drops to zero.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BulletChatView.this.isSlideToBottom(rvBulletChat)) {
                        tvNotRead.setVisibility(View.GONE);
                        mNotReadCount = 0;
                    }
                }
                // Only the sign of the argument matters to canScrollVertically; a negative value
                // asks whether the list can still move up. This test runs only when the list comes
                // to rest, so one drag asks for one older page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-10) && mTopScrollEnable) {
                    recordV3Presenter.loadHistoryBarrage(videoId, lastId, BulletChatView.this);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The dialog and its model are created once per view, not once per tap.
        initForbiddenComment(getContext());
    }

    /**
     * Asks the server for userId's ban state and restyles the dialog button to match. The request
     * is asynchronous, and the dialog is shown before it returns, so the button briefly keeps its
     * previous look and the isForbidden value from the previous user.
     */
    private void isSetForbidComment(String userId) {
        modelImp.banComment(userId, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // When the user is banned, the button turns into the outlined red lift-ban action
                // with matching explanation text.
                if (response.body().isIs_forbid()) {
                    isForbidden = true;
                    tvComment.setBackgroundResource(R.drawable.bg_stroke_redfa5);
                    tvComment.setText("解除禁言");
                    tvComment.setTextColor(Color.parseColor("#fa5d5c"));
                    tvForbiddenMessage.setText("对学员解除禁言后，该学员可以继续发送弹幕消息");

                } else {
                    // When the user is not banned, the button turns into the filled red ban action
                    // with white text.
                    isForbidden = false;
                    tvComment.setBackgroundResource(R.drawable.bg_cirale_red1);
                    tvComment.setText("禁止学员发言");
                    tvComment.setTextColor(Color.parseColor("#ffffff"));
                    tvForbiddenMessage.setText("对学员设置禁言后，学员将在直播中无法发送弹幕消息");
                }
            }

            // A failed request changes nothing: isForbidden and the labels keep whatever the last
            // successful reply set.
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * 打赏弹幕从左侧滑入，动画结束后移除
     */
    private void rewardBulletChat(final View view) {
        // The count is read before the card is added, so it shows which slots are already filled.
        int childCount = getChildCount();
        AnimatorSet set = new AnimatorSet();
        // The card starts 265 dp to the left of its slot and slides into place over 600 ms,
        // slowing as it arrives.
        ObjectAnimator animatorTranslate = ObjectAnimator.ofFloat(view, "translationX", -DensityUtil.dpToPx(getContext(), 265.0f), 0).setDuration(600);
        // The alpha runs from 1 to 1, so nothing visible changes. Its 10000 ms duration makes the
        // whole set last 10 s, which keeps the card on screen that long before onAnimationEnd
        // removes it.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f).setDuration(10000);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(animatorTranslate).with(animatorAlpha);
        set.start();
        // The listener is attached right after start; this still works because the set ends 10 s
        // later, and then the card removes itself from this layout.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each card spans the full width, wraps its height, and keeps 5 dp below it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 5.0f);
        layoutParams.gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);

        // This keeps at most two cards above the chat. Trace: with only the chat layout, the count
        // is 1, so a 50 dp spacer goes to index 0 and card A to index 1, giving [spacer, A, chat].
        // The count is now 3, so the next card drops index 0 and B goes to index 1, giving [A, B,
        // chat]. A third card drops A, giving [B, C, chat].
        if (childCount > 1) {
            if (childCount >= 3) {
                removeViewAt(0);
                addView(view, 1, layoutParams);
            } else {
                addView(view, 1, layoutParams);
            }
        } else {
            // The spacer holds the first card 50 dp down while it is the only card shown. It is
            // removed as soon as a second card arrives.
            View v = new View(getContext());
            LinearLayout.LayoutParams layoutParams_ = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 50.0f));
            v.setLayoutParams(layoutParams_);
            addView(v, 0, layoutParams_);
            addView(view, 1, layoutParams);
        }
    }

    /**
     * Holder for one item_live_comment row; its single text view carries the whole styled line
     * that onInitView builds.
     */
    class ItemViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.tv_bullet_chat)
        TextView tvBulletChat;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Resetting lastId to 0 makes the next successful reply count as a first page, which replaces
     * the adapter list instead of prepending to it. Both guarded fields are set in init, so the
     * request is sent whenever this is called on a constructed view.
     */
    public void setVideoId(int videoId) {
        this.videoId = videoId;
        lastId = 0;
        if (srlMainRefresh != null && recordV3Presenter != null) {
            recordV3Presenter.loadHistoryBarrage(videoId, lastId, this);
        }
    }

    /**
     * 设置是否是直播
     *
     * @param isliving
     */
    public void setIsliving(boolean isliving) {
        // Setting this back to false does not turn top paging on again.
        this.isliving = isliving;
        if (this.isliving) {
            mTopScrollEnable = false;
        }
    }

    /**
     * As with setIsliving, clearing host mode later leaves top paging off.
     */
    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
        if (isAnchor) {
            mTopScrollEnable = false;
        }
    }

    /**
     * Replaces only the field. The adapter keeps the list it already has, and later older pages
     * are prepended into whatever list this field holds.
     */
    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Formats CommentBean items into the single row type: onCreateViewHolder inflates
     * item_live_comment, and onInitView fills it.
     */
    class BulletChatAdapter extends BaseRecyclerAdapter<CommentBean> {

        public BulletChatAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_comment, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * Rebuilds the whole row on each bind. It sets the width cap, fills null fields, attaches
         * the tap-to-ban listener, and builds a SpannableString whose spans are measured in
         * nickname lengths, so the text layout and the offsets must change together.
         */
        @Override
        public void onInitView(final BaseRecyclerViewHolder holder, final CommentBean itemBean, int position) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            StringBuffer stringBuffer = new StringBuffer();
            if (isHorizontal) {
                itemHolder.tvBulletChat.setMaxWidth(DensityUtil.dpToPx(mContext, 355.0f));
            } else {
                itemHolder.tvBulletChat.setMaxWidth(DensityUtil.dpToPx(mContext, 265.0f));
            }

            // Defaults are written into the bean itself, so later binds and the span offsets below
            // all see the guest name or the single-space comment rather than null.
            if (itemBean.getNickname() == null) {
                itemBean.setNickname("游客");
            }
            if ((itemBean).getComment() == null) {
                itemBean.setComment(" ");
            }

            // A fresh listener is set on every bind, so a recycled row always acts on the bean it
            // currently shows.
            itemHolder.tvBulletChat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activityId > 0) {
                        if (isAnchor) {
                            if (itemBean.getAct().contains("COMMENT") || itemBean.getCommentType() != 0) {
                                ivForbiddenHead.setImageURI(itemBean.getAvatar());
                                tvForbiddenName.setText(itemBean.getNickname());
                                tvForbiddenId.setText("ID:" + itemBean.getUser_id());

                                // The ban-state query is sent first, but its reply comes back
                                // after dialog.show has already run.
                                isSetForbidComment(itemBean.getUser_id() + "");
                                // The button's listener is replaced on each tap and holds this
                                // row's user id, so it always acts on the user most recently
                                // shown.
                                tvComment.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        setForbidComment(itemBean.getUser_id() + "");
                                    }
                                });
                                dialog.show();
                            }
                        }

                    }

                }
            });
            // Type 0 rows are styled by their act; any other type is shown as an arrival line of
            // the form "nickname 来了".
            if (itemBean.getCommentType() == 0) {
                switch (itemBean.getAct()) {
                    // Builds "nickname:comment". For nickname "Ann" and comment "hi", the text is
                    // "Ann:hi": yellow bold covers 0..3 and white runs from 4, just past the
                    // colon.
                    case "COMMENT":
                        stringBuffer.append(itemBean.getNickname());
                        stringBuffer.append(":");
                        stringBuffer.append(itemBean.getComment());
                        SpannableString commentSpan = new SpannableString(stringBuffer);
                        commentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        commentSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        commentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), itemBean.getNickname().length() + 1, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        itemHolder.tvBulletChat.setText(commentSpan);
                        break;
                    // The label is second person when the viewer is the host and third person
                    // otherwise. The white span starts at n + 1, just after the space that begins
                    // the label.
                    case "FOLLOWED":
                        stringBuffer.append(itemBean.getNickname());
                        if (isAnchor) {
                            stringBuffer.append(" 关注了您");
                        } else {
                            stringBuffer.append(" 关注了讲师");
                        }
                        SpannableString followed = new SpannableString(stringBuffer);
                        followed.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        followed.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        followed.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), itemBean.getNickname().length() + 1, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(followed);
                        break;
                    // Builds "nickname 购买服务 " plus the part of the comment after its "购买了" marker.
                    // For nickname "Ann" and comment "Ann购买了 Yoga", the marker is at 3, so
                    // substring(7) gives "Yoga". The text becomes "Ann 购买服务 Yoga", where the icon
                    // replaces positions 4..8 and blue starts at 9.
                    case "BUYSERVICES":
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        stringBuffer.append(itemBean.getNickname());
                        stringBuffer.append(" 购买服务 ");
                        String comment2 = itemBean.getComment();
                        // Index 0 also counts as not found here, which sends the search to the
                        // no-space fallback.
                        int a2 = comment2.indexOf("购买了 ");
                        if (a2 <= 0) {
                            a2 = comment2.indexOf("购买了") - 1; // 无空格时按“购买了”定位
                            if (a2 < 0) {
                                a2 = itemBean.getNickname().length() + 1; // 仍未找到时按昵称长度定位
                            }
                        }
                        // The + 4 steps past the three marker characters and the space after them.
                        // In the no-space fallback, idx - 1 + 4 lands just after the marker; in
                        // the nickname fallback it skips the nickname plus five more characters.
                        String substring2 = comment2.substring(a2 + 4, comment2.length());
                        stringBuffer.append(substring2);
                        SpannableString spannableString3 = new SpannableString(stringBuffer);
                        spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString3.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The icon span covers exactly the four label characters that follow the
                        // space after the nickname, so the label text is drawn as the image.
                        spannableString3.setSpan(new CenterImageSpan(BulletChatView.this.getContext(), R.drawable.buy_servisce), itemBean.getNickname().length() + 1, itemBean.getNickname().length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#8CE7FF")), itemBean.getNickname().length() + 6, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString3);
                        break;
                    // Uses the same marker parsing and span layout as BUYSERVICES, with its own
                    // label and icon.
                    case "BUYPT":
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        stringBuffer.append(itemBean.getNickname());
                        stringBuffer.append(" 购买私教 ");
                        String comment = itemBean.getComment();
                        int a = comment.indexOf("购买了 ");
                        if (a <= 0) {
                            a = comment.indexOf("购买了") - 1; // 无空格时按“购买了”定位
                            if (a < 0) {
                                a = itemBean.getNickname().length() + 1; // 仍未找到时按昵称长度定位
                            }
                        }
                        String substring1 = comment.substring(a + 4, comment.length());
                        stringBuffer.append(substring1);
                        SpannableString spannableString4 = new SpannableString(stringBuffer);
                        spannableString4.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString4.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString4.setSpan(new CenterImageSpan(BulletChatView.this.getContext(), R.drawable.buy_pt1), itemBean.getNickname().length() + 1, itemBean.getNickname().length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString4.setSpan(new ForegroundColorSpan(Color.parseColor("#8CE7FF")), itemBean.getNickname().length() + 6, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString4);
                        break;
                    // Uses the same marker parsing and span layout as BUYSERVICES, with the column
                    // label and icon.
                    case "BUYCOLUMN":
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        stringBuffer.append(itemBean.getNickname());
                        stringBuffer.append(" 购买专栏 ");
                        String comment1 = itemBean.getComment();
                        int a1 = comment1.indexOf("购买了 ");
                        if (a1 <= 0) {
                            a1 = comment1.indexOf("购买了") - 1; // 无空格时按“购买了”定位
                            if (a1 < 0) {
                                a1 = itemBean.getNickname().length() + 1; // 仍未找到时按昵称长度定位
                            }
                        }
                        String substring = comment1.substring(a1 + 4, itemBean.getComment().length());
                        stringBuffer.append(substring);
                        SpannableString spannableString5 = new SpannableString(stringBuffer);
                        spannableString5.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString5.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString5.setSpan(new CenterImageSpan(BulletChatView.this.getContext(), R.drawable.buy_column), itemBean.getNickname().length() + 1, itemBean.getNickname().length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString5.setSpan(new ForegroundColorSpan(Color.parseColor("#8CE7FF")), itemBean.getNickname().length() + 6, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString5);
                        break;
                    // Uses the same marker parsing and span layout as BUYSERVICES, with the
                    // package label and icon.
                    case "BUYPACKET":
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        stringBuffer.append(itemBean.getNickname());
                        stringBuffer.append(" 购买套餐 ");
                        String comment3 = itemBean.getComment();
                        int a3 = comment3.indexOf("购买了 ");
                        if (a3 <= 0) {
                            a3 = comment3.indexOf("购买了") - 1; // 无空格时按“购买了”定位
                            if (a3 < 0) {
                                a3 = itemBean.getNickname().length() + 1; // 仍未找到时按昵称长度定位
                            }
                        }
                        String substring3 = comment3.substring(a3 + 4, comment3.length());
                        stringBuffer.append(substring3);
                        SpannableString spannableString6 = new SpannableString(stringBuffer);
                        spannableString6.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString6.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString6.setSpan(new CenterImageSpan(BulletChatView.this.getContext(), R.drawable.buy_packet), itemBean.getNickname().length() + 1, itemBean.getNickname().length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString6.setSpan(new ForegroundColorSpan(Color.parseColor("#8CE7FF")), itemBean.getNickname().length() + 6, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString6);
                        break;
                    // Here the text is the server comment itself, which must begin with the
                    // nickname, because three spaces are inserted at the nickname's length. For
                    // "Ann" and "Ann sent 5", the result is "Ann    sent 5": the icon sits on
                    // position 4 and blue starts at 5.
                    case "REWARD":
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        stringBuffer.append(itemBean.getComment());
                        stringBuffer.replace(itemBean.getNickname().length(), itemBean.getNickname().length(), "   ");
                        SpannableString spannableString7 = new SpannableString(stringBuffer);
                        spannableString7.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString7.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The icon takes the middle inserted space, which leaves one space on each
                        // side of it.
                        spannableString7.setSpan(new CenterImageSpan(BulletChatView.this.getContext(), R.drawable.red_envelopes), itemBean.getNickname().length() + 1, itemBean.getNickname().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString7.setSpan(new ForegroundColorSpan(Color.parseColor("#8CE7FF")), itemBean.getNickname().length() + 2, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString7);
                        break;
                    // Uses the same three-space insert and span layout as REWARD, with a gift
                    // icon.
                    case "GIFT":
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        stringBuffer.append(itemBean.getComment());
                        stringBuffer.replace(itemBean.getNickname().length(), itemBean.getNickname().length(), "   ");
                        SpannableString spannableString8 = new SpannableString(stringBuffer);
                        spannableString8.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString8.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString8.setSpan(new CenterImageSpan(BulletChatView.this.getContext(), R.drawable.chat_gift), itemBean.getNickname().length() + 1, itemBean.getNickname().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString8.setSpan(new ForegroundColorSpan(Color.parseColor("#8CE7FF")), itemBean.getNickname().length() + 2, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString8);
                        break;
                    // Uses the same layout as REWARD, but with its own icon and white text after
                    // it.
                    case "lucky":
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        stringBuffer.append(itemBean.getComment());
                        stringBuffer.replace(itemBean.getNickname().length(), itemBean.getNickname().length(), "   ");
                        SpannableString spannableString10 = new SpannableString(stringBuffer);
                        spannableString10.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString10.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString10.setSpan(new CenterImageSpan(BulletChatView.this.getContext(), R.drawable.bg_content_start), itemBean.getNickname().length() + 1, itemBean.getNickname().length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString10.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), itemBean.getNickname().length() + 2, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString10);
                        break;
                    // Uses the same wording switch and spans as FOLLOWED, with the share label.
                    case "SHARE":
                        stringBuffer.append(itemBean.getNickname());
                        if (isAnchor) {
                            stringBuffer.append(" 分享了您");
                        } else {
                            stringBuffer.append(" 分享了讲师");
                        }
                        SpannableString spannableString12 = new SpannableString(stringBuffer);
                        spannableString12.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString12.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString12.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), itemBean.getNickname().length() + 1, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString12);
                        break;
                    // A notice row shows the whole comment in yellow bold, with no nickname part.
                    case "TIPS":
                        stringBuffer.append(itemBean.getComment());
                        SpannableString spannableString13 = new SpannableString(stringBuffer);
                        spannableString13.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableString13.setSpan(new StyleSpan(Typeface.BOLD), 0, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        itemHolder.tvBulletChat.setText(spannableString13);
                        itemHolder.tvBulletChat.setMaxLines(Integer.MAX_VALUE);
                        break;
                    default:
                        break;
                }
                // All type 0 rows share the 14 sp size; the arrival branch sets the same size on
                // its own.
                itemHolder.tvBulletChat.setTextSize(14.0f);
            } else {
                // Consecutive arrival rows are merged by appendCommentRow, so this line shows only
                // the latest arrival.
                stringBuffer.append(itemBean.getNickname());
                stringBuffer.append(" 来了");
                SpannableString spannable = new SpannableString(stringBuffer);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD973")), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, itemBean.getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), itemBean.getNickname().length() + 1, stringBuffer.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (isHorizontal) {
                    itemHolder.tvBulletChat.setMaxWidth(DensityUtil.dpToPx(mContext, 355.0f));
                } else {
                    itemHolder.tvBulletChat.setMaxWidth(DensityUtil.dpToPx(mContext, 265.0f));
                }
                itemHolder.tvBulletChat.setTextSize(14.0f);
                itemHolder.tvBulletChat.setText(spannable);

            }
        }

    }

    /**
     * Adds one live message to the list. Each act may insert a row, replace one or skip one, and
     * some also start a slide-in card. Afterwards the view either follows the newest row or counts
     * the message as unread. The message is dropped entirely if the adapter does not exist yet.
     */
    public void appendCommentRow(CommentBean chat) {
        if (bulletChatAdapter != null) {
            if (chat.getCommentType() == 0) {
                // Purchase acts add a list row and, while live, also a card. The card's operation
                // text is the comment with its leading nickname cut off, so the comment must begin
                // with the nickname.
                if (chat.getAct().equals("BUYSERVICES") || chat.getAct().equals("BUYCOLUMN") || chat.getAct().equals("BUYPACKET") || chat.getAct().equals("BUYPT")) {
                    bulletChatAdapter.inserted(chat);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bullet_chat_buy, null);
                    SimpleDraweeView sdv_avatar = view.findViewById(R.id.sdv_avatar);
                    TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                    TextView tv_operation = view.findViewById(R.id.tv_operation);
                    tv_user_name.setText(chat.getNickname());
                    if (!TextUtils.isEmpty(chat.getComment())) {
                        int length = chat.getComment().length();
                        tv_operation.setText(chat.getComment().substring(chat.getNickname().length(), length));
                    }
                    sdv_avatar.setImageURI(chat.getAvatar());
                    if (isliving) {
                        rewardBulletChat(view);
                    }
                } else if (chat.getAct().equals("REWARD")) {
                    bulletChatAdapter.inserted(chat);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bullet_chat_red_envelopes, null);
                    SimpleDraweeView sdv_avatar = view.findViewById(R.id.sdv_avatar);
                    TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                    TextView tv_operation = view.findViewById(R.id.tv_operation);
                    SimpleDraweeView sdv_icon = view.findViewById(R.id.sdv_icon);
                    tv_user_name.setText(chat.getNickname());
                    if (!TextUtils.isEmpty(chat.getComment())) {
                        int length = chat.getComment().length();
                        tv_operation.setText(chat.getComment().substring(chat.getNickname().length(), length));
                    }
                    sdv_avatar.setImageURI(chat.getAvatar());
                    // A reward card always shows the red-envelope icon; a gift card takes its icon
                    // from the message's remark.
                    Glide.with(getContext()).load(R.drawable.red_envelopes).fitCenter().into(sdv_icon);
                    if (isliving) {
                        rewardBulletChat(view);
                    }
                } else if (chat.getAct().equals("GIFT")) {
                    bulletChatAdapter.inserted(chat);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bullet_chat_red_envelopes, null);
                    SimpleDraweeView sdv_avatar = view.findViewById(R.id.sdv_avatar);
                    TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                    TextView tv_operation = view.findViewById(R.id.tv_operation);
                    SimpleDraweeView sdv_icon = view.findViewById(R.id.sdv_icon);
                    tv_user_name.setText(chat.getNickname());
                    if (!TextUtils.isEmpty(chat.getComment())) {
                        int length = chat.getComment().length();
                        tv_operation.setText(chat.getComment().substring(chat.getNickname().length(), length));
                    }
                    sdv_avatar.setImageURI(chat.getAvatar());
                    if (chat.getRemark() != null) {
                        Glide.with(getContext()).load(chat.getRemark().getIcon()).fitCenter().into(sdv_icon);
                    }

                    if (isliving) {
                        rewardBulletChat(view);
                    }
                } else if (chat.getAct().equals("TIPS")) {
                    if (bulletChatAdapter.getItemCount() >= 1) {
                        if (bulletChatAdapter.getItem(bulletChatAdapter.getItemCount() - 1).getComment() != null) {
                            if (!bulletChatAdapter.getItem(bulletChatAdapter.getItemCount() - 1).getComment().contains(chat.getComment())) {
                                bulletChatAdapter.inserted(chat);
                            }
                        } else {
                            bulletChatAdapter.inserted(chat);
                        }
                    } else {
                        bulletChatAdapter.inserted(chat);
                    }
                } else if (chat.getAct().equals("lucky")) {
                    bulletChatAdapter.inserted(chat);
                } else {
                    bulletChatAdapter.inserted(chat);
                }
            } else {
                // Arrival rows (any type other than 0) that follow another arrival row overwrite
                // it, so a burst of joins takes up one line.
                if (bulletChatAdapter.getItemCount() >= 1) {
                    // 上一条也是进场消息时替换，而不是新增一行
                    if (bulletChatAdapter.getItem(bulletChatAdapter.getItemCount() - 1).getCommentType() == 1) {
                        bulletChatAdapter.changed(bulletChatAdapter.getItemCount() - 1, chat);
                    } else {
                        bulletChatAdapter.inserted(chat);
                    }

                } else {
                    bulletChatAdapter.inserted(chat);
                }
            }
            // If the list is at its bottom, the view follows the new row and the count is reset.
            // Otherwise the count goes up and the badge shows it: after three messages arrive
            // while scrolled up, it reads "3条新消息".
            if (isSlideToBottom(rvBulletChat)) {
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
                    tvNotRead.setVisibility(View.GONE);
                }
                mNotReadCount = 0;
            } else {
                mNotReadCount++;
                tvNotRead.setText(mNotReadCount + "条新消息");
                tvNotRead.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 清除所有评论
     */
    public void clearComment() {
        // Only the adapter is emptied; lastId, the unread count and the badge are left as they
        // were.
        if (bulletChatAdapter != null) {
            bulletChatAdapter.clear();
        }
    }


    /**
     * height is in pixels. The list gets exactly that height, and this view gets that height plus
     * 100 dp. getLayoutParams must already be set, and the list's parent must use RelativeLayout
     * params, or the cast fails.
     */
    public void setHeight(int height) {
        this.height = height;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(getContext(), 100.0f) + height;
        setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) srlMainRefresh.getLayoutParams();
        layoutParams1.height = height;
        if (isHorizontal) {
            layoutParams1.width = DensityUtil.dpToPx(getContext(), 375.0f);
        } else {
            layoutParams1.width = DensityUtil.dpToPx(getContext(), 235.0f);
        }
        srlMainRefresh.setLayoutParams(layoutParams1);
        // Rows are rebound so their width caps follow isHorizontal, and then the list jumps to the
        // newest row.
        if (linearLayoutManager != null) {
            if (bulletChatAdapter != null) {
                bulletChatAdapter.notifyDataSetChanged();
            }
            linearLayoutManager.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Rebinding applies the new row width cap. The list's own 375 dp or 235 dp width is set only
     * in setHeight, so setHeight has to run after a switch for that width to change.
     */
    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
        if (bulletChatAdapter != null) {
            bulletChatAdapter.notifyDataSetChanged();
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * The same listener goes on this view and on the list, so a drag over either one reaches the
     * caller.
     */
    public void setVideoWatchTouchListener(OnTouchListener listener) {
        this.setOnTouchListener(listener);
        rvBulletChat.setOnTouchListener(listener);
    }

    /**
     * The check is true when the visible window reaches the end of the scroll range. With range
     * 2000 and extent 500, an offset of 1500 gives 2000 ≥ 2000, which is true, while an offset of
     * 1400 is false. A list shorter than its view has offset 0 and extent equal to range, so it
     * counts as at the bottom.
     */
    public boolean isSlideToBottom(RecyclerView rvBulletChat) {
        if (rvBulletChat == null) return false;
        if (rvBulletChat.computeVerticalScrollExtent() + rvBulletChat.computeVerticalScrollOffset() >= rvBulletChat.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * The same test as above, run on this view's own list.
     */
    public boolean isSlideToBottom() {
        if (rvBulletChat == null) return false;
        return rvBulletChat.computeVerticalScrollExtent() + rvBulletChat.computeVerticalScrollOffset() >= rvBulletChat.computeVerticalScrollRange();
    }

    /**
     * A press that starts within 120 dp below this view's Y position is refused. Because the
     * refusal happens on ACTION_DOWN, the framework sends this view no further events of that
     * gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getRawY is a screen coordinate, while getY is this view's top in its parent plus any
            // translation.
            if (event.getRawY() <= DensityUtil.dpToPx(getContext(), 120.0f) + getY()) {
                return false;
            }
        }
        if (isTouch) {
            return super.dispatchTouchEvent(event);
        } else {
            return isTouch;
        }
    }

    /**
     * Builds the ban dialog and caches its child views for the tap handler. The close icon only
     * dismisses the dialog. modelImp is created here and is needed by both ban calls.
     */
    public void initForbiddenComment(Context context) {
        View view = View.inflate(context, R.layout.dialog_forbidden, null);
        dialog = new MyDialog(context, view, new int[]{R.id.tv_comment});
        ivForbiddenHead = (SimpleDraweeView) dialog.getDialogView().findViewById(R.id.iv_forbidden_heand);
        tvForbiddenName = (TextView) dialog.getDialogView().findViewById(R.id.tv_forbidden_name);
        tvForbiddenId = (TextView) dialog.getDialogView().findViewById(R.id.tv_forbidden_id);
        tvComment = (TextView) dialog.getDialogView().findViewById(R.id.tv_comment);
        tvForbiddenMessage = (TextView) dialog.getDialogView().findViewById(R.id.tv_forbidden_message);
        ImageView ivClose = (ImageView) dialog.getDialogView().findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        modelImp = new ForbidCommentModelImp();
    }

    /**
     * isForbidden decides the direction of the request: lift when true, ban when false. Both
     * requests send activityId, the current user's id and the target id as strings. A success
     * toast appears only when the result equals "ok".
     */
    private void setForbidComment(String userId) {
        if (isForbidden) {
            modelImp.liftCommentBanFor(activityId + "", AppContext.getUserId(MellavioApplication.getContext()) + "", userId, new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (!TextUtils.isEmpty(response.body().getResult()) && "ok".equals(response.body().getResult())) {
                        ToastUtil.showToast("解除禁言成功");
                    } else {
                        ToastUtil.showToast("解除禁言失败");
                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    ToastUtil.showToast("解除禁言失败");
                }
            });
        } else {
            modelImp.banCommentFor(activityId + "", AppContext.getUserId(MellavioApplication.getContext()) + "", userId, new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (!TextUtils.isEmpty(response.body().getResult()) && "ok".equals(response.body().getResult())) {
                        ToastUtil.showToast("禁言成功");
                    } else {
                        ToastUtil.showToast("禁言失败");
                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    ToastUtil.showToast("禁言失败");
                }
            });
        }
    }

    /**
     * Any value above zero lets the host open the ban dialog by tapping a row.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    /**
     * lastId chooses how a page is handled: 0 means the first page, which replaces the list, and
     * any other value means an older page, which is prepended. A reply whose first page is null
     * does nothing except end the refresh.
     */
    @Override
    public void getCommentSuccess(HistoryBarrageBean historyBarrageBean) {
        if (lastId == 0) {
            if (bulletChatAdapter != null) {
                commentList = historyBarrageBean.getComment();
                if (commentList != null && commentList.size() > 0) {
                    // The page is reversed before display, and the id of the row that is then on
                    // top becomes lastId, the cursor for the next, older request.
                    Collections.reverse(commentList);
                    bulletChatAdapter.setList(commentList);
                    lastId = commentList.get(0).getId();
                    // For viewers, two rows follow the history: the notice and the viewer's own
                    // arrival line, which uses the stored nickname and type 1.
                    if (!isAnchor) {
                        CommentBean commentBean = new CommentBean();
                        commentBean.setComment("欢迎来到直播间！直播间内严禁出现违法违规、低俗色情、吸烟酗酒等内容，若有违规行为请及时举报。如直播中有诱导打赏、私下交易，请谨慎判断，以防人身或财产损失，谨防网络诈骗。");
                        commentBean.setAct("TIPS");
                        bulletChatAdapter.add(commentBean);
                        CommentBean commentBean1 = new CommentBean();
                        commentBean1.setCommentType(1);
                        commentBean1.setNickname(AppContext.getNickName(getContext()));
                        bulletChatAdapter.add(commentBean1);
                    }
                    // A page of fewer than ten rows is treated as the last one, so refresh is
                    // switched off.
                    if (historyBarrageBean.getComment().size() < 10) {
                        srlMainRefresh.setEnableRefresh(false);
                    }
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
                    }
                } else {
                    // An empty first page still gets the viewer rows. For a host it returns early,
                    // before the refresh is finished below.
                    if (commentList != null) {
                        if (!isAnchor) {
                            CommentBean commentBean = new CommentBean();
                            commentBean.setComment("欢迎来到直播间！直播间内严禁出现违法违规、低俗色情、吸烟酗酒等内容，若有违规行为请及时举报。如直播中有诱导打赏、私下交易，请谨慎判断，以防人身或财产损失，谨防网络诈骗。");
                            commentBean.setAct("TIPS");
                            bulletChatAdapter.add(commentBean);
                            CommentBean commentBean1 = new CommentBean();
                            commentBean1.setCommentType(1);
                            commentBean1.setNickname(AppContext.getNickName(getContext()));
                            bulletChatAdapter.add(commentBean1);
                        } else {
                            return;
                        }
                        srlMainRefresh.setEnableRefresh(false);
                        // A lastId of -1 takes later replies out of the first-page branch, so any
                        // further page is prepended.
                        lastId = -1;
                        if (linearLayoutManager != null) {
                            linearLayoutManager.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
                        }

                    }

                }
            }
        } else {
            if (bulletChatAdapter != null) {
                if (historyBarrageBean.getComment() != null && historyBarrageBean.getComment().size() > 0) {
                    List<CommentBean> comment = historyBarrageBean.getComment();
                    Collections.reverse(comment);
                    // Older rows go in front of the current list, and the cursor moves to the new
                    // top row.
                    commentList.addAll(0, comment);
                    lastId = commentList.get(0).getId();
                }

                if (historyBarrageBean.getComment().size() < 10) {
                    srlMainRefresh.setEnableRefresh(false);
                }
                // The adapter gets the list together with the start and the number of rows just
                // prepended.
                bulletChatAdapter.setList(commentList, 0, historyBarrageBean.getComment().size());
            }
        }
        // Ends the refresh indicator on every path that reaches this line.
        srlMainRefresh.finishRefreshing();
    }

    @Override
    public void getCommentFail() {
        // Ends the refresh instead of asking again at once; a later pull or drag at the top, where
        // enabled, asks anew.
        srlMainRefresh.finishRefreshing();
    }

    /**
     * Bound to the badge through the view binder. It jumps to the newest row and clears the badge
     * and count, but only when the layout manager exists.
     */
    @OnClick(R.id.tv_not_read)
    public void onViewClicked() {
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(bulletChatAdapter.getItemCount() - 1);
            tvNotRead.setVisibility(View.GONE);
            mNotReadCount = 0;
        }
    }
}
