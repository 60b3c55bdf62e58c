/*
 * Looks up the six views of a TrailerSubscriShare dialog by id through a Finder and assigns them
 * to its fields. No listeners are attached here, because the dialog sets its own. The returned
 * unbinder holds only the target, nulls the same six fields on unbind, and throws
 * IllegalStateException if unbind is called twice.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class TrailerSubscriShare$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.TrailerSubscriShare> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Lookups run in field order, so if one id is missing the bind stops there and the fields
    // before it stay assigned.
    target.llPengyouquanShare = finder.castView(finder.findRequiredView(source, R.id.ll_pengyouquan_share, "field 'llPengyouquanShare'"), R.id.ll_pengyouquan_share, "field 'llPengyouquanShare'");
    target.llWxShare = finder.castView(finder.findRequiredView(source, R.id.ll_wx_share, "field 'llWxShare'"), R.id.ll_wx_share, "field 'llWxShare'");
    target.rlShortVideoPlayShare = finder.castView(finder.findRequiredView(source, R.id.rl_short_video_play_share, "field 'rlShortVideoPlayShare'"), R.id.rl_short_video_play_share, "field 'rlShortVideoPlayShare'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.llPlatform = finder.castView(finder.findRequiredView(source, R.id.ll_platform, "field 'llPlatform'"), R.id.ll_platform, "field 'llPlatform'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Stores no views, because this binder attaches no listeners that would need clearing.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.TrailerSubscriShare> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls all six fields so the dialog holds no views after they are released.
     */
    protected void releaseFields(T target) {
      target.llPengyouquanShare = null;
      target.llWxShare = null;
      target.rlShortVideoPlayShare = null;
      target.tvTitle = null;
      target.llTitle = null;
      target.llPlatform = null;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
