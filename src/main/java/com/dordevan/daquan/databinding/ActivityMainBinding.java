/*
 * Declares the main screen's frame, logo and three tab layout references, plus a bindable
 * MainActivityViewModel. ActivityMainBindingImpl supplies the views and binds tab clicks and tab
 * selection.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.MainActivityViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabMessage;

  @NonNull
  public final LinearLayout tabMine;

  @Bindable
  public MainActivityViewModel mViewModel;

  /**
   * actionBar is accepted as a parameter but not kept. The other five views are stored under their
   * own names.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView logoImage, LinearLayout actionBar,
      LinearLayout tabHome, LinearLayout tabMessage, LinearLayout tabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.logoImage = logoImage;
    this.tabHome = tabHome;
    this.tabMessage = tabMessage;
    this.tabMine = tabMine;
  }
}
