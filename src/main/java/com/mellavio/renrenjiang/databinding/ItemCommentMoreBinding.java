/*
 * Declares the base binding for the comment "more" item layout. It holds the single text view with
 * an id and offers inflate and bind factories that all resolve to the item_comment_more layout.
 * The layout defines no variables, so callers set the text view's contents directly.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavio.renrenjiang.R;

public abstract class ItemCommentMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  protected ItemCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once in the constructor, the field stays non-null for the binding's lifetime.
    this.tvMore = tvMore;
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the deprecated overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCommentMoreBinding>inflateInternal(inflater, R.layout.item_comment_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemCommentMoreBinding>inflateInternal(inflater, R.layout.item_comment_more, null, false, component);
  }

  public static ItemCommentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_comment_more.
    return (ItemCommentMoreBinding)bind(component, view, R.layout.item_comment_more);
  }
}
