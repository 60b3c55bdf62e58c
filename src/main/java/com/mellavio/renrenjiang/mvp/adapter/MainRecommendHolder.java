/*
 * Builds the cards for a mixed feed of hot items, each of which is either a live Activity or a
 * Column. The caller fills hotBeans through updateHotBeans or clear, creates ViewHolder instances
 * over the card layout, and calls bindViewHolder for each position. Binding first hides the
 * time-label views, then fills the cover, title, creator, price and a click target for the item's
 * kind. For an activity it chooses a today, tomorrow or elapsed-time label from the start
 * timestamp using describeRemaining and getDayLabel. All timestamps arrive in seconds and are
 * multiplied by 1000 before use.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainRecommendHolder {
    private Context context;
    /**
     * Backing list for bindViewHolder: positions index straight into it, so the caller must keep
     * its item count in step with this list's size.
     */
    private List<MainHotBean.HotBean> hotBeans;

    public MainRecommendHolder(Context context){
        this.context = context;
        hotBeans = new ArrayList<>();
    }

    /**
     * The argument is a Unix time in seconds, and only the part of the elapsed time left after
     * whole days is used. A start 2 h 15 min ago gives 2 hours, 40 min ago gives 40 minutes, and 8
     * hours ago returns 今天. A start in the future makes the remainder negative and returns 超出. A
     * start 25 hours ago leaves 1 hour and gives 1 hour.
     */
    private String describeRemaining(long seconds) {//起始时间转换成已开课xx小时或者已开课xx分钟
        long timeDiff = System.currentTimeMillis() - seconds*1000;
        long mill = timeDiff % (24*60*60*1000);

        long hours = mill/(60*60*1000);
        long minute = (mill % (60*60*1000)) / (60*1000);


        if (hours != 0) {
            if (hours > 6) return "今天";
            if (hours < 0) return "超出";
            return "已开课" + hours + "小时";
        } else {
            if (minute < 0) return "超出";
            return "已开课"+minute + "分钟";
        }

    }

    /**
     * Formats a seconds timestamp as month.day hours:minutes in the device's default time zone.
     */
    public String  formatDate(long time){
        Date date = new Date(time*1000);
        SimpleDateFormat  sdf    =   new  SimpleDateFormat("MM.dd HH:mm");
        String dateString = sdf.format(date);
        return dateString;
    }

    public void clear(){
        hotBeans.clear();
    }

    /**
     * A null list changes nothing. With isClear the new items replace the old ones; otherwise they
     * are appended, e.g. 5 held plus 3 new gives 8.
     */
    public void updateHotBeans(boolean isClear, List<MainHotBean.HotBean> hotBeans) {
        if (hotBeans!=null){
            if(this.hotBeans==null){
                this.hotBeans=new ArrayList<>();
            }
            if (isClear){
                this.hotBeans.clear();
            }

            this.hotBeans.addAll(hotBeans);
        }
    }

    public void bindViewHolder(MainRecommendHolder.ViewHolder holder, int position) {
        // Holders are reused, so the time-label views are hidden up front and each branch turns on
        // only the ones it needs.
        holder.messageLayout.setVisibility(View.GONE);
        holder.startAtText.setVisibility(View.GONE);
        holder.todayText.setVisibility(View.GONE);
        holder.tomorrowText.setVisibility(View.GONE);
        final MainHotBean.HotBean hotBean = hotBeans.get(position);
        // Only Activity and Column items are filled in; for any other type, the views apart from
        // the hidden labels keep their earlier content.
        if (hotBean.getTarget_type().equals("Activity")){//活动
            holder.columnTag.setVisibility(View.GONE);
            holder.coverImage.setImageURI(hotBean.getActivity().getBackground());

            // The status label shows only while the video status is 0.
            if (hotBean.getActivity().getVideo_status() != 0){
                holder.statusText.setVisibility(View.GONE);
            } else {
                holder.statusText.setVisibility(View.VISIBLE);
            }

            holder.activityTitle.setText(hotBean.getActivity().getTitle());
            holder.creatorName.setText(hotBean.getActivity().getCreator().getNickname());//课程主创者名字

            // A locked item shows the lock icon in place of the price.
            if (hotBean.getActivity().isLocked()) {
                holder.lockedIcon.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.GONE);
            } else {
                holder.lockedIcon.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.VISIBLE);
            }

            if (hotBean.getActivity().getPrice() == 0){
                holder.priceText.setText("免费");
            } else {
                holder.priceText.setText("￥ " + hotBean.getActivity().getPrice());
            }


            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity's creator goes to the lecturer screen and anyone else to the
                    // watch screen; both screens receive only the activity id.
                    if (hotBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(context)) {
                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id", hotBean.getActivity().getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", hotBean.getActivity().getId());
                        context.startActivity(intent);
                    }
                }
            });

                holder.messageLayout.setVisibility(View.VISIBLE);

                // describeRemaining returns 今天 or 超出 when the start was more than six hours ago or
                // lies in the future. Only in that case is the calendar day compared; otherwise
                // the elapsed hours or minutes go in startAtText.
                if (describeRemaining(hotBean.getActivity().getStarted_at()).equals("今天") ||
                        describeRemaining(hotBean.getActivity().getStarted_at()).equals("超出")){
                    // A start on the same calendar day or the next one shows the matching label
                    // with only the hour and minute. For example, a start at 09:30 today, seen at
                    // 18:00, is 8 hours back, so it gives 今天 and the text 09:30 / N人气.
                    if (getDayLabel(hotBean.getActivity().getStarted_at()).equals("今天")){
                        holder.startAtText.setVisibility(View.GONE);
                        holder.todayText.setVisibility(View.VISIBLE);
                        holder.tomorrowText.setVisibility(View.GONE);

                        holder.userMessageText.setText(formatTime(123, hotBean.getActivity().getStarted_at()) +
                                " / "+hotBean.getPopularity()+"人气");

                    } else if (getDayLabel(hotBean.getActivity().getStarted_at()).equals("明天")){
                        holder.startAtText.setVisibility(View.GONE);
                        holder.todayText.setVisibility(View.GONE);
                        holder.tomorrowText.setVisibility(View.VISIBLE);
                        holder.userMessageText.setText(
                                formatTime(123,hotBean.getActivity().getStarted_at()) +
                                " / "+hotBean.getPopularity()+"人气");
                    } else if (getDayLabel(hotBean.getActivity().getStarted_at()).equals("error")){
                        holder.messageLayout.setVisibility(View.GONE);
                        holder.userMessageText.setText(
                                formatTime(1,hotBean.getActivity().getStarted_at()) +
                                " / "+hotBean.getPopularity()+"人气");

                    }
                } else {
                    holder.startAtText.setVisibility(View.VISIBLE);
                    holder.todayText.setVisibility(View.GONE);
                    holder.tomorrowText.setVisibility(View.GONE);
                    holder.startAtText.setText(describeRemaining(hotBean.getActivity().getStarted_at()));
                    // Inside the six-hour window the popularity line leaves out the time, since
                    // startAtText already carries the elapsed text.
                    holder.userMessageText.setText(" / "+hotBean.getPopularity()+"人气");
                }
            }
        else if (hotBean.getTarget_type().equals("Column")){
            holder.columnTag.setVisibility(View.VISIBLE);
            holder.coverImage.setImageURI(hotBean.getColumn().getBackground());
            holder.statusText.setVisibility(View.GONE);
            holder.activityTitle.setText(hotBean.getColumn().getTitle());
            holder.creatorName.setText(hotBean.getColumn().getCreator().getNickname());
            holder.lockedIcon.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            if (hotBean.getColumn().getPrice() == 0){
                holder.priceText.setText("免费");
            } else {
                holder.priceText.setText("￥ " + hotBean.getColumn().getPrice());
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the hot column's fields into the ColumnsBean form that the detail
                    // screen reads from the columnBean extra. Status is fixed at 0 and the price
                    // is passed as a string.
                    ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                    columnBean.setId(hotBean.getColumn().getId());
                    columnBean.setBackground(hotBean.getColumn().getBackground());
                    columnBean.setTitle(hotBean.getColumn().getTitle());
                    columnBean.setDescription(hotBean.getColumn().getDescription());
                    columnBean.setNotes(hotBean.getColumn().getNotes());
                    columnBean.setCrowd(hotBean.getColumn().getCrowd());
                    columnBean.setSubscriptions(hotBean.getColumn().getSubscriptions());
                    columnBean.setActivities_count(hotBean.getColumn().getActivities_count());
                    columnBean.setStatus(0);

                    ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                    creatorBean.setUser_id(hotBean.getColumn().getCreator().getUser_id());
                    creatorBean.setNickname(hotBean.getColumn().getCreator().getNickname());
                    creatorBean.setAvatar(hotBean.getColumn().getCreator().getAvatar());
                    creatorBean.setDescription(hotBean.getColumn().getCreator().getDescription());
                    columnBean.setCreator(creatorBean);

                    columnBean.setPrice("" + hotBean.getColumn().getPrice());
                    columnBean.setPeriod(hotBean.getColumn().getPeriod());
                    columnBean.setShare_url(hotBean.getColumn().getShare_url());
                    columnBean.setShare_scale(hotBean.getColumn().getShare_scale());
                    Intent intent = new Intent();
                    intent.putExtra("columnBean", columnBean);
                    SysUtil.startActivityWithIntent(context, UserColumnDetailActivity.class, intent);
                }
            });

            holder.messageLayout.setVisibility(View.GONE);
            // A column shows no time label; instead this line gives its last activity's start date
            // and its number of activities.
            holder.userMessageText.setText("最新课程 " + formatDate(hotBean.getColumn().getLast_activity().getStarted_at()) + " / 已更新"+hotBean.getColumn().getActivities_count()+"节");


        }
    }

    /**
     * Numbers days from the epoch in local time by adding the zone's raw offset, which ignores
     * daylight saving, then compares the date's day number with today's. A difference of 0 gives
     * 今天 and 1 gives 明天; anything else, past days included, gives error.
     */
    public String getDayLabel(long date){
        int zoneOffset = Calendar.getInstance().getTimeZone().getRawOffset();
        long i = (System.currentTimeMillis() + zoneOffset) / (1000 * 60 * 60 * 24);
        long j = (date * 1000L + zoneOffset) / (1000 * 60 * 60 * 24);
        if (j - i == 0) {
            return "今天";
        } else if(j - i == 1) {
            return "明天";
        } else {
            return "error";
        }
    }

    /**
     * Holds the card's views, looked up by id once when the holder is created, so binding does not
     * search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private SimpleDraweeView coverImage;
        private ImageView columnTag;
        private TextView statusText;
        private TextView activityTitle;
        private TextView creatorName;

        private RelativeLayout messageLayout;
        private TextView todayText;
        private TextView tomorrowText;
        private TextView startAtText;
        private TextView userMessageText;

        private TextView priceText;
        private ImageView lockedIcon;

        public ViewHolder(View v) {
            super(v);
            itemLayout = v.findViewById(R.id.recommend_type3_child);
            coverImage = v.findViewById(R.id.recommend_type3_child_image);
            columnTag = v.findViewById(R.id.recommend_type3_child_column_tag);
            statusText = v.findViewById(R.id.recommend_type3_child_status);
            activityTitle = v.findViewById(R.id.recommend_type3_child_activity);
            creatorName = v.findViewById(R.id.recommend_type3_child_name);

            messageLayout = v.findViewById(R.id.recommend_type3_child_message);
            todayText = v.findViewById(R.id.recommend_type3_child_message_today);
            tomorrowText = v.findViewById(R.id.recommend_type3_child_message_tomorrow);
            startAtText = v.findViewById(R.id.recommend_type3_child_message_start_at);

            userMessageText = v.findViewById(R.id.recommend_type3_child_usermessage);

            priceText = v.findViewById(R.id.recommend_type3_child_price);
            lockedIcon = v.findViewById(R.id.recommend_type3_child_locked);
        }
    }

    /**
     * A type of 1 gives month, day, hour and minute; any other value, such as the 123 passed
     * above, gives only hour and minute.
     */
    public String formatTime(int type, long time) {
        SimpleDateFormat format = null;
        if (type ==1) {
            format = new SimpleDateFormat("MM月dd日 HH:mm");
        } else {
            format = new SimpleDateFormat("HH:mm");
        }

        Date d1 = new Date(time * 1000);

        return format.format(d1);
    }
}
