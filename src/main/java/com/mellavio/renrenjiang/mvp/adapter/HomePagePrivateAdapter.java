/*
 * Shows home-page private course entries of type HomePrivateBean.HomesmartcouserBean in a
 * RecyclerView and opens a detail screen when a card is tapped. setItems replaces the backing list
 * and refreshes the view. onBindViewHolder reads the item at the position to fill the background,
 * title, creator nickname, a price line and a class line. Each holder binds its views with
 * ButterKnife in its constructor and registers a click listener that reads the same items list
 * through the holder's current position.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaTeaDetailActivity;
import com.mellavio.renrenjiang.utils.TextSettingUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class HomePagePrivateAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before the first setItems; after that it is the
     * caller's list itself, not a copy.
     */
    private List<HomePrivateBean.HomesmartcouserBean> items = new ArrayList<>();
    private Context context;

    public HomePagePrivateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomePagePrivateholder home = (HomePagePrivateholder) holder;

        home.ivBackgroud.setImageURI(items.get(position).getBackground());
        home.tvTitle.setText(items.get(position).getTitle());
        home.tvName.setText(items.get(position).getCreator().getNickname());

        // Price line: a single lesson gets the single-lesson suffix, otherwise the lesson count is
        // used, so with lesson_number 10 the TextSettingUtils-formatted price ends in /10节.
        if (items.get(position).getLesson_number() == 1) {
            home.tvPrice.setText("￥ " + TextSettingUtils.format(items.get(position).getPrice()) + "/单节");
        } else {
            home.tvPrice.setText("￥ " + TextSettingUtils.format(items.get(position).getPrice()) + "/" + items.get(position).getLesson_number() + "节");

        }

        // The class line combines two choices. student_number 1 labels the class one-on-one, and
        // any other count N shows N人小班课. status 0 says class_number classes are already opened,
        // and any other status says class class_number is enrolling.
        if (items.get(position).getStudent_number() == 1) {
            if (items.get(position).getStatus() == 0) {
                home.tvClassName.setText("已开设" + items.get(position).getClass_number() + "班|一对一");
            } else {
                home.tvClassName.setText("第" + items.get(position).getClass_number() + "班招生中|一对一");
            }
        } else {
            if (items.get(position).getStatus() == 0) {
                home.tvClassName.setText("已开设" + items.get(position).getClass_number() + "班|" + items.get(position).getStudent_number() + "人小班课");
            } else {
                home.tvClassName.setText("第" + items.get(position).getClass_number() + "班招生中|" + items.get(position).getStudent_number() + "人小班课");
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_home_private, null);
        return new HomePagePrivateholder(view);
    }

    /**
     * A null list is ignored and the current items stay; a non-null list replaces them and redraws
     * every row.
     */
    public void setItems(List<HomePrivateBean.HomesmartcouserBean> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    class HomePagePrivateholder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_backgroud)
        SimpleDraweeView ivBackgroud;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.cd_item)
        CardView cdItem;

        public HomePagePrivateholder(View itemView) {
            super(itemView);
            // Must run before the listener is attached, because cdItem is null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);

            cdItem.setOnClickListener(new View.OnClickListener() {
                // getLayoutPosition is read at click time, so the item opened is the one the row
                // shows now; both screens receive the item's id under the plid extra.
                @Override
                public void onClick(View v) {
                    // the course creator opens the teacher view, everyone else the student view
                    if (items.get(getLayoutPosition()).getCreator().getUser_id() == AppContext.getUserId(context)) {
                        Intent intent = new Intent(context, PrivetaTeaDetailActivity.class);
                        intent.putExtra("plid", items.get(getLayoutPosition()).getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PrivetaStuDetailActivity.class);
                        intent.putExtra("plid", items.get(getLayoutPosition()).getId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

}
