/*
 * Feeds a RecyclerView of short-video items, choosing one of four row layouts per item and wiring
 * each video row to playback, sharing, likes, profile and column screens and a comment sheet.
 * getItemViewType maps each item's mType and isHorizontal to a type, onCreateViewHolder inflates
 * the matching layout, and onInitView fills the holder and attaches listeners that capture the
 * item and holder. Likes and comments go through the presenter passed to the constructor, and the
 * activity supplies the fragment manager and the input service. The keyboard handler and the
 * dialog-ready flag are adapter fields shared by all rows.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.dialog.MySharedDialog;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.ui.widget.videocomment.MyBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class FellowShortVideoAdapter extends BaseRecyclerAdapter<ShortVideoBean> {
    private int typeDefault = 1;
    private int typeLoading = 2;

    /**
     * The view type codes are horizontal 0, empty 1, no-data 2 and vertical 3; typeEmpty and
     * typeHorizontal are also compared directly against each item's mType.
     */
    private int typeEmpty =1;

    private int typeHorizontal =0;
    private int lastPosition;

    private int typeNoData = 2;
    private int typeVertical =3;

    /**
     * Supplies the support fragment manager that shows the comment sheet, the input method service
     * that toggles the keyboard, and the context for web sharing.
     */
    private FragmentActivity activity;
    /**
     * Receives the like, unlike and comment-loading calls from row listeners, and is pointed at
     * the comment sheet each time one is shown.
     */
    private RecommendedShortVideoPresenter recommendedPresenter;


    /**
     * Optional: while this is null, the empty row's button does nothing.
     */
    private OnToRecommendedListener toRecommendedListener;

    public void setOnToRecommendedListener(OnToRecommendedListener onToRecommendedListener){
        this.toRecommendedListener=onToRecommendedListener;
    }

    public interface OnToRecommendedListener {
        void onToRecommend();
    }

    /**
     * The activity is kept as a FragmentActivity because the comment sheet needs its support
     * fragment manager.
     */
    public FellowShortVideoAdapter(FragmentActivity activity,RecommendedShortVideoPresenter recommendedPresenter) {
        super(activity);
        this.activity=activity;
        this.recommendedPresenter=recommendedPresenter;
    }

    /**
     * An mType of 1 gives the empty row, and an mType of 0 gives a video row that is horizontal or
     * vertical according to isHorizontal; any other mType gives the no-data row. Example: mType 0
     * with isHorizontal false returns 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (getList().get(position).getmType() == typeEmpty) {
            return typeEmpty;
        } else if (getList().get(position).getmType() == typeHorizontal) {
            if(getList().get(position).isHorizontal()){
                return typeHorizontal;
            }else {
                return typeVertical;
            }

        } else {
            return typeNoData;
        }
    }

    /**
     * Each type inflates its own layout. The horizontal and vertical layouts share ViewHolder, so
     * both must contain every id that holder binds; getItemViewType returns only these four
     * values.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        BaseRecyclerViewHolder holder = null;
        if (viewType == typeEmpty) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_fellow_empty, parent, false);
            holder = new EmptyViewHolder(view);
        }else
        if (viewType == typeHorizontal) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_fellow_horizontal_short_video, parent, false);
            holder = new ViewHolder(view);
        } else
        if (viewType == typeVertical) {

            view = LayoutInflater.from(mContext).inflate(R.layout.item_fellow_vertical_short_video, parent, false);
            holder = new ViewHolder(view);
        }   else if (viewType ==typeNoData) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
            holder = new NoDataViewHolder(view);
        }
        return holder;
    }


    /**
     * Runs on every bind, and each listener set here replaces the one from the row's previous
     * item, capturing the current item and holder instead.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, final ShortVideoBean item, final int position) {

       // The empty row needs only its button wired to the optional listener.
       if (getItemViewType(position) ==typeEmpty) {
           EmptyViewHolder viewHolder=(EmptyViewHolder)holder;
           viewHolder.btnToRecommend.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(toRecommendedListener!=null){
                       toRecommendedListener.onToRecommend();
                   }
               }
           });
        } else if (getItemViewType(position) ==typeHorizontal|getItemViewType(position) ==typeVertical){
           final ViewHolder viewHolder=(ViewHolder)holder;
                // Hides any replay overlay left from a recycled row's earlier item before passing
                // the overlay to the player.
                viewHolder.rlReplay.setVisibility(View.GONE);
                viewHolder.ktvVideoPlay.setUp(item.getMedia_url(), 1, "");
                viewHolder.ktvVideoPlay.setRlReplay(viewHolder.rlReplay);
                viewHolder.ktvVideoPlay.thumbImageView.setVisibility(View.VISIBLE);
                viewHolder.ktvVideoPlay.tinyBackImageView.setVisibility(View.VISIBLE);
                // The cover loads center-cropped into the player's thumbnail view.
                Glide.with(mContext).load(item.getCover_url()).centerCrop().into(viewHolder.ktvVideoPlay.thumbImageView);

                viewHolder.ivHead.setImageURI(item.getAvatar());
                viewHolder.tvName.setText(item.getNickname());
                viewHolder.tvDescribed.setText(item.getTitle());
                // created_at is in seconds; multiplying by the long 1000L keeps the arithmetic in
                // long, so a large second count cannot overflow int. Example: 1,000,000 s becomes
                // 1,000,000,000 ms.
                viewHolder.tvTime.setText(DateUtil.formatTimeAgo(item.getCreated_at() * 1000L));
                viewHolder.tvLikeCount.setText(StringUtils.getLikeCount(item.getPraise_count()) +"人赞过");
                viewHolder.ivLike.setSelected(item.isIs_praise());
                viewHolder.tvCommentCount.setText("查看全部" + item.getComment_count() + "条评论");
                viewHolder.tvBrowseCount.setText(StringUtils.getLikeCount(item.getWatch_count()) +"次观看");
                viewHolder.tvFellowClock.setVisibility(View.GONE);
                // Builds the column label around the column title; a column_id of -1 hides the
                // column link, and any other value shows it.
                StringBuffer shorTitle = new StringBuffer().append("点击学习《").append(item.getColumn_title()).append("》");
                viewHolder.tvTitle.setText(shorTitle.toString());
                if(item.getColumn_id()==-1)
                    viewHolder.llColumn.setVisibility(View.GONE);
                else viewHolder.llColumn.setVisibility(View.VISIBLE);
                // The column screen receives a ColumnsBean that carries only the column id and a
                // creator holding the author's user id, under the extra key columnBean.
                viewHolder.llColumn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, UserColumnDetailActivity.class);
                        ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                        ColumnBean.ColumnsBean.CreatorBean creatorBean=new ColumnBean.ColumnsBean.CreatorBean();
                        creatorBean.setUser_id(item.getUser_id());
                        columnsBean.setId(item.getColumn_id());
                        columnsBean.setCreator(creatorBean);
                        intent.putExtra("columnBean", columnsBean);
                        mContext.startActivity(intent);
                    }
                });
           // One bottom sheet is created per bind and shared by the three comment entry points
           // below, so whichever one is tapped reconfigures the same instance.
           final MyBottomSheetDialog dialog = new MyBottomSheetDialog();

           if (item.isHorizontal()) {
               // A horizontal video fills the screen width minus 30dp and keeps the item's aspect
               // ratio. Example: a 1080px screen at density 3 gives 1080 - 90 = 990px, so a
               // 1280x720 video gets 990 * 720 / 1280 = 556px of height.
               int screenWidth = ScreenUtil.getScreenWidth(mContext);
               final int width = screenWidth - DensityUtil.dpToPx(mContext, 30f);
               LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) viewHolder.rlVideo.getLayoutParams());
               int h = (int) (width * item.getHeight() / item.getWidth());
               layoutParams.height = h;
               viewHolder.rlVideo.setLayoutParams(layoutParams);
           } else {
               int screenHeight = ScreenUtil.getScreenWidth(mContext);
               int tabPngHeight = DensityUtil.dpToPx(mContext, 70);
               LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) viewHolder.rlVideo.getLayoutParams());
               // A vertical video always gets a fixed height of 405dp, which is 1215px at density
               // 3.
               layoutParams.height = DensityUtil.dpToPx(mContext, 405);
               viewHolder.rlVideo.setLayoutParams(layoutParams);
           }

                viewHolder.llShared.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MySharedDialog is started through an Intent, with the whole item passed
                        // as a Serializable under the key bean.
                        Intent intent = new Intent(mContext, MySharedDialog.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", item);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });

                viewHolder.llFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An item with status 1 is refused with a toast; any other status goes on
                        // to share.
                        if (item.getStatus() == 1) {
                            ToastUtil.showToast("发布后才能分享哦～");
                            return;
                        }
                        ShareUtils shareUtils = new ShareUtils();
                        // With a share_url, the item is shared as a WeChat mini-program card whose
                        // path carries the item id, using share_cover when it is set and the cover
                        // otherwise; without one, it falls back to a WeChat web page link built
                        // from the id.
                        if (item.getShare_url() != null) {
                            String shareCover = item.getCover_url();
                            if (item.getShare_cover() != null) {
                                shareCover = item.getShare_cover();
                            }
                            String miniPath = "pages/tiktokpkg/shareTiktokPage?id=" + item.getId();
                            shareUtils.shareMiniProgramLink(mContext, shareCover, AppContext.wechatAppId, AppContext.wechatOriginalId, miniPath, item.getTitle(), "", item.getShare_url());
                        } else {
                            final String url = "https://h5.share.example/#/short-video?tid=" + item.getId();
                            shareUtils.shareWebPage(activity,
                                    SHARE_MEDIA.WEIXIN, "", item.getCover_url(), item.getTitle(), url);
                        }
                    }
                });

                viewHolder.llReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks the player's own start button, so a replay starts exactly as a
                        // user tap would, and then hides the overlay.
                        viewHolder.ktvVideoPlay.startButton.performClick();
                        viewHolder.rlReplay.setVisibility(View.GONE);
                    }
                });
                viewHolder.llLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The like state and count change locally first, then the presenter
                        // confirms or cancels the like, and the label is redrawn from the new
                        // count. Example: 9 likes not yet liked become 10 and call confirmLike.
                        if (item.isIs_praise()) {
                            item.setIs_praise(false);
                            viewHolder.ivLike.setSelected(false);
                            item.setPraise_count(item.getPraise_count() - 1);
                            recommendedPresenter.cancelLike(item.getId());
                        } else {
                            viewHolder.ivLike.setSelected(true);
                            item.setIs_praise(true);
                            item.setPraise_count(item.getPraise_count() + 1);
                            recommendedPresenter.confirmLike(item.getId());
                        }
                        viewHolder.tvLikeCount.setText(StringUtils.getLikeCount(item.getPraise_count()) + "人赞过");
                    }
                });

                // The avatar and the name open the same profile screen, passing a UserItemBean
                // that carries only the author's user id.
                viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserItemBean mUserItemBean = new UserItemBean();
                        mUserItemBean.setUserId(item.getUser_id());
                        Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                        intent.putExtra("userBean", mUserItemBean);
                        mContext.startActivity(intent);
                    }
                });
                viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserItemBean mUserItemBean = new UserItemBean();
                        mUserItemBean.setUserId(item.getUser_id());
                        Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                        intent.putExtra("userBean", mUserItemBean);
                        mContext.startActivity(intent);
                    }
                });

               // A fresh comment adapter per bind shows refer_comment_list inline, and the sheet
               // callbacks below replace its list.
               FellowCommentAdapter commentAdapter = new FellowCommentAdapter(mContext);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                viewHolder.rvCommentList.setLayoutManager(manager);
                viewHolder.rvCommentList.setAdapter(commentAdapter);
                commentAdapter.setList(item.getRefer_comment_list());

                // The view-all label shows only when there are more than two comments: a count of
                // 3 shows it, and a count of 2 hides it.
                if (item.getComment_count() > 2) {
                    viewHolder.tvCommentCount.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCommentCount.setVisibility(View.GONE);
                }
                // Created on the binding (main) thread, so messages and polling posted to it
                // below are handled there. The field belongs to the adapter and is replaced on
                // every bind, so the last bound row's handler is the one used. Message 111 toggles
                // the soft keyboard; 110 does nothing.
                inputHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 110:
                                break;
                            case 111:
                                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                break;
                        }
                    }
                };
                // Only this entry point raises the keyboard: it resets isDialogReady and starts
                // the polling that ends in message 111.
                viewHolder.llCommentInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Comments are requested for the current user and this item, and the
                        // presenter is pointed at the sheet so that the results land there.
                        int userId = AppContext.getUserId(mContext);
                        recommendedPresenter.loadComments(String.valueOf(userId), item.getId());
                        dialog.setPresenter(recommendedPresenter);
                        dialog.setShortId(item.getId());
                        dialog.setCommentCount(item.getComment_count());
                        dialog.setOnCommentListener(new MyBottomSheetDialog.OnCommentListener() {
                            @Override
                            public void OnRefershData(List<CommentInfo> mlist) {
                                // The inline preview keeps at most the first two comments of the
                                // refreshed list, and each refresh adds one to the stored count.
                                // Example: a count of 5 and a six-comment list leave two rows
                                // shown and the label at 6.
                                if (mlist.size() > 2) {
                                    List<CommentInfo> mlist2 = mlist.subList(0, 2);
                                    commentAdapter.setList(mlist2);
                                } else {
                                    commentAdapter.setList(mlist);
                                }
                                item.setComment_count(item.getComment_count()+1);
                                viewHolder.tvCommentCount.setText("查看全部" + item.getComment_count() + "条评论");
                            }
                        });
                        recommendedPresenter.setCommentView(dialog);
                        dialog.show(activity.getSupportFragmentManager(), "");
                        // Resetting the flag before posting lets a later tap poll again after an
                        // earlier sheet was shown.
                        isDialogReady = false;
                        // Wait until the dialog is visible, then bring up the soft keyboard
                        inputHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The poll reruns every 50ms until the sheet reports itself
                                // visible; then the flag stops it and 111 is sent once. Example: a
                                // sheet that becomes visible at 120ms is seen on the run at about
                                // 150ms.
                                if (isDialogReady) {
                                    return;
                                }
                                if (dialog.isVisible()) {
                                    isDialogReady = true;
                                    inputHandler.sendEmptyMessage(111);
                                } else {
                                    inputHandler.postDelayed(this, 50);
                                }
                            }
                        });
                    }
                });

                // Tapping the count label sets up the same sheet in the same way but starts no
                // keyboard poll.
                viewHolder.tvCommentCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int userId = AppContext.getUserId(mContext);
                        recommendedPresenter.loadComments(String.valueOf(userId), item.getId());
                        dialog.setPresenter(recommendedPresenter);
                        dialog.setShortId(item.getId());
                        dialog.setCommentCount(item.getComment_count());
                        dialog.setOnCommentListener(new MyBottomSheetDialog.OnCommentListener() {
                            @Override
                            public void OnRefershData(List<CommentInfo> mlist) {
                                if (mlist.size() > 2) {
                                    List<CommentInfo> sublist = mlist.subList(0, 2);
                                    commentAdapter.setList(sublist);
                                } else {
                                    commentAdapter.setList(mlist);
                                }
                                item.setComment_count(item.getComment_count()+1);
                                viewHolder.tvCommentCount.setText("查看全部" + item.getComment_count() + "条评论");
                            }
                        });
                        recommendedPresenter.setCommentView(dialog);
                        dialog.show(activity.getSupportFragmentManager(), "");
                    }
                });

                // Repeats the count label's setup, so a change to any one of the three entry
                // points needs the same change in the other two.
                viewHolder.llCommentCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int userId = AppContext.getUserId(mContext);
                        recommendedPresenter.loadComments(String.valueOf(userId), item.getId());
                        dialog.setPresenter(recommendedPresenter);
                        dialog.setShortId(item.getId());
                        dialog.setCommentCount(item.getComment_count());
                        dialog.setOnCommentListener(new MyBottomSheetDialog.OnCommentListener() {
                            @Override
                            public void OnRefershData(List<CommentInfo> mlist) {
                                if (mlist.size() > 2) {
                                    List<CommentInfo> sublist = mlist.subList(0, 2);
                                    commentAdapter.setList(sublist);
                                } else {
                                    commentAdapter.setList(mlist);
                                }
                                item.setComment_count(item.getComment_count()+1);
                                viewHolder.tvCommentCount.setText("查看全部" + item.getComment_count() + "条评论");
                            }
                        });
                        recommendedPresenter.setCommentView(dialog);
                        dialog.show(activity.getSupportFragmentManager(), "");
                    }
                });
        } else if (getItemViewType(position) ==typeLoading) {

        }
    }



    /**
     * Filled and cleared by FellowShortVideoAdapter$EmptyViewHolder$$ViewBinder, so its layout
     * must contain btn_to_recommend.
     */
    class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.btn_to_recommend)
         Button btnToRecommend;
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shared by the horizontal and vertical layouts.
     * FellowShortVideoAdapter$ViewHolder$$ViewBinder assigns and clears its fields, so a field
     * added here needs matching lines in that binder.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_head)
        SimpleDraweeView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_described)
        TextView tvDescribed;
        @BindView(R.id.ktv_video_play)
        JCVideoPlayerStandard ktvVideoPlay;
        @BindView(R.id.tv_fellow_clock)
        TextView tvFellowClock;
        @BindView(R.id.tv_watch)
        TextView tvWatch;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_shard)
        ImageView ivShard;
        @BindView(R.id.tv_shard)
        TextView tvShard;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.rv_comment_list)
        RecyclerView rvCommentList;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.et_comment_input)
        TextView etCommentInput;
        @BindView(R.id.ll_comment_input)
        LinearLayout llCommentInput;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.tv_browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_column)
        LinearLayout llColumn;
        @BindView(R.id.ll_shared)
        LinearLayout llShared;
        @BindView(R.id.ll_comment_count)
        LinearLayout llCommentCount;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.ll_friend)
        LinearLayout llFriend;
        @BindView(R.id.ll_replay)
        LinearLayout llReplay;
        @BindView(R.id.rl_replay)
        RelativeLayout rlReplay;
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shared by all rows. Each bind replaces inputHandler, and the main-thread polling started from a
     * comment tap reads isDialogReady.
     */
    private Handler inputHandler;
    /**
     * Set false by each comment-input tap and true once the poll sees the sheet visible, which
     * stops further polling.
     */
    private boolean isDialogReady;
    /**
     * Binds no views, and onInitView leaves this row as its layout inflated it.
     */
    class NoDataViewHolder extends BaseRecyclerViewHolder {
        public NoDataViewHolder(View view) {
            super(view);
        }
    }
}
