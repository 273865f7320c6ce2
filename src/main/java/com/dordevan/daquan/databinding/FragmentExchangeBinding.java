/*
 * Base binding for the exchange fragment. It keeps the Banner, an indicator view, the top and list
 * layouts, and the ExchangeFragmentViewModel in mViewModel. After ViewDataBinding is set up with
 * the component, the root and the local field count, each constructor argument is stored in the
 * field of the same name.
 */
package com.dordevan.daquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.home.ExchangeFragmentViewModel;
import com.youth.banner.Banner;

public abstract class FragmentExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @Bindable
  public ExchangeFragmentViewModel mViewModel;

  public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, View indicatorView, ConstraintLayout topLayout, ConstraintLayout listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.indicatorView = indicatorView;
    this.topLayout = topLayout;
    this.listLayout = listLayout;
  }
}
