/*
 * Butter Knife binder for the channel popup's holder. bind looks up three row views by id in the
 * inflated layout and casts them into the holder's fields. It then returns an unbinder that later
 * clears those same fields.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

// Generated code from Butter Knife. Do not modify!
public class VirtualChannePopUpWindow$ViewOperationHolder$$ViewBinder<T extends VirtualChannePopUpWindow.ViewOperationHolder> implements ViewBinder<T>
{
	@Override public Unbinder bind(final Finder finder, final T target, Object source)
	{
		// The unbinder keeps the target so that unbind can clear its fields later.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with the quoted field name in its message when the id is absent
		// from the layout, so a layout without this row stops binding here.
		view = finder.findRequiredView(source, R.id.ll_virtual_popup_banner, "field 'llVirtualPopUpBanner'");
		target.llVirtualPopUpBanner = finder.castView(view, R.id.ll_virtual_popup_banner, "field 'llVirtualPopUpBanner'");
		view = finder.findRequiredView(source, R.id.ll_virtual_popup_trailer, "field 'llVirtualPopUpTrailer'");
		target.llVirtualPopUpTrailer = finder.castView(view, R.id.ll_virtual_popup_trailer, "field 'llVirtualPopUpTrailer'");
		view = finder.findRequiredView(source, R.id.ll_virtual_popup_column, "field 'llVirtualPopUpColumn'");
		target.llVirtualPopUpColumn = finder.castView(view, R.id.ll_virtual_popup_column, "field 'llVirtualPopUpColumn'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) { return new InnerUnbinder<>(target); }

	protected static class InnerUnbinder<T extends VirtualChannePopUpWindow.ViewOperationHolder> implements Unbinder 
	{
		private T target;

		protected InnerUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			// Calling unbind twice throws, because target is set to null after the first call.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target)
		{
			target.llVirtualPopUpBanner = null;
			target.llVirtualPopUpTrailer = null;
			target.llVirtualPopUpColumn = null;
		}
	}
}
