/*
 * Wires the activity's twelve view fields to views found in its layout and returns an object that
 * nulls them again later. bind looks up each id in the source through the Finder, casts the view
 * to the field's declared type and assigns it directly onto the target. The returned InnerUnbinder
 * keeps the target until unbind is called, and after that first call it drops the reference.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class SearchPlatformShowActivity$$ViewBinder<T extends SearchPlatformShowActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so it can be returned at the end; it holds the
        // target so the same fields can be cleared later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from the source, and castView reports the same label if the view has a different type,
        // so a layout change fails here rather than as a later null.
        target.ivSearchSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search_search, "field 'ivSearchSearch'"), R.id.iv_search_search, "field 'ivSearchSearch'");
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.ivClearSearchName = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search_name, "field 'ivClearSearchName'"), R.id.iv_clear_search_name, "field 'ivClearSearchName'");
        target.rlHeader = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
        target.tvSearchSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch'"), R.id.tv_search_search, "field 'tvSearchSearch'");
        target.rlSearchHeader = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search_header, "field 'rlSearchHeader'"), R.id.rl_search_header, "field 'rlSearchHeader'");
        target.tbTablaView = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tb_tabla_view, "field 'tbTablaView'"), R.id.tb_tabla_view, "field 'tbTablaView'");
        target.vpShowfragment = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_showfragment, "field 'vpShowfragment'"), R.id.vp_showfragment, "field 'vpShowfragment'");
        target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
        target.rcHistoryAndHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_history_and_hot, "field 'rcHistoryAndHot'"), R.id.rc_history_and_hot, "field 'rcHistoryAndHot'");
        target.rlHistoryAndHot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_history_and_hot, "field 'rlHistoryAndHot'"), R.id.rl_history_and_hot, "field 'rlHistoryAndHot'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        return unbinder;
    }

    /**
     * Kept separate and protected, so a subclass can override it and return a different
     * InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SearchPlatformShowActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the views are no longer reachable
         * through the activity; a field added to bind must also be added here.
         */
        protected void clearFields(T target) {
            target.ivSearchSearch = null;
            target.etSearch = null;
            target.ivClearSearchName = null;
            target.rlHeader = null;
            target.tvSearchSearch = null;
            target.rlSearchHeader = null;
            target.tbTablaView = null;
            target.vpShowfragment = null;
            target.llDialogLoading = null;
            target.rcHistoryAndHot = null;
            target.rlHistoryAndHot = null;
            target.ivBack = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the reference already dropped and throws, so each binding can
            // be released only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the target after clearing is what makes the check above fire on a repeat
            // call.
            this.target = null;
        }
    }
}
