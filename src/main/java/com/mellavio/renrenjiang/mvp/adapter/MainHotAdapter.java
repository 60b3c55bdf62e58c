/*
 * Binds a list of hot entries into a RecyclerView, one card per entry, where each entry is either
 * an activity or a column according to its target type. setItems appends to or replaces the
 * backing list and redraws. onBindViewHolder fills the card from the entry. For activities,
 * getCourseStatus first checks whether the start lies 0 to 6 whole hours in the past; only when it
 * does not does getDayLabel pick today, tomorrow or neither, with formatTime giving the clock
 * text. Tapping a card opens a lecturer or viewer screen for an activity, or a column detail
 * screen fed with a rebuilt column object.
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
import java.util.TimeZone;

public class MainHotAdapter extends RecyclerView.Adapter<MainHotAdapter.ViewHolder> {
    /**
     * Created empty in the constructor and changed only by setItems and clearItems, neither of
     * which sets it to null.
     */
    private List<MainHotBean.HotBean> items;
    private Context context;

    public MainHotAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        // Both arms of the ternary yield the list size, so an empty list shows no cards.
        return items.size()==0?0:items.size();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the caller must follow with a notify
     * call or setItems before the screen matches the data.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    public MainHotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout. Passing parent with attachToRoot false
        // gives the card its layout params while leaving attachment to the RecyclerView.
        return new MainHotAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_type3_child, parent, false));
    }

    /**
     * A null list is ignored entirely, which keeps the old entries and skips the redraw. With
     * isRefresh true the old entries are dropped first; with false the new ones are appended, so
     * 10 existing plus 10 new gives 20 cards.
     */
    public void setItems(boolean isRefresh, List<MainHotBean.HotBean> items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (isRefresh) {
            this.items.clear();
        }
        this.items.addAll(items);
        // Redraws every card, because the positions of the added items are not reported.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MainHotAdapter.ViewHolder holder, int position) {
        // Holders are recycled, so the four time views are hidden first and each branch below
        // turns on only what its entry needs. An entry whose target type matches neither string
        // keeps every other view as the recycled holder last set it.
        holder.messageLayout.setVisibility(View.GONE);
        holder.startTimeText.setVisibility(View.GONE);
        holder.todayText.setVisibility(View.GONE);
        holder.tomorrowText.setVisibility(View.GONE);

        final MainHotBean.HotBean hotBean = items.get(position);

        // The target type must be non-null, since equals is called on it.
        if (hotBean.getTarget_type().equals("Activity")) {
            holder.columnTag.setVisibility(View.GONE);
            holder.cover.setImageURI(hotBean.getActivity().getBackground());
            // The status badge is shown only when the video status is exactly 0.
            if (hotBean.getActivity().getVideo_status() != 0) {
                holder.statusText.setVisibility(View.GONE);
            } else {
                holder.statusText.setVisibility(View.VISIBLE);
            }

            holder.activityTitle.setText(hotBean.getActivity().getTitle());
            holder.creatorName.setText(hotBean.getActivity().getCreator().getNickname());
            // A locked activity shows the lock icon in place of the price. The price text is still
            // set below even while it is hidden.
            if (hotBean.getActivity().isLocked()) {
                holder.lockedIcon.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.GONE);
            } else {
                holder.lockedIcon.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.VISIBLE);
            }
            // A price of exactly 0 reads as free; any other value is prefixed with the yuan sign.
            if (hotBean.getActivity().getPrice() == 0) {
                holder.priceText.setText("免费");
            } else {
                holder.priceText.setText("￥ " + hotBean.getActivity().getPrice());
            }

            // A new listener is set on every bind and captures this position's entry, so a
            // recycled card never opens the entry it showed before.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The creator's user id is compared with the signed-in id from AppContext. A
                    // match opens the lecturer screen and any other user gets the viewer screen;
                    // both receive the activity id under the key activity_id.
                    if (hotBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(context))//主播自己点击进去
                    {
                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id", hotBean.getActivity().getId());
                        context.startActivity(intent);
                    } else                                                                                  //普通用户点击进入
                    {
                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", hotBean.getActivity().getId());
                        context.startActivity(intent);
                    }
                }
            });

            holder.messageLayout.setVisibility(View.VISIBLE);

            // The status is neither 今天 nor 超出 only when the start lies 0 to 6 whole hours back,
            // and those cards show the elapsed label plus popularity. Otherwise getDayLabel
            // decides. A start 7 hours back on the same calendar day shows the today badge with
            // HH:mm, a start on the next calendar day shows the tomorrow badge, and any other day
            // hides the whole message row.
            if (!getCourseStatus(hotBean.getActivity().getStarted_at()).equals("今天") && !getCourseStatus(hotBean.getActivity().getStarted_at()).equals("超出")) {
                holder.startTimeText.setVisibility(View.VISIBLE);
                holder.todayText.setVisibility(View.GONE);
                holder.tomorrowText.setVisibility(View.GONE);
                holder.startTimeText.setText(getCourseStatus(hotBean.getActivity().getStarted_at()));
                holder.userMessageText.setText(" / " + hotBean.getPopularity() + "人气");
            } else if (getDayLabel(hotBean.getActivity().getStarted_at()).equals("今天")) {
                holder.startTimeText.setVisibility(View.GONE);
                holder.todayText.setVisibility(View.VISIBLE);
                holder.tomorrowText.setVisibility(View.GONE);
                // Any format code other than 1 makes formatTime use the HH:mm pattern.
                holder.userMessageText.setText(formatTime(123, hotBean.getActivity().getStarted_at()) + " / " + hotBean.getPopularity() + "人气");
            } else if (getDayLabel(hotBean.getActivity().getStarted_at()).equals("明天")) {
                holder.startTimeText.setVisibility(View.GONE);
                holder.todayText.setVisibility(View.GONE);
                holder.tomorrowText.setVisibility(View.VISIBLE);
                holder.userMessageText.setText(formatTime(123, hotBean.getActivity().getStarted_at()) + " / " + hotBean.getPopularity() + "人气");
            } else if (getDayLabel(hotBean.getActivity().getStarted_at()).equals("error")) {
                holder.messageLayout.setVisibility(View.GONE);
                holder.userMessageText.setText(formatTime(1, hotBean.getActivity().getStarted_at()) + " / " + hotBean.getPopularity() + "人气");
            }

        }
