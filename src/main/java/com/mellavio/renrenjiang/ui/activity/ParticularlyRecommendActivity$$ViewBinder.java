/*
 * Implements the view binder for the recommendation screen. `bind` looks up each required view in
 * the inflated layout, casts it to the field's type and stores it on the activity. It returns an
 * unbinder that holds the activity until `unbind` nulls the same fields. Binding must happen after
 * the layout is set, because every lookup reads views from it.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ParticularlyRecommendActivity$$ViewBinder<T extends ParticularlyRecommendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every view below is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // `findRequiredView` fails with an exception when the layout has no view with this id.
    // `castView` converts the found view to the field's declared type.
    target.includeImgBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_include_back, "field 'includeImgBack'"), R.id.iv_include_back, "field 'includeImgBack'");
    target.includeTvJump = finder.castView((View) finder.findRequiredView(source, R.id.include_tv_jump, "field 'includeTvJump'"), R.id.include_tv_jump, "field 'includeTvJump'");
    target.particularlyRv = finder.castView((View) finder.findRequiredView(source, R.id.rv_particularly_recommend, "field 'particularlyRv'"), R.id.rv_particularly_recommend, "field 'particularlyRv'");
    target.particularlyBtn = finder.castView((View) finder.findRequiredView(source, R.id.btn_particularly_recommend_enter, "field 'particularlyBtn'"), R.id.btn_particularly_recommend_enter, "field 'particularlyBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the bound views of the target when {@code unbind()} is called.
   */
  protected static class InnerUnbinder<T extends ParticularlyRecommendActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the four fields that `bind` assigned, so the activity no longer holds those
     * views.
     */
    protected void clearBindings(T target) {
      target.includeImgBack = null;
      target.includeTvJump = null;
      target.particularlyRv = null;
      target.particularlyBtn = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second `unbind` throws, because the first call sets `target` to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
