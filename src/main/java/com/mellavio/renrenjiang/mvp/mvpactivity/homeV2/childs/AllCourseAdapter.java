/*
 * Renders course ranking rows from LiveRecommendsBean entries and forwards row taps to an
 * OnItemClickListener. onBindViewHolder fills each row from its entry's activity and uses two
 * helpers to decide whether to show a time label: formatStartStatus measures time since the start
 * within one day, and getDayLabel compares local calendar days. setDataList swaps in the caller's
 * list and redraws everything. formatTime and formatDate turn second-based timestamps into date
 * strings.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Course ranking adapter. Only entries whose target_type is "Activity" get a cover, title,
 * creator, price and time. Other entries get cleared fields, a hidden time view and the click handler.
 */
public class AllCourseAdapter extends RecyclerView.Adapter<AllCourseAdapter.AllCourseViewHolder> {
    /**
     * Starts empty so the list shows no rows until setDataList replaces it with the caller's list.
     */
    private List<LiveRecommendsBean> dataList = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return dataList.size();
    }




    public interface OnItemClickListener {
        void onItemClick(int position, LiveRecommendsBean item);
    }

    private void dispatchItemClick(int position, LiveRecommendsBean item,
                                   View v) {
        // With no listener set, taps do nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    @NonNull
    @Override
    public AllCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_course, parent, false);
        return new AllCourseViewHolder(rootView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<LiveRecommendsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // Time elapsed since the start (in seconds), taken within one day
    private String formatStartStatus(long startAt) {
        // startAt is scaled from seconds to milliseconds, so this is a millisecond difference. For
        // example, a start 2 h 30 min ago gives 9,000,000.
        long currentSecond = System.currentTimeMillis() - (startAt * 1000);
        // Whole days are dropped, so a start 25 hours ago counts as 1 hour. For a future start,
        // Java's remainder keeps the minus sign.
        long extraDay = currentSecond % (3600 * 1000 * 24);
        long extraHour = extraDay / (3600 * 1000);
        long extraMinute = extraDay % (3600 * 1000) / (60 * 1000);
        if (extraHour != 0) {
            // More than 6 hours gives "今天", negative hours give "超出", and otherwise the hour count
            // is used. For example, 9,000,000 gives extraHour 2.
            return extraHour > 6 ? "今天" : (extraHour < 0 ? "超出" : "已开课" + extraHour + "小时");
        } else {
            // Under one hour in either direction. A start 30 minutes ahead gives -30 and "超出", and
            // one 45 minutes ago gives the minute form with 45.
            return extraMinute < 0 ? "超出" : "已开课" + extraMinute + "分钟";
        }
    }

    // Compares local calendar days of now and the given time in seconds
    public String getDayLabel(long startedAt) {
        Calendar cal = Calendar.getInstance();
        long offset = cal.getTimeZone().getRawOffset();
        // Adds the zone's raw offset, which excludes daylight saving, before dividing by the
        // milliseconds in a day, so both times become local day numbers. For example, a start on
        // the next local day gives dayTime 1 and "明天", and any other gap, past days included,
        // gives "error".
        long nowDay = (System.currentTimeMillis() + offset) / 86400000;
        long startDay = (startedAt * 1000 + offset) / 86400000;

        long dayTime = startDay - nowDay;

        if (dayTime == 0) {
            return "今天";
        } else if (dayTime == 1) {
            return "明天";
        } else {
            return "error";
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AllCourseViewHolder holder, int position) {
        // Rows are recycled, so the time view is hidden first and shown only by the branch below.
        holder.timeView.setVisibility(View.GONE);
        LiveRecommendsBean item = dataList.get(position);
        // equals is called on target_type, so every entry needs a non-null target_type.
        if (item.getTarget_type().equals("Activity")) {
            holder.coverView.setImageURI(item.getActivity().getBackground());
            holder.titleView.setText(item.getActivity().getTitle());
            holder.creatorView.setText(item.getActivity().getCreator().getNickname());

            // Locked activities hide the price view, but its text is still set below.
            if (item.getActivity().isLocked())
                holder.priceView.setVisibility(View.GONE);
            else
                holder.priceView.setVisibility(View.VISIBLE);

            // The check uses intValue, so any price whose integer part is 0 gets the free label.
            // Otherwise the price follows the currency sign.
            if (item.getActivity().getPrice().intValue() == 0)
                holder.priceView.setText("免费");
            else
                holder.priceView.setText("￥ " + item.getActivity().getPrice());

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

            // The start time is cut to int before use. The time view appears only when the status
            // is an elapsed-time string, that is neither "今天" nor "超出". formatStartStatus runs up
            // to three times here, and each run reads the clock again.
            if (!formatStartStatus(item.getActivity().getStarted_at().intValue()).equals("今天") && !formatStartStatus(item.getActivity().getStarted_at().intValue()).equals("超出")) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(formatStartStatus(item.getActivity().getStarted_at().intValue()));
            } else {

                // Both outcomes in this branch leave the time view hidden, as set at the top.
                if (getDayLabel(item.getActivity().getStarted_at().intValue()).equals("今天")) {
                    holder.timeView.setVisibility(View.GONE);
                } else if (getDayLabel(item.getActivity().getStarted_at().intValue()).equals("明天")) {
                    holder.timeView.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-activity rows clear every field, so a recycled row shows nothing from a previous
            // activity. The time view stays hidden.
            holder.coverView.setImageURI((String) null);
            holder.titleView.setText("");
            holder.creatorView.setText("");
            holder.priceView.setText("");
        }



        // Attached for every row type, so taps on non-activity rows also reach the listener.
        holder.itemView.setOnClickListener(v -> {
            dispatchItemClick(position, item, v);
        });
    }

    /**
     * Expects seconds, since the value is multiplied by 1000. Type 1 adds month and day to the
     * hour and minute, and both forms use the device's default zone and locale.
     */
    public String formatTime(int type, long timeInMillis) {
        SimpleDateFormat sdf = null;
        if (type == 1) {
            sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        } else {
            sdf = new SimpleDateFormat("HH:mm");
        }
        return sdf.format(new Date(timeInMillis * 1000));
    }
    /**
     * Also expects seconds and yields the month and day joined by a dot, then hour and minute.
     */
    public String formatDate(long timeInMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
        return sdf.format(new Date(timeInMillis * 1000));
    }

    /**
     * Caches the six row views, found once per inflated row.
     */
    static class AllCourseViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;
        private TextView titleView;
        private TextView creatorView;
        private TextView timeView;
        private TextView priceView;
        private LinearLayout layout;

        public AllCourseViewHolder(@NonNull View v) {
            super(v);
            layout = v.findViewById(R.id.ll_all_course_item);
           coverView = v.findViewById(R.id.sdv_all_course_cover);
           titleView = v.findViewById(R.id.tv_all_course_title);
           creatorView = v.findViewById(R.id.tv_all_course_creator);
           timeView = v.findViewById(R.id.tv_all_course_time);
           priceView = v.findViewById(R.id.tv_all_course_price);
        }
    }
}
