/*
 * Shows a list of private courses in a RecyclerView. Each row has a background image, a title, the
 * price per lesson count, the sign-up count, the class count and a one-to-one or small-class
 * label. setBeans stores the list that onBindViewHolder reads by position, and getItemCount
 * reports its size. The title is decorated by course status through appendIcon, which adds an
 * inline image before the text. The inner ViewHolder shares the adapter's list and activity.
 * Tapping a row opens a student or teacher detail screen, depending on whether the current user
 * created the course.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaTeaDetailActivity;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class AllPrivateAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 before setBeans is called. setBeans replaces this
     * reference with the caller's list as is.
     */
    private List<MyPrivateTeaBean.ListBean> beans = new ArrayList<>();
    /**
     * Used to load drawables, to convert dp to pixels for the icon bounds and to start the detail
     * activities.
     */
    private FragmentActivity activity;
    public AllPrivateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;
        MyPrivateTeaBean.ListBean listBean = beans.get(position);
        holder1.sdBackegroud.setImageURI(listBean.getBackground());
        // The title is cleared first because the status 0 and -1 branches append to the existing
        // text. Without this, a recycled row would keep its previous title and icon in front of
        // the new one.
        holder1.tvTitle.setText("");
        // For example, price 99 and lesson_number 10 give "￥99/10节".
        holder1.tvPrice.setText("￥" + listBean.getPrice() + "/" + listBean.getLesson_number() + "节");
        holder1.tvPoplication.setText(listBean.getSubscriptions() + "人次报名");
        holder1.tvClassNum.setText("已开" + listBean.getLesson_number() + "班");
        holder1.ivCombinedshape.setVisibility(View.GONE);

        // A student_number of exactly 1 gets the one-to-one label. Any other value, including 0,
        // gets the small-class label.
        if (beans.get(position).getStudent_number() == 1) {
            holder1.tvSmartcouserFlag.setText("一对一");
        } else {
            holder1.tvSmartcouserFlag.setText("小班课");
        }

        // Status 1 shows a plain dark title. Status 0 and -1 show an icon, then a grey title. Any
        // other value only sets the text and leaves the current colour as it is.
        if (listBean.getStatus() == 1) {
            holder1.tvTitle.setTextColor(Color.parseColor("#202020"));
            holder1.tvTitle.setText(listBean.getTitle());

        } else if (listBean.getStatus() == 0) {
            // The icon is appended before the title, and the leading space in the next append
            // separates them.
            appendIcon(holder1.tvTitle, R.drawable.ic_smart_fullstarffed);
            holder1.tvTitle.setTextColor(Color.parseColor("#ADADAD"));
            holder1.tvTitle.append(" " + listBean.getTitle());


        }else  if ( listBean.getStatus()==-1){
            appendIcon(holder1.tvTitle, R.drawable.ic_smart_couser_stop);
            holder1.tvTitle.setTextColor(Color.parseColor("#ADADAD"));
            holder1.tvTitle.append(" " + listBean.getTitle());
        }else {
            holder1.tvTitle.setText(listBean.getTitle());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder, so the cast in onBindViewHolder is
        // always valid.
        View itemView = View.inflate(MellavioApplication.getContext(), R.layout.item_private_tea, null);
        return new ViewHolder(itemView);
    }

    // Appends the given drawable to the text view as an inline image
    private void appendIcon(TextView textView, int drawId) {
        // The bounds run from x = 8 px to the pixel value DensityUtil.dpToPx gives for 42, and
        // from y = 0 to its value for 14. The 8 px left offset therefore also narrows the drawn
        // image.
        Drawable drawable = ContextCompat.getDrawable(activity, drawId);
        drawable.setBounds(8, 0,  DensityUtil.dpToPx(activity,42.0F),  DensityUtil.dpToPx(activity,14.0F));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The four placeholder characters are fully covered by the span, so only the image is
        // drawn in their place.
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The icon is appended rather than set, so it lands after whatever text the view already
        // holds. This is why callers clear the title first.
        textView.append(spannableString, 0, spannableString.length());

    }

    public void setBeans(List<MyPrivateTeaBean.ListBean> beans) {
        this.beans = beans;
    }

    /**
     * The holder is a non-static inner class, so its click listener can read the adapter's current
     * beans and activity.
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
        @BindView(R.id.tv_smartcouser_flag)
        TextView tvSmartcouserFlag;
        @BindView(R.id.ll_itemview)
        LinearLayout llItemview;
        @BindView(R.id.iv_combinedshape)
        ImageView ivCombinedshape;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llItemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the tap maps to the row's
                    // current position, not its position when the holder was made. A user id that
                    // differs from the creator's opens the student detail screen. An equal id
                    // opens the teacher detail screen. Both screens receive the course id under
                    // "plid".
                    if (AppContext.getUserId(MellavioApplication.getApplication()) !=
                            beans.get(getLayoutPosition()).getCreator().getUser_id()) {
                        Intent intent = new Intent(activity, PrivetaStuDetailActivity.class);
                        intent.putExtra("plid", beans.get(getLayoutPosition()).getId());
                        activity.startActivity(intent);
                     } else {
                        Intent intent = new Intent(activity, PrivetaTeaDetailActivity.class);
                        intent.putExtra("plid", beans.get(getLayoutPosition()).getId());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
