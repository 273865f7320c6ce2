/*
 * Binds a connect test layout to a TestConnectViewModel, whose only bound value is clickCommand,
 * attached to the divider. setVariable and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears them under the object lock and reattaches the command
 * whenever either bit is set. Nothing is observed, so later model changes show only after another
 * setVariable or invalidateAll call.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class ActivityMyOtherTestConnectBindingImpl extends ActivityMyOtherTestConnectBinding {

  /**
   * headerLayout, titleText, nameText and subtitleText take slots 2–5 by id. The root and the
   * divider, in slots 0 and 1, are not listed here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.nameText, 4);
    sViewsWithIds.put(R.id.subtitleText, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.view.View divider;

  public ActivityMyOtherTestConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityMyOtherTestConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4, the nameText view, becomes titleText, and slot 5, the subtitleText view, becomes
    // subtitleText. Slot 3, the titleText view, is passed as statusText, which the superclass does
    // not keep. There are zero watched fields.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit; executeBindings tests it together with the model bit 0x1
      // through mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.testConnectViewModel is this layout's id for the view model. Any other id changes nothing
    // and returns false.
    if (BR.testConnectViewModel == variableId) {
      // Null is accepted; the next bind then passes a null clickCommand for the divider.
      this.mViewModel = (com.dordevan.daquan.ui.TestConnectViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a bit set after this point starts another pass
      // rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.svkj.basemvvm.binding.command.BindingCommand viewModelClickCommand = null;
    com.dordevan.daquan.ui.TestConnectViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3l) != 0) {

            if (viewModel != null) {
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel.clickCommand;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.divider, viewModelClickCommand, false);
     }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
