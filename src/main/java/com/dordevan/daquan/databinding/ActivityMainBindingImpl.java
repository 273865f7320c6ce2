/*
 * Binds the main screen's layout to a MainActivityViewModel. The constructor gathers 19 views into
 * one array. setVariable, the tabSelection LiveData callback and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings copies and clears the bits under the object
 * lock. It then attaches the model's four click commands to five tab layouts and marks each icon
 * and label pair selected or not, according to the current tab number.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Only three views are found by id, in slots 16–18. Slots 0–15 are not listed here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 16);
    sViewsWithIds.put(R.id.logoImage, 17);
    sViewsWithIds.put(R.id.actionBar, 18);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout layoutTab1;
  @NonNull
  public final android.widget.ImageView icon1;
  @NonNull
  public final android.widget.TextView label1;
  @NonNull
  public final android.widget.LinearLayout layoutTab2;
  @NonNull
  public final android.widget.ImageView icon2;
  @NonNull
  public final android.widget.TextView label2;
  @NonNull
  public final android.widget.ImageView icon3;
  @NonNull
  public final android.widget.TextView label3;
  @NonNull
  public final android.widget.ImageView icon4;
  @NonNull
  public final android.widget.TextView label4;
  @NonNull
  public final android.widget.ImageView icon5;
  @NonNull
  public final android.widget.TextView label5;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover indices 0 through 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is one watched local field, slot 0, for viewModel.tabSelection. tabHome, tabMessage
    // and tabMine come from slots 7, 4 and 10.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[10]
      );
    // The three tab layouts stored by the superclass also have their tags cleared here, as does
    // each view stored below.
    this.tabHome.setTag(null);
    this.tabMessage.setTag(null);
    this.tabMine.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.layoutTab1 = (android.widget.LinearLayout) bindings[1];
    this.layoutTab1.setTag(null);
    this.icon1 = (android.widget.ImageView) bindings[11];
    this.icon1.setTag(null);
    this.label1 = (android.widget.TextView) bindings[12];
    this.label1.setTag(null);
    this.layoutTab2 = (android.widget.LinearLayout) bindings[13];
    this.layoutTab2.setTag(null);
    this.icon2 = (android.widget.ImageView) bindings[14];
    this.icon2.setTag(null);
    this.label2 = (android.widget.TextView) bindings[15];
    this.label2.setTag(null);
    this.icon3 = (android.widget.ImageView) bindings[2];
    this.icon3.setTag(null);
    this.label3 = (android.widget.TextView) bindings[3];
    this.label3.setTag(null);
    this.icon4 = (android.widget.ImageView) bindings[5];
    this.icon4.setTag(null);
    this.label4 = (android.widget.TextView) bindings[6];
    this.label4.setTag(null);
    this.icon5 = (android.widget.ImageView) bindings[8];
    this.icon5.setTag(null);
    this.label5 = (android.widget.TextView) bindings[9];
    this.label5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone runs every block in executeBindings, since their masks, 0x7 and 0x6, both
      // include it.
      mDirtyFlags = 0x4L;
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
    // BR.mainActivityViewModel is this layout's id for the view model. Any other id changes nothing
    // and returns false.
    if (BR.mainActivityViewModel == variableId) {
      this.mViewModel = (com.dordevan.daquan.ui.MainActivityViewModel) variable;
      synchronized(this) {
        // 0x2 marks the model as replaced, which reruns both the command and the selection blocks.
        // A null model leaves every command null and the tab number at 0.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(7);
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
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTabSelection = (androidx.lifecycle.MutableLiveData<java.lang.Integer>) object;
        return onChangeViewModelTabSelection(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTabSelection(int fieldId) {
    // Only BR._all marks bit 0x1. Any other property id of the watched LiveData is ignored and
    // returns false.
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
      // Copying and clearing under the same lock means a bit set after this point triggers another
      // pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelTabSelectionGetValue = null;
    boolean tabSelected1 = false;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelHomeCommand = null;
    com.dordevan.daquan.ui.MainActivityViewModel viewModel = mViewModel;
    boolean tabSelected3 = false;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModel_ = null;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelMineCommand = null;
    int viewModelTabSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabSelectionGetValue = 0;
    boolean tabSelected2 = false;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelWeatherCommand = null;
    com.svkj.basemvvm.binding.command.BindingCommand viewModelRecordCommand = null;
    boolean tabSelected0 = false;

    // Runs on any of the three bits. A null LiveData or a null value unboxes to 0, so with no
    // model tab 0 counts as selected. Each tabSelectedN is true only when the number equals N, so
    // a number outside 0–3 selects nothing.
    if ((dirtyFlags & 0x7l) != 0) {

            if (viewModel != null) {
                // read viewModel.tabSelection
                viewModel_ = viewModel.tabSelection;
            }
            // Registers slot 0 on every pass through this block, so replacing the model moves the
            // observation to the new LiveData, or drops it when that is null.
            updateLiveDataRegistration(0, viewModel_);


            if (viewModel_ != null) {
                // read viewModel.tabSelection.getValue()
                viewModelTabSelectionGetValue = viewModel_.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabSelection.getValue())
            viewModelTabSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabSelectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabSelectionGetValue);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabSelection.getValue()) == 3
            tabSelected3 = (viewModelTabSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabSelectionGetValue) == (3);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabSelection.getValue()) == 1
            tabSelected1 = (viewModelTabSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabSelectionGetValue) == (1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabSelection.getValue()) == 2
            tabSelected2 = (viewModelTabSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabSelectionGetValue) == (2);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabSelection.getValue()) == 0
            tabSelected0 = (viewModelTabSelectionAndroidxDatabindingViewDataBindingSafeUnboxViewModelTabSelectionGetValue) == (0);
    }
    // The commands depend only on the model, so a tab change alone (bit 0x1) neither rereads nor
    // reattaches them.
    if ((dirtyFlags & 0x6l) != 0) {

            if (viewModel != null) {
                // read viewModel.recordCommand
                viewModelRecordCommand = viewModel.recordCommand;
                // read viewModel.homeCommand
                viewModelHomeCommand = viewModel.homeCommand;
                // read viewModel.mineCommand
                viewModelMineCommand = viewModel.mineCommand;
                // read viewModel.weatherCommand
                viewModelWeatherCommand = viewModel.weatherCommand;
            }
    }
    if ((dirtyFlags & 0x6l) != 0) {

        // Each layout gets one command through ViewAdapter.onClickCommand. tabHome and tabMine
        // both get recordCommand, tabMessage gets weatherCommand, layoutTab1 gets homeCommand and
        // layoutTab2 gets mineCommand.
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.tabHome, viewModelRecordCommand, false);
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.tabMessage, viewModelWeatherCommand, false);
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.tabMine, viewModelRecordCommand, false);
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.layoutTab1, viewModelHomeCommand, false);
        com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.layoutTab2, viewModelMineCommand, false);
     }
    if ((dirtyFlags & 0x7l) != 0) {

        // Example: tab number 2 selects icon1, label1, icon5 and label5. 3 selects icon2 and
        // label2, 0 selects icon3 and label3, and 1 selects icon4 and label4. Every other pair is
        // deselected in the same pass.
        if (this.icon1 != null) {
            this.icon1.setSelected(tabSelected2);
        }
        if (this.label1 != null) {
            this.label1.setSelected(tabSelected2);
        }
        if (this.icon2 != null) {
            this.icon2.setSelected(tabSelected3);
        }
        if (this.label2 != null) {
            this.label2.setSelected(tabSelected3);
        }
        if (this.icon3 != null) {
            this.icon3.setSelected(tabSelected0);
        }
        if (this.label3 != null) {
            this.label3.setSelected(tabSelected0);
        }
        if (this.icon4 != null) {
            this.icon4.setSelected(tabSelected1);
        }
        if (this.label4 != null) {
            this.label4.setSelected(tabSelected1);
        }
        if (this.icon5 != null) {
            this.icon5.setSelected(tabSelected2);
        }
        if (this.label5 != null) {
            this.label5.setSelected(tabSelected2);
        }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.tabSelection
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
