/*
 * Binds the eight view fields of FeaturedCurriculumActivity by looking each id up in the source
 * through the Finder and casting it to the field's type. The back button and the schedule-setting
 * text also get debouncing click listeners, and both send clicks to the activity's onViewClicked.
 * The returned InnerUnbinder keeps those two clickable views. Its unbind removes their listeners
 * and nulls every bound field, and it can be called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FeaturedCurriculumActivity$$ViewBinder<T extends FeaturedCurriculumActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the two clickable views can be recorded on
        // it as they are found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this description in its message when the id is absent. The
        // same View is then cast to the field's declared ImageView type and also kept for the
        // listener.
        view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
        target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
        unbinder.backButtonView = view;
        // Both listeners go to the one onViewClicked, which tells the two views apart by id. The
        // debouncing base class drops repeat clicks that arrive before the earlier one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDateMonth = finder.castView(finder.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth'"), R.id.tv_date_month, "field 'tvDateMonth'");
        view = finder.findRequiredView(source, R.id.tv_setting_curriculum, "field 'tvSettingCurriculum' and method 'onViewClicked'");
        target.tvSettingCurriculum = finder.castView(view, R.id.tv_setting_curriculum, "field 'tvSettingCurriculum'");
        unbinder.settingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvDate = finder.castView(finder.findRequiredView(source, R.id.rv_date, "field 'rvDate'"), R.id.rv_date, "field 'rvDate'");
        target.tvDateDay = finder.castView(finder.findRequiredView(source, R.id.tv_date_day, "field 'tvDateDay'"), R.id.tv_date_day, "field 'tvDateDay'");
        target.tvActiveMun = finder.castView(finder.findRequiredView(source, R.id.tv_active_mun, "field 'tvActiveMun'"), R.id.tv_active_mun, "field 'tvActiveMun'");
        target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
        return unbinder;
    }

    /** Creates the unbinder for {@code target}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends FeaturedCurriculumActivity> implements Unbinder {
        private T target;

        /**
         * These views are held here so clearFields can detach the listeners from the exact views
         * that were bound, whatever the target's fields hold by then.
         */
        View backButtonView;
        View settingButtonView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            backButtonView.setOnClickListener(null);
            target.ivTitleBackButton = null;
            target.tvDateMonth = null;
            settingButtonView.setOnClickListener(null);
            target.tvSettingCurriculum = null;
            target.rvDate = null;
            target.tvDateDay = null;
            target.tvActiveMun = null;
            target.rvList = null;
            target.tvNull = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
