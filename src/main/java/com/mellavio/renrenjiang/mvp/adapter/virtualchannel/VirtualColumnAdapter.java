/*
 * Shows column beans as cards and, in edit mode, lets the user tick cards for removal. setColumns
 * or addColumns fill the list and a per-id selection map together, and each new id starts
 * unselected. setEditMode resets every entry to false when edit mode is turned on.
 * onBindViewHolder reads the map to check each card's box. Both the box and the item layout write
 * the new state back into the map, then pass the whole map to the SelectorListener. getSelected
 * returns that same map object, so callers see later changes.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualColumnsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualColumnAdapter extends RecyclerView.Adapter<VirtualColumnAdapter.ViewHolder>{
    private Context context;
    private List<VirtualColumnsBean.ColumnsBean> columns;
    private boolean editMode;
    /**
     * Every id in columns needs an entry here, because onBindViewHolder unboxes the looked-up
     * value straight into an if.
     */
    private Map<Integer, Boolean> selectedMap;// k:id v:isSelected
    private SelectorListener listener;

    private int channelId;

    public VirtualColumnAdapter(Context context, int channelId, SelectorListener listener) {
        this.context = context;
        this.channelId = channelId;
        this.listener = listener;
        columns = new ArrayList<>();
        selectedMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // Both branches give columns.size(), so an empty list yields 0 rows and three beans yield
        // 3.
        return columns.size() == 0 ? 0 : columns.size();
    }

    /**
     * The argument is in seconds and is multiplied by 1000 for Date, which takes milliseconds, so
     * 60 becomes 60000 ms. The pattern prints month.day hour:minute in the default time zone.
     */
    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
        return sdf.format(new Date(time * 1000));
    }

    /**
     * Appends the given beans and marks each of their ids unselected. An id that is already
     * present has its earlier selection reset to false. A null list changes nothing but still
     * refreshes every row.
     */
    public void addColumns(List<VirtualColumnsBean.ColumnsBean> list){
        if (list != null) {
            if (columns == null) {
                columns = new ArrayList<>();
                selectedMap = new HashMap<>();
            }
            columns.addAll(list);
            for (VirtualColumnsBean.ColumnsBean bean : list) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and clears the selection map first, so earlier ticks are dropped and
     * only the new ids remain, all false. A null list keeps the current data and only triggers a
     * refresh.
     */
    public void setColumns(List<VirtualColumnsBean.ColumnsBean> list){
        if (list != null) {
            if (columns == null && columns.size() <= 0) {
                columns = new ArrayList<>();
                selectedMap = new HashMap<>();
            } else {
                columns.clear();
                selectedMap.clear();
            }
            columns.addAll(list);
            for (VirtualColumnsBean.ColumnsBean bean : columns) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row view itself.
        View root= LayoutInflater.from(context).inflate(R.layout.item_virtual_trailer_trailers,parent,false);
        ViewHolder holder=new ViewHolder(root);
        return holder;
    }

    /**
     * Turning edit mode on starts with no ticks. Turning it off leaves the map as it is. Both
     * cases rebind every row so the checkbox visibility follows the mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            selectedMap.clear();
            for (VirtualColumnsBean.ColumnsBean bean : columns) {
                selectedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gets the live selection map after each toggle, not a copy of it.
     */
    public interface SelectorListener{
        void onSelectionChanged(Map<Integer, Boolean> selectedMap);
    }

    public Map<Integer, Boolean> getSelected() {
        return selectedMap;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final VirtualColumnsBean.ColumnsBean bean = columns.get(position);
        holder.image.setImageURI(bean.getBackground());
        holder.title.setText(bean.getTitle());
        holder.description.setText(bean.getDescription());
        holder.statsText.setText("已更" + columns.get(position).getActivities_count() + "节 | " + columns.get(position).getSubscriptions() + "人订阅");
        holder.price.setText("￥ " + bean.getPrice());
        // Outside edit mode the box is hidden and the item layout is disabled, so tapping the card
        // does not run its toggle listener.
        if (editMode) {
            holder.removeCheckBox.setVisibility(View.VISIBLE);
            holder.itemLayout.setEnabled(true);
        } else {
            holder.removeCheckBox.setVisibility(View.GONE);
            holder.itemLayout.setEnabled(false);
        }
        // Both branches set the box because a recycled holder may still show the checked state of
        // another bean.
        if (selectedMap.get(bean.getId())) {
            holder.removeCheckBox.setChecked(true);
        } else {
            holder.removeCheckBox.setChecked(false);
        }
        // A CheckBox flips its own state before onClick runs, so isChecked already holds the new
        // value that is copied into the map.
        holder.removeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMap.put(bean.getId(), holder.removeCheckBox.isChecked());
                listener.onSelectionChanged(selectedMap);
            }
        });
        // The item layout has no state of its own, so the handler flips the box by hand and stores
        // the same new value under the bean's id.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.removeCheckBox.isChecked()) {
                    holder.removeCheckBox.setChecked(false);
                    selectedMap.put(bean.getId(), false);
                    listener.onSelectionChanged(selectedMap);
                } else {
                    holder.removeCheckBox.setChecked(true);
                    selectedMap.put(bean.getId(), true);
                    listener.onSelectionChanged(selectedMap);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private CheckBox removeCheckBox;

        private SimpleDraweeView image;
        private TextView title,description,recommend, statsText, price;

        private LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            image= itemView.findViewById(R.id.virtual_trailer_image);
            title= itemView.findViewById(R.id.virtual_trailer_nickname);
            description= itemView.findViewById(R.id.virtual_trailer_dscription);
            recommend= itemView.findViewById(R.id.virtual_trailer_recommend);
            statsText = itemView.findViewById(R.id.virtual_trailer_sat);
            price = itemView.findViewById(R.id.virtual_trailer_price);

            itemLayout = itemView.findViewById(R.id.virtual_trailer_item);
            removeCheckBox = itemView.findViewById(R.id.virtual_trailer_remove_chechbox);
        }
    }
}
