/*
 * Wires the player screen's two view fields to their layout ids and returns an unbinder that
 * clears them again. bind creates the unbinder first, then finds each required view in the source,
 * casts it and stores it on the target. unbind nulls the same fields and drops its target
 * reference, so a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SpecialAreaPlayerActivity$$ViewBinder<T extends SpecialAreaPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // finder.findRequiredView and finder.castView look up the view by id and cast it; the message names the field for
    // errors.
    target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.upSlide = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.up_slide, "field 'upSlide'"), R.id.up_slide, "field 'upSlide'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return an unbinder whose clearViews also
   * nulls its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SpecialAreaPlayerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds those views after
     * unbinding.
     */
    protected void clearViews(T target) {
      target.recycler = null;
      target.upSlide = null;
    }
  }
}
