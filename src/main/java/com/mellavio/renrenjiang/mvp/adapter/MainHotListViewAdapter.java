/*
 * Renders the same kind of hot entries for a ListView through BaseAdapter, from a list the caller
 * supplies untyped. getView inflates or reuses a card, keeps its holder in the view tag and passes
 * it to bindItem. bindItem casts each element to MainHotBean.HotBean and fills the card according
 * to its target type. Activity cards get a time row from getCourseStatus, getDayLabel and
 * formatTime, while column cards show only their activity count. Taps open the lecturer, viewer or
 * column detail screens.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MainHotListViewAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, set by the constructor or setData. Every element must
     * be a MainHotBean.HotBean, and the list must be non-null before the ListView asks for a
     * count.
     */
    private List data;
    private Context context;

    public MainHotListViewAdapter(Context context, List data) {
        this.context = context;
        this.data = data;

    }

    /**
     * Splits the time since a start given in epoch seconds into whole hours and leftover minutes.
     * For example, 45 minutes ago gives hour 0, min 45 and 已开课45分钟; 3h10m ago gives 已开课3小时; 7 or
     * more hours ago gives 今天; a start an hour or more ahead gives a negative hour and 超出.
     */
    private String getCourseStatus(long started) {
        long now = System.currentTimeMillis();

        long between = now - started * 1000L;
        long hour = between / (60 * 60 * 1000);
        long min = between % (60 * 60 * 1000) / (60 * 1000);

        // Division truncates toward zero, so within an hour on either side the hour is 0. The sign
        // of min then separates a start 20 minutes ahead (min -20, 超出) from one 20 minutes back.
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
     * default time zone.
     */
    public String formatStartDate(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM.dd HH:mm");
        // 得到日期
        Date d = new Date(date * 1000L);

        String dateString = formatter.format(d);
        return dateString;
    }

    @Override
    public int getCount() {
        // Requires a non-null data list, set through the constructor or setData.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the entry.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Declares six view types, yet every position inflates the same layout. ListView recycles
        // views only within a type, so a reused view always comes from a position with the same
        // remainder mod 6, and its tag still holds a ViewHolder.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, positions 2, 8 and 14 all map to type 2 and share one recycle pool.
        return position % 6;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        getItemViewType(position);

        ViewHolder holder;

        // A new card is inflated only when ListView has no view to reuse. Its holder goes into the
        // tag so that later reuse skips the view lookups.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_recommend_listview_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // Fresh and reused views are both bound here, which overwrites what the previous entry set
        // in each branch.
        bindItem(holder, position);

        return convertView;
    }
    /**
     * Replaces the list reference without notifying, so call notifyDataSetChanged afterwards for
     * the ListView to reread the count and the items.
     */
    public void setData(List data) {
        this.data = data;
    }

    /**
     * Caches the card's views, looked up once when the layout is inflated. All the IDs must exist
     * in item_recommend_listview_child.
     */
    static class ViewHolder {
        private ImageView columnTag;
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

        public ViewHolder(View itemView) {
            this.container = (LinearLayout) itemView.findViewById(R.id.recommend_type3_child);
            this.cover = (SimpleDraweeView) itemView.findViewById(R.id.recommend_type3_child_image);
            columnTag = (ImageView) itemView.findViewById(R.id.recommend_type3_child_column_tag);
            this.statusText = (TextView) itemView.findViewById(R.id.recommend_type3_child_status);

            this.activityTitle = (TextView) itemView.findViewById(R.id.recommend_type3_child_activity);
            this.creatorName = (TextView) itemView.findViewById(R.id.recommend_type3_child_name);

            messageLayout = (RelativeLayout) itemView.findViewById(R.id.recommend_type3_child_message);
            todayText = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_today);
            tomorrowText = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_tomorrow);
            startTimeText = (TextView) itemView.findViewById(R.id.recommend_type3_child_message_start_at);

            this.userMessageText = (TextView) itemView.findViewById(R.id.recommend_type3_child_usermessage);
            this.priceText = (TextView) itemView.findViewById(R.id.recommend_type3_child_price);
            this.lockedIcon = (ImageView) itemView.findViewById(R.id.recommend_type3_child_locked);


        }

    }

    public void bindItem(ViewHolder holder, int position) {
        // A reused view keeps the previous entry's state, so the time views are hidden before any
        // branch decides which to show. An entry whose target type matches neither string keeps
        // all other views as they were last set.
        holder.messageLayout.setVisibility(View.GONE);
        holder.startTimeText.setVisibility(View.GONE);
        holder.todayText.setVisibility(View.GONE);
        holder.tomorrowText.setVisibility(View.GONE);

          // An unchecked cast from the raw list: any element that is not a HotBean throws
          // ClassCastException here.
          final MainHotBean.HotBean hotBean = (MainHotBean.HotBean) data.get(position);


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
            // A locked activity swaps the price for the lock icon, though the price text is still
            // set below.
            if (hotBean.getActivity().isLocked()) {
                holder.lockedIcon.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.GONE);
            } else {
                holder.lockedIcon.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.VISIBLE);
            }
            // A price of exactly 0 reads as free; any other value gets the yuan sign.
            if (hotBean.getActivity().getPrice() == 0) {
                holder.priceText.setText("免费");
            } else {
                holder.priceText.setText("￥ " + hotBean.getActivity().getPrice());
            }

            // A new listener is set on every bind and tied to this entry. Comparing the creator's
            // id with the signed-in id picks the lecturer or viewer screen, and both receive
            // activity_id.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // A start 2 hours back gives 已开课2小时, which is shown with popularity only. From 7 hours
            // back, or for any future start, getDayLabel decides: the same local day shows the
            // today badge with HH:mm, the next local day shows the tomorrow badge, and any other
            // day hides the row and prints month, day and time.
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
            holder.lockedIcon.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.cover.setImageURI(hotBean.getColumn().getBackground());
            holder.statusText.setVisibility(View.GONE);
            holder.activityTitle.setText(hotBean.getColumn().getTitle());
            holder.creatorName.setText(hotBean.getColumn().getCreator().getNickname());
            if (hotBean.getColumn().getPrice() == 0) {
                holder.priceText.setText("免费");
            } else {
                holder.priceText.setText("￥ " + hotBean.getColumn().getPrice());
            }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen takes a ColumnBean.ColumnsBean, so the column and its
                    // creator are copied field by field. Status is fixed at 0, and the price
                    // becomes a string by concatenation.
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
                    // The intent carries only the extra; the target class goes to
                    // SysUtil.startActivityWithIntent as its own argument.
                    Intent intent = new Intent();
                    intent.putExtra("columnBean", mColumn);
                    SysUtil.startActivityWithIntent(context, UserColumnDetailActivity.class, intent);
                }
            });

            holder.messageLayout.setVisibility(View.GONE);
            // The column line here carries only the update count, so the column's last activity is
            // never read in this adapter.
            holder.userMessageText.setText(" / 已更新" + hotBean.getColumn().getActivities_count() + "节");


        }
    }

    /*
    *判断今天以后是哪天
    */
    public String getDayLabel(long date) {

        Calendar cal = Calendar.getInstance();
        TimeZone timeZone = cal.getTimeZone();
        int off = timeZone.getRawOffset();//时区，判断所在国家加时区

        // Both instants are shifted by the raw zone offset and divided by one day in milliseconds,
        // which gives local day numbers. With an 8-hour offset and now at local 22:00, a start
        // five hours later at local 03:00 differs by one and gives 明天, while a start at local
        // 21:00 the same evening gives 今天.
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
     * Converts epoch seconds in the default zone: format 1 gives month, day and time, and any
     * other value gives HH:mm only.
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

}
