/*
 * Lists a teacher's small classes in a RecyclerView, with a header row in front of one row per
 * class. The list is stored by setClasses, which does not notify, so callers must refresh the
 * adapter themselves. Row positions are shifted by one for the header, both in binding and in the
 * click handlers. onBindViewHolder shows one of three row layouts, chosen by whether the class has
 * a latest activity and by its status. The status also decides the button label, and the button's
 * click handler reads that label back.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassTeaDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//小班课管理
public class MyClassManageAdapter extends RecyclerView.Adapter {
    /**
     * Both view types are only compared with each other, and position 0 is always the header type.
     */
    private int headerViewType = 0x001;
    private int itemViewType = 0x002;
    private Context context;

    /**
     * Starts empty so getItemCount returns 0 before any data arrives. setClasses later stores the
     * caller's list object itself.
     */
    private List<MyClassManageBean.ClassesBean> classes = new ArrayList<>();

    public MyClassManageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The header is shown only together with real rows. For example, 3 classes give 4 items,
        // while an empty list gives 0 and hides the header too.
        if (classes.size()>0){
            return classes.size() + 1;
        }else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        } else {
            return itemViewType;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row shows a static layout and needs no binding.
        if (getItemViewType(position) == itemViewType) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Subtract one for the header, so position 1 maps to classes[0].
            MyClassManageBean.ClassesBean mybean = classes.get(position-1);
            viewHolder.tvTitle.setText(mybean.getName());
            // A class capped at one student is labelled one-to-one. Any other cap is labelled a
            // small class.
            if (mybean.getMax_student()==1){
                viewHolder.tvFlage.setText("一对一");
                viewHolder.tvFlage.setBackgroundResource(R.drawable.bg_cirale_yellow);
            }else {
                viewHolder.tvFlage.setText("小班课");
                viewHolder.tvFlage.setBackgroundResource(R.drawable.bg_red_cirale_4);
            }
            // Holders are recycled, so each branch sets visibility for the views it relies on.
            // With a latest activity the row shows the lesson count, time, background and title.
            // With status 0 it shows the enrolment count. Otherwise it shows the empty-class text.
            if (mybean.getLatest_activity()!=null){
                viewHolder.tvUpdataNum.setVisibility(View.VISIBLE);
                viewHolder.tvUpdataTime.setVisibility(View.VISIBLE);
                viewHolder.rlClassName.setVisibility(View.VISIBLE);
                viewHolder.tvCouserFlag.setVisibility(View.GONE);
                viewHolder.tvUpdataNum.setVisibility(View.VISIBLE);
                viewHolder.tvClassNone.setVisibility(View.GONE);
                viewHolder.ivClassBackgroud.setVisibility(View.VISIBLE);
                // For example, real_lesson 5 gives "已更新5节".
                viewHolder.tvUpdataNum.setText("已更新"+mybean.getReal_lesson()+"节");
                // started_at is in seconds and is formatted by formatStartTime as MM-dd HH:mm.
                viewHolder.tvUpdataTime.setText("最近课程："+formatStartTime(mybean.getLatest_activity().getStarted_at()));
                viewHolder.ivClassBackgroud.setImageURI(mybean.getLatest_activity().getBackground());
                viewHolder.tvClassName.setText(mybean.getLatest_activity().getTitle());
            }else if (classes.get(position-1).getStatus()==0){//判断小班课是否为报名状态
                // The course flag is shown only when the nested privateteach status is 1.
                if (classes.get(position-1).getPrivateteach().getStatus()==1){
                    viewHolder.tvCouserFlag.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvCouserFlag.setVisibility(View.GONE);
                }
                viewHolder.tvUpdataNum.setVisibility(View.VISIBLE);
                viewHolder.rlClassName.setVisibility(View.GONE);
                viewHolder.tvUpdataTime.setVisibility(View.GONE);
                viewHolder.tvClassNone.setVisibility(View.GONE);
                // For example, 3 enrolled of a 6-seat class gives "已报名3/6人".
                viewHolder.tvUpdataNum.setText("已报名"+mybean.getReal_student()+"/"+mybean.getMax_student()+"人");
            }else {
                viewHolder.rlClassName.setVisibility(View.VISIBLE);
                viewHolder.tvCouserFlag.setVisibility(View.GONE);
                viewHolder.tvUpdataNum.setVisibility(View.GONE);
                viewHolder.tvUpdataTime.setVisibility(View.GONE);
                viewHolder.tvClassNone.setVisibility(View.VISIBLE);
                viewHolder.tvUpdataTime.setVisibility(View.GONE);
                viewHolder.ivClassBackgroud.setVisibility(View.GONE);

            }

            // Status 2 marks a finished class. The text set here also gates the button's click
            // handler, which acts only on "创建课程".
            if (classes.get(position-1).getStatus()==2){
                viewHolder.tcCreateCouser.setText("已结课");
                viewHolder.tcCreateCouser.setBackgroundResource(R.drawable.bg_cricle_stok_f4);
            }else {
                viewHolder.tcCreateCouser.setText("创建课程");
                viewHolder.tcCreateCouser.setBackgroundResource(R.drawable.bg_cricle_stok_ed);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with the application context and no parent.
        if (viewType == headerViewType) {
            View contentView = View.inflate(MellavioApplication.getContext(), R.layout.item_smart_couser, null);
            ViewTipsHolder headerViewHolder = new ViewTipsHolder(contentView);
            return headerViewHolder;
        } else {
            View contentView = View.inflate(MellavioApplication.getContext(), R.layout.item_bought_pt, null);
            ViewHolder contentViewHolder = new ViewHolder(contentView);
            return contentViewHolder;
        }
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter after setting the
     * list.
     */
    public void setClasses(List<MyClassManageBean.ClassesBean> classes) {
        this.classes = classes;
    }

    /**
     * The header holder binds nothing because its layout is static.
     */
    class ViewTipsHolder extends RecyclerView.ViewHolder {
        public ViewTipsHolder(View headerView) {
            super(headerView);
        }
    }

    /**
     * Declared as an inner class rather than a static one, so its click listeners can read the
     * adapter's classes and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        @BindView(R.id.tv_flage)
        TextView tvFlage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_updata_num)
        TextView tvUpdataNum;
        @BindView(R.id.tv_updata_time)
        TextView tvUpdataTime;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_couser_flag)
        TextView tvCouserFlag;
        @BindView(R.id.iv_class_backgroud)
        SimpleDraweeView ivClassBackgroud;
        @BindView(R.id.tc_create_couser)
        TextView tcCreateCouser;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.rl_message)
        RelativeLayout rlMessage;
        @BindView(R.id.rl_class_name)
        RelativeLayout rlClassName;
        @BindView(R.id.tv_class_none)
        TextView tvClassNone;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listeners below, because tcCreateCouser is null until
            // ButterKnife fills it.
            ButterKnife.bind(this,itemView);
            // ll_itemview is looked up by hand and must be a LinearLayout, or the cast throws.
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_itemview);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current layout position minus the header gives the class index, and its
                    // id is passed as a string extra.
                    String classId = classes.get(getLayoutPosition()-1).getId()+"";
                    Intent intent = new Intent(context, SmartClassTeaDetailActivity.class);
                    intent.putExtra("classid",classId);
                    context.startActivity(intent);
                }
            });
            tcCreateCouser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's text decides the action, so a finished class labelled "已结课"
                    // ignores the click.
                    if ("创建课程".equals(tcCreateCouser.getText().toString())){
                        String classId = classes.get(getLayoutPosition()-1).getId()+"";
                        Intent intent = new Intent(context, TrailerCreateActivity.class);
                        // Opens the course-creation screen in class mode for this class id.
                        intent.putExtra("isClassCreate",true);
                        intent.putExtra("classID",classId);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    //  将以秒为单位的时间转换成格式为MM-dd HH:mm的日期字符串
    public String formatStartTime(long second) {
        // Uses the device's default time zone and locale, so the same seconds value can show
        // different times on different devices.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        // Seconds are multiplied by 1000 because Date takes milliseconds. The multiplication is
        // done on a long value.
        Date d = new Date(second * 1000);
        String time = format.format(d);
        return time;
    }

}
