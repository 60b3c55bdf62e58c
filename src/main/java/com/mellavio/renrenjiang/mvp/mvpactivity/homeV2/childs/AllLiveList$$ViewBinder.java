/*
 * Connects an AllLiveList activity to its tab strip, page view and back icon. bind looks each one
 * up by id in the source, casts it to the field's type, assigns it, and then returns an unbinder.
 * The unbinder sets the three fields back to null once and throws if asked to do so again. The
 * quoted field names appear in the error raised when a required view is absent.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class AllLiveList$$ViewBinder<T extends AllLiveList> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        final InnerUnbinder unbinder = createUnbinder(target);
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.allLiveTabLayout, "field 'tabLayout'"), R.id.allLiveTabLayout, "field 'tabLayout'");
        target.homeViewpager = finder.castView((View) finder.findRequiredView(source, R.id.allLiveViewpager2, "field 'homeViewpager'"), R.id.allLiveViewpager2, "field 'homeViewpager'");
        // The back control is cast to ImageView, so the view with this id must be an ImageView or
        // the cast fails.
        target.backIv = finder.castView((View) finder.findRequiredView(source, R.id.allLiveBackTv, "field 'backIv'"), R.id.allLiveBackTv, "field 'backIv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AllLiveList> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.tabLayout = null;
            target.homeViewpager = null;
            target.backIv = null;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }
    }
}
