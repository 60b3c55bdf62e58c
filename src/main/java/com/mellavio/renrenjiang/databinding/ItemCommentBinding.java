/*
 * Declares the base binding for a comment list item. It holds final references to each view with
 * an id in the item layout, two bindable variables (the comment bean and a text string), and
 * static factories. Each inflate overload ends in inflateInternal with the item_comment layout,
 * while bind wraps a view that is already inflated. Subclasses supply the setters that store the
 * variables and trigger a rebind, and callers get an instance through these factories rather than
 * the protected constructor.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PostCommentBean;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAudio;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final SimpleDraweeView ivVideo;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llImageAndVideo;

  @NonNull
  public final SeekBar pbProgress;

  @NonNull
  public final SimpleDraweeView rcivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTotal;

  /**
   * The comment bean that the subclass's executeBindings reads; it is null until setComment is
   * called.
   */
  @Bindable
  protected PostCommentBean mComment;

  /**
   * The string that the subclass binds into the more label; it is null until setText runs.
   */
  @Bindable
  protected String mText;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAudio, FrameLayout flImage, FrameLayout flVideo, ImageView iconStatus,
      SimpleDraweeView ivPhoto, SimpleDraweeView ivCover, SimpleDraweeView ivVideo, View lineView,
      LinearLayout llImageAndVideo, SeekBar pbProgress, SimpleDraweeView rcivAvatar,
      TextView tvContent, TextView tvCurrentTime, TextView tvFollow, TextView tvName,
      TextView tvMore, TextView tvTotal) {
    // The local field count tells the base class how many observable slots to track; the subclass
    // passes 1, for the comment's status LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAudio = cvAudio;
    this.flImage = flImage;
    this.flVideo = flVideo;
    this.iconStatus = iconStatus;
    this.ivPhoto = ivPhoto;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.lineView = lineView;
    this.llImageAndVideo = llImageAndVideo;
    this.pbProgress = pbProgress;
    this.rcivAvatar = rcivAvatar;
    this.tvContent = tvContent;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvMore = tvMore;
    this.tvTotal = tvTotal;
  }

  /**
   * This values may be {@code null}.
   */
  @Nullable
  public PostCommentBean getComment() {
    // Returns the stored reference as is; it reflects the last setComment call even before the
    // pending bind has run.
    return mComment;
  }

  /**
   * The subclass implementation also sets the comment's dirty bit and requests a rebind.
   */
  public abstract void setComment(@Nullable PostCommentBean comment);

  /**
   * This values may be {@code null}.
   */
  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * The subclass implementation sets its own dirty bit, so a new text refreshes only the views
   * that depend on it.
   */
  public abstract void setText(@Nullable String text);

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so the deprecated overload below performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the item root's XML layout parameters are not resolved against any
    // parent.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    // Reuses the binding already attached to the view, if there is one, and creates one otherwise.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_comment.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
