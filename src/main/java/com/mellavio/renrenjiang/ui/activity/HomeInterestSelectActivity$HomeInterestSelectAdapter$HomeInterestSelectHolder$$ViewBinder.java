/*
 * Binds the five views of one interest grid item onto a holder's fields: background image, check
 * icon, image container, title and outer item layout. bind finds each required view and casts it
 * to the field's type. None of them get a click listener here; the adapter sets the item's
 * listener itself. The unbinder therefore holds only the holder. Its unbind nulls the five fields
 * once, and a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomeInterestSelectActivity$HomeInterestSelectAdapter$HomeInterestSelectHolder$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.HomeInterestSelectActivity.HomeInterestSelectAdapter.HomeInterestSelectHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // Each lookup fails when the id is missing from the item layout, and the string names the
    // field in the error.
    target.sdvBackground = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.sdv_background, "field 'sdvBackground'"), R.id.sdv_background, "field 'sdvBackground'");
    target.ivSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
    target.rlBackgroud = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_backgroud, "field 'rlBackgroud'"), R.id.rl_backgroud, "field 'rlBackgroud'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llBackground = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_background, "field 'llBackground'"), R.id.ll_background, "field 'llBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * No views are stored here because no listeners are bound that would need detaching.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.HomeInterestSelectActivity.HomeInterestSelectAdapter.HomeInterestSelectHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the fields are nulled; the views themselves are left as they are.
     */
    protected void unbindViews(T target) {
      target.sdvBackground = null;
      target.ivSelect = null;
      target.rlBackgroud = null;
      target.tvTitle = null;
      target.llBackground = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails here because the target was nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
