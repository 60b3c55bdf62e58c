/*
 * Binds the eight view fields of SearchTeacherHolder for Butter Knife. bind looks up each required
 * view by its resource id inside source, casts it to the field's type and stores it on the target,
 * then returns an unbinder. That unbinder later sets the same eight fields to null, so the holder
 * no longer refers to its views. Unbinding works once; a second call throws.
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

public class SearchTeacherHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.SearchTeacherHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target. Each description string
    // passed below names the field that a failed lookup or cast refers to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_activity_num, "field 'tvActivityNum'");
    target.tvActivityNum = finder.castView(view, R.id.tv_activity_num, "field 'tvActivityNum'");
    view = finder.findRequiredView(source, R.id.tv_flow_num, "field 'tvFlowNum'");
    target.tvFlowNum = finder.castView(view, R.id.tv_flow_num, "field 'tvFlowNum'");
    view = finder.findRequiredView(source, R.id.tv_tea_live, "field 'tvTeaLive'");
    target.tvTeaLive = finder.castView(view, R.id.tv_tea_live, "field 'tvTeaLive'");
    view = finder.findRequiredView(source, R.id.rl_search_teacher, "field 'rlSearchTeacher'");
    target.rlSearchTeacher = finder.castView(view, R.id.rl_search_teacher, "field 'rlSearchTeacher'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.SearchTeacherHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound flag: it is set to null after clearing, so a
      // repeat call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This must list exactly the fields set in bind, or a field would keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.ivHead = null;
      target.tvTitle = null;
      target.tvId = null;
      target.tvActivityNum = null;
      target.tvFlowNum = null;
      target.tvTeaLive = null;
      target.rlSearchTeacher = null;
      target.ivLine = null;
    }
  }
}
