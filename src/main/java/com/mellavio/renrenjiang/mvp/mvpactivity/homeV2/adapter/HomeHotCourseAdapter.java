/*
 * Shows hot courses with a cover, title, sign-up count, price label and creator nickname, and
 * forwards taps to a listener. Data arrives as a whole list through setDataList, which redraws
 * every row. The listener is looked up at tap time, so it may be set before or after the data.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HotCourseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeHotCourseAdapter extends RecyclerView.Adapter<HomeHotCourseAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so no rows show before setDataList is called.
     */
    private List<HotCourseBean.HotCourseData> dataList = new ArrayList<>();
    private OnItemClickListener clickListener;

    public HomeHotCourseAdapter(Context context) {
        this.context = context;
    }

    private void notifyItemClick(int position, HotCourseBean.HotCourseData data, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position, data);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, HotCourseBean.HotCourseData data);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView coverView;
        TextView titleView;
        TextView priceView;
        TextView creatorView;
        TextView subscriptionsView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_hot_course_cover);
            titleView = itemView.findViewById(R.id.tv_home_card_title);
            priceView = itemView.findViewById(R.id.tv_home_course_price);
            creatorView = itemView.findViewById(R.id.tv_home_card_nickname);
            subscriptionsView = itemView.findViewById(R.id.tv_hot_course_subscriptions);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HotCourseBean.HotCourseData data = dataList.get(position);
        // Fresco loads the cover from the background URI string.
        holder.coverView.setImageURI(data.getBackground());
        holder.titleView.setText(data.getTitle());
        // The sign-up count gets a 人报名 suffix; for example, 120 becomes "120人报名".
        String subStr = data.getSubscriptions() + "人报名";
        holder.subscriptionsView.setText(subStr);

        // Positive prices show the amount followed by 奖学金; zero or negative prices show 免费
        // instead.
        if (data.getPrice() > 0) {
            String awardAmountStr = data.getPrice() + "奖学金";
            holder.priceView.setText(awardAmountStr);
        } else {
            holder.priceView.setText("免费");
        }

        // getCreator must return non-null here, or binding throws.
        holder.creatorView.setText(data.getCreator().getNickname());

        // Set again on every bind because holders are reused; the lambda captures the position of
        // this bind.
        holder.itemView.setOnClickListener(view -> notifyItemClick(position, data, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hot_course, parent, false);
        return new ViewHolder(view);
    }

    // 设置列表数据
    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<HotCourseBean.HotCourseData> dataList) {
        // Keeps the caller's list reference and redraws all rows without diffing.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    // 设置点击回调
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
