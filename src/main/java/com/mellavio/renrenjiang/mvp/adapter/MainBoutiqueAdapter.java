/*
 * Feeds a RecyclerView with course cards, one per MainBoutiqueBean.BoutiqueBean, each inflated
 * from item_recommend_type2_child. setBoutiques loads the adapter's own list and asks for a full
 * redraw. onBindViewHolder then reads the bean at each position to fill the cover image, title,
 * lecturer nickname, price or lock icon, and popularity. Tapping a card opens one of two trailer
 * screens and passes the bean id as "activity_id"; which screen opens depends on whether the
 * creator's user id equals the id AppContext returns for the current context.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class MainBoutiqueAdapter extends RecyclerView.Adapter<MainBoutiqueAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start the activity when a card is tapped.
     */
    private Context context;
    /**
     * The adapter's own list. It starts empty, and setBoutiques copies the caller's elements into
     * it, so the caller's later changes to their own list show only after another setBoutiques.
     */
    private List<MainBoutiqueBean.BoutiqueBean> boutiques;

    public MainBoutiqueAdapter(Context context){
        this.context = context;
        boutiques = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list shows no rows.
        return boutiques.size() == 0 ? 0 : boutiques.size();
    }

    /**
     * A null argument returns at once and leaves the current rows on screen. Otherwise the old
     * contents are replaced by the new ones, and notifyDataSetChanged rebinds every visible row.
     */
    public void setBoutiques(List<MainBoutiqueBean.BoutiqueBean> boutiques){
        if (boutiques == null){
            return;
        }else{
            if (this.boutiques == null && this.boutiques.size() == 0){
                this.boutiques = new ArrayList<>();
            }else {
                this.boutiques.clear();
            }
            this.boutiques.addAll(boutiques);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_type2_child,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MainBoutiqueBean.BoutiqueBean boutique = boutiques.get(position);
        holder.image.setImageURI(boutique.getBackground());
        // The status label shows only when video_status is 0; any other value, positive or
        // negative, hides it.
        if (boutique.getVideo_status() != 0){
            holder.status.setVisibility(View.GONE);
        }else {
            holder.status.setVisibility(View.VISIBLE);
        }
        holder.courseTitle.setText(boutique.getTitle());
        holder.lecturerTitle.setText(boutique.getCreator().getNickname());
        // A locked item shows the lock icon where the price would be; an unlocked item shows the
        // price and hides the icon.
        if (boutique.isLocked()){
            holder.locked.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
        }else{
            holder.locked.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
        }
        // The price is tested through its string form, because a zero price prints as "0.0" and
        // gets "免费". A price of 9.9 would instead show "￥ 9.9".
        if ((boutique.getPrice()+"").equals("0.0")) {
            holder.price.setText("免费");
        }else {
            holder.price.setText("￥ " + boutique.getPrice());
        }
        holder.popularity.setText(" " + boutique.getPopularity());
        // A new listener is set on every bind, so a recycled holder always opens the bean it
        // currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the creator is the current user, TrailerSubscribeLecturerActivity opens;
                // anyone else gets TrailerSubscribeWatchActivity. Both receive the same
                // "activity_id" extra.
                if(boutique.getCreator().getUser_id()== AppContext.getUserId(context)){
                    Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id",boutique.getId());
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id",boutique.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView image;
        private TextView status;
        private LinearLayout container;
        private TextView courseTitle;
        private TextView lecturerTitle;
        private TextView price;
        private ImageView locked;
        private TextView popularity;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.recommend_type2_child);
            image = (SimpleDraweeView) itemView.findViewById(R.id.recommend_type2_child_image);
            status = (TextView) itemView.findViewById(R.id.recommend_type2_child_status);
            courseTitle = (TextView) itemView.findViewById(R.id.recommend_type2_child_course_title);
            lecturerTitle = (TextView) itemView.findViewById(R.id.recommend_type2_child_lecturer_title);
            price = (TextView) itemView.findViewById(R.id.recommend_type2_child_price);
            locked = (ImageView) itemView.findViewById(R.id.recommend_type2_child_locked);
            popularity = (TextView) itemView.findViewById(R.id.recommend_type2_child_num);
        }
    }
}
