package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavio.renrenjiang.R;

/**
 * Binding for the dialog_add_record_audio layout. The state variable (0 idle, 1 recording,
 * 2 recorded) decides which record buttons show; the dialog sets the time text itself.
 */
public abstract class DialogAddRecordAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;
  @NonNull
  public final ImageView ivSecond;
  @NonNull
  public final ImageView ivThird;
  @NonNull
  public final TextView complete;
  @NonNull
  public final TextView timeView;


  @Bindable
  protected Integer mState;

  /**
   * Views come in the order of their ids: iv_first, iv_second, iv_third, tv_complete, tv_time.
   */
  protected DialogAddRecordAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst,
      ImageView ivSecond,
      ImageView ivThird,
      TextView complete,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.complete = complete;
    this.timeView = timeView;
  }

  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  @NonNull
  public static DialogAddRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogAddRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddRecordAudioBinding>inflateInternal(inflater, R.layout.dialog_add_record_audio, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogAddRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddRecordAudioBinding>inflateInternal(inflater, R.layout.dialog_add_record_audio, null, false, component);
  }

  /**
   * The view must be the root of a dialog_add_record_audio layout, or the cast to this type fails.
   */
  public static DialogAddRecordAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogAddRecordAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddRecordAudioBinding)bind(component, view, R.layout.dialog_add_record_audio);
  }
}
