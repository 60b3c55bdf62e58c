/*
 * Shows one page of live course recommendations, each row with a rank number, title, price or free
 * label and cover image, and forwards taps to a listener. HomeCoursePagerAdapter builds one of
 * these per page. It passes a slice of the full list and the slice's start offset, so ranks
 * continue across pages. The list is fixed at construction; only the listener can be changed
 * afterwards.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;

import java.util.List;

public class HomeCourseAdapter extends RecyclerView.Adapter<HomeCourseAdapter.CourseViewHolder> {
    private Context context;
    private List<LiveRecommendsBean> courseList;
    private HomeCourseAdapter.OnItemClickListener clickListener;
    /**
     * Offset of this list's first item within the full list; it is added to the row position to
     * form the displayed rank.
     */
    private int startIndex = 0;

    public HomeCourseAdapter(Context context, List<LiveRecommendsBean> itemList, int startPosition) {
        this.context = context;
        this.courseList = itemList;
        this.startIndex = startPosition;
    }

    private void notifyItemClick(int position, LiveRecommendsBean data, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position, data);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, LiveRecommendsBean data);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;
        TextView titleView;
        TextView priceView;
        SimpleDraweeView coverView;
        TextView freeTagView;
        TextView tagView;
        TextView rankView;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_home_course_rank);
            titleView = itemView.findViewById(R.id.tv_home_course_title);
            priceView = itemView.findViewById(R.id.tv_home_course_price);
            coverView = itemView.findViewById(R.id.sdv_home_item_cover);
            freeTagView = itemView.findViewById(R.id.tv_home_course_free_tag);
            // On API 28 and later, Typeface.create with a numeric weight gives medium (500) or
            // semibold (600) text. Older versions have no weight parameter, so all three views
            // fall back to bold.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                titleView.setTypeface(Typeface.create(null, 500, false));
                indexView.setTypeface(Typeface.create(null, 600, false));
                priceView.setTypeface(Typeface.create(null, 500, false));
            } else {
                titleView.setTypeface(null, Typeface.BOLD);
                indexView.setTypeface(null, Typeface.BOLD);
                priceView.setTypeface(null, Typeface.BOLD);
            }

        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int gPosition) {
        int position = gPosition;
        LiveRecommendsBean data = courseList.get(position);
        // Row content comes from the nested activity object, which must be non-null.
        LiveRecommendsBean.ActivityLiveRecommend activity = data.getActivity();

        holder.titleView.setText(activity.getTitle());
        String priceText = String.valueOf(activity.getPrice());
        // Zero or negative prices show 免费 and hide freeTagView. Positive prices show
        // String.valueOf of the price and make freeTagView visible.
        if (activity.getPrice() <= 0) {
            holder.freeTagView.setVisibility(View.GONE);
            priceText = "免费";
        } else {
            holder.freeTagView.setVisibility(View.VISIBLE);
        }
        holder.priceView.setText(priceText);
        // Fresco loads the cover from the background URI string.
        holder.coverView.setImageURI(activity.getBackground());
        // The rank is one-based and counts across the full list: with startIndex 3, position 0
        // shows 4 and position 2 shows 6.
        holder.indexView.setText(String.valueOf(startIndex + gPosition + 1));

        // The position given to the listener is relative to this adapter's own list, not to the
        // full list.
        holder.itemView.setOnClickListener(view -> notifyItemClick(position, data, view));
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_course, parent, false);
        return new CourseViewHolder(view);
    }

    // 设置点击回调
    public void setOnItemClickListener(HomeCourseAdapter.OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
