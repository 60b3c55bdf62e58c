/*
 * Drives the home recommendation screen as a RecyclerView with exactly three fixed rows: a banner
 * plus horizontal channel strip, a two-column boutique grid, and a vertical hot list. Each row's
 * holder is cached in a field when it is bound, and each nested adapter is created lazily. As a
 * result, the public update methods and banner controls write into those cached holders and do
 * nothing until the matching row has been bound. setBanners also starts background GET requests
 * for User, Column and Service banner targets, and the parsed results land in shared fields that
 * the banner click handler reads later.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import java.util.List;

public class NewMainRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Page-turn period in milliseconds passed to ConvenientBanner.startTurning, that is 4.5
     * seconds.
     */
    private static final long BANNER_INTERVAL_MS = 4500;

    private Context context;
    /**
     * Each field holds the most recently parsed target of its banner type. Several banners of one
     * type share one slot, so the response that arrives last is what a click on any of them opens.
     */
    private UserItemBean userItem;
    private ColumnsResult columnResult;
    private ServiceBean serviceBean;

    /**
     * Arbitrary distinct view-type ids; getItemViewType maps positions 0, 1 and 2 onto them.
     */
    private static final int TYPE_1 = 123;
    private static final int TYPE_2 = 456;
    private static final int TYPE_3 = 789;
    /**
     * Created lazily and kept for the adapter's lifetime, so data pushed into them survives
     * rebinding of their rows.
     */
    private MainRecommendChannelAdapter channelAdapter;
    private MainBoutiqueAdapter boutiqueAdapter;
    private MainHotAdapter hotAdapter;
    /**
     * Set in onBindViewHolder and never cleared; null until that row has been bound at least once.
     */
    private Type1ViewHolder type1Holder;
    private Type2ViewHolder type2Holder;
    private Type3ViewHolder type3Holder;

    public NewMainRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 to 2 occur, because getItemCount is fixed at 3; the fallback 0 matches
        // no case in onCreateViewHolder.
        if (position == 0) {
            return TYPE_1;
        } else if (position == 1) {
            return TYPE_2;
        } else if (position == 2) {
            return TYPE_3;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always three rows, whether or not any data has arrived; an empty boutique or banner
        // section is hidden through visibility rather than removed.
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This row only records its holder; its banner and channel strip are filled later by
        // setBanners and updateChannels.
        if (holder instanceof Type1ViewHolder) {
            type1Holder = (Type1ViewHolder) holder;

        } else if (holder instanceof Type2ViewHolder) {
            type2Holder = (Type2ViewHolder) holder;
            if (boutiqueAdapter == null) {
                boutiqueAdapter = new MainBoutiqueAdapter(context);
            }
            // The null-adapter check makes this setup run once per RecyclerView, so rebinding the
            // same holder does not stack another GridDecoration or replace the layout manager.
            if (type2Holder.recommendType2Recyclerview.getAdapter() == null) {
                type2Holder.recommendType2Recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
                GridDecoration decoration = new GridDecoration(context, ScreenUtil.pxToDip(150, context));
                type2Holder.recommendType2Recyclerview.addItemDecoration(decoration);
                type2Holder.recommendType2Recyclerview.setAdapter(boutiqueAdapter);
            }


        } else if (holder instanceof Type3ViewHolder) {
            type3Holder = (Type3ViewHolder) holder;
            // The hot adapter is only created here, so updateHotItems does nothing until row 3 has
            // been bound.
            if (hotAdapter == null) {
                hotAdapter = new MainHotAdapter(context);
            }
            RecyclerView hotList = (RecyclerView) type3Holder.itemView.findViewById(R.id.recommend_type3_recyclerview);
            if (hotList.getAdapter() == null) {
                // A default LinearLayoutManager lays the hot items out vertically; the same guard
                // as row 2 keeps this to one setup.
                hotList.setLayoutManager(new LinearLayoutManager(context));
                hotList.setAdapter(hotAdapter);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type with no case, which only the 0 fallback of getItemViewType
        // could produce.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_1:
                // Inflating against parent with attachToRoot false keeps the row's layout params
                // and leaves attaching the view to the RecyclerView.
                View view1 = inflater.inflate(R.layout.item_main_recommend_type1, parent, false);
                viewHolder = new Type1ViewHolder(view1);
                break;
            case TYPE_2:
                View view2 = inflater.inflate(R.layout.item_main_recommend_type2, parent, false);
                viewHolder = new Type2ViewHolder(view2);
                break;
            case TYPE_3:
                View view3 = inflater.inflate(R.layout.item_main_recommend_type3, parent, false);
                viewHolder = new Type3ViewHolder(view3);
                break;
        }
        return viewHolder;
    }

    /**
     * Fetches the user a User banner points to, through an asynchronous HttpUtils.enqueueStringGet
     * call. A null body or a failure leaves userItem as it was, so a click that comes before the
     * response opens nothing.
     */
    private void loadUserInfo(int targetId) {
        HttpUtils.enqueueStringGet(HttpUtils.usersShowUrl((long) targetId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    userItem = UserItemBean.createFromJsonString(json);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, new String[0]);
    }

    /**
     * Same pattern for Service targets: the body is parsed with Gson into serviceBean, and
     * failures are ignored.
     */
    public void loadService(int target_id) {
        String url = HttpUtils.servicesByIdUrl(target_id);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    Gson gson = new Gson();
                    serviceBean = gson.fromJson(json, ServiceBean.class);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, new String[0]);
    }

    /**
     * Needs row 2 to have been bound, because both type2Holder and boutiqueAdapter are set there.
     * A non-empty list shows the section and replaces the grid's data. A null or empty list hides
     * the whole section: size 0 sets type2Layout to GONE and leaves the grid's old items in place.
     */
    public void updateBoutiqueItems(List<MainBoutiqueBean.BoutiqueBean> items) {
        if (type2Holder != null && boutiqueAdapter != null) {
            if (items != null && items.size() != 0) {
                type2Holder.type2Layout.setVisibility(View.VISIBLE);
                boutiqueAdapter.setBoutiques(items);
            } else {
                type2Holder.type2Layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call replaces the strip's layout manager with a new horizontal one. The channel adapter
     * is created and attached on the first call and only fed new channels afterwards. Before row 1
     * is bound, the list is dropped.
     */
    public void updateChannels(List<MainRecommndChannelBean> channels) {
        if (type1Holder != null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            type1Holder.recommendType1Recyclerview.setLayoutManager(manager);
            if (channelAdapter == null) {
                channelAdapter = new MainRecommendChannelAdapter(context);
                channelAdapter.setChannels(channels);
                type1Holder.recommendType1Recyclerview.setAdapter(channelAdapter);
            } else {
                channelAdapter.setChannels(channels);
            }
        }
    }

    /**
     * First collects one background URL per banner and starts a detail request for each User,
     * Column or Service target; these requests run even when row 1 is not yet bound. For example,
     * banners [User 5, Activity 9] give two images and one user request. banners must not be null,
     * because size() is called on it.
     */
    public void setBanners(final List<MainRecommendBannerBean.BannersBean> banners) {
        final List bannerImages = new ArrayList();

        for (int i = 0; i < banners.size(); i++) {
            bannerImages.add(banners.get(i).getBackground());
            if (banners.get(i).getTarget_type().equals("User")) {
                loadUserInfo(banners.get(i).getTarget_id());
            } else if (banners.get(i).getTarget_type().equals("Column")) {
                loadColumn(banners.get(i).getTarget_id());
            } else if (banners.get(i).getTarget_type().equals("Service")) {
                loadService(banners.get(i).getTarget_id());
            }
        }
        if (type1Holder != null) {
            // The listener checks the clicked banner's type at click time. Activity starts
            // TrailerSubscribeWatchActivity with the target id directly. User, Column and Service
            // open their screen only after their request has filled the matching field. Link and
            // unknown types do nothing.
            type1Holder.banner.setOnItemClickListener(

                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if(banners.get(position).getTarget_type().equals("Activity")){
                                Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                                intent.putExtra("activity_id",banners.get(position).getTarget_id());
                                context.startActivity(intent);
}else if(banners.get(position).getTarget_type().equals("User")) {
    if (userItem != null) {
        Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
        intent.putExtra("userBean", userItem);
        context.startActivity(intent);
    }
}else if(banners.get(position).getTarget_type().equals("Column")){
    if(columnResult != null){
        Intent intent = new Intent(context, UserColumnDetailActivity.class);
        intent.putExtra("columnBean", columnResult);
        context.startActivity(intent);
    }
}else if(banners.get(position).getTarget_type().equals("Service")){
    if(serviceBean!=null){
        Intent intent2 = new Intent(context, ServiceDetailActivity.class);
        intent2.putExtra("intent_2service_detail", serviceBean);
        context.startActivity(intent2);
    }}else if(banners.get(position).getTarget_type().equals("Link")){
}

                            }
                        });
            type1Holder.banner.setPointViewVisible(true);
            // With at least one image, the banner is shown and given its pages, indicator
            // drawables for normal and focused dots, centred alignment and padding; with none, it
            // is hidden. Auto-scroll is started in both cases.
            if (bannerImages.size() > 0) {
                type1Holder.banner.setVisibility(View.VISIBLE);

                type1Holder.banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicatorPadding(10, 10, 10, 20);
            } else {
                type1Holder.banner.setVisibility(View.GONE);
            }
            startBannerAutoScroll();
        }
    }

    /**
     * Stops the page turning that startBannerAutoScroll begins; it has no effect before row 1 is
     * bound.
     */
    public void pauseBanner() {
        if (type1Holder != null) {
            type1Holder.banner.stopTurning();
        }
    }

    /**
     * Fetches a Column target and parses it with Gson into columnResult; failures and null bodies
     * are ignored.
     */
    public void loadColumn(int id) {
        String columnDetailUrl = HttpUtils.columnUrl(id);
        HttpUtils.enqueueStringGet(columnDetailUrl, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    Gson gson = new Gson();
                    columnResult = gson.fromJson(json, ColumnsResult.class);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, new String[0]);
    }

    /**
     * Forwards isRefresh and items unchanged to MainHotAdapter.setItems; nothing is kept for later
     * if the call comes before row 3 is ready.
     */
    public void updateHotItems(boolean isRefresh, List<MainHotBean.HotBean> items) {
        if (type3Holder != null && hotAdapter != null) {
            hotAdapter.setItems(isRefresh, items);
        }
    }

    /**
     * Starts turning at BANNER_INTERVAL_MS; setBanners calls this after each banner update while
     * row 1 is bound.
     */
    public void startBannerAutoScroll() {
        if (type1Holder != null) {
            type1Holder.banner.startTurning(BANNER_INTERVAL_MS);
        }
    }

    /**
     * Holds row 1's banner and channel strip, which ButterKnife.bind fills in the constructor; the
     * adapter uses both without null checks.
     */
    static class Type1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_type1_banner)
         ConvenientBanner banner;
        @BindView(R.id.recommend_type1_recyclerview)
        HorizontalRecyclerView recommendType1Recyclerview;

        public Type1ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds row 2's views: type2Layout is the container whose visibility updateBoutiqueItems
     * toggles, and recommendType2Recyclerview is the boutique grid.
     */
    static class Type2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_type2)
        LinearLayout type2Layout;
        @BindView(R.id.recommend_type2_recyclerview)
        RecyclerView recommendType2Recyclerview;

        public Type2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row 3 binds no views of its own; onBindViewHolder looks up its hot list.
     */
    static class Type3ViewHolder extends RecyclerView.ViewHolder {
        public Type3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
