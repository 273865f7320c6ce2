/*
 * Keeps the sent and received tabs in step with RecordViewModel.modeLiveData. setVariable sets
 * 0x2, invalidateAll sets 0x4, and a LiveData change arrives in onFieldChange as 0x1;
 * executeBindings then acts on the set bits. The mode value selects one tab, and the two commands
 * are attached only when the model itself changes.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordevan.daquan.BR;

/**
 * Binds the sent/received switch: slot 1 runs sentModeCommand and is selected in mode 0, slot 2
 * runs receivedModeCommand and is selected in mode 1. modeLiveData is observed in local field 0.
 */
public class FragmentRecordNewBindingImpl extends FragmentRecordNewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // recyclerView is the only id'd view and takes slot 3; slots 1 and 2 are the two tabs, filled
    // from their layout tags.
    sViewsWithIds.put(com.dordevan.daquan.R.id.recyclerView, 3);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView sentMode;
  @NonNull
  public final android.widget.TextView receivedMode;

  public FragmentRecordNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentRecordNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 local field: slot 0 watches modeLiveData.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sentMode = (android.widget.TextView) bindings[1];
    this.sentMode.setTag(null);
    this.receivedMode = (android.widget.TextView) bindings[2];
    this.receivedMode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is in both masks, 0x7 and 0x6, so a full invalidate rebuilds both the selection and
      // the commands.
      mDirtyFlags = 0x4L;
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
    // BR.recordViewModel is this layout's id for the view model.
    if (BR.recordViewModel == variableId) {
      this.mViewModel = (com.dordevan.daquan.ui.RecordViewModel) variable;
      synchronized(this) {
        // 0x2 is also in both masks, so a new model refreshes the selection and reattaches both
        // commands.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // BR._all is sent when the observed modeLiveData changes.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelModeLiveData = null;
    // Starts at 0, so with no model the sent tab shows as selected.
    int viewModelModeLiveDataGetValue = 0;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelSentModeCommand = null;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelReceivedModeCommand = null;
    com.dordevan.daquan.ui.RecordViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.modeLiveData
            viewModelModeLiveData = viewModel.modeLiveData;
        }
        // Registration moves to the current model's LiveData on each pass, and is dropped when the
        // model is null.
        updateLiveDataRegistration(0, viewModelModeLiveData);
        // safeUnbox gives 0 for a null Integer, so a mode with no value also selects the sent tab.
        if (viewModelModeLiveData != null) {
            // read safeUnbox(viewModel.modeLiveData.getValue())
            viewModelModeLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModeLiveData.getValue());
        }
    }
    // 0x6 is view model plus full; for example a mode change alone gives 0x1, and 0x1 & 0x6 = 0,
    // so this block is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            viewModelSentModeCommand = viewModel.sentModeCommand;
            viewModelReceivedModeCommand = viewModel.receivedModeCommand;
        }
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.sentMode, viewModelSentModeCommand, false);
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.receivedMode, viewModelReceivedModeCommand, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Modes 0 and 1 each select one tab, and any other value leaves both unselected; for
        // example mode 1 gives sent false and received true.
        this.sentMode.setSelected(viewModelModeLiveDataGetValue == 0);
        this.receivedMode.setSelected(viewModelModeLiveDataGetValue == 1);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.modeLiveData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
