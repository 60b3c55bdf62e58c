/*
 * Feeds recommended-lecturer rows to a RecyclerView. setChannels stores the list and refreshes,
 * and getItemCount derives the row count from that list. onCreateViewHolder inflates each row and
 * binds its views through ViewHolder. onBindViewHolder then sizes the row's container to a third
 * of the display width and a fixed height.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.utils.DensityUtil;

import java.util.List;

public class MainRecommendLecturerAdapter extends RecyclerView.Adapter<MainRecommendLecturerAdapter.ViewHolder> {
    /**
     * Null until the first setChannels call; getItemCount treats that as zero rows.
     */
    private List<MainRecommndChannelBean> channels;
    /**
     * Used in onBindViewHolder for the window service and the dp conversion.
     */
    private Context context;

    public MainRecommendLecturerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Removes from the caller's list, so the caller sees the change too; an empty list is left as
     * is. The first call keeps the caller's list itself; later calls copy into that same list.
     */
    public void setChannels(List<MainRecommndChannelBean> channels) {
        // the first entry of the given list is dropped
        if (!channels.isEmpty()) {
            channels.remove(0);
        }
        // Example: a first call with [a,b,c] keeps that very list, now [b,c]. Passing the same
        // object again leaves [c], and the copy is skipped because clearing it before addAll would
        // empty both.
        if (this.channels == null) {
            this.channels = channels;
        } else if (this.channels != channels) {
            this.channels.clear();
            this.channels.addAll(channels);
        }
        // Redraws every row, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recommend_lecturer, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Width in pixels, read on every bind; 1080 gives 360 per row, and 1081 also gives 360
        // because integer division drops the remainder.
        int width = manager.getDefaultDisplay().getWidth();

        // The cast holds only while the container's parent is a RelativeLayout; any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) holder.rlRecommendLecturer.getLayoutParams();

        rl.width = width / 3;
        // Layout params take pixels, so the 187 dp is converted by DensityUtil first.
        rl.height = DensityUtil.dpToPx(context, 187.0F);

        // Setting the params back makes the view request a new layout; changing the fields alone
        // would not.
        holder.rlRecommendLecturer.setLayoutParams(rl);

    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_recommend_lecturer_head)
        SimpleDraweeView ivRecommendLecturerHead;
        @BindView(R.id.tv_recommend_lecturer_name)
        TextView tvRecommendLecturerName;
        @BindView(R.id.tv_recommend_lecturer_follow)
        TextView tvRecommendLecturerFollow;
        @BindView(R.id.rl_recommend_lecturer)
        RelativeLayout rlRecommendLecturer;

        public ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the inflated row, and fails if the layout lacks
            // one of their ids.
            ButterKnife.bind(this, view);
        }
    }
}
