/*
 * Binds the six menu-item views of MySettingColumnActivity.ViewHolder from an inflated popup
 * layout into its fields, and returns an unbinder that nulls them once. No click handlers are
 * attached here; the activity sets its own listeners on each popup it builds.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MySettingColumnActivity$ViewHolder$$ViewBinder<T extends MySettingColumnActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No views need tracking because no listeners are set, so the unbinder holds only the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name if the id is missing from the popup layout or
    // the view has another class.
    view = finder.findRequiredView(source, R.id.ll_start_record, "field 'llStartRecord'");
    target.llStartRecord = (LinearLayout) finder.castView(view, R.id.ll_start_record, "field 'llStartRecord'");
    view = finder.findRequiredView(source, R.id.ll_edit_trailer, "field 'llEditTrailer'");
    target.llEditTrailer = (LinearLayout) finder.castView(view, R.id.ll_edit_trailer, "field 'llEditTrailer'");
    view = finder.findRequiredView(source, R.id.ll_delete_trailer, "field 'llDeleteTrailer'");
    target.llDeleteTrailer = (LinearLayout) finder.castView(view, R.id.ll_delete_trailer, "field 'llDeleteTrailer'");
    view = finder.findRequiredView(source, R.id.ll_share_trailer, "field 'llShareTrailer'");
    target.llShareTrailer = (LinearLayout) finder.castView(view, R.id.ll_share_trailer, "field 'llShareTrailer'");
    view = finder.findRequiredView(source, R.id.tv_start_record, "field 'tvStartRecord'");
    target.tvStartRecord = (TextView) finder.castView(view, R.id.tv_start_record, "field 'tvStartRecord'");
    view = finder.findRequiredView(source, R.id.ll_inviting_card, "field 'llInvitingCard'");
    target.llInvitingCard = (LinearLayout) finder.castView(view, R.id.ll_inviting_card, "field 'llInvitingCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MySettingColumnActivity.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound-state flag: it is null after the first unbind, so a
      // repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.llStartRecord = null;
      target.llEditTrailer = null;
      target.llDeleteTrailer = null;
      target.llShareTrailer = null;
      target.tvStartRecord = null;
      target.llInvitingCard = null;
    }
  }
}