//课程
        else if (hotBean.getTarget_type().equals("Column")) {
            // Column cards always show the column tag and price, and never the lock icon or status
            // badge.
            holder.columnTag.setVisibility(View.VISIBLE);
            holder.cover.setImageURI(hotBean.getColumn().getBackground());
            holder.statusText.setVisibility(View.GONE);
            holder.activityTitle.setText(hotBean.getColumn().getTitle());
            holder.creatorName.setText(hotBean.getColumn().getCreator().getNickname());
            holder.lockedIcon.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            if (hotBean.getColumn().getPrice() == 0) {
                holder.priceText.setText("免费");
            } else {
                holder.priceText.setText("￥ " + hotBean.getColumn().getPrice());
            }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen takes a ColumnBean.ColumnsBean, so the entry's column is
                    // copied field by field into a new one. Status is fixed at 0, and the price is
                    // turned into a string by concatenation further down.
                    ColumnBean.ColumnsBean mColumn = new ColumnBean.ColumnsBean();
                    mColumn.setId(hotBean.getColumn().getId());
                    mColumn.setBackground(hotBean.getColumn().getBackground());
                    mColumn.setTitle(hotBean.getColumn().getTitle());
                    mColumn.setDescription(hotBean.getColumn().getDescription());
                    mColumn.setNotes(hotBean.getColumn().getNotes());
                    mColumn.setCrowd(hotBean.getColumn().getCrowd());
                    mColumn.setSubscriptions(hotBean.getColumn().getSubscriptions());
                    mColumn.setActivities_count(hotBean.getColumn().getActivities_count());
                    mColumn.setStatus(0);

                    // The creator is copied the same way into the nested CreatorBean type that
                    // ColumnsBean holds.
                    ColumnBean.ColumnsBean.CreatorBean mCreator = new ColumnBean.ColumnsBean.CreatorBean();
                    mCreator.setUser_id(hotBean.getColumn().getCreator().getUser_id());
                    mCreator.setNickname(hotBean.getColumn().getCreator().getNickname());
                    mCreator.setAvatar(hotBean.getColumn().getCreator().getAvatar());
                    mCreator.setDescription(hotBean.getColumn().getCreator().getDescription());

                    mColumn.setCreator(mCreator);
                    mColumn.setPrice(hotBean.getColumn().getPrice() + "");
                    mColumn.setPeriod(hotBean.getColumn().getPeriod());
                    mColumn.setShare_url(hotBean.getColumn().getShare_url());
                    mColumn.setShare_scale(hotBean.getColumn().getShare_scale());
                    // This intent names no target; the target class is passed to
                    // SysUtil.startActivityWithIntent as a separate argument.
                    Intent intent = new Intent();
                    intent.putExtra("columnBean", mColumn);
                    SysUtil.startActivityWithIntent(context, UserColumnDetailActivity.class, intent);
                }
            });

            // Columns hide the time row and put the latest activity's start, formatted by
            // formatStartDate, and the activity count into the message line. The column's last
            // activity must therefore be non-null.
            holder.messageLayout.setVisibility(View.GONE);
            holder.userMessageText.setText("最新课程 " + formatStartDate(hotBean.getColumn().getLast_activity().getStarted_at()) + " / 已更新" + hotBean.getColumn().getActivities_count() + "节");
        }
    }


    /*
   *判断今天以后是哪天
   */
    public String getDayLabel(long date) {

        Calendar cal = Calendar.getInstance();
        TimeZone timeZone = cal.getTimeZone();
        int off = timeZone.getRawOffset();//时区，判断所在国家加时区

        // Both instants are shifted by the zone's raw offset and then divided by one day in
        // milliseconds, which gives local day numbers; date is in seconds, hence the factor 1000.
        // Only the day difference counts: at local 23:00, a start two hours later at local 01:00
        // differs by 1 and gives 明天. A difference of 0 gives 今天, and negative values or 2 and
        // above give error.
        long todayTime = (System.currentTimeMillis() + off) / (1000 * 60 * 60 * 24);
        long srcTime = (date * 1000 + off) / (1000 * 60 * 60 * 24);

        if (srcTime - todayTime == 0) {
            return "今天";
        } else if (srcTime - todayTime == 1) {
            return "明天";
        }
        return "error";
    }

    /**
     * Converts a start in epoch seconds to text in the default time zone. Format 1 gives month,
     * day and time; any other value gives only HH:mm. A new formatter is built on each call, so no
     * formatter is shared between binds.
     */
    public String formatTime(int format, long date) {
        SimpleDateFormat formatter;
        if (format == 1)
            formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        else
            formatter = new SimpleDateFormat("HH:mm");

        String dateString = formatter.format(new Date(date * 1000L));
        return dateString;
    }


    /**
     * Sorts a start given in epoch seconds into one of three labels: 已开课 with minutes during the
     * first hour or with whole hours from 1 to 6, 今天 once 7 or more hours have passed, and 超出 for
     * a future start.
     */
    private String getCourseStatus(long started) {
        long now = System.currentTimeMillis();

        // Elapsed time since start; a future start is negative. Some cases: 2h30m ago gives hour 2,
        // "已开课2小时". 8h or 26h ago gives "今天". 90 min ahead gives hour -1, "超出". 30 min ahead
        // gives hour 0, min -30, "超出".
        long between = now - started * 1000L;
        long hour = between / (60 * 60 * 1000);
        long min = between % (60 * 60 * 1000) / (60 * 1000);

        if (hour == 0)
            if (min < 0)
                return "超出";
            else
                return "已开课" + min + "分钟";
        else if (hour > 6)
            return "今天";
        else if (hour < 0)
            return "超出";
        else
            return "已开课" + hour + "小时";
    }

    /**
     * Turns epoch seconds into the month and day joined by a dot, then 24-hour time, in the
     * default zone. Used only for a column's latest activity.
     */
    public String formatStartDate(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM.dd HH:mm");
        // 得到日期
        Date d = new Date(date * 1000L);

        String dateString = formatter.format(d);
        return dateString;
    }

    /**
     * Looks up every card view once per inflated layout, so binding only sets values. All the IDs
     * must exist in item_recommend_type3_child, or the fields stay null and binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private SimpleDraweeView cover;
        private TextView statusText;

        private TextView userMessageText;
        private TextView priceText;
        private TextView creatorName;
        private TextView activityTitle;
        private RelativeLayout messageLayout;
        private TextView todayText;
        private TextView tomorrowText;
        private TextView startTimeText;
        private ImageView lockedIcon;
        private ImageView columnTag;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.recommend_type3_child);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.recommend_type3_child_image);
            columnTag = (ImageView) itemView.findViewById(R.id.recommend_type3_child_column_tag);
            statusText = (TextView) itemView.findViewById(R.id.recommend_type3_child_status);

            activityTitle = (TextView) itemView.findViewById(R.id.recommend_type3_child_activity);
            creatorName = (TextView) itemView.findViewById(R.id.recommend_type3_child_name);

            messageLayout = (RelativeLayout) itemView.findViewById(R.id.recommend_type3_child_message);
            todayText = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_today);
            tomorrowText = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_tomorrow);
            startTimeText = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_start_at);

            userMessageText = (TextView) itemView.findViewById(R.id.recommend_type3_child_usermessage);
            priceText = (TextView) itemView.findViewById(R.id.recommend_type3_child_price);
            lockedIcon = (ImageView) itemView.findViewById(R.id.recommend_type3_child_locked);
        }

    }
}
