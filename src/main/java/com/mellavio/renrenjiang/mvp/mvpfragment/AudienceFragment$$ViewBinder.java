/*
 * Attaches the audience fragment's layout views to its fields and routes taps on its clickable
 * views to the fragment's single onClick handler. bind fills each field from the source in a fixed
 * order and returns an InnerUnbinder. As it wires each clickable view, bind records it in that
 * unbinder. A later call to unbind reverses the work: it detaches those listeners, nulls every
 * bound field and drops the fragment reference. It can run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.StickyScrollView;
import com.mellavio.renrenjiang.ui.screenrecord.CustomListView;

/**
 * Implements the ButterKnife ViewBinder contract for AudienceFragment or any subclass of it. The
 * type parameter lets the listeners call onClick on the exact target type.
 */
public class AudienceFragment$$ViewBinder<T extends AudienceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it at
    // the point where its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every required view follows the same two steps: find it by id, then cast it to the field's
    // type. The quoted description names the field, so a failure reports which binding broke
    // rather than only an id.
    target.tvVideoTitleV2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_title_v2, "field 'tvVideoTitleV2'"), R.id.tv_video_title_v2, "field 'tvVideoTitleV2'");
    target.headRL = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_header_v2, "field 'headRL'"), R.id.rl_header_v2, "field 'headRL'");
    target.tvVideoTimeV2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_time_v2, "field 'tvVideoTimeV2'"), R.id.tv_video_time_v2, "field 'tvVideoTimeV2'");
    target.tvVideoUserNameV2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_user_name_v2, "field 'tvVideoUserNameV2'"), R.id.tv_video_user_name_v2, "field 'tvVideoUserNameV2'");
    View view;
    // The description names both the field and the method because this view is stored in a field
    // and also receives the click handler.
    view = finder.findRequiredView(source, R.id.iv_video_profile_v2, "field 'ivVideoProfileV2' and method 'onClick'");
    target.ivVideoProfileV2 = (NetworkImageView) finder.castView(view, R.id.iv_video_profile_v2, "field 'ivVideoProfileV2'");
    // The raw view is kept in the unbinder so that unbindViews can still remove its listener after
    // the fragment's field has been nulled.
    unbinder.profileView = view;
    // A DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching. Every clickable view here forwards to the same target.onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoListOnlineCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_list_online_count, "field 'tvVideoListOnlineCount'"), R.id.tv_video_list_online_count, "field 'tvVideoListOnlineCount'");
    target.lvVideoOnlineAudience = (CustomListView) finder.castView(finder.findRequiredView(source, R.id.lv_video_online_audience, "field 'lvVideoOnlineAudience'"), R.id.lv_video_online_audience, "field 'lvVideoOnlineAudience'");
    target.tvVideoListOfflineCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_list_offline_count, "field 'tvVideoListOfflineCount'"), R.id.tv_video_list_offline_count, "field 'tvVideoListOfflineCount'");
    target.lvVideoOfflineAudience = (CustomListView) finder.castView(finder.findRequiredView(source, R.id.lv_video_offline_audience, "field 'lvVideoOfflineAudience'"), R.id.lv_video_offline_audience, "field 'lvVideoOfflineAudience'");
    target.scrollviewAudience = (StickyScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollview_audience, "field 'scrollviewAudience'"), R.id.scrollview_audience, "field 'scrollviewAudience'");
    // The play/pause control is wired the same way as the profile image: it gets a field, a stored
    // view and a click route.
    view = finder.findRequiredView(source, R.id.iv_video_control_v2, "field 'videoControl' and method 'onClick'");
    target.videoControl = (ImageButton) finder.castView(view, R.id.iv_video_control_v2, "field 'videoControl'");
    unbinder.controlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShareNotice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_share_notice, "field 'tvShareNotice'"), R.id.tv_share_notice, "field 'tvShareNotice'");
    // Each of the three share icons gets its own stored view, so each listener can be cleared on
    // its own during unbind.
    view = finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat' and method 'onClick'");
    target.ivShareWechat = (ImageView) finder.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'");
    unbinder.wechatShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_wechat_circle, "field 'ivShareWechatCircle' and method 'onClick'");
    target.ivShareWechatCircle = (ImageView) finder.castView(view, R.id.iv_share_wechat_circle, "field 'ivShareWechatCircle'");
    unbinder.wechatCircleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_weibo, "field 'ivShareWeibo' and method 'onClick'");
    target.ivShareWeibo = (ImageView) finder.castView(view, R.id.iv_share_weibo, "field 'ivShareWeibo'");
    unbinder.weiboShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlShareTo = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_share_to, "field 'rlShareTo'"), R.id.rl_share_to, "field 'rlShareTo'");
    target.ivRecordLock = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_record_lock, "field 'ivRecordLock'"), R.id.iv_record_lock, "field 'ivRecordLock'");
    target.tvMemberLive = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_member_live, "field 'tvMemberLive'"), R.id.tv_member_live, "field 'tvMemberLive'");
    target.rlMemberRecord = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_member_record, "field 'rlMemberRecord'"), R.id.rl_member_record, "field 'rlMemberRecord'");
    // The "more" icon is wired in the same way, and its click also reaches the fragment's shared
    // onClick.
    view = finder.findRequiredView(source, R.id.iv_video_more, "field 'ivVideoMore' and method 'onClick'");
    target.ivVideoMore = (ImageView) finder.castView(view, R.id.iv_video_more, "field 'ivVideoMore'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlVideoShareAll = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_video_share_all, "field 'rlVideoShareAll'"), R.id.rl_video_share_all, "field 'rlVideoShareAll'");
    target.llVideoAudience = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_video_audience, "field 'llVideoAudience'"), R.id.ll_video_audience, "field 'llVideoAudience'");
    target.tvVideoTitleV3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_title_v3, "field 'tvVideoTitleV3'"), R.id.tv_video_title_v3, "field 'tvVideoTitleV3'");
    target.tvVideoTimeV3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_time_v3, "field 'tvVideoTimeV3'"), R.id.tv_video_time_v3, "field 'tvVideoTimeV3'");
    target.llVideoTimeV3 = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_video_time_v3, "field 'llVideoTimeV3'"), R.id.ll_video_time_v3, "field 'llVideoTimeV3'");
    target.rlHeaderV3 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_header_v3, "field 'rlHeaderV3'"), R.id.rl_header_v3, "field 'rlHeaderV3'");
    // The close button has a click handler but no field, so the fragment reaches it only through
    // onClick and the unbinder's closeView.
    view = finder.findRequiredView(source, R.id.iv_audience_close_v2, "method 'onClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the view hierarchy is torn down;
    // otherwise the listeners keep referencing the fragment.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return an unbinder that also clears
   * its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment plus the seven views that carry click listeners. These are the views
   * whose listeners must be removed explicitly, since nulling a field does not detach a listener.
   */
  protected static class InnerUnbinder<T extends AudienceFragment> implements Unbinder {
    /**
     * A non-null target means the bindings are still live. unbind sets it to null, which makes a
     * second unbind detectable.
     */
    private T target;

    View profileView;

    View controlView;

    View wechatShareView;

    View wechatCircleShareView;

    View weiboShareView;

    View moreView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The reference is cleared only after unbindViews returns. If clearing throws partway,
      // target stays set.
      this.target = null;
    }

    /**
     * Clearing follows the same order as bind. Each clickable view's listener is removed right
     * before its field is nulled. The stored views are dereferenced without null checks, so this
     * relies on bind having finished.
     */
    protected void unbindViews(T target) {
      target.tvVideoTitleV2 = null;
      target.headRL = null;
      target.tvVideoTimeV2 = null;
      target.tvVideoUserNameV2 = null;
      profileView.setOnClickListener(null);
      target.ivVideoProfileV2 = null;
      target.tvVideoListOnlineCount = null;
      target.lvVideoOnlineAudience = null;
      target.tvVideoListOfflineCount = null;
      target.lvVideoOfflineAudience = null;
      target.scrollviewAudience = null;
      controlView.setOnClickListener(null);
      target.videoControl = null;
      target.tvShareNotice = null;
      wechatShareView.setOnClickListener(null);
      target.ivShareWechat = null;
      wechatCircleShareView.setOnClickListener(null);
      target.ivShareWechatCircle = null;
      weiboShareView.setOnClickListener(null);
      target.ivShareWeibo = null;
      target.rlShareTo = null;
      target.ivRecordLock = null;
      target.tvMemberLive = null;
      target.rlMemberRecord = null;
      moreView.setOnClickListener(null);
      target.ivVideoMore = null;
      target.rlVideoShareAll = null;
      target.llVideoAudience = null;
      target.tvVideoTitleV3 = null;
      target.tvVideoTimeV3 = null;
      target.llVideoTimeV3 = null;
      target.rlHeaderV3 = null;
      // The close button is last, and because it has no fragment field only its listener is
      // removed.
      closeView.setOnClickListener(null);
    }
  }
}
