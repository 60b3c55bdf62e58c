/*
 * Binds the detail activity's views and click handlers without reflection. bind looks up each view
 * by id with Finder.findRequiredView, casts it with castView and stores it in the matching
 * activity field. Six clickable views get a DebouncingOnClickListener that forwards the click to
 * the activity's onClick. Those six views are also kept in the returned InnerUnbinder, so that
 * unbind can later remove their listeners and null the activity's fields. unbind may be called
 * only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

/**
 * The type parameter lets the same binder fill in a subclass of the activity, because only fields
 * declared on the base class are touched.
 */
public class GroupCollageDetailActivity$$ViewBinder<T extends GroupCollageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-wired view can be recorded in it as soon as
    // it is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is of another type. The quoted text names the field in either error message.
    target.columnBg = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.column_bg, "field 'columnBg'"), R.id.column_bg, "field 'columnBg'");
    target.columnName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.column_name, "field 'columnName'"), R.id.column_name, "field 'columnName'");
    target.userAvatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'"), R.id.user_avatar, "field 'userAvatar'");
    target.userName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    target.groupPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_price, "field 'groupPrice'"), R.id.group_price, "field 'groupPrice'");
    target.originalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'"), R.id.original_price, "field 'originalPrice'");
    target.disCountPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dis_count_price, "field 'disCountPrice'"), R.id.dis_count_price, "field 'disCountPrice'");
    target.groupStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.group_start, "field 'groupStart'"), R.id.group_start, "field 'groupStart'");
    target.inCollage = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.inCollage, "field 'inCollage'"), R.id.inCollage, "field 'inCollage'");
    target.nowCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.now_count, "field 'nowCount'"), R.id.now_count, "field 'nowCount'");
    target.allCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_count, "field 'allCount'"), R.id.all_count, "field 'allCount'");
    target.groupProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.group_progress, "field 'groupProgress'"), R.id.group_progress, "field 'groupProgress'");
    target.countdownView = (CountdownView) finder.castView((View) finder.findRequiredView(source, R.id.countdownView, "field 'countdownView'"), R.id.countdownView, "field 'countdownView'");
    // One local is reused for every click-wired view, since each is needed only long enough to
    // record it and attach its listener.
    View view;
    // This view is both a bound field and a click target, which is why its description names the
    // field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_direct_buy, "field 'tvDirectBuy' and method 'onClick'");
    target.tvDirectBuy = (TextView) finder.castView(view, R.id.tv_direct_buy, "field 'tvDirectBuy'");
    // The view is recorded so that unbindFields can clear its listener even after the activity
    // field has been nulled.
    unbinder.directBuyView = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession. Each click
    // hands the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.successCollage = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.successCollage, "field 'successCollage'"), R.id.successCollage, "field 'successCollage'");
    target.failCollage = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.failCollage, "field 'failCollage'"), R.id.failCollage, "field 'failCollage'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // back, share, share_icon, view_collage and close_collage are only click targets, so no
    // activity field receives them.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share_icon, "method 'onClick'");
    unbinder.shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_collage, "method 'onClick'");
    unbinder.viewCollageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.close_collage, "method 'onClick'");
    unbinder.closeCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder, because it alone holds the views that need their
    // listeners cleared.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupCollageDetailActivity> implements Unbinder {
    /**
     * Null after a successful unbind, which is how a second unbind is detected.
     */
    private T target;

    View directBuyView;

    View backView;

    View shareView;

    View shareIconView;

    View viewCollageButton;

    View closeCollageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls all the activity's view fields and detaches the listeners from the six recorded views.
     * Relies on bind having set every recorded view.
     */
    protected void unbindFields(T target) {
      target.columnBg = null;
      target.columnName = null;
      target.userAvatar = null;
      target.userName = null;
      target.groupPrice = null;
      target.originalPrice = null;
      target.disCountPrice = null;
      target.groupStart = null;
      target.inCollage = null;
      target.nowCount = null;
      target.allCount = null;
      target.groupProgress = null;
      target.countdownView = null;
      directBuyView.setOnClickListener(null);
      target.tvDirectBuy = null;
      target.successCollage = null;
      target.failCollage = null;
      target.refreshLayout = null;
      backView.setOnClickListener(null);
      shareView.setOnClickListener(null);
      shareIconView.setOnClickListener(null);
      viewCollageButton.setOnClickListener(null);
      closeCollageView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws instead of silently repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Cleared only after unbindFields returns. If unbindFields throws, the target stays set.
      this.target = null;
    }
  }
}
