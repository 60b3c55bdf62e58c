/*
 * Shows a list of private-lesson course entries in a RecyclerView, one item_private_tea row per
 * MyPrivateTeaBean.ListBean. setItems swaps in the backing list, and onCreateViewHolder inflates a
 * row whose ViewHolder binds its views through ButterKnife. onBindViewHolder writes the price,
 * enrolment count, class count, a status-dependent title and a class-size label into the row. Row
 * clicks open PrivetaTeaDetailActivity with the item id, while image clicks go to the
 * OnclickListenner passed to setOnClickListener; both read the items list by layout position at
 * click time.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaTeaDetailActivity;
import com.mellavio.renrenjiang.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPrivateTeaAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 before setItems; setItems replaces this reference
     * outright.
     */
    private List<MyPrivateTeaBean.ListBean> items = new ArrayList<>();

    private OnclickListenner onClickListener;
    private FragmentActivity activity;
    /**
     * Overwritten by every appendStatusIcon call; only the span built by the current call is used.
     */
    private ImageSpan iconSpan;
    private SpannableString iconText;

    public MyPrivateTeaAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        MyPrivateTeaBean.ListBean bean = items.get(position);
        viewHolder.sdBackegroud.setImageURI(bean.getBackground());

        // The title is cleared first because statuses 0 and -1 build it by appending, icon first
        // and then title. Without the reset, a recycled row would keep the previous item's text in
        // front.
        viewHolder.tvTitle.setText("");

        // A single lesson gets a per-lesson price; otherwise the price is shown over the lesson
        // count. For example, price 99 with 10 lessons gives ￥99/10节.
        if (bean.getLesson_number() == 1) {
            viewHolder.tvPrice.setText("￥" + bean.getPrice() + "/单节");
        } else {
            viewHolder.tvPrice.setText("￥" + bean.getPrice() + "/" + bean.getLesson_number() + "节");
        }
        viewHolder.tvPoplication.setText(bean.getSubscriptions() + "人报名");

        // Status 1 gets the recruiting label with the class number; every other status gets the
        // label counting the classes already opened.
        if (bean.getStatus() == 1) {
            viewHolder.tvClassNum.setText(bean.getClass_number() + "班招生中");
        } else {
            viewHolder.tvClassNum.setText("已开设" + bean.getClass_number() + "班");
        }


        // Status 1 gets a dark title with no icon, and statuses 0 and -1 get a grey title after a
        // status icon. Any other value only sets the text and leaves the colour unchanged.
        if (items.get(position).getStatus() == 1) {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#202020"));
           viewHolder.tvTitle.setText(bean.getTitle());
        } else if (items.get(position).getStatus() == 0) {
           appendStatusIcon(viewHolder,R.drawable.ic_smart_fullstarffed);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#ADADAD"));
           // The leading space separates the icon span from the title text.
           viewHolder.tvTitle.append(" " + bean.getTitle());
        }else if (items.get(position).getStatus()==-1){
            appendStatusIcon(viewHolder,R.drawable.ic_smart_couser_stop);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#ADADAD"));
            viewHolder.tvTitle.append(" " + bean.getTitle());
        }  else {
            viewHolder.tvTitle.setText(bean.getTitle());
        }


        // A student count of 1 gets the one-to-one label; any other count is shown as an N-person
        // small class, so 6 gives 6人小班.
        if (bean.getStudent_number() == 1) {
            viewHolder.tvSmartcouserFlag.setText("一对一");
        } else {
            viewHolder.tvSmartcouserFlag.setText(bean.getStudent_number() + "人小班");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(MellavioApplication.getContext(), R.layout.item_private_tea, null);
        return new ViewHolder(view);
    }


    /**
     * Non-static, so its click listeners can reach the adapter's items, activity and
     * onClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sd_backegroud)
        SimpleDraweeView sdBackegroud;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_class_num)
        TextView tvClassNum;
        @BindView(R.id.tv_poplication)
        TextView tvPoplication;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_itemview)
        LinearLayout llItemview;
        @BindView(R.id.iv_combinedshape)
        ImageView ivCombinedshape;
        @BindView(R.id.tv_smartcouser_flag)
        TextView tvSmartcouserFlag;

        public ViewHolder(View view) {
            super(view);
            // bind has to run before the listeners are set, because llItemview and ivCombinedshape
            // are null until ButterKnife fills them.
            ButterKnife.bind(this, view);

            llItemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PrivetaTeaDetailActivity.class);
                    // getLayoutPosition is read at click time, so the id matches the row as it is
                    // laid out now, not the position the holder was created for.
                    intent.putExtra("plid", items.get(getLayoutPosition()).getId());
                    activity.startActivity(intent);
                }
            });

            ivCombinedshape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check here, so setOnClickListener has to have been called
                    // before the user can tap the image.
                    onClickListener.onClickPosition(getLayoutPosition());
                }
            });
        }
    }

    public OnclickListenner getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnclickListenner onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Builds a four-character placeholder string whose whole range is covered by an ImageSpan, so
     * the drawable is drawn in place of the letters, and appends it to the title. The bounds run
     * from x = 8 px to 42 dp and from 0 to 14 dp, both converted by DensityUtil, so the 8 px
     * offset leaves a gap at the left edge.
     */
    private void appendStatusIcon(ViewHolder holder, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(activity,drawableId);
        drawable.setBounds(8, 0, DensityUtil.dpToPx(activity,42.0F), DensityUtil.dpToPx(activity,14.0F));
        iconSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        iconText = new SpannableString("icon");
        iconText.setSpan(iconSpan, 0, iconText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tvTitle.append(iconText, 0, iconText.length());
    }


    /**
     * Does not notify the RecyclerView; the caller has to call a notify method before the new list
     * is shown.
     */
    public void setItems(List<MyPrivateTeaBean.ListBean> items) {
        this.items = items;
    }

}
