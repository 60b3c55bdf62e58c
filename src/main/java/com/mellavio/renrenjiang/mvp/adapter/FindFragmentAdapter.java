/*
 * Feeds the home "find" page's RecyclerView, whose item list holds only integer view types;
 * getItemViewType returns each entry unchanged. Callers supply data through the set* methods, then
 * shape the list with updateItemVisibility and updateItemRange, which insert each type before the
 * first larger one, so the constant values set section order. onCreateViewHolder inflates a holder
 * per type and onInitView dispatches to it. Repeated card types index into their data list by
 * offset from the first entry of their type. Clicks open other activities or go to the
 * clickListenner.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ActivityIsPayBean;
import com.mellavio.renrenjiang.model.bean.ChannelDatasBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.Info;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.clickListenner;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.HomePageLivingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveErrorActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 展示课程的适配器
 */

public class FindFragmentAdapter extends BaseRecyclerAdapter<Integer> {
    /**
     * Receives onMoreClick from both section titles and "more" rows; while it is null, those
     * clicks do nothing.
     */
    private clickListenner listener;
    /**
     * Kept so a live-strip click can pass it to the player as "LivePlayList".
     */
    private LiveSeenResult liveSeenResult;
    /**
     * 频道数据
     */
    private List<MainRecommndChannelBean> channelList;
    /**
     * Built by setLiveSeenResult with a blank ActivitiesBean at index 0 ahead of the seen
     * activities. refreshLiveList hides the strip unless this list holds more than three entries.
     */
    private List<ActivitiesBean> liveActivities;
    /**
     * Created by the first HomeChannelViewHolder and shared by later ones, because it lives on the
     * outer adapter; refreshChannels clears it when there are no channels.
     */
    private NewRecommendChannelAdapter channelAdapter;
    /**
     * Created lazily by the first HomeLiveListHolder. refreshLiveList compares liveActivities with
     * this adapter's list to decide whether to attach a fresh adapter.
     */
    private HomeLiveListAdapter liveListAdapter;
    /**
     * Backs the TYPE_LIVE cards. The i-th entry of the contiguous TYPE_LIVE run binds
     * liveList.get(i), so the list must hold at least as many items as the run has entries.
     */
    private List<MainHotBean.HotBean> liveList;
    /**
     * Backs the TYPE_NEW_CLASS cards, indexed the same way as liveList.
     */
    private List<MainHotBean.HotBean> newClassList;
    /**
     * Backs the TYPE_OLD_CLASS cards; onInitView skips binding while this is null or empty.
     */
    private List<MainHotBean.HotBean> oldClassList;
    /**
     * Used by LiveHolder clicks to ask the server whether a priced activity has been paid.
     */
    MainRecommendModel recommendModel = new MainRecommendModel();

