/*
 * Declares the chooser's view fields so screen code can reach the tab list, the six per-type
 * lists, the select-all and send buttons and the progress row. The Impl subclass looks the views
 * up and passes them to the constructor in a fixed order.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.ui.home.ChooseFileViewModel;

/**
 * Base binding for the file chooser: the type tabs, one list per type, select all, the progress
 * row and the send button.
 */
public abstract class ActivityChooseFileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFileType;
  @NonNull
  public final RecyclerView rvImage;
  @NonNull
  public final RecyclerView rvVideo;
  @NonNull
  public final RecyclerView rvDoc;
  @NonNull
  public final RecyclerView rvMusic;
  @NonNull
  public final RecyclerView rvApp;
  @NonNull
  public final RecyclerView rvContact;
  @NonNull
  public final TextView tvSelectAll;
  @NonNull
  public final TextView btnSend;
  @NonNull
  public final LinearLayout layoutProgress;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvProgress;

  /**
   * Filled by setVariable in the Impl; screen code can read the current model here.
   */
  @Bindable
  public ChooseFileViewModel mViewModel;

  /**
   * The twelve views must arrive in exactly this parameter order. The Impl passes slots 3 to 14,
   * and because several parameters share a type, swapping two of them would still compile but put
   * the wrong view in a field.
   */
  public ActivityChooseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFileType, RecyclerView rvImage, RecyclerView rvVideo, RecyclerView rvDoc,
      RecyclerView rvMusic, RecyclerView rvApp, RecyclerView rvContact, TextView tvSelectAll,
      TextView btnSend, LinearLayout layoutProgress, ProgressBar progressBar, TextView tvProgress) {
    // The Impl passes 2 here, one local field for each LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFileType = rvFileType;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.rvDoc = rvDoc;
    this.rvMusic = rvMusic;
    this.rvApp = rvApp;
    this.rvContact = rvContact;
    this.tvSelectAll = tvSelectAll;
    this.btnSend = btnSend;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }
}
