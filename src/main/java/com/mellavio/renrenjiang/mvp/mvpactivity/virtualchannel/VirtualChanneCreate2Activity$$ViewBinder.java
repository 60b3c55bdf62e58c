/*
 * Wires the activity's layout views into its fields and routes the clicks of six of those views to
 * its single onClick method. bind looks up each view in source by id, casts it to the field's type
 * and stores it on target. For each clickable view it also records the view on the unbinder and
 * attaches a debouncing listener. The returned InnerUnbinder holds those views so unbind can
 * detach the listeners and null every bound field; a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Generic over T so a subclass of the activity can reuse these bindings; the activity's fields
 * have no access modifier and are assigned directly from this same package.
 */
public class VirtualChanneCreate2Activity$$ViewBinder<T extends VirtualChanneCreate2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found, keeping the view reachable for listener removal later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is not found in source, so
    // binding stops at a missing view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.virtual_create1_title_back, "field 'virtualCreate1TitleBack' and method 'onClick'");
    target.virtualCreate1TitleBack = finder.<ImageView>castView(view, R.id.virtual_create1_title_back, "field 'virtualCreate1TitleBack'");
    unbinder.titleBackView = view;
    // Each listener passes the clicked view to target.onClick; the debouncing base drops taps that
    // arrive before it re-enables itself on the main thread, so a quick double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.virtual_create1_push_photo, "field 'virtualCreate1PushPhoto' and method 'onClick'");
    target.virtualCreate1PushPhoto = finder.<ImageView>castView(view, R.id.virtual_create1_push_photo, "field 'virtualCreate1PushPhoto'");
    unbinder.pushPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept on the
    // unbinder, because there is no listener to remove; only their field is cleared later.
    target.virtualCreate1PushBackground = finder.<SimpleDraweeView>castView(finder.findRequiredView(source, R.id.virtual_create1_push_background, "field 'virtualCreate1PushBackground'"), R.id.virtual_create1_push_background, "field 'virtualCreate1PushBackground'");
    view = finder.findRequiredView(source, R.id.virtual_create1_nick, "field 'virtualCreate1Nick' and method 'onClick'");
    target.virtualCreate1Nick = finder.<RelativeLayout>castView(view, R.id.virtual_create1_nick, "field 'virtualCreate1Nick'");
    unbinder.nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.virtualCreate1NickName = finder.<TextView>castView(finder.findRequiredView(source, R.id.virtual_create1_nick_name, "field 'virtualCreate1NickName'"), R.id.virtual_create1_nick_name, "field 'virtualCreate1NickName'");
    view = finder.findRequiredView(source, R.id.virtual_create1_description, "field 'virtualCreate1Description' and method 'onClick'");
    target.virtualCreate1Description = finder.<LinearLayout>castView(view, R.id.virtual_create1_description, "field 'virtualCreate1Description'");
    unbinder.descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.virtualCreate1DescriptionText = finder.<TextView>castView(finder.findRequiredView(source, R.id.virtual_create1_description_text, "field 'virtualCreate1DescriptionText'"), R.id.virtual_create1_description_text, "field 'virtualCreate1DescriptionText'");
    view = finder.findRequiredView(source, R.id.virtual_create1_save, "field 'virtualCreate1Save' and method 'onClick'");
    target.virtualCreate1Save = finder.<Button>castView(view, R.id.virtual_create1_save, "field 'virtualCreate1Save'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The listener makes the loading cover absorb taps while it is shown; the activity's switch
    // has no case for this id, so those taps do nothing.
    view = finder.findRequiredView(source, R.id.virtual_create1_loading_background, "field 'virtualCreate1LoadingBackground' and method 'onClick'");
    target.virtualCreate1LoadingBackground = finder.<ImageView>castView(view, R.id.virtual_create1_loading_background, "field 'virtualCreate1LoadingBackground'");
    unbinder.loadingBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDialogLoading = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.virtual_create1_loading, "field 'llDialogLoading'"), R.id.virtual_create1_loading, "field 'llDialogLoading'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that releases further
   * views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the six views that got listeners; a null target marks the bindings as
   * already released.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualChanneCreate2Activity> implements Unbinder {
    private T target;

    View titleBackView;

    View pushPhotoView;

    View nickView;

    View descriptionView;

    View saveView;

    View loadingBackgroundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is set to null before its field is cleared, so views that outlive the activity
     * no longer hold the anonymous listeners, which capture target.
     */
    protected void releaseViews(T target) {
      titleBackView.setOnClickListener(null);
      target.virtualCreate1TitleBack = null;
      pushPhotoView.setOnClickListener(null);
      target.virtualCreate1PushPhoto = null;
      target.virtualCreate1PushBackground = null;
      nickView.setOnClickListener(null);
      target.virtualCreate1Nick = null;
      target.virtualCreate1NickName = null;
      descriptionView.setOnClickListener(null);
      target.virtualCreate1Description = null;
      target.virtualCreate1DescriptionText = null;
      saveView.setOnClickListener(null);
      target.virtualCreate1Save = null;
      loadingBackgroundView.setOnClickListener(null);
      target.virtualCreate1LoadingBackground = null;
      target.llDialogLoading = null;
    }

    /**
     * Final, so subclasses extend releaseViews instead; clearing target after the release makes
     * any repeat call throw.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
