/*
 * Displays a list of PunchClockType entries as text, audio or image/video rows in a RecyclerView.
 * getItemViewType maps each entry's type string to one of three row kinds, onCreateViewHolder
 * inflates the matching layout, and onInitView fills it. Audio rows drive players kept in static
 * state on PunchClockDisplayActivity, indexed by a per-item audioPos taken from the activity's
 * shared counter. Image rows read the whole list given to setDataList: when it holds more than one
 * image or video, they all appear together in a three-column grid through the nested PhotoAdapter;
 * otherwise the single media item is shown, and a tap opens it full screen.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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

public class ContentTypeAdapter extends BaseRecyclerAdapter<PunchClockType> {
    /**
     * Full list supplied through setDataList, separate from the adapter's own items;
     * hasMultipleMedia reads it, so it must be set before any image row binds.
     */
    private List<PunchClockType> dataList;
    /**
     * Rebuilt by each hasMultipleMedia call and passed to the grid's PhotoAdapter.
     */
    private List<PunchClockType> photoItems = new ArrayList<>();
    public ContentTypeAdapter(Context context) {
        super(context);
    }
    /**
     * Row kinds returned by getItemViewType; video shares TYPE_IMAGE since both use the image
     * layout.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_AUDIO = 1;
    private static final int TYPE_IMAGE = 2;
    @Override
    public int getItemViewType(int position) {
        // Matches the exact lower-case strings text, audio, image and video; any other type gives
        // -1.
        if (getItem(position).getType().equals("text")){
            return TYPE_TEXT;
        }else if (getItem(position).getType().equals("audio")){
            return TYPE_AUDIO;
        }else if (getItem(position).getType().equals("image")){
            return TYPE_IMAGE;
        }else if (getItem(position).getType().equals("video")){
            return TYPE_IMAGE;
        }
        return -1;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list are seen by the next
     * hasMultipleMedia.
     */
    public void setDataList(List<PunchClockType> dataList) {
        this.dataList = dataList;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType){
            case TYPE_TEXT:
                View viewText = LayoutInflater.from( mContext ).inflate( R.layout.item_content_text, parent, false );
                holder=new TextViewHolder(viewText);
                break;
            case TYPE_AUDIO:
                View viewAudio = LayoutInflater.from( mContext ).inflate( R.layout.item_content_voice, parent, false );
                holder=new AudioViewHolder(viewAudio);
                break;
            case TYPE_IMAGE:
                View viewImage = LayoutInflater.from( mContext ).inflate( R.layout.item_content_image, parent, false );
                holder=new ImageViewHolder(viewImage);
                break;
        }
        return holder;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, PunchClockType item, int position) {

        // The view type is recomputed from position to pick the holder cast, so it matches the
        // type used when the holder was created.
        if (getItemViewType(position) == TYPE_TEXT) {
            TextViewHolder h = (TextViewHolder) holder;
            h.tvContent.setText(item.getContent());
            // Empty or null content hides the text view instead of leaving a blank row.
            if(TextUtils.isEmpty(item.getContent())) h.tvContent.setVisibility(View.GONE); else h.tvContent.setVisibility(View.VISIBLE);
            setupCollapsibleText(h.tvContent, h.tvMore);
        } else if (getItemViewType(position) == TYPE_AUDIO) {
            AudioViewHolder h = (AudioViewHolder) holder;
            // Each bind takes the next slot from the activity's static counter; e.g. with the
            // counter at 2 this item gets audioPos 2 and the counter becomes 3, so rebinding the
            // same item moves it to a new slot.
            item.audioPos = PunchClockDisplayActivity.currentIndex;
            PunchClockDisplayActivity.currentIndex+=1;
            // Every get(item.audioPos) below indexes the activity's player list, so a player must
            // exist at that index after this call.
            PunchClockDisplayActivity.ensurePlayerUtil(item);
            // Progress callbacks report curr_time in milliseconds; e.g. 75500 ms is passed on as
            // 75 seconds for the text and sets the bar to 75500, matching the millisecond max set
            // below.
            PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                @Override
                public void onPlayProgress(int status, long curr_time) {
                    // On completion the final time is shown and the icon is deselected; idle only
                    // deselects, and playing only advances the text and bar.
                    if (status==ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED){
                        h.current.setText(SysUtil.formatMinutesSeconds((int) (curr_time / 1000)));
                        h.progress.setProgress((int) curr_time);
                        h.ivStatus.setSelected(false);
                    }else if (status==ShortVideoAudioRecordPlayerUtil.STATE_PLAYING){
                        h.current.setText(SysUtil.formatMinutesSeconds((int) (curr_time / 1000)));
                        h.progress.setProgress((int) curr_time);
                    }else if (status==ShortVideoAudioRecordPlayerUtil.STATE_IDLE){
                        h.ivStatus.setSelected(false);
                    }
                }

                @Override
                public void onRecordProgress(int status, long curr_time) {

                }
            });
            // The file path is given before prepare2, and duration and position are read only
            // after it.
            PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).setAudioFilePath(item.getContent());
            PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).prepare2();
            h.total.setText(SysUtil.formatMinutesSeconds(PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).getDuration() / 1000));
            // Max and progress both use the player's millisecond values, the same unit the
            // listener feeds into setProgress.
            h.progress.setMax(PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).getDuration());
            h.progress.setProgress(PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).getCurrentPosition());
            // Current time text comes from the bar position, e.g. 42000 on the bar shows 42
            // seconds.
            h.current.setText(SysUtil.formatMinutesSeconds(h.progress.getProgress() / 1000));
            h.ivStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping while playing pauses and deselects the icon.
                    if (PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).isPlaying()) {
                        PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).pause();
                        h.ivStatus.setSelected(false);
                    } else {
                        // If isPlaying is false but the player's own state still reads
                        // STATE_PLAYING, the tap is ignored rather than starting playback a second
                        // time.
                        if (PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).getPlayState()==ShortVideoAudioRecordPlayerUtil.STATE_PLAYING){
                            return;
                        }
                        // pausePlayers runs before play, then the icon is selected to match the
                        // playing state.
                        PunchClockDisplayActivity.pausePlayers();
                        PunchClockDisplayActivity.getPlayerUtils().get(item.audioPos).play();
                        h.ivStatus.setSelected(true);
                    }
                }
            });
        }else if (getItemViewType(position) == TYPE_IMAGE) {
            ImageViewHolder h = (ImageViewHolder) holder;
            // hasMultipleMedia also refills photoItems, which the grid below displays; with one
            // text, one image and one video in dataList, count is 2 and this row shows both media
            // in the grid.
            if (hasMultipleMedia()) {
                h.rlContent.setVisibility(View.GONE);
                h.rvImageList.setVisibility(View.VISIBLE);
                // A fresh PhotoAdapter is made on every bind, so the click listener refers to the
                // adapter attached in this pass.
                PhotoAdapter photoAdapter = new PhotoAdapter(mContext);
                photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                        // Grid taps open the image viewer for image entries and the video player
                        // for anything else, passing content as the path extra.
                        if (photoAdapter.getItem(position).getType().equals("image")){
                            Intent intent=new Intent(mContext, BigPhotoActivity.class);
                            intent.putExtra("path", photoAdapter.getItem(position).getContent());
                            mContext.startActivity(intent);
                        }else{
                            Intent intent=new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("path", photoAdapter.getItem(position).getContent());
                            mContext.startActivity(intent);
                        }
                    }
                });
                if ( photoAdapter.getItemCount() == 0) {
                    // Three columns laid out vertically, so cell i sits in column i mod 3.
                    GridLayoutManager photoManager = new GridLayoutManager(mContext, 3);
                    photoManager.setOrientation(LinearLayoutManager.VERTICAL);
                    h.rvImageList.setLayoutManager(photoManager);
                    h.rvImageList.setAdapter(photoAdapter);
                    photoAdapter.setList(photoItems);
                }
            }else {
                // Single-media case: only the rlContent area is shown and the grid is hidden.
                if (item.getType().equals("image")){
                    h.rlContent.setVisibility(View.VISIBLE);
                    h.rvImageList.setVisibility(View.GONE);
                    // ivStatus is hidden for an image and shown for a video below.
                    h.ivStatus.setVisibility(View.GONE);

                    h.sdvContent.setImageURI(item.getContent());
                    // An empty content path also hides the drawee itself.
                    if (TextUtils.isEmpty(item.getContent())) {
                        h.sdvContent.setVisibility(View.GONE);
                    } else {
                        h.sdvContent.setVisibility(View.VISIBLE);
                    }
                    h.sdvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(mContext,BigPhotoActivity.class);
                            intent.putExtra("path",item.getContent());
                            mContext.startActivity(intent);
                        }
                    });
                }else{
                    h.rlContent.setVisibility(View.VISIBLE);
                    h.rvImageList.setVisibility(View.GONE);
                    h.ivStatus.setVisibility(View.VISIBLE);
                    // Videos show their poster image, while the tap opens the player with the
                    // content path.
                    h.sdvContent.setImageURI(item.getPoster());
                    h.sdvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("path",item.getContent());
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * Walks dataList, skipping entries with empty or null type, and counts image and video entries
     * while collecting them into photoItems in list order. It returns true only for two or more,
     * so a single image with any number of text or audio entries gives false.
     */
    private boolean hasMultipleMedia() {
        int count=0;
        // Cleared first so repeated calls do not pile up entries from earlier binds.
        photoItems.clear();
        for (int i=0;i<dataList.size();i++){
            if (!TextUtils.isEmpty(dataList.get(i).getType())){
                if (dataList.get(i).getType().equals("image")||dataList.get(i).getType().equals("video")) {
                    count++;
                    photoItems.add(dataList.get(i));
                }
            }
        }
        return  count > 1;
    }
    /**
     * 文本超过4行且末行被省略时显示“更多”按钮
     */
    private void setupCollapsibleText(TextView textView, TextView tvMore) {
        // getLayout is null until the text view has been laid out, so the check runs from a global
        // layout callback.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = textView.getLayout();
                if (layout != null) {
                    // The listener removes itself only once a layout exists, so a null layout
                    // leaves it registered for the next pass.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lineCount = layout.getLineCount();
                    // 如果文本行数超过4行，则显示更多按钮
                    if (lineCount > 4) {
                        // A positive ellipsis count on the last line means text was cut off; more
                        // than four lines alone is not enough to show the button.
                        int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                        if (ellipsisCount > 0) {
                            tvMore.setVisibility(View.VISIBLE);
                            tvMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap removes the ellipsis and the four-line limit and
                                    // hides the button.
                                    textView.setEllipsize(null);
                                    textView.setMaxLines(Integer.MAX_VALUE);
                                    tvMore.setVisibility(View.GONE);
                                }
                            });
                        }else{
                            tvMore.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }


    /**
     * Holder for text rows; tvMore is the expand button managed by setupCollapsibleText.
     */
    class TextViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_more)
        TextView tvMore;

        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holder for audio rows; onInitView uses ivStatus as the play/pause toggle, with current,
     * progress and total showing time.
     */
    class AudioViewHolder  extends BaseRecyclerViewHolder{

        @BindView(R.id.iv_status)
        ImageView ivStatus;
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
        public AudioViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holder for image and video rows; rlContent with sdvContent and ivStatus shows one item,
     * while rvImageList shows the grid.
     */
    class ImageViewHolder  extends BaseRecyclerViewHolder{

        @BindView(R.id.rv_image_list)
        MyRecyclerView rvImageList;
        @BindView(R.id.sdv_content)
        SimpleDraweeView sdvContent;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 多张图片
     */
    class PhotoAdapter extends BaseRecyclerAdapter<PunchClockType> {

        /**
         * Adapter for the multi-media grid, filled with photoItems by the outer adapter.
         */
        public PhotoAdapter( Context context) {
            super( context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, PunchClockType item, int position) {
            PhotoViewHolder h = (PhotoViewHolder) holder;
            // Cells are square with side (screen width - 100dp - 10dp) / 3; e.g. if getScreenWidth
            // gives 1080 and dpToPx gives 300 and 30, pic_with is 780 and each side is (780 - 30)
            // / 3 = 250 px.
            RelativeLayout.LayoutParams ivImageLayoutParam = (RelativeLayout.LayoutParams) h.ivItem.getLayoutParams();
            int widthPx = ScreenUtil.getScreenWidth(mContext);
            int pic_with = widthPx - DensityUtil.dpToPx( mContext,100);
            ivImageLayoutParam.width = (pic_with-DensityUtil.dpToPx(mContext,10)) / 3;
            ivImageLayoutParam.height = (pic_with-DensityUtil.dpToPx(mContext,10)) / 3;
            // The first cell of each three-column row gets no left margin; the others keep their
            // current left margin.
            if (position%3==0){
                ivImageLayoutParam.leftMargin=0;
            }
            h.ivItem.setLayoutParams(ivImageLayoutParam);
            // Images load from content with ivStatus hidden; other entries load the poster and
            // show ivStatus.
            if (item.getType().equals("image")){
                h.ivItem.setImageURI(item.getContent());
                h.ivStatus.setVisibility(View.GONE);
            }else{
                h.ivStatus.setVisibility(View.VISIBLE);
                h.ivItem.setImageURI(item.getPoster());
            }
        }
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View photoView = LayoutInflater.from( mContext).inflate(R.layout.item_head_photo, parent, false);
            PhotoViewHolder holder=new PhotoViewHolder(photoView);
            return holder;
        }
        class PhotoViewHolder extends BaseRecyclerViewHolder{

            @BindView(R.id.iv_item)
            SimpleDraweeView ivItem;
            @BindView(R.id.iv_status)
            ImageView ivStatus;
            public PhotoViewHolder(View itemView) {
                super(itemView);
            }
        }
    }



}
