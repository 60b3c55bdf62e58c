/*
 * Grid adapter that shows each recommended channel as a title over a background image, loaded by a
 * Fresco SimpleDraweeView from the channel's background string. Rows are recycled through a
 * ViewHolder kept in the view tag, and positions double as item ids.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;

import java.util.List;

public class ChannelGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<MainRecommndChannelBean> channels;

    /**
     * Keeps the caller's list by reference. getCount reads it directly, so it must not be null,
     * and later changes to it show after a notify.
     */
    public ChannelGridViewAdapter(List<MainRecommndChannelBean> channels, Context context) {
        this.channels = channels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and its two views are cached in the tag; a recycled row reuses
        // that holder. Both views are set again for every position, so a recycled row never keeps
        // an old channel.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newhomepage_channel, null);

            holder.titleText = (TextView) convertView.findViewById(R.id.tv_channel_title);
            holder.backgroundImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_channel_backgroud);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MainRecommndChannelBean channel = channels.get(position);
        holder.titleText.setText(channel.getName());
        Uri uri = Uri.parse(channel.getBackground());
        holder.backgroundImage.setImageURI(uri);

        return convertView;
    }

    private static class ViewHolder {
        TextView titleText;
        SimpleDraweeView backgroundImage;
    }

}
