/*
 * Declares the category list view and the RecordViewModel field for the record categories screen;
 * the Impl fills the list from slot 3 and the model through setVariable.
 */
package com.dordevan.daquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.ui.RecordViewModel;

/**
 * Base binding for the record categories layout: the category list and the bound RecordViewModel.
 */
public abstract class FragmentRecordNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecordViewModel mViewModel;

  /**
   * The Impl passes 1 here, for the one LiveData it observes.
   */
  public FragmentRecordNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
