/*
 * Binds the ten views of one course row: the item layout, the start time, the teacher avatar and
 * name, the background image and card, the status icon, the title, and the two action buttons.
 * Each view is found by id in the source and cast to its field's type. The two SimpleDraweeView
 * fields are Fresco image views that the adapter later loads from URIs. No listeners are attached
 * here, because the adapter sets them on every bind. The InnerUnbinder nulls all ten fields once
 * and throws if asked again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class FeaturedCurriculumActivity$FeaturedCurricuAdapter$CurricuViewHolder$$ViewBinder<T extends FeaturedCurriculumActivity.FeaturedCurricuAdapter.CurricuViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder holds only the target, because this row has no listeners that need
        // detaching.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.llItem = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
        target.tvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'");
        // castView assigns the found view to a SimpleDraweeView field, so the layout must use that
        // type for this id.
        target.sdvAvatar = finder.castView(finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'"), R.id.sdv_avatar, "field 'sdvAvatar'");
        target.tvTeacherName = finder.castView(finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'"), R.id.tv_teacher_name, "field 'tvTeacherName'");
        target.sdvBackground = finder.castView(finder.findRequiredView(source, R.id.sdv_background, "field 'sdvBackground'"), R.id.sdv_background, "field 'sdvBackground'");
        target.ivActivityStatus = finder.castView(finder.findRequiredView(source, R.id.iv_activity_status, "field 'ivActivityStatus'"), R.id.iv_activity_status, "field 'ivActivityStatus'");
        target.cvBackground = finder.castView(finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'"), R.id.cv_background, "field 'cvBackground'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSubscription = finder.castView(finder.findRequiredView(source, R.id.tv_subscription, "field 'tvSubscription'"), R.id.tv_subscription, "field 'tvSubscription'");
        target.tvSubscribe = finder.castView(finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe'"), R.id.tv_subscribe, "field 'tvSubscribe'");
        return unbinder;
    }

    /** Creates the unbinder for {@code target}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FeaturedCurriculumActivity.FeaturedCurricuAdapter.CurricuViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only the holder's fields are nulled; the row views themselves remain in the layout.
         */
        protected void clearFields(T target) {
            target.llItem = null;
            target.tvStartTime = null;
            target.sdvAvatar = null;
            target.tvTeacherName = null;
            target.sdvBackground = null;
            target.ivActivityStatus = null;
            target.cvBackground = null;
            target.tvTitle = null;
            target.tvSubscription = null;
            target.tvSubscribe = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws, so the owner must call it at most once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
