/*
 * Shows a list of ActivitiesBean items as item_channel_activity rows in a RecyclerView and opens
 * TrailerSubscribeWatchActivity for a tapped row. setActivities swaps the backing list and
 * redraws. onBindViewHolder fills each row's cover image, title, creator name, column, popularity
 * and price. It then picks which status view to show from the item's status, video_status and
 * start time. Start times arrive in seconds and become text through formatStartTime, while dayKey
 * compares calendar days to label starts today or tomorrow. ViewHolder is an inner class, so its
 * click handler reads the adapter's context and current list at tap time.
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

public class ChanneNewactivitylAdapter extends RecyclerView.Adapter<ChanneNewactivitylAdapter.ViewHolder> {

    /**
     * This is null until setActivities runs, and getItemCount treats null as an empty list. The
     * adapter keeps the caller's list object itself rather than a copy of its contents.
     */
    private List<ActivitiesBean> activities;
    private Context context;
    /**
     * Holds only the item from the most recent onBindViewHolder call; every bind overwrites it, so
     * it is not tied to any particular row.
     */
    private ActivitiesBean currentActivity;
    /**
     * Both maps are created once in the constructor and refilled in place by parseDateParts on
     * each bind under the keys month, day, hour and minute.
     */
    private HashMap<String, Integer> currentDateParts;
    private HashMap<String, Integer> startDateParts;

    public ChanneNewactivitylAdapter(Context context) {
        this.context = context;

        currentDateParts = new HashMap<String, Integer>();
        startDateParts = new HashMap<String, Integer>();
    }

    @Override
    public int getItemCount() {
        return activities == null?0:activities.size();
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound;
     * passing null leaves the adapter with zero items.
     */
    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_activity, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // activities is non-null here whenever getItemCount reported a positive count. getCreator
        // and getColumn are dereferenced below without null checks.
        currentActivity = activities.get(position);
        holder.sdChannelActivityHead.setImageURI(currentActivity.getBackground());
        holder.tvChannelActivityTittle.setText(currentActivity.getTitle());
        holder.tvChannelActivityName.setText(currentActivity.getCreator().getNickname());
        // The column row is shown only for a non-null, non-empty column title; otherwise GONE also
        // removes its space from the layout.
        if(currentActivity.getColumn().getTitle()!=null&&!"".equals(currentActivity.getColumn().getTitle())){
            holder.tvChannelActivityColumnName.setText(currentActivity.getColumn().getTitle());
            holder.llChannelColumn.setVisibility(View.VISIBLE);
        }else{
            holder.llChannelColumn.setVisibility(View.GONE);
        }
        holder.tvChannelActivityPopularity.setText(currentActivity.getPopularity() + "人次");
        // Only a price exactly equal to 0.0 gets the 免费 (free) label; any other value is prefixed
        // with the yuan sign.
        if (currentActivity.getPrice() == 0.0) {
            holder.tvChannelActivityPrice.setText("免费");
        } else {
            holder.tvChannelActivityPrice.setText("¥" + currentActivity.getPrice());
        }
        // The divider is hidden under the last row only. Both branches set visibility because a
        // recycled holder keeps the state left by its previous row.
        if (position == activities.size() - 1) {
            holder.ivChannelListLine.setVisibility(View.GONE);
        } else {
            holder.ivChannelListLine.setVisibility(View.VISIBLE);
        }

        // current is formatted from milliseconds and start from seconds, but both come out in the
        // MM月dd日 HH:mm layout that parseDateParts reads by fixed offsets.
        String current = formatTime(System.currentTimeMillis());
        String start = formatStartTime(1, currentActivity.getStarted_at());
        currentDateParts = parseDateParts(current, currentDateParts);
        startDateParts = parseDateParts(start, startDateParts);

        // An ended status takes priority: all three status views are hidden whatever video_status
        // holds.
        if("结束".equals(currentActivity.getStatus())){
            //已结束
            holder.startAt.setVisibility(View.GONE);
            holder.futur.setVisibility(View.GONE);
            holder.recoding.setVisibility(View.GONE);
        }else{
            // A video_status of 0 shows the recording icon and hides both time labels without
            // consulting the start time.
            if(currentActivity.getVideo_status()==0){
                //正在录播
                holder.recoding.setVisibility(View.VISIBLE);
                holder.futur.setVisibility(View.GONE);;
                holder.startAt.setVisibility(View.GONE);
            }else{
                holder.recoding.setVisibility(View.GONE);
                // started_at is in seconds, so it is scaled by 1000L to compare with the clock in
                // milliseconds; the long literal keeps the product in long arithmetic.
                if(System.currentTimeMillis()<currentActivity.getStarted_at()*1000L){
                    //未开始
                    if(dayKey(System.currentTimeMillis(), 0).equals(dayKey(currentActivity.getStarted_at()*1000L, 0))){
                        // This branch is taken when dayKey gives the same yyyyMMdd local day for
                        // now and for the start, so the label reads 今天 (today) plus HH:mm.
                        holder.futur.setVisibility(View.GONE);;
                        holder.startAt.setVisibility(View.VISIBLE);
                        holder.startAt.setText("今天" + formatStartTime(0, currentActivity.getStarted_at()));
                    }else if(dayKey(System.currentTimeMillis(), 1).equals(dayKey(currentActivity.getStarted_at()*1000L, 0))){
                        // Shifting now by one day matches starts on the next calendar day. For
                        // example, now at 22:00 on March 5 and a start at 09:30 on March 6 gives
                        // 明天09:30.
                        holder.futur.setVisibility(View.GONE);;
                        holder.startAt.setVisibility(View.VISIBLE);
                        holder.startAt.setText("明天" + formatStartTime(0, currentActivity.getStarted_at()));
                    }else{
                        // Starts beyond tomorrow use the other label with formatStartTime type 3,
                        // which falls into the MM-dd HH:mm form, for example 03-08 19:00.
                        holder.futur.setVisibility(View.VISIBLE);;
                        holder.startAt.setVisibility(View.GONE);
                        holder.futur.setText(formatStartTime(3, currentActivity.getStarted_at()));
                    }

                }else {
                    // Once the start time has passed, the future label is hidden. A positive
                    // video_status then shows 已开讲 and a negative one shows 即将开讲.
                    holder.futur.setVisibility(View.GONE);;
                    //进行中
                    if(currentActivity.getVideo_status()>0){
                        holder.startAt.setVisibility(View.VISIBLE);
                        holder.startAt.setText("已开讲");
                    }else if(currentActivity.getVideo_status()<0){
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
        // A new SimpleDateFormat is built on every call using the device's default time zone, so
        // the same timestamp can give different text on devices set to different zones.
        SimpleDateFormat dateFormat = null;
        if(type==1){
            dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        }else if(type==0){
            dateFormat = new SimpleDateFormat("HH:mm");
        }else{
            dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        }
        // Multiplying the long mm by 1000 turns seconds into the milliseconds Date expects.
        return dateFormat.format(new Date(mm * 1000));
    }

    /**
     * Unlike formatStartTime, this takes epoch milliseconds, as passed from
     * System.currentTimeMillis.
     */
    public String formatTime(long mm) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return dateFormat.format(new Date(mm));
    }

    // Calendar day of the given epoch milliseconds shifted by offsetDays, as "yyyyMMdd"
    private String dayKey(long millis, int offsetDays) {
        // Calendar.getInstance uses the default time zone, so day boundaries follow the device's
        // local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.add rolls over month and year, so December 31 plus one day yields the next
        // year's ...0101 key. Including the year in the key keeps the same date in different years
        // apart.
        calendar.add(Calendar.DATE, offsetDays);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    // Reads the fixed positions of the "MM月dd日 HH:mm" layout
    public HashMap parseDateParts(String date, HashMap dates) {
        // Offsets for 03月05日 14:07: month is at 0-2 (03), day at 3-5 (05), hour at 7-9 (14) and
        // minute at 10-12 (07). The zero-padded MM, dd, HH and mm keep these widths fixed, and a
        // string in another layout throws or misreads.
        dates.put("month", Integer.parseInt(date.substring(0, 2)));
        dates.put("day", Integer.parseInt(date.substring(3, 5)));
        dates.put("hour", Integer.parseInt(date.substring(7, 9)));
        dates.put("minute", Integer.parseInt(date.substring(10, 12)));
        // Returns the same map it was given, so callers can reassign their field without a new
        // allocation.
        return dates;
    }


    /**
     * Non-static so the click handler can reach the outer adapter's context and activities fields.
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
            // Views must be bound before the listener is attached, because llChannel is one of the
            // bound fields.
            ButterKnife.bind(this,itemView);
            llChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                    // getLayoutPosition is read at tap time, so a recycled holder opens the item
                    // it currently shows rather than the one it was first bound to.
                    intent.putExtra("activity_id", activities.get(getLayoutPosition()).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
