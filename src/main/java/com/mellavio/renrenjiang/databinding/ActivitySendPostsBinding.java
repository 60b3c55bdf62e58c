/*
 * Declares the typed view holder for the activity_send_posts layout. Each public final field holds
 * one view from that layout, and two bindable variables, a PostsInfoModel and an int image type,
 * feed the layout's expressions. The static inflate and bind methods create an instance either by
 * inflating the layout or by attaching to a view that is already inflated. They use the default
 * binding component unless one is passed. The setters are abstract, so subclasses such as
 * ActivitySendPostsBindingImpl do the work of pushing variable values into the views.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;

public abstract class ActivitySendPostsBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final View loadingView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RelativeLayout columnLayout;

  @NonNull
  public final RelativeLayout statusBarLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final SimpleDraweeView topicIcon;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView textCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topicIconText;

  @NonNull
  public final TextView topicNameText;

  @NonNull
  public final TextView totalText;

  /**
   * ActivitySendPostsBindingImpl stores the model here before marking it dirty, and may hold null;
   * binding then feeds null values to the views.
   */
  @Bindable
  protected PostsInfoModel mPostsInfo;

  /**
   * Stored by setImageType and read during binding to choose the cover image; it is 0 until set.
   */
  @Bindable
  protected int mImageType;

  /**
   * Receives every view already resolved by the caller, in exactly this parameter order.
   * _localFieldCount sizes the base class's table of observed fields; ActivitySendPostsBindingImpl
   * passes 6.
   */
  protected ActivitySendPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, EditText titleEdit, ImageView backButton, ImageView closeButton,
      ImageView moreButton, SimpleDraweeView coverImage, View loadingView, SeekBar progressBar,
      RelativeLayout columnLayout, RelativeLayout statusBarLayout, RecyclerView imageList,
      SimpleDraweeView topicIcon, TextView currentTimeText, TextView textCountText,
      TextView titleText, TextView topicIconText, TextView topicNameText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.titleEdit = titleEdit;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.moreButton = moreButton;
    this.coverImage = coverImage;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.columnLayout = columnLayout;
    this.statusBarLayout = statusBarLayout;
    this.imageList = imageList;
    this.topicIcon = topicIcon;
    this.currentTimeText = currentTimeText;
    this.textCountText = textCountText;
    this.titleText = titleText;
    this.topicIconText = topicIconText;
    this.topicNameText = topicNameText;
    this.totalText = totalText;
  }

  /**
   * Implementations must store the model and schedule a rebind; the getter below only returns the
   * stored field and triggers nothing.
   */
  public abstract void setPostsInfo(@Nullable PostsInfoModel postsInfo);

  @Nullable
  public PostsInfoModel getPostsInfo() {
    return mPostsInfo;
  }

  public abstract void setImageType(int imageType);

  public int getImageType() {
    return mImageType;
  }

  @NonNull
  public static ActivitySendPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySendPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_send_posts under root. With attachToRoot false, root only supplies layout
    // params, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivitySendPostsBinding>inflateInternal(inflater, com.mellavio.renrenjiang.R.layout.activity_send_posts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivitySendPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ActivitySendPostsBinding>inflateInternal(inflater, com.mellavio.renrenjiang.R.layout.activity_send_posts, null, false, component);
  }

  /**
   * Attaches to a view that already shows activity_send_posts instead of inflating a new one.
   */
  public static ActivitySendPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivitySendPostsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_send_posts, because bind picks
    // the binding class by that layout id.
    return (ActivitySendPostsBinding)bind(component, view, com.mellavio.renrenjiang.R.layout.activity_send_posts);
  }
}
