/*
 * Declares the clTop view reference and a bindable ReadMeViewModel. headerLayout and tvTitle are
 * accepted by the constructor but not kept.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.home.ReadMeViewModel;

public abstract class ActivityReadMeBinding extends ViewDataBinding {
  @NonNull
  public final View clTop;

  @Bindable
  public ReadMeViewModel mViewModel;

  /**
   * clTop is typed as a plain View, so code that needs a more specific type must cast it.
   */
  public ActivityReadMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clTop, LinearLayout headerLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
  }
}
