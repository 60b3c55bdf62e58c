/*
 * Adapter that shows coming-soon activities in a RecyclerView. onCreateViewHolder inflates the row
 * layout and wraps it in ActivityComingSoonHolder, whose annotated fields the generated binder
 * fills. onInitView then writes the activity's cover, creator nickname and title into that holder.
 * It also sets a card click that logs an analytics event and opens TrailerSubscribeWatchActivity
 * for that activity's id.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

public class ActivityComingSoonAdapter extends BaseRecyclerAdapter<ComingSoonResult.ActivitiesBean> {

    public ActivityComingSoonAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, final ComingSoonResult.ActivitiesBean activity, int pos) {
        // The cast holds only because onCreateViewHolder creates every holder of this adapter.
        ActivityComingSoonHolder comingHolder= (ActivityComingSoonHolder) holder;

        comingHolder.ivCover.setImageURI(activity.getBackground());
        // Requires a non-null creator; an activity without one throws here while the row is bound.
        comingHolder.tvName.setText(activity.getCreator().getNickname());
        comingHolder.tvTitle.setText(activity.getTitle());

        // A new listener replaces the old one on every bind, so a recycled row opens the activity
        // it currently shows and not an earlier one.
        comingHolder.cvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before navigation, so it is recorded even if the
                // launch fails.
                MobclickAgent.onEvent(mContext,"my_classes_click",MellavioApplication.extraParams);

            Intent intent = new Intent(mContext,TrailerSubscribeWatchActivity.class);
            // The target screen receives the activity through the "activity_id" extra.
            intent.putExtra("activity_id",activity.getId());
            mContext.startActivity(intent);

            }
        });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only to resolve layout params.
        View layout= LayoutInflater.from(mContext).inflate(R.layout.item_activity_coming_soon_adapter,parent,false);


        return new ActivityComingSoonHolder(layout);
    }


    /**
     * Non-static, so the generated binder can reach its package-private fields.
     */
    class ActivityComingSoonHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.ll_activity_coming_soon_view)
        LinearLayout llActivityComingSoonView;
        @BindView(R.id.iv_cover)
        SimpleDraweeView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_goto)
        TextView tvGoto;

        @BindView(R.id.cv_view)
        CardView cvView;

        public ActivityComingSoonHolder(View view) {
            super(view);
        }
    }
}
