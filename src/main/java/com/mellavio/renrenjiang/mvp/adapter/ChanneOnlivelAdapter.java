/*
 * Lists ActivitiesBean items as item_channel_activity rows in a RecyclerView, with a tap opening
 * TrailerSubscribeWatchActivity for that row's id. setActivities replaces the backing list and
 * triggers a full redraw. onBindViewHolder fills the creator's avatar, title, creator name,
 * column, popularity and price. It then decides among the recording icon, a today/tomorrow start
 * label and a dated label from status, video_status and started_at. Start times are seconds,
 * rendered by formatStartTime and compared by local calendar day through dayKey. The inner
 * ViewHolder reads the adapter's context and list when tapped.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChanneOnlivelAdapter extends RecyclerView.Adapter<ChanneOnlivelAdapter.ViewHolder> {

    /**
     * Null until setActivities is called, and getItemCount reports zero in that state. The
     * caller's own list object is held, not a copy of its contents.
     */
    private List<ActivitiesBean> activities;
    private Context context;
    /**
     * Allocated once and refilled in place by parseDateParts on each bind, keyed month, day, hour
     * and minute.
     */
    private HashMap<String, Integer> currentDateParts;
    private HashMap<String, Integer> startDateParts;

    public ChanneOnlivelAdapter(Context context) {
        this.context = context;

        currentDateParts = new HashMap<String, Integer>();
        startDateParts = new HashMap<String, Integer>();
    }

    @Override
    public int getItemCount() {
        return activities == null?0:activities.size();
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged so every visible row is rebound; null
     * results in an empty list.
     */
    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the row itself,
        // hence attachToRoot false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_activity, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This lookup needs a non-null list, which holds when getItemCount returned more than
        // zero. getCreator and getColumn must also be non-null for the lines below.
        ActivitiesBean activitiesBean = activities.get(position);
        // This adapter's cover image is the creator's avatar URI.
        holder.sdChannelActivityHead.setImageURI(activitiesBean.getCreator().getAvatar());
        holder.tvChannelActivityTittle.setText(activitiesBean.getTitle());
        holder.tvChannelActivityName.setText(activitiesBean.getCreator().getNickname());
        // The column row appears only for a non-null, non-empty title; GONE otherwise also frees
        // its space.
        if(activitiesBean.getColumn().getTitle()!=null&&!"".equals(activitiesBean.getColumn().getTitle())){
            holder.tvChannelActivityColumnName.setText(activitiesBean.getColumn().getTitle());
            holder.llChannelColumn.setVisibility(View.VISIBLE);
        }else{
            holder.llChannelColumn.setVisibility(View.GONE);
        }
        holder.tvChannelActivityPopularity.setText(activitiesBean.getPopularity() + "人次");
        // Only a price exactly equal to 0.0 shows 免费 (free); any other value is shown after the
        // yuan sign.
        if (activitiesBean.getPrice() == 0.0) {
            holder.tvChannelActivityPrice.setText("免费");
        } else {
            holder.tvChannelActivityPrice.setText("¥" + activitiesBean.getPrice());
        }
        // Only the last row hides its divider. Both branches set visibility because recycled
        // holders carry over the previous row's state.
        if (position == activities.size() - 1) {
            holder.ivChannelListLine.setVisibility(View.GONE);
        } else {
            holder.ivChannelListLine.setVisibility(View.VISIBLE);
        }

        // Both strings end up in the MM月dd日 HH:mm layout, one from milliseconds and one from
        // seconds, as parseDateParts requires.
        String current = formatTime(System.currentTimeMillis());
        String start = formatStartTime(1, activitiesBean.getStarted_at());
        currentDateParts = parseDateParts(current, currentDateParts);
        startDateParts = parseDateParts(start, startDateParts);

        // An ended status hides all three status views regardless of video_status.
        if("结束".equals(activitiesBean.getStatus())){
            //已结束
            holder.startAt.setVisibility(View.GONE);
            holder.futur.setVisibility(View.GONE);
            holder.recoding.setVisibility(View.GONE);
        }else{
            // video_status 0 shows the recording icon and hides both time labels, without checking
            // the start time.
            if(activitiesBean.getVideo_status()==0){
                //正在录播
                holder.recoding.setVisibility(View.VISIBLE);
                holder.futur.setVisibility(View.GONE);;
                holder.startAt.setVisibility(View.GONE);
            }else{
                holder.recoding.setVisibility(View.GONE);
                // started_at holds seconds; multiplying by 1000L compares it with the millisecond
                // clock in long arithmetic.
                if(System.currentTimeMillis()<activitiesBean.getStarted_at()*1000L){
                    //未开始
                    if(dayKey(System.currentTimeMillis(), 0).equals(dayKey(activitiesBean.getStarted_at()*1000L, 0))){
                        // Reached when the start falls on today's local yyyyMMdd day, giving a
                        // label such as 今天19:00.
                        holder.futur.setVisibility(View.GONE);;
                        holder.startAt.setVisibility(View.VISIBLE);
                        holder.startAt.setText("今天" + formatStartTime(0, activitiesBean.getStarted_at()));
                    }else if(dayKey(System.currentTimeMillis(), 1).equals(dayKey(activitiesBean.getStarted_at()*1000L, 0))){
                        // Offsetting now by one day matches a start on the next calendar day. For
                        // example, now at 23:50 on June 30 and a start at 08:00 on July 1 gives
                        // 明天08:00.
                        holder.futur.setVisibility(View.GONE);;
                        holder.startAt.setVisibility(View.VISIBLE);
                        holder.startAt.setText("明天" + formatStartTime(0, activitiesBean.getStarted_at()));
                    }else{
                        // Later starts use the other label with formatStartTime type 3, which
                        // takes the MM-dd HH:mm branch, for example 07-04 20:00.
                        holder.futur.setVisibility(View.VISIBLE);;
                        holder.startAt.setVisibility(View.GONE);
                        holder.futur.setText(formatStartTime(3, activitiesBean.getStarted_at()));
                    }

                }else {
                    // The start time has passed, so the future label is hidden. A positive
                    // video_status then shows 已开讲 and a negative one shows 即将开讲.
                    holder.futur.setVisibility(View.GONE);;
                    //进行中
                    if(activitiesBean.getVideo_status()>0){
                        holder.startAt.setVisibility(View.VISIBLE);
                        holder.startAt.setText("已开讲");
                    }else if(activitiesBean.getVideo_status()<0){
                        holder.startAt.setVisibility(View.VISIBLE);
                        holder.startAt.setText("即将开讲");
                    }else {
                        holder.startAt.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    // mm is in seconds; type 1 gives the full date, 0 only the time, anything else a short date
    public String formatStartTime(int type, long mm) {
        // A fresh SimpleDateFormat is made per call with the default time zone, so output follows
        // the device's zone setting.
        SimpleDateFormat dateFormat = null;
        if(type==1){
            dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        }else if(type==0){
            dateFormat = new SimpleDateFormat("HH:mm");
        }else{
            dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        }
        // mm is seconds; since it is a long, mm * 1000 is computed in long before reaching Date.
        return dateFormat.format(new Date(mm * 1000));
    }

    /**
     * Takes milliseconds, unlike formatStartTime, matching System.currentTimeMillis.
     */
    public String formatTime(long mm) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(new Date(mm));
    }

    // Calendar day of the given epoch milliseconds shifted by offsetDays, as "yyyyMMdd"
    private String dayKey(long millis, int offsetDays) {
        // The default-zone Calendar makes day boundaries fall at local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Adding days rolls over month and year boundaries, and the yyyy part keeps the same month
        // and day in different years distinct.
        calendar.add(Calendar.DATE, offsetDays);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    // Reads the fixed positions of the "MM月dd日 HH:mm" layout
    public HashMap parseDateParts(String date, HashMap dates) {
        // For 12月31日 09:05, the substrings 0-2, 3-5, 7-9 and 10-12 are 12, 31, 09 and 05.
        // Zero-padded fields keep these offsets fixed, and other layouts throw or misread.
        dates.put("month", Integer.parseInt(date.substring(0, 2)));
        dates.put("day", Integer.parseInt(date.substring(3, 5)));
        dates.put("hour", Integer.parseInt(date.substring(7, 9)));
        dates.put("minute", Integer.parseInt(date.substring(10, 12)));
        // The same map passed in is returned, letting callers reassign their field without
        // allocating.
        return dates;
    }


    /**
     * Inner rather than static so the click listener can use the outer adapter's context and
     * activities.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sd_channel_activity_head)
        SimpleDraweeView sdChannelActivityHead;
        @BindView(R.id.tv_channel_activity_tittle)
        TextView tvChannelActivityTittle;
        @BindView(R.id.tv_channel_activity_name)
        TextView tvChannelActivityName;
        @BindView(R.id.tv_channel_activity_column_name)
        TextView tvChannelActivityColumnName;
        @BindView(R.id.ll_channel_column)
        LinearLayout llChannelColumn;
        @BindView(R.id.tv_channel_activity_popularity)
        TextView tvChannelActivityPopularity;
        @BindView(R.id.tv_channel_activity_price)
        TextView tvChannelActivityPrice;
        @BindView(R.id.ll_channel)
        LinearLayout llChannel;
        @BindView(R.id.iv_channel_onlive)
        ImageView recoding;
        @BindView(R.id.tv_channel_start_at)
        TextView startAt;
        @BindView(R.id.tv_channel_futre)
        TextView futur;
        @BindView(R.id.iv_channel_list_line)
        ImageView ivChannelListLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener is set, since llChannel is filled by this
            // call.
            ButterKnife.bind(this,itemView);
            llChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                    // The position is looked up on tap, so a recycled holder opens the item it
                    // currently displays.
                    intent.putExtra("activity_id", activities.get(getLayoutPosition()).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
