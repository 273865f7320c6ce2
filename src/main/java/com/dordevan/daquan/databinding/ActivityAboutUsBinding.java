/*
 * Declares the view fields the about-us binding exposes; the Impl subclass finds the views in the
 * inflated layout and passes them to this constructor, which stores each one once.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.mine.AboutUsViewModel;

/**
 * Base binding for the about-us layout: the version text and the bound AboutUsViewModel.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionText;

  @Bindable
  public AboutUsViewModel mViewModel;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the about-us Impl passes 0.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
  }
}
