/*
 * Drives the home recommendation list, where each list item is an Integer naming the row type and
 * the row's data lives in fields set by the screen. getItemViewType returns that integer,
 * onCreateViewHolder inflates a holder per type, and onInitView routes each row to its holder's
 * bind method. Those bind methods read the banner bean, the coming-soon result, the hot list and
 * the channel list held here. updateViewType and resetViewType insert a type before the first
 * larger one, so the list stays in type order. Data for a type must be handed over before that
 * type appears, because binding reads these fields directly.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ChannelDatasBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.Info;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.clickListenner;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Items are row-type Integers, not data; several items may share a type, as the hot rows do, and a
 * row's place within its run of equal types selects its data.
 */
public class RecommendFragmentAdapter extends BaseRecyclerAdapter<Integer> {
    /**
     * The constant values fix the on-screen order: updateViewType and resetViewType insert a type
     * before the first larger value, so renumbering these reorders the sections.
     */
    public static final int TYPE_HOME_BANNER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_COMING_SOON = 2;
    /**
     * Separator rows get a plain holder and have no case in onInitView, so they show only their
     * static layout.
     */
    public static final int TYPE_SEPARATOR = 3;
    public static final int TYPE_CHANNEL_TITLE = 4;
    public static final int TYPE_HOT = 5;

    /**
     * Created by the first ComingSoonHolder and shared by every later one, so all coming-soon
     * carousels this adapter makes show the same list.
     */
    private ActivityComingSoonAdapter comingSoonAdapter;
    private MainRecommendBannerBean bannerBean;
    /**
     * The caller's list object is kept and, through addHotList, appended to in place; entry i is
     * shown at the i-th TYPE_HOT row, counting from 0.
     */
    private List<MainHotBean.HotBean> hotList;
    private ComingSoonResult comingSoonResult;
    private Activity activity;
    private clickListenner clickListener;

    /**
     * Read only when a Channel banner is tapped, to find the channel's position and to pass the
     * whole list on.
     */
    private List<MainRecommndChannelBean> channelList;

    /**
     * Because items are the type values themselves, RecyclerView hands that value back as viewType
     * in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position);
    }

    /**
     * Linear scan returning the first position holding viewType, or -1; onInitView uses it to turn
     * an adapter position into a hotList index, e.g. items [0,1,2,3,4,5,5,5] give 5 for TYPE_HOT,
     * so position 7 reads hotList index 2.
     */
    private int indexOfViewType(int viewType) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == viewType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the list reference only; no rows are added or refreshed here, so the number of
     * TYPE_HOT rows has to be set separately, e.g. with resetViewType.
     */
    public void setHotList(List<MainHotBean.HotBean> hotList) {
        this.hotList = hotList;
    }

