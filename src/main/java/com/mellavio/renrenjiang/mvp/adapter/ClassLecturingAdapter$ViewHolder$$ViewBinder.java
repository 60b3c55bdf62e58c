/*
 * Binds the eight view fields of ClassLecturingAdapter.ViewHolder to views in a row and returns an
 * Unbinder that can clear them again. bind looks up each id in source through the Finder and casts
 * the view to its field's type. InnerUnbinder keeps a reference to the holder until unbind nulls
 * every field. Any change to the ViewHolder fields has to be made both in bind and in clearFields.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ClassLecturingAdapter$ViewHolder$$ViewBinder<T extends ClassLecturingAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view does not match the field's type; both name the field in the given description.
    view = finder.findRequiredView(source, R.id.tv_class_title, "field 'tvClassTitle'");
    target.tvClassTitle = finder.castView(view, R.id.tv_class_title, "field 'tvClassTitle'");
    view = finder.findRequiredView(source, R.id.iv_head1, "field 'ivHead1'");
    target.ivHead1 = finder.castView(view, R.id.iv_head1, "field 'ivHead1'");
    view = finder.findRequiredView(source, R.id.iv_head2, "field 'ivHead2'");
    target.ivHead2 = finder.castView(view, R.id.iv_head2, "field 'ivHead2'");
    view = finder.findRequiredView(source, R.id.iv_head3, "field 'ivHead3'");
    target.ivHead3 = finder.castView(view, R.id.iv_head3, "field 'ivHead3'");
    view = finder.findRequiredView(source, R.id.iv_head4, "field 'ivHead4'");
    target.ivHead4 = finder.castView(view, R.id.iv_head4, "field 'ivHead4'");
    view = finder.findRequiredView(source, R.id.tv_lesson_student, "field 'tvLessonStudent'");
    target.tvLessonStudent = finder.castView(view, R.id.tv_lesson_student, "field 'tvLessonStudent'");
    view = finder.findRequiredView(source, R.id.tv_student_num, "field 'tvStudentNum'");
    target.tvStudentNum = finder.castView(view, R.id.tv_student_num, "field 'tvStudentNum'");
    view = finder.findRequiredView(source, R.id.iv_add_class, "field 'ivAddClass'");
    target.ivAddClass = finder.castView(view, R.id.iv_add_class, "field 'ivAddClass'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder, for example one that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClassLecturingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null exactly the fields that bind set, so that the row's views are no longer reachable
     * through the holder.
     */
    protected void clearFields(T target) {
      target.tvClassTitle = null;
      target.ivHead1 = null;
      target.ivHead2 = null;
      target.ivHead3 = null;
      target.ivHead4 = null;
      target.tvLessonStudent = null;
      target.tvStudentNum = null;
      target.ivAddClass = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is already null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
