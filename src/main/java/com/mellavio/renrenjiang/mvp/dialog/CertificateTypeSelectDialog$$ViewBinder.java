/*
 * Attaches the type-select dialog's two check-mark images and three clickable layouts to its
 * fields. Clicks on the three layouts go to onViewClicked. The images are bound as fields only and
 * get no listener. The returned InnerUnbinder holds the three clickable views, so unbind can
 * remove their listeners and null all five fields, once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CertificateTypeSelectDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.CertificateTypeSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description if the id is missing, so all five ids
    // must exist in the layout. Images are not stored in the unbinder because they have no
    // listener to remove later.
    view = finder.findRequiredView(source, R.id.iv_bottom_select_ok, "field 'ivBottomSelectOk'");
    target.ivBottomSelectOk = finder.castView(view, R.id.iv_bottom_select_ok, "field 'ivBottomSelectOk'");
    // This row gets a debounced click listener, and its View is kept in unbinder.okView so the
    // listener can be removed during unbind.
    view = finder.findRequiredView(source, R.id.rl_bottom_select_ok, "field 'rlBottomSelectOk' and method 'onViewClicked'");
    target.rlBottomSelectOk = finder.castView(view, R.id.rl_bottom_select_ok, "field 'rlBottomSelectOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bottom_select_no, "field 'ivBottomSelectNo'");
    target.ivBottomSelectNo = finder.castView(view, R.id.iv_bottom_select_no, "field 'ivBottomSelectNo'");
    view = finder.findRequiredView(source, R.id.rl_bottom_select_no, "field 'rlBottomSelectNo' and method 'onViewClicked'");
    target.rlBottomSelectNo = finder.castView(view, R.id.rl_bottom_select_no, "field 'rlBottomSelectNo'");
    unbinder.noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container also gets a listener, which makes it clickable and lets it take taps;
    // onViewClicked does nothing for this id.
    view = finder.findRequiredView(source, R.id.rl_bottom_select_view, "field 'rlBottomSelectView' and method 'onViewClicked'");
    target.rlBottomSelectView = finder.castView(view, R.id.rl_bottom_select_view, "field 'rlBottomSelectView'");
    unbinder.selectViewContainer = view;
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

  protected static class InnerUnbinder<T extends CertificateTypeSelectDialog> implements Unbinder {
    private T target;

    View okView;

    View noView;

    View selectViewContainer;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the listeners through the unbinder's own View references and nulls the dialog's
     * fields, so the dialog keeps no views after destroy.
     */
    protected void clearViews(T target) {
      target.ivBottomSelectOk = null;
      okView.setOnClickListener(null);
      target.rlBottomSelectOk = null;
      target.ivBottomSelectNo = null;
      noView.setOnClickListener(null);
      target.rlBottomSelectNo = null;
      selectViewContainer.setOnClickListener(null);
      target.rlBottomSelectView = null;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, a second unbind call fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
