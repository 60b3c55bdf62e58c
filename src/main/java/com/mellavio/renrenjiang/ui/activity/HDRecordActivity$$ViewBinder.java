/*
 * Binds the HD record screen's views by id onto the activity's fields and sends clicks on the back
 * button, the push-address text and the copy-address row to the activity's onClick. bind looks up
 * each required view through the Finder, casts it to the field's type, and stores each clickable
 * view in an InnerUnbinder. Later, unbind uses those stored views to detach their listeners and
 * sets every bound field back to null. An unbinder can be used once; a second unbind throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HDRecordActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.HDRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    target.ivTitleSignupBackButton = (ImageView) finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept here so unbindViews can still reach the view to clear its listener, even though the
    // target's field is nulled in the same pass.
    unbinder.backButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick is not run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view has no click handler, so only the field is set and no view is kept in the
    // unbinder.
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.tv_rtmp_push_address, "field 'tvRtmpPushAddress' and method 'onClick'");
    target.tvRtmpPushAddress = (TextView) finder.castView(view, R.id.tv_rtmp_push_address, "field 'tvRtmpPushAddress'");
    unbinder.rtmpAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCopyLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_copy_link, "field 'tvCopyLink'"), R.id.tv_copy_link, "field 'tvCopyLink'");
    view = (View) finder.findRequiredView(source, R.id.rl_copy_address, "field 'rlCopyAddress' and method 'onClick'");
    target.rlCopyAddress = (RelativeLayout) finder.castView(view, R.id.rl_copy_address, "field 'rlCopyAddress'");
    unbinder.copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.HDRecordActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View rtmpAddressView;

    View copyAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the stored views because the target's fields are set to null
     * in the same method.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      rtmpAddressView.setOnClickListener(null);
      target.tvRtmpPushAddress = null;
      target.tvCopyLink = null;
      copyAddressView.setOnClickListener(null);
      target.rlCopyAddress = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
