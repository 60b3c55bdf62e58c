/*
 * Feeds user cards to a list through BaseAdapter. Each row shows a background image, a live or
 * trailer badge, a title and a display name, and tapping the background opens
 * NewUserInfoMvpActivity for that user. appendItems grows the list and also records the beans in a
 * global ItemBeanCache. refreshItems swaps the list: an empty input clears everything, and a new
 * list is adopted only when the cache reports updated beans. getView reuses convertView, keeps its
 * holder as the view tag and delegates to bindItem.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.utils.ItemBeanCache;

import java.util.ArrayList;
import java.util.List;

public class MainPagerRVAdapter extends BaseAdapter {

    /**
     * Null until the first addItems or replaceItems; getCount reports 0 while it is null.
     */
    private List<UserItemBean> items;
    private final Context context;
    private ItemBeanCache cache;


    public MainPagerRVAdapter(final Context context) {
        this.context = context;
        this.items = null;
        // Created with the GLOBAL cache type; refreshItems decides whether to swap lists from what
        // this cache reports.
        this.cache = new ItemBeanCache(ItemBeanCache.CacheType.GLOBAL);
    }


    /**
     * Adds the beans to the list, records the same beans in the cache, then rebinds once.
     */
    public void appendItems(List<UserItemBean> items) {

        addItems(items);
        cache.addBeans(items);
        this.notifyDataSetChanged();

    }

    /**
     * Adopts the caller's list as the backing list. The old list is emptied first unless it is the
     * same object. No cache update or notify happens here, so callers must do both.
     */
    public void replaceItems(List<UserItemBean> items) {
        if (this.items != null && this.items != items) {
            this.items.clear();
        }
        this.items = items;
    }

    public void refreshItems(List<UserItemBean> items) {
        // An empty input clears the cache and the list only when a list exists, but
        // notifyDataSetChanged runs either way.
        if (items.size() == 0) {
            if(this.items != null) {
                cache.clear();
                this.items.clear();
            }
            this.notifyDataSetChanged();
        } else {
            // The list is swapped only when updateBeans returns a positive count; with zero, the
            // new items are dropped and the rows shown stay as they were.
            if (cache.updateBeans(items) > 0) {
                replaceItems(items);
                this.notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an item across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MainPagerRVHolder holder;

        // A new row inflates the layout and stores its holder as the view tag; a recycled row
        // takes its holder back from the tag, so views are looked up only once per row.
        if(convertView == null) {
            convertView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_pager_recyclerview, parent, false);
            holder = new MainPagerRVHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MainPagerRVHolder) convertView.getTag();
        }

        bindItem(holder, position);
        return convertView;
    }



    /**
     * Here it serves only to hold the bound views, and getView keeps it in each row's tag.
     */
    public static class MainPagerRVHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_background_v2)
        SimpleDraweeView ivItemBackgroundV2;

        @BindView(R.id.iv_item_living_status_v2)
        ImageView ivItemLivingStatusV2;

        @BindView(R.id.tv_item_title_name_v2)
        TextView tvItemTitleNameV2;

        @BindView(R.id.tv_display_name)
        TextView tvDisplayName;


        public MainPagerRVHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Creates the list on first use and then appends to it; unlike appendItems, it does not touch
     * the cache or notify.
     */
    public void addItems(List<UserItemBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    private void bindItem(MainPagerRVHolder holder, int position) {
        final UserItemBean item = items.get(position);
        // A null entry binds nothing, so a recycled row keeps the previous user's content and
        // listener.
        if (item != null) {

            // Only LIVE and TRAILER show a corner badge; any other status hides it with GONE, so a
            // recycled row loses an old badge.
            if (item.getLiverStatus() == UserItemBean.LiverStatus.LIVE) {
                holder.ivItemLivingStatusV2.setVisibility(View.VISIBLE);
                holder.ivItemLivingStatusV2.setImageResource(R.drawable.ic_corner_recording);
            } else if (item.getLiverStatus() == UserItemBean.LiverStatus.TRAILER) {
                holder.ivItemLivingStatusV2.setVisibility(View.VISIBLE);
                holder.ivItemLivingStatusV2.setImageResource(R.drawable.ic_corner_trailer);
            } else {
                holder.ivItemLivingStatusV2.setVisibility(View.GONE);
            }

            // Empty text is set explicitly here and for the display name below, so a recycled row
            // does not show the previous user's text.
            if (!TextUtils.isEmpty(item.getInformation())) {
                holder.tvItemTitleNameV2.setText(item.getInformation().toString());
            } else {
                holder.tvItemTitleNameV2.setText("");
            }

            if (!TextUtils.isEmpty(item.getDisplayName())) {
                holder.tvDisplayName.setText(item.getDisplayName().toString());
            } else {
                holder.tvDisplayName.setText("");
            }
            holder.tvDisplayName.setVisibility(View.VISIBLE);


            // A non-empty background URL is loaded; otherwise the image is cleared to null so a
            // reused row does not show another user's picture.
            if (!TextUtils.isEmpty(item.getBackground())) {
                String iconUrl = item.getBackground();
                if(iconUrl != null && !iconUrl.equals("")){
                    Uri uri = Uri.parse(iconUrl);
                    holder.ivItemBackgroundV2.setImageURI(uri);
                }
            } else {
                holder.ivItemBackgroundV2.setImageURI((Uri) null);
            }



            // Set on each bind so the listener captures the current item; the whole UserItemBean
            // is passed as the "userBean" extra.
            holder.ivItemBackgroundV2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    //进入主播个人中心
                    Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", item);
                    context.startActivity(intent);
                }
            });
        }


    }

}
