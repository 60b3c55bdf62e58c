/*
 * Binds the fragment's RecyclerView field from a view hierarchy and returns an Unbinder that later
 * clears it. bind creates the unbinder first, then looks the view up by id as a required view and
 * casts it to RecyclerView. unbind may run only once, since a second call finds the target already
 * cleared and throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CountysFragment$$ViewBinder<T extends CountysFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target so that a later unbind can null the same field.
        CountysFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.rvAddressList = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_address_list, "field 'rvAddressList'"), R.id.rv_address_list, "field 'rvAddressList'");
        return unbinder;
    }

    protected CountysFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CountysFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CountysFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindFields(T target) {
            target.rvAddressList = null;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeat call fails loudly instead of
            // doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }
    }
}
