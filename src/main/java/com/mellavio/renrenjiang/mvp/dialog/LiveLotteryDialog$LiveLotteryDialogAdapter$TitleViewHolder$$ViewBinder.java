/*
 * Binds the title row's text view (tv_title_name) into TitleViewHolder.tvTitleName and nulls it on
 * unbind. The view must exist in the source, or binding stops with an error naming the field. No
 * listener is attached, so the unbinder keeps only the target.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveLotteryDialog$LiveLotteryDialogAdapter$TitleViewHolder$$ViewBinder<T extends LiveLotteryDialog.LiveLotteryDialogAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveLotteryDialog.LiveLotteryDialogAdapter.TitleViewHolder> implements Unbinder {
    private T target;



    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {

      target.tvTitleName = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind again after it has run throws, since the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }


}
