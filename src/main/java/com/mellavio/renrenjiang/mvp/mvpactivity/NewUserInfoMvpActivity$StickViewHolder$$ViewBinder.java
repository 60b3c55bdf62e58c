/*
 * Binds a StickViewHolder's tab views and returns an Unbinder that nulls them. bind resolves each
 * id in the source with findRequiredView, checks its type with castView and stores it on the
 * holder. Either step throws IllegalStateException naming the quoted field, so every id here must
 * exist in the layout the holder wraps. The InnerUnbinder created first keeps the holder until
 * unbind clears the same nineteen fields and forgets it; a second unbind then throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class NewUserInfoMvpActivity$StickViewHolder$$ViewBinder<T extends NewUserInfoMvpActivity.StickViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup via the protected createUnbinder, so a subclass can supply an
    // unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Tabs come in text, icon and container triples for column, course, service and private.
    // llTabs is bound once on its own, between those triples and the short video triple.
    view = (View) finder.findRequiredView(source, R.id.tv_tab_column, "field 'tvTabColumn'");
    target.tvTabColumn = (TextView) finder.castView(view, R.id.tv_tab_column, "field 'tvTabColumn'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_column, "field 'ivTabColumn'");
    target.ivTabColumn = (ImageView) finder.castView(view, R.id.iv_tab_column, "field 'ivTabColumn'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_column, "field 'llTabColumn'");
    target.llTabColumn = (LinearLayout) finder.castView(view, R.id.ll_tab_column, "field 'llTabColumn'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_course, "field 'tvTabCourse'");
    target.tvTabCourse = (TextView) finder.castView(view, R.id.tv_tab_course, "field 'tvTabCourse'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_course, "field 'ivTabCourse'");
    target.ivTabCourse = (ImageView) finder.castView(view, R.id.iv_tab_course, "field 'ivTabCourse'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_course, "field 'llTabCourse'");
    target.llTabCourse = (LinearLayout) finder.castView(view, R.id.ll_tab_course, "field 'llTabCourse'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_service, "field 'tvTabService'");
    target.tvTabService = (TextView) finder.castView(view, R.id.tv_tab_service, "field 'tvTabService'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_service, "field 'ivTabService'");
    target.ivTabService = (ImageView) finder.castView(view, R.id.iv_tab_service, "field 'ivTabService'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_service, "field 'llTabService'");
    target.llTabService = (LinearLayout) finder.castView(view, R.id.ll_tab_service, "field 'llTabService'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_private, "field 'tvTabPrivate'");
    target.tvTabPrivate = (TextView) finder.castView(view, R.id.tv_tab_private, "field 'tvTabPrivate'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_private, "field 'ivTabPrivate'");
    target.ivTabPrivate = (ImageView) finder.castView(view, R.id.iv_tab_private, "field 'ivTabPrivate'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab_private, "field 'llTabPrivate'");
    target.llTabPrivate = (LinearLayout) finder.castView(view, R.id.ll_tab_private, "field 'llTabPrivate'");
    view = (View) finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'");
    target.llTabs = (LinearLayout) finder.castView(view, R.id.ll_tabs, "field 'llTabs'");
    // The short video triple is bound container first, and its field names use ShortVideo casing,
    // unlike the activity's own sticky bar fields.
    view = (View) finder.findRequiredView(source, R.id.ll_tab_shortvideo, "field 'llTabShortVideo'");
    target.llTabShortVideo = (LinearLayout) finder.castView(view, R.id.ll_tab_shortvideo, "field 'llTabShortVideo'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_shortvideo, "field 'tvTabShortVideo'");
    target.tvTabShortVideo = (TextView) finder.castView(view, R.id.tv_tab_shortvideo, "field 'tvTabShortVideo'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_shortvideo, "field 'ivTabShortVideo'");
    target.ivTabShortVideo = (ImageView) finder.castView(view, R.id.iv_tab_shortvideo, "field 'ivTabShortVideo'");
    // These three ids match the ones the activity binder uses for its dynamic sticky tab; here
    // they are searched for only within this holder's source.
    view = (View) finder.findRequiredView(source, R.id.ll_tab_dynamicstick, "field 'llTabDynamicstick'");
    target.llTabDynamicstick = (LinearLayout) finder.castView(view, R.id.ll_tab_dynamicstick, "field 'llTabDynamicstick'");
    view = (View) finder.findRequiredView(source, R.id.tv_tab_dynamicstick, "field 'tvTabDynamicstick'");
    target.tvTabDynamicstick = (TextView) finder.castView(view, R.id.tv_tab_dynamicstick, "field 'tvTabDynamicstick'");
    view = (View) finder.findRequiredView(source, R.id.iv_tab_dynamicstick, "field 'ivTabDynamicstick'");
    target.ivTabDynamicstick = (ImageView) finder.castView(view, R.id.iv_tab_dynamicstick, "field 'ivTabDynamicstick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewUserInfoMvpActivity.StickViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder already ran, so the second call fails instead of
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Forgetting the holder after clearing lets it be collected even while the unbinder is still
      // referenced.
      target = null;
    }

    /**
     * Mirrors the nineteen assignments in bind, including llTabs. Keep the two lists in step when
     * a tab is added or removed, or the missing view stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target.tvTabColumn = null;
      target.ivTabColumn = null;
      target.llTabColumn = null;
      target.tvTabCourse = null;
      target.ivTabCourse = null;
      target.llTabCourse = null;
      target.tvTabService = null;
      target.ivTabService = null;
      target.llTabService = null;
      target.tvTabPrivate = null;
      target.ivTabPrivate = null;
      target.llTabPrivate = null;
      target.llTabs = null;
      target.llTabShortVideo = null;
      target.tvTabShortVideo = null;
      target.ivTabShortVideo = null;
      target.llTabDynamicstick = null;
      target.tvTabDynamicstick = null;
      target.ivTabDynamicstick = null;
    }
  }
}
