/*
 * Shows a horizontal row of creator avatars that overlap, and keeps taking away the last avatar on
 * a timer. Each avatar after the first gets a negative left margin, so it slides under its
 * neighbour. Binding the last position starts a hold-then-fade animation, and when the fade ends
 * that item is removed through the base adapter and a cycling index is moved back. setActivities
 * must run before any bind that reaches the animation end, because it supplies both the list and
 * the starting index.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HotChildLiveAdapter extends BaseRecyclerAdapter<ActivitiesBean> {
    LinearLayoutManager layoutManager;
    private List<ActivitiesBean> activities;
    /**
     * Cycling index into activities: it starts three from the end, steps down on each removal, and
     * wraps back to the last index.
     */
    private int lastIndex;

    public HotChildLiveAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_child_hot_live, parent, false);
        return new ChildHotLiveViewHolser(inflate);
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
        // Three or fewer items start at the last index, and larger lists start three earlier, so 5
        // items give 1 and 2 items give 1; an empty list gives -1.
        if (activities.size() <= 3) {
            lastIndex = activities.size() - 1;
        }else {
            lastIndex = activities.size()-1-3;
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ActivitiesBean activitiesBean, int position) {
        ChildHotLiveViewHolser viewHolder = (ChildHotLiveViewHolser) holder;
        // Only the first avatar keeps a zero margin; every later one is shifted left by 26 dp,
        // converted to pixels for the device, so it overlaps the one before it.
        if (position == 0) {
            RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) viewHolder.getView().getLayoutParams();
            params.leftMargin = 0;
            viewHolder.getView().setLayoutParams(params);
        }else {
            RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) viewHolder.getView().getLayoutParams();
            params.leftMargin = -DensityUtil.dp2px(mContext,26);
            viewHolder.getView().setLayoutParams(params);
        }
        // The first alpha animation holds alpha at 1 for 2000 ms, then the second
        // fades from 1 to 0 in 200 ms. The set ends after both, at 2200 ms.
        if (position == getItemCount()-1){
            AnimatorSet upSet = new AnimatorSet();
            ObjectAnimator oa = ObjectAnimator.ofFloat(viewHolder.getView(), "alpha", 1f, 1f).setDuration(2000);
            ObjectAnimator oaEnd = ObjectAnimator.ofFloat(viewHolder.getView(), "alpha", 1f, 0f).setDuration(200);
            upSet.setInterpolator(new DecelerateInterpolator());
            upSet.play(oa).before(oaEnd);
            upSet.start();
            upSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ActivitiesBean activitiesBean = activities.get(lastIndex);
                    // Removes the item at the position captured when this row was bound, using the
                    // base adapter's remove.
                    remove(position);
                    // The index steps down while it stays above 1, then wraps to the last index;
                    // for example 3 → 2 → 1 → size - 1.
                    if (lastIndex-1 > 0) {
                        lastIndex = lastIndex -1;
                    }else {
                        lastIndex = activities.size()-1;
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
        // Runs for every position, including the animated last one, and reads the avatar from the
        // bean the base adapter passes in, not from activities.
        viewHolder.sdvAvatar.setImageURI(activitiesBean.getCreator().getAvatar());
    }

    class ChildHotLiveViewHolser extends BaseRecyclerViewHolder {

        /**
         * Avatar image and its frame; whether these fields are filled depends on the base holder's
         * constructor.
         */
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.rl_frame_avater)
        RelativeLayout rlFrameAvater;

        public ChildHotLiveViewHolser(View view) {
            super(view);

        }
    }
}
