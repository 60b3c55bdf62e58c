/*
 * Binds the fragment's two view fields to views looked up by resource id in the given source and
 * returns an unbinder that later sets those fields to null. bind has to run before the fragment
 * uses the fields. Each unbinder can be used once, because unbind clears its target and a second
 * call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LivingFregmentFree$$ViewBinder<T extends LivingFregmentFree> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source, so the layout must contain both ids;
    // castView then gives the view the field's type.
    view = finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    target.rcRecyclerview = finder.castView(view, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    view = finder.findRequiredView(source, R.id.rf_channel, "field 'rfChannel'");
    target.rfChannel = finder.castView(view, R.id.rf_channel, "field 'rfChannel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LivingFregmentFree> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      target.rcRecyclerview = null;
      target.rfChannel = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
