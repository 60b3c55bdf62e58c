/*
 * Binds BottomSelectDialog's fields to its layout. The ok and no choices each get an icon, a text
 * and a clickable row, and there is one more clickable row view. bind looks up each id in source,
 * casts the view and assigns it to the target. It gives the three rows debouncing listeners that
 * forward to target.onViewClicked and keeps those rows in the InnerUnbinder. unbind removes the
 * row listeners and nulls all seven fields, and it works once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class BottomSelectDialog$$ViewBinder<T extends BottomSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id or wrong view type makes the library throw with this description, so the layout
    // must define all seven ids.
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_select_ok, "field 'ivBottomSelectOk'");
    target.ivBottomSelectOk = (ImageView) finder.castView(view, R.id.iv_bottom_select_ok, "field 'ivBottomSelectOk'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_select_ok, "field 'tvBottomSelectOk'");
    target.tvBottomSelectOk = (TextView) finder.castView(view, R.id.tv_bottom_select_ok, "field 'tvBottomSelectOk'");
    view = (View) finder.findRequiredView(source, R.id.rl_bottom_select_ok, "field 'rlBottomSelectOk' and method 'onViewClicked'");
    target.rlBottomSelectOk = (RelativeLayout) finder.castView(view, R.id.rl_bottom_select_ok, "field 'rlBottomSelectOk'");
    // Kept here so clearFields can remove the listener from the view it was set on, independent of
    // the target's field, which is nulled.
    unbinder.okRowView = view;
    // Debouncing drops a quick second tap while the first is pending, so onViewClicked sees one
    // choice per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_select_no, "field 'ivBottomSelectNo'");
    target.ivBottomSelectNo = (ImageView) finder.castView(view, R.id.iv_bottom_select_no, "field 'ivBottomSelectNo'");
    view = (View) finder.findRequiredView(source, R.id.tv_bottom_select_no, "field 'tvBottomSelectNo'");
    target.tvBottomSelectNo = (TextView) finder.castView(view, R.id.tv_bottom_select_no, "field 'tvBottomSelectNo'");
    view = (View) finder.findRequiredView(source, R.id.rl_bottom_select_no, "field 'rlBottomSelectNo' and method 'onViewClicked'");
    target.rlBottomSelectNo = (RelativeLayout) finder.castView(view, R.id.rl_bottom_select_no, "field 'rlBottomSelectNo'");
    unbinder.noRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_bottom_select_view, "field 'rlBottomSelectView' and method 'onViewClicked'");
    target.rlBottomSelectView = (RelativeLayout) finder.castView(view, R.id.rl_bottom_select_view, "field 'rlBottomSelectView'");
    unbinder.viewRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

   /**
    * Protected so a subclass can supply an unbinder that also clears its own fields.
    */
   protected InnerUnbinder<T> createUnbinder(T target) {
     return new InnerUnbinder(target);
   }

  /**
   * Clears the views and click listeners set up by bind.
   */
  protected static class InnerUnbinder<T extends BottomSelectDialog> implements Unbinder {
    private T target;
    View viewRowView;
    View noRowView;
    View okRowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each row's listener is removed before its field is nulled; the icons and texts had no
     * listeners to remove.
     */
    protected void clearFields(T target) {
      target.ivBottomSelectOk = null;
      target.tvBottomSelectOk = null;

      okRowView.setOnClickListener(null);
      target.rlBottomSelectOk = null;

      target.ivBottomSelectNo = null;
      target.tvBottomSelectNo = null;

      noRowView.setOnClickListener(null);
      target.rlBottomSelectNo = null;

      viewRowView.setOnClickListener(null);
      target.rlBottomSelectView = null;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeated unbind fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
