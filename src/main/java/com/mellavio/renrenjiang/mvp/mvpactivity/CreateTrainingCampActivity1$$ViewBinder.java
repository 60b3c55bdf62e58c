/*
 * Wires the views of CreateTrainingCampActivity1's layout into its fields and routes clicks to its
 * single onViewClicked handler. bind looks each view up from source through the Finder and casts
 * it into the matching target field. For the seven clickable views it also installs a debouncing
 * listener and keeps the view in the InnerUnbinder it returns. That unbinder is the only link
 * back: unbind nulls the fields and detaches those listeners. So bind must run before unbind, and
 * unbind may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateTrainingCampActivity1$$ViewBinder<T extends CreateTrainingCampActivity1> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the description string if the id is absent, so
   * every id listed here must exist in the inflated layout. The field or method name in that
   * string is what the error message reports.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'");
    target.etColumnTitle = finder.castView(view, R.id.et_column_title, "field 'etColumnTitle'");
    view = finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'");
    target.ivGoto = finder.castView(view, R.id.iv_goto, "field 'ivGoto'");
    view = finder.findRequiredView(source, R.id.rl_edit_column_title, "field 'rlEditColumnTitle' and method 'onViewClicked'");
    target.rlEditColumnTitle = finder.castView(view, R.id.rl_edit_column_title, "field 'rlEditColumnTitle'");
    unbinder.rlEditColumnTitleView = view;
    // Each clickable view gets its own listener, and all of them call the same onViewClicked,
    // which tells them apart by view id. DebouncingOnClickListener suppresses a rapid repeat click
    // that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_column_price, "field 'etColumnPrice'");
    target.etColumnPrice = finder.castView(view, R.id.et_column_price, "field 'etColumnPrice'");
    view = finder.findRequiredView(source, R.id.rl_column_price, "field 'rlColumnPrice' and method 'onViewClicked'");
    target.rlColumnPrice = finder.castView(view, R.id.rl_column_price, "field 'rlColumnPrice'");
    unbinder.rlColumnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_column_cousernum, "field 'etColumnCousernum'");
    target.etColumnCousernum = finder.castView(view, R.id.et_column_cousernum, "field 'etColumnCousernum'");
    view = finder.findRequiredView(source, R.id.rl_column_cousernum, "field 'rlColumnCousernum' and method 'onViewClicked'");
    target.rlColumnCousernum = finder.castView(view, R.id.rl_column_cousernum, "field 'rlColumnCousernum'");
    unbinder.rlColumnCousernumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_switch, "field 'tbSwitch'");
    target.tbSwitch = finder.castView(view, R.id.tb_switch, "field 'tbSwitch'");
    view = finder.findRequiredView(source, R.id.cd_create_next, "field 'cdCreateNext' and method 'onViewClicked'");
    target.cdCreateNext = finder.castView(view, R.id.cd_create_next, "field 'cdCreateNext'");
    unbinder.cdCreateNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch'");
    target.rlSwitch = finder.castView(view, R.id.rl_switch, "field 'rlSwitch'");
    view = finder.findRequiredView(source, R.id.tv_swich_flag, "field 'tvswichFlag'");
    target.tvswichFlag = finder.castView(view, R.id.tv_swich_flag, "field 'tvswichFlag'");
    view = finder.findRequiredView(source, R.id.tv_class_end_time, "field 'tvClassEndTime'");
    target.tvClassEndTime = finder.castView(view, R.id.tv_class_end_time, "field 'tvClassEndTime'");
    // rl_setting, rl_class_end_time and iv_back are bound for clicks only. The activity has no
    // field for them, so the view is kept solely in the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    unbinder.rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_class_end_time, "method 'onViewClicked'");
    unbinder.rlClassEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a click listener, because several of those views
   * have no target field to reach them by once unbind starts.
   */
  protected static class InnerUnbinder<T extends CreateTrainingCampActivity1> implements Unbinder {
    private T target;

    View rlEditColumnTitleView;

    View rlColumnPriceView;

    View rlColumnCousernumView;

    View cdCreateNextView;

    View rlSettingView;

    View rlClassEndTimeView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target after unbindViews is what makes the guard above reject repeat calls.
      this.target = null;
    }

    /**
     * Removes the listeners from the stored views and sets every bound field on the target to
     * null, releasing the activity's view references.
     */
    protected void unbindViews(T target) {
      target.etColumnTitle = null;
      target.ivGoto = null;
      rlEditColumnTitleView.setOnClickListener(null);
      target.rlEditColumnTitle = null;
      target.etColumnPrice = null;
      rlColumnPriceView.setOnClickListener(null);
      target.rlColumnPrice = null;
      target.etColumnCousernum = null;
      rlColumnCousernumView.setOnClickListener(null);
      target.rlColumnCousernum = null;
      target.tbSwitch = null;
      cdCreateNextView.setOnClickListener(null);
      target.cdCreateNext = null;
      target.rlSwitch = null;
      target.tvswichFlag = null;
      target.tvClassEndTime = null;
      rlSettingView.setOnClickListener(null);
      rlClassEndTimeView.setOnClickListener(null);
      ivBackView.setOnClickListener(null);
    }
  }
}
