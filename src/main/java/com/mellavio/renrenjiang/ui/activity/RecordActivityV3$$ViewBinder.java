/*
 * Binds the views of a RecordActivityV3 layout to the activity's fields, and later releases them,
 * through ButterKnife's Finder, ViewBinder and Unbinder contracts. bind looks up each required
 * view by resource id in the given source, casts it to the type of the matching field on the
 * target and assigns it. For views that also take clicks, it installs a debouncing listener that
 * forwards to target.onViewClicked and records the view in an InnerUnbinder. That unbinder is
 * returned to the caller. On unbind it clears the recorded listeners and sets the bound fields
 * back to null. bind must finish before unbind can be called, and unbind succeeds only once per
 * bind.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Implements ViewBinder for RecordActivityV3 and any subclass of it, since T is bounded by that
 * type. The binder holds no fields of its own, so one instance can bind many targets, and each
 * call to bind produces a separate InnerUnbinder tied to that call's target.
 */
public class RecordActivityV3$$ViewBinder<T extends RecordActivityV3> implements ViewBinder<T> {
  /**
   * Walks the layout in a fixed sequence. Each lookup goes through finder.findRequiredView, which
   * in ButterKnife throws IllegalStateException naming the description string when the id is not
   * found in source, so a missing view fails here at bind time rather than as a null later. The
   * source is whatever the Finder treats as a root, such as the activity or a view. If any lookup
   * or cast throws, nothing is returned: the fields assigned so far stay set and no unbinder
   * exists to release them.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the click-enabled views can be recorded in it as they are
    // bound. Going through createUnbinder rather than the constructor lets a subclass binder
    // supply an InnerUnbinder subclass with extra release steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch slot reused for each view that needs both a field and a listener. The single lookup
    // result can then be cast into the field, kept in the unbinder and given a listener without a
    // second lookup.
    View view;
    // Views that only need a field are looked up and cast in one expression. castView returns the
    // type of the receiving field, and ButterKnife reports a mismatch between the layout's view
    // class and that field type as an IllegalStateException carrying the same description, here
    // "field 'txVideoModelview'".
    target.txVideoModelview = finder.castView((View) finder.findRequiredView(source, R.id.tx_video_modelview, "field 'txVideoModelview'"), R.id.tx_video_modelview, "field 'txVideoModelview'");
    target.rlVideoModelview = finder.castView((View) finder.findRequiredView(source, R.id.rl_video_modelview, "field 'rlVideoModelview'"), R.id.rl_video_modelview, "field 'rlVideoModelview'");
    target.svRecording = finder.castView((View) finder.findRequiredView(source, R.id.sv_recording, "field 'svRecording'"), R.id.sv_recording, "field 'svRecording'");
    // The description names both the field and the method, so an error for this id shows that
    // removing the view from the layout breaks the field and the click handler together.
    view = (View) finder.findRequiredView(source, R.id.pip_surface, "field 'pipSurface' and method 'onViewClicked'");
    target.pipSurface = finder.castView(view, R.id.pip_surface, "field 'pipSurface'");
    // The unbinder keeps its own reference to the view because releaseViews must later remove the
    // listener from it. The target field is set to null in that same pass, so it cannot be relied
    // on for the removal.
    unbinder.pipSurfaceView = view;
    // In ButterKnife, DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it clears the flag and posts a re-enable to the view, so a second tap on this
    // or any other debounced view before that post runs is dropped instead of reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click handler in this binder calls the same onViewClicked with the clicked view,
        // so the activity has to tell the sources apart, for example by v.getId(). The anonymous
        // listener captures the final target, so the view keeps a reference to the activity until
        // the listener is cleared.
        target.onViewClicked(v);
      }
    });
    // Plain field bindings carry no listener and are not stored in the unbinder. Releasing them
    // only means setting the target field back to null.
    target.flSvRecording = finder.castView((View) finder.findRequiredView(source, R.id.fl_sv_recording, "field 'flSvRecording'"), R.id.fl_sv_recording, "field 'flSvRecording'");
    target.vpRecordPpt = finder.castView((View) finder.findRequiredView(source, R.id.vp_record_ppt, "field 'vpRecordPpt'"), R.id.vp_record_ppt, "field 'vpRecordPpt'");
    target.dvCanvas = finder.castView((View) finder.findRequiredView(source, R.id.dv_canvas, "field 'dvCanvas'"), R.id.dv_canvas, "field 'dvCanvas'");
    target.flRecording = finder.castView((View) finder.findRequiredView(source, R.id.fl_recording, "field 'flRecording'"), R.id.fl_recording, "field 'flRecording'");
    // Each clickable view follows the same four steps: look it up once, cast it into the field,
    // record it in the unbinder, then attach the listener. The listener is set last, so if the
    // cast throws, no handler is left on a view whose field was never assigned.
    view = (View) finder.findRequiredView(source, R.id.iv_brush_width_max, "field 'ivBrushWidthMax' and method 'onViewClicked'");
    target.ivBrushWidthMax = finder.castView(view, R.id.iv_brush_width_max, "field 'ivBrushWidthMax'");
    unbinder.ivBrushWidthMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid' and method 'onViewClicked'");
    target.ivBrushWidthMid = finder.castView(view, R.id.iv_brush_width_mid, "field 'ivBrushWidthMid'");
    unbinder.ivBrushWidthMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_brush_width_min, "field 'ivBrushWidthMin' and method 'onViewClicked'");
    target.ivBrushWidthMin = finder.castView(view, R.id.iv_brush_width_min, "field 'ivBrushWidthMin'");
    unbinder.ivBrushWidthMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The colour radio buttons and their group are bound only as fields. Any checked-change
    // handling has to be wired by the activity itself, because this binder attaches listeners only
    // where the description names onViewClicked.
    target.rbColorBlack = finder.castView((View) finder.findRequiredView(source, R.id.rb_color_black, "field 'rbColorBlack'"), R.id.rb_color_black, "field 'rbColorBlack'");
    target.rbColorRed = finder.castView((View) finder.findRequiredView(source, R.id.rb_color_red, "field 'rbColorRed'"), R.id.rb_color_red, "field 'rbColorRed'");
    target.rbColorBlue = finder.castView((View) finder.findRequiredView(source, R.id.rb_color_blue, "field 'rbColorBlue'"), R.id.rb_color_blue, "field 'rbColorBlue'");
    target.rbColorGreen = finder.castView((View) finder.findRequiredView(source, R.id.rb_color_green, "field 'rbColorGreen'"), R.id.rb_color_green, "field 'rbColorGreen'");
    target.rbColorYellow = finder.castView((View) finder.findRequiredView(source, R.id.rb_color_yellow, "field 'rbColorYellow'"), R.id.rb_color_yellow, "field 'rbColorYellow'");
    target.rgColors = finder.castView((View) finder.findRequiredView(source, R.id.rg_colors, "field 'rgColors'"), R.id.rg_colors, "field 'rgColors'");
    target.hsvColorPicker = finder.castView((View) finder.findRequiredView(source, R.id.hsv_color_picker, "field 'hsvColorPicker'"), R.id.hsv_color_picker, "field 'hsvColorPicker'");
    view = (View) finder.findRequiredView(source, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius' and method 'onViewClicked'");
    target.ivPaintBrushRadius = finder.castView(view, R.id.iv_paint_brush_radius, "field 'ivPaintBrushRadius'");
    unbinder.ivPaintBrushRadiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker' and method 'onViewClicked'");
    target.ivPaintColorPicker = finder.castView(view, R.id.iv_paint_color_picker, "field 'ivPaintColorPicker'");
    unbinder.ivPaintColorPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_paint_undo, "field 'ivPaintUndo' and method 'onViewClicked'");
    target.ivPaintUndo = finder.castView(view, R.id.iv_paint_undo, "field 'ivPaintUndo'");
    unbinder.ivPaintUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_paint_recycler, "field 'ivPaintRecycler' and method 'onViewClicked'");
    target.ivPaintRecycler = finder.castView(view, R.id.iv_paint_recycler, "field 'ivPaintRecycler'");
    unbinder.ivPaintRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPaintItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_paint_item, "field 'llPaintItem'"), R.id.ll_paint_item, "field 'llPaintItem'");
    view = (View) finder.findRequiredView(source, R.id.btn_paint_panel, "field 'btnPaintPanel' and method 'onViewClicked'");
    target.btnPaintPanel = finder.castView(view, R.id.btn_paint_panel, "field 'btnPaintPanel'");
    unbinder.btnPaintPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_recording_shader, "field 'ivRecordingShader' and method 'onViewClicked'");
    target.ivRecordingShader = finder.castView(view, R.id.iv_recording_shader, "field 'ivRecordingShader'");
    unbinder.ivRecordingShaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A run of display-only views follows. Each line is independent of the others, so their order
    // matters only for which missing id is reported first when several are absent from the layout.
    target.ivRecordPreview = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_preview, "field 'ivRecordPreview'"), R.id.iv_record_preview, "field 'ivRecordPreview'");
    target.tvRecordHint2stop = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_hint2stop, "field 'tvRecordHint2stop'"), R.id.tv_record_hint2stop, "field 'tvRecordHint2stop'");
    target.tvRecordOnlineAudiences = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_online_audiences, "field 'tvRecordOnlineAudiences'"), R.id.tv_record_online_audiences, "field 'tvRecordOnlineAudiences'");
    target.rlRecordOnlineaudience = finder.castView((View) finder.findRequiredView(source, R.id.rl_record_onlineaudience, "field 'rlRecordOnlineaudience'"), R.id.rl_record_onlineaudience, "field 'rlRecordOnlineaudience'");
    target.ivRecordLive = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_live, "field 'ivRecordLive'"), R.id.iv_record_live, "field 'ivRecordLive'");
    target.rlRecordHint2live = finder.castView((View) finder.findRequiredView(source, R.id.rl_record_hint2live, "field 'rlRecordHint2live'"), R.id.rl_record_hint2live, "field 'rlRecordHint2live'");
    target.ivFavorHeart = finder.castView((View) finder.findRequiredView(source, R.id.iv_favor_heart, "field 'ivFavorHeart'"), R.id.iv_favor_heart, "field 'ivFavorHeart'");
    target.tvFavorHeartnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_favor_heartnum, "field 'tvFavorHeartnum'"), R.id.tv_favor_heartnum, "field 'tvFavorHeartnum'");
    target.llFavorFavorlayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_favor_favorlayout, "field 'llFavorFavorlayout'"), R.id.ll_favor_favorlayout, "field 'llFavorFavorlayout'");
    target.rlFavorFavorlayout = finder.castView((View) finder.findRequiredView(source, R.id.rl_favor_favorlayout, "field 'rlFavorFavorlayout'"), R.id.rl_favor_favorlayout, "field 'rlFavorFavorlayout'");
    // The resource id, the target field and the unbinder field here all use the same spelling. A
    // rename in the layout or the activity has to be mirrored in these lines and in releaseViews,
    // or the build or the lookup fails.
    view = (View) finder.findRequiredView(source, R.id.iv_record_srcoll_left, "field 'ivRecordSrcollLeft' and method 'onViewClicked'");
    target.ivRecordSrcollLeft = finder.castView(view, R.id.iv_record_srcoll_left, "field 'ivRecordSrcollLeft'");
    unbinder.ivRecordSrcollLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_record_srcoll_right, "field 'ivRecordSrcollRight' and method 'onViewClicked'");
    target.ivRecordSrcollRight = finder.castView(view, R.id.iv_record_srcoll_right, "field 'ivRecordSrcollRight'");
    unbinder.ivRecordSrcollRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlRecordCommentContent = finder.castView((View) finder.findRequiredView(source, R.id.tl_record_comment_content, "field 'tlRecordCommentContent'"), R.id.tl_record_comment_content, "field 'tlRecordCommentContent'");
    target.lvRecordingComment = finder.castView((View) finder.findRequiredView(source, R.id.lv_recording_comment, "field 'lvRecordingComment'"), R.id.lv_recording_comment, "field 'lvRecordingComment'");
    target.tvCommentNewmessage = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_newmessage, "field 'tvCommentNewmessage'"), R.id.tv_comment_newmessage, "field 'tvCommentNewmessage'");
    target.rlRecordSvContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_record_sv_container, "field 'rlRecordSvContainer'"), R.id.rl_record_sv_container, "field 'rlRecordSvContainer'");
    target.ivRecordPpt = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_ppt, "field 'ivRecordPpt'"), R.id.iv_record_ppt, "field 'ivRecordPpt'");
    target.tvRecordPptCancelImage = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_ppt_cancel_image, "field 'tvRecordPptCancelImage'"), R.id.tv_record_ppt_cancel_image, "field 'tvRecordPptCancelImage'");
    // The container rlRecordPptImage takes the click rather than ivRecordPpt and
    // tvRecordPptCancelImage bound just above. onViewClicked therefore receives the container view
    // for taps inside it, unless a child handles the touch itself.
    view = (View) finder.findRequiredView(source, R.id.rl_record_ppt_image, "field 'rlRecordPptImage' and method 'onViewClicked'");
    target.rlRecordPptImage = finder.castView(view, R.id.rl_record_ppt_image, "field 'rlRecordPptImage'");
    unbinder.rlRecordPptImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRecordPptSurface = finder.castView((View) finder.findRequiredView(source, R.id.rl_record_ppt_surface, "field 'rlRecordPptSurface'"), R.id.rl_record_ppt_surface, "field 'rlRecordPptSurface'");
    target.sdLinkAudioHead = finder.castView((View) finder.findRequiredView(source, R.id.sd_link_audio_head, "field 'sdLinkAudioHead'"), R.id.sd_link_audio_head, "field 'sdLinkAudioHead'");
    target.rlLinkAudioload = finder.castView((View) finder.findRequiredView(source, R.id.rl_link_audioload, "field 'rlLinkAudioload'"), R.id.rl_link_audioload, "field 'rlLinkAudioload'");
    view = (View) finder.findRequiredView(source, R.id.iv_audio_linkclose, "field 'ivAudioLinkclose' and method 'onViewClicked'");
    target.ivAudioLinkclose = finder.castView(view, R.id.iv_audio_linkclose, "field 'ivAudioLinkclose'");
    unbinder.ivAudioLinkcloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLinkAudio = finder.castView((View) finder.findRequiredView(source, R.id.rl_link_audio, "field 'rlLinkAudio'"), R.id.rl_link_audio, "field 'rlLinkAudio'");
    target.ivLinkStart = finder.castView((View) finder.findRequiredView(source, R.id.iv_link_start, "field 'ivLinkStart'"), R.id.iv_link_start, "field 'ivLinkStart'");
    target.sdLinkNum1 = finder.castView((View) finder.findRequiredView(source, R.id.sd_link_num1, "field 'sdLinkNum1'"), R.id.sd_link_num1, "field 'sdLinkNum1'");
    target.sdLinkNum2 = finder.castView((View) finder.findRequiredView(source, R.id.sd_link_num2, "field 'sdLinkNum2'"), R.id.sd_link_num2, "field 'sdLinkNum2'");
    target.sdLinkNum3 = finder.castView((View) finder.findRequiredView(source, R.id.sd_link_num3, "field 'sdLinkNum3'"), R.id.sd_link_num3, "field 'sdLinkNum3'");
    target.rlLinkPeople = finder.castView((View) finder.findRequiredView(source, R.id.rl_link_people, "field 'rlLinkPeople'"), R.id.rl_link_people, "field 'rlLinkPeople'");
    target.tvLinkFlag = finder.castView((View) finder.findRequiredView(source, R.id.tv_link_flag, "field 'tvLinkFlag'"), R.id.tv_link_flag, "field 'tvLinkFlag'");
    target.flFloating = finder.castView((View) finder.findRequiredView(source, R.id.fl_floating, "field 'flFloating'"), R.id.fl_floating, "field 'flFloating'");
    view = (View) finder.findRequiredView(source, R.id.rl_linker, "field 'rlLinker' and method 'onViewClicked'");
    target.rlLinker = finder.castView(view, R.id.rl_linker, "field 'rlLinker'");
    unbinder.rlLinkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoView = finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'");
    // icZoom is wired to the shared handler here and icNorrow further down, so onViewClicked
    // receives either id through the same path.
    view = (View) finder.findRequiredView(source, R.id.ic_zoom, "field 'icZoom' and method 'onViewClicked'");
    target.icZoom = finder.castView(view, R.id.ic_zoom, "field 'icZoom'");
    unbinder.icZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLinkLoading = finder.castView((View) finder.findRequiredView(source, R.id.iv_link_loading, "field 'ivLinkLoading'"), R.id.iv_link_loading, "field 'ivLinkLoading'");
    target.sdLinkLoading = finder.castView((View) finder.findRequiredView(source, R.id.sd_link_loading, "field 'sdLinkLoading'"), R.id.sd_link_loading, "field 'sdLinkLoading'");
    target.rlLinkLoading = finder.castView((View) finder.findRequiredView(source, R.id.rl_link_loading, "field 'rlLinkLoading'"), R.id.rl_link_loading, "field 'rlLinkLoading'");
    view = (View) finder.findRequiredView(source, R.id.iv_link_close, "field 'ivLinkClose' and method 'onViewClicked'");
    target.ivLinkClose = finder.castView(view, R.id.iv_link_close, "field 'ivLinkClose'");
    unbinder.ivLinkCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVideoView = finder.castView((View) finder.findRequiredView(source, R.id.rl_video_view, "field 'rlVideoView'"), R.id.rl_video_view, "field 'rlVideoView'");
    target.llLinkButton = finder.castView((View) finder.findRequiredView(source, R.id.ll_link_button, "field 'llLinkButton'"), R.id.ll_link_button, "field 'llLinkButton'");
    view = (View) finder.findRequiredView(source, R.id.ic_norrow, "field 'icNorrow' and method 'onViewClicked'");
    target.icNorrow = finder.castView(view, R.id.ic_norrow, "field 'icNorrow'");
    unbinder.icNorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivLinkZoomClose is bound only as a field, unlike ivLinkClose above. Clicks on it reach
    // onViewClicked only if the activity sets its own listener.
    target.ivLinkZoomClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_link_zoom_close, "field 'ivLinkZoomClose'"), R.id.iv_link_zoom_close, "field 'ivLinkZoomClose'");
    target.reRecordLayout = finder.castView((View) finder.findRequiredView(source, R.id.re_record_layout, "field 'reRecordLayout'"), R.id.re_record_layout, "field 'reRecordLayout'");
    target.etRecordTitle = finder.castView((View) finder.findRequiredView(source, R.id.et_record_title, "field 'etRecordTitle'"), R.id.et_record_title, "field 'etRecordTitle'");
    // In the mode block, both an icon and its enclosing row (ivModeCamera and
    // llRecordModeChooseCamera, for example) get the same handler. onViewClicked may therefore be
    // called with either id for what appears as one control, and it has to accept both.
    view = (View) finder.findRequiredView(source, R.id.iv_mode_camera, "field 'ivModeCamera' and method 'onViewClicked'");
    target.ivModeCamera = finder.castView(view, R.id.iv_mode_camera, "field 'ivModeCamera'");
    unbinder.ivModeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_record_mode_choose_camera, "field 'llRecordModeChooseCamera' and method 'onViewClicked'");
    target.llRecordModeChooseCamera = finder.castView(view, R.id.ll_record_mode_choose_camera, "field 'llRecordModeChooseCamera'");
    unbinder.llRecordModeChooseCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivModeBackToDesktop and tvRecordBackToDesktop are plain fields, while the row
    // llRecordBackToDesktop takes clicks. Of these three, only the row's id reaches onViewClicked
    // through this binder.
    target.ivModeBackToDesktop = finder.castView((View) finder.findRequiredView(source, R.id.iv_mode_back_to_desktop, "field 'ivModeBackToDesktop'"), R.id.iv_mode_back_to_desktop, "field 'ivModeBackToDesktop'");
    target.tvRecordBackToDesktop = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_back_to_desktop, "field 'tvRecordBackToDesktop'"), R.id.tv_record_back_to_desktop, "field 'tvRecordBackToDesktop'");
    view = (View) finder.findRequiredView(source, R.id.ll_record_back_to_desktop, "field 'llRecordBackToDesktop' and method 'onViewClicked'");
    target.llRecordBackToDesktop = finder.castView(view, R.id.ll_record_back_to_desktop, "field 'llRecordBackToDesktop'");
    unbinder.llRecordBackToDesktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBeauty = finder.castView((View) finder.findRequiredView(source, R.id.iv_beauty, "field 'ivBeauty'"), R.id.iv_beauty, "field 'ivBeauty'");
    view = (View) finder.findRequiredView(source, R.id.ll_record_mode_beauty, "field 'llRecordModeBeauty' and method 'onViewClicked'");
    target.llRecordModeBeauty = finder.castView(view, R.id.ll_record_mode_beauty, "field 'llRecordModeBeauty'");
    unbinder.llRecordModeBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_mode_ppt_select, "field 'ivModePptSelect' and method 'onViewClicked'");
    target.ivModePptSelect = finder.castView(view, R.id.iv_mode_ppt_select, "field 'ivModePptSelect'");
    unbinder.ivModePptSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRecordPptSelectNotice = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_ppt_select_notice, "field 'tvRecordPptSelectNotice'"), R.id.tv_record_ppt_select_notice, "field 'tvRecordPptSelectNotice'");
    view = (View) finder.findRequiredView(source, R.id.ll_record_mode_choose_ppt, "field 'llRecordModeChoosePpt' and method 'onViewClicked'");
    target.llRecordModeChoosePpt = finder.castView(view, R.id.ll_record_mode_choose_ppt, "field 'llRecordModeChoosePpt'");
    unbinder.llRecordModeChoosePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_mode_screen_orientation, "field 'ivModeScreenOrientation' and method 'onViewClicked'");
    target.ivModeScreenOrientation = finder.castView(view, R.id.iv_mode_screen_orientation, "field 'ivModeScreenOrientation'");
    unbinder.ivModeScreenOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_record_mode_choose_screen_orientation, "field 'llRecordModeChooseScreenOrientation' and method 'onViewClicked'");
    target.llRecordModeChooseScreenOrientation = finder.castView(view, R.id.ll_record_mode_choose_screen_orientation, "field 'llRecordModeChooseScreenOrientation'");
    unbinder.llRecordModeChooseScreenOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvRecordSubMenu = finder.castView((View) finder.findRequiredView(source, R.id.cv_record_sub_menu, "field 'cvRecordSubMenu'"), R.id.cv_record_sub_menu, "field 'cvRecordSubMenu'");
    target.ivWindowCorner = finder.castView((View) finder.findRequiredView(source, R.id.iv_window_corner, "field 'ivWindowCorner'"), R.id.iv_window_corner, "field 'ivWindowCorner'");
    view = (View) finder.findRequiredView(source, R.id.iv_record_mode_video, "field 'ivRecordModeVideo' and method 'onViewClicked'");
    target.ivRecordModeVideo = finder.castView(view, R.id.iv_record_mode_video, "field 'ivRecordModeVideo'");
    unbinder.ivRecordModeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt' and method 'onViewClicked'");
    target.ivRecordModePpt = finder.castView(view, R.id.iv_record_mode_ppt, "field 'ivRecordModePpt'");
    unbinder.ivRecordModePptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivRecordModePip is only a field, while the row llRecordModeScreenRecord below gets the
    // handler. The same split applies to ivRecordModeComposed and ivRecordModeTx against
    // llRecordModeScreenTx.
    target.ivRecordModePip = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_mode_pip, "field 'ivRecordModePip'"), R.id.iv_record_mode_pip, "field 'ivRecordModePip'");
    view = (View) finder.findRequiredView(source, R.id.ll_record_mode_screen_record, "field 'llRecordModeScreenRecord' and method 'onViewClicked'");
    target.llRecordModeScreenRecord = finder.castView(view, R.id.ll_record_mode_screen_record, "field 'llRecordModeScreenRecord'");
    unbinder.llRecordModeScreenRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRecordModeComposed = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_mode_composed, "field 'ivRecordModeComposed'"), R.id.iv_record_mode_composed, "field 'ivRecordModeComposed'");
    target.ivRecordModeTx = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_mode_tx, "field 'ivRecordModeTx'"), R.id.iv_record_mode_tx, "field 'ivRecordModeTx'");
    view = (View) finder.findRequiredView(source, R.id.ll_record_mode_screen_tx, "field 'llRecordModeScreenTx' and method 'onViewClicked'");
    target.llRecordModeScreenTx = finder.castView(view, R.id.ll_record_mode_screen_tx, "field 'llRecordModeScreenTx'");
    unbinder.llRecordModeScreenTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRecordMode = finder.castView((View) finder.findRequiredView(source, R.id.ll_record_mode, "field 'llRecordMode'"), R.id.ll_record_mode, "field 'llRecordMode'");
    target.llRecordModeExternal = finder.castView((View) finder.findRequiredView(source, R.id.ll_record_mode_external, "field 'llRecordModeExternal'"), R.id.ll_record_mode_external, "field 'llRecordModeExternal'");
    target.tvRecordPreparingPrepare = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_preparing_prepare, "field 'tvRecordPreparingPrepare'"), R.id.tv_record_preparing_prepare, "field 'tvRecordPreparingPrepare'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_start_prepare, "field 'tvRecordStartPrepare' and method 'onViewClicked'");
    target.tvRecordStartPrepare = finder.castView(view, R.id.tv_record_start_prepare, "field 'tvRecordStartPrepare'");
    unbinder.tvRecordStartPrepareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLandHint = finder.castView((View) finder.findRequiredView(source, R.id.ll_land_hint, "field 'llLandHint'"), R.id.ll_land_hint, "field 'llLandHint'");
    target.ivTriangle = finder.castView((View) finder.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'");
    target.rlLandHint = finder.castView((View) finder.findRequiredView(source, R.id.rl_land_hint, "field 'rlLandHint'"), R.id.rl_land_hint, "field 'rlLandHint'");
    target.ivDivider = finder.castView((View) finder.findRequiredView(source, R.id.iv_divider, "field 'ivDivider'"), R.id.iv_divider, "field 'ivDivider'");
    // The field here is named help, so its unbinder counterpart is helpView. Throughout
    // InnerUnbinder the recorded view is named after the target field with View appended.
    view = (View) finder.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    unbinder.helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRecordPrepare = finder.castView((View) finder.findRequiredView(source, R.id.rl_record_prepare, "field 'rlRecordPrepare'"), R.id.rl_record_prepare, "field 'rlRecordPrepare'");
    target.ivRecordNoComment = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_no_comment, "field 'ivRecordNoComment'"), R.id.iv_record_no_comment, "field 'ivRecordNoComment'");
    target.tvRecordNoComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_no_comment, "field 'tvRecordNoComment'"), R.id.tv_record_no_comment, "field 'tvRecordNoComment'");
    target.ivRecordUpload = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_upload, "field 'ivRecordUpload'"), R.id.iv_record_upload, "field 'ivRecordUpload'");
    target.tvRecordUpload = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_upload, "field 'tvRecordUpload'"), R.id.tv_record_upload, "field 'tvRecordUpload'");
    target.ivRecordHideComment = finder.castView((View) finder.findRequiredView(source, R.id.iv_record_hide_comment, "field 'ivRecordHideComment'"), R.id.iv_record_hide_comment, "field 'ivRecordHideComment'");
    // ivRecordHideComment is a plain field, but the surrounding llRecordHideComment row carries
    // the listener. The same holds for the no-comment and upload pairs that follow.
    view = (View) finder.findRequiredView(source, R.id.ll_record_hide_comment, "field 'llRecordHideComment' and method 'onViewClicked'");
    target.llRecordHideComment = finder.castView(view, R.id.ll_record_hide_comment, "field 'llRecordHideComment'");
    unbinder.llRecordHideCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_record_no_comment, "field 'llRecordNoComment' and method 'onViewClicked'");
    target.llRecordNoComment = finder.castView(view, R.id.ll_record_no_comment, "field 'llRecordNoComment'");
    unbinder.llRecordNoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_record_upload, "field 'llRecordUpload' and method 'onViewClicked'");
    target.llRecordUpload = finder.castView(view, R.id.ll_record_upload, "field 'llRecordUpload'");
    unbinder.llRecordUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These status and counter views are bound as plain fields. Keeping their contents current is
    // up to the activity, since nothing in this binder writes to them after assignment.
    target.llRecordCardHeader = finder.castView((View) finder.findRequiredView(source, R.id.ll_record_card_header, "field 'llRecordCardHeader'"), R.id.ll_record_card_header, "field 'llRecordCardHeader'");
    target.tvRecordTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_time, "field 'tvRecordTime'"), R.id.tv_record_time, "field 'tvRecordTime'");
    target.tvRecordCountAudienceStart = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_count_audience_start, "field 'tvRecordCountAudienceStart'"), R.id.tv_record_count_audience_start, "field 'tvRecordCountAudienceStart'");
    target.tvRecordSpeed = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_speed, "field 'tvRecordSpeed'"), R.id.tv_record_speed, "field 'tvRecordSpeed'");
    target.tvRecordAudioSpeed = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_audio_speed, "field 'tvRecordAudioSpeed'"), R.id.tv_record_audio_speed, "field 'tvRecordAudioSpeed'");
    target.tvRecordVideoSpeed = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_video_speed, "field 'tvRecordVideoSpeed'"), R.id.tv_record_video_speed, "field 'tvRecordVideoSpeed'");
    target.rlRecordPanelStart = finder.castView((View) finder.findRequiredView(source, R.id.rl_record_panel_start, "field 'rlRecordPanelStart'"), R.id.rl_record_panel_start, "field 'rlRecordPanelStart'");
    target.sbpView = finder.castView((View) finder.findRequiredView(source, R.id.sbp_view, "field 'sbpView'"), R.id.sbp_view, "field 'sbpView'");
    target.rlRecordBottomPanelView = finder.castView((View) finder.findRequiredView(source, R.id.rl_record_bottom_panel_view, "field 'rlRecordBottomPanelView'"), R.id.rl_record_bottom_panel_view, "field 'rlRecordBottomPanelView'");
    view = (View) finder.findRequiredView(source, R.id.iv_cancel_record_activity, "field 'ivCancelRecordActivity' and method 'onViewClicked'");
    target.ivCancelRecordActivity = finder.castView(view, R.id.iv_cancel_record_activity, "field 'ivCancelRecordActivity'");
    unbinder.ivCancelRecordActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_activity_mirror, "field 'ivActivityMirror' and method 'onViewClicked'");
    target.ivActivityMirror = finder.castView(view, R.id.iv_activity_mirror, "field 'ivActivityMirror'");
    unbinder.ivActivityMirrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlRecording sits between clickable views but gets no listener, so it is released by nulling
    // alone.
    target.rlRecording = finder.castView((View) finder.findRequiredView(source, R.id.rl_recording, "field 'rlRecording'"), R.id.rl_recording, "field 'rlRecording'");
    view = (View) finder.findRequiredView(source, R.id.iv_activity_sale, "field 'ivActivitySale' and method 'onViewClicked'");
    target.ivActivitySale = finder.castView(view, R.id.iv_activity_sale, "field 'ivActivitySale'");
    unbinder.ivActivitySaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_activity_menu, "field 'ivActivityMenu' and method 'onViewClicked'");
    target.ivActivityMenu = finder.castView(view, R.id.iv_activity_menu, "field 'ivActivityMenu'");
    unbinder.ivActivityMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRanking = finder.castView((View) finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'"), R.id.tv_ranking, "field 'tvRanking'");
    target.sdvNo3 = finder.castView((View) finder.findRequiredView(source, R.id.sdv_no3, "field 'sdvNo3'"), R.id.sdv_no3, "field 'sdvNo3'");
    target.sdvNo2 = finder.castView((View) finder.findRequiredView(source, R.id.sdv_no2, "field 'sdvNo2'"), R.id.sdv_no2, "field 'sdvNo2'");
    target.sdvNo1 = finder.castView((View) finder.findRequiredView(source, R.id.sdv_no1, "field 'sdvNo1'"), R.id.sdv_no1, "field 'sdvNo1'");
    target.rlRanking = finder.castView((View) finder.findRequiredView(source, R.id.rl_ranking, "field 'rlRanking'"), R.id.rl_ranking, "field 'rlRanking'");
    // These are the last lookups. When this block completes, each field named in bind has been
    // assigned and each click-enabled view has been recorded in the unbinder.
    target.bulletChat = finder.castView((View) finder.findRequiredView(source, R.id.bullet_chat, "field 'bulletChat'"), R.id.bullet_chat, "field 'bulletChat'");
    target.topLayout = finder.castView((View) finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'");
    target.ivNewFeatures = finder.castView((View) finder.findRequiredView(source, R.id.iv_new_features, "field 'ivNewFeatures'"), R.id.iv_new_features, "field 'ivNewFeatures'");
    target.tvActivityMute = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_mute, "field 'tvActivityMute'"), R.id.tv_activity_mute, "field 'tvActivityMute'");
    // The caller owns the returned unbinder and calls unbind once when the views go away. A second
    // call throws, and skipping the call leaves the listeners, and through them the captured
    // activity, attached to the views.
    return unbinder;
  }

  /**
   * Protected hook that only wraps target in a fresh InnerUnbinder. The return type makes an
   * override supply an InnerUnbinder or a subclass, whose View fields bind can then fill directly.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static nested class, so an unbinder references only its target and the recorded views, not the
   * ViewBinder that made it. Its generic bound matches the outer class, which lets releaseViews
   * write the activity's fields directly.
   */
  protected static class InnerUnbinder<T extends RecordActivityV3> implements Unbinder {
    /**
     * Non-null from construction until unbind. Null is the marker that the bindings were already
     * released.
     */
    private T target;

