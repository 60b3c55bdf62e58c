/*
 * Binds eight views of BuySuccessActivity's layout into its fields and sends clicks on the back
 * icon, the give button and the wait text to its onClick method. bind looks each view up by id and
 * casts it to the field's type. It records the three clickable views on an InnerUnbinder and
 * returns that unbinder. Calling unbind on the unbinder later removes those three listeners and
 * nulls every bound field, and it may be called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class BuySuccessActivity$$ViewBinder<T extends BuySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found; createUnbinder is protected so a subclass can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source, so every view bound here must
    // exist in the layout; the string only names the binding in that error.
    view = (View) finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = (ImageView) finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backClickView = view;
    // The debouncing listener drops a further click that arrives before it re-enables itself, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = (RelativeLayout) finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = (View) finder.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'");
    target.sdvCover = (SimpleDraweeView) finder.castView(view, R.id.sdv_cover, "field 'sdvCover'");
    view = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = (View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.btn_give, "field 'btnGive' and method 'onClick'");
    target.btnGive = (Button) finder.castView(view, R.id.btn_give, "field 'btnGive'");
    unbinder.giveClickView = view;
    // Same handler as the back icon; onClick tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onClick'");
    target.tvWait = (TextView) finder.castView(view, R.id.tv_wait, "field 'tvWait'");
    unbinder.waitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so the listeners can be removed on unbind; a null
   * target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends BuySuccessActivity> implements Unbinder {
    private T target;

    View backClickView;

    View giveClickView;

    View waitClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the stored views, not through the fields, because the fields
     * are nulled in the same pass.
     */
    protected void unbindViews(T target) {
      backClickView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.sdvCover = null;
      target.tvDescribe = null;
      target.sdvAvatar = null;
      target.tvName = null;
      giveClickView.setOnClickListener(null);
      target.btnGive = null;
      waitClickView.setOnClickListener(null);
      target.tvWait = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here instead of touching the now-null fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Nulled only after unbindViews returns, so an exception part way through leaves the
      // unbinder still marked as bound.
      this.target = null;
    }
  }
}
