/*
 * Backs a list of short videos in a series, keeping a private list of ShortVideoBean items and, in
 * select mode only, a parallel list of 0/1 flags with one entry per video. Callers load data
 * through setVideoList, addVideos or clearAll, each of which edits both lists and then calls
 * notifyDataSetChanged; resetVideoList and appendVideos make the same edits without refreshing.
 * getView hands each row to the inner ViewHolder, whose bind fills the cover, title and counts and
 * wires clicks according to the current mode. The flag list is built only while mode is
 * MODE_SELECT, so setMode must come before the data is loaded for select mode to work.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoSeriesVideoListAdapter extends BaseAdapter{
    public static final String TAG = ShortVideoSeriesVideoListAdapter.class.getSimpleName();
    private Context context;
    private List<ShortVideoBean> videos;
    private OnShortVideoClickListenner clickListener;
    /**
     * Parallel to videos by index: entry i is 1 when video i is checked and 0 otherwise; stays
     * null until data is loaded while in MODE_SELECT.
     */
    private List<Integer> selectedStates;  //是否被选中. 0:未选中,1:已选中
    /**
     * Holds one of the three MODE_ values below and is read at bind time, so a change shows only
     * on rows bound after the next notifyDataSetChanged.
     */
    private int mode;

    /**
     * Instance constants rather than static ones, so outside code passes the raw values 0, 1 or 2
     * to setMode.
     */
    final int MODE_DEFAULT = 0;
    final int MODE_SELECT = 1;
    final int MODE_VIEW = 2;

    public ShortVideoSeriesVideoListAdapter(Context context) {
        this.mode = MODE_DEFAULT;
        this.context = context;
        this.videos = new ArrayList<>();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * An empty list clears the existing videos, and in MODE_SELECT the flags too, instead of
     * copying; either way the list is redrawn afterwards.
     */
    public void setVideoList(List<ShortVideoBean> videoList){
        if(videoList.size() == 0){
            if(videos!=null){
                videos.clear();
            }
            if(mode == MODE_SELECT){
                if(selectedStates != null){
                    selectedStates.clear();
                }
            }

        } else {
            resetVideoList(videoList);
        }
        notifyDataSetChanged();
    }


    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later edits to videoList do not reach the adapter. In MODE_SELECT every flag is rebuilt as
     * 0, one per new video, so earlier selections are dropped; no refresh happens here.
     */
    public void resetVideoList(List<ShortVideoBean> videoList){
        if(videos != null) {
            videos.clear();
            videos.addAll(videoList);

        }else {
            videos = new ArrayList<>();
            videos.addAll(videoList);

        }

        if(mode == MODE_SELECT){
            if(selectedStates != null){
                selectedStates.clear();
                for (int i = 0; i < videoList.size(); i++) {
                    selectedStates.add(0);
                }
            }else {
                selectedStates = new ArrayList<>();
                for (int i = 0; i < videoList.size(); i++) {
                    selectedStates.add(0);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return videos!=null?videos.size():0;
    }

    @Override
    public ShortVideoBean getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position rather than the video
        // when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is given, and then its ViewHolder is stored
        // in the tag so child lookups run once per inflated row.
        if(convertView == null){
            // Binding happens only for positions inside videos.
            if(position < videos.size()){
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.item_short_video_series_video_list,null);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                viewHolder.bind(context, videos.get(position), position, clickListener); //点击事件
            }


        } else {
            // A recycled view already carries its ViewHolder in its tag, so only bind is needed.
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if(position < videos.size()){
                viewHolder.bind(context, videos.get(position), position, clickListener); //点击事件
            }
        }

        return convertView;
    }


    /**
     * Inner, non-static class so bind can read the adapter's mode and selectedStates and call its
     * notifyDataSetChanged.
     */
    public class ViewHolder{
        RelativeLayout itemLayout;
        SimpleDraweeView coverView;
        TextView titleView;
        TextView watchCountView;
        LinearLayout moreSettingView;
        TextView punchNumView;
        ImageView selectView;

        public ViewHolder(View view) {
            itemLayout = (RelativeLayout)view.findViewById(R.id.rl_short_video_series_list_item);
            coverView = (SimpleDraweeView) view.findViewById(R.id.iv_short_video_preview);
            titleView = (TextView) view.findViewById(R.id.tv_short_videos_item_title_name);
            watchCountView = (TextView) view.findViewById(R.id.tv_short_videos_item_wacher_num);
            moreSettingView = (LinearLayout) view.findViewById(R.id.ll_short_video_info_item_more_setting);
            punchNumView = (TextView) view.findViewById(R.id.tv_short_videos_item_punch_num);
            selectView = (ImageView) view.findViewById(R.id.iv_short_video_series_video_item_select);
        }


        /**
         * Sets every field and click handler on each call, because a recycled row may still hold
         * the values and listeners of another position.
         */
        public void bind(final Context context, final ShortVideoBean video, final int position, final OnShortVideoClickListenner listener) {
            Glide.with(context)
                    .load(video.getCover_url())
                    .dontAnimate()
                    .centerCrop()
                    .into(coverView);
            titleView.setText(video.getTitle());
            // Counts above 10000 are shown in ten-thousands with a W suffix, e.g. 25300 gives
            // formatOneDecimal(2.53); counts from 1001 to 10000 use thousands with a K suffix, so
            // exactly 10000 becomes formatOneDecimal(10.0) with K; 1000 or less is printed as is.
            if(video.getWatch_count() > 10000){
                double watchCount = video.getWatch_count();
                watchCountView.setText((SysUtil.formatOneDecimal(watchCount / 10000.0).toString())+"W人次观看");
            } else if(video.getWatch_count() > 1000){
                double watchCount = video.getWatch_count();
                watchCountView.setText((SysUtil.formatOneDecimal(watchCount / 1000.0).toString()) +"K人次观看");
            } else {
                watchCountView.setText(video.getWatch_count()+"次观看");
            }

            punchNumView.setText("总打卡 " + video.getExercise_finished_count() + " 次");

            // Select mode hides the more-settings view, shows a checked or unchecked icon from the
            // flag at this position, and makes the whole row toggle that flag instead of calling
            // the listener.
            if(mode == MODE_SELECT){
                moreSettingView.setVisibility(View.GONE);
                // Needs selectedStates to hold an entry for this position, which only loads made
                // in MODE_SELECT provide.
                if(selectedStates.get(position) == 1){
                    selectView.setImageResource(R.drawable.iv_short_video_series_video_item_select);
                }else {
                    selectView.setImageResource(R.drawable.iv_short_video_series_video_item_no_select);
                }
                selectView.setVisibility(View.VISIBLE);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer id = selectedStates.get(position);
                        // With an int argument remove works by index, and re-adding the flipped
                        // value at the same index keeps the flags aligned with videos; e.g. a 0 at
                        // index 3 becomes a 1 at index 3.
                        selectedStates.remove(position);

                        selectedStates.add(position,(id == 0 ? 1:0));
                        // Redraws all rows so this row's icon picks up the new flag.
                        ShortVideoSeriesVideoListAdapter.this.notifyDataSetChanged();

                    }
                });

            } else if(mode == MODE_DEFAULT){
                // Default mode shows the more-settings view; a tap on it reports code 50 and a tap
                // on the row reports code 51, each with this position and video, to the listener
                // passed into bind.
                selectView.setVisibility(View.GONE);
                moreSettingView.setVisibility(View.VISIBLE);

                moreSettingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShortVideoClick(50, position, video);
                    }
                });

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShortVideoClick(51, position, video);
                    }
                });

            }else if(mode == MODE_VIEW){
                // View mode hides both the selection icon and the more-settings view; a row tap
                // reports code 70.
                selectView.setVisibility(View.GONE);
                moreSettingView.setVisibility(View.GONE);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShortVideoClick(70, position, video);
                    }
                });
            }


        }
    }




    /**
     * Read at bind time, so rows bound before this call keep the earlier listener until they are
     * rebound.
     */
    public void setOnShortVideoClickListener(OnShortVideoClickListenner clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Only stores the value; the flags for select mode are created by the next setVideoList,
     * resetVideoList or appendVideos call made in that mode.
     */
    public void setMode(int mode){
        this.mode = mode;
    }



    public void addVideos(List<ShortVideoBean>  list){
        appendVideos(list);
        notifyDataSetChanged();

    }

    /**
     * Appends without refreshing, adding one 0 flag per new video in MODE_SELECT so the flags stay
     * index-aligned; e.g. 10 videos plus 5 more gives 15 entries in each list when both loads ran
     * in select mode.
     */
    public void appendVideos(List<ShortVideoBean> moreList) {
        if(videos==null){
            videos = new ArrayList<>();
        }
        videos.addAll(moreList);

        if(mode == MODE_SELECT){
            if(selectedStates == null) {
                selectedStates = new ArrayList<>();
            }
            for (int i = 0; i < moreList.size(); i++) {
                selectedStates.add(0);
            }
        }
    }

    /**
     * Empties both lists whatever the mode, then redraws.
     */
    public void clearAll(){
        if(videos!=null){
            videos.clear();
        }
        if(selectedStates!=null){
            selectedStates.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it act on the adapter directly.
     */
    public List<ShortVideoBean> getVideos() {
        return videos;
    }

    /**
     * Same live list the adapter reads; null if no data was loaded in MODE_SELECT, and entries
     * match getVideos by index.
     */
    public List<Integer> getSelectedStates() {
        return selectedStates;
    }
}
