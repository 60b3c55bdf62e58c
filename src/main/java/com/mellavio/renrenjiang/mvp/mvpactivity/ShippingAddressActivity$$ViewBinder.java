/*
 * Looks up each view field of a ShippingAddressActivity by id, casts it to the field's type and
 * stores it on the activity. It also wires the back button, the address field and the save button
 * to the activity's onViewClicked through debouncing click listeners. bind returns an
 * InnerUnbinder that keeps those three clickable views. Calling its unbind detaches their
 * listeners and nulls every bound field; a second call throws. Every view is fetched with
 * findRequiredView, so bind must run once the layout holding these ids is in place.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound, letting unbind
    // later remove exactly those listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Clickable views go through the shared view variable because the same View is needed for the
    // cast field, the unbinder reference and the listener.
    view = (View) finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = (ImageView) finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    // A DebouncingOnClickListener ignores a click that follows an accepted one until it is
    // re-enabled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one expression; the description string
    // names the field in the error raised when the id is missing or the type does not match.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlLayoutUser4statusbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.etConsignee = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_consignee, "field 'etConsignee'"), R.id.et_consignee, "field 'etConsignee'");
    target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    // The address field is a clickable TextView, so tapping it reaches onViewClicked instead of
    // taking typed input.
    view = (View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = (TextView) finder.castView(view, R.id.et_address, "field 'etAddress'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressDetails = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address_details, "field 'etAddressDetails'"), R.id.et_address_details, "field 'etAddressDetails'");
    target.llShippingInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shipping_info, "field 'llShippingInfo'"), R.id.ll_shipping_info, "field 'llShippingInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.switchJizhu = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_jizhu, "field 'switchJizhu'"), R.id.switch_jizhu, "field 'switchJizhu'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShippingAddressActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View addressView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removing the listeners drops the anonymous classes' references to the activity, and nulling
     * the fields lets the views be released.
     */
    protected void clearBindings(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.etConsignee = null;
      target.etPhone = null;
      addressView.setOnClickListener(null);
      target.etAddress = null;
      target.etAddressDetails = null;
      target.llShippingInfo = null;
      saveView.setOnClickListener(null);
      target.tvSave = null;
      target.switchJizhu = null;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of clearing twice.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Cleared after clearBindings so this instance stops holding the activity.
      this.target = null;
    }
  }
}
