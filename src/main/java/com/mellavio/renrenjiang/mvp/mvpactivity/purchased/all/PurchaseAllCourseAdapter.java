/*
 * Shows a RecyclerView list of hot-bean entries, using the same item layout as the purchased rows.
 * Each entry is drawn from its column when it has one, and otherwise from its activity. setItems
 * replaces the contents and appendItems adds to them, and both end with a full
 * notifyDataSetChanged. The list starts empty in the constructor, so getItemCount is 0 until data
 * arrives.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainHotBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAllCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setItems and appendItems copy entries into this list with addAll and don't keep the caller's
     * list. Later changes to that list therefore don't show until it is passed in again.
     */
    private List<MainHotBean.HotBean> items;
    private Context context;

    public PurchaseAllCourseAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the layout params
        // from the XML apply while RecyclerView attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_purchased_course, parent, false);
        return new AllCourseViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    private void bindCourseItem(AllCourseViewHolder viewHolder, int position) {
        MainHotBean.HotBean item = items.get(position);

        // The column takes precedence, so an item with both a column and an activity shows the
        // column. An item with neither sets nothing, so a recycled holder keeps the content it
        // showed before.
        if (item.getColumn() != null) {
            MainHotBean.HotBean.ColumnBeanX columnBeanX = item.getColumn();
            viewHolder.cover.setImageURI(columnBeanX.getBackground());
            viewHolder.titleView.setText(columnBeanX.getTitle());
            viewHolder.nicknameView.setText(columnBeanX.getCreator().getNickname());
            viewHolder.subtitleView.setText("专栏｜已更新" + columnBeanX.getActivities_count() + "期");
        } else if (item.getActivity() != null) {
            MainHotBean.HotBean.ActivityBean activityBean = item.getActivity();
            viewHolder.cover.setImageURI(activityBean.getBackground());
            viewHolder.titleView.setText(activityBean.getTitle());
            viewHolder.nicknameView.setText(activityBean.getCreator().getNickname());
            // For an activity, the number shown after the prefix comes from getReservation_Count.
            viewHolder.subtitleView.setText("专栏｜已更新" + activityBean.getReservation_Count() + "期");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<MainHotBean.HotBean> items) {
        // A null or empty list leaves the current items as they are, but a refresh is still
        // triggered.
        if (items != null && items.size() > 0) {
            if (this.items == null && this.items.isEmpty()) {
                this.items = new ArrayList<>();
            } else {
                this.items.clear();
            }
            this.items.addAll(items);
        }
        notifyDataSetChanged();

    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<MainHotBean.HotBean> items) {
        // Same rule as setItems: null or empty input appends nothing, yet the widget is still told
        // to refresh.
        if (items != null && items.size() > 0) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is a single view type and onCreateViewHolder only returns AllCourseViewHolder, so
        // this cast matches every holder.
        bindCourseItem((AllCourseViewHolder) holder, position);
    }

    static class AllCourseViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView cover;
        private final TextView titleView;
        private final TextView nicknameView;
        private final TextView subtitleView;


        /**
         * The holder looks up its four content views once at creation, so binding only has to set
         * their content.
         */
        public AllCourseViewHolder(View v) {
            super(v);
            LinearLayout checkBoxLayout = v.findViewById(R.id.ll_purchase_course_check);
            cover = v.findViewById(R.id.sdv_purchased_cover);
            titleView = v.findViewById(R.id.tv_purchased_title);
            nicknameView = v.findViewById(R.id.tv_purchased_nickname);
            subtitleView = v.findViewById(R.id.tv_purchased_subtitle);
            checkBoxLayout.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
