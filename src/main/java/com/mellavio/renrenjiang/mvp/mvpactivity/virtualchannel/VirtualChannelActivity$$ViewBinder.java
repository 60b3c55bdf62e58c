/*
 * Connects the activity's views and clicks. bind looks up three required views and stores them in
 * the target's fields. It then finds five clickable views, records each on the unbinder, and sends
 * their clicks through a debouncing listener to the target's single onClick. The returned
 * InnerUnbinder keeps the target and those five views. Its unbind clears the three fields and
 * removes the five click listeners, and works only once: a second call finds the target null and
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class VirtualChannelActivity$$ViewBinder<T extends VirtualChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found, ready for removal later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source holds no view with this id; the quoted description names
    // the field or method that needed it, for the failure message.
    view = finder.findRequiredView(source, R.id.virtual_channel_tablayout, "field 'virtualChannelTablayout'");
    target.virtualChannelTablayout = finder.castView(view, R.id.virtual_channel_tablayout, "field 'virtualChannelTablayout'");
    view = finder.findRequiredView(source, R.id.virtual_channel_viewpager, "field 'virtualChannelViewpager'");
    target.virtualChannelViewpager = finder.castView(view, R.id.virtual_channel_viewpager, "field 'virtualChannelViewpager'");
    view = finder.findRequiredView(source, R.id.virtual_channel_bar_remove, "field 'remove'");
    target.remove = finder.castView(view, R.id.virtual_channel_bar_remove, "field 'remove'");
    view = finder.findRequiredView(source, R.id.virtual_channel_back, "method 'onClick'");
    unbinder.cancelButton = view;
    // Every one of the five listeners forwards the clicked view to the same onClick, which tells
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_channel_share, "method 'onClick'");
    unbinder.shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_bar_edit, "method 'onClick'");
    unbinder.editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_bar_admin, "method 'onClick'");
    unbinder.adminButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_bar_operation, "method 'onClick'");
    unbinder.operationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder; bind uses whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VirtualChannelActivity> implements Unbinder {
    private T target;

    /**
     * These five views are kept only so unbindViews can detach their listeners.
     */
    View cancelButton;

    View shareButton;

    View editButton;

    View adminButton;

    View operationButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The five click views are dereferenced without null checks, so this relies on bind having
     * found and recorded all of them.
     */
    protected void unbindViews(T target) {
      target.virtualChannelTablayout = null;
      target.virtualChannelViewpager = null;
      target.remove = null;
      cancelButton.setOnClickListener(null);
      shareButton.setOnClickListener(null);
      editButton.setOnClickListener(null);
      adminButton.setOnClickListener(null);
      operationButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target at the end makes unbind single-use: a second call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
