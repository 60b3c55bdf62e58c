/*
 * Connects the eight view fields of a CreateColumnSettingActivity to views found by resource id in
 * the given source, and returns an unbinder that later sets the same fields to null. Each lookup
 * uses findRequiredView, so bind can only succeed once the layout holding every id is in place.
 * The returned InnerUnbinder keeps the activity until unbind is called once.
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

/**
 * Only assigns fields; this binder attaches no click listeners, so the activity wires its own
 * listeners after binding.
 */
public class CreateColumnSettingActivity$$ViewBinder<T extends CreateColumnSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target that the later field writes
    // belong to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the found View to the declared field type (TextView here), so a layout
    // view of another type fails at this point instead of later.
    target.tvInvited = finder.castView((View) finder.findRequiredView(source, R.id.tv_invited, "field 'tvInvited'"), R.id.tv_invited, "field 'tvInvited'");
    target.tbSwitch = finder.castView((View) finder.findRequiredView(source, R.id.tb_switch, "field 'tbSwitch'"), R.id.tb_switch, "field 'tbSwitch'");
    target.tvSure = finder.castView((View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'"), R.id.tv_sure, "field 'tvSure'");
    target.icBack = finder.castView((View) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'"), R.id.ic_back, "field 'icBack'");
    target.rlSwitch = finder.castView((View) finder.findRequiredView(source, R.id.rl_switch, "field 'rlSwitch'"), R.id.rl_switch, "field 'rlSwitch'");
    target.tvSwitchTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_switch_title, "field 'tvSwitchTitle'"), R.id.tv_switch_title, "field 'tvSwitchTitle'");
    target.tvFlag = finder.castView((View) finder.findRequiredView(source, R.id.tv_flag, "field 'tvFlag'"), R.id.tv_flag, "field 'tvFlag'");
    target.rlInvited = finder.castView((View) finder.findRequiredView(source, R.id.rl_invited, "field 'rlInvited'"), R.id.rl_invited, "field 'rlInvited'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateColumnSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the activity be collected and marks this unbinder as used.
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tvInvited = null;
      target.tbSwitch = null;
      target.tvSure = null;
      target.icBack = null;
      target.rlSwitch = null;
      target.tvSwitchTitle = null;
      target.tvFlag = null;
      target.rlInvited = null;
    }
  }
}
