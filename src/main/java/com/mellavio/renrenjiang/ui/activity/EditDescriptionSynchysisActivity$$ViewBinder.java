/*
 * Binds the description editor's title bar, rich text area, insert-image row and save button into
 * the activity's fields. The back, finish, insert-image and save views all call the activity's
 * single onClick(View). That method tells them apart by view id. The returned Unbinder keeps those
 * four views so that unbind can detach their listeners. It also nulls all six fields, and it
 * throws if called twice.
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

public class EditDescriptionSynchysisActivity$$ViewBinder<T extends EditDescriptionSynchysisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup message names both the field and the method, so a missing view reports which
    // binding needs it.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Each clickable view is kept on the unbinder because clearViews removes its listener through
    // these references.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onClick can branch on its id.
        target.onClick(v);
      }
    });
    // The title label gets a field only; no listener is attached.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_richedit_insert_image, "field 'rlRicheditInsertImage' and method 'onClick'");
    target.rlRicheditInsertImage = finder.castView(view, R.id.rl_richedit_insert_image, "field 'rlRicheditInsertImage'");
    unbinder.insertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rich editor is bound as a field only; its own widgets handle input.
    target.rlRicheditEdit = finder.castView(finder.findRequiredView(source, R.id.rl_richedit_edit, "field 'rlRicheditEdit'"), R.id.rl_richedit_edit, "field 'rlRicheditEdit'");
    view = finder.findRequiredView(source, R.id.tv_sava, "field 'tvSava' and method 'onClick'");
    target.tvSava = finder.castView(view, R.id.tv_sava, "field 'tvSava'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditDescriptionSynchysisActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View finishView;

    View insertImageView;

    View saveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is cleared before its field is nulled. The title and editor fields have no
     * listener, so they are only nulled.
     */
    protected void clearViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      finishView.setOnClickListener(null);
      target.tvTitleFinish = null;
      insertImageView.setOnClickListener(null);
      target.rlRicheditInsertImage = null;
      target.rlRicheditEdit = null;
      saveView.setOnClickListener(null);
      target.tvSava = null;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws instead of clearing views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the target makes any further unbind call hit the guard above.
      target = null;
    }
  }
}
