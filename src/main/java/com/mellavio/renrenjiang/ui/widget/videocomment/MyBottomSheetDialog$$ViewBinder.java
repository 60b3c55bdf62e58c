/*
 * Looks up each view the comment dialog needs by its resource id, casts it to the type of the
 * matching field and stores it on the dialog. It then returns an unbinder that later nulls those
 * same fields. bind must run once the layout exists in source, and the returned unbinder may be
 * used only once.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyBottomSheetDialog$$ViewBinder<T extends MyBottomSheetDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target. It is returned only
    // if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error. castView uses the same text if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.rl_video_comment, "field 'rlVideoComment'");
    target.rlVideoComment = finder.castView(view, R.id.rl_video_comment, "field 'rlVideoComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.et_input_comment, "field 'etInputComment'");
    target.etInputComment = finder.castView(view, R.id.et_input_comment, "field 'etInputComment'");
    view = finder.findRequiredView(source, R.id.iv_comment_input_bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.iv_comment_input_bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'ivOk'");
    target.ivOk = finder.castView(view, R.id.iv_ok, "field 'ivOk'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.fl_edit, "field 'flEdit'");
    target.flEdit = finder.castView(view, R.id.fl_edit, "field 'flEdit'");
    view = finder.findRequiredView(source, R.id.inputMethod, "field 'inputMethod'");
    target.inputMethod = finder.castView(view, R.id.inputMethod, "field 'inputMethod'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyBottomSheetDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the dialog reachable.
      target = null;
    }

    /**
     * Clears the same eight fields that bind set, so no detached view stays reachable through the
     * dialog.
     */
    protected void unbind(T target) {
      target.rlVideoComment = null;
      target.tvCommentCount = null;
      target.etInputComment = null;
      target.bg = null;
      target.ivOk = null;
      target.ivClose = null;
      target.flEdit = null;
      target.inputMethod = null;
    }
  }
}
