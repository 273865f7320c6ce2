/*
 * Base binding for the record fragment. After ViewDataBinding is set up, the constructor stores
 * emptyView as backView, recordList as fileList and pendingList as typeList; pendingHeader is not
 * stored.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final View backView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RecyclerView typeList;

  public FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView recordList, RecyclerView pendingList, TextView pendingHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = emptyView;
    this.fileList = recordList;
    this.typeList = pendingList;
  }
}