    /**
     * The activity is kept for Glide.with in the banner holder.
     */
    public RecommendFragmentAdapter(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    /**
     * TYPE_TITLE and TYPE_CHANNEL_TITLE share one layout and holder class; bindTitle later tells
     * them apart by the viewType it is given.
     */
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMING_SOON:
                return new ComingSoonHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_activity_coming_soon, parent, false));
            case TYPE_TITLE:
            case TYPE_CHANNEL_TITLE:
                return new TitleHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_recommend_new_title, parent, false));
            case TYPE_HOME_BANNER:
                return new HomeBannerListHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_home_banner_list,parent,false));
            case TYPE_HOT:
                return new HotHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_recommend_listview_child, parent, false));
            case TYPE_SEPARATOR:
                return new BaseRecyclerAdapter.BaseRecyclerViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_recommend_separate_item, parent, false));
        }
        return null;
    }

    /**
     * 刷新或移除指定 viewType 的条目，不存在时按顺序加入。
     *
     * @param commandRemoving 是否是去掉。
     * @param viewType 要更新的viewType。
     */
    public void updateViewType(boolean commandRemoving, int viewType) {
        // Only the first row of the type is removed or refreshed; for types with several rows,
        // such as TYPE_HOT, resetViewType or notifyViewTypeChanged cover the whole run.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == viewType) {
                if (commandRemoving) {
                    removed(i);
                } else {
                    changed(i);
                }
                return;
            }
        }
        // Type absent and removal requested: nothing happens.
        if (!commandRemoving) {
            // The first larger type marks the insertion point, e.g. adding TYPE_SEPARATOR (3) to
            // items [0,1,2,5] hands index 3 to add, placing it before the hot row; with no larger
            // type the row goes at the end.
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) > viewType) {
                    add(viewType,i);
                    return;
                }
            }
            add(viewType);
        }
    }
    public void setChannelList(List<MainRecommndChannelBean> channlList){
        this.channelList = channlList;
    }

    /**
     * Rebuilds the whole run of one type with count rows, editing mList directly and refreshing
     * everything with notifyDataSetChanged rather than per-item notices. Example: items
     * [0,1,2,5,5,5] with (false, 5, 4) remove three 5s at index 3, find no larger type after 2,
     * and append four 5s, giving [0,1,2,5,5,5,5].
     */
    public void resetViewType(boolean commandRemoving, int viewType, int count) {
        int startPosition = mList.indexOf(viewType);
        // The span from first to last occurrence equals the type's row count only because the list
        // is kept in type order, so equal types are contiguous; when the type is absent both
        // indexes are -1 and the guard below skips removal.
        int removeCount = mList.lastIndexOf(viewType) - (startPosition) + 1;

        //首先删除该 viewType 的所有条目。
        if (startPosition >= 0) {
            for (int i = 0; i < removeCount; i++) {
                // remove(int) removes by index, not by Integer value, so each pass deletes the
                // element that shifted into startPosition.
                mList.remove(startPosition);
            }
        }

        // With commandRemoving true the method only deletes; count is ignored.
        if (!commandRemoving) {
            // An empty list, or one whose last type is smaller, takes the append branch; checking
            // the last item suffices because the list is in type order.
            if (getItemCount() > 0 && getItem(getItemCount() - 1) > viewType) {//后面还有更大的 viewType，插到它前面
                for (int i = 0; i < getItemCount(); i++) {
                    if (getItem(i) > viewType) {
                        for (int j = 0; j < count; j++) {
                            // Inserting count times at the same index pushes earlier inserts
                            // right, which changes nothing since all inserted values are equal.
                            mList.add(i, viewType);
                        }
                        notifyDataSetChanged();
                        return;
                    }
                }
            } else {//追加到末尾。
                for (int j = 0; j < count; j++) {
                    mList.add(viewType);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike updateViewType, this refreshes every row of the type, e.g. all TYPE_HOT rows after
     * their data changed, and never adds or removes rows.
     */
    public void notifyViewTypeChanged(int viewType) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == viewType) {
                changed(i);
            }
        }
    }

    /**
     * obj is the row's type value; index is its adapter position, used only for hot rows.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, Integer obj, int index) {
        switch (obj) {
            // Requires setComingSoonResult to have been called, as the title text comes from that
            // result.
            case TYPE_TITLE://近期开播活动的标题
                ((TitleHolder) holder).bindTitle(obj, comingSoonResult.getTitle());
                break;
            case TYPE_COMING_SOON:
                ((ComingSoonHolder) holder).bindComingSoon();
                break;
            case TYPE_HOME_BANNER:
                ((HomeBannerListHolder) holder).bindBanners();
                break;
            case TYPE_CHANNEL_TITLE:
                ((TitleHolder) holder).bindTitle(obj,"新课速递");
                break;
            case TYPE_HOT:
                // Hot rows form one contiguous run, so the offset from the run's first position
                // picks the bean; hotList must hold at least as many entries as there are TYPE_HOT
                // rows.
                int indexOfHot = indexOfViewType(TYPE_HOT);
                if (indexOfHot >= 0) {
                    ((HotHolder) holder).bindHotBean(hotList.get(index - indexOfHot));
                }
                break;
        }
    }

    /**
     * Banner carousel row: its constructor sizes and skins the pager once per holder, and
     * bindBanners feeds it images and tap routing.
     */
    class HomeBannerListHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.cycle_view)
        CycleViewPager cycleView;
        @BindView(R.id.rl_banner_background)
        ImageView rlBannerBackground;

        /**
         * The banner bean last fed to the pager, compared by identity to skip rebinding.
         */
        private MainRecommendBannerBean boundBanner;
        HomeBannerListHolder(View itemView) {
            super(itemView);
            // cycleView is read right after the super constructor, so the view binding must
            // already have filled it by then.
            ViewGroup.LayoutParams params = cycleView.getLayoutParams();
            int w = mContext.getResources().getDisplayMetrics().widthPixels;
            w -= DensityUtil.dpToPx(mContext, 30);
            // Height is the screen width minus 30dp, divided by 2.653 and truncated; e.g. a
            // 1080-pixel screen where 30dp is 90 pixels gives 990 / 2.653 ≈ 373.2, so 373 pixels.
            params.height = (int) ((w * 1.d / 2.653));
            cycleView.setLayoutParams(params);
            cycleView.setIndicators(R.drawable.ic_page_indicator_focused, R.drawable.ic_page_indicator);
            cycleView.setDelay(4000);
            /**
             * 设置皮肤相关数据
             */
            if (AppContext.getSkinBean() != null ){
                // Skin styling is applied only here at holder creation, so a skin change later
                // does not reach existing holders; with no skin bean the background stays as
                // inflated.
                if (!TextUtils.isEmpty(AppContext.getSkinBean().getHomeBannerBackgroundImage())){
                    Glide.with(activity).load(AppContext.getSkinBean().getHomeBannerBackgroundImage())
                            .into(rlBannerBackground);
                } else {
                    String backgroundColor = AppContext.getSkinBean().getHomeBannerBackgroundColor();
                    // An empty skin color falls back to white; a non-empty string that
                    // Color.parseColor cannot read throws IllegalArgumentException.
                    rlBannerBackground.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(backgroundColor)?
                            "#FFFFFF":backgroundColor));
                }
            }
        }

        public void bindBanners(){
            // Reference comparison: binding the banner row again with the same bean object leaves
            // the running carousel untouched, so new banners only show once a new bean object is
            // passed to setBannerBean.
            if (boundBanner == bannerBean) {
                return;
            }
            boundBanner = bannerBean;
            final List<MainRecommendBannerBean.BannersBean> banners = bannerBean.getBanners();

            // With a single banner, or none, looping and indicators are switched off.
            if (banners.size() > 1) {
                cycleView.setCycle(true);
            } else {
                cycleView.setCycle(false);
                cycleView.setIsIndicators(false);
            }
            ArrayList<Info> topNews = new ArrayList<Info>();
            for (int i = 0; i < banners.size(); i++) {
                // Only the background image URL reaches the pager; the title is left empty and the
                // tap handler looks the banner up again by position.
                topNews.add(new Info("", banners.get(i).getBackground()));
            }
            cycleView.setData(topNews, new CycleViewPager.ImageCycleViewListener() {
                @Override
                public void onImageClick(Info info, int position, View imageView) {
                    int clickType = -1;
                    // Target types outside the six listed keep clickType -1 and the tap does
                    // nothing.
                    switch (banners.get(position).getTarget_type()) {
                        case "Activity":
                            clickType = 0;
                            break;
                        case "User":
                            clickType = 1;
                            break;
                        case "Column":
                            clickType = 2;
                            break;
                        case "Service":
                            clickType = 3;
                            break;
                        case "Channel":
                            clickType = 4;
                            break;
                        case "Link":
                            clickType = 5;
                            break;
                    }

                    switch (clickType) {
                        case 0:
                            MobclickAgent.onEvent(mContext, "recommend_banner_activity", MellavioApplication.extraParams);
                            Log.e("cycrescol", "" + (banners.get(position).getTarget_id()));
                            Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                            intent.putExtra("activity_id", banners.get(position).getTarget_id());
                            mContext.startActivity(intent);
                            break;
                        case 1:
                            MobclickAgent.onEvent(mContext, "recommend_banner_teacher", MellavioApplication.extraParams);
                            UserItemBean userItemBean = new UserItemBean();
                            userItemBean.setUserId(banners.get(position).getTarget_id());
                            Intent intent1 = new Intent(mContext, NewUserInfoMvpActivity.class);
                            intent1.putExtra("userBean", userItemBean);
                            mContext.startActivity(intent1);
                            break;
                        case 2:
                            MobclickAgent.onEvent(mContext, "recommend_banner_column");
                            Intent intentColumn = new Intent(mContext, UserColumnDetailActivity.class);
                            ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                            ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                            columnBean.setId(banners.get(position).getTarget_id());
                            columnBean.setCreator(creatorBean);
                            intentColumn.putExtra("columnBean", columnBean);
                            mContext.startActivity(intentColumn);
                            break;
                        case 3:
                            MobclickAgent.onEvent(mContext, "recommend_banner_service", MellavioApplication.extraParams);
                            Intent intentService = new Intent(mContext, ServiceDetailActivity.class);
                            intentService.putExtra("serviceID", banners.get(position).getTarget_id());
                            mContext.startActivity(intentService);
                            break;
                        case 4:

                            // Channel taps do nothing without a channel list or when no channel id
                            // matches; on a match the channel's index in channelList is sent as
                            // position along with the formatted full list.
                            if( channelList !=null) {
                                int pos = 0;
                                for (MainRecommndChannelBean channelBean : channelList) {
                                    if (channelBean.getId() == banners.get(position).getTarget_id()) {
                                        Intent intentChannel = new Intent(mContext, ChildChannelActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", pos);
                                        bundle.putSerializable("channel_msg", new ChannelDatasBean().formatting(channelList));
                                        intentChannel.putExtra("intent_data", bundle);
                                        mContext.startActivity(intentChannel);
                                        break;
                                    }
                                    pos++;
                                }
                            }
                            break;
                        case 5:
                            MobclickAgent.onEvent(mContext, "recommend_banner_link",MellavioApplication.extraParams);
                            Intent intentLink = new Intent(mContext, ActionWebActivity.class);
                            // An empty banner title is replaced by a default title for the web
                            // screen.
                            if(!TextUtils.isEmpty(banners.get(position).getTitle())){
                                intentLink.putExtra("title", banners.get(position).getTitle());
                            }else {
                                intentLink.putExtra("title","标题");
                            }
                            intentLink.putExtra("url",banners.get(position).getLink());
                            mContext.startActivity(intentLink);
                            break;
                    }
                }

                @Override
                public View getView(Info info) {
                    return null;
                }
            });
        }
    }

    /**
     * Row holder for both section headers: TYPE_TITLE shows the coming-soon title with a more
     * link, TYPE_CHANNEL_TITLE shows a fixed title without one.
     */
    class TitleHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_item_recommend_title)
        TextView tvItemRecommendTitle;
        @BindView(R.id.rl_item_recommend_title)
        RelativeLayout rlItemRecommendTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;

        TitleHolder(View itemView) {
            super(itemView);
        }

        /**
         * subTitle must be non-null, since equals is called on it.
         */
        public void bindTitle(final int viewType, String subTitle) {
            if (subTitle.equals("我的课表")) {
                subTitle = "我的课程";
            }
            tvItemRecommendTitle.setText(subTitle);
            tvItemRecommendTitle.setVisibility(View.VISIBLE);
            // Setting visible first undoes a GONE left by an earlier channel-title binding of this
            // recycled holder.
            tvMore.setVisibility(View.VISIBLE);
            if (viewType == TYPE_CHANNEL_TITLE) {
                tvMore.setVisibility(View.GONE);
            } else if (viewType == TYPE_TITLE) {
                tvMore.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind and captures this bind's viewType, so the
            // screen's clickListener learns which section's more link was tapped; with no listener
            // set the tap is ignored.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMoreClick(viewType);
                    }
                }
            });
        }
    }

    /**
     * Horizontal, page-snapping carousel of upcoming activities with a strip of indicator bars,
     * one per activity.
     */
    class ComingSoonHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rv_activity_coming_soon)
        RecyclerView rvActivityComingSoon;
        @BindView(R.id.ll_indicator)
        LinearLayout llIndicator;
        /**
         * One indicator per activity, built in bindComingSoon; stays null until the first bind
         * with more than one activity, which the scroll listener checks.
         */
        private View[] indicatorViews;

        ComingSoonHolder(View itemView) {
            super(itemView);
            if (comingSoonAdapter == null){
                comingSoonAdapter = new ActivityComingSoonAdapter(mContext);
            }
            PagerSnapHelper mSnapHelper = new PagerSnapHelper();
            // PagerSnapHelper settles the list on one item per fling, so the first visible
            // position identifies the current page for the indicators.
            mSnapHelper.attachToRecyclerView(rvActivityComingSoon);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvActivityComingSoon.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Indicators change only when scrolling stops, showing just the bar whose
                    // index equals the first visible position, e.g. page 2 of 4 shows bar 2 and
                    // hides bars 0, 1 and 3.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (indicatorViews == null) {
                            return;
                        }
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int position = manager.findFirstVisibleItemPosition();
                        for (int j = 0; j < indicatorViews.length; j++) {
                            if (j == position) {
                                indicatorViews[j].setVisibility(View.VISIBLE);
                            } else {
                                indicatorViews[j].setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            });
            rvActivityComingSoon.setLayoutManager(manager);
            rvActivityComingSoon.setAdapter(comingSoonAdapter);
            rvActivityComingSoon.setHasFixedSize(true);
            rvActivityComingSoon.setNestedScrollingEnabled(false);
        }

        public void bindComingSoon() {
            // Old bars are removed first so rebinding never stacks indicators from a previous
            // result.
            llIndicator.removeAllViews();
            comingSoonAdapter.setList(comingSoonResult.getActivities());
            // Needs setComingSoonResult to have been called with a non-null activity list; with
            // one activity or none the strip is hidden.
            if (comingSoonResult.getActivities().size() > 1) {
                llIndicator.setVisibility(View.VISIBLE);
                indicatorViews = new View[comingSoonResult.getActivities().size()];

                for (int i = 0; i < indicatorViews.length; i++) {
                    indicatorViews[i] = new View(mContext);
                    // Each bar is 10dp wide and 3dp tall.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(10,mContext),ScreenUtil.dpToPx(3,mContext));
                    indicatorViews[i].setLayoutParams(layoutParams);
                    llIndicator.addView(indicatorViews[i]);
                    indicatorViews[i].setVisibility(View.INVISIBLE);
                    indicatorViews[i].setBackgroundResource(R.drawable.shape_fa5d5c_radius_1);
                }
                // The first bar is lit at bind time to match the first page.
                indicatorViews[0].setVisibility(View.VISIBLE);
            }else {
                llIndicator.setVisibility(View.GONE);
            }
        }
    }

    public void setBannerBean(MainRecommendBannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public void setComingSoonResult(ComingSoonResult comingSoonResult) {
        this.comingSoonResult = comingSoonResult;
    }

    /**
     * Appends into the current list object, so a list given earlier to setHotList or addHotList
     * grows in place; the first call adopts the caller's list itself. Adapter rows are not
     * touched.
     */
    public void addHotList(List<MainHotBean.HotBean> list) {
        if (hotList != null) {
            hotList.addAll(list);
        } else {
            hotList = list;
        }
    }

    public void setClickListener(clickListenner clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Hot-list card; only beans whose target type is Activity fill the views.
     */
    class HotHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.recommend_type3_child_image)
        SimpleDraweeView recommendType3ChildImage; //封面
        @BindView(R.id.iv_recommend_type3_child_status)
        ImageView ivRecommendType3ChildStatus;//状态标签
        @BindView(R.id.tv_try_it)
        TextView tvTryIt;//试听按钮
        @BindView(R.id.iv_recommend_type3_child_videoplay)
        ImageView ivRecommendType3ChildVideoplay;
        @BindView(R.id.recommend_type3_child_activity)
        TextView recommendType3ChildActivity;//标题
        @BindView(R.id.iv_recommend_recording)
        TextView ivRecommendRecording;//录制中
        @BindView(R.id.recommend_type3_child_message_start_at)
        TextView recommendType3ChildMessageStartAt;//开讲时间
        @BindView(R.id.recommend_type3_child_surpertime)
        TextView recommendType3ChildSurpertime;
        @BindView(R.id.rl_recommend_type3_child_time)
        RelativeLayout rlRecommendType3ChildTime;
        @BindView(R.id.recommend_type3_child_name)
        TextView recommendType3ChildName;//讲师名字
        @BindView(R.id.recommend_type3_child_updateactivity)
        TextView recommendType3ChildUpdateactivity;
        @BindView(R.id.ic_recommend_type3_child_popularity)
        ImageView icRecommendType3ChildPopularity;//人气图标
        @BindView(R.id.recommend_type3_child_popularity)
        TextView recommendType3ChildPopularity;
        @BindView(R.id.ic_recommend_type3_child_lable)
        ImageView icRecommendType3ChildLable;//频道标签图标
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

        HotHolder(View itemView) {
            super(itemView);
        }

        private HashMap<String, Integer> lastDate = new HashMap<>();
        private HashMap<String, Integer> nextDate = new HashMap<>();

        public void bindHotBean(final MainHotBean.HotBean hotBean) {

            // Hidden up front; each later branch shows it again only when it has text for it.
            recommendType3ChildMessageStartAt.setVisibility(View.GONE);
            // Non-Activity beans change nothing but the start-time text, so a recycled holder
            // keeps the previous card's other content.
            if (hotBean.getTarget_type().equals("Activity")) {
                recommendType3ChildImage.setImageURI(hotBean.getActivity().getBackground());
                if (hotBean.getActivity().getVideo_status() != 0) {
                    ivRecommendType3ChildStatus.setVisibility(View.GONE);
                } else {
                    ivRecommendType3ChildStatus.setVisibility(View.VISIBLE);
                }
                recommendType3ChildActivity.setText(hotBean.getActivity().getTitle());
                // The display name is used when non-empty, otherwise the nickname.
                if (hotBean.getActivity().getCreator().getDisplayname() != null &&
                        !"".equals(hotBean.getActivity().getCreator().getDisplayname())) {
                    recommendType3ChildName.setText(hotBean.getActivity().getCreator().getDisplayname());
                } else {
                    recommendType3ChildName.setText(hotBean.getActivity().getCreator().getNickname());
                }

                recommendType3ChildPrice.setVisibility(View.VISIBLE);

                // A price of 0 shows "免费"; any other price is shown after a currency sign.
                if (hotBean.getActivity().getPrice() == 0) {
                    recommendType3ChildPrice.setText("免费");
                } else {
                    recommendType3ChildPrice.setText("￥ " + hotBean.getActivity().getPrice());
                }

                // The try-it button needs all three: live preview enabled, video status 0 and a
                // positive price.
                if (hotBean.getActivity().isLive_preview() && hotBean.getActivity().getVideo_status() == 0 && hotBean.getActivity().getPrice() > 0) {
                    tvTryIt.setVisibility(View.VISIBLE);
                } else {
                    tvTryIt.setVisibility(View.GONE);
                }
                // The channel label and its icon are hidden together when the channel name is
                // null, empty or "无".
                if (hotBean.getActivity().getCreator().getChannel_name() != null && !"无".equals(hotBean.getActivity().getCreator().getChannel_name())
                        && !"".equals(hotBean.getActivity().getCreator().getChannel_name())) {
                    recommendType3ChildLable.setVisibility(View.VISIBLE);
                    recommendType3ChildLable.setText(hotBean.getActivity().getCreator().getChannel_name());
                    icRecommendType3ChildLable.setVisibility(View.VISIBLE);
                } else {
                    recommendType3ChildLable.setVisibility(View.GONE);
                    icRecommendType3ChildLable.setVisibility(View.GONE);
                }
                // Above 10000 the count is scaled to units of ten thousand before formatting, e.g.
                // 25600 becomes 2.56 passed to SysUtil.formatOneDecimal with "万人次" appended;
                // exactly 10000 stays "10000人次".
                if (hotBean.getActivity().getPopularity() > 10000 ){
                    double midPopularity = hotBean.getActivity().getPopularity();
                    recommendType3ChildPopularity.setText(SysUtil.formatOneDecimal(midPopularity / 10000).toString() + "万人次");
                }else {
                    recommendType3ChildPopularity.setText(hotBean.getActivity().getPopularity()+ "人次");
                }
                recommendType3Child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping one's own activity opens the lecturer screen; anyone else's
                        // opens the watch screen with the preview flag and an analytics event.
                        if (hotBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(mContext)) {
                            Intent intent = new Intent(mContext, TrailerSubscribeLecturerActivity.class);
                            intent.putExtra("activity_id", hotBean.getActivity().getId());
                            mContext.startActivity(intent);
                        } else {
                            MobclickAgent.onEvent(mContext, "recommend_choice_click", MellavioApplication.extraParams);
                            Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                            intent.putExtra("activity_id", hotBean.getActivity().getId());
                            intent.putExtra("live_preview", hotBean.getActivity().isLive_preview());
                            intent.putExtra("fromActivity", "homeFragment");
                            mContext.startActivity(intent);
                        }
                    }
                });

                if (hotBean.getActivity().getVideo_status() == 0 ||
                        hotBean.getActivity().getVideo_status() == 2) {
                    ivRecommendType3ChildVideoplay.setVisibility(View.GONE);
                } else {
                    ivRecommendType3ChildVideoplay.setVisibility(View.GONE);
                }
                recommendType3ChildImage.setImageURI(hotBean.getActivity().getBackground());

                // Only "预设" leaves the status icon visible, with the predict drawable.
                if ("预设".equals(hotBean.getActivity().getStatus())) {
                    ivRecommendType3ChildStatus.setVisibility(View.VISIBLE);
                    ivRecommendType3ChildStatus.setImageResource(R.drawable.ic_predict_icon);
                } else if ("进行中".equals(hotBean.getActivity().getStatus())) {
                    ivRecommendType3ChildStatus.setVisibility(View.GONE);
                    ivRecommendType3ChildStatus.setImageResource(R.drawable.iv_main_recommend_broadcast);
                } else {
                    ivRecommendType3ChildStatus.setVisibility(View.GONE);
                }

                recommendType3ChildUpdateactivity.setVisibility(View.GONE);

                String reference = DateUtil.formatMonthDayTime(System.currentTimeMillis());
                String next = DateUtil.formatByMode(1, hotBean.getActivity().getStarted_at());

                lastDate = DateUtil.putDateParts(reference, lastDate);
                nextDate = DateUtil.putDateParts(next, nextDate);

                // Status "结束" hides all three time labels.
                if ("结束".equals(hotBean.getActivity().getStatus())) {
                    recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                    recommendType3ChildSurpertime.setVisibility(View.GONE);
                    ivRecommendRecording.setVisibility(View.GONE);
                } else {
                    // Video status 0 shows only the recording label, whatever the start time.
                    if (hotBean.getActivity().getVideo_status() == 0) {//录制中
                        recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                        recommendType3ChildSurpertime.setVisibility(View.GONE);
                        ivRecommendRecording.setVisibility(View.VISIBLE);
                    } else {
                        ivRecommendRecording.setVisibility(View.GONE);

                        // A start later today shows "今天" plus the time, and the next day shows
                        // "明天". Anything else shows the full date. Both checks compare full
                        // calendar dates.
                        if (System.currentTimeMillis() < hotBean.getActivity().getStarted_at() * 1000L) {
                            // started_at is treated as seconds and multiplied by the long 1000L so
                            // the millisecond value is computed in long arithmetic; e.g.
                            // 3,000,000,000 ms would overflow an int.
                            if (DateUtil.isDaysFromToday(hotBean.getActivity().getStarted_at() * 1000L, 0)) {
                                recommendType3ChildSurpertime.setVisibility(View.GONE);
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("今天" + DateUtil.formatByMode(0, hotBean.getActivity().getStarted_at()));
                            } else if (DateUtil.isDaysFromToday(hotBean.getActivity().getStarted_at() * 1000L, 1)) {
                                recommendType3ChildSurpertime.setVisibility(View.GONE);
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("明天" + DateUtil.formatByMode(0, hotBean.getActivity().getStarted_at()));
                            } else {
                                recommendType3ChildSurpertime.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                                recommendType3ChildSurpertime.setText(DateUtil.formatByMode(3, hotBean.getActivity().getStarted_at()));
                            }
                        } else {
                            // A start time already reached shows "已开讲" for a positive video status
                            // and "即将开讲" for a negative one.
                            recommendType3ChildSurpertime.setVisibility(View.GONE);
                            if (hotBean.getActivity().getVideo_status() > 0) {
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("已开讲");
                            } else if (hotBean.getActivity().getVideo_status() < 0) {
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("即将开讲");
                            } else {
                                recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }
}
