/*
 * Shows trailer beans as rows and tracks which of them are selected, in a map keyed by bean id, so
 * the user can pick trailers to remove while editing. Data comes in through addTrailers, which
 * appends, or setTrailers, which replaces. Both methods mark each incoming id as unselected, and
 * setEditing(true) does the same for every id. In editing mode a tap on a row flips its checkbox
 * and its map entry, then passes the whole map to SelectorListener. getSelectedMap returns that
 * same live map.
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
import com.mellavio.renrenjiang.model.bean.VirtualTrailersBean;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualTrailerAdapter extends RecyclerView.Adapter<VirtualTrailerAdapter.ViewHolder> {

    private Context context;
    private List<VirtualTrailersBean.TrailersBean> trailers;
    /**
     * Maps trailer id to its checked state. Each listed trailer's id needs an entry before it is
     * bound, because the lookup is unboxed to a boolean. Beans that share an id share one state.
     */
    private Map<Integer, Boolean> selectedMap;
    private int channelType;
    /**
     * When false, row layouts are disabled, so taps never reach their click listener and the
     * selection cannot change.
     */
    private boolean editing;
    private final VirtualChannelModel channelModel;

    /**
     * Gets the adapter's own map, not a snapshot, after each row toggle.
     */
    public interface SelectorListener {
        void onSelectionChanged(Map<Integer, Boolean> selectedMap);
    }

    private SelectorListener listener;


    /**
     * Starts with an empty list and map. The listener is called without a null check on every row
     * tap, so it must be non-null once editing starts.
     */
    public VirtualTrailerAdapter(Context context,int channelType,SelectorListener selectorListener) {
        this.context = context;
        this.channelType = channelType;
        this.listener =selectorListener;
        trailers = new ArrayList<>();
        selectedMap = new HashMap<>();
        channelModel =new VirtualChannelModel();
    }

    @Override
    public int getItemCount() {
        return trailers == null ? 0 : trailers.size();
    }

    /**
     * Appends, and puts false for each new id. This also clears an earlier selection of a repeated
     * id: if id 7 is checked and id 7 arrives again, it becomes unchecked. The list refreshes even
     * for null or empty input.
     */
    public void addTrailers(List<VirtualTrailersBean.TrailersBean> list) {
        if (list != null && list.size() > 0) {
            if (trailers == null) {
                trailers = new ArrayList<>();
                selectedMap = new HashMap<>();
            }
            trailers.addAll(list);
            for (VirtualTrailersBean.TrailersBean bean : list) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents, then marks every trailer in the new list as unselected.
     */
    public void setTrailers(List<VirtualTrailersBean.TrailersBean> list) {
        if (list != null) {
            if (trailers == null && trailers.size() <= 0) {
                trailers = new ArrayList<>();
                selectedMap = new HashMap<>();

            } else {
                // Clearing in place keeps the same list and map objects, so a map obtained earlier
                // from getSelectedMap also sees the reset.
                trailers.clear();
                selectedMap.clear();
            }
            trailers.addAll(list);
            for (VirtualTrailersBean.TrailersBean bean : trailers) {
                selectedMap.put(bean.getId(), false);
            }

        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_trailer_trailers, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Entering edit mode starts from no selection. Leaving it keeps the map as it is and only
     * hides the checkboxes on rebind.
     */
    public void setEditing(boolean edit) {
        editing = edit;
        if (editing) {
            selectedMap.clear();
            for (VirtualTrailersBean.TrailersBean bean : trailers) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();

    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Recycled holders keep their old views and listeners, so every field, visibility, enabled
     * flag and checked state is set again here on each bind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VirtualTrailersBean.TrailersBean trailer = trailers.get(position);
        holder.coverImage.setImageURI(trailer.getBackground());
        holder.nicknameView.setText(trailer.getTitle());
        holder.descriptionView.setText(trailer.getDescription());
        // Start time formatted by formatDate, then the popularity count with a fixed suffix.
        holder.startTimeView.setText(formatDate(trailer.getStarted_at()) + " / " + trailer.getPopularity() + "人气");
        if (trailer.isLocked()) {
            holder.lockedIcon.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
        } else {
            holder.lockedIcon.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
        }
        // The free label appears only when the price text is exactly "0.0". Any other text, such
        // as "9.9", shows as "￥ 9.9".
        holder.priceView.setText(trailer.getPrice().equals("0.0") ? "免费" : "￥ " + trailer.getPrice());
        // A disabled checkbox does not react to its own taps, so its state changes only through
        // the row listener below.
        holder.removeCheckBox.setEnabled(false);
        if (editing) {
            holder.removeCheckBox.setVisibility(View.VISIBLE);
            holder.itemLayout.setEnabled(true);
        } else {
            holder.removeCheckBox.setVisibility(View.GONE);
            holder.itemLayout.setEnabled(false);
        }
        // Restores the checked state from the map, since a recycled holder may still show another
        // trailer's state.
        if (selectedMap.get(trailer.getId()))
            holder.removeCheckBox.setChecked(true);
        else
            holder.removeCheckBox.setChecked(false);

        // Set again on each bind so the listener captures this row's holder and trailer. It
        // toggles based on the checkbox's current state and writes the result into the map.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.removeCheckBox.isChecked()) {
                    holder.removeCheckBox.setChecked(false);
                    selectedMap.put(trailer.getId(), false);
                    listener.onSelectionChanged(selectedMap);
                } else {
                    holder.removeCheckBox.setChecked(true);
                    selectedMap.put(trailer.getId(), true);
                    listener.onSelectionChanged(selectedMap);
                }
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverImage;
        private TextView nicknameView;
        private TextView descriptionView;
        private TextView startTimeView;
        private TextView recommendView;
        private TextView priceView;
        private ImageView lockedIcon;
        private LinearLayout itemLayout;
        private CheckBox removeCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.virtual_trailer_image);
            nicknameView = itemView.findViewById(R.id.virtual_trailer_nickname);
            descriptionView = itemView.findViewById(R.id.virtual_trailer_dscription);
            recommendView = itemView.findViewById(R.id.virtual_trailer_recommend);
            startTimeView = itemView.findViewById(R.id.virtual_trailer_sat);
            priceView = itemView.findViewById(R.id.virtual_trailer_price);
            lockedIcon = itemView.findViewById(R.id.virtual_trailer_locked);
            itemLayout = itemView.findViewById(R.id.virtual_trailer_item);
            removeCheckBox = itemView.findViewById(R.id.virtual_trailer_remove_chechbox);


        }
    }

    /**
     * Timestamp is in seconds and is scaled to the milliseconds Date expects. Formatting uses the
     * default time zone: 0 gives "1970.01.01 00:00" in UTC. A new formatter is built on each call.
     */
    public static String formatDate(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return simpleDateFormat.format(new Date(timestamp * 1000));
    }

}
