/*
 * Attaches the search fragment's list and its two empty-state panels to their fields, and returns
 * an object that detaches them. bind finds each id in source through the Finder, casts the view to
 * the field's type and stores it on target. The returned InnerUnbinder later nulls the same three
 * fields, and it can do so only once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchServiceFragemt$$ViewBinder<T extends SearchServiceFragemt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = (RecyclerView) finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'");
    target.rlDataNone = (RelativeLayout) finder.castView(view, R.id.rl_data_none, "field 'rlDataNone'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder, whose unbindFields can clear
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchServiceFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is dropped after the first call, so a second unbind reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.rcList = null;
      target.rlDataNone = null;
      target.rlNoData = null;
    }
  }
}
