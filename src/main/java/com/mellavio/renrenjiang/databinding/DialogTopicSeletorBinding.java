package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

/**
 * Binding for the dialog_topic_seletor layout: the topic list in its refresh layout, the loading
 * view and the two buttons. It has no variables.
 */
public abstract class DialogTopicSeletorBinding extends ViewDataBinding {
  @NonNull
  public final View loadingView;
  @NonNull
  public final RecyclerView topicList;
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;
  @NonNull
  public final TextView completeView;
  @NonNull
  public final TextView saveButton;


  /**
   * Views come in the order of their ids: ll_loading, rv_topic_list, trl_topic_refresh, tv_complete, tv_save.
   */
  protected DialogTopicSeletorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingView,
      RecyclerView topicList,
      TwinklingRefreshLayout refreshLayout,
      TextView completeView,
      TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.topicList = topicList;
    this.refreshLayout = refreshLayout;
    this.completeView = completeView;
    this.saveButton = saveButton;
  }

  @NonNull
  public static DialogTopicSeletorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogTopicSeletorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopicSeletorBinding>inflateInternal(inflater, R.layout.dialog_topic_seletor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTopicSeletorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogTopicSeletorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTopicSeletorBinding>inflateInternal(inflater, R.layout.dialog_topic_seletor, null, false, component);
  }

  /**
   * The view must be the root of a dialog_topic_seletor layout, or the cast to this type fails.
   */
  public static DialogTopicSeletorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogTopicSeletorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTopicSeletorBinding)bind(component, view, R.layout.dialog_topic_seletor);
  }
}
