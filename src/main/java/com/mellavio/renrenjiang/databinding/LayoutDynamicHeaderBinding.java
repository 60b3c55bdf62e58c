/*
 * Gives typed access to the sixteen views of the post detail header layout, handed over as final
 * fields once the layout is inflated or bound. Four inflate overloads and two bind overloads all
 * end in ViewDataBinding's inflateInternal or bind, keyed by R.layout.layout_dynamic_header; the
 * overloads without a component pass DataBindingUtil's default component. Each field's type
 * follows the view class in the layout, so changing a view's class there changes the field here.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;

/**
 * Binding for the layout_dynamic_header layout (the head of a post's detail page). It has no
 * variables; the adapter fills the views itself.
 */
public abstract class LayoutDynamicHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView llAudio;
  @NonNull
  public final CycleViewPager cvpPhotos;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final ImageView ivPlay;
  @NonNull
  public final LinearLayout llTarget;
  @NonNull
  public final SeekBar sbProgress;
  @NonNull
  public final SimpleDraweeView ivAudioAvatar;
  @NonNull
  public final SimpleDraweeView ivAvatar;
  @NonNull
  public final TextView tvTarget;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvFollow;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvCurrentTime;
  @NonNull
  public final TextView tvTotalTime;
  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in the order of the view ids (cv_audio, cycle_view, iv_menu, iv_play,
   * ll_topic_class, sb_audio_schedule, sdv_audio_avatar, sdv_avatar, tv_class_title, tv_content,
   * tv_fellow, tv_name, tv_time, tv_time_current, tv_time_end, tv_title).
   */
  protected LayoutDynamicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView llAudio, CycleViewPager cvpPhotos, ImageView ivMore, ImageView ivPlay,
      LinearLayout llTarget, SeekBar sbProgress, SimpleDraweeView ivAudioAvatar,
      SimpleDraweeView ivAvatar, TextView tvTarget, TextView tvContent, TextView tvFollow,
      TextView tvNickname, TextView tvTime, TextView tvCurrentTime, TextView tvTotalTime,
      TextView tvTitle) {
    // The base class takes the binding component, the inflated root view and a local field count;
    // the views are then stored in the order the constructor received them.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAudio = llAudio;
    this.cvpPhotos = cvpPhotos;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.llTarget = llTarget;
    this.sbProgress = sbProgress;
    this.ivAudioAvatar = ivAudioAvatar;
    this.ivAvatar = ivAvatar;
    this.tvTarget = tvTarget;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static LayoutDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated header is added to root. When it is false, root only
    // supplies layout parameters for the header's top view.
    return ViewDataBinding.<LayoutDynamicHeaderBinding>inflateInternal(inflater, R.layout.layout_dynamic_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static LayoutDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The header gets no parent and is not attached, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<LayoutDynamicHeaderBinding>inflateInternal(inflater, R.layout.layout_dynamic_header, null, false, component);
  }

  /**
   * The view passed in must be the root of a layout_dynamic_header layout.
   */
  public static LayoutDynamicHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static LayoutDynamicHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or builds the binding for this layout, and the cast gives it the
    // header type.
    return (LayoutDynamicHeaderBinding)bind(component, view, R.layout.layout_dynamic_header);
  }
}
