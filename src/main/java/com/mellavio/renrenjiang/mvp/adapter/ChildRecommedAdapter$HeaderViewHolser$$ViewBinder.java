/*
 * Connects a ChildRecommedAdapter header row holder to its layout. bind looks up the poster image,
 * the info text and the info container in the source view and stores them on the holder. It then
 * returns an unbinder that later sets those same three fields to null. Each binding holds one
 * target, and its unbind may run only once; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ChildRecommedAdapter$HeaderViewHolser$$ViewBinder<T extends ChildRecommedAdapter.HeaderViewHolser> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so it refers to the same holder whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.topPoster = (ImageView) finder.castView(
        (View) finder.findRequiredView(source, R.id.top_poster, "field 'topPoster'"), R.id.top_poster, "field 'topPoster'");
    target.tvInfo = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    target.llInfo = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'"), R.id.ll_info, "field 'llInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildRecommedAdapter.HeaderViewHolser> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.topPoster = null;
      target.tvInfo = null;
      target.llInfo = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are cleared before the target reference is dropped, so the holder keeps no views
      // once the binding is released.
      clearFields(target);
      this.target = null;
    }
  }
}
