/*
 * Binds the create-announcement screen's ten views to the activity's fields and returns an object
 * that later clears them. bind looks up each view by resource id, casts it to the field's declared
 * type and stores it on the target. The unbinder it returns nulls exactly those fields. The
 * unbinder is created before any lookup, and its unbind may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets this binder also serve subclasses of the activity, since every field it
 * touches is declared there.
 */
public class CreateAnnouncementActivity$$ViewBinder<T extends CreateAnnouncementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up as required, and the quoted field name is the label Butter Knife puts
    // in its error if the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.create_title, "field 'createTitle'");
    target.createTitle = (EditText) finder.castView(view, R.id.create_title, "field 'createTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.create_detail, "field 'createDetail'");
    target.createDetail = (EditText) finder.castView(view, R.id.create_detail, "field 'createDetail'");
    view = finder.findRequiredView(source, R.id.create_tv_time, "field 'createTvTime'");
    target.createTvTime = (TextView) finder.castView(view, R.id.create_tv_time, "field 'createTvTime'");
    view = finder.findRequiredView(source, R.id.create_tv_explain, "field 'createTvExplain'");
    target.createTvExplain = (TextView) finder.castView(view, R.id.create_tv_explain, "field 'createTvExplain'");
    view = finder.findRequiredView(source, R.id.create_btn_establish, "field 'createBtnEstablish'");
    target.createBtnEstablish = (Button) finder.castView(view, R.id.create_btn_establish, "field 'createBtnEstablish'");
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = (TextView) finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own unbinder that clears extra
   * fields while reusing this bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateAnnouncementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This must clear exactly the fields set in bind; a field added there but not here would keep
     * its view after unbinding.
     */
    protected void clearViews(T target) {
      target.imgBack = null;
      target.title = null;
      target.createTitle = null;
      target.tvCount = null;
      target.createDetail = null;
      target.createTvTime = null;
      target.createTvExplain = null;
      target.createBtnEstablish = null;
      target.tvContentCount = null;
      target.btnSave = null;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind single-use: a second call throws instead of clearing fields
      // that may have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference means the unbinder no longer holds the activity after unbinding.
      target = null;
    }
  }
}
