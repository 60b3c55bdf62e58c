/*
 * Wires the course picker screen's views and one color resource into an AddCourseActivity, and
 * undoes that wiring later. bind finds the back image, the title texts, the course list, the swipe
 * refresh layout, the empty-state views and the loading layout by id, and stores each in the
 * activity's fields. Clicks on the back image and the finish text go to the activity's onClick.
 * Those two clickable views are also kept in an InnerUnbinder so their listeners can be removed
 * later. The refresh color is resolved against the context's theme. InnerUnbinder.unbind clears
 * both listeners and nulls every view field, and it may run only once per bind.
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

public class AddCourseActivity$$ViewBinder<T extends AddCourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, and findRequiredView puts it in
    // the error it raises when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title text has no listener, so it is only looked up, cast and stored.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvAddCourseList = finder.castView(finder.findRequiredView(source, R.id.lv_add_course_list, "field 'lvAddCourseList'"), R.id.lv_add_course_list, "field 'lvAddCourseList'");
    target.srlAddCourse = finder.castView(finder.findRequiredView(source, R.id.srl_add_course, "field 'srlAddCourse'"), R.id.srl_add_course, "field 'srlAddCourse'");
    target.tvNoDataTitle = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_title, "field 'tvNoDataTitle'"), R.id.tv_no_data_title, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'"), R.id.tv_no_data_tip, "field 'tvNoDataTip'");
    target.rlNoData = finder.castView(finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // The color is read through the source's context because Utils.getColor needs both resources
    // and a theme. This sets refreshRed before the activity's onCreate hands it to the refresh
    // layout.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddCourseActivity> implements Unbinder {
    private T target;

    View backView;

    View finishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      finishView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.lvAddCourseList = null;
      target.srlAddCourse = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      // refreshRed holds a primitive copy of the color, so unbindViews leaves it as it is.
      target.llDialogLoading = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
