/*
 * Binds the six views that VirtualLecturerFragment declares as fields to views in its inflated
 * layout, and returns an Unbinder that later clears them. bind() looks up each view by resource id
 * in the source, casts it to the field's type and assigns it straight to the target's
 * package-private field. The returned InnerUnbinder keeps the target until unbind() nulls every
 * bound field. unbind() may run only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualLecturerFragment$$ViewBinder<T extends VirtualLecturerFragment> implements ViewBinder<T> {
   
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and captures the same target, so it clears
        // exactly the fields assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent, and the quoted field description names the
        // field in that error; castView then checks the view against the field's declared type.
        target.virtualTab1Recyclerview = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.virtual_tab1_recyclerview, "field 'virtualTab1Recyclerview'"), R.id.virtual_tab1_recyclerview, "field 'virtualTab1Recyclerview'");
        target.virtualTab1Swiperefresh = (SwipeRefreshLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.virtual_tab1_swiperefresh, "field 'virtualTab1Swiperefresh'"), R.id.virtual_tab1_swiperefresh, "field 'virtualTab1Swiperefresh'");
        target.virtualTab1Loading = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.virtual_tab1_loading, "field 'virtualTab1Loading'"), R.id.virtual_tab1_loading, "field 'virtualTab1Loading'");
        target.rvFooterNoMoreData = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
        target.llRvFooterLoading = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
        // The field virtualTab1None is bound to the id virtual_agent_none, not to a virtual_tab1
        // id.
        target.virtualTab1None = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.virtual_agent_none, "field 'virtualTab1None'"), R.id.virtual_agent_none, "field 'virtualTab1None'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VirtualLecturerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same six fields that bind() assigns, so the fragment holds no view references
         * after unbinding.
         */
        protected void clearFields(T target) {
            target.virtualTab1Recyclerview = null;
            target.virtualTab1Swiperefresh = null;
            target.virtualTab1Loading = null;
            target.rvFooterNoMoreData = null;
            target.llRvFooterLoading = null;
            target.virtualTab1None = null;
        }

        @Override
        public final void unbind() {
            // A null target means unbind() already ran, so a second call throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }
    }
}
