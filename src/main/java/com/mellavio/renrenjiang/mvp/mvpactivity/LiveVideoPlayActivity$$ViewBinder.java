/*
 * Finds the three views that LiveVideoPlayActivity marks with @BindView inside the given source,
 * casts each to its field type and stores it on the activity. It returns an InnerUnbinder that
 * later sets those same three fields back to null. ButterKnife's findRequiredView fails when an id
 * is absent, and the quoted field name is used in its error message.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveVideoPlayActivity$$ViewBinder<T extends LiveVideoPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_recycler, "field 'recycler'"), R.id.rv_recycler, "field 'recycler'");
    target.upSlide = (ImageView) finder.castView(finder.findRequiredView(source, R.id.up_slide, "field 'upSlide'"), R.id.up_slide, "field 'upSlide'");
    target.clSlide = (ConstraintLayout) finder.castView(finder.findRequiredView(source, R.id.cl_slide, "field 'clSlide'"), R.id.cl_slide, "field 'clSlide'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LiveVideoPlayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. The first call clears the fields and drops target, so a second
      // call finds null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.recycler = null;
      target.upSlide = null;
      target.clSlide = null;
    }
  }
}
