/*
 * Binds a post's comment list in a RecyclerView, with the post itself shown as a header row. Each
 * row's view type is taken from its PostCommentBean grade. That grade selects one of six
 * data-bound layouts, and onInitView fills that layout from the bean. Comment and reply rows parse
 * their JSON content into text, image, video, audio and refer parts. Each audio row gets its own
 * player, while the header uses the shared dynamicPlayer. Before any audio starts, the adapter
 * stops whichever other player is tracked, so one comment clip and the header clip never play
 * together. The header also handles follow, sharing, deletion and an image carousel.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.databinding.ItemCommentBinding;
import com.mellavio.renrenjiang.databinding.ItemCommentMoreBinding;
import com.mellavio.renrenjiang.databinding.ItemCommentReferBinding;
import com.mellavio.renrenjiang.databinding.ItemNoDataBinding;
import com.mellavio.renrenjiang.databinding.LayoutDynamicHeaderBinding;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.DynamicTypeBean;
import com.mellavio.renrenjiang.model.bean.Info;
import com.mellavio.renrenjiang.model.bean.PostCommentBean;
import com.mellavio.renrenjiang.model.bean.RequestPostBean;
import com.mellavio.renrenjiang.mvp.dialog.DynamicSettingDialog;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.BigPhotoActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.BigPhotoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TxVideoPlayActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mContext must be both a LifecycleOwner and a FragmentActivity. onInitView casts it to each type,
 * to observe item.status, to show the settings dialog and to finish the screen after deletion.
 */
public class PostsCommentAdapter extends BaseRecyclerAdapter<PostCommentBean> {
    /**
     * These constants are the row grades returned by getItemViewType. A bean's grade must be one
     * of these six values. For any other value, onCreateViewHolder leaves its view null.
     */
    public static final int VIEW_TYPE_MORE = 0;
    public static final int VIEW_TYPE_COMMENT = 1;
    public static final int VIEW_TYPE_REFER = 2;
    public static final int VIEW_TYPE_EMPTY = 3;
    public static final int VIEW_TYPE_NO_DATA = 4;
    public static final int VIEW_TYPE_HEADER = 5;
    /**
     * Post shown in the header row. It must be set through setDynamicBean before a header row
     * binds, because the header code reads it without a null check.
     */
    DynamicListBean dynamicBean;
    /**
     * When true, the next header bind clicks the play button once and then clears the flag. So an
     * auto-start happens only on the first header bind after setAutoPlay(true).
     */
    private boolean autoPlay = false;
    /**
     * A comment author whose user id equals this value gets the teacher badge next to the name, in
     * both comment and reply rows.
     */
    private int teacherId;
    /**
     * Most recent comment or reply player started by a play click. Other play clicks stop it
     * before starting, so only one comment clip sounds at a time.
     */
    private ShortVideoAudioRecordPlayerUtil playingPlayer;//正在播放的对象
    /**
     * Player for the header's audio. The constructor creates one so that comment rows can stop it
     * and releasePlayers can release it before any header has bound. Each header bind stops,
     * releases and replaces it.
     */
    ShortVideoAudioRecordPlayerUtil dynamicPlayer;

    public PostsCommentAdapter(Context context, int teacherId) {
        super(context);
        this.teacherId = teacherId;
        dynamicPlayer = new ShortVideoAudioRecordPlayerUtil();
    }

