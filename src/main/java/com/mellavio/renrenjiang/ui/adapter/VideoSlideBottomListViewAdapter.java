/*
 * Lists users as rows of avatar and nickname, the avatar loaded from its URL through the shared
 * Volley ImageLoader. The rows come from a list reference that setData swaps and release replaces
 * with a new empty list, each followed by a redraw. getView reuses rows through a holder stored in
 * the view tag and fills it from the item at that position.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

public class VideoSlideBottomListViewAdapter extends BaseAdapter {

    public VideoSlideBottomListViewAdapter(List<UserItemBean> items){
        this.userItems = items;
    }

    /**
     * The context argument is not used; both constructors only keep the list.
     */
    public VideoSlideBottomListViewAdapter(Context context, List<UserItemBean> items) {
        this(items);
    }

    /** Shows items instead of the current list. */
    public void setData(List<UserItemBean> items) {
        // A null list is accepted: getCount then reports 0 rows, so getView is never called for
        // it.
        this.userItems = items;
        notifyDataSetChanged();
    }

    /** Lets go of the list (the caller's list itself is left as it is); the adapter shows no rows. */
    public void release() {
        this.userItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != userItems ?userItems.size():0;
    }

    @Override
    public Object getItem(int position) {
        return userItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout's root layout params are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_live_audience_listview, null);
            holder = new ViewHolder();
            holder.avatarView = (NetworkImageView)convertView.findViewById(R.id.iv_video_live_audience_profile);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_video_audience_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        UserItemBean item = userItems.get(position);
        holder.nameView.setText(item.getNickname());
        String avatarUrl = item.getAvatarUrl();

        // A real URL first sets the placeholder and error images, then starts the load through the
        // shared ImageLoader.
        if (avatarUrl != null && !avatarUrl.equals("")) {
            holder.avatarView.setDefaultImageResId(R.drawable.profile_for_network_image);
            holder.avatarView.setErrorImageResId(R.drawable.profile_icon);
                holder.avatarView.setImageUrl(avatarUrl,
                        ImageCacheManager.getInstance().getImageLoader());

        } else {
            // A null URL cancels any load still running for a recycled row and shows the default
            // image left on the view, if any.
            holder.avatarView.setImageUrl(null,
                    ImageCacheManager.getInstance().getImageLoader());
        }

        return convertView;
    }

    /**
     * Starts empty so getCount returns 0 before any data arrives.
     */
    private List<UserItemBean> userItems = new ArrayList<>();

    private static class ViewHolder {
        NetworkImageView avatarView;
        TextView nameView;
    }
}
