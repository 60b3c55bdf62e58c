/*
 * Wires the edit-description screen to its layout. bind looks up the rich text editor and three
 * clickable views in the source, stores the editor on the target, and routes every click on the
 * close, submit and photo views to the target's single onClick. The returned InnerUnbinder keeps
 * those three views so that unbind can later null the editor field and remove their listeners.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.richtext.RichEditText;

public class ThirdEditDescriptionSynchysisActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.ThirdEditDescriptionSynchysisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these four ids cannot be bound.
    target.rlRicheditEdit = finder.castView((view = finder.findRequiredView(source, R.id.rl_richedit_edit, "field 'rlRicheditEdit'")), R.id.rl_richedit_edit, "field 'rlRicheditEdit'");
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    ((InnerUnbinder) unbinder).closeButton = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handed
    // off, so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    ((InnerUnbinder) unbinder).submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_photo, "method 'onClick'");
    ((InnerUnbinder) unbinder).photoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.ThirdEditDescriptionSynchysisActivity> implements Unbinder {
    private T target;

    View closeButton;

    View submitButton;

    View photoButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.rlRicheditEdit = null;

      closeButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
      photoButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind may run only once. The target is nulled after clearing, so a second call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
