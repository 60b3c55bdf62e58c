/*
 * Connects VirtualColumnActivity's layout to its fields and click handler. bind looks up each
 * required view by id, casts it to the field's type and stores it on the activity. It also gives
 * the back, edit, invite and remove views a debounced click listener that forwards to the
 * activity's onClick. The returned InnerUnbinder keeps those four clickable views, so unbind can
 * later null every bound field and detach their listeners. Every lookup is required, so bind needs
 * the content view to be in place first, and unbind works only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualColumnActivity$$ViewBinder<T extends VirtualColumnActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // The description string is only used in the error the finder raises when the id is missing or
    // the view has the wrong type, so a layout without this id fails at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.virtual_trailer_title_back, "field 'virtualTrailerTitleBack' and method 'onClick'");
    target.virtualTrailerTitleBack = finder.castView(view, R.id.virtual_trailer_title_back, "field 'virtualTrailerTitleBack'");
    // The raw view is kept on the unbinder because unbindViews needs it to clear the listener
    // after the activity field has been nulled.
    inner.backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are only cast and assigned; the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.virtual_trailer_title_name, "field 'virtualTrailerTitleName'");
    target.virtualTrailerTitleName = finder.castView(view, R.id.virtual_trailer_title_name, "field 'virtualTrailerTitleName'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_title_edit, "field 'virtualTrailerTitleEdit' and method 'onClick'");
    target.virtualTrailerTitleEdit = finder.castView(view, R.id.virtual_trailer_title_edit, "field 'virtualTrailerTitleEdit'");
    inner.editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_trailer_invite_text, "field 'virtualTrailerInviteText'");
    target.virtualTrailerInviteText = finder.castView(view, R.id.virtual_trailer_invite_text, "field 'virtualTrailerInviteText'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_invite_arrows, "field 'virtualTrailerInviteArrows'");
    target.virtualTrailerInviteArrows = finder.castView(view, R.id.virtual_trailer_invite_arrows, "field 'virtualTrailerInviteArrows'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_invite, "field 'virtualTrailerInvite' and method 'onClick'");
    target.virtualTrailerInvite = finder.castView(view, R.id.virtual_trailer_invite, "field 'virtualTrailerInvite'");
    inner.inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_trailer_bar_remove, "field 'virtualTrailerBarRemove' and method 'onClick'");
    target.virtualTrailerBarRemove = finder.castView(view, R.id.virtual_trailer_bar_remove, "field 'virtualTrailerBarRemove'");
    inner.removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name differs from the id name here, and only the id decides which view is found.
    view = finder.findRequiredView(source, R.id.virtual_trailer_recyclerview, "field 'virtualColumnRecyclerview'");
    target.virtualColumnRecyclerview = finder.castView(view, R.id.virtual_trailer_recyclerview, "field 'virtualColumnRecyclerview'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_swiperefresh, "field 'virtualColumnSwiperefresh'");
    target.virtualColumnSwiperefresh = finder.castView(view, R.id.virtual_trailer_swiperefresh, "field 'virtualColumnSwiperefresh'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_bottom_loading, "field 'virtualTrailerBottomLoading'");
    target.virtualTrailerBottomLoading = finder.castView(view, R.id.virtual_trailer_bottom_loading, "field 'virtualTrailerBottomLoading'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_none, "field 'virtualTrailerNone'");
    target.virtualTrailerNone = finder.castView(view, R.id.virtual_trailer_none, "field 'virtualTrailerNone'");
    view = finder.findRequiredView(source, R.id.virtual_trailer_none_text, "field 'virtualTrailerNoneText'");
    target.virtualTrailerNoneText = finder.castView(view, R.id.virtual_trailer_none_text, "field 'virtualTrailerNoneText'");
    return inner;
  }

  /**
   * Overridable hook, so a subclass can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the four views whose listeners must be removed; these
   * fields are filled during bind, before the unbinder is returned.
   */
  protected static class InnerUnbinder<T extends VirtualColumnActivity> implements Unbinder {
    private T target;

    View backView;

    View editView;

    View inviteView;

    View removeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same fields bind assigned, then detaches the four click listeners so the views no
     * longer point back at the activity.
     */
    protected void unbindViews(T target) {
      target.virtualTrailerTitleBack = null;
      target.virtualTrailerTitleName = null;
      target.virtualTrailerTitleEdit = null;
      target.virtualTrailerInviteText = null;
      target.virtualTrailerInviteArrows = null;
      target.virtualTrailerInvite = null;
      target.virtualTrailerBarRemove = null;
      target.virtualColumnRecyclerview = null;
      target.virtualColumnSwiperefresh = null;
      target.virtualTrailerBottomLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.virtualTrailerNone = null;
      target.virtualTrailerNoneText = null;
      backView.setOnClickListener(null);
      editView.setOnClickListener(null);
      inviteView.setOnClickListener(null);
      removeView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing target last keeps the unbinder from holding the activity once unbinding has
      // finished.
      this.target = null;
    }
  }
}
