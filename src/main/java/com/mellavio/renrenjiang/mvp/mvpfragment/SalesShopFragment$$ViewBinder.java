/*
 * Connects the fragment's annotated view fields and its click handler to the inflated layout, and
 * later undoes that link. bind looks up each view by id, casts it into the target's field, records
 * the four clickable views in an InnerUnbinder and sends their clicks to the target's single
 * onClick. The returned Unbinder clears listeners and fields on its first unbind; a second call
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SalesShopFragment$$ViewBinder<T extends SalesShopFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; clearFields later needs those references to detach the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception when the layout has no view with this id; the
        // description string only feeds that error message.
        view = finder.findRequiredView(source, R.id.tv_cloumn, "field 'tvCloumn' and method 'onClick'");
        target.tvCloumn = finder.castView(view, R.id.tv_cloumn, "field 'tvCloumn'");
        unbinder.cloumnView = view;
        // All four tabs share one handler on the target, which tells them apart by view id; the
        // debouncing wrapper drops clicks that arrive too close to a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_private_education, "field 'tvPrivateEducation' and method 'onClick'");
        target.tvPrivateEducation = finder.castView(view, R.id.tv_private_education, "field 'tvPrivateEducation'");
        unbinder.privateEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_package, "field 'tvPackage' and method 'onClick'");
        target.tvPackage = finder.castView(view, R.id.tv_package, "field 'tvPackage'");
        unbinder.packageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_servie, "field 'tvServie' and method 'onClick'");
        target.tvServie = finder.castView(view, R.id.tv_servie, "field 'tvServie'");
        unbinder.serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager is bound as a field only, with no click handler, so the unbinder keeps no
        // separate reference to it.
        view = finder.findRequiredView(source, R.id.vp_view_pager, "field 'vpViewPager'");
        target.vpViewPager = finder.castView(view, R.id.vp_view_pager, "field 'vpViewPager'");
        return unbinder;
    }

    /**
     * Overridable factory so a subclass binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SalesShopFragment> implements Unbinder {
        private T target;
        View cloumnView;
        View privateEducationView;
        View packageView;
        View serviceView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            cloumnView.setOnClickListener(null);
            target.tvCloumn = null;
            privateEducationView.setOnClickListener(null);
            target.tvPrivateEducation = null;
            packageView.setOnClickListener(null);
            target.tvPackage = null;
            serviceView.setOnClickListener(null);
            target.tvServie = null;
            target.vpViewPager = null;
        }

        @Override
        public final void unbind() {
            // The target field doubles as the bound flag: null means clearFields has already run
            // for this binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }
    }
}
