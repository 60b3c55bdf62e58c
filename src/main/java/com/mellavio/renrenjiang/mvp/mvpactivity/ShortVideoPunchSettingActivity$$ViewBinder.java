/*
 * Binds the punch-setting screen's back button, list and container to the activity's fields, and
 * sends back clicks to onViewClicked through a debouncing listener. The returned unbinder removes
 * that listener and nulls the three fields; a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoPunchSettingActivity$$ViewBinder<T extends ShortVideoPunchSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = (LinearLayout) finder.castView(view, R.id.back_ll, "field 'backLl'");
        // Only the back view is kept, because it is the only one with a listener to remove.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and container have no click handler, so only their fields are set.
        target.rvPunchAddView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_punch_add_view, "field 'rvPunchAddView'"), R.id.rv_punch_add_view, "field 'rvPunchAddView'");
        target.rlFavoriteFragment = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_favorite_fragment, "field 'rlFavoriteFragment'"), R.id.rl_favorite_fragment, "field 'rlFavoriteFragment'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShortVideoPunchSettingActivity> implements Unbinder {
        View backView;
        private T target;

        protected void clearBindings(T target) {
            this.backView.setOnClickListener(null);
            target.backLl = null;
            target.rvPunchAddView = null;
            target.rlFavoriteFragment = null;
        }

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(this.target);
            this.target = null;
        }
    }
}
