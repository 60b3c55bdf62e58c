/*
 * Binds six views and one color from a source onto a FavoriteFragment's fields, and returns an
 * unbinder that later clears those view fields. bind looks up each view by id, casts it to the
 * field's type, assigns it, and then resolves the color through the source's context and theme.
 * The returned unbinder keeps the target until unbind is called once; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;

public class FavoriteFragment$$ViewBinder<T extends FavoriteFragment> implements ViewBinder<T> {
    public FavoriteFragment$$ViewBinder() {
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first, but it is returned only if every lookup and cast below
        // succeeds; an exception from any of them ends bind with nothing returned.
        FavoriteFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // The quoted text names the target field, so a message about a failed lookup or cast can
        // say which field it was for.
        view = (View)finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBackButton'");
        target.ivTitleBackButton = (ImageView)finder.castView(view, R.id.iv_title_back, "field 'ivTitleBackButton'");
        view = (View)finder.findRequiredView(source, R.id.tv_favorite_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView)finder.castView(view, R.id.tv_favorite_title_name, "field 'tvTitleName'");
        view = (View)finder.findRequiredView(source, R.id.tv_favorite_title_search, "field 'search'");
        target.search = (TextView)finder.castView(view, R.id.tv_favorite_title_search, "field 'search'");
        view = (View)finder.findRequiredView(source, R.id.lv_my_favorite, "field 'lvSettingFavorite'");
        target.lvSettingFavorite = (SwipeMenuListView)finder.castView(view, R.id.lv_my_favorite, "field 'lvSettingFavorite'");
        view = (View)finder.findRequiredView(source, R.id.swipe_favorite_list_refresh, "field 'swipeMyFavoriteRefresh'");
        target.swipeMyFavoriteRefresh = (SwipeRefreshLayout)finder.castView(view, R.id.swipe_favorite_list_refresh, "field 'swipeMyFavoriteRefresh'");
        view = (View)finder.findRequiredView(source, R.id.ll_loading_dialog, "field 'llDialogLoading'");
        target.llDialogLoading = (LinearLayout)finder.castView(view, R.id.ll_loading_dialog, "field 'llDialogLoading'");
        // The color is resolved with the source's theme as well as its resources, so a themed
        // color value takes effect.
        Context context = finder.getContext(source);
        target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.refresh_red_fa5d5c);
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can supply its own InnerUnbinder.
     */
    protected FavoriteFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new FavoriteFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment until unbind; a null target means the bindings were already
     * cleared.
     */
    protected static class InnerUnbinder<T extends FavoriteFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only the view fields are reset; refreshRed is a plain int and keeps its value.
         */
        protected void clearBindings(T target) {
            target.ivTitleBackButton = null;
            target.tvTitleName = null;
            target.search = null;
            target.lvSettingFavorite = null;
            target.swipeMyFavoriteRefresh = null;
            target.llDialogLoading = null;
        }

        /**
         * Nulling target after clearing makes a second unbind throw IllegalStateException instead
         * of clearing twice.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(target);
                this.target = null;
            }
        }
    }
}
