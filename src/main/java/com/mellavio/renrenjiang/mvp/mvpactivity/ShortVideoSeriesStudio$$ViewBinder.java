/*
 * Binds the activity's annotated view fields and its click handler to views found in the source,
 * and returns an unbinder that undoes both. bind looks up each required id and casts it into the
 * matching field of the target. Clicks on the four clickable views go through a debouncing
 * listener to onViewClicked. bind also reads the refresh colour using the context's resources and
 * theme. The unbinder keeps those four clickable views so that unbind can detach their listeners
 * before nulling every field, and unbind may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import me.maxwin.view.XListView;

public class ShortVideoSeriesStudio$$ViewBinder<T extends ShortVideoSeriesStudio> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as that view is
    // bound. createUnbinder is the hook through which a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, so every id listed here must
    // exist in the activity's layout. The quoted text only goes into that error message.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onViewClicked'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    unbinder.viewBackButton = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread has run once more, so a rapid double tap does not call onViewClicked twice.
    // All four clickable views share that one method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_series_share, "field 'ivTitleSeriesShare' and method 'onViewClicked'");
    target.ivTitleSeriesShare = finder.castView(view, R.id.iv_title_series_share, "field 'ivTitleSeriesShare'");
    unbinder.viewSeriesShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only cast into their fields and are not recorded in the
    // unbinder, since there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.xlv_my_short_videos, "field 'xlvMyShortVideos'");
    target.xlvMyShortVideos = finder.castView(view, R.id.xlv_my_short_videos, "field 'xlvMyShortVideos'");
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.csrl_main_Refresh, "field 'csrlMainRefresh'");
    target.csrlMainRefresh = finder.castView(view, R.id.csrl_main_Refresh, "field 'csrlMainRefresh'");
    view = finder.findRequiredView(source, R.id.iv_stort_video_series_studio_edit, "field 'ivStortVideoSeriesStudioEdit' and method 'onViewClicked'");
    target.ivStortVideoSeriesStudioEdit = finder.castView(view, R.id.iv_stort_video_series_studio_edit, "field 'ivStortVideoSeriesStudioEdit'");
    unbinder.viewStudioEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_short_video_series_studio, "field 'rlShortVideoSeriesStudio'");
    target.rlShortVideoSeriesStudio = finder.castView(view, R.id.rl_short_video_series_studio, "field 'rlShortVideoSeriesStudio'");
    view = finder.findRequiredView(source, R.id.ll_stort_video_series_studio_level, "field 'llStortVideoSeriesStudioLevel' and method 'onViewClicked'");
    target.llStortVideoSeriesStudioLevel = finder.castView(view, R.id.ll_stort_video_series_studio_level, "field 'llStortVideoSeriesStudioLevel'");
    unbinder.viewStudioLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_short_video_series_studio_level, "field 'tvStortVideoSeriesStudioLevel'");
    target.tvStortVideoSeriesStudioLevel = finder.castView(view, R.id.tv_short_video_series_studio_level, "field 'tvStortVideoSeriesStudioLevel'");
    view = finder.findRequiredView(source, R.id.iv_short_video_series_studio_level, "field 'ivStortVideoSeriesStudioLevel'");
    target.ivStortVideoSeriesStudioLevel = finder.castView(view, R.id.iv_short_video_series_studio_level, "field 'ivStortVideoSeriesStudioLevel'");
    // The colour is resolved against the context's theme as well as its resources. initViews,
    // which onCreate runs after binding, hands the value to the swipe-refresh layout.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShortVideoSeriesStudio> implements Unbinder {
    /**
     * unbind sets this to null after clearing the fields, and a null target marks the bindings as
     * already released.
     */
    private T target;

    /**
     * These four references exist only so that unbind can detach the click listeners directly from
     * the views, independent of the target's fields it is about to null.
     */
    View viewBackButton;

    View viewSeriesShare;

    View viewStudioEdit;

    View viewStudioLevel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Each listener is removed through the recorded view before the matching target field is set
     * to null.
     */
    protected void clearFields(T target) {
      viewBackButton.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      viewSeriesShare.setOnClickListener(null);
      target.ivTitleSeriesShare = null;
      target.xlvMyShortVideos = null;
      target.llDialogLoading = null;
      target.csrlMainRefresh = null;
      viewStudioEdit.setOnClickListener(null);
      target.ivStortVideoSeriesStudioEdit = null;
      target.rlShortVideoSeriesStudio = null;
      viewStudioLevel.setOnClickListener(null);
      target.llStortVideoSeriesStudioLevel = null;
      target.tvStortVideoSeriesStudioLevel = null;
      target.ivStortVideoSeriesStudioLevel = null;
    }
  }
}
