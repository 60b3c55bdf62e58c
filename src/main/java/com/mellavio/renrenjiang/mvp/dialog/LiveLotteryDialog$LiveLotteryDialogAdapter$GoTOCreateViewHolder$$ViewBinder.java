/*
 * Binds the create-lottery card (id cv_create_lottery) into
 * GoTOCreateViewHolder.llGotoCouponDialog and nulls it on unbind. The view must exist in the
 * source and be castable to the field's CardView type, or binding fails with an error naming that
 * field.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveLotteryDialog$LiveLotteryDialogAdapter$GoTOCreateViewHolder$$ViewBinder<T extends LiveLotteryDialog.LiveLotteryDialogAdapter.GoTOCreateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_create_lottery, "field 'llGotoCouponDialog'");
    target.llGotoCouponDialog = finder.castView(view, R.id.cv_create_lottery, "field 'llGotoCouponDialog'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveLotteryDialog.LiveLotteryDialogAdapter.GoTOCreateViewHolder> implements Unbinder {
    private T target;



    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {

      target.llGotoCouponDialog = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Only the first unbind succeeds, because after it target is null and this check throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }


}
