/*
 * Base binding for the home fragment. It keeps seven of the layout's views and the
 * HomeFragmentViewModel in mViewModel. The constructor takes ten views, sets up ViewDataBinding
 * with the component, the root and the local field count, and stores seven of them in the fields
 * of the same name.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.home.HomeFragmentViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Set by setVariable in the subclass and read in each binding pass; null until then.
   */
  @Bindable
  public HomeFragmentViewModel mViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout bannerLayout, FrameLayout frameLayout,
      ImageView scanIcon, ConstraintLayout shareDescriptionContainer,
      ConstraintLayout menuLayout, TextView titleText, TextView subtitleText,
      TextView descriptionText, ImageView settingsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.frameLayout = frameLayout;
    this.scanIcon = scanIcon;
    this.menuLayout = menuLayout;
    this.titleText = titleText;
    this.settingsIcon = settingsIcon;
  }
}
