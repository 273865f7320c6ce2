/*
 * Base binding for the suggestion screen. It keeps the two input fields, the submit and count
 * texts, and the SuggestionViewModel in mViewModel. The constructor also receives a content layout
 * and a title text, and it sets up ViewDataBinding with the component, the root and the local
 * field count.
 */
package com.dordevan.daquan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.mine.SuggestionViewModel;

public abstract class ActivitySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView countText;

  /**
   * Null until setVariable stores a view model.
   */
  @Bindable
  public SuggestionViewModel mViewModel;

  public ActivitySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentInput, EditText contactInput, LinearLayout contentLayout,
      TextView submitText, TextView countText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.contactInput = contactInput;
    this.submitText = submitText;
    this.countText = countText;
  }
}
