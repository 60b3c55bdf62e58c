/*
 * A ButterKnife binder for SearchActivityHolder. bind looks up each of the nine @BindView ids in
 * source, casts the view to the field's type, assigns it to target, and returns an unbinder
 * holding that target. findRequiredView fails with an error naming the field when an id is
 * missing, so every id must exist in the row layout. unbind nulls the same nine fields and drops
 * the target, and calling it a second time throws IllegalStateException.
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

public class SearchActivityHolder$$ViewBinder<T extends SearchActivityHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup. createUnbinder is protected so a subclass binder
    // can supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment pairs a required lookup with a cast. The quoted field description appears in
    // the error if the view is missing or has the wrong type.
    target.ivSearchActivityBackgroud = finder.castView((View) finder.findRequiredView(source, R.id.iv_search_activity_backgroud, "field 'ivSearchActivityBackgroud'"), R.id.iv_search_activity_backgroud, "field 'ivSearchActivityBackgroud'");
    target.tvSearchActivityTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_activity_title, "field 'tvSearchActivityTitle'"), R.id.tv_search_activity_title, "field 'tvSearchActivityTitle'");
    target.tvSearchActivityNickname = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_activity_nickname, "field 'tvSearchActivityNickname'"), R.id.tv_search_activity_nickname, "field 'tvSearchActivityNickname'");
    target.tvSearchActivitySubscribe = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_activity_subscribe, "field 'tvSearchActivitySubscribe'"), R.id.tv_search_activity_subscribe, "field 'tvSearchActivitySubscribe'");
    target.tvSearchActivityPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_activity_price, "field 'tvSearchActivityPrice'"), R.id.tv_search_activity_price, "field 'tvSearchActivityPrice'");
    target.ivActivityLive = finder.castView((View) finder.findRequiredView(source, R.id.iv_activity_live, "field 'ivActivityLive'"), R.id.iv_activity_live, "field 'ivActivityLive'");
    target.rlSeachActivity = finder.castView((View) finder.findRequiredView(source, R.id.rl_seach_activity, "field 'rlSeachActivity'"), R.id.rl_seach_activity, "field 'rlSeachActivity'");
    target.icStatus = finder.castView((View) finder.findRequiredView(source, R.id.ic_status, "field 'icStatus'"), R.id.ic_status, "field 'icStatus'");
    target.ivLine = finder.castView((View) finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'"), R.id.iv_line, "field 'ivLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target so unbind can clear exactly what bind assigned.
   */
  protected static class InnerUnbinder<T extends SearchActivityHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null the same fields bind assigned. It is protected so a subclass unbinder can clear
     * more.
     */
    protected void clearFields(T target) {
      target.ivSearchActivityBackgroud = null;
      target.tvSearchActivityTitle = null;
      target.tvSearchActivityNickname = null;
      target.tvSearchActivitySubscribe = null;
      target.tvSearchActivityPrice = null;
      target.ivActivityLive = null;
      target.rlSeachActivity = null;
      target.icStatus = null;
      target.ivLine = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target field doubles as the bound flag: null means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropped after the fields are cleared, so a second unbind hits the check above.
      this.target = null;
    }
  }
}
