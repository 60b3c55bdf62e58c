/*
 * Shows a list of bought classes as RecyclerView rows: setClasses supplies the list and
 * onBindViewHolder picks each row's labels and visible views from the class's lesson count,
 * student limit, latest activity and status. The inner ViewHolder shares the adapter's classList
 * and context and reads them at click time to open the class detail, class creation or a
 * one-to-one chat. Before opening a chat, startPrivateChat asks the friendship presenter to add
 * the class's teacher as a friend when they are not one already.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouser1;
import com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassStuDetailActivity;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrivateClassBoughtAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before setClasses is called; it is replaced by
     * reference, never merged.
     */
    private List<MyClassManageBean.ClassesBean> classList=new ArrayList<>();
    private Context context;

    public PrivateClassBoughtAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Requires classList to be non-null, so setClasses must not be given null.
        return classList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        MyClassManageBean.ClassesBean bean=classList.get(position);

        viewHolder.tvTitle.setText(bean.getName());

        // A lesson count of 0 hides the counter; a count of 3 shows "已更新3节".
        if (bean.getReal_lesson()==0){
            viewHolder.tvUpdataNum.setVisibility(View.GONE);
        }else {
            viewHolder.tvUpdataNum.setVisibility(View.VISIBLE);
            viewHolder.tvUpdataNum.setText("已更新"+bean.getReal_lesson()+"节");
        }
        // Only a limit of exactly 1 gets the one-on-one label and yellow background; any other
        // value, 0 included, gets the small-class label.
        if (bean.getMax_student()==1){
            viewHolder.tvFlage.setText("一对一");
            viewHolder.tvFlage.setBackgroundResource(R.drawable.bg_cirale_yellow);
        }else {
            viewHolder.tvFlage.setText("小班课");
            viewHolder.tvFlage.setBackgroundResource(R.drawable.bg_red_cirale_4);
        }

        // Rows are reused, so each branch sets visibility again rather than relying on the
        // holder's earlier state. A latest activity overrides the counter visibility chosen above.
        if(bean.getLatest_activity()!=null){

            viewHolder.tvUpdataNum.setVisibility(View.VISIBLE);
            viewHolder.tvUpdataTime.setVisibility(View.VISIBLE);
            viewHolder.rlClassName.setVisibility(View.VISIBLE);
            viewHolder.tvCouserFlag.setVisibility(View.GONE);

            viewHolder.tvUpdataNum.setVisibility(View.VISIBLE);
            viewHolder.tvClassNone.setVisibility(View.GONE);
            viewHolder.ivClassBackgroud.setVisibility(View.VISIBLE);


            viewHolder.tvUpdataNum.setText("已更新"+bean.getReal_lesson()+"节");
            // started_at is passed as seconds to formatTime.
            viewHolder.tvUpdataTime.setText("最近课程："+formatTime(bean.getLatest_activity().getStarted_at()));
            viewHolder.ivClassBackgroud.setImageURI(bean.getLatest_activity().getBackground());
            viewHolder.tvClassName.setText(bean.getLatest_activity().getTitle());

        }else {

            // Status 0 with no latest activity shows the enrolment count instead; real_student 2
            // and max_student 5 give "已报名2/5人".
            if (classList.get(position).getStatus()==0){

                viewHolder.tvCouserFlag.setVisibility(View.VISIBLE);
                viewHolder.tvUpdataNum.setVisibility(View.VISIBLE);

                viewHolder.rlClassName.setVisibility(View.GONE);
                viewHolder.tvUpdataTime.setVisibility(View.GONE);
                viewHolder.tvClassNone.setVisibility(View.GONE);

                viewHolder.tvUpdataNum.setText("已报名"+bean.getReal_student()+"/"+bean.getMax_student()+"人");
            }else{
                // Any other status without a latest activity hides the counters and image and
                // shows tvClassNone.
                viewHolder.rlClassName.setVisibility(View.VISIBLE);
                viewHolder.tvCouserFlag.setVisibility(View.GONE);
                viewHolder.tvUpdataNum.setVisibility(View.GONE);
                viewHolder.tvUpdataTime.setVisibility(View.GONE);
                viewHolder.tvClassNone.setVisibility(View.VISIBLE);

                viewHolder.tvUpdataTime.setVisibility(View.GONE);
                viewHolder.ivClassBackgroud.setVisibility(View.GONE);
            }

        }

        // Only status 2 shows tcCreateCouser, with the finished label and its background.
        if (bean.getStatus()==2){
            viewHolder.tcCreateCouser.setText("已结课");
            viewHolder.tcCreateCouser.setVisibility(View.VISIBLE);
            viewHolder.tcCreateCouser.setBackgroundResource(R.drawable.bg_cricle_stok_f4);
        }else {
            viewHolder.tcCreateCouser.setVisibility(View.GONE);
            viewHolder.tcCreateCouser.setBackgroundResource(R.drawable.bg_cricle_stok_ed);
        }

        // The message controls are shown for every row whatever the class state.
        viewHolder.tvMessage.setVisibility(View.VISIBLE);
        viewHolder.IvMessage.setVisibility(View.VISIBLE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root are not
        // applied from a parent.
        View view = View.inflate(MellavioApplication.getContext(), R.layout.item_bought_pt,null);
        return new ViewHolder(view);
    }


    /**
     * Only swaps the reference; the caller must notify the adapter for rows to refresh.
     */
    public void setClasses(List<MyClassManageBean.ClassesBean> data) {
        this.classList=data;
    }

    // time is in seconds
    public String formatTime(long time) {
        // Seconds are turned into milliseconds, e.g. 90 becomes 90000. The result is formatted as
        // month-day hour:minute in the default time zone, so the year is dropped.
        Date d= new Date(time*1000);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String date = sdf.format(d);
        return date;
    }

    /**
     * Non-static so its click listeners can read the adapter's classList and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.iv_message)
        ImageView IvMessage;
        @BindView(R.id.tv_class_none)
        TextView tvClassNone;

        /**
         * Not bound by annotation; it is looked up by hand in the constructor.
         */
        LinearLayout llItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below are attached, since tcCreateCouser, IvMessage
            // and tvMessage are null until bound.
            ButterKnife.bind(this, itemView);
            llItemView = (LinearLayout)itemView.findViewById(R.id.ll_itemview);

            llItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the row's current position picks the
                    // class; its id is passed as a string under "classid".
                    String couseId = classList.get(getLayoutPosition()).getId()+"" ;
                    Intent intent = new Intent(context, SmartClassStuDetailActivity.class);
                    intent.putExtra("classid",couseId);
                    context.startActivity(intent);
                }
            });

            tcCreateCouser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the creation screen with no extras, whichever row was tapped.
                    Intent intent = new Intent(context, CreateSmartCouser1.class);
                    context.startActivity(intent);
                }
            });

            IvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IvMessage and tvMessage both start a chat with the class at the clicked row.
                    startPrivateChat(classList.get(getLayoutPosition()));
                }
            });

            tvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPrivateChat(classList.get(getLayoutPosition()));
                }
            });
        }
    }

    private void startPrivateChat(MyClassManageBean.ClassesBean classesBean) {
        // Classes without a private teacher do nothing when a message control is tapped.
        if (classesBean.getPrivateteach() == null) return;
        {

            // All three callbacks are empty, so the outcome of adding a friend is ignored.
            FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(new FriendshipManageView() {
                @Override
                public void onAddFriend(TIMFriendStatus status) {
                }

                @Override
                public void onDelFriend(TIMFriendStatus status) {

                }

                @Override
                public void onChangeGroup(TIMFriendStatus status, String groupName) {

                }
            });
            // add the teacher as a friend first if not already one
            if (!FriendshipInfo.getInstance().isFriend(classesBean.getPrivateteach().getUser_id()+"")){
                // The friend request is sent and the chat below opens at once, without waiting for
                // a reply.
                presenter.addFriend(classesBean.getPrivateteach().getUser_id()+"","","","订单好友");
            }

            // The chat opens as a C2C conversation keyed by the teacher's user id, with an empty
            // title and head image.
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("identify", classesBean.getPrivateteach().getUser_id()+"");
            intent.putExtra("type", TIMConversationType.C2C);
            intent.putExtra("titlename","");
            intent.putExtra("headimg","");
            context.startActivity(intent);

        }
    }
}
