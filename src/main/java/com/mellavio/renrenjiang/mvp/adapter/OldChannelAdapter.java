/*
 * Feeds a list widget with rows for user items, each showing a live or trailer badge, an
 * information title, a display name and a background image. getView inflates a row only when no
 * recycled view is offered, keeps a Butter Knife-bound ViewHolder in the view's tag, and passes it
 * to bindHolder, which fills the row from the item at that position. Tapping the background image
 * starts NewUserInfoMvpActivity with the item as the "userBean" extra. The list reference is
 * shared with callers: setItems and the two-argument constructor adopt it as is, while
 * replaceItems empties the previous one first.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.ui.adapter.GlobalListViewAdapterV2;

import java.util.List;

public class OldChannelAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0; getItem and bindHolder index it directly.
     */
    private List<UserItemBean> items;
    private static final String TAG = GlobalListViewAdapterV2.class.getSimpleName();
    private Context context;


    /**
     * Leaves items null, so the adapter is empty until setItems or replaceItems supplies a list.
     */
    public OldChannelAdapter(Context context) {
        this.context = context;

    }

    /**
     * The previous list, unless it is the one passed in, is emptied in place before the new one is
     * adopted, so callers must not keep using the old list afterwards. The data-set change is not
     * signalled here, so the caller must notify.
     */
    public void replaceItems(List<UserItemBean> newItems) {
        // The identity check keeps a repeated call with the same list from clearing the very list
        // being adopted.
        if (this.items != null && this.items != newItems) {
            this.items.clear();
        }
        this.items = newItems;
    }

    public OldChannelAdapter(Context context, List<UserItemBean> ll) {
        this.context = context;
        this.items = ll;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_juchang_global_listview_v2, null);
            holder = new ViewHolder(convertView);
            // The holder rides in the tag so recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so bindHolder must reset each view it touches or
        // the previous row's values stay visible.
        bindHolder(holder, position);
        return convertView;
    }

    /**
     * Adopts the reference without clearing the old list or notifying the widget.
     */
    public void setItems(List<UserItemBean> items) {
        this.items = items;
    }

    static class ViewHolder {

        @BindView(R.id.tv_item_title_name_v2)
        TextView titleNameTV;

        @BindView(R.id.tv_item_username_v2)
        TextView userNameTV;

        @BindView(R.id.tv_display_name)
        TextView userDisplayNameTV;

        @BindView(R.id.iv_item_living_status_v2)
        ImageView livingStatusIV;

        @BindView(R.id.iv_item_background_v2)
        SimpleDraweeView itemBackgroundIV;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void bindHolder(ViewHolder holder, int position) {

        // A null item skips all binding, so a recycled row keeps whatever it showed before.
        final UserItemBean item = items.get(position);
        if (item != null) {

            // LIVE and TRAILER choose the badge drawable; any other status, null included, hides
            // the badge.
            if (item.getLiverStatus() == UserItemBean.LiverStatus.LIVE) {
                holder.livingStatusIV.setVisibility(View.VISIBLE);
                holder.livingStatusIV.setImageResource(R.drawable.live_online);
            } else if (item.getLiverStatus() == UserItemBean.LiverStatus.TRAILER) {
                holder.livingStatusIV.setVisibility(View.VISIBLE);
                holder.livingStatusIV.setImageResource(R.drawable.live_trailer);
            } else {
                holder.livingStatusIV.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getInformation())) {
                holder.titleNameTV.setText(item.getInformation().toString());
            } else {
                holder.titleNameTV.setText("");
            }

            if (!TextUtils.isEmpty(item.getNickname())) {
                holder.userNameTV.setText(item.getNickname().toString());
            }
            // The nickname view is hidden on every bind; the display name below is the name that
            // is shown.
            holder.userNameTV.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getDisplayName())) {
                holder.userDisplayNameTV.setText(item.getDisplayName().toString());
            } else {
                holder.userDisplayNameTV.setText("");
            }
            holder.userDisplayNameTV.setVisibility(View.VISIBLE);
            // An empty or null background clears the image, so a recycled row does not keep the
            // previous item's picture.
            if (!TextUtils.isEmpty(item.getBackground())) {
                String url = item.getBackground();
                if (url != null && !url.equals("")) {
                    holder.itemBackgroundIV.setImageURI(Uri.parse(url));
                }
            } else {
                holder.itemBackgroundIV.setImageURI((Uri) null);
            }

            // A new listener replaces the one from the row's previous item; it captures the final
            // item, so a tap opens the user of this position.
            holder.itemBackgroundIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", item);
                    context.startActivity(intent);
                }
            });

        }
    }
}
