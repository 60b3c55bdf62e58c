/*
 * Connects the back view of a LearningAllActivity to its onViewClicked method through a
 * DebouncingOnClickListener, which drops quick repeated clicks. The view is kept in the unbinder
 * so the listener can be removed later.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LearningAllActivity$$ViewBinder<T extends LearningAllActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.view_learning_all_back, "method 'onViewClicked'");
        // The view is kept so that clearClickListener can reach the same view after binding is
        // done.
        unbinder.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LearningAllActivity> implements Unbinder {
        View view;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This clears only once; a second unbind throws IllegalStateException because the target
         * is already null.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearClickListener(this.target);
            this.target = null;
        }

        protected void clearClickListener(T target) {
            this.view.setOnClickListener(null);
        }
    }
}
