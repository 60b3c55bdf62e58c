/*
 * Fills the three view fields of a list row holder (letter header, name text, selection icon) from
 * a row view and returns an Unbinder that nulls them again. Each lookup is required and cast to
 * the field's widget type, so a row layout missing any of the three ids fails at bind time rather
 * than later when the field is used. The Unbinder keeps the holder until its single allowed unbind
 * call, and any repeat call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CountysFragment$AddressAdapter$AddressViewHolder$$ViewBinder<T extends CountysFragment.AddressAdapter.AddressViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CountysFragment$AddressAdapter$AddressViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvLetter = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'"), R.id.tv_letter, "field 'tvLetter'");
        target.tvAddressName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'"), R.id.tv_address_name, "field 'tvAddressName'");
        target.ivSelect = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply an unbinder that also clears extra
     * fields.
     */
    protected CountysFragment$AddressAdapter$AddressViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CountysFragment$AddressAdapter$AddressViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CountysFragment.AddressAdapter.AddressViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindFields(T target) {
            target.tvLetter = null;
            target.tvAddressName = null;
            target.ivSelect = null;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                // Dropping the reference marks the bindings as cleared and releases the holder.
                this.target = null;
            }
        }
    }
}
