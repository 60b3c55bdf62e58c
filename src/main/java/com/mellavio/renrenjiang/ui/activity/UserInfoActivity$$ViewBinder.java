/*
 * Connects the view fields of UserInfoActivity to views found in a layout source and sends clicks
 * on the back, share and service views to the activity's onClick. bind looks up each id through
 * the Finder and casts the view to the field's type. For each of the three clickable views it
 * records the view on an InnerUnbinder and attaches a debounced listener. Only the returned
 * unbinder holds those click views, so it is the one that must be used to unbind, and unbinding
 * may happen only once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so that each clickable view can be stored on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_user_info_refresh, "field 'mSwipeRefreshLayout'"), R.id.swipe_user_info_refresh, "field 'mSwipeRefreshLayout'");
        View view;
        // findRequiredView fails for an id absent from the source; the description names both the
        // field and the click method so that the error points at this binding.
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'backBtnIV' and method 'onClick'");
        target.backBtnIV = finder.castView(view, R.id.iv_title_back_iv, "field 'backBtnIV'");
        // Stored so that clearViews can detach this listener without looking the view up again.
        unbinder.backClickView = view;
        // The debounced listener drops a click that follows another too closely, then passes the
        // view to target.onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_title_share, "field 'shareHomePageIV' and method 'onClick'");
        target.shareHomePageIV = finder.castView(view, R.id.iv_title_share, "field 'shareHomePageIV'");
        unbinder.shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loadingProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'loadingProgressBar'"), R.id.ll_dialog_loading, "field 'loadingProgressBar'");
        target.mXListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_user_videos, "field 'mXListView'"), R.id.lv_user_videos, "field 'mXListView'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_service, "field 'myServiceTV' and method 'onClick'");
        target.myServiceTV = finder.castView(view, R.id.tv_user_service, "field 'myServiceTV'");
        unbinder.serviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTV = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'titleTV'"), R.id.tv_title_name, "field 'titleTV'");
        target.tvNoVideoTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_no_video_tip, "field 'tvNoVideoTip'"), R.id.tv_no_video_tip, "field 'tvNoVideoTip'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
        /**
         * Non-null only between construction and unbind; null marks the bindings as already
         * cleared.
         */
        private T target;
        View backClickView;
        View shareClickView;
        View serviceClickView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearViews(T target) {
            target.mSwipeRefreshLayout = null;
            // Listeners are detached through the views stored at bind time, because the target's
            // fields are nulled in the same pass.
            backClickView.setOnClickListener(null);
            target.backBtnIV = null;
            shareClickView.setOnClickListener(null);
            target.shareHomePageIV = null;
            target.loadingProgressBar = null;
            target.mXListView = null;
            serviceClickView.setOnClickListener(null);
            target.myServiceTV = null;
            target.titleTV = null;
            target.tvNoVideoTip = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws here instead of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }
    }
}
