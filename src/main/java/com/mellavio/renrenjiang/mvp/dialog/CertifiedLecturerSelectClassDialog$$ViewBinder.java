/*
 * Attaches the class-select dialog's list, text field, two buttons and three layouts to its
 * fields. Clicks on five of those views go to onViewClicked, while the RecyclerView and EditText
 * are bound without listeners. bind keeps each clickable view in InnerUnbinder, so unbind can
 * remove all five listeners and null the seven fields. unbind works once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CertifiedLecturerSelectClassDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.CertifiedLecturerSelectClassDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The list is bound as a field only; its item taps come from the adapter listener the dialog
    // sets, not from anything set here.
    view = finder.findRequiredView(source, R.id.rv_certified_lecturer_class, "field 'rvCertifiedLecturerClass'");
    target.rvCertifiedLecturerClass = finder.castView(view, R.id.rv_certified_lecturer_class, "field 'rvCertifiedLecturerClass'");
    // findRequiredView stops binding with this description if the id is missing from the layout,
    // so all seven ids must be present.
    view = finder.findRequiredView(source, R.id.ll_certified_lecturer_class, "field 'llCertifiedLecturerClass' and method 'onViewClicked'");
    target.llCertifiedLecturerClass = finder.castView(view, R.id.ll_certified_lecturer_class, "field 'llCertifiedLecturerClass'");
    // Stored because clearViews removes the listener through the unbinder's reference rather than
    // through the dialog's field.
    unbinder.classListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field holds the custom class name that is read when the ok button is tapped, so it
    // needs no listener.
    view = finder.findRequiredView(source, R.id.et_certified_lecturer_add_class, "field 'etCertifiedLecturerAddClass'");
    target.etCertifiedLecturerAddClass = finder.castView(view, R.id.et_certified_lecturer_add_class, "field 'etCertifiedLecturerAddClass'");
    // The no and ok buttons share onViewClicked, and the id of the view passed as p0 tells them
    // apart there.
    view = finder.findRequiredView(source, R.id.bt_certified_lecturer_add_class_no, "field 'btCertifiedLecturerAddClassNo' and method 'onViewClicked'");
    target.btCertifiedLecturerAddClassNo = finder.castView(view, R.id.bt_certified_lecturer_add_class_no, "field 'btCertifiedLecturerAddClassNo'");
    unbinder.noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_certified_lecturer_add_class_ok, "field 'btCertifiedLecturerAddClassOk' and method 'onViewClicked'");
    target.btCertifiedLecturerAddClassOk = finder.castView(view, R.id.bt_certified_lecturer_add_class_ok, "field 'btCertifiedLecturerAddClassOk'");
    unbinder.okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-class container and the outer layout also get listeners, which makes them clickable;
    // onViewClicked acts only for the outer layout.
    view = finder.findRequiredView(source, R.id.ll_certified_lecturer_add_class, "field 'llCertifiedLecturerAddClass' and method 'onViewClicked'");
    target.llCertifiedLecturerAddClass = finder.castView(view, R.id.ll_certified_lecturer_add_class, "field 'llCertifiedLecturerAddClass'");
    unbinder.addClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_certified_lecturer, "field 'rlCertifiedLecturer' and method 'onViewClicked'");
    target.rlCertifiedLecturer = finder.castView(view, R.id.rl_certified_lecturer, "field 'rlCertifiedLecturer'");
    unbinder.lecturerView = view;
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

  protected static class InnerUnbinder<T extends CertifiedLecturerSelectClassDialog> implements Unbinder {
    private T target;

    View classListView;

    View okButtonView;

    View lecturerView;

    View noButtonView;

    View addClassView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The five listeners are removed through the stored View references, and the seven dialog
     * fields are nulled so the dialog holds no views after destroy.
     */
    protected void clearViews(T target) {
      target.rvCertifiedLecturerClass = null;
      classListView.setOnClickListener(null);
      target.llCertifiedLecturerClass = null;
      target.etCertifiedLecturerAddClass = null;
      noButtonView.setOnClickListener(null);
      target.btCertifiedLecturerAddClassNo = null;
      okButtonView.setOnClickListener(null);
      target.btCertifiedLecturerAddClassOk = null;
      addClassView.setOnClickListener(null);
      target.llCertifiedLecturerAddClass = null;
      lecturerView.setOnClickListener(null);
      target.rlCertifiedLecturer = null;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first call, so a repeated unbind throws here instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
