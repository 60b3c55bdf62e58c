/*
 * Fills the view fields of CreateNewCloumnSettingActivity from a layout source and returns an
 * object that clears them again. bind creates the InnerUnbinder first, then looks up each required
 * id, casts the found view to the field's declared type and assigns it. The returned unbinder
 * later nulls the same ten fields once and refuses a second call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

public class CreateNewCloumnSettingActivity$$ViewBinder<T extends CreateNewCloumnSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, so the same instance that is returned holds the target even if a
    // subclass binder overrides createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // is not the field's type, so a missing or changed layout view fails here rather than leaving
    // a null field.
    target.icBack = finder.castView((View) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"), R.id.ic_back, "field 'icBack'");
    target.tvColumnPeople = finder.castView((View) finder.findRequiredView(source, R.id.tv_column_people, "field 'tvColumnPeople'"), R.id.tv_column_people, "field 'tvColumnPeople'");
    target.rlColumnPeople = finder.castView((View) finder.findRequiredView(source, R.id.rl_column_people, "field 'rlColumnPeople'"), R.id.rl_column_people, "field 'rlColumnPeople'");
    target.etColumnEndtime = finder.castView((View) finder.findRequiredView(source, R.id.et_column_endtime, "field 'etColumnEndtime'"), R.id.et_column_endtime, "field 'etColumnEndtime'");
    target.rlColumnEndtime = finder.castView((View) finder.findRequiredView(source, R.id.rl_column_endtime, "field 'rlColumnEndtime'"), R.id.rl_column_endtime, "field 'rlColumnEndtime'");
    target.tvSwitchTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_title, "field 'tvSwitchTitle'"), R.id.tv_switch_title, "field 'tvSwitchTitle'");
    target.tvFlag = finder.castView((View) finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag'"), R.id.tv_flag, "field 'tvFlag'");
    target.tbSwitch = finder.castView((View) finder.findRequiredView(source, R.id.tb_switch, "field 'tbSwitch'"), R.id.tb_switch, "field 'tbSwitch'");
    target.rlSwitch = finder.castView((View) finder.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch'"), R.id.rl_switch, "field 'rlSwitch'");
    target.tvSure = finder.castView((View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'"), R.id.tv_sure, "field 'tvSure'");
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateNewCloumnSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is treated as a programming error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Dropping the reference lets the activity be collected and marks this unbinder as used for
      // the check above.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field missing here keeps its view reachable
     * after unbinding.
     */
    protected void clearBindings(T target) {
      target.icBack = null;
      target.tvColumnPeople = null;
      target.rlColumnPeople = null;
      target.etColumnEndtime = null;
      target.rlColumnEndtime = null;
      target.tvSwitchTitle = null;
      target.tvFlag = null;
      target.tbSwitch = null;
      target.rlSwitch = null;
      target.tvSure = null;
    }
  }
}
