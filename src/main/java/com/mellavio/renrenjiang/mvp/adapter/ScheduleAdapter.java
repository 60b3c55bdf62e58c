/*
 * Backs a RecyclerView list that shows one of three schedule kinds at a time, chosen by the
 * viewType passed to the constructor: 1 for trailer or live activities, 2 for columns and 3 for
 * purchased service orders. The public set, append and setData methods fill the matching list and
 * call notifyDataSetChanged, which drives getItemCount, onCreateViewHolder and onBindViewHolder.
 * onBindViewHolder picks a bind method by holder class. Each holder's click listeners read
 * getAdapterPosition at click time and turn the bound bean into an Intent for a detail screen, or
 * pass an order number to OnItemListener. When the courses list is non-null it takes over the
 * column layout and replaces the column rows.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter shows one row kind per instance, so every row shares one layout and one holder
 * class, fixed by the viewType field.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Trailer or live activity rows used when viewType is 1; the constructor creates it empty so
     * getItemCount can read its size before any data arrives.
     */
    private List<ScheduleTrailerBean.ActivitiesBean> activities;
    private Context context;
    /**
     * Column rows used when viewType is 2, unless courses has been set.
     */
    private List<ScheduleColumnBean.ColumnsBean> columns;
    /**
     * Service order rows used when viewType is 3.
     */
    private List<ScheduleServiceBean.ServicesBean> services;
    /**
     * Filled by parseDateTime with month, day, hour and minute keys on every trailer bind; only
     * the log line in bindTrailerHolder reads it.
     */
    private HashMap<String ,Integer> currentTimeMap;
    private HashMap<String, Integer> startTimeMap;
     //viewType标识不同类型adapter
    private int viewType;
    /** Bought courses; once set (setData), the rows show them in the column layout. */
    private List<CourseBean.ListBean> courses;

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter. From then on, column-type rows count and bind from courses.
     */
    public void setData(List<CourseBean.ListBean> data) {
        courses = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Appends to the course list, creating it if needed. As with setData, a non-null list switches
     * column-type rows over to courses.
     */
    public void addData(List<CourseBean.ListBean> data) {
        if (courses == null) courses = new ArrayList<>();
        courses.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Shows a bought course in the column layout. The smart-column tag is always hidden here, and
     * the update line shows the start time using style 4 ("MM-dd HH:mm") on the started_at
     * seconds.
     */
    private void bindCourseHolder(ColumnViewHolder holder, int position) {
        CourseBean.ListBean course = courses.get(position);
        holder.titleView.setText(course.getTitle());
        holder.coverImage.setImageURI(Uri.parse(course.getBackground()));
        if (holder.smartColumnView != null) holder.smartColumnView.setVisibility(View.GONE);
        holder.updateView.setText("开课时间 " + formatTime(4, course.getStarted_at()));
    }
    /**
     * Adds a page of activities to the end of the list; a null page adds nothing but still
     * refreshes the list.
     */
    public void appendActivities(List<ScheduleTrailerBean.ActivitiesBean> data) {
        if (data != null) {

            if (this.activities == null) {
                this.activities = new ArrayList<ScheduleTrailerBean.ActivitiesBean>();
            }
            this.activities.addAll(data);

        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Starts at 0, so a viewType other than 1, 2 or 3 yields an empty list.
        int gtc =0;
        // Courses take over the count only for the column type. With viewType 2 and three courses,
        // the list has three rows whatever columns holds.
        if (courses != null && viewType == 2) return courses.size();
        // Each case returns the size of the list for the current type. The size-zero checks give
        // the same 0 the size would give.
        switch (viewType) {
            case 1:
                if (activities.size() == 0) {
                    gtc = 0;
                } else {
                    gtc = activities.size();
                }
                break;
            case 2:
                if (columns.size() == 0) {
                    gtc = 0;
                } else {
                    gtc = columns.size();
                }
                break;
            case 3:
                if(services.size() ==0){
                    gtc = 0;
                }else{
                    gtc = services.size();
                }
                break;
        }
        return gtc;
    }

    /**
     * Uses the row index as the id, so an id follows the position, not the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Course rows go first. Since courses only count when viewType is 2, their holders are
        // always ColumnViewHolder, and the column bind never runs while courses is set.
        if (courses != null && holder instanceof ColumnViewHolder) {
            bindCourseHolder((ColumnViewHolder) holder, position);
            return;
        }
        // Dispatch is by holder class, not by the viewType field, so each holder is filled by the
        // bind method that matches its layout.
        if(holder instanceof TCViewHolder) {
            bindTrailerHolder((TCViewHolder) holder, position);
        }else if(holder instanceof ColumnViewHolder) {
            bindColumnHolder((ColumnViewHolder) holder, position);
        }else if(holder instanceof ServiceViewHolder) {
            bindServiceHolder((ServiceViewHolder) holder,position);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //判断不同的viewType匹配相应ItemView
        View itemView;
        RecyclerView.ViewHolder viewHolder = null;
        // The viewType parameter is ignored, and the layout comes from the field. All rows
        // therefore get the same holder class, and a later setViewType only affects holders
        // created after it.
        switch (this.viewType) {
            case 1:
                 itemView = LayoutInflater.from(context).inflate(R.layout.item_schedule_curriculum, parent, false);
                 viewHolder = new TCViewHolder(itemView);
                break;
            case 2:
                 itemView = LayoutInflater.from(context).inflate(R.layout.item_schedule_column, parent, false);
                 viewHolder = new ColumnViewHolder(itemView);
                break;
            case 3:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_schedule_service_child, parent, false);
                viewHolder = new ServiceViewHolder(itemView);
                break;
        }
        return viewHolder;
    }
    /*创建viewhold*/
    class TCViewHolder extends RecyclerView.ViewHolder {
        private ImageView presetImage;
        private TextView previewView;
        private SimpleDraweeView headImage;
        private TextView titleView;
        private ImageView playImage;
        private TextView liveView;
        private TextView startTimeView;
        private TextView timeView;
        private TextView smartColumnView;
        private LinearLayout layout;

        /**
         * Looks up all child views once, so bind calls only set text, images and visibility.
         */
        public TCViewHolder(View itemView) {
            super(itemView);
            presetImage =(ImageView)itemView.findViewById(R.id.iv_schedule_preset);
            previewView =(TextView)itemView.findViewById(R.id.tv_schedule_yugao);
            headImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_schedule_headimage);
            titleView = (TextView) itemView.findViewById(R.id.tv_schedule_tittle);
            playImage = (ImageView) itemView.findViewById(R.id.iv_schedule_videoplay);
            liveView = (TextView) itemView.findViewById(R.id.tv_schedule_broadcasting);
            startTimeView = (TextView) itemView.findViewById(R.id.tv_schedule_startime);
            timeView = (TextView) itemView.findViewById(R.id.tv_schedule_time);
            smartColumnView = (TextView) itemView.findViewById(R.id.tv_smart_column);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_schedule_curricum);
            // Tapping a row opens one of two screens, depending on whether the signed-in user
            // created the activity.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the item matches the row as
                    // currently bound rather than a position captured at bind time.
                    int position = getAdapterPosition();
                    // Skips taps on rows that are being removed or that lie beyond the current
                    // list, for example after setActivities has shrunk it.
                    if (position == RecyclerView.NO_POSITION || position >= activities.size()) {
                        return;
                    }
                    ScheduleTrailerBean.ActivitiesBean stab = activities.get(position);
                    // The creator's user id is compared with the id from AppContext. A match opens
                    // the lecturer screen, and any other user gets the watch screen.
                    if(stab.getCreator().getUser_id() == AppContext.getUserId(context)){
                        Intent intent = new Intent(context,TrailerSubscribeLecturerActivity.class);
                        // The bean holds the id as a string, and it must parse as a decimal int,
                        // since Integer.parseInt throws NumberFormatException otherwise.
                        intent.putExtra("activity_id",Integer.parseInt(stab.getId()));
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context,TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id",Integer.parseInt(stab.getId()));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
    /**
     * Holder for the column layout, shared by column rows and bought-course rows.
     */
    class ColumnViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView titleView;
        private TextView updateView;
        private TextView smartColumnView;
        private LinearLayout layout;
        public ColumnViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_schedule_colum);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_schedule_colum_headimage);
            titleView = (TextView) itemView.findViewById(R.id.tv_schedule_colum_tittle);
            updateView = (TextView) itemView.findViewById(R.id.tv_schedule_colum_time);
            smartColumnView = (TextView) itemView.findViewById(R.id.tv_smart_column);
            // Opens the column detail screen for a column row.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courses != null) return; // course rows open nothing, as in the purchased list
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= columns.size()) {
                        return;
                    }
                    // The schedule column bean is copied field by field into the
                    // ColumnBean.ColumnsBean form that the detail screen reads from the
                    // "columnBean" extra.
                    ScheduleColumnBean.ColumnsBean columnsBean = columns.get(position);
                    ColumnBean.ColumnsBean cb = new ColumnBean.ColumnsBean();
                    cb.setId(columnsBean.getId());
                    cb.setBackground(columnsBean.getBackground());
                    cb.setTitle(columnsBean.getTitle());
                    cb.setDescription(columnsBean.getDescription());
                    cb.setNotes(columnsBean.getNotes());
                    cb.setCrowd(columnsBean.getCrowd());
                    cb.setSubscriptions(columnsBean.getSubscriptions());
                    cb.setActivities_count(columnsBean.getActivities_count());
                    // The status is always set to 0 rather than copied from the schedule bean.
                    cb.setStatus(0);
                    ColumnBean.ColumnsBean.CreatorBean ccb = new ColumnBean.ColumnsBean.CreatorBean();
                    ccb.setUser_id(columnsBean.getCreator().getUser_id());
                    ccb.setNickname(columnsBean.getCreator().getNickname());
                    ccb.setAvatar(columnsBean.getCreator().getAvatar());
                    ccb.setDescription(columnsBean.getCreator().getDescription());
                    cb.setCreator(ccb);
                    // The price is converted to a string by concatenation, since ColumnBean stores
                    // it as text.
                    cb.setPrice(""+columnsBean.getPrice());
                    cb.setPeriod(columnsBean.getPeriod());
                    cb.setShare_url(columnsBean.getShare_url());
                    cb.setShare_scale(columnsBean.getShare_scale());
                    Intent intent = new Intent();
                    // putExtra with a bean needs ColumnsBean to be Serializable or Parcelable for
                    // this overload to compile. SysUtil.startActivityWithIntent receives the
                    // filled Intent and the target class.
                    intent.putExtra("columnBean",cb);
                    SysUtil.startActivityWithIntent(context, UserColumnDetailActivity.class,intent);
                }
            });
        }
    }
    /**
     * Holder for purchased service orders, with two separate tap targets.
     */
    class ServiceViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView coverImage;
        private TextView titleView;
        private TextView statusView;
        private TextView priceView;
        private TextView timeView;
        private ImageView detailsButton;
        private LinearLayout clickLayout;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.schedule_service_click);
            coverImage =(SimpleDraweeView) itemView.findViewById(R.id.schedule_service_image);
            titleView =(TextView)itemView.findViewById(R.id.schedule_service_title);
            statusView =(TextView)itemView.findViewById(R.id.schedule_service_status);
            priceView =(TextView)itemView.findViewById(R.id.tv_schedule_service_price);
            timeView =(TextView)itemView.findViewById(R.id.schedule_service_time);
            detailsButton =(ImageView)itemView.findViewById(R.id.schedule_service_details);
            // The details icon only reports the row's order number to the listener, so the caller
            // decides what to open.
            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= services.size()) {
                        return;
                    }
                    ScheduleServiceBean.ServicesBean sbs = services.get(position);
                    // setOnItemListener must have been called before this icon is tapped, because
                    // the listener is used here without a null check.
                    onItemListener.onOrderDetailClick(sbs.getOrder().getOrder_no());
                }
            });
            // A tap on the rest of the row opens the service detail screen.
            clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || position >= services.size()) {
                        return;
                    }
                    ScheduleServiceBean.ServicesBean servicesBean = services.get(position);
                    // Rebuilds a ServiceBean from the schedule's service bean, including a copied
                    // creator, because the detail screen takes that type under the
                    // "intent_2service_detail" key.
                    ServiceBean serviceBean = new ServiceBean();
                    serviceBean.setId(servicesBean.getId());
                    serviceBean.setChannel_id(servicesBean.getChannel_id());
                    serviceBean.setTitle(servicesBean.getTitle());
                    serviceBean.setDescription(servicesBean.getDescription());
                    serviceBean.setStatus(servicesBean.getStatus());
                    serviceBean.setSold_number(servicesBean.getSold_number());
                    serviceBean.setTotal_number(servicesBean.getTotal_number());
                    serviceBean.setBackground(servicesBean.getBackground());
                    serviceBean.setPrice(servicesBean.getPrice());
                    serviceBean.setCity(servicesBean.getCity());
                    serviceBean.setService_mode(servicesBean.getService_mode());
                    serviceBean.setShare_url(servicesBean.getShare_url());
                    serviceBean.setPlace(servicesBean.getPlace());
                    serviceBean.setTime_at(servicesBean.getTime_at());
                    serviceBean.setUnit(servicesBean.getUnit());
                    serviceBean.setNotice(servicesBean.getNotice());
                    ServiceBean.CreatorBean cb = new ServiceBean.CreatorBean();
                    cb.setUser_id(servicesBean.getCreator().getUser_id());
                    cb.setNickname(servicesBean.getCreator().getNickname());
                    cb.setAvatar(servicesBean.getCreator().getAvatar());
                    cb.setDescription(servicesBean.getCreator().getDescription());
                    serviceBean.setCreator(cb);
                    Intent intent = new Intent(context, ServiceDetailActivity.class);
                    intent.putExtra("intent_2service_detail",serviceBean);
                    context.startActivity(intent);

                }
            });

        }
    }

    /**
     * Registers the receiver of order-detail taps. Only one listener is kept, and a later call
     * replaces it.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    private OnItemListener onItemListener;

    /**
     * Callback for the service row's details icon. It receives the order number from the bound
     * order.
     */
    public interface OnItemListener{
        void onOrderDetailClick(String order);
    }


    /**
     * viewType must be 1, 2 or 3 to show rows. All three lists and both time maps start empty, so
     * counting and binding never depend on a prior set call.
     */
    public ScheduleAdapter(Context context,int viewType) {
        this.context = context;
        this.viewType = viewType;
        activities = new ArrayList<>();
        columns = new ArrayList<>();
        services = new ArrayList<>();

        currentTimeMap = new HashMap<>();
        startTimeMap = new HashMap<>();
    }
    /*添加预告*/
    public void setActivities(List<ScheduleTrailerBean.ActivitiesBean> data) {
        // Replaces the activity list with a new page. A null page leaves the current rows but
        // still refreshes.
        if (data != null) {

            if (this.activities == null && this.activities.size()<=0) {
                this.activities = new ArrayList<ScheduleTrailerBean.ActivitiesBean>();
            }else{
                // The constructor always creates the list, so this branch runs. The same list
                // object is cleared and refilled, which keeps the click listeners' reads of
                // activities pointing at the current data.
                this.activities.clear();
            }
            this.activities.addAll(data);
        }
        notifyDataSetChanged();
    }
    /*添加专栏*/
    public void appendColumns(List<ScheduleColumnBean.ColumnsBean> data) {
        // Adds a page of columns after the existing ones, for paged loading.
        if (data != null) {

            if (this.columns == null) {
                this.columns = new ArrayList<ScheduleColumnBean.ColumnsBean>();
            }
            this.columns.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * Replaces the columns with the given list by clearing and refilling the existing one. A null
     * argument keeps the current columns.
     */
    public void setColumns(List<ScheduleColumnBean.ColumnsBean> data) {
        if (data != null) {

            if (this.columns == null && this.columns.size()<=0) {
                this.columns = new ArrayList<ScheduleColumnBean.ColumnsBean>();
            }else{
                this.columns.clear();
            }
            this.columns.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * Adds a page of service orders after the existing ones.
     */
    public void appendServices(List<ScheduleServiceBean.ServicesBean> data) {
        if (data != null) {

            if (this.services == null) {
                this.services = new ArrayList<>();
            }
            this.services.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * Replaces the service orders, using the same clear-and-refill steps as setColumns.
     */
    public void setServices(List<ScheduleServiceBean.ServicesBean> data) {
        if (data != null) {

            if (this.services == null && this.services.size()<=0) {
                this.services = new ArrayList<ScheduleServiceBean.ServicesBean>();
            }else{
                this.services.clear();
            }
            this.services.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * time is in seconds. The result says how long ago the class started, counted within a 24-hour
     * cycle.
     */
    private String getElapsedText(long time){

        // The elapsed milliseconds are taken modulo one day, so 26 hours ago gives the same result
        // as 2 hours ago. Java's % keeps the sign, so a start in the future gives a negative
        // remainder.
        long d  = (System.currentTimeMillis() - time * 1000) % (1000 * 60 * 60 * 24);
        long h  = d / (1000 * 60 * 60);
        long m =  d % (1000 * 60 * 60) / (1000 * 60);
        // Example: started 2 h 30 min ago gives d = 9,000,000 ms, so h = 2 and m = 30, and the
        // text is "已开课2小时". Over 6 hours gives "今天", and a future start at least an hour away
        // makes h negative.
        if(h!=0){
            if(h>6){
                return "今天";
            }else{
                if(h<0){
                    return  "超出";
                }else
                {
                    //直播开始几小时了
                    return"已开课"+h+"小时";
                }
            }
        }else{
            // With h at 0 the minutes decide. A start 30 seconds in the future gives m = 0 because
            // integer division truncates, so the text is "已开课0分钟", not "超出".
            if(m<0){
                return "超出";
            }else {
                //直播开始几分钟了
                return "已开课" + m + "分钟";
            }
        }
    }

    /**
     * Unlike the other formatters, this one takes milliseconds. Its "MM月dd日 HH:mm" output is the
     * fixed-width form that parseDateTime slices.
     */
    public String formatMonthDayTime(long time) {
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
        return df.format(new Date(time));
    }
    /**
     * Takes seconds and multiplies them by 1000, giving a slash-separated year, month and day.
     */
    public String formatDate(long time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        return df.format(new Date(time*1000));
    }
    /**
     * Fills a trailer row by its status text and video_status code. Each branch sets the
     * visibility of liveView, startTimeView and timeView, so a recycled holder does not keep the
     * previous row's state.
     */
    private void bindTrailerHolder(TCViewHolder tcViewHolder, int position) {
        ScheduleTrailerBean.ActivitiesBean stb = activities.get(position);
        tcViewHolder.headImage.setImageURI(stb.getBackground());
        // The play icon shows for video_status 0 or 2, the codes that the status branches below
        // treat as live and replay.
        if (stb.getVideo_status() == 0||2==stb.getVideo_status()) {
            tcViewHolder.playImage.setVisibility(View.VISIBLE);
        } else {
            tcViewHolder.playImage.setVisibility(View.GONE);
        }
        tcViewHolder.titleView.setText(stb.getTitle());
        if (tcViewHolder.smartColumnView != null){
            // getColumn() must be non-null for every activity, since its ctype is read before the
            // null check on the view. Only ctype 2 shows the smart-column tag.
            if (stb.getColumn().getCtype()==2){
                tcViewHolder.smartColumnView.setVisibility(View.VISIBLE);
            } else {
                tcViewHolder.smartColumnView.setVisibility(View.GONE);
            }
        }
        // currentTimeMap and startTimeMap are reused fields and are overwritten on every bind, so
        // they hold only the row being bound.
        String currentTime = formatMonthDayTime(System.currentTimeMillis());
        // Style 1 gives the same "MM月dd日 HH:mm" pattern as formatMonthDayTime, so both strings can
        // be cut by parseDateTime.
        String startTime = formatTime(1,stb.getStarted_at());
        currentTimeMap = parseDateTime(currentTime, currentTimeMap);
        startTimeMap = parseDateTime(startTime, startTimeMap);
        // Only the current-time map is logged, and nothing below reads either map.
        Log.e("maptime","mouth---"+currentTimeMap.get("month")+
                "day---"+currentTimeMap.get("day")+
                "hour---"+currentTimeMap.get("hour")+
                "minute---"+currentTimeMap.get("minute"));
        // The preset badge and image show only for the "预设" status.
        if("预设".equals(stb.getStatus())){
            tcViewHolder.previewView.setVisibility(View.VISIBLE);
            tcViewHolder.presetImage.setVisibility(View.VISIBLE);
        }else {
            tcViewHolder.previewView.setVisibility(View.GONE);
            tcViewHolder.presetImage.setVisibility(View.GONE);
        }
        // For a finished activity, video_status 2 offers replay ("可回看") and any other code shows
        // "已结束". Both use grey text and the "MM-dd HH:mm" start time.
        if ("结束".equals(stb.getStatus())) {
            if (stb.getVideo_status() == 2) {
                tcViewHolder.liveView.setVisibility(View.GONE);
                tcViewHolder.startTimeView.setVisibility(View.VISIBLE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.startTimeView.setText("可回看");
                tcViewHolder.startTimeView.setTextColor(Color.argb(255, 121, 121, 121));
                tcViewHolder.timeView.setText(formatTime(2, stb.getStarted_at()));
            }else{
                tcViewHolder.liveView.setVisibility(View.GONE);
                tcViewHolder.startTimeView.setVisibility(View.VISIBLE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.startTimeView.setText("已结束");
                tcViewHolder.startTimeView.setTextColor(Color.argb(255, 121, 121, 121));
                tcViewHolder.timeView.setText(formatTime(2, stb.getStarted_at()));
            }
        } else if ("进行中".equals(stb.getStatus())) {
            // Every in-progress branch shares this gold text color. For status strings other than
            // the three handled here, this row's views are not updated at all.
            tcViewHolder.startTimeView.setTextColor(Color.argb(255, 191, 152, 88));
            if (stb.getVideo_status() == 0) {
                tcViewHolder.liveView.setVisibility(View.VISIBLE);
                tcViewHolder.startTimeView.setVisibility(View.GONE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.liveView.setText("正在直播");
                // started_at is in seconds and the clock is in milliseconds, hence the *1000. Live
                // before the scheduled start shows "已提前直播" in place of the time.
                if (System.currentTimeMillis() < stb.getStarted_at() * 1000){
                    tcViewHolder.timeView.setText("已提前直播");
                }else {
                    tcViewHolder.timeView.setText(formatTime(4, stb.getStarted_at()));
                }
            } else if (stb.getVideo_status() == -2) {
                tcViewHolder.liveView.setVisibility(View.GONE);
                tcViewHolder.startTimeView.setVisibility(View.VISIBLE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.startTimeView.setText("即将开始");
                tcViewHolder.timeView.setText(formatTime(4, stb.getStarted_at()));
            } else {
                tcViewHolder.liveView.setVisibility(View.GONE);
                tcViewHolder.startTimeView.setVisibility(View.VISIBLE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.startTimeView.setText("已开讲");
                tcViewHolder.timeView.setText(formatTime(4, stb.getStarted_at()));
            }
        } else if ("预设".equals(stb.getStatus())) {
            // "今天开讲" matches today's calendar day; "明天开讲" matches the calendar day after
            // today. Other preset dates fall through to the "即将开始" branch.
            if("今天".equals(formatDayOffset(stb.getStarted_at()))){
                tcViewHolder.liveView.setVisibility(View.GONE);
                tcViewHolder.startTimeView.setVisibility(View.VISIBLE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.startTimeView.setText("今天开讲");
                tcViewHolder.timeView.setText(formatTime(3, stb.getStarted_at()));
                tcViewHolder.startTimeView.setTextColor(Color.argb(255, 191, 152, 88));
            }else if("明天".equals(formatDayOffset(stb.getStarted_at()))){
                tcViewHolder.liveView.setVisibility(View.GONE);
                tcViewHolder.startTimeView.setVisibility(View.VISIBLE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.timeView.setText(formatTime(3,stb.getStarted_at()));

                tcViewHolder.startTimeView.setText("明天开讲");
                tcViewHolder.startTimeView.setTextColor(Color.argb(255,191,152,88));
                tcViewHolder.timeView.setText(formatTime(3,stb.getStarted_at()));

            }else{
                // Presets that are neither today nor tomorrow, including past ones for which
                // formatDayOffset returns "error", show "即将开始" with the full month-day time.
                tcViewHolder.liveView.setVisibility(View.GONE);
                tcViewHolder.startTimeView.setVisibility(View.VISIBLE);

                tcViewHolder.timeView.setVisibility(View.VISIBLE);
                tcViewHolder.startTimeView.setTextColor(Color.argb(255,191,152,88));
                tcViewHolder.startTimeView.setText("即将开始");
                tcViewHolder.timeView.setText(formatTime(2,stb.getStarted_at()));
            }

        }
    }
    /**
     * Fills a column row with its title, cover, smart-column tag and an update line.
     */
    private void bindColumnHolder(ColumnViewHolder columnViewHolder, int position) {
        ScheduleColumnBean.ColumnsBean columnsBean = columns.get(position);
        columnViewHolder.titleView.setText(columnsBean.getTitle());
        columnViewHolder.coverImage.setImageURI(Uri.parse(columnsBean.getBackground()));
        if (columnViewHolder.smartColumnView != null){
            if (columnsBean.getCtype()==2){
                columnViewHolder.smartColumnView.setVisibility(View.VISIBLE);
            } else {
                columnViewHolder.smartColumnView.setVisibility(View.GONE);
            }
        }
        // Shows the lesson count and the latest lesson time. If building that text throws, for
        // example when the column has no last activity, the catch shows the count alone.
        try {
            columnViewHolder.updateView.setText("已更新" + columnsBean.getActivities_count() + "节/ " + "最近课程 " +
                    formatTime(4, columnsBean.getLast_activity().getStarted_at()));
        }catch (Exception e) {
            columnViewHolder.updateView.setText("已更新" + columnsBean.getActivities_count() + "节");
        }
    }
    /**
     * Fills a service order row. The date comes from the order's paid_at seconds and the status
     * text from the order status code.
     */
    private void bindServiceHolder(ServiceViewHolder serviceViewHolder, int position) {
        ScheduleServiceBean.ServicesBean servicesBean = services.get(position);
        serviceViewHolder.coverImage.setImageURI(servicesBean.getBackground());
        serviceViewHolder.titleView.setText(servicesBean.getTitle());
        // getOrder() must be non-null here and in the status switch below.
        serviceViewHolder.timeView.setText("日期："+formatDate(servicesBean.getOrder().getPaid_at()));
        serviceViewHolder.priceView.setText("金额：￥ " +servicesBean.getPrice());
        // Maps the order status code to a label. A code with no case leaves the label from the row
        // last bound to this holder.
        switch (servicesBean.getOrder().getStatus()){
            case 1:
                //用户已付款
                serviceViewHolder.statusView.setText("用户已付款");
                break;
            case 2:
                //商户已服务
                serviceViewHolder.statusView.setText("商户已服务");
                break;
            case 3:
                //等待评价
                serviceViewHolder.statusView.setText("等待评价");
                break;
            case 4:
                //订单完成
                serviceViewHolder.statusView.setText("订单完成");
                break;
            case -4:
                //退款成功
                serviceViewHolder.statusView.setText("退款成功");
                break;
            case -3:
                //退款失败
                serviceViewHolder.statusView.setText("退款失败");
                break;
            case -1:
                serviceViewHolder.statusView.setText("买家申请退款中");
                break;
            // Codes -1 and -2 show the same refund-requested label.
            case -2:
                serviceViewHolder.statusView.setText("买家申请退款中");
                break;
        }
    }

    /**
     * time is in seconds. The method returns "今天" for the current local day, "明天" for the next one
     * and "error" for any other day, past ones included.
     */
    public String formatDayOffset(long time) {
        // Only the raw offset is added, so daylight-saving shifts do not move day boundaries.
        int rawOffset = Calendar.getInstance().getTimeZone().getRawOffset();
        long now = System.currentTimeMillis();
        // days from today (local calendar day) to the given time
        long intervalDays = (time * 1000 + rawOffset) / (1000 * 60 * 60 * 24) -
                (now + rawOffset) / (1000 * 60 * 60 * 24);
        // Both instants are shifted into local time and divided by 86,400,000 ms to get whole day
        // numbers. With a +8 h offset, a start at 01:00 local tomorrow and a clock at 23:00 local
        // today differ by 1 day number, so the result is "明天".
        if ((intervalDays) == 0) {
            return "今天";
        } else if (intervalDays == 1) {
            return "明天";
        }
        return "error";
    }

    /**
     * Expects the exact "MM月dd日 HH:mm" layout: two-digit month, 月, two-digit day, 日, a space, then
     * HH:mm. The given map is filled and returned, so callers can reuse one map.
     */
    public HashMap parseDateTime(String timeString,HashMap map){
        // The indices follow that layout: month is at 0–1, day at 3–4, hour at 7–8 and minute at
        // 10–11, with the separators at 2, 5, 6 and 9 skipped.
        map.put("month", Integer.parseInt(timeString.substring(0,2)));
        map.put("day",Integer.parseInt(timeString.substring(3,5)));
        map.put("hour",Integer.parseInt(timeString.substring(7,9)));
        map.put("minute", Integer.parseInt(timeString.substring(10,12)));
        return map;
    }
    /**
     * time is in seconds. style must be 1 to 4, because the pattern is null for any other value
     * and the call to df.format throws.
     */
    public String formatTime(int style, long time) {
        SimpleDateFormat df = null;
        // Styles 2 and 4 use the same month-day pattern. Style 3 gives the time of day only, and
        // style 1 adds the 月 and 日 markers.
        if(style == 1){
            df = new SimpleDateFormat("MM月dd日 HH:mm");
        }else if(style ==2 ){
            df = new SimpleDateFormat("MM-dd HH:mm");
        }else if(style == 3){
            df = new SimpleDateFormat("HH:mm");
        }else if (style == 4){
            df = new SimpleDateFormat("MM-dd HH:mm");
        }
        return df.format(new Date(time * 1000));
    }
    /**
     * Changes which list getItemCount reads and which layout new holders get. The data is not
     * refreshed here.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
