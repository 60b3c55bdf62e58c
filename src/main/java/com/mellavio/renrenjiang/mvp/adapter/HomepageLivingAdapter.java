/*
 * Drives a RecyclerView that shows live activities first, then upcoming activities, and can add
 * one footer row after them. getItemViewType turns an adapter position into a section by comparing
 * it with the two list sizes, and onBindViewHolder uses that section to pick the backing list and
 * index. A parallel list of date strings, read at the same adapter position, decides where
 * upcoming rows show a group header and where they show an end marker. A tap on a row opens either
 * a lecturer screen or a viewer screen, depending on whether the current user created the
 * activity. The setters swap in lists without notifying the RecyclerView, so callers must refresh
 * it themselves.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomepageLivingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Section lists and dates start empty, so counting items works before any setter is called.
     */
    private List<ActivitiesBean> livingActivities = new ArrayList<>();
    private List<ActivitiesBean> upcomingActivities = new ArrayList<>();
    private List<String> dates = new ArrayList<>();

    /**
     * View type codes; only the order of the sections ties them to positions, not their values.
     */
    private int typeLiving = 1;
    private int typeUpcoming = 2;
    private int typeBottom = 3;
    private boolean showBottom = false;

    public HomepageLivingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With 2 live, 3 upcoming and showBottom true the count is 6; the extra slot is the
        // footer.
        if (showBottom) {
            return livingActivities.size() + upcomingActivities.size() + 1;
        }
        return livingActivities.size() + upcomingActivities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 live and 3 upcoming, positions 0–1 are live, 2–4 are upcoming, and any position
        // from 5 on is the footer.
        if (position < livingActivities.size()) {
            return typeLiving;
        } else if (position < livingActivities.size() + upcomingActivities.size()) {
            return typeUpcoming;
        }
        return typeBottom;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is a BottomHold with nothing to fill, and casting it to ViewHold below
        // would fail.
        if (getItemViewType(position) == typeBottom) {
            return;
        }
        ViewHold viewHold = (ViewHold) holder;
        ActivitiesBean activitiesBean;
        if (getItemViewType(position) == typeLiving) {
            activitiesBean = livingActivities.get(position);
            // A video_status of 0 shows the live badge; any other value shows the ended badge. The
            // time row is hidden either way, and it is set on every bind because holders are
            // reused.
            if (activitiesBean.getVideo_status() == 0) {
                viewHold.rlLiving.setVisibility(View.VISIBLE);
                viewHold.rlEnding.setVisibility(View.GONE);
                viewHold.rlTime.setVisibility(View.GONE);
            } else {
                viewHold.rlLiving.setVisibility(View.GONE);
                viewHold.rlEnding.setVisibility(View.VISIBLE);
                viewHold.rlTime.setVisibility(View.GONE);
            }
            // The end marker appears only under the last live row, and the top line is hidden only
            // on the very first row.
            if (position == livingActivities.size() - 1) {
                viewHold.ivEnd.setVisibility(View.VISIBLE);
            } else {
                viewHold.ivEnd.setVisibility(View.GONE);
            }
            if (position == 0) {
                viewHold.ivLine.setVisibility(View.GONE);
            } else {
                viewHold.ivLine.setVisibility(View.VISIBLE);
            }
            // The try-it label needs all three conditions: the preview flag, a non-zero price, and
            // a status of 0.
            if (activitiesBean.isLive_preview() && activitiesBean.getPrice() != 0 && activitiesBean.getVideo_status() == 0) {
                viewHold.tvTryIt.setVisibility(View.VISIBLE);
            } else {
                viewHold.tvTryIt.setVisibility(View.GONE);
            }
        } else {
            // An upcoming row shows the group header when it is at position 0, when the previous
            // date is null, or when its date differs from the previous one; otherwise it shows the
            // connecting line.
            if (position == 0) {
                viewHold.ivHead.setVisibility(View.VISIBLE);
                viewHold.ivLine.setVisibility(View.GONE);
            } else {
                if (dates.get(position - 1) == null) {
                    viewHold.ivHead.setVisibility(View.VISIBLE);
                    viewHold.ivLine.setVisibility(View.GONE);
                } else if (dates.get(position) != null && dates.get(position - 1) != null && !dates.get(position).equals(dates.get(position - 1))) {
                    viewHold.ivHead.setVisibility(View.VISIBLE);
                    viewHold.ivLine.setVisibility(View.GONE);
                } else {
                    viewHold.ivHead.setVisibility(View.GONE);
                    viewHold.ivLine.setVisibility(View.VISIBLE);
                }
            }

            // The end marker shows only when the next date exists, both dates are non-null and
            // they differ; in all other cases, including the last entry in dates, the connecting
            // end line shows.
            if (position != 0) {
                if (dates.size() > position + 1 && dates.get(position) != null && dates.get(position + 1) != null) {
                    if (!dates.get(position).equals(dates.get(position + 1))) {
                        viewHold.ivEnd.setVisibility(View.VISIBLE);
                        viewHold.icEndline.setVisibility(View.GONE);
                    } else {
                        viewHold.ivEnd.setVisibility(View.GONE);
                        viewHold.icEndline.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHold.ivEnd.setVisibility(View.GONE);
                    viewHold.icEndline.setVisibility(View.VISIBLE);
                }
            } else {
                viewHold.ivEnd.setVisibility(View.GONE);
                viewHold.icEndline.setVisibility(View.VISIBLE);
            }
            viewHold.rlLiving.setVisibility(View.GONE);
            viewHold.rlEnding.setVisibility(View.GONE);
            viewHold.rlTime.setVisibility(View.VISIBLE);
            // Upcoming rows come after the live ones, so the live count is subtracted; for
            // example, position 3 with 2 live items reads upcoming index 1.
            activitiesBean = upcomingActivities.get(position - livingActivities.size());
        }
        viewHold.tvTitle.setText(activitiesBean.getTitle());
        viewHold.tvNickname.setText(activitiesBean.getCreator().getNickname());
        viewHold.ivBackgroud.setImageURI(activitiesBean.getBackground());
        // Creator level 3 and level 4 each get their own badge icon; any other level hides the
        // badge.
        if (activitiesBean.getCreator().getUser_level() == 3) {
            viewHold.ivActivityLive.setVisibility(View.VISIBLE);
            viewHold.ivActivityLive.setImageResource(R.drawable.ic_certificate_list);
        } else if (activitiesBean.getCreator().getUser_level() == 4) {
            viewHold.ivActivityLive.setVisibility(View.VISIBLE);
            viewHold.ivActivityLive.setImageResource(R.drawable.ic_vip_list);
        } else {
            viewHold.ivActivityLive.setVisibility(View.GONE);
        }

        // Counts above 10000 are divided by 10000 and shown with one decimal and the 万 suffix, so
        // 12345 gives "1.2"; exactly 10000 takes the plain branch.
        if (activitiesBean.getPopularity() > 10000) {
            viewHold.tvSubscribe.setText(formatPopularity((double) activitiesBean.getPopularity() / 10000) + "万人气");
        } else {
            viewHold.tvSubscribe.setText(activitiesBean.getPopularity() + "人气");
        }
        // A price of 0 shows the free label; any other value is shown after the yuan sign.
        if (activitiesBean.getPrice() == 0) {
            viewHold.tvPrice.setText("免费");
        } else {
            viewHold.tvPrice.setText("￥" + activitiesBean.getPrice());
        }

        // Only upcoming rows show a start time, because live rows keep the time row hidden.
        if (getItemViewType(position) != typeLiving) {
            viewHold.tvTime.setText(formatTime(activitiesBean.getStarted_at()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Live and upcoming rows share one layout and holder; the sections differ only in which
        // child views bind makes visible.
        if (viewType == typeLiving || viewType == typeUpcoming) {
            View view = View.inflate(context, R.layout.item_homepage_living, null);
            return new ViewHold(view);
        }
        View view = View.inflate(context, R.layout.item_recycle_bottomview, null);
        return new BottomHold(view);
    }

    /**
     * Returns the adapter's own list, so changes made through it show up in later binds once the
     * caller notifies the RecyclerView.
     */
    public List<ActivitiesBean> getLivingActivities() {
        return livingActivities;
    }

    public List<ActivitiesBean> getUpcomingActivities() {
        return upcomingActivities;
    }

    /**
     * Changes getItemCount and the footer position but does not notify the RecyclerView.
     */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }


    class BottomHold extends RecyclerView.ViewHolder {
        public BottomHold(View itemView) {
            super(itemView);

        }
    }

    class ViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_backgroud)
        SimpleDraweeView ivBackgroud;
        @BindView(R.id.ic_status)
        ImageView icStatus;
        @BindView(R.id.rl_backgroud)
        RelativeLayout rlBackgroud;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_activity_live)
        ImageView ivActivityLive;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_subscribe)
        TextView tvSubscribe;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_line)
        ImageView ivLine;
        @BindView(R.id.rl_seach_activity)
        RelativeLayout rlSeachActivity;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.rl_living)
        RelativeLayout rlLiving;
        @BindView(R.id.rl_ending)
        LinearLayout rlEnding;
        @BindView(R.id.iv_head)
        RelativeLayout ivHead;
        @BindView(R.id.iv_end)
        ImageView ivEnd;
        @BindView(R.id.ic_endline)
        ImageView icEndline;
        @BindView(R.id.tv_try_it)
        TextView tvTryIt;

        public ViewHold(View itemView) {
            super(itemView);
            // Fields are null until bind copies the views in, so the listener can only be attached
            // after it.
            ButterKnife.bind(this, itemView);
            rlSeachActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "classdes_from_find_live_prefecture", MellavioApplication.extraParams);
                    // The live or upcoming list and its index are worked out from the position at
                    // click time, using the same offset as onBindViewHolder.
                    if (getItemViewType() == typeLiving) {
                        openActivity(livingActivities.get(getLayoutPosition()).getCreator().getUser_id(), livingActivities.get(getLayoutPosition()).getId());
                    } else {
                        openActivity(upcomingActivities.get(getLayoutPosition() - livingActivities.size()).getCreator().getUser_id(), upcomingActivities.get(getLayoutPosition() - livingActivities.size()).getId());
                    }
                }
            });

        }
    }

    /**
     * Stores the caller's list reference; nothing is copied and nothing is notified.
     */
    public void setLivingActivities(List<ActivitiesBean> livingActivities) {
        this.livingActivities = livingActivities;
    }

    public void setUpcomingActivities(List<ActivitiesBean> upcomingActivities) {
        this.upcomingActivities = upcomingActivities;
    }

    /**
     * started_at is read as epoch seconds and multiplied by 1000 into milliseconds, then formatted
     * as 24-hour hour:minute in the default time zone; 90 seconds prints 00:01 in UTC.
     */
    public String formatTime(long activityTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(activityTime * 1000);
        return formatter.format(curDate);
    }

    /**
     * Created once on the first call and shared by every instance; the rounding mode is set again
     * on each call before formatting.
     */
    private static DecimalFormat decimalFormat;

    public static String formatPopularity(double num) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.0");
        }
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(num);
    }

    private void openActivity(int user_id, int id) {
        // Activities the logged-in user created open the lecturer screen; all others open the
        // viewer screen with an extra that marks this list as the source.
        if (user_id == AppContext.getUserId(context)) {
            Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
            intent.putExtra("activity_id", id);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
            intent.putExtra("activity_id", id);
            intent.putExtra("fromActivity", "homepageLivingActivity");
            context.startActivity(intent);
        }
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
