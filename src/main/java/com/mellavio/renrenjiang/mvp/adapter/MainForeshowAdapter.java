/*
 * Drives a RecyclerView of foreshow items, using the same row layout as the boutique list.
 * updateForeshows either replaces the adapter's list or appends to it, then requests a redraw.
 * onBindViewHolder stores the bean in the shared current field and fills the row. For the schedule
 * line it formats now and the start time as "MM月dd日 HH:mm", parses both into currentTimeMap and
 * startTimeMap, and compares them to show a today, tomorrow or full-date label. Each holder's
 * click listener is attached once, when the holder is built, and resolves its bean at tap time
 * through getLayoutPosition, writing current as well.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainForeshowBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainForeshowAdapter extends RecyclerView.Adapter<MainForeshowAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and mutable, so outside code can change it directly; changes show only after a notify
     * call.
     */
    public List<MainForeshowBean.ForeshowBean> foreshows;
    /**
     * Shared by binding and clicks, it holds whichever bean was last bound or tapped. It is
     * meaningful only within one call.
     */
    private MainForeshowBean.ForeshowBean current;
    /**
     * Scratch maps that parseTimeMap overwrites on each bind, reusing two map objects for every
     * row.
     */
    private HashMap<String, Integer> currentTimeMap;
    private HashMap<String, Integer> startTimeMap;

    public MainForeshowAdapter(Context context) {
        this.context = context;
        foreshows = new ArrayList<>();
        currentTimeMap = new HashMap<>();
        startTimeMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return foreshows.size() == 0 ? 0 : foreshows.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_listview_child, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * When addRefresh is true the old items are cleared first; when it is false the new ones are
     * appended. With 10 items held, adding 5 gives 15 on append and 5 on refresh. A null list
     * leaves the data as it is but still notifies.
     */
    public void updateForeshows(boolean addRefresh, List<MainForeshowBean.ForeshowBean> foreshows) {
        if (foreshows != null) {
            if (this.foreshows == null) {
                this.foreshows = new ArrayList<>();
            }
            if (addRefresh) {
                this.foreshows.clear();
            }
            this.foreshows.addAll(foreshows);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        current = foreshows.get(position);
        // Hidden first so a recycled row drops its earlier start label.
        holder.startAt.setVisibility(View.GONE);
        holder.image.setImageURI(current.getBackground());
        // The status-text check further down runs later in the same bind, so it decides the icon's
        // final visibility.
        if (current.getVideo_status() != 0) {
            holder.statusIcon.setVisibility(View.GONE);
        } else {
            holder.statusIcon.setVisibility(View.VISIBLE);
        }
        holder.activity.setText(current.getTitle());
        holder.name.setText(current.getCreator().getNickname());
        String realPrice = current.getPrice() + "";
        // A locked item hides its price but still gets its text set below.
        if (current.isLocked()) {
            holder.price.setVisibility(View.GONE);
        } else {
            holder.price.setVisibility(View.VISIBLE);
        }
        if (realPrice.equals("0.0")) {
            holder.price.setText("免费");
        } else {
            holder.price.setText("￥ " + realPrice);
        }
        if (current.getCreator().getChannel_name() == null ||
                "无".equals(current.getCreator().getChannel_name()) ||
                "".equals(current.getCreator().getChannel_name())) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(current.getCreator().getChannel_name());
        }
        // Popularity is shown with the "人次" suffix.
        holder.popularity.setText(current.getPopularity() + "人次");
        // The play icon shows for video_status 0 or 2 and is hidden for any other value.
        if (current.getVideo_status() == 0 || current.getVideo_status() == 2) {
            holder.videoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.videoPlay.setVisibility(View.GONE);
        }
        holder.image.setImageURI(current.getBackground());

        if ("预设".equals(current.getStatus())) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.drawable.ic_predict_icon);
        } else if ("进行中".equals(current.getStatus())) {
            holder.statusIcon.setVisibility(View.GONE);
            holder.statusIcon.setImageResource(R.drawable.iv_main_recommend_broadcast);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }
        // The current time in milliseconds, formatted in the same layout as stringStartDate_mouth
        // so that parseTimeMap reads both strings alike.
        String x = formatDateTime(System.currentTimeMillis());

        String stringStartDate_mouth = formatTime(1, current.getStarted_at());
        currentTimeMap = parseTimeMap(x, currentTimeMap);
        startTimeMap = parseTimeMap(stringStartDate_mouth, startTimeMap);

        // An ended item hides every schedule view, and a video_status of 0 shows only recording.
        // Other items are labeled by comparing the start with now.
        if ("结束".equals(current.getStatus())) {
            holder.startAt.setVisibility(View.GONE);
            holder.surperTime.setVisibility(View.GONE);
            holder.recording.setVisibility(View.GONE);
        } else if ((current.getVideo_status() == 0)) {
            holder.startAt.setVisibility(View.GONE);
            holder.surperTime.setVisibility(View.GONE);
            holder.recording.setVisibility(View.VISIBLE);
        } else {
            holder.recording.setVisibility(View.GONE);
            if (System.currentTimeMillis() < current.getStarted_at() * 1000L) {
                // Same day and month gives "今天HH:mm". The next check matches when the start's
                // month and day are those of the day after today.
                if (currentTimeMap.get("day") == startTimeMap.get("day") && currentTimeMap.get("month") == startTimeMap.get("month")) {
                    holder.surperTime.setVisibility(View.GONE);
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("今天" + formatTime(0, current.getStarted_at()));
                } else if (formatDateTime(System.currentTimeMillis() + 24 * 3600 * 1000L).substring(0, 6).equals(stringStartDate_mouth.substring(0, 6))) {
                    holder.surperTime.setVisibility(View.GONE);
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("明天" + formatTime(0, current.getStarted_at()));
                } else {
                    holder.surperTime.setVisibility(View.VISIBLE);
                    holder.startAt.setVisibility(View.GONE);
                    // A start beyond tomorrow shows the full "MM-dd HH:mm" form.
                    holder.surperTime.setText(formatTime(3, current.getStarted_at()));
                }
            } else {
                // Once the start time has passed, the sign of video_status picks between "已开讲"
                // (positive) and "即将开讲" (negative).
                holder.surperTime.setVisibility(View.GONE);
                if ((current.getVideo_status() > 0)) {
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("已开讲");
                } else if (current.getVideo_status() < 0) {
                    holder.startAt.setVisibility(View.VISIBLE);
                    holder.startAt.setText("即将开讲");
                } else {
                    holder.startAt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes a time in seconds and scales it by 1000 for Date. Style 1 is "MM月dd日 HH:mm", 0 is
     * "HH:mm", and any other style is "MM-dd HH:mm".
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
     * Takes milliseconds, unlike formatTime, and always uses the layout that parseTimeMap slices.
     */
    public String formatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        Date d1 = new Date(time);
        String t1 = format.format(d1);
        return t1;
    }

    /**
     * Slices characters 0–1, 3–4, 7–8 and 10–11 of "MM月dd日 HH:mm" into month, day, hour and
     * minute. The given map is overwritten and returned.
     */
    public HashMap parseTimeMap(String stringDate, HashMap timeMap) {
        timeMap.put("month", Integer.parseInt(stringDate.substring(0, 2)));
        timeMap.put("day", Integer.parseInt(stringDate.substring(3, 5)));
        timeMap.put("hour", Integer.parseInt(stringDate.substring(7, 9)));
        timeMap.put("minute", Integer.parseInt(stringDate.substring(10, 12)));
        return timeMap;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items move.
        return position;
    }

    /**
     * A non-static inner class, so its click listener can reach the adapter's foreshows list,
     * current field and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView surperTime;
        private RelativeLayout timeLayout;
        private Context context;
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
        private ImageView line;
        private HashMap<String, Integer> currentTimeMap;
        private HashMap<String, Integer> startTimeMap;

        public ViewHolder(View itemView) {
            super(itemView);
            surperTime = (TextView) itemView.findViewById(R.id.recommend_type3_child_surpertime);
            timeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_recommend_type3_child_time);
            container = (LinearLayout) itemView.findViewById(R.id.recommend_type3_child);
            image = (SimpleDraweeView) itemView.findViewById(R.id.recommend_type3_child_image);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_recommend_type3_child_status);
            activity = (TextView) itemView.findViewById(R.id.recommend_type3_child_activity);
            name = (TextView) itemView.findViewById(R.id.recommend_type3_child_name);
            startAt = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_start_at);
            updateActivity = (TextView) itemView.findViewById(R.id.recommend_type3_child_updateactivity);
            price = (TextView) itemView.findViewById(R.id.recommend_type3_child_price);
            recording = (TextView) itemView.findViewById(R.id.iv_recommend_recording);
            videoPlay = (ImageView) itemView.findViewById(R.id.iv_recommend_type3_child_videoplay);
            popularity = (TextView) itemView.findViewById(R.id.recommend_type3_child_popularity);
            originalPrice = (TextView) itemView.findViewById(R.id.recommend_type3_child_original_price);
            label = (TextView) itemView.findViewById(R.id.recommend_type3_child_lable);
            line = (ImageView) itemView.findViewById(R.id.iv_item_recommend_list_line);
            // Set once per holder rather than on each bind. getLayoutPosition reads the row's
            // position at tap time, so a recycled holder opens the item it now shows.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    current = foreshows.get(getLayoutPosition());
                    // Activities are started with the adapter's context.
                    Context adapterContext = MainForeshowAdapter.this.context;
                    // When the creator is the current user, the lecturer screen opens; anyone else
                    // gets the watch screen. Both receive the bean id as "activity_id".
                    if(current.getCreator().getUser_id()== AppContext.getUserId(adapterContext)){
                        Intent intent = new Intent(adapterContext, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id",current.getId());
                        adapterContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(adapterContext, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id",current.getId());
                        adapterContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
