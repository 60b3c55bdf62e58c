/*
 * Wires the dialog's view fields to views found in its layout and sends clicks on the two tab
 * labels and the close icon to the dialog's onClick, returning an unbinder that undoes this. bind
 * looks up each required view by id, casts it into the target's field, and keeps the three
 * clickable views in the unbinder so clearViews can later remove their listeners. The unbinder may
 * be used once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.MyViewPager;

public class RankingListDialog$$ViewBinder<T extends RankingListDialog>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
                         Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.tv_line_list, "field 'tvLineList' and method 'onClick'");
        target.tvLineList = (TextView) finder.castView(view, R.id.tv_line_list, "field 'tvLineList'");
        unbinder.tvLineListView = view;
        // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The divider views are only stored in the target; they get no listener and are not kept
        // in the unbinder.
        target.lineStatus1 = finder.findRequiredView(source, R.id.line_status1, "field 'lineStatus1'");
        view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onClick'");
        target.tvRanking = (TextView) finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
        unbinder.tvRankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lineStatus2 = finder.findRequiredView(source, R.id.line_status2, "field 'lineStatus2'");
        view = finder.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onClick'");
        target.icClose = (ImageView) finder.castView(view, R.id.ic_close, "field 'icClose'");
        unbinder.icCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The pager is bound without a click handler, so no view is recorded for it in the
        // unbinder.
        view = finder.findRequiredView(source, R.id.vp_list, "field 'vpList'");
        target.vpList = (MyViewPager) finder.castView(view, R.id.vp_list, "field 'vpList'");
        return unbinder;
    }

    /**
     * Creates a unbinder bound to the view bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RankingListDialog>
            implements Unbinder {
        /**
         * Set to null by unbind, which marks the bindings as cleared.
         */
        private T target;
        View tvLineListView;
        View tvRankingView;
        View icCloseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Listeners are removed from the stored views as well as nulling the fields, so those
         * views no longer call back into the target.
         */
        protected void clearViews(T target) {
            tvLineListView.setOnClickListener(null);
            target.tvLineList = null;
            target.lineStatus1 = null;
            tvRankingView.setOnClickListener(null);
            target.tvRanking = null;
            target.lineStatus2 = null;
            icCloseView.setOnClickListener(null);
            target.icClose = null;
            target.vpList = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws rather than clearing again.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }
    }
}
