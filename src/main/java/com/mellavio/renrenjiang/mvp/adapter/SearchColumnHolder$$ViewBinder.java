/*
 * Fills the nine view fields of a SearchColumnHolder from its item layout and hands back an
 * Unbinder that nulls them again. bind looks up each id through the Finder, casts it to the
 * field's type and returns the unbinder made by createUnbinder. unbind may run once per binding,
 * after which all of the holder's view fields are null.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class SearchColumnHolder$$ViewBinder<T extends SearchColumnHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field if the id is absent from the layout,
    // and castView throws if the view is not of the field's type, so a layout change breaks
    // binding at once instead of leaving a null field.
    target.ivSearchColumnBackgroud = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search_column_backgroud, "field 'ivSearchColumnBackgroud'"), R.id.iv_search_column_backgroud, "field 'ivSearchColumnBackgroud'");
    target.ivBackgroudIconFlag = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_backgroud_icon_flag, "field 'ivBackgroudIconFlag'"), R.id.iv_backgroud_icon_flag, "field 'ivBackgroudIconFlag'");
    target.tvSearchColumnTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_column_title, "field 'tvSearchColumnTitle'"), R.id.tv_search_column_title, "field 'tvSearchColumnTitle'");
    target.tvSearchColumnNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_column_nickname, "field 'tvSearchColumnNickname'"), R.id.tv_search_column_nickname, "field 'tvSearchColumnNickname'");
    target.tvSearchColumnSubscribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_column_subscribe, "field 'tvSearchColumnSubscribe'"), R.id.tv_search_column_subscribe, "field 'tvSearchColumnSubscribe'");
    target.tvSearchColumnPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_column_price, "field 'tvSearchColumnPrice'"), R.id.tv_search_column_price, "field 'tvSearchColumnPrice'");
    target.ivTeaLive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tea_live, "field 'ivTeaLive'"), R.id.iv_tea_live, "field 'ivTeaLive'");
    target.rlSearchColumn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search_column, "field 'rlSearchColumn'"), R.id.rl_search_column, "field 'rlSearchColumn'");
    target.ivLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'"), R.id.iv_line, "field 'ivLine'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return an unbinder that also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchColumnHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the holder and arms the double-unbind check above.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; any field left out here keeps its view after
     * unbind.
     */
    protected void clearFields(T target) {
      target.ivSearchColumnBackgroud = null;
      target.ivBackgroudIconFlag = null;
      target.tvSearchColumnTitle = null;
      target.tvSearchColumnNickname = null;
      target.tvSearchColumnSubscribe = null;
      target.tvSearchColumnPrice = null;
      target.ivTeaLive = null;
      target.rlSearchColumn = null;
      target.ivLine = null;
    }
  }
}
