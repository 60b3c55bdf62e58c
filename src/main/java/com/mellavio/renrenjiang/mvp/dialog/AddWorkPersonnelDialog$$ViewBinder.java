/*
 * Binds AddWorkPersonnelDialog's view fields to a layout and wires three of them to its onClick.
 * bind finds each required view by id in source, casts it to the field's type and stores it on the
 * target. The copy icon, dialog body and background are also kept in an InnerUnbinder and get
 * click listeners that forward to target.onClick. The returned unbinder's unbind removes those
 * listeners and nulls every bound field, and it may run only once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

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

public class AddWorkPersonnelDialog$$ViewBinder<T extends AddWorkPersonnelDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string appears in the library's error if the id is missing or the view has
    // the wrong type, so a layout without any of these ids fails here at bind time.
    view = (View) finder.findRequiredView(source, R.id.sdv_wx_qr_code, "field 'sdvWxQrCode'");
    target.sdvWxQrCode = (SimpleDraweeView) finder.castView(view, R.id.sdv_wx_qr_code, "field 'sdvWxQrCode'");
    view = (View) finder.findRequiredView(source, R.id.iv_copy_wx_goto, "field 'ivCopyWxGoto' and method 'onClick'");
    target.ivCopyWxGoto = (ImageView) finder.castView(view, R.id.iv_copy_wx_goto, "field 'ivCopyWxGoto'");
    // The unbinder keeps its own reference because the target field is nulled during unbind, yet
    // the listener still has to be removed from this view.
    unbinder.copyWxGotoView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_dialog, "field 'llDialog' and method 'onClick'");
    target.llDialog = (LinearLayout) finder.castView(view, R.id.ll_dialog, "field 'llDialog'");
    unbinder.dialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_backgroud, "field 'rlBackgroud' and method 'onClick'");
    target.rlBackgroud = (RelativeLayout) finder.castView(view, R.id.rl_backgroud, "field 'rlBackgroud'");
    unbinder.backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = (ImageView) finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    return unbinder;
  }

   /**
    * Protected so a subclass can return an InnerUnbinder subclass that clears extra state.
    */
   protected InnerUnbinder<T> createUnbinder(T target) {
     return new InnerUnbinder(target);
   }

  /**
   * Clears the views and click listeners set up by bind.
   */
  protected static class InnerUnbinder<T extends AddWorkPersonnelDialog> implements Unbinder {
    private T target;
    View copyWxGotoView;
    View dialogLayoutView;
    View backgroundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.sdvWxQrCode = null;

      copyWxGotoView.setOnClickListener(null);
      target.ivCopyWxGoto = null;

      dialogLayoutView.setOnClickListener(null);
      target.llDialog = null;

      backgroundView.setOnClickListener(null);
      target.rlBackgroud = null;

      target.tvTitle = null;
      target.ivTitle = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
