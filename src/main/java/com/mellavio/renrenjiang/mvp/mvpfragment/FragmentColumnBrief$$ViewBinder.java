/*
 * Fills the seven view fields of a FragmentColumnBrief from a view tree and later clears them.
 * bind looks up each id as a required view, casts it to its field's type and assigns it to the
 * target. It then returns an unbinder that keeps the target, and unbind nulls the same seven
 * fields and drops the target, so a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FragmentColumnBrief$$ViewBinder<T extends FragmentColumnBrief> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a layout without one of these seven ids fails with the quoted
    // field description rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.rl_column_detial_no, "field \'rlColumnDetialNo\'");
    target.rlColumnDetialNo = finder.castView(view, R.id.rl_column_detial_no, "field \'rlColumnDetialNo\'");
    view = finder.findRequiredView(source, R.id.wx_column_introduction, "field \'wxColumnIntroduction\'");
    target.wxColumnIntroduction = finder.castView(view, R.id.wx_column_introduction, "field \'wxColumnIntroduction\'");
    view = finder.findRequiredView(source, R.id.ll_suitable_crowd, "field \'llSuitableCrowd\'");
    target.llSuitableCrowd = finder.castView(view, R.id.ll_suitable_crowd, "field \'llSuitableCrowd\'");
    view = finder.findRequiredView(source, R.id.tv_suitable_crowds, "field \'tvSuitableCrowds\'");
    target.tvSuitableCrowds = finder.castView(view, R.id.tv_suitable_crowds, "field \'tvSuitableCrowds\'");
    view = finder.findRequiredView(source, R.id.tv_purchase_note_title, "field \'tvPurchaseNoteTitle\'");
    target.tvPurchaseNoteTitle = finder.castView(view, R.id.tv_purchase_note_title, "field \'tvPurchaseNoteTitle\'");
    view = finder.findRequiredView(source, R.id.tv_purchase_note, "field \'tvPurchaseNote\'");
    target.tvPurchaseNote = finder.castView(view, R.id.tv_purchase_note, "field \'tvPurchaseNote\'");
    view = finder.findRequiredView(source, R.id.tv_column_introduction_title, "field \'tvColumnIntroductionTitle\'");
    target.tvColumnIntroductionTitle = finder.castView(view, R.id.tv_column_introduction_title, "field \'tvColumnIntroductionTitle\'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own unbinder for the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentColumnBrief> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must name exactly the fields that bind assigns, so that no view reference outlives unbind.
     */
    protected void clearFields(T target) {
      target.rlColumnDetialNo = null;
      target.wxColumnIntroduction = null;
      target.llSuitableCrowd = null;
      target.tvSuitableCrowds = null;
      target.tvPurchaseNoteTitle = null;
      target.tvPurchaseNote = null;
      target.tvColumnIntroductionTitle = null;

    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is null only after an earlier unbind, so this stops the fields from being
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
