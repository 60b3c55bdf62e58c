/*
 * Shows a list of ActivitiesBean items as two kinds of row, chosen by each item's mtype: type 0 is
 * a full activity card, and any other value is a header with a fixed poster. getItemViewType feeds
 * that value to onCreateViewHolder, which inflates the matching layout and holder. onInitView then
 * casts the holder by the same test and fills it from the bean. A card's start-time text depends
 * on status, video status and how the start compares with today and tomorrow. Two date-part maps
 * are fields shared by every card bind and overwritten each time.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.Calendar;
import java.util.HashMap;

public class ChildRecommedAdapter extends BaseRecyclerAdapter<ActivitiesBean> {
    public ChildRecommedAdapter(Context context) {
        super(context);
    }

    /**
     * Day and month of the current time, rebuilt through DateUtil.putDateParts on every card bind;
     * the values are only meaningful right after that call.
     */
    private HashMap<String, Integer> currentDateParts;

    /**
     * The same parts for the card's start time, also overwritten on each bind, so neither map
     * holds data for any row but the one being bound.
     */
    private HashMap<String, Integer> startDateParts;

    {
        // Both maps start empty and are passed back into putDateParts, whose return value replaces
        // the field each time.
        currentDateParts = new HashMap<>();
        startDateParts = new HashMap<>();
    }

    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, ActivitiesBean bean, int position) {
        // Uses the same mtype test as onCreateViewHolder, so the cast below matches the holder
        // that was inflated for this position.
        if(getItemViewType(position)==0)
        {
            ViewHolder viewHolder =(ViewHolder) holder;
            // Hidden up front; the status branches further down decide whether it is shown again,
            // because a recycled holder may still carry the previous row's state.
            viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.GONE);
            viewHolder.recommendType3ChildActivity.setText(bean.getTitle());
            // Prefers the display name and falls back to the nickname when it is null or empty;
            // getCreator() must return non-null here.
            if (!TextUtils.isEmpty(bean.getCreator().getDisplayname())){
                viewHolder.recommendType3ChildName.setText(bean.getCreator().getDisplayname());
            }else {
                viewHolder.recommendType3ChildName.setText(bean.getCreator().getNickname());
            }

            viewHolder.recommendType3ChildPrice.setVisibility(View.VISIBLE);
            // The price becomes text through string concatenation. Only the exact text "0.0" shows
            // "免费" (free); any other value is prefixed with "￥ ", e.g. a price rendering as 12.5
            // shows "￥ 12.5".
            String price = bean.getPrice()+"";
            if(price.equals("0.0"))
                viewHolder.recommendType3ChildPrice.setText("免费");
            else
                viewHolder.recommendType3ChildPrice.setText("￥ "+price);
            // The channel label shows only for a name that is non-null, non-empty and not "无".
            // Otherwise it is hidden, so a recycled row loses its old label.
            if (bean.getCreator().getChannel_name()!=null && !"无".equals(bean.getCreator().getChannel_name())&& !"".equals(bean.getCreator().getChannel_name())){
                viewHolder.recommendType3ChildLable.setVisibility(View.VISIBLE);
                viewHolder.recommendType3ChildLable.setText(bean.getCreator().getChannel_name());
            }else {
                viewHolder.recommendType3ChildLable.setVisibility(View.GONE);
            }
            // Above 10000, the count is shown in units of ten thousand before "万人次" is appended,
            // e.g. 25300 becomes 2.53 before formatOneDecimal. Exactly 10000 stays as "10000人次".
            if(bean.getPopularity()>10000){
                double popularity = (1.0*bean.getPopularity())/10000.0;
                viewHolder.recommendType3ChildPopularity.setText(SysUtil.formatOneDecimal(popularity)
                        .toString()+"万人次");
            }else{
                viewHolder.recommendType3ChildPopularity.setText(bean.getPopularity()+"人次");
            }

            // The divider is hidden, though it keeps its space, only for the last position; every
            // other row sets it visible again because rows are recycled.
            if(getItemCount()-1==position){
                ((ViewHolder)holder).ivItemRecommendListLine.setVisibility(View.INVISIBLE);
            }else{
                ((ViewHolder)holder).ivItemRecommendListLine.setVisibility(View.VISIBLE);
            }

            viewHolder.recommendType3ChildImage.setImageURI(bean.getBackground());

            // The status picks the corner icon: "预设" shows the preset icon. "进行中" and every other
            // status hide it, though "进行中" still swaps in the broadcast drawable.
            if("预设".equals(bean.getStatus())){
                viewHolder.ivRecommendType3ChildStatus.setVisibility(View.VISIBLE);
                viewHolder.ivRecommendType3ChildStatus.setImageResource(R.drawable.ic_predict_icon);
            }else if("进行中".equals(bean.getStatus())){
                viewHolder.ivRecommendType3ChildStatus.setVisibility(View.GONE);
                viewHolder.ivRecommendType3ChildStatus.setImageResource(R.drawable.iv_main_recommend_broadcast);
            }else {
                viewHolder.ivRecommendType3ChildStatus.setVisibility(View.GONE);
            }

            // The current time and the start time are both reduced to date parts so the
            // not-started branch can compare day and month.
            String date = DateUtil.formatMonthDayTime(System.currentTimeMillis());
            String startedTime = DateUtil.formatByMode(1,bean.getStarted_at());
            currentDateParts = DateUtil.putDateParts(date,currentDateParts);
            startDateParts = DateUtil.putDateParts(startedTime,startDateParts);

            viewHolder.recommendType3ChildMessageStartAt.setTextColor(Color.parseColor("#adadad"));

            // Precedence: an ended activity ("结束") hides all three time views. Otherwise a video
            // status of 0 shows only the recording label. Only the remaining cards look at the
            // clock.
            if ("结束".equals(bean.getStatus())){
                viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                viewHolder.recommendType3ChildSurpertime.setVisibility(View.GONE);
                viewHolder.ivRecommendRecording.setVisibility(View.GONE);
            }else if(bean.getVideo_status()==0){
                viewHolder.ivRecommendRecording.setVisibility(View.VISIBLE);
                viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                viewHolder.recommendType3ChildSurpertime.setVisibility(View.GONE);
            }else{
                viewHolder.ivRecommendRecording.setVisibility(View.GONE);

                // The start value is treated as seconds: multiplying by 1000L gives a long
                // millisecond value comparable with currentTimeMillis, e.g. 60 becomes 60000.
                if(System.currentTimeMillis()<bean.getStarted_at()*1000L){// 没开始

                    // If the year, day and month match, the row shows "今天" plus the time. The next
                    // calendar day shows "明天". Any other date shows the formatted time in the other
                    // text view.
                    Calendar tomorrow = Calendar.getInstance();
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    // Tomorrow's parts go into a fresh map, so the shared current-date map is not
                    // overwritten. Calendar.add rolls over month and year ends, e.g. the last day
                    // of a month moves to day 1 of the next.
                    HashMap<String, Integer> tomorrowParts = DateUtil.putDateParts(
                            DateUtil.formatMonthDayTime(tomorrow.getTimeInMillis()), new HashMap<String, Integer>());
                    Calendar start = Calendar.getInstance();
                    start.setTimeInMillis(bean.getStarted_at()*1000L);
                    // The year is checked through Calendar objects because the date-part maps are
                    // only read for day and month.
                    if(currentDateParts.get("day")==startDateParts.get("day")&&
                            currentDateParts.get("month")==startDateParts.get("month")&&
                            Calendar.getInstance().get(Calendar.YEAR)==start.get(Calendar.YEAR)){
                        viewHolder.recommendType3ChildSurpertime.setVisibility(View.GONE);
                        viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                        viewHolder.recommendType3ChildMessageStartAt.setText("今天"+DateUtil.formatByMode(0, bean.getStarted_at()));
                    }else if(tomorrowParts.get("day").equals(startDateParts.get("day"))&&
                            tomorrowParts.get("month").equals(startDateParts.get("month"))&&
                            tomorrow.get(Calendar.YEAR)==start.get(Calendar.YEAR)){
                        viewHolder.recommendType3ChildSurpertime.setVisibility(View.GONE);
                        viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                        viewHolder.recommendType3ChildMessageStartAt.setText("明天"+DateUtil.formatByMode(0, bean.getStarted_at()));
                    }else {
                        viewHolder.recommendType3ChildSurpertime.setVisibility(View.VISIBLE);
                        viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                        // Starts later than tomorrow use the other text view, filled by
                        // formatByMode(3, ...) with no today/tomorrow prefix.
                        viewHolder.recommendType3ChildSurpertime.setText(DateUtil.formatByMode(3,bean.getStarted_at()));
                    }
                }else{
                    // Once the start time has passed, a positive video status shows "已开讲" and a
                    // negative one shows "即将开讲".
                    viewHolder.recommendType3ChildSurpertime.setVisibility(View.GONE);
                    if(bean.getVideo_status()>0){
                        viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                        viewHolder.recommendType3ChildMessageStartAt.setText("已开讲");
                    }else if(bean.getVideo_status()<0){
                        viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                        viewHolder.recommendType3ChildMessageStartAt.setText("即将开讲");
                    }else{
                        viewHolder.recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                    }

                }
            }

        }
        else{
            // Every non-zero mtype lands here: the header gets the fixed poster and its info block
            // is hidden; tvInfo is never set.
            HeaderViewHolser viewHolser = (HeaderViewHolser) holder;
            viewHolser.topPoster.setImageResource(R.drawable.recommed_title);
            viewHolser.llInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's mtype directly as the view type, so 0 selects the card layout and
        // every other value selects the header; getItem must return a non-null bean for the
        // position.
        return getItem(position).getMtype();
    }

    @Override
    public
    @NonNull
    BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 0 maps to the card holder; any other view type gets a header, matching the branch
        // in onInitView.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_listview_child, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.top_popularity_layout, parent, false);
            return new HeaderViewHolser(view);

        }
    }
    /**
     * Header holder. Its three fields are filled by the matching ViewBinder, which needs them
     * non-private and non-final to assign them.
     */
    class HeaderViewHolser extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.top_poster)
        ImageView topPoster;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.ll_info)
        LinearLayout llInfo;

        public HeaderViewHolser(View itemView) {
            super(itemView);
        }
    }

    /**
     * Card holder with nineteen bound views; its layout must contain every listed id, since each
     * lookup is required.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {


        @BindView(R.id.recommend_type3_child_image)
        SimpleDraweeView recommendType3ChildImage;
        @BindView(R.id.iv_recommend_type3_child_status)
        ImageView ivRecommendType3ChildStatus;
        @BindView(R.id.tv_try_it)
        TextView tvTryIt;
        @BindView(R.id.iv_recommend_type3_child_videoplay)
        ImageView ivRecommendType3ChildVideoplay;
        @BindView(R.id.recommend_type3_child_activity)
        TextView recommendType3ChildActivity;
        @BindView(R.id.iv_recommend_recording)
        TextView ivRecommendRecording;
        @BindView(R.id.recommend_type3_child_message_start_at)
        TextView recommendType3ChildMessageStartAt;
        @BindView(R.id.recommend_type3_child_surpertime)
        TextView recommendType3ChildSurpertime;
        @BindView(R.id.rl_recommend_type3_child_time)
        RelativeLayout rlRecommendType3ChildTime;
        @BindView(R.id.recommend_type3_child_name)
        TextView recommendType3ChildName;
        @BindView(R.id.recommend_type3_child_updateactivity)
        TextView recommendType3ChildUpdateactivity;
        @BindView(R.id.ic_recommend_type3_child_popularity)
        ImageView icRecommendType3ChildPopularity;
        @BindView(R.id.recommend_type3_child_popularity)
        TextView recommendType3ChildPopularity;
        @BindView(R.id.ic_recommend_type3_child_lable)
        ImageView icRecommendType3ChildLable;
        @BindView(R.id.recommend_type3_child_lable)
        TextView recommendType3ChildLable;
        @BindView(R.id.recommend_type3_child_original_price)
        TextView recommendType3ChildOriginalPrice;
        @BindView(R.id.recommend_type3_child_price)
        TextView recommendType3ChildPrice;
        @BindView(R.id.iv_item_recommend_list_line)
        ImageView ivItemRecommendListLine;
        @BindView(R.id.recommend_type3_child)
        LinearLayout recommendType3Child;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
