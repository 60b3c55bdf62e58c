/*
 * Feeds a RecyclerView of live sessions in which position 0 is a rotating banner of creator
 * avatars and every other position is a row with avatar, status icon and name. The banner branch
 * of onInitView copies the items after position 0 into liveItems and seeds currentIndex; the
 * banner holder runs a repeating AnimatorSet, started on attach and stopped on detach, whose
 * listener cycles avatars through liveItems. liveItems and currentIndex are adapter fields shared
 * by onInitView and the banner holder.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.Vector;

public class HomeLiveListAdapter extends BaseRecyclerAdapter<ActivitiesBean> {
    /**
     * View type for position 0; every other position reports 0, so the two types differ only while
     * this is non-zero.
     */
    public int bannerViewType=1;
    private Context context;
    Vector<ActivitiesBean> liveItems;

    public HomeLiveListAdapter(Context mContext) {
        super(mContext);
        this.context=mContext;
        liveItems=new Vector<>();
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?bannerViewType:0;
    }

    @Override
    public void onViewDetachedFromWindow(BaseRecyclerViewHolder viewHolder) {
        if (viewHolder instanceof HomeLiveListAdapter.LiveBannerViewHoler){
            ((HomeLiveListAdapter.LiveBannerViewHoler)viewHolder).stopCycle();
        }
    }


    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType==bannerViewType){
            // onInitView casts the holder by the same view type test, so the holder class chosen
            // here must match it.
            View view0 = LayoutInflater.from(mContext).inflate(R.layout.item_hot_live_avatar_layout, parent, false);
            return new LiveBannerViewHoler(view0);
        }else {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_avatar_layout, parent, false);
            return new LiveListViewHolder(view);
        }

    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, final ActivitiesBean item, final int position) {
        // The banner ignores its own item and rebuilds liveItems from the items at positions 1
        // through getItemCount()-1.
        if (getItemViewType(position)==bannerViewType){
            LiveBannerViewHoler liveBannerViewHoler= (LiveBannerViewHoler) holder;
            liveItems.clear();
            for (int i = 1; i < getItemCount(); i++) {
                liveItems.addElement(getItem(i));
            }
            // Avatars are filled in reverse: sdvAvatar3 gets liveItems[0], sdvAvatar2
            // liveItems[1], sdvAvatar1 liveItems[2]; with fewer items the unfilled avatars keep
            // what they showed before.
            if (liveItems.size()>=3){
                liveBannerViewHoler.sdvAvatar1.setImageURI(liveItems.get(2).getCreator().getAvatar());
            }
            if (liveItems.size()>=2){
                liveBannerViewHoler.sdvAvatar2.setImageURI(liveItems.get(1).getCreator().getAvatar());
            }
            if (liveItems.size()>=1){
                liveBannerViewHoler.sdvAvatar3.setImageURI(liveItems.get(0).getCreator().getAvatar());
            }
            // Next item to slide into sdvAvatar0: with five items, indexes 0 to 2 are already on
            // screen, so it starts at 3; with three or fewer it starts at 0.
            if (liveItems.size()>3){
                currentIndex=3;
            }else {
                currentIndex=0;
            }
            if (AppContext.getSkinBean()!=null){
                String homeSlideLiveTextColor = AppContext.getSkinBean().getHomeSlideLiveTextColor();
                // The #202020 fallback applies only to an empty skin colour; a non-empty string
                // that is not a valid colour makes Color.parseColor throw
                // IllegalArgumentException.
                liveBannerViewHoler.tvName.setTextColor(TextUtils.isEmpty(homeSlideLiveTextColor)?Color.parseColor("#202020"):Color.parseColor(homeSlideLiveTextColor));
            }

        }else {
            LiveListViewHolder liveListViewHolder= (LiveListViewHolder) holder;

            liveListViewHolder.sdvAvatar.setImageURI(item.getCreator().getAvatar());

            // Preview sessions show a preview icon, taken from the skin when it has one; live
            // sessions always show bg_live_icon.
            if (item.isLive_preview()){
                // With a skin but an empty preview icon, the default preview icon is shown.
                if (AppContext.getSkinBean()!=null && !TextUtils.isEmpty(AppContext.getSkinBean().getHomeSlideLivePreviewIcon())) {
                    Glide.with(mContext).load(AppContext.getSkinBean().getHomeSlideLivePreviewIcon()).into(liveListViewHolder.ivStatus);
                }else {
                    liveListViewHolder.ivStatus.setImageResource(R.drawable.slide_live_preview);
                }
            }else {
                liveListViewHolder.ivStatus.setImageResource(R.drawable.bg_live_icon);
            }

            // The display name is shown when present; an empty one falls back to the nickname.
            if (!TextUtils.isEmpty(item.getCreator().getDisplayname())){
                liveListViewHolder.tvName.setText(item.getCreator().getDisplayname());
            }else {
                liveListViewHolder.tvName.setText(item.getCreator().getNickname());
            }
            if (AppContext.getSkinBean()!=null){
                String homeSlideLiveTextColor = AppContext.getSkinBean().getHomeSlideLiveTextColor();
                liveListViewHolder.tvName.setTextColor(TextUtils.isEmpty(homeSlideLiveTextColor)?Color.parseColor("#202020"):Color.parseColor(homeSlideLiveTextColor));
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerViewHolder viewHolder) {
        // Together with onViewDetachedFromWindow, this keeps the banner animating only while its
        // view is attached.
        if (viewHolder instanceof HomeLiveListAdapter.LiveBannerViewHoler){
            ((HomeLiveListAdapter.LiveBannerViewHoler)viewHolder).startCycle();
        }
    }


     class LiveBannerViewHoler extends BaseRecyclerViewHolder {
        @BindView(R.id.sdv_avatar0)
        SimpleDraweeView sdvAvatar0;
        @BindView(R.id.sdv_avatar1)
        SimpleDraweeView sdvAvatar1;
        @BindView(R.id.sdv_avatar2)
        SimpleDraweeView sdvAvatar2;
        @BindView(R.id.sdv_avatar3)
        SimpleDraweeView sdvAvatar3;
        @BindView(R.id.fl_avatar_layout)
        CardView flAvatarLayout;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_avatar_layout)
        RelativeLayout rlAvatarLayout;
        @BindView(R.id.rl_avatar_all)
        RelativeLayout rlAvatarAll;
        @BindView(R.id.rl_frame_avater0)
        RelativeLayout rlFrameAvater0;
        @BindView(R.id.rl_frame_avater1)
        RelativeLayout rlFrameAvater1;
        @BindView(R.id.rl_frame_avater2)
        RelativeLayout rlFrameAvater2;
        @BindView(R.id.rl_frame_avater3)
        RelativeLayout rlFrameAvater3;
        AnimatorSet animatorSet;

        public LiveBannerViewHoler(View itemView) {
            super(itemView);
        }

        /**
         * A non-negative value is clamped to length-1; a negative one counts back from the end,
         * recursing while its size exceeds length. For length 5, -1 gives 4 and -7 gives
         * wrapIndex(-2,5)=3; for length 1, -2 gives 0.
         */
        public int wrapIndex( int value,  int length)
        {
            // 当出现数组下标为负数的时候，会进行循环操作
            if(value >=0)
            {
                // 如果下标小于总数，不用处理
                // 如果下标大于总数，只用返回最后一个下标
                return value < length ? value : length - 1;
            }
            else
            {
                // 对下标取反
                value = Math.abs(value);

                return value <= length ? length - value : wrapIndex(length - value, length);
            }
        }

        public void resumeCycle() {
            if (animatorSet!=null && !animatorSet.isStarted()) {
                animatorSet.start();
            }
        }

        public void stopCycle() {
            // playing is cleared before cancel because cancelling fires onAnimationEnd, which
            // would otherwise start the set again; the set is then dropped so the next startCycle
            // rebuilds it.
            playing=false;
            if (animatorSet!=null && animatorSet.isStarted()) {
                animatorSet.cancel();
            }
            animatorSet=null;
        }
        boolean playing=false;

        public void startCycle() {
            // liveItems is filled when the banner is bound; with no items the listener's get calls
            // would throw.
            if (liveItems.isEmpty()) {
                return;
            }
            // Built once and reused while animatorSet is non-null: each run shifts the four frames
            // right by 48, 31, 31 and 62 dp over 500 ms after a 2 s delay.
            if (animatorSet==null) {
                animatorSet = new AnimatorSet();
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(rlFrameAvater0, "translationX", 0, DensityUtil.dpToPx(mContext,48f));
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(rlFrameAvater1, "translationX", 0, DensityUtil.dpToPx(mContext,31f));
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(rlFrameAvater2, "translationX", 0, DensityUtil.dpToPx(mContext,31f));
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(rlFrameAvater3, "translationX", 0, DensityUtil.dpToPx(mContext,62f));
                animatorSet.playTogether(animator1, animator2, animator3, animator4);
                animatorSet.setDuration(500);
                animatorSet.setStartDelay(2000);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Wraps currentIndex before use, loads that item into sdvAvatar0, then
                        // advances: with five items and currentIndex 3, item 3 is shown and
                        // currentIndex becomes 4.
                        if (currentIndex>=liveItems.size()){
                            currentIndex=0;
                        }
                        sdvAvatar0.setImageURI(liveItems.get(currentIndex).getCreator().getAvatar());
                        currentIndex++;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rlFrameAvater0.clearAnimation();
                        rlFrameAvater1.clearAnimation();
                        rlFrameAvater2.clearAnimation();
                        rlFrameAvater3.clearAnimation();
                        // The three trailing avatars show the three items before currentIndex,
                        // wrapped: at currentIndex 4 they show items 3, 2 and 1; after item 0 is
                        // shown and currentIndex is 1 they show items 0, 4 and 3.
                        sdvAvatar1.setImageURI(liveItems.get(wrapIndex(currentIndex-1,liveItems.size())).getCreator().getAvatar());
                        sdvAvatar2.setImageURI(liveItems.get(wrapIndex(currentIndex-2,liveItems.size())).getCreator().getAvatar());
                        sdvAvatar3.setImageURI(liveItems.get(wrapIndex(currentIndex-3,liveItems.size())).getCreator().getAvatar());
                        // Each restart waits the start delay again, so the avatars change every
                        // 2.5 s until stopCycle clears playing.
                        if (playing && animatorSet != null) {
                            animatorSet.start();
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }
            playing=true;
            animatorSet.start();
        }
    }
    /**
     * Seeded by onInitView and advanced by the banner holder's listener; it belongs to the
     * adapter, not to a holder.
     */
    private int currentIndex=0;
     class LiveListViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.rl_avatar)
        RelativeLayout rlAvatar;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_within)
        RelativeLayout rlWithin;

        public LiveListViewHolder(View itemView) {
            super(itemView);
        }

    }
}
