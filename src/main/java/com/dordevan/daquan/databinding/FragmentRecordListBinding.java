/*
 * Declares the record list's three views for screen code, and the RecordViewModel field that the
 * Impl's setVariable fills; the constructor stores each view once.
 */
package com.dordevan.daquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.RecordViewModel;

/**
 * Base binding for the record list layout: the sent, received and back views.
 */
public abstract class FragmentRecordListBinding extends ViewDataBinding {
  @NonNull
  public final View sendRecordView;

  @NonNull
  public final View receiveRecordView;

  @NonNull
  public final View backView;

  @Bindable
  public RecordViewModel mViewModel;

  /**
   * The views arrive in the order sent, received, back, taken from slots 1, 2 and 3. All three are
   * plain View, so a swapped order would still compile.
   */
  public FragmentRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View sendRecordView, View receiveRecordView, View backView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendRecordView = sendRecordView;
    this.receiveRecordView = receiveRecordView;
    this.backView = backView;
  }
}
