/*
 * Base binding for the scan screen layout. The constructor receives the layout's views and sets up
 * ViewDataBinding with the binding component, the root and the local field count. It keeps only
 * overlayView as a field.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ConstraintLayout rootLayout, DecoratedBarcodeView scannerView,
      LinearLayout menuLayout, LinearLayout scanContainer, TextView instructionText,
      TextView permissionHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
  }
}
