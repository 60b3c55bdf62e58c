/*
 * Shows a list of lecturer cards, each with a background image, nickname and description, and
 * passes the tapped lecturer back to the caller. The data only grows: addLecturers appends a batch
 * and redraws every row. onBindViewHolder reads the row at the bound position both to fill the
 * card and, later, when that card is tapped. The listener given to the constructor receives each
 * tap.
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
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;

import java.util.ArrayList;
import java.util.List;

public class VirtualBannerLecturerAdapter
        extends RecyclerView.Adapter<VirtualBannerLecturerAdapter.ViewHolder>
{
    private Context context;
    /**
     * Receives every card tap; it must not be null, since the click handler calls it without a
     * check.
     */
    private OnRecyclearViewItemClickListener clickListener;
    private List<VirtualLecturerListBean.UsersBean> lecturers;

    public VirtualBannerLecturerAdapter(Context context, OnRecyclearViewItemClickListener clickListener)
    {
        this.context = context;
        this.clickListener = clickListener;
        lecturers = new ArrayList<>();
    }

    @Override
    public int getItemCount()
    {
        // The list is created in the constructor, so this is zero until addLecturers supplies a
        // batch.
        return lecturers == null ? 0 : lecturers.size();
    }

    /**
     * Appends rather than replaces, so passing the same batch twice shows each lecturer twice. A
     * null or empty batch adds nothing but still triggers a full redraw.
     */
    public void addLecturers(List<VirtualLecturerListBean.UsersBean> lecturers)
    {
        if (null != lecturers && lecturers.size() > 0) {
            if (this.lecturers == null) {
                this.lecturers = new ArrayList<>();
            }
            this.lecturers.addAll(lecturers);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflated with the parent but not attached (false), leaving RecyclerView to add the row
        // itself while the layout params still come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_banner_lecturer, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VirtualBannerLecturerAdapter.ViewHolder viewHolder, int i)
    {
        viewHolder.imageView.setImageURI(lecturers.get(i).getBackground());
        viewHolder.nameView.setText(lecturers.get(i).getNickname());
        viewHolder.descriptionView.setText(lecturers.get(i).getDescription());
        // Position i is captured when the row is bound, so a tap reports that position and looks
        // up the list entry at it when the tap happens.
        viewHolder.clickView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clickListener.onItemClick(i, lecturers.get(i));
            }
        });
    }

    public interface OnRecyclearViewItemClickListener
    {
        void onItemClick(int position, VirtualLecturerListBean.UsersBean bean);
    }

    /**
     * Caches the four child views found by id in the item layout, so rebinding a reused row does
     * not search the view tree again.
     */
    static class ViewHolder
            extends RecyclerView.ViewHolder
    {
        private LinearLayout clickView;
        private SimpleDraweeView imageView;
        private TextView nameView;
        private TextView descriptionView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            clickView = itemView.findViewById(R.id.virtual_banner_lecturer_click);
            imageView = itemView.findViewById(R.id.virtual_banner_lecturer_image);
            nameView = itemView.findViewById(R.id.virtual_banner_lecturer_name);
            descriptionView = itemView.findViewById(R.id.virtual_banner_lecturer_description);
        }
    }

}
