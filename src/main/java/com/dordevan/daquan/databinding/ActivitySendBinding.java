/*
 * Base binding for the send screen. It holds six of the layout's views and the SendViewModel in
 * mViewModel. The constructor takes ten views and sets up ViewDataBinding with the component, the
 * root and the local field count before storing the views.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.home.SendViewModel;

public abstract class ActivitySendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView submitText;

  /**
   * Written by setVariable in ActivitySendBindingImpl and read at the start of each binding pass;
   * it may be null.
   */
  @Bindable
  public SendViewModel mViewModel;

  public ActivitySendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ImageView backButton, ImageView settingsButton,
      LinearLayout contentLayout, RelativeLayout sendLayout, TextView titleText, TextView nameText,
      TextView contentText, TextView submitText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.sendLayout = sendLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.contentText = contentText;
    this.submitText = submitText;
  }
}
