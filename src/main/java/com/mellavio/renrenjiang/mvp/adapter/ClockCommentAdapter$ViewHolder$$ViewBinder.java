/*
 * Looks up seven required child views of a ClockCommentAdapter.ViewHolder's item view by resource
 * id, casts each one to its field's type and stores it on the holder. bind does all the lookups
 * and returns an InnerUnbinder that keeps the holder. Calling unbind on it nulls the same seven
 * fields and drops the holder reference, so unbind can succeed only once per bind.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ClockCommentAdapter$ViewHolder$$ViewBinder<T extends ClockCommentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ClockCommentAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: the string names the field, so a missing id in the inflated layout
    // makes bind fail with a message pointing at that field instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.dv_head, "field 'dvHead'");
    target.dvHead = finder.castView(view, R.id.dv_head, "field 'dvHead'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher'");
    target.llTeacher = finder.castView(view, R.id.ll_teacher, "field 'llTeacher'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rv_refer_list, "field 'rvReferList'");
    target.rvReferList = finder.castView(view, R.id.rv_refer_list, "field 'rvReferList'");
    view = finder.findRequiredView(source, R.id.iv_teacher, "field 'ivTeacher'");
    target.ivTeacher = finder.castView(view, R.id.iv_teacher, "field 'ivTeacher'");
    return unbinder;
  }

  /**
   * Because this factory is protected, a subclass can override it to supply its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClockCommentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, because unbind sets target to null as its last
      // step, so a second call throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.dvHead = null;
      target.tvAuthor = null;
      target.teacherName = null;
      target.llTeacher = null;
      target.tvContent = null;
      target.rvReferList = null;
      target.ivTeacher = null;
    }
  }
}
