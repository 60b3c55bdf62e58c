/*
 * Binds the two view fields of RecordActivityV1.ViewHolder by resource id from the given source,
 * with no click listeners. The returned unbinder nulls both fields once, and a second unbind
 * throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class RecordActivityV1$ViewHolder$$ViewBinder<T extends RecordActivityV1.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids are required, and a missing or wrongly typed view throws with the field
    // description. The holder's layout must therefore contain both.
    view = finder.findRequiredView(source, R.id.cb_permission_guide_pager_banner, "field 'cbPermissionGuidePagerBanner'");
    target.cbPermissionGuidePagerBanner = finder.castView(view, R.id.cb_permission_guide_pager_banner, "field 'cbPermissionGuidePagerBanner'");
    view = finder.findRequiredView(source, R.id.tv_permission_guide_text, "field 'tvPermissionGuideText'");
    target.tvPermissionGuideText = finder.castView(view, R.id.tv_permission_guide_text, "field 'tvPermissionGuideText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps only the target, because without listeners there are no views to remember. unbind nulls
   * both fields and then the target.
   */
  protected static class InnerUnbinder<T extends RecordActivityV1.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.cbPermissionGuidePagerBanner = null;
      target.tvPermissionGuideText = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
