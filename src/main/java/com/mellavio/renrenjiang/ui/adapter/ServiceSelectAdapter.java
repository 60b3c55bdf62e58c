/*
 * Shows a list of services, each row with a title, a price, a buyer count and a background image
 * loaded over the network. getView reuses row views through a tagged ViewHolder and fills them
 * from the ServiceBean at that position. The image is fetched through the shared image loader from
 * ImageCacheManager.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;

import java.util.List;

public class ServiceSelectAdapter extends BaseAdapter {
    private Context context;
    private List<ServiceBean> services;

    public ServiceSelectAdapter(Context context, List<ServiceBean> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still assume a non-null list that
        // holds the position.
        return (services == null) ? 0 : services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceBean serviceBean = services.get(position);
        holder.tvServiceSelectTitle.setText(serviceBean.getTitle());
        // The price gets a ￥ prefix, so a price of 25 reads "￥25"; the buyer count gets a fixed
        // text suffix after the number.
        holder.tvServiceSelectPrice.setText("￥" + serviceBean.getPrice());
        holder.tvServiceSelectBuyercount.setText(serviceBean.getSold_number() + "人购买");
        // The placeholder and error images are set before setImageUrl starts the load. The
        // placeholder shows while loading and the error image shows if loading fails; both are
        // reset on every bind because the row may be recycled.
        holder.ivServiceSelectBg.setDefaultImageResId(R.drawable.ic_network_image_white);
        holder.ivServiceSelectBg.setErrorImageResId(R.drawable.image_1);
        holder.ivServiceSelectBg.setImageUrl(serviceBean.getBackground(), ImageCacheManager.getInstance().getImageLoader());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_service_select_bg)
        NetworkImageView ivServiceSelectBg;
        @BindView(R.id.tv_service_select_title)
        TextView tvServiceSelectTitle;
        @BindView(R.id.tv_service_select_price)
        TextView tvServiceSelectPrice;
        @BindView(R.id.tv_service_select_buyercount)
        TextView tvServiceSelectBuyercount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