    /**
     * Compared by reference in refreshBanners, so setting a new object triggers a rebuild while
     * changing the current object in place does not.
     */
    private MainRecommendBannerBean bannerBean;
    /**
     * The Activity given to the constructor; the holder constructors pass it to Glide for skin
     * background images.
     */
    private Activity activity;

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder recyclerViewHolder;
        switch (viewType) {
            case TYPE_BANNER: {
                recyclerViewHolder = new HomeBannerListHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .item_home_banner_list, parent, false));
                break;
            }
            case TYPE_LIVE_LIST: {
                recyclerViewHolder = new HomeLiveListHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .item_home_live_list, parent, false));
                break;
            }
            case TYPE_CHANNEL: {
                recyclerViewHolder = new HomeChannelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_channel_view, parent, false));
                break;
            }
            case TYPE_SEPARATOR:
            case TYPE_SEPARATOR_SECOND:
            case TYPE_SEPARATOR_LATE: {
                recyclerViewHolder = new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .layout_recommend_separate_item, parent, false));
                break;
            }
            case TYPE_TITLE_LIVE:
            case TYPE_TITLE_CLASS:
            case TYPE_TITLE_FREE_REVIEW: {
                recyclerViewHolder = new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .item_recommend_title, parent, false));
                break;
            }
            case TYPE_LIVE: {
                recyclerViewHolder = new LiveHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .item_home_new_class_express, parent, false));
                break;
            }
            case TYPE_MORE_LIVE:
            case TYPE_MORE_CLASS:
            case TYPE_MORE_FREE: {
                recyclerViewHolder = new MoreHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .layout_recommend_more_item, parent, false));
                break;
            }
            case TYPE_NEW_CLASS: {
                recyclerViewHolder = new NewClassHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .item_recommend_listview_child, parent, false));
                break;
            }
            case TYPE_OLD_CLASS: {
                recyclerViewHolder = new OldClassHolder(LayoutInflater.from(mContext).inflate(R.layout
                        .item_home_old_class, parent, false));
                break;
            }
            default: {
                recyclerViewHolder = null;
                break;
            }
        }
        return recyclerViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position);
    }

    /**
     * A true flag finds the first entry of the type and hands its index to removed. A false flag
     * calls changed on that index if the type is present. When it is absent, the type goes to add
     * at the first index holding a larger type, or to add(type) when none is larger. Example: with
     * [0,1,3,4] and type 2, the index used is 2.
     */
    public void updateItemVisibility(boolean visibility, int type) {
        int position = 0;
        // Only the first match is handled; other entries of the same type are left alone.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == type) {
                position = i;
                if (visibility) {
                    removed(position);
                } else {
                    changed(position);
                }
                return;
            }
        }
        if (!visibility) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) > type) {
                    position = i;
                    add(type, position);
                    return;
                }
            }
            add(type);
        }
    }

    /**
     * Assumes the entries of the type form one contiguous run, because it removes end - start + 1
     * items at start. Example: [0,5,5,5,6] with type 5 removes three items at index 1. Called with
     * false and count 2, it then inserts two 5s before the 6, giving [0,5,5,6].
     */
    public void updateItemRange(boolean visibility, int type, int count) {
        // 先移除该类型的全部条目，需要显示时再按类型顺序插入 count 个
        int start = mList.indexOf(type);
        int end = mList.lastIndexOf(type);
        int itemCount = end - start + 1;
        // When the type is absent, both indexes are -1 and nothing is removed.
        if (start >= 0) {
            for (int i = 0; i < itemCount; i++) {
                mList.remove(start);
            }
        }
        if (!visibility) {
            // Inserts before the first larger type only when the last entry is larger than type.
            // Otherwise the run is appended at the end, which also covers an empty list.
            if (getItemCount() > 0 && getItem(getItemCount() - 1) > type) {
                for (int i = 0; i < getItemCount(); i++) {
                    if (getItem(i) > type) {
                        start = i;
                        for (int j = 0; j < count; j++) {
                            // Adding repeatedly at the same index keeps all count copies together,
                            // just before the larger entry.
                            mList.add(start, type);
                        }
                        // The edits go straight to mList, so the whole list is refreshed rather
                        // than individual ranges.
                        notifyDataSetChanged();
                        return;
                    }
                }
            } else {
                for (int j = 0; j < count; j++) {
                    mList.add(type);
                }
                notifyDataSetChanged();
            }
        } else {
            // A removal on its own also needs the full refresh.
            notifyDataSetChanged();
        }

    }

    /**
     * Passes every index holding the type to changed, unlike updateItemVisibility, which stops at
     * the first. For example, TYPE_LIVE touches every live card.
     */
    public void changeItemType(int type) {

        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == type) {
                changed(i);
            }
        }

    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseRecyclerViewHolder holder) {
        // The type is read from the list at the holder's layout position when it attaches.
        final int position = holder.getLayoutPosition();
        if (getItemViewType(position) != TYPE_LIVE && getItemViewType(position) != TYPE_OLD_CLASS) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            }
        }
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, Integer integer, int position) {
        switch (integer) {
            case TYPE_BANNER:
                ((HomeBannerListHolder) holder).refreshBanners();
                break;
            case TYPE_LIVE_LIST:
                ((HomeLiveListHolder) holder).refreshLiveList();
                break;
            case TYPE_CHANNEL:
                ((HomeChannelViewHolder) holder).refreshChannels();
                break;
            case TYPE_SEPARATOR:
            case TYPE_SEPARATOR_SECOND:
            case TYPE_SEPARATOR_LATE:
                //空实现
                break;
            case TYPE_TITLE_LIVE:
            case TYPE_TITLE_CLASS:
            case TYPE_TITLE_FREE_REVIEW:
                ((TitleHolder) holder).setTitleType(integer);
                break;
            case TYPE_LIVE: {
                // Offset within the TYPE_LIVE run: if the run starts at position 5, position 7
                // binds liveList.get(2). liveList must be non-null here and long enough for the
                // run.
                int livePosition = indexOfItemType(TYPE_LIVE);
                if (livePosition >= 0) {
                    ((LiveHolder) holder).fillItem(liveList.get(position - livePosition));
                }
                break;
            }
            case TYPE_MORE_LIVE:
            case TYPE_MORE_CLASS:
            case TYPE_MORE_FREE:
                ((MoreHolder) holder).setMoreType(integer);
                break;
            case TYPE_NEW_CLASS: {
                // Same offset rule as TYPE_LIVE, applied to newClassList.
                int classPosition = indexOfItemType(TYPE_NEW_CLASS);
                if (classPosition >= 0) {
                    ((NewClassHolder) holder).fillItem(newClassList.get(position - classPosition));
                }
                break;
            }
            case TYPE_OLD_CLASS: {
                // Unlike the other two card types, old-class rows tolerate a missing or empty list
                // by leaving the holder unfilled.
                if (oldClassList != null && oldClassList.size()>0){
                    int classPosition = indexOfItemType(TYPE_OLD_CLASS);
                    if (classPosition >= 0) {
                        ((OldClassHolder) holder).fillItem(oldClassList.get(position - classPosition));
                    }
                }
                break;
            }
        }
    }

    /**
     * Linear scan that returns the first position holding the type, or -1 when it is absent;
     * callers use it as the base offset of a contiguous run.
     */
    private int indexOfItemType(int itemType) {

        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == itemType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds the banner carousel. currentBanner remembers the bean last rendered, so a repeated
     * bind with the same bean leaves the carousel as it is.
     */
    class HomeBannerListHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rl_banner_background)
        ImageView rlBannerBackground;
        @BindView(R.id.cycle_view)
        CycleViewPager cycleView;
        private MainRecommendBannerBean currentBanner;

        HomeBannerListHolder(View view) {
            // The @BindView fields must be bound by the base holder's constructor, because
            // cycleView is used right after super.
            super(view);
            ViewGroup.LayoutParams layoutParams = cycleView.getLayoutParams();
            // Height is (screen width − 30dp) / 2.653. On a 1080px-wide screen where 30dp converts
            // to 90px, this is 990 / 2.653 ≈ 373.2, cast to 373px.
            layoutParams.height = (int) ((mContext.getResources().getDisplayMetrics().widthPixels -
                    DensityUtil.dpToPx(mContext, 30.0F)) / 2.653);
            cycleView.setLayoutParams(layoutParams);
            cycleView.setIndicators(R.drawable.ic_page_indicator_focused, R.drawable.ic_page_indicator);
            cycleView.setDelay(4000);
            // Skin setup runs only when a skin bean exists. A background image wins over a color,
            // and an empty color falls back to white. Color.parseColor throws
            // IllegalArgumentException on a malformed color string.
            if (AppContext.getSkinBean() != null) {
                if (!TextUtils.isEmpty(AppContext.getSkinBean().getHomeBannerBackgroundImage())) {
                    Glide.with(activity).load(AppContext.getSkinBean().getHomeBannerBackgroundImage()).into(rlBannerBackground);
                } else {
                    String bgColor = AppContext.getSkinBean().getHomeBannerBackgroundColor();
                    rlBannerBackground.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "#FFFFFF" : bgColor));
                }
            }
        }

        public void refreshBanners() {

            // Reference check: a null bannerBean equals the initial null currentBanner, so nothing
            // renders until a bean is set.
            if (currentBanner != bannerBean) {
                currentBanner = bannerBean;
                final List<MainRecommendBannerBean.BannersBean> banners = bannerBean.getBanners();
                // More than one banner enables cycling; with zero or one banner, cycling is off
                // and the indicators are hidden.
                if (banners.size() > 1) {
                    cycleView.setCycle(true);
                } else {
                    cycleView.setCycle(false);
                    cycleView.setIsIndicators(false);
                }
                ArrayList<Info> infoList = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    // Each Info carries an empty first argument and the banner's background image;
                    // the click handler reads the banner itself by position from the captured
                    // list.
                    Info info = new Info("", banners.get(i).getBackground());
                    infoList.add(info);
                }
                cycleView.setData(infoList, new CycleViewPager.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(Info info, int position, View imageView) {
                        // Routes on target_type: Activity, User, Column, Service, Channel and Link
                        // each open a different screen, and any other value does nothing. equals
                        // is called on the target type, so it must not be null.
                        if (banners.get(position).getTarget_type().equals("Activity")) {
                            MobclickAgent.onEvent(mContext, "find_banner_activity", MellavioApplication.extraParams);
                            Log.e("cycrescol", "" + banners.get(position).getTarget_id());
                            Intent intent2 = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                            intent2.putExtra("activity_id", banners.get(position).getTarget_id());
                            mContext.startActivity(intent2);
                        } else if (banners.get(position).getTarget_type().equals("User")) {
                            MobclickAgent.onEvent(mContext, "find_banner_teacher", MellavioApplication.extraParams);
                            UserItemBean user = new UserItemBean();
                            user.setUserId(banners.get(position).getTarget_id());
                            Intent intent2 = new Intent(mContext, NewUserInfoMvpActivity.class);
                            intent2.putExtra("userBean", user);
                            mContext.startActivity(intent2);
                        } else if (banners.get(position).getTarget_type().equals("Column")) {
                            MobclickAgent.onEvent(mContext, "find_banner_column");
                            Intent intent = new Intent(mContext, UserColumnDetailActivity.class);
                            // The column screen receives a ColumnsBean that carries only the id
                            // and an empty creator.
                            ColumnBean.ColumnsBean item = new ColumnBean.ColumnsBean();
                            ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
                            item.setId(banners.get(position).getTarget_id());
                            item.setCreator(creator);
                            intent.putExtra("columnBean", item);
                            mContext.startActivity(intent);

                        } else if (banners.get(position).getTarget_type().equals("Service")) {
                            MobclickAgent.onEvent(mContext, "find_banner_service", MellavioApplication.extraParams);
                            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                            intent.putExtra("serviceID", banners.get(position).getTarget_id());
                            mContext.startActivity(intent);

                        } else if (banners.get(position).getTarget_type().equals("Channel")) {
                            // i counts channels until one has an id matching the target id. That
                            // index and the whole list, formatted by ChannelDatasBean, go to
                            // ChildChannelActivity. If no channel matches, no screen opens.
                            int i = 0;
                            for (MainRecommndChannelBean item :
                                    channelList) {
                                if (item.getId() == banners.get(position).getTarget_id()) {
                                    Intent getintent = new Intent(mContext, ChildChannelActivity.class);
                                    Bundle intentData = new Bundle();
                                    intentData.putInt("position", i);
                                    intentData.putSerializable("channel_msg", new ChannelDatasBean().formatting(channelList));
                                    getintent.putExtra("intent_data", intentData);
                                    mContext.startActivity(getintent);
                                    break;
                                }
                                i++;
                            }
                        } else if (banners.get(position).getTarget_type().equals("Link")) {
                            MobclickAgent.onEvent(mContext, "find_banner_link", MellavioApplication.extraParams);
                            Intent intent = new Intent(mContext, ActionWebActivity.class);
                            // Falls back to the title "标题" when the banner has no title.
                            if (!TextUtils.isEmpty(banners.get(position).getTitle())) {
                                intent.putExtra("title", banners.get(position).getTitle());
                            } else {
                                intent.putExtra("title", "标题");
                            }
                            intent.putExtra("url", banners.get(position).getLink());
                            mContext.startActivity(intent);
                        }
                    }


                    @Override
                    public View getView(Info info) {
                        // No custom view is supplied for any Info.
                        return null;
                    }
                });
            }
        }
    }

    class HomeLiveListHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rv_live_list)
        RecyclerView rvLiveList;
        @BindView(R.id.ll_live_list)
        RelativeLayout llLiveList;
        @BindView(R.id.iv_slide_background)
        ImageView ivSlideBackground;

        /**
         * liveListAdapter is created by the first holder of this type and reused by later ones,
         * since the field belongs to the outer adapter.
         */
        HomeLiveListHolder(View view) {
            super(view);
            if (liveListAdapter == null) {
                liveListAdapter = new HomeLiveListAdapter(mContext);
            }
            LinearLayoutManager liveListManager = new LinearLayoutManager(mContext);
            // Horizontal layout for the sliding live strip.
            liveListManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvLiveList.setLayoutManager(liveListManager);
            rvLiveList.setAdapter(liveListAdapter);
            // Same skin rule as the banner: image first, then color, with white for an empty
            // color.
            if (AppContext.getSkinBean() != null) {
                if (!TextUtils.isEmpty(AppContext.getSkinBean().getHomeSlideLiveBackgroundImage())) {
                    Glide.with(activity).load(AppContext.getSkinBean().getHomeSlideLiveBackgroundImage()).into(ivSlideBackground);
                } else {
                    String bgColor = AppContext.getSkinBean().getHomeSlideLiveBackgroundColor();
                    ivSlideBackground.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "#FFFFFF" : bgColor));
                }
            }
        }

        public void refreshLiveList() {
            // The leading blank entry is counted, so a size of three or less means at most two
            // real activities; the strip is then cleared and hidden. Example: three seen
            // activities give a size of 4, which shows the strip.
            if (liveActivities == null || liveActivities.size() <= 3) {
                if (liveListAdapter != null) {
                    liveListAdapter.clear();
                }
                llLiveList.setVisibility(View.GONE);
                return;
            }
            llLiveList.setVisibility(View.VISIBLE);
            // A new HomeLiveListAdapter is attached whenever liveActivities is not the very list
            // object held by liveListAdapter; the click listener below captures this new adapter.
            if (liveActivities != liveListAdapter.getList()) {
                final HomeLiveListAdapter liveAdapter = new HomeLiveListAdapter(mContext);
                rvLiveList.setAdapter(liveAdapter);
                liveAdapter.setList(liveActivities);
                liveAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder vh, int position) {
                        int type = liveAdapter.getItemViewType(position);
                        // Type 0 rows are activities; any other row type opens the live area
                        // screen.
                        if (type == 0) {
                            // A priced activity without live preview opens the subscribe screen.
                            // Otherwise an ended status opens the error screen, and anything else
                            // goes straight to the player.
                            if (liveAdapter.getItem(position).getPrice() != 0.0 && !liveAdapter.getItem(position).isLive_preview()) {
                                MobclickAgent.onEvent(mContext, "classdes_from_find_live_prefecture", MellavioApplication.extraParams);
                                Intent getintent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                getintent.putExtra("activity_id", liveAdapter.getItem(position).getId());
                                mContext.startActivity(getintent);
                            } else {
                                if (!TextUtils.isEmpty(liveAdapter.getItem(position).getStatus()) && liveAdapter.getItem(position).getStatus().contains("结束")) {
                                    // mContext must be a FragmentActivity, because it is cast to
                                    // start this screen for the REQUEST_LIVE_ERROR result.
                                    Intent intent = new Intent(mContext, LiveErrorActivity.class);
                                    ((FragmentActivity) mContext).startActivityForResult(intent, REQUEST_LIVE_ERROR);
                                } else {
                                    MobclickAgent.onEvent(mContext, "find_slidelive_enter");
                                    Intent getintent = new Intent(mContext, LiveVideoPlayActivity.class);
                                    getintent.putExtra("activityId", liveAdapter.getItem(position).getId());
                                    Bundle intentData = new Bundle();
                                    // The whole seen result is attached, so the player receives it
                                    // as "LivePlayList".
                                    intentData.putSerializable("LivePlayList", liveSeenResult);
                                    getintent.putExtras(intentData);
                                    mContext.startActivity(getintent);
                                }
                            }
                        } else {
                            //跳转到直播专区
                            MobclickAgent.onEvent(mContext, "find_slidelive_enterall");
                            Intent getintent = new Intent(mContext, HomePageLivingActivity.class);
                            mContext.startActivity(getintent);
                        }
                    }
                });
            }
            if (firstLoad) {
                firstLoad = false;
            }
        }
    }

    class HomeChannelViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.rv_channel)
        RecyclerView rvChannel;
        @BindView(R.id.iv_channel_background)
        ImageView ivChannelBackground;

        HomeChannelViewHolder(View view) {
            super(view);
            // Horizontal layout that refuses vertical scrolling, so vertical drags are left to the
            // outer list.
            LinearLayoutManager channelManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            channelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Raises the RecyclerView's private maximum fling velocity to 16000 through
            // reflection. If the field cannot be found or set, the stack trace is printed and the
            // default limit stays.
            try {
                Field f = rvChannel.getClass().getDeclaredField("mMaxFlingVelocity");
                f.setAccessible(true);
                f.set(rvChannel, 16000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rvChannel.setLayoutManager(channelManager);
            // Declares that content changes do not alter this list's size, and keeps it out of
            // nested scrolling with the outer list.
            rvChannel.setHasFixedSize(true);
            rvChannel.setNestedScrollingEnabled(false);
            // Only the first holder creates the shared channelAdapter.
            if (channelAdapter == null) {
                channelAdapter = new NewRecommendChannelAdapter(mContext);
            }
            if (AppContext.getSkinBean() != null) {
                if (!TextUtils.isEmpty(AppContext.getSkinBean().getHomeClassifyBackgroundImage())) {
                    Glide.with(activity).load(AppContext.getSkinBean().getHomeClassifyBackgroundImage()).into(ivChannelBackground);
                } else {
                    String bgColor = AppContext.getSkinBean().getHomeClassifyBackgroundColor();
                    ivChannelBackground.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "#FFFFFF" : bgColor));
                }
            }
            rvChannel.setAdapter(channelAdapter);
        }

        public void refreshChannels() {
            // With no channels, the shared adapter is cleared and attached again, so the row shows
            // empty.
            if (channelList == null || channelList.size() <= 0) {
                if (channelAdapter != null) {
                    channelAdapter.clear();
                    rvChannel.setAdapter(channelAdapter);
                }
            } else {
                // A different list object triggers a fresh NewRecommendChannelAdapter; the same
                // object leaves the current adapter in place.
                if (channelList != channelAdapter.getList()) {
                    final NewRecommendChannelAdapter newChannelAdapter = new NewRecommendChannelAdapter(mContext);
                    rvChannel.setAdapter(newChannelAdapter);
                    newChannelAdapter.setList(channelList);
                }
            }
        }
    }

    class TitleHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_item_recommend_title)
        TextView tvItemRecommendTitle;
        @BindView(R.id.rl_item_recommend_title)
        RelativeLayout rlItemRecommendTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;

        TitleHolder(View view) {
            super(view);
        }

        /**
         * Both views are made visible on every bind, so a recycled header always shows its title
         * and "more" link. A type other than the three title types keeps the previous text.
         */
        public void setTitleType(final int titleType) {
            tvItemRecommendTitle.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.VISIBLE);
            if (titleType == TYPE_TITLE_CLASS) {
                tvItemRecommendTitle.setText("精品课程");
            } else if (titleType == TYPE_TITLE_LIVE) {
                tvItemRecommendTitle.setText("直播专区");
            } else if (titleType == TYPE_TITLE_FREE_REVIEW) {
                tvItemRecommendTitle.setText("免费回顾");
            }
            // The listener receives the title type itself, for example TYPE_TITLE_LIVE (4) rather
            // than TYPE_MORE_LIVE (6), so onMoreClick has to accept both sets of values.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(titleType);
                    }
                }
            });
        }
    }

    class LiveHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_show_content)
        SimpleDraweeView ivShowContent;
        @BindView(R.id.tv_popularity)
        TextView tvPopularity;
        @BindView(R.id.iv_try_watch)
        ImageView ivTryWatch;
        @BindView(R.id.iv_teacher_flag)
        ImageView ivTeacherFlag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_item_view)
        LinearLayout llItemView;
        @BindView(R.id.iv_live_status)
        ImageView ivLiveStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;

        LiveHolder(View view) {
            super(view);
        }

        /**
         * Only "Activity" targets are filled. For other target types, the recycled views keep what
         * they showed before and no new click listener is set.
         */
        public void fillItem(final MainHotBean.HotBean hotBean) {

            if (hotBean.getTarget_type().equals("Activity")) {
                tvTitle.setText(hotBean.getActivity().getTitle());
                // The creator's avatar fills both the large content image and the small avatar.
                ivShowContent.setImageURI(hotBean.getActivity().getCreator().getAvatar());
                sdvAvatar.setImageURI(hotBean.getActivity().getCreator().getAvatar());
                // The try-watch badge needs all three conditions: live preview, video_status 0 and
                // a positive price. For example, a free live activity with preview shows no badge.
                if (hotBean.getActivity().isLive_preview() && hotBean.getActivity().getVideo_status() == 0 && hotBean.getActivity().getPrice() > 0) {
                    ivTryWatch.setVisibility(View.VISIBLE);
                } else {
                    ivTryWatch.setVisibility(View.GONE);
                }
                // video_status 0 plays the animated live icon without disk caching and shows
                // popularity. 2 shows the closed icon with popularity. Any other value shows the
                // notice icon and the start time instead of popularity.
                if (hotBean.getActivity().getVideo_status() == 0) {
                    Glide.with(mContext).
                            load(R.drawable.iv_live_status_live).
                            asGif().
                            diskCacheStrategy(DiskCacheStrategy.NONE).
                            into(ivLiveStatus);
                    tvTime.setVisibility(View.GONE);
                    tvPopularity.setVisibility(View.VISIBLE);

                } else if (hotBean.getActivity().getVideo_status() == 2) {
                    Glide.with(mContext).
                            load(R.drawable.iv_live_status_close).
                            into(ivLiveStatus);
                    tvTime.setVisibility(View.GONE);
                    tvPopularity.setVisibility(View.VISIBLE);

                } else {
                    Glide.with(mContext).
                            load(R.drawable.iv_live_status_notice).
                            into(ivLiveStatus);
                    tvPopularity.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(DateUtil.formatByMode(1, hotBean.getActivity().getStarted_at()));

                }
                // Display name first, then the nickname when the display name is empty.
                tvName.setText(TextUtils.isEmpty(hotBean.getActivity().getCreator().getDisplayname()) ? hotBean.getActivity().getCreator().getNickname() : hotBean.getActivity().getCreator().getDisplayname());
                tvPopularity.setText(hotBean.getActivity() != null ? hotBean.getActivity().getPopularity() + "" : "");
                // The teacher flag follows the bean's isVisible value.
                ivTeacherFlag.setVisibility(hotBean.isVisible() ? View.VISIBLE : View.GONE);
                tvFlag.setText(hotBean.getActivity().getCreator().getChannel_name());
                llItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: an ended status first, then the lecturer's own
                        // activity, then video_status and price.
                        if (hotBean.getActivity().getStatus().contains("结束")) {
                            Intent intent = new Intent(mContext, LiveErrorActivity.class);
                            ((FragmentActivity) mContext).startActivityForResult(intent, REQUEST_LIVE_ERROR);
                        } else if (hotBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(mContext)) {
                            Intent intent2 = new Intent(mContext, TrailerSubscribeLecturerActivity.class);
                            intent2.putExtra("activity_id", hotBean.getActivity().getId());
                            mContext.startActivity(intent2);
                        } else {
                            // A non-negative video_status with a positive price waits for the paid
                            // check. A free activity opens the player at once with the live-area
                            // flag. A negative video_status opens the subscribe screen.
                            if (hotBean.getActivity().getVideo_status() >= 0) {
                                if (hotBean.getActivity().getPrice() > 0) {
                                    // The paid check is asynchronous and the callback picks the
                                    // screen. A missing body counts as unpaid, and a network
                                    // failure only shows a toast.
                                    recommendModel.checkActivityPaid(new Callback<ActivityIsPayBean>() {
                                        @Override
                                        public void onFailure(Call<ActivityIsPayBean> call, Throwable t) {
                                            ToastUtil.showToast("网络出错,课程信息请求失败");
                                        }

                                        @Override
                                        public void onResponse(Call<ActivityIsPayBean> call, Response<ActivityIsPayBean> response) {
                                            if (response.body() == null || !response.body().isIs_pay()) {
                                                MobclickAgent.onEvent(mContext, "find_live_recommend",
                                                        MellavioApplication.extraParams);
                                                Intent intent2 = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                                intent2.putExtra("activity_id", hotBean.getActivity().getId());
                                                intent2.putExtra("live_preview", hotBean.getActivity().isLive_preview());
                                                intent2.putExtra("fromActivity", "homeFragment");
                                                mContext.startActivity(intent2);
                                            } else {
                                                Intent intent = new Intent(mContext, LiveVideoPlayActivity.class);
                                                intent.putExtra("activityId", hotBean.getActivity().getId());
                                                intent.putExtra("isLiveSpecialArea",true);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    }, hotBean.getActivity().getId());
                                } else {
                                    Intent intent = new Intent(mContext, LiveVideoPlayActivity.class);
                                    intent.putExtra("activityId", hotBean.getActivity().getId());
                                    intent.putExtra("isLiveSpecialArea",true);
                                    mContext.startActivity(intent);
                                    MobclickAgent.onEvent(mContext, "find_live_recommend",
                                            MellavioApplication.extraParams);
                                }
                            } else {
                                Intent intent2 = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                intent2.putExtra("activity_id", hotBean.getActivity().getId());
                                intent2.putExtra("live_preview", hotBean.getActivity().isLive_preview());
                                intent2.putExtra("fromActivity", "homeFragment");
                                mContext.startActivity(intent2);
                            }
                        }
                    }
                });
            }
        }
    }

    class MoreHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_more)
        LinearLayout llMore;

        MoreHolder(View view) {
            super(view);
        }

        /**
         * Sets the listener again on every bind, so a recycled row reports its current type, for
         * example TYPE_MORE_CLASS (10).
         */
        public void setMoreType(final int moreType) {
            llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(moreType);
                    }
                }
            });
        }
    }

    class NewClassHolder extends BaseRecyclerViewHolder {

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
        private HashMap<String, Integer> todatDateMap = new HashMap<>();
        private HashMap<String, Integer> startDateMap = new HashMap<>();

        NewClassHolder(View view) {
            super(view);
        }

        public void fillItem(final MainHotBean.HotBean bean) {
            // The start-time text is hidden first so a recycled card does not keep an old value;
            // the branches below show it again where they apply.
            recommendType3ChildMessageStartAt.setVisibility(View.GONE);
            // Non-"Activity" targets leave every other view as it was.
            if (bean.getTarget_type().equals("Activity")) {
                recommendType3ChildImage.setImageURI(bean.getActivity().getBackground());

                // First pass only: the status text check further down gives this icon its final
                // visibility.
                if (bean.getActivity().getVideo_status() != 0) {
                    ivRecommendType3ChildStatus.setVisibility(View.GONE);
                } else {
                    ivRecommendType3ChildStatus.setVisibility(View.VISIBLE);
                }

                recommendType3ChildActivity.setText(bean.getActivity().getTitle());

                // The display name is used unless it is null or empty.
                if (bean.getActivity().getCreator().getDisplayname() == null || "".equals(bean.getActivity().getCreator().getDisplayname())) {
                    recommendType3ChildName.setText(bean.getActivity().getCreator().getNickname());
                } else {
                    recommendType3ChildName.setText(bean.getActivity().getCreator().getDisplayname());
                }

                recommendType3ChildPrice.setVisibility(View.VISIBLE);

                // Exactly 0.0 reads "免费". Other prices are appended to "￥ " as a double, so 10
                // shows as "￥ 10.0".
                if (bean.getActivity().getPrice() == 0.0) {
                    recommendType3ChildPrice.setText("免费");
                } else {
                    recommendType3ChildPrice.setText("￥ " + bean.getActivity().getPrice());
                }


                // Same try-it rule as the live card: preview, video_status 0 and a positive price.
                if (bean.getActivity().isLive_preview() && bean.getActivity().getVideo_status() == 0 && bean.getActivity().getPrice() > 0) {
                    tvTryIt.setVisibility(View.VISIBLE);
                } else {
                    tvTryIt.setVisibility(View.GONE);
                }

                // A channel name that is "无", empty or null hides both the label and its icon.
                if (bean.getActivity().getCreator().getChannel_name() == null || "无".equals(bean.getActivity().getCreator().getChannel_name()) || "".equals(bean.getActivity().getCreator().getChannel_name())) {
                    recommendType3ChildLable.setVisibility(View.GONE);
                    icRecommendType3ChildLable.setVisibility(View.GONE);
                } else {
                    recommendType3ChildLable.setVisibility(View.VISIBLE);
                    recommendType3ChildLable.setText(bean.getActivity().getCreator().getChannel_name());
                    icRecommendType3ChildLable.setVisibility(View.VISIBLE);
                }


                // Counts above 10000 are divided by 10000.0 and passed to
                // SysUtil.formatOneDecimal, followed by the "万人次" suffix; 12345 is passed as
                // 1.2345. Exactly 10000 stays "10000人次".
                if (bean.getActivity().getPopularity() > 10000) {
                    recommendType3ChildPopularity.setText(SysUtil.formatOneDecimal(bean.getActivity().getPopularity() / 10000.0).toString() + "万人次");
                } else {
                    recommendType3ChildPopularity.setText(bean.getActivity().getPopularity() + "人次");
                }


                recommendType3Child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lecturers opening their own activity get the lecturer screen. Anyone
                        // else gets the subscribe screen with the preview flag and the source.
                        if (bean.getActivity().getCreator().getUser_id() == AppContext.getUserId(mContext)) {
                            Intent intent2;
                            intent2 = new Intent(mContext, TrailerSubscribeLecturerActivity.class);
                            intent2.putExtra("activity_id", bean.getActivity().getId());
                            mContext.startActivity(intent2);
                        } else {
                            MobclickAgent.onEvent(mContext, "find_hotclass_activity",
                                    MellavioApplication.extraParams);
                            Intent intent2;
                            intent2 = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                            intent2.putExtra("activity_id", bean.getActivity().getId());
                            intent2.putExtra("live_preview", bean.getActivity().isLive_preview());
                            intent2.putExtra("fromActivity", "homeFragment");
                            mContext.startActivity(intent2);

                        }
                    }
                });


                if (bean.getActivity().getVideo_status() == 0 || bean.getActivity().getVideo_status() == 2) {
                    ivRecommendType3ChildVideoplay.setVisibility(View.GONE);
                } else {
                    ivRecommendType3ChildVideoplay.setVisibility(View.GONE);
                }
                recommendType3ChildImage.setImageURI(bean.getActivity().getBackground());
                // This status check sets the icon's final state: "预设" shows the predict icon, and
                // every other status hides it.
                if ("预设".equals(bean.getActivity().getStatus())) {
                    ivRecommendType3ChildStatus.setVisibility(View.VISIBLE);
                    ivRecommendType3ChildStatus.setImageResource(R.drawable.ic_predict_icon);
                } else if ("进行中".equals(bean.getActivity().getStatus())) {
                    ivRecommendType3ChildStatus.setVisibility(View.GONE);
                    ivRecommendType3ChildStatus.setImageResource(R.drawable.iv_main_recommend_broadcast);
                } else {
                    ivRecommendType3ChildStatus.setVisibility(View.GONE);

                }
                recommendType3ChildUpdateactivity.setVisibility(View.GONE);
                long l = System.currentTimeMillis();

                //当前的系统时间
                String rightDate = DateUtil.formatMonthDayTime(l);
                //课程的开课时间
                String MsgStartDate = DateUtil.formatByMode(1, bean.getActivity().getStarted_at());
                todatDateMap = DateUtil.putDateParts(rightDate, todatDateMap);
                startDateMap = DateUtil.putDateParts(MsgStartDate, startDateMap);
                //课程结束
                if ("结束".equals(bean.getActivity().getStatus())) {
                    recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                    recommendType3ChildSurpertime.setVisibility(View.GONE);
                    ivRecommendRecording.setVisibility(View.GONE);
                } else if (bean.getActivity().getVideo_status() == 0) {
                    recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                    recommendType3ChildSurpertime.setVisibility(View.GONE);
                    ivRecommendRecording.setVisibility(View.VISIBLE);
                } else {
                    ivRecommendRecording.setVisibility(View.GONE);
                    // started_at is in seconds, so it is multiplied by 1000 before the comparison
                    // with currentTimeMillis.
                    if (System.currentTimeMillis() < bean.getActivity().getStarted_at() * 1000L) {
                        // "今天" compares today's calendar day, and "明天" compares the
                        // calendar day after today. Any other future start gets
                        // the full formatted time.
                        if (DateUtil.isDaysFromToday(bean.getActivity().getStarted_at() * 1000L, 0)) {
                            recommendType3ChildSurpertime.setVisibility(View.GONE);
                            recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                            String today = "今天";
                            today += DateUtil.formatByMode(0, bean.getActivity().getStarted_at());
                            recommendType3ChildMessageStartAt.setText(today);
                        } else if (DateUtil.isDaysFromToday(bean.getActivity().getStarted_at() * 1000L, 1)) {
                            recommendType3ChildSurpertime.setVisibility(View.GONE);
                            recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                            String todays = "明天";
                            todays += DateUtil.formatByMode(0, bean.getActivity().getStarted_at());
                            recommendType3ChildMessageStartAt.setText(todays);
                        } else {
                            recommendType3ChildSurpertime.setVisibility(View.VISIBLE);
                            recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                            recommendType3ChildSurpertime.setText(DateUtil.formatByMode(3, bean
                                    .getActivity().getStarted_at()));

                        }
                    } else {
                        // The start time has passed: a positive video_status reads "已开讲" and a
                        // negative one reads "即将开讲".
                        recommendType3ChildSurpertime.setVisibility(View.GONE);
                        if (bean.getActivity().getVideo_status() > 0) {
                            recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                            recommendType3ChildMessageStartAt.setText("已开讲");
                        } else if (bean.getActivity().getVideo_status() < 0) {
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

    class OldClassHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.sdv_curriculum_background)
        SimpleDraweeView sdvCurriculumBackground;
        @BindView(R.id.rl_live)
        RelativeLayout rlLive;
        @BindView(R.id.tv_curriculum_title)
        TextView tvCurriculumTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        OldClassHolder(View view) {
            super(view);
        }

        /**
         * Shows the background, title and creator nickname. A zero price reads "免费", and any other
         * price is the bare double, so 19.9 shows as "19.9" with no currency sign.
         */
        public void fillItem(final MainHotBean.HotBean hotBean){
            sdvCurriculumBackground.setImageURI(hotBean.getActivity().getBackground());
            tvCurriculumTitle.setText(hotBean.getActivity().getTitle());
            tvName.setText(hotBean.getActivity().getCreator().getNickname());
            if (hotBean.getActivity().getPrice()==0.0){
                tvPrice.setText("免费");
            }else {
                tvPrice.setText(hotBean.getActivity().getPrice()+"");
            }
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Own activities open the lecturer screen; for others an analytics event is
                    // logged and the subscribe screen opens.
                    if (hotBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(mContext)) {
                        Intent intent2 = new Intent(mContext, TrailerSubscribeLecturerActivity.class);
                        intent2.putExtra("activity_id", hotBean.getActivity().getId());
                        mContext.startActivity(intent2);
                    } else {
                        MobclickAgent.onEvent(mContext, "find_history_activity",
                                MellavioApplication.extraParams);
                        Intent intent2 = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                        intent2.putExtra("activity_id", hotBean.getActivity().getId());
                        intent2.putExtra("live_preview", hotBean.getActivity().isLive_preview());
                        intent2.putExtra("fromActivity", "homeFragment");
                        mContext.startActivity(intent2);
                    }
                }
            });
        }
    }

    public FindFragmentAdapter(Activity activity) {
        // The activity also goes to the base adapter; the holders' mContext lookups depend on
        // that.
        super(activity);
        this.activity = activity;
    }

    public void setBannerBean(MainRecommendBannerBean bannerBean) {
        // Takes effect on the next banner bind, and refreshBanners rebuilds only when this is a
        // different object.
        this.bannerBean = bannerBean;
    }

    public void setLiveSeenResult(LiveSeenResult liveSeenResult) {
        // Prepends a blank ActivitiesBean so the real items start at index 1. liveSeenResult and
        // its list must be non-null, because getList() is called and its result is passed to
        // addAll. Example: two seen activities give a list of three.
        this.liveSeenResult = liveSeenResult;
        liveActivities = new ArrayList<>();
        ActivitiesBean dummyActivity = new ActivitiesBean();
        liveActivities.add(dummyActivity);
        liveActivities.addAll(liveSeenResult.getList());
    }

    public void setChannelList(List<MainRecommndChannelBean> channelList) {
        // Stores the reference; banner "Channel" clicks and refreshChannels read it later.
        this.channelList = channelList;
    }

    private boolean firstLoad = true;
    private boolean enabledFlag = true;
    private boolean pendingFlag = false;

    public void setLiveList(List<MainHotBean.HotBean> liveList) {

        // Set this before updateItemRange adds TYPE_LIVE entries, because the refresh that call
        // triggers binds cards from liveList by offset.
        this.liveList = liveList;
    }
    public void setNewClassList(List<MainHotBean.HotBean> classList) {
        // Set this before the TYPE_NEW_CLASS run is added, for the same offset binding.
        this.newClassList = classList;
    }

    public void setOldClassList(List<MainHotBean.HotBean> classList){
        // Old-class rows skip binding while this is null or empty.
        this.oldClassList = classList;
    }

    /**
     * Type values double as section order, because insertions go before the first larger type. The
     * page runs banner, live strip and channels, then the live, class and free-review sections,
     * each laid out as separator, title, cards and "more" row.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_LIVE_LIST = 1;
    public static final int TYPE_CHANNEL = 2;
    public static final int TYPE_SEPARATOR = 3;
    public static final int TYPE_TITLE_LIVE = 4;
    public static final int TYPE_LIVE = 5;
    public static final int TYPE_MORE_LIVE = 6;

    public static final int TYPE_SEPARATOR_SECOND = 7;
    public static final int TYPE_TITLE_CLASS = 8;
    public static final int TYPE_NEW_CLASS = 9;
    public static final int TYPE_MORE_CLASS = 10;

    public static final int TYPE_SEPARATOR_LATE = 11;
    public static final int TYPE_TITLE_FREE_REVIEW = 12;
    public static final int TYPE_OLD_CLASS = 13;
    public static final int TYPE_MORE_FREE = 14;

    /**
     * Request code used when LiveErrorActivity is started for a result from the live strip and the
     * live cards.
     */
    public static final int REQUEST_LIVE_ERROR = 15;

    public void setClickListener(clickListenner clickListener) {
        // Replaces the listener used by title and "more" rows; passing null turns those clicks
        // off.
        this.listener = clickListener;
    }

    public List<MainRecommndChannelBean> getChannelList() {
        // Returns the stored list itself, so changes made by the caller affect this adapter.
        return channelList;
    }
}
