/*
 * Lists private small-class courses. onBindViewHolder turns each bean into a cover image, a price
 * per lesson, a sign-up count, a class-status line, a group-size tag and a title whose colour and
 * leading icon depend on the course status. Tapping an item opens the teacher-side detail screen
 * when the course creator is the signed-in user, and the student-side one otherwise, passing the
 * course id either way. The list starts empty and is replaced wholesale by setItems.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaTeaDetailActivity;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.TextSettingUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class HomePrivatemoreAdapter extends RecyclerView.Adapter {
    private OnclickListenner onclickListener;
    private List<HomePrivateBean.HomesmartcouserBean> list=new ArrayList<>();
     private  Context mContext;
    public HomePrivatemoreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder= (ViewHolder) holder;
        HomePrivateBean.HomesmartcouserBean  homesmartcouserBean=list.get(position);
        mHolder.sdBackegroud.setImageURI(homesmartcouserBean.getBackground());
        // Cleared first because the status 0 and -1 branches below append to the title instead of
        // setting it, and on a recycled holder the earlier title and icon would otherwise remain.
        mHolder.tvTitle.setText("");
        // A single lesson shows as "/单节"; otherwise the count is spelled out, so a 12-lesson
        // course reads "￥<price>/12节".
        if (homesmartcouserBean.getLesson_number()==1) {
            mHolder.tvPrice.setText("￥"+ TextSettingUtils.format(homesmartcouserBean.getPrice())+"/单节");
        }else {
            mHolder.tvPrice.setText("￥"+ TextSettingUtils.format (homesmartcouserBean.getPrice())+"/"+homesmartcouserBean.getLesson_number()+"节");
        }
        mHolder.tvPoplication.setText(   homesmartcouserBean.getSubscriptions()+"人报名");
          // Also cleared first, since only statuses 0 and 1 write a class-number line; any other
          // status leaves it empty.
          mHolder.tvClassNum.setText("");
          if (homesmartcouserBean.getStatus()==0){
              mHolder.tvClassNum.setText("已开设"+homesmartcouserBean.getClass_number()  +"班");
          }else if (homesmartcouserBean.getStatus()==1){
              mHolder.tvClassNum.setText(homesmartcouserBean.getClass_number()   +"班招生中");
          }

          // A student number of 1 is labelled "一对一"; any other value, for example 6, gives "6人小班".
          if (homesmartcouserBean.getStudent_number()==1){
              mHolder.tvSmartcouserFlag.setText("一对一");
          }else {
              mHolder.tvSmartcouserFlag.setText(homesmartcouserBean.getStudent_number()  +"人小班");
          }
        // Status 1 gives a dark plain title; 0 and -1 each put a different icon before the title
        // and grey the text; any other value sets only the plain title text.
        if (list.get(position).getStatus()==1){
            mHolder.tvTitle.setTextColor(Color.parseColor("#202020"));
            mHolder.tvTitle.setText(homesmartcouserBean.getTitle());
        } else  if (list.get(position).getStatus()==0){
            appendIcon(mHolder.tvTitle, R.drawable.ic_smart_fullstarffed);
            mHolder.tvTitle.setTextColor(Color.parseColor("#ADADAD"));
            mHolder.tvTitle.append(" "+homesmartcouserBean.getTitle());
        }else if (list.get(position).getStatus() == -1) {
            appendIcon(mHolder.tvTitle, R.drawable.ic_smart_couser_stop);
            mHolder.tvTitle.setTextColor(Color.parseColor("#ADADAD"));
            mHolder.tvTitle.append(" "+homesmartcouserBean.getTitle());
        }else {
            mHolder.tvTitle.setText(homesmartcouserBean.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(MellavioApplication.getContext(), R.layout.item_private_more, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    public OnclickListenner getOnclickListener() {
        return onclickListener;
    }
    /**
     * 设置回调监听
     * @param onclickListener
     */
    public void setOnclickListener(OnclickListenner onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * Adds a drawable inline at the end of the TextView's current text by covering the
     * four-character placeholder "icon" with an ImageSpan, so the picture shows in place of those
     * letters. The bounds run from 8px on the left to 42dp on the right and 14dp down, which
     * leaves a small left offset inside the span.
     */
    private void appendIcon(TextView textView, int resId) {
        Drawable drawable = ContextCompat.getDrawable(mContext, resId);
        drawable.setBounds(8, 0, DensityUtil.dpToPx(mContext, 42.0F), DensityUtil.dpToPx(mContext, 14.0F));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(spannableString, 0, spannableString.length());
    }
    /**
     * Keeps the caller's list object itself, so the adapter reads whatever that list holds at bind
     * and click time.
     */
    public void setItems(List<HomePrivateBean.HomesmartcouserBean> logicMoreBeans){
        this.list=logicMoreBeans;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sd_backegroud)
        SimpleDraweeView sdBackegroud;
        @BindView(R.id.tv_smartcouser_flag)
        TextView tvSmartcouserFlag;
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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read when the item is tapped, so a recycled holder opens the course
            // it shows at that moment.
            llItemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The creator's user_id is compared with the stored id of the current user; a
                    // match opens PrivetaTeaDetailActivity and anything else opens
                    // PrivetaStuDetailActivity, and both receive the course id as "plid".
                    if (list.get(getLayoutPosition()).getCreator().getUser_id()== AppContext.getUserId(mContext)){
                        Intent intent = new Intent(mContext, PrivetaTeaDetailActivity.class);
                        intent.putExtra("plid", list.get(getLayoutPosition()).getId());
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, PrivetaStuDetailActivity.class);
                        intent.putExtra("plid", list.get(getLayoutPosition()).getId());
                        mContext.startActivity(intent);
                    }
                }
            });

        }

    }
}
