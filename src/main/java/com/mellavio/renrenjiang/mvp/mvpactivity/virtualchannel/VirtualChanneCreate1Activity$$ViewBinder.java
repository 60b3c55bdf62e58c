/*
 * Connects the back icon and the create button of VirtualChanneCreate1Activity to their fields and
 * sends both taps to its onClick, then removes those links on unbind. bind finds each required
 * view by id, casts it into its field, keeps it in the InnerUnbinder and sets a debouncing
 * listener. unbind detaches both listeners, nulls both fields and clears the target, so a second
 * unbind throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

// Generated code from Butter Knife. Do not modify!
public class VirtualChanneCreate1Activity$$ViewBinder<T extends VirtualChanneCreate1Activity> implements ViewBinder<T> {
  /**
   * Both lookups are required, so a layout missing either id stops binding with an error naming
   * that field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.virtual_create1_btn, "field 'virtualCreate1Btn' and method 'onClick'");
    target.virtualCreate1Btn = finder.castView(view, R.id.virtual_create1_btn, "field 'virtualCreate1Btn'");
    // Kept so releaseViews can detach the listener even after the target field is nulled.
    unbinder.viewCreate1Btn = view;
    // Debouncing suppresses a quick repeat tap, so the second step is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_create1_back, "field 'virtualCreate1Back' and method 'onClick'");
    target.virtualCreate1Back = finder.castView(view, R.id.virtual_create1_back, "field 'virtualCreate1Back'");
    unbinder.viewCreate1Back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VirtualChanneCreate1Activity> implements Unbinder {
    private T target;

    View viewCreate1Btn;

    View viewCreate1Back;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the stored views, because the target fields are nulled in the
     * same pass.
     */
    protected void releaseViews(T target) {
      viewCreate1Btn.setOnClickListener(null);
      target.virtualCreate1Btn = null;
      viewCreate1Back.setOnClickListener(null);
      target.virtualCreate1Back = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this unbinder was already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
