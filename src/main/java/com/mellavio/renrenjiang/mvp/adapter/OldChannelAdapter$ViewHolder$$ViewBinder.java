/*
 * Binds the five views of an OldChannelAdapter row holder by resource id and clears them again on
 * unbind. bind looks up each required view in the source, casts it to the field's type, stores it
 * on the holder and returns an unbinder that remembers that holder. unbind works once: it nulls
 * the same five fields and drops the holder, so a second call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

// Class name is resolved by Butter Knife at runtime.
public class OldChannelAdapter$ViewHolder$$ViewBinder<T extends OldChannelAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field description when an id is absent, so the row
   * layout must contain all five ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title_name_v2, "field 'titleNameTV'");
    target.titleNameTV = finder.castView(view, R.id.tv_item_title_name_v2, "field 'titleNameTV'");
    view = finder.findRequiredView(source, R.id.tv_item_username_v2, "field 'userNameTV'");
    target.userNameTV = finder.castView(view, R.id.tv_item_username_v2, "field 'userNameTV'");
    view = finder.findRequiredView(source, R.id.tv_display_name, "field 'userDisplayNameTV'");
    target.userDisplayNameTV = finder.castView(view, R.id.tv_display_name, "field 'userDisplayNameTV'");
    view = finder.findRequiredView(source, R.id.iv_item_living_status_v2, "field 'livingStatusIV'");
    target.livingStatusIV = finder.castView(view, R.id.iv_item_living_status_v2, "field 'livingStatusIV'");
    view = finder.findRequiredView(source, R.id.iv_item_background_v2, "field 'itemBackgroundIV'");
    target.itemBackgroundIV = finder.castView(view, R.id.iv_item_background_v2, "field 'itemBackgroundIV'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder that also releases extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OldChannelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Must clear exactly the fields bind assigns, so the holder keeps no views once the row is
     * released.
     */
    protected void releaseFields(T target) {
      target.titleNameTV = null;
      target.userNameTV = null;
      target.userDisplayNameTV = null;
      target.livingStatusIV = null;
      target.itemBackgroundIV = null;
    }
  }
}
