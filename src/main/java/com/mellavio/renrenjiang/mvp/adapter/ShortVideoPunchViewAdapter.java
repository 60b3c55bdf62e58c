/*
 * Drives a RecyclerView editor where the user builds an ordered list of text, picture and audio
 * entries, followed by one trailing add row. punchBeans holds the entries in display order.
 * audioUtils is a separate pool of recorder/player objects; audio beans reach their player through
 * audioPos, not through their list position, so reordering entries never moves players. The add
 * row's buttons create new entries, and new audio entries start recording at once. Its save button
 * checks that no audio is busy and no text is empty, releases the players, and then hands control
 * to the listener; entry rows bind their content and wire up, down and close buttons that call
 * swapItems and removeItem, each of which redraws the whole list.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoPunchBean;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoPunchListenner;
import com.mellavio.renrenjiang.ui.widget.richtext.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortVideoPunchViewAdapter extends RecyclerView.Adapter<ShortVideoPunchViewAdapter.ViewHolder> {
    public static final String TAG = "ShortVideoPunchViewAdapter";

    /**
     * View type codes; the three entry codes are the values stored in ShortVideoPunchBean.type by
     * the add-row handlers, and TYPE_ADD marks the trailing row and is also what save passes to
     * the listener.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PIC = 2;
    public static final int TYPE_AUDIO = 3;


    /**
     * Entries in display order; for every row except the add row, the adapter position equals the
     * index in this list.
     */
    private List<ShortVideoPunchBean> punchBeans;
    /**
     * Player pool indexed by audioPos; it only grows by appending and no entry is ever removed, so
     * existing audioPos values stay valid after audio items are deleted.
     */
    private List<ShortVideoAudioRecordPlayerUtil> audioUtils;
    private Context context;
    private OnShortVideoPunchListenner listener;

    public ShortVideoPunchViewAdapter(Context context) {
        this.context = context;
        punchBeans = new ArrayList<>();
        audioUtils = new ArrayList<>();

    }

    /**
     * Scans in order and stops at the first text entry whose text is null or empty, showing a
     * warning toast; an empty list or one without text entries returns false, so save can proceed.
     */
    public boolean hasEmptyText() {
        for(ShortVideoPunchBean bean:punchBeans){
            if(bean.getType() == TYPE_TEXT && (bean.getText()==null || bean.getText().isEmpty())){
                ToastUtil.showToast("文字未填写");
                return  true;
            }
        }
        return false;
    }
    @Override
    public int getItemCount() {
        // The extra row is the add row, so even with no entries the count is 1 and the add row
        // still shows.
        return punchBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or beyond the entry count maps to the add row; with two entries,
        // positions 0 and 1 use their bean types and position 2 is TYPE_ADD.
        return position >= punchBeans.size() ? TYPE_ADD : punchBeans.get(position).type;
    }

    /**
     * Keeps the caller's list by reference without copying or calling notify, so later adapter
     * edits change the caller's list and the caller must refresh the view itself.
     */
    public void setList(List<ShortVideoPunchBean> list) {
        punchBeans = list;

    }


    /**
     * Clearing fileUrl leaves the new local path as the entry's only source; bind checks path
     * before fileUrl in any case, so the new file is what gets shown or played.
     */
    public void setItemPath(int position, String path) {
        punchBeans.get(position).path = path;
        punchBeans.get(position).fileUrl =null;
        notifyDataSetChanged();
    }



    /**
     * Appends players, each marked record-completed, until index audioPos exists; with audioPos 3
     * and a pool of size 1, players are added at indices 1, 2 and 3. The completed state makes
     * bind show the play layout for entries that arrive with existing audio. A negative audioPos
     * adds nothing.
     */
    public void ensureAudioUtil(int position) {
        while (punchBeans.get(position).audioPos >= audioUtils.size()) {
            ShortVideoAudioRecordPlayerUtil audioRecordPlayerUtil =  new ShortVideoAudioRecordPlayerUtil();
            audioRecordPlayerUtil.setRecordState(ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED);
            audioUtils.add(audioRecordPlayerUtil);
        }
    }


    /**
     * Returns the live list, not a copy, so callers see and can change the adapter's data.
     */
    public List<ShortVideoPunchBean> getPunchBeans() {
        return punchBeans;
    }

    //检查音频是否可用
    public boolean isAudioBusy() {
        for (ShortVideoAudioRecordPlayerUtil util : audioUtils) {
            if (util.getRecordState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                ToastUtil.showToast("正在录制,请稍后");
                return true;
            } else if (util.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                ToastUtil.showToast("正在播放,请稍后");
                return true;
            }
        }
        return false;
    }

    @Override
    public ShortVideoPunchViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than text, picture or audio falls through to the add-row layout.
        View view = viewType == TYPE_TEXT ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_punch_text_layout, parent, false)
                : viewType == TYPE_PIC ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_punch_pic_layout, parent, false)
                : viewType == TYPE_AUDIO ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_punch_audio_layout, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_add_punch_layout, parent, false);
        return new ViewHolder(view, viewType);
    }

    public void setListener(OnShortVideoPunchListenner listener) {
        this.listener = listener;
    }

    /**
     * A full refresh also rebinds the add row, so its prompt text and the neighbours' up and down
     * icons follow the new count.
     */
    public void addItem(ShortVideoPunchBean punchBean) {
        punchBeans.add(punchBean);
        notifyDataSetChanged();
    }
    /**
     * Removes only the first audio entry with neither fileUrl nor path, meaning one whose
     * recording never went through the done button; breaking right after the remove stops the
     * for-each from continuing over the changed list. No notify is sent here.
     */
    public void removeEmptyAudioItem() {
        for(ShortVideoPunchBean bean:punchBeans){
            if(bean.getType() == TYPE_AUDIO && bean.getFileUrl() == null && bean.getPath() == null){
                punchBeans.remove(bean);
                break;
            }
        }
    }
    /**
     * Appends in the given order and redraws every row.
     */
    public void addItems(List<ShortVideoPunchBean> beans) {
        punchBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * A full refresh is needed because bind captures each row's position in its click listeners
     * and picks the up and down icons by position.
     */
    public void swapItems(int fromPosition, int toPostion) {
        Collections.swap(punchBeans, fromPosition, toPostion);
        notifyDataSetChanged();
    }

    /**
     * The guard relies on non-audio beans carrying a negative audioPos; any non-negative value
     * must index an existing pool entry. The player is stopped, its recording is stopped and it is
     * released before the bean is removed, while its pool slot is kept.
     */
    public void removeItem(int remove_position) {
        if (punchBeans.get(remove_position).audioPos >= 0) {
            audioUtils.get(punchBeans.get(remove_position).audioPos).stop();
            audioUtils.get(punchBeans.get(remove_position).audioPos).stopRecord();
            audioUtils.get(punchBeans.get(remove_position).audioPos).release3();
        }
        punchBeans.remove(remove_position);
        notifyDataSetChanged();
    }


    /**
     * Releases every player in the pool, then drops at most one unfinished audio entry; save calls
     * this before notifying the listener.
     */
    public void releaseAudio() {
        for (ShortVideoAudioRecordPlayerUtil util : audioUtils) {
            util.release3();
        }
        removeEmptyAudioItem();
    }
    /**
     * Looks up only the views for its own view type, so the fields of the other types stay null
     * and bind must touch only the matching ones.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView upButton;
        public ImageView downButton;
        public ImageView closeButton;


        public EditText editText;
        public ImageView picView;

        public ImageView playStatusIcon;
        public TextView audioTimeText;
        public ImageView audioDoneButton;
        public LinearLayout recordLayout;
        public LinearLayout playLayout;
        public ImageView playButton;
        public TextView currentTimeText;
        public SeekBar audioSeekBar;
        public TextView endTimeText;


        public LinearLayout textLayout;
        public LinearLayout picLayout;
        public LinearLayout audioLayout;
        public TextView promptText;
        public Button saveButton;

        public View rootView;

        int viewType;
        /**
         * Last bound entry index; the text watcher reads it to find which bean to update.
         */
        int position = 0;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            this.viewType = viewType;
            if (viewType == TYPE_TEXT) {
                upButton = itemView.findViewById(R.id.iv_punch_up);
                downButton = itemView.findViewById(R.id.iv_punch_down);
                closeButton = itemView.findViewById(R.id.iv_punch_close);
                editText = itemView.findViewById(R.id.et_text_punch);
            } else if (viewType == TYPE_PIC) {
                upButton = itemView.findViewById(R.id.iv_punch_up);
                downButton = itemView.findViewById(R.id.iv_punch_down);
                closeButton = itemView.findViewById(R.id.iv_punch_close);
                picView = itemView.findViewById(R.id.iv_pic_punch);

                // The picture is sized to the screen width minus 40, with wrapped height capped at
                // five screen widths; a width of 1080 gives 1040 wide and at most 5400 high.
                int wid=ScreenUtil.getScreenWidth(context);

                ViewGroup.LayoutParams params=picView.getLayoutParams();
                params.width=wid-40;
                params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                picView.setLayoutParams(params);
                picView.setMaxWidth(wid);
                picView.setMaxHeight(wid*5);

            } else if (viewType == TYPE_AUDIO) {
                upButton = itemView.findViewById(R.id.iv_punch_up);
                downButton = itemView.findViewById(R.id.iv_punch_down);
                closeButton = itemView.findViewById(R.id.iv_punch_close);

                audioTimeText = itemView.findViewById(R.id.tv_punch_audio_time);
                audioDoneButton = itemView.findViewById(R.id.iv_short_video_audio_punch_done);
                recordLayout = itemView.findViewById(R.id.ll_short_video_audio_punch_record);
                playLayout = itemView.findViewById(R.id.ll_short_video_audio_punch);
                playButton = itemView.findViewById(R.id.iv_short_video_punch_audio_play);
                currentTimeText = itemView.findViewById(R.id.tv_short_video_punch_audio_time_current);
                audioSeekBar = itemView.findViewById(R.id.sb_short_video_punch_audio_schedule);
                endTimeText = itemView.findViewById(R.id.tv_short_video_punch_audio_time_end);
                playStatusIcon = itemView.findViewById(R.id.iv_short_video_punch_audio_play_status);

                // A new audio row starts in the recording layout until bind decides from the
                // player's record state.
                recordLayout.setVisibility(View.VISIBLE);
                playLayout.setVisibility(View.GONE);
                audioSeekBar.setProgress(0);

            } else {
                textLayout = itemView.findViewById(R.id.ll_short_video_punch_text);
                picLayout = itemView.findViewById(R.id.ll_short_video_punch_pic);
                audioLayout = itemView.findViewById(R.id.ll_short_video_punch_audio);

                promptText = itemView.findViewById(R.id.tv_short_video_punch_prompt);

                saveButton = itemView.findViewById(R.id.btn_punch_save);


                // Blocks while any player is busy. The new bean takes the current pool size as
                // audioPos and the new player is appended to that same index, so a pool of size 2
                // gives audioPos 2. Recording starts before addItem, so the following bind sees a
                // record state that is not completed and shows the recording layout.
                audioLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAudioBusy()) return;
                        ShortVideoPunchBean punchBean = new ShortVideoPunchBean();
                        punchBean.type = TYPE_AUDIO;
                        punchBean.audioPos = audioUtils.size();
                        audioUtils.add(new ShortVideoAudioRecordPlayerUtil());

                        audioUtils.get(punchBean.audioPos).startRecord();

                        addItem(punchBean);
                    }
                });
                // Adds an empty text entry and asks for focus on the add row's view.
                textLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShortVideoPunchBean punchBean = new ShortVideoPunchBean();
                        punchBean.type = TYPE_TEXT;

                        addItem(punchBean);
                        itemView.requestFocus();

                    }
                });
                // Also adds an empty text entry, but without requesting focus.
                promptText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShortVideoPunchBean punchBean = new ShortVideoPunchBean();
                        punchBean.type = TYPE_TEXT;
                        addItem(punchBean);

                    }
                });
                // The picture bean is not created here; the listener receives 1 and the current
                // entry count, which is the index a newly appended entry would take.
                picLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listener.onPunch(1, punchBeans.size());

                    }
                });
            }
        }

        /**
         * Called from bind and when playback starts, so the text watcher and other holder logic
         * use the most recently bound index.
         */
        public void setPosition(int position) {
            this.position = position;
        }


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions past the add row are ignored.
        if (position > punchBeans.size()) {
            return;
        }

        if (position < punchBeans.size()) {

            holder.setPosition(position);

            // The first row shows the hidden up icon and the last row the hidden down icon; their
            // listeners are still set, and the position guards inside them do nothing at the
            // edges.
            if (position == 0) {
                holder.upButton.setImageResource(R.drawable.short_video_punch_up_hide);
            } else {
                holder.upButton.setImageResource(R.drawable.short_video_punch_up);
            }

            if (position == punchBeans.size() - 1) {
                holder.downButton.setImageResource(R.drawable.short_video_punch_done_hide);
            } else {
                holder.downButton.setImageResource(R.drawable.short_video_punch_down);
            }
            // These listeners capture the bound position; this holds because addItem, swapItems
            // and removeItem each redraw every row, which rebinds them with new positions.
            holder.upButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moving row 2 up swaps list indices 1 and 2.
                    if (position > 0)
                        swapItems(position - 1, position);
                }
            });
            holder.downButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < punchBeans.size() - 1)
                        swapItems(position, position + 1);
                }
            });
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For audio rows the player is released here and then removeItem stops and
                    // releases it once more.
                    if (holder.viewType == TYPE_AUDIO) {
                        audioUtils.get(punchBeans.get(position).audioPos).release3();
                    }
                    removeItem(position);
                }
            });

            //给不同类型赋值
            if (punchBeans.get(position).type == TYPE_TEXT && holder.viewType == TYPE_TEXT) {
                // Null and empty text both clear the field, so a recycled view never shows a
                // previous entry's text.
                if (punchBeans.get(position).getText() == null) {
                    holder.editText.setText("");
                } else {
                    if (punchBeans.get(position).getText().isEmpty()){
                        holder.editText.setText("");
                    }else {
                        holder.editText.setText(punchBeans.get(position).getText());
                    }
                }
                // Writes through holder.position instead of the captured position, so typing
                // updates whichever entry this holder was last bound to.
                holder.editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        punchBeans.get(holder.position).text = s.toString();
                    }
                });
            } else if (punchBeans.get(position).type == TYPE_PIC && holder.viewType == TYPE_PIC) {
                // A local path takes precedence over the remote url; with neither set, the image
                // view keeps whatever it showed before.
                if (punchBeans.get(position).path != null) {
                    Glide.with(context).load(punchBeans.get(position).path).into(holder.picView);
                }else if(punchBeans.get(position).fileUrl!=null){
                    Glide.with(context).load(punchBeans.get(position).fileUrl).into(holder.picView);
                }
            } else if (punchBeans.get(position).type == TYPE_AUDIO && holder.viewType == TYPE_AUDIO) {

                // The file is attached and prepared only when the player is not playing, so
                // rebinding during playback does not reset it; a local path takes precedence over
                // fileUrl here too.
                if (punchBeans.get(position).path != null) {
                    ensureAudioUtil(position);
                    if (!audioUtils.get(punchBeans.get(position).audioPos).isPlaying()) {
                        audioUtils.get(punchBeans.get(position).audioPos).setAudioFilePath(punchBeans.get(position).path);
                        audioUtils.get(punchBeans.get(position).audioPos).prepare2();
                    }
                }else if(punchBeans.get(position).fileUrl!=null){
                    ensureAudioUtil(position);
                    if (!audioUtils.get(punchBeans.get(position).audioPos).isPlaying()) {
                        audioUtils.get(punchBeans.get(position).audioPos).setAudioFilePath(punchBeans.get(position).fileUrl);
                        audioUtils.get(punchBeans.get(position).audioPos).prepare2();
                    }
                }

                // Routes this player's time updates to this holder's views; progress is in
                // milliseconds and is divided by 1000 before formatting, so 65000 ms becomes 65
                // seconds.
                audioUtils.get(punchBeans.get(position).audioPos).setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                    @Override
                    public void onRecordProgress(int type, long progress) {
                        if (type == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                            holder.audioTimeText.setText(SysUtil.formatMinutesSeconds((int) (progress / 1000)));
                        }
                    }

                    @Override
                    public void onPlayProgress(int type, long progress) {
                        // Completed sets the final position and returns the icon to play; playing
                        // updates only the time and seek bar; idle resets only the icon.
                        if (type == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                            holder.currentTimeText.setText(SysUtil.formatMinutesSeconds((int) (progress / 1000)));
                            holder.audioSeekBar.setProgress((int) progress);
                            holder.playStatusIcon.setImageResource(R.drawable.ic_media_play);
                        } else if (type == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                            holder.currentTimeText.setText(SysUtil.formatMinutesSeconds((int) (progress / 1000)));
                            holder.audioSeekBar.setProgress((int) progress);
                        } else if (type == ShortVideoAudioRecordPlayerUtil.STATE_IDLE) {
                            holder.playStatusIcon.setImageResource(R.drawable.ic_media_play);
                        }
                    }
                });

                // A record state other than completed means recording is still running, so the row
                // shows the recording timer from zero; otherwise the seek bar uses the duration in
                // milliseconds as max and the current position as progress.
                if (audioUtils.get(punchBeans.get(position).audioPos).getRecordState() != ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {//还在录制
                    holder.audioTimeText.setText("00:00");
                    holder.recordLayout.setVisibility(View.VISIBLE);
                    holder.playLayout.setVisibility(View.GONE);
                } else {
                    holder.recordLayout.setVisibility(View.GONE);
                    holder.playLayout.setVisibility(View.VISIBLE);
                    holder.endTimeText.setText(SysUtil.formatMinutesSeconds(audioUtils.get(punchBeans.get(position).audioPos).getDuration() / 1000));
                    holder.audioSeekBar.setMax(audioUtils.get(punchBeans.get(position).audioPos).getDuration());
                    holder.audioSeekBar.setProgress(audioUtils.get(punchBeans.get(position).audioPos).getCurrentPosition());

                }
                // Seek bar progress is in milliseconds, so 30500 shows as 30 seconds.
                holder.currentTimeText.setText(SysUtil.formatMinutesSeconds(holder.audioSeekBar.getProgress() / 1000));

                // Stops recording and prepares playback, then stores the duration in seconds and
                // the recorded file path on the bean; once the path is set, removeEmptyAudioItem
                // no longer treats this entry as empty.
                holder.audioDoneButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        audioUtils.get(punchBeans.get(position).audioPos).stopRecord();
                        audioUtils.get(punchBeans.get(position).audioPos).prepare2();
                        holder.recordLayout.setVisibility(View.GONE);
                        holder.playLayout.setVisibility(View.VISIBLE);
                        holder.endTimeText.setText(SysUtil.formatMinutesSeconds(audioUtils.get(punchBeans.get(position).audioPos).getDuration() / 1000));
                        punchBeans.get(position).setAudioTime(audioUtils.get(punchBeans.get(position).audioPos).getDuration()/1000);
                        punchBeans.get(position).setPath(audioUtils.get(punchBeans.get(position).audioPos).getAudioFilePath());
                        holder.audioSeekBar.setProgress(0);
                        holder.audioSeekBar.setMax(audioUtils.get(punchBeans.get(position).audioPos).getDuration());

                    }
                });

                // Pausing needs no checks; starting playback is blocked while any player in the
                // pool is recording or playing.
                holder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (audioUtils.get(punchBeans.get(position).audioPos).isPlaying()) {
                            audioUtils.get(punchBeans.get(position).audioPos).pause();
                            holder.playStatusIcon.setImageResource(R.drawable.ic_media_play);
                        } else {
                            if (isAudioBusy()) return;
                            audioUtils.get(punchBeans.get(position).audioPos).play();
                            holder.playStatusIcon.setImageResource(R.drawable.ic_player_pause_white);
                            holder.setPosition(position);

                        }

                    }
                });

                // Only user drags move the player; programmatic progress changes from the time
                // listener just refresh the label.
                holder.audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            audioUtils.get(punchBeans.get(position).audioPos).seekTo(holder.audioSeekBar.getProgress());
                        }
                        holder.currentTimeText.setText(SysUtil.formatMinutesSeconds(holder.audioSeekBar.getProgress() / 1000));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

            }

        } else {
            // In the add row, position equals the entry count. Save runs the busy check, then the
            // empty-text check, then releases the players, and only then calls the listener with
            // TYPE_ADD.
            holder.saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAudioBusy()) return;
                    if(hasEmptyText()) return;
                    releaseAudio();

                    listener.onPunch(TYPE_ADD, position);
                }
            });

            // The prompt wording depends only on whether any entries exist yet.
            if(punchBeans.size()>0){
                holder.promptText.setText("继续添加内容");
            }else{
                holder.promptText.setText("开始添加内容");
            }

        }
    }
}
