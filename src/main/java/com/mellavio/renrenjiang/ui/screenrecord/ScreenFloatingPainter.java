/*
 * A floating drawing overlay that inflates a painter layout into itself, binds its views through
 * ViewHolder, and routes taps to one onClick handler plus a radio-group listener for colors. Three
 * booleans record whether the tool panel, the brush-width row and the color strip are shown. Each
 * tap flips a flag and animates the matching view to the flag's new value, so the flags and what
 * is on screen must change together. togglePaintPanel also turns drawing on the canvas on or off,
 * and when it closes the panel it hides any sub-menu that is still open.
 */
package com.mellavio.renrenjiang.ui.screenrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

public class ScreenFloatingPainter extends FrameLayout implements View.OnClickListener{

    /**
     * Set during construction by initView; the null checks in releaseCanvas and onClick guard any
     * call that comes before it is set.
     */
    ViewHolder viewHolder;



    /**
     * Its constructor binds every annotated field against the given view, so each id here must
     * exist in the inflated layout or construction throws.
     */
    static class ViewHolder {
        @BindView(R.id.dv_canvas)
        DrawingCanvasView dvCanvas;
        @BindView(R.id.iv_brush_width_max)
        ImageView ivBrushWidthMax;
        @BindView(R.id.iv_brush_width_mid)
        ImageView ivBrushWidthMid;
        @BindView(R.id.iv_brush_width_min)
        ImageView ivBrushWidthMin;
        @BindView(R.id.rb_color_black)
        RadioButton rbColorBlack;
        @BindView(R.id.rb_color_red)
        RadioButton rbColorRed;
        @BindView(R.id.rb_color_blue)
        RadioButton rbColorBlue;
        @BindView(R.id.rb_color_green)
        RadioButton rbColorGreen;
        @BindView(R.id.rb_color_yellow)
        RadioButton rbColorYellow;
        @BindView(R.id.rg_colors)
        RadioGroup rgColors;
        @BindView(R.id.hsv_color_picker)
        HorizontalScrollView hsvColorPicker;
        @BindView(R.id.iv_paint_brush_radius)
        ImageButton ivPaintBrushRadius;
        @BindView(R.id.iv_paint_color_picker)
        ImageButton ivPaintColorPicker;
        @BindView(R.id.iv_paint_undo)
        ImageButton ivPaintUndo;
        @BindView(R.id.iv_paint_recycler)
        ImageButton ivPaintRecycler;
        @BindView(R.id.ll_paint_item)
        LinearLayout llPaintItem;
        @BindView(R.id.btn_paint_panel)
        ImageButton btnPaintPanel;
        @BindView(R.id.ll_painter_panel)
        RelativeLayout llPainterPanel;
        @BindView(R.id.layout_brush_width)
        LinearLayout layoutBrushWidth;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Every listener is this view, so onClick must switch on the view id; the color radio buttons
     * are left out here because setupColorPicker handles them through the group.
     */
    private void setListener(ViewHolder viewHolder) {
        viewHolder.btnPaintPanel.setOnClickListener(this);

        viewHolder.ivPaintBrushRadius.setOnClickListener(this);
        viewHolder.ivPaintColorPicker.setOnClickListener(this);
        viewHolder.ivPaintUndo.setOnClickListener(this);
        viewHolder.ivPaintRecycler.setOnClickListener(this);


        viewHolder.ivBrushWidthMax.setOnClickListener(this);
        viewHolder.ivBrushWidthMid.setOnClickListener(this);
        viewHolder.ivBrushWidthMin.setOnClickListener(this);
    }

    /**
     * True while the tool panel is open, which is also the only time the canvas accepts drawing
     * (see togglePaintPanel).
     */
    private boolean paintPanelOpen = false;

    /**
     * Each flag holds the state a sub-menu was last animated to; a tap flips it first and then
     * animates to the new value.
     */
    private boolean brushWidthVisible = false;
    private boolean colorPickerVisible = false;

