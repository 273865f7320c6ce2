/*
 * Declares a single frameContainer reference and no bindable variable. The base ViewDataBinding
 * receives the component, root and field count unchanged.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
