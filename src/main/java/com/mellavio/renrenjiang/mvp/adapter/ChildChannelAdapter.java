/*
 * Adapts a list of lecture trailers for a RecyclerView. Position 0 is a swipeable banner row and
 * every other position is a trailer card. Binding the banner starts one HTTP load for each User,
 * Column or Service banner. The parsed results go into shared fields that the banner click
 * listener reads later, so a click does nothing until its load has finished. setBanners must store
 * the banner data before the banner row is bound. startBanner and stopBanner share the
 * scrollPending flag, which makes page turning start at most once per stop.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ChildChannelTrailerBean;
import com.mellavio.renrenjiang.model.bean.ColumnsResult;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.NetworkImageHolderView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class ChildChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplied by setBanners and read without a null check when the banner row is bound.
     */
    private VirtualBannersBean banners;
    /**
     * Owned by the adapter. setTrailers copies elements into this list rather than keeping the
     * caller's list.
     */
    private List<ChildChannelTrailerBean.TrailersBean> trailers;
    /**
     * The item holder bound most recently. Every card view in onBindViewHolder is set through this
     * field.
     */
    private ViewHolderItem lastItemHolder;
    private Context context;

    private ColumnsResult columnBean;
    private ServiceBean serviceBean;
    /**
     * Set on each banner bind. startBanner and stopBanner do nothing while it is still null.
     */
    public ViewHolderBanner bannerHolder;
    private boolean autoScroll;
    /**
     * Filled by loadUserInfo and read by the banner click listener. columnBean and serviceBean
     * work the same way through their own loaders.
     */
    private UserItemBean userBean;
    /**
     * Reused maps that parseDateFields refills in place with month, day, hour and minute entries.
     */
    private HashMap<String,Integer> todayFields;
    private  HashMap<String,Integer> startFields;
    /**
     * Time each banner page stays up before turning, given to startTurning in milliseconds.
     */
    private static final long BANNER_DELAY_MS = 4500L;
    /**
     * True while turning is not running. startBanner clears it and stopBanner sets it again.
     */
    private boolean scrollPending = true;
    public ChildChannelAdapter(Context context) {
        this.context=context;
        trailers = new ArrayList<>();
        todayFields=new HashMap<>();
        startFields=new HashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }else{
            return 1;
        }

    }

    @Override
    public int getItemCount() {
        return trailers.size() == 0 ? 0 : trailers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewHolderBanner){
            bannerHolder=(ViewHolderBanner)holder;
            // A null or empty banner list hides the banner row. Nothing is loaded and no click
            // listener is set.
            if(banners.getBanners()!=null&&banners.getBanners().size()>0){
                List<String> arrayList = new ArrayList();
                // Background URLs are added in banner order, so a page index in the click listener
                // points at the same banner entry.
                for (int i = 0; i < banners.getBanners().size(); i++) {
                    arrayList.add(banners.getBanners().get(i).getBackground());
                    // Each User, Column or Service banner starts its own request. Several banners
                    // of one type write to the same field, so the last response to arrive is the
                    // one used.
                    if(banners.getBanners().get(i).getTarget_type().equals("User")){
                        loadUserInfo(banners.getBanners().get(i).getTarget_id());
                    }else if(banners.getBanners().get(i).getTarget_type().equals("Column")){
                        loadColumn(banners.getBanners().get(i).getTarget_id());
                    }else if(banners.getBanners().get(i).getTarget_type().equals("Service")){
                        loadService(banners.getBanners().get(i).getTarget_id());
                    }

                }
                // Sends the user to a screen based on the clicked banner's target type. Activity
                // banners need only the target id. User, Column and Service banners need their
                // loaded bean and do nothing while it is still null.
                bannerHolder.banner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        if (banners.getBanners().get(index).getTarget_type().equals("Activity")) {
                            Intent intent1 = new Intent(context, TrailerSubscribeWatchActivity.class);
                            intent1.putExtra("activity_id", banners.getBanners().get(index).getTarget_id());
                            context.startActivity(intent1);
                        } else if (banners.getBanners().get(index).getTarget_type().equals("User")) {
                            if (userBean != null) {
                                Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                                intent.putExtra("userBean", userBean);
                                context.startActivity(intent);
                            }
                        } else if (banners.getBanners().get(index).getTarget_type().equals("Column")) {
                            if (columnBean != null) {
                                Intent intent1 = new Intent(context, UserColumnDetailActivity.class);
                                intent1.putExtra("columnBean", columnBean);
                                context.startActivity(intent1);
                            }
                        } else if (banners.getBanners().get(index).getTarget_type().equals("Service")) {
                            if (serviceBean != null) {
                                Intent i = new Intent(context, ServiceDetailActivity.class);
                                i.putExtra("intent_2service_detail", serviceBean);
                                context.startActivity(i);
                            }
                        } else if (banners.getBanners().get(index).getTarget_type().equals("Link")) {
                        }
                    }
                });
                bannerHolder.banner.setPointViewVisible(true);
                // NetworkImageHolderView builds each page from the URL list. The indicator array
                // gives the unselected drawable first and the focused drawable second.
                bannerHolder.banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, arrayList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicatorPadding(10, 10, 10, 20);
                bannerHolder.banner.setVisibility(View.VISIBLE);
                // autoScroll comes from setBanners. startBanner still starts scrolling at most
                // once until stopBanner is called.
                if (autoScroll){
                    startBanner();
                }
            }else{
                bannerHolder.banner.setVisibility(View.GONE);
            }
            }else{
            if (holder instanceof ViewHolderItem) {
                lastItemHolder = (ViewHolderItem) holder;
                final ChildChannelTrailerBean.TrailersBean trailersBean = trailers.get(position);

                if (trailersBean.getVideo_status() == 0 || 2 == trailersBean.getVideo_status()) {
                    lastItemHolder.playIcon.setVisibility(View.GONE);
                } else {
                    lastItemHolder.playIcon.setVisibility(View.GONE);
                }
                // Holders are recycled, so these labels are hidden first. Each branch below shows
                // only the label it needs.
                lastItemHolder.todayView.setVisibility(View.GONE);
                lastItemHolder.tomorrowView.setVisibility(View.GONE);
                lastItemHolder.startTimeView.setVisibility(View.GONE);
                if (trailersBean.getVideo_status() == 0) {
                    lastItemHolder.statusIcon.setVisibility(View.VISIBLE);
                    lastItemHolder.statusIcon.setImageResource(R.drawable.iv_main_recommend_broadcast);
                } else {
                    if ("预设".equals(trailersBean.getStatus())) {
                        lastItemHolder.statusIcon.setVisibility(View.VISIBLE);
                        lastItemHolder.statusIcon.setImageResource(R.drawable.iv_main_recommend_trailer);
                    } else {
                        lastItemHolder.statusIcon.setVisibility(View.GONE);
                    }
                }
                // The cover image loads from the background URL. The creator is dereferenced with
                // no null check.
                lastItemHolder.cover.setImageURI(trailersBean.getBackground());
                lastItemHolder.nameView.setText(trailersBean.getCreator().getNickname());
                lastItemHolder.activityView.setText(trailersBean.getTitle());
                lastItemHolder.userMessageView.setText(trailersBean.getPopularity() + "人气");
                // The price is compared as text. A price that prints as 0.0 shows 免费, and 9.9
                // shows "￥ 9.9".
                if ((trailersBean.getPrice() + "").equals("0.0")) {
                    lastItemHolder.priceView.setText("免费");
                } else {
                    lastItemHolder.priceView.setText("￥ " + trailersBean.getPrice());
                }
                // Mode 1 gives "MM月dd日 HH:mm" in the device time zone. This layout is what
                // parseDateFields expects.
                String dateMessage = formatStartTime(1, trailersBean.getStarted_at());
                if (!trailers.get(position).getGroup().equals("正在直播")) {
                    trailers.get(position).getGroup().equals("最近课程");
                }
                todayFields = parseDateFields(formatDateTime(System.currentTimeMillis()), todayFields);
                startFields = parseDateFields(dateMessage, startFields);
                // This decides the final status icon and replaces the one set above. 预设 shows the
                // trailer icon, 进行中 shows the broadcast icon, and any other status hides the icon.
                if ("预设".equals(trailersBean.getStatus())) {
                    lastItemHolder.statusIcon.setVisibility(View.VISIBLE);
                    lastItemHolder.statusIcon.setImageResource(R.drawable.iv_main_recommend_trailer);
                } else {
                    if ("进行中".equals(trailersBean.getStatus())) {
                        lastItemHolder.statusIcon.setVisibility(View.VISIBLE);
                        lastItemHolder.statusIcon.setImageResource(R.drawable.iv_main_recommend_broadcast);

                    } else {
                        lastItemHolder.statusIcon.setVisibility(View.GONE);
                    }
                }
                // An ended trailer shows none of the time labels, whatever its video status.
                if ("结束".equals(trailersBean.getStatus())) {
                    lastItemHolder.startTimeView.setVisibility(View.GONE);
                    lastItemHolder.futureView.setVisibility(View.GONE);
                    lastItemHolder.recordingView.setVisibility(View.GONE);
                } else {
                    // A video status of 0 shows only the recording label.
                    if ((trailersBean.getVideo_status() == 0)) {
                        lastItemHolder.recordingView.setVisibility(View.VISIBLE);
                        lastItemHolder.futureView.setVisibility(View.GONE);
                        lastItemHolder.startTimeView.setVisibility(View.GONE);
                    } else {
                        lastItemHolder.recordingView.setVisibility(View.GONE);
                        // started_at is in seconds, so it is scaled to milliseconds before the
                        // comparison with the current time.
                        if (System.currentTimeMillis() < trailersBean.getStarted_at() * 1000L) {
                            // Today means the same local calendar day, year included.
                            if (DateUtil.isDaysFromToday(trailersBean.getStarted_at() * 1000L, 0)) {
                                lastItemHolder.futureView.setVisibility(View.GONE);
                                lastItemHolder.startTimeView.setVisibility(View.VISIBLE);
                                lastItemHolder.startTimeView.setText("今天"+formatStartTime
                                        (0,trailersBean.getStarted_at())
                                );
                            } else {
                                // "Tomorrow" is the next local calendar day, across month and
                                // year ends, and gives "明天 HH:mm".
                                if (DateUtil.isDaysFromToday(trailersBean.getStarted_at() * 1000L, 1)) {
                                    lastItemHolder.futureView.setVisibility(View.GONE);
                                    lastItemHolder.startTimeView.setVisibility(View.VISIBLE);
                                    lastItemHolder.startTimeView.setText("明天"+formatStartTime
                                            (0,trailersBean.getStarted_at())
                                    );
                                } else {
                                    // Starts two or more days ahead use mode 3, for example "03-15
                                    // 09:30".
                                    lastItemHolder.futureView.setVisibility(View.VISIBLE);
                                    lastItemHolder.startTimeView.setVisibility(View.GONE);
                                    lastItemHolder.futureView.setText(formatStartTime
                                            (3,trailersBean.getStarted_at())
                                    );
                                }
                            }
                        } else {
                            // The start time has passed. The sign of the video status decides
                            // between 已开讲 for positive and 即将开讲 for negative.
                            lastItemHolder.futureView.setVisibility(View.GONE);
                            if (trailersBean.getVideo_status() > 0) {
                                lastItemHolder.startTimeView.setVisibility(View.VISIBLE);
                                lastItemHolder.startTimeView.setText("已开讲");
                            } else if (trailersBean.getVideo_status() < 0) {
                                lastItemHolder.startTimeView.setVisibility(View.VISIBLE);
                                lastItemHolder.startTimeView.setText("即将开讲");
                            } else {
                                lastItemHolder.startTimeView.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        }}
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // Type 0 inflates the banner layout. Any other type inflates the trailer card.
        if (viewType == 0) {
            View layout = View.inflate(context, R.layout.item_child_channel_banner, null);
            holder = new ViewHolderBanner(layout);
        } else {
            View layout = View.inflate(context, R.layout.item_recommend_channel_child, null);
            holder = new ViewHolderItem(layout);
        }
        return holder;
    }

    /**
     * An inner class, so its click listener can read the adapter's trailers and context.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {
        private ImageView playIcon;
        private SimpleDraweeView cover;
        private TextView nameView;
        private TextView priceView;
        private TextView activityView;
        private TextView userMessageView;
        private LinearLayout container;
        private ImageView statusIcon;
        private TextView todayView;
        private TextView tomorrowView;
        private TextView startTimeView;
        private TextView futureView;
        private TextView recordingView;

        public ViewHolderItem(View convertView) {
            super(convertView);
            this.container = (LinearLayout) convertView.findViewById(R.id.recommend_type3_child);
            this.cover = (SimpleDraweeView) convertView.findViewById(R.id.recommend_type3_child_image);
            this.statusIcon = (ImageView) convertView.findViewById(R.id.recommend_type3_child_status);
            this.nameView = (TextView) convertView.findViewById(R.id.recommend_type3_child_name);
            this.priceView = (TextView) convertView.findViewById(R.id.recommend_type3_child_price);
            this.todayView = (TextView) convertView.findViewById(R.id.recommend_type3_child_message_today);
            this.tomorrowView = (TextView) convertView.findViewById(R.id.recommend_type3_child_message_tomorrow);
            this.startTimeView = (TextView) convertView.findViewById(R.id.recommend_type3_child_message_start_at);
            this.activityView = (TextView) convertView.findViewById(R.id.recommend_type3_child_activity);
            this.userMessageView = (TextView) convertView.findViewById(R.id.recommend_type3_child_usermessage);
            this.futureView = (TextView) convertView.findViewById(R.id.recommend_type3_child_message_futre);
            this.playIcon = (ImageView) convertView.findViewById(R.id.recommend_type3_child_viedeoplay);
            this.recordingView = (TextView) convertView.findViewById(R.id.tv_recommend_recording);

            // The card's current layout position indexes trailers. When the signed-in user's id
            // equals the trailer's user_id, the lecturer screen opens. Otherwise the watch screen
            // opens. Both receive the trailer id as activity_id.
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentUserId = AppContext.getUserId(context);
                    ChildChannelTrailerBean.TrailersBean trailersBean = trailers.get(getLayoutPosition());
                    if (currentUserId == trailersBean.getUser_id()) {
                        //演讲者
                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id", trailersBean.getId());
                        context.startActivity(intent);
                    } else {
                        //观众
                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", trailersBean.getId());
                        context.startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * Static, because it needs nothing from the adapter beyond the banner view it looks up.
     */
    public static class ViewHolderBanner extends RecyclerView.ViewHolder {

        public ConvenientBanner banner;

        public ViewHolderBanner(View convertView) {
            super(convertView);
            this.banner = (ConvenientBanner) convertView.findViewById(R.id.child_channel_banner);
        }

    }

    /**
     * A null argument leaves the current list unchanged. Otherwise the list is replaced in place
     * by the given elements. No change notification is sent here.
     */
    public void setTrailers(List<ChildChannelTrailerBean.TrailersBean> trailers) {
        if (trailers != null) {
            if (this.trailers == null && this.trailers.size() <= 0) {
                this.trailers = new ArrayList<ChildChannelTrailerBean.TrailersBean>();
            }else{
                this.trailers.clear();
            }
            this.trailers.addAll(trailers);
        }
    }
    /**
     * Sends an asynchronous GET for the user and ignores any failure. A non-null body is parsed
     * into userBean for later banner clicks.
     */
    private void loadUserInfo(int id){

        HttpUtils.enqueueStringGet(HttpUtils.usersShowUrl((long) id), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onSuccess(String result) {
                if(result!=null){
                    userBean = UserItemBean.createFromJsonString(result);
                }
            }

        });

    }
    public void loadService(int service){
        // Failures are ignored and serviceBean keeps its previous value. A non-null body is parsed
        // with Gson.
        HttpUtils.enqueueStringGet(HttpUtils.servicesByIdUrl(service), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                if(result!=null){
                    Gson gson=new Gson();
                    serviceBean=gson.fromJson(result,ServiceBean.class);
                }

            }

        });
    }
    public void loadColumn(int column){
        // Works like loadService, but parses the body into columnBean as a ColumnsResult.
        HttpUtils.enqueueStringGet(HttpUtils.columnUrl(column), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                if(result!=null){
                    Gson gson=new Gson();
                    columnBean=gson.fromJson(result, ColumnsResult.class);

                }

            }

        });
    }

    private String formatLessonElapsed(long startedAtSeconds) {
        long elapsedInLessonDayMs = (System.currentTimeMillis() - startedAtSeconds * 1000L) % 86400000;
        long hours = elapsedInLessonDayMs / 3600000;
        long minutes = (elapsedInLessonDayMs % 3600000) / 60000;
        if (hours != 0) {
            return "已开课" + hours + "小时";
        }
        return "已开课" + minutes + "分钟";
    }
    /**
     * This is a no-op until the banner row has been bound once. It resets scrollPending, so a
     * later startBanner restarts scrolling.
     */
    public void stopBanner(){
        // The banner row has been bound at least once at this point, so bannerHolder points at a
        // live banner view.
        if (bannerHolder != null) {
            bannerHolder.banner.stopTurning();
            scrollPending = true;
        }

    }
    /**
     * Only stores the values. The banner row reads them on its next bind, so they must be set
     * before that bind.
     */
    public void setBanners(boolean autoScroll ,VirtualBannersBean banners) {
        this.banners=banners;
        this.autoScroll = autoScroll;
    }
    /**
     * scrollPending makes this act only on the first call after the banner row has been bound.
     * Later calls do nothing until stopBanner is called.
     */
    public void startBanner(){
        if (bannerHolder != null) {
            if (scrollPending) {
                // Pages turn every BANNER_DELAY_MS, which is 4.5 seconds.
                bannerHolder.banner.startTurning(BANNER_DELAY_MS);
                scrollPending = false;
            }
        }
    }
    /**
     * Gives 今天 when the start falls on the current local day, 明天 for the next day, and "error" for
     * any other day, earlier days included.
     */
    public String relativeDayLabel(long startedAtSeconds) {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // The raw offset moves both instants into local time before they are cut into whole days.
        // With an offset of 8 hours, 28800000 ms is added to each.
        int off = tz.getRawOffset();
        // Integer division by 86400000 turns a millisecond count into a day count. If now is day N
        // and the start is day N+1, diff is 1.
        long localToday = (System.currentTimeMillis() + off) / 86400000L;
        long targetDay = (startedAtSeconds * 1000L + off) / 86400000L;
        long diff = targetDay - localToday;
        if (diff == 0) {
            return "今天";
        }
        if (diff == 1) {
            return "明天";
        }
        return "error";
    }
    /**
     * The date argument selects the pattern. 1 gives "MM月dd日 HH:mm", 0 gives "HH:mm" such as
     * "09:30", and any other value gives "MM-dd HH:mm". Formatting uses the device's default time
     * zone and locale.
     */
    public String formatStartTime(int date,long startedAtSeconds) {
        SimpleDateFormat dateFormatDefault = null;
        if (date==1){
            dateFormatDefault =new SimpleDateFormat("MM月dd日 HH:mm");
        }else if (date==0){
            dateFormatDefault =new SimpleDateFormat("HH:mm");
        }else {
            dateFormatDefault =new SimpleDateFormat("MM-dd HH:mm");
        }
        return dateFormatDefault.format(new Date(startedAtSeconds * 1000L));
    }

    /**
     * Reads fixed character positions from "MM月dd日 HH:mm". In "03月15日 09:30", indexes 0–2 give 3,
     * 3–5 give 15, 7–9 give 9 and 10–12 give 30. Input in another layout throws from parseInt or
     * substring.
     */
    public HashMap parseDateFields(String dateMessage, HashMap map) {
        map.put("month", Integer.parseInt(dateMessage.substring(0, 2)));
        map.put("day", Integer.parseInt(dateMessage.substring(3, 5)));
        map.put("hour", Integer.parseInt(dateMessage.substring(7, 9)));
        map.put("minute", Integer.parseInt(dateMessage.substring(10, 12)));
        return map;
    }
    /**
     * Uses the same pattern as formatStartTime mode 1, so the result can go to parseDateFields.
     */
    public String formatDateTime(long millis) {
        SimpleDateFormat mSimpleDate = new SimpleDateFormat("MM月dd日 HH:mm");
        return mSimpleDate.format(new Date(millis));
    }
}
