/*
 * Finds the fragment's list view and its pull layout by id in source, casts each to its field type
 * and stores it in ChannelTrainingFregment. It returns an unbinder that sets both fields back to
 * null. A view that is missing or of the wrong type makes bind fail with an error naming the
 * field.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ChannelTrainingFregment$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ChannelTrainingFregment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    target.rcRecyclerview = finder.castView(view, R.id.rc_recyclerview, "field 'rcRecyclerview'");
    view = finder.findRequiredView(source, R.id.rf_channel, "field 'rfChannel'");
    target.rfChannel = finder.castView(view, R.id.rf_channel, "field 'rfChannel'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.ChannelTrainingFregment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because a null target means the bindings are already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.rcRecyclerview = null;
      target.rfChannel = null;
    }
  }
}
