/*
 * Binds the connect screen's layout to a ConnectViewModel. The constructor gathers the views into
 * one array. After that, setVariable, the transferring LiveData callback and invalidateAll each
 * record a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the object lock and recomputes only what they mark. The transferring value decides which
 * of the two panels is visible, and clickCommand is attached to the divider.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class ActivityConnectBindingImpl extends ActivityConnectBinding {

  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slots 0–3 (root, divider
   * and the two panels) are not listed here, so they are not found by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 4);
    sViewsWithIds.put(R.id.emptyText, 5);
    sViewsWithIds.put(R.id.linearContainer, 6);
    sViewsWithIds.put(R.id.deviceMac, 7);
    sViewsWithIds.put(R.id.statusIcon, 8);
    sViewsWithIds.put(R.id.connectedStatus, 9);
    sViewsWithIds.put(R.id.connectIcon, 10);
    sViewsWithIds.put(R.id.deviceName, 11);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.LinearLayout leftPanel;
  @NonNull
  public final android.widget.LinearLayout rightPanel;

  public ActivityConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count, one more than the highest index, 11, used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of watched local fields; slot 0 is viewModel.transferring, registered in
    // executeBindings. Views are passed in the superclass's parameter order, so tvAction
    // (tvUnpair) receives slot 5, the emptyText view.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      );
    // Each view stored here has its tag set to null as soon as it is taken from the array.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    this.leftPanel = (android.widget.LinearLayout) bindings[2];
    this.leftPanel.setTag(null);
    this.rightPanel = (android.widget.LinearLayout) bindings[3];
    this.rightPanel.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mDirtyFlags with 0x4 and schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone forces a full refresh, because every block in executeBindings tests a mask,
      // either 0x7 or 0x6, that includes it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a bind is still pending, including the all-ones value the field starts
      // with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.connectViewModel is this layout's id for the view model. Any other id changes nothing and
    // returns false.
    if (BR.connectViewModel == variableId) {
      // The cast throws ClassCastException for an object that is not a ConnectViewModel. Null is
      // accepted: the next bind then treats transferring as false and passes a null command.
      this.mViewModel = (com.dordevan.daquan.ui.ConnectViewModel) variable;
      synchronized(this) {
        // 0x2 marks the model itself as replaced, so both the panel block and the click-command
        // block run again.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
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
      case 0 :
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTransferring = (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object;
        return onChangeViewModelTransferring(fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id is
   * ignored and returns false.
   */
  public final boolean onChangeViewModelTransferring(int fieldId) {
    if (fieldId == BR._all) {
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
      // The bits are copied and cleared together under the lock, so a change flagged after this
      // point sets a bit again and is handled by another pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTransferring = null;
    java.lang.Boolean viewModelTransferringGetValue = null;
    boolean viewModelTransferringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTransferringGetValue = false;
    int viewModel1 = 0;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelClickCommand = null;
    com.dordevan.daquan.ui.ConnectViewModel viewModel_ = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel_ != null) {
            // read viewModel.transferring
            viewModelTransferring = viewModel_.transferring;
        }
        // Registers slot 0 on every pass through this block. A new model's LiveData is then
        // observed, and a null one ends the observation.
        updateLiveDataRegistration(0, viewModelTransferring);
        if (viewModelTransferring != null) {
            // read viewModel.transferring.getValue()
            viewModelTransferringGetValue = viewModelTransferring.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.transferring.getValue())
        viewModelTransferringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTransferringGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTransferringGetValue);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelTransferringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTransferringGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // read viewModelTransferringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTransferringGetValue ? View.VISIBLE : View.GONE
        viewModel1 = (((viewModelTransferringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTransferringGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }

    // clickCommand depends only on the model, so a LiveData change alone (bit 0x1) skips this
    // block.
    if ((dirtyFlags & 0x6l) != 0) {

            if (viewModel_ != null) {
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel_.clickCommand;
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.divider, viewModelClickCommand, false);
     }
    // Example: transferring true gives leftPanel GONE and rightPanel VISIBLE. False or a null
    // value, which safeUnbox turns into false, gives leftPanel VISIBLE and rightPanel GONE. In
    // every case exactly one panel shows.
    if ((dirtyFlags & 0x7L) != 0) {

        this.leftPanel.setVisibility(viewModelTransferringAndroidxDatabindingViewDataBindingSafeUnboxViewModelTransferringGetValue ? android.view.View.GONE : android.view.View.VISIBLE);
        this.rightPanel.setVisibility(viewModel1);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.transferring
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.transferring.getValue() ? View.GONE : View.VISIBLE
      flag 4 (0x10L): viewModel.transferring.getValue() ? View.GONE : View.VISIBLE
      flag 5 (0x20L): viewModel.transferring.getValue() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.transferring.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
