/*
 * Shows the entries of a punch-clock record as rows of text, audio or images, picking a row layout
 * from each entry's type string. Each audio bind claims the next player slot from
 * PunchClockDisplayActivity's static list through its currentIndex counter. The row's seek bar and
 * labels then follow that player's progress callbacks. Image rows work together through allItems,
 * which setAllItems must supply before binding: when it holds more than one "image" entry, the
 * first image row hosts a three-column grid backed by the single nested PhotoAdapter and the other
 * image rows collapse. Tapping a picture opens BigPhotoActivity, other media opens
 * VideoPlayActivity, each with the content in the "path" extra.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PunchClockType;
import com.mellavio.renrenjiang.mvp.mvpactivity.BigPhotoActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PunchClockDisplayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.VideoPlayActivity;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeadTypeAdapter extends BaseRecyclerAdapter<PunchClockType> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onInitView.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_AUDIO = 1;
    private static final int TYPE_IMAGE = 2;
    /**
     * Full entry list that collectImageItems scans for images. It is assigned by reference, so it
     * must hold the same objects this adapter binds for the identity check in onInitView to match.
     */
    private List<PunchClockType> allItems;
    private PhotoAdapter photoAdapter;
    /**
     * Reused list, cleared and refilled by collectImageItems on each image-row bind and handed to
     * the grid adapter.
     */
    private List<PunchClockType> imageItems = new ArrayList<>();

    public HeadTypeAdapter(Context context) {
        super(context);
        PunchClockDisplayActivity.getPlayerUtils();
        // A single grid adapter is shared by all image rows. The row of the first image item hosts
        // the grid.
        photoAdapter = new PhotoAdapter(mContext);
    }

    /**
     * Only "text", "audio" and "image" are recognised. Any other type string is shown in an image
     * row, which displays its poster.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getType().equals("text")) {
            return TYPE_TEXT;
        } else if (getItem(position).getType().equals("audio")) {
            return TYPE_AUDIO;
        } else if (getItem(position).getType().equals("image")) {
            return TYPE_IMAGE;

        } else {
            return TYPE_IMAGE;
        }
    }

    /**
     * Must be called before any image row is bound, because collectImageItems iterates this list
     * without a null check.
     */
    public void setAllItems(List<PunchClockType> items) {
        allItems = items;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a view type other than the three codes, which getItemViewType
        // never returns.
        BaseRecyclerViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_TEXT:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_head_text, parent,
                        false);
                holder = new HeadViewHolder(view);
                break;
            case TYPE_AUDIO:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_head_voice, parent,
                        false);
                holder = new AudioViewHolder(view);
                break;
            case TYPE_IMAGE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_head_image, parent,
                        false);
                holder = new ImageViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, PunchClockType type, int position) {
        // The view type is recomputed from the item rather than read from the holder, and it
        // matches the type used to create the holder.
        if (getItemViewType(position) == TYPE_TEXT) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tvContent.setText(type.getContent());
            // Empty or null content hides the text view, so blank text entries take no space.
            if (TextUtils.isEmpty(type.getContent()))
                headViewHolder.tvContent.setVisibility(View.GONE);
            else headViewHolder.tvContent.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_AUDIO) {
            AudioViewHolder audioHolder = (AudioViewHolder) holder;
            // each audio item takes the next free player slot
            type.audioPos = PunchClockDisplayActivity.currentIndex;
            // The counter is never reset here, so each bind, including a rebind of the same row,
            // takes a new slot.
            PunchClockDisplayActivity.currentIndex++;
            // Runs before the get(type.audioPos) calls below, which index the shared player list
            // with the slot just taken.
            PunchClockDisplayActivity.ensurePlayerUtil(type);
            // The callback captures this holder, so progress updates from the player write into
            // this row's views.
            PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                @Override
                public void onRecordProgress(int status, long time) {

                }

                @Override
                public void onPlayProgress(int statusIdle, long time) {
                    // On completion the elapsed label and seek bar take the final time and the
                    // icon returns to play. Example: time 65000 ms gives 65 seconds for
                    // formatMinutesSeconds and seek bar progress 65000.
                    if (statusIdle == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                        String text1 = SysUtil.formatMinutesSeconds((int) (time / 1000));
                        audioHolder.current.setText(text1);
                        // Progress is in milliseconds, the same unit as the maximum set from
                        // getDuration below.
                        audioHolder.progress.setProgress((int) time);
                        audioHolder.ivShortVideoPunchAudioPlayStatus.setImageResource(R.drawable.ic_media_play);

                    } else if (statusIdle == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                        String text1 = SysUtil.formatMinutesSeconds((int) (time / 1000));
                        audioHolder.current.setText(text1);
                        audioHolder.progress.setProgress((int) time);

                    } else if (statusIdle == ShortVideoAudioRecordPlayerUtil.STATE_IDLE) {
                        // Idle only resets the icon and leaves the labels and seek bar unchanged.
                        audioHolder.ivShortVideoPunchAudioPlayStatus.setImageResource(R.drawable.ic_media_play);
                    }
                }
            });
            // The file path is set and prepare2 is called before the duration and position are
            // read for the labels.
            PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).setAudioFilePath(type.getContent());
            PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).prepare2();
            // Duration is divided by 1000 for the total label but used unscaled as the seek bar
            // maximum. For example, 90000 ms shows 90 seconds and sets max 90000.
            audioHolder.total.setText(SysUtil.formatMinutesSeconds(PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).getDuration() / 1000));
            audioHolder.progress.setMax(PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).getDuration());
            audioHolder.progress.setProgress(PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).getCurrentPosition());
            audioHolder.tvName.setText(type.getName());
            // The elapsed label is derived from the progress just set, so a player at 30500 ms
            // shows 30 seconds.
            audioHolder.current.setText(SysUtil.formatMinutesSeconds(audioHolder.progress.getProgress() / 1000));
            audioHolder.ivShortVideoPunchAudioPlayStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A playing player is paused and the icon switches to play. Otherwise the
                    // player is started.
                    if (PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).isPlaying()) {
                        PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).pause();
                        audioHolder.ivShortVideoPunchAudioPlayStatus.setImageResource(R.drawable.ic_media_play);
                    } else {
                        // Returns without action when the state reads STATE_PLAYING even though
                        // isPlaying reported false.
                        if (PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING)
                            return;
                        // pausePlayers runs before play, so whatever it pauses stops before this
                        // row's audio starts.
                        PunchClockDisplayActivity.pausePlayers();
                        PunchClockDisplayActivity.getPlayerUtils().get(type.audioPos).play();
                        audioHolder.ivShortVideoPunchAudioPlayStatus.setImageResource(R.drawable.ic_player_pause_white);
                    }


                }
            });


        } else if (getItemViewType(position) == TYPE_IMAGE) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Resets visibility, because a recycled holder may have been collapsed by an earlier
            // bind.
            imageViewHolder.itemView.setVisibility(View.VISIBLE);
            // When there are two or more images, the row of the first image sets up the grid for
            // all of them. Every other image row collapses.
            if (type.getType().equals("image") && collectImageItems()) {
                imageViewHolder.sdvContent.setVisibility(View.GONE);
                imageViewHolder.rvImageList.setVisibility(View.VISIBLE);
                imageViewHolder.sdvContent.setImageURI(type.getContent());
                // Identity comparison: only the entry that is the same object as the first
                // collected image hosts the grid. This relies on allItems sharing objects with
                // this adapter's list.
                if (type == imageItems.get(0)) {
                    // Three columns, matching the position % 3 layout rules in PhotoAdapter.
                    GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                    manager.setOrientation(GridLayoutManager.VERTICAL);
                    imageViewHolder.rvImageList.setLayoutManager(manager);
                    imageViewHolder.rvImageList.setAdapter(photoAdapter);
                    // The grid receives the freshly collected image entries, and its click
                    // listener is set again on every bind of this row.
                    photoAdapter.setList(imageItems);
                    photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                            // Image entries open the full-size photo view with their content as
                            // the "path" extra. Any other type opens the video player.
                            if (photoAdapter.getItem(position).getType().equals("image")
                            ) {
                                Intent intent = new Intent(mContext, BigPhotoActivity.class);
                                intent.putExtra("path", photoAdapter.getItem(position).getContent());
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                                intent.putExtra("path", photoAdapter.getItem(position).getContent());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    imageViewHolder.itemView.setVisibility(View.GONE);
                }
            } else {
                // With a single image, or a non-image item, the grid is hidden and the item is
                // shown in the drawee directly.
                imageViewHolder.rvImageList.setVisibility(View.GONE);

                // A lone "image" entry is shown directly, without the play overlay.
                if (type.getType().equals("image")) {
                    imageViewHolder.sdvContent.setVisibility(View.VISIBLE);
                    imageViewHolder.ivStatus.setVisibility(View.GONE);
                    imageViewHolder.sdvContent.setImageURI(type.getContent());
                    // The drawee is hidden when the content is empty, after the URI has already
                    // been set.
                    if (TextUtils.isEmpty(type.getContent()))
                        imageViewHolder.sdvContent.setVisibility(View.GONE);
                    else imageViewHolder.sdvContent.setVisibility(View.VISIBLE);
                    // Tapping the single picture opens BigPhotoActivity for its content.
                    imageViewHolder.sdvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, BigPhotoActivity.class);
                            intent.putExtra("path", type.getContent());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Any other type shows its poster with the status overlay visible, and a tap
                    // plays the content in VideoPlayActivity.
                    imageViewHolder.sdvContent.setVisibility(View.VISIBLE);
                    imageViewHolder.ivStatus.setVisibility(View.VISIBLE);
                    imageViewHolder.sdvContent.setImageURI(type.getPoster());
                    imageViewHolder.sdvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("path", type.getContent());
                            mContext.startActivity(intent);
                        }
                    });

                }

            }


        }
    }

    // Gathers all image items; true when there is more than one, so they are shown as a grid.
    private boolean collectImageItems() {
        imageItems.clear();
        int size = 0;
        // Counts and collects only "image" entries. Example: text, image, audio, image gives two
        // collected entries, size 2, and returns true.
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).getType().equals("image")) {
                size++;
                imageItems.add(allItems.get(i));
            }
        }
        // size always equals imageItems.size(), so a single image gives false and the direct
        // drawee path.
        return size > 1;
    }


    /**
     * Holder for text rows. tvContent is filled by the matching ViewBinder.
     */
    class HeadViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        public HeadViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for audio rows. Only the play-status icon, seek bar, elapsed, total and name views
     * are used in onInitView.
     */
    class AudioViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.iv_short_video_punch_audio_play)
        ImageView ivShortVideoPunchAudioPlay;
        @BindView(R.id.iv_short_video_punch_audio_play_status)
        ImageView ivShortVideoPunchAudioPlayStatus;
        @BindView(R.id.rv_status)
        RelativeLayout rvStatus;
        @BindView(R.id.current)
        TextView current;
        @BindView(R.id.progress)
        SeekBar progress;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.layout_bottom)
        LinearLayout layoutBottom;
        @BindView(R.id.rl_recording)
        RelativeLayout rlRecording;
        @BindView(R.id.tv_name)
        TextView tvName;


        public AudioViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for image rows: the grid for several images, a single drawee, and the overlay icon
     * for non-image media.
     */
    class ImageViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.rv_image_list)
        MyRecyclerView rvImageList;
        @BindView(R.id.sdv_content)
        SimpleDraweeView sdvContent;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        public ImageViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Grid cell adapter shared by image rows. Each cell shows an entry's content or, for other
     * types, its poster with the overlay icon.
     */
    class PhotoAdapter extends BaseRecyclerAdapter<PunchClockType> {

        public PhotoAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, PunchClockType type, int position) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) photoViewHolder.ivItem.getLayoutParams();
            // Cell size is a third of the screen width less 54 dp, less another 6 dp. Example:
            // 1080 px wide at 3x density gives 1080-162=918, then (918-18)/3 = 300 px square.
            int width = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dpToPx(mContext, 54.0F);
            lp.width = (width - DensityUtil.dpToPx(mContext, 6.0F)) / 3;
            lp.height = (width - DensityUtil.dpToPx(mContext, 6.0F)) / 3;
            // Positions 0, 3, 6 and so on are the first column and get no left margin. Other
            // columns keep the layout's margin.
            if (position % 3 == 0) {
                lp.leftMargin = 0;
            }
            // The same layout params object is modified and reapplied, so a recycled cell keeps
            // any margin set earlier.
            photoViewHolder.ivItem.setLayoutParams(lp);

            // Image entries show their content with the overlay hidden. Other types show their
            // poster with the overlay visible.
            if (type.getType().equals("image")) {
                photoViewHolder.ivStatus.setVisibility(View.GONE);
                photoViewHolder.ivItem.setImageURI(type.getContent());
            } else {
                photoViewHolder.ivStatus.setVisibility(View.VISIBLE);
                photoViewHolder.ivItem.setImageURI(type.getPoster());
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell uses the same layout, so viewType is ignored.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_head_photo, parent, false);
            return new PhotoViewHolder(view);
        }

        class PhotoViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.iv_item)
            SimpleDraweeView ivItem;
            @BindView(R.id.iv_status)
            ImageView ivStatus;

            public PhotoViewHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * Adds spacing to the left and bottom of each grid cell, except that first-column cells get no
     * left spacing.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;
            // Assumes three columns: with spacing 6, positions 0, 3 and 6 get left 0 and all
            // others get left 6, while every cell gets bottom 6.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }

}
