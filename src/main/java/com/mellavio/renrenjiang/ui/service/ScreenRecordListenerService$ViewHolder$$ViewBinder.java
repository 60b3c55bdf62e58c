/*
 * Generated ButterKnife binder that fills the four dialog views of
 * ScreenRecordListenerService.ViewHolder and later clears them. bind() finds each required view by
 * id in the source, casts it to the field's type and stores it on the holder. It returns an
 * unbinder that holds the same holder.
 */
package com.mellavio.renrenjiang.ui.service;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ScreenRecordListenerService$ViewHolder$$ViewBinder<T extends ScreenRecordListenerService.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all four views have
    // been found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.btnContinueRecord = finder.castView(finder.findRequiredView(source, R.id.btn_continue_record, "field 'btnContinueRecord'"), R.id.btn_continue_record, "field 'btnContinueRecord'");
    target.btnFinishRecord = finder.castView(finder.findRequiredView(source, R.id.btn_finish_record, "field 'btnFinishRecord'"), R.id.btn_finish_record, "field 'btnFinishRecord'");
    target.tvDisconnectedTip = finder.castView(finder.findRequiredView(source, R.id.tv_disconnected_tip, "field 'tvDisconnectedTip'"), R.id.tv_disconnected_tip, "field 'tvDisconnectedTip'");
    target.tvDisconnectedErrorCode = finder.castView(finder.findRequiredView(source, R.id.tv_disconnected_error_code, "field 'tvDisconnectedErrorCode'"), R.id.tv_disconnected_error_code, "field 'tvDisconnectedErrorCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScreenRecordListenerService.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A holder can be unbound only once; the target is nulled after the first unbind, so a
      // second call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      target = null;
    }

    /**
     * Clears exactly the four fields that bind() assigned, so the holder no longer references the
     * inflated views.
     */
    protected void unbind(T target) {
      target.btnContinueRecord = null;
      target.btnFinishRecord = null;
      target.tvDisconnectedTip = null;
      target.tvDisconnectedErrorCode = null;
    }
  }
}
