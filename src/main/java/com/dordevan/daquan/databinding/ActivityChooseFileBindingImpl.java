/*
 * Keeps the chooser layout in step with ChooseFileViewModel. setVariable and invalidateAll set
 * dirty bits, changes to currentType and showEmpty arrive through onFieldChange as bits 0x1 and
 * 0x2, and executeBindings updates the views for each set bit. currentType picks which of the six
 * per-type lists is visible, showEmpty shows or hides the empty text, and baseClickCommand goes on
 * the back view. The views in slots 3 to 14 have no bound expression and are driven by screen code
 * through the base class fields.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordevan.daquan.BR;

/**
 * Shows the list of the tab on screen (viewModel.currentType, local field 0) and the empty view
 * (viewModel.showEmpty, local field 1); the back view (slot 1) runs baseClickCommand.
 */
public class ActivityChooseFileBindingImpl extends ActivityChooseFileBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids map to slots 3 to 14 of the bindings array; slots 0 to 2, the root, the back view
    // and the empty view, are filled from their layout tags.
    sViewsWithIds.put(com.dordevan.daquan.R.id.rvFileType, 3);
    sViewsWithIds.put(com.dordevan.daquan.R.id.rvImage, 4);
    sViewsWithIds.put(com.dordevan.daquan.R.id.rvVideo, 5);
    sViewsWithIds.put(com.dordevan.daquan.R.id.rvDoc, 6);
    sViewsWithIds.put(com.dordevan.daquan.R.id.rvMusic, 7);
    sViewsWithIds.put(com.dordevan.daquan.R.id.rvApp, 8);
    sViewsWithIds.put(com.dordevan.daquan.R.id.rvContact, 9);
    sViewsWithIds.put(com.dordevan.daquan.R.id.tvSelectAll, 10);
    sViewsWithIds.put(com.dordevan.daquan.R.id.btnSend, 11);
    sViewsWithIds.put(com.dordevan.daquan.R.id.layoutProgress, 12);
    sViewsWithIds.put(com.dordevan.daquan.R.id.progressBar, 13);
    sViewsWithIds.put(com.dordevan.daquan.R.id.tvProgress, 14);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.TextView emptyView;

  public ActivityChooseFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the size of the bindings array, covering slots 0 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ActivityChooseFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 local fields: slot 0 watches currentType and slot 1 watches showEmpty.
    super(bindingComponent, root, 2
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.ProgressBar) bindings[13]
      , (android.widget.TextView) bindings[14]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    this.emptyView = (android.widget.TextView) bindings[2];
    this.emptyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidate bit. Every mask in executeBindings (0xd, 0xe and 0xc) includes
      // it, so a full invalidate redraws every bound view.
      mDirtyFlags = 0x8L;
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
    // BR.chooseFileViewModel is this layout's id for the view model.
    if (BR.chooseFileViewModel == variableId) {
      this.mViewModel = (com.dordevan.daquan.ui.home.ChooseFileViewModel) variable;
      synchronized(this) {
        // Bit 0x4 is also in every mask, because a new model changes all three inputs at once.
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // BR._all is sent when an observed LiveData changes.
    if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
      synchronized(this) {
        // Slot 0 maps to 0x1 and slot 1 to 0x2. For example, a showEmpty change sets 0x2, and 0x2
        // & 0xe is non-zero while 0x2 & 0xd is zero, so only the empty view is redrawn.
        mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentType = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowEmpty = null;
    java.lang.Integer viewModelCurrentTypeGetValue = null;
    boolean viewModelShowEmptyGetValue = false;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelBaseClickCommand = null;
    com.dordevan.daquan.ui.home.ChooseFileViewModel viewModel = mViewModel;

    // 0xd is currentType plus view model plus full; for example a showEmpty-only change (0x2)
    // gives 0x2 & 0xd = 0, so the lists are left alone.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.currentType
            viewModelCurrentType = viewModel.currentType;
        }
        // Registering slot 0 again on each pass moves the observer to the current model's
        // LiveData, or drops it when the model is null.
        updateLiveDataRegistration(0, viewModelCurrentType);
        if (viewModelCurrentType != null) {
            // The value may be null before any tab is chosen; it then stays null and no list is
            // shown.
            viewModelCurrentTypeGetValue = viewModelCurrentType.getValue();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.showEmpty
            viewModelShowEmpty = viewModel.showEmpty;
        }
        updateLiveDataRegistration(1, viewModelShowEmpty);
        if (viewModelShowEmpty != null) {
            // safeUnbox turns a null Boolean into false, so while showEmpty has no value the empty
            // view is hidden.
            viewModelShowEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmpty.getValue());
        }
    }
    // 0xc is view model plus full: the click command only changes with the model, never with
    // either LiveData.
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
            viewModelBaseClickCommand = viewModel.baseClickCommand;
        }
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.divider, viewModelBaseClickCommand, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The lists stand in type order; only the tab on screen shows, and with no tab yet none does.
        android.view.View[] lists = {rvImage, rvVideo, rvDoc, rvMusic, rvApp, rvContact};
        // Comparing the Integer with the int index unboxes it, so the null check must come first
        // or a missing tab would throw. For example, currentType 2 shows rvDoc and hides the other
        // five, and a value outside 0 to 5 hides all six.
        for (int i = 0; i < lists.length; i++) {
            boolean onScreen = viewModelCurrentTypeGetValue != null && viewModelCurrentTypeGetValue == i;
            lists[i].setVisibility(onScreen ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Runs for showEmpty changes, new models and full invalidates, since 0xe is showEmpty plus
        // view model plus full.
        this.emptyView.setVisibility(viewModelShowEmptyGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.currentType
      flag 1 (0x2L): viewModel.showEmpty
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
