/*
 * Binds six views of the lecturer live-room form into CertifiedLecturerLiveRoomInfoActivity and
 * sends clicks on the back icon, the category row and the submit icon to its onViewClicked method.
 * bind finds each view by id, casts it to the field's type, keeps the three clickable views on an
 * InnerUnbinder and returns it. unbind on that object removes those listeners and nulls all six
 * fields, and may be called once only.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CertifiedLecturerLiveRoomInfoActivity$$ViewBinder<T extends CertifiedLecturerLiveRoomInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded as soon as it is found; subclasses may
    // override createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, naming the field and method given in this string.
    view = (View) finder.findRequiredView(source, R.id.iv_applylicense_back, "field 'ivApplylicenseBack' and method 'onViewClicked'");
    target.ivApplylicenseBack = (ImageView) finder.castView(view, R.id.iv_applylicense_back, "field 'ivApplylicenseBack'");
    unbinder.backClickView = view;
    // The debouncing listener ignores a click that comes before it re-enables itself, so a double
    // tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_applylicense_personal_username, "field 'etApplylicensePersonalUsername'");
    target.etApplylicensePersonalUsername = (EditText) finder.castView(view, R.id.et_applylicense_personal_username, "field 'etApplylicensePersonalUsername'");
    view = (View) finder.findRequiredView(source, R.id.et_applylicense_record_introduce, "field 'etApplylicenseRecordIntroduce'");
    target.etApplylicenseRecordIntroduce = (EditText) finder.castView(view, R.id.et_applylicense_record_introduce, "field 'etApplylicenseRecordIntroduce'");
    // The category text view is bound separately from the row that encloses it; only the row gets
    // a listener.
    view = (View) finder.findRequiredView(source, R.id.tv_select_activity_classification, "field 'tvSelectActivityClassification'");
    target.tvSelectActivityClassification = (TextView) finder.castView(view, R.id.tv_select_activity_classification, "field 'tvSelectActivityClassification'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_activity_classification, "field 'llSelectActivityClassification' and method 'onViewClicked'");
    target.llSelectActivityClassification = (LinearLayout) finder.castView(view, R.id.ll_select_activity_classification, "field 'llSelectActivityClassification'");
    unbinder.classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = (ImageView) finder.castView(view, R.id.iv_submit, "field 'ivSubmit'");
    unbinder.submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the three clickable views; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends CertifiedLecturerLiveRoomInfoActivity> implements Unbinder {
    private T target;

    View backClickView;

    View classClickView;

    View submitClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the stored views because the matching fields are set to null
     * in the same pass.
     */
    protected void unbindViews(T target) {
      backClickView.setOnClickListener(null);
      target.ivApplylicenseBack = null;
      target.etApplylicensePersonalUsername = null;
      target.etApplylicenseRecordIntroduce = null;
      target.tvSelectActivityClassification = null;
      classClickView.setOnClickListener(null);
      target.llSelectActivityClassification = null;
      submitClickView.setOnClickListener(null);
      target.ivSubmit = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws rather than clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
