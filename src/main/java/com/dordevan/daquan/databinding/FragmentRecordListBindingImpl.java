/*
 * Finds the record list's views by id and stores a RecordViewModel when one is set, but binds
 * nothing, since executeBindings only clears the bits. setVariable here sets no dirty bit and
 * requests no rebind, so setting the model changes no view.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordevan.daquan.BR;

/**
 * Holds the record list's views; the layout binds no expression.
 */
public class FragmentRecordListBindingImpl extends FragmentRecordListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 3; slot 0 is the root layout.
    sViewsWithIds.put(com.dordevan.daquan.R.id.sendRecordView, 1);
    sViewsWithIds.put(com.dordevan.daquan.R.id.receiveRecordView, 2);
    sViewsWithIds.put(com.dordevan.daquan.R.id.backView, 3);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[3]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No mask ever tests 0x2 here; any non-zero value just keeps hasPendingBindings true until
      // the next pass clears it.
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
    // BR.recordViewModel is this layout's id for the view model.
    if (BR.recordViewModel == variableId) {
      // Only the field changes; code that reads mViewModel sees the new model at once, but no
      // rebind follows.
      this.mViewModel = (com.dordevan.daquan.ui.RecordViewModel) variable;
      return true;
    }
    // Any other variable id is refused with false.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The pass only resets the bits, which is what makes hasPendingBindings turn false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
