/*
 * Binds the recording screen's layout to a RecordActivityV2: bind looks up each view by resource
 * id in source, casts it into the matching field of target, and gives clickable views a debouncing
 * listener that forwards to target.onClick. Every view that gets a listener is also stored in an
 * InnerUnbinder, which bind returns. Calling unbind on that object once removes those listeners
 * and nulls the target's view fields, and a second call throws. bind needs a source in which every
 * id below already exists, because every lookup is a required one.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.DrawingCanvasView;
import com.mellavio.renrenjiang.ui.widget.CameraFrameLayout;
import com.mellavio.renrenjiang.ui.widget.TouchListView;

/**
 * 直播活动页的ButterKnife视图绑定器（第二版）
 */
public class RecordActivityV2$$ViewBinder<T extends RecordActivityV2> implements ViewBinder<T> {

    /**
     * Runs the lookups from top to bottom. The first id that is absent from source, or whose view
     * is not of the field's type, stops binding with an exception from Finder. The fields set
     * before it stay set, and no unbinder is returned.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as its listener is set. createUnbinder decides its concrete type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        //主播模式选择三角指示咪
        target.ivTriangle = finder.castView(finder.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'");
        // Reused for each view that needs both a field and a listener, so the lookup happens once
        // and the same instance goes to the field, the unbinder and setOnClickListener.
        View view;
        //帮助引导
        view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
        // The last argument of findRequiredView and castView is only text for the error message.
        // That is why it names both the field and onClick when a listener is bound.
        target.help = finder.castView(view, R.id.help, "field 'help'");
        // Kept on the unbinder rather than read back from target.help, because releaseViews nulls
        // that field and still needs the view to detach the listener.
        unbinder.helpView = view;
        // After a first click, DebouncingOnClickListener ignores further clicks until a re-enable
        // posted to the main thread has run. That flag is shared by all its instances, so a quick
        // double tap on any two bound views reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so this view keeps the activity
                // referenced until releaseViews clears the listener. Every listener in bind
                // forwards the same way, which leaves onClick to tell the views apart by v alone.
                target.onClick(v);
            }
        });
        //摄像头
        view = finder.findRequiredView(source, R.id.iv_mode_camera, "field 'ivModeCamera' and method 'onClick'");
        // Stored as modeCameraView. Each clickable view has its own unbinder field. A new
        // clickable view added here needs a new field and a matching line in releaseViews, or its
        // listener stays attached after unbind.
        target.ivModeCamera = finder.castView(view, R.id.iv_mode_camera, "field 'ivModeCamera'");
        unbinder.modeCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //选择摄像头
        view = finder.findRequiredView(source, R.id.ll_record_mode_choose_camera, "field 'llRecordModeChooseCamera' and method 'onClick'");
        // The camera icon above and this container are bound separately, each with its own
        // listener and unbinder slot, so onClick receives a different v for each.
        target.llRecordModeChooseCamera = finder.castView(view, R.id.ll_record_mode_choose_camera, "field 'llRecordModeChooseCamera'");
        unbinder.chooseCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //PPT全屏额选择框
        view = finder.findRequiredView(source, R.id.iv_mode_ppt_select,"field 'ivModePptSelect' and method 'onClick'");
        // Same pattern of field, unbinder slot and listener. The unbinder name modePptSelectView
        // differs from the target field ivModePptSelect, so pair them by resource id when editing.
        target.ivModePptSelect = finder.castView(view,R.id.iv_mode_ppt_select,"field 'ivModePptSelect'");
        unbinder.modePptSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //PPt labe flag
        target.tvRecordPptSelectNotice = finder.castView(finder.findRequiredView(source,R.id.tv_record_ppt_select_notice,"field 'tvRecordPptSelectNotice'"), R.id.tv_record_ppt_select_notice,"field 'tvRecordPptSelectNotice'");
        //选择PPt
        view = finder.findRequiredView(source, R.id.ll_record_mode_choose_ppt, "field 'llRecordModeChoosePpt' and method 'onClick'");
        // The container is stored as choosePptView. releaseViews detaches it right after the PPT
        // notice text is nulled.
        target.llRecordModeChoosePpt = finder.castView(view, R.id.ll_record_mode_choose_ppt, "field 'llRecordModeChoosePpt'");
        unbinder.choosePptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //录制子菜单
        target.cvRecordSubMenu = finder.castView(finder.findRequiredView(source,R.id.cv_record_sub_menu,"field 'cvRecordSubMenu'"),R.id.cv_record_sub_menu,"field 'cvRecordSubMenu'");

        //视频
        view = finder.findRequiredView(source, R.id.iv_record_mode_video, "field 'ivRecordModeVideo' and method 'onClick'");
        // The video, PPT, pip and composed mode views all forward to the same onClick and are told
        // apart only by the v they pass.
        target.ivRecordModeVideo = finder.castView(view, R.id.iv_record_mode_video, "field 'ivRecordModeVideo'");
        unbinder.videoModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //PPT
        view = finder.findRequiredView(source, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt' and method 'onClick'");
        target.ivRecordModePpt = finder.castView(view, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt'");
        unbinder.pptModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //画中画
        view = finder.findRequiredView(source, R.id.iv_record_mode_pip, "field 'IvModePip' and method 'onClick'");
        // The target field is named IvModePip, and the error text uses that exact spelling.
        // Renaming the field means changing the assignment, the message and the line in
        // releaseViews.
        target.IvModePip = finder.castView(view, R.id.iv_record_mode_pip, "field 'IvModePip'");
        unbinder.pipModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //复合
        view = finder.findRequiredView(source, R.id.iv_record_mode_composed, "field 'ivRecordModeComposed' and method 'onClick'");
        target.ivRecordModeComposed = finder.castView(view, R.id.iv_record_mode_composed, "field 'ivRecordModeComposed'");
        unbinder.composedModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //录屏模式
        target.llRecordModeScreenRecord = finder.castView(finder.findRequiredView(source,R.id.ll_record_mode_screen_record,"field 'llRecordModeScreenRecord'"),R.id.ll_record_mode_screen_record,"field 'llRecordModeScreenRecord'");


        //屏幕方向
        view = finder.findRequiredView(source, R.id.iv_mode_screen_orientation, "field 'ivModeScreenOrientation' and method 'onClick'");
        // The orientation icon and the orientation container further down are bound separately,
        // each with its own listener and unbinder slot.
        target.ivModeScreenOrientation = finder.castView(view, R.id.iv_mode_screen_orientation, "field 'ivModeScreenOrientation'");
        unbinder.screenOrientationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //悬浮窗口样式
        target.ivWindowCorner = finder.castView(finder.findRequiredView(source, R.id.iv_window_corner, "field 'ivWindowCorner'"), R.id.iv_window_corner, "field 'ivWindowCorner'");
        //选择屏幕方向
        view = finder.findRequiredView(source, R.id.ll_record_mode_choose_screen_orientation, "field 'llRecordModeChooseScreenOrientation' and method 'onClick'");
        // Stored as chooseScreenOrientationView. The corner image bound just above it has no
        // listener and is only nulled on release.
        target.llRecordModeChooseScreenOrientation = finder.castView(view, R.id.ll_record_mode_choose_screen_orientation, "field 'llRecordModeChooseScreenOrientation'");
        unbinder.chooseScreenOrientationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //外部采集源
        target.llRecordModeExternal = finder.castView(finder.findRequiredView(source, R.id.ll_record_mode_external, "field 'llRecordModeExternal'"), R.id.ll_record_mode_external, "field 'llRecordModeExternal'");
        //画布
        target.dvCanvas = finder.castView(finder.findRequiredView(source, R.id.dv_canvas, "field 'dvCanvas'"), R.id.dv_canvas, "field 'dvCanvas'");
        //画笔宽度父布局
        target.layoutBrushWidth = finder.castView(finder.findRequiredView(source, R.id.layout_brush_width, "field 'layoutBrushWidth'"), R.id.layout_brush_width, "field 'layoutBrushWidth'");
        //画笔宽度-最大
        view = finder.findRequiredView(source, R.id.iv_brush_width_max, "field 'ivBrushWidthMax' and method 'onClick'");
        // The max, mid and min brush width views each forward to onClick and are told apart only
        // by the v passed.
        target.ivBrushWidthMax = finder.castView(view, R.id.iv_brush_width_max, "field 'ivBrushWidthMax'");
        unbinder.brushWidthMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //画笔宽度-中等
        view = finder.findRequiredView(source, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid' and method 'onClick'");
        target.ivBrushWidthMid = finder.castView(view, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid'");
        unbinder.brushWidthMidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //画笔宽度-最小
        view = finder.findRequiredView(source, R.id.iv_brush_width_min, "field 'ivBrushWidthMin' and method 'onClick'");
        target.ivBrushWidthMin = finder.castView(view, R.id.iv_brush_width_min, "field 'ivBrushWidthMin'");
        unbinder.brushWidthMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //画笔主面板
        view = finder.findRequiredView(source, R.id.btn_paint_panel, "field 'btnPaintPanel' and method 'onClick'");
        // btnPaintPanel is cast to the declared type of the target field. If the view under
        // btn_paint_panel has another type, castView throws and binding stops here.
        target.btnPaintPanel = finder.castView(view, R.id.btn_paint_panel, "field 'btnPaintPanel'");
        unbinder.paintPanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //画笔尺寸
        view = finder.findRequiredView(source, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius' and method 'onClick'");
        target.ivPaintBrushRadius = finder.castView(view, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius'");
        unbinder.brushRadiusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //调色盘
        view = finder.findRequiredView(source, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker' and method 'onClick'");
        target.ivPaintColorPicker = finder.castView(view, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker'");
        unbinder.colorPickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //撤销
        view = finder.findRequiredView(source, R.id.iv_paint_undo, "field 'ivPaintUndo' and method 'onClick'");
        target.ivPaintUndo = finder.castView(view, R.id.iv_paint_undo, "field 'ivPaintUndo'");
        unbinder.paintUndoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //清屏
        view = finder.findRequiredView(source, R.id.iv_paint_recycler, "field 'ivPaintRecycler' and method 'onClick'");
        target.ivPaintRecycler = finder.castView(view, R.id.iv_paint_recycler, "field 'ivPaintRecycler'");
        unbinder.paintRecyclerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //画笔父布局
        target.llPaintItem = finder.castView(finder.findRequiredView(source, R.id.ll_paint_item, "field 'llPaintItem'"), R.id.ll_paint_item, "field 'llPaintItem'");
        //黑色
        target.rbColorBlack = finder.castView(finder.findRequiredView(source, R.id.rb_color_black, "field 'rbColorBlack'"), R.id.rb_color_black, "field 'rbColorBlack'");
        //红色
        target.rbColorRed = finder.castView(finder.findRequiredView(source, R.id.rb_color_red, "field 'rbColorRed'"), R.id.rb_color_red, "field 'rbColorRed'");
        //黄色
        target.rbColorYellow = finder.castView(finder.findRequiredView(source, R.id.rb_color_yellow, "field 'rbColorYellow'"), R.id.rb_color_yellow, "field 'rbColorYellow'");
        //绿色
        target.rbColorGreen = finder.castView(finder.findRequiredView(source, R.id.rb_color_green, "field 'rbColorGreen'"), R.id.rb_color_green, "field 'rbColorGreen'");
        //蓝色
        target.rbColorBlue = finder.castView(finder.findRequiredView(source, R.id.rb_color_blue, "field 'rbColorBlue'"), R.id.rb_color_blue, "field 'rbColorBlue'");
        //颜色分组
        target.rgColors = finder.castView(finder.findRequiredView(source, R.id.rg_colors, "field 'rgColors'"), R.id.rg_colors, "field 'rgColors'");
        //颜色选择器
        target.hsvColorPicker = finder.castView(finder.findRequiredView(source, R.id.hsv_color_picker, "field 'hsvColorPicker'"), R.id.hsv_color_picker, "field 'hsvColorPicker'");
        //画板布局
        target.llPainterPanel = finder.castView(finder.findRequiredView(source, R.id.ll_painter_panel, "field 'llPainterPanel'"), R.id.ll_painter_panel, "field 'llPainterPanel'");
        //返回桌面
        target.ivModeBackToDesktop = finder.castView(finder.findRequiredView(source, R.id.iv_mode_back_to_desktop, "field 'ivModeBackToDesktop'"), R.id.iv_mode_back_to_desktop, "field 'ivModeBackToDesktop'");
        // The image and text of the back-to-desktop group are bound as plain fields, with no
        // listener and no unbinder slot. Only the container ll_record_back_to_desktop below
        // receives clicks.
        target.tvRecordBackToDesktop = finder.castView(finder.findRequiredView(source, R.id.tv_record_back_to_desktop, "field 'tvRecordBackToDesktop'"), R.id.tv_record_back_to_desktop, "field 'tvRecordBackToDesktop'");
        view = finder.findRequiredView(source, R.id.ll_record_back_to_desktop, "field 'llRecordBackToDesktop' and method 'onClick'");
        target.llRecordBackToDesktop = finder.castView(view, R.id.ll_record_back_to_desktop, "field 'llRecordBackToDesktop'");
        unbinder.backToDesktopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        /*
        评论
         */
        target.lvRecordingComment = finder.castView(finder.findRequiredView(source, R.id.lv_recording_comment, "field 'lvRecordingComment'"), R.id.lv_recording_comment, "field 'lvRecordingComment'");
        // The comment list above is field-only, while the new-message text is both a field and
        // clickable.
        view = finder.findRequiredView(source, R.id.tv_comment_newmessage, "field 'tvCommentNewmessage' and method 'onClick'");
        target.tvCommentNewmessage = finder.castView(view, R.id.tv_comment_newmessage, "field 'tvCommentNewmessage'");
        unbinder.commentNewMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        /*
        连麦窗口与其点击事件
         */
        //连麦窗口
        target.fl_move_surface = finder.castView(finder.findRequiredView(source, R.id.fl_sv_recording, "field 'fl_move_surface'"), R.id.fl_sv_recording, "field 'fl_move_surface'");
        //连麦窗口层的点击事件
        view = finder.findRequiredView(source, R.id.pip_surface, "field 'pipclickLayout' and method 'onClick'");
        // The field name pipclickLayout differs from its id pip_surface, and the unbinder keeps
        // this view as pipClickView.
        target.pipclickLayout = finder.castView(view, R.id.pip_surface, "field 'pipclickLayout'");
        unbinder.pipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        /*
        横屏提示
         */
        target.rlLandHint = finder.castView(finder.findRequiredView(source, R.id.rl_land_hint, "field 'rlLandHint'"), R.id.rl_land_hint, "field 'rlLandHint'");
        //连麦窗口缩小点击
        view = finder.findRequiredView(source, R.id.iv_link_zoom_close, "method 'onClick'");
        // From here on the views have no field on target, and the error text names only the
        // method. The unbinder's reference is the only one this code keeps, and releaseViews uses
        // it to remove their listeners.
        unbinder.linkZoomCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //数据源码率分辨率
        view = finder.findRequiredView(source, R.id.ll_record_mode_screen_tx, "method 'onClick'");
        // Like the one above, this view is stored only on the unbinder, as screenTxView.
        unbinder.screenTxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //连麦窗口关闭
        view = finder.findRequiredView(source, R.id.iv_link_close, "method 'onClick'");
        // iv_link_close and iv_audio_linkclose below are separate ids with separate listeners, and
        // both end in the same onClick.
        unbinder.linkCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //音频连麦关闭
        view = finder.findRequiredView(source, R.id.iv_audio_linkclose, "method 'onClick'");
        unbinder.audioLinkCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //窗口布局缩放
        view = finder.findRequiredView(source, R.id.ic_norrow, "method 'onClick'");
        // The id is spelled ic_norrow in the resources, and the unbinder stores the view as
        // narrowView.
        unbinder.narrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //悬浮窗口大小缩放
        view = finder.findRequiredView(source, R.id.ic_zoom, "method 'onClick'");
        // This is the last lookup, so returning means every required id was found and cast.
        unbinder.zoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The returned unbinder holds target and all stored clickable views until unbind is
        // called.
        return unbinder;
    }

    /**
     * Because this factory is protected, a subclass can return an InnerUnbinder subclass whose
     * releaseViews clears extra bindings. bind fills whatever instance this returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * 内部解绑定类，用于将其自身的View给予null值
     */
    protected static class InnerUnbinder<T extends RecordActivityV2> implements Unbinder {
        /**
         * Set by the constructor and reset to null by unbind, which is how a repeated unbind is
         * detected.
         */
        private T target;
        /**
         * Each View field below holds a view that had a listener set in bind. bind assigns them
         * directly, and only releaseViews reads them.
         */
        View helpView;
        View modeCameraView;
        View chooseCameraView;
        View videoModeView;
        View pptModeView;
        View pipModeView;
        View composedModeView;
        View screenOrientationView;
        View chooseScreenOrientationView;
        View brushWidthMaxView;
        View brushWidthMidView;
        View brushWidthMinView;
        View paintPanelView;
        View brushRadiusView;
        View colorPickerView;
        View paintUndoView;
        View paintRecyclerView;
        View backToDesktopView;
        View commentNewMessageView;
        View pipClickView; //连麦
        View linkZoomCloseView; //连麦缩小
        View screenTxView; //码率分辨率
        View linkCloseView;//连麦关闭
        View audioLinkCloseView;//音频关闭
        View narrowView;//窗口布局
        View zoomView;//窗口大小
        View modePptSelectView; //全屏样式
        View choosePptView; //全屏样式选择

        /**
         * Captures only the target. The view fields stay null until bind fills them, so
         * releaseViews relies on an unbinder that bind has filled completely.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Being final, the once-only check cannot be changed by a subclass, which extends
         * releaseViews instead.
         */
        @Override
        public final void unbind() {
            // The field is read into a local so that the null check and releaseViews use the same
            // reference.
            T target = this.target;
            // A null target means unbind already ran. A second call throws IllegalStateException
            // instead of repeating the release.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Release happens before this.target is cleared. If releaseViews throws, the
                // target stays set and unbind can be called again.
                this.releaseViews(target);
                this.target = null;
            }
        }

        /**
         * Follows bind in the same order. For each clickable view, the listener is removed through
         * the stored view first and then the target's field is nulled, while field-only views are
         * just nulled. Removing the listeners drops their captured reference to the activity.
         */
        protected void releaseViews(T target) {
            target.ivTriangle = null;
            this.helpView.setOnClickListener((View.OnClickListener) null);
            target.help = null;
            this.modeCameraView.setOnClickListener((View.OnClickListener) null);
            target.ivModeCamera = null;
            this.chooseCameraView.setOnClickListener((View.OnClickListener) null);
            target.llRecordModeChooseCamera = null;
            this.modePptSelectView.setOnClickListener((View.OnClickListener) null);
            target.ivModePptSelect = null;
            target.tvRecordPptSelectNotice = null;
            this.choosePptView.setOnClickListener((View.OnClickListener) null);
            target.llRecordModeChoosePpt = null;
            target.cvRecordSubMenu = null;
            this.videoModeView.setOnClickListener((View.OnClickListener) null);
            target.ivRecordModeVideo = null;
            this.pptModeView.setOnClickListener((View.OnClickListener) null);
            target.ivRecordModePpt = null;
            this.pipModeView.setOnClickListener((View.OnClickListener) null);
            target.IvModePip = null;
            this.composedModeView.setOnClickListener((View.OnClickListener) null);
            target.ivRecordModeComposed = null;
            target.llRecordModeScreenRecord=null;
            this.screenOrientationView.setOnClickListener((View.OnClickListener) null);
            target.ivModeScreenOrientation = null;
            target.ivWindowCorner = null;
            this.chooseScreenOrientationView.setOnClickListener((View.OnClickListener) null);
            target.llRecordModeChooseScreenOrientation = null;
            target.llRecordModeExternal = null;
            target.dvCanvas = null;
            target.layoutBrushWidth = null;
            this.brushWidthMaxView.setOnClickListener((View.OnClickListener) null);
            target.ivBrushWidthMax = null;
            this.brushWidthMidView.setOnClickListener((View.OnClickListener) null);
            target.ivBrushWidthMid = null;
            this.brushWidthMinView.setOnClickListener((View.OnClickListener) null);
            target.ivBrushWidthMin = null;
            this.paintPanelView.setOnClickListener((View.OnClickListener) null);
            target.btnPaintPanel = null;
            this.brushRadiusView.setOnClickListener((View.OnClickListener) null);
            target.ivPaintBrushRadius = null;
            this.colorPickerView.setOnClickListener((View.OnClickListener) null);
            target.ivPaintColorPicker = null;
            this.paintUndoView.setOnClickListener((View.OnClickListener) null);
            target.ivPaintUndo = null;
            this.paintRecyclerView.setOnClickListener((View.OnClickListener) null);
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
            // The back-to-desktop image and text are field-only, so only the container's listener
            // has to be removed.
            this.backToDesktopView.setOnClickListener((View.OnClickListener) null);
            target.llRecordBackToDesktop = null;
            target.lvRecordingComment = null;
            this.commentNewMessageView.setOnClickListener((View.OnClickListener) null);
            target.tvCommentNewmessage = null;
            target.fl_move_surface = null;
            this.pipClickView.setOnClickListener((View.OnClickListener) null);
            target.pipclickLayout = null;
            target.rlLandHint = null;
            // These six views were never written to target fields, so clearing their listeners is
            // all their release takes. The unbinder itself still holds the views until it is
            // discarded.
            this.linkZoomCloseView.setOnClickListener((View.OnClickListener) null);
            this.screenTxView.setOnClickListener((View.OnClickListener) null);
            this.linkCloseView.setOnClickListener((View.OnClickListener) null);
            this.audioLinkCloseView.setOnClickListener((View.OnClickListener) null);
            this.narrowView.setOnClickListener((View.OnClickListener) null);
            this.zoomView.setOnClickListener((View.OnClickListener) null);
        }
    }
}
