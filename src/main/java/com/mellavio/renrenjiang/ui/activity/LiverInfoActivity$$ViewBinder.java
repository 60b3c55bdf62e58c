/*
 * Attaches the views of a LiverInfoActivity layout to that activity's fields and later clears
 * them. bind looks up each required view by id in the source, casts it to the field's type and
 * stores it on the target. The back, share and member-apply views also get a click listener that
 * forwards to target.onClick. The returned InnerUnbinder keeps those three views so that unbind
 * can remove their listeners and null every bound field, and unbind may be called only once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class LiverInfoActivity$$ViewBinder<T extends LiverInfoActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found; clearFields later needs all three recorded.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout has no view with this id, and the description
        // string names the field in that error; castView then checks the view against the field's
        // declared type.
        target.rl_liverinfo_novideo = finder.castView((View) finder.findRequiredView(source, R.id.rl_liverinfo_novideo,
                "field 'rl_liverinfo_novideo'"), R.id.rl_liverinfo_novideo, "field 'rl_liverinfo_novideo'");
        target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_liver_info_refresh,
                "field 'mSwipeRefreshLayout'"), R.id.swipe_liver_info_refresh, "field 'mSwipeRefreshLayout'");
        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.iv_liver_info_back_btn, "field 'backBtnIV' and method 'onClick'");
        target.backBtnIV = finder.castView(view, R.id.iv_liver_info_back_btn, "field 'backBtnIV'");
        unbinder.backView = view;
        // The debouncing listener ignores a tap that follows too soon after one it has just
        // accepted, so a burst of quick taps does not reach onClick once per tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share_home_page, "field 'shareHomePageIV' and method 'onClick'");
        target.shareHomePageIV = finder.castView(view, R.id.iv_share_home_page, "field 'shareHomePageIV'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.loadingProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pb_loading_uesr_info,
                "field 'loadingProgressBar'"), R.id.pb_loading_uesr_info, "field 'loadingProgressBar'");
        target.mXListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_liver_videos, "field 'mXListView'"),
                R.id.lv_liver_videos, "field 'mXListView'");
        view = finder.findRequiredView(source, R.id.tv_member_apply, "field 'memberApplyTV' and method 'onClick'");
        target.memberApplyTV = finder.castView(view, R.id.tv_member_apply, "field 'memberApplyTV'");
        unbinder.memberApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.llMemberApply = finder.castView((View) finder.findRequiredView(source, R.id.ll_member_apply,
                "field 'llMemberApply'"), R.id.ll_member_apply, "field 'llMemberApply'");
        return unbinder;
    }

    /**
     * The method is protected, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected LiverInfoActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
    {
        return new LiverInfoActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LiverInfoActivity> implements Unbinder
    {
        private T target;
        View backView;
        View shareView;
        View memberApplyView;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // target doubles as the bound flag. It becomes null after the first unbind, so a
            // second call fails here instead of touching fields that are already cleared.
            if (target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        /**
         * For each clickable view the listener is removed before the field is nulled. Those
         * listeners capture the target, so leaving them in place would keep the activity reachable
         * from its views.
         */
        protected void clearFields(T target)
        {
            target.rl_liverinfo_novideo = null;
            target.mSwipeRefreshLayout = null;
            backView.setOnClickListener(null);
            target.backBtnIV = null;
            shareView.setOnClickListener(null);
            target.shareHomePageIV = null;
            target.loadingProgressBar = null;
            target.mXListView = null;
            memberApplyView.setOnClickListener(null);
            target.memberApplyTV = null;
            target.llMemberApply = null;
        }
    }
}
