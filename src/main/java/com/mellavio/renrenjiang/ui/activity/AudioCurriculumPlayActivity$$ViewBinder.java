/*
 * Wires the activity's 24 view fields from a Finder-located source and fits ten of those views
 * with click listeners that all forward to the activity's single onClick. bind must run before any
 * of the fields are read. As each clickable view is wired, bind stores it in an InnerUnbinder. The
 * returned unbinder later clears those listeners and nulls every field. Once unbinding has run, a
 * later call to unbind throws instead of clearing anything.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * T is bounded by the activity rather than fixed to it, so the same binder also fills in the
 * fields of a subclass.
 */
public class AudioCurriculumPlayActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.AudioCurriculumPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so each clickable view can be recorded
    // in it the moment its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // description string names both the field and the onClick method, and that text is what the
    // failure reports.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    // castView checks that the found view really is a TextView before assigning it, using the
    // shorter field description in any error it raises.
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    // The view is kept separately from target.tvName so unbind can still reach it to drop the
    // listener even after the field has been nulled.
    unbinder.viewTvName = view;
    // A debouncing listener ignores a click that arrives right after a previous one. Each of these
    // anonymous listeners captures target, so it keeps the activity reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fast_forward, "field 'tvFastForward' and method 'onClick'");
    target.tvFastForward = finder.<ImageView>castView(view, R.id.tv_fast_forward, "field 'tvFastForward'");
    unbinder.viewTvFastForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar is only bound here, with no click handler; its change listener is attached by
    // the activity itself in initViews.
    target.pbPlay = finder.<SeekBar>castView((View) finder.findRequiredView(source, R.id.pb_play, "field 'pbPlay'"), R.id.pb_play, "field 'pbPlay'");
    view = finder.findRequiredView(source, R.id.tv_quick_retreat, "field 'tvQuickRetreat' and method 'onClick'");
    target.tvQuickRetreat = finder.<ImageView>castView(view, R.id.tv_quick_retreat, "field 'tvQuickRetreat'");
    unbinder.viewTvQuickRetreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last_song, "field 'lastSong' and method 'onClick'");
    target.lastSong = finder.<ImageView>castView(view, R.id.last_song, "field 'lastSong'");
    unbinder.viewLastSong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_status, "field 'playStatus' and method 'onClick'");
    target.playStatus = finder.<ImageView>castView(view, R.id.play_status, "field 'playStatus'");
    unbinder.viewPlayStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_song, "field 'nextSong' and method 'onClick'");
    target.nextSong = finder.<ImageView>castView(view, R.id.next_song, "field 'nextSong'");
    unbinder.viewNextSong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = finder.<TextView>castView(view, R.id.tv_comment, "field 'tvComment'");
    unbinder.viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment input, its hint row and the current-time label are bound as plain fields, so
    // they are not recorded in the unbinder.
    target.etCommentInput = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_comment_input, "field 'etCommentInput'"), R.id.et_comment_input, "field 'etCommentInput'");
    target.llHint = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'"), R.id.ll_hint, "field 'llHint'");
    target.tvCurrent = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent'"), R.id.tv_current, "field 'tvCurrent'");
    view = finder.findRequiredView(source, R.id.rl_play_sequence, "field 'rlPlaySequence' and method 'onClick'");
    target.rlPlaySequence = finder.<RelativeLayout>castView(view, R.id.rl_play_sequence, "field 'rlPlaySequence'");
    unbinder.viewRlPlaySequence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_double_speed_play, "field 'tvDoubleSpeedPlay' and method 'onClick'");
    target.tvDoubleSpeedPlay = finder.<TextView>castView(view, R.id.tv_double_speed_play, "field 'tvDoubleSpeedPlay'");
    unbinder.viewTvDoubleSpeedPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other non-clickable views, the loop icon and the sequence label only need their
    // fields nulled on unbind.
    target.loopPlaySequence = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.loop_play_sequence, "field 'loopPlaySequence'"), R.id.loop_play_sequence, "field 'loopPlaySequence'");
    target.tvPlaybackSequence = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_playback_sequence, "field 'tvPlaybackSequence'"), R.id.tv_playback_sequence, "field 'tvPlaybackSequence'");
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.<ImageView>castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.viewIvTitleBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on every view is field-only; the back button above is the last of the ten
    // clickable views.
    target.tvTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlLayoutUser4statusbar = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.sdvCover = finder.<SimpleDraweeView>castView((View) finder.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'"), R.id.sdv_cover, "field 'sdvCover'");
    target.tvCurriculumTitle = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_curriculum_title, "field 'tvCurriculumTitle'"), R.id.tv_curriculum_title, "field 'tvCurriculumTitle'");
    target.rlContent = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    target.rlComment = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'"), R.id.rl_comment, "field 'rlComment'");
    target.fastForward = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.fast_forward, "field 'fastForward'"), R.id.fast_forward, "field 'fastForward'");
    target.rlFastForward = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_fast_forward, "field 'rlFastForward'"), R.id.rl_fast_forward, "field 'rlFastForward'");
    // Callers must keep this object to release the bindings; nothing else holds it.
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that also tracks their own views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target together with the ten views that received click listeners, which are
   * exactly the views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.AudioCurriculumPlayActivity> implements Unbinder {
    /**
     * Set to null once unbinding has run, which doubles as the already-cleared flag checked in
     * unbind().
     */
    private T target;

    View viewTvName;

    View viewTvFastForward;

    View viewTvQuickRetreat;

    View viewLastSong;

    View viewPlayStatus;

    View viewNextSong;

    View viewTvComment;

    View viewRlPlaySequence;

    View viewTvDoubleSpeedPlay;

    View viewIvTitleBackButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared before the fields are nulled because the listeners, not the fields,
     * are what keep target referenced from the view tree. Each field that bind assigned is set to
     * null here.
     */
    protected void unbind(T target) {
      viewTvName.setOnClickListener(null);
      target.tvName = null;

      viewTvFastForward.setOnClickListener(null);
      target.tvFastForward = null;
      target.pbPlay = null;

      viewTvQuickRetreat.setOnClickListener(null);
      target.tvQuickRetreat = null;

      viewLastSong.setOnClickListener(null);
      target.lastSong = null;

      viewPlayStatus.setOnClickListener(null);
      target.playStatus = null;

      viewNextSong.setOnClickListener(null);
      target.nextSong = null;

      viewTvComment.setOnClickListener(null);
      target.tvComment = null;
      target.etCommentInput = null;
      target.llHint = null;
      target.tvCurrent = null;

      viewRlPlaySequence.setOnClickListener(null);
      target.rlPlaySequence = null;

      viewTvDoubleSpeedPlay.setOnClickListener(null);
      target.tvDoubleSpeedPlay = null;
      target.loopPlaySequence = null;
      target.tvPlaybackSequence = null;

      viewIvTitleBackButton.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.sdvCover = null;
      target.tvCurriculumTitle = null;
      target.rlContent = null;
      target.rlComment = null;
      target.fastForward = null;
      target.rlFastForward = null;

    }

    @Override
    public final void unbind() {
      // The field is read into a local so the null check and the call below see the same value.
      T target = this.target;
      // A second unbind finds target already null and throws, so cleanup never runs twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the work, not before, leaves the binding marked active if
      // unbind(target) throws part way.
      this.target = null;
    }
  }
}
