/*
 * Binds the seven view fields of ShortVideoColumnListViewAdapter.ViewHolder for Butter Knife. bind
 * finds each required view by its resource id in source, casts it to the field's type and stores
 * it on the holder. The returned unbinder sets those same seven fields back to null so the holder
 * stops referring to its views. It can be used only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShortVideoColumnListViewAdapter$ViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.ShortVideoColumnListViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups; each description string names the field that a failed lookup or
    // cast belongs to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cv_short_videos_card, "field 'cvShortVideosCard'");
    target.cvShortVideosCard = finder.castView(view, R.id.cv_short_videos_card, "field 'cvShortVideosCard'");
    view = finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'");
    target.tvColumnTitle = finder.castView(view, R.id.tv_column_title, "field 'tvColumnTitle'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
    view = finder.findRequiredView(source, R.id.tv_cloumn_subscription, "field 'tvCloumnSubscription'");
    target.tvCloumnSubscription = finder.castView(view, R.id.tv_cloumn_subscription, "field 'tvCloumnSubscription'");
    view = finder.findRequiredView(source, R.id.tv_cloumn_price, "field 'tvCloumnPrice'");
    target.tvCloumnPrice = finder.castView(view, R.id.tv_cloumn_price, "field 'tvCloumnPrice'");
    view = finder.findRequiredView(source, R.id.ll_hanging_column, "field 'llHangingColumn'");
    target.llHangingColumn = finder.castView(view, R.id.ll_hanging_column, "field 'llHangingColumn'");
    view = finder.findRequiredView(source, R.id.lv_column_pic, "field 'lvColumnPic'");
    target.lvColumnPic = finder.castView(view, R.id.lv_column_pic, "field 'lvColumnPic'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply an InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.ShortVideoColumnListViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a second unbind reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    protected void clearFields(T target) {
      target.cvShortVideosCard = null;
      target.tvColumnTitle = null;
      target.tvClassNum = null;
      target.tvCloumnSubscription = null;
      target.tvCloumnPrice = null;
      target.llHangingColumn = null;
      target.lvColumnPic = null;
    }
  }
}
