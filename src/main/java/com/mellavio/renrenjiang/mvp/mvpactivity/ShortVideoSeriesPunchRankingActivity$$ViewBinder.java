/*
 * Binds the ranking activity's list, swipe layout, back button and loading panel by resource id,
 * and makes the back button call the activity's onViewClicked. The returned unbinder holds the
 * back button view so that unbind can later null all four fields and detach the click listener.
 * Calling unbind a second time throws instead of clearing anything again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import me.maxwin.view.XListView;

public class ShortVideoSeriesPunchRankingActivity$$ViewBinder<T extends ShortVideoSeriesPunchRankingActivity>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that the back button view can be stored on it while
        // that view is being bound.
        ShortVideoSeriesPunchRankingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        target.xlvMyShortVideos = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.xlv_my_short_videos, "field 'xlvMyShortVideos'"), R.id.xlv_my_short_videos, "field 'xlvMyShortVideos'");
        target.csrlMainRefresh = (CustomSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.csrl_main_Refresh, "field 'csrlMainRefresh'"), R.id.csrl_main_Refresh, "field 'csrlMainRefresh'");
        View view;
        // The description names both the field and the click method, so an error for this missing
        // id covers both bindings.
        view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onViewClicked'");
        target.ivTitleSignupBackButton = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
        // Keeping the raw view here lets releaseFields remove the listener even after the
        // activity's field has been nulled.
        unbinder.backButton = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap calls onViewClicked, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked();
            }
        });
        target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ShortVideoSeriesPunchRankingActivity> implements Unbinder {
        private T target;

        View backButton;

        /**
         * Holds the target only until unbind; a null target is what marks the bindings as cleared.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void releaseFields(T target) {
            target.xlvMyShortVideos = null;
            target.csrlMainRefresh = null;
            // backButton is set only inside bind, so this method is meant to run after bind,
            // through unbind.
            backButton.setOnClickListener(null);
            target.ivTitleSignupBackButton = null;
            target.llDialogLoading = null;
        }

        @Override public final void unbind() {
            T target = this.target;
            // A second unbind fails here, before any field is touched.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            // Cleared last, so if releaseFields throws, the target stays set.
            this.target = null;
        }
    }
}
