/*
 * Builds a fixed three-row recommendation screen: row 0 holds a banner carousel over a horizontal
 * channel list, row 1 a boutique list inside a layout that can be hidden, and row 2 a hot list.
 * onBindViewHolder keeps each bound holder in a field and creates the child adapters for rows 1
 * and 2. The public update and set methods later push data through those fields, so data passed
 * before the matching row is bound is dropped. setBanners also starts background requests for
 * user, column and service details, which fill shared fields. The banner click handler reads those
 * fields to open the matching screen. setBanners starts banner auto-scrolling, and the caller can
 * stop and restart it.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnsResult;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.GridDecoration;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HorizontalRecyclerView;
import com.mellavio.renrenjiang.ui.widget.NetworkImageHolderView;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * View type codes; any three distinct ints work, since getItemViewType and onCreateViewHolder
     * only compare them with each other.
     */
    private static final int VIEW_TYPE_1 = 123;
    private static final int VIEW_TYPE_2 = 456;
    private static final int VIEW_TYPE_3 = 789;

    private MainRecommendChannelAdapter channelAdapter;
    /**
     * Each holder field is the last bound instance of its row type and stays null until that row
     * is bound; every update method checks it first.
     */
    private Type1ViewHolder type1ViewHolder;

    private MainBoutiqueAdapter boutiqueAdapter;
    private Type2ViewHolder type2ViewHolder;

    private MainHotAdapter hotAdapter;
    private Type3ViewHolder type3ViewHolder;

    /**
     * userBean holds only the most recent user response, while clicks read from userBeans, keyed
     * by target id, so two user banners each open their own user.
     */
    private UserItemBean userBean;
    private final Map<Integer, UserItemBean> userBeans = new HashMap<>();
    /**
     * These hold one response each and are overwritten by every loadColumn or loadService success;
     * a click uses whatever is stored at that moment and does nothing while the field is still
     * null.
     */
    private ColumnsResult columnBean;
    private ServiceBean serviceBean;
    public MainRecommendAdapter(Context context){
        this.context=context;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row 0 needs no work here; its contents come from updateChannels and setBanners once the
        // holder is stored.
        if(holder instanceof Type1ViewHolder) {
            type1ViewHolder = (Type1ViewHolder) holder;
        } else if (holder instanceof Type2ViewHolder){
            type2ViewHolder = (Type2ViewHolder) holder;

            // A new boutique adapter replaces the old one on every bind, and data given to the
            // previous adapter is not passed to the new one until updateBoutique runs again.
            boutiqueAdapter=new MainBoutiqueAdapter(context);
            // The inner list never scrolls vertically by itself, which leaves vertical drags to
            // the outer list.
            type2ViewHolder.recommendType2Recyclerview.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Decorations stay on a recycled view, so the count check adds the grid spacing once
            // instead of stacking another one on each bind.
            if (type2ViewHolder.recommendType2Recyclerview.getItemDecorationCount() == 0) {
                GridDecoration itemDecoration = new GridDecoration(context, ScreenUtil.pxToDip(150, context));
                type2ViewHolder.recommendType2Recyclerview.addItemDecoration(itemDecoration);
            }
            type2ViewHolder.recommendType2Recyclerview.setAdapter(boutiqueAdapter);
        } else if (holder instanceof Type3ViewHolder){
            type3ViewHolder = (Type3ViewHolder) holder;
            type3ViewHolder.recommendType3Recyclerview.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // As with row 1, each bind makes a fresh hot adapter, so updateHot has to run after a
            // rebind to fill it again.
            hotAdapter=new MainHotAdapter(context);
            type3ViewHolder.recommendType3Recyclerview.setAdapter(hotAdapter);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type leaves holder null; getItemViewType returns one of the three
        // handled codes for positions 0 to 2, which are the only positions getItemCount allows.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType){
            case VIEW_TYPE_1:{
                View view = inflater.inflate(R.layout.item_main_recommend_type1, parent, false);
                holder = new Type1ViewHolder(view);
                break;
            }
            case VIEW_TYPE_2:{
                View view = inflater.inflate(R.layout.item_main_recommend_type2, parent, false);
                 holder = new Type2ViewHolder(view);
                break;
            }
            case VIEW_TYPE_3:{
                View view = inflater.inflate(R.layout.item_main_recommend_type3, parent, false);
                 holder = new Type3ViewHolder(view);
                break;
            }
        }
        return holder;
    }
    /**
     * Fetches one user and stores it under its id for the banner click handler; a null response or
     * a failure leaves the map unchanged, so a click on that banner does nothing.
     */
    private void loadUserInfo(int userId) {
        HttpUtils.enqueueStringGet(HttpUtils.usersShowUrl((long) userId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                if(response != null) {
                    userBean = UserItemBean.createFromJsonString(response);
                    userBeans.put(userId, userBean);
                }
            }

            @Override
            public void onFailure(String reason) {
            }
        }, new String[0]);
    }
    /**
     * Replaces serviceBean with the parsed response; failures are ignored and keep any earlier
     * value.
     */
    public void loadService(int serviceId){
        HttpUtils.enqueueStringGet(HttpUtils.servicesByIdUrl(serviceId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                if(response!=null){
                    Gson gson=new Gson();
                    serviceBean=gson.fromJson(response,ServiceBean.class);
                }
            }

            @Override
            public void onFailure(String reason) {

            }
        }, new String[0]);
    }
    /**
     * Does nothing until row 1 has been bound; a null or empty list hides the whole row instead of
     * showing an empty list.
     */
    public void updateBoutique(List<MainBoutiqueBean.BoutiqueBean> list) {
        if(type2ViewHolder!=null && boutiqueAdapter!=null){
            if(list==null||list.size()==0){
                type2ViewHolder.type2Layout.setVisibility(View.GONE);
            }else {
                type2ViewHolder.type2Layout.setVisibility(View.VISIBLE);
                boutiqueAdapter.setBoutiques(list);
            }

        }
    }
    /**
     * The horizontal layout manager is rebuilt on every call, but the channel adapter is created
     * and attached only on the first call made with a bound holder; later calls just pass it the
     * new channels.
     */
    public void updateChannels(List<MainRecommndChannelBean> channels){
        if (type1ViewHolder != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            type1ViewHolder.recommendType1Recyclerview.setLayoutManager(linearLayoutManager);
            if (channelAdapter == null) {
                channelAdapter = new MainRecommendChannelAdapter(context);
                channelAdapter.setChannels(channels);
                type1ViewHolder.recommendType1Recyclerview.setAdapter(channelAdapter);
            }
            else{
                channelAdapter.setChannels(channels);
            }
        }
    }

    /**
     * Expects banners to be non-null and every banner to have a target type, because both the loop
     * and the click handler call getTarget_type().equals directly.
     */
    public void setBanners(final List<MainRecommendBannerBean.BannersBean> banners) {
        List<String> networkImages=new ArrayList<>();
        // Prefetch the details that a click on a user, column or service banner opens
        for (int i=0;i<banners.size();i++){
            networkImages.add(banners.get(i).getBackground());
            if(banners.get(i).getTarget_type().equals("User")){
                loadUserInfo(banners.get(i).getTarget_id());

            } else if (banners.get(i).getTarget_type().equals("Column")) {
                loadColumn(banners.get(i).getTarget_id());
            }else if (banners.get(i).getTarget_type().equals("Service")){
                loadService(banners.get(i).getTarget_id());
            }
        }
        if(type1ViewHolder!=null){
            // The listener reads banners by page position and looks up the prefetched details at
            // click time, so details that arrive after setBanners has returned are still used.
            type1ViewHolder.banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Activity banners need no prefetch; the target id goes straight into the
                    // activity_id extra.
                    if(banners.get(position).getTarget_type().equals("Activity")){
                        Intent intent=new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id",banners.get(position).getTarget_id());
                        context.startActivity(intent);
                    } else if(banners.get(position).getTarget_type().equals("User")){
                        UserItemBean clickedUser = userBeans.get(banners.get(position).getTarget_id());
                        if (clickedUser != null) {
                            Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                            intent.putExtra("userBean",  clickedUser);
                            context.startActivity(intent);
                        }

                    }else if(banners.get(position).getTarget_type().equals("Column")){
                        if (columnBean != null) {
                            Intent intent = new Intent(context, UserColumnDetailActivity.class);
                            intent.putExtra("columnBean",columnBean);
                            context.startActivity(intent);
                        }


                    }else if(banners.get(position).getTarget_type().equals("Service")){
                        if(serviceBean!=null) {
                            Intent intent=new Intent(context, ServiceDetailActivity.class);
                            intent.putExtra("intent_2service_detail", serviceBean);
                            context.startActivity(intent);
                        }
                    }else if(banners.get(position).getTarget_type().equals("Link")){

                    }
                }
            });
            type1ViewHolder.banner.setPointViewVisible(true);
            // With no images the banner is hidden, but auto-turning is still started below.
            if (networkImages.size() > 0) {
                type1ViewHolder.banner.setVisibility(View.VISIBLE);
                type1ViewHolder.banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicatorPadding(10, 10, 10, 20);
            } else {
                type1ViewHolder.banner.setVisibility(View.GONE);
            }
            startBannerScroll();
        }
    }

    /**
     * Does nothing before row 0 is bound; pairs with startBannerScroll.
     */
    public void stopBannerScroll() {
        if (type1ViewHolder != null) {
            type1ViewHolder.banner.stopTurning();
        }
    }
    /**
     * Overwrites columnBean on success, so each call replaces the column that a Column banner
     * click opens.
     */
    public void loadColumn(final int columnId){
        HttpUtils.enqueueStringGet(HttpUtils.columnUrl(columnId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    columnBean = gson.fromJson(response, ColumnsResult.class);
                }
            }
            @Override
            public void onFailure(String reason) {}
        }, new String[0]);
    }
    /**
     * Ignored until row 2 is bound and its adapter exists; isTrailer is passed to the adapter
     * unchanged.
     */
    public void updateHot(boolean isTrailer,List<MainHotBean.HotBean> list) {
        if (type3ViewHolder != null && hotAdapter != null) {
            hotAdapter.setItems(isTrailer,list);
        }
    }

    static class Type1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_type1_recyclerview)
        HorizontalRecyclerView recommendType1Recyclerview;
        @BindView(R.id.recommend_type1_banner)
        ConvenientBanner banner;
        public Type1ViewHolder(View view) {
            super(view);
            // Binding in the constructor requires both annotated ids to exist in the inflated
            // layout.
            ButterKnife.bind(this, view);
        }
    }
    static class Type2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_type2)
        LinearLayout type2Layout;
        @BindView(R.id.recommend_type2_recyclerview)
        RecyclerView recommendType2Recyclerview;
        public Type2ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    static class Type3ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_type3_recyclerview)
        RecyclerView recommendType3Recyclerview;

        public Type3ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Delay between automatic banner page turns: 4.5 seconds.
     */
    private static final long BANNER_INTERVAL_MS = 4500;
    public void startBannerScroll() {
        if (type1ViewHolder != null) {
            type1ViewHolder.banner.startTurning(BANNER_INTERVAL_MS);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Row types are fixed by position: 0 is banner and channels, 1 is boutique, 2 is hot. Any
        // other position returns 0, which onCreateViewHolder does not handle.
        if (position == 0) {
            return VIEW_TYPE_1;
        } else if (position == 1) {
            return VIEW_TYPE_2;
        } else if (position == 2){
            return VIEW_TYPE_3;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always three rows; they appear before any data arrives, and row 1 hides itself only when
        // updateBoutique gets an empty list.
        return 3;
    }
}
