/*
 * Connects the views of VirtualBannerTypeActivity to its fields and sends taps on the back icon
 * and the four type rows to its onClick, then undoes those links on unbind. bind looks up each
 * view by id in source, casts it into the matching target field and, for clickable views, stores
 * the view in an InnerUnbinder and attaches a debouncing click listener. The returned unbinder
 * must be unbound at most once: it clears listeners and fields, then drops the target so a second
 * call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

// Generated code from Butter Knife. Do not modify!
public class VirtualBannerTypeActivity$$ViewBinder<T extends VirtualBannerTypeActivity> implements ViewBinder<T> {
  /**
   * Seven views are looked up, and every lookup is a required one, so a layout that lacks any of
   * these ids stops binding with an error that quotes the description string naming the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.virtual_banner_back, "field 'virtualBannerBack' and method 'onClick'");
    target.virtualBannerBack = finder.castView(view, R.id.virtual_banner_back, "field 'virtualBannerBack'");
    // The view is kept in the unbinder because releaseViews still needs it to remove the listener
    // after the target field has been set to null.
    unbinder.viewBannerBack = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap on a row
    // does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the type container get no listener, so the unbinder keeps no view for them and
    // releaseViews only nulls their fields.
    view = finder.findRequiredView(source, R.id.virtual_banner_name, "field 'virtualBannerName'");
    target.virtualBannerName = finder.castView(view, R.id.virtual_banner_name, "field 'virtualBannerName'");
    view = finder.findRequiredView(source, R.id.virtual_banner_edit_type_trailer, "field 'virtualBannerEditTypeTrailer' and method 'onClick'");
    target.virtualBannerEditTypeTrailer = finder.castView(view, R.id.virtual_banner_edit_type_trailer, "field 'virtualBannerEditTypeTrailer'");
    unbinder.viewEditTypeTrailer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_banner_edit_type_column, "field 'virtualBannerEditTypeColumn' and method 'onClick'");
    target.virtualBannerEditTypeColumn = finder.castView(view, R.id.virtual_banner_edit_type_column, "field 'virtualBannerEditTypeColumn'");
    unbinder.viewEditTypeColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_banner_edit_type_service, "field 'virtualBannerEditTypeService' and method 'onClick'");
    target.virtualBannerEditTypeService = finder.castView(view, R.id.virtual_banner_edit_type_service, "field 'virtualBannerEditTypeService'");
    unbinder.viewEditTypeService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_banner_edit_type_lecturer, "field 'virtualBannerEditTypeLecturer' and method 'onClick'");
    target.virtualBannerEditTypeLecturer = finder.castView(view, R.id.virtual_banner_edit_type_lecturer, "field 'virtualBannerEditTypeLecturer'");
    unbinder.viewEditTypeLecturer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_banner_edit_type, "field 'virtualBannerEditType'");
    target.virtualBannerEditType = finder.castView(view, R.id.virtual_banner_edit_type, "field 'virtualBannerEditType'");
    return unbinder;
  }

  /**
   * Being protected, this factory lets a subclass binder supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and one view for each of the five click listeners set in bind.
   */
  protected static class InnerUnbinder<T extends VirtualBannerTypeActivity> implements Unbinder {
    private T target;

    View viewBannerBack;

    View viewEditTypeTrailer;

    View viewEditTypeColumn;

    View viewEditTypeService;

    View viewEditTypeLecturer;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is removed through its stored view before the matching field is nulled,
     * because the field is the only other path to that view.
     */
    protected void releaseViews(T target) {
      viewBannerBack.setOnClickListener(null);
      target.virtualBannerBack = null;
      target.virtualBannerName = null;
      viewEditTypeTrailer.setOnClickListener(null);
      target.virtualBannerEditTypeTrailer = null;
      viewEditTypeColumn.setOnClickListener(null);
      target.virtualBannerEditTypeColumn = null;
      viewEditTypeService.setOnClickListener(null);
      target.virtualBannerEditTypeService = null;
      viewEditTypeLecturer.setOnClickListener(null);
      target.virtualBannerEditTypeLecturer = null;
      target.virtualBannerEditType = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran on this instance, so a repeated call fails here
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the target after release is what makes any later unbind throw.
      this.target = null;
    }
  }
}
