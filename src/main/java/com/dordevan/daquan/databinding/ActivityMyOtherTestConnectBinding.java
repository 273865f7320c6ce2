/*
 * Declares the title and subtitle text references and a bindable TestConnectViewModel.
 * ActivityMyOtherTestConnectBindingImpl supplies the views.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.TestConnectViewModel;

public abstract class ActivityMyOtherTestConnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public TestConnectViewModel mViewModel;

  /**
   * titleText stores nameText and subtitleText stores macText. headerLayout and statusText are
   * accepted but not kept.
   */
  public ActivityMyOtherTestConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, TextView nameText, TextView macText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = nameText;
    this.subtitleText = macText;
  }
}
