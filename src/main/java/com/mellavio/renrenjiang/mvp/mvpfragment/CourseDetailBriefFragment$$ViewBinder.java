/*
 * Wires CourseDetailBriefFragment's view fields and two click listeners. The two clickable views
 * are also kept on the InnerUnbinder as attentionView and watchView, so the listeners can be
 * removed later. unbind sets every field to null and detaches both listeners, and a second unbind
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Binds the seven views and routes clicks on view_course_brief_lecturer and iv_course_brief_lecturer_follow to onViewClicked.
 */
public class CourseDetailBriefFragment$$ViewBinder<T extends CourseDetailBriefFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.wvTrilerSubscribe = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_course_brief_description, "field 'wvTrilerSubscribe'"), R.id.wv_course_brief_description, "field 'wvTrilerSubscribe'");
    target.trilerSubscribeWatchLecturer2Person = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course_brief_lecturer_person_count, "field 'trilerSubscribeWatchLecturer2Person'"), R.id.tv_course_brief_lecturer_person_count, "field 'trilerSubscribeWatchLecturer2Person'");
    // This variable is reused for both clickable lookups, so one reference is stored on the field,
    // kept on the unbinder and given the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_course_brief_lecturer, "field 'trilerSubscribeWatchLecturer2' and method 'onViewClicked'");
    target.trilerSubscribeWatchLecturer2 = view;
    // Kept on the unbinder so clearFields can detach the listener through its own reference,
    // whatever the target field holds by then.
    unbinder.attentionView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_course_brief_lecturer_follow, "field 'trilerSubscribeWatchLecturer2Attention' and method 'onViewClicked'");
    // The cast to ImageView is needed only for the field; the unbinder and the listener use the
    // uncast view.
    target.trilerSubscribeWatchLecturer2Attention = (ImageView) finder.castView(view, R.id.iv_course_brief_lecturer_follow, "field 'trilerSubscribeWatchLecturer2Attention'");
    // The follow image goes into watchView, while the lecturer block went into attentionView.
    unbinder.watchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trilerSubscribeWatchLecturer2Nickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course_brief_lecturer_nickname, "field 'trilerSubscribeWatchLecturer2Nickname'"), R.id.tv_course_brief_lecturer_nickname, "field 'trilerSubscribeWatchLecturer2Nickname'");
    target.trilerSubscribeWatchLecturer2Num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_course_brief_lecturer_watch_num, "field 'trilerSubscribeWatchLecturer2Num'"), R.id.tv_course_brief_lecturer_watch_num, "field 'trilerSubscribeWatchLecturer2Num'");
    // No cast is needed here because the field is a plain View.
    target.lecturerTitleView = (View) finder.findRequiredView(source, R.id.view_course_brief_lecturer_title, "field 'lecturerTitleView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CourseDetailBriefFragment> implements Unbinder {
    View attentionView;

    View watchView;

    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
    }

    protected void clearFields(T target) {
      target.wvTrilerSubscribe = null;
      target.trilerSubscribeWatchLecturer2Person = null;
      // Removing the debounced listener stops the view from calling back into the fragment once
      // the bindings are cleared.
      attentionView.setOnClickListener(null);
      target.trilerSubscribeWatchLecturer2 = null;
      watchView.setOnClickListener(null);
      target.trilerSubscribeWatchLecturer2Attention = null;
      target.trilerSubscribeWatchLecturer2Nickname = null;
      target.trilerSubscribeWatchLecturer2Num = null;
      target.lecturerTitleView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }
  }
}
