/*
 * Binds the disconnected-recording screen's close icon and three text labels into the activity's
 * fields. It also routes close-icon taps to the activity's no-argument onClick. The Unbinder it
 * returns keeps the close view so that unbind can detach that listener and null every bound field.
 * That can happen only once.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DisconnectedScreenRecordActivity$$ViewBinder<T extends DisconnectedScreenRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // Stored so that clearViews can later remove the listener attached below.
    unbinder.clickView = view;
    // The debouncing listener from Butter Knife drops rapid repeat taps, so a double tap does not
    // start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvRecordTime = finder.castView(finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'"), R.id.tv_record_time, "field 'tvRecordTime'");
    target.tvRecordPeople = finder.castView(finder.findRequiredView(source, R.id.tv_record_people, "field 'tvRecordPeople'"), R.id.tv_record_people, "field 'tvRecordPeople'");
    target.tvRecordFinishPeople = finder.castView(finder.findRequiredView(source, R.id.tv_record_finish_people, "field 'tvRecordFinishPeople'"), R.id.tv_record_finish_people, "field 'tvRecordFinishPeople'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DisconnectedScreenRecordActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      clickView.setOnClickListener(null);
      target.ivClose = null;
      target.tvRecordTime = null;
      target.tvRecordPeople = null;
      target.tvRecordFinishPeople = null;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Nulling target marks the bindings as released, which arms the guard above.
      target = null;
    }
  }
}
