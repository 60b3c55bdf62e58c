/*
 * Binds each view field of a ScreenFloatingPainter.ViewHolder to the view with the matching id
 * under a source, and returns an Unbinder that later clears those fields. bind finds each view
 * with findRequiredView, casts it with castView to the field's type, and assigns it to the target.
 * The returned InnerUnbinder keeps the target until unbind is called once. The field name passed
 * with each lookup is used only to describe the failure when a view is missing or has the wrong
 * type.
 */
package com.mellavio.renrenjiang.ui.screenrecord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ScreenFloatingPainter$ViewHolder$$ViewBinder<T extends ScreenFloatingPainter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, through the overridable hook, so a subclass can supply its own
    // release logic before any field is touched.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local holds each found view in turn; it is only a stepping stone between lookup and
    // cast.
    View view;
    // If any required lookup or cast fails, bind stops by throwing, and the fields after that
    // point stay unassigned on the target.
    view = finder.findRequiredView(source, R.id.dv_canvas, "field 'dvCanvas'");
    target.dvCanvas = finder.castView(view, R.id.dv_canvas, "field 'dvCanvas'");
    view = finder.findRequiredView(source, R.id.iv_brush_width_max, "field 'ivBrushWidthMax'");
    target.ivBrushWidthMax = finder.castView(view, R.id.iv_brush_width_max, "field 'ivBrushWidthMax'");
    view = finder.findRequiredView(source, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid'");
    target.ivBrushWidthMid = finder.castView(view, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid'");
    view = finder.findRequiredView(source, R.id.iv_brush_width_min, "field 'ivBrushWidthMin'");
    target.ivBrushWidthMin = finder.castView(view, R.id.iv_brush_width_min, "field 'ivBrushWidthMin'");
    view = finder.findRequiredView(source, R.id.rb_color_black, "field 'rbColorBlack'");
    target.rbColorBlack = finder.castView(view, R.id.rb_color_black, "field 'rbColorBlack'");
    view = finder.findRequiredView(source, R.id.rb_color_red, "field 'rbColorRed'");
    target.rbColorRed = finder.castView(view, R.id.rb_color_red, "field 'rbColorRed'");
    view = finder.findRequiredView(source, R.id.rb_color_blue, "field 'rbColorBlue'");
    target.rbColorBlue = finder.castView(view, R.id.rb_color_blue, "field 'rbColorBlue'");
    view = finder.findRequiredView(source, R.id.rb_color_green, "field 'rbColorGreen'");
    target.rbColorGreen = finder.castView(view, R.id.rb_color_green, "field 'rbColorGreen'");
    view = finder.findRequiredView(source, R.id.rb_color_yellow, "field 'rbColorYellow'");
    target.rbColorYellow = finder.castView(view, R.id.rb_color_yellow, "field 'rbColorYellow'");
    view = finder.findRequiredView(source, R.id.rg_colors, "field 'rgColors'");
    target.rgColors = finder.castView(view, R.id.rg_colors, "field 'rgColors'");
    view = finder.findRequiredView(source, R.id.hsv_color_picker, "field 'hsvColorPicker'");
    target.hsvColorPicker = finder.castView(view, R.id.hsv_color_picker, "field 'hsvColorPicker'");
    view = finder.findRequiredView(source, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius'");
    target.ivPaintBrushRadius = finder.castView(view, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius'");
    view = finder.findRequiredView(source, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker'");
    target.ivPaintColorPicker = finder.castView(view, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker'");
    view = finder.findRequiredView(source, R.id.iv_paint_undo, "field 'ivPaintUndo'");
    target.ivPaintUndo = finder.castView(view, R.id.iv_paint_undo, "field 'ivPaintUndo'");
    view = finder.findRequiredView(source, R.id.iv_paint_recycler, "field 'ivPaintRecycler'");
    target.ivPaintRecycler = finder.castView(view, R.id.iv_paint_recycler, "field 'ivPaintRecycler'");
    view = finder.findRequiredView(source, R.id.ll_paint_item, "field 'llPaintItem'");
    target.llPaintItem = finder.castView(view, R.id.ll_paint_item, "field 'llPaintItem'");
    view = finder.findRequiredView(source, R.id.btn_paint_panel, "field 'btnPaintPanel'");
    target.btnPaintPanel = finder.castView(view, R.id.btn_paint_panel, "field 'btnPaintPanel'");
    view = finder.findRequiredView(source, R.id.ll_painter_panel, "field 'llPainterPanel'");
    target.llPainterPanel = finder.castView(view, R.id.ll_painter_panel, "field 'llPainterPanel'");
    view = finder.findRequiredView(source, R.id.layout_brush_width, "field 'layoutBrushWidth'");
    target.layoutBrushWidth = finder.castView(view, R.id.layout_brush_width, "field 'layoutBrushWidth'");
    // The caller keeps this Unbinder; calling unbind on it is the only way these nineteen fields
    // get set back to null.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that also releases its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target between bind and unbind; a null target marks that the bindings were
   * already released.
   */
  protected static class InnerUnbinder<T extends ScreenFloatingPainter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same instance throws here, because the first call set target to
      // null after releasing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are released before the reference is dropped, since releaseFields needs the target
      // to write to.
      releaseFields(target);
      target = null;
    }

    /**
     * Nulls exactly the nineteen fields that bind assigns; a field added to ViewHolder needs a
     * line both in bind and here, or it stays bound.
     */
    protected void releaseFields(T target) {
      target.dvCanvas = null;
      target.ivBrushWidthMax = null;
      target.ivBrushWidthMid = null;
      target.ivBrushWidthMin = null;
      target.rbColorBlack = null;
      target.rbColorRed = null;
      target.rbColorBlue = null;
      target.rbColorGreen = null;
      target.rbColorYellow = null;
      target.rgColors = null;
      target.hsvColorPicker = null;
      target.ivPaintBrushRadius = null;
      target.ivPaintColorPicker = null;
      target.ivPaintUndo = null;
      target.ivPaintRecycler = null;
      target.llPaintItem = null;
      target.btnPaintPanel = null;
      target.llPainterPanel = null;
      target.layoutBrushWidth = null;
    }
  }
}
