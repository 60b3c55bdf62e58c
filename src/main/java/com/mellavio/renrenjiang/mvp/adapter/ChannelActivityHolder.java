/*
 * Fills one activity row in a RecyclerView list. The row shows the creator's avatar and nickname,
 * the title, an optional column name, a popularity count, a price, a divider line and a start-time
 * or status area. The constructor binds the views with ButterKnife and sends taps on llChannel to
 * the listener, together with the holder's current layout position. bindItem and bindItemAtEnd
 * fill the row the same way and differ only in which position hides the divider. Both turn the
 * start time, given in seconds, into text with formatTime and ask DateUtil whether it falls today
 * or tomorrow.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ChannelActivityHolder extends RecyclerView.ViewHolder {
    private Context context;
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
    /**
     * The icon bound to iv_channel_onlive. The bind methods show it only when the status is not
     * "结束" and the video status is 0.
     */
    @BindView(R.id.iv_channel_onlive)
    ImageView recoding;
    @BindView(R.id.tv_channel_start_at)
    TextView startAt;
    @BindView(R.id.tv_channel_futre)
    TextView futur;
    @BindView(R.id.iv_channel_list_line)
    ImageView ivChannelListLine;
    /**
     * Both maps are refilled by parseDateInto on every bind. parseDateInto returns the map it was
     * given, so the same instances are reused.
     */
    private HashMap<String, Integer> currentTimeFields = new HashMap<>();
    private HashMap<String, Integer> startTimeFields = new HashMap<>();

    public ChannelActivityHolder(View itemView, Context context, final OnclickListenner onclickListenner) {
        super(itemView);
        // Must run before the next statement, because llChannel stays null until ButterKnife has
        // bound it.
        ButterKnife.bind(this, itemView);
        this.context = context;
        llChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition() is read when the tap happens, not at construction. After the
                // holder is recycled, the position reported is therefore its current place in the
                // list.
                onclickListenner.onClickPosition(getLayoutPosition());
            }
        });
    }

    /**
     * Hides the divider only when position equals size. With size 5 that is position 5, whereas
     * bindItemAtEnd hides it at position 4. The bean's getCreator() and getColumn() must be
     * non-null, because both are dereferenced directly.
     */
    public void bindItem(ActivitiesBean activitiesBeanList, int size, int position) {
        sdChannelActivityHead.setImageURI(activitiesBeanList.getCreator().getAvatar());
        tvChannelActivityTittle.setText(activitiesBeanList.getTitle());
        tvChannelActivityName.setText(activitiesBeanList.getCreator().getNickname());
        // The column row appears only for a non-null, non-empty title. Otherwise the whole
        // llChannelColumn becomes GONE, so it takes up no space.
        if (activitiesBeanList.getColumn().getTitle() != null && !"".equals(activitiesBeanList.getColumn().getTitle())) {
            tvChannelActivityColumnName.setText(activitiesBeanList.getColumn().getTitle());
            llChannelColumn.setVisibility(View.VISIBLE);
        } else {
            llChannelColumn.setVisibility(View.GONE);
        }
        // The count gets a "人次" suffix, so 350 shows as "350人次".
        tvChannelActivityPopularity.setText(activitiesBeanList.getPopularity() + "人次");
        // Only an exact zero shows "免费". Any other price is printed by concatenating "¥" with
        // whatever getPrice() returns.
        if (activitiesBeanList.getPrice() == 0.0) {
            tvChannelActivityPrice.setText("免费");
        } else {
            tvChannelActivityPrice.setText("¥" + activitiesBeanList.getPrice());
        }

        if (position == size) {
            ivChannelListLine.setVisibility(View.GONE);
        } else {
            ivChannelListLine.setVisibility(View.VISIBLE);
        }

        // formatMillis takes milliseconds and formatTime(1, ...) takes seconds. Both produce the
        // "MM月dd日 HH:mm" form whose character positions parseDateInto relies on.
        String currentTime = formatMillis(System.currentTimeMillis());
        String startTime = formatTime(1, activitiesBeanList.getStarted_at());
        currentTimeFields = parseDateInto(currentTime, currentTimeFields);
        startTimeFields = parseDateInto(startTime, startTimeFields);
        // The checks run in order. An ended status hides all three status views, even when the
        // video status is 0. Video status 0 then shows only the recoding icon. Every other case is
        // decided by comparing the start time with the current time.
        if ("结束".equals(activitiesBeanList.getStatus())) {
            startAt.setVisibility(View.GONE);
            futur.setVisibility(View.GONE);
            recoding.setVisibility(View.GONE);
        } else if (activitiesBeanList.getVideo_status() == 0) {
            recoding.setVisibility(View.VISIBLE);
            futur.setVisibility(View.GONE);
            startAt.setVisibility(View.GONE);

        } else {
            recoding.setVisibility(View.GONE);
            // getStarted_at() is in seconds. Multiplying by 1000L makes the comparison with
            // currentTimeMillis() use long arithmetic; a seconds value near two billion multiplied
            // by 1000 would overflow int.
            if (System.currentTimeMillis() < activitiesBeanList.getStarted_at() * 1000L) {
                // A start later today shows "今天" plus HH:mm, and a start tomorrow shows "明天" plus
                // HH:mm, both in startAt. Any later start goes to futur instead.
                if (DateUtil.isDaysFromToday(activitiesBeanList.getStarted_at() * 1000L, 0)) {
                    futur.setVisibility(View.GONE);
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("今天" + formatTime(0, activitiesBeanList.getStarted_at()));
                } else if (DateUtil.isDaysFromToday(activitiesBeanList.getStarted_at() * 1000L, 1)) {
                    futur.setVisibility(View.GONE);
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("明天" + formatTime(0, activitiesBeanList.getStarted_at()));
                } else {
                    futur.setVisibility(View.VISIBLE);
                    startAt.setVisibility(View.GONE);
                    // Pattern 3 is neither 0 nor 1, so formatTime falls through to "MM-dd HH:mm".
                    // For example, the 5th of March at 09:30 shows as "03-05 09:30".
                    futur.setText(formatTime(3, activitiesBeanList.getStarted_at()));
                }
            } else {
                // The start time has passed. A positive video status shows "已开讲" and a negative
                // one shows "即将开讲".
                futur.setVisibility(View.GONE);
                if (activitiesBeanList.getVideo_status() > 0) {
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("已开讲");
                } else if (activitiesBeanList.getVideo_status() < 0) {
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("即将开讲");
                } else {
                    startAt.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * Same as bindItem except for the divider, which is hidden at position == size - 1, the last
     * zero-based index. With size 5 it is hidden at position 4. Any change to the status logic
     * must be made in both methods.
     */
    public void bindItemAtEnd(ActivitiesBean activitiesBeanList, int size, int position) {
        sdChannelActivityHead.setImageURI(activitiesBeanList.getCreator().getAvatar());
        tvChannelActivityTittle.setText(activitiesBeanList.getTitle());
        tvChannelActivityName.setText(activitiesBeanList.getCreator().getNickname());
        if (activitiesBeanList.getColumn().getTitle() != null && !"".equals(activitiesBeanList.getColumn().getTitle())) {
            tvChannelActivityColumnName.setText(activitiesBeanList.getColumn().getTitle());
            llChannelColumn.setVisibility(View.VISIBLE);
        } else {
            llChannelColumn.setVisibility(View.GONE);
        }
        tvChannelActivityPopularity.setText(activitiesBeanList.getPopularity() + "人次");
        if (activitiesBeanList.getPrice() == 0.0) {
            tvChannelActivityPrice.setText("免费");
        } else {
            tvChannelActivityPrice.setText("¥" + activitiesBeanList.getPrice());
        }
        if (position == size - 1) {
            ivChannelListLine.setVisibility(View.GONE);
        } else {
            ivChannelListLine.setVisibility(View.VISIBLE);
        }
        String currentTime = formatMillis(System.currentTimeMillis());
        String startTime = formatTime(1, activitiesBeanList.getStarted_at());
        currentTimeFields = parseDateInto(currentTime, currentTimeFields);
        startTimeFields = parseDateInto(startTime, startTimeFields);
        if ("结束".equals(activitiesBeanList.getStatus())) {
            startAt.setVisibility(View.GONE);
            futur.setVisibility(View.GONE);
            recoding.setVisibility(View.GONE);
        } else if (activitiesBeanList.getVideo_status() == 0) {
            recoding.setVisibility(View.VISIBLE);
            futur.setVisibility(View.GONE);
            startAt.setVisibility(View.GONE);

        } else {
            recoding.setVisibility(View.GONE);
            if (System.currentTimeMillis() < activitiesBeanList.getStarted_at() * 1000L) {
                if (DateUtil.isDaysFromToday(activitiesBeanList.getStarted_at() * 1000L, 0)) {
                    futur.setVisibility(View.GONE);
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("今天" + formatTime(0, activitiesBeanList.getStarted_at()));
                } else if (DateUtil.isDaysFromToday(activitiesBeanList.getStarted_at() * 1000L, 1)) {
                    futur.setVisibility(View.GONE);
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("明天" + formatTime(0, activitiesBeanList.getStarted_at()));
                } else {
                    futur.setVisibility(View.VISIBLE);
                    startAt.setVisibility(View.GONE);
                    futur.setText(formatTime(3, activitiesBeanList.getStarted_at()));
                }
            } else {
                futur.setVisibility(View.GONE);
                if (activitiesBeanList.getVideo_status() > 0) {
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("已开讲");
                } else if (activitiesBeanList.getVideo_status() < 0) {
                    startAt.setVisibility(View.VISIBLE);
                    startAt.setText("即将开讲");
                } else {
                    startAt.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Takes seconds and multiplies by 1000 in long arithmetic. Pattern 1 gives "MM月dd日 HH:mm",
     * pattern 0 gives "HH:mm", and any other value gives "MM-dd HH:mm". A new SimpleDateFormat is
     * built on each call, using the default locale and time zone.
     */
    public String formatTime(int pattern, long unixtime) {
        SimpleDateFormat dateFormat;
        if (pattern == 1) {
            dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        } else if (pattern == 0) {
            dateFormat = new SimpleDateFormat("HH:mm");
        } else {
            dateFormat = new SimpleDateFormat("MM-dd HH:mm");

        }
        String time = dateFormat.format(new Date(unixtime * 1000));
        return time;
    }

    /**
     * Unlike formatTime, this takes milliseconds, so it is passed System.currentTimeMillis()
     * directly.
     */
    public String formatMillis(long unixtime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        String time = dateFormat.format(new Date(unixtime));
        return time;
    }

    // Expects a string in the "MM月dd日 HH:mm" form and reads its fields by position
    public HashMap parseDateInto(String time, HashMap hashMap) {
        // The offsets follow "MM月dd日 HH:mm": month at 0–1, day at 3–4, hour at 7–8, minute at
        // 10–11. For example, "03月15日 08:05" gives month 3, day 15, hour 8, minute 5. Any other
        // layout makes substring or parseInt throw.
        hashMap.put("month", Integer.parseInt(time.substring(0, 2)));
        hashMap.put("day", Integer.parseInt(time.substring(3, 5)));
        hashMap.put("hour", Integer.parseInt(time.substring(7, 9)));
        hashMap.put("minute", Integer.parseInt(time.substring(10, 12)));
        return hashMap;
    }
}
