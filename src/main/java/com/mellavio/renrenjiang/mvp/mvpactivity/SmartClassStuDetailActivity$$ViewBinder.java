/*
 * Binds the views of the class-detail screen into the activity's fields and wires its five
 * clickable views to the activity's onViewClicked. bind finds each view by id through the Finder,
 * casts it to the field's type and stores it on the target. For each clickable view it also
 * records the view in the unbinder, so unbind can detach the listener later. The unbinder keeps
 * the target until unbind, which detaches the listeners, nulls every bound field and drops the
 * target, so each unbinder can be unbound only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.MyListView;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; every field written here
 * must stay non-private in the activity, since it is assigned directly.
 */
public class SmartClassStuDetailActivity$$ViewBinder<T extends SmartClassStuDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder is the hook through which a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming this field and method when the id is absent,
    // so a layout missing any of these ids makes bind throw instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type and fails with the same
    // description if the view's class does not match.
    target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    // Kept so releaseViews can remove this listener even after the activity's own field has been
    // nulled.
    unbinder.backClickView=view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to one handler, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, because nothing outside
    // the activity field needs a reference to them.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.shareClickView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvStudentnum = finder.castView(finder.findRequiredView(source, R.id.tv_studentnum, "field 'tvStudentnum'"), R.id.tv_studentnum, "field 'tvStudentnum'");
    target.tvMaxstudentnum = finder.castView(finder.findRequiredView(source, R.id.tv_maxstudentnum, "field 'tvMaxstudentnum'"), R.id.tv_maxstudentnum, "field 'tvMaxstudentnum'");
    target.tvClassNum = finder.castView(finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'"), R.id.tv_class_num, "field 'tvClassNum'");
    target.tvMaxclass_num = finder.castView(finder.findRequiredView(source, R.id.tv_maxclass_num, "field 'tvMaxclass_num'"), R.id.tv_maxclass_num, "field 'tvMaxclass_num'");
    target.sdClassTeaBackgroud = finder.castView(finder.findRequiredView(source, R.id.sd_class_tea_backgroud, "field 'sdClassTeaBackgroud'"), R.id.sd_class_tea_backgroud, "field 'sdClassTeaBackgroud'");
    target.tvClassTeaNickname = finder.castView(finder.findRequiredView(source, R.id.tv_class_tea_nickname, "field 'tvClassTeaNickname'"), R.id.tv_class_tea_nickname, "field 'tvClassTeaNickname'");
    target.tvTeaClassnum = finder.castView(finder.findRequiredView(source, R.id.tv_tea_classnum, "field 'tvTeaClassnum'"), R.id.tv_tea_classnum, "field 'tvTeaClassnum'");
    target.tvTeaPeopelenum = finder.castView(finder.findRequiredView(source, R.id.tv_tea_peopelenum, "field 'tvTeaPeopelenum'"), R.id.tv_tea_peopelenum, "field 'tvTeaPeopelenum'");
    view = finder.findRequiredView(source, R.id.tv_add_couser, "field 'tvAddCouser' and method 'onViewClicked'");
    target.tvAddCouser = finder.castView(view, R.id.tv_add_couser, "field 'tvAddCouser'");
    unbinder.addCourseClickView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvClassList = finder.castView(finder.findRequiredView(source, R.id.lv_class_list, "field 'lvClassList'"), R.id.lv_class_list, "field 'lvClassList'");
    target.trRefresh = finder.castView(finder.findRequiredView(source, R.id.tr_refresh, "field 'trRefresh'"), R.id.tr_refresh, "field 'trRefresh'");
    target.llVirtualNone = finder.castView(finder.findRequiredView(source, R.id.ll_virtual_none, "field 'llVirtualNone'"), R.id.ll_virtual_none, "field 'llVirtualNone'");
    view = finder.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onViewClicked'");
    target.rlClass = finder.castView(view, R.id.rl_class, "field 'rlClass'");
    unbinder.classClickView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdStudent1 = finder.castView(finder.findRequiredView(source, R.id.sd_student1, "field 'sdStudent1'"), R.id.sd_student1, "field 'sdStudent1'");
    target.sdStudent2 = finder.castView(finder.findRequiredView(source, R.id.sd_student2, "field 'sdStudent2'"), R.id.sd_student2, "field 'sdStudent2'");
    target.sdStudent3 = finder.castView(finder.findRequiredView(source, R.id.sd_student3, "field 'sdStudent3'"), R.id.sd_student3, "field 'sdStudent3'");
    target.sdStudent4 = finder.castView(finder.findRequiredView(source, R.id.sd_student4, "field 'sdStudent4'"), R.id.sd_student4, "field 'sdStudent4'");
    target.sdStudent5 = finder.castView(finder.findRequiredView(source, R.id.sd_student5, "field 'sdStudent5'"), R.id.sd_student5, "field 'sdStudent5'");
    target.sdStudent6 = finder.castView(finder.findRequiredView(source, R.id.sd_student6, "field 'sdStudent6'"), R.id.sd_student6, "field 'sdStudent6'");
    target.rlVirtualNone = finder.castView(finder.findRequiredView(source, R.id.rl_virtual_none, "field 'rlVirtualNone'"), R.id.rl_virtual_none, "field 'rlVirtualNone'");
    view = finder.findRequiredView(source, R.id.rl_all_student, "field 'rlAll_student' and method 'onViewClicked'");
    target.rlAll_student = finder.castView(view, R.id.rl_all_student, "field 'rlAll_student'");
    unbinder.allStudentClickView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; its null-out is also last in releaseViews, which keeps the two lists in the same
    // order for side-by-side checking.
    target.tv_updata_flag = finder.castView(finder.findRequiredView(source, R.id.tv_updata_flag, "field 'tv_updata_flag'"), R.id.tv_updata_flag, "field 'tv_updata_flag'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return an unbinder with extra release steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the link from the bound views back to the activity until unbind clears it.
   */
  protected static class InnerUnbinder<T extends SmartClassStuDetailActivity> implements Unbinder {
    private T target;

    /**
     * Set in bind and read in releaseViews to detach the listener; package-private so the
     * enclosing binder can assign it directly.
     */
    View backClickView;

    View shareClickView;

    View addCourseClickView;

    View classClickView;

    View allStudentClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Runs while the target is still held and removes listeners before nulling fields. It relies
     * on all five click views having been recorded, which holds because bind either completes or
     * throws before it returns an unbinder.
     */
    protected void releaseViews(T target) {
      backClickView.setOnClickListener(null);
      target.ivTitleBackIv = null;
      target.tvTitleName = null;
      shareClickView.setOnClickListener(null);
      target.ivTitleShare = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvTitle = null;
      target.tvStudentnum = null;
      target.tvMaxstudentnum = null;
      target.tvClassNum = null;
      target.tvMaxclass_num = null;
      target.sdClassTeaBackgroud = null;
      target.tvClassTeaNickname = null;
      target.tvTeaClassnum = null;
      target.tvTeaPeopelenum = null;
      addCourseClickView.setOnClickListener(null);
      target.tvAddCouser = null;
      target.lvClassList = null;
      target.trRefresh = null;
      target.llVirtualNone = null;
      classClickView.setOnClickListener(null);
      target.rlClass = null;
      target.sdStudent1 = null;
      target.sdStudent2 = null;
      target.sdStudent3 = null;
      target.sdStudent4 = null;
      target.sdStudent5 = null;
      target.sdStudent6 = null;
      target.rlVirtualNone = null;
      allStudentClickView.setOnClickListener(null);
      target.rlAll_student = null;
      target.tv_updata_flag = null;
    }

    /**
     * Final so a subclass can change what gets released only through releaseViews, never the
     * single-use check.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // The target is dropped only after releasing succeeds, so if releaseViews throws, the target
      // stays set and the check above does not block a retry.
      this.target = null;
    }
  }
}
