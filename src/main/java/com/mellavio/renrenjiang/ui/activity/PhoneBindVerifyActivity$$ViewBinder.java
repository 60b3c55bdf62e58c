/*
 * Wires the views of PhoneBindVerifyActivity by resource id when bind runs and detaches them
 * later. bind looks up each required view from the source, casts it into the matching target
 * field, and routes taps on the back and resend views to the target's onViewClicked. Those two
 * views are also kept on an InnerUnbinder so their listeners can be removed. unbind must come
 * after bind and may run only once, because it clears the target reference it checks.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.mellavio.renrenjiang.R;

public class PhoneBindVerifyActivity$$ViewBinder<T extends PhoneBindVerifyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error raised when the layout lacks
    // this id.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept here so releaseTarget can remove the click listener; nulling the target field alone
    // would leave the listener attached to the view.
    unbinder.backView = view;
    // The debouncing listener filters rapid repeat taps before forwarding. The activity tells the
    // two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    view = (View) finder.findRequiredView(source, R.id.tv_verify_time, "field 'tvVerifyTime' and method 'onViewClicked'");
    target.tvVerifyTime = (TextView) finder.castView(view, R.id.tv_verify_time, "field 'tvVerifyTime'");
    unbinder.verifyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinEntry = (PinEntryEditText) finder.castView((View) finder.findRequiredView(source, R.id.inputcode_editlinear, "field 'pinEntry'"), R.id.inputcode_editlinear, "field 'pinEntry'");
    target.cvMessageDialog = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_message_dialog, "field 'cvMessageDialog'"), R.id.cv_message_dialog, "field 'cvMessageDialog'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhoneBindVerifyActivity> implements Unbinder {
    private T target;

    View backView;

    View verifyTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Relies on bind having filled backView and verifyTimeView. Both listeners are cleared and
     * every bound field is nulled, so the activity no longer holds the views.
     */
    protected void releaseTarget(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvHint = null;
      verifyTimeView.setOnClickListener(null);
      target.tvVerifyTime = null;
      target.pinEntry = null;
      target.cvMessageDialog = null;
      target.tvContent = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind fails here because the target is nulled below after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseTarget(target);
      this.target = null;
    }
  }
}
