/*
 * Shows a list of class category names with at most one row highlighted. setList supplies the
 * names, or a built-in list of eleven when given null. onBindViewHolder styles each row by
 * comparing its position with selectedPosition, and installs a click handler that changes the
 * selection, reports it to the listener and redraws every row. getSelectedItem reads the name at
 * the stored position, whether it was set by clicks or by setSelectedPosition.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;

import java.util.ArrayList;
import java.util.List;

public class CertifiedLecturerClassAdapter extends RecyclerView.Adapter<CertifiedLecturerClassAdapter.ViewHolder> {

    private List<String> items;

    private OnclickListenner listener;

    /**
     * -1 means nothing is selected: no row is highlighted and getSelectedItem returns "".
     */
    private int selectedPosition=-1;

    private Context context;

    public CertifiedLecturerClassAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // items stays null until setList runs, so setList must be called before the list is laid
        // out.
        return items.size();
    }

    public void setList(List<String> items) {
        // The fallback's first entry, "其他分类", is the row the click handler treats as clearing the
        // selection.
        if (items == null){
            this.items = new ArrayList<>();
            this.items.add("其他分类");
            this.items.add("歌唱");
            this.items.add("乐器");
            this.items.add("美术");
            this.items.add("书法");
            this.items.add("生活");
            this.items.add("形体");
            this.items.add("职业");
            this.items.add("语言");
            this.items.add("健康");
            this.items.add("心理");
        }else{
            this.items = items;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View view = View.inflate(parent.getContext(), R.layout.layout_certified_lecturer_class_item, null);

        return new ViewHolder(view);
        
    }

    public void setListener(OnclickListenner listener){
        this.listener=listener;
    }

    
    /**
     * Does not redraw; the new highlight appears only on the next bind or notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    public String getSelectedItem(){
        if (selectedPosition!=-1){
            return items.get(selectedPosition);
        }
        return "";
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position==selectedPosition){
            holder.ivItemSelect.setVisibility(View.VISIBLE);
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.shape_fa5d5c_radius_solid_btn));
            holder.tvItemName.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.ivItemSelect.setVisibility(View.GONE);
            holder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.btn_corners_stroke_30_gray));
            holder.tvItemName.setTextColor(Color.parseColor("#656565"));
        }
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "其他分类" row always clears the selection and reports -1. Any other row
                // toggles: tapping the selected row deselects it without calling the listener, and
                // tapping another row selects and reports it. E.g. with row 3 selected, tapping
                // row 3 sets -1 silently, while tapping row 5 sets 5 and calls onClickPosition(5).
                if (!items.get(position).contains("其他分类")){
                    if (selectedPosition==position){
                        selectedPosition = -1;
                    }else {
                        selectedPosition = position;
                        if(listener!=null)
                            listener.onClickPosition(selectedPosition);
                    }
                }else {
                    selectedPosition=-1;
                    if(listener!=null)
                        listener.onClickPosition(-1);
                }
               // A full refresh is needed because both the previously selected row and the new one
               // change style.
               CertifiedLecturerClassAdapter.this.notifyDataSetChanged();
            }
        });
        holder.tvItemName.setText(items.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.iv_item_select)
        ImageView ivItemSelect;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
