/*
 * Looks up every view of the inviting-card screen by resource id, casts it to the type of the
 * matching InvitingCardActivity field and stores it there, and routes clicks on the back and share
 * icons to the activity's onViewClicked. bind does all of this in one pass and returns an
 * InnerUnbinder. bind records the two clickable views on that unbinder so that unbind can later
 * detach their listeners and null every field it assigned. unbind works once per bind: it clears
 * the unbinder's target reference, so a second call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * The type bound is T rather than InvitingCardActivity itself, so a subclass of the activity can
 * reuse these bindings; the fields are written directly, which needs them to be visible from this
 * package.
 */
public class InvitingCardActivity$$ViewBinder<T extends InvitingCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error that quotes this description when the layout has no view
    // with this id, so a missing id stops bind at this point.
    view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type and reuses the id and
    // description in its error if the types do not match.
    target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    // Kept so clearViews can remove this listener later without going through the target's field.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the back icon
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method; onViewClicked tells the back and share icons apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression and are not recorded on the
    // unbinder.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup here is required, so a layout without one of these ids ends bind before the
    // fields after it are assigned.
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlInviteCard = finder.castView(finder.findRequiredView(source, R.id.rl_invite_card, "field 'rlInviteCard'"), R.id.rl_invite_card, "field 'rlInviteCard'");
    target.sdInviteCardBackgroud = finder.castView(finder.findRequiredView(source, R.id.sd_invite_card_backgroud, "field 'sdInviteCardBackgroud'"), R.id.sd_invite_card_backgroud, "field 'sdInviteCardBackgroud'");
    target.sdInviteCardHead = finder.castView(finder.findRequiredView(source, R.id.sd_invite_card_head, "field 'sdInviteCardHead'"), R.id.sd_invite_card_head, "field 'sdInviteCardHead'");
    target.tvInviteCardName = finder.castView(finder.findRequiredView(source, R.id.tv_invite_card_name, "field 'tvInviteCardName'"), R.id.tv_invite_card_name, "field 'tvInviteCardName'");
    target.tvInviteCardDisplayname = finder.castView(finder.findRequiredView(source, R.id.tv_invite_card_displayname, "field 'tvInviteCardDisplayname'"), R.id.tv_invite_card_displayname, "field 'tvInviteCardDisplayname'");
    target.tvInviteCardDescription = finder.castView(finder.findRequiredView(source, R.id.tv_invite_card_description, "field 'tvInviteCardDescription'"), R.id.tv_invite_card_description, "field 'tvInviteCardDescription'");
    target.tvInviteCardTime = finder.castView(finder.findRequiredView(source, R.id.tv_invite_card_time, "field 'tvInviteCardTime'"), R.id.tv_invite_card_time, "field 'tvInviteCardTime'");
    target.tvInviteCardTitle = finder.castView(finder.findRequiredView(source, R.id.tv_invite_card_title, "field 'tvInviteCardTitle'"), R.id.tv_invite_card_title, "field 'tvInviteCardTitle'");
    target.sdInviteCardCode = finder.castView(finder.findRequiredView(source, R.id.sd_invite_card_code, "field 'sdInviteCardCode'"), R.id.sd_invite_card_code, "field 'sdInviteCardCode'");
    target.rllInviteCard = finder.castView(finder.findRequiredView(source, R.id.rll_invite_card, "field 'rllInviteCard'"), R.id.rll_invite_card, "field 'rllInviteCard'");
    target.rlAddView = finder.castView(finder.findRequiredView(source, R.id.rl_addView, "field 'rlAddView'"), R.id.rl_addView, "field 'rlAddView'");
    target.sdaddInviteCardBackgroud = finder.castView(finder.findRequiredView(source, R.id.sdadd_invite_card_backgroud, "field 'sdaddInviteCardBackgroud'"), R.id.sdadd_invite_card_backgroud, "field 'sdaddInviteCardBackgroud'");
    target.sdaddInviteCardHead = finder.castView(finder.findRequiredView(source, R.id.sdadd_invite_card_head, "field 'sdaddInviteCardHead'"), R.id.sdadd_invite_card_head, "field 'sdaddInviteCardHead'");
    target.tvaddInviteCardName = finder.castView(finder.findRequiredView(source, R.id.tvadd_invite_card_name, "field 'tvaddInviteCardName'"), R.id.tvadd_invite_card_name, "field 'tvaddInviteCardName'");
    target.tvaddInviteCardDisplayname = finder.castView(finder.findRequiredView(source, R.id.tvadd_invite_card_displayname, "field 'tvaddInviteCardDisplayname'"), R.id.tvadd_invite_card_displayname, "field 'tvaddInviteCardDisplayname'");
    target.tvaddInviteCardDescription = finder.castView(finder.findRequiredView(source, R.id.tvadd_invite_card_description, "field 'tvaddInviteCardDescription'"), R.id.tvadd_invite_card_description, "field 'tvaddInviteCardDescription'");
    target.tvaddInviteCardTime = finder.castView(finder.findRequiredView(source, R.id.tvadd_invite_card_time, "field 'tvaddInviteCardTime'"), R.id.tvadd_invite_card_time, "field 'tvaddInviteCardTime'");
    target.tvaddInviteCardTitle = finder.castView(finder.findRequiredView(source, R.id.tvadd_invite_card_title, "field 'tvaddInviteCardTitle'"), R.id.tvadd_invite_card_title, "field 'tvaddInviteCardTitle'");
    target.sdaddInviteCardCode = finder.castView(finder.findRequiredView(source, R.id.sdadd_invite_card_code, "field 'sdaddInviteCardCode'"), R.id.sdadd_invite_card_code, "field 'sdaddInviteCardCode'");
    target.sdaddInviteCardPoser = finder.castView(finder.findRequiredView(source, R.id.sdadd_invite_card_poser, "field 'sdaddInviteCardPoser'"), R.id.sdadd_invite_card_poser, "field 'sdaddInviteCardPoser'");
    target.tvaddInviteCardAnchorname = finder.castView(finder.findRequiredView(source, R.id.tvadd_invite_card_anchorname, "field 'tvaddInviteCardAnchorname'"), R.id.tvadd_invite_card_anchorname, "field 'tvaddInviteCardAnchorname'");
    target.tvaddInviteCardCode = finder.castView(finder.findRequiredView(source, R.id.tvadd_invite_card_code, "field 'tvaddInviteCardCode'"), R.id.tvadd_invite_card_code, "field 'tvaddInviteCardCode'");
    // The caller keeps this unbinder and calls unbind once, when the views are no longer needed.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own InnerUnbinder subtype from bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InvitingCardActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks bindings that are already
     * cleared.
     */
    private T target;

    /**
     * Set in bind to the back icon's view, which carries a click listener that clearViews removes.
     */
    View backButtonView;

    /**
     * Set in bind to the share icon's view, which carries the second click listener.
     */
    View shareButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Dereferences both recorded views, so it relies on bind having assigned them. bind always
     * does this before it returns. Listeners are detached and each field bind set is nulled, so
     * the target no longer keeps these views.
     */
    protected void clearViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackIv = null;
      target.tvTitleName = null;
      shareButtonView.setOnClickListener(null);
      target.ivTitleShare = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.rlInviteCard = null;
      target.sdInviteCardBackgroud = null;
      target.sdInviteCardHead = null;
      target.tvInviteCardName = null;
      target.tvInviteCardDisplayname = null;
      target.tvInviteCardDescription = null;
      target.tvInviteCardTime = null;
      target.tvInviteCardTitle = null;
      target.sdInviteCardCode = null;
      target.rllInviteCard = null;
      target.rlAddView = null;
      target.sdaddInviteCardBackgroud = null;
      target.sdaddInviteCardHead = null;
      target.tvaddInviteCardName = null;
      target.tvaddInviteCardDisplayname = null;
      target.tvaddInviteCardDescription = null;
      target.tvaddInviteCardTime = null;
      target.tvaddInviteCardTitle = null;
      target.sdaddInviteCardCode = null;
      target.sdaddInviteCardPoser = null;
      target.tvaddInviteCardAnchorname = null;
      target.tvaddInviteCardCode = null;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind from running clearViews on a target whose fields are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Clearing the reference makes the guard above trip on any later call.
      target = null;
    }
  }
}
