/*
 * Binds the permission guide views of a RecordActivityV2.ViewHolder. bind looks up a
 * ConvenientBanner and a TextView by id in source, assigns them to the holder's two fields and
 * returns an InnerUnbinder. Neither view gets a listener, so unbinding only nulls the two fields,
 * and calling unbind twice throws IllegalStateException.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mellavio.renrenjiang.R;

/**
 * 内部ViewHolder的ButterKnife视图绑定器
 */
public class RecordActivityV2$ViewHolder$$ViewBinder<T extends RecordActivityV2.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Both lookups are required. A missing id or a wrong view type throws from Finder, and the
        // banner is assigned before the text view is looked up.
        target.cbPermissionGuidePagerBanner = finder.castView(finder.findRequiredView(source, R.id.cb_permission_guide_pager_banner, "field 'cbPermissionGuidePagerBanner'"), R.id.cb_permission_guide_pager_banner, "field 'cbPermissionGuidePagerBanner'");
        target.tvPermissionGuideText = finder.castView(finder.findRequiredView(source, R.id.tv_permission_guide_text, "field 'tvPermissionGuideText'"), R.id.tv_permission_guide_text, "field 'tvPermissionGuideText'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RecordActivityV2.ViewHolder> implements Unbinder {
        /**
         * Nulled by unbind to mark the bindings as cleared, so a repeat call can be detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // With no listeners to remove, release only nulls the holder's fields before the
                // target reference is dropped.
                this.releaseViews(target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.cbPermissionGuidePagerBanner = null;
            target.tvPermissionGuideText = null;
        }
    }
}
