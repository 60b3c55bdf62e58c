/*
 * Looks up each of the activity's views by resource id, casts it and stores it in the matching
 * field, and routes clicks on the back button, the finish text and the insert-image area to the
 * activity's onClick. bind hands back an InnerUnbinder that keeps the three clickable views, so it
 * can later remove their listeners and null the same fields. Each binding can be released only
 * once.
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
import com.mellavio.renrenjiang.ui.widget.richtext.RichEditText;

public class EditTrailerDescriptionSynchysisActivity$$ViewBinder<T extends EditTrailerDescriptionSynchysisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    // The debouncing listener filters rapid repeated clicks before it forwards the view to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the editor get no listener, so the unbinder keeps no reference to them and
    // unbind only clears their fields.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_richedit_insert_image, "field 'rlRicheditInsertImage' and method 'onClick'");
    target.rlRicheditInsertImage = finder.castView(view, R.id.rl_richedit_insert_image, "field 'rlRicheditInsertImage'");
    unbinder.insertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_richedit_edit, "field 'rlRicheditEdit'");
    target.rlRicheditEdit = finder.castView(view, R.id.rl_richedit_edit, "field 'rlRicheditEdit'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditTrailerDescriptionSynchysisActivity> implements Unbinder {
    private T target;

    View finishButtonView;

    View backButtonView;

    View insertImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the views kept on the unbinder, not through the target fields;
     * every bound field is then nulled so the activity drops its references to the views.
     */
    protected void releaseViews(T target) {
      finishButtonView.setOnClickListener(null);
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleFinish = null;
      insertImageView.setOnClickListener(null);
      target.rlRicheditInsertImage = null;
      target.rlRicheditEdit = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
