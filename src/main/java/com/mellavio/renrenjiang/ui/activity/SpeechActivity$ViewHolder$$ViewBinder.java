/*
 * Fills the two LinearLayout fields of a SpeechActivity.ViewHolder from a view tree and returns an
 * Unbinder that nulls them. No listeners are attached, so the unbinder keeps only the target, and
 * a second unbind throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SpeechActivity$ViewHolder$$ViewBinder<T extends SpeechActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both lookups are required, so the inflated popup layout must contain both ids.
    target.llChannelPreview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_channel_preview,
        "field 'llChannelPreview'"), R.id.ll_channel_preview, "field 'llChannelPreview'");
    target.llChannelPromotion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_channel_promotion,
        "field 'llChannelPromotion'"), R.id.ll_channel_promotion, "field 'llChannelPromotion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SpeechActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.llChannelPreview = null;
      target.llChannelPromotion = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
