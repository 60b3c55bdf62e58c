/*
 * Fills the fourteen view fields of MyActivityListSharePanel.ViewHolder from a share panel layout
 * using Butter Knife's finder, and returns an unbinder that nulls them again. No listeners are set
 * here; the panel itself registers its click handler on the share rows and the close icon.
 * ViewHolder's constructor calls ButterKnife.bind, which reaches this binder, and the returned
 * unbinder can clear the fields exactly once.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyActivityListSharePanel$ViewHolder$$ViewBinder<T extends MyActivityListSharePanel.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from the source, with the description naming the
    // field, so a layout lacking any of these views fails while the holder is being constructed;
    // castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_close_panel, "field 'ivClosePanel'");
    target.ivClosePanel = finder.castView(view, R.id.iv_close_panel, "field 'ivClosePanel'");
    view = finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat'");
    target.ivShareWechat = finder.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'");
    // Both the icon and its row are bound for each share target, though in the panel only the rows
    // and the close icon receive clicks.
    view = finder.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat'");
    target.llShareWechat = finder.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'");
    view = finder.findRequiredView(source, R.id.iv_share_group, "field 'ivShareGroup'");
    target.ivShareGroup = finder.castView(view, R.id.iv_share_group, "field 'ivShareGroup'");
    view = finder.findRequiredView(source, R.id.ll_share_group, "field 'llShareGroup'");
    target.llShareGroup = finder.castView(view, R.id.ll_share_group, "field 'llShareGroup'");
    view = finder.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQq'");
    target.ivShareQq = finder.castView(view, R.id.iv_share_qq, "field 'ivShareQq'");
    view = finder.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq'");
    target.llShareQq = finder.castView(view, R.id.ll_share_qq, "field 'llShareQq'");
    view = finder.findRequiredView(source, R.id.iv_share_weibo, "field 'ivShareWeibo'");
    target.ivShareWeibo = finder.castView(view, R.id.iv_share_weibo, "field 'ivShareWeibo'");
    view = finder.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo'");
    target.llShareWeibo = finder.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'");
    view = finder.findRequiredView(source, R.id.iv_copy_address, "field 'ivCopyAddress'");
    target.ivCopyAddress = finder.castView(view, R.id.iv_copy_address, "field 'ivCopyAddress'");
    view = finder.findRequiredView(source, R.id.ll_copy_address, "field 'llCopyAddress'");
    target.llCopyAddress = finder.castView(view, R.id.ll_copy_address, "field 'llCopyAddress'");
    view = finder.findRequiredView(source, R.id.ll_share_invitedcard, "field 'llShareInvitedcard'");
    target.llShareInvitedcard = finder.castView(view, R.id.ll_share_invitedcard, "field 'llShareInvitedcard'");
    view = finder.findRequiredView(source, R.id.ll_share_wxprogram, "field 'llShareWxprogram'");
    target.llShareWxprogram = finder.castView(view, R.id.ll_share_wxprogram, "field 'llShareWxprogram'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps only the target, because this binder sets no listeners that would need detaching.
   */
  protected static class InnerUnbinder<T extends MyActivityListSharePanel.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls each of the fourteen fields bind assigned, releasing the holder's references to the
     * layout.
     */
    protected void clear(T target) {
      target.tvTitle = null;
      target.ivClosePanel = null;
      target.ivShareWechat = null;
      target.llShareWechat = null;
      target.ivShareGroup = null;
      target.llShareGroup = null;
      target.ivShareQq = null;
      target.llShareQq = null;
      target.ivShareWeibo = null;
      target.llShareWeibo = null;
      target.ivCopyAddress = null;
      target.llCopyAddress = null;
      target.llShareInvitedcard = null;
      target.llShareWxprogram = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      // Nulled after clear runs, which is what makes the check above fire on the next call.
      this.target = null;
    }
  }
}
