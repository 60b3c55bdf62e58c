/*
 * Connects the identity dialog's two text views to its fields and sends clicks on both of them to
 * the dialog's single onViewClicked handler. bind looks up each view by id and stores it both in
 * the dialog and in the returned InnerUnbinder. It then attaches a debounced listener to each
 * view. unbind removes those listeners and nulls the dialog's fields. bind must run before unbind,
 * and unbind works only once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CertificateIdentityDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout missing either text view stops binding here.
    view = finder.findRequiredView(source, R.id.tv_go_to_certificate, "field 'tvGoToCertificate' and method 'onViewClicked'");
    target.tvGoToCertificate = finder.castView(view, R.id.tv_go_to_certificate, "field 'tvGoToCertificate'");
    // Kept here because clearViews removes the listener through the unbinder's own reference
    // rather than through the dialog's field.
    unbinder.goToCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_certificate, "field 'tvCancelCertificate' and method 'onViewClicked'");
    target.tvCancelCertificate = finder.castView(view, R.id.tv_cancel_certificate, "field 'tvCancelCertificate'");
    unbinder.cancelCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CertificateIdentityDialog> implements Unbinder {
    private T target;

    View goToCertificateView;

    View cancelCertificateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      goToCertificateView.setOnClickListener(null);
      target.tvGoToCertificate = null;
      cancelCertificateView.setOnClickListener(null);
      target.tvCancelCertificate = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
