/*
 * Binds the views of UserCenterCardActivity's layout to its fields and wires its click handling,
 * then undoes both on request. bind looks up each id through the Finder, casts the view into the
 * matching field of the target, and for the seven clickable views also stores the view in an
 * InnerUnbinder and attaches a listener that forwards to target.onClick. The InnerUnbinder
 * returned from bind is the handle that releases everything. Calling its unbind clears those
 * listeners and nulls every field that bind set, and it may be called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Fills the fields that UserCenterCardActivity marks with view ids, so those fields must stay
 * visible to this package and keep the same names and types.
 */
public class UserCenterCardActivity$$ViewBinder<T extends UserCenterCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source. The description string only
    // names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.iv_center_card_bg, "field 'ivCenterCardBg' and method 'onClick'");
    target.ivCenterCardBg = finder.castView(view, R.id.iv_center_card_bg, "field 'ivCenterCardBg'");
    // Kept so that unbindViews can later remove this view's listener without looking it up again.
    unbinder.backgroundView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_center_card_photo, "field 'ivCenterCardPhoto' and method 'onClick'");
    target.ivCenterCardPhoto = finder.castView(view, R.id.iv_center_card_photo, "field 'ivCenterCardPhoto'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and are not recorded in the unbinder. Only their field is
    // set, and later cleared.
    view = finder.findRequiredView(source, R.id.tv_center_card_name, "field 'tvCenterCardName'");
    target.tvCenterCardName = finder.castView(view, R.id.tv_center_card_name, "field 'tvCenterCardName'");
    view = finder.findRequiredView(source, R.id.tv_center_card_career, "field 'tvCenterCardCareer'");
    target.tvCenterCardCareer = finder.castView(view, R.id.tv_center_card_career, "field 'tvCenterCardCareer'");
    view = finder.findRequiredView(source, R.id.tv_center_card_info_edit, "field 'tvCenterCardInfoEdit' and method 'onClick'");
    target.tvCenterCardInfoEdit = finder.castView(view, R.id.tv_center_card_info_edit, "field 'tvCenterCardInfoEdit'");
    unbinder.infoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_card_description, "field 'tvCenterCardDescription'");
    target.tvCenterCardDescription = finder.castView(view, R.id.tv_center_card_description, "field 'tvCenterCardDescription'");
    view = finder.findRequiredView(source, R.id.tv_center_card_description_edit, "field 'tvCenterCardDescriptionEdit' and method 'onClick'");
    target.tvCenterCardDescriptionEdit = finder.castView(view, R.id.tv_center_card_description_edit, "field 'tvCenterCardDescriptionEdit'");
    unbinder.descriptionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_card_phone, "field 'tvCenterCardPhone' and method 'onClick'");
    target.tvCenterCardPhone = finder.castView(view, R.id.tv_center_card_phone, "field 'tvCenterCardPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_card_link, "field 'tvCenterCardLink' and method 'onClick'");
    target.tvCenterCardLink = finder.castView(view, R.id.tv_center_card_link, "field 'tvCenterCardLink'");
    unbinder.linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center_card_security, "field 'tvCenterCardSecurity'");
    target.tvCenterCardSecurity = finder.castView(view, R.id.tv_center_card_security, "field 'tvCenterCardSecurity'");
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // The caller must keep this unbinder; it is the only object here that can clear these
    // bindings.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the clickable views that need their listeners removed, and the target whose fields must
   * be nulled.
   */
  protected static class InnerUnbinder<T extends UserCenterCardActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; unbind checks this.
     */
    private T target;

    /**
     * Each of these view fields is set only by bind and is read only by unbindViews.
     */
    View backgroundView;

    View photoView;

    View infoEditView;

    View descriptionEditView;

    View phoneView;

    View linkView;

    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Undoes bind in the same order: each listener is removed before its field is nulled. It
     * dereferences the stored views, so it needs a bind that ran to the end.
     */
    protected void unbindViews(T target) {
      backgroundView.setOnClickListener(null);
      target.ivCenterCardBg = null;
      photoView.setOnClickListener(null);
      target.ivCenterCardPhoto = null;
      target.tvCenterCardName = null;
      target.tvCenterCardCareer = null;
      infoEditView.setOnClickListener(null);
      target.tvCenterCardInfoEdit = null;
      target.tvCenterCardDescription = null;
      descriptionEditView.setOnClickListener(null);
      target.tvCenterCardDescriptionEdit = null;
      phoneView.setOnClickListener(null);
      target.tvCenterCardPhone = null;
      linkView.setOnClickListener(null);
      target.tvCenterCardLink = null;
      target.tvCenterCardSecurity = null;
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.llDialogLoading = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference lets the activity be collected, and it arms the check above.
      target = null;
    }
  }
}
