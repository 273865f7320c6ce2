/*
 * Declares the connect screen's view references and a bindable ConnectViewModel slot.
 * ActivityConnectBindingImpl supplies the views from the inflated layout and keeps them in step
 * with the model.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.ConnectViewModel;

public abstract class ActivityConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connectIcon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public ConnectViewModel mViewModel;

  /**
   * Six of the eight views are stored: statusIcon and headerLayout are accepted but not kept. The
   * text views are stored under other names: tvTitle holds tvDeviceName, tvStatus holds
   * tvConnectedStatus, tvSubtitle holds tvDeviceMac and tvAction holds tvUnpair.
   */
  public ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView connectIcon, ImageView statusIcon, RelativeLayout headerLayout,
      LinearLayout linearContainer, TextView tvDeviceName, TextView tvConnectedStatus,
      TextView tvDeviceMac, TextView tvUnpair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectIcon = connectIcon;
    this.linearContainer = linearContainer;
    this.tvTitle = tvDeviceName;
    this.tvStatus = tvConnectedStatus;
    this.tvSubtitle = tvDeviceMac;
    this.tvAction = tvUnpair;
  }
}
