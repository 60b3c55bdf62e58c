/*
 * Connects the activity's tab layout and view pager fields to their views, and sends clicks on the
 * back and ok views to the activity's onClick through debouncing listeners. bind looks up each
 * view by id through the Finder, and a missing view makes the lookup fail. The two click views are
 * kept on an InnerUnbinder so that unbind can later null the activity's fields and remove both
 * listeners. unbind works once; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class VirtualChannelEditActivity$$ViewBinder<T extends VirtualChannelEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that the back and ok views can be stored on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.virtualChannelEditorTablayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.virtual_channel_editor_tablayout, "field 'virtualChannelEditorTablayout'"), R.id.virtual_channel_editor_tablayout, "field 'virtualChannelEditorTablayout'");
    target.virtualChannelEditorViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.virtual_channel_editor_viewpager, "field 'virtualChannelEditorViewpager'"), R.id.virtual_channel_editor_viewpager, "field 'virtualChannelEditorViewpager'");
    unbinder.backView = (View) finder.findRequiredView(source, R.id.virtual_channel_editor_back, "method 'onClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.okView = (View) finder.findRequiredView(source, R.id.virtual_channel_editor_ok, "method 'onClick'");
    unbinder.okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VirtualChannelEditActivity> implements Unbinder {
    private T target;

    View backView;

    View okView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Fields are nulled and listeners removed so that the views no longer point back into the
     * activity after unbinding.
     */
    protected void unbindViews(T target) {
      target.virtualChannelEditorTablayout = null;
      target.virtualChannelEditorViewpager = null;
      backView.setOnClickListener(null);
      okView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared at the end of the first unbind, so any later call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target both drops the activity reference and marks these bindings as done.
      this.target = null;
    }
  }
}
