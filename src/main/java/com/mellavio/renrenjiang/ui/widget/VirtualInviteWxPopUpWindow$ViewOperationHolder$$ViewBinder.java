/*
 * Butter Knife binder for the invite popup's holder. bind finds the common and advanced rows by id
 * in the inflated layout, casts them into the holder's fields and returns an unbinder that sets
 * them back to null.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

// Generated code from Butter Knife. Do not modify!
public class VirtualInviteWxPopUpWindow$ViewOperationHolder$$ViewBinder<T extends VirtualInviteWxPopUpWindow.ViewOperationHolder> implements ViewBinder<T>
{
	@Override public Unbinder bind(final Finder finder, final T target, Object source)
	{
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// A missing id makes findRequiredView fail with the quoted field name, so the layout must
		// contain both rows.
		view = finder.findRequiredView(source, R.id.ll_virtual_invite_common, "field 'common'");
		target.common = finder.castView(view, R.id.ll_virtual_invite_common, "field 'common'");
		view = finder.findRequiredView(source, R.id.ll_virtual_invite_advanced, "field 'advanced'");
		target.advanced = finder.castView(view, R.id.ll_virtual_invite_advanced, "field 'advanced'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) { return new InnerUnbinder<>(target); }

	protected static class InnerUnbinder<T extends VirtualInviteWxPopUpWindow.ViewOperationHolder> implements Unbinder 
	{
		private T target;

		protected InnerUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			// A second unbind throws, because target is cleared after the first.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target)
		{
			target.common = null;
			target.advanced = null;
		}
	}
}
