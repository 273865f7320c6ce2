package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.ui.FileShowViewModel;

/**
 * Holds the file list screen's emptyText and fileList, plus the bound FileShowViewModel.
 */
public abstract class ActivityFileShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView fileList;

  @Bindable
  public FileShowViewModel mViewModel;

  /**
   * fileRecyclerView is stored as fileList, and emptyText keeps its own name.
   */
  public ActivityFileShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RecyclerView fileRecyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileList = fileRecyclerView;
    this.emptyText = emptyText;
  }
}
