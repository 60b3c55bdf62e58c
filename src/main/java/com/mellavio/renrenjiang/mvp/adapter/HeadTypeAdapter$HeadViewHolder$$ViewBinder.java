/*
 * Connects the single text field of the text row holder to the view with id tv_content, and
 * returns an unbinder that nulls that field once when unbind is called.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HeadTypeAdapter$HeadViewHolder$$ViewBinder<T extends HeadTypeAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Throws through ButterKnife, naming the field, if the row has no such id or the view is not a
    // TextView.
    target.tvContent = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HeadTypeAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the only field bind set.
     */
    protected void clearFields(T target) {
      target.tvContent = null;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call nulled target.
      if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