    /**
     * Each View field below is filled by bind for one click-enabled view and read only by
     * releaseViews to remove that view's listener. They are package-private so bind can set them
     * directly. They are never cleared, so after unbind they still point at the views.
     */
    View pipSurfaceView;

    View ivBrushWidthMaxView;

    View ivBrushWidthMidView;

    View ivBrushWidthMinView;

    View ivPaintBrushRadiusView;

    View ivPaintColorPickerView;

    View ivPaintUndoView;

    View ivPaintRecyclerView;

    View btnPaintPanelView;

    View ivRecordingShaderView;

    View ivRecordSrcollLeftView;

    View ivRecordSrcollRightView;

    View rlRecordPptImageView;

    View ivAudioLinkcloseView;

    View rlLinkerView;

    View icZoomView;

    View ivLinkCloseView;

    View icNorrowView;

    View ivModeCameraView;

    View llRecordModeChooseCameraView;

    View llRecordBackToDesktopView;

    View llRecordModeBeautyView;

    View ivModePptSelectView;

    View llRecordModeChoosePptView;

    View ivModeScreenOrientationView;

    View llRecordModeChooseScreenOrientationView;

    View ivRecordModeVideoView;

    View ivRecordModePptView;

    View llRecordModeScreenRecordView;

    View llRecordModeScreenTxView;

