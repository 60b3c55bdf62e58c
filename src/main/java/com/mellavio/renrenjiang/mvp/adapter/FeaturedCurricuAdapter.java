/*
 * Shows timetable course entries as list rows and picks a watch button, a status icon or a reserve
 * button from each entry's status text and video_status. A tap on the watch button goes through
 * enterVideoWatch, which sends an access check through TrailerSubscribeModel.loadTrailerItem and
 * opens NewVideoWatchActivity only when the result is "ok". Other row taps open
 * CourseDetailActivity. A reserve tap runs the same access check and then calls reserveActivity,
 * which restyles the button and records the id in reservedIds. convert reads reservedIds, so a
 * rebound row keeps its reserved look without a new request.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ClassificationList;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.TrailerSubscribeModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedCurricuAdapter extends BaseQuickAdapter<ClassificationList.ListBean, BaseViewHolder> {
    /**
     * Passed as the "channelId" extra to CourseDetailActivity; it stays 0 unless the owner assigns
     * it before rows are tapped.
     */
    public int channelId = 0;

    public FeaturedCurricuAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Outcome of the latest reservation response; one field is shared by every row and is read
     * only inside the callback that set it.
     */
    private boolean reserved;
    /**
     * Ids reserved while this adapter lives; convert ORs this set with item.isReservation(), and a
     * response other than "ok" removes the id again.
     */
    private final Set<Integer> reservedIds = new HashSet<>();

     /**
      * Sends the reservation for id and restyles the tapped tvReserve in place. A result of "ok"
      * counts as reserved and any other non-null result counts as not reserved. A null body or
      * result leaves the button unchanged, and a failed request is ignored without any message.
      */
     final void reserveActivity(int id,TextView tvReserve){
        TrailerSubscribeModel service_subscribeModel = new TrailerSubscribeModel();
        service_subscribeModel.loadTrailerItemDetail(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                if (null != response.body() && null != response.body().getResult()) {
                    if ("ok".equals(response.body().getResult())){
                        reserved = true;
                    }else{
                        reserved = false;
                    }
                    if (reserved) {
                        reservedIds.add(id);
                    } else {
                        reservedIds.remove(id);
                    }
                    // These three styles match the "预设" branch of convert, so the button looks the
                    // same after the tap and after a later rebind.
                    tvReserve.setBackgroundResource(reserved?R.drawable.bg_reserved:R.drawable.bg_reserve_live);
                    tvReserve.setText(reserved?"已预约":"预约直播");
                    tvReserve.setTextColor(Color.parseColor(reserved?"#fefefe":"#fa5d5c"));
                }
            }
            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {
            }
        },id);
    }
    /**
     * The watch screen opens only when the access check answers "ok". Any other result does
     * nothing visible, and a network failure shows a toast.
     */
    private void enterVideoWatch(ClassificationList.ListBean item){
        TrailerSubscribeModel service_subscribeModel = new TrailerSubscribeModel();
        service_subscribeModel.loadTrailerItem(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                if (null != response.body() && null != response.body().getResult()){
                    if (response.body().getResult().equals("ok")){
                        Intent intent = new Intent(getContext(), NewVideoWatchActivity.class); //新课程
                        intent.putExtra("activtyId", item.getId());
                        intent.putExtra("teacherid", item.getUser_id());
                        // isLiveFinish is always sent as true, whatever the entry's video_status.
                        intent.putExtra("isLiveFinish", true);
                        getContext().startActivity(intent);
                        MobclickAgent.onEvent(getContext(),"timetable_class_click", MellavioApplication.extraParams);
                        // The tracking event is chosen by video_status: 2 is logged as a
                        // live-class click and any other value as a recorded-class click.
                        if (AppContext.behaviorTrackingEnabled) {
                            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking",
                                    item.getVideo_status() == 2?"sbt_find_timetable_live_class":"sbt_find_timetable_vod_class",
                                item.getVideo_status() == 2 ?"学员在课表页点击直播课进入直播":"学员在课表页点击录播课进入录播",
                                    "", item.getTitle(),
                                    "", "");
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {
                ToastUtil.showToast("课程预定服务异常");
            }
        },item.getId());
    }
    /**
     * Holders are recycled, so num is made visible and tv_reserve hidden first, and each branch
     * changes only what it needs. The branches test the status text with contains, and getStatus
     * must not be null. For example, status "进行中" with video_status 0 shows "去观看" with the replay
     * icon, 2 shows "去观看" with the default icon, and any other value hides the button and shows
     * the pending icon.
     */
    @Override
    protected void convert(@NotNull  BaseViewHolder holder,  ClassificationList.ListBean item) {
        holder.setVisible(R.id.num, true);//view 可能被复用，重新设置可见性
        holder.setVisible(R.id.tv_reserve, false);//预约
        if(item.getStatus().contains("进行中")){
            if(item.getVideo_status()==0){
                holder.setText(R.id.num, "去观看");
                holder.setImageResource(R.id.course_time_icon, R.drawable.ic_course_time_replay);
            }else if (item.getVideo_status() == 2){
                //最新直播状态
                holder.setText(R.id.num, "去观看");
                holder.setImageResource(R.id.course_time_icon, R.drawable.ic_course_time_default);
            }else{
                holder.setVisible(R.id.num, false);
                holder.setImageResource(R.id.course_time_icon, R.drawable.ic_course_time_pending);
            }
        }else if(item.getStatus().contains("预设")){
            // Either source marks the row reserved. For example, isReservation() false but an id
            // tapped earlier and answered "ok" still shows "已预约".
            boolean reservation  = item.isReservation() || reservedIds.contains(item.getId());
            holder.setVisible(R.id.num, false);
            holder.setImageResource(R.id.course_time_icon, R.drawable.ic_course_time_pending);
            holder.setVisible(R.id.tv_reserve, true);//显示预约
            holder.setBackgroundResource(R.id.tv_reserve, reservation?R.drawable.bg_reserved:R.drawable.bg_reserve_live);
            holder.setText(R.id.tv_reserve, reservation?"已预约":"预约直播");
            holder.setTextColor(R.id.tv_reserve, Color.parseColor(reservation?"#fefefe":"#fa5d5c"));
        }else{
            holder.setImageResource(R.id.course_time_icon, R.drawable.ic_course_time_default);
            // For entries neither ongoing nor preset, only video_status 0 or 2 offers "去观看"; every
            // other value hides both buttons.
            if(item.getVideo_status()==0||item.getVideo_status()==2){
                holder.setText(R.id.num, "去观看");
            }else{
                holder.setVisible(R.id.num, false);
                holder.setVisible(R.id.tv_reserve, false);//预约
            }
        }
        // getCreator() is dereferenced three times here and must not be null.
        holder.setText(R.id.time, SysUtil.formatShortDateTime(item.getStarted_at()));
        ((SimpleDraweeView)holder.getView(R.id.icon)).setImageURI(item.getCreator().getAvatar());
        ((SimpleDraweeView)holder.getView(R.id.sdv_teacher_icon)).setImageURI(item.getCreator().getAvatar());
        holder.setText(R.id.name, item.getTitle());
        holder.setText(R.id.followers_num, "讲师：" + item.getCreator().getNickname());
        TextView view = holder.getView(R.id.num);
        // Listeners are set again on every bind so that a recycled view acts on its current item
        // and not the one it showed before.
        view.setOnClickListener(v -> {
            enterVideoWatch(item);
        });
        LinearLayout layout = holder.getView(R.id.linear_icon);
        layout.setOnClickListener(v -> {
            // Only an ongoing entry with video_status 0 goes straight to watching; every other
            // case, including an ongoing entry with status 2, opens the detail page.
            if(item.getStatus().contains("进行中")&&item.getVideo_status()==0){
                enterVideoWatch(item);
            }else{
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                intent.putExtra("channelId",channelId);
                intent.putExtra("activity_id", item.getId());
                SysUtil.startActivityWithIntent(getContext(), CourseDetailActivity.class, intent);
                MobclickAgent.onEvent(getContext(),"timetable_class_click", MellavioApplication.extraParams);
                // The notice-class tracking event is logged only for preset entries.
                if(item.getStatus().contains("预设")){
                    if (AppContext.behaviorTrackingEnabled) {
                        new ActivityMoldeImp().logUserBehavior("student_behavior_tracking",
                                "sbt_find_timetable_notice_class"
                                , "学员在课表页点击预告进入课程"
                                , "", item.getTitle(),
                                "", "");
                    }
                }
            }
        });
        TextView tvReserve = holder.getView(R.id.tv_reserve);
        tvReserve.setOnClickListener(v -> {
            TrailerSubscribeModel service_subscribeModel = new TrailerSubscribeModel();
            // A reserve tap makes two requests in order. The reservation is only sent after
            // the access check answers "ok".
            service_subscribeModel.loadTrailerItem(new Callback<ItemBean>() {
                @Override
                public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                    if (null != response.body() && null != response.body().getResult()){
                        if (response.body().getResult().equals("ok")){
                            reserveActivity(item.getId(),tvReserve);
                        }
                    }
                }
                @Override
                public void onFailure(Call<ItemBean> call, Throwable t) {
                    ToastUtil.showToast("课程预定服务异常");
                }
            },item.getId());
            // This is logged as soon as the request is queued, so it counts taps even when the
            // access check fails or is not "ok".
            if (AppContext.behaviorTrackingEnabled) {
                new ActivityMoldeImp().logUserBehavior("student_behavior_tracking",
                        "sbt_find_timetable_notice_class_order"
                        , "学员在课表页点击预告课程的预约直播"
                        , "", item.getTitle(),
                        "", "");
            }
        });
    }
}
