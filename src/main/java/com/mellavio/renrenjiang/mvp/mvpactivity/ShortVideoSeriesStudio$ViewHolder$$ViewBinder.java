/*
 * Connects every annotated field of the series head holder to its view inside the head layout,
 * then returns an unbinder that nulls the same fields in the same order. bind runs from the
 * ViewHolder constructor, before bindSeriesInfo reads any of these fields. As a result, a layout
 * missing any listed id fails when the holder is built rather than while data is bound. No view
 * gets a click listener here; the holder sets them itself in bindSeriesInfo, so the unbinder has
 * only fields to clear. The activity calls unbind once, in onDestroy, after it has stopped and
 * released the player.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.R;

public class ShortVideoSeriesStudio$ViewHolder$$ViewBinder<T extends ShortVideoSeriesStudio.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder can be overridden so a subclass returns an InnerUnbinder that clears more.
    // Here it only wraps the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The type of the target field decides what castView returns. If the layout holds a view of
    // another class under this id, castView throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.short_video_series_background, "field 'shortVideoSeriesBackground'");
    target.shortVideoSeriesBackground = finder.castView(view, R.id.short_video_series_background, "field 'shortVideoSeriesBackground'");
    // This is the player view that bindSeriesInfo wires to the preview listeners, and that
    // onDestroy stops, releases and clears.
    view = finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureview'");
    target.ksyTextureview = finder.castView(view, R.id.ksy_textureview, "field 'ksyTextureview'");
    // This is the overlay over the preview. bindSeriesInfo shows it when a preview URL exists, a
    // tap hides it, and the completion listener brings it back.
    view = finder.findRequiredView(source, R.id.iv_column_experience, "field 'ivColumnExperience'");
    target.ivColumnExperience = finder.castView(view, R.id.iv_column_experience, "field 'ivColumnExperience'");
    view = finder.findRequiredView(source, R.id.tv_series_short_video_title, "field 'tvSeriesShortVideoTitle'");
    target.tvSeriesShortVideoTitle = finder.castView(view, R.id.tv_series_short_video_title, "field 'tvSeriesShortVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_series_short_video_punch_people_num, "field 'tvSeriesShortVideoPunchPeopleNum'");
    target.tvSeriesShortVideoPunchPeopleNum = finder.castView(view, R.id.tv_series_short_video_punch_people_num, "field 'tvSeriesShortVideoPunchPeopleNum'");
    view = finder.findRequiredView(source, R.id.tv_series_short_video_punch_people_video_num, "field 'tvSeriesShortVideoPunchPeopleVideoNum'");
    target.tvSeriesShortVideoPunchPeopleVideoNum = finder.castView(view, R.id.tv_series_short_video_punch_people_video_num, "field 'tvSeriesShortVideoPunchPeopleVideoNum'");
    // bindSeriesInfo makes a click on this row report code 82 to the activity, which then opens
    // the punch ranking screen with the series id.
    view = finder.findRequiredView(source, R.id.ll_series_short_video_punch, "field 'llSeriesShortVideoPunch'");
    target.llSeriesShortVideoPunch = finder.castView(view, R.id.ll_series_short_video_punch, "field 'llSeriesShortVideoPunch'");
    view = finder.findRequiredView(source, R.id.tv_series_short_video_num, "field 'tvSeriesShortVideoNum'");
    target.tvSeriesShortVideoNum = finder.castView(view, R.id.tv_series_short_video_num, "field 'tvSeriesShortVideoNum'");
    // bindSeriesInfo collects the three avatar slots into punchAvatars and fills at most three of
    // them from the member list.
    view = finder.findRequiredView(source, R.id.iv_short_video_series_punch_avatar_1, "field 'ivShortVideoSeriesPunchAvatar1'");
    target.ivShortVideoSeriesPunchAvatar1 = finder.castView(view, R.id.iv_short_video_series_punch_avatar_1, "field 'ivShortVideoSeriesPunchAvatar1'");
    view = finder.findRequiredView(source, R.id.iv_short_video_series_punch_avatar_2, "field 'ivShortVideoSeriesPunchAvatar2'");
    target.ivShortVideoSeriesPunchAvatar2 = finder.castView(view, R.id.iv_short_video_series_punch_avatar_2, "field 'ivShortVideoSeriesPunchAvatar2'");
    view = finder.findRequiredView(source, R.id.iv_short_video_series_punch_avatar_3, "field 'ivShortVideoSeriesPunchAvatar3'");
    target.ivShortVideoSeriesPunchAvatar3 = finder.castView(view, R.id.iv_short_video_series_punch_avatar_3, "field 'ivShortVideoSeriesPunchAvatar3'");
    // bindSeriesInfo uses this label to switch the description web view between a fixed 50 dp
    // height and wrap-content.
    view = finder.findRequiredView(source, R.id.tv_series_short_video_open_introduction, "field 'tvSeriesShortVideoOpenIntroduction'");
    target.tvSeriesShortVideoOpenIntroduction = finder.castView(view, R.id.tv_series_short_video_open_introduction, "field 'tvSeriesShortVideoOpenIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_short_video_series_head_seriesname, "field 'llSeriesShortVideoHeadSeriesname'");
    target.llSeriesShortVideoHeadSeriesname = finder.castView(view, R.id.ll_short_video_series_head_seriesname, "field 'llSeriesShortVideoHeadSeriesname'");
    // Both bindSeriesInfo and the activity's share flow show and hide this icon. A click on it
    // opens the settings screen with the extra from set to 2.
    view = finder.findRequiredView(source, R.id.short_video_series_head_change_pic, "field 'ivShortVideoSeriesChangePic'");
    target.ivShortVideoSeriesChangePic = finder.castView(view, R.id.short_video_series_head_change_pic, "field 'ivShortVideoSeriesChangePic'");
    view = finder.findRequiredView(source, R.id.short_video_series_head_avatar, "field 'ivShortVideoSeriesHeadAvatar'");
    target.ivShortVideoSeriesHeadAvatar = finder.castView(view, R.id.short_video_series_head_avatar, "field 'ivShortVideoSeriesHeadAvatar'");
    view = finder.findRequiredView(source, R.id.short_video_series_head_price, "field 'tvSeriesShortVideoHeadPrice'");
    target.tvSeriesShortVideoHeadPrice = finder.castView(view, R.id.short_video_series_head_price, "field 'tvSeriesShortVideoHeadPrice'");
    // This placeholder is shown when the series has no description. The footer binder fills a
    // field of the same name from a different id.
    view = finder.findRequiredView(source, R.id.ll_short_video_series_default_description, "field 'llSeriesShortVideoDefaultDescription'");
    target.llSeriesShortVideoDefaultDescription = finder.castView(view, R.id.ll_short_video_series_default_description, "field 'llSeriesShortVideoDefaultDescription'");
    // The field is typed ImageView, so the layout must hold an ImageView under this id for
    // castView to succeed.
    view = finder.findRequiredView(source, R.id.tv_series_short_video_edit_introduction, "field 'tvSeriesShortVideoHeadIntroduction'");
    target.tvSeriesShortVideoHeadIntroduction = finder.castView(view, R.id.tv_series_short_video_edit_introduction, "field 'tvSeriesShortVideoHeadIntroduction'");
    // A tap here reports code 52. The activity turns that into the add-video picker, started with
    // request code 101.
    view = finder.findRequiredView(source, R.id.iv_item_short_video_series_add_video, "field 'ivItemShortVideoSeriesAddVideo'");
    target.ivItemShortVideoSeriesAddVideo = finder.castView(view, R.id.iv_item_short_video_series_add_video, "field 'ivItemShortVideoSeriesAddVideo'");
    view = finder.findRequiredView(source, R.id.ll_series_short_video_num, "field 'llSeriesShortVideoNum'");
    target.llSeriesShortVideoNum = finder.castView(view, R.id.ll_series_short_video_num, "field 'llSeriesShortVideoNum'");
    // This WebView carries the series description as HTML content through webHelper, and onDestroy
    // passes it to webHelper for teardown.
    view = finder.findRequiredView(source, R.id.wx_series_short_video_introduction, "field 'wxColumnIntroduction'");
    target.wxColumnIntroduction = finder.castView(view, R.id.wx_series_short_video_introduction, "field 'wxColumnIntroduction'");
    // This is the last lookup, so a failure anywhere above leaves earlier fields set and the
    // unbinder unreturned.
    view = finder.findRequiredView(source, R.id.short_video_series_head_teacher_name, "field 'tvShortVideoSeriesHeadTeacherName'");
    target.tvShortVideoSeriesHeadTeacherName = finder.castView(view, R.id.short_video_series_head_teacher_name, "field 'tvShortVideoSeriesHeadTeacherName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShortVideoSeriesStudio.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected here. target becomes null only after clearFields has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Only references are dropped here. Stopping the player and destroying the web view happen in
     * onDestroy before unbind is called.
     */
    protected void clearFields(T target) {
      target.shortVideoSeriesBackground = null;
      target.ksyTextureview = null;
      target.ivColumnExperience = null;
      target.tvSeriesShortVideoTitle = null;
      target.tvSeriesShortVideoPunchPeopleNum = null;
      target.tvSeriesShortVideoPunchPeopleVideoNum = null;
      target.llSeriesShortVideoPunch = null;
      target.tvSeriesShortVideoNum = null;
      target.ivShortVideoSeriesPunchAvatar1 = null;
      target.ivShortVideoSeriesPunchAvatar2 = null;
      target.ivShortVideoSeriesPunchAvatar3 = null;
      target.tvSeriesShortVideoOpenIntroduction = null;
      target.llSeriesShortVideoHeadSeriesname = null;
      target.ivShortVideoSeriesChangePic = null;
      target.ivShortVideoSeriesHeadAvatar = null;
      target.tvSeriesShortVideoHeadPrice = null;
      target.llSeriesShortVideoDefaultDescription = null;
      target.tvSeriesShortVideoHeadIntroduction = null;
      target.ivItemShortVideoSeriesAddVideo = null;
      target.llSeriesShortVideoNum = null;
      target.wxColumnIntroduction = null;
      target.tvShortVideoSeriesHeadTeacherName = null;
    }
  }
}
