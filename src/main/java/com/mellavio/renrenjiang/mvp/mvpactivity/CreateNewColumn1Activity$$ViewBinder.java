/*
 * Connects CreateNewColumn1Activity's annotated fields and its click handler to the views of the
 * inflated layout. bind looks up each view by ID, casts it into the matching field and, for six
 * clickable views, attaches a debouncing listener that forwards to onViewClicked. Those six views
 * are kept in the InnerUnbinder that bind returns. Calling unbind once removes those listeners and
 * nulls the fields; calling it again throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateNewColumn1Activity$$ViewBinder<T extends CreateNewColumn1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.etColumnTitle = finder.castView(finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'"), R.id.et_column_title, "field 'etColumnTitle'");
    target.ivGoto = finder.castView(finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'"), R.id.iv_goto, "field 'ivGoto'");
    // This local is reused for each clickable view so the same lookup can be cast into the field,
    // stored in the unbinder and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.rl_edit_column_title, "field 'rlEditColumnTitle' and method 'onViewClicked'");
    target.rlEditColumnTitle = finder.castView(view, R.id.rl_edit_column_title, "field 'rlEditColumnTitle'");
    // Kept so unbindViews can detach the listener; clearing target.rlEditColumnTitle alone would
    // leave the listener holding the activity.
    unbinder.editTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click has
    // been handled, so a double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etColumnPrice = finder.castView(finder.findRequiredView(source, R.id.et_column_price, "field 'etColumnPrice'"), R.id.et_column_price, "field 'etColumnPrice'");
    view = finder.findRequiredView(source, R.id.rl_column_price, "field 'rlColumnPrice' and method 'onViewClicked'");
    target.rlColumnPrice = finder.castView(view, R.id.rl_column_price, "field 'rlColumnPrice'");
    unbinder.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etColumnCousernum = finder.castView(finder.findRequiredView(source, R.id.et_column_cousernum, "field 'etColumnCousernum'"), R.id.et_column_cousernum, "field 'etColumnCousernum'");
    view = finder.findRequiredView(source, R.id.rl_column_cousernum, "field 'rlColumnCousernum' and method 'onViewClicked'");
    target.rlColumnCousernum = finder.castView(view, R.id.rl_column_cousernum, "field 'rlColumnCousernum'");
    unbinder.courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etColumnPeople = finder.castView(finder.findRequiredView(source, R.id.et_column_people, "field 'etColumnPeople'"), R.id.et_column_people, "field 'etColumnPeople'");
    view = finder.findRequiredView(source, R.id.rl_column_people, "field 'rlColumnPeople' and method 'onViewClicked'");
    target.rlColumnPeople = finder.castView(view, R.id.rl_column_people, "field 'rlColumnPeople'");
    unbinder.peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbSwitch = finder.castView(finder.findRequiredView(source, R.id.tb_switch, "field 'tbSwitch'"), R.id.tb_switch, "field 'tbSwitch'");
    view = finder.findRequiredView(source, R.id.cd_create_next, "field 'cdCreateNext' and method 'onViewClicked'");
    target.cdCreateNext = finder.castView(view, R.id.cd_create_next, "field 'cdCreateNext'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSwitch = finder.castView(finder.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch'"), R.id.rl_switch, "field 'rlSwitch'");
    target.tvswichFlag = finder.castView(finder.findRequiredView(source, R.id.tv_swich_flag, "field 'tvswichFlag'"), R.id.tv_swich_flag, "field 'tvswichFlag'");
    // The back arrow has no field, so only its listener is wired and its view stored for
    // unbinding.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener; unbind uses them to undo exactly
   * what bind did.
   */
  protected static class InnerUnbinder<T extends CreateNewColumn1Activity> implements Unbinder {
    /**
     * Non-null from construction until unbind runs, so it also marks whether the bindings are
     * still live.
     */
    private T target;

    View editTitleView;

    View priceView;

    View courseView;

    View peopleView;

    View nextButtonView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view the listener is set to null next to nulling its field; the back view
     * has no field, so only its listener is cleared.
     */
    protected void unbindViews(T target) {
      target.etColumnTitle = null;
      target.ivGoto = null;
      editTitleView.setOnClickListener(null);
      target.rlEditColumnTitle = null;
      target.etColumnPrice = null;
      priceView.setOnClickListener(null);
      target.rlColumnPrice = null;
      target.etColumnCousernum = null;
      courseView.setOnClickListener(null);
      target.rlColumnCousernum = null;
      target.etColumnPeople = null;
      peopleView.setOnClickListener(null);
      target.rlColumnPeople = null;
      target.tbSwitch = null;
      nextButtonView.setOnClickListener(null);
      target.cdCreateNext = null;
      target.rlSwitch = null;
      target.tvswichFlag = null;
      backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching views that have
      // already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
