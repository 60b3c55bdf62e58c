/*
 * Declares the base binding for a referenced-comment item layout. It holds final references to the
 * layout's id'd views, including top and bottom containers, a time label and a status image,
 * together with one bindable comment bean. The inflate overloads end in inflateInternal with the
 * item_comment_refer layout, and bind wraps a view that is already inflated. A subclass implements
 * setComment and fills the views from the bean.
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

public abstract class ItemCommentReferBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAudio;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final SimpleDraweeView ivVideo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SeekBar pbProgress;

  @NonNull
  public final SimpleDraweeView rcivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  /**
   * The bindable comment bean; it is null until setComment is called, and it is the only variable
   * this layout declares.
   */
  @Bindable
  protected PostCommentBean mComment;

  protected ItemCommentReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAudio, FrameLayout flImage, FrameLayout flVideo, ImageView ivStatus,
      SimpleDraweeView ivPhoto, SimpleDraweeView ivCover, SimpleDraweeView ivVideo,
      LinearLayout llTop, LinearLayout llBottom, SeekBar pbProgress, SimpleDraweeView rcivAvatar,
      TextView tvContent, TextView tvTime, TextView tvFollow, TextView tvName) {
    // The local field count tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAudio = cvAudio;
    this.flImage = flImage;
    this.flVideo = flVideo;
    this.ivStatus = ivStatus;
    this.ivPhoto = ivPhoto;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.pbProgress = pbProgress;
    this.rcivAvatar = rcivAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvFollow = tvFollow;
    // Each view reference is final, so the set of bound views is fixed when the binding is
    // created.
    this.tvName = tvName;
  }

  /**
   * This values may be {@code null}.
   */
  @Nullable
  public PostCommentBean getComment() {
    // Returns the stored reference, which reflects the last setComment call even before a pending
    // bind runs.
    return mComment;
  }

  /**
   * The subclass decides which dirty bits this sets and which views it refreshes.
   */
  public abstract void setComment(@Nullable PostCommentBean comment);

  @NonNull
  public static ItemCommentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the deprecated overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the new root is not
    // added to it.
    return ViewDataBinding.<ItemCommentReferBinding>inflateInternal(inflater, R.layout.item_comment_refer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemCommentReferBinding>inflateInternal(inflater, R.layout.item_comment_refer, null, false, component);
  }

  public static ItemCommentReferBinding bind(@NonNull View view) {
    // Reuses the binding already attached to the view, if there is one, and creates one otherwise.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentReferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_comment_refer.
    return (ItemCommentReferBinding)bind(component, view, R.layout.item_comment_refer);
  }
}
