/*
 * Looks up the four views of a recommended-lecturer row by id in the given source, casts each to
 * its field's type and stores it on the holder. It then returns an unbinder that nulls those same
 * fields. bind builds the unbinder before assigning anything, and the unbinder can be used only
 * once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class MainRecommendLecturerAdapter$ViewHolder$$ViewBinder<T extends MainRecommendLecturerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MainRecommendLecturerAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the string names the field
    // in that error.
    target.ivRecommendLecturerHead = (SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.iv_recommend_lecturer_head, "field 'ivRecommendLecturerHead'"), R.id.iv_recommend_lecturer_head, "field 'ivRecommendLecturerHead'");
    target.tvRecommendLecturerName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_recommend_lecturer_name, "field 'tvRecommendLecturerName'"), R.id.tv_recommend_lecturer_name, "field 'tvRecommendLecturerName'");
    target.tvRecommendLecturerFollow = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_recommend_lecturer_follow, "field 'tvRecommendLecturerFollow'"), R.id.tv_recommend_lecturer_follow, "field 'tvRecommendLecturerFollow'");
    target.rlRecommendLecturer = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_recommend_lecturer, "field 'rlRecommendLecturer'"), R.id.rl_recommend_lecturer, "field 'rlRecommendLecturer'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose clearFields also clears
   * its own fields.
   */
  protected MainRecommendLecturerAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MainRecommendLecturerAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainRecommendLecturerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the four fields bind assigned, so the holder stops referencing those views.
     */
    protected void clearFields(T target) {
      target.ivRecommendLecturerHead = null;
      target.tvRecommendLecturerName = null;
      target.tvRecommendLecturerFollow = null;
      target.rlRecommendLecturer = null;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(this.target);
        this.target = null;
      }
    }
  }
}
