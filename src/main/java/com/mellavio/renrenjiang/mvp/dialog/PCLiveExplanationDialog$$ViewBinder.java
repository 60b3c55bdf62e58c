/*
 * Connects a PCLiveExplanationDialog to its layout. bind looks up the two required views, stores
 * them in the dialog's tvUrl and tvOk fields and sends both clicks to onViewClicked. It returns an
 * InnerUnbinder holding the same views, so a single unbind call can detach the listeners and clear
 * the fields.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PCLiveExplanationDialog$$ViewBinder<T extends PCLiveExplanationDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_url, "field 'tvUrl' and method 'onViewClicked'");
    target.tvUrl = finder.castView(view, R.id.tv_url, "field 'tvUrl'");
    unbinder.urlView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PCLiveExplanationDialog> implements Unbinder {
    private T target;

    View urlView;

    View okView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Detaches listeners through the stored views rather than the target's fields, since those
     * fields are nulled here.
     */
    protected void releaseViews(T target) {
      urlView.setOnClickListener(null);
      target.tvUrl = null;

      okView.setOnClickListener(null);
      target.tvOk = null;
    }

    @Override
    public final void unbind() {
      // The target reference is the only guard: releaseViews runs first, then target is cleared,
      // so a second unbind throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");releaseViews(target);

      target = null;
    }
  }
}
