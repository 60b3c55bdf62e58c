/*
 * Puts the views of AllCourseListActivity's layout into its fields, sends back-button taps to its
 * no-argument onClick, and resolves the refresh colour into refreshRed through the context's
 * resources and theme. The returned unbinder can run once: it removes the click listener and nulls
 * each view field.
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

public class AllCourseListActivity$$ViewBinder<T extends AllCourseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClick takes no argument, so the tapped view is dropped here.
        target.onClick();
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.rlNoData = finder.castView(finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.tvTitleFinish = finder.castView(finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"), R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.lvCourseList = finder.castView(finder.findRequiredView(source, R.id.lv_course_list, "field 'lvCourseList'"), R.id.lv_course_list, "field 'lvCourseList'");
    target.srlCourseList = finder.castView(finder.findRequiredView(source, R.id.srl_course_list, "field 'srlCourseList'"), R.id.srl_course_list, "field 'srlCourseList'");
    // The context comes from source, so the colour is resolved against that context's resources
    // and theme.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllCourseListActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * refreshRed is left as it is, because it holds a colour int and not a view reference.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.rlNoData = null;
      target.llDialogLoading = null;
      target.tvTitleFinish = null;
      target.lvCourseList = null;
      target.srlCourseList = null;
    }
  }
}
