/*
 * Feeds a RecyclerView of live activities. Position 0 becomes a banner whose avatar strip keeps
 * cycling, and every later position becomes a plain row with one creator's avatar, a preview or
 * live label and a name. Binding the banner takes all items after the first as liveList, shows
 * three of them and starts showAvatarFrame. That method waits two seconds and slides the older
 * frames right, then calls refreshAvatar, which drops the rightmost frame, inserts the next avatar
 * and calls showAvatarFrame again. The loop shares liveList, avatarIndex and isFirstRound across
 * rounds and continues until the activity is finishing.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AllLiveListAdapter extends BaseRecyclerAdapter<ActivitiesBean> {
    public int bannerViewType = 1;
    public int liveViewType = 2;
    public int hotViewType = 3;
    /**
     * Every item after position 0, reassigned on each banner bind and read by the running
     * animation chain. As a subList it is a view backed by the adapter's list, not a copy.
     */
    List<ActivitiesBean> liveList;
    Activity activity;
    /**
     * Index in liveList of the avatar in the newest frame. Each round advances it by one and wraps
     * to 0 after the last entry.
     */
    int avatarIndex;
    /**
     * True until the first slide ends. The margin step is skipped in that round and applied in
     * every later one.
     */
    boolean isFirstRound = true;
    /**
     * Layout that already runs the banner animation chain.
     */
    ViewGroup animatedLayout;
    public AllLiveListAdapter(Activity context) {
        super(context);
        activity = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Any position other than 0 returns 0, which onCreateViewHolder maps to a list row.
        if(position == 0 ){
            return bannerViewType;
        }else{
            return 0;
        }
    }
    /**
     * Continues the loop: removes the frame that slid to the far end, builds a new frame showing
     * liveList[avatarIndex] (already advanced by the caller) and starts the next round unless the
     * activity is finishing.
     */
    final void refreshAvatar(ViewGroup layout , View view){

        layout.removeView(view);
        View frameView = LayoutInflater.from(mContext).inflate(R.layout.item_child_hot_live,null);
        SimpleDraweeView sdvAvatar = (SimpleDraweeView)frameView.findViewById(R.id.sdv_avatar);
        sdvAvatar.setImageURI(liveList.get(avatarIndex).getCreator().getAvatar());
        if(!activity.isFinishing()) {
            showAvatarFrame(layout, frameView);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        // Only the banner type gets the banner layout. Every other type, including 0, gets the row
        // layout.
        if(viewType == bannerViewType){
            View headView = LayoutInflater.from(mContext).inflate(R.layout.item_super_hot_live, parent, false);
            holder = new LiveBannerViewHoler(headView);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_live, parent, false);
            holder = new LiveListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ActivitiesBean bean, int position) {
        if(getItemViewType(position) == bannerViewType ){
            LiveBannerViewHoler holer = (LiveBannerViewHoler) holder;
            holer.tvName.setText("正在直播");
            // Drops position 0, the banner's own item, so the three get calls below need at least
            // four items in the adapter.
            liveList = getList().subList(1, getItemCount());
            // Slots are filled in reverse: the first slot gets entry 2 and the third slot gets
            // entry 0.
            holer.sdvAvatar1.setImageURI(liveList.get(2).getCreator().getAvatar());
            holer.sdvAvatar2.setImageURI(liveList.get(1).getCreator().getAvatar());
            holer.sdvAvatar3.setImageURI(liveList.get(0).getCreator().getAvatar());
            // The next frame shows the first entry not already in the three slots, or wraps to 0.
            // Five entries give index 3; three entries give 0.
            if(liveList.size() > 3){
                avatarIndex = 3;
            }else{
                avatarIndex = 0;
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_hot_live,null);
            SimpleDraweeView sdvAvatar = (SimpleDraweeView)view.findViewById(R.id.sdv_avatar);
            sdvAvatar.setImageURI(liveList.get(avatarIndex).getCreator().getAvatar());
            // A layout gets one self-repeating animation chain, and only the isFinishing checks
            // stop it.
            if(!activity.isFinishing() && animatedLayout != holer.rlAvatarAll) {
                animatedLayout = holer.rlAvatarAll;
                showAvatarFrame(holer.rlAvatarAll, view);
            }
            holer.tvName.setTextColor(Color.parseColor("#202020"));
            // Both backgrounds must be GradientDrawable instances or the casts throw. Only their
            // stroke changes, to 1dp in the given colours.
            GradientDrawable layoutBg = (GradientDrawable)holer.rlAvatarLayout.getBackground();
            layoutBg.setStroke(DensityUtil.dpToPx(mContext, 1),Color.parseColor("#FF7D7D"));
            holer.rlAvatarLayout.setBackground(layoutBg);
            GradientDrawable allBg = (GradientDrawable)holer.rlAvatarAll.getBackground();
            allBg.setStroke(DensityUtil.dpToPx(mContext, 1),Color.parseColor("#FFA0A0"));
            holer.rlAvatarAll.setBackground(allBg);
        }else {
            LiveListViewHolder holder1 = (LiveListViewHolder) holder;
            holder1.sdvAvatar.setImageURI(bean.getCreator().getAvatar());
            // Preview entries get the trial label and its background; all others get the live
            // label.
            if (bean.isLive_preview()) {
                holder1.ivStatus.setBackgroundResource(R.drawable.lets_see_bg);
                holder1.ivStatus.setText("试看");
            } else {
                holder1.ivStatus.setBackgroundResource(R.drawable.its_live_bg);
                holder1.ivStatus.setText("直播");
            }
            // isEmpty treats null and an empty name alike, so either one falls back to the
            // nickname.
            if (!TextUtils.isEmpty(bean.getCreator().getDisplayname())) {
                holder1.tvName.setText(bean.getCreator().getDisplayname());
            } else {
                holder1.tvName.setText(bean.getCreator().getNickname());
            }
        }
    }

    private void showAvatarFrame(final ViewGroup layout, final View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dpToPx(mContext, 1);//上边距1dp
        layoutParams.leftMargin = DensityUtil.dpToPx(mContext, 1);//左边距1dp
        view.setTag("0");//利用tag来标记每个子view
        view.setLayoutParams(layoutParams);
        // Inserting at index 0 shifts the frames already present to indices 1, 2 and 3.
        layout.addView(view,0);//布局自顶向下显示
        // Captured now, so the animators and the end listener act on the three frames that existed
        // before this insertion.
        final View view1 = layout.getChildAt(1);
        final View view2 = layout.getChildAt(2);
        final View view3 = layout.getChildAt(3);

        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f)//透明度不变,仅作2秒延时
                .setDuration(2000);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet animatorSet = new AnimatorSet();
                // The three older frames move 23dp right in 100ms. translationX restarts from 0
                // each round, so a frame that already slid snaps back and slides again.
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(view1, "translationX", 0f, DensityUtil.dpToPx(mContext, 23)).setDuration(100)//向右位移
                        , ObjectAnimator.ofFloat(view2, "translationX", 0f, DensityUtil.dpToPx(mContext, 23)).setDuration(100)//向右位移
                        , ObjectAnimator.ofFloat(view3, "translationX", 0f, DensityUtil.dpToPx(mContext, 23)).setDuration(100));//向右位移

                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {//动画完成时触发
                        // From the second round on, the middle frame also gains 23dp of left
                        // margin. Together with its 23dp translation, this puts it two steps right
                        // of the newest frame.
                        if(!isFirstRound) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view2.getLayoutParams();
                            params.leftMargin = params.leftMargin + DensityUtil.dpToPx(mContext, 23); //增加左外边距
                            view2.setLayoutParams(params);//重新设置布局参数
                            view2.clearAnimation();
                        }
                        // Wraps past the end: with five entries, index 3 becomes 4 and index 4
                        // becomes 0.
                        if((avatarIndex + 1) > (liveList.size() - 1)){
                            avatarIndex = 0 ;
                        }else{
                            avatarIndex = avatarIndex + 1;
                        }
                        // isFirstRound is cleared only when another round is scheduled. view3, the
                        // rightmost frame, is the one discarded.
                        if(!activity.isFinishing()) {
                            isFirstRound = false;
                            refreshAvatar(layout, view3);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * Row holder. Its fields are filled by AllLiveListAdapter$LiveListViewHolder$$ViewBinder,
     * which requires all five views in item_class_live.
     */
    class LiveListViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.rl_frame_avater)
        RelativeLayout rlFrameAvater;
        @BindView(R.id.rl_avatar)
        RelativeLayout rlAvatar;
        @BindView(R.id.iv_status)
        TextView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        public LiveListViewHolder(View view){
            super(view);
        }
    }
    /**
     * Banner holder, filled by AllLiveListAdapter$LiveBannerViewHoler$$ViewBinder. rlAvatarAll is
     * the container that showAvatarFrame inserts frames into and removes them from.
     */
    class LiveBannerViewHoler extends BaseRecyclerViewHolder{
        @BindView(R.id.sdv_avatar1)
        SimpleDraweeView sdvAvatar1;
        @BindView(R.id.rl_frame_avater1)
        RelativeLayout rlFrameAvater1;
        @BindView(R.id.sdv_avatar2)
        SimpleDraweeView sdvAvatar2;
        @BindView(R.id.rl_frame_avater2)
        RelativeLayout rlFrameAvater2;
        @BindView(R.id.sdv_avatar3)
        SimpleDraweeView sdvAvatar3;
        @BindView(R.id.rl_frame_avater3)
        RelativeLayout rlFrameAvater3;
        @BindView(R.id.rl_avatar_all)
        RelativeLayout rlAvatarAll;
        @BindView(R.id.rl_avatar_layout)
        RelativeLayout rlAvatarLayout;
        @BindView(R.id.iv_status)
        TextView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        public LiveBannerViewHoler(View view){
            super(view);
        }

    }
}
