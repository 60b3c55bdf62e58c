/*
 * Data-binding base for the activity_comment_reply layout. It holds a final reference to each view
 * the layout exposes and keeps four bindable variables whose setters
 * ActivityCommentReplyBindingImpl implements. It also offers static inflate and bind factories,
 * which go through ViewDataBinding with the default component unless a component is passed. After
 * callers set the variables, the subclass updates the views on its next rebind.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.model.bean.PostsRecordBean;

public abstract class ActivityCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView complete;

  @NonNull
  public final CardView cardPanel;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final ImageView linkView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView closeAlt;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SimpleDraweeView video;

  @NonNull
  public final View line;

  @NonNull
  public final View loadingView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final View point;

  @NonNull
  public final RelativeLayout statusBarLayout;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Each bindable variable stays null until its setter runs. The getters return the stored value
   * unchanged, while the subclass treats a null Integer or Boolean as 0 or false when binding.
   */
  @Bindable
  protected PostsRecordBean mPostsRecord;

  @Bindable
  protected Boolean mShowReply;

  @Bindable
  protected PostsInfoModel mPostsInfo;

  @Bindable
  protected Integer mType;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * ActivityCommentReplyBindingImpl passes 1. The views arrive in this parameter order, so the
   * subclass must cast its bindings-array entries to match it.
   */
  protected ActivityCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView complete, CardView cardPanel, RelativeLayout replyLayout, EditText contentEdit,
      ImageView iconStatus, ImageView linkView, ImageView close, ImageView closeAlt,
      ImageView close2, ImageView avatar, SimpleDraweeView photo, ImageView thumbnail,
      SimpleDraweeView image, ImageView backButton, SimpleDraweeView video, View line,
      View loadingView, SeekBar progressBar, View point, RelativeLayout statusBarLayout,
      TextView currentTime, TextView time, TextView title, TextView total) {
    // The views are assigned only here and never change afterwards; the inflated hierarchy owns
    // the views themselves.
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.cardPanel = cardPanel;
    this.replyLayout = replyLayout;
    this.contentEdit = contentEdit;
    this.iconStatus = iconStatus;
    this.linkView = linkView;
    this.close = close;
    this.closeAlt = closeAlt;
    this.close2 = close2;
    this.avatar = avatar;
    this.photo = photo;
    this.thumbnail = thumbnail;
    this.image = image;
    this.backButton = backButton;
    this.video = video;
    this.line = line;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.point = point;
    this.statusBarLayout = statusBarLayout;
    this.currentTime = currentTime;
    this.time = time;
    this.title = title;
    this.total = total;
  }

  /**
   * The subclass implements each setter to store the value, mark its dirty bit, notify property
   * observers and schedule a rebind.
   */
  public abstract void setPostsRecord(@Nullable PostsRecordBean postsRecord);

  @Nullable
  public PostsRecordBean getPostsRecord() {
    return mPostsRecord;
  }

  public abstract void setShowReply(@Nullable Boolean showReply);

  @Nullable
  public Boolean getShowReply() {
    return mShowReply;
  }

  public abstract void setPostsInfo(@Nullable PostsInfoModel postsInfo);

  @Nullable
  public PostsInfoModel getPostsInfo() {
    return mPostsInfo;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters for the inflated root view.
   */
  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit component through inflateInternal to the binding it creates.
   */
  @Deprecated
  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent-supplied LayoutParams and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated activity_comment_reply hierarchy.
   */
  public static ActivityCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks the binding up by the layout id, and its result is cast to this
    // type.
    return (ActivityCommentReplyBinding)bind(component, view, R.layout.activity_comment_reply);
  }
}
