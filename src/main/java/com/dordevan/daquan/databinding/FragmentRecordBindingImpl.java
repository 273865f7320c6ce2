/*
 * Gives the record screen typed access to its four id'd views and does no binding work.
 * setVariable refuses every variable, onFieldChange reports no change, and executeBindings only
 * clears the dirty bits. invalidateAll still requests a pass, and that pass just resets the bits
 * to 0, so hasPendingBindings turns false afterwards.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the record layout's views: back, the file list, the type tabs and the title. The layout
 * declares no variable and binds no expression.
 */
public class FragmentRecordBindingImpl extends FragmentRecordBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 4; slot 0 is the root layout, found by its tag.
    sViewsWithIds.put(com.dordevan.daquan.R.id.backView, 1);
    sViewsWithIds.put(com.dordevan.daquan.R.id.fileList, 2);
    sViewsWithIds.put(com.dordevan.daquan.R.id.typeList, 3);
    sViewsWithIds.put(com.dordevan.daquan.R.id.recordTitle, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array, covering slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing is observed. The four views go to the base constructor
    // in slot order 1 to 4, which must match its parameter order.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Always false: no variable set on this binding is stored.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bits is the whole pass; without it, hasPendingBindings would stay true.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
