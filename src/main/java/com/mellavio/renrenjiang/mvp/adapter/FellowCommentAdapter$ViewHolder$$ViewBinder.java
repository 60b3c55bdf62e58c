/*
 * Connects a FellowCommentAdapter.ViewHolder's two view fields to the views in its item layout and
 * returns an unbinder that clears them again. bind looks up each id as a required view, casts it
 * to the field's type and assigns it. The unbinder holds the target only until unbind runs
 * clearFields, so the fields can be released when the row is discarded.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;

public class FellowCommentAdapter$ViewHolder$$ViewBinder<T extends FellowCommentAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so it holds this target; createUnbinder is
        // protected so a subclass can return an unbinder whose clearFields also clears its own
        // fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
        view = finder.findRequiredView(source, R.id.rv_refer_list, "field 'rvReferList'");
        target.rvReferList = finder.castView(view, R.id.rv_refer_list, "field 'rvReferList'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FellowCommentAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.tvAuthor = null;
            target.rvReferList = null;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared; nulling it after clearFields
            // makes unbind work once, and a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }
    }
}
