/*
 * Connects the views of a ScheduleBuyActivity layout to that activity's fields and later clears
 * them. bind finds each of eighteen view IDs in the source, casts each view to its field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the target. Calling
 * unbind on that object sets the same eighteen fields back to null and drops its reference, and a
 * second call fails.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type bound on T lets a subclass of the activity reuse these bindings; the fields written
 * here must stay visible within this package.
 */
public class ScheduleBuyActivity$$ViewBinder<T extends ScheduleBuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but the caller gets it only if every required
    // view below is found and cast without an exception.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls uses one ID twice. findRequiredView fails when the layout lacks that ID,
    // and castView fails when the view found is not of the field's type. The quoted text names the
    // field in either error.
    view = finder.findRequiredView(source, R.id.schedule_rv, "field 'scheduleRv'");
    target.scheduleRv = finder.castView(view, R.id.schedule_rv, "field 'scheduleRv'");
    view = finder.findRequiredView(source, R.id.img_buy_more, "field 'imgBuyMore'");
    target.imgBuyMore = finder.castView(view, R.id.img_buy_more, "field 'imgBuyMore'");
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
    target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    view = finder.findRequiredView(source, R.id.buy_sv_bg, "field 'buySvBg'");
    target.buySvBg = finder.castView(view, R.id.buy_sv_bg, "field 'buySvBg'");
    view = finder.findRequiredView(source, R.id.buy_tv_day, "field 'buyTvDay'");
    target.buyTvDay = finder.castView(view, R.id.buy_tv_day, "field 'buyTvDay'");
    view = finder.findRequiredView(source, R.id.buy_tv_content, "field 'buyTvContent'");
    target.buyTvContent = finder.castView(view, R.id.buy_tv_content, "field 'buyTvContent'");
    view = finder.findRequiredView(source, R.id.buy_sv_middle_bg, "field 'buySvMiddleBg'");
    target.buySvMiddleBg = finder.castView(view, R.id.buy_sv_middle_bg, "field 'buySvMiddleBg'");
    view = finder.findRequiredView(source, R.id.buy_sv_user, "field 'buySvUser'");
    target.buySvUser = finder.castView(view, R.id.buy_sv_user, "field 'buySvUser'");
    view = finder.findRequiredView(source, R.id.buy_tv_minute, "field 'buyTvMinute'");
    target.buyTvMinute = finder.castView(view, R.id.buy_tv_minute, "field 'buyTvMinute'");
    view = finder.findRequiredView(source, R.id.buy_tv_class, "field 'buyTvClass'");
    target.buyTvClass = finder.castView(view, R.id.buy_tv_class, "field 'buyTvClass'");
    view = finder.findRequiredView(source, R.id.buy_tv_study_day, "field 'buyTvStudyDay'");
    target.buyTvStudyDay = finder.castView(view, R.id.buy_tv_study_day, "field 'buyTvStudyDay'");
    view = finder.findRequiredView(source, R.id.buy_sv_qr, "field 'buySvQr'");
    target.buySvQr = finder.castView(view, R.id.buy_sv_qr, "field 'buySvQr'");
    view = finder.findRequiredView(source, R.id.buy_img_wechat, "field 'buyImgWechat'");
    target.buyImgWechat = finder.castView(view, R.id.buy_img_wechat, "field 'buyImgWechat'");
    view = finder.findRequiredView(source, R.id.buy_img_friend, "field 'buyImgFriend'");
    target.buyImgFriend = finder.castView(view, R.id.buy_img_friend, "field 'buyImgFriend'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder, for example one that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the activity only until unbind runs; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ScheduleBuyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must list the same fields that bind sets, or a view reference would outlive unbind.
     */
    protected void clearFields(T target) {
      target.scheduleRv = null;
      target.imgBuyMore = null;
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.rlAdd = null;
      target.llBuy = null;
      target.buySvBg = null;
      target.buyTvDay = null;
      target.buyTvContent = null;
      target.buySvMiddleBg = null;
      target.buySvUser = null;
      target.buyTvMinute = null;
      target.buyTvClass = null;
      target.buyTvStudyDay = null;
      target.buySvQr = null;
      target.buyImgWechat = null;
      target.buyImgFriend = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The reference is dropped only after every field is cleared, so this unbinder no longer
      // keeps the activity alive.
      this.target = null;
    }
  }
}
