/*
 * Fills the twelve view fields of a LocaltionShopAdapter.TabViewHolder, covering four tabs that
 * each have a label, a selection marker and a container. bind looks up every id in the source
 * through the Finder and assigns it to the target. It returns an InnerUnbinder whose single unbind
 * nulls all twelve fields and drops the target.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LocaltionShopAdapter$TabViewHolder$$ViewBinder<T extends LocaltionShopAdapter.TabViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // The four tab labels are found and then cast to TextView; the quoted name identifies the
        // field if either step fails.
        view = (View) finder.findRequiredView(source, R.id.tv_tab_package, "field 'tvTabPackage'");
        target.tvTabPackage = (TextView) finder.castView(view, R.id.tv_tab_package, "field 'tvTabPackage'");

        view = (View) finder.findRequiredView(source, R.id.tv_tab_column, "field 'tvTabColumn'");
        target.tvTabColumn = (TextView) finder.castView(view, R.id.tv_tab_column, "field 'tvTabColumn'");

        view = (View) finder.findRequiredView(source, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");
        target.tvTabPrivateteach = (TextView) finder.castView(view, R.id.tv_tab_privateteach, "field 'tvTabPrivateteach'");

        view = (View) finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService'");
        target.tvTabService = (TextView) finder.castView(view, R.id.tv_tab_service, "field 'tvTabService'");

        // The selection markers are declared as plain View, so the found view is assigned directly
        // with no cast step. Any view type in the layout is accepted here.
        view = (View) finder.findRequiredView(source, R.id.v_tab_package_select, "field 'vTabPackageSelect'");
        target.vTabPackageSelect = view;

        view = (View) finder.findRequiredView(source, R.id.v_tab_column_select, "field 'vTabColumnSelect'");
        target.vTabColumnSelect = view;

        view = (View) finder.findRequiredView(source, R.id.v_tab_privateteach_select, "field 'vTabPrivateteachSelect'");
        target.vTabPrivateteachSelect = view;

        view = (View) finder.findRequiredView(source, R.id.v_tab_service_select, "field 'vTabServiceSelect'");
        target.vTabServiceSelect = view;

        // The four tab containers are cast to LinearLayout, so the layout must use that type for
        // each of them.
        view = (View) finder.findRequiredView(source, R.id.ll_tab_package, "field 'llTabPackage'");
        target.llTabPackage = (LinearLayout) finder.castView(view, R.id.ll_tab_package, "field 'llTabPackage'");

        view = (View) finder.findRequiredView(source, R.id.ll_tab_column, "field 'llTabColumn'");
        target.llTabColumn = (LinearLayout) finder.castView(view, R.id.ll_tab_column, "field 'llTabColumn'");

        view = (View) finder.findRequiredView(source, R.id.ll_tab_privateteach, "field 'llTabPrivateteach'");
        target.llTabPrivateteach = (LinearLayout) finder.castView(view, R.id.ll_tab_privateteach, "field 'llTabPrivateteach'");

        view = (View) finder.findRequiredView(source, R.id.ll_tab_service, "field 'llTabService'");
        target.llTabService = (LinearLayout) finder.castView(view, R.id.ll_tab_service, "field 'llTabService'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LocaltionShopAdapter.TabViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears labels, markers and containers in the same grouping that bind assigns them.
         */
        protected void clearFields(T target) {
            target.tvTabPackage = null;
            target.tvTabColumn = null;
            target.tvTabPrivateteach = null;
            target.tvTabService = null;
            target.vTabPackageSelect = null;
            target.vTabColumnSelect = null;
            target.vTabPrivateteachSelect = null;
            target.vTabServiceSelect = null;
            target.llTabPackage = null;
            target.llTabColumn = null;
            target.llTabPrivateteach = null;
            target.llTabService = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // unbind may run once; a second call throws IllegalStateException because target is
            // already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
