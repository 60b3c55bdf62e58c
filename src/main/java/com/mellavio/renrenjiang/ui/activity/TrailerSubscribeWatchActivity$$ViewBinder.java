/*
 * Connects the views of a trailer subscribe-and-watch screen to the activity's fields and routes
 * their clicks to its handlers. bind looks up each required view by id, checks its type, stores it
 * on the activity, and on seven clickable views attaches a debounced listener. It returns an
 * InnerUnbinder that keeps those seven views and the activity. Calling unbind once detaches the
 * listeners and nulls every bound field; a second call throws, so bind and unbind must pair one to
 * one.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.ObservableScrollView;

public class TrailerSubscribeWatchActivity$$ViewBinder<T extends com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is made first so each clickable view can be stored on it as soon as it is
    // found, because clearFields later needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails at once if the id is not in the source, and the description string
    // names both the field and the handler so the error points at the broken binding.
    View shareView = (View)finder.findRequiredView(source, R.id.trailer_subscribe_watch_share, "field 'trailerSubscribeWatchShare' and method 'onViewClicked'");
    // castView turns a wrong view type in the layout into an error naming the field, instead of a
    // ClassCastException thrown later.
    target.trailerSubscribeWatchShare = ((LinearLayout)finder.castView(shareView, R.id.trailer_subscribe_watch_share, "field 'trailerSubscribeWatchShare'"));
    unbinder.shareView = shareView;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches the handler only once.
    shareView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        // The clicked view is passed on because share, signup, attention, lecturer, lecturer2 and
        // back all call this one handler, and the view is all it gets to tell them apart.
        target.onViewClicked(view);
      }
    });
    View signupView = (View)finder.findRequiredView(source, R.id.trailer_subscribe_watch_signup, "field 'trailerSubscribeWatchSignup' and method 'onViewClicked'");
    target.trailerSubscribeWatchSignup = ((TextView)finder.castView(signupView, R.id.trailer_subscribe_watch_signup, "field 'trailerSubscribeWatchSignup'"));
    unbinder.signupView = signupView;
    signupView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    // Views with no listener are found and cast in one expression and are not stored on the
    // unbinder, because unbind only has to null their fields.
    target.trilerSubscribeBackground = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_background, "field 'trilerSubscribeBackground'"), R.id.triler_subscribe_background, "field 'trilerSubscribeBackground'"));
    target.trilerSubscribeTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_title, "field 'trilerSubscribeTitle'"), R.id.triler_subscribe_title, "field 'trilerSubscribeTitle'"));
    target.trilerSubscribeColumn = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_column, "field 'trilerSubscribeColumn'"), R.id.triler_subscribe_column, "field 'trilerSubscribeColumn'"));
    target.trilerSubscribeTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_time, "field 'trilerSubscribeTime'"), R.id.triler_subscribe_time, "field 'trilerSubscribeTime'"));
    target.trilerSubscribeSignUp = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_sign_up, "field 'trilerSubscribeSignUp'"), R.id.triler_subscribe_sign_up, "field 'trilerSubscribeSignUp'"));
    target.trilerSubscribePrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_price, "field 'trilerSubscribePrice'"), R.id.triler_subscribe_price, "field 'trilerSubscribePrice'"));
    target.trilerSubscribeWatchLecturerIcon = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer_icon, "field 'trilerSubscribeWatchLecturerIcon'"), R.id.triler_subscribe_watch_lecturer_icon, "field 'trilerSubscribeWatchLecturerIcon'"));
    target.trilerSubscribeWatchLecturerName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer_name, "field 'trilerSubscribeWatchLecturerName'"), R.id.triler_subscribe_watch_lecturer_name, "field 'trilerSubscribeWatchLecturerName'"));
    target.trilerSubscribeWatchLecturer2Nickname = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer2_nickname, "field 'trilerSubscribeWatchLecturer2Nickname'"), R.id.triler_subscribe_watch_lecturer2_nickname, "field 'trilerSubscribeWatchLecturer2Nickname'"));
    View attentionView = (View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer2_attention, "field 'trilerSubscribeWatchLecturer2Attention' and method 'onViewClicked'");
    target.trilerSubscribeWatchLecturer2Attention = ((ImageView)finder.castView(attentionView, R.id.triler_subscribe_watch_lecturer2_attention, "field 'trilerSubscribeWatchLecturer2Attention'"));
    unbinder.attentionView = attentionView;
    attentionView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    View lecturerView = (View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer, "field 'trilerSubscribeWatchLecturer' and method 'onViewClicked'");
    target.trilerSubscribeWatchLecturer = ((RelativeLayout)finder.castView(lecturerView, R.id.triler_subscribe_watch_lecturer, "field 'trilerSubscribeWatchLecturer'"));
    unbinder.lecturerView = lecturerView;
    lecturerView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    target.trilerSubscribeWatchStatus = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_status, "field 'trilerSubscribeWatchStatus'"), R.id.triler_subscribe_watch_status, "field 'trilerSubscribeWatchStatus'"));
    target.trilerSubscribeWatchStatus1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_status1, "field 'trilerSubscribeWatchStatus1'"), R.id.triler_subscribe_watch_status1, "field 'trilerSubscribeWatchStatus1'"));
    target.trilerSubscribeWatchStatus2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_status2, "field 'trilerSubscribeWatchStatus2'"), R.id.triler_subscribe_watch_status2, "field 'trilerSubscribeWatchStatus2'"));
    target.trilerSubscribeWatchStatus3 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_status3, "field 'trilerSubscribeWatchStatus3'"), R.id.triler_subscribe_watch_status3, "field 'trilerSubscribeWatchStatus3'"));
    target.trailerSubscribeStatus3Day = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_status3_day, "field 'trailerSubscribeStatus3Day'"), R.id.trailer_subscribe_status3_day, "field 'trailerSubscribeStatus3Day'"));
    target.trailerSubscribeStatus3Hour = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_status3_hour, "field 'trailerSubscribeStatus3Hour'"), R.id.trailer_subscribe_status3_hour, "field 'trailerSubscribeStatus3Hour'"));
    target.trailerSubscribeStatus3Minute = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_status3_minute, "field 'trailerSubscribeStatus3Minute'"), R.id.trailer_subscribe_status3_minute, "field 'trailerSubscribeStatus3Minute'"));
    target.trailerSubscribeStatus3Second = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_status3_second, "field 'trailerSubscribeStatus3Second'"), R.id.trailer_subscribe_status3_second, "field 'trailerSubscribeStatus3Second'"));
    target.wvTrilerSubscribe = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.wv_triler_subscribe, "field 'wvTrilerSubscribe'"), R.id.wv_triler_subscribe, "field 'wvTrilerSubscribe'"));
    // Like the other clickable views, this one's field is set and the view is kept on the unbinder
    // before its listener is attached, which keeps bind and clearFields in step.
    View lecturer2View = (View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer2, "field 'trilerSubscribeWatchLecturer2' and method 'onViewClicked'");
    target.trilerSubscribeWatchLecturer2 = ((RelativeLayout)finder.castView(lecturer2View, R.id.triler_subscribe_watch_lecturer2, "field 'trilerSubscribeWatchLecturer2'"));
    unbinder.lecturer2View = lecturer2View;
    lecturer2View.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    target.trilerSubscribeWatchLecturer2Num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer2_num, "field 'trilerSubscribeWatchLecturer2Num'"), R.id.triler_subscribe_watch_lecturer2_num, "field 'trilerSubscribeWatchLecturer2Num'"));
    target.trilerSubscribeWatchLecturer2Person = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer2_person, "field 'trilerSubscribeWatchLecturer2Person'"), R.id.triler_subscribe_watch_lecturer2_person, "field 'trilerSubscribeWatchLecturer2Person'"));
    target.trailerSubscribeWatchScroll = ((ObservableScrollView)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_watch_scroll, "field 'trailerSubscribeWatchScroll'"), R.id.trailer_subscribe_watch_scroll, "field 'trailerSubscribeWatchScroll'"));
    target.trilerSubscribeWatchTitleText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_title_text, "field 'trilerSubscribeWatchTitleText'"), R.id.triler_subscribe_watch_title_text, "field 'trilerSubscribeWatchTitleText'"));
    target.trilerSubscribeWatchTitle = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.triler_subscribe_watch_title, "field 'trilerSubscribeWatchTitle'"), R.id.triler_subscribe_watch_title, "field 'trilerSubscribeWatchTitle'"));
    View backView = (View)finder.findRequiredView(source, R.id.rl_triler_subscribe_watch_back, "field 'rlTrilerSubscribeWatchBack' and method 'onViewClicked'");
    target.rlTrilerSubscribeWatchBack = ((ImageView)finder.castView(backView, R.id.rl_triler_subscribe_watch_back, "field 'rlTrilerSubscribeWatchBack'"));
    unbinder.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    // The field llDialogLoading is filled from the id trailer_subscribe_watch_loading and cast to
    // RelativeLayout; the field name, id and type must change together.
    target.llDialogLoading = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_watch_loading, "field 'llDialogLoading'"), R.id.trailer_subscribe_watch_loading, "field 'llDialogLoading'"));
    target.trailerSubscribeWatchSwiperefresh = ((TwinklingRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_watch_swiperefresh, "field 'trailerSubscribeWatchSwiperefresh'"), R.id.trailer_subscribe_watch_swiperefresh, "field 'trailerSubscribeWatchSwiperefresh'"));
    target.trailerSubscribeStatus3DayText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.trailer_subscribe_status3_day_text, "field 'trailerSubscribeStatus3DayText'"), R.id.trailer_subscribe_status3_day_text, "field 'trailerSubscribeStatus3DayText'"));
    target.ivTrilerSubscribeFlag = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_triler_subscribe_flag, "field 'ivTrilerSubscribeFlag'"), R.id.iv_triler_subscribe_flag, "field 'ivTrilerSubscribeFlag'"));
    target.rlPlay = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_play, "field 'rlPlay'"), R.id.rl_play, "field 'rlPlay'"));
    // This is the only view routed to onClick rather than onViewClicked, so moving it to the
    // shared handler means changing both the description string and the call.
    View sendGiftView = (View)finder.findRequiredView(source, R.id.sdv_send_liwu, "field 'sdvSendLiwu' and method 'onClick'");
    target.sdvSendLiwu = ((SimpleDraweeView)finder.castView(sendGiftView, R.id.sdv_send_liwu, "field 'sdvSendLiwu'"));
    unbinder.sendGiftView = sendGiftView;
    sendGiftView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    // The returned unbinder holds a reference to the activity until unbind is called.
    return unbinder;
  }

  /**
   * Kept protected and overridable so a subclass binder can supply its own InnerUnbinder that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  /**
   * Undoes one bind call: it holds the activity plus each view that got a listener, and it can run
   * only once.
   */
  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity>
    implements Unbinder
  {
    /**
     * These seven view fields are set only in bind, so clearFields relies on bind having finished
     * before unbind is called.
     */
    View attentionView;
    View backView;
    View lecturer2View;
    View lecturerView;
    /**
     * A non-null target means the bindings are still live; unbind sets it to null to record that
     * they have been cleared.
     */
    private T target;
    View shareView;
    View sendGiftView;
    View signupView;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    /**
     * Clears fields in the same order bind set them, and removes each listener before nulling its
     * field, so no view keeps a listener that points back at the activity.
     */
    protected void clearFields(T activity)
    {
      this.shareView.setOnClickListener(null);
      activity.trailerSubscribeWatchShare = null;
      this.signupView.setOnClickListener(null);
      activity.trailerSubscribeWatchSignup = null;
      activity.trilerSubscribeBackground = null;
      activity.trilerSubscribeTitle = null;
      activity.trilerSubscribeColumn = null;
      activity.trilerSubscribeTime = null;
      activity.trilerSubscribeSignUp = null;
      activity.trilerSubscribePrice = null;
      activity.trilerSubscribeWatchLecturerIcon = null;
      activity.trilerSubscribeWatchLecturerName = null;
      activity.trilerSubscribeWatchLecturer2Nickname = null;
      this.attentionView.setOnClickListener(null);
      activity.trilerSubscribeWatchLecturer2Attention = null;
      this.lecturerView.setOnClickListener(null);
      activity.trilerSubscribeWatchLecturer = null;
      activity.trilerSubscribeWatchStatus = null;
      activity.trilerSubscribeWatchStatus1 = null;
      activity.trilerSubscribeWatchStatus2 = null;
      activity.trilerSubscribeWatchStatus3 = null;
      activity.trailerSubscribeStatus3Day = null;
      activity.trailerSubscribeStatus3Hour = null;
      activity.trailerSubscribeStatus3Minute = null;
      activity.trailerSubscribeStatus3Second = null;
      activity.wvTrilerSubscribe = null;
      this.lecturer2View.setOnClickListener(null);
      activity.trilerSubscribeWatchLecturer2 = null;
      activity.trilerSubscribeWatchLecturer2Num = null;
      activity.trilerSubscribeWatchLecturer2Person = null;
      activity.trailerSubscribeWatchScroll = null;
      activity.trilerSubscribeWatchTitleText = null;
      activity.trilerSubscribeWatchTitle = null;
      this.backView.setOnClickListener(null);
      activity.rlTrilerSubscribeWatchBack = null;
      activity.llDialogLoading = null;
      activity.trailerSubscribeWatchSwiperefresh = null;
      activity.trailerSubscribeStatus3DayText = null;
      activity.ivTrilerSubscribeFlag = null;
      activity.rlPlay = null;
      this.sendGiftView.setOnClickListener(null);
      activity.sdvSendLiwu = null;
    }

    @Override
    public final void unbind()
    {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      // Dropping the reference lets the activity be garbage collected even if this unbinder is
      // still held.
      this.target = null;
    }
  }
}
