/*
 * Lists column beans as selectable cards for picking columns to add. Tapping a card's area toggles
 * a checkbox that cannot be pressed directly. addColumns appends beans and seeds each id as
 * unselected in selectedMap. onBindViewHolder reads that map to set each box, and the click area
 * writes the new value back before handing the map to the SelectorListener. getSelected returns
 * the same map object.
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

public class VirtualColumnAddAdapter extends RecyclerView.Adapter<VirtualColumnAddAdapter.ViewHolder>{
    private Context context;
    private List<VirtualColumnsBean.ColumnsBean> columns;

    /**
     * Each listed id needs an entry, since binding unboxes the stored Boolean directly.
     */
    private Map<Integer, Boolean> selectedMap;// k:id v:isSelected
    private SelectorListener listener;

    public VirtualColumnAddAdapter(Context context, SelectorListener listener) {
        this.context = context;
        this.listener = listener;
        columns = new ArrayList<>();
        selectedMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // Yields the list size either way, so an empty list shows no rows.
        return columns.size() == 0 ? 0 : columns.size();
    }

    /**
     * Takes seconds and converts them to milliseconds for Date, so 90 becomes 90000 ms. The result
     * is printed as month/day hour:minute.
     */
    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        return sdf.format(new Date(time * 1000));
    }

    /**
     * Appends the beans and marks their ids unselected, which resets any earlier tick on a
     * repeated id. A null list only triggers a refresh.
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the add-row layout without attaching it, and RecyclerView adds it to the
        // parent.
        View root= LayoutInflater.from(context).inflate(R.layout.item_virtual_trailer_add,parent,false);
        ViewHolder holder=new ViewHolder(root);
        return holder;
    }

    public interface SelectorListener{
        void onSelectionChanged(Map<Integer, Boolean> selectedMap);
    }

    /**
     * Hands out the live map that the click handlers keep updating.
     */
    public Map<Integer, Boolean> getSelected() {
        return selectedMap;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The box is disabled so it only shows the state, and every change goes through clickArea.
        holder.checkBox.setEnabled(false);

        holder.image.setImageURI(columns.get(position).getBackground());
        holder.title.setText(columns.get(position).getTitle());
        holder.description.setText(columns.get(position).getDescription());
        holder.statsText.setText("已更" + columns.get(position).getActivities_count() + "节 | " + columns.get(position).getSubscriptions() + "人订阅");
        holder.price.setText("￥ " + columns.get(position).getPrice());

        // Both branches set the box so that a recycled holder never keeps the checked state of
        // another bean.
        if (selectedMap.get(columns.get(position).getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Finds the bean through the position passed to this bind call. It flips the box and
        // stores the new value under that bean's id before notifying the listener.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                    selectedMap.put(columns.get(position).getId(), false);
                    listener.onSelectionChanged(selectedMap);
                } else {
                    holder.checkBox.setChecked(true);
                    selectedMap.put(columns.get(position).getId(), true);
                    listener.onSelectionChanged(selectedMap);
                }
            }
        });
    }


    /**
     * Caches the card's views, including the click area that wraps the whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout clickArea;
        private CheckBox checkBox;
        private SimpleDraweeView image;
        private TextView title,description, price, statsText;

        public ViewHolder(View itemView) {
            super(itemView);
            clickArea = itemView.findViewById(R.id.virtual_trailer_add_click);
            checkBox = itemView.findViewById(R.id.virtual_trailer_add_chechbox);
            image= itemView.findViewById(R.id.virtual_trailer_add_image);
            title= itemView.findViewById(R.id.virtual_trailer_add_title);
            description= itemView.findViewById(R.id.virtual_trailer_add_description);
            statsText = itemView.findViewById(R.id.virtual_trailer_add_sat);
            price = itemView.findViewById(R.id.virtual_trailer_add_price);
        }
    }
}
