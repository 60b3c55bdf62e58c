/*
 * Wires AllStudentListActivity's views for ButterKnife. bind finds seven required views by id in
 * source, casts them into target's fields, and routes back-button clicks to the no-argument
 * target.onClick through a debounced listener. It also reads swipe_refresh_color into refreshRed,
 * using the source context's resources and theme. The returned InnerUnbinder detaches that
 * listener and nulls the view fields; it may be called once, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

import me.maxwin.view.XListView;

public class AllStudentListActivity$$ViewBinder<T extends AllStudentListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Stored so unbindViews can later detach the listener set just below.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view p0 is dropped.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    view = finder.findRequiredView(source, R.id.lv_course_list, "field 'lvCourseList'");
    target.lvCourseList = finder.castView(view, R.id.lv_course_list, "field 'lvCourseList'");
    view = finder.findRequiredView(source, R.id.srl_course_list, "field 'srlCourseList'");
    target.srlCourseList = finder.castView(view, R.id.srl_course_list, "field 'srlCourseList'");
    // The color is resolved with both resources and theme. It is a plain int value, not a view, so
    // unbindViews leaves it alone.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllStudentListActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Needs clickView from bind; dropping the listener removes the anonymous listener's hold on
     * target.
     */
    protected void unbindViews(T target) {
      clickView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.rlNoData = null;
      target.llDialogLoading = null;
      target.tvTitleFinish = null;
      target.lvCourseList = null;
      target.srlCourseList = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
