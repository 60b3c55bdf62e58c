/*
 * Binds scheduled activities into rows of a list adapter, one row per entry of the list passed to
 * setActivities. getView reuses a recycled row through the ViewHolder in its tag and hands it to
 * bindItem. bindItem sets the cover, title and column marker, then picks the status and time
 * labels from the entry's status string and video_status. Start times arrive as seconds since the
 * epoch and are turned into text by formatTime, formatDate and formatDateTime, each building a new
 * SimpleDateFormat in the default time zone. The two field maps are refilled on every bind and are
 * read only for a log line.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleTabActivityAdapter extends BaseAdapter{

    /**
     * Backing list. setActivities replaces it by reference, and getCount reads its size.
     */
    private List<ScheduleTrailerBean.ActivitiesBean> activities = new ArrayList<>();
    /**
     * Reused across binds: fillTimeFields overwrites the same four keys each time, so only the
     * latest row's values remain.
     */
    private HashMap<String, Integer> nowTimeFields = new HashMap<>();
    private HashMap<String, Integer> startTimeFields = new HashMap<>();

    /**
     * 初始化各个内容
     */
    private void bindItem(ViewHolder holder,int position){
        // position comes from getView and must lie in 0..getCount()-1.
        ScheduleTrailerBean.ActivitiesBean activitiesBean = activities.get(position);
        holder.headImage.setImageURI(activitiesBean.getBackground());
        holder.titleText.setText(activitiesBean.getTitle());

        //column_type
        if(holder.smartColumnText != null){
            // The null check is needed because the layout may not contain this view. ctype 2 shows
            // the column marker and any other value hides it, so a recycled row never keeps a
            // marker from an earlier entry.
            if (activitiesBean.getColumn().getCtype()==2){
                holder.smartColumnText.setVisibility(View.VISIBLE);
            }else{
                holder.smartColumnText.setVisibility(View.GONE);
            }
        }

        // The current time in milliseconds, formatted as "MM月dd日 HH:mm", which is the layout
        // fillTimeFields slices by index.
        String nowTime = formatDateTime(System.currentTimeMillis());
        // Type 1 yields the same layout. started_at is in seconds, and formatTime multiplies it by
        // 1000.
        String startTime = formatTime(1,activitiesBean.getStarted_at());

        //将现在的时间添加到nowTime这个map上面去
        nowTimeFields = fillTimeFields(nowTime,nowTimeFields);
        //将开始的时间添加到startTime这个map上面去
        startTimeFields  = fillTimeFields(startTime,startTimeFields);

        // Logs only the parsed current time. startTimeFields is filled above but not read here.
        Log.e("maptime","mouth"+"---"
                +nowTimeFields.get("month")
                +"day"+"---"
                +nowTimeFields.get("day")
                +"hour"+"---"
                +nowTimeFields.get("hour")
                +"minute"+"---"
                +nowTimeFields.get("minute"));

        // video_status 0 and 2 show the play badge and hide the preset label. Every other value
        // hides the badge and shows the preset label only when status is "预设". Example:
        // video_status -2 with status "预设" gives no badge and the preset label.
        if (activitiesBean.getVideo_status()!=0&&2!=activitiesBean.getVideo_status()){
            holder.videoPlayIcon.setVisibility(View.GONE);
            //判断是不是预设
            if ("预设".equals(activitiesBean.getStatus())){
                holder.presetText.setVisibility(View.VISIBLE);
                holder.presetImage.setVisibility(View.VISIBLE);
            }else{
                holder.presetText.setVisibility(View.GONE);
                holder.presetImage.setVisibility(View.GONE);
            }
        }else{
            holder.videoPlayIcon.setVisibility(View.VISIBLE);
            holder.presetText.setVisibility(View.GONE);
            holder.presetImage.setVisibility(View.GONE);
        }

        // Each of the three status branches sets the visibility of all three text views, because
        // rows are recycled and may still show an earlier entry's state.
        if ("结束".equals(activitiesBean.getStatus())){
            //结束都是已结束
            if (activitiesBean.getVideo_status() == 2){
                //如果已结束就显示可回看
                holder.broadcastingText.setVisibility(View.GONE);
                // Ended with video_status 2 reads "可回看", and any other video_status reads "已结束".
                // Both are grey and show the start as MM-dd HH:mm.
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.startTimeText.setText("可回看");
                holder.startTimeText.setTextColor(Color.argb(255, 121,121,121));
                holder.timeText.setText(formatTime(2,activitiesBean.getStarted_at()));
            }else{
                holder.broadcastingText.setVisibility(View.GONE);
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.startTimeText.setText("已结束");
                holder.startTimeText.setTextColor(Color.argb(255, 121,121,121));
                holder.timeText.setText(formatTime(2, activitiesBean.getStarted_at()));
            }
        }else if ("进行中".equals(activitiesBean.getStatus())){
            //正在直播
            holder.startTimeText.setTextColor(Color.argb(255, 191,152,88));

            //判断是不是现场直播
            if (activitiesBean.getVideo_status() == 0){

                // With video_status 0, the live badge replaces the start label.
                holder.broadcastingText.setVisibility(View.VISIBLE);
                holder.startTimeText.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.broadcastingText.setText("正在直播");
                //如果比直播时间早
                if (System.currentTimeMillis() < activitiesBean.getStarted_at()*1000L){
                    holder.timeText.setText("已提前直播");
                } else{
                    holder.timeText.setText(formatTime(4,activitiesBean.getStarted_at()));
                }

            }else if (activitiesBean.getVideo_status() == -2){
                // -2 reads "即将开始", and any other non-zero video_status reads "已开讲". Both show
                // MM-dd HH:mm.
                holder.broadcastingText.setVisibility(View.GONE);
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.startTimeText.setText("即将开始");
                holder.timeText.setText(formatTime(4, activitiesBean.getStarted_at()));
            }else{
                holder.broadcastingText.setVisibility(View.GONE);
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.startTimeText.setText("已开讲");
                holder.timeText.setText(formatTime(4, activitiesBean.getStarted_at()));
            }

        }else if ("预设".equals(activitiesBean.getStatus())){
            //判断现在时间存不存在比开始时间时间早
            if (formatDate(System.currentTimeMillis() / 1000).equals(formatDate(activitiesBean.getStarted_at()))){
                //如果在同一天就显示今天开讲
                holder.broadcastingText.setVisibility(View.GONE);
                // "Today" compares the yyyy/MM/dd strings of now and the start. It is a
                // calendar-day test, not a 24-hour window, so a start late tonight reads "今天开讲"
                // and shows only HH:mm.
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.startTimeText.setText("今天开讲");
                holder.timeText.setText(formatTime(3,activitiesBean.getStarted_at()));

                holder.startTimeText.setTextColor(Color.argb(255, 191,152,88));
            }else if (formatDate(System.currentTimeMillis() / 1000 + 24 * 60 * 60).equals(formatDate(activitiesBean.getStarted_at()))){
                //显示明天开讲
                holder.broadcastingText.setVisibility(View.GONE);
                // The tomorrow test adds 86,400 seconds to now before formatting. A start at any
                // time on the next calendar date matches, e.g. now at 22:00 and a start at 01:00
                // the next day reads "明天开讲".
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);

                holder.startTimeText.setText("明天开讲");
                holder.startTimeText.setTextColor(Color.argb(255, 191,152,88));
                holder.timeText.setText(formatTime(3,activitiesBean.getStarted_at()));
            }else{
                //显示状态：即将开始
                holder.broadcastingText.setVisibility(View.GONE);
                // A start that is neither today nor tomorrow, including one already past, falls
                // back to "即将开始" with month and day, since the date is no longer implied.
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.VISIBLE);
                holder.startTimeText.setTextColor(Color.argb(255, 191,152,88));
                holder.startTimeText.setText("即将开始");
                holder.timeText.setText(formatTime(2,activitiesBean.getStarted_at()));
            }
        }
    }

    /**
     * Takes seconds, multiplies by 1000 for Date and returns yyyy/MM/dd in the default zone.
     * bindItem uses it only to compare calendar days.
     */
    public String formatDate(long timeValue) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(timeValue * 1000);
        String time = format.format(date);
        return time;
    }

    @Override
    public int getCount() {
        // One row per entry. The list must not be null, since setActivities stores whatever it is
        // given.
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, with the application context and no parent, only when the list
        // has none to recycle. Otherwise the holder stored in the tag is reused, so bindItem must
        // reset every view it touches.
        if (convertView == null) {
            convertView = View.inflate(MellavioApplication.getContext(),R.layout.item_schedule_curriculum,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder,position);
        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    class ViewHolder {

        public ViewHolder(View convertView){
            presetImage = (ImageView) convertView.findViewById(R.id.iv_schedule_preset);
            presetText = (TextView) convertView.findViewById(R.id.tv_schedule_yugao);
            curriculumLayout = (LinearLayout) convertView.findViewById(R.id.ll_schedule_curricum);
            headImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_schedule_headimage);
            titleText = (TextView) convertView.findViewById(R.id.tv_schedule_tittle);
            videoPlayIcon = (ImageView) convertView.findViewById(R.id.iv_schedule_videoplay);
            broadcastingText = (TextView) convertView.findViewById(R.id.tv_schedule_broadcasting);
            startTimeText = (TextView) convertView.findViewById(R.id.tv_schedule_startime);
            timeText = (TextView) convertView.findViewById(R.id.tv_schedule_time);

            // findViewById returns null when the layout lacks this id, which is why bindItem
            // checks for null before using it.
            smartColumnText = convertView.findViewById(R.id.tv_smart_column);
        }
        private ImageView presetImage;
        private TextView presetText;
        private LinearLayout curriculumLayout;
        //直播脚标
        private ImageView videoPlayIcon;
        //课程封面
        private SimpleDraweeView headImage;
        //课程标题
        private TextView titleText;
        //时间   状态
        private TextView broadcastingText,timeText;
        //开始时间
        private TextView startTimeText;
        private TextView smartColumnText;
    }

    /**
     * Stores the reference without notifying. The caller must call notifyDataSetChanged for the
     * list to redraw.
     */
    public void setActivities(List<ScheduleTrailerBean.ActivitiesBean> activitiesBeen){
        activities = activitiesBeen;
    }

    /**
     * 分割时间字符串{适用于 MM月dd日 HH:mm}
     */
    public HashMap fillTimeFields(String time, HashMap<String, Integer> map){
        // Slices fixed positions of "MM月dd日 HH:mm": month 0-2, day 3-5, hour 7-9, minute 10-12.
        // Example: "01月10日 12:01" gives month 1, day 10, hour 12, minute 1. The input must have
        // exactly this layout, or parsing fails.
        map.put("month",Integer.parseInt(time.substring(0,2)));
        map.put("day",Integer.parseInt(time.substring(3,5)));
        map.put("hour",Integer.parseInt(time.substring(7,9)));
        map.put("minute",Integer.parseInt(time.substring(10,12)));
        return map;
    }

    /**
     * 将传递过来的时间参数转成具体的日期，时间
     */
    public String formatTime(int type,long time){
        // type picks the pattern: 1 gives "MM月dd日 HH:mm", 2 and 4 give "MM-dd HH:mm", and 3 gives
        // "HH:mm". time is in seconds. bindItem passes only 1 to 4.
        SimpleDateFormat format = null;
        //具体：01月10日 12:01
        if (type == 1){
            format = new SimpleDateFormat("MM月dd日 HH:mm");
            //具体：01-20 10:24
        }else if (type == 2){
            format = new SimpleDateFormat("MM-dd HH:mm");
            //具体：10:09
        }else if (type == 3){
            format = new SimpleDateFormat("HH:mm");
        }else if (type == 4){
            format = new SimpleDateFormat("MM-dd HH:mm");
        }
        Date date = new Date(time*1000);
        String timeStr = format.format(date);
        return timeStr;
    }

    /**
     * 获取时间
     */
    public  String formatDateTime(long timeValue) {
        // Unlike formatTime and formatDate, this takes milliseconds, so callers pass
        // currentTimeMillis directly.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        Date date = new Date(timeValue);
        String time = format.format(date);

        return time;
    }
}
