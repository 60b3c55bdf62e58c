/*
 * Binds the six rows of the fragment's popup-menu ViewHolder. bind looks up each required id in
 * source, casts it and stores it in the holder. The returned InnerUnbinder nulls those same six
 * fields once. No click listeners are wired here; the fragment attaches them after building the
 * holder.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyTrailerListFragmentFactory$ViewHolder$$ViewBinder<T extends MyTrailerListFragmentFactory.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id fails here with an exception naming the field, so the popup layout must contain
    // all six ids.
    target.llStartRecord = finder.castView(finder.findRequiredView(source, R.id.ll_start_record, "field 'llStartRecord'"), R.id.ll_start_record, "field 'llStartRecord'");
    target.llEditTrailer = finder.castView(finder.findRequiredView(source, R.id.ll_edit_trailer, "field 'llEditTrailer'"), R.id.ll_edit_trailer, "field 'llEditTrailer'");
    target.llDeleteTrailer = finder.castView(finder.findRequiredView(source, R.id.ll_delete_trailer, "field 'llDeleteTrailer'"), R.id.ll_delete_trailer, "field 'llDeleteTrailer'");
    target.llShareTrailer = finder.castView(finder.findRequiredView(source, R.id.ll_share_trailer, "field 'llShareTrailer'"), R.id.ll_share_trailer, "field 'llShareTrailer'");
    target.tvStartRecord = finder.castView(finder.findRequiredView(source, R.id.tv_start_record, "field 'tvStartRecord'"), R.id.tv_start_record, "field 'tvStartRecord'");
    target.llInvitingCard = finder.castView(finder.findRequiredView(source, R.id.ll_inviting_card, "field 'llInvitingCard'"), R.id.ll_inviting_card, "field 'llInvitingCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyTrailerListFragmentFactory.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.llStartRecord = null;
      target.llEditTrailer = null;
      target.llDeleteTrailer = null;
      target.llShareTrailer = null;
      target.tvStartRecord = null;
      target.llInvitingCard = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call nulls target, so a second call throws. The holder's constructor does not
      // keep the unbinder it gets, so these fields are only cleared if another caller unbinds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
