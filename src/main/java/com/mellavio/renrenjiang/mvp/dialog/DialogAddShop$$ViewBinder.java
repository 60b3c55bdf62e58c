/*
 * Looks up the five views DialogAddShop needs from the source and assigns them to the target's
 * fields: tab layout, pager, close text, loading layout and background layout. No click listeners
 * are set here. The returned unbinder nulls those five fields once; a second unbind throws
 * IllegalStateException, because the stored target is cleared after the first.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DialogAddShop$$ViewBinder<T extends DialogAddShop> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required and the cast is checked against the field's type, so a wrong id or
    // view type fails here with the field name in the message.
    target.tl = finder.castView((View) finder.findRequiredView(source, R.id.tl_shop, "field 'tl'"), R.id.tl_shop, "field 'tl'");
    target.vp = finder.castView((View) finder.findRequiredView(source, R.id.vp_shop, "field 'vp'"), R.id.vp_shop, "field 'vp'");
    target.tvClose = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_close, "field 'tvClose'"), R.id.tv_shop_close, "field 'tvClose'");
    target.loading = finder.castView((View) finder.findRequiredView(source, R.id.rl_loading, "field 'loading'"), R.id.rl_loading, "field 'loading'");
    target.rlBg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'"), R.id.rl_bg, "field 'rlBg'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and nulls out its injected views upon
   * call to {@link Unbinder#unbind()}.
   */
  protected static class InnerUnbinder<T extends DialogAddShop> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.tl = null;

      target.vp = null;

      target.tvClose = null;

      target.loading = null;

      target.rlBg = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The null check guards against a repeated unbind after the target has been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
