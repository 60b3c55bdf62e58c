/*
 * Fills the five view fields of a GlobalListViewAdapterV2 row holder for ButterKnife. bind looks
 * up each id in the source, casts the view to the field's type, stores it in the target, and
 * returns an unbinder for that holder. The description passed with each id names the field in the
 * error raised when a required view is missing.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class GlobalListViewAdapterV2$ViewHolder$$ViewBinder<T extends GlobalListViewAdapterV2.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and is returned only after all five fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title_name_v2, "field 'titleNameTV'"), R.id.tv_item_title_name_v2, "field 'titleNameTV'");
    target.userNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_username_v2, "field 'userNameTV'"), R.id.tv_item_username_v2, "field 'userNameTV'");
    target.userDisplayNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_name, "field 'userDisplayNameTV'"), R.id.tv_display_name, "field 'userDisplayNameTV'");
    target.livingStatusIV = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_living_status_v2, "field 'livingStatusIV'"), R.id.iv_item_living_status_v2, "field 'livingStatusIV'");
    target.itemBackgroundIV = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_background_v2, "field 'itemBackgroundIV'"), R.id.iv_item_background_v2, "field 'itemBackgroundIV'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GlobalListViewAdapterV2.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws, because the first one sets the target to null after clearing it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    /**
     * Nulls the same five fields that bind assigned, dropping the holder's references to the row's
     * views.
     */
    protected void clearFields(T target) {
      target.titleNameTV = null;
      target.userNameTV = null;
      target.userDisplayNameTV = null;
      target.livingStatusIV = null;
      target.itemBackgroundIV = null;
    }
  }
}
