/*
 * Binds the views of the bought-items search screen to the fields of an AreadyBoughtActivity and
 * connects six of them to its onViewClicked handler. bind finds each view by id, casts it and
 * writes it to the matching field. It returns an InnerUnbinder holding the views that got click
 * listeners. Calling unbind on it detaches those listeners and nulls every bound field. bind must
 * run after the activity's layout is in place, and unbind can run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class AreadyBoughtActivity$$ViewBinder<T extends AreadyBoughtActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a click listener can be stored on it
    // as it is bound. unbind later needs those stored views to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, so this must run after the content
    // view is set. The quoted text names the field and method for that error. The one view found
    // here serves the cast, the unbinder slot and the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.viewTvCancle = view;
    // Clicks go through the ButterKnife debouncing listener and then to onViewClicked, which tells
    // the views apart by id. The same pattern repeats for the other five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are found and cast in one step and are not kept on the
    // unbinder.
    target.edSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_search, "field 'edSearch'"), R.id.ed_search, "field 'edSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_seclect_type, "field 'tvSeclectType' and method 'onViewClicked'");
    target.tvSeclectType = (TextView) finder.castView(view, R.id.tv_seclect_type, "field 'tvSeclectType'");
    unbinder.viewTvSeclectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rc_list, "field 'rcList'"), R.id.rc_list, "field 'rcList'");
    view = (View) finder.findRequiredView(source, R.id.tv_couser, "field 'tvCouser' and method 'onViewClicked'");
    target.tvCouser = (TextView) finder.castView(view, R.id.tv_couser, "field 'tvCouser'");
    unbinder.viewTvCouser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_coulum, "field 'tvCoulum' and method 'onViewClicked'");
    target.tvCoulum = (TextView) finder.castView(view, R.id.tv_coulum, "field 'tvCoulum'");
    unbinder.viewTvCoulum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = (TextView) finder.castView(view, R.id.tv_service, "field 'tvService'");
    unbinder.viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType'"), R.id.ll_select_type, "field 'llSelectType'");
    target.rfInfoColumn = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'"), R.id.rf_info_column, "field 'rfInfoColumn'");
    view = (View) finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = (RelativeLayout) finder.castView(view, R.id.rl_edit, "field 'rlEdit'");
    unbinder.viewRlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scheduleNoneIc = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none_ic, "field 'scheduleNoneIc'"), R.id.schedule_none_ic, "field 'scheduleNoneIc'");
    target.scheduleNoneText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none_text, "field 'scheduleNoneText'"), R.id.schedule_none_text, "field 'scheduleNoneText'");
    target.scheduleNone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.schedule_none, "field 'scheduleNone'"), R.id.schedule_none, "field 'scheduleNone'");
    // The caller keeps this so the bindings can be cleared later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the six views that received listeners plus the activity whose fields were filled. Its
   * target becomes null after the first unbind.
   */
  protected static class InnerUnbinder<T extends AreadyBoughtActivity> implements Unbinder {
    View viewTvCancle;
    View viewTvSeclectType;
    View viewTvCouser;
    View viewTvCoulum;
    View viewTvService;
    View viewRlEdit;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here, so releaseViews never runs against bindings that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Removes each click listener from its stored view and nulls every field that bind assigned,
     * so the activity no longer refers to its views.
     */
    protected void releaseViews(T target) {
      viewTvCancle.setOnClickListener(null);
      target.tvCancle = null;
      target.edSearch = null;
      viewTvSeclectType.setOnClickListener(null);
      target.tvSeclectType = null;
      target.rcList = null;
      viewTvCouser.setOnClickListener(null);
      target.tvCouser = null;
      viewTvCoulum.setOnClickListener(null);
      target.tvCoulum = null;
      viewTvService.setOnClickListener(null);
      target.tvService = null;
      target.llSelectType = null;
      target.rfInfoColumn = null;
      viewRlEdit.setOnClickListener(null);
      target.rlEdit = null;
      target.scheduleNoneIc = null;
      target.scheduleNoneText = null;
      target.scheduleNone = null;
    }
  }
}
