/*
 * Lists trailer cards with an image, title, description, a line combining reservation count and
 * start time, and either a price or a lock icon. addTrailers appends batches, and onBindViewHolder
 * formats each row, calling formatTime to turn the start timestamp in seconds into a month/day
 * hour:minute string. Each tap is forwarded to the listener with its position and bean.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VirtualBannerTrailerAdapter
        extends RecyclerView.Adapter<VirtualBannerTrailerAdapter.ViewHolder>
{
    private Context context;
    private RecyclearViewTrailerClick clickListener;
    private List<VirtualBannerTrailerBean.TrailersBean> trailers;

    public VirtualBannerTrailerAdapter(Context context, RecyclearViewTrailerClick clickListener)
    {
        this.context = context;
        this.clickListener = clickListener;
        trailers = new ArrayList<>();
    }

    @Override
    public int getItemCount()
    {
        return trailers == null ? 0 : trailers.size();
    }

    /**
     * Appends and never replaces. A null or empty batch adds nothing but still redraws every row.
     */
    public void addTrailers(List<VirtualBannerTrailerBean.TrailersBean> trailers)
    {
        if (null != trailers && trailers.size() > 0) {
            if (this.trailers == null) {
                this.trailers = new ArrayList<>();
            }
            this.trailers.addAll(trailers);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_banner_option, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VirtualBannerTrailerAdapter.ViewHolder viewHolder, final int i)
    {

        viewHolder.imageView.setImageURI(trailers.get(i).getBackground());
        viewHolder.nameView.setText(trailers.get(i).getTitle());
        viewHolder.descriptionView.setText(trailers.get(i).getDescription());
        // Joins the count, the "人次" suffix, a separator and the formatted start; for example, a
        // count of 12 and a start shown as 03/05 14:30 give "12人次 | 03/05 14:30".
        viewHolder.satView.setText(trailers.get(i).getReservation_count() + "人次" + " | " + formatTime(trailers.get(i).getStarted_at()));
        // Locked rows show the lock icon in place of the price. The price text is still set below
        // but stays hidden.
        if (trailers.get(i).isLocked()) {
            viewHolder.lockedIcon.setVisibility(View.VISIBLE);
            viewHolder.priceView.setVisibility(View.GONE);
        } else {
            viewHolder.lockedIcon.setVisibility(View.GONE);
            viewHolder.priceView.setVisibility(View.VISIBLE);
        }
        // Expects a non-null price string. Only the exact string "0.0" is shown as free; any other
        // value, such as "0" or "19.9", is shown after the currency sign.
        if (trailers.get(i).getPrice().equals("0.0")) {
            viewHolder.priceView.setText("免费");
        } else {
            viewHolder.priceView.setText("￥ " + trailers.get(i).getPrice());
        }

        viewHolder.clickView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Captures the position at bind time; the trailer is looked up again at that
                // position when the tap happens.
                clickListener.onItemClick(i, trailers.get(i));
            }
        });
    }

    public interface RecyclearViewTrailerClick
    {
        void onItemClick(int position, VirtualBannerTrailerBean.TrailersBean bean);
    }

    /**
     * Adds the lock icon to the views that the service adapter also reads from the shared option
     * layout.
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
        private ImageView lockedIcon;

        public ViewHolder(View itemView)
        {
            super(itemView);
            clickView = itemView.findViewById(R.id.virtual_banner_option_click);
            imageView = itemView.findViewById(R.id.virtual_banner_option_image);
            nameView = itemView.findViewById(R.id.virtual_banner_option_name);
            descriptionView = itemView.findViewById(R.id.virtual_banner_option_description);
            satView = itemView.findViewById(R.id.virtual_banner_option_sat);
            priceView = itemView.findViewById(R.id.virtual_banner_option_price);
            lockedIcon = itemView.findViewById(R.id.virtual_banner_option_locked);
        }
    }


    /*时间戳格式改变*/
    public static String formatTime(long time)
    {
        // A new formatter is built on each call and uses the device's default time zone and
        // locale, so the same timestamp can read differently on different devices.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        // Converts seconds to the milliseconds Date expects, using long arithmetic. For example,
        // 90 becomes 90000 ms, which formats as 01/01 00:01 when the zone is UTC.
        Date date = new Date(time * 1000);
        String timeStr = format.format(date);
        return timeStr;
    }


}
