/*
 * Binds the four views of a MainPagerRVAdapter.MainPagerRVHolder, which are the background image,
 * live-status badge, title and display name. It returns an Unbinder that sets those fields to null
 * again. Each view is looked up by id through the Finder, which fails when a required view is
 * absent, and is then cast to the field's declared type. The InnerUnbinder holds the holder until
 * unbind, which may be called only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class MainPagerRVAdapter$MainPagerRVHolder$$ViewBinder<T extends MainPagerRVAdapter.MainPagerRVHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so the returned unbinder refers to the same holder whose fields are set
    // below.
    InnerUnbinder unbinder = createUnbinder(target);
    // Both findRequiredView and castView get the field description, so a missing view or a view of
    // the wrong type is reported against ivItemBackgroundV2.
    target.ivItemBackgroundV2 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_background_v2, "field 'ivItemBackgroundV2'"), R.id.iv_item_background_v2, "field 'ivItemBackgroundV2'");
    target.ivItemLivingStatusV2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_living_status_v2, "field 'ivItemLivingStatusV2'"), R.id.iv_item_living_status_v2, "field 'ivItemLivingStatusV2'");
    target.tvItemTitleNameV2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title_name_v2, "field 'tvItemTitleNameV2'"), R.id.tv_item_title_name_v2, "field 'tvItemTitleNameV2'");
    target.tvDisplayName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_display_name, "field 'tvDisplayName'"), R.id.tv_display_name, "field 'tvDisplayName'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return an InnerUnbinder subclass with a wider clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainPagerRVAdapter.MainPagerRVHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of returning quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Keep in step with bind: each field that bind assigns is nulled here, so the holder no longer
     * references its views.
     */
    protected void clearFields(T target) {
      target.ivItemBackgroundV2 = null;
      target.ivItemLivingStatusV2 = null;
      target.tvItemTitleNameV2 = null;
      target.tvDisplayName = null;
    }
  }
}
