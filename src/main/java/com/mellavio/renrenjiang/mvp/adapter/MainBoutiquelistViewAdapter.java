/*
 * Backs a ListView with rows of boutique course beans, each built from
 * item_recommend_listview_child. getView reuses a recycled row's ViewHolder from its tag, or
 * inflates a new row. bindView then fills the cover, status icon, title, nickname, price, channel
 * label, popularity and a schedule line. The schedule line depends on two shared maps. The current
 * time and the course start (in seconds) are formatted as "MM月dd日 HH:mm", parseTimeMap cuts both
 * strings into month, day, hour and minute, and comparing the two maps picks a today, tomorrow or
 * full-date label. Items sit in a raw List and are cast on bind, so every element must be a
 * MainBoutiqueBean.BoutiqueBean.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class MainBoutiquelistViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and replaced by setItems, which does not call notifyDataSetChanged. The
     * ListView therefore redraws only when the caller triggers it.
     */
    private List items;
    /**
     * Scratch maps that parseTimeMap overwrites on every bind. They are shared across rows, so
     * their values hold only within one bindView call.
     */
    private HashMap<String, Integer> currentTimeMap;

    private HashMap<String, Integer> startTimeMap;


    public MainBoutiquelistViewAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        currentTimeMap = new HashMap<>();
        startTimeMap = new HashMap<>();
    }

    // Describes how long ago (within the day) a course started, given its start time in seconds
    private String formatElapsedTime(long startedAt) {
        long elapsed = (System.currentTimeMillis() - startedAt * 1000L) % 86400000L;
        long hours = elapsed / 3600000L;
        long minutes = elapsed % 3600000L / 60000L;
        if (hours != 0) {
            if (hours > 6) {
                return "今天";
            }
            if (hours < 0) {
                return "超出";
            }
            return "已开课" + hours + "小时";
        }
        if (minutes < 0) {
            return "超出";
        }
        return "已开课" + minutes + "分钟";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Splits positions into six types by remainder; for example, position 7 is type 1. The
        // ListView recycles a row only for positions of the same type, even though every type
        // inflates the same layout.
        return position % 6;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        getItemViewType(position);
        ViewHolder holder = null;
        // A null convertView means no row is available for reuse: a new row is inflated and its
        // holder stored as the tag. Otherwise the tag is the holder saved when that row was first
        // inflated.
        if (view == null) {
            // Inflated with no parent, so the ListView attaches and sizes the row itself.
            view = View.inflate(context, R.layout.item_recommend_listview_child, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bindView(holder, position);
        return view;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void bindView(ViewHolder holder, final int position) {

        // Hidden up front so a recycled row does not keep an old start label; the schedule
        // branches below decide its final state.
        holder.startAt.setVisibility(View.GONE);
        final MainBoutiqueBean.BoutiqueBean boutique = (MainBoutiqueBean.BoutiqueBean) items.get(position);
        holder.image.setImageURI(boutique.getBackground());
        // "预设" shows the predict icon, and "进行中" sets the broadcast drawable but keeps the icon
        // hidden. Any other status, including null, hides the icon, because equals is called on
        // the literal.
        if ("预设".equals(boutique.getStatus())) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.drawable.ic_predict_icon);
        } else if ("进行中".equals(boutique.getStatus())) {
            holder.statusIcon.setVisibility(View.GONE);
            holder.statusIcon.setImageResource(R.drawable.iv_main_recommend_broadcast);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }

        holder.activity.setText(boutique.getTitle());
        holder.name.setText(boutique.getCreator().getNickname());
        // A zero price prints as "0.0", which the next check maps to "免费". Any other value is
        // shown after "￥ ".
        String realPrice = boutique.getPrice() + "";

        if (realPrice.equals("0.0")) {
            holder.price.setText("免费");
        } else {
            holder.price.setText("￥ " + realPrice);
        }

        // Rebound on each getView, so the listener captures the bean for this position rather than
        // for the row's earlier item.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(boutique.getCreator().getUser_id()== AppContext.getUserId(context)){
                    Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id",boutique.getId());
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id",boutique.getId());
                    context.startActivity(intent);
                }
            }
        });
        // The play icon is hidden only when the status is "预设" and video_status is not 1. Every
        // other combination shows it.
        if ("预设".equals(boutique.getStatus()) && boutique.getVideo_status() != 1) {
            holder.videoPlay.setVisibility(View.GONE);
        } else {
            holder.videoPlay.setVisibility(View.VISIBLE);
        }
        holder.popularity.setText(boutique.getPopularity() + "人气");
        // The channel label is hidden for a null, "无" or empty channel name, and shows the name
        // otherwise.
        if (boutique.getCreator().getChannel_name() == null ||
                "无".equals(boutique.getCreator().getChannel_name()) ||
                "".equals(boutique.getCreator().getChannel_name())) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(boutique.getCreator().getChannel_name());
        }

        // The current time is passed in milliseconds, but formatTime takes the start in seconds.
        // Both produce "MM月dd日 HH:mm", so parseTimeMap's fixed offsets fit both strings.
        String stringDate_mouth = formatDateTime(System.currentTimeMillis());
        String stringStartDate_mouth = formatTime(1, boutique.getStarted_at());
        currentTimeMap = parseTimeMap(stringDate_mouth, currentTimeMap);
        startTimeMap = parseTimeMap(stringStartDate_mouth, startTimeMap);

        // Logs the parsed current month, day, hour and minute under the tag "maptime" on every
        // bind.
        Log.e("maptime", "mouth---" + currentTimeMap.get("month") + "day---" + currentTimeMap.get("day") + "hour---" + currentTimeMap.get("hour") + "minute---" + currentTimeMap.get("minute"));

        // An ended course hides all three schedule views. Otherwise, a video_status of 0 shows
        // only the recording view.
        if ("结束".equals(boutique.getStatus())) {
            holder.startAt.setVisibility(View.GONE);
            holder.surperTime.setVisibility(View.GONE);
            holder.recording.setVisibility(View.GONE);
        } else if ((boutique.getVideo_status() == 0)) {
            holder.recording.setVisibility(View.VISIBLE);
            holder.startAt.setVisibility(View.GONE);
            holder.surperTime.setVisibility(View.GONE);
        } else {
            holder.recording.setVisibility(View.GONE);
            // The start time is in seconds, so it is scaled by 1000L to compare with milliseconds;
            // for example, 1,700,000,000 becomes 1,700,000,000,000.
            if (System.currentTimeMillis() < boutique.getStarted_at() * 1000L) {
                // Same day and month gives "今天HH:mm". The tomorrow test compares local day
                // numbers, so the 31st followed by the 1st is tomorrow too.
                if (currentTimeMap.get("day") == startTimeMap.get("day") && currentTimeMap.get("month") == startTimeMap.get("month")) {
                    holder.surperTime.setVisibility(View.GONE);
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("今天" + formatTime(0, boutique.getStarted_at()));
                } else if ("明天".equals(formatDay(boutique.getStarted_at()))) {
                    holder.surperTime.setVisibility(View.GONE);
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("明天" + formatTime(0, boutique.getStarted_at()));
                } else {
                    holder.surperTime.setVisibility(View.VISIBLE);
                    holder.startAt.setVisibility(View.GONE);
                    holder.surperTime.setText(formatTime(3, boutique.getStarted_at()));
                }
            } else {
                // Once the start time has passed, a positive video_status shows "已开讲" and a
                // negative one shows "即将开讲".
                holder.surperTime.setVisibility(View.GONE);
                if ((boutique.getVideo_status() > 0)) {
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("已开讲");
                } else if (boutique.getVideo_status() < 0) {
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("即将开讲");
                } else {
                    holder.startAt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes milliseconds and formats them in the device's default time zone, giving the layout
     * that parseTimeMap expects.
     */
    public String formatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        Date d1 = new Date(time);
        String t1 = format.format(d1);
        return t1;
    }

    /**
     * Reads fixed positions in "MM月dd日 HH:mm". For "03月15日 09:05", characters 0–1 give month 3,
     * 3–4 give day 15, 7–8 give hour 9 and 10–11 give minute 5. The map passed in is filled in
     * place and returned.
     */
    public HashMap parseTimeMap(String stringDate, HashMap timeMap) {
        timeMap.put("month", Integer.parseInt(stringDate.substring(0, 2)));
        timeMap.put("day", Integer.parseInt(stringDate.substring(3, 5)));
        timeMap.put("hour", Integer.parseInt(stringDate.substring(7, 9)));
        timeMap.put("minute", Integer.parseInt(stringDate.substring(10, 12)));
        return timeMap;
    }

    /**
     * Shifts both now and the start (seconds ×1000) by the zone's raw offset, then divides by
     * 86,400,000 to get local day numbers. A difference of 0 returns "今天", 1 returns "明天", and
     * anything else returns "error". For example, now at 23:00 with a start at 01:00 the next
     * local day gives a difference of 1.
     */
    public String formatDay(long time) {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        int offset = tz.getRawOffset();
        String date_mouth = "error";
        long dateNow = (System.currentTimeMillis() + offset) / 86400000;
        long dateRealTime = 0;
        dateRealTime = (time * 1000 + offset) / 86400000;
        long decay = dateRealTime - dateNow;
        if (decay == 0) {
            date_mouth = "今天";
        } else if (decay == 1) {
            date_mouth = "明天";
        }
        return date_mouth;
    }

    /**
     * Takes seconds. Style 1 gives "MM月dd日 HH:mm", style 0 gives "HH:mm", and any other style,
     * such as the 3 used above, gives "MM-dd HH:mm".
     */
    public String formatTime(int style, long time) {
        SimpleDateFormat format = null;
        if (style == 1) {
            format = new SimpleDateFormat("MM月dd日 HH:mm");
        } else if (style == 0) {
            format = new SimpleDateFormat("HH:mm");
        } else {
            format = new SimpleDateFormat("MM-dd HH:mm");
        }
        Date d1 = new Date(time * 1000);
        String t1 = format.format(d1);
        return t1;
    }

    /**
     * startAtMessage and startAt are looked up by the same id, so both refer to one TextView.
     */
    static class ViewHolder {
        private TextView surperTime;
        private RelativeLayout timeLayout;
        private TextView startAtMessage;
        private LinearLayout container;
        private SimpleDraweeView image;
        private ImageView statusIcon;
        private TextView activity;
        private TextView name;
        private TextView recording;
        private TextView startAt;
        private TextView updateActivity;
        private TextView price;
        private ImageView videoPlay;
        private TextView popularity;
        private TextView originalPrice;
        private TextView label;

        public ViewHolder(View itemView) {
            surperTime = (TextView) itemView.findViewById(R.id.recommend_type3_child_surpertime);
            timeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_recommend_type3_child_time);
            startAtMessage = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_start_at);
            container = (LinearLayout) itemView.findViewById(R.id.recommend_type3_child);
            image = (SimpleDraweeView) itemView.findViewById(R.id.recommend_type3_child_image);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_recommend_type3_child_status);
            activity = (TextView) itemView.findViewById(R.id.recommend_type3_child_activity);
            name = (TextView) itemView.findViewById(R.id.recommend_type3_child_name);
            recording = (TextView) itemView.findViewById(R.id.iv_recommend_recording);
            startAt = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_start_at);
            updateActivity = (TextView) itemView.findViewById(R.id.recommend_type3_child_updateactivity);
            price = (TextView) itemView.findViewById(R.id.recommend_type3_child_price);
            videoPlay = (ImageView) itemView.findViewById(R.id.iv_recommend_type3_child_videoplay);
            popularity = (TextView) itemView.findViewById(R.id.recommend_type3_child_popularity);
            originalPrice = (TextView) itemView.findViewById(R.id.recommend_type3_child_original_price);
            label = (TextView) itemView.findViewById(R.id.recommend_type3_child_lable);
        }
    }
}
