/*
 * Wires the recording screen's views to a RecordActivityV1 through Butter Knife. bind looks up
 * each view by resource id in the given source and casts it into the matching activity field. For
 * most of them it also installs a click listener that forwards to the activity's single onClick.
 * Each view that gets a listener is kept in an InnerUnbinder, which bind returns to the caller.
 * Calling unbind on that object later clears those listeners and nulls the activity's view fields,
 * and it may be done only once. bind must run after the layout holding all these ids exists in
 * source, because every lookup is required.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Writes straight into the target's fields and calls its onClick, so those members must be visible
 * from this package. T may be RecordActivityV1 or any subclass of it.
 */
public class RecordActivityV1$$ViewBinder<T extends RecordActivityV1> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view carrying a listener can be recorded on it as
    // soon as it is bound. Going through createUnbinder lets a subclass binder supply its own
    // InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single reusable slot that each lookup overwrites. The unbinder fields, not this variable,
    // are what keep the clickable views for release later.
    View view;
    // findRequiredView throws an exception quoting this description when the id is absent from
    // source. A layout missing any of these ids therefore stops binding partway: earlier fields
    // stay set and no unbinder is returned.
    view = finder.findRequiredView(source, R.id.iv_mode_camera, "field 'ivModeCamera' and method 'onClick'");
    // castView casts to the field's declared type. A view of another class raises an exception
    // that also quotes the field description, and the id is passed again only for that message.
    target.ivModeCamera = finder.castView(view, R.id.iv_mode_camera, "field 'ivModeCamera'");
    // Recorded so that releaseViews can detach this listener. Views bound only to a field, such as
    // tvRecordPptSelectNotice, get no slot here.
    unbinder.ivModeCameraView = view;
    // DebouncingOnClickListener drops a click that arrives before the library re-enables clicks
    // after the previous one. Rapid repeated taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    // Every listener passes the clicked view itself to the same method. onClick must tell the
    // controls apart from the view it receives, since all ids bound with method 'onClick' share
    // this one entry point.
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.ll_record_mode_choose_camera, "field 'llRecordModeChooseCamera' and method 'onClick'");
    target.llRecordModeChooseCamera = finder.castView(view, R.id.ll_record_mode_choose_camera, "field 'llRecordModeChooseCamera'");
    unbinder.llRecordModeChooseCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_mode_ppt_select, "field 'ivModePptSelect' and method 'onClick'");
    target.ivModePptSelect = finder.castView(view, R.id.iv_mode_ppt_select, "field 'ivModePptSelect'");
    unbinder.ivModePptSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    // Field-only binding with no listener and no unbinder slot. releaseViews later just nulls
    // tvRecordPptSelectNotice.
    view = finder.findRequiredView(source, R.id.tv_record_ppt_select_notice, "field 'tvRecordPptSelectNotice'");
    target.tvRecordPptSelectNotice = finder.castView(view, R.id.tv_record_ppt_select_notice, "field 'tvRecordPptSelectNotice'");
    view = finder.findRequiredView(source, R.id.ll_record_mode_choose_ppt, "field 'llRecordModeChoosePpt' and method 'onClick'");
    target.llRecordModeChoosePpt = finder.castView(view, R.id.ll_record_mode_choose_ppt, "field 'llRecordModeChoosePpt'");
    unbinder.llRecordModeChoosePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.cv_record_sub_menu, "field 'cvRecordSubMenu'");
    target.cvRecordSubMenu = finder.castView(view, R.id.cv_record_sub_menu, "field 'cvRecordSubMenu'");
    view = finder.findRequiredView(source, R.id.iv_record_mode_video, "field 'ivRecordModeVideo' and method 'onClick'");
    target.ivRecordModeVideo = finder.castView(view, R.id.iv_record_mode_video, "field 'ivRecordModeVideo'");
    unbinder.ivRecordModeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt' and method 'onClick'");
    target.ivRecordModePpt = finder.castView(view, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt'");
    unbinder.ivRecordModePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_record_mode_pip, "field 'IvModePip' and method 'onClick'");
    // The activity field is IvModePip with a capital I, while the unbinder slot is ivModePipView.
    // The two names differ in case, so each must be kept as written.
    target.IvModePip = finder.castView(view, R.id.iv_record_mode_pip, "field 'IvModePip'");
    unbinder.ivModePipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_record_mode_composed, "field 'ivRecordModeComposed' and method 'onClick'");
    target.ivRecordModeComposed = finder.castView(view, R.id.iv_record_mode_composed, "field 'ivRecordModeComposed'");
    unbinder.ivRecordModeComposedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    // Another field-only view. It is nulled on release but has no listener to clear.
    view = finder.findRequiredView(source, R.id.ll_record_mode_screen_record, "field 'llRecordModeScreenRecord'");
    target.llRecordModeScreenRecord = finder.castView(view, R.id.ll_record_mode_screen_record, "field 'llRecordModeScreenRecord'");
    view = finder.findRequiredView(source, R.id.iv_mode_screen_orientation, "field 'ivModeScreenOrientation' and method 'onClick'");
    target.ivModeScreenOrientation = finder.castView(view, R.id.iv_mode_screen_orientation, "field 'ivModeScreenOrientation'");
    unbinder.ivModeScreenOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_window_corner, "field 'ivWindowCorner'");
    target.ivWindowCorner = finder.castView(view, R.id.iv_window_corner, "field 'ivWindowCorner'");
    view = finder.findRequiredView(source, R.id.ll_record_mode_choose_screen_orientation, "field 'llRecordModeChooseScreenOrientation' and method 'onClick'");
    target.llRecordModeChooseScreenOrientation = finder.castView(view, R.id.ll_record_mode_choose_screen_orientation, "field 'llRecordModeChooseScreenOrientation'");
    unbinder.llRecordModeChooseScreenOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.ll_record_mode_external, "field 'llRecordModeExternal'");
    target.llRecordModeExternal = finder.castView(view, R.id.ll_record_mode_external, "field 'llRecordModeExternal'");
    view = finder.findRequiredView(source, R.id.dv_canvas, "field 'dvCanvas'");
    target.dvCanvas = finder.castView(view, R.id.dv_canvas, "field 'dvCanvas'");
    view = finder.findRequiredView(source, R.id.layout_brush_width, "field 'layoutBrushWidth'");
    target.layoutBrushWidth = finder.castView(view, R.id.layout_brush_width, "field 'layoutBrushWidth'");
    view = finder.findRequiredView(source, R.id.iv_brush_width_max, "field 'ivBrushWidthMax' and method 'onClick'");
    target.ivBrushWidthMax = finder.castView(view, R.id.iv_brush_width_max, "field 'ivBrushWidthMax'");
    unbinder.ivBrushWidthMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid' and method 'onClick'");
    target.ivBrushWidthMid = finder.castView(view, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid'");
    unbinder.ivBrushWidthMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_brush_width_min, "field 'ivBrushWidthMin' and method 'onClick'");
    target.ivBrushWidthMin = finder.castView(view, R.id.iv_brush_width_min, "field 'ivBrushWidthMin'");
    unbinder.ivBrushWidthMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.btn_paint_panel, "field 'btnPaintPanel' and method 'onClick'");
    target.btnPaintPanel = finder.castView(view, R.id.btn_paint_panel, "field 'btnPaintPanel'");
    unbinder.btnPaintPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius' and method 'onClick'");
    target.ivPaintBrushRadius = finder.castView(view, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius'");
    unbinder.ivPaintBrushRadiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker' and method 'onClick'");
    target.ivPaintColorPicker = finder.castView(view, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker'");
    unbinder.ivPaintColorPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_paint_undo, "field 'ivPaintUndo' and method 'onClick'");
    target.ivPaintUndo = finder.castView(view, R.id.iv_paint_undo, "field 'ivPaintUndo'");
    unbinder.ivPaintUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.iv_paint_recycler, "field 'ivPaintRecycler' and method 'onClick'");
    target.ivPaintRecycler = finder.castView(view, R.id.iv_paint_recycler, "field 'ivPaintRecycler'");
    unbinder.ivPaintRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.ll_paint_item, "field 'llPaintItem'");
    target.llPaintItem = finder.castView(view, R.id.ll_paint_item, "field 'llPaintItem'");
    view = finder.findRequiredView(source, R.id.rb_color_black, "field 'rbColorBlack'");
    target.rbColorBlack = finder.castView(view, R.id.rb_color_black, "field 'rbColorBlack'");
    view = finder.findRequiredView(source, R.id.rb_color_red, "field 'rbColorRed'");
    target.rbColorRed = finder.castView(view, R.id.rb_color_red, "field 'rbColorRed'");
    view = finder.findRequiredView(source, R.id.rb_color_yellow, "field 'rbColorYellow'");
    target.rbColorYellow = finder.castView(view, R.id.rb_color_yellow, "field 'rbColorYellow'");
    view = finder.findRequiredView(source, R.id.rb_color_green, "field 'rbColorGreen'");
    target.rbColorGreen = finder.castView(view, R.id.rb_color_green, "field 'rbColorGreen'");
    view = finder.findRequiredView(source, R.id.rb_color_blue, "field 'rbColorBlue'");
    target.rbColorBlue = finder.castView(view, R.id.rb_color_blue, "field 'rbColorBlue'");
    view = finder.findRequiredView(source, R.id.rg_colors, "field 'rgColors'");
    target.rgColors = finder.castView(view, R.id.rg_colors, "field 'rgColors'");
    view = finder.findRequiredView(source, R.id.hsv_color_picker, "field 'hsvColorPicker'");
    target.hsvColorPicker = finder.castView(view, R.id.hsv_color_picker, "field 'hsvColorPicker'");
    view = finder.findRequiredView(source, R.id.ll_painter_panel, "field 'llPainterPanel'");
    target.llPainterPanel = finder.castView(view, R.id.ll_painter_panel, "field 'llPainterPanel'");
    view = finder.findRequiredView(source, R.id.iv_mode_back_to_desktop, "field 'ivModeBackToDesktop'");
    target.ivModeBackToDesktop = finder.castView(view, R.id.iv_mode_back_to_desktop, "field 'ivModeBackToDesktop'");
    view = finder.findRequiredView(source, R.id.tv_record_back_to_desktop, "field 'tvRecordBackToDesktop'");
    target.tvRecordBackToDesktop = finder.castView(view, R.id.tv_record_back_to_desktop, "field 'tvRecordBackToDesktop'");
    view = finder.findRequiredView(source, R.id.ll_record_back_to_desktop, "field 'llRecordBackToDesktop' and method 'onClick'");
    target.llRecordBackToDesktop = finder.castView(view, R.id.ll_record_back_to_desktop, "field 'llRecordBackToDesktop'");
    unbinder.llRecordBackToDesktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.lv_recording_comment, "field 'lvRecordingComment'");
    target.lvRecordingComment = finder.castView(view, R.id.lv_recording_comment, "field 'lvRecordingComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_newmessage, "field 'tvCommentNewmessage' and method 'onClick'");
    target.tvCommentNewmessage = finder.castView(view, R.id.tv_comment_newmessage, "field 'tvCommentNewmessage'");
    unbinder.tvCommentNewmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    view = finder.findRequiredView(source, R.id.fl_sv_recording, "field 'fl_move_surface'");
    // The id fl_sv_recording fills a field named fl_move_surface. The description repeats the
    // field name rather than the id, so error messages point at the field.
    target.fl_move_surface = finder.castView(view, R.id.fl_sv_recording, "field 'fl_move_surface'");
    // The view with id pip_surface is both stored as pipclickLayout and routed to onClick.
    view = finder.findRequiredView(source, R.id.pip_surface, "field 'pipclickLayout' and method 'onClick'");
    target.pipclickLayout = finder.castView(view, R.id.pip_surface, "field 'pipclickLayout'");
    unbinder.pipclickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    // Listener-only binding: the activity has no field for this view. The unbinder slot is
    // therefore the only reference kept, and releaseViews only clears its listener.
    view = finder.findRequiredView(source, R.id.ll_record_mode_screen_tx, "method 'onClick'");
    unbinder.llRecordModeScreenTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    // Same listener-only pattern for iv_link_close: the view is kept solely so its listener can be
    // cleared.
    view = finder.findRequiredView(source, R.id.iv_link_close, "method 'onClick'");
    unbinder.ivLinkCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View clickedView) {
    target.onClick(clickedView);
    }
    });
    // Reached only after every lookup and cast has succeeded. The caller holds this object and
    // calls unbind when the views should be released.
    return unbinder;
  }

  /**
   * Overridable factory. A subclass binder can return an InnerUnbinder subclass whose releaseViews
   * also handles its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that got a listener, so unbind can undo bind without
   * searching the view tree again.
   */
  protected static class InnerUnbinder<T extends RecordActivityV1> implements Unbinder {
    /**
     * Set from construction until the first unbind. Once it is null, the bindings count as
     * cleared.
     */
    private T target;
    // Views with click listeners, kept so the listeners can be cleared on unbind
    View ivModeCameraView;

    View llRecordModeChooseCameraView;

    View ivModePptSelectView;

    View llRecordModeChoosePptView;

    View ivRecordModeVideoView;

    View ivRecordModePptView;

    View ivModePipView;

    View ivRecordModeComposedView;

    View ivModeScreenOrientationView;

    View llRecordModeChooseScreenOrientationView;

    View ivBrushWidthMaxView;

    View ivBrushWidthMidView;

    View ivBrushWidthMinView;

    View btnPaintPanelView;

    View ivPaintBrushRadiusView;

    View ivPaintColorPickerView;

    View ivPaintUndoView;

    View ivPaintRecyclerView;

    View llRecordBackToDesktopView;

    View tvCommentNewmessageView;

    View pipclickLayoutView;

    View llRecordModeScreenTxView;

    View ivLinkCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors the order used in bind: each recorded view loses its listener and each activity view
     * field is set to null. Every recorded slot is dereferenced without a null check, so it relies
     * on a completed bind having filled them all.
     */
    protected void releaseViews(T target) {
      // Clearing the listener drops the anonymous listener, which holds the captured target. The
      // view then no longer keeps the activity reachable.
      ivModeCameraView.setOnClickListener(null);
      target.ivModeCamera = null;

      llRecordModeChooseCameraView.setOnClickListener(null);
      target.llRecordModeChooseCamera = null;

      ivModePptSelectView.setOnClickListener(null);
      target.ivModePptSelect = null;
      // Field-only views have no listener to clear, so only the activity's reference is dropped.
      target.tvRecordPptSelectNotice = null;

      llRecordModeChoosePptView.setOnClickListener(null);
      target.llRecordModeChoosePpt = null;
      target.cvRecordSubMenu = null;

      ivRecordModeVideoView.setOnClickListener(null);
      target.ivRecordModeVideo = null;

      ivRecordModePptView.setOnClickListener(null);
      target.ivRecordModePpt = null;

      ivModePipView.setOnClickListener(null);
      target.IvModePip = null;

      ivRecordModeComposedView.setOnClickListener(null);
      target.ivRecordModeComposed = null;
      target.llRecordModeScreenRecord = null;

      ivModeScreenOrientationView.setOnClickListener(null);
      target.ivModeScreenOrientation = null;
      target.ivWindowCorner = null;

      llRecordModeChooseScreenOrientationView.setOnClickListener(null);
      target.llRecordModeChooseScreenOrientation = null;
      target.llRecordModeExternal = null;
      // The canvas and brush-width layout were never given listeners, so nulling the fields is
      // enough.
      target.dvCanvas = null;
      target.layoutBrushWidth = null;

      ivBrushWidthMaxView.setOnClickListener(null);
      target.ivBrushWidthMax = null;

      ivBrushWidthMidView.setOnClickListener(null);
      target.ivBrushWidthMid = null;

      ivBrushWidthMinView.setOnClickListener(null);
      target.ivBrushWidthMin = null;

      btnPaintPanelView.setOnClickListener(null);
      target.btnPaintPanel = null;

      ivPaintBrushRadiusView.setOnClickListener(null);
      target.ivPaintBrushRadius = null;

      ivPaintColorPickerView.setOnClickListener(null);
      target.ivPaintColorPicker = null;

      ivPaintUndoView.setOnClickListener(null);
      target.ivPaintUndo = null;

      ivPaintRecyclerView.setOnClickListener(null);
      target.ivPaintRecycler = null;
      target.llPaintItem = null;
      target.rbColorBlack = null;
      target.rbColorRed = null;
      target.rbColorYellow = null;
      target.rbColorGreen = null;
      target.rbColorBlue = null;
      target.rgColors = null;
      target.hsvColorPicker = null;
      target.llPainterPanel = null;
      target.ivModeBackToDesktop = null;
      target.tvRecordBackToDesktop = null;

      llRecordBackToDesktopView.setOnClickListener(null);
      target.llRecordBackToDesktop = null;
      target.lvRecordingComment = null;

      tvCommentNewmessageView.setOnClickListener(null);
      target.tvCommentNewmessage = null;
      target.fl_move_surface = null;

      pipclickLayoutView.setOnClickListener(null);
      target.pipclickLayout = null;
      // This view and the next have no activity field. Clearing their listeners is all that is
      // left to release.
      llRecordModeScreenTxView.setOnClickListener(null);

      ivLinkCloseView.setOnClickListener(null);
    }

    /**
     * Declared final so a subclass can change cleanup only through releaseViews and cannot bypass
     * the single-use check.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws instead of running releaseViews twice. Code that might unbind from
      // two paths must ensure only one of them does.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Uses the local copy. The field is cleared only after releaseViews returns, so if
      // releaseViews throws, target stays set and a retry is still possible.
      releaseViews(target);
      // Nulling the reference lets the activity be collected even if this unbinder outlives it,
      // and it arms the check above for any later call.
      this.target = null;
    }
  }
}
