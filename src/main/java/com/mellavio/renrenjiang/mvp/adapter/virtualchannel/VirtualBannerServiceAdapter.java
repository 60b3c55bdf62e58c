/*
 * Lists services as cards showing an image, title, creator nickname, time and a price per unit,
 * and reports the tapped service to the listener given at construction. addServices appends each
 * batch to the list that onBindViewHolder and the click handler both index by position.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualBannerServiceBean;

import java.util.ArrayList;
import java.util.List;

public class VirtualBannerServiceAdapter
        extends RecyclerView.Adapter<VirtualBannerServiceAdapter.ViewHolder>
{
    private Context context;
    private RecyclearViewTrailerClick clickListener;
    private List<VirtualBannerServiceBean.ServicesBean> services;

    public VirtualBannerServiceAdapter(Context context, RecyclearViewTrailerClick clickListener)
    {
        this.context = context;
        this.clickListener = clickListener;
        services = new ArrayList<>();
    }

    @Override
    public int getItemCount()
    {
        // Gives the list size in either branch, so this is zero until addServices supplies a
        // batch.
        return services.size() == 0 ? 0 : services.size();
    }

    /**
     * Appends and never replaces. A null or empty batch changes nothing but still redraws every
     * row.
     */
    public void addServices(List<VirtualBannerServiceBean.ServicesBean> services)
    {
        if (null != services && services.size() > 0) {
            if (this.services == null) {
                this.services = new ArrayList<>();
            }
            this.services.addAll(services);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Uses the item_virtual_banner_option layout, the same one the trailer adapter inflates,
        // so the view ids looked up in ViewHolder are shared by both.
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_banner_option, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VirtualBannerServiceAdapter.ViewHolder viewHolder, final int i)
    {

        viewHolder.imageView.setImageURI(services.get(i).getBackground());
        viewHolder.nameView.setText(services.get(i).getTitle());
        // Expects every service to carry a creator; the creator's nickname fills the description
        // slot.
        viewHolder.descriptionView.setText(services.get(i).getCreator().getNickname());
        viewHolder.satView.setText("时间：" + services.get(i).getTime_at());
        // Builds the price line from the currency sign, price, a slash and the unit; for example,
        // price 99 and unit hour give "￥ 99 / hour".
        viewHolder.priceView.setText("￥ " + services.get(i).getPrice() + " / " + services.get(i).getUnit());

        viewHolder.clickView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Captures the position at bind time; the service at that position is looked up
                // again when the tap happens.
                clickListener.onItemClick(i, services.get(i));
            }
        });
    }

    public interface RecyclearViewTrailerClick
    {
        void onItemClick(int position, VirtualBannerServiceBean.ServicesBean bean);
    }

    /**
     * Holds the six views of the shared option layout. The locked icon that the trailer adapter
     * also looks up is left untouched here.
     */
    static class ViewHolder
            extends RecyclerView.ViewHolder
    {
        private LinearLayout clickView;
        private SimpleDraweeView imageView;
        private TextView nameView;
        private TextView descriptionView;
        private TextView satView;
        private TextView priceView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            clickView = itemView.findViewById(R.id.virtual_banner_option_click);
            imageView = itemView.findViewById(R.id.virtual_banner_option_image);
            nameView = itemView.findViewById(R.id.virtual_banner_option_name);
            descriptionView = itemView.findViewById(R.id.virtual_banner_option_description);
            satView = itemView.findViewById(R.id.virtual_banner_option_sat);
            priceView = itemView.findViewById(R.id.virtual_banner_option_price);
        }
    }

}
