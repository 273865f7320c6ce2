/*
 * Connects the about-us layout to its view model through dirty bits. setVariable stores the model
 * and sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings then
 * takes and clears the bits under the lock, and reattaches the click command to the back view when
 * either bit is set. No LiveData is observed, so onFieldChange never asks for a rebind.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordevan.daquan.BR;

/**
 * Binds AboutUsViewModel's baseClickCommand to the back view (slot 1).
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // versionText fills slot 2 of the bindings array; slots 0 and 1, the root and the back view,
    // are filled from their layout tags, which the constructor then clears with setTag(null).
    sViewsWithIds.put(com.dordevan.daquan.R.id.versionText, 2);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.view.View divider;

  public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing is observed; slot 2 becomes versionText in the base
    // class.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    // setRootTag links this binding to its root view, and the invalidateAll call after it
    // schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The bits are assigned rather than OR-ed, so 0x2 replaces whatever was pending; the 0x3
      // mask in executeBindings includes 0x2, so the full bind still reaches the back view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // BR.aboutUsViewModel is this layout's id for the view model.
    if (BR.aboutUsViewModel == variableId) {
      this.mViewModel = (com.dordevan.daquan.ui.mine.AboutUsViewModel) variable;
      synchronized(this) {
        // Bit 0x1 makes the next executeBindings read baseClickCommand from the new model; the
        // rebind request after it schedules that pass.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
      return true;
    }
    // Any other variable id is refused with false and leaves the binding unchanged.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying the bits and zeroing them in one locked step means a change that arrives during the
    // pass sets fresh bits and causes another pass, so it is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.svkj.basemvvm.binding.command.BindingCommand viewModelBaseClickCommand = null;
    com.dordevan.daquan.ui.mine.AboutUsViewModel viewModel = mViewModel;
    // 0x3 is the view-model bit plus the full bit; for example setVariable leaves 0x1, and 0x1 &
    // 0x3 = 1, so the command is read again.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null view model the command stays null, and null is what goes to the back view.
        if (viewModel != null) {
            // read viewModel.baseClickCommand
            viewModelBaseClickCommand = viewModel.baseClickCommand;
        }
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.divider, viewModelBaseClickCommand, false);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