    View tvRecordStartPrepareView;

    View helpView;

    View llRecordHideCommentView;

    View llRecordNoCommentView;

    View llRecordUploadView;

    View ivCancelRecordActivityView;

    View ivActivityMirrorView;

    View ivActivitySaleView;

    /**
     * The field list mirrors the handler-carrying lookups in bind one for one. Adding a clickable
     * view needs a field here, an assignment in bind and a setOnClickListener(null) call in
     * releaseViews. A field that bind never assigned would make releaseViews fail with
     * NullPointerException when it clears that listener.
     */
    View ivActivityMenuView;

    /**
     * Only stores the target; the view fields stay null until bind assigns them. An InnerUnbinder
     * obtained from createUnbinder without a completed bind therefore cannot be released.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot change the once-only guard. They customise cleanup by overriding
     * releaseViews instead.
     */
    @Override
    public final void unbind() {
      // Copies the field into a local so the null check, the release call and the clearing all act
      // on one value.
      T target = this.target;
      // A second unbind fails here before any field is touched. For example, calling unbind from
      // both onDestroy and a teardown helper throws on the second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Release runs while target is still set, so an override of releaseViews sees the same
      // target. Only after it returns is the unbinder marked as done. If it throws, target stays
      // set and a retry reaches releaseViews again.
      releaseViews(target);
      // Drops the unbinder's own reference to the activity. Holding on to the unbinder afterwards
      // no longer keeps the activity reachable through it.
      this.target = null;
    }

