/*
 * Declares the typed binding for the fragment_post_comment layout: the comment RecyclerView, the
 * TwinklingRefreshLayout around it, and a bindable postsDetails value. Every inflate overload ends
 * in inflateInternal with this layout, and every bind overload ends in a cast of the base bind
 * result. Overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass finds the views and implements setPostsDetails.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PostsDetailsBean;

/**
 * Binding for the fragment_post_comment layout: the comment list inside its refresh layout. The
 * postsDetails variable is kept for the fragment but no view reads it.
 */
public abstract class FragmentPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Holds the last value stored by the subclass; getPostsDetails returns it, and it stays null
   * until one is set.
   */
  @Bindable
  protected PostsDetailsBean mPostsDetails;

  /**
   * The subclass passes the views found in the inflated layout; a view of the wrong type in either
   * slot fails its cast there.
   */
  protected FragmentPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * getPostsDetails only reads mPostsDetails, so an implementation must store the value in that
   * field for the getter to return it.
   */
  public abstract void setPostsDetails(@Nullable PostsDetailsBean postsDetails);

  @Nullable
  public PostsDetailsBean getPostsDetails() {
    return mPostsDetails;
  }

  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostCommentBinding>inflateInternal(inflater, R.layout.fragment_post_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is not added to any parent, and the
    // root view's layout_ attributes are not turned into LayoutParams.
    return ViewDataBinding.<FragmentPostCommentBinding>inflateInternal(inflater, R.layout.fragment_post_comment, null, false, component);
  }

  /**
   * The view must be the root of a fragment_post_comment layout, or the cast to this type fails.
   */
  public static FragmentPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostCommentBinding)bind(component, view, R.layout.fragment_post_comment);
  }
}
