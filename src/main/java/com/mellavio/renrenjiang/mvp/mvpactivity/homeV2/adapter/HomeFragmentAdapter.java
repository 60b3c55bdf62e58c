/*
 * Drives the home screen's sectioned list, where each item is an Integer section code and that
 * code alone decides the row. The codes are banner, hot certification, hot live, premium course,
 * popular star, free star and hot course. onCreateViewHolder inflates a section layout and holder
 * for each view type, and onInitView casts the holder by the item's code and asks it to fill
 * itself. updateItemType adds, refreshes or removes one section while keeping the codes in
 * ascending order, so sections appear in the order of the constants.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class HomeFragmentAdapter extends BaseRecyclerAdapter<Integer> {
    /**
     * Each code serves as both the item value and its view type, and its numeric order is the
     * order of sections on screen.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_HOT_CER = 1;
    public static final int TYPE_HOT_LIVE = 2;
    public static final int TYPE_PREMIUM_COURSE = 3;
    public static final int TYPE_POPULAR_STAR = 4;
    public static final int TYPE_FREE_STAR = 5;
    public static final int TYPE_HOT_COURSE = 6;
    private Activity activity;
    public HomeFragmentAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder baseHolder, Integer itemBean, int i) {
        // The cast only works when the holder at this position was created for the same code, so
        // each item value must match its view type or a ClassCastException is thrown.
        if (itemBean == TYPE_BANNER) {
            HomeBannerHolder bannerHolder = (HomeBannerHolder)baseHolder;
            bannerHolder.initContent();
        } else if (itemBean == TYPE_HOT_CER) {
            HomeHotCerHolder holder = (HomeHotCerHolder)baseHolder;
            holder.initContent();
        } else if (itemBean == TYPE_HOT_LIVE) {
            HomeHotLiveHolder holder = (HomeHotLiveHolder)baseHolder;
            holder.bind();
        } else if (itemBean == TYPE_PREMIUM_COURSE) {
            HomePremiumCourseHolder holder = (HomePremiumCourseHolder)baseHolder;
            holder.bind();
        } else if (itemBean == TYPE_POPULAR_STAR) {
            HomePopularStarHolder holder = (HomePopularStarHolder)baseHolder;
            holder.bind();
        } else if (itemBean == TYPE_FREE_STAR) {
            HomeFreeStarHolder holder = (HomeFreeStarHolder)baseHolder;
            holder.initContent();
        } else if (itemBean == TYPE_HOT_COURSE) {
            HomeHotCourseHolder holder = (HomeHotCourseHolder)baseHolder;
            holder.initContent();
        }
    }

    /**
     * Finds the first item equal to itemType. It removes that item when isDelete is true, and
     * otherwise marks it changed so it rebinds. A delete request for an absent code does nothing.
     */
    public void updateItemType(boolean isDelete, int itemType) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) == itemType) {
                if (isDelete) {
                    removed(i);
                } else {
                    changed(i);
                }
                return;
            }
        }
        // When the code is absent, passes itemType and the index of the first larger code to add.
        // For example, with items [0, 1, 3, 6], adding 2 lands at index 2, giving [0, 1, 2, 3, 6];
        // if no code is larger, the new code is appended.
        if (!isDelete) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i) > itemType) {
                    add(itemType, i);
                    return;
                }
            }
            add(itemType);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch pairs a view type code with its layout and holder class, matching the casts
        // in onInitView; an unrecognised code reaches the final return of null.
        if (viewType == TYPE_BANNER) {
            return new HomeBannerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, parent, false));
        } else if (viewType == TYPE_HOT_CER) {
            return new HomeHotCerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_certification, parent, false));
        } else if (viewType == TYPE_HOT_LIVE) {
            return new HomeHotLiveHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_live, parent, false));
        } else if (viewType == TYPE_PREMIUM_COURSE) {
            return new HomePremiumCourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_course_list, parent, false));
        } else if (viewType == TYPE_POPULAR_STAR) {
            return new HomePopularStarHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_popular, parent, false));
        } else if (viewType == TYPE_FREE_STAR) {
            return new HomeFreeStarHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_free_star, parent, false));
        } else if (viewType == TYPE_HOT_COURSE) {
            return new HomeHotCourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_course, parent, false));
        }
        return null;
    }

}
