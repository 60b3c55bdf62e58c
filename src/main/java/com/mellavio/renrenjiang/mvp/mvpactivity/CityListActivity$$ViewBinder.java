/*
 * Binds CityListActivity's title-bar views and its city ListView into the activity's fields. It
 * routes taps on the back icon to the activity's no-argument onClick. The returned InnerUnbinder
 * keeps the back view so that unbind can remove that listener, then nulls every bound field. A
 * second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        CityListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing. The message names both the field and the
        // method that needed it.
        view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
        target.ivTitleSignupBackButton = finder.<ImageView>castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onClick, so the tapped view is not passed on.
                target.onClick();
            }
        });
        target.tvTitleName = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.rlLayoutUser4statusbar = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
        // Every view here is required, so the layout must contain all five ids or binding fails.
        target.rlJuchangTitleLayoutNormal = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
        target.lvCity = finder.<ListView>castView((View) finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'"), R.id.lv_city, "field 'lvCity'");
        return unbinder;
    }

    protected CityListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CityListActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CityListActivity> implements Unbinder {
        private T target;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            // backView is set only in bind, so this assumes bind completed.
            backView.setOnClickListener(null);
            target.ivTitleSignupBackButton = null;
            target.tvTitleName = null;
            target.rlLayoutUser4statusbar = null;
            target.rlJuchangTitleLayoutNormal = null;
            target.lvCity = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(this.target);
            // Clearing target releases the activity and makes any later unbind throw.
            this.target = null;
        }
    }
}