    /**
     * Only forwards release to the canvas, and does nothing if the holder or canvas is null; the
     * three visibility flags keep their values.
     */
    public void releaseCanvas() {
        if (viewHolder != null) {
            if (viewHolder.dvCanvas != null) {
                viewHolder.dvCanvas.release();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (viewHolder == null) {
            return;
        }
        // Copied into a final local so every case works with the same holder.
        final ViewHolder holder = viewHolder;
        switch (v.getId()){

            case R.id.btn_paint_panel:
                togglePaintPanel();
                break;

            // Toggles the brush-width row, so a first tap shows it and a second tap hides it.
            case R.id.iv_paint_brush_radius:
                brushWidthVisible = !brushWidthVisible;
                CustomAnimationHelper.slideVertical(holder.layoutBrushWidth, brushWidthVisible);
                break;

            case R.id.iv_paint_color_picker:
                colorPickerVisible = !colorPickerVisible;
                CustomAnimationHelper.scaleXAnimation(holder.hsvColorPicker, colorPickerVisible);
                break;

            case R.id.iv_paint_undo:
                holder.dvCanvas.undo();
                break;

            case R.id.iv_paint_recycler:
                holder.dvCanvas.clear();
                break;

            // A width icon sets the stroke and then flips the row's flag, so picking 30f from the
            // shown row also slides the row away.
            case R.id.iv_brush_width_max:

                holder.dvCanvas.setStrokeWidth(30f);
                brushWidthVisible = !brushWidthVisible;
                CustomAnimationHelper.slideVertical(holder.layoutBrushWidth, brushWidthVisible);
                break;

            case R.id.iv_brush_width_mid:
                // The three icons map to the stroke widths 30f, 15f and 5f, from largest to
                // smallest.
                holder.dvCanvas.setStrokeWidth(15f);
                brushWidthVisible = !brushWidthVisible;
                CustomAnimationHelper.slideVertical(holder.layoutBrushWidth, brushWidthVisible);
                break;

            case R.id.iv_brush_width_min:
                holder.dvCanvas.setStrokeWidth(5f);
                brushWidthVisible = !brushWidthVisible;
                CustomAnimationHelper.slideVertical(holder.layoutBrushWidth, brushWidthVisible);
                break;
        }
    }

    public void setPainterParams(WindowManager.LayoutParams mPainterLayoutParams) {
        // Only stores the window layout parameters that are passed in.
        layoutParams = mPainterLayoutParams;
    }

    private WindowManager.LayoutParams layoutParams;

    /**
     * The layout is inflated and wired in the constructor, so the view is fully set up as soon as
     * it exists.
     */
    public ScreenFloatingPainter(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        // With this view as the root, the layout's children are attached to this FrameLayout, and
        // the returned root is this same view.
        final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_floating_painter, this);
        viewHolder = new ViewHolder(rootView);

        // Both steps use the holder, so it must be created before them.
        setupColorPicker(viewHolder);
        setListener(viewHolder);
    }
    private void setupColorPicker(final ViewHolder holder) {
        // Fires whenever the checked radio changes. An id with no case, such as -1 after the group
        // is cleared, leaves the color unchanged but still flips the strip's flag.
        holder.rgColors.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_color_black:
                        holder.dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_black));
                        break;
                    case R.id.rb_color_red:
                        holder.dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_red));
                        break;
                    case R.id.rb_color_blue:
                        holder.dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_blue));
                        break;
                    case R.id.rb_color_green:
                        holder.dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_green));
                        break;
                    case R.id.rb_color_yellow:
                        holder.dvCanvas.setPaintColor(getResources().getColor(R.color.pencil_yellow));
                        break;
                }
                // Choosing a color flips the strip's flag, so a pick made while the strip is shown
                // also hides it.
                colorPickerVisible = !colorPickerVisible;
                CustomAnimationHelper.scaleXAnimation(holder.hsvColorPicker, colorPickerVisible);
            }
        });
    }

    /**
     * Public, so callers outside this view can open or close the tool panel along with the canvas
     * drawing state.
     */
    public void togglePaintPanel() {

        paintPanelOpen = !paintPanelOpen;
        CustomAnimationHelper.slideHorizontal(viewHolder.llPaintItem,paintPanelOpen);
        // The button shows the red pencil while the panel is open and the gray one while it is
        // closed.
        viewHolder.btnPaintPanel.setImageDrawable(getResources().
                getDrawable(paintPanelOpen ? R.drawable.ic_paint_pencil_red :R.drawable.ic_paint_pencil_gray));

        // Drawing on the canvas is tied to the panel, so a closed panel lets touches pass without
        // painting.
        viewHolder.dvCanvas.setEnablePainter(paintPanelOpen);

        // Closing the panel also hides any open sub-menus
        if (!paintPanelOpen) {
            // Only sub-menus that are still shown get the hide animation, so hidden ones are not
            // animated again and their flags stay false.
            if (brushWidthVisible) {
                brushWidthVisible = false;
                CustomAnimationHelper.slideVertical(viewHolder.layoutBrushWidth, brushWidthVisible);
            }
            if (colorPickerVisible) {
                colorPickerVisible = false;
                CustomAnimationHelper.scaleXAnimation(viewHolder.hsvColorPicker, colorPickerVisible);
            }
        }
    }

}