    /**
     * The row's grade is returned as its view type unchanged. This is why the VIEW_TYPE constants
     * have to match the grade values in the data.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getGrade();
    }

    /**
     * Each branch stores the binding as the root view's tag. onInitView later gets it back with
     * holder.getView().getTag() and casts it to the binding class for the same view type.
     */
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        ViewDataBinding DataBinding;
        if (viewType == VIEW_TYPE_COMMENT) {
            DataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment, parent, false);
            DataBinding.getRoot().setTag(DataBinding);
            view = DataBinding.getRoot();
        } else if (viewType == VIEW_TYPE_REFER) {
            DataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment_refer, parent, false);
            DataBinding.getRoot().setTag(DataBinding);
            view = DataBinding.getRoot();
        } else if (viewType == VIEW_TYPE_MORE) {
            DataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment_more, parent, false);
            DataBinding.getRoot().setTag(DataBinding);
            view = DataBinding.getRoot();
        } else if (viewType == VIEW_TYPE_EMPTY) {
            DataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment_empty, parent, false);
            DataBinding.getRoot().setTag(DataBinding);
            view = DataBinding.getRoot();
        } else if (viewType == VIEW_TYPE_NO_DATA) {
            DataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_no_data, parent, false);
            DataBinding.getRoot().setTag(DataBinding);
            view = DataBinding.getRoot();
        } else if (viewType == VIEW_TYPE_HEADER) {
            DataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_dynamic_header, parent, false);
            DataBinding.getRoot().setTag(DataBinding);
            view = DataBinding.getRoot();
        }
        // With a grade outside 0–5, none of the branches match, and view is still null when it is
        // passed here.
        return new BaseRecyclerViewHolder(view);
    }

    /**
     * Takes the post that the header row shows. Call this before the header row binds, since the
     * header code reads its fields right away.
     */
    public void setDynamicBean(DynamicListBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Releases the header player and the last comment player started by a click. Players created
     * for other comment rows are not referenced by any field, so this method does not reach them.
     */
    public void releasePlayers() {
        if (dynamicPlayer != null) {
            dynamicPlayer.release3();
        }
        if (playingPlayer != null) {
            playingPlayer.release3();
        }
    }

    /**
     * Fills one row according to its view type. Comment and reply rows repeat most of the same
     * steps. The reply variant also handles a "refer" part and uses different view ids. The header
     * branch rebuilds its player and every listener on each bind. Those listeners close over the
     * local lists filled later in this method. This works because clicks and seeks only happen
     * after the bind has finished.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, PostCommentBean item, int position) {
        // A single Gson instance parses the comment content as a list of RequestPostBean. Each
        // entry's type field decides which slot it fills.
        Gson gson = new Gson();
        if (getItemViewType(position) == VIEW_TYPE_COMMENT) {
            // Gets back the binding stored as the tag in onCreateViewHolder.
            ItemCommentBinding mBinding = (ItemCommentBinding) holder.getView().getTag();
            mBinding.setComment(item);
            // The row at adapter position 1 hides its divider, and every other comment row shows
            // it.
            mBinding.lineView.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            mBinding.setText(DateUtil.formatTimeAgo(item.getCreated_at()));
            // Holders are reused, so an item can be bound many times. Removing this owner's
            // observers first stops the observers from piling up on item.status.
            item.status.removeObservers((LifecycleOwner) mContext);
            // The audio listener writes the play state into item.status. The observer rebinds the
            // comment only if this binding still holds the same item. This stops a recycled holder
            // from being redrawn with another row's data.
            item.status.observe((LifecycleOwner) mContext, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (mBinding.getComment() == item) {
                        mBinding.setComment(item);
                    }
                }
            });
            mBinding.tvName.setText(item.getNickname());
            // Comments written by the teacher get the badge as the right-hand compound drawable.
            // Other comments clear it, so that a reused view does not keep an old badge.
            if (item.getUser_id() == teacherId) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_teacher);
                // setCompoundDrawables draws using the drawable's existing bounds, so the bounds
                // must be set first. Here they are left 0, top 3 px, right 24 dp and bottom 14 dp.
                drawable.setBounds(0, 3, ScreenUtil.dpToPx(24, mContext), ScreenUtil.dpToPx(14, mContext));
                mBinding.tvName.setCompoundDrawables(null, null, drawable, null);
            } else {
                mBinding.tvName.setCompoundDrawables(null, null, null, null);
            }
            // A count of zero shows as empty text rather than "0".
            mBinding.tvFollow.setText(item.getPraise_count() == 0 ? "" : String.valueOf(item.getPraise_count()));

            if (!item.isIs_praise()) {
                Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_not_like);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.tvFollow.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_like);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.tvFollow.setCompoundDrawables(drawable, null, null, null);
            }
            // The like button updates the UI right away and does not wait for the server. It flips
            // the flag, sends favoritePost with the new state, and adjusts the count by one. For
            // example, a liked comment with 5 likes becomes unliked with 4.
            mBinding.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setIs_praise(!item.isIs_praise());
                    SendPostsMolde molde = new SendPostsMolde();
                    // The request sends the new state, because the flag was already flipped on the
                    // line above.
                    molde.favoritePost(item.getId(), item.isIs_praise());
                    if (item.isIs_praise()) {
                        item.setPraise_count(item.getPraise_count() + 1);
                    } else {
                        item.setPraise_count(item.getPraise_count() - 1);
                    }
                    mBinding.tvFollow.setText(item.getPraise_count() == 0 ? "" : String.valueOf(item.getPraise_count()));

                    if (!item.isIs_praise()) {
                        Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_not_like);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mBinding.tvFollow.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_like);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mBinding.tvFollow.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            });
            // item content must be a JSON array of typed parts. In the loop below, when a type
            // appears more than once, the last entry of that type wins.
            List<RequestPostBean> contentList = gson.fromJson(item.getContent(), new TypeToken<List<RequestPostBean>>() {
            }.getType());
            RequestPostBean textBean = null;
            RequestPostBean videoBean = null;
            RequestPostBean audioBean = null;
            RequestPostBean imageBean = null;
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).getType().equals("text")) {
                    textBean = contentList.get(i);
                } else if (contentList.get(i).getType().equals("video")) {
                    videoBean = contentList.get(i);
                } else if (contentList.get(i).getType().equals("audio")) {
                    audioBean = contentList.get(i);
                } else if (contentList.get(i).getType().equals("image")) {
                    imageBean = contentList.get(i);
                }
            }
            // Text is shown only when a "text" part exists. Otherwise the view is set to GONE, so
            // a reused row does not keep the previous comment's text.
            if (textBean != null) {
                mBinding.tvContent.setVisibility(View.VISIBLE);
                mBinding.tvContent.setText(textBean.getContent());
            } else {
                mBinding.tvContent.setVisibility(View.GONE);
            }
            // The image and video box shows if either part exists. Each child frame is then shown
            // or hidden on its own.
            if (imageBean != null || videoBean != null) {
                mBinding.llImageAndVideo.setVisibility(View.VISIBLE);
                if (imageBean != null) {
                    mBinding.flImage.setVisibility(View.VISIBLE);
                    mBinding.ivPhoto.setImageURI(imageBean.getContent());
                    RequestPostBean finalImageBean = imageBean;
                    // The lambda needs an effectively final copy of the image part. Tapping the
                    // photo opens BigPhotoActivity with the image content as "path".
                    mBinding.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i_photo = new Intent(mContext, BigPhotoActivity.class);
                            i_photo.putExtra("path", finalImageBean.getContent());
                            mContext.startActivity(i_photo);
                        }
                    });
                } else {
                    mBinding.flImage.setVisibility(View.GONE);
                }
                if (videoBean != null) {
                    mBinding.flVideo.setVisibility(View.VISIBLE);
                    // The video tile shows the poster image. Tapping it opens TxVideoPlayActivity
                    // with the video content as "path".
                    mBinding.ivVideo.setImageURI(videoBean.getPoster());
                    RequestPostBean finalVideoBean = videoBean;
                    mBinding.flVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i_video = new Intent(mContext, TxVideoPlayActivity.class);
                            i_video.putExtra("path", finalVideoBean.getContent());
                            mContext.startActivity(i_video);
                        }
                    });
                } else {
                    mBinding.flVideo.setVisibility(View.GONE);
                }
            } else {
                mBinding.llImageAndVideo.setVisibility(View.GONE);
            }
            if (audioBean != null) {
                mBinding.cvAudio.setVisibility(View.VISIBLE);
                //初始化
                ShortVideoAudioRecordPlayerUtil player = new ShortVideoAudioRecordPlayerUtil();
                // Every bind creates a new player for this row's audio part. So a rebind leaves
                // the previous player reachable only through its own listeners, or through
                // playingPlayer if it was the last one started.
                player.setAudioFilePath(audioBean.getContent());
                // Duration is in seconds and is turned into milliseconds with a long multiply. For
                // example, 75 becomes 75000 ms, formatted with the HH:mm:ss pattern.
                mBinding.tvTotal.setText(DateUtil.formatInGmt(audioBean.getDuration() * 1000L, "HH:mm:ss"));
                player.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                    @Override
                    public void onPlayProgress(int type, long millisec) {
                        // Writing the state into item.status triggers the observer above, which
                        // rebinds the comment to this binding.
                        item.status.setValue(type);

                        mBinding.tvCurrentTime.setText(DateUtil.formatInGmt(millisec, "HH:mm:ss"));
                        // Progress is computed as elapsed time over total length, times 100. For
                        // example, 15000 ms of a 60000 ms clip gives 0.25, so 25 is set on the
                        // bar.
                        float pro = (float) millisec / player.getDuration();
                        int i = (int) (pro * 100);
                        mBinding.pbProgress.setProgress(i);
                        // State 1 shows the player_start image. State 0 and every other state show
                        // player_pause.
                        if (type == 0) {
                            mBinding.ivCover.setImageResource(R.drawable.player_pause);
                        } else if (type == 1) {
                            mBinding.ivCover.setImageResource(R.drawable.player_start);
                        } else {
                            mBinding.ivCover.setImageResource(R.drawable.player_pause);
                        }

                    }

                    @Override
                    public void onRecordProgress(int type, long millisec) {

                    }
                });

                // Before toggling, this stops any other tracked comment player and the header
                // player. If this player is not playing, it calls prepare2 and then play, and
                // records itself in playingPlayer. If it is playing, it pauses.
                mBinding.ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click on the clip that is already tracked skips this stop, so the
                        // pause branch below can still act on it.
                        if (null != playingPlayer && playingPlayer != player) {
                            playingPlayer.stop();
                        }
                        // Reads the field into a local once, so the null check and the stop call
                        // use the same instance.
                        ShortVideoAudioRecordPlayerUtil dynamicPlayer1 = dynamicPlayer;
                        if (null != dynamicPlayer1) {
                            dynamicPlayer1.stop();
                        }
                        if (player.getPlayState() != ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                            player.prepare2();
                            player.play();
                            // Recording the player here lets the next play click, in any row or in
                            // the header, stop it.
                            playingPlayer = player;
                        } else {
                            player.pause();
                        }
                    }
                });
            } else {
                mBinding.cvAudio.setVisibility(View.GONE);
            }


        } else if (getItemViewType(position) == VIEW_TYPE_REFER) {
            // Reply rows work like comment rows, with a "refer" part added. Here tvFollow holds
            // the author name and tvName holds the audio length.
            ItemCommentReferBinding commentReferBinding = (ItemCommentReferBinding) holder.getView().getTag();
            commentReferBinding.setComment(item);
            commentReferBinding.tvFollow.setText(item.getNickname());
            if (item.getUser_id() == teacherId) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_teacher);
                drawable.setBounds(0, 3, ScreenUtil.dpToPx(24, mContext), ScreenUtil.dpToPx(14, mContext));
                commentReferBinding.tvFollow.setCompoundDrawables(null, null, drawable, null);
            } else {
                commentReferBinding.tvFollow.setCompoundDrawables(null, null, null, null);
            }
            // Same observer reset as in comment rows: drop any older observer on item.status, then
            // rebind only if this binding still shows the item.
            item.status.removeObservers((LifecycleOwner) mContext);
            item.status.observe((LifecycleOwner) mContext, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (commentReferBinding.getComment() == item) {
                        commentReferBinding.setComment(item);
                    }
                }
            });
            // The same part parsing as comment rows, plus a "refer" entry. Its content is the name
            // placed after the reply prefix.
            List<RequestPostBean> contentList = gson.fromJson(item.getContent(), new TypeToken<List<RequestPostBean>>() {
            }.getType());
            RequestPostBean textBean = null;
            RequestPostBean videoBean = null;
            RequestPostBean audioBean = null;
            RequestPostBean imageBean = null;
            RequestPostBean referBean = null;
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).getType().equals("text")) {
                    textBean = contentList.get(i);
                } else if (contentList.get(i).getType().equals("video")) {
                    videoBean = contentList.get(i);
                } else if (contentList.get(i).getType().equals("audio")) {
                    audioBean = contentList.get(i);
                } else if (contentList.get(i).getType().equals("image")) {
                    imageBean = contentList.get(i);
                } else if (contentList.get(i).getType().equals("refer")) {
                    referBean = contentList.get(i);
                }
            }
            // The top block is shown only when there is text. A refer part changes how that text
            // is built, but not whether the block shows.
            if (textBean != null) {
                StringBuffer referString = new StringBuffer();
                commentReferBinding.llTop.setVisibility(View.VISIBLE);
                if (referBean != null) {
                    // Builds the string as prefix, referred name, colon, then the reply text.
                    referString.append("回复 ").append(referBean.getContent()).append(":").append(textBean.getContent());
                    SpannableStringBuilder ssb = new SpannableStringBuilder(referString.toString());
                    // The prefix "回复 " is three characters, so the grey span starts at index 3 and
                    // covers the referred name. For example, a name "Ann" is coloured from 3 to 6,
                    // and the colon and the reply text stay in the default colour.
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 3, 3 + referBean.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    commentReferBinding.tvContent.setText(ssb);
                } else {
                    commentReferBinding.tvContent.setText(textBean.getContent());
                }

            } else {
                commentReferBinding.llTop.setVisibility(View.GONE);
            }

            // As in comment rows, the bottom media block appears when an image or a video part
            // exists. Each frame's visibility is set separately.
            if (imageBean != null || videoBean != null) {
                commentReferBinding.llBottom.setVisibility(View.VISIBLE);
                if (imageBean != null) {
                    commentReferBinding.flImage.setVisibility(View.VISIBLE);
                    commentReferBinding.ivPhoto.setImageURI(imageBean.getContent());
                } else {
                    commentReferBinding.flImage.setVisibility(View.GONE);
                }
                if (videoBean != null) {
                    commentReferBinding.flVideo.setVisibility(View.VISIBLE);
                    commentReferBinding.ivVideo.setImageURI(videoBean.getPoster());
                } else {
                    commentReferBinding.flVideo.setVisibility(View.GONE);
                }
            } else {
                commentReferBinding.llBottom.setVisibility(View.GONE);
            }

            // These listeners are attached whether or not the image and video frames are visible.
            // They use the parts found during this bind.
            RequestPostBean finalImageBean = imageBean;
            commentReferBinding.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i_photo = new Intent(mContext, BigPhotoActivity.class);
                    i_photo.putExtra("path", finalImageBean.getContent());
                    mContext.startActivity(i_photo);
                }
            });

            RequestPostBean finalVideoBean = videoBean;
            commentReferBinding.flVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i_video = new Intent(mContext, TxVideoPlayActivity.class);
                    i_video.putExtra("path", finalVideoBean.getContent());
                    mContext.startActivity(i_video);
                }
            });

            // This audio setup mirrors comment rows, except that here the total length goes into
            // tvName and the elapsed time goes into tvTime.
            if (audioBean != null) {
                commentReferBinding.cvAudio.setVisibility(View.VISIBLE);
                ShortVideoAudioRecordPlayerUtil player = new ShortVideoAudioRecordPlayerUtil();
                player.setAudioFilePath(audioBean.getContent());
                commentReferBinding.tvName.setText(DateUtil.formatInGmt(audioBean.getDuration() * 1000L, "HH:mm:ss"));
                player.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                    @Override
                    public void onPlayProgress(int type, long millisec) {
                        // Writes the play state into item.status, which triggers a rebind through
                        // the observer registered above.
                        item.status.setValue(type);
                        commentReferBinding.tvTime.setText(DateUtil.formatInGmt(millisec, "HH:mm:ss"));
                        float pro = (float) millisec / player.getDuration();
                        int i = (int) (pro * 100);
                        commentReferBinding.pbProgress.setProgress(i);
                        if (type == 0) {
                            commentReferBinding.ivCover.setImageResource(R.drawable.player_pause);
                        } else if (type == 1) {
                            commentReferBinding.ivCover.setImageResource(R.drawable.player_start);
                        } else {
                            commentReferBinding.ivCover.setImageResource(R.drawable.player_pause);
                        }
                    }

                    @Override
                    public void onRecordProgress(int type, long millisec) {

                    }
                });

                // Same single-player rule as comment rows: stop the other tracked comment player
                // and the header player, then start this one or pause it.
                commentReferBinding.ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != playingPlayer && playingPlayer != player) {
                            playingPlayer.stop();
                        }
                        ShortVideoAudioRecordPlayerUtil dynamicPlayer1 = dynamicPlayer;
                        if (null != dynamicPlayer1) {
                            dynamicPlayer1.stop();
                        }
                        if (player.getPlayState() != ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                            player.prepare2();
                            player.play();
                            playingPlayer = player;
                        } else {
                            player.pause();
                        }
                    }
                });
            } else {
                commentReferBinding.cvAudio.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == VIEW_TYPE_MORE) {
            // Shows the expand or collapse control for hidden replies.
            ItemCommentMoreBinding itemCommentBinding = (ItemCommentMoreBinding) holder.getView().getTag();
            // A positive unExhibition count shows a down arrow and "展开N条回复" with that count. Zero
            // or less shows an up arrow and "收起".
            if (item.getUnExhibition() > 0) {
                Drawable down = mContext.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp);
                down.setBounds(0, 0, down.getIntrinsicWidth(),
                        down.getIntrinsicHeight());
                itemCommentBinding.tvMore.setCompoundDrawables(null, null, down, null);
                itemCommentBinding.tvMore.setText("展开" + item.getUnExhibition() + "条回复");
            } else {
                Drawable up = mContext.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp);
                up.setBounds(0, 0, up.getIntrinsicWidth(),
                        up.getIntrinsicHeight());
                itemCommentBinding.tvMore.setCompoundDrawables(null, null, up, null);
                itemCommentBinding.tvMore.setText("收起");
            }
        } else if (getItemViewType(position) == VIEW_TYPE_EMPTY) {

        } else if (getItemViewType(position) == VIEW_TYPE_NO_DATA) {
            // The no-data row's binding only needs its message text set.
            ItemNoDataBinding Binding = (ItemNoDataBinding) holder.getView().getTag();
            Binding.noDataText.setText("没有更多评论数据啦");
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // The header is rebuilt on every bind. ShareUtils and the three part lists are created
            // fresh, and the listeners set below capture them.
            LayoutDynamicHeaderBinding header = (LayoutDynamicHeaderBinding) holder.getView().getTag();
            ShareUtils shareUtils = new ShareUtils();
            List<DynamicTypeBean> textList = new ArrayList<>();
            List<DynamicTypeBean> photoList = new ArrayList<>();
            List<DynamicTypeBean> soundList = new ArrayList<>();
            // The previous header player is stopped and released before a new one replaces it, so
            // a rebind does not leave the old clip playing.
            if (dynamicPlayer != null) {
                dynamicPlayer.stop();
                dynamicPlayer.release3();
            }
            dynamicPlayer = new ShortVideoAudioRecordPlayerUtil();

            // This listener shows the player's state in the header. Playing moves the seek bar in
            // milliseconds and the time label in whole seconds. Paused only swaps the icon.
            // Completed, error and every other state reset the bar and label to zero and show the
            // play icon. Error also shows a toast.
            dynamicPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                @Override
                public void onPlayProgress(int type, long millisec) {
                    if (type == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                        header.sbProgress.setProgress((int) millisec);
                        header.tvCurrentTime.setText(SysUtil.formatMinutesSeconds((int) millisec / 1000));
                    } else if (type == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                        header.sbProgress.setProgress(0);
                        header.tvCurrentTime.setText(SysUtil.formatMinutesSeconds(0));
                        header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    } else if (type == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                        header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    } else if (type == ShortVideoAudioRecordPlayerUtil.STATE_ERROR) {
                        ToastUtil.showToast("播放出错");
                        header.sbProgress.setProgress(0);
                        header.tvCurrentTime.setText(SysUtil.formatMinutesSeconds(0));
                        header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    } else {
                        header.sbProgress.setProgress(0);
                        header.tvCurrentTime.setText(SysUtil.formatMinutesSeconds(0));
                        header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    }


                }

                @Override
                public void onRecordProgress(int type, long millisec) {

                }
            });

            // Pins the player created in this bind. The seek bar keeps using this instance even
            // after a later header bind replaces the field.
            ShortVideoAudioRecordPlayerUtil finalDynamicPlayer = dynamicPlayer;
            // The seek bar's progress is in milliseconds, to match the max set further down. So
            // the label divides by 1000. For example, progress 90500 shows 90 seconds.
            header.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    header.tvCurrentTime.setText(SysUtil.formatMinutesSeconds(progress / 1000));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // When the user releases the bar, a stopped player first starts. A paused
                    // player resumes. Otherwise the player is given the first audio part's path,
                    // then release3 and play are called. After that, the player seeks to the
                    // chosen millisecond.
                    ShortVideoAudioRecordPlayerUtil dynamicPlayer1 = finalDynamicPlayer;
                    if (null != dynamicPlayer1) {
                        if (!dynamicPlayer1.isPlaying()) {
                            if (finalDynamicPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                                finalDynamicPlayer.play();
                                header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly_pause);
                            } else {
                                // soundList.get(0) depends on the audio row being visible only
                                // when soundList has at least one entry.
                                finalDynamicPlayer.setAudioFilePath(soundList.get(0).content);
                                finalDynamicPlayer.release3();
                                finalDynamicPlayer.play();
                                header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly_pause);
                            }
                        }
                        finalDynamicPlayer.seekTo(seekBar.getProgress());
                    }
                }
            });

            // These fields are read from dynamicBean directly, so setDynamicBean must have been
            // called before this row binds.
            header.tvTime.setText(DateUtil.formatTimeAgo(dynamicBean.getCreated_at()));
            header.tvNickname.setText(dynamicBean.getNickname());
            header.ivAvatar.setImageURI(dynamicBean.getAvatar());
            if (dynamicBean.isFollowed()) {
                header.tvFollow.setText("已关注");
                header.tvFollow.setBackgroundResource(R.drawable.shape_ededed_round_13);
            } else {
                header.tvFollow.setText("关注");
                header.tvFollow.setBackgroundResource(R.drawable.shape_888888_round);
            }

            // The follow button calls followUserLogged, then flips the local flag and redraws at
            // once. The button's look does not depend on the request's result.
            header.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpUtils.followUserLogged(dynamicBean.getUser_id());
                    dynamicBean.setFollowed(!dynamicBean.isFollowed());
                    if (dynamicBean.isFollowed()) {
                        header.tvFollow.setText("已关注");
                        header.tvFollow.setBackgroundResource(R.drawable.shape_ededed_round_13);
                    } else {
                        header.tvFollow.setText("关注");
                        header.tvFollow.setBackgroundResource(R.drawable.shape_888888_round);
                    }
                }
            });
            // On the viewer's own post, the follow button is hidden and the more-options icon is
            // shown. Every other post shows the reverse.
            if (AppContext.getUserId(MellavioApplication.getContext()) == dynamicBean.getUser_id()) {
                header.tvFollow.setVisibility(View.GONE);
                header.ivMore.setVisibility(View.VISIBLE);
            } else {
                header.tvFollow.setVisibility(View.VISIBLE);
                header.ivMore.setVisibility(View.GONE);
            }
            // Play toggles through three cases. A playing clip pauses. A paused clip resumes. Any
            // other state loads the first audio part, calls release3, then play.
            header.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != playingPlayer) {//當點擊音頻的時候 查看動態里面是否有音頻在後臺提前播放了,如果有的話,停止音頻的播放
                        playingPlayer.stop();
                    }
                    // This uses the field, which holds the player created in the latest header
                    // bind.
                    if (dynamicPlayer.isPlaying()) {
                        dynamicPlayer.pause();
                        header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    } else if (dynamicPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                        dynamicPlayer.play();
                        header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly_pause);
                    } else {
                        // Here the path is set before release3 and play, as in the seek-bar
                        // handler above.
                        dynamicPlayer.setAudioFilePath(soundList.get(0).content);
                        dynamicPlayer.release3();
                        dynamicPlayer.play();
                        header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly_pause);
                    }
                }
            });
            header.tvNickname.setText(dynamicBean.getNickname());
            header.tvTitle.setText(dynamicBean.getTitle());
            // The post content is a JSON array of parts, each with a type. If parsing throws, the
            // exception is caught with no action. Whatever parts were added before the failure
            // stay in the lists.
            if (null != dynamicBean.getContent()) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(dynamicBean.getContent());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Entries with no type, or with missing required keys, are skipped. Text
                        // and image entries need "content". Audio needs both "content" and
                        // "duration". Image width and height are optional.
                        if (jsonObject.has("type")) {
                            String type = jsonObject.getString("type");
                            if ("text".equals(type)) {
                                if (jsonObject.has("content")) {
                                    DynamicTypeBean bean = new DynamicTypeBean();
                                    bean.content = jsonObject.getString("content");
                                    bean.type = "text";
                                    textList.add(bean);
                                }
                            } else if ("image".equals(type)) {
                                if (jsonObject.has("content")) {
                                    DynamicTypeBean bean = new DynamicTypeBean();
                                    bean.content = jsonObject.getString("content");
                                    bean.type = "image";
                                    if (jsonObject.has("width")) {
                                        bean.width = jsonObject.getInt("width");
                                    }
                                    if (jsonObject.has("height")) {
                                        bean.height = jsonObject.getInt("height");
                                    }
                                    photoList.add(bean);
                                }
                            } else if ("audio".equals(type)) {
                                if (jsonObject.has("content") && jsonObject.has("duration")) {
                                    DynamicTypeBean bean = new DynamicTypeBean();
                                    bean.content = jsonObject.getString("content");
                                    bean.duration = jsonObject.getInt("duration");
                                    bean.type = "image";
                                    soundList.add(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
            // Only the first text part is shown, and any later ones are ignored.
            if (textList.size() > 0) {
                header.tvContent.setVisibility(View.VISIBLE);
                header.tvContent.setText(textList.get(0).content);
            } else {
                header.tvContent.setVisibility(View.GONE);
            }

            // Each photo becomes an Info for the carousel. The largest height-to-width ratio among
            // the photos sets the carousel's height.
            if (photoList.size() > 0) {
                List<Info> mInfoList = new ArrayList<>();
                boolean allTypePic = true;
                float scaleHeight = 0;
                // A photo with zero width or height clears allTypePic. This skips the custom
                // sizing below, but the photo still goes into the carousel.
                for (int i = 0; i < photoList.size(); i++) {
                    if (photoList.get(i).getHeight() == 0 || photoList.get(i).getWidth() == 0) {
                        allTypePic = false;
                    } else {
                        float scale = (float) photoList.get(i).getHeight() / photoList.get(i).getWidth();
                        if (scale > scaleHeight) {
                            scaleHeight = scale;
                        }
                    }
                    Info mInfo = new Info("",
                            photoList.get(i).getContent());
                    mInfoList.add(mInfo);
                }
                // scaleHeight stays 0 only when no photo has both sizes. So this test also guards
                // the height calculation against a zero ratio.
                if (allTypePic && scaleHeight != 0) {//如果所有的图都有宽高
                    LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) header.cvpPhotos.getLayoutParams();
                    int maxHeight = ScreenUtil.dpToPx(500, mContext);//最大高度500dp

                    // Height is the scaled tallest photo, capped at 500 dp, plus 21 dp. For
                    // example, on a 1080 px wide screen at density 3, a ratio of 1.5 gives 1620
                    // px. The cap brings this to 1500, plus 63 px, for 1563 px.
                    layoutParam.height = Math.min((int) (ScreenUtil.getScreenWidth(mContext) * scaleHeight), maxHeight) + ScreenUtil.dpToPx(21, mContext);
                    // Each photo whose scaled height fits under the carousel height gets scale
                    // type 5. The rest keep 0. Using the example above, a square photo (1080 px)
                    // gets 5, while the 1.5 photo (1620 px) stays 0.
                    for (int i = 0; i < photoList.size(); i++) {
                        int scaleType = 0;//0 CENTER_CROP,5FIT_CENTER
                        if (photoList.get(i).getHeight() != 0 && photoList.get(i).getWidth() != 0) {
                            float scale = (float) photoList.get(i).getHeight() / photoList.get(i).getWidth();
                            int scaleImageHeight = (int) (ScreenUtil.getScreenWidth(mContext) * scale);
                            // layoutParam.height already includes the extra 21 dp. So a photo is
                            // compared against the full carousel height, not just the image area.
                            if (scaleImageHeight < layoutParam.height) {
                                scaleType = 5;
                            }
                        }
                        mInfoList.get(i).setScaleType(scaleType);
                    }
                    header.cvpPhotos.setLayoutParams(layoutParam);
                }


                header.cvpPhotos.setVisibility(View.VISIBLE);
                header.cvpPhotos.setIndicators(R.drawable.shape_dynamic_page_indicator_focused, R.drawable.shape_dynamic_page_indicator);//设置指示器效果
                header.cvpPhotos.setWheel(false);
                header.cvpPhotos.setDelay(4000);//设置轮播时间
                header.cvpPhotos.setType(1);
                // With more than one photo the carousel cycles. A single photo turns off both
                // cycling and the indicators.
                if (photoList.size() > 1) {
                    header.cvpPhotos.setCycle(true);
                } else {
                    header.cvpPhotos.setCycle(false);
                    header.cvpPhotos.setIsIndicators(false);
                }
                // The carousel asks for each page's view and reports taps with the page position.
                header.cvpPhotos.setData(mInfoList, new CycleViewPager.ImageCycleViewListener() {
                    @Override
                    public View getView(Info info) {//初始化每张图片
                        View view = View.inflate(mContext, R.layout.item_dynamic_pic_view, null);
                        ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
                        // Scale type 5 loads the image with fitCenter, and any other value loads
                        // it with centerCrop.
                        if (info.getScaleType() == 5) {
                            Glide.with(mContext).load(info.getUrl()).fitCenter().into(iv_banner);
                        } else {
                            Glide.with(mContext).load(info.getUrl()).centerCrop().into(iv_banner);
                        }
                        return view;
                    }

                    @Override
                    public void onImageClick(Info info, int position, View imageView) {
                        // A tap opens BigPhotoListActivity with every photo's content as "path"
                        // and the tapped page as "position", so the viewer can start on that
                        // photo.
                        ArrayList<String> listPhoto = new ArrayList<String>();
                        for (int i = 0; i < photoList.size(); i++) {
                            listPhoto.add(photoList.get(i).getContent());
                        }
                        Intent intent =
                                new Intent(mContext,
                                        BigPhotoListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("path", listPhoto);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                header.cvpPhotos.setVisibility(View.GONE);
            }

            // Only the first audio part is used. The seek bar max is its duration in milliseconds,
            // so a 30-second clip gives a max of 30000.
            if (soundList.size() > 0) {
                header.llAudio.setVisibility(View.VISIBLE);
                header.ivAudioAvatar.setImageURI(dynamicBean.getAvatar());
                header.sbProgress.setMax(soundList.get(0).duration * 1000);//这里是毫秒
                header.sbProgress.setProgress(0);
                header.tvTotalTime.setText(DateUtil.formatSignedDuration(soundList.get(0).duration));
                header.tvCurrentTime.setText(DateUtil.formatSignedDuration(0));
                header.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
            } else {
                header.llAudio.setVisibility(View.GONE);
            }
            // The flag is cleared right after the simulated click, so later rebinds of the header
            // do not restart playback.
            if (autoPlay) {
                header.ivPlay.performClick();
                autoPlay = false;
            }

            // A positive target id shows the linked title with an arrow icon. Tapping it opens
            // TrailerSubscribeWatchActivity with that id as "activity_id". The click listener is
            // attached even when the row is hidden.
            if (dynamicBean.getTarget_id() > 0) {
                header.tvTarget.setText(dynamicBean.getTarget_title());
                header.llTarget.setVisibility(View.VISIBLE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.iv_goto_dynamic);
                drawable.setBounds(0, ScreenUtil.dpToPx(2, mContext), ScreenUtil.dpToPx(6, mContext), ScreenUtil.dpToPx(12, mContext));
                header.tvTarget.setCompoundDrawables(null, null, drawable, null);
            } else {
                header.llTarget.setVisibility(View.GONE);
            }
            header.llTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", dynamicBean.getTarget_id());
                    mContext.startActivity(intent);
                }
            });
            // The more-options dialog is shown only on the viewer's own post, because ivMore is
            // visible only then. The third item deletes the post, the second shares it, and the
            // first does nothing.
            header.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DynamicSettingDialog settingDialog = new DynamicSettingDialog();
                    settingDialog.setTitle("删除");
                    settingDialog.setSubtitle("分享到微信");
                    settingDialog.setListener(new DynamicSettingDialog.OnDynamicSettingDialogListener() {
                        @Override
                        public void onThirdItemClick() {
                            deletePost();
                        }

                        @Override
                        public void onSecondItemClick() {
                            // The shared mini-program path carries the post id as exerciseId. The
                            // link uses the post's avatar as the image and its title as the text.
                            String toUrl = "pages/postpkg/detail?exerciseId=" + dynamicBean.getId();
                            shareUtils.shareMiniProgramLink(mContext, dynamicBean.getAvatar(), AppContext.MINI_PROGRAM_ID, AppContext.MINI_PROGRAM_APP_ID,
                                    toUrl, dynamicBean.getTitle(),
                                    "", "https://h5.app.example/#/activity?aid=" + dynamicBean.getTarget_id());
                        }

                        @Override
                        public void onFirstItemClick() {

                        }
                    });
                    settingDialog.show(((FragmentActivity) mContext).getSupportFragmentManager());
                }
            });
        }

    }

    /**
     * Sends the post id through getPostSummary. A response body that contains "ok" counts as
     * success. It then shows a toast, sets result code 101 on the hosting activity and finishes
     * it. Any other body, or a failed call, changes nothing on screen.
     */
    final void deletePost() {
        new SendPostsMolde().getPostSummary(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is checked for null before contains is called, so an empty response
                // falls through without doing anything.
                if (response.body() != null && response.body().contains("ok")) {
                    ToastUtil.showToast("删除成功");
                    ((FragmentActivity) mContext).setResult(101);
                    ((FragmentActivity) mContext).finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, dynamicBean.getId());
    }

}