    /**
     * Undoes bind in the same sequence. For each clickable view it first removes the listener
     * through the recorded View, then nulls the target field; plain fields are just nulled. Code
     * that touches these fields after unbind sees null rather than a stale view.
     */
    protected void releaseViews(T target) {
      target.txVideoModelview = null;
      target.rlVideoModelview = null;
      target.svRecording = null;
      // Removing the listener detaches the anonymous DebouncingOnClickListener, which holds the
      // captured target, from the view. The view hierarchy then no longer references the activity
      // through this path.
      pipSurfaceView.setOnClickListener(null);
      target.pipSurface = null;
      target.flSvRecording = null;
      target.vpRecordPpt = null;
      target.dvCanvas = null;
      target.flRecording = null;
      // Each setOnClickListener(null) here assumes the matching View field was assigned. bind sets
      // all of them before it returns, so this holds for any unbinder obtained from bind.
      ivBrushWidthMaxView.setOnClickListener(null);
      target.ivBrushWidthMax = null;
      ivBrushWidthMidView.setOnClickListener(null);
      target.ivBrushWidthMid = null;
      ivBrushWidthMinView.setOnClickListener(null);
      target.ivBrushWidthMin = null;
      target.rbColorBlack = null;
      target.rbColorRed = null;
      target.rbColorBlue = null;
      target.rbColorGreen = null;
      target.rbColorYellow = null;
      target.rgColors = null;
      target.hsvColorPicker = null;
      // In the paint tool group, listeners are removed from the brush radius, colour picker, undo
      // and recycler views. llPaintItem, which never had a listener, is only nulled.
      ivPaintBrushRadiusView.setOnClickListener(null);
      target.ivPaintBrushRadius = null;
      ivPaintColorPickerView.setOnClickListener(null);
      target.ivPaintColorPicker = null;
      ivPaintUndoView.setOnClickListener(null);
      target.ivPaintUndo = null;
      ivPaintRecyclerView.setOnClickListener(null);
      target.ivPaintRecycler = null;
      target.llPaintItem = null;
      btnPaintPanelView.setOnClickListener(null);
      target.btnPaintPanel = null;
      ivRecordingShaderView.setOnClickListener(null);
      target.ivRecordingShader = null;
      target.ivRecordPreview = null;
      target.tvRecordHint2stop = null;
      target.tvRecordOnlineAudiences = null;
      target.rlRecordOnlineaudience = null;
      target.ivRecordLive = null;
      target.rlRecordHint2live = null;
      target.ivFavorHeart = null;
      target.tvFavorHeartnum = null;
      target.llFavorFavorlayout = null;
      target.rlFavorFavorlayout = null;
      ivRecordSrcollLeftView.setOnClickListener(null);
      target.ivRecordSrcollLeft = null;
      ivRecordSrcollRightView.setOnClickListener(null);
      target.ivRecordSrcollRight = null;
      // From here the comment views are nulled. Only the activity's fields change; any list
      // content or adapter attached to these views is left as it is.
      target.tlRecordCommentContent = null;
      target.lvRecordingComment = null;
      target.tvCommentNewmessage = null;
      target.rlRecordSvContainer = null;
      target.ivRecordPpt = null;
      target.tvRecordPptCancelImage = null;
      rlRecordPptImageView.setOnClickListener(null);
      target.rlRecordPptImage = null;
      target.rlRecordPptSurface = null;
      target.sdLinkAudioHead = null;
      target.rlLinkAudioload = null;
      ivAudioLinkcloseView.setOnClickListener(null);
      target.ivAudioLinkclose = null;
      target.rlLinkAudio = null;
      target.ivLinkStart = null;
      target.sdLinkNum1 = null;
      target.sdLinkNum2 = null;
      target.sdLinkNum3 = null;
      target.rlLinkPeople = null;
      target.tvLinkFlag = null;
      target.flFloating = null;
      rlLinkerView.setOnClickListener(null);
      target.rlLinker = null;
      // Nulling a field does not stop or release anything the view itself is doing. Any teardown
      // the activity needs for these views has to happen separately, before the fields become
      // null.
      target.videoView = null;
      icZoomView.setOnClickListener(null);
      target.icZoom = null;
      target.ivLinkLoading = null;
      target.sdLinkLoading = null;
      target.rlLinkLoading = null;
      ivLinkCloseView.setOnClickListener(null);
      target.ivLinkClose = null;
      target.rlVideoView = null;
      target.llLinkButton = null;
      icNorrowView.setOnClickListener(null);
      target.icNorrow = null;
      target.ivLinkZoomClose = null;
      target.reRecordLayout = null;
      target.etRecordTitle = null;
      ivModeCameraView.setOnClickListener(null);
      target.ivModeCamera = null;
      llRecordModeChooseCameraView.setOnClickListener(null);
      target.llRecordModeChooseCamera = null;
      target.ivModeBackToDesktop = null;
      target.tvRecordBackToDesktop = null;
      llRecordBackToDesktopView.setOnClickListener(null);
      target.llRecordBackToDesktop = null;
      target.ivBeauty = null;
      llRecordModeBeautyView.setOnClickListener(null);
      target.llRecordModeBeauty = null;
      ivModePptSelectView.setOnClickListener(null);
      target.ivModePptSelect = null;
      target.tvRecordPptSelectNotice = null;
      llRecordModeChoosePptView.setOnClickListener(null);
      target.llRecordModeChoosePpt = null;
      ivModeScreenOrientationView.setOnClickListener(null);
      target.ivModeScreenOrientation = null;
      llRecordModeChooseScreenOrientationView.setOnClickListener(null);
      target.llRecordModeChooseScreenOrientation = null;
      // In the mode menu, listeners are removed from both the icons and their rows, mirroring
      // bind, where both forward to onViewClicked.
      target.cvRecordSubMenu = null;
      target.ivWindowCorner = null;
      ivRecordModeVideoView.setOnClickListener(null);
      target.ivRecordModeVideo = null;
      ivRecordModePptView.setOnClickListener(null);
      target.ivRecordModePpt = null;
      target.ivRecordModePip = null;
      llRecordModeScreenRecordView.setOnClickListener(null);
      target.llRecordModeScreenRecord = null;
      target.ivRecordModeComposed = null;
      target.ivRecordModeTx = null;
      llRecordModeScreenTxView.setOnClickListener(null);
      target.llRecordModeScreenTx = null;
      target.llRecordMode = null;
      target.llRecordModeExternal = null;
      target.tvRecordPreparingPrepare = null;
      tvRecordStartPrepareView.setOnClickListener(null);
      target.tvRecordStartPrepare = null;
      target.llLandHint = null;
      target.ivTriangle = null;
      target.rlLandHint = null;
      target.ivDivider = null;
      helpView.setOnClickListener(null);
      target.help = null;
      target.rlRecordPrepare = null;
      target.ivRecordNoComment = null;
      target.tvRecordNoComment = null;
      target.ivRecordUpload = null;
      target.tvRecordUpload = null;
      target.ivRecordHideComment = null;
      llRecordHideCommentView.setOnClickListener(null);
      target.llRecordHideComment = null;
      llRecordNoCommentView.setOnClickListener(null);
      target.llRecordNoComment = null;
      llRecordUploadView.setOnClickListener(null);
      target.llRecordUpload = null;
      target.llRecordCardHeader = null;
      target.tvRecordTime = null;
      target.tvRecordCountAudienceStart = null;
      target.tvRecordSpeed = null;
      target.tvRecordAudioSpeed = null;
      target.tvRecordVideoSpeed = null;
      target.rlRecordPanelStart = null;
      target.sbpView = null;
      target.rlRecordBottomPanelView = null;
      // The last click-enabled group: the cancel, mirror, sale and menu views lose their listeners
      // in the same order bind attached them.
      ivCancelRecordActivityView.setOnClickListener(null);
      target.ivCancelRecordActivity = null;
      ivActivityMirrorView.setOnClickListener(null);
      target.ivActivityMirror = null;
      target.rlRecording = null;
      ivActivitySaleView.setOnClickListener(null);
      target.ivActivitySale = null;
      ivActivityMenuView.setOnClickListener(null);
      target.ivActivityMenu = null;
      target.tvRanking = null;
      target.sdvNo3 = null;
      target.sdvNo2 = null;
      target.sdvNo1 = null;
      target.rlRanking = null;
      target.bulletChat = null;
      target.topLayout = null;
      target.ivNewFeatures = null;
      // This is the last field nulled. When this method returns, unbind sets target to null, and
      // the InnerUnbinder's View fields remain set but no longer carry listeners.
      target.tvActivityMute = null;
    }
  }
}
