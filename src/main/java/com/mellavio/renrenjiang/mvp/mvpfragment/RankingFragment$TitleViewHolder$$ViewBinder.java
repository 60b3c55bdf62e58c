/*
 * Binds the title row's seven views onto a TitleViewHolder and clears them on unbind. bind finds
 * each id in source through the Finder, casts it to its widget type and stores it on the holder,
 * and the returned InnerUnbinder keeps the holder until unbind nulls those fields. The set of ids
 * matches the entry row except that tv_invitation_des takes the place of iv_ranking, so the title
 * layout must carry that view and needs no ranking image.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class RankingFragment$TitleViewHolder$$ViewBinder<T extends RankingFragment.TitleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The title row reuses the entry row's ids, so both layouts can share field names while
        // being bound separately.
        view = (View) finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
        target.tvRanking = (TextView) finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
        view = (View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
        target.sdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_shared_count, "field 'tvSharedCount'");
        target.tvSharedCount = (TextView) finder.castView(view, R.id.tv_shared_count, "field 'tvSharedCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation'");
        target.tvInvitation = (TextView) finder.castView(view, R.id.tv_invitation, "field 'tvInvitation'");
        view = (View) finder.findRequiredView(source, R.id.ll_i_have_to_rank, "field 'llIHaveToRank'");
        target.llIHaveToRank = (LinearLayout) finder.castView(view, R.id.ll_i_have_to_rank, "field 'llIHaveToRank'");
        // Only this lookup differs from the entry row binder; a title layout without
        // tv_invitation_des fails here.
        view = (View) finder.findRequiredView(source, R.id.tv_invitation_des, "field 'tvInvitationDes'");
        target.tvInvitationDes = (TextView) finder.castView(view, R.id.tv_invitation_des, "field 'tvInvitationDes'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RankingFragment.TitleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so any later call ends in
            // IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fields bind assigned, in the same order.
         */
        protected void unbindViews(T target) {
            target.tvRanking = null;
            target.sdvAvatar = null;
            target.tvName = null;
            target.tvSharedCount = null;
            target.tvInvitation = null;
            target.llIHaveToRank = null;
            target.tvInvitationDes = null;
        }
    }
}
