/*
 * Connects a RecommendedShortVideoFragment to its video list and refresh layout by id, casting
 * each found view to its field's type, and returns an unbinder that nulls both fields again. bind
 * throws if either id is missing from the source. The unbinder drops its target after clearing, so
 * a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class RecommendedShortVideoFragment$$ViewBinder<T extends RecommendedShortVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recommendedShortVideoList = finder.castView(finder.findRequiredView(source, R.id.recommended_short_video_list, "field 'recommendedShortVideoList'"), R.id.recommended_short_video_list, "field 'recommendedShortVideoList'");
    target.rfInfoColumn = finder.castView(finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'"), R.id.rf_info_column, "field 'rfInfoColumn'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass return an unbinder with its own clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendedShortVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.recommendedShortVideoList = null;
      target.rfInfoColumn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
