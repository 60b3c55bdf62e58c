/*
 * Connects the lecturer-application screen's views to its fields and its click handler, and later
 * undoes that connection. bind looks up each required view in source by id and casts it into the
 * matching target field. Four of the five views also get a DebouncingOnClickListener that forwards
 * to target.onViewClicked, and those four are kept on the returned InnerUnbinder. That unbinder
 * works only once: unbind removes the listeners, nulls the target fields and then drops target.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ApplyCertifiedLecturerActivity$$ViewBinder<T extends ApplyCertifiedLecturerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // and method in that message. The same view is then cast into the field, remembered on the
    // unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.iv_authentication_back, "field 'ivAuthenticationBack' and method 'onViewClicked'");
    target.ivAuthenticationBack = finder.castView(view, R.id.iv_authentication_back, "field 'ivAuthenticationBack'");
    unbinder.ivAuthenticationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check icon is stored in a field but gets no listener, so a tap that lands only on the
    // icon reaches no handler. The surrounding row is the part that toggles it.
    view = finder.findRequiredView(source, R.id.iv_service_agreement_determination, "field 'ivServiceAgreementDetermination'");
    target.ivServiceAgreementDetermination = finder.castView(view, R.id.iv_service_agreement_determination, "field 'ivServiceAgreementDetermination'");
    view = finder.findRequiredView(source, R.id.ll_service_agreement_determination, "field 'llServiceAgreementDetermination' and method 'onViewClicked'");
    target.llServiceAgreementDetermination = finder.castView(view, R.id.ll_service_agreement_determination, "field 'llServiceAgreementDetermination'");
    unbinder.llServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_authentication_apply, "field 'ivAuthenticationApply' and method 'onViewClicked'");
    target.ivAuthenticationApply = finder.castView(view, R.id.iv_authentication_apply, "field 'ivAuthenticationApply'");
    unbinder.ivAuthenticationApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_agreement_determination, "field 'tvServiceAgreementDetermination' and method 'onViewClicked'");
    target.tvServiceAgreementDetermination = finder.castView(view, R.id.tv_service_agreement_determination, "field 'tvServiceAgreementDetermination'");
    unbinder.tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Separate hook so bind can obtain its unbinder from one place; the returned object holds target
   * until unbind is called.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the clickable views on its own fields, so their listeners can still be detached during
   * release.
   */
  protected static class InnerUnbinder<T extends ApplyCertifiedLecturerActivity> implements Unbinder {
    private T target;

    View ivAuthenticationBackView;

    View llServiceAgreementView;

    View ivAuthenticationApplyView;

    View tvServiceAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that the bindings are already released, so a second unbind throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Each listener is removed together with its field, and the icon field, which has no listener,
     * is only nulled.
     */
    protected void releaseViews(T target) {
      ivAuthenticationBackView.setOnClickListener(null);
      target.ivAuthenticationBack = null;
      target.ivServiceAgreementDetermination = null;
      llServiceAgreementView.setOnClickListener(null);
      target.llServiceAgreementDetermination = null;
      ivAuthenticationApplyView.setOnClickListener(null);
      target.ivAuthenticationApply = null;
      tvServiceAgreementView.setOnClickListener(null);
      target.tvServiceAgreementDetermination = null;
    }
  }
}
