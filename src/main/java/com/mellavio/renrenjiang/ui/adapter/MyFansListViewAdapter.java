/*
 * Shows a paged list of fans, each row with nickname, description and avatar. Tapping the avatar
 * opens that user's card screen. Callers call setFans to replace or extend the backing list, which
 * also refreshes the view. getView reuses rows through a tag-stored ViewHolder, and bindViewHolder
 * fills the row for a position.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.ui.activity.UserCardInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MyFansListViewAdapter extends BaseAdapter {
    public static final String TAG = MyFansListViewAdapter.class.getSimpleName();
    /**
     * Starts empty rather than null, so getCount and addFans work before any data arrives.
     */
    private List<UserItemBean> fans = new ArrayList<>();
    private Context context;
    ListView listView;

    public MyFansListViewAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return fans != null ? fans.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return fans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The first parent passed in is kept as the ListView. Later calls do not replace it.
        if (listView == null) {
            listView = (ListView) parent;
        }
        ViewHolder holder;
        // The three child views are looked up only when a row is inflated. Recycled rows get them
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_setting_my_fans, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_my_fans_name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_my_fans_description);
            holder.profileImage = (NetworkImageView) convertView.findViewById(R.id.iv_my_fans_profile);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // All rows share one layout, so every convertView can hold any fan.
        return 1;
    }

    /**
     * isNew chooses between replacing and appending. For example, a first page of 10 with isNew
     * true leaves 10 items, and a second page of 10 with isNew false brings it to 20.
     */
    public void setFans(List<UserItemBean> fansList, boolean isNew) {
        if (isNew)
            fans.clear();
        addFans(fansList);
        notifyDataSetChanged();
    }

    /**
     * Only appends. Unlike setFans, it does not call notifyDataSetChanged, so a direct caller must
     * refresh the list itself.
     */
    public void addFans(List<UserItemBean> fansList) {
        if (fans == null)
            fans = new ArrayList<>();
        fans.addAll(fansList);
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        final UserItemBean user = fans.get(position);
        if (user != null) {
            holder.nameView.setText(user.getNickname());
            holder.descriptionView.setText(user.getDescription());
            String url = user.getAvatarUrl();
            // An empty string counts as a missing URL, the same as null. Passing null then resets
            // a recycled avatar.
            if (url != null && !url.equals("")) {
                holder.profileImage.setDefaultImageResId(R.drawable.ic_network_image_white);
                holder.profileImage.setErrorImageResId(R.drawable.profile_for_network_image);
                holder.profileImage.setImageUrl(url,
                        ImageCacheManager.getInstance().getImageLoader());
            } else {
                holder.profileImage.setImageUrl(null,
                        ImageCacheManager.getInstance().getImageLoader());
            }
            holder.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is put in as an extra, so UserItemBean must be Serializable or
                    // Parcelable. It is started from the adapter's own context.
                    Intent intent = new Intent(MellavioApplication.getContext(), UserCardInfoActivity.class);
                    intent.putExtra("userBean", user);
                    context.startActivity(intent);
                }
            });
        }
    }

    private static class ViewHolder {
        NetworkImageView profileImage;
        TextView nameView;
        TextView descriptionView;

    }
}
