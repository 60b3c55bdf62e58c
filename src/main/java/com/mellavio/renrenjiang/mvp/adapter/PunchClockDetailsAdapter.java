/*
 * Binds punch-clock detail items of four kinds (text, video, picture and audio) to RecyclerView
 * rows, taking the kind from each item's own type value. onCreateViewHolder inflates one layout
 * per kind, and ViewHolder looks up only that kind's views. onInitView then fills them, acting
 * only when the item's type and the holder's type agree. Video rows start in a cover state;
 * tapping the cover starts the player, and a per-holder Handler drives a self-rescheduling
 * PlayerRunnable that keeps the time text and seek bar in step.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoPunchBean;
import com.mellavio.renrenjiang.ui.widget.media.IjkVideoView;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PunchClockDetailsAdapter extends BaseRecyclerAdapter<ShortVideoPunchBean> {
    public static final int VIEW_TYPE_VIDEO = 0;//视频类型

    public static final int VIEW_TYPE_TEXT = 1;//文本类型

    public static final int VIEW_TYPE_PIC = 2;//图片类型

    public static final int VIEW_TYPE_AUDIO = 3;//音频类型

    public PunchClockDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used directly as the view type, so it must be one of the four
        // VIEW_TYPE values; onCreateViewHolder builds a holder only for those.
        int type=mList.get(position).getType();
        return type;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ShortVideoPunchBean bean, final int position) {
        int type = getItemViewType(position);
        final ViewHolder viewHolder= (ViewHolder) holder;
        // Both checks must pass: the item's type picks the branch, and the holder's stored
        // viewType confirms that the constructor looked up fields for that kind. If they differ,
        // nothing is bound.
        if (type==VIEW_TYPE_TEXT&& viewHolder.viewType==VIEW_TYPE_TEXT) {
            viewHolder.tvContent.setText(mList.get(position).getText());
        }
        else if (type==VIEW_TYPE_VIDEO&& viewHolder.viewType==VIEW_TYPE_VIDEO) {
            // Listeners are set again on every bind because the holder is recycled across items;
            // each one acts on this holder's own views.
            viewHolder.initPlayerListeners();
            // Drops any pending progress update left from an earlier binding of this recycled
            // holder, then resets the row to its cover state: cover and background shown, player
            // and controls hidden, progress at zero.
            viewHolder.handler.removeCallbacks(viewHolder.progressUpdater);
            viewHolder.playCoverImage.setVisibility(View.VISIBLE);
            viewHolder.moviePlayer.setVisibility(View.GONE);
            viewHolder.playControlLayout.setVisibility(View.GONE);
            viewHolder.videoBackground.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setProgress(0);
            viewHolder.playCoverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.moviePlayer.setVisibility(View.VISIBLE);
                    viewHolder.playControlLayout.setVisibility(View.VISIBLE);
                    viewHolder.videoBackground.setVisibility(View.GONE);
                    viewHolder.moviePlayer.start();
                    viewHolder.playControlButton.setImageResource(R.drawable.ic_player_pause_white);
                    viewHolder.playCoverImage.setVisibility(View.GONE);
                    // The first update runs 100 ms after start; PlayerRunnable then reposts itself
                    // every 1000 ms while the player reports that it is playing.
                    viewHolder.handler.postDelayed(viewHolder.progressUpdater, 100);
                    // Sets the total time label and the seek bar maximum from the player's
                    // duration, so seek bar values use the same units as getCurrentPosition.
                    viewHolder.updateDuration();

                }
            });
            /*播放控制监听*/
            viewHolder.playControlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.moviePlayer.isPlaying()) {
                        viewHolder.moviePlayer.pause();
                        viewHolder.playControlButton.setImageResource(R.drawable.ic_media_play);
                    } else {
                        // Refreshes the duration before resuming and restarts the update chain,
                        // which stopped by itself once isPlaying turned false.
                        viewHolder.updateDuration();
                        viewHolder.moviePlayer.start();
                        viewHolder.playControlButton.setImageResource(R.drawable.ic_player_pause_white);
                        viewHolder.handler.postDelayed(viewHolder.progressUpdater, 100);
                    }
                }
            });

            /*播放进度条监听*/
            viewHolder.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progressInt, boolean fromUser) {
                    // The runnable's own setProgress calls also arrive here with fromUser false.
                    // Only a user drag moves the player, while the time text is refreshed either
                    // way; for example, progress 95000 shows formatMinutesSeconds(95).
                    if (fromUser) {
                        viewHolder.moviePlayer.seekTo(seekBar.getProgress());
                    }
                    viewHolder.currentTimeText.setText(SysUtil.formatMinutesSeconds(seekBar.getProgress() / 1000));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Video rows are reported to the item click listener as soon as they are bound, with
            // this holder and position.
            mOnItemClickListener.onItemClick(holder,position);
        }

        else if (type==VIEW_TYPE_PIC && viewHolder.viewType==VIEW_TYPE_PIC) {
            // Cancels the Glide request still attached to this recycled holder, so an earlier
            // item's bitmap cannot land on the new row.
            if (viewHolder.picTarget != null) {
                Glide.clear(viewHolder.picTarget);
            }
            Glide.with(mContext)
                    .load(mList.get(position).fileUrl)
                    .asBitmap()
                    .into(viewHolder.picTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // scale the image to a 345dp wide frame, keeping its aspect ratio
                            int targetWidth = DensityUtil.dpToPx(mContext, 345);
                            // Height follows the bitmap's aspect ratio using integer math. For
                            // example, a 1000x750 bitmap with a targetWidth of 690 px gives
                            // 750*690/1000 = 517 px.
                            int targetHeight = height * targetWidth / width;
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
                            // Margins of 15 dp at the sides and 10 dp at top and bottom are added
                            // outside the 345 dp frame.
                            params.setMargins(DensityUtil.dpToPx(mContext, 15), DensityUtil.dpToPx(mContext, 10), DensityUtil.dpToPx(mContext, 15), DensityUtil.dpToPx(mContext, 10));
                            viewHolder.picImage.setLayoutParams(params);
                            viewHolder.picImage.setImageBitmap(resource);
                        }

                    });
        }
        else if (type == VIEW_TYPE_AUDIO && viewHolder.viewType == VIEW_TYPE_AUDIO) {
            // Audio rows only notify the item click listener; the audio views looked up in the
            // constructor are not filled in here.
            mOnItemClickListener.onItemClick(holder, position);
        }

    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the four constants.
        ViewHolder viewHolder = null;
        if (viewType==VIEW_TYPE_TEXT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_clock_text, parent, false);
            viewHolder = new ViewHolder(view,VIEW_TYPE_TEXT);
        }
        else if (viewType==VIEW_TYPE_VIDEO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_clock_video, parent, false);
            viewHolder = new ViewHolder(view,VIEW_TYPE_VIDEO);
        }
        else if (viewType==VIEW_TYPE_PIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_clock_pic, parent, false);
            viewHolder = new ViewHolder(view,VIEW_TYPE_PIC);
        }
        else if (viewType == VIEW_TYPE_AUDIO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_clock_audio, parent, false);
            viewHolder = new ViewHolder(view, VIEW_TYPE_AUDIO);
        }
        return viewHolder;
    }

    /**
     * Holds the views of one row kind. viewType records which group of fields the constructor
     * filled, and the fields of the other kinds stay null.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        public int viewType=0;
        public TextView tvContent;
        public IjkVideoView moviePlayer;
        public ImageView  playCoverImage,videoBackground,playControlButton;
        public LinearLayout playControlLayout;
        public TextView totalTimeText, currentTimeText;
        public SeekBar progressBar;
        /**
         * Handler and progressUpdater exist only in video holders; the Handler is tied to the
         * looper of the thread that builds the holder.
         */
        private Handler handler;
        private PlayerRunnable progressUpdater;
        public ImageView picImage;
        /**
         * The last Glide target used for this holder, kept so the next bind can clear it.
         */
        private SimpleTarget<Bitmap> picTarget;
        public ImageView audioStatusIcon, audioPlayButton;
        public TextView audioCurrentTime, audioEndTime;
        public SeekBar audioProgressBar;

        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            this.viewType=viewType;
            if (viewType==VIEW_TYPE_TEXT) {
                tvContent= (TextView) itemView.findViewById(R.id.tv_content);
            }
            else if (viewType==VIEW_TYPE_VIDEO) {
                moviePlayer = (IjkVideoView) itemView.findViewById(R.id.ijkvv_movie_player);
                playCoverImage = (ImageView) itemView.findViewById(R.id.iv_ijk_player);
                videoBackground=(ImageView) itemView.findViewById(R.id.iv_punch_video_background);
                playControlButton = (ImageView) itemView.findViewById(R.id.iv_play_control);
                playControlLayout = (LinearLayout) itemView.findViewById(R.id.ll_play_control);
                currentTimeText = (TextView) itemView.findViewById(R.id.tv_current_play_time);
                totalTimeText = (TextView) itemView.findViewById(R.id.tv_current_time_total);
                progressBar = (SeekBar) itemView.findViewById(R.id.sb_play_progress);
                progressBar.setProgress(0);
                progressUpdater = new PlayerRunnable();
                handler = new Handler();
            }
            else if (viewType==VIEW_TYPE_PIC) {
                picImage= (ImageView) itemView.findViewById(R.id.sdv_pic_item);
            }
            else if (viewType == VIEW_TYPE_AUDIO) {
                audioPlayButton = (ImageView) itemView.findViewById(R.id.iv_short_video_punch_audio_play);
                audioStatusIcon = (ImageView) itemView.findViewById(R.id.iv_short_video_punch_audio_play_status);
                audioCurrentTime = (TextView) itemView.findViewById(R.id.tv_short_video_punch_audio_time_current);
                audioEndTime=(TextView)itemView.findViewById(R.id.tv_short_video_punch_audio_time_end);
                audioProgressBar=(SeekBar)itemView.findViewById(R.id.sb_short_video_punch_audio_schedule);
            }
        }

        /**
         * Completion and error both return the row to its cover state, so playback can be started
         * again from the cover. onInfo and onError return true to mark the event as handled.
         */
        private void initPlayerListeners() {
            moviePlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                }
            });
            moviePlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                    LogUtil.logDebugWithPrefix("livemovieplayer" + " onInfo what=> " + i);
                    return true;
                }
            });
            moviePlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    LogUtil.logDebugWithPrefix("livemovieplayer" + " onCompletion");
                    playCoverImage.setVisibility(View.VISIBLE);
                    moviePlayer.setVisibility(View.GONE);
                    playControlLayout.setVisibility(View.GONE);
                    videoBackground.setVisibility(View.VISIBLE);
                }
            });
            moviePlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    LogUtil.logDebugWithPrefix("livemovieplayer" + " onError");
                    playCoverImage.setVisibility(View.VISIBLE);
                    moviePlayer.setVisibility(View.GONE);
                    playControlLayout.setVisibility(View.GONE);
                    videoBackground.setVisibility(View.VISIBLE);
                    return true;
                }
            });
        }

        public void updateDuration() {
            // Duration is divided by 1000 to give whole seconds for the label, while the seek bar
            // max takes the raw value so it matches getCurrentPosition.
            totalTimeText.setText(SysUtil.formatMinutesSeconds(moviePlayer.getDuration() / 1000));
            progressBar.setMax(moviePlayer.getDuration());
        }

        /**
         * Polls the player once per tick while it plays. When a run finds it not playing, it
         * refreshes the views once more, shows the play icon and posts nothing, which ends the
         * chain.
         */
        public class PlayerRunnable implements Runnable {
            /**
             * Once cancel has set this flag, every later run returns without touching the views or
             * posting again.
             */
            boolean cancelled = false;

            public void cancel() {
                cancelled = true;
            }

            @Override
            public void run() {
                if (!cancelled) {
                    if (moviePlayer.isPlaying()) {
                        // The next tick is scheduled here before the views are updated; this is
                        // the only line that keeps the chain going.
                        handler.postDelayed(this, 1000);
                        currentTimeText.setText(SysUtil.formatMinutesSeconds(moviePlayer.getCurrentPosition() / 1000));
                        progressBar.setProgress(moviePlayer.getCurrentPosition());
                    } else {
                        currentTimeText.setText(SysUtil.formatMinutesSeconds(moviePlayer.getCurrentPosition() / 1000));
                        progressBar.setProgress(moviePlayer.getCurrentPosition());
                        playControlButton.setImageResource(R.drawable.ic_media_play);
                    }
                }
            }

        }

        /**
         * Only video holders have a player, so the null check lets this be called on any holder.
         * Playback is stopped, the player is released, and then background play is stopped.
         */
        public void releasePlayer() {
            if (moviePlayer != null) {
                moviePlayer.stopPlayback();
                moviePlayer.release(true);
                moviePlayer.stopBackgroundPlay();
            }
        }
    }

}
