/*
 * Renders each post in a feed list as a card with a date header, title, shortened first text, up
 * to three photo thumbnails with a count badge and an audio bar, plus like, share, comment and
 * menu actions. onInitView parses the post's content JSON array into text, image and audio lists,
 * then shows or hides each section depending on which lists are non-empty. One audio player is
 * shared by all rows, and its progress callback draws into currentHolder, which is set when a
 * bound row's position equals playingPosition. stopPlayback resets the player, the position and
 * that holder together.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.DynamicTypeBean;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.TextSettingUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Click handlers cast mContext to Activity to start the detail screen, so the adapter must be
 * built with an Activity context or those taps throw ClassCastException.
 */
public class DynamicListAdapter extends BaseRecyclerAdapter<DynamicListBean> {
    /**
     * There is a single player for the whole list. Every row's audio UI is driven through this one
     * instance and its one listener.
     */
    private ShortVideoAudioRecordPlayerUtil audioPlayer;
    /**
     * Adapter position of the row whose audio is playing. The value -1 means no row is playing.
     */
    private int playingPosition = -1;
    /**
     * The row view holder that the player callback writes progress and icons into. Null means no
     * bound row currently shows the playing item.
     */
    private ViewHolder currentHolder;
    private ShareUtils shareUtils;
    /**
     * The listener is installed once here rather than per row, so progress updates must be routed
     * through currentHolder.
     */
    public DynamicListAdapter(Context context) {
        super(context);
        audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
            @Override
            public void onPlayProgress(int playState, long progress) {
                // With no holder to draw into, the callback stops playback and clears the
                // position. A callback that arrives after the holder was dropped therefore ends
                // the audio instead of updating nothing.
                if(currentHolder == null){
                    playingPosition = -1;
                    audioPlayer.release3();
                    return;
                }
                // progress is in milliseconds, matching the seek bar max set in onInitView. It is
                // cast to int before dividing, so 75500 ms becomes 75 s for the minutes-seconds
                // label.
                if (playState == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    currentHolder.sbAudioSchedule.setProgress((int) progress);
                    currentHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds((int) progress / 1000));
                    currentHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_PLAYING;
                }else if (playState == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                    currentHolder.sbAudioSchedule.setProgress(0);
                    currentHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                    currentHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    currentHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                }else if (playState == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                    currentHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    currentHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_PAUSED;
                }else {
                    if (playState == ShortVideoAudioRecordPlayerUtil.STATE_ERROR) {
                        ToastUtil.showToast("播放出错");
                    }
                    currentHolder.sbAudioSchedule.setProgress(0);
                    currentHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                    currentHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    currentHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                }
            }
            @Override
            public void onRecordProgress(int recordState, long progress) {

            }
        });
        shareUtils = new ShareUtils();
    }

    /**
     * Every row uses the same layout, whatever the viewType.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dynamic_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Releases the player, clears the playing position, marks the last drawn row idle and drops
     * it. Later callbacks then take the currentHolder-null path above.
     */
    public void stopPlayback(){
        playingPosition = -1;
        audioPlayer.release3();
        if(currentHolder!=null){
            currentHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
            currentHolder = null;
        }
    }

    /**
     * Holders are reused across posts, so each view state set here is set in both branches of
     * every check. Otherwise a recycled row would keep another post's text, photos or audio bar.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, DynamicListBean dynamicBean, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvDay.setText(DateUtil.formatDayOfMonth(dynamicBean.getCreated_at()));
        viewHolder.tvTime.setText(DateUtil.formatTimeAgo(dynamicBean.getCreated_at()));
        viewHolder.expandableTitle.setText(dynamicBean.getTitle());
        viewHolder.tvShared.setText("分享");
        // finished_count is shown as the comment figure. Zero or a negative count shows the
        // placeholder word instead of a number.
        if(dynamicBean.getFinished_count() > 0){
            viewHolder.tvComment.setText(dynamicBean.getFinished_count()+"");
        }else {
            viewHolder.tvComment.setText("评论");
        }
        if(dynamicBean.getPraise_count() > 0){
            viewHolder.tvGoods.setText(dynamicBean.getPraise_count()+"");
        }else {
            viewHolder.tvGoods.setText("点赞");
        }
        // All three lists are rebuilt on every bind, in the order the entries appear in the
        // content array.
        final List<DynamicTypeBean> photoList = new ArrayList<>();
        final List<DynamicTypeBean> textList = new ArrayList<>();
        final List<DynamicTypeBean> audioList = new ArrayList<>();
        // Null content leaves all three lists empty, so the text, photo and audio sections are all
        // hidden.
        if (dynamicBean.getContent() != null) {
            // Any JSON error stops parsing at that entry, and entries collected before it are
            // still shown. Entries without a type, or without content, are skipped. An audio entry
            // also needs a duration, and unknown types are ignored.
            try {
                JSONArray contentJsonArray = new JSONArray(dynamicBean.getContent());
                for (int j = 0; j < contentJsonArray.length(); j++) {
                    JSONObject contentJsonObject = contentJsonArray.getJSONObject(j);
                    if (contentJsonObject.has("type")) {
                        String type = contentJsonObject.getString("type");
                        if ("text".equals(type)) {
                            if (contentJsonObject.has("content")) {
                                DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                dynamicTypeBean.content = contentJsonObject.getString("content");
                                dynamicTypeBean.type = "text";
                                textList.add(dynamicTypeBean);
                            }
                        } else if ("image".equals(type)) {
                            if (contentJsonObject.has("content")) {
                                DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                dynamicTypeBean.content = contentJsonObject.getString("content");
                                dynamicTypeBean.type = "image";
                                photoList.add(dynamicTypeBean);
                            }
                        } else if ("audio".equals(type)) {
                            if (contentJsonObject.has("content") && contentJsonObject.has("duration")) {
                                DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                dynamicTypeBean.content = contentJsonObject.getString("content");
                                dynamicTypeBean.duration = contentJsonObject.getInt("duration");
                                dynamicTypeBean.type = "audio";
                                audioList.add(dynamicTypeBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        // 正文
        if (textList.size() > 0) {
            // Only the first text entry is shown, even when the post has several.
            viewHolder.rlDescription.setVisibility(View.VISIBLE);
            Paint textViewPaint = new Paint();
            textViewPaint.setTextSize(viewHolder.expandableText.getTextSize());
            float textWidth = textViewPaint.measureText(textList.get(0).content);
            // This is a pixel budget of twice the screen width less 30dp, minus 70dp. On a 1080 px
            // wide screen at density 3 it is (1080 - 90) * 2 - 210 = 1770 px.
            int tvMaxWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dpToPx(30, mContext)) * 2 -
                    ScreenUtil.dpToPx(70,mContext);
            // Text measured at or over the budget is cut to fit, given a trailing ellipsis, and
            // gets the arrow label. Shorter text is shown whole and the arrow is hidden.
            if (textWidth >= tvMaxWidth) {
                String characterTemp = textList.get(0).content;
                String truncatedText = TextSettingUtils.truncateToWidth(characterTemp, characterTemp.length(), textViewPaint, tvMaxWidth);
                String Ellipsis = "...";
                String showCharacters = truncatedText + Ellipsis;
                viewHolder.expandableText.setText(showCharacters);
                Drawable denpendDrawable = mContext.getResources().getDrawable(R.drawable.iv_goto_dynamic);
                // The arrow drawable is 6dp wide and 10dp tall and shifted 1.5dp down. Explicit
                // bounds are required because setCompoundDrawables does not size the drawable
                // itself.
                denpendDrawable.setBounds(0, ScreenUtil.dpToPx(1.5f, mContext),
                        ScreenUtil.dpToPx(6, mContext), ScreenUtil.dpToPx(11.5f, mContext));
                viewHolder.expandCollapse.setCompoundDrawables(null, null, denpendDrawable, null);
                viewHolder.expandCollapse.setVisibility(View.VISIBLE);

            } else {
                viewHolder.expandableText.setText(textList.get(0).content);
                viewHolder.expandCollapse.setVisibility(View.GONE);
            }
        } else {
            // Clearing the text as well as hiding the block keeps a recycled row from holding the
            // previous post's description.
            viewHolder.rlDescription.setVisibility(View.GONE);
            viewHolder.expandableText.setText("");
            viewHolder.expandCollapse.setVisibility(View.GONE);
        }


        // 图片
        if(photoList.size() > 0){
            viewHolder.rlPhoto.setVisibility(View.VISIBLE);
            // With one photo the first thumbnail fills the whole container and the second row and
            // badge are hidden.
            if (photoList.size() == 1) {
                viewHolder.llMultiPhotos2.setVisibility(View.GONE);
                viewHolder.tvPhotoAll.setVisibility(View.GONE);
                viewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                // The size is rewritten on every bind because a reused holder may carry the 229dp
                // size from a multi-photo post, or the full size from a single-photo one.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.sdvMultiPhoto1.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                viewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                viewHolder.sdvMultiPhoto1.setImageURI(photoList.get(0).content);
            } else if (photoList.size() == 2) {
                viewHolder.llMultiPhotos2.setVisibility(View.VISIBLE);
                viewHolder.tvPhotoAll.setVisibility(View.GONE);
                viewHolder.sdvMultiPhoto3.setVisibility(View.GONE);
                viewHolder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                viewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.sdvMultiPhoto1.getLayoutParams();
                layoutParams.width = ScreenUtil.dpToPx(229, mContext);
                layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                viewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                viewHolder.sdvMultiPhoto1.setImageURI(photoList.get(0).content);
                viewHolder.sdvMultiPhoto2.setImageURI(photoList.get(1).content);
            } else if (photoList.size() == 3) {
                viewHolder.llMultiPhotos2.setVisibility(View.VISIBLE);
                viewHolder.tvPhotoAll.setVisibility(View.GONE);
                viewHolder.sdvMultiPhoto3.setVisibility(View.VISIBLE);
                viewHolder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                viewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.sdvMultiPhoto1.getLayoutParams();
                layoutParams.width = ScreenUtil.dpToPx(229, mContext);
                layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                viewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                viewHolder.sdvMultiPhoto1.setImageURI(photoList.get(0).content);
                viewHolder.sdvMultiPhoto2.setImageURI(photoList.get(1).content);
                viewHolder.sdvMultiPhoto3.setImageURI(photoList.get(2).content);
            } else {
                viewHolder.llMultiPhotos2.setVisibility(View.VISIBLE);
                viewHolder.tvPhotoAll.setVisibility(View.VISIBLE);
                viewHolder.sdvMultiPhoto3.setVisibility(View.VISIBLE);
                viewHolder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                viewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.sdvMultiPhoto1.getLayoutParams();
                layoutParams.width = ScreenUtil.dpToPx(229, mContext);
                layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                viewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                viewHolder.sdvMultiPhoto1.setImageURI(photoList.get(0).content);
                viewHolder.sdvMultiPhoto2.setImageURI(photoList.get(1).content);
                viewHolder.sdvMultiPhoto3.setImageURI(photoList.get(2).content);
                viewHolder.tvPhotoAll.setText("共" + photoList.size() + "图");
            }
        }else {
            viewHolder.rlPhoto.setVisibility(View.GONE);
        }


        // 语音
        if(audioList.size() > 0){
            // Rebinding the row that holds the playing item points the player callback at this
            // holder again.
            if(playingPosition == position){
                currentHolder = viewHolder;
            }
            viewHolder.cvAudio.setVisibility(View.VISIBLE);
            viewHolder.sdvAvatar.setImageURI(dynamicBean.getAvatar());
            // The seek bar works in milliseconds, so a 45 s clip gives a max of 45000. The time
            // labels take seconds.
            viewHolder.sbAudioSchedule.setMax(audioList.get(0).duration*1000);
            viewHolder.sbAudioSchedule.setProgress(0);
            viewHolder.tvTimeEnd.setText(DateUtil.formatSignedDuration(audioList.get(0).duration));
            viewHolder.tvTimeCurrent.setText(DateUtil.formatSignedDuration(0L));
            // Progress and icon are reset on every bind, including for the playing row. Its next
            // playing callback restores the progress.
            viewHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
        }else {
            viewHolder.cvAudio.setVisibility(View.GONE);
        }

        // The icon is set from the bean here and again after each tap, so it always reflects
        // is_praise.
        viewHolder.ivHomeGood.setImageResource(dynamicBean.isIs_praise() ? R.drawable.icon_like : R.drawable.home_not_goods);
        viewHolder.homeGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the request, so likePost receives the new state. The
                // count is then moved by one in the same direction.
                dynamicBean.setIs_praise(!dynamicBean.isIs_praise());
                new SendPostsMolde().likePost(dynamicBean.getId(),dynamicBean.isIs_praise());
                if(dynamicBean.isIs_praise()){
                    dynamicBean.setPraise_count(dynamicBean.getPraise_count() + 1);
                }else {
                    dynamicBean.setPraise_count(dynamicBean.getPraise_count() - 1);
                }
                // Unliking a post with count 1 brings it to 0, so the label goes back to the
                // placeholder word rather than showing 0.
                if(dynamicBean.getPraise_count() > 0){
                    viewHolder.tvGoods.setText(dynamicBean.getPraise_count()+"");
                }else {
                    viewHolder.tvGoods.setText("点赞");
                }
                viewHolder.ivHomeGood.setImageResource(dynamicBean.isIs_praise() ? R.drawable.icon_like : R.drawable.home_not_goods);
            }
        });
        viewHolder.llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page path carries the post id. The fallback web link passed below carries
                // the target id instead.
                String pagePath = "pages/postpkg/detail?exerciseId=" + dynamicBean.getId();
                shareUtils.shareMiniProgramLink(mContext,dynamicBean.getAvatar(), AppContext.wechatAppId,AppContext.wechatOriginalId,pagePath, dynamicBean.getTitle(), "", "https://h5.example/#/activity?aid=" + dynamicBean.getTarget_id());
            }
        });
        viewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping play opens the detail screen with the audio flag and request code 101,
                // not the shared player in this list.
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("exercise_id",dynamicBean.getId());
                intent.putExtra("isAudioPlay",true);
                ((Activity) mContext).startActivityForResult(intent,101);
            }
        });

        // Only user drags are handled, so the setProgress calls in this class do not trigger
        // seeks.
        viewHolder.sbAudioSchedule.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Seeking works only on the row whose position matches playingPosition. Any
                    // other row gets a toast, and its thumb snaps back to zero.
                    if (playingPosition == position) {
                        // progress is already in milliseconds because the bar's max was set from
                        // duration times 1000.
                        audioPlayer.seekTo(progress);
                    } else {
                        ToastUtil.showToast("当前音频未开始播放");
                        viewHolder.sbAudioSchedule.setProgress(0);
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        viewHolder.llHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Uses the position captured at bind time, so the listener reports the position this row
        // had when it was last bound.
        viewHolder.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, position); //传null代表点击每个item的（更多）按钮
                }
            }
        });
        // Opens the same detail screen and request code as the play button, but with the comment
        // flag.
        viewHolder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                intent.putExtra("exercise_id",dynamicBean.getId());
                intent.putExtra("isComment",true);
                ((Activity) mContext).startActivityForResult(intent,101);
            }
        });
    }

    /**
     * Holds the row views that the binder fills by id. It also holds the row's own playback state,
     * which the player callback and stopPlayback update.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.cv_audio)
        CardView cvAudio;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;
        @BindView(R.id.sdv_multi_photo_1)
        SimpleDraweeView sdvMultiPhoto1;
        @BindView(R.id.sdv_multi_photo_2)
        SimpleDraweeView sdvMultiPhoto2;
        @BindView(R.id.sdv_multi_photo_3)
        SimpleDraweeView sdvMultiPhoto3;
        @BindView(R.id.ll_multi_photos_2)
        LinearLayout llMultiPhotos2;
        @BindView(R.id.tv_photo_all)
        TextView tvPhotoAll;
        @BindView(R.id.rl_photo)
        RCRelativeLayout rlPhoto;
        @BindView(R.id.expandable_title)
        TextView expandableTitle;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        TextView expandCollapse;
        @BindView(R.id.rl_description)
        RelativeLayout rlDescription;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.sb_audio_schedule)
        SeekBar sbAudioSchedule;
        @BindView(R.id.tv_time_current)
        TextView tvTimeCurrent;
        @BindView(R.id.tv_time_end)
        TextView tvTimeEnd;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_shared)
        TextView tvShared;
        @BindView(R.id.ll_shared)
        LinearLayout llShared;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_home_good)
        ImageView ivHomeGood;
        @BindView(R.id.tv_goods)
        TextView tvGoods;
        @BindView(R.id.home_goods)
        LinearLayout homeGoods;

        /**
         * Set by the player callback to playing, paused or idle, and reset to idle by
         * stopPlayback. A new holder starts idle.
         */
        int playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
