/*
 * Lists trailer beans that can be picked for adding, with a checkbox on each row and selection
 * kept in a map keyed by bean id. Unlike the editing adapter, rows are always clickable. A tap
 * flips the checkbox and the map entry, then passes the live map to SelectorListener. addTrailers
 * is the only way in for data, and each id it receives starts unselected.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualTrailerAddAdapter extends RecyclerView.Adapter<VirtualTrailerAddAdapter.ViewHolder> {

    private Context context;
    private List<VirtualBannerTrailerBean.TrailersBean> trailers;
    /**
     * Maps trailer id to its checked state. Every listed id gets an entry in addTrailers, and
     * binding relies on this because the lookup is unboxed.
     */
    private Map<Integer, Boolean> selectedMap;

    public interface SelectorListener {
        void onSelectionChanged(Map<Integer, Boolean> selectedMap);
    }

    private SelectorListener listener;


    /**
     * Starts with an empty list and map. The listener is used without a null check on every row
     * tap.
     */
    public VirtualTrailerAddAdapter(Context context, SelectorListener selectorListener) {
        this.context = context;
        this.listener = selectorListener;
        trailers = new ArrayList<>();
        selectedMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return trailers.size() == 0 ? 0 : trailers.size();
    }

    /**
     * Appends the list and puts false for each of its ids, so an id that was checked earlier and
     * arrives again becomes unchecked. The view refreshes even when nothing is added.
     */
    public void addTrailers(List<VirtualBannerTrailerBean.TrailersBean> list) {
        if (list != null && list.size() > 0) {
            if (trailers == null) {
                trailers = new ArrayList<>();
                selectedMap = new HashMap<>();
            }
            trailers.addAll(list);
            for (VirtualBannerTrailerBean.TrailersBean bean : list) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_trailer_add, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * The live map the adapter keeps updating, not a copy.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Every view property is reset on each bind because holders are recycled between rows.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VirtualBannerTrailerBean.TrailersBean trailer = trailers.get(position);

        // A disabled checkbox ignores direct taps, so only the row layout's listener changes the
        // selection.
        holder.checkBox.setEnabled(false);
        holder.imageView.setImageURI(trailer.getBackground());
        holder.titleView.setText(trailer.getTitle());
        holder.descriptionView.setText(trailer.getDescription());
        // Shows the reservation count first, then the start time in the short month/day form of
        // formatDate.
        holder.startTimeView.setText(trailer.getReservation_count() + "人次 | " + formatDate(trailer.getStarted_at()));
        if (trailer.isLocked()) {
            holder.lockedIcon.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
        } else {
            holder.lockedIcon.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
        }
        // Only the exact text "0.0" shows the free label; any other price text gets the currency
        // prefix.
        if (trailer.getPrice().equals("0.0")) {
            holder.priceView.setText("免费");
        } else {
            holder.priceView.setText("￥ " + trailer.getPrice());
        }
        // Restores this trailer's checked state from the map rather than trusting the recycled
        // checkbox.
        if (selectedMap.get(trailer.getId()))
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);
        // Re-attached on each bind so it captures this holder and bean. It reads the checkbox's
        // current state to decide the new value, then stores the value in the map.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                    selectedMap.put(trailer.getId(), false);
                    listener.onSelectionChanged(selectedMap);
                } else {
                    holder.checkBox.setChecked(true);
                    selectedMap.put(trailer.getId(), true);
                    listener.onSelectionChanged(selectedMap);
                }

            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private SimpleDraweeView imageView;
        private TextView titleView;
        private TextView descriptionView;
        private TextView startTimeView;
        private TextView priceView;
        private ImageView lockedIcon;
        private LinearLayout clickLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.virtual_trailer_add_click);
            checkBox = (CheckBox) itemView.findViewById(R.id.virtual_trailer_add_chechbox);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.virtual_trailer_add_image);
            titleView = (TextView) itemView.findViewById(R.id.virtual_trailer_add_title);
            descriptionView = (TextView) itemView.findViewById(R.id.virtual_trailer_add_description);
            startTimeView = (TextView) itemView.findViewById(R.id.virtual_trailer_add_sat);
            priceView = (TextView) itemView.findViewById(R.id.virtual_trailer_add_price);
            lockedIcon = (ImageView) itemView.findViewById(R.id.virtual_trailer_add_locked);
        }
    }

    /**
     * Seconds are scaled to milliseconds and shown without a year, in the default time zone. For
     * example, 86400 gives "01/02 00:00" in UTC.
     */
    public static String formatDate(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        return simpleDateFormat.format(new Date(timestamp * 1000));
    }

}
